package com.bea.wlw.netui.script.el.util;

/**
 * An object of a binding context whose properties are read by name.
 */
public abstract class ScriptableObject
{
    /**
     * Reads a property by the name the expression gives.
     */
    public abstract Object get(String name);
}
