/*
 * Local business interface of the TimerService2 session bean. It offers timer creation and
 * cancellation, each in a plain and a Transactional form, plus status queries that take the key
 * string returned by creation.
 */
package com.bea.control.timer.ejb;

import javax.ejb.EJBLocalObject;

public interface TimerService2Local extends EJBLocalObject {

  public void cancelTimer(java.lang.String id);

  public void cancelTimerTransactional(java.lang.String id);

  /**
   * A null expiration means the current time.
   */
  public java.lang.String createTimer(
      org.apache.beehive.controls.api.context.ControlHandle handle,
      java.util.Date expiration,
      long interval,
      boolean coalesce,
      byte[] data);

  public java.lang.String createTimerTransactional(
      org.apache.beehive.controls.api.context.ControlHandle handle,
      java.util.Date expiration,
      long interval,
      boolean coalesce,
      byte[] data);

  public java.util.Date getNextTimeout(java.lang.String id);

  public boolean isRunning(java.lang.String id);
}
