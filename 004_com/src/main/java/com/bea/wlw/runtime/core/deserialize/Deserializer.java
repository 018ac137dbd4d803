/*
 * Converts SOAP-encoded XML into Java values for a list of named parameters, using reflection to
 * build objects, arrays and collections. deserialize treats the first element in the given node
 * list as the parameter wrapper and indexes the later sibling elements by id. For each requested
 * name it finds the matching child of the wrapper and hands it to arrayType, structType or
 * boxedType. structType fills each member through setValue, which dispatches the same way, so the
 * walk recurses down the tree. The id map of ReferenceInfo entries is shared across the whole
 * walk, so an element reached through several href attributes is built once and the same object is
 * reused.
 */
package com.bea.wlw.runtime.core.deserialize;

import com.bea.wlw.runtime.core.util.ClassUtil;
import com.bea.xml.GDate;

import java.beans.PropertyDescriptor;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import weblogic.apache.xerces.parsers.DOMParser;

/**
 * All entry points are static and take their state as arguments; the only shared state is the
 * static Class caches below.
 */
public class Deserializer {
	/**
	 * These wrapper Class fields are filled by the static block and refilled lazily by the
	 * matching accessor methods if they are still null; checkSimpleType and boxedType read several
	 * of them directly.
	 */
	@SuppressWarnings("rawtypes")
	private static Class byteClass;
	@SuppressWarnings("rawtypes")
	private static Class integerClass;
	@SuppressWarnings("rawtypes")
	private static Class longClass;
	@SuppressWarnings("rawtypes")
	private static Class shortClass;
	@SuppressWarnings("rawtypes")
	private static Class floatClass;
	@SuppressWarnings("rawtypes")
	private static Class stringClass;
	@SuppressWarnings("rawtypes")
	private static Class dateClass;
	@SuppressWarnings("rawtypes")
	private static Class doubleClass;
	@SuppressWarnings("rawtypes")
	private static Class booleanClass;
	@SuppressWarnings("rawtypes")
	private static Class decimalClass;
	Document doc;

	static {
		// A missing class leaves its field null instead of failing class initialisation; accessors
		// such as integerClass() then retry through classForName.
		try {
			byteClass = Class.forName("java.lang.Byte");
			integerClass = Class.forName("java.lang.Integer");
			longClass = Class.forName("java.lang.Long");
			shortClass = Class.forName("java.lang.Short");
			floatClass = Class.forName("java.lang.Float");
			stringClass = Class.forName("java.lang.String");
			dateClass = Class.forName("java.util.GregorianCalendar");
			doubleClass = Class.forName("java.lang.Double");
			booleanClass = Class.forName("java.lang.Boolean");
			decimalClass = Class.forName("java.math.BigDecimal");
		} catch (ClassNotFoundException e) {
		}
	}

	@SuppressWarnings({
			"ResultOfMethodCallIgnored",
			"Unchecked"
	})
	public static Object[] deserialize(NodeList roots, Class[] targetClasses,
			String[] order, Map types) throws IOException, SAXException,
			DeserializerException {
		// The first element becomes the wrapper whose children are the parameters. Every later
		// element sibling with a non-empty id is indexed so that href="#id" references can reach
		// it.
		Element root = null;
		Map idmap = new HashMap();
		for (int i = 0; i < roots.getLength(); i++) {
			Node cNode = roots.item(i);
			if (cNode.getNodeType() == Node.ELEMENT_NODE) {
				if (root == null) {
					root = (Element) cNode;
				} else {
					Element cElem = (Element) cNode;
					String elId = cElem.getAttribute("id");
					// DOM's getAttribute returns an empty string for an absent attribute, so the
					// length check is what keeps id-less elements out of the map.
					if (elId != null && elId.length() > 0) {
						idmap.put(elId, new ReferenceInfo(cElem));
					}
				}
			}
		}
		// With no element at all, the result is an empty array rather than one null per requested
		// name.
		if (root == null) {
			return new Object[0];
		}

		Object result[] = new Object[order.length];

		// An empty map lets getClassFromElement call get without a null check.
		if (types == null) {
			types = new HashMap();
		}

		for (int i = 0; i < order.length; i++) {
			NodeList nl;
			// getElementsByTagName searches all descendants, not only direct children, which is
			// why the loop below still checks the parent.
			if (order.length > 1) {
				nl = root.getElementsByTagName(order[i]);
			} else {

				// a single parameter is taken from the first child element,
				// whatever its name
				nl = root.getElementsByTagName("*");

			}
			Element el = null;
			// Only a direct child of the wrapper is accepted. A member of some struct that happens
			// to share the parameter's name is therefore skipped.
			for (int j = 0; j < nl.getLength(); j++) {
				if (nl.item(j).getParentNode() == root) {
					el = (Element) nl.item(j);
					break;
				}
			}
			if (el != null) {
				// The order of the checks matters. Array encoding (a type ending in Array, or an
				// arrayType attribute) is tested first, then struct encoding (element children, or
				// an empty element with no simple type), and anything else is treated as a simple
				// value.
				if (isArray(el, idmap)) {
					result[i] = arrayType(targetClasses[i],
							indirectReference(el, idmap), types, idmap);
				} else if (isStruct(el, idmap)) {
					result[i] = structType(targetClasses[i],
							indirectReference(el, idmap), types, idmap);
				} else {
					// Rejects a simple element whose xsi:type code contradicts the target class,
					// or when neither side gives a usable type.
					if (!checkSimpleType(targetClasses[i], el, idmap)) {
						throw new DeserializerException(
								"Type not defined for element "
										+ el.getNodeName()
										+ " or type mismatch.");
					}
					// Primitive targets are swapped for their wrapper classes before conversion,
					// because boxedType builds values through a class object. For example,
					// int.class is converted as Integer.
					el = indirectReference(el, idmap);
					if (targetClasses[i] == int.class) {
						result[i] = boxedType(integerClass, el);
					} else if (targetClasses[i] == byte.class) {
						result[i] = boxedType(byteClass, el);
					} else if (targetClasses[i] == short.class) {
						result[i] = boxedType(shortClass, el);
					} else if (targetClasses[i] == long.class) {
						result[i] = boxedType(longClass, el);
					} else if (targetClasses[i] == float.class) {
						result[i] = boxedType(floatClass, el);
					} else if (targetClasses[i] == double.class) {
						result[i] = boxedType(doubleClass, el);
					} else if (targetClasses[i] == boolean.class) {
						result[i] = boxedType(booleanClass, el);
					} else {
						result[i] = boxedType(targetClasses[i],
								el);
					}

					// boxedType returns null for an xsi:nil element, and that null cannot be
					// stored in a primitive parameter.
					if (result[i] == null && targetClasses[i].isPrimitive()) {
						throw new DeserializerException("Parameter "
								+ order[i]
								+ " cannot be null: corresponding class "
								+ targetClasses[i].getName()
								+ "is primitive");
					}
				}
				// The matched element is removed from the caller's DOM. A later parameter with the
				// same name, or the next lookup in single-parameter mode, then finds the following
				// occurrence. In the test below, names 4 and 5 are both "arr", so the first call
				// consumes the first <arr> and the second call gets the next one.
				root.removeChild(el);
			} else {
				// A missing parameter becomes null, except for a primitive target, which has no
				// null to fall back on.
				if (targetClasses[i].isPrimitive()) {
					throw new DeserializerException("Cannot find parameter "
							+ order[i]);
				}
				result[i] = null;
			}
		}
		return result;
	}

	/**
	 * Returns whether the element uses array encoding. The type attribute is searched in the
	 * SCHEMA_INSTANCE2001 namespace, then unqualified, then in SCHEMA_INSTANCE1999.
	 */
	static boolean isArray(Element el, Map idmap) throws DeserializerException {
		boolean isArray = false;
		Attr typeAttr = el.getAttributeNodeNS(SCHEMA_INSTANCE2001, "type");
		if (typeAttr == null) {
			typeAttr = el.getAttributeNode("type");
		}
		if (typeAttr == null) {
			typeAttr = el.getAttributeNodeNS(SCHEMA_INSTANCE1999, "type");
		}
		// When any type attribute exists, the decision rests only on its suffix, for example
		// "soapenc:Array". Only without a type attribute is an href followed to look for arrayType
		// on the target.
		if (typeAttr != null) {
			if (typeAttr.getNodeValue().endsWith("Array")) {
				isArray = true;
			}
		} else {
			el = indirectReference(el, idmap);
			if (el.getAttributeNodeNS(SOAP_ENC, "arrayType") != null) {
				isArray = true;
			}
		}
		return isArray;
	}

	/**
	 * Returns whether the element uses struct encoding, after following an href to its target. A
	 * childless element with no recognised simple type counts as a struct, so <x/> becomes a
	 * freshly constructed empty object.
	 */
	static boolean isStruct(Element el, Map idmap) throws DeserializerException {
		boolean isStruct = false;
		el = indirectReference(el, idmap);
		NodeList nl = el.getChildNodes();
		if (nl.getLength() == 0 && getSoapType(el, idmap) == 0) {
			return true;
		}
		// Any element child makes it a struct. Text-only content leaves it a simple value.
		for (int j = 0; j < nl.getLength(); j++) {
			if (nl.item(j).getNodeType() == Node.ELEMENT_NODE) {
				isStruct = true;
				break;
			}
		}
		return isStruct;
	}

	/**
	 * Resolves a single level of href indirection: "#a1" is looked up as "a1", and an href without
	 * '#' is used as it stands. The target's own href is not followed.
	 */
	static Element indirectReference(Element elem, Map hrefs)
			throws DeserializerException {
		String href = elem.getAttribute("href");
		if (href != null && !"".equals(href)) {
			if (href.startsWith("#")) {
				href = href.substring(1);
			}
			ReferenceInfo ref = (ReferenceInfo) hrefs.get(href);
			Element target = null;
			if (ref != null) {
				target = ref.getElement();
			}
			if (target != null) {
				return target;
			} else {
				// An href that names no indexed sibling is an error rather than a null value.
				throw new DeserializerException("Element with id '" + href
						+ "' not found");
			}
		} else {
			return elem;
		}
	}

	@SuppressWarnings({
			"ResultOfMethodCallIgnored",
			"Unchecked"
	})
	static Object arrayType(Class targetClass, Element el, Map types, Map idmap)
			throws DeserializerException {
		// A nil array is null and is never cached.
		if (isXsiNil(el)) {
			return null;
		}
		// An element without an id yields "", and no map key is empty, so ref stays null and the
		// result is not cached.
		String id = el.getAttribute("id");
		ReferenceInfo ref = null;
		if (id != null) {
			ref = (ReferenceInfo) idmap.get(id);
		}

		// A resolved reference returns the already-built instance, so two hrefs to one array share
		// a single object.
		if (ref != null && ref.isResolved()) {
			return ref.getValue();
		}

		NodeList nl = el.getChildNodes();
		Object result = null;

		// Array encoding can only fill a Java array or a Collection type.
		if (!targetClass.isArray() && !collectionClass().isAssignableFrom(targetClass)) {
			throw new DeserializerException(
					"You have provided an arrray encoding for node "
							+ el.getNodeName() + " but matching class "
							+ targetClass.getName() + " is not array");
		}

		List al = null;
		int[] inta = null;
		byte[] bytea = null;
		short[] shorta = null;
		long[] longa = null;
		float[] floata = null;
		double[] doublea = null;
		boolean[] booleana = null;

		// c descends one component type per declared dimension; a Collection level becomes Object.
		// For example, int[][] with arrayType "xsd:int[2,3]" gives dimensions {2,3} and c goes
		// int[] then int, while a List with "[3]" ends at Object.
		Class c = targetClass;
		int level = 0;
		// The dimensions are validated before any allocation. The flat buffers below are sized by
		// the count of all child nodes, including text nodes, which bounds the number of element
		// children.
		int[] dimensions = getDimensions(el);
		checkDimensions(dimensions, nl.getLength(), el);

		while ((c.isArray() || collectionClass().isAssignableFrom(c)) && level < dimensions.length) {
			level++;
			if (c.isArray()) {
				c = c.getComponentType();
			} else {
				c = objectClass();
			}
		}

		// A primitive leaf uses a typed flat buffer; any reference leaf collects its values in an
		// ArrayList.
		if (c == int.class) {
			inta = new int[nl.getLength()];
		} else if (c == byte.class) {
			bytea = new byte[nl.getLength()];
		} else if (c == short.class) {
			shorta = new short[nl.getLength()];
		} else if (c == long.class) {
			longa = new long[nl.getLength()];
		} else if (c == float.class) {
			floata = new float[nl.getLength()];
		} else if (c == double.class) {
			doublea = new double[nl.getLength()];
		} else if (c == boolean.class) {
			booleana = new boolean[nl.getLength()];
		} else if (!c.isPrimitive()) {
			al = new ArrayList();
		} else {
			throw new DeserializerException("Arrays of type " + c.getName()
					+ " are not supported");
		}
		// nelem counts element children only and fills the buffer in document order, which
		// setArray reads as row-major.
		int nelem = 0;
		for (int i = 0; i < nl.getLength(); i++) {
			if (nl.item(i).getNodeType() == Node.ELEMENT_NODE) {
				Element eli = (Element) nl.item(i);
				// Nested arrays and structs are appended to the object list.
				if (isArray(eli, idmap)) {
					al.add(arrayType(c, indirectReference(eli, idmap), types,
							idmap));
				} else if (isStruct(eli, idmap)) {
					al.add(structType(c, indirectReference(eli, idmap), types,
							idmap));
				} else {
					// Each simple child is checked against the leaf class c, not against the full
					// target class.
					if (!checkSimpleType(c, eli, idmap)) {
						throw new DeserializerException(
								"Type not defined for element "
										+ eli.getNodeName()
										+ " or type mismatch.");
					}
					eli = indirectReference(eli, idmap);
					if (c.isPrimitive()) {
						if (c == int.class) {
							inta[nelem] = intType(eli);
						} else if (c == byte.class) {
							bytea[nelem] = byteType(eli);
						} else if (c == short.class) {
							shorta[nelem] = shortType(eli);
						} else if (c == long.class) {
							longa[nelem] = longType(eli);
						} else if (c == float.class) {
							floata[nelem] = floatType(eli);
						} else if (c == double.class) {
							doublea[nelem] = doubleType(eli);
						} else if (c == boolean.class) {
							booleana[nelem] = booleanType(eli);
						} else {
							throw new DeserializerException("Primitive type "
									+ c.getName() + " not supported");
						}
					} else {
						// When c is Object, boxedType picks the class from the child's xsi:type.
						al.add(boxedType(c, eli));
					}
				}
				nelem++;
			}
		}

		// setArray cuts the flat buffer into the declared shape and returns an object of
		// targetClass.
		if (c == int.class) {
			result = setArray(targetClass, dimensions, 0, nelem, 0, inta);
		} else if (c == byte.class) {
			result = setArray(targetClass, dimensions, 0, nelem, 0, bytea);
		} else if (c == short.class) {
			result = setArray(targetClass, dimensions, 0, nelem, 0, shorta);
		} else if (c == long.class) {
			result = setArray(targetClass, dimensions, 0, nelem, 0, longa);
		} else if (c == double.class) {
			result = setArray(targetClass, dimensions, 0, nelem, 0, doublea);
		} else if (c == float.class) {
			result = setArray(targetClass, dimensions, 0, nelem, 0, floata);
		} else if (c == boolean.class) {
			result = setArray(targetClass, dimensions, 0, nelem, 0, booleana);
		} else {
			result = setArray(targetClass, dimensions, 0, nelem, 0, al);
		}

		// An array is cached only after it is fully built, unlike a struct, which is registered
		// before its members are filled.
		if (ref != null) {
			ref.setValue(result);
		}

		return result;
	}

	// the declared sizes may not be negative and may not describe more
	// entries than the element has child nodes
	private static void checkDimensions(int[] dimensions, int childCount,
			Element el) throws DeserializerException {
		// total is the running product of the sizes. It is checked against childCount after each
		// factor, so it stays within a long. For example, [2,3] with 7 child nodes gives 2, then
		// 6, and passes; [4,3] gives 4, then 12, which is more than 7 and throws. A size of 0 ends
		// the check early, as in [0,5].
		long total = 1;
		for (int i = 0; i < dimensions.length; i++) {
			if (dimensions[i] < 0) {
				throw new DeserializerException("Wrong arrayType size "
						+ dimensions[i] + " for element " + el.getNodeName());
			}
			total *= dimensions[i];
			if (total > childCount) {
				throw new DeserializerException("Array size declared in arrayType "
						+ "exceeds the content of element " + el.getNodeName());
			}
			if (total == 0) {
				break;
			}
		}
	}

	// reads the sizes given in the brackets of soapenc:arrayType, e.g. "xsd:int[2,3]"
	private static int[] getDimensions(Element el)
			throws DeserializerException {
		// An absent attribute or a value without a bracket yields the single dimension {0}.
		boolean isArray = false;
		String val = el.getAttributeNS(SOAP_ENC, "arrayType");
		if (val != null) {
			ArrayList l = new ArrayList();
			int bracketIndex = val.indexOf("[");
			if (bracketIndex < 0) {
				return new int[1];
			}
			int closeBracket = val.indexOf("]", bracketIndex);
			int currentComma = bracketIndex;
			int nextComma = -1;

			// Walks each bracket group and splits it at commas. For "xsd:int[2,3]", the comma
			// before "]" adds 2, and the tail adds 3, giving {2,3}. "[2][3]" gives the same result
			// through the next-bracket step. An empty slot, as in "[]", adds nothing. Non-numeric
			// text throws.
			while (closeBracket > 0) {
				nextComma = val.indexOf(",", currentComma + 1);
				if ((nextComma > 0) && (nextComma < closeBracket)) {
					if (currentComma + 1 < nextComma) {
						try {
							l.add(Integer.valueOf(val.substring(
									currentComma + 1, nextComma)));
						} catch (NumberFormatException nfe) {
							throw new DeserializerException(
									"Wrong arrayType string: '" + val
											+ "' for element "
											+ el.getNodeName());
						}
					}
					currentComma = nextComma;
					continue;
				}
				if (currentComma + 1 < closeBracket) {
					try {
						l.add(Integer.valueOf(val.substring(currentComma + 1,
								closeBracket)));
					} catch (NumberFormatException nfe) {
						throw new DeserializerException(
								"Wrong arrayType string: '" + val
										+ "' for element " + el.getNodeName());
					}
				}
				// Moves to the next bracket group after the current "]"; the loop ends when none
				// remains.
				bracketIndex = val.indexOf("[", closeBracket);
				closeBracket = bracketIndex < 0 ? -1 : val.indexOf("]",
						bracketIndex);
				currentComma = bracketIndex;
			}

			int[] result = new int[l.size()];

			for (int i = 0; i < l.size(); i++) {
				result[i] = ((Integer) l.get(i)).intValue();
			}
			return result;
		}

		return new int[1];
	}

	@SuppressWarnings("Unchecked")
	private static Object setArray(Class arrayClass, int[] dimension,
			int level, int totalElem, int startIndex, Object values)
			throws DeserializerException {
		// Recursively builds one level per dimension. startIndex is the position in the flat
		// buffer where this sub-array begins.
		Object result = null;
		if (level < dimension.length - 1) {
			// An outer level needs a real array class, so a Collection target can only carry a
			// single dimension.
			if (!arrayClass.isArray()) {
				throw new DeserializerException("Array expected, found "
						+ arrayClass.getClass().getName());
			}
			Class c = arrayClass.getComponentType();
			result = Array.newInstance(c, dimension[level]);
			int index = startIndex;
			// stride is the number of leaf values under one entry at this level. With dims {2,3},
			// level 0 creates 2 rows and stride is 3, so row i starts at index 3*i.
			int stride = 1;
			for (int k = level + 1; k < dimension.length; k++) {
				stride *= dimension[k];
			}
			for (int i = 0; i < dimension[level]; i++) {
				Array.set(result, i, setArray(c, dimension, level + 1,
						totalElem, index, values));
				index += stride;
			}
		} else {
			Class c;
			if (arrayClass.isArray()) {
				c = arrayClass.getComponentType();
			} else {
				c = objectClass();
			}
			
			// Leaf length comes from the declared size, not the element count. With the default
			// {0} the leaf is empty whatever the children. Where the buffer is shorter, the copy
			// is clamped and the tail keeps its default value: 0, false or null.
			int nelem = dimension[level];
			
			if (c == int.class) {
				int[] inta = (int[]) values;
				int[] temp = new int[nelem];
				if (nelem + startIndex > inta.length) {
					nelem = inta.length - startIndex;
				}
				for (int j = 0; j < nelem; j++) {
					temp[j] = inta[j + startIndex];
				}
				result = temp;
			} else if (c == byte.class) {
				byte[] bytea = (byte[]) values;
				byte[] temp = new byte[nelem];
				if (nelem + startIndex > bytea.length) {
					nelem = bytea.length - startIndex;
				}
				for (int j = 0; j < nelem; j++) {
					temp[j] = bytea[j + startIndex];
				}
				result = temp;
			} else if (c == short.class) {
				short[] shorta = (short[]) values;
				short[] temp = new short[nelem];
				if (nelem + startIndex > shorta.length) {
					nelem = shorta.length - startIndex;
				}
				for (int j = 0; j < nelem; j++) {
					temp[j] = shorta[j + startIndex];
				}
				result = temp;
			} else if (c == long.class) {
				long[] longa = (long[]) values;
				long[] temp = new long[nelem];
				if (nelem + startIndex > longa.length) {
					nelem = longa.length - startIndex;
				}
				for (int j = 0; j < nelem; j++) {
					temp[j] = longa[j + startIndex];
				}
				result = temp;
			} else if (c == float.class) {
				float[] floata = (float[]) values;
				float[] temp = new float[nelem];
				if (nelem + startIndex > floata.length) {
					nelem = floata.length - startIndex;
				}
				for (int j = 0; j < nelem; j++) {
					temp[j] = floata[j + startIndex];
				}
				result = temp;
			} else if (c == double.class) {
				double[] doublea = (double[]) values;
				double[] temp = new double[nelem];
				if (nelem + startIndex > doublea.length) {
					nelem = doublea.length - startIndex;
				}
				for (int j = 0; j < nelem; j++) {
					temp[j] = doublea[j + startIndex];
				}
				result = temp;
			} else if (c == boolean.class) {
				boolean[] booleana = (boolean[]) values;
				boolean[] temp = new boolean[nelem];
				if (nelem + startIndex > booleana.length) {
					nelem = booleana.length - startIndex;
				}
				for (int j = 0; j < nelem; j++) {
					temp[j] = booleana[j + startIndex];
				}
				result = temp;
			} else if (arrayClass.isArray()) {
				Object[] temp = (Object[]) Array.newInstance(c, nelem);
				if (nelem + startIndex > ((List) values).size()) {
					nelem = ((List) values).size() - startIndex;
				}
				for (int j = 0; j < nelem; j++) {
					Array.set(temp, j, ((List) values).get(j + startIndex));
				}
				result = temp;
			} else if (arrayClass.isInterface()
					&& arrayClass.isAssignableFrom(arrayListClass())) {
				result = new ArrayList();
				List l = (List) values;
				if (nelem + startIndex > l.size()) {
					nelem = l.size() - startIndex;
				}
				for (int j = 0; j < nelem; j++) {
					((List) result).add(l.get(j + startIndex));
				}
			} else {
				// Any other collection class is instantiated through its no-arg constructor; an
				// abstract class ends in an InstantiationException mapped to a
				// DeserializerException.
				List l = (List) values;
				result = createNewInstance(arrayClass);
				if (nelem + startIndex > l.size()) {
					nelem = l.size() - startIndex;
				}
				for (int j = 0; j < nelem; j++) {
					((Collection) result).add(l.get(j + startIndex));
				}
			}
		
		}
		return result;
	}

	static Object structType(Class targetClass, Element el, Map types, Map idmap)
			throws DeserializerException {
		// Same nil and cache handling as arrayType.
		if (isXsiNil(el)) {
			return null;
		}

		String id = el.getAttribute("id");
		ReferenceInfo ref = null;

		if (id != null) {
			ref = (ReferenceInfo) idmap.get(id);
		}

		if (ref != null && ref.isResolved()) {
			return ref.getValue();
		}

		NodeList nl = el.getChildNodes();

		if (targetClass.isArray()) {
			throw new DeserializerException(
					"You have provided struct encoding for element "
							+ el.getNodeName() + " but matching class "
							+ targetClass.getName() + " is array");
		}
		if (targetClass.isPrimitive()) {
			throw new DeserializerException(
					"You have provided struct encoding for element "
							+ el.getNodeName() + " but matching class "
							+ targetClass.getName() + " is primitive");
		}
		
		// The declared class may be narrowed to a mapped subtype named by xsi:type.
		targetClass = getClassFromElement(targetClass, el, types);

		Object result = createNewInstance(targetClass);

		// The object is registered before its members are filled. A member whose href points back
		// to this element therefore receives this same instance, and cycles terminate.
		if (ref != null) {
			ref.setValue(result);
		}

		for (int i = 0; i < nl.getLength(); i++) {
			if (nl.item(i).getNodeType() == Node.ELEMENT_NODE) {
				Element eli = (Element) nl.item(i);
				// Each element child sets the property or field named by its tag. Text children
				// are ignored.
				setValue(targetClass, nl.item(i).getNodeName(), eli, result,
						types, idmap);
			}
		}

		return result;
	}

	/**
	 * Uses the declared no-arg constructor of any visibility. Accessibility is switched on only
	 * for the call and reset in finally even when the constructor throws.
	 */
	static Object createNewInstance(Class targetClass) throws DeserializerException {
		try {
			Constructor cons = targetClass.getDeclaredConstructor();
			cons.setAccessible(true);
			Object result;
			try {
				result = cons.newInstance();
			} finally {
				cons.setAccessible(false);
			}
			return result;
		} catch (IllegalAccessException e) {
			throw new DeserializerException(
					"Cannot create an instance of the class "
							+ targetClass.getName()
							+ ": default constructor needed");
		} catch (InstantiationException e) {
			throw new DeserializerException(
					"Cannot create an instance of the class "
							+ targetClass.getName() + ": abstract class");
		} catch (NoSuchMethodException e) {
			throw new DeserializerException(
					"No public/package protected constructor for class '"
							+ targetClass.getName() + "'.");
		} catch (InvocationTargetException e) {
			throw new DeserializerException(
					"Exception occured while instantiating class '"
							+ targetClass.getName() + "'.");
		}
	}

	@SuppressWarnings("rawtypes")
	static void setValue(Class type, String field, Element eli, Object result,
			Map types, Map idmap) throws DeserializerException {
		// A bean property with a setter takes precedence; otherwise the member is looked up as a
		// field.
		PropertyDescriptor pd = ClassUtil.getPropertyDescriptor(type,
				field);
		if (pd != null) {
			Method m = ClassUtil.getWriteMethod(pd);
			if (m == null) {
				throw new DeserializerException(
						"Setter not found for class "
								+ ClassUtil.getTypeName(type));
			}
			Class c = pd.getPropertyType();
			try {
				Object[] args = new Object[1];
				if (isArray(eli, idmap)) {
					args[0] = arrayType(c, indirectReference(eli, idmap), types,
							idmap);
				} else if (isStruct(eli, idmap)) {
					args[0] = structType(c, indirectReference(eli, idmap),
							types, idmap);
				} else {
					if (!checkSimpleType(c, eli, idmap)) {
						throw new DeserializerException(
								"Type not defined for element "
										+ eli.getNodeName()
										+ " or type mismatch.");
					}
					// The setter path always passes a boxed value. A nil element for a primitive
					// property passes null, which Method.invoke rejects with
					// IllegalArgumentException, mapped below.
					args[0] = boxedType(c, indirectReference(eli, idmap));
				}
				m.invoke(result, args);
			} catch (IllegalAccessException iae) {
				throw new DeserializerException(
						"Could not access setter for property " + field
								+ " in class "
								+ ClassUtil.getTypeName(type));

			} catch (IllegalArgumentException iaex) {
				throw new DeserializerException(
						"Illegal argument for setter " + m.getName()
								+ " in class " + ClassUtil.getTypeName(type)
								+ " - element " + eli.getNodeName());
			} catch (InvocationTargetException ite) {
				throw new DeserializerException("Method " + m.getName()
						+ ", class " + ClassUtil.getTypeName(type) + " failed "
						+ "with exception " + ite.getTargetException().toString()
						+ " - " + "element " + eli.getNodeName());
			} catch (NullPointerException npe) {
				throw new DeserializerException(
						"Null pointer exception invoking method" + m.getName()
								+ ", class " + ClassUtil.getTypeName(type)
								+ " - element " + eli.getNodeName());
			}
		} else {
			// Field path: used when no property descriptor exists for the tag name.
			Field f = ClassUtil.getPackagePublicField(type, field);
			if (f == null) {
				throw new DeserializerException("Field "
						+ eli.getNodeName() + " not found in class "
						+ ClassUtil.getTypeName(type));
			}
			Class c = f.getType();
			// Access is opened only if it was closed, and the finally block below restores it.
			boolean wasAccessible = f.isAccessible();
			if (!wasAccessible) {
				try {
					f.setAccessible(true);
				} catch (SecurityException se) {
					throw new DeserializerException(
							"Access denied to field " + f.getName()
									+ ", class '"
									+ ClassUtil.getTypeName(type) + "' for element "
									+ eli.getNodeName());
				}
			}
			try {
				if (isArray(eli, idmap)) {
					f.set(result, arrayType(c, indirectReference(eli, idmap),
							types, idmap));
				} else if (isStruct(eli, idmap)) {
					f.set(result, structType(c, indirectReference(eli, idmap),
							types, idmap));
				} else {
					if (!checkSimpleType(c, eli, idmap)) {
						throw new DeserializerException(
								"Type not defined for element "
										+ eli.getNodeName()
										+ " or type mismatch.");
					}
					eli = indirectReference(eli, idmap);
					// Primitive fields use the typed setters. A nil element gives 0 or false here
					// because intType and its siblings return the default on nil.
					if (c.isPrimitive()) {
						if (c == int.class) {
							f.setInt(result, intType(eli));
						} else if (c == byte.class) {
							f.setByte(result, byteType(eli));
						} else if (c == short.class) {
							f.setShort(result, shortType(eli));
						} else if (c == long.class) {
							f.setLong(result, longType(eli));
						} else if (c == float.class) {
							f.setFloat(result, floatType(eli));
						} else if (c == double.class) {
							f.setDouble(result, doubleType(eli));
						} else if (c == boolean.class) {
							f.setBoolean(result, booleanType(eli));
						} else {

							throw new DeserializerException(
									"Primitive type " + c.getName()
											+ " not supported");
						}
					} else {
						f.set(result, boxedType(c, eli));
					}
				}
			} catch (IllegalAccessException e) {
				throw new DeserializerException("Could not access field "
						+ eli.getNodeName() + " in class "
						+ ClassUtil.getTypeName(type));
			} finally {
				if (!wasAccessible) {
					try {
						f.setAccessible(false);
					} catch (SecurityException se) {
					}
				}
			}
		}
	}

	/**
	 * Maps the declared simple type to a numeric code shared with checkSimpleType, where 0 means
	 * unknown. The xsi:type suffix is tested first, for example "xsd:long" gives 11. Without a
	 * type attribute, the href target's own soapenc element name is used, for example soapenc:Int
	 * gives 1.
	 */
	private static int getSoapType(Element el, Map idmap)
			throws DeserializerException {
		int soapType = 0;

		Attr aType = el.getAttributeNodeNS(SCHEMA_INSTANCE2001, "type");
		if (aType == null) {
			aType = el.getAttributeNode("type");
		}
		if (aType == null) {
			aType = el.getAttributeNodeNS(SCHEMA_INSTANCE1999, "type");
		}

		if (aType != null) {
			String sType = aType.getValue();
			// "integer" and "int" share code 1. The suffix tests are case-sensitive.
			if (sType.endsWith("integer") || sType.endsWith("int")) {
				soapType = 1;
			} else if (sType.endsWith("float")) {
				soapType = 2;
			} else if (sType.endsWith("string")) {
				soapType = 3;
			} else if (sType.endsWith("dateTime")) {
				soapType = 4;
			} else if (sType.endsWith("double")) {
				soapType = 5;
			} else if (sType.endsWith("boolean")) {
				soapType = 6;
			} else if (sType.endsWith("base64")) {
				soapType = 7;
			} else if (sType.endsWith("decimal")) {
				soapType = 8;
			} else if (sType.endsWith("byte")) {
				soapType = 9;
			} else if (sType.endsWith("short")) {
				soapType = 10;
			} else if (sType.endsWith("long")) {
				soapType = 11;
			}

		} else {
			el = indirectReference(el, idmap);
			if (SOAP_ENC.equals(el.getNamespaceURI())) {
				String localName = el.getLocalName();
				if ("Int".equals(localName) || "Integer".equals(localName)) {
					soapType = 1;
				} else if ("Float".equals(localName)) {
					soapType = 2;
				} else if ("String".equals(localName)) {
					soapType = 3;
				} else if ("DateTime".equals(localName)) {
					soapType = 4;
				} else if ("Double".equals(localName)) {
					soapType = 5;
				} else if ("Boolean".equals(localName)) {
					soapType = 6;
				} else if ("Base64Binary".equals(localName)) {
					soapType = 7;
				} else if ("Decimal".equals(localName)) {
					soapType = 8;
				} else if ("Byte".equals(localName)) {
					soapType = 9;
				} else if ("Short".equals(localName)) {
					soapType = 10;
				} else if ("Long".equals(localName)) {
					soapType = 11;
				}
			}
		}

		return soapType;
	}

	/**
	 * Returns whether the target class and the element's declared simple type are compatible,
	 * using the same numeric codes as getSoapType.
	 */
	@SuppressWarnings("rawtypes")
	static boolean checkSimpleType(Class targetClass, Element el, Map idmap)
			throws DeserializerException {

		int classType = 0;

		int soapType = 0;
		Object result = null;

		soapType = getSoapType(el, idmap);

		// Codes are assigned from the target class, treating primitive and wrapper alike. Any
		// GregorianCalendar subtype or java.util.Date counts as dateTime, and byte[] or Byte[]
		// counts as base64.
		if (integerClass == targetClass || targetClass == Integer.TYPE) {
			classType = 1;
		} else if ((floatClass == targetClass) || targetClass == Float.TYPE) {
			classType = 2;
		} else if ((doubleClass == targetClass) || targetClass == Double.TYPE) {
			classType = 5;
		} else if (stringClass == targetClass) {
			classType = 3;
		} else if (dateClass.isAssignableFrom(targetClass)
				|| utilDateClass() == targetClass) {
			classType = 4;
		} else if ((booleanClass == targetClass)
				|| targetClass == Boolean.TYPE) {
			classType = 6;
		} else if ((targetClass.isArray())
				&& ((targetClass.getComponentType() == Byte.TYPE) || (targetClass
						.getComponentType() == byteClass))) {
			classType = 7;
		} else if (decimalClass.isAssignableFrom(targetClass)) {
			classType = 8;
		} else if (byteClass == targetClass || targetClass == Byte.TYPE) {
			classType = 9;
		} else if (shortClass == targetClass || targetClass == Short.TYPE) {
			classType = 10;
		} else if (longClass == targetClass || targetClass == Long.TYPE) {
			classType = 11;
		}

		// Compatible when both codes are equal and non-zero, or when exactly one side is 0. For
		// example, a String target with xsi:type int fails, an Object target with xsi:type int
		// passes, and a bean target with no type fails.
		if (((classType == soapType) && (classType != 0))
				|| (classType != 0 && soapType == 0)
				|| (classType == 0 && soapType != 0)) {
			return true;
		}
		return false;
	}

	@SuppressWarnings({
			"ResultOfMethodCallIgnored",
			"Unchecked"
	})
	static Object boxedType(Class targetClass, Element el)
			throws DeserializerException {

		// Converts the element's text to targetClass and returns null for an xsi:nil element.
		if (isXsiNil(el)) {
			return null;
		}

		Object result = null;
		Class[] argClasses = new Class[1];
		argClasses[0] = stringClass;
		String[] argValues = new String[1];
		try {
			// Only the first child node's value is read. A childless element throws inside the try
			// and is treated as empty text.
			argValues[0] = el.getFirstChild().getNodeValue();
		} catch (Exception e) {
			argValues[0] = "";
		}

		// Any array target is read as base64. byte[] is returned directly, and component types
		// that accept Byte get boxed copies.
		if (targetClass.isArray()) {
			byte[] temp = Base64Coder.decode(argValues[0]
					.trim());
			if (targetClass.getComponentType() == Byte.TYPE) {
				result = temp;
			} else if (targetClass.getComponentType().isAssignableFrom(
					byteClass)) {
				result = Array.newInstance(targetClass.getComponentType(),
						temp.length);
				for (int i = 0; i < temp.length; i++) {
					((Object[]) result)[i] = new Byte(temp[i]);
				}
			} else {
				throw new DeserializerException(
						"Could not convert content of element "
								+ el.getNodeName() + "into array of bytes");
			}
			return result;
		} else {
			// A plain Object target takes its class from xsi:type, for example Integer for
			// "xsd:int".
			if (targetClass == objectClass()) {
				targetClass = getClassFromElement(el);
			}
			argClasses[0] = targetClass;
			try {
				// The actual text-to-value conversion is done by SimpleLiteral.toJava with the
				// single target class.
				result = new SimpleLiteral().toJava(argValues[0],
						argClasses)[0];
				return result;
			} catch (IOException ioex) {
				throw new DeserializerException("Unexpected IOException: "
						+ ioex.getMessage());
			}
		}
	}

	@SuppressWarnings("rawtypes")
	private static Class getClassFromElement(Class declared, Element el, Map types) {
		Attr aType = el.getAttributeNodeNS(SCHEMA_INSTANCE2001, "type");
		if (aType == null) {
			aType = el.getAttributeNode("type");
		}
		if (aType == null) {
			aType = el.getAttributeNodeNS(SCHEMA_INSTANCE1999, "type");
		}

		if (aType != null) {
			String sType = aType.getValue();
			int colonIndex = sType.lastIndexOf(':');
			String shortName = sType.substring(colonIndex + 1);
			Class mappedType = (Class)types.get(shortName);
			if (mappedType != null && declared.isAssignableFrom(mappedType)) {
				return mappedType;
			}
		}
		
		return declared;
	}	

	@SuppressWarnings("rawtypes")
	private static Class getClassFromElement(Element el) {
		Attr aType = el.getAttributeNodeNS(SCHEMA_INSTANCE2001, "type");
		if (aType == null) {
			aType = el.getAttributeNode("type");
		}
		if (aType == null) {
			aType = el.getAttributeNodeNS(SCHEMA_INSTANCE1999, "type");
		}

		if (aType != null) {
			String sType = aType.getValue();
			if (sType.endsWith("integer")) {
				return bigIntegerClass();
			} else if (sType.endsWith("int")) {
				return integerClass;
			} else if (sType.endsWith("float")) {
				return floatClass;
			} else if (sType.endsWith("string")) {
				return stringClass;
			} else if (sType.endsWith("dateTime")) {
				return dateClass;
			} else if (sType.endsWith("double")) {
				return doubleClass;
			} else if (sType.endsWith("boolean")) {
				return booleanClass;
			} else if (sType.endsWith("base64")) {
				return new byte[0].getClass();
			} else if (sType.endsWith("decimal")) {
				return decimalClass;
			} else if (sType.endsWith("byte")) {
				return byteClass;
			} else if (sType.endsWith("short")) {
				return shortClass;
			} else if (sType.endsWith("long")) {
				return longClass;
			}

		}

		return objectClass();
	}

	/**
	 * An empty string gives null. A parse failure throws the caller's prepared exception, so the
	 * caller controls the message.
	 */
	@SuppressWarnings("Unchecked")
	static GregorianCalendar dateType(String s, DeserializerException ex)
			throws DeserializerException {
		if (s.length() == 0) {
			return null;
		}
		try {
			return new GDate(s).getCalendar();
		} catch (RuntimeException e) {
			throw ex;
		}
	}

	@SuppressWarnings({
			"ResultOfMethodCallIgnored",
			"Unchecked"
	})
	static int intType(Element el) throws DeserializerException {
		int result = 0;
		if (isXsiNil(el)) {
			return result;
		}
		try {
			result = ((Integer) boxedType(integerClass(), el)).intValue();
			return result;
		} catch (NumberFormatException e) {
			throw new DeserializerException(
					"Could not convert the content of element "
							+ el.getNodeName() + " to int");
		}
	}

	@SuppressWarnings({
			"ResultOfMethodCallIgnored",
			"Unchecked"
	})
	static byte byteType(Element el) throws DeserializerException {
		byte result = 0;
		if (isXsiNil(el)) {
			return result;
		}
		try {
			result = ((Byte) boxedType(byteClass(), el)).byteValue();
			return result;
		} catch (NumberFormatException e) {
			throw new DeserializerException(
					"Could not convert the content of element "
							+ el.getNodeName() + " to byte");
		}
	}

	@SuppressWarnings({
			"ResultOfMethodCallIgnored",
			"Unchecked"
	})
	static short shortType(Element el) throws DeserializerException {
		short result = 0;
		if (isXsiNil(el)) {
			return result;
		}
		try {
			result = ((Short) boxedType(shortClass(), el)).shortValue();
			return result;
		} catch (NumberFormatException e) {
			throw new DeserializerException(
					"Could not convert the content of element "
							+ el.getNodeName() + " to short");
		}
	}

	@SuppressWarnings({
			"ResultOfMethodCallIgnored",
			"Unchecked"
	})
	static long longType(Element el) throws DeserializerException {
		long result = 0;
		if (isXsiNil(el)) {
			return result;
		}
		try {
			result = ((Long) boxedType(longClass(), el)).longValue();
			return result;
		} catch (NumberFormatException e) {
			throw new DeserializerException(
					"Could not convert the content of element "
							+ el.getNodeName() + " to long");
		}
	}

	@SuppressWarnings({
			"ResultOfMethodCallIgnored",
			"Unchecked"
	})
	static float floatType(Element el) throws DeserializerException {
		float result = 0;
		if (isXsiNil(el)) {
			return result;
		}
		try {
			result = ((Float) boxedType(floatClass(), el)).floatValue();
			return result;
		} catch (NumberFormatException e) {
			throw new DeserializerException(
					"Could not convert the content of element "
							+ el.getNodeName() + " to float");
		}
	}

	@SuppressWarnings({
			"ResultOfMethodCallIgnored",
			"Unchecked"
	})
	static double doubleType(Element el) throws DeserializerException {
		double result = 0;
		if (isXsiNil(el)) {
			return result;
		}
		try {
			result = ((Double) boxedType(doubleClass(), el)).doubleValue();
			return result;
		} catch (NumberFormatException e) {
			throw new DeserializerException(
					"Could not convert the content of element "
							+ el.getNodeName() + " to double");
		}
	}

	@SuppressWarnings({
			"ResultOfMethodCallIgnored",
			"Unchecked"
	})
	static boolean booleanType(Element el) throws DeserializerException {
		boolean result = false;
		if (isXsiNil(el)) {
			return result;
		}
		try {
			result = ((Boolean) boxedType(booleanClass(), el)).booleanValue();
			return result;
		} catch (NumberFormatException e) {
			throw new DeserializerException(
					"Could not convert the content of element "
							+ el.getNodeName() + " to boolean");
		}
	}

	/**
	 * Checks nil in either schema-instance namespace. Only the text "true", in any case, counts,
	 * so xsi:nil="1" is read as not nil.
	 */
	static boolean isXsiNil(Element elm) {
		Attr aNil = elm.getAttributeNodeNS(SCHEMA_INSTANCE2001, "nil");
		if (aNil == null) {
			aNil = elm.getAttributeNodeNS(SCHEMA_INSTANCE1999, "nil");
		}
		if (aNil != null) {
			String s = aNil.getValue();
			if ("true".equalsIgnoreCase(s)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Converts the checked ClassNotFoundException into a NoClassDefFoundError that keeps the
	 * original as its cause.
	 */
	@SuppressWarnings("rawtypes")
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(cnfe);
		}
	}

	/**
	 * Index entry for one id-bearing element: the raw element, and the object built from it once
	 * known.
	 */
	private static class ReferenceInfo {
		private boolean _resolved;
		private Element _element;
		private Object _value;

		ReferenceInfo() {
		}

		ReferenceInfo(Element rawElement) {
			_element = rawElement;
		}

		/**
		 * A separate flag rather than a null test, so a value that was resolved to null still
		 * counts as resolved.
		 */
		boolean isResolved() {
			return _resolved;
		}

		void setValue(Object value) {
			_value = value;
			_resolved = true;
		}

		Element getElement() {
			return _element;
		}

		Object getValue() {
			return _value;
		}
	}

	/**
	 * Namespaces searched for xsi:type and xsi:nil, and for soapenc:arrayType and the soapenc
	 * element names.
	 */
	public static final String SCHEMA_INSTANCE2001 = "http://www.w3.org/2001/XMLSchema-instance";
	public static final String SCHEMA_INSTANCE1999 = "http://www.w3.org/1999/XMLSchema-instance";
	public static final String SOAP_ENC = "http://schemas.xmlsoap.org/soap/encoding/";

	/**
	 * Lazily loaded by the accessors below; each loads its class on first use when the field is
	 * null.
	 */
	static Class collectionClass;
	static Class objectClass;
	static Class arrayListClass;
	static Class utilDateClass;
	static Class bigIntegerClass;
	@SuppressWarnings({
			"ThrowableInstanceNeverThrown"
	})
	static Class collectionClass() {
		try {
			if (collectionClass == null) {
				collectionClass = classForName("java.util.Collection");
			}

			return collectionClass;
		} catch (Throwable t) {
			// Rethrows the failure as it is, without wrapping it.
			throw sneakyThrow(t);
		}
	}

	@SuppressWarnings({
			"ThrowableInstanceNeverThrown"
	})
	static Class objectClass() {
		try {
			if (objectClass == null) {
				objectClass = classForName("java.lang.Object");
			}

			return objectClass;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@SuppressWarnings({
			"ThrowableInstanceNeverThrown"
	})
	static Class integerClass() {
		try {
			if (integerClass == null) {
				integerClass = classForName("java.lang.Integer");
			}

			return integerClass;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@SuppressWarnings({
			"ThrowableInstanceNeverThrown"
	})
	static Class arrayListClass() {
		try {
			if (arrayListClass == null) {
				arrayListClass = classForName("java.util.ArrayList");
			}

			return arrayListClass;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@SuppressWarnings({
			"ThrowableInstanceNeverThrown"
	})
	static Class utilDateClass() {
		try {
			if (utilDateClass == null) {
				utilDateClass = classForName("java.util.Date");
			}

			return utilDateClass;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@SuppressWarnings({
			"ThrowableInstanceNeverThrown"
	})
	static Class byteClass() {
		try {
			if (byteClass == null) {
				byteClass = classForName("java.lang.Byte");
			}

			return byteClass;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@SuppressWarnings({
			"ThrowableInstanceNeverThrown"
	})
	static Class shortClass() {
		try {
			if (shortClass == null) {
				shortClass = classForName("java.lang.Short");
			}

			return shortClass;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings({
			"ThrowableInstanceNeverThrown"
	})
	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable thrown) throws T {
		// The cast to T is erased, so a checked throwable passes through undeclared. The
		// RuntimeException return type exists only so callers can write "throw sneakyThrow(t)".
		throw (T) thrown;
	}

	@SuppressWarnings({
			"ThrowableInstanceNeverThrown"
	})
	static Class longClass() {
		try {
			if (longClass == null) {
				longClass = classForName("java.lang.Long");
			}

			return longClass;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@SuppressWarnings({
			"ThrowableInstanceNeverThrown"
	})
	static Class floatClass() {
		try {
			if (floatClass == null) {
				floatClass = classForName("java.lang.Float");
			}

			return floatClass;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@SuppressWarnings({
			"ThrowableInstanceNeverThrown"
	})
	static Class doubleClass() {
		try {
			if (doubleClass == null) {
				doubleClass = classForName("java.lang.Double");
			}

			return doubleClass;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@SuppressWarnings({
			"ThrowableInstanceNeverThrown"
	})
	static Class booleanClass() {
		try {
			if (booleanClass == null) {
				booleanClass = classForName("java.lang.Boolean");
			}

			return booleanClass;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@SuppressWarnings({
			"ThrowableInstanceNeverThrown"
	})
	static Class bigIntegerClass() {
		try {
			if (bigIntegerClass == null) {
				bigIntegerClass = classForName("java.math.BigInteger");
			}

			return bigIntegerClass;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public static class UnitTest {
		@SuppressWarnings("UnusedDeclaration")
		public static void p(Node n, String prefix) {
			System.out.print(prefix);
			if (n.getNodeName() != null) {
				System.out.print(n.getNodeName());
			}
			if (n.getNodeValue() != null) {
				System.out.print(":" + n.getNodeValue());
			}
			System.out.println();
			NodeList nl = n.getChildNodes();
			for (int i = 0; i < nl.getLength(); i++) {
				p(nl.item(i), prefix + "  ");
			}
		}

		public static void p(NodeList nl) {
			for (int i = 0; i < nl.getLength(); i++) {
				p(nl.item(i), "  ");
			}
		}

		@SuppressWarnings({
				"RedundantArrayCreation",
				"ConstantConditions"
		})
		public static void main(String[] args) {

			if (args.length == 1) {
				try {
					FileReader fr = new FileReader(args[0]);
					Class[] classes = new Class[6];
					String[] names = new String[6];
					try {
						classes[0] = Class.forName("java.lang.Float");
						classes[1] = Class.forName("java.lang.String");
						classes[2] = Class.forName("java.lang.Integer");
						classes[3] = new TestClass().getClass();
						classes[4] = new int[1].getClass();
						classes[5] = new TestClass[1].getClass();
					} catch (ClassNotFoundException e) {
					}
					names[0] = "roundness";
					names[1] = "name";
					names[2] = "amount";
					names[3] = "clazz";
					names[4] = "arr";
					names[5] = "arr";
					DOMParser parser = new DOMParser();
					// Namespace awareness is required because the attribute lookups above use
					// namespace-qualified names. External entity loading is turned off.
					parser.setFeature("http://xml.org/sax/features/namespaces",
							true);
					parser.setFeature("http://xml.org/sax/features/external-general-entities",
							false);
					parser.setFeature("http://xml.org/sax/features/external-parameter-entities",
							false);
					parser.parse(new InputSource(fr));
					Document doc = parser.getDocument();
					Element root = doc.getDocumentElement();

					Object[] results = deserialize(root.getChildNodes(),
							classes, names, null);
					
					for (Object result : results) {
						if (result!=null){
							System.out.println(result.toString());
						}else{
							System.out.println("null");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

}
