/*
 * Maps a type name, either schema-style such as binary and ur-type or Java-style such as String
 * and Integer, to Java source text for a default return value: two quote characters for String,
 * false for boolean, 0 for numbers. Types not in the table give null rather than their own name.
 */
package com.bea.wlw.runtime.jws.wsdl;

import java.util.Hashtable;

public final class JavaDefaultReturnValue {
    private static Hashtable _registry;
    static {
        _registry = new Hashtable();
        _registry = new Hashtable();
        _registry.put("String", "\"\"");
        _registry.put("boolean", "false");
        _registry.put("float", "0");
        _registry.put("double", "0");
        _registry.put("binary", "null");
        _registry.put("long", "0");
        _registry.put("int", "0");
        _registry.put("short", "0");
        _registry.put("byte", "0");
        // void maps to empty text, which is distinct from the null returned for unknown types.
        _registry.put("void", "");
        _registry.put("ur-type", "null");
        _registry.put("Integer", "0");
        _registry.put("Float", "0");
    }
    
    public static String getDefaultReturnValue(String type)
    {
        return (String)_registry.get(type);
    }
}
