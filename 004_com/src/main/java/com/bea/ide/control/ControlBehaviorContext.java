package com.bea.ide.control;

/**
 * getName and getTags may return null; getParent gives the enclosing context.
 */
public interface ControlBehaviorContext extends EditorContext
{
    /**
     * Returns the name of this context. If no name, return null.
     */
    String getName();

    /**
     * Returns a list of the tags of this context, or null if there are none.
     */
    ControlTag[] getTags();

    /**
     * Returns the parent
     */
    ControlBehaviorContext getParent ();
}
