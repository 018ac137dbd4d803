/*
 * Unmarshal plan that turns an XML substream back into an object through an XMLTransform taken
 * from the load context in loadForRuntime, which must therefore run before unmarshal. The target
 * class it reports is always Object[].
 */
package com.bea.wlw.runtime.jws.dispatcher;

import com.bea.wlw.runtime.core.binding.XMLTransform;
import com.bea.wlw.runtime.core.deserialize.DeserializerException;
import com.bea.xml.marshal.PlanLoadContext;
import com.bea.xml.marshal.PlanSaveContext;
import com.bea.xml.marshal.UnmarshalContext;
import com.bea.xml.marshal.UnmarshalPlan;
import com.bea.xml.marshal.XmlEncodingException;

import java.io.IOException;

import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

public class XmapUPlan extends UnmarshalPlan {
	private XMLTransform _transform;

	/**
	 * Filled lazily by getTargetClass and shared across instances; a repeated lookup is harmless
	 * because it yields the same class.
	 */
	static Class objectArrayClass;
	
	public Class getTargetClass() {
		if(objectArrayClass == null)
			objectArrayClass = classForName("[Ljava.lang.Object;");
		return objectArrayClass;
	}

	public Object unmarshal(UnmarshalContext context) {
		// When the substream begins with a SOAP 1.1 Body start tag, that tag is consumed so the
		// transform sees the Body's content first. Stream and deserializer errors are both
		// rethrown as XmlEncodingException.
		XMLInputStream tokens = context.readSubstream();
		try {
			// Skip a leading SOAP Body start element (event type 2)
			XMLEvent ev = tokens.peek();
			if(ev.getType() == 2 && 
			"Body".equals(ev.getName().getLocalName()) && 
			"http://schemas.xmlsoap.org/soap/envelope/".equals(ev.getName().getNamespaceUri())) {
				tokens.next();
			}

			Object retval = _transform.fromXML(null, tokens, null);

			return retval;
		} catch(XMLStreamException xse) {
			throw new XmlEncodingException(xse);
		} catch(DeserializerException de) {
			throw new XmlEncodingException(de);
		}		
	}

	/**
	 * String-based unmarshalling is not offered by this plan; every call throws.
	 */
	public Object unmarshal(String huh, boolean Huh, UnmarshalContext context) {
		throw new XmlEncodingException("Inproper use of XmapUPlan.");
	}

	public void saveCompiled(PlanSaveContext saveContext) throws IOException {
		super.saveCompiled(saveContext);
	}

	/**
	 * Loads the compiled plan for runtime use.
	 */
	public void loadForRuntime(PlanLoadContext loadContext)
		throws IOException {

		super.loadForRuntime(loadContext);

		_transform = (XMLTransform) loadContext.getXMap();
	}

	/**
	 * Loads a class by name, turning a missing class into a NoClassDefFoundError.
	 */
	static Class classForName(String name) {
	  try {
	    return Class.forName(name);
	  } catch(ClassNotFoundException cnfe) {
	    throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cnfe);
	  }
	}

}
