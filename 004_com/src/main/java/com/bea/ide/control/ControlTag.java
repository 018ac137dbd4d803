package com.bea.ide.control;

/**
 * A tag whose attributes are ControlAttribute contexts.
 */
public interface ControlTag extends ControlBehaviorContext
{
    /**
     * Returns a list of the attributes of this tag.
     */
    ControlAttribute[] getAttributes();
}
