/*
 * Binds the script name "container" to the nearest enclosing DataAccessProvider tag, so that
 * expressions evaluated for a tag can read the current repetition's item, index and metadata.
 * resolve walks up from the current tag's parent to the first DataAccessProvider, wraps it in a
 * ScriptableDataAccessProvider and stores the wrapper in the global scope. The wrapper maps each
 * property name to an int code through stringToInt and answers get, has and getPropertyType from
 * that code. The "container" property wraps the provider's own parent in the same way, so chained
 * lookups climb outward one provider at a time.
 */
package com.bea.wlw.netui.databinding.script.xscript;

import com.bea.wlw.netui.script.IllegalExpressionException;
import com.bea.wlw.netui.script.xscript.ContextHelper;
import com.bea.wlw.netui.script.xscript.ContextResolver;
import com.bea.wlw.netui.script.xscript.IllegalContextStateException;
import com.bea.wlw.netui.script.xscript.context.AbstractReadOnlyScriptable;
import com.bea.wlw.netui.tags.DataAccessProvider;
import com.bea.wlw.netui.util.Bundle;
import com.bea.wlw.netui.util.debug.Debug;

import java.util.Map;

import javax.servlet.jsp.tagext.Tag;

import knex.scripting.javascript.Scriptable;

public class RepeatingContextResolver extends ContextResolver
{
    private static final Debug debug = Debug.getInstance(RepeatingContextResolver.class);

    public String getContextName()
    {
        return "container";
    }

    /**
     * Returns false, so expressions in the container context can only be read; the wrapper below
     * is likewise an AbstractReadOnlyScriptable.
     */
    public boolean isWritable()
    {
        return false;
    }

    public void resolve(Scriptable globalScope, String fullScript,
                        Map resolverParameters)
    {
        if (debug.ON)
            debug.here();
        
        // The caller must pass the tag being evaluated under the key "currentTag". Without it
        // there is no tag tree to search, so an IllegalContextStateException is thrown with the
        // script text in its message.
        Tag ct = (Tag) resolverParameters.get("currentTag");
        if (ct == null)
        {
            IllegalContextStateException ics = 
                new IllegalContextStateException("The Request could not be found; can "
                + "not create the container binding context for the expression \"" 
                + fullScript + "\".");
            ics.setLocalizedMessage(Bundle.getErrorString(
                "XScript_RepeatingContextResolver_noRequest", new Object[] {fullScript}));
            throw ics;
        }

        // The search starts at the parent, so the current tag is never chosen even if it is itself
        // a DataAccessProvider. The loop stops at the first match, which is the innermost
        // enclosing provider.
        Tag parent = ct.getParent();
        while (parent != null)
        {
            if (parent instanceof DataAccessProvider)
            {
                break;
            }
            parent = parent.getParent();
        }
        
        // A null parent here means the walk reached the top of the tag tree without finding a
        // provider.
        if (parent == null)
        {
            IllegalContextStateException ice = 
                new IllegalContextStateException("The Tag \"" + ct + "\" does not have a valid parent of type " 
                                             + "DataAccessProvider.  The expression \"" + fullScript 
                                             + "\" requires a parent of this type.");
            ice.setLocalizedMessage(Bundle.getErrorString(
                "XScript_RepeatingContextResolver_noProvider", new Object[] {ct, fullScript}));
            throw ice;            
        }

        final DataAccessProvider dap = (DataAccessProvider) parent;
        ScriptableDataAccessProvider sdap = new ScriptableDataAccessProvider(globalScope, dap);
        // Each call replaces any earlier "container" binding in the global scope with one for this
        // tag's provider.
        globalScope.put("container", globalScope, sdap);
    }

    /**
     * The ScriptableDataAccessProvider class is a Scriptable representation of a
     * DataAccessProvider tag, exposing its item, index, metadata and container.
     */
    public static class ScriptableDataAccessProvider extends AbstractReadOnlyScriptable
    {
        /**
         * Property codes returned by stringToInt: UNKNOWN is 1 and the others follow in order
         * (ITEM 2, PARENT 3, INDEX 4, METADATA 5).
         */
        private static final int UNKNOWN = 1;
        private static final int ITEM = UNKNOWN + 1;
        private static final int PARENT = ITEM + 1;
        private static final int INDEX = PARENT + 1;
        private static final int METADATA = INDEX + 1;

        private DataAccessProvider provider = null;

        public ScriptableDataAccessProvider(final Scriptable parent, final DataAccessProvider provider)
        {
            super(parent);
            this.provider = provider;
        }

        /**
         * Reports the runtime class of the named property's current value, or null when that value
         * is null or the name is unknown. Index is always int.class, because get builds it from
         * getCurrentIndex.
         */
        public Class getPropertyType(final String property)
        {
            int state = stringToInt(property);
            Object o = null;
            switch (state)
            {
            case ITEM:
                o = provider.getCurrentItem();
                break;
            case PARENT:
                o = provider.getProviderParent();
                break;
            case INDEX:
                return int.class;
            case METADATA:
                o = provider.getCurrentMetadata();
                break;
            default:
                return null;
            }

            if (o != null)
            {
                return o.getClass();
            }
            else
            {
                return null;
            }
        }

        public String getClassName()
        {
            return "ScriptableDataAccessProvider";
        }

        /**
         * True only for the four names stringToInt knows; any other name returns false, so scripts
         * see no further properties.
         */
        public boolean has(final String name, final Scriptable start)
        {
            int state = stringToInt(name);
            if (state == UNKNOWN)
            {
                return false;
            }
            return true;
        }

        /**
         * Lists the same four names that stringToInt accepts; "container" is the name behind the
         * PARENT code.
         */
        public Object[] getIds()
        {
            return new String[] {"item", "index", "metadata", "container"};
        }

        public final Object get(final String name, final Scriptable start)
        {
            if (debug.ON)
            {
                debug.here();
                debug.out("Get: " + name
                          + " DataAccessProvider: " + provider.getClass().getName());                             
            }
            int state = stringToInt(name);

            Object o = null;

            switch (state)
            {
            case ITEM:
                o = provider.getCurrentItem();
                break;
            case PARENT:
                // The enclosing provider is wrapped with this object as its parent scope, so
                // "container.container.index" reads the index of the provider that encloses the
                // innermost one.
                o = new ScriptableDataAccessProvider(this, provider.getProviderParent());
                break;
            case INDEX:
                o = new Integer(provider.getCurrentIndex());
                break;
            case METADATA:
                o = provider.getCurrentMetadata();
                break;
            default:
                // Unlike has, which answers false, reading an unknown name throws an
                // IllegalExpressionException that names the property.
                IllegalExpressionException iee = 
                    new IllegalExpressionException("The container binding context does not have"
                                               + " a property named \"" + name + "\"");
                iee.setLocalizedMessage(Bundle.getErrorString(
                    "XScript_RepeatingContextResolver_noSuchProperty", new Object[] {name}));
                throw iee;
            }

            // Every value found, including the wrapped parent, goes through ContextHelper.toObject
            // with the start scope before it reaches the script.
            return ContextHelper.toObject(o, start);
        }

        /**
         * There are no indexed properties: numeric lookups always report absent.
         */
        public boolean has(final int index, final Scriptable start)
        {
            return false;
        }

        /**
         * Matching is exact and case-sensitive, so "Item" maps to UNKNOWN.
         */
        private final int stringToInt(final String name)
        {
        	if (name.equals("item"))
        		return ITEM;
        	if (name.equals("container"))
        		return PARENT;
        	if (name.equals("index"))
        		return INDEX;
        	if (name.equals("metadata"))
        		return METADATA;
        	return UNKNOWN;
        }
    }

}
