// Stand-in for the host server's web-service runtime: an operation asks to be retried after a delay.
package weblogic.wsee.jws;

public class RetryException extends RuntimeException
{
    private final String _retryDelay;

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
