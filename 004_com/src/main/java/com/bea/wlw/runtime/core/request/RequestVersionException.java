package com.bea.wlw.runtime.core.request;

/**
 * This exception should be thrown when a request is apparently invalid based on the
 * specified version number.
 */
public class RequestVersionException extends RequestValidationException {

  /**
   * A RequestValidationException, so handlers for validation failures also catch version failures.
   */
  public RequestVersionException(String reason) {
    super(reason);
  }


  /**
   * The cause must be non-null, because the parent constructor reads its message.
   */
  public RequestVersionException(String reason, Exception e) {
    super(reason, e);
  }
}
