/*
 * Represents one E4X attribute to scripts as a local name, a namespace URI, a value, a wildcard
 * flag and the XML element it belongs to. Names given as a single string are split into local part
 * and URI by XML.computeQName. Script property reads go through get, which exposes nine methods as
 * function objects built lazily in static tables shared by every instance. Deleting any property
 * or index detaches the whole attribute from its parent through remove, which deletes the key
 * built by getFullyQualifiedNanme.
 */
package DradaVik;

import java.lang.reflect.Member;
import java.util.HashMap;

import javax.xml.namespace.QName;

import knex.scripting.javascript.FunctionObject;
import knex.scripting.javascript.Scriptable;
import knex.scripting.javascript.ScriptableObject;
import knex.scripting.javascript.Undefined;

// This class is used to maintain the E4X "XMLAttribute" object

public class XMLAttribute extends ScriptableObject
{

	// Private data

	private static final int FUNC_getName = 0;
	private static final int FUNC_getValue = 1;
	private static final int FUNC_namespaceURI = 2;
	private static final int FUNC_parent = 3;
	private static final int FUNC_setValue = 4;
	private static final int FUNC_setName = 5;
	private static final int FUNC_remove = 6;
	private static final int FUNC_toString = 7;
	private static final int FUNC_toLocaleString = 8;

	/**
	 * Nine exposed functions; each FUNC_ index above must stay below this count.
	 */
	private static final int FUNC_TotalFunctionCount = 9;
	private static Member _exposedFuncs[] = null;
	private static Object _funcObjs[] = null;
	private static HashMap _funcNameLookup = null;

	/**
	 * Set only by the constructors that take it explicitly; the name-parsing constructors leave it
	 * false.
	 */
	boolean _fWildCard;
	String _uri;
	String _attrName;
	/**
	 * Null means no value: getValue then reports Undefined, while toString and getDefaultValue
	 * give an empty string.
	 */
	Object _attrValue;
	/**
	 * Owning element, set through setParent; while it is null, remove() does nothing.
	 */
	XML _parent;


	// Constructors

	protected XMLAttribute( boolean fWildCard, String uri, String attrName)
	{
		_fWildCard = fWildCard;
		_uri = uri;
		_attrName = attrName;
		_attrValue = null;
		_parent = null;
	}

	public XMLAttribute( String attrName)
	{
		QName qName = XML.computeQName( attrName);
		_attrName = qName.getLocalPart();
		_uri = qName.getNamespaceURI();
		_attrValue = null;
		_parent = null;
	}

	public XMLAttribute()
	{
		_uri = "";
		_attrName = null;
		_attrValue = null;
		_parent = null;
	}

	XMLAttribute( boolean fWildCard, String uri, String attrName, Object value)
	{
		_fWildCard = fWildCard;
		_uri = uri;
		_attrName = attrName;
		_attrValue = value;
		_parent = null;
	}

	XMLAttribute( String attrName, Object value)
	{
		QName qName = XML.computeQName( attrName);
		_attrName = qName.getLocalPart();
		_uri = qName.getNamespaceURI();

		_attrValue = value;
		_parent = null;
	}


	// ScriptableObject overrides

	public String getClassName()
	{
		return "XMLAttribute";
	}

	/**
	 * The hint is ignored; a non-null value of any type is always converted with its own toString.
	 */
	public Object getDefaultValue( Class hint)
	{
		// Return the value of the attribute
		return (_attrValue == null) ? new String( "") : _attrValue.toString();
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

	public void delete( String name)
	{
		// Deleting any property removes the whole attribute from its parent
		remove();
	}

	/**
	 * An index delete behaves like a named delete: the whole attribute leaves its parent, whatever
	 * the index.
	 */
	public void delete( int idx)
	{
		remove();
	}

	// XMLAttribute's functions

	boolean isWildCard()
	{
		return _fWildCard;
	}

	public String namespaceURI()
	{
		return _uri;
	}

	public String getName()
	{
		return _attrName;
	}

	public void setName( String newAttrName)
	{
		// Both the local name and the URI are replaced, so renaming also sets the namespace to
		// whatever computeQName derives from the new name.
		QName qName = XML.computeQName( newAttrName);
		_attrName = qName.getLocalPart();
		_uri = qName.getNamespaceURI();
	}

	public Object getValue()
	{
		return (_attrValue == null) ? Undefined.instance() : _attrValue;
	}

	/**
	 * Only strings can be stored through this method, although the constructors accept any Object
	 * as the value.
	 */
	public void setValue( String newAttrValue)
	{
		_attrValue = newAttrValue;
	}

	public Object parent()
	{
		return _parent;
	}

	public String toString()
	{
		return (_attrValue == null) ? "" : _attrValue.toString();
	}

	public String toLocaleString()
	{
		return toString();
	}

	// Protected methods

	void setParent( XML parent)
	{
		_parent = parent;
	}

	String getFullyQualifiedNanme()
	{
		// For example, URI urn:a with name id gives @urn:a:id, while a null or empty URI gives
		// @id; this is the key remove passes to XML.delete.
		StringBuffer name = new StringBuffer( "@");

		if ((_uri != null) && (_uri.length() > 0))
		{
			name.append( _uri);
			name.append( ":");
		}

		name.append( _attrName);

		return name.toString();
	}

	public void remove()
	{
		// Remove this XMLAttribute from its parent
		Object parent = parent();
		if (parent != null)
		{
			// The cast holds because _parent is typed XML; this method leaves _parent set after
			// the delete.
			XML xmlParent = (XML)parent;
			xmlParent.delete( getFullyQualifiedNanme());
		}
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
			funMem = FunctionObject.findMethods( xmlAttributeClass == null ? (xmlAttributeClass = classForName("DradaVik.XMLAttribute")) : xmlAttributeClass, "getName");
			if (funMem != null)
				_exposedFuncs[FUNC_getName] = funMem[0];

			funMem = FunctionObject.findMethods( xmlAttributeClass == null ? (xmlAttributeClass = classForName("DradaVik.XMLAttribute")) : xmlAttributeClass, "getValue");
			if (funMem != null)
				_exposedFuncs[FUNC_getValue] = funMem[0];

			funMem = FunctionObject.findMethods( xmlAttributeClass == null ? (xmlAttributeClass = classForName("DradaVik.XMLAttribute")) : xmlAttributeClass, "namespaceURI");
			if (funMem != null)
				_exposedFuncs[FUNC_namespaceURI] = funMem[0];

			funMem = FunctionObject.findMethods( xmlAttributeClass == null ? (xmlAttributeClass = classForName("DradaVik.XMLAttribute")) : xmlAttributeClass, "parent");
			if (funMem != null)
				_exposedFuncs[FUNC_parent] = funMem[0];

			funMem = FunctionObject.findMethods( xmlAttributeClass == null ? (xmlAttributeClass = classForName("DradaVik.XMLAttribute")) : xmlAttributeClass, "setValue");
			if (funMem != null)
				_exposedFuncs[FUNC_setValue] = funMem[0];

			funMem = FunctionObject.findMethods( xmlAttributeClass == null ? (xmlAttributeClass = classForName("DradaVik.XMLAttribute")) : xmlAttributeClass, "setName");
			if (funMem != null)
				_exposedFuncs[FUNC_setName] = funMem[0];

			funMem = FunctionObject.findMethods( xmlAttributeClass == null ? (xmlAttributeClass = classForName("DradaVik.XMLAttribute")) : xmlAttributeClass, "remove");
			if (funMem != null)
				_exposedFuncs[FUNC_remove] = funMem[0];

			funMem = FunctionObject.findMethods( xmlAttributeClass == null ? (xmlAttributeClass = classForName("DradaVik.XMLAttribute")) : xmlAttributeClass, "toString");
			if (funMem != null)
				_exposedFuncs[FUNC_toString] = funMem[0];

			funMem = FunctionObject.findMethods( xmlAttributeClass == null ? (xmlAttributeClass = classForName("DradaVik.XMLAttribute")) : xmlAttributeClass, "toLocaleString");
			if (funMem != null)
				_exposedFuncs[FUNC_toLocaleString] = funMem[0];
		}

		// Built once with the first non-null scope and shared by every instance; names map to
		// their indices only after this runs.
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
        // A missing class surfaces as an unchecked NoClassDefFoundError carrying the original
        // exception as its cause.
        throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
}
	/**
	 * Cached class object for the method lookups in setupFuncObjs, filled on first use.
	 */
	static Class xmlAttributeClass;
}
