package com.bea.wlw.netui.tags;

/**
 * An expression of a tag's attribute that failed to evaluate.
 */
public class EvalErrorInfo extends AbstractPageError
{
    public String tagType;
    public String attr;
    public String expression;
    public Exception evalExcp;

    public String toString()
    {
        // If evalExcp is unset, it prints as "null".
        return tagType + "." + attr + "=" + expression + ": " + evalExcp;
    }
}
