/*
 * Extends the base generator for jcx sources: it adds the control factory class to the generated
 * types and enriches annotations that belong to the root. For a root method annotation it makes
 * sure a core_operation annotation exists, adds JMS parameter-map annotations, and hands service
 * control methods to a shared service-control generator. Root class annotations of service control
 * interfaces go through that same generator. Each addition runs after the superclass has filled
 * irAnnos, so the checks see what the base generator produced.
 */
package com.bea.wlw.runtime.core.compiler;

import com.bea.compiler.info.IAnnotation;
import com.bea.compiler.info.IDeclaredEntity;
import com.bea.language.codegen.IRAnnotation;
import com.bea.language.java.JavaContext;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.jws.compiler.ServiceCtrlGenerator;
import com.bea.wlw.runtime.jws.compiler.TypeUtils;
import com.bea.wlw.util.Logger;

import java.util.Iterator;
import java.util.List;

class JbcxGenerator extends WlwGenerator {
	private static final Logger _log = new InternalLogger(
			"com.bea.wlw.runtime.core.compiler.JbcxGenerator");

	public JbcxGenerator() {
		super("jcx");
	}

	public void addTypes(List types) {
		super.addTypes(types);

		// The extension of the current JavaContext must implement ControlFactoryExtension, or this
		// cast throws.
		ControlFactoryExtension ctlFac = (ControlFactoryExtension) JavaContext
				.get().getExtension();

		ControlFactoryUtil.addFactoryIRClass(types, ctlFac);
	}

	protected void addMethodAnnotations(IDeclaredEntity method,
			IAnnotation annotation, List irAnnos)
	{
		super.addMethodAnnotations(method, annotation, irAnnos);

		// Only the annotation whose ID is "<root>" triggers the extras, so nested annotations are
		// left to the superclass.
		if ("<root>".equals(annotation.getID())) {
			IRAnnotation anno;

			int nOrdinalVal = 0;

			boolean hasExplicitOperation = false;
			// This scans everything already in irAnnos, including what super added, so an
			// explicitly declared core_operation is not added twice.
			for (Iterator it = irAnnos.iterator(); it.hasNext();) {
				anno = (IRAnnotation) it.next();
				if (anno.getName().equals("core_operation")) {
					hasExplicitOperation = true;
				}
			}
			if (!hasExplicitOperation) {
				addAnnotation("core_operation", irAnnos);
			}

			// This only adds annotations when the enclosing top-level control implements
			// JMSControl.
			JmsControlHack.addMethodAnnotations(method, irAnnos);

			if (TypeUtils.isServiceControlMethod(method))
				_serviceCtrlGenerator.addMethodAnnotations(method,
						annotation, irAnnos);
		}
	}

	/**
	 * This is static, so one instance serves every JbcxGenerator.
	 */
	private static ServiceCtrlGenerator _serviceCtrlGenerator = new ServiceCtrlGenerator.ForJbcxs();

	protected void addClassAnnotations(IDeclaredEntity decl,
			IAnnotation anno, List irAnnos) {
		super.addClassAnnotations(decl, anno, irAnnos);

		if ("<root>".equals(anno.getID())) {
			if (TypeUtils.isServiceControlInterface(decl))
				_serviceCtrlGenerator.addClassAnnotations(decl, anno,
						irAnnos);
		}
	}
}
