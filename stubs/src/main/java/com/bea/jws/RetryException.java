// Stand-in for the host server's JWS API class com.bea.jws.RetryException: thrown by a callback
// handler to have its message delivered again later; the delay is kept as duration text
// ("30 seconds"), "DEFAULT_DELAY" when none was given.
package com.bea.jws;

public class RetryException extends Exception {
    public static final String DEFAULT_DELAY = "DEFAULT_DELAY";

    private final String retryDelay;

    public RetryException(String message, long delay) {
        super(message);
        this.retryDelay = delay + " seconds";
    }

    public RetryException(String message, String delay) {
        super(message);
        this.retryDelay = delay == null ? DEFAULT_DELAY : delay;
    }

    public RetryException(String message) {
        super(message);
        this.retryDelay = DEFAULT_DELAY;
    }

    public String getRetryDelay() {
        return retryDelay;
    }
}
