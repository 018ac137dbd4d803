package com.bea.wlw.runtime.core.deserialize;

import java.io.PrintWriter;

/**
 * This is an exception that does not print a trace
 */

public class DeserializeExceptionSansTrace extends DeserializerException {
    public DeserializeExceptionSansTrace(String msg) {
	super(msg);
    }
	
    /**
     * Only the PrintWriter overload is suppressed. Other printStackTrace overloads are inherited
     * unchanged.
     */
    public void printStackTrace(PrintWriter s) {
        // Do not print exception.
	return;
    }
}
