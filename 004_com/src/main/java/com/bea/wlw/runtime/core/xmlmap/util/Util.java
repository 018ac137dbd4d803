/*
 * Parses the mapping's declaration strings into typed key objects and maps Java classes to schema
 * type names. getDecls splits comma-separated declarations, and splitWords splits each one into
 * space-separated words. The decode methods check each declaration's word count and keyword and
 * build the matching XMKey subclass, whose getType returns one of the constants. A decoder returns
 * null, instead of throwing, when any declaration fails to match.
 */
package com.bea.wlw.runtime.core.xmlmap.util;

import com.bea.wlw.runtime.core.binding.XMLTransform;
import com.bea.wlw.runtime.core.util.ClassUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Util
{

	/**
	 * Splits on every comma and trims each piece. " int a , b " gives ["int a", "b"], "a,,b" gives
	 * ["a", "", "b"], a trailing comma adds nothing, and a blank string gives an empty array.
	 */
	public static String[] getDecls(String s)
	{
		List l = new ArrayList();
		for (;;)
		{
			s = s.trim();
			if (s.length() > 0)
			{
				String first = beforeComma(s);
				String rest = afterComma(s);
				l.add(first.trim());
				s = rest;
			}
			if (s == null || s.length() == 0)
				break;
		}
		return (String[]) l.toArray(new String[0]);
	}

	private static String beforeComma(String s)
	{
		if (s.indexOf(",") != -1)
			return s.substring(0, s.indexOf(","));
		else
			return s;
	}

	private static String afterComma(String s)
	{
		if (s.indexOf(",") != -1)
		{
			return s.substring(s.indexOf(",") + 1, s.length());
		}
		return null;
	}

	public static String[] splitWords(String s)
	{
		List l = new ArrayList();
		s = s.trim();
		// Only spaces separate words. A run of spaces collapses because the remainder is trimmed
		// each time, but a tab inside a word stays part of it.
		while (!s.equals(""))
		{
			if (s.indexOf(" ") != -1)
			{
				l.add(s.substring(0, s.indexOf(" ")));
				s = s.substring(s.indexOf(" ") + 1, s.length());
				s = s.trim();
			}
			else
			{
				l.add(s);
				s = "";
			}
		}
		// When the list is empty, toArray reuses this one-slot array, so blank input yields [null]
		// with length 1, which callers see as one word whose value is null.
		return (String[]) l.toArray(new String[1]);
	}

	/**
	 * True when there is at least one dot, so "a.b.c" also passes.
	 */
	public static boolean hasOneDot(String s)
	{
		return (s.indexOf(".") != -1);
	}

	/**
	 * Splits at the first dot: "a.b.c" gives "a" here and "b.c" from afterDot. Both return null
	 * for null input or a string with no dot.
	 */
	public static String beforeDot(String s)
	{
		if ((s != null) && hasOneDot(s))
			return s.substring(0, s.indexOf("."));
		return null;
	}

	public static String afterDot(String s)
	{
		if ((s != null) && hasOneDot(s))
			return s.substring(s.indexOf(".") + 1, s.length());
		return null;
	}

	public static abstract class XMKey implements Serializable
	{
		/**
		 * Type codes returned by getType, one per key subclass. No subclass here returns UNKNOWN.
		 */
		public static final int	UNKNOWN		= 0;
		public static final int	VALUE		= 1;
		public static final int	ATTRIBUTE	= 2;
		public static final int	DEFINE		= 3;
		public static final int	MULTIPLE	= 4;
		public static final int	USE			= 5;

		public abstract int	getType();
	}

	public static class XMValue extends XMKey

	{
		public int getType()
		{
			return VALUE;
		}

		public ValueEntry[] _entries;
	}

	public static class ValueEntry implements Serializable
	{
		public String _type;
		public String _param;

		ValueEntry(String type, String param)
		{
			_type  = type;
			_param = param;
		}
	}

	/**
	 * Each declaration must be one word (the parameter) or two (type, then parameter). "int x, y"
	 * gives (int, x) and (null, y). "a b c" or an empty declaration makes the result null, while
	 * an empty whole string gives an XMValue with no entries.
	 */
	public static XMValue decodeValues(String s)
	{
		boolean ok = true;
		String strs[] = Util.getDecls(s);
		ValueEntry res[] = new ValueEntry[strs.length];
		for (int i = 0; i < strs.length; i++)
		{
			String str[] = Util.splitWords(strs[i]);
			if (str.length == 1 || str.length == 2)
			{
				if (str.length == 1)
					res[i] = new ValueEntry(null, str[0]);
				else
					res[i] = new ValueEntry(str[0], str[1]);
				// This test catches the [null] that splitWords returns for an empty declaration,
				// as in "x,,y".
				if (res[i]._param == null || res[i]._param.trim().equals(""))
					ok = false;
			}
			else
				ok = false;
		}
		if (ok)
		{
			XMValue rez = new XMValue();
			rez._entries = res;
			return rez;
		}
		return null;
	}

	public static class XMAttribute extends XMValue
	{
		public int getType()
		{
			return ATTRIBUTE;
		}

		public String _attName;
	}

	/**
	 * Follows the same rules as decodeValues, and also requires a non-blank attribute name. A null
	 * or blank attName returns null before the declarations are read.
	 */
	public static XMAttribute decodeAttribute(String attName, String s)
	{
		boolean ok = true;
		if (attName == null || attName.trim().equals(""))
			return null;
		String strs[] = Util.getDecls(s);
		ValueEntry res[] = new ValueEntry[strs.length];
		for (int i = 0; i < strs.length; i++)
		{
			String str[] = Util.splitWords(strs[i]);
			if (str.length == 1 || str.length == 2)
			{
				if (str.length == 1)
					res[i] = new ValueEntry(null, str[0]);
				else
					res[i] = new ValueEntry(str[0], str[1]);
				if (res[i]._param == null || res[i]._param.trim().equals(""))
					ok = false;
			}
			else
				ok = false;
		}
		if (ok)
		{
			XMAttribute rez = new XMAttribute();
			rez._attName = attName;
			rez._entries = res;
			return rez;
		}
		return null;
	}

	public static class XMDefine extends XMKey
	{
		public int getType()
		{
			return DEFINE;
		}

		public DefineEntry[] _entries;
	}

	public static class DefineEntry implements Serializable
	{
		public String _type;
		public String _newname;
		public String _param;

		DefineEntry(String type, String newname, String param)
		{
			_type  = type;
			_newname = newname;
			_param = param;
		}
	}

	/**
	 * Accepts "name is param" or "type name is param". "x is y" gives (null, x, y) and "int x is
	 * y" gives (int, x, y). Any other shape makes the whole result null, though the loop still
	 * checks the rest.
	 */
	public static XMDefine decodeDefine(String s)
	{
		boolean ok = true;
		String strs[] = Util.getDecls(s);
		DefineEntry res[] = new DefineEntry[strs.length];
		for (int i = 0; i < strs.length; i++)
		{
			String str[] = Util.splitWords(strs[i]);
			if (str.length == 3 && "is".equals( str[1]) )
				res[i] = new DefineEntry(null, str[0], str[2]);
			else if (str.length == 4 && "is".equals( str[2]) )
				res[i] = new DefineEntry(str[0], str[1], str[3]);
			else
			{
				ok = false;
			}
		}
		if (ok)
		{
			XMDefine rez = new XMDefine();
			rez._entries = res;
			return rez;
		}
		return null;
	}

	public static class XMMultiple extends XMKey
	{
		public int getType()
		{
			return MULTIPLE;
		}

		public MultipleEntry[] _entries;
	}

	public static class MultipleEntry extends DefineEntry
	{
		MultipleEntry(String type, String newname, String param)
		{
			super(type, newname, param);
		}
	}

	/**
	 * Works like decodeDefine but with the keyword "in", so "int item in list" gives (int, item,
	 * list). The loop stops at the first declaration that does not match.
	 */
	public static XMMultiple decodeMultiple(String s)
	{
		boolean ok = true;
		String strs[] = Util.getDecls(s);
		MultipleEntry res[] = new MultipleEntry[strs.length];
		for (int i = 0; i < strs.length; i++)
		{
			String str[] = Util.splitWords(strs[i]);
			if (str.length == 3 && "in".equals( str[1]) )
				res[i] = new MultipleEntry(null, str[0], str[2]);
			else if (str.length == 4 && "in".equals( str[2]) )
				res[i] = new MultipleEntry(str[0], str[1], str[3]);
			else
			{
				ok = false;
				break;
			}
		}
		if (ok)
		{
			XMMultiple rez = new XMMultiple();
			rez._entries = res;
			return rez;
		}
		return null;
	}

	public static class XMUse extends XMKey
	{
		public int getType()
		{
			return USE;
		}

		public String	_className;
		public String	_method;
		public Param[]	_params;

		// cached transform instance
		public XMLTransform	_cachedEntry = null;
	}

	public static class Param implements Serializable
	{
		public String _type;

		public String _param;

		Param(String type, String param)
		{
			_type = type;
			_param = param;
		}

	}

	/**
	 * Parses "name(params)". When simple is false the name must be qualified, so "pkg.Cls.meth(int
	 * a, b)" gives class "pkg.Cls", method "meth" and parameters (int, a), (null, b). When simple
	 * is true, a dot after the first character rejects the name and the class is "". Text after
	 * the first ')' is ignored.
	 */
	public static XMUse decodeUse(String u, boolean simple)
	{
		if (u == null)
			return null;
		int firstp = u.indexOf('(');
		int lastp = u.indexOf(')');
		// Rejects a missing '(', a '(' at position 0 (no name), a missing ')', or a ')' before the
		// '('.
		if (firstp < 1 || lastp < 0 || lastp < firstp)
			return null;
		String sName = u.substring(0, firstp).trim();
		String sParams = u.substring(firstp + 1, lastp);
		String strs[] = Util.getDecls(sParams);
		// An empty list such as "m()" gives a zero-length array, and any parameter of three or
		// more words makes the whole result null.
		Param params[] = new Param[strs.length];
		for (int i = 0; i < strs.length; i++)
		{
			String str[] = Util.splitWords(strs[i]);
			if (str.length == 1)
				params[i] = new Param(null, str[0]);
			else if (str.length == 2)
				params[i] = new Param(str[0], str[1]);
			else
				return null;
		}
		String cName = null;
		String mName = null;
		lastp = sName.lastIndexOf('.');
		if (simple && lastp > 0) // a simple name must not contain a class part
			return null;
		if (simple)
		{
			mName = sName;
			cName = "";
		}
		else if (lastp > 0 && lastp < sName.length())
		{
			cName = sName.substring(0, lastp);
			mName = sName.substring(lastp + 1, sName.length());
		}
		if (mName == null || mName.trim().length() <= 0)
			return null;
		// In the qualified form a name with no dot leaves cName null, so "meth(a)" is rejected
		// unless simple is true.
		if (!simple && (cName == null || cName.trim().length() <= 0))
			return null;
		XMUse rez = new XMUse();
		rez._className = cName;
		rez._method = mName;
		rez._params = params;
		return rez;
	}

	// convert java type names to type names in the schema namespace
	public static String javaTNameToSchemaTName(Class jType)
	{
		String javaName = ClassUtil.getTypeName(jType);
		String simpleName = javaName;
		int bracketIndex = javaName.indexOf("[");
		if (bracketIndex > 0)
		{
			simpleName = javaName.substring(0, bracketIndex);
		}
		String schemaName = (String) _wkJavaClassToSchemaTName.get(jType);
		if (schemaName != null)
		{
			return "xsd:" + schemaName;
		}
		else
		{
			int iDot = simpleName.lastIndexOf(".");
			schemaName = simpleName.substring(iDot + 1);
		}

		// Each "[]" pair adds one prefix. For the type name "com.x.Foo[][]", bracketIndex starts
		// at 9 and steps to 11, then 13 (the length), giving "ArrayOfArrayOfFoo".
		if (bracketIndex > 0)
		{
			while (bracketIndex < javaName.length())
			{
				schemaName = "ArrayOf" + schemaName;
				bracketIndex = bracketIndex + 2;
			}
		}
		return schemaName;
	}

	/**
	 * Keyed by Class object. Primitives and their wrappers share a schema name, and the DOM types
	 * all map to anyType.
	 */
	private static HashMap _wkJavaClassToSchemaTName = new HashMap();

	static
	{
		_wkJavaClassToSchemaTName.put(int.class, "int");
		_wkJavaClassToSchemaTName.put(Integer.class, "int");
		_wkJavaClassToSchemaTName.put(long.class, "long");
		_wkJavaClassToSchemaTName.put(Long.class, "long");
		_wkJavaClassToSchemaTName.put(float.class, "float");
		_wkJavaClassToSchemaTName.put(Float.class, "float");
		_wkJavaClassToSchemaTName.put(double.class, "double");
		_wkJavaClassToSchemaTName.put(Double.class, "double");
		_wkJavaClassToSchemaTName.put(short.class, "short");
		_wkJavaClassToSchemaTName.put(Short.class, "short");
		_wkJavaClassToSchemaTName.put(String.class, "string");
		_wkJavaClassToSchemaTName.put(Object.class, "anyType");
		_wkJavaClassToSchemaTName.put(byte.class, "byte");
		_wkJavaClassToSchemaTName.put(Byte.class, "byte");
		_wkJavaClassToSchemaTName.put(byte[].class, "base64Binary");
		_wkJavaClassToSchemaTName.put(boolean.class, "boolean");
		_wkJavaClassToSchemaTName.put(Boolean.class, "boolean");
		_wkJavaClassToSchemaTName.put(Node.class, "anyType");
		_wkJavaClassToSchemaTName.put(NodeList.class, "anyType");
		_wkJavaClassToSchemaTName.put(Element.class, "anyType");
		_wkJavaClassToSchemaTName.put(DocumentFragment.class, "anyType");
		_wkJavaClassToSchemaTName.put(Document.class, "anyType");
		_wkJavaClassToSchemaTName.put(GregorianCalendar.class, "dateTime");
		_wkJavaClassToSchemaTName.put(Calendar.class, "dateTime");
		_wkJavaClassToSchemaTName.put(Date.class, "dateTime");
		_wkJavaClassToSchemaTName.put(BigInteger.class, "integer");
		_wkJavaClassToSchemaTName.put(BigDecimal.class, "decimal");
	}

}
