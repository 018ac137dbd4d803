/*
 * Represents an E4X namespace to scripts as a URI string plus an optional owning XML document.
 * Script property reads go through get, which exposes only namespaceURI, toString and
 * toLocaleString as function objects and reports NOT_FOUND for any other name. Those function
 * objects live in static tables that setupFuncObjs fills lazily and every instance shares, so the
 * first non-null scope passed to get becomes the scope of all of them. Conversion to a primitive
 * yields the URI whatever the hint.
 */
package DradaVik;

import java.lang.reflect.Member;
import java.util.HashMap;

import knex.scripting.javascript.FunctionObject;
import knex.scripting.javascript.Scriptable;
import knex.scripting.javascript.ScriptableObject;
import knex.scripting.javascript.Undefined;

// This class is used to maintain the E4X "Namespace" object

public class Namespace extends ScriptableObject
{

	// Private data

	private static final int FUNC_namespaceURI = 0;
	private static final int FUNC_toString = 1;
	private static final int FUNC_toLocaleString = 2;

	/**
	 * Size of the static tables; each FUNC_ constant above is an index below this count.
	 */
	private static final int FUNC_TotalFunctionCount = 3;
	private static Member _exposedFuncs[] = null;
	private static Object _funcObjs[] = null;
	private static HashMap _funcNameLookup = null;

	private String _uri;
	/**
	 * Owning XML document or null; document() reports null as Undefined, and NamespaceList.put
	 * only renames namespaces when this is an XML.
	 */
	private XML _document;

	// Constructors

	public Namespace( String uri)
	{
		_uri = uri;
		_document = null;
	}

	public Namespace()
	{
		_uri = "";
		_document = null;
	}

	Namespace( String uri, XML document)
	{
		_uri = uri;
		_document = document;
	}

	// ScriptableObject methods

	public String getClassName()
	{
		return "Namespace";
	}

	public Object get( String name, Scriptable start)
	{
		setupFuncObjs( start);

		// The name map stays empty until a non-null scope has been seen, so a call with a null
		// start returns NOT_FOUND for every name.
		Object foundFunc = _funcNameLookup.get( name);
		if (foundFunc != null)
			return _funcObjs[((Integer)foundFunc).intValue()];
		else
			return NOT_FOUND;
	}

	// Namespace's functions
	
	public String getURI()
	{
		return _uri;
	}

	public void setURI( String uri)
	{
		_uri = uri;
	}

	public Object namespaceURI()
	{
		return getURI();
	}

	public Object document()
	{
		return (_document == null) ? Undefined.instance() : _document;
	}

	public void setDocument( XML document)
	{
		_document = document;
	}

	public Object getDefaultValue( Class hint)
	{
		return _uri;
	}

	public String toString()
	{
		return getURI();
	}

	public String toLocaleString()
	{
		return getURI();
	}


	// Helper functions

	private void setupFuncObjs( Scriptable scope)
	{
		// The exposed function tables are static and shared by all instances.

		if (_exposedFuncs == null)
		{
			_funcNameLookup = new HashMap();
			_exposedFuncs = new Member[FUNC_TotalFunctionCount];

			Member[] funMem;
			funMem = FunctionObject.findMethods( namespaceClass == null ? (namespaceClass = classForName("DradaVik.Namespace")) : namespaceClass, "namespaceURI");
			if (funMem != null)
				_exposedFuncs[FUNC_namespaceURI] = funMem[0];

			funMem = FunctionObject.findMethods( namespaceClass == null ? (namespaceClass = classForName("DradaVik.Namespace")) : namespaceClass, "toString");
			if (funMem != null)
				_exposedFuncs[FUNC_toString] = funMem[0];

			funMem = FunctionObject.findMethods( namespaceClass == null ? (namespaceClass = classForName("DradaVik.Namespace")) : namespaceClass, "toLocaleString");
			if (funMem != null)
				_exposedFuncs[FUNC_toLocaleString] = funMem[0];
		}

		// Function objects need a scope, so this part waits for the first non-null one and then
		// fills the name map too, keeping names and objects at matching indices.
		if (scope != null && _funcObjs == null)
		{
			_funcObjs = new Object[FUNC_TotalFunctionCount];
			for (int i = 0; i < _exposedFuncs.length; i++)
				_funcObjs[i] = new FunctionObject( _exposedFuncs[i].getName(), _exposedFuncs[i], scope, true);

			for (int i = 0; i < _exposedFuncs.length; i++)
				_funcNameLookup.put( _exposedFuncs[i].getName(), new Integer( i));
		}
	}

	static Class classForName(String className) {
    try {
        return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
        // A missing class is rethrown as an unchecked NoClassDefFoundError with the original
        // exception as its cause.
        throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
}
	static Class namespaceClass;
}
