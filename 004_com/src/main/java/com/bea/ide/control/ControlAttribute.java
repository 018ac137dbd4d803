package com.bea.ide.control;

/**
 * A context that carries a string attribute value.
 */
public interface ControlAttribute extends ControlBehaviorContext
{
    /**
     * Returns the value of the attribute.
     */
    String getValue();
}
