package DradaVik;

import java.lang.reflect.Member;

import knex.scripting.javascript.Context;
import knex.scripting.javascript.FunctionObject;
import knex.scripting.javascript.NativeArray;
import knex.scripting.javascript.Scriptable;

// This class is used to maintain the E4X "XMLAttributeList" object

public class XMLAttributeList extends NativeArray
{

	// Private data

	private NativeArray _theArray;


	// Constructors

	XMLAttributeList( Scriptable theArray)
	{
		// Must wrap a NativeArray; otherwise _theArray stays null when assertions are off.
		if (theArray instanceof NativeArray)
			_theArray = (NativeArray) theArray;
		else
			assert( false): "INTERNAL ERROR : XMLAttributeList only works for NativeArrays";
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
			Member exposedFunc = FunctionObject.findMethods( xmlAttributeListClass == null ? (xmlAttributeListClass = classForName("DradaVik.XMLAttributeList")) : xmlAttributeListClass, "toString")[0];
			return new FunctionObject( exposedFunc.getName(), exposedFunc, start, true);
		}
		// toString and remove are built fresh on each read; every other name goes to the wrapped
		// array.
		if (name.compareTo( "remove") == 0)
		{
			Member exposedFunc = FunctionObject.findMethods( xmlAttributeListClass == null ? (xmlAttributeListClass = classForName("DradaVik.XMLAttributeList")) : xmlAttributeListClass, "remove")[0];
			return new FunctionObject( exposedFunc.getName(), exposedFunc, start, true);
		}

		return _theArray.get( name, start);
	}

	public Object get( int index, Scriptable start)
	{
		return _theArray.get( index, start);
	}

	public boolean has( String name, Scriptable start)
	{
		// A fully wild-carded name is always present; otherwise ask the array
		return (name.compareTo( "*") == 0) ? true : _theArray.has( name, start);
	}

	public boolean has( int index, Scriptable start)
	{
		// Reports index == length as present too, one past the last element.
		return (index <= length());
	}

	public void put( int index, Scriptable start, Object value)
	{
		// Only replaces an existing attribute with an attribute; other puts are dropped.
		if (value instanceof XMLAttribute)
		{
			Object obj = get( index, start);
			if (obj instanceof XMLAttribute)
			{
				_theArray.put( index, start, value);
			}
		}
	}

	public void delete( String name)
	{
		if (name.compareTo( "*") == 0)
		{
			// Remove all items from the array
			remove();
		}
		else
		{
			// Remove the named attribute from the list and from its parent
			Object obj = get( name, null);
			// The attribute is fetched before the array entry is deleted so it can still be
			// detached from its parent; a name that is not an attribute is not detached.
			_theArray.delete( name);
			if (obj instanceof XMLAttribute)
				((XMLAttribute)obj).remove();
		}
	}

	public void delete( int index)
	{
		Object obj = get( index, null);
		_theArray.delete( index);
		if (obj instanceof XMLAttribute)
			((XMLAttribute)obj).remove();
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
		// Enumeration yields the attribute objects themselves, not their indexes.
		Object[] enumObjs = new Object[(int)_theArray.jsGet_length()];
		for (int i = 0; i < enumObjs.length; i++)
			enumObjs[i] = _theArray.get( i, null);
		return enumObjs;
	}

	public Object[] getIdsForDebug()
	{
		return _theArray.getIdsForDebug();
	}

	public Object getDefaultValue( Class hint)
	{
		return this.toString();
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
			return "";
		}
	}

	// XMLAttributeList functions

	public void remove()
	{
		// Walks backward so each delete leaves the indexes still to visit unchanged.
		for (int i = length() - 1; i >= 0; i--)
		{
			// Remove the attribute
			Object obj = get( i, null);
			_theArray.delete( i);
			if (obj instanceof XMLAttribute)
				((XMLAttribute)obj).remove();
		}
	}

	protected int length()
	{
		return (int)_theArray.jsGet_length();
	}

	static Class classForName(String className) {
    try {
        return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
        throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
}
	static Class xmlAttributeListClass;
}
