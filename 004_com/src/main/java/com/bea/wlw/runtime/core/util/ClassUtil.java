/*
 * Reflection helpers that describe Java types and bean properties in two parallel forms: one over
 * java.lang.Class, java.beans introspection and java.lang.reflect fields, and one over the
 * com.bea.compiler.info type model. The filter methods decide which properties and fields count:
 * not the "class" property, a known type, not static, not transient, and public or package access.
 * The field lookups apply those filters before returning anything. The getValue methods read a
 * property through its public getter, or a field through reflection.
 */
package com.bea.wlw.runtime.core.util;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Iterator;

public class ClassUtil
{
	/**
	 * Cached java.lang.Object class, loaded lazily by name through loadClass.
	 */
	static Class objectClass;


	/**
	 * Builds a source-style name: null gives null, and arrays recurse on the component type adding
	 * "[]" per dimension, so String[][] becomes "java.lang.String[][]". Nested class names have
	 * '$' turned into '.', so a.Outer$Inner becomes "a.Outer.Inner". A primitive not listed below,
	 * such as void, falls through to getName.
	 */
	public static String getTypeName(Class type)
	{
		if (type == null)
		{
			return null;
		}

		if (type.isArray())
		{
			return getTypeName(type.getComponentType()) + "[]";
		}

		if (type.isPrimitive())
		{
			if (int.class == type)
				return "int";
			if (boolean.class == type)
				return "boolean";
			if (float.class == type)
				return "float";
			if (double.class == type)
				return "double";
			if (short.class == type)
				return "short";
			if (byte.class == type)
				return "byte";
			if (long.class == type)
				return "long";
			if (char.class == type)
				return "char";
		}

		return type.getName().replace('$','.');
	}

	/**
	 * Returns the getter only when it exists and is declared public; an absent getter and a
	 * non-public one both give null.
	 */
	public static Method getReadMethod(PropertyDescriptor pd)
	{
		Method m = pd.getReadMethod();
		if (m != null)
		{
			if (Modifier.isPublic(m.getModifiers()))
			{
				return m;
			}
		}
		return null;
	}

	/**
	 * Same rule as getReadMethod, applied to the setter.
	 */
	public static Method getWriteMethod(PropertyDescriptor pd)
	{
		Method m = pd.getWriteMethod();
		if (m != null)
		{
			if (Modifier.isPublic(m.getModifiers()))
			{
				return m;
			}
		}
		return null;
	}

	/**
	 * Introspection failures are swallowed and give an empty array rather than null, so callers
	 * can loop over the result without a check.
	 */
	public static PropertyDescriptor[] getPropertyDescriptors(Class type)
	{
		try
		{
			BeanInfo bi = Introspector.getBeanInfo(type);
			return bi.getPropertyDescriptors();
		}
		catch (IntrospectionException ie)
		{
			return new PropertyDescriptor[0];
		}
	}

	/**
	 * Linear search by exact, case-sensitive name; a null name, no match or an introspection
	 * failure all give null.
	 */
	public static PropertyDescriptor getPropertyDescriptor(Class type, String name)
	{
		if (name == null)
		{
			return null;
		}
		try
		{
			BeanInfo bi = Introspector.getBeanInfo(type);
			PropertyDescriptor[] pd = bi.getPropertyDescriptors();
			for (int i=0; i < pd.length; i++)
			{
				if (name.equals(pd[i].getName()))
				{
					return pd[i];
				}
			}
		}
		catch (IntrospectionException ie)
		{
		}
		return null;
	}


	/**
	 * Looks up a declared field and, on NoSuchFieldException, retries on the superclass, stopping
	 * before java.lang.Object. A field that is found but rejected by filterField gives null, with
	 * no further search up the chain.
	 */
	public static Field getPackagePublicField(Class type, String name)
	{
		try
		{
			Field f = type.getDeclaredField(name);
			if (null == f)
			{
				return null;
			}
			if (!filterField(f))
			{
				return null;
			}
			return f;
		}
		catch (NoSuchFieldException nsfe)
		{
			Class base = type.getSuperclass();
			// The Object class is resolved once and cached in objectClass; the walk also stops
			// when getSuperclass returns null, as it does for interfaces.
			if ((objectClass==null?(objectClass = ClassUtil.loadClass("java.lang.Object")):objectClass) != base && base != null)
			{
				return getPackagePublicField(base, name);
			}
		}
		catch (SecurityException se)
		{
			// Guess we aren't allowed to look this one up...
		}
		return null;
	}


	public static com.bea.compiler.info.beaninfo.IPropertyDescriptor[] getPropertyDescriptors(com.bea.compiler.info.IReferenceType type)
	{
		com.bea.compiler.info.beaninfo.IBeanInfo bi = com.bea.compiler.info.beaninfo.Introspector.getBeanInfo(type);
		return bi.getPropertyDescriptors();
	}

	public static com.bea.compiler.info.beaninfo.IPropertyDescriptor getPropertyDescriptor(com.bea.compiler.info.IReferenceType type, String name)
	{
		if (name == null)
		{
			return null;
		}
		com.bea.compiler.info.beaninfo.IBeanInfo bi = com.bea.compiler.info.beaninfo.Introspector.getBeanInfo(type);
		com.bea.compiler.info.beaninfo.IPropertyDescriptor[] pd = bi.getPropertyDescriptors();
		for (int i=0; i < pd.length; i++)
		{
			if (name.equals(pd[i].getName()))
			{
				return pd[i];
			}
		}
		return null;
	}

	/**
	 * Takes the field straight from type.getField with no superclass walk of its own, then applies
	 * the same filterField rule; a null lookup gives null.
	 */
	public static com.bea.compiler.info.IField getPackagePublicField(com.bea.compiler.info.IReferenceType type, String name)
	{
		com.bea.compiler.info.IField f = type.getField(name);
		if (null == f)
		{
			return null;
		}

		if (!filterField(f))
		{
			return null;
		}
		return f;
	}

	/**
	 * Same keep rule as the java.beans overload below, applied to the compiler model's
	 * descriptors.
	 */
	public static boolean filterProperty(com.bea.compiler.info.beaninfo.IPropertyDescriptor pd)
	{
		return ! ("class".equals(pd.getName()) || pd.getPropertyType() == null);
	}

	/**
	 * True when the property should be kept: it is not the "class" property that every bean gets
	 * from getClass, and it reports a type. An indexed-only java.beans property reports a null
	 * type and is dropped.
	 */
	public static boolean filterProperty(PropertyDescriptor pd)
	{
		return ! ("class".equals(pd.getName()) || pd.getPropertyType() == null);
	}


	/**
	 * Accepts only fields that are neither static nor transient and have public or package access.
	 * For example, a plain "int count" is kept, while a private or static field is rejected.
	 */
	public static boolean filterField(Field field)
	{
		int mod = field.getModifiers();
		if (Modifier.isStatic(mod) || Modifier.isTransient(mod) ||
			(Modifier.isProtected(mod) || Modifier.isPrivate(mod)))
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * Mirrors the reflection overload, using the model's access flags instead of modifier bits.
	 */
	public static boolean filterField(com.bea.compiler.info.IField field)
	{
		com.bea.compiler.info.IAccess access = field.getAccess();
		if (access.isProtected()
			|| access.isPrivate()
			|| field.isStatic()
			|| field.isTransient())
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * True only for a top-level or static nested type that has a no-argument constructor with
	 * public or package access. A non-static inner type is rejected first, because its
	 * constructors need an enclosing instance.
	 */
	public static boolean hasPackagePublicConstructor(com.bea.compiler.info.IReferenceType type)
	{
		//	Any non-static inner class is excluded.

		if ( type.getOuterType() != null && !type.isStatic() )
		{
			return false;
		}

		Iterator it = type.getConstructors();
		while (it.hasNext())
		{
			com.bea.compiler.info.IConstructor cons = (com.bea.compiler.info.IConstructor)it.next();
			if ( cons.getArgumentCount() == 0
				&& (cons.getAccess().isPackage() || cons.getAccess().isPublic()) )
			{
				return true;
			}
		}
		return false;

	}

	/**
	 * Calls the public getter with no arguments; a null descriptor gives null. Exceptions thrown
	 * by the getter arrive wrapped in InvocationTargetException.
	 */
	public static Object getValue(PropertyDescriptor pd, Object obj)
		throws IllegalAccessException, IllegalArgumentException,
		InvocationTargetException
	{
		Object result = null;
		if (pd != null)
		{
			Method m = ClassUtil.getReadMethod(pd);
			Object[] invokeArg = new Object[]{};
			result = m.invoke(obj, invokeArg);
		}
		return(result);
	}

	/**
	 * Forces accessibility only when the field was not already accessible. The finally block
	 * restores it, so the field is left as found even if get throws.
	 */
	public static Object getValue(Field f, Object obj)
		throws SecurityException, IllegalAccessException
	{
		Object result = null;
		if (f != null)
		{
			boolean b = f.isAccessible();
			f.getType();

			if (!b)
			{
				  // apply the override only if we HAVE to so
				  // if the field was already accessible we
				  // don't override it to true - just in case
				f.setAccessible(true);
			}

			try
			{
				result = f.get(obj);
			}
			finally
			{
				if (!b)
				{
					// toggle it back only if we changed it to true
					// if it was originally false set it back to false
					try
					{
						f.setAccessible(b);
					}
					catch (SecurityException se)
					{
						// we tried to set it back, it may be out of our
						// bounds to do so - so if so forget about doing
						// it
					}
				}
			}
		}
		return(result);
	}

	/**
	 * A ClassNotFoundException is turned into a NoClassDefFoundError that carries it as cause. The
	 * outer catch rethrows that error, or any other throwable, unchanged, so callers need no
	 * throws clause.
	 */
	static Class loadClass(java.lang.String className)
	{
	
		try
		{
			try
			{
				return Class.forName(className);
			}
			catch (ClassNotFoundException e)
			{
			
				throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
			}
		
		}
		catch (Throwable t)
		{
		
			// unchecked never returns; the throw is there only so the compiler sees the method
			// end.
			throw ClassUtil.<RuntimeException>unchecked(t);
		}	
	}

	/**
	 * The cast is to a type variable that erasure removes, so the original throwable propagates as
	 * is while the compiler treats it as unchecked. The RuntimeException return type lets callers
	 * write throw in front of the call.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException unchecked(Throwable thrown) throws T
	{

		throw (T) thrown;
	}
}
