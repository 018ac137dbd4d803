package com.bea.wlw.netui.script;

/**
 * Gives the expression evaluator of the web application.
 */
public class ExpressionEvaluatorFactory
{
    /**
     * One evaluator serves every caller; it holds no state of its own.
     */
    private static final ExpressionEvaluator INSTANCE = new ExpressionEvaluator();

    public static ExpressionEvaluator getInstance()
    {
        return INSTANCE;
    }
}
