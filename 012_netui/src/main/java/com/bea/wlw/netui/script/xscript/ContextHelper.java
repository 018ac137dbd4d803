package com.bea.wlw.netui.script.xscript;

import knex.scripting.javascript.Scriptable;

/**
 * Turns the values of binding contexts into values of the script: null becomes NOT_FOUND (the
 * property is absent); other values, Scriptables included, are given as they are.
 */
public class ContextHelper
{
    public static Object toObject(Object value, Scriptable scope)
    {
        // NOT_FOUND is the Scriptable marker of an absent property; null values map to it.
        return value == null ? Scriptable.NOT_FOUND : value;
    }
}
