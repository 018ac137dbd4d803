package com.bea.wlw.runtime.core.xmlmap.util;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Class helpers of the XML-map binding: loading classes by the short names a map uses,
 * primitive handling and constructor checks.
 */
public class ClassUtils
{
    /**
     * Class.forName cannot load primitive names, so they are looked up in this map first.
     */
    private static final Map _primitives = new HashMap();
    static
    {
        _primitives.put("boolean", Boolean.TYPE);
        _primitives.put("byte", Byte.TYPE);
        _primitives.put("char", Character.TYPE);
        _primitives.put("short", Short.TYPE);
        _primitives.put("int", Integer.TYPE);
        _primitives.put("long", Long.TYPE);
        _primitives.put("float", Float.TYPE);
        _primitives.put("double", Double.TYPE);
        _primitives.put("void", Void.TYPE);
    }

    /** True for a primitive class; false for null and object classes. */
    public static boolean isPrimitive(Class c)
    {
        return c != null && c.isPrimitive();
    }

    /** True if the type name (arrays allowed) is a primitive or a java.lang class. */
    public static boolean isBuiltinType(String type)
    {
        String base = stripArrays(type);
        if (_primitives.containsKey(base))
            return true;
        // Only direct members of java.lang count. "String" is checked as java.lang.String, but
        // "reflect.Method" is rejected by the next test.
        String name = base.startsWith("java.lang.") ? base : "java.lang." + base;
        if (name.indexOf('.', "java.lang.".length()) >= 0)
            return false;
        try
        {
            // Loading also initializes the class.
            Class.forName(name);
            return true;
        }
        catch (ClassNotFoundException e)
        {
            return false;
        }
    }

    /**
     * Turns an array of wrappers (e.g. Integer[]) into the array of the primitive type
     * (int[]); a null element becomes the type's zero. Other values are returned as given.
     */
    public static Object convertArrays(Object array)
    {
        if (!(array instanceof Object[]))
            return array;
        Object[] src = (Object[])array;
        // The array's runtime component type decides this. Integer[] is converted, while an
        // Object[] holding Integers is returned unchanged.
        Class prim = primitiveOf(src.getClass().getComponentType());
        if (prim == null)
            return array;
        Object res = Array.newInstance(prim, src.length);
        for (int i = 0; i < src.length; i++)
        {
            // A skipped null keeps the new array's zero (0, false, '\0').
            if (src[i] != null)
                Array.set(res, i, src[i]);
        }
        return res;
    }

    private static Class primitiveOf(Class wrapper)
    {
        if (wrapper == Boolean.class) return Boolean.TYPE;
        if (wrapper == Byte.class) return Byte.TYPE;
        if (wrapper == Character.class) return Character.TYPE;
        if (wrapper == Short.class) return Short.TYPE;
        if (wrapper == Integer.class) return Integer.TYPE;
        if (wrapper == Long.class) return Long.TYPE;
        if (wrapper == Float.class) return Float.TYPE;
        if (wrapper == Double.class) return Double.TYPE;
        return null;
    }

    /**
     * Loads a class by full name through the loader (the context loader if null); primitive
     * names give their primitive class.
     */
    public static Class loadClass(String name, ClassLoader cl) throws ClassNotFoundException
    {
        Class c = (Class)_primitives.get(name);
        if (c != null)
            return c;
        if (cl == null)
            cl = Thread.currentThread().getContextClassLoader();
        return Class.forName(name, true, cl);
    }

    /**
     * Loads a class by the name a map uses: "[]" suffixes give arrays, a short name is looked up
     * in longNames (short name to full name), and a short name not found there is tried in
     * java.lang.
     */
    public static Class loadClassShort(String name, ClassLoader cl, Map longNames)
        throws ClassNotFoundException
    {
        String base = stripArrays(name);
        // This counts the '[' characters after the base name: "String[][]" gives 2.
        int dims = name.trim().substring(base.length()).replaceAll("[^\\[]", "").length();
        String full = longNames != null ? (String)longNames.get(base) : null;
        if (full == null)
            full = base;
        Class c;
        try
        {
            c = loadClass(full, cl);
        }
        catch (ClassNotFoundException e)
        {
            // Only a short name gets the retry in java.lang, e.g. "Integer" becomes
            // java.lang.Integer.
            if (full.indexOf('.') >= 0)
                throw e;
            c = loadClass("java.lang." + full, cl);
        }
        for (int i = 0; i < dims; i++)
            c = Array.newInstance(c, 0).getClass();
        return c;
    }

    /** True if the class has a constructor without arguments that is public or package-private. */
    public static boolean hasPublicPackageEmptyConstr(Class c)
    {
        try
        {
            // Only the class's own constructors are looked at.
            Constructor cons = c.getDeclaredConstructor(new Class[0]);
            int mod = cons.getModifiers();
            // Package-private means none of public, private or protected is set.
            return Modifier.isPublic(mod) || !(Modifier.isPrivate(mod) || Modifier.isProtected(mod));
        }
        catch (NoSuchMethodException e)
        {
            return false;
        }
    }

    private static String stripArrays(String name)
    {
        String s = name.trim();
        while (s.endsWith("[]"))
            s = s.substring(0, s.length() - 2).trim();
        return s;
    }
}
