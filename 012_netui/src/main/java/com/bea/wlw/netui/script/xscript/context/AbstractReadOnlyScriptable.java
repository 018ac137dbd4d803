/*
 * Gives the read-only binding contexts a Scriptable base. Subclasses answer named lookups through
 * has, get and getClassName, while writes, indexed access and enumeration are shut off here.
 * Parent and prototype are plain fields that the script runtime may set.
 */
package com.bea.wlw.netui.script.xscript.context;

import knex.scripting.javascript.Scriptable;

/**
 * Base of the read-only binding contexts of the script expressions: a Scriptable whose properties
 * (given by subclasses through has/get) can not be set or deleted.
 */
public abstract class AbstractReadOnlyScriptable implements Scriptable
{
    private Scriptable parent;
    private Scriptable prototype;

    /**
     * The parent scope is set here; the prototype stays null until setPrototype is called.
     */
    public AbstractReadOnlyScriptable(Scriptable parent)
    {
        this.parent = parent;
    }

    public abstract String getClassName();

    public abstract boolean has(String name, Scriptable start);

    public abstract Object get(String name, Scriptable start);

    /**
     * There are no indexed properties: has(int) is false and get(int) gives NOT_FOUND, so an index
     * lookup reads as absent.
     */
    public boolean has(int index, Scriptable start)
    {
        return false;
    }

    public Object get(int index, Scriptable start)
    {
        return NOT_FOUND;
    }

    /**
     * Writes fail with a message naming the context; a getClassName of "bundle" gives "The bundle
     * binding context can not be written".
     */
    public void put(String name, Scriptable start, Object value)
    {
        throw new UnsupportedOperationException("The " + getClassName() + " binding context can not be written");
    }

    public void put(int index, Scriptable start, Object value)
    {
        throw new UnsupportedOperationException("The " + getClassName() + " binding context can not be written");
    }

    /**
     * Deletes are ignored rather than refused, so every property stays in place.
     */
    public void delete(String name)
    {
    }

    public void delete(int index)
    {
    }

    public Scriptable getPrototype() { return prototype; }
    public void setPrototype(Scriptable prototype) { this.prototype = prototype; }
    public Scriptable getParentScope() { return parent; }
    public void setParentScope(Scriptable parent) { this.parent = parent; }

    /**
     * No names are ever listed: the array is empty even when has and get answer for a name.
     */
    public Object[] getIds()
    {
        return new Object[0];
    }

    public Object[] getIdsForDebug()
    {
        return getIds();
    }

    /**
     * Gives the same text whatever the hint, e.g. "[object bundle]".
     */
    public Object getDefaultValue(Class hint)
    {
        return "[object " + getClassName() + "]";
    }

    public boolean hasInstance(Scriptable instance)
    {
        return false;
    }
}
