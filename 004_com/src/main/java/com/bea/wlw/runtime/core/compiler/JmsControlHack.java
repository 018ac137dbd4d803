/*
 * Adds parameter-map IR annotations to methods of controls whose control interface implements
 * JMSControl. For each jc:jms-header, jc:jms-property or jc:jms-message annotation on such a
 * method, the first child's value is taken as a field name. That name goes to
 * WSInfo.addMapAnnotation under the tag's ID with the map name "param_map". The control interface
 * is found by walking out to the method's top-level type and asking CompilerUtil for it.
 */
package com.bea.wlw.runtime.core.compiler;

import com.bea.compiler.info.IDeclaredEntity;
import com.bea.compiler.info.IName;
import com.bea.compiler.info.IReferenceType;
import com.bea.language.info.ILangAnnotation;
import com.bea.language.info.ILangAnnotationSet;
import com.bea.language.info.LangInfoFactory;
import com.bea.wlw.runtime.jws.compiler.WSInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class JmsControlHack {
	private static final String PREFIX = "jc";
	private static final String JMS_HEADER_TAG = "jc:jms-header";
	private static final String JMS_PROPERTY_TAG = "jc:jms-property";
	private static final String JMS_MESSAGE_TAG = "jc:jms-message";
	private static final IName JMS_CONTROL_IMPL = LangInfoFactory
			.get()
			.createName(
					"com.bea.wlw.runtime.core.control.jmscontrol.JMSControlImpl");

	private static final IName JMS_CONTROL = LangInfoFactory.get()
			.createName("weblogic.jws.control.JMSControl");

	static {
		assert JMS_CONTROL_IMPL != null && JMS_CONTROL != null;
	}

	/**
	 * The method must belong to a type, because isJmsControl starts from its outer type.
	 */
	static void addMethodAnnotations(IDeclaredEntity method,
			List irAnnos)
	{
		if (isJmsControl(method))
		{
			// The cast assumes the annotation set is an ILangAnnotationSet; a null set means there
			// is nothing to add.
			ILangAnnotationSet annoSet = (ILangAnnotationSet) method
					.getAnnotations();

			if (annoSet == null)
			{
				return;
			}
			Iterator iter = annoSet.iterator();

			while (iter.hasNext())
			{
				ILangAnnotation anno = (ILangAnnotation) iter.next();

				// Entries that are null or have a null ID are skipped. All three JMS tags take the
				// same path.
				if ((anno != null) && (anno.getID() != null)) {
					if ("jc:jms-header".equals(anno.getID()))
					{
						addMapAnnotation(anno, irAnnos);
					}
					else if ("jc:jms-property".equals(anno.getID()))
					{
						addMapAnnotation(anno, irAnnos);
					}
					else if ("jc:jms-message".equals(anno.getID()))
						addMapAnnotation(anno, irAnnos);
				}
			}
		}
	}

	public static boolean isJmsControl(IDeclaredEntity decl)
	{
		IReferenceType cur = decl.getOuterType();

		// Walk out to the top-level type that encloses the method.
		for (; cur.getOuterType() != null; cur = (IReferenceType) cur
				.getOuterType())
			;
		IReferenceType jbcx = cur;
		IReferenceType jbc = CompilerUtil.getControlInterfaceForJbc((IReferenceType) jbcx);

		// The top-level type must map to a control interface. This assertion checks that only when
		// assertions are enabled.
		assert (jbc != null);
		return jbc.isImplementorOf(JMS_CONTROL);
	}

	private static void addMapAnnotation(ILangAnnotation anno,
			List irAnnos)
	{
		ILangAnnotation child = anno.getFirstChild();

		// An annotation with no child supplies no field name and is ignored. Each call passes a
		// new empty list to WSInfo.
		if (child == null) {
			return;
		}
		String fieldName = (String) child.getValue();
		WSInfo.addMapAnnotation(fieldName, anno.getID(), "param_map",
				new ArrayList(), irAnnos);
	}
}
