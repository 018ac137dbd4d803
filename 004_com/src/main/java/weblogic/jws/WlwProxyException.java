package weblogic.jws;

/**
 * The WlwProxyException is thrown in the event of an error during Web service proxy
 * generation.
 */
public class WlwProxyException extends Exception {

    /**
     * Constructs a WlwProxyException without a message.
     */
    public WlwProxyException() {}

    /**
     * Constructs a WlwProxyException with a message.
     *
     * @param message the message
     */
    public WlwProxyException(String message) {
        // Message only; getCause returns null.
        super(message);
    }

    /**
     * Constructs a WlwProxyException with a message and the original
     * exception
     *
     * @param message the message
     * @param originalException the original exception
     */
    public WlwProxyException(String message, Throwable originalException) {
        // The original exception becomes the standard cause, so getCause and printed stack traces
        // show it.
        super(message, originalException);
    }
}
