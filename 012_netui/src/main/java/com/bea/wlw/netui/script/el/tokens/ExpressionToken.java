package com.bea.wlw.netui.script.el.tokens;

/**
 * One step of an expression such as <code>{context.a.b}</code>: reads (or writes) its part of a target.
 */
public abstract class ExpressionToken
{
    public abstract Object evaluate(Object target);

    /**
     * Writes value into the target, the counterpart of evaluate.
     */
    public abstract void update(Object target, Object value);

    public abstract String getTokenString();
}
