package com.bea.wlw.runtime.core.util;

/**
 * The logger a service's own code gets from its context (JwsContext.getLogger): a log4j logger of
 * the name the code asks for.
 */
public class ApplicationLogger extends InternalLogger {

    /**
     * The name is passed on unchanged.
     */
    public ApplicationLogger(String name) {
        super(name);
    }
}
