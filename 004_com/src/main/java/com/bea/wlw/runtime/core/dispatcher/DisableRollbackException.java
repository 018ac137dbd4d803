package com.bea.wlw.runtime.core.dispatcher;

/**
 * Thrown in cases when rollback should be disabled.
 */

public class DisableRollbackException
    extends Exception {

  public DisableRollbackException(String message) {
    super(message);
  }

  public DisableRollbackException(String message, Throwable cause) {
    super(message, cause);
  }

  /**
   * Exception(Throwable) takes its message from cause.toString(), or null when cause is null.
   */
  public DisableRollbackException(Throwable cause) {
    super(cause);
  }

}
