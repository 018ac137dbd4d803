/*
 * Resolves jcx sources. After the base resolver runs, it adds a control factory type along with
 * its methods and supertypes. It also tags each top-level type with the control type it is based
 * on. addAnnotations finds that type with getJbcLHS, falls back to getJbcFactoryLHS, and stores it
 * in a "__ARCH_FIRED_IT__" annotation. For service control interfaces it also keeps a non-empty
 * javadoc string as a "jc:__javaDoc__" annotation.
 */
package com.bea.wlw.runtime.core.compiler;

import com.bea.compiler.info.Access;
import com.bea.compiler.info.IAnnotation;
import com.bea.compiler.info.IAnnotationSet;
import com.bea.compiler.info.IDeclaredEntity;
import com.bea.compiler.info.IReferenceType;
import com.bea.language.Context;
import com.bea.language.ILangResolver;
import com.bea.language.info.ILangAnnotation;
import com.bea.language.info.ILangUserType;
import com.bea.language.java.JavaContext;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jws.compiler.TypeUtils;
import com.bea.wlw.util.Logger;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class JbcxResolver extends WlwResolver
{
	private static final Logger _log;

	static {
		_log = new InternalLogger("com.bea.wlw.runtime.core.compiler.JbcxResolver");
	}

	public void addTypes(List types)
	{
		super.addTypes(types);
		// The factory state comes from the JavaContext extension, while the service class name
		// comes from this resolver's own extension.
		ControlFactoryUtil.addControlFactory(types, (ControlFactoryExtension) JavaContext
				.get().getExtension(), getExtension().getServiceClassName());
	}

	public void addMemberMethods(ILangUserType ut, Map methodContext)
	{
		super.addMemberMethods(ut, methodContext);
		ControlFactoryUtil.addMethodsToFactory(ut, methodContext, Context.get(),
				(ControlFactoryExtension) JavaContext.get().getExtension());
	}

	public void updateSuperTypes(ILangUserType ut, ILangResolver.ITypeResolver.SuperTypes supers)
	{
		super.updateSuperTypes(ut, supers);
		ControlFactoryUtil.updateControlFactorySuperTypes(ut, supers, Context.get(),
				(ControlFactoryExtension) JavaContext.get().getExtension());
	}

	public void addAnnotations(ILangUserType ut, ILangAnnotation baseAnno, List irAnnos,
			String javaDocString)
	{
		super.addAnnotations(ut, baseAnno, irAnnos, javaDocString);
		// Nested annotations stop here once super has run, so only the root annotation gets the
		// control and javadoc tags.
		if (!"<root>".equals(baseAnno.getID())) {
			return;
		}

		IDeclaredEntity decl = JavaContext.get().getEntity();

		// Nested types are skipped, because getJbcForJbcx reads the tag only from a top-level user
		// type.
		if ((decl.isUserType()) && (decl.getOuterType() == null)) {
			IReferenceType jbc = null;
			IReferenceType jbcx = (IReferenceType) decl;

			if (jbc == null) {
				// The factory-based lookup runs only when the direct lookup returns null.
				jbc = getJbcLHS(jbcx);
				if (jbc == null) {
					jbc = getJbcFactoryLHS(jbcx);
				}
			}

			// When no control type is found the method returns here, so such a type also gets no
			// javadoc annotation below.
			if (jbc == null) {
				if (_log.isDebugEnabled()) {
					String msg = Wiki.wikiToPlainText(MessageFormat.format(
							"jcx {0} can't be a control",
							new Object[] { jbcx
									.getName().toString() }));

					_log.debug(msg);
				}
				return;
			}

			// Records the control type on the top-level type; read back by getJbcForJbcx.
			ILangAnnotation anno = Context
					.get()
					.getFactory()
					.createAnnotation(null, "__ARCH_FIRED_IT__", jbc, Access.PUBLIC, baseAnno, null, null);

			irAnnos.add(anno);
		}

		// A null or empty javadoc string adds nothing.
		if ((javaDocString != null) && (!"".equals(javaDocString))
				&& (TypeUtils.isServiceControlInterface(ut))) {
			ILangAnnotation anno = Context
					.get()
					.getFactory()
					.createAnnotation(null, "jc:__javaDoc__", javaDocString, Access.PUBLIC, baseAnno, null, null);

			irAnnos.add(anno);
		}
	}

	/**
	 * Returns null for a nested type, a non-user type, or a type without the tag. If several tags
	 * exist, only the first one from getAll is used.
	 */
	static IReferenceType getJbcForJbcx(IDeclaredEntity thisEntity) {
		assert (thisEntity != null) : "must provide entity";

		IAnnotation arch = null;

		if ((thisEntity.isUserType()) && (thisEntity.getOuterType() == null)) {
			IAnnotationSet annos = thisEntity.getAnnotations();

			String[] id = { "__ARCH_FIRED_IT__" };
			if (annos != null) {
				Iterator toolIter = annos.getAll(id);
				if (toolIter.hasNext())
					arch = (IAnnotation) toolIter.next();
			}

			if (arch == null) {
				return null;
			}

			// The cast relies on the value being the IReferenceType that addAnnotations stored.
			return (IReferenceType) arch.getValue();
		}

		return null;
	}
}
