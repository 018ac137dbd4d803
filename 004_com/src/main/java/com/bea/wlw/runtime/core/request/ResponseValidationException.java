/*
 * Checked exception for an invalid response, which setReturnValue may throw; each constructor
 * passes a reason, a cause or both to Exception.
 */
package com.bea.wlw.runtime.core.request;

/**
 * Thrown when a response is not valid.
 */
public class ResponseValidationException extends Exception {

  public ResponseValidationException(String reason) {
    super(reason);
  }


  public ResponseValidationException(Throwable cause) {
    super(cause);
  }


  public ResponseValidationException(String reason, Throwable cause) {
    super(reason, cause);
  }
}
