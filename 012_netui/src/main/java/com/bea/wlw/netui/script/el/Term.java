package com.bea.wlw.netui.script.el;

/**
 * Interface implemented by expression terms.
 * Provides the mechanism for evaluating the resolved expressions.
 *
 */
public interface Term
{

    /**
     * Evaluate the expression.
     *
     * @param vr the current VariableResolver for the active binding context.
     * @return the final expression value.
     */
    public Object evaluate(VariableResolver vr);

    /**
     * get the string form of the expression
     * @return the expression string
     */
    public String getExpressionString();

    /**
     * called to signal that the post evaluation routine has been called on the term and that it is safe to free some resources
     */
    public void seal();
}
