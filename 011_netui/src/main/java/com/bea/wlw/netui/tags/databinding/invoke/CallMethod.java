/*
 * Lets a page call a method on an object named by an expression in the object attribute. The
 * attribute's raw text also names the object in error messages.
 */
package com.bea.wlw.netui.tags.databinding.invoke;

/**
 * Calls a method of the object that the object attribute (an expression) names.
 */
public class CallMethod extends AbstractCallMethod
{
    private String object = null;

    public String getTagName()
    {
        return "CallMethod";
    }

    public void setObject(String object) { this.object = object; }
    public String getObject() { return object; }

    protected Object resolveObject()
        throws ObjectNotFoundException
    {
        // The attribute name "object" identifies this attribute in any evaluation error.
        return evaluateExpression(object, "object");
    }

    protected String getObjectName()
    {
        return object;
    }

    protected void localRelease()
    {
        super.localRelease();
        object = null;
    }
}
