/*
 * Exposes the data-access tag that encloses the current tag to expression evaluation. The factory
 * walks up from the current tag to the nearest ancestor that is a DataAccessProvider. The resolver
 * then answers four property names from that provider: item, container, index and metadata. Any
 * other name is logged and raised as a RuntimeException.
 */
package com.bea.wlw.netui.databinding.script.el;

import com.bea.wlw.netui.script.el.NetUIReadVariableResolver;
import com.bea.wlw.netui.script.el.VariableResolver;
import com.bea.wlw.netui.script.el.util.ContextFactory;
import com.bea.wlw.netui.script.el.util.ScriptableObject;
import com.bea.wlw.netui.tags.DataAccessProvider;
import com.bea.wlw.netui.util.logging.Logger;

import javax.servlet.jsp.tagext.Tag;

/**
 * Property resolver for the container binding context; exposes the item, container,
 * index and metadata of the enclosing DataAccessProvider.
 */
public class ContainerVariableResolver
        extends ScriptableObject
{

    static private final Logger _logger = Logger.getInstance( ContainerVariableResolver.class );
    private DataAccessProvider provider = null;

    public ContainerVariableResolver( DataAccessProvider provider )
    {
        this.provider = provider;
    }

    public Object get( String name )
    {
        if ( name.equals( "item" ) )
        {
            return provider.getCurrentItem( );
        } else if ( name.equals( "container" ) )
        {
            // Returns a new resolver over the parent provider rather than the parent itself, so a
            // chained lookup such as container.item reads the outer provider's current item.
            return new ContainerVariableResolver( provider.getProviderParent( ) );
        } else if ( name.equals( "index" ) )
        {
            // The int index is boxed so it can be returned as an Object.
            return new Integer( provider.getCurrentIndex( ) );
        } else if ( name.equals( "metadata" ) )
        {
            return provider.getCurrentMetadata( );
        }

        String msg = "The property \"" + name + "\" was not found on the DataAccessProvider";
        if ( _logger.isErrorEnabled( ) )
        {
            _logger.error( msg );
        }
        throw new RuntimeException( msg );
    }

    public static class ContainerContextFactory
            extends ContextFactory
    {
        /**
         * The cast means the resolver passed in must be a NetUIReadVariableResolver; any other
         * type fails with a ClassCastException.
         */
        public ScriptableObject getInstance( VariableResolver vr )
        {
            // get the current parent DataAccessProvider
            Tag currentTag = ( ( NetUIReadVariableResolver ) vr ).getCurrentTag( );
            if ( currentTag == null )
            {
                throw new RuntimeException( "There is no current tag; the container binding context can not be created." );
            }

            Tag parent = currentTag.getParent( );
            // The search starts at the parent and not at the current tag, so a tag that is itself
            // a provider resolves to the provider around it. Tags that are not providers are
            // skipped.
            while ( parent != null && ! ( parent instanceof DataAccessProvider ) )
            {
                parent = parent.getParent( );
            }
            // The chain of parents ran out without reaching a provider.
            if ( parent == null )
            {
                String msg = "The tag \"" + currentTag + "\" does not have a valid parent of type DataAccessProvider.";
                if ( _logger.isErrorEnabled( ) )
                {
                    _logger.error( msg );
                }
                throw new RuntimeException( msg );
            }

            return new ContainerVariableResolver( ( DataAccessProvider ) parent );
        }
    }
}
