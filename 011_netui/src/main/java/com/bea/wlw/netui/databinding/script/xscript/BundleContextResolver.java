/*
 * Puts a read-only "bundle" object into a script scope so that expressions can read message
 * strings. resolve takes the PageContext from the contexts map, reads an optional BundleContext
 * from a page attribute, and stores a ScriptableBundleContext under "bundle". That object maps a
 * bundle name to a ScriptableBundle. It tries the BundleContext's registered bundles first, then
 * "default" as the request's Struts message resources, then any application-scoped attribute with
 * that name. A ScriptableBundle maps a key to its message string. Failures raise
 * IllegalContextStateException or IllegalExpressionException, each carrying a localized message.
 */
package com.bea.wlw.netui.databinding.script.xscript;

import com.bea.wlw.netui.script.IllegalExpressionException;
import com.bea.wlw.netui.script.xscript.ContextResolver;
import com.bea.wlw.netui.script.xscript.IllegalContextStateException;
import com.bea.wlw.netui.script.xscript.context.AbstractReadOnlyScriptable;
import com.bea.wlw.netui.tags.databinding.bundle.BundleContext;
import com.bea.wlw.netui.util.Bundle;
import com.bea.wlw.netui.util.ChunkStringBuffer;
import com.bea.wlw.netui.util.debug.Debug;
import com.bea.wlw.netui.util.logging.Logger;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.jsp.PageContext;

import knex.scripting.javascript.Scriptable;

import org.apache.struts.Globals;
import org.apache.struts.config.MessageResourcesConfig;
import org.apache.struts.config.ModuleConfig;
import org.apache.struts.util.MessageResources;
import org.apache.struts.util.RequestUtils;

public class BundleContextResolver
    extends ContextResolver
{
    private static final Debug debug = Debug.getInstance(BundleContextResolver.class);
    private static final Logger logger = Logger.getInstance(BundleContextResolver.class);

    /**
     * The name under which resolve stores the bundle object in the scope.
     */
    public String getContextName()
    {
        return "bundle";
    }

    /**
     * Expressions can only read bundle values through this context.
     */
    public boolean isWritable()
    {
        return false;
    }
    
    public void resolve(Scriptable scope, String expression, Map contexts)
    {
        // The caller must supply the PageContext under the "pageContext" key. Without it nothing
        // can be looked up, so the expression fails at once.
        PageContext pc = (PageContext) contexts.get("pageContext");
        if (pc == null)
        {
            IllegalContextStateException ics =
                new IllegalContextStateException("The PageContext could not be found; can not create the " +
                                                 "bundle binding context for the expression \"" + expression + "\".");
            ics.setLocalizedMessage(Bundle.getErrorString("XScript_BundleContextResolver_noPageContext",
                                                          new Object[]{ expression }));
            logger.info(ics.getMessage());
            throw ics;
        }
        
        // A missing BundleContext is allowed and stays null; later lookups then go straight to the
        // Struts resources.
        BundleContext bc = null;
        Object obj = pc.getAttribute("_netui_pageContext_bundleContext");
        if (obj != null && obj instanceof BundleContext)
        {
            bc = (BundleContext)obj;
        }
        else if (obj != null)
        {
            // A non-null attribute of any other type is treated as a broken page state and is not
            // ignored.
            IllegalContextStateException ics =
                new IllegalContextStateException("The PageContext contains an attribute under the BundleContext key of " +
                                                 "the wrong type \"" + obj.getClass().getName() + "\".");
            ics.setLocalizedMessage(Bundle.getErrorString("XScript_BundleContextResolver_wrongContextType",
                                                          new Object[]{ obj.getClass().getName() }));
            logger.warn(ics.getMessage());
            throw ics;
        }
        
        // A new context object is built on each call and replaces any earlier "bundle" property in
        // the scope.
        scope.put("bundle", scope, new ScriptableBundleContext(scope, pc, bc));
    }
    
    public static class ScriptableBundleContext
        extends AbstractReadOnlyScriptable
    {
        /**
         * This is null when the page registered no bundles, and every method checks for that.
         */
        private BundleContext bundleContext = null;
        private PageContext pageContext = null;
        
        public ScriptableBundleContext(Scriptable parent, PageContext pageContext, BundleContext bundleContext)
        {
            super(parent);
            this.bundleContext = bundleContext;
            this.pageContext = pageContext;
        }

        /**
         * Reports ResourceBundle for any property name without checking whether the bundle exists.
         */
        public Class getPropertyType(String property)
        {
            return ResourceBundle.class;
        }
        
        public String getClassName()
        {
            return "ScriptableBundleContext";
        }

        /**
         * Only registered bundles count here. "default" and application-scoped Struts resources,
         * which get can still resolve, are reported as absent.
         */
        public boolean has(String name, Scriptable start)
        {
            if (bundleContext == null)
                return false;
            return bundleContext.containsBundle(name);
        }

        /**
         * The ids combine the registered bundle names with each Struts message resources key,
         * suffixed by the module prefix. Unlike the error text in get, the Struts default key
         * appears under its raw key plus prefix and not as "default".
         */
        public Object[] getIds()
        {
            List list = new ArrayList();
            if (bundleContext != null)
            {
                Iterator iterator = bundleContext.getBundleNames();
                while (iterator.hasNext())
                {
                    list.add(iterator.next());
                }
            }
            
            // The module config is read from the request. With no module, only the registered
            // names are listed.
            ModuleConfig config = (ModuleConfig) pageContext.getRequest().getAttribute(Globals.MODULE_KEY);
            if (config != null)
            {
                MessageResourcesConfig[] configs = config.findMessageResourcesConfigs();
                if (configs != null)
                {
                    for (int i = 0 ; i < configs.length ; ++i)
                    {
                        list.add(configs[i].getKey() + config.getPrefix());
                    }
                }
            }
            return list.toArray();
        }

        /**
         * The lookup order decides which source wins when a name exists in more than one place: a
         * registered bundle shadows both Struts cases.
         */
        public final Object get(String name, Scriptable start)
        {
            // In order to resolver the context under some name, we need to
            // look up the bundle name
            if (bundleContext != null && bundleContext.containsBundle(name))
            {
                // Failures from getBundle are wrapped with the original exception kept as the
                // cause, then logged and thrown.
                try
                {
                    return new ScriptableBundle(getParentScope(), name, bundleContext.getBundle(name));
                }
                catch(Exception e)
                {
                    IllegalContextStateException ics = new IllegalContextStateException(
                        "Unable to load bundle named \"" + name + "\"; cause: " + e.getMessage(), e);
                    ics.setLocalizedMessage(Bundle.getErrorString("XScript_BundleContextResolver_cantLoadProperties",
                                                                   new Object[]{ name }));
                    logger.warn(ics.getMessage());
                    throw ics;
                }
            }
            // Next case is the fall-back case for the strut resource bundle which doesn't have a name.  This means the
            // default should refer to the strut configured bundle
            else if (name.equals("default"))
            {
                // Look up the struts module message resources on the request
                MessageResources resources = (MessageResources) pageContext.getAttribute(Globals.MESSAGES_KEY, 
                                                                                         PageContext.REQUEST_SCOPE);
                // If the request has no Struts message resources, control falls through to the
                // not-found error below.
                if (resources != null)
                {
                    // The node pairs the Struts resources with the locale that
                    // RequestUtils.retrieveUserLocale returns for this page, so messages come back
                    // in that locale.
                    BundleContext.BundleNode bundleNode = 
                        BundleContext.createBundleNode( name, resources, RequestUtils.retrieveUserLocale( pageContext, null ) );
                    return new ScriptableBundle(getParentScope(), name, bundleNode);
                }
            }
            else if (pageContext.getAttribute(name, PageContext.APPLICATION_SCOPE) != null) 
            {
                // Reached for any other name present in application scope. The value is cast to
                // MessageResources, so a different object stored under that name fails with a
                // ClassCastException.
                MessageResources resources = (MessageResources) pageContext.getAttribute(name, PageContext.APPLICATION_SCOPE);
                if (resources != null)
                {
                    BundleContext.BundleNode bundleNode = 
                        BundleContext.createBundleNode( name, resources, RequestUtils.retrieveUserLocale( pageContext, null ) );
                    return new ScriptableBundle(getParentScope(), name, bundleNode);
                }
            }
            
            // this is an error condition.
            // At this point, the user is trying to resolve a bundle which is not part of the current context which is probably an error,
            // so let's give them a meaningful message

            // Create the list of the bundle names in the Bundle Context
            //
            ChunkStringBuffer nameList = new ChunkStringBuffer(32);
            // Builds text such as "[labels, errors]" for registered names labels and errors; with
            // no BundleContext it stays "[]".
            nameList.append( "[" );
            if ( bundleContext != null )
            {
                Iterator iterator = bundleContext.getBundleNames( );
                int i = 0;
                while ( iterator.hasNext( ) )
                {
                    if ( i > 0 ) nameList.append( ", " );
                    nameList.append( iterator.next( ).toString( ) );
                    i++;
                }
            }
            nameList.append( "]" );

            // Create the list of the Struts configured Bundle Contexts.  The default Struts context is "default"
            //
            ChunkStringBuffer strutsNameList = new ChunkStringBuffer( 32 );
            strutsNameList.append( "[" );

            ModuleConfig config = (ModuleConfig) pageContext.getRequest( ).getAttribute( Globals.MODULE_KEY );
            if ( config != null )
            {
                MessageResourcesConfig[] mrs = config.findMessageResourcesConfigs( );
                if ( mrs != null )
                {
                    for ( int i = 0; i < mrs.length; i++ )
                    {
                        if ( i > 0 ) strutsNameList.append( ", " );
                        // The Struts default key is shown as "default", the name get accepts for
                        // it. Other keys get the module prefix appended, so key "alt" under prefix
                        // "/admin" shows as "alt/admin".
                        if ( mrs[ i ].getKey( ).equals( org.apache.struts.Globals.MESSAGES_KEY ) )
                            strutsNameList.append( "default" );
                        else
                            strutsNameList.append( mrs[ i ].getKey( ) + config.getPrefix( ) );
                    }
                }
            }
            strutsNameList.append( "]" );
            
            // Both lists appear in the plain and the localized message, so the reader can see
            // which names would have resolved.
            IllegalExpressionException iee =
                new IllegalExpressionException("The bundle named \"" + name + "\" was not found in the list of " +
                                               "registered bundles with names " + nameList.toString() + 
                                               " or implicit bundle names " + strutsNameList.toString() + ".");
            iee.setLocalizedMessage(Bundle.getErrorString("XScript_BundleContextResolver_bundleNotFound",
                                                          new Object[]{ name, nameList.toString(), strutsNameList.toString() }));
            
            throw iee;
        }
    }
    
    /**
     * Wraps one BundleNode and answers its message keys as strings.
     */
    public static class ScriptableBundle
        extends AbstractReadOnlyScriptable
    {
        private BundleContext.BundleNode bundle = null;
        private String propertiesName = null;

        ScriptableBundle( Scriptable parent, String propertiesName, BundleContext.BundleNode bundle )
        {
            super(parent);
            this.bundle = bundle;
            this.propertiesName = propertiesName;

        }

        public Class getPropertyType(String property)
        {
            return String.class;
        }
        
        public String getClassName()
        {
            return "ScriptableBundle";
        }

        /**
         * A key counts as present exactly when the node returns a non-null string for it.
         */
        public boolean has(String name, Scriptable start)
        {
            return bundle.getString(name) != null;
        }

        /**
         * Copies every key the node enumerates into an array.
         */
        public Object[] getIds()
        {
            Enumeration keys = bundle.getKeys();
            List list = new ArrayList();
            while (keys.hasMoreElements())
                list.add(keys.nextElement());
            return list.toArray();
        }
        
        public final Object get(String name, Scriptable start)
        {
            // A missing key is treated as an expression error rather than returned as null, and,
            // unlike the other errors here, it is not logged.
            String result = bundle.getString( name );
            if ( result == null )
            {
                IllegalExpressionException iee =
                    new IllegalExpressionException("The bundle property name \"" + name + "\" could not be " +
                                                   "found in the properties bundle \"" + propertiesName + "\".");
                iee.setLocalizedMessage(Bundle.getErrorString("XScript_BundleContextResolver_noSuchMessage",
                                                              new Object[]{ name, propertiesName }));
                throw iee;
            }
            return result;
        }
    }
}
