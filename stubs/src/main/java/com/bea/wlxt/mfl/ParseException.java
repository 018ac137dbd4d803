// Stand-in for the process server's non-XML translation (MFL) runtime: data that does not match its format.
package com.bea.wlxt.mfl;

public class ParseException extends Exception {
    public ParseException(String message) {
        super(message);
    }
}
