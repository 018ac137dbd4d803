package com.bea.wlw.netui.script.el.util;

import com.bea.wlw.netui.script.el.VariableResolver;

/**
 * Makes the object of a named binding context (listed in context.properties) for one evaluation.
 */
public abstract class ContextFactory
{
    /**
     * Called for each evaluation with the resolver of that evaluation.
     */
    public abstract ScriptableObject getInstance(VariableResolver vr);
}
