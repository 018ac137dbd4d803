/*
 * Turns request text into a value of the requested type, checking String, then boolean, then char,
 * then the number types in order. Empty text gives the default value for a primitive type and null
 * for a wrapper.
 */
package com.bea.wlw.netui.util.type;

/**
 * Converts request text to a value of a given type; null (or empty text) for a primitive type gives
 * that type's default value.
 */
public class TypeUtils
{
    public static Object convertToObject(String value, Class type)
    {
        boolean empty = value == null || value.length() == 0;
        // String is returned as it came: untrimmed, and null included.
        if(type == String.class)
            return value;
        // After trimming, only "true" in any case gives true; "yes" gives false.
        if(type == boolean.class || type == Boolean.class)
            return empty ? (type.isPrimitive() ? Boolean.FALSE : null) : Boolean.valueOf(value.trim());
        // The first character is taken without trimming, so " x" gives a space.
        if(type == char.class || type == Character.class)
            return empty ? (type.isPrimitive() ? Character.valueOf('\0') : null) : Character.valueOf(value.charAt(0));
        if(empty)
        {
            if(!type.isPrimitive())
                return null;
            // Empty input for a numeric primitive is parsed as "0", which gives 0, 0L, 0.0f and so
            // on.
            value = "0";
        }
        value = value.trim();
        // Parsing can throw NumberFormatException: " 12 " gives 12, but "300" is out of range for
        // byte and throws.
        if(type == int.class || type == Integer.class) return Integer.valueOf(value);
        if(type == long.class || type == Long.class) return Long.valueOf(value);
        if(type == short.class || type == Short.class) return Short.valueOf(value);
        if(type == byte.class || type == Byte.class) return Byte.valueOf(value);
        if(type == float.class || type == Float.class) return Float.valueOf(value);
        if(type == double.class || type == Double.class) return Double.valueOf(value);
        if(type == java.math.BigDecimal.class) return new java.math.BigDecimal(value);
        if(type == java.math.BigInteger.class) return new java.math.BigInteger(value);
        // A type not listed above gets the trimmed text back.
        return value;
    }
}
