package com.bea.wlw.netui.script.el.tokens;

/**
 * Context Tokens represents something that is in context but is not supposed
 * to be part of the final token list.  Some examples are nested properties,
 * and indicators to indicate starting a property notation of a map
 */
public class ContextToken extends ExpressionToken
{
    private String context = null;

    public ContextToken(String context)
    {
        super();
        this.context = context;
    }

    public void update(Object target, Object value)
    {
        // Updating through a context token has no effect, since it only marks parsing context.
        return;
    }

    public String getName()
    {
        return this.context;
    }

    public Object evaluate(Object target)
    {
       // Evaluation always yields null whatever the target is.
       return null;
    }

    public String getTokenString()
    {
       return this.context;
    }

    public String toString()
    {
        return "ContextToken:" + context;
    }
}
