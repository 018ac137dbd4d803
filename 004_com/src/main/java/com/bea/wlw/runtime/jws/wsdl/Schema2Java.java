package com.bea.wlw.runtime.jws.wsdl;

import java.util.Hashtable;

/**
 * <p>Simple class to handle translations from schema types given in a wsdl document into some
 * java DataType</p>
 */
public final class Schema2Java {

    /**
     * Every type is listed both bare and with the xsd: prefix, so either spelling maps the same,
     * e.g. "int" and "xsd:int" both give "int".
     */
    private static Hashtable _registry;
    static {
        _registry = new Hashtable();
        _registry = new Hashtable();
        _registry.put("string", "String");
        _registry.put("integer", "Integer");
        _registry.put("boolean", "boolean");
        _registry.put("float", "float");
        _registry.put("double", "double");
        _registry.put("binary", "byte[]");
        _registry.put("long", "long");
        _registry.put("int", "int");
        _registry.put("short", "short");
        _registry.put("byte", "byte");
        _registry.put("void", "void");
        _registry.put("ur-type", "Object");
        _registry.put("xsd:string", "String");
        _registry.put("xsd:integer", "Integer");
        _registry.put("xsd:boolean", "boolean");
        _registry.put("xsd:float", "float");
        _registry.put("xsd:double", "double");
        _registry.put("xsd:binary", "byte[]");
        _registry.put("xsd:long", "long");
        _registry.put("xsd:int", "int");
        _registry.put("xsd:short", "short");
        _registry.put("xsd:byte", "byte");
        _registry.put("xsd:void", "void");
        _registry.put("xsd:ur-type", "Object");
    }
    
	/**
	 * Provides an appropriate java type (data type) for a given schema type;
	 * unknown types are returned unchanged.
	 * @param wsdlType
	 * @return a java type (primitive or accessable class)
	 */
	public static String getJavaType(String wsdlType)
	{
	    // Prefixes other than xsd:, such as "xs:int", are not keys and come back unchanged.
	    String retValue = (String) _registry.get(wsdlType);
	    
	    if (retValue == null) {
	        retValue = wsdlType;
	    }
	    return retValue;
	}
}
