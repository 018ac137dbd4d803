package com.bea.ide.control;

/**
 * An instance tied to its extension interface.
 */
public interface ControlExtensionInstance extends ControlBehaviorContext
{
    /**
     * Returns the extension interface of which this is an instance.
     */
    ControlExtensionInterface getExtensionInterface();

    /**
     * Returns a list of the tags on (or in) this interface.
     */
    ControlTag[] getTags();
}
