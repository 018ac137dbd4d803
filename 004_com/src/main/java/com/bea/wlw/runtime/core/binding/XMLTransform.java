package com.bea.wlw.runtime.core.binding;

import com.bea.wlw.runtime.core.deserialize.DeserializerException;
import com.bea.wlw.runtime.core.serialize.SerializeException;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

/**
 * This class is the interface necessary to serialize and back parts of floating types.
 */
public interface XMLTransform {
	/**
	 * Serialize from the java types to the output stream.
	 * There should be in 1-1 correspondence between the types of this method
	 * and the serialize methods.
	 * 
	 * @param types java types to be transformed to the XMLTransformed types
	 * @return xmlStream of events for this marshalled object array.  Generally starting
	 * with a start tag event and ending with a end tag event.  The mapper does a pass-through
	 * of these values.
	 */
	public XMLInputStream toXML (String qname, Object[] types)
		throws SerializeException;
	
	/**
	 * Deserialize back from the XMLTransformed type to the java types expected by the 
	 * implementation object.
	 * 
	 * @param reader input stream to be transformed to java
	 * @param declaredTypeArray array of expected java types
	 */

	public Object[] fromXML(String qname, XMLInputStream reader, Class[] declaredTypeArray)
		throws XMLStreamException, DeserializerException;
}
