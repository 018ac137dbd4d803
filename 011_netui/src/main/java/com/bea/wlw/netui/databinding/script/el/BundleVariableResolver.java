package com.bea.wlw.netui.databinding.script.el;

import com.bea.wlw.netui.script.el.VariableResolver;
import com.bea.wlw.netui.script.el.util.ContextFactory;
import com.bea.wlw.netui.script.el.util.PageContextAttributeMap;
import com.bea.wlw.netui.script.el.util.ScriptableObject;
import com.bea.wlw.netui.tags.databinding.bundle.BundleContext;
import com.bea.wlw.netui.util.ChunkStringBuffer;
import com.bea.wlw.netui.util.logging.Logger;

import java.util.Iterator;

import javax.servlet.jsp.PageContext;

import org.apache.struts.Globals;
import org.apache.struts.config.MessageResourcesConfig;
import org.apache.struts.config.ModuleConfig;
import org.apache.struts.util.MessageResources;
import org.apache.struts.util.RequestUtils;

/**
 * This class resolves the expression @{bundle.???} by looking up the named bundle
 * in the BundleContext or among the Struts message resources.
 */
public class BundleVariableResolver
    extends ScriptableObject
{
    private Logger _logger = Logger.getInstance(BundleVariableResolver.class);
    private VariableResolver vr = null;

    public BundleVariableResolver( VariableResolver vr )
    {
        this.vr = vr;
    }

    /**
     * Unwraps the page context, then fetches the optional BundleContext. A missing page context or
     * a wrong-typed attribute throws. An absent attribute leaves the BundleContext null, so only
     * the Struts lookups in _get can succeed.
     */
    public Object get( String name )
    {
        // Get the pageContext
        //
            // The variable resolver holds a wrapper around the PageContext, so it has to be unwrapped first.
            PageContext pc = (PageContext) ((PageContextAttributeMap) vr.resolveVariable( "pageContext" )).unwrap( );
            // Nothing can be resolved without a page context, so this fails fast instead of
            // throwing later on a null.
            if ( pc == null )
            {
                String msg = "The PageContext could not be found; can not create the bundle binding context";
                if ( _logger.isErrorEnabled( ) )
                {
                    _logger.error( msg );
                }
                throw new RuntimeException( msg );
            }

            // get the BundleContext, which contains the list of the registered bundle names
            //
            BundleContext bc = null;
            Object obj = pc.getAttribute( "_netui_pageContext_bundleContext" );
            // A null attribute is not an error; a page with no registered bundles can still reach
            // Struts message resources.
            if ( obj != null && obj instanceof BundleContext )
            {
                bc = (BundleContext) obj;
            } else if ( obj != null )
            {
                String msg = "The PageContext contains an attribute under the BundleContext key of the wrong type \"" + obj.getClass( ).getName( ) + "\".";
                if ( _logger.isErrorEnabled( ) )
                {
                    _logger.error( msg );
                }
                throw new RuntimeException( msg );
            }

            return _get( name, pc, bc );


    }

    /**
     * Lookup order matters. A registered bundle named "default" shadows the Struts default
     * resources. Because the branches are else-if, "default" is never looked up in application
     * scope. Every miss ends in the RuntimeException below, never in a null return.
     */
    private Object _get( String name, PageContext pageContext, BundleContext bundleContext )
    {

        // In order to resolver the context under some name, we need to
        // look up the bundle name
        if ( bundleContext != null && bundleContext.containsBundle( name ) )
        {
            try
            {
                // Any failure while loading a registered bundle is rethrown with the original
                // exception kept as the cause.
                return new ScriptableBundle( name, bundleContext.getBundle( name ) );
            } catch ( Exception e )
            {
                String msg = "Unable to load bundle named \"" + name + "\"; Cause: " + e.getMessage( ) + ".  Cause: " + e;
                if ( _logger.isErrorEnabled( ) )
                {
                    _logger.error( msg , e);
                }

                throw new RuntimeException( msg , e );
            }

        }

        // Next case is the fall-back case for the strut resource bundle which doesn't have a name.  This means the
        // default should refer to the strut configured bundle
        else if ( name.equals( "default" ) )
        {
            // Look up the struts module message resources on the request
            MessageResources resources = (MessageResources) pageContext.getAttribute( Globals.MESSAGES_KEY, PageContext.REQUEST_SCOPE );
            // With no module resources on the request, control falls through to the not-found
            // error.
            if ( resources != null )
            {
                // Messages are resolved for the locale that Struts reports for the current user.
                BundleContext.BundleNode bundleNode =
                    BundleContext.createBundleNode( name, resources, RequestUtils.retrieveUserLocale( pageContext, null ) );

                return new ScriptableBundle( name, bundleNode );
            }
        } else if ( pageContext.getAttribute( name, PageContext.APPLICATION_SCOPE ) != null )
        {
            MessageResources resources = (MessageResources) pageContext.getAttribute( name, PageContext.APPLICATION_SCOPE );
            if ( resources != null )
            {
                BundleContext.BundleNode bundleNode =
                    BundleContext.createBundleNode( name, resources, RequestUtils.retrieveUserLocale( pageContext, null ) );

                return new ScriptableBundle( name, bundleNode );
            }
        }

        // At this point, the user is trying to resolve a bundle which is not part of the current context which is probably an error,
        // so let's give them a meaningful message

        // Create the list of the bundle names in the Bundle Context
        //
        String bundleList = createBundleList( bundleContext );

        // Create the list of the Struts configured Bundle Contexts.  The default Struts context is "default"
        String strutsBundleList = createStrutsBundleList( pageContext );

        // The message lists both the registered names and the implicit Struts names so the caller
        // can see what was available.
        String msg = "The bundle named \"" + name + "\" was not found in the list of registered bundles with names " + bundleList + " or implicit bundle names " + strutsBundleList + ".";
        if ( _logger.isErrorEnabled( ) )
        {
            _logger.error( msg );
        }
        throw new RuntimeException( msg );
    }

    /**
     * Utility method for creating a String representation of the list of bundle names in the Bundle Context
     * @param bundleContext the BundleContext containing the information
     * @return the list of the bundle names
     */
    private final String createBundleList( BundleContext bundleContext )
    {
        // Produces "[a, b]", with separators only between entries. A null context or one with no
        // names gives "[]".
        ChunkStringBuffer nameList = new ChunkStringBuffer( 32 );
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
        return nameList.toString( );
    }

    /**
     * Utility method for creating a String representation of the list of registered Bundle Context implicit names
     * @param pageContext Used to gain access to the request to get access to the configured struts module
     * @return the list implicit Bundle Context names
     */
    private final String createStrutsBundleList( PageContext pageContext )
    {
        ChunkStringBuffer strutsNameList = new ChunkStringBuffer( 32 );
        strutsNameList.append( "[" );
        // Without a module config on the request the result is "[]".
        ModuleConfig config = (ModuleConfig) pageContext.getRequest( ).getAttribute( Globals.MODULE_KEY );
        if ( config != null )
        {
            MessageResourcesConfig[] mrs = config.findMessageResourcesConfigs( );
            if ( mrs != null )
            {
                for ( int i = 0; i < mrs.length; i++ )
                {
                    if ( i > 0 ) strutsNameList.append( ", " );
                    // The module's default message resources appear as "default", the name _get
                    // accepts for them. Other keys get the module prefix appended, e.g. key
                    // "errors" with prefix "/admin" is listed as "errors/admin".
                    if ( mrs[ i ].getKey( ).equals( org.apache.struts.Globals.MESSAGES_KEY ) )
                        strutsNameList.append( "default" );
                    else
                        strutsNameList.append( mrs[ i ].getKey( ) + config.getPrefix( ) );
                }
            }
        }
        strutsNameList.append( "]" );
        return strutsNameList.toString( );
    }

    // ========================================================================
    // Internal Class: ScriptableBundle
    /**
     * ScriptableBundle is the component which allows a particular Bundle named to resolve properties
     * underneath the bundlename.
     */
    public class ScriptableBundle
        extends ScriptableObject
    {
        private BundleContext.BundleNode bundle = null;
        private String propertiesName = null;

        ScriptableBundle( String propertiesName, BundleContext.BundleNode bundle )
        {
            this.bundle = bundle;
            this.propertiesName = propertiesName;

        }

        /**
         * A missing key throws instead of returning null, so a misspelled property name shows up
         * as an error. This is an inner class so it can log through the enclosing resolver's
         * logger.
         */
        public final Object get( String name )
        {
            String result = bundle.getString( name );
            if ( result == null )
            {
                String msg = "The bundle property name \"" + name + "\" could not be found in the properties bundle \"" + propertiesName + "\".";
                if ( _logger.isErrorEnabled( ) )
                {
                    _logger.error( msg );
                }
                throw new RuntimeException( msg );
            }

            return result;
        }
    }

    /**
     * Builds a new resolver around the given VariableResolver each time one is requested.
     */
    public static class BundleContextFactory
        extends ContextFactory
    {
        public ScriptableObject getInstance( VariableResolver vr )
        {
            return new BundleVariableResolver( vr );
        }
    }
}
