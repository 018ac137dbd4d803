/*
 * Checks that a string is a single braced expression, then passes it to ExpressionTerm, which
 * parses it and reads or writes through the given VariableResolver. A fresh term is parsed on
 * every call.
 */
package com.bea.wlw.netui.script;

import com.bea.wlw.netui.script.el.ExpressionTerm;
import com.bea.wlw.netui.script.el.VariableResolver;

/**
 * Evaluates the data-binding expressions of the tags: <code>{context.name...}</code>, e.g.
 * <code>{request.errorMessage}</code> or <code>{pageFlow.customer.name}</code>.
 */
public class ExpressionEvaluator
{
    public boolean isExpression(String text)
    {
        if(text == null)
            return false;
        String t = text.trim();
        // "{a}" passes, but "{}", "{a}{b}" and "{a" fail. Surrounding whitespace is ignored.
        return t.length() > 2 && t.charAt(0) == '{' && t.charAt(t.length() - 1) == '}' && t.indexOf('{', 1) < 0;
    }

    public boolean containsExpression(String text)
    {
        if(text == null)
            return false;
        int start = text.indexOf('{');
        // Only the first '{' and the first '}' after it are checked, and they must enclose at
        // least one character. So "x {a} y" counts but "{}" does not.
        return start >= 0 && text.indexOf('}', start) > start + 1;
    }

    public Object evaluateStrict(String expression, VariableResolver vr)
    {
        if(!isExpression(expression))
            throw new IllegalExpressionException("\"" + expression + "\" is no expression");
        return new ExpressionTerm(expression).evaluate(vr);
    }

    public void update(String expression, Object value, VariableResolver vr)
    {
        if(!isExpression(expression))
            throw new IllegalExpressionException("\"" + expression + "\" is no expression");
        new ExpressionTerm(expression).update(value, vr);
    }
}
