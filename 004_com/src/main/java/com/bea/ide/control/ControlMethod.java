package com.bea.ide.control;

/**
 * A method context with string argument names, argument types and a return type.
 */
public interface ControlMethod extends ControlBehaviorContext
{
    String[] getArgumentNames();

    String[] getArgumentTypes();

    /**
     * @return the return type
     */
    String getReturnType();

    /**
     * Returns a list of the custom attribute information (sort of like c# attributes)
     * @return the method's custom attributes
     */
    ControlAttribute[] getCustomAttributes();
}
