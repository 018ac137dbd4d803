/*
 * Parses the braced text once into a context token followed by identifier tokens. evaluate walks
 * the tokens left to right, starting from the resolver's value. update walks all but the last
 * token, then writes through the last one.
 */
package com.bea.wlw.netui.script.el;

import com.bea.wlw.netui.script.IllegalExpressionException;
import com.bea.wlw.netui.script.el.tokens.ContextToken;
import com.bea.wlw.netui.script.el.tokens.ExpressionToken;
import com.bea.wlw.netui.script.el.tokens.IdentifierToken;

/**
 * A parsed expression <code>{context.name1.name2...}</code>: the context is resolved by the variable
 * resolver, each further name read from the value before it.
 */
public class ExpressionTerm implements Term
{
    private final String _expression;
    private final ContextToken _context;
    private final ExpressionToken[] _tokens;
    private boolean _sealed;

    public ExpressionTerm(String expression)
    {
        _expression = expression;
        String body = expression.trim();
        // Strips the braces, so the text must start with '{' and end with '}', which
        // ExpressionEvaluator checks before calling.
        body = body.substring(1, body.length() - 1).trim();
        // The limit -1 keeps trailing empty parts. This lets "{a.}" yield an empty name that is
        // rejected below, just like "{.a}" and "{a..b}".
        String[] parts = body.split("\\.", -1);
        for(int i = 0; i < parts.length; i++)
        {
            if(parts[i].trim().length() == 0)
                throw new IllegalExpressionException("The expression \"" + expression + "\" is not valid");
        }
        _context = new ContextToken(parts[0].trim());
        _tokens = new ExpressionToken[parts.length - 1];
        for(int i = 1; i < parts.length; i++)
            _tokens[i - 1] = new IdentifierToken(parts[i].trim());
    }

    public Object evaluate(VariableResolver vr)
    {
        Object value = vr.resolveVariable(_context.getName());
        // A null at any step ends the walk and returns null. So "{pageFlow.customer.name}" with no
        // customer gives null, not an error.
        for(int i = 0; i < _tokens.length && value != null; i++)
            value = _tokens[i].evaluate(value);
        return value;
    }

    /** Writes a value to the place the expression names. */
    public void update(Object value, VariableResolver vr)
    {
        // An expression made of a context alone, such as "{request}", has nothing to write into.
        if(_tokens.length == 0)
            throw new IllegalExpressionException("The context of \"" + _expression + "\" can not be written");
        Object target = vr.resolveVariable(_context.getName());
        // Unlike evaluate, this walk does not stop at a null. IdentifierToken.evaluate returns
        // null for a null target, so a null midway reaches the check below.
        for(int i = 0; i < _tokens.length - 1; i++)
            target = _tokens[i].evaluate(target);
        if(target == null)
            throw new IllegalExpressionException("The expression \"" + _expression + "\" names no object to write");
        _tokens[_tokens.length - 1].update(target, value);
    }

    public String getExpressionString()
    {
        return _expression;
    }

    public void seal()
    {
        _sealed = true;
    }
}
