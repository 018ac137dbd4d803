/*
 * Wraps a script NativeArray of Namespace objects and forwards most property, id and scope
 * operations to it. Two operations differ: reading toString yields a function bound to this
 * class's toString, and writing at an index replaces a Namespace only when that slot already holds
 * one that belongs to an XML document, renaming its URI throughout that document first. String
 * conversion joins the wrapped array's elements through NativeArray's helper and falls back to an
 * empty string on any exception.
 */
package DradaVik;

import java.lang.reflect.Member;

import knex.scripting.javascript.Context;
import knex.scripting.javascript.FunctionObject;
import knex.scripting.javascript.NativeArray;
import knex.scripting.javascript.Scriptable;

// This class is used to maintain the E4X "NamespaceList" object

public class NamespaceList extends NativeArray
{

	// Private data

	private NativeArray _theArray;


	// Constructors

	NamespaceList( Scriptable theArray)
	{
		// Only a NativeArray is accepted; other input trips the assertion when assertions are
		// enabled.
		if (theArray instanceof NativeArray)
			_theArray = (NativeArray) theArray;
		else
			assert( false): "INTERNAL ERROR : NamespaceList only works for NativeArrays";
	}


	// NativeArray methods

	public void put( String name, Scriptable start, Object value)
	{
		_theArray.put( name, start, value);
	}

	public Object get( String name, Scriptable start)
	{
		if (name.compareTo( "toString") == 0)
		{
			// A fresh function object bound to the start scope is built on every read instead of
			// being cached.
			Member exposedFunc = FunctionObject.findMethods( namespaceListClass == null ? (namespaceListClass = classForName("DradaVik.NamespaceList")) : namespaceListClass, "toString")[0];
			return new FunctionObject( exposedFunc.getName(), exposedFunc, start, true);
		}
		return _theArray.get( name, start);
	}

	public Object get( int index, Scriptable start)
	{
		return _theArray.get(index, start);
	}

	public boolean has( String name, Scriptable start)
	{
		return _theArray.has( name, start);
	}

	public boolean has( int index, Scriptable start)
	{
		return _theArray.has( index, start);
	}

	public void put( int index, Scriptable start, Object value)
	{
		if (value instanceof Namespace)
		{
			// Writes that fail any check are dropped silently: the value must be a Namespace, the
			// slot must already hold a Namespace, and that one must have an XML document, so
			// writing to an empty index adds nothing.
			Object obj = get( index, start);
			if (obj instanceof Namespace)
			{
				Namespace ns = (Namespace)obj;
				if (ns.document() instanceof XML)
				{
					Namespace vNS = (Namespace)value;

					// Change the namespaces in this XML doc
					String newURI = vNS.getURI();
					((XML)ns.document()).changeNS( ns.getURI(), newURI);
					vNS.setURI( newURI);
					// The replacement inherits the old namespace's document, so a later write to
					// the same index passes the document check again.
					Object theDoc = ns.document();
					if (theDoc instanceof XML)
						vNS.setDocument( (XML)theDoc);

					// Store the new namespace in the list
					_theArray.put( index, start, value);
				}
			}
		}
	}

	public void delete( String name)
	{
		_theArray.delete( name);
	}

	public void delete( int index)
	{
		_theArray.delete( index);
	}

	public Scriptable getPrototype()
	{
		return _theArray.getPrototype();
	}

	public void setPrototype( Scriptable prototype)
	{
		_theArray.setPrototype( prototype);
	}

	public Scriptable getParentScope()
	{
		return _theArray.getParentScope();
	}

	public void setParentScope( Scriptable parent)
	{
		_theArray.setParentScope( parent);
	}

	public Object[] getIds()
	{
		return _theArray.getIds();
	}

	public Object[] getIdsForDebug()
	{
		return _theArray.getIdsForDebug();
	}

	public Object getDefaultValue( Class hint)
	{
		return _theArray.getDefaultValue( hint);
	}

	public boolean hasInstance( Scriptable instance)
	{
		return _theArray.hasInstance( instance);
	}

	public String toString()
	{
		try
		{
			// Call the NativeArray's helper function
			return NativeArray.toStringHelper( Context.getCurrentContext(), _theArray, false, true);
		}
		catch (Exception e)
		{
			// Any exception while joining yields an empty string.
			return "";
		}
	}

	static Class classForName(String className) {
    try {
        return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
        throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
}
	static Class namespaceListClass;
}
