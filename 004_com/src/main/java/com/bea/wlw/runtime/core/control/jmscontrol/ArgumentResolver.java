package com.bea.wlw.runtime.core.control.jmscontrol;

/**
 * Converts a value taken from an incoming message (a header, a property, or an annotation's
 * text) to the type of the callback argument it is mapped to.
 */
public class ArgumentResolver
{
    /**
     * Returns value as an instance of type: values of the type pass as they are, text is parsed,
     * numbers are narrowed or widened, anything else becomes its text for a String argument.
     * A missing value gives null, or zero/false for a primitive.
     * @throws IllegalArgumentException if the value cannot be converted
     */
    public static Object resolveArg(Class type, Object value)
    {
        // Class.isInstance is always false for a primitive class, so the wrapper is used for the
        // checks.
        Class t = type.isPrimitive() ? wrapper(type) : type;
        if (value == null)
            return type.isPrimitive() ? fromString(t, type == Boolean.TYPE ? "false" : (type == Character.TYPE ? "\0" : "0")) : null;
        if (t.isInstance(value))
            return value;
        if (t == String.class)
            return value.toString();
        // Conversion uses the Number methods, which truncate or wrap: Double 2.9 to int gives 2,
        // Long 300 to byte gives 44.
        if (value instanceof Number && Number.class.isAssignableFrom(t))
        {
            Number n = (Number)value;
            if (t == Integer.class) return Integer.valueOf(n.intValue());
            if (t == Long.class) return Long.valueOf(n.longValue());
            if (t == Short.class) return Short.valueOf(n.shortValue());
            if (t == Byte.class) return Byte.valueOf(n.byteValue());
            if (t == Float.class) return Float.valueOf(n.floatValue());
            if (t == Double.class) return Double.valueOf(n.doubleValue());
        }
        // Text is trimmed first. Bad number text throws NumberFormatException, itself an
        // IllegalArgumentException. Boolean gives false for anything but "true" in any case.
        Object res = fromString(t, value.toString().trim());
        // Null here means a type fromString does not handle, such as BigDecimal.
        if (res == null)
            throw new IllegalArgumentException("Cannot convert " + value + " to " + type.getName());
        return res;
    }

    private static Object fromString(Class t, String s)
    {
        if (t == Integer.class) return Integer.valueOf(s);
        if (t == Long.class) return Long.valueOf(s);
        if (t == Short.class) return Short.valueOf(s);
        if (t == Byte.class) return Byte.valueOf(s);
        if (t == Float.class) return Float.valueOf(s);
        if (t == Double.class) return Double.valueOf(s);
        if (t == Boolean.class) return Boolean.valueOf(s);
        // Only the first character is kept; empty text gives '\0'.
        if (t == Character.class) return Character.valueOf(s.length() == 0 ? '\0' : s.charAt(0));
        return null;
    }

    private static Class wrapper(Class p)
    {
        if (p == Integer.TYPE) return Integer.class;
        if (p == Long.TYPE) return Long.class;
        if (p == Short.TYPE) return Short.class;
        if (p == Byte.TYPE) return Byte.class;
        if (p == Float.TYPE) return Float.class;
        if (p == Double.TYPE) return Double.class;
        if (p == Boolean.TYPE) return Boolean.class;
        if (p == Character.TYPE) return Character.class;
        return p;
    }
}
