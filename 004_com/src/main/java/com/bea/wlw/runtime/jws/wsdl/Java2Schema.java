package com.bea.wlw.runtime.jws.wsdl;

import java.util.Hashtable;

/**
 * <p>Simple class to handle translations from java parameter type names and their
 * WSDL schema equivalents</p>
 */
public final class Java2Schema {
    /**
     * Keys include both simple and fully qualified names for String; any other qualified name such
     * as "java.lang.Integer" falls through unchanged.
     */
    private static Hashtable _registry;
    static {
        _registry = new Hashtable();
        _registry = new Hashtable();
        _registry.put("java.lang.String", "xsd:string");
        _registry.put("java.lang.Float", "xsd:float");
        _registry.put("String", "xsd:string");
        _registry.put("Integer", "xsd:integer");
        _registry.put("boolean", "xsd:boolean");
        _registry.put("float", "xsd:float");
        _registry.put("double", "xsd:double");
        _registry.put("byte[]", "xsd:binary");
        _registry.put("long", "xsd:long");
        _registry.put("int", "xsd:int");
        _registry.put("short", "xsd:short");
        _registry.put("byte", "xsd:byte");
        _registry.put("void", "xsd:void");
        _registry.put("Object", "xsd:ur-type");
    }
    
    /**
     * For the given java type, return it's equivalent WSDL schema type
     * @param javaType
     * @return WSDL schema type for the given java type
     */
    public static String getSchemaType(String javaType)
    {
        String retValue = (String)_registry.get(javaType);
        
        if (retValue == null) {
            retValue = javaType;
        }
        return retValue;
    }
}
