package com.bea.wlw.runtime.core.request;

/**
 * This exception should be thrown by validate()
 */
public class RequestValidationException extends Exception {

  /**
   * Used when there is no underlying cause.
   */
  public RequestValidationException(String reason) {
    super(reason);
  }


  /**
   * The message appends the cause's message on a new line, so e must not be null here or this
   * throws NullPointerException.
   */
  public RequestValidationException(String reason, Exception e) {
    // include the message of the cause
    super(reason + "\n" + e.getMessage(), e);    
  }


  public RequestValidationException(String reason, Exception e, Request throwingRequest) {
    // Unlike the two-argument form, a null cause is allowed and leaves the reason unchanged.
    super((e != null) ? (reason + "\n" + e.getMessage()) : reason, e);
    _request = throwingRequest;
  }


  /**
   * @return the nested exception if one was provided to the constructor.
   */
  public Exception getNestedException() {
    // Casting to Exception fails if a Throwable that is not an Exception was set as the cause.
    return (Exception) getCause();
  }


  /**
   * @return the request that threw this exception, or null if none was given.
   */
  public Request getThrowingRequest() {
    return _request;
  }


  /**
   * A flag the catcher can read to decide whether to retry with another SOAP version; it is only
   * set through the setter.
   */
  public boolean isUpgradeSoapVersion() {
    return _upgradeSoapVersion;
  }


  public void setUpgradeSoapVersion(boolean _upgradeSoapVersion) {
    this._upgradeSoapVersion = _upgradeSoapVersion;
  }


  private Request _request = null;
  private boolean _upgradeSoapVersion;
}
