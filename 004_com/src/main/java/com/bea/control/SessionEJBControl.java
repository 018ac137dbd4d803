package com.bea.control;

import weblogic.jws.control.EJBControl;

/**
 * An EJB control that binds to a session bean.
 */
public interface SessionEJBControl extends EJBControl
{
}
