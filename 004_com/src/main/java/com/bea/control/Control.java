package com.bea.control;

import java.io.Serializable;

/**
 * All user-defined Control interfaces must extend this interface. Since
 * users should never write their own implementation of a Control, the
 * intended use of this interface is entirely for tools and runtime
 * container classes which will use this interface to associate user-defined
 * control interface instances with these control implementations.
 */
public interface Control
    extends Serializable
{
    /**
     * An interface defining the callbacks which a user-defined Control
     * can implement to receive events based on the lifecycle of the Control.
     */
    public interface Callback
    {
        // no methods
    }
}
