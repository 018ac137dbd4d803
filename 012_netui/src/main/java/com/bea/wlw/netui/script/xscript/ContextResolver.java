package com.bea.wlw.netui.script.xscript;

import java.util.Map;

import knex.scripting.javascript.Scriptable;

/**
 * Puts one named binding context (such as "bundle" or "container") into the scope of a script
 * expression before the expression runs. The parameters carry what the context is made from, e.g.
 * "currentTag" and "pageContext".
 */
public abstract class ContextResolver
{
    public abstract String getContextName();

    /**
     * Whether an expression may write into this context.
     */
    public abstract boolean isWritable();

    /**
     * Runs before the expression; the map holds what the context is made from, keyed by name.
     */
    public abstract void resolve(Scriptable scope, String expression, Map resolverParameters);
}
