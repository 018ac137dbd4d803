package com.bea.control;

import weblogic.jws.control.EJBControl;

/**
 * EJB control for entity beans.
 */
public abstract interface EntityEJBControl extends EJBControl
{
    /**
     * The abstract modifier on this interface is implicit in Java anyway.
     */
    public Object getEJBNextBeanInstance();
}
