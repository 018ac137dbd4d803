package weblogic.jws;

/**
 * An Exception thrown by a Java-callback when processing of the message should
 * be retried at a later time.
 */
public class RetryException extends com.bea.jws.RetryException {
 
  /** 
   * Constructs a new RetryException with a descriptive message and an
   * optional amount of time to wait before the message should be retried.
   * 
   * @param  message  The message associated with this exception.
   * @param  delay    The optional amount of time (in seconds) to wait before 
   *                  the message should be retried.
   * @see    #RetryException(String, String)
   * @see    #RetryException(java.lang.String)
   */
  public RetryException(String message, long delay) {
    // All three constructors pass straight to the parent class, which holds the delay handling and
    // its default.
    super(message, delay);
  }

  /** 
   * Constructs a new RetryException with a descriptive message and an
   * amount of time to wait before the message should be retried.
   * 
   * @param  message  The message associated with this exception.
   * @param  delay    The amount of time to wait before the message should 
   *                  be retried.
   * @see    #RetryException(String, long)
   * @see    #RetryException(java.lang.String)
   */
  public RetryException(String message, String delay) {
    // The delay is passed on as text without parsing here; its format is left to the parent class.
    super(message, delay);
  }

  /** 
   * Constructs a new RetryException with a descriptive message. 
   * The delay with which the message is retried is intrepreted as the 
   * "default" delay as defined by the infrastructure.
   * 
   * @param  message  The message associated with this exception.
   * @see    #RetryException(String, String)
   * @see    #RetryException(String, long)
   */
  public RetryException(String message) {
    // No delay is given, so the parent applies its default.
    super(message);
  }
}
