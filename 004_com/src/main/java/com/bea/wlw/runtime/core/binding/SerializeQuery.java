/*
 * Converts between method arguments and URL query parameters. Parameter names are registered in
 * argument order through addName. fromJava writes name=value pairs joined by "&", URL-encoding
 * each name and each value rendered by SimpleLiteral. toJava reads a QueryMap back into an Object
 * array by position. When an XMLTransform is set and exactly one name is registered, both
 * directions instead carry the whole argument list as one XML document in that single parameter.
 */
package com.bea.wlw.runtime.core.binding;

import com.bea.wlw.runtime.core.deserialize.DeserializeExceptionSansTrace;
import com.bea.wlw.runtime.core.deserialize.DeserializerException;
import com.bea.wlw.runtime.core.deserialize.SimpleLiteral;
import com.bea.wlw.runtime.core.dispatcher.QueryMap;
import com.bea.wlw.runtime.core.serialize.SerializeException;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Array;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLInputStreamFactory;
import weblogic.xml.stream.XMLStreamException;

public class SerializeQuery implements Transform, Serializable {
	/**
	 * Parameter names in argument order; position i names argument i both when writing and when
	 * reading.
	 */
	private ArrayList _nameList = new ArrayList();
	private boolean _needsMap; 
	private XMLTransform _xTransform;

	public SerializeQuery () {
	}
	
	/**
	 * Add a parameter name. It should be placed in the same position as it's value.
	 */
	public void addName (String name) {
		_nameList.add(name);
	}
	
	public void setNeedsMap() {
		_needsMap = true;
	}
	
	public boolean needsMap () {
		return _needsMap;
	}
	
	public boolean hasXMLTransform () {
		return _xTransform != null;
	}
	
	public void setXMLTransform(XMLTransform t) {
		_xTransform = t;
	}
	
	private static final String[] EMPTY_STRING_ARRAY = new String[0];
	public Object[] toJava(Object reader, Class[] declaredTypeArray)
		throws IOException, DeserializerException {
			
		QueryMap map = (QueryMap)reader;
		
		// The XML path needs exactly one registered name; with two or more names the transform is
		// ignored and the plain query path runs.
		if (_xTransform != null && _nameList.size() == 1) {
			String xml = map.get((String)_nameList.get(0));
			if (xml == null) {
				// A missing parameter here yields a single null argument, whereas the plain path
				// throws for a missing scalar.
				return new Object[] {null};				
			}
			StringReader r = new StringReader(xml);
			try {
				// The transform gets null for the qname and the types, so declaredTypeArray plays
				// no part on this path.
				return _xTransform.fromXML(null, XMLInputStreamFactory.newInstance().newInputStream(r), null);
			} catch (XMLStreamException sex) {
				throw new DeserializerException ("SAXException when deserializing parameter " + _nameList.get(0) +
					": " + sex.getMessage());				
			}
		}

		return unmarshalQuery (map, (String[])_nameList.toArray(EMPTY_STRING_ARRAY),
			declaredTypeArray);
	}
	
	/**
	 * Using the parameter names and types, unmarshal a query map into java types.
	 */
	public static Object[] unmarshalQuery (QueryMap map, String[] pNames, Class[] pTypes) 
		throws DeserializerException, IOException {
		// One result slot per name; pTypes is indexed by the same position, so it must be at least
		// as long as pNames.
		Object[] result = new Object[pNames.length];

		// One-element type array, refilled for each parameter, because SimpleLiteral.toJava takes
		// an array of types.
		Class[] cType  = new Class[1];
		SimpleLiteral sl = new SimpleLiteral();
		
		for (int i = 0; i < pNames.length; i++) {
			
			if ( pTypes[i].isArray() ) {
				// Each repeated occurrence of the name becomes one element, converted to the
				// component type, so a query with two "id" entries and an int[] type gives a
				// two-element int array.
				String[] values = map.getArray(pNames[i]);
				result[i] = Array.newInstance(pTypes[i].getComponentType(), values.length);
				cType[0] = pTypes[i].getComponentType();
				
				for ( int j = 0; j < values.length; j++ ) {
					// just use simple literal to deserialize
					Array.set(result[i], j, sl.toJava(values[j], cType)[0]);
				}				
				
			} else if ( listClass.isAssignableFrom(pTypes[i]) ) {
				// the element type of a List is unknown, so the value is left null
				
			} else {
				cType[0] = pTypes[i];
				Object value = map.get(pNames[i]);
				
				// A scalar parameter absent from the map is an error naming the parameter.
				if (value == null) {
					throw new DeserializeExceptionSansTrace("Parameter '" + pNames[i]  + 
						"' - " + "No value found");						
				}
				
				try {					
					result[i] = sl.toJava(value, cType)[0];
				} catch (DeserializerException de) {
					// The conversion message is rethrown with the parameter name prefixed, so the
					// caller can tell which argument failed.
					throw new DeserializeExceptionSansTrace("Parameter '" + pNames[i] + 
						"' - " + de.getMessage());						
				}
			}
		}

		return result;
	}

	public void fromJava(Writer writer, Object[] objects)
		throws IOException, SerializeException {
		
		// Same condition as in toJava, so the two directions agree on which format is used.
		if (_xTransform != null && _nameList.size() == 1) {
			StringWriter w = new StringWriter();
			XMLInputStream evs = _xTransform.toXML(null, objects);
			try {
				XML.unParse(evs, w);
			} catch (XMLStreamException xex) {
				throw new SerializeException ("SAXException serializing parameter " + _nameList.get(0) +
					": " + xex.getMessage());				
			}
			// Output is a single pair whose value is the URL-encoded XML text.
			writer.write(URLEncoder.encode((String)_nameList.get(0)));
			writer.write("=");
			writer.write(URLEncoder.encode(w.toString()));
			return;
			
		} 		
		marshalQuery (writer, objects, (String[])_nameList.toArray(EMPTY_STRING_ARRAY));		
	}
	
	public static void marshalQuery (Writer writer, Object[] objects, String[] pNames)
		throws IOException, SerializeException {
		
		// A null argument array writes nothing at all.
		if (objects == null) {
			return;
		}
		
		if ( pNames.length != objects.length ) {
			throw new SerializeException("The length of the parameter list (" + pNames.length + ") does not match the length of the actual values " +
				"(" + objects.length);
		}
		
		SimpleLiteral sl = new SimpleLiteral();
		// Reused one-element holder, because SimpleLiteral.fromJava takes an argument array.
		Object[] val = new Object[1];
		
		for (int i = 0; i < pNames.length; i++) {
						
			// The separator comes before every parameter after the first. For names {"ids","q"}
			// with a two-element array and a scalar, the output is ids=..&ids=..&q=.., with the
			// array name repeated once per element.
			if (i > 0) {
				writer.write("&");
			}
			
			// getClass needs a non-null element, so a null argument throws NullPointerException.
			Class type = objects[i].getClass();			
			
			if ( type.isArray() ) {
				// handle multi-values
				for ( int j = 0; j < java.lang.reflect.Array.getLength(objects[i]); j++ ) {
					if ( j > 0 ) {
						writer.write("&");
					}
					writer.write(URLEncoder.encode(pNames[i]));
					writer.write("=");
					val[0] = Array.get(objects[i], j);
					StringWriter sw = new StringWriter();
					sl.fromJava(sw, val);
					writer.write(URLEncoder.encode(sw.toString()));
					
				}
				
			} else if ( listClass.isAssignableFrom(type) ) {
				for ( int j = 0; j < ((List)objects[i]).size(); j++ ) {
					if ( j > 0 ) {
						writer.write("&");
					}
					writer.write(URLEncoder.encode(pNames[i]));
					writer.write("=");
					val[0] = ((List)objects[i]).get(j);
					// just use simple literal to serialize
					StringWriter sw = new StringWriter();
					sl.fromJava(sw, val);
					writer.write(URLEncoder.encode(sw.toString()));
					
				}				
				
			} else {
				
				writer.write(URLEncoder.encode(pNames[i]));
				writer.write("=");
				val[0] = objects[i];
				// just use simple literal to serialize
				StringWriter sw = new StringWriter();
				sl.fromJava(sw, val);
				writer.write(URLEncoder.encode(sw.toString()));
				
			}
		}				
	}
	
	/**
	 * java.util.List is resolved once when the class loads; failing to load it becomes a
	 * NoClassDefFoundError.
	 */
	static Class listClass;
	static {
		try {
			listClass = Class.forName("java.util.List");
		} catch (ClassNotFoundException cnf) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cnf);
		}
	}
}
