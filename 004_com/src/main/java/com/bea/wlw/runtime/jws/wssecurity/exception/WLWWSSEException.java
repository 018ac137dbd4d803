/*
 * Unchecked exception that the inbound WS-Security verifier throws for failures; each constructor
 * only passes its message and cause to RuntimeException.
 */
package com.bea.wlw.runtime.jws.wssecurity.exception;

public class WLWWSSEException extends RuntimeException
{
  public WLWWSSEException()
  {
  }

  public WLWWSSEException(String s)
  {
    super(s);
  }

  public WLWWSSEException(String s, Throwable throwable)
  {
    super(s, throwable);
  }

  public WLWWSSEException(Throwable throwable)
  {
    super(throwable);
  }
}
