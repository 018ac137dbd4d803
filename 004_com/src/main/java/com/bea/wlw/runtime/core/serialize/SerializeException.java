package com.bea.wlw.runtime.core.serialize;

/**
 * Thrown when Java values cannot be written as XML.
 */
public class SerializeException extends Exception {

    /**
     * For failures that have no underlying cause.
     */
    public SerializeException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause.
     */
    public SerializeException(String message, Throwable cause) {
        super(message, cause);
    }
}
