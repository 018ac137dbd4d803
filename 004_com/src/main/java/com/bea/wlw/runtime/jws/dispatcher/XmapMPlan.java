/*
 * Marshal plan that writes an Object[] of values as XML by delegating to an XMLTransform obtained
 * when the compiled plan is loaded for runtime, so loadForRuntime has to run before marshal.
 */
package com.bea.wlw.runtime.jws.dispatcher;

import com.bea.wlw.runtime.core.binding.XMLTransform;
import com.bea.wlw.runtime.core.serialize.SerializeException;
import com.bea.xml.marshal.MarshalContext;
import com.bea.xml.marshal.MarshalException;
import com.bea.xml.marshal.MarshalPlan;
import com.bea.xml.marshal.PlanLoadContext;
import com.bea.xml.marshal.PlanSaveContext;

import java.io.IOException;

import weblogic.xml.stream.XMLInputStream;

public class XmapMPlan extends MarshalPlan {
  private XMLTransform _transform;

	/**
	 * A null argument is marshalled as an empty array, and any other non-array value is rejected.
	 * The transform's output stream is copied into the context, and a SerializeException becomes
	 * an unchecked MarshalException.
	 */
	public void marshal(Object obj, MarshalContext context) {
		if(obj == null) obj = new Object[0];
		else if(!(obj instanceof Object[]))
			throw new IllegalArgumentException("obj not an Object[], obj: " + obj);
		try {
		XMLInputStream xis = _transform.toXML(null, (Object[]) obj);
		context.writeCopyOfXMLInputStream(xis, true);
		} catch(SerializeException se) {
			throw new MarshalException(se);
		}
	}

	/**
	 * Attribute-style marshalling is not offered by this plan; every call throws.
	 */
	public String marshal(Object obj, boolean isAttribute, MarshalContext context) {
		throw new MarshalException("Improper use of XMapMPlan.");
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
}
