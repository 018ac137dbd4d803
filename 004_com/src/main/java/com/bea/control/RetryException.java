package com.bea.control;

/**
 * Thrown by a control to have a buffered call delivered again. The retry delay is a duration
 * string (see com.bea.wlw.runtime.core.util.Duration) or DEFAULT_DELAY, which keeps the
 * delay the message buffer was configured with.
 */
public class RetryException extends RuntimeException
{
    public static final String DEFAULT_DELAY = "DEFAULT_DELAY";

    private final String _retryDelay;

    public RetryException(String message)
    {
        // The DEFAULT_DELAY marker, not null, means no delay was given, so the buffer's configured
        // delay applies.
        this(message, DEFAULT_DELAY);
    }

    public RetryException(String message, String retryDelay)
    {
        super(message);
        _retryDelay = retryDelay;
    }

    public String getRetryDelay()
    {
        return _retryDelay;
    }
}
