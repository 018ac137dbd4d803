// Stand-in for the process server's non-XML translation (MFL) runtime: a translation that failed.
package com.bea.wlxt;

public class WLXTException extends Exception {
    public WLXTException(String message) {
        super(message);
    }

    public WLXTException(String message, Throwable cause) {
        super(message, cause);
    }
}
