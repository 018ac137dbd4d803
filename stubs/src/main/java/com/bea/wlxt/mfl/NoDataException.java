// Stand-in for the process server's non-XML translation (MFL) runtime: there was no data to parse.
package com.bea.wlxt.mfl;

public class NoDataException extends Exception {
    public NoDataException(String message) {
        super(message);
    }
}
