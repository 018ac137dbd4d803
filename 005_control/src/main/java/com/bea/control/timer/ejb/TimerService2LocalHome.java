/*
 * Local home through which callers obtain a TimerService2Local with create.
 */
package com.bea.control.timer.ejb;

import javax.ejb.EJBLocalHome;

public interface TimerService2LocalHome
    extends EJBLocalHome {

  public TimerService2Local create()
      throws javax.ejb.CreateException,
             javax.ejb.CreateException;
}
