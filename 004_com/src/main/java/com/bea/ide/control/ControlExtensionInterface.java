package com.bea.ide.control;

/**
 * The callback interface is reached through getCallbackInterface; isCallbackInterface tells the
 * two kinds apart.
 */
public interface ControlExtensionInterface extends ControlBehaviorContext
{
    /**
     * Returns a list of the methods available on this interface.
     */
    ControlMethod[] getMethods();

    /**
     * Returns a list of the tags on (or in) this interface.
     */
    ControlTag[] getTags();

    /**
     * Is this a callback interface.
     */
    boolean isCallbackInterface();

    /**
     * Returns the callback interface object for this interface if
     * this interface declares a callback interface.
     */
    ControlExtensionInterface getCallbackInterface();
}
