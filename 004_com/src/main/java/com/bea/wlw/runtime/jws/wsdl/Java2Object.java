package com.bea.wlw.runtime.jws.wsdl;

import java.util.Hashtable;

/**
 * <p>Simple class to handle translations from java parameter type names and their
 * object wrapper equivalents</p>
 */
public final class Java2Object {

    /**
     * Maps primitive and String type names to wrapper class simple names; keys are matched
     * exactly, so "java.lang.Integer" is not a key.
     */
    private static Hashtable _registry;
    static {
        _registry = new Hashtable();
        _registry.put("int", "Integer");
        _registry.put("short", "Short");
        _registry.put("long", "Long");
        _registry.put("byte", "Byte");
        _registry.put("char", "Character");
        _registry.put("double", "Double");
        _registry.put("float", "Float");
        _registry.put("boolean", "Boolean");
        _registry.put("String", "String");
        _registry.put("java.lang.String", "String");
    }

    /**
     * @param javaType
     * @return object type name for the given java type, or the type itself if unknown
     */
    public static String getJavaObjectFromType(String javaType)
    {
        String returnValue = (String) _registry.get(javaType);
        
        if (returnValue == null) {
            returnValue = javaType;
        }
        return returnValue;
    }
}
