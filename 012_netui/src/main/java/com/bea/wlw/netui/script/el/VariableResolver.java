package com.bea.wlw.netui.script.el;

/**
 * Base class for variable resolvers.
 *
 */
public abstract class VariableResolver
{
    /**
     * Resolve a variable.
     *
     * @param variable the name of the variable to resolve.
     * @return the resolved object.
     */
    public abstract Object resolveVariable(String variable);
}
