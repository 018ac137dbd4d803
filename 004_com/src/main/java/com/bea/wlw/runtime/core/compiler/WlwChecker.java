/*
 * Validates annotation tags on Java source entities and reports semantic errors for an
 * annotation-aware Java compiler. The constructor turns lists of WlwFeature.FeatureTag objects
 * into schema grammars for service classes, operation methods and callback methods; field grammars
 * are built on demand from the field currently in JavaContext. getAnnotationGrammar,
 * getFeatureTags and getDescription classify an entity with getEntityAnnotationType and pick the
 * matching grammar, auto-complete tags or description. check() runs a fixed series of per-entity
 * checks, while startType and endFile share a found-service-class flag and other per-file state
 * held in the WlwLanguage.Extension. Nested types add value checks for tag attributes, end-of-tag
 * checks for control and context fields, and a grammar wrapper that routes tags by namespace
 * prefix.
 */
package com.bea.wlw.runtime.core.compiler;

import com.bea.compiler.IToken;
import com.bea.compiler.feature.IPropertyInfoFeature;
import com.bea.compiler.info.IAnnotation;
import com.bea.compiler.info.IAnnotationSet;
import com.bea.compiler.info.IArrayType;
import com.bea.compiler.info.IConstructor;
import com.bea.compiler.info.IDeclaredEntity;
import com.bea.compiler.info.IField;
import com.bea.compiler.info.IMethod;
import com.bea.compiler.info.IName;
import com.bea.compiler.info.IReferenceType;
import com.bea.compiler.info.IReferenceTypeMember;
import com.bea.compiler.info.IType;
import com.bea.compiler.info.Name;
import com.bea.compiler.info.Type;
import com.bea.language.Context;
import com.bea.language.ILangContext;
import com.bea.language.ILangLocator;
import com.bea.language.info.ILangAnnotation;
import com.bea.language.info.ILangDeclaredEntity;
import com.bea.language.info.LangInfoFactory;
import com.bea.language.java.IJavaChecker;
import com.bea.language.java.IJavaContext;
import com.bea.language.java.IJavaExtension;
import com.bea.language.java.JavaContext;
import com.bea.language.schema.IAttributeGrammar;
import com.bea.language.schema.IAttributeSchema;
import com.bea.language.schema.IContentType;
import com.bea.language.schema.IElementSchema;
import com.bea.language.schema.IElementType;
import com.bea.language.schema.IGrammar;
import com.bea.language.schema.IQualifiedName;
import com.bea.language.schema.ISchemaFactory;
import com.bea.language.schema.ISimpleAtomicType;
import com.bea.language.schema.ISimpleListType;
import com.bea.language.schema.ISimpleType;
import com.bea.language.schema.ISimpleUnionType;
import com.bea.language.schema.SchemaFactory;
import com.bea.wlw.runtime.core.util.Duration;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.util.Logger;
import com.bea.xbean.common.XMLChar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.StringTokenizer;

public abstract class WlwChecker implements IJavaChecker {
	private static final Logger _log = new InternalLogger(
			WlwChecker.class.getName());

	/**
	 * Unqualified tag names; the checker pairs them with the "common" prefix when it builds tags
	 * and diagnostic arguments, while the QTAG_ forms below are the full IDs compared against
	 * parsed annotations.
	 */
	public static final String TAG_CONTEXT = "context";
	public static final String TAG_CONTROL = "control";
	public static final String TAG_DEFINE = "define";
	public static final String TAG_OPERATION = "operation";
	public static final String TAG_SCHEMA = "schema";
	public static final String TAG_SPRING = "message-buffer";
	public static final String TAG_TNS = "target-namespace";
	public static final String TAG_XMLNS = "xmlns";
	public static final String TAG_SECURITY = "security";

	public static final String ATTR_ROLES_REFERENCED = "roles-referenced";
	public static final String ATTR_RUN_AS = "run-as";
	public static final String ATTR_RUN_AS_PRINCIPAL = "run-as-principal";
	public static final String ATTR_SINGLE_PRINCIPAL = "single-principal";
	public static final String ATTR_CB_ROLES_ALLOWED = "callback-roles-allowed";

	public static final String QTAG_WLW_OPERATION = "common:operation";
	public static final String QTAG_SECURITY = "common:security";

	/**
	 * String defaults for the enable, retry-count and retry-delay attributes of the message-buffer
	 * tag built in createMsgBufferTag.
	 */
	public static final String ATTR_DFLT_ENABLE = "false";
	public static final String ATTR_DFLT_RETRY_COUNT = "0";
	public static final String ATTR_DFLT_RETRY_DELAY = "0 seconds";

	/**
	 * Entity kinds returned by getEntityAnnotationType; the public switches on grammar, tags and
	 * description all branch on these values.
	 */
	public static final int SERVICE_ENTITY = 0;
	public static final int OPERATION_ENTITY = 1;
	public static final int CALLBACK_OPERATION_ENTITY = 2;
	public static final int FIELD_ENTITY = 3;
	public static final int OTHER_ENTITY = 4;

	/**
	 * Filled by addSystemInterfaces during construction; the base form adds only
	 * CompilerUtil.XML_OBJECT.
	 */
	private ArrayList _systemInterfaces;

	/**
	 * Context interface names accepted by ContextGrammar.checkValidContextType; empty in this
	 * class, so subclasses must fill it through getValidContextINames or every context field is
	 * rejected.
	 */
	private Set _validContextINames = new HashSet();

	/**
	 * Built once in the constructor and returned unchanged for every service, operation and
	 * callback entity; the field grammar is not cached because it depends on the field's type.
	 */
	protected IGrammar _serviceGrammar;
	protected IGrammar _methodGrammar;
	protected IGrammar _callbackGrammar;

	private ArrayList _serviceTags; // list of base feature tags for service
									// entity
	private ArrayList _methodTags; // list of base feature tags for method
									// entity
	private ArrayList _callbackTags; // list of base feature tags for callback
										// method entity
	private WlwFeature.FeatureDescription _serviceDescription; // base description for
													// service entity
	private WlwFeature.FeatureDescription _methodDescription; // base description for method
													// entity
	private WlwFeature.FeatureDescription _callbackMethodDescription; // base description
															// for callback
															// method entity

	public WlwChecker() {
		// Each of the three blocks runs in the same order: collect feature tags and prefixes,
		// convert the tags to schema element occurrences, wrap them in a prefix-aware grammar,
		// then load the base description. These are virtual calls made inside the constructor, so
		// subclass overrides run before the subclass's own field initializers.
		ArrayList prefixes = new ArrayList();
		_serviceTags = new ArrayList();
		// A null entity is passed, so the cached service tags cannot depend on any particular
		// class.
		addServiceTags(_serviceTags, prefixes, null);
		ArrayList tags = new ArrayList();
		featureTags2SchemaTags(_serviceTags, tags);
		_serviceGrammar = createGrammar(tags, prefixes);
		_serviceDescription = new WlwFeature.FeatureDescription(
				getServiceDescriptionString());

		prefixes = new ArrayList();
		_methodTags = new ArrayList();
		addMethodTags(_methodTags, prefixes, null);
		tags = new ArrayList();
		featureTags2SchemaTags(_methodTags, tags);
		_methodGrammar = createGrammar(tags, prefixes);
		_methodDescription = new WlwFeature.FeatureDescription(
				getMethodDescriptionString());

		prefixes = new ArrayList();
		_callbackTags = new ArrayList();
		addCallbackTags(_callbackTags, prefixes, null);
		tags = new ArrayList();
		featureTags2SchemaTags(_callbackTags, tags);
		_callbackGrammar = createGrammar(tags, prefixes);
		_callbackMethodDescription = new WlwFeature.FeatureDescription(
				getCallbackMethodDescriptionString());

		// Interfaces are collected after the grammars, so the tag builders above cannot see this
		// list filled.
		_systemInterfaces = new ArrayList();
		addSystemInterfaces(_systemInterfaces);
	}

	public void startFile(IToken first, IToken last) {
	}

	protected IGrammar getServiceGrammar() {
		return _serviceGrammar;
	}

	protected IGrammar getMethodGrammar() {
		return _methodGrammar;
	}

	protected IGrammar getCallbackGrammar() {
		return _callbackGrammar;
	}

	/**
	 * Expects the current JavaContext entity to be the field whose annotations are being parsed,
	 * because the cast to IField and the tag choice in addFieldTags depend on it.
	 */
	protected IGrammar getFieldGrammar() { // use entity type to statically
											// return either Context or Control
											// grammar

		IGrammar g;

		List tags = new ArrayList();
		List prefixes = new ArrayList();
		IJavaContext c = JavaContext.get();
		IDeclaredEntity entity = null;
		if (c != null)
			entity = c.getEntity();

		IType fieldType = ((IField) entity).getType();

		// An unresolved or missing field type gets a grammar with no tags and no known prefixes,
		// so GrammarWrapper sends every tag on that field to the shared any-grammar instead of
		// reporting it.
		if (fieldType != null && !fieldType.isErrorType()) {
			addFieldTags(tags, prefixes, entity);
			List grammarTags = new ArrayList();
			featureTags2SchemaTags(tags, grammarTags);
			g = createGrammar(grammarTags, prefixes);
		} else {
			List empty = new ArrayList();
			g = createGrammar(empty, empty);
		}

		return g;
	}

	protected List getCallbackTags(IDeclaredEntity e) {
		return _callbackTags;
	}

	protected List getServiceTags(IDeclaredEntity e) {
		return _serviceTags;
	}

	protected List getMethodTags(IDeclaredEntity e) {
		return _methodTags;
	}

	/**
	 * Rebuilds the list on every call because the tags depend on the field type and its control
	 * definition; the prefixes gathered alongside are dropped.
	 */
	protected List getFieldTags(IDeclaredEntity entity) {
		// if field is Context or Control then return appropriate list and
		// prefixes

		ArrayList tags = new ArrayList();
		ArrayList prefixes = new ArrayList();
		addFieldTags(tags, prefixes, entity);

		return tags;
	}

	/**
	 * returns an IGrammar that accounts for all valid annotation tags on the
	 * entity.
	 */
	public IGrammar getAnnotationGrammar(IDeclaredEntity entity,
			IToken first, IToken last) {

		// A null entity gets an empty grammar directly, before classification.
		if (entity == null)
			return SchemaFactory.get().createEmptyGrammar();

		int entityType = getEntityAnnotationType(entity);

		switch (entityType) {
		case SERVICE_ENTITY:
			return getServiceGrammar();
		case OPERATION_ENTITY:
			return getMethodGrammar();
		case CALLBACK_OPERATION_ENTITY:
			return getCallbackGrammar();
		case FIELD_ENTITY:
			return getFieldGrammar();
		// For entities of no known kind, tags with a supported prefix are matched against an
		// all-group with no members, while tags with any other prefix, or none, go to the
		// any-grammar.
		default:
			ArrayList tags = new ArrayList();
			ArrayList prefixes = new ArrayList();
			addSupportedPrefixes(prefixes);
			return createGrammar(tags, prefixes);
		}
	}

	/**
	 * returns an Iterator to the Feature Tags that will be used as autoComplete
	 * suggestions given this IDeclaredEntity
	 */
	public Iterator getFeatureTags(IDeclaredEntity entity) {
		// Service, method and callback cases return iterators over the cached lists built in the
		// constructor, so callers share those lists; the field case builds a new list each time.
		int entityType = getEntityAnnotationType(entity);

		switch (entityType) {
		case SERVICE_ENTITY:
			return getServiceTags(entity).iterator();
		case OPERATION_ENTITY:
			return getMethodTags(entity).iterator();
		case CALLBACK_OPERATION_ENTITY:
			return getCallbackTags(entity).iterator();
		case FIELD_ENTITY: // only handle fields that are of type Context or
							// Control in WLW
			return getFieldTags(entity).iterator();
		default:
			return new EmptyIterator();
		}
	}

	/**
	 * returns an Iterator to the Feature Tags that will be used as autoComplete
	 * suggestions for a member referred to through a control field
	 */
	public Iterator getFeatureTags(IDeclaredEntity entity,
			IReferenceTypeMember referred) {
		// Handles a member reached through a control field, such as a method of the control's
		// interface referenced from the service class.
		int entityType = getEntityAnnotationType(entity);

		// Only fields whose type implements the control or control-factory base get tags; any
		// other entity falls through to the empty iterator at the end.
		if (entityType == FIELD_ENTITY) {
			ArrayList tags = new ArrayList();
			ArrayList prefixes = new ArrayList();
			addSupportedPrefixes(prefixes);

			IType fieldType = ((IField) entity).getType();
			if (fieldType.isReferenceType()) {
				IReferenceType refType = (IReferenceType) fieldType;
				if (refType.isImplementorOf(CompilerUtil.BASE_CONTROL)
						|| refType
								.isImplementorOf(CompilerUtil.BASE_CONTROL_FACTORY)) {

					if (entity != null) {
						IReferenceType jbcType = WlwResolver
								.getJbcForField(entity);
						// Passing true classifies any method of a top-level user type as an
						// operation even without an operation annotation, since members of a
						// control interface are treated as operations. The base tags are then
						// extended with tags defined by the control's definition, and a referred
						// member of any other kind yields an empty iterator.
						switch (getEntityAnnotationType(referred, true)) {
						case SERVICE_ENTITY:
							addServiceTagsWlw(tags);
							JbcXmlFiles.addServiceTagsForJbc(tags, prefixes,
									jbcType);
							break;
						case OPERATION_ENTITY:
							addMethodTagsWlw(tags);
							JbcXmlFiles.addMethodTagsForJbc(tags, prefixes,
									jbcType);
							break;
						case CALLBACK_OPERATION_ENTITY:
							addCallbackTagsWlw(tags);
							JbcXmlFiles.addCallbackTagsForJbc(tags, prefixes,
									jbcType);
							break;
						}
					}
					return tags.iterator();
				}
			}
		}

		return new EmptyIterator();
	}

	/**
	 * returns the FeatureDescription for this IDeclaredEntity
	 * 
	 */
	public WlwFeature.FeatureDescription getDescription(IDeclaredEntity entity) {
		int entityType = getEntityAnnotationType(entity);

		switch (entityType) {
		case SERVICE_ENTITY:
			return getServiceDescription(entity);
		case OPERATION_ENTITY:
			return getMethodDescription(entity);
		case CALLBACK_OPERATION_ENTITY:
			return getCallbackMethodDescription(entity);
		case FIELD_ENTITY:
			return getFieldDescription(entity);
		default:
			return null;
		}
	}

	/**
	 * No description is provided for members referred to through a control
	 * field; always returns null.
	 */
	public WlwFeature.FeatureDescription getDescription(IDeclaredEntity entity,
			IReferenceTypeMember referred) {
		if (getEntityAnnotationType(entity) == FIELD_ENTITY) {
			IReferenceType jcType = WlwResolver.getJbcForField(entity);
			if (jcType == null)
				return null;
		}
		return null;
	}

	protected WlwFeature.FeatureDescription getServiceDescription(IDeclaredEntity entity) {
		return this._serviceDescription;
	}

	protected WlwFeature.FeatureDescription getMethodDescription(IDeclaredEntity entity) {
		return this._methodDescription;
	}

	protected WlwFeature.FeatureDescription getCallbackMethodDescription(
			IDeclaredEntity entity) {
		return this._callbackMethodDescription;
	}

	/**
	 * A new description is built per call because the control definition behind each field can add
	 * its own descriptions.
	 */
	protected WlwFeature.FeatureDescription getFieldDescription(IDeclaredEntity entity) {
		WlwFeature.FeatureDescription desc = new WlwFeature.FeatureDescription(
				getFieldDescriptionString());
		if (entity != null) {
			JbcXmlFiles.addDescriptionsForJbc(desc, WlwResolver
					.getJbcForField(entity));
		}
		return desc;
	}

	/**
	 * The resource key includes the runtime class name, so each subclass can ship its own text;
	 * for a subclass named pkg.MyChecker the key is "KNEX_SERVICE_DESC_pkg.MyChecker", and the
	 * generic resource is used when that key has no value.
	 */
	protected String getServiceDescriptionString() {
		String desc = WlwFeature.loadResource("KNEX_SERVICE_DESC_"
				+ getClass().getName());
		if (desc == null)
			desc = Resources.getString("knex_563403443");
		return desc;
	}

	protected String getMethodDescriptionString() {
		String desc = WlwFeature.loadResource("KNEX_OPERATION_DESC_"
				+ getClass().getName());
		if (desc == null)
			desc = Resources.getString("knex_1385721226");
		return desc;
	}

	protected String getCallbackMethodDescriptionString() {
		String desc = WlwFeature.loadResource("KNEX_CBOPERATION_DESC_"
				+ getClass().getName());
		if (desc == null)
			desc = Resources.getString("knex_1227490068");
		return desc;
	}

	protected String getFieldDescriptionString() {
		String desc = WlwFeature.loadResource("KNEX_FIELD_DESC_"
				+ getClass().getName());
		if (desc == null)
			desc = Resources.getString("knex_963048998");
		return desc;
	}

	/**
	 * Scans only the direct children of the tag, returns the first child whose ID matches, or null
	 * when none does; a child value that is not a String causes a ClassCastException.
	 */
	protected static String getAttributeValue(ILangAnnotation tag,
			String attribute) {
		for (ILangAnnotation child = tag.getFirstChild(); child != null; child = child
				.getNextSibling()) {
			if (attribute.equals(child.getID()))
				return (String) child.getValue();
		}
		return null;
	}

	/**
	 * Searches only the top-level annotations, comparing the full qualified ID such as
	 * "common:operation", and returns the first match or null.
	 */
	protected static IAnnotation getAnnotation(String qualifiedTag,
			IDeclaredEntity entity) {
		IAnnotationSet s = entity.getAnnotations();
		if (s != null) {
			for (Iterator it = s.iterator(); it.hasNext();) {
				IAnnotation tag = (IAnnotation) it.next();
				if (qualifiedTag.equals(tag.getID()))
					return tag;
			}
		}
		return null;
	}

	/**
	 * Checks the IDeclaredEntity entity and uses the ILangContext to resport
	 * any semantic errors it detects. Common checks enforced for user classes,
	 * interfaces, and context fields.
	 */
	public void check(IDeclaredEntity entity, IToken first, IToken last) {
		// Every check is called for every entity; each one tests the entity kind itself and
		// returns quietly when it does not apply.
		checkSerializability(entity, first, last);
		checkSerializabilityOfServiceClass(entity, first, last);
		checkSecurity(entity, first, last);
		checkControlFields(entity, first, last);
		checkCallbackFields(entity, first, last);
		checkContextFields(entity, first, last);
		checkInheritance(entity, first, last);
		checkNamespaceDeclarations(entity, first, last);

		// Operations are looked up under this prefix only, so checkPublicOperations ignores
		// operation tags written with any other prefix.
		String schemaPrefix = "common";
		checkPublicOperations(entity, first, last, schemaPrefix);
		checkNoArgConstructor(entity, first, last);
		checkMsgBufferForOperation(entity, first, last);
		checkCallbackType(entity);
		checkOverloadedOperations(entity);
		checkMethodReturnTypes(entity, first, last);
		checkMethodNames(entity, first, last);
		checkUninvocableHandlers(entity, first, last);
	}

	/**
	 * Reports a field whose type implements the context base interface but has no context
	 * annotation; the arguments are the type's display name plus "common" and "context" for the
	 * tag to suggest.
	 */
	protected void checkContextFields(IDeclaredEntity e, IToken first,
			IToken last) {
		if (e.isField()) {
			IField f = (IField) e;
			IType t = f.getType();
			if (t.isReferenceType()) {
				IReferenceType rt = (IReferenceType) t;
				if (rt.isImplementorOf(CompilerUtil.BASE_CONTEXT)
						&& (!CompilerUtil.hasContextAnnotation(f))) {
					Object[] args = {
							rt.getDisplayName(),
							"common",
							TAG_CONTEXT};
					if (Context.get() != null)
						Context.get().addDiagnostic("knex_1717149837", first,
								last, args);
				}
			}
		}
	}

	/**
	 * Reports a service type that inherits the marker interface from an ancestor rather than
	 * introducing it itself. It does nothing unless a subclass overrides skipCheckInheritance to
	 * return false and supplies getTypeMarkerInterface; the assertion below requires that marker.
	 */
	protected void checkInheritance(IDeclaredEntity entity, IToken first,
			IToken last) {

		// validate tag is applied to service class
		if (!getExtension().isServiceClass(entity))
			return;
		// short circut
		if (skipCheckInheritance())
			return;

		IName iName = getTypeMarkerInterface();

		assert iName != null : "must provide marker to check inheritence";

		IReferenceType refType = (IReferenceType) entity;

		boolean includesIName = refType.isImplementorOf(iName);
		if (!includesIName)
			return;

		// Types whose names appear in this list are exempt, even when an ancestor also implements
		// the marker.
		List exceptions = getInheritanceExceptionsList();

		for (int index = 0; index < exceptions.size(); index++) {
			IName exception = (IName) exceptions.get(index);
			if (refType.getName().equals(exception))
				return;
		}

		boolean multiple = false;

		// For a class the whole superclass chain is walked; for example, class B extends A where A
		// implements the marker sets multiple. For an interface only its direct super-interfaces
		// are checked, and the base control interface itself does not count.
		if (refType.isClass()) {
			// check java super classes for the marker interface
			refType = refType.getSuperclass();
			// reached parent is Object so we can stop
			while (refType != null) {
				if (refType.isImplementorOf(iName)) {
					multiple = true;
					break;
				}
				refType = refType.getSuperclass();
			}
		} else {
			Iterator iter = refType.getInterfaces();
			while (iter.hasNext()) {
				refType = (IReferenceType) iter.next();
				boolean hitme = refType.isImplementorOf(iName);
				boolean baseControl = refType.getName().equals(
						CompilerUtil.CONTROL_REF);
				if (hitme && baseControl == false) {
					multiple = true;
					break;
				}
			}
		}

		if (multiple) {
			// The language name fills all three message arguments.
			String ext = Context.get().getLanguage().getName();
			Object[] args = {ext, ext, ext};
			if (Context.get() != null)
				Context.get().addDiagnostic("knex_146384022", first, last, args);
		}
	}

	protected boolean skipCheckInheritance() {
		return true;
	}

	protected List getInheritanceExceptionsList() {
		return new ArrayList();
	}

	protected IName getTypeMarkerInterface() {
		return null;
	}

	/**
	 * Registers each prefix from a common:xmlns tag on a service class into the shared extension,
	 * so later lookups can resolve it. Tags lacking either the prefix or namespace child are
	 * skipped without a diagnostic.
	 */
	protected void checkNamespaceDeclarations(IDeclaredEntity e, IToken first,
			IToken last) {
		WlwLanguage.Extension ext = getExtension();
		if (!ext.isServiceClass(e))
			return;

		IAnnotationSet anns = e.getAnnotations();
		if (anns == null)
			return;

		for (Iterator it = anns.iterator(); it.hasNext();) {
			ILangAnnotation an = (ILangAnnotation) it.next();
			if (!isXmlnsAnnotation(an))
				continue;

			String prefix = null;
			String uri = null;

			for (ILangAnnotation child = an.getFirstChild(); child != null; child = child
					.getNextSibling()) {
				if ("prefix".equals(child.getID()))
					prefix = (String) child.getValue();
				else if ("namespace".equals(child.getID()))
					uri = (String) child.getValue();
			}

			if (prefix != null && uri != null) {
				// An empty namespace is reported and not registered; the locator's tokens pin the
				// diagnostic to the tag, with the entity's range as a fallback when the locator
				// has none.
				if (uri.equals("")) {
					ILangLocator loc = JavaContext.get().getLocator();
					IToken f = loc.getFirst(an);
					IToken l = loc.getLast(an);
					f = (f == null) ? first : f;
					l = (l == null) ? last : l;
					Object[] args = {};
					if (Context.get() != null)
						Context.get().addDiagnostic("knex_1242802966", f, l,
								args);
					continue;
				}
				// A prefix already registered in the extension is reported; for example, two xmlns
				// tags both declaring prefix "a" register the first and report the second.
				if (ext.hasXmlnsPrefix(prefix)) {
					ILangLocator loc = JavaContext.get().getLocator();
					IToken f = loc.getFirst(an);
					IToken l = loc.getLast(an);
					f = (f == null) ? first : f;
					l = (l == null) ? last : l;
					Object[] args = {prefix};
					if (Context.get() != null)
						Context.get().addDiagnostic("knex_1050518806", f, l,
								args);
					continue;
				}

				ext.addXmlnsPrefix(prefix, uri);
			}
		}
	}

	/**
	 * Rejects '$' in the names of annotated operations, methods of service interfaces and methods
	 * of callback types; for example, "get$Value" is reported while other methods are not checked
	 * at all.
	 */
	protected void checkMethodNames(IDeclaredEntity e, IToken first,
			IToken last) {
		if (!e.isMethod())
			return;

		IReferenceType t = e.getOuterType();

		if (!(hasOperationAnnotation(e)
				|| (t != null && t.isInterface() && getExtension()
						.isServiceClass(t)) || CompilerUtil
				.isCallbackType(t)))
			return;

		IMethod m = (IMethod) e;
		if (m.getID().indexOf('$') != -1) {
			Object[] args = {};
			if (Context.get() != null)
				Context.get().addDiagnostic("knex_1501720867", first, last,
						args);
		}
	}

	/**
	 * Any method returning a control or control factory is reported; a type implementing both
	 * matches the first test, so only the control base name is passed as the argument.
	 */
	protected void checkMethodReturnTypes(IDeclaredEntity e, IToken first,
			IToken last) {
		if (e.isMethod()) {
			IMethod m = (IMethod) e;
			IType t = m.getReturnType();
			if (t.isReferenceType()) {
				IReferenceType rt = (IReferenceType) t;
				if (rt.isImplementorOf(CompilerUtil.BASE_CONTROL)) {
					Object[] args = {CompilerUtil.BASE_CONTROL};
					if (Context.get() != null)
						Context.get().addDiagnostic("knex_793769684", first,
								last, args);
				} else if (rt.isImplementorOf(CompilerUtil.BASE_CONTROL_FACTORY)) {
					Object[] args = {CompilerUtil.BASE_CONTROL_FACTORY};
					if (Context.get() != null)
						Context.get().addDiagnostic("knex_793769684", first,
								last, args);
				}
			}
		}
	}

	/**
	 * Handles methods named fieldName_onAsyncFailure or fieldName_onDeliveryFailure in a service
	 * class, reporting the handler when no operation of the named field could ever trigger it.
	 */
	protected void checkUninvocableHandlers(IDeclaredEntity entity,
			IToken first, IToken last) {
		if (!entity.isMethod())
			return;

		IMethod method = (IMethod) entity;
		IReferenceType type = method.getOuterType();
		if (type == null || !getExtension().isServiceClass(type))
			return;

		final int ASYNC_FAILURE_HANDLER = 1;
		final int DELIVERY_FAILURE_HANDLER = 2;
		final int NONE = 0;

		int hType = NONE;
		String methodName = method.getID();
		if (methodName.endsWith("_onAsyncFailure")) {
			hType = ASYNC_FAILURE_HANDLER;
		} else if (methodName.endsWith("_onDeliveryFailure")) {
			hType = DELIVERY_FAILURE_HANDLER;
		}

		if (hType == NONE)
			return;

		// The field name is everything before the first underscore, so "bank_onAsyncFailure" looks
		// up field "bank", and "my_bank_onAsyncFailure" looks up field "my".
		String fieldID = methodName.substring(0, methodName.indexOf("_"));
		boolean operationFound = false;
		IField field = type.getField(fieldID);
		if (field == null)
			return;

		boolean isControl;
		// A field with neither a control nor a context annotation is skipped, as is a name that
		// matches no field.
		if (isControlField(field)) {
			isControl = true;
		} else if (isContextField(field)) {
			isControl = false;
		} else {
			return;
		}

		if (isControl) {
			IType fieldType = field.getType();
			if (!fieldType.isReferenceType())
				return;
			IReferenceType ctrlType = (IReferenceType) fieldType;
			// Only methods declared directly in the control type are considered. An async-failure
			// handler needs a buffered method and a delivery-failure handler needs a reliable one;
			// the inner break leaves the switch and reaches the outer break, while continue moves
			// to the next method.
			for (Iterator it = ctrlType.getMethods(); it.hasNext();) {
				IMethod m = (IMethod) it.next();
				if (!ctrlType.equals(m.getOuterType()))
					continue;

				switch (hType) {
				case ASYNC_FAILURE_HANDLER:
					boolean isBufferOp = CompilerUtil.hasBufferAnnotation(m);
					if (isBufferOp) {
						operationFound = true;
						break;
					} else
						continue;
				case DELIVERY_FAILURE_HANDLER:
					boolean isReliableOp = CompilerUtil
							.hasReliableAnnotation(m);
					if (isReliableOp) {
						operationFound = true;
						break;
					} else
						continue;
				default:
					continue;
				}
				break; // reached only once an operation was found
			}

			// The control's callback interface can also satisfy an async-failure handler through a
			// buffered callback method; delivery failure is not satisfied here.
			IReferenceType ctrlClbkType = CompilerUtil
					.getCallbackType(ctrlType);
			if (ctrlClbkType != null) {
				for (Iterator it = ctrlClbkType.getMethods(); it.hasNext();) {
					IMethod m = (IMethod) it.next();
					if (!ctrlClbkType.equals(m.getOuterType()))
						continue;
					switch (hType) {
					case ASYNC_FAILURE_HANDLER:
						boolean isBufferOp = CompilerUtil
								.hasBufferAnnotation(m);
						if (isBufferOp) {
							operationFound = true;
							break;
						} else
							continue;
					default:
						continue;
					}
					break; // reached only once an operation was found
				}
			}
		} else {
			// For a context field, only the service class's own operations are searched and only
			// async failure can be satisfied, so a context delivery-failure handler is always
			// reported.
			for (Iterator it = type.getMethods(); it.hasNext();) {
				IMethod m = (IMethod) it.next();
				if (!isOperationEntity(m))
					continue;
				switch (hType) {
				case ASYNC_FAILURE_HANDLER:
					boolean isBufferOp = isBufferedOperation(m);
					if (isBufferOp) {
						operationFound = true;
						break;
					} else
						continue;
				default:
					continue;
				}
				break; // reached only once an operation was found
			}
		}

		if (operationFound)
			return;

		// Async-failure diagnostics differ for controls, which name the field, and contexts, which
		// take no arguments; delivery failure always names the field.
		switch (hType) {
		case ASYNC_FAILURE_HANDLER:
			if (isControl) {
				Object[] args = {fieldID};
				if (Context.get() != null)
					Context.get().addDiagnostic("knex_1073073981", first, last,
							args);
			} else {
				Object[] args = {};
				if (Context.get() != null)
					Context.get().addDiagnostic("knex_1162977292", first, last,
							args);
			}
			break;
		case DELIVERY_FAILURE_HANDLER:
			Object[] args = {fieldID};
			if (Context.get() != null)
				Context.get().addDiagnostic("knex_1125263239", first, last,
						args);
			break;
		default:
			break;
		}
	}

	/**
	 * On a service class, reports the single-principal attribute of the common:security tag when
	 * its value is exactly "true", placing the diagnostic on the annotation; the path locates the
	 * tag first and then the attribute.
	 */
	protected void checkForSinglePrincipalAttr(IDeclaredEntity entity,
			IToken first, IToken last) {
		if (getExtension().isServiceClass(entity)) {
			IAnnotationSet s = entity.getAnnotations();
			if (s != null) {
				String[] path = {QTAG_SECURITY, ATTR_SINGLE_PRINCIPAL};
				IAnnotation annotation = s.get(path);
				if (annotation != null) {
					Object value = annotation.getValue();
					if ("true".equals(value)) {
						ILangLocator loc = JavaContext.get().getLocator();
						IToken f = loc.getFirst((ILangAnnotation) annotation);
						IToken l = loc.getLast((ILangAnnotation) annotation);
						Object[] args = {};
						if (Context.get() != null)
							Context.get().addDiagnostic("knex_2076287776", f, l,
									args);
					}
				}
			}
		}
	}

	/**
	 * Works in three passes over a service class: operations declared here must have unique names,
	 * callback methods declared in a callback interface nested in this class must not reuse an
	 * operation or callback name, and non-operation methods must not reuse an operation name.
	 */
	public void checkOverloadedOperations(IDeclaredEntity entity) {
		if (getExtension().isServiceClass(entity)) {
			IReferenceType t = (IReferenceType) entity;
			HashMap ops = new HashMap();
			for (Iterator it = t.getMethods(); it.hasNext();) {
				IMethod m = (IMethod) it.next();
				if (!m.getOuterType().equals(t))
					continue;
				if (isOperationEntity(m)) {
					String name = m.getID();
					if (ops.containsKey(name)) {
						// Overloads of these names are tolerated on timer and service controls;
						// the continue also keeps the second method out of the map.
						if (t.isImplementorOf(CompilerUtil.TIMER_CONTROL)
								&& (name.equals("setTimeout") || name
										.equals("setRepeatsEvery")))
							continue;
						if (t.isImplementorOf(CompilerUtil.SERVICE_CONTROL)
								&& name.equals("setKeystore"))
							continue;

						ILangLocator loc = JavaContext.get().getLocator();
						IToken f = loc.getFirst((ILangDeclaredEntity) m);
						IToken l = loc.getLast((ILangDeclaredEntity) m);
						emitOverloadedOperationError1(name, f, l);
					}
					// The map keeps the last method seen for each name; pass three uses it to
					// locate the operation when the clashing method is inherited.
					ops.put(name, m);
				}
			}
			IReferenceType cbtype = CompilerUtil.getCallbackType(t);
			// Only a callback interface whose outer type is this class is checked, so an inherited
			// callback interface adds nothing to the map.
			if (cbtype != null && t.equals(cbtype.getOuterType())) {
				for (Iterator it = cbtype.getMethods(); it.hasNext();) {
					IMethod m = (IMethod) it.next();
					if (cbtype.equals(m.getOuterType())) {
						if (ops.containsKey((m.getID()))) {
							ILangLocator loc = JavaContext.get().getLocator();
							IToken f = loc.getFirst((ILangDeclaredEntity) m);
							IToken l = loc.getLast((ILangDeclaredEntity) m);
							emitOverloadedOperationError2(m.getID(), f, l);
						}
						ops.put(m.getID(), m);
						// Each super-interface of the callback type is searched for a method of
						// the same name with different argument types; the break reports at most
						// one such clash per callback method.
						for (Iterator it2 = cbtype.getInterfaces(); it2
								.hasNext();) {
							IReferenceType interf = (IReferenceType) it2.next();
							IMethod m2 = interf.getMethod(m.getID());
							if (m2 != null
									&& !m.getArgumentTypes().equals(
											m2.getArgumentTypes())) {
								ILangLocator loc = JavaContext.get()
										.getLocator();
								IToken f = loc
										.getFirst((ILangDeclaredEntity) m);
								IToken l = loc
										.getLast((ILangDeclaredEntity) m);
								emitOverloadedOperationError4(m.getID(), f, l);
								break;
							}
						}
					}
				}
			}
			// Scans all methods, inherited included; a clash with a method declared here is
			// reported on that method, and a clash with an inherited method is reported on the
			// operation, since only the operation is in this file.
			for (Iterator it = t.getMethods(); it.hasNext();) {
				IMethod m = (IMethod) it.next();
				if (!isOperationEntity(m)) {
					String name = m.getID();
					if (ops.containsKey(name)) {
						if (m.getOuterType().equals(t)) {
							ILangLocator loc = JavaContext.get().getLocator();
							IToken f = loc.getFirst((ILangDeclaredEntity) m);
							IToken l = loc.getLast((ILangDeclaredEntity) m);
							emitOverloadedOperationError3(name, f, l);
						} else {
							IMethod m2 = (IMethod) ops.get(name);
							ILangLocator loc = JavaContext.get().getLocator();
							IToken f = loc.getFirst((ILangDeclaredEntity) m2);
							IToken l = loc.getLast((ILangDeclaredEntity) m2);
							emitOverloadedOperationError5(name, f, l);
						}
					}
				}
			}
		}
	}

	/**
	 * The overloaded-operation diagnostics are separate hooks so subclasses can replace message or
	 * arguments; most pass the method name twice.
	 */
	protected void emitOverloadedOperationError1(String methodName, IToken f,
			IToken l) {
		Object[] args = {methodName, methodName};
		if (Context.get() != null)
			Context.get().addDiagnostic("knex_2144748280", f, l, args);
	}

	protected void emitOverloadedOperationError2(String methodName, IToken f,
			IToken l) {
		Object[] args = {methodName, methodName};
		if (Context.get() != null)
			Context.get().addDiagnostic("knex_1782921720", f, l, args);
	}

	protected void emitOverloadedOperationError3(String methodName, IToken f,
			IToken l) {
		Object[] args = {methodName, methodName};
		if (Context.get() != null)
			Context.get().addDiagnostic("knex_1030830547", f, l, args);
	}

	/**
	 * This variant passes no arguments, so the method name does not appear in its message.
	 */
	protected void emitOverloadedOperationError4(String methodName, IToken f,
			IToken l) {
		Object[] args = {};
		if (Context.get() != null)
			Context.get().addDiagnostic("knex_261512475", f, l, args);
	}

	protected void emitOverloadedOperationError5(String methodName, IToken f,
			IToken l) {
		Object[] args = {methodName, methodName};
		if (Context.get() != null)
			Context.get().addDiagnostic("knex_205248340", f, l, args);
	}

	/**
	 * Applies to user types only; a non-public callback interface is reported at the interface's
	 * own location rather than at the entity.
	 */
	protected void checkCallbackType(IDeclaredEntity entity) {
		if (!entity.isUserType())
			return;
		IReferenceType t = (IReferenceType) entity;
		IReferenceType cbtype = CompilerUtil.getCallbackType(t);
		if (cbtype != null) {
			if (!cbtype.getAccess().isPublic()) {
				ILangLocator loc = JavaContext.get().getLocator();
				IToken f = loc.getFirst((ILangDeclaredEntity) cbtype);
				IToken l = loc.getLast((ILangDeclaredEntity) cbtype);
				Object[] args = {};
				if (Context.get() != null)
					Context.get().addDiagnostic("knex_1459787123", f, l, args);
			}
		}
	}

	/**
	 * Reports a non-callback method carrying a message-buffer tag without an operation tag,
	 * because buffering applies only to operations; both tags are found in one pass over the
	 * method's annotations.
	 */
	protected void checkMsgBufferForOperation(IDeclaredEntity entity,
			IToken first, IToken last) {
		if (entity.isMethod()
				&& !CompilerUtil.isCallbackType(entity.getOuterType())) {
			boolean foundMsgBuffer = false;
			boolean foundOperation = false;
			IAnnotationSet s = entity.getAnnotations();
			if (s != null) {
				for (Iterator it = s.iterator(); it.hasNext();) {
					IAnnotation annotation = (IAnnotation) it.next();
					if (isOperationAnnotation(annotation)) {
						foundOperation = true;
					} else if (isMessageBufferAnnotation(annotation)) {
						foundMsgBuffer = true;
					}
				}
			}
			if (foundMsgBuffer && !foundOperation) {
				Object[] args = {
						"common",
						TAG_OPERATION,
						"common",
						TAG_OPERATION};
				if (Context.get() != null) {
					Context.get().addDiagnostic("knex_1126298860", first, last,
							args);
				}
			}
		}
	}

	/**
	 * A concrete service class must have a constructor taking no arguments; the lookup uses the
	 * empty argument tuple.
	 */
	protected void checkNoArgConstructor(IDeclaredEntity entity, IToken first,
			IToken last) {
		if (entity.isUserType()) {
			IReferenceType t = (IReferenceType) entity;
			if (!t.isInterface()
					&& getExtension().isServiceClass(t)) {
				IConstructor c = t.getConstructor(Type.EMPTY_TUPLE);
				if (c == null) {
					Object[] args = {};
					if (Context.get() != null)
						Context.get().addDiagnostic("knex_1154082026", first,
								last, args);
				}
			}
		}
	}

	/**
	 * Only the first tag on the path prefix:operation is examined, and a non-public method
	 * carrying it is reported.
	 */
	protected void checkPublicOperations(IDeclaredEntity entity, IToken first,
			IToken last, String prefix) {
		if (entity.isMethod()) {
			IMethod m = (IMethod) entity;
			String[] path = {prefix + ":" + TAG_OPERATION};
			IAnnotationSet anns = m.getAnnotations();
			IAnnotation annotation = null;
			if (anns != null) {
				Iterator iter = anns.getAll(path);
				if (iter.hasNext()) {
					annotation = (IAnnotation) iter.next();
				}
			}
			if (annotation != null) {
				if (!m.getAccess().isPublic()) {
					Object[] args = {};
					if (Context.get() != null) {
						Context.get().addDiagnostic("knex_796003101", first,
								last, args);
					}
				}
			}
		}
	}

	/**
	 * A service class must implement java.io.Serializable; the type's display name is the message
	 * argument.
	 */
	protected void checkSerializabilityOfServiceClass(IDeclaredEntity entity,
			IToken first, IToken last) {
		if (getExtension().isServiceClass(entity)) {
			IReferenceType t = (IReferenceType) entity;
			if (!t.isImplementorOf(Name.SERIALIZABLE)) {
				Object[] args = {t.getDisplayName()};
				if (Context.get() != null) {
					Context.get().addDiagnostic("knex_1579321794", first, last,
							args);
				}
			}
		}
	}

	protected void checkSecurity(IDeclaredEntity entity, IToken first,
			IToken last) {
		// run-as-principal requires run-as
		{
			// This first block runs for any entity kind: run-as-principal without run-as on the
			// same security tag is reported.
			String securityTag = QTAG_SECURITY;
			String runAsTag = ATTR_RUN_AS;
			String runAsPrincipalTag = ATTR_RUN_AS_PRINCIPAL;
			String prefix = "common";
			String[] runAsPath = {securityTag, runAsTag};
			String[] runAsPrincipalPath = {securityTag, runAsPrincipalTag};
			IAnnotation runAsAnnotation, runAsPrincipalAnnotation;
			IAnnotationSet annotationSet = entity.getAnnotations();
			if (annotationSet != null) {
				runAsPrincipalAnnotation = annotationSet.get(runAsPrincipalPath);
				if (runAsPrincipalAnnotation != null) {
					runAsAnnotation = annotationSet.get(runAsPath);
					if (runAsAnnotation == null) {
						Object[] args = {prefix, TAG_SECURITY};
						if (Context.get() != null)
							Context.get().addDiagnostic("knex_1326469592",
									first, last, args);
					}
				}
			}
		}

		// callback-roles-allowed on a service class requires a control
		// that is an external callback target
		{
			// On a service class, callback-roles-allowed needs at least one control field, and at
			// least one of them must resolve to a definition implementing the external callback
			// target; a control with no resolved definition counts as a control but never as
			// external.
			if (getExtension().isServiceClass(entity)) {
				String securityTag = QTAG_SECURITY;
				String callbackRolesAllowed = ATTR_CB_ROLES_ALLOWED;
				String[] cbRolesAllowedPath = {securityTag, callbackRolesAllowed};
				IAnnotation cbRolesAllowedAnnotation;
				IAnnotationSet annotationSet = entity.getAnnotations();
				if (annotationSet != null) {
					cbRolesAllowedAnnotation = annotationSet.get(cbRolesAllowedPath);
					if (cbRolesAllowedAnnotation != null) {
						int ctrlCount = 0;
						int externalCallbackCtrlCount = 0;
						IReferenceType jbcType;

						IReferenceType t = (IReferenceType) entity;
						for (Iterator fields = t.getFields(); fields.hasNext();) {
							IField field = (IField) fields.next();
							if (CompilerUtil.isControl(field)) {
								++ctrlCount;
								jbcType = WlwResolver.getJbcForField(field);
								if (jbcType != null)
									if (jbcType
											.isImplementorOf(CompilerUtil.EXTERNAL_CALLBACK_TARGET))
										++externalCallbackCtrlCount;
							}
						}
						// The two diagnostics are exclusive: no controls gives one message, and
						// controls that are all non-external give the other.
						if (ctrlCount == 0) {
							Object[] args = {};
							if (Context.get() != null)
								Context.get().addDiagnostic("knex_1353697777",
										first, last, args);
						} else if (externalCallbackCtrlCount == 0) {
							Object[] args = {};
							if (Context.get() != null)
								Context.get().addDiagnostic("knex_1359631221",
										first, last, args);
						}
					}
				}
			}
		}
	}

	/**
	 * The class's own fields get null tokens so each diagnostic lands on the offending field;
	 * superclass fields get the class's range, since those fields are declared elsewhere.
	 */
	protected void checkSerializability(IDeclaredEntity entity, IToken first,
			IToken last) {
		if (getExtension().isServiceClass(entity)) {
			IReferenceType rt = (IReferenceType) entity;
			checkForNonSerializableFields(rt, null, null);
			IReferenceType srt = rt.getSuperclass();
			while (srt != null) {
				checkForNonSerializableFields(srt, first, last);
				srt = srt.getSuperclass();
			}
		}
	}

	private void checkForNonSerializableFields(IReferenceType rt, IToken first,
			IToken last) {
		Iterator fields = rt.getFields();
		if (fields == null)
			return;
		while (fields.hasNext()) {
			IField field = (IField) fields.next();
			IType type = field.getType();
			if (type == null)
				continue;
			// A field declared in another type is skipped here and checked when the loop reaches
			// that superclass.
			IReferenceType ot = field.getOuterType();
			if (ot == null || !ot.equals(rt)) // checked when evaling the super
												// class
				continue;
			// Array dimensions are stripped, so a String[][] field is judged as String.
			while (type instanceof IArrayType) {
				IArrayType arrayType = (IArrayType) type;
				type = arrayType.getElementType();
			}
			// Transient, static and primitive fields are never serialized with the instance, so
			// they are not checked.
			if (field.isTransient() || field.isStatic()
					|| type.isPrimitiveType())
				continue;

			IReferenceType refType = null;
			if (type.isReferenceType())
				refType = (IReferenceType) type;
			// OK if file is callback interface instance, conditionally else OK
			// if field implements java.io.Serializable
			if (refType != null && !CompilerUtil.isCallbackType(refType)
					&& !refType.isImplementorOf(Name.SERIALIZABLE)) {
				// The parameters are saved because they are overwritten with the field's own range
				// when null; restoring them lets the next field in the loop get its own location
				// again.
				IToken oldFirst = first;
				IToken oldLast = last;
				if (first == null || last == null) {
					ILangLocator loc = JavaContext.get().getLocator();
					first = loc.getFirst((ILangDeclaredEntity) field);
					last = loc.getLast((ILangDeclaredEntity) field);
				}

				// An interface-typed field is not reported, since serializability depends on the
				// runtime object behind it.
				if (refType.isInterface()) // do not check if interface - at
											// runtime need to check agains type
											// of implementing Object
				{
					first = oldFirst;
					last = oldLast;
					continue;
				}

				Object[] args = {
						field.getID(), rt.getDisplayName(), field.getID()};
				if (Context.get() != null)
					Context.get().addDiagnostic("knex_2122843176", first, last,
							args);

				first = oldFirst;
				last = oldLast;
			}
		}
	}

	/**
	 * A callback-typed field must be neither transient nor static; a field that is both gets two
	 * diagnostics.
	 */
	private void checkCallbackFields(IDeclaredEntity entity, IToken first,
			IToken last) {
		if (entity != null && entity.isField())
		{
			IField f = (IField) entity;
			if (CompilerUtil.isCallbackField(f)) {
				if (f.isTransient()) {
					Object[] args = {};
					if (Context.get() != null)
						Context.get().addDiagnostic("knex_197451627", first,
								last, args);
				}
				if (f.isStatic()) {
					Object[] args = {};
					if (Context.get() != null)
						Context.get().addDiagnostic("knex_1052693249", first,
								last, args);
				}
			}
		}
	}

	private void checkControlFields(IDeclaredEntity entity, IToken first,
			IToken last) {
		// The assertion fires only when Java assertions are enabled; the diagnostics below still
		// check Context.get() each time.
		ILangContext context = Context.get();
		assert context != null : "only call during compilation";

		// For a control field: a control declared in an inner class is reported, a control with no
		// resolved definition is reported, and otherwise the definition validates the field's tags
		// and callback-roles-allowed.
		if (entity.isField()) {
			boolean control = CompilerUtil.isControl(entity);
			if (control) {
				if (entity.getOuterType().isInnerClass()) {
					Object[] args = {
							"common", TAG_CONTROL};
					if (Context.get() != null)
						Context.get().addDiagnostic("knex_1955462880", first,
								last, args);
				}
				IReferenceType jbcType = WlwResolver.getJbcForField(entity);
				if (jbcType == null) {
					Object[] args = {};
					if (Context.get() != null)
						Context.get().addDiagnostic("knex_1496572493", first,
								last, args);
				} else {
					JbcXmlFiles.checkFieldTagsForJbc(entity, jbcType, first,
							last);
					String securityTag = QTAG_SECURITY;
					String cbRolesAllowedAttr = ATTR_CB_ROLES_ALLOWED;
					String[] cbRolesAllowedPath = {securityTag, cbRolesAllowedAttr};
					IAnnotation cbRolesAllowedAnnotation;
					IAnnotationSet annotationSet = entity.getAnnotations();
					if (annotationSet != null) {
						cbRolesAllowedAnnotation =
								annotationSet.get(cbRolesAllowedPath);
						if (cbRolesAllowedAnnotation != null) {
							// callback-roles-allowed on the field requires its control definition
							// to implement the external callback target interface.
							if (!jbcType.isImplementorOf(CompilerUtil.EXTERNAL_CALLBACK_TARGET)) {
								Object[] args = {};
								if (Context.get() != null)
									Context.get().addDiagnostic("knex_664959551",
											first, last, args);
							}
						}
					}
				}
				// Transient and static control fields are reported independently, so a field may
				// receive both diagnostics.
				IField field = (IField) entity;
				if (field.isTransient()) {
					Object[] args = {};
					if (Context.get() != null)
						Context.get().addDiagnostic("knex_152969095", first,
								last, args);
				}
				if (field.isStatic()) {
					Object[] args = {};
					if (Context.get() != null)
						Context.get().addDiagnostic("knex_1296853115", first,
								last, args);
				}
			}
		}
	}

	/**
	 * Sets the per-file flag in the shared extension before verification, so endFile can tell
	 * whether any service class appeared in the file.
	 */
	public void startType(IReferenceType type, IToken first, IToken last) {
		if (getExtension().isServiceClass(type))
			getExtension().setFoundServiceClass(true);

		verifyServiceClassIsClassOrInterface(type, first, last);
	}

	/**
	 * A service type must be a class; an interface is reported with its ID as both message
	 * arguments.
	 */
	public void verifyServiceClassIsClassOrInterface(IReferenceType type,
			IToken first, IToken last) {

		if (getExtension().isServiceClass(type)) {
			if (!type.isClass()) {
				Object[] args = {type.getID(), type.getID()};
				if (Context.get() != null)
					Context.get().addDiagnostic("knex_232266760", first, last,
							args);
			}
		}
	}

	public void endType(IReferenceType type, IToken first, IToken last) {
	}

	/**
	 * Runs after all types in the file; with no service class flagged by startType, the class name
	 * derived from the file name is reported.
	 */
	public void endFile(IToken first, IToken last) {
		if (getExtension().foundServiceClass() == false) {
			Object[] args = {
					CompilerUtil.getClassNameFromFileName(),
					CompilerUtil.getClassNameFromFileName()};
			if (Context.get() != null)
				Context.get().addDiagnostic("knex_1555870121", first, last,
						args);
		}
	}

	/**
	 * Compiles a string default into a typed value before building the attribute occurrence. A
	 * null default stays null, and a language type keeps the raw string; otherwise it compiles as
	 * atomic, list or union with errors enabled.
	 */
	protected static ISchemaFactory.IAttributeOccurance createAttr(
			String name, IContentType type, String defValue, int useType) {
		Object defVal;
		if (defValue == null)
			defVal = null;
		else if (type.isLanguage())
			defVal = defValue;
		else {
			ISimpleType sType = (ISimpleType) type;

			// Compile errors in a default point at the current entity when JavaContext has one;
			// during construction there may be none, and the tokens stay null.
			IToken first = null;
			IToken last = null;
			IJavaContext javaContext = JavaContext.get();
			if (javaContext != null) {
				IDeclaredEntity entity = javaContext.getEntity();
				if (entity != null) {
					ILangLocator loc = JavaContext.get().getLocator();
					first = loc.getFirst((ILangDeclaredEntity) entity);
					last = loc.getLast((ILangDeclaredEntity) entity);
				}
			}

			if (sType.isAtomic())
				defVal = ((ISimpleAtomicType) type).compile(defValue,
								first, last, true);
			else if (sType.isList()) {
				// List defaults are split on whitespace, so "a b" becomes two list tokens with no
				// positions before the list type compiles them.
				List tokens = new ArrayList();
				StringTokenizer parts = new StringTokenizer(defValue);
				while (parts.hasMoreTokens())
					tokens.add(SchemaFactory.get().createListToken(parts
							.nextToken(), null, null));
				defVal = ((ISimpleListType) type).compile(tokens, true);
			} else
				defVal = ((ISimpleUnionType) type).compile(defValue, first,
								last, true);
		}

		// The attribute name is unqualified, because the prefix belongs to the enclosing tag, not
		// to its attributes.
		IAttributeSchema attr = SchemaFactory.get().createAttributeSchema(
				SchemaFactory.get().createQualifiedName(null, name), type,
				defVal, false);
		return SchemaFactory.get().createAttributeOccurance(attr, useType);
	}

	/**
	 * All the tags go into one all-group with min and max of 1, wrapped so only tags with a known
	 * prefix reach this grammar; every other tag goes to the any-grammar.
	 */
	protected IGrammar createGrammar(List tags, List prefixes) {
		ISchemaFactory.IGroupOccurance igo = SchemaFactory.get()
				.createAllOccurance(tags, 1, 1);
		IGrammar ig = SchemaFactory.get()
				.createComplexGrammar(igo, false);
		return new GrammarWrapper(ig, prefixes);
	}

	/**
	 * Prefixes whose tags are validated by the checker's grammars; GrammarWrapper tests membership
	 * only, so order is irrelevant.
	 */
	protected void addSupportedPrefixes(List prefixes) {
		prefixes.add("common");
		prefixes.add("jc");
		prefixes.add("jcs");
		prefixes.add("jws");
		prefixes.add("jpd");

	}

	/**
	 * The element gets the given attribute grammar and an empty content grammar, so a tag may
	 * carry attributes but no nested elements.
	 */
	protected static ISchemaFactory.IElementOccurance createTag(String prefix,
			String name, int minOccurs, int maxOccurs,
			IAttributeGrammar attributes) {
		IElementType type = SchemaFactory.get().createElementType(
				attributes, SchemaFactory.get().createEmptyGrammar());
		IElementSchema element = SchemaFactory.get()
				.createElementSchema(
						SchemaFactory.get().createQualifiedName(prefix, name),
						type, null, false);
		return SchemaFactory.get().createElementOccurance(
				element, minOccurs, maxOccurs);
	}

	/**
	 * Each predicate compares the full qualified ID, so "jws:operation" does not count as an
	 * operation annotation here.
	 */
	public boolean isDefineAnnotation(IAnnotation annotation) {
		return "common:define".equals(annotation.getID());
	}

	public boolean isOperationAnnotation(IAnnotation annotation) {
		return QTAG_WLW_OPERATION.equals(annotation.getID());
	}

	public boolean isMessageBufferAnnotation(IAnnotation annotation) {
		return "common:message-buffer".equals(annotation.getID());
	}

	public boolean isContextAnnotation(IAnnotation annotation) {
		return "common:context".equals(annotation.getID());
	}

	public boolean hasOperationAnnotation(IDeclaredEntity entity) {
		return getAnnotation(QTAG_WLW_OPERATION, entity) != null;
	}

	public boolean isControlAnnotation(IAnnotation annotation) {
		return "common:control".equals(annotation.getID());
	}

	public boolean isSchemaAnnotation(IAnnotation annotation) {
		return "common:schema".equals(annotation.getID());
	}

	public boolean isSecurityAnnotation(IAnnotation annotation) {
		return QTAG_SECURITY.equals(annotation.getID());
	}

	public boolean isXmlnsAnnotation(IAnnotation annotation) {
		return "common:xmlns".equals(annotation.getID());
	}

	/**
	 * Tests for the control annotation itself, unlike CompilerUtil.isControl, which
	 * checkControlFields calls on the entity; checkUninvocableHandlers relies on this annotation
	 * form.
	 */
	protected boolean isControlField(IField f) {
		IAnnotationSet aSet = f.getAnnotations();
		if (aSet != null) {
			for (Iterator iter = aSet.iterator(); iter.hasNext();) {
				if (isControlAnnotation((IAnnotation) iter.next())) {
					return true;
				}
			}
		}
		return false;
	}

	protected boolean isContextField(IField f) {
		IAnnotationSet aSet = f.getAnnotations();
		if (aSet != null) {
			for (Iterator iter = aSet.iterator(); iter.hasNext();) {
				if (isContextAnnotation((IAnnotation) iter.next())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * A method counts as buffered when any of its annotations is common:message-buffer, whatever
	 * attributes that tag carries.
	 */
	protected boolean isBufferedOperation(IMethod m) {
		IAnnotationSet aSet = m.getAnnotations();
		if (aSet != null) {
			for (Iterator iter = aSet.iterator(); iter.hasNext();) {
				if (isMessageBufferAnnotation((IAnnotation) iter.next())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returning false turns off both callback handler checks below, for controls and for contexts.
	 */
	protected boolean requireImplementCallbacks() {
		return true;
	}

	/**
	 * Checks every method in the enclosing class named after the current field plus an underscore.
	 * Each must name a callback method and match its signature; for a field "bank",
	 * "bank_onDone(int)" is matched against callback "onDone".
	 */
	protected void checkForInvalidEventHandlers(IReferenceType refType,
			boolean isFactory, IToken first, IToken last) {
		// check if control or context
		IJavaContext c = JavaContext.get();
		if (c == null)
			return;
		IReferenceType cbType = CompilerUtil.getCallbackType(refType);
		if (cbType == null || !requireImplementCallbacks())
			return;
		String prefix = ((IField) c.getEntity()).getID() + "_";
		for (Iterator it = c.getEntity().getOuterType()
				.getMethods(); it.hasNext();) {
			IMethod implMethod = (IMethod) it.next();
			if (!implMethod.getID().startsWith(prefix))
				continue;
			String cbMethodName = implMethod.getID()
					.substring(prefix.length());
			IMethod cbMethod = null;
			if (cbType != null) {
				cbMethod = cbType.getMethod(cbMethodName);
			}
			// No callback method with that name: the message shows the handler, the callback type
			// as "Outer.Callback", and the signature the handler implies.
			if (cbMethod == null) {
				// handler does not correspond to a callback method
				String implSig = implMethod.getReturnType().getDisplayName()
						+ " " + implMethod.getID()
						+ implMethod.getArgumentTypes().getDisplayName();
				ILangLocator loc = c.getLocator();
				IToken f = loc.getFirst((ILangDeclaredEntity) implMethod);
				IToken l = loc.getLast((ILangDeclaredEntity) implMethod);
				String cbTypeName = ((cbType != null) ? cbType.getOuterType()
						.getID() : refType.getID())
						+ ".Callback";
				String cbSig = implMethod.getReturnType().getDisplayName()
						+ " " + cbMethodName
						+ implMethod.getArgumentTypes().getDisplayName();
				Object[] args = {implSig, cbTypeName, cbSig};
				if (Context.get() != null)
					Context.get().addDiagnostic("knex_1294103060", f, l, args);
				continue;
			}
			IType argTypes = implMethod.getArgumentTypes();
			// Factory handlers must take the control type as their first parameter; when it is
			// missing, the expected form with the control prepended is reported. Otherwise it is
			// dropped, so "bank_onDone(Bank, int)" is compared as (int).
			if (isFactory) {
				IType[] compTypes = argTypes.getComponentTypes();
				if (compTypes.length < 1 || !compTypes[0].equals(refType)) {
					IType factoryArgTypes = eventArgs2FactoryArgs(cbMethod
							.getArgumentTypes(), refType);
					String implSig = implMethod.getReturnType()
							.getDisplayName()
							+ " " + implMethod.getID()
							+ factoryArgTypes.getDisplayName();
					ILangLocator loc = c.getLocator();
					IToken f = loc.getFirst((ILangDeclaredEntity) implMethod);
					IToken l = loc.getLast((ILangDeclaredEntity) implMethod);
					Object[] args = {implSig};
					if (Context.get() != null)
						Context.get().addDiagnostic("knex_2015022924", f, l,
								args);
					continue;
				}
				argTypes = factoryArgs2EventArgs(argTypes);
			}
			IMethod cbMethod2 = null;
			if (cbType != null) {
				cbMethod2 = cbType.getMethod(cbMethodName, argTypes);
			}
			// Accepted only if the lookup by argument types finds the same method as the lookup by
			// name, and the return type is absent or matches.
			if (cbMethod2 != null
					&& cbMethod.compareTo(cbMethod2) == 0
					&& (implMethod.getReturnType() == null || implMethod
							.getReturnType().equals(cbMethod2.getReturnType())))
				continue;
			// handler signature does not match the callback method
			String implSig = implMethod.getReturnType().getDisplayName() + " "
					+ implMethod.getID()
					+ implMethod.getArgumentTypes().getDisplayName();
			String expectedSig = cbMethod.getReturnType().getDisplayName()
					+ " " + cbMethodName
					+ cbMethod.getArgumentTypes().getDisplayName();
			ILangLocator loc = c.getLocator();
			IToken f = loc.getFirst((ILangDeclaredEntity) implMethod);
			IToken l = loc.getLast((ILangDeclaredEntity) implMethod);
			String cbTypeName = ((cbType != null) ? cbType.getOuterType()
					.getID() : refType.getID())
					+ ".Callback";
			Object[] args = {implSig, cbTypeName, expectedSig};
			if (Context.get() != null)
				Context.get().addDiagnostic("knex_1841287449", f, l, args);
			continue;
		}
	}

	/**
	 * Reports each callback method of a control or context type that has no handler named
	 * fieldName_methodName with matching arguments in the enclosing class; for a factory the
	 * expected arguments have the control prepended.
	 */
	public void checkForRequiredCallbackImpls(IReferenceType refType,
			boolean isFactory, IToken first, IToken last) {
		// check if control or context
		IJavaContext c = JavaContext.get();
		if (c == null)
			return;
		IReferenceType cbType = CompilerUtil.getCallbackType(refType);
		if (cbType == null || !requireImplementCallbacks())
			return;
		String prefix = ((IField) c.getEntity()).getID() + "_";
		for (Iterator it = cbType.getMethods(); it.hasNext();) {
			IMethod cbMethod = (IMethod) it.next();
			// The outer type of the callback interface is the control type; callbacks of the base
			// control and service control interfaces, types that are neither control nor context,
			// and names starting with "internalCallbackMethod" are all skipped.
			IReferenceType t = cbMethod.getOuterType().getOuterType();
			// don't perform the eventHandler checks against base interface
			// ControlBase
			if (t == null
					|| t.compareTo(Context.get().getUserType(
							CompilerUtil.BASE_CONTROL)) == 0
					|| t.compareTo(Context.get().getUserType(
							CompilerUtil.SERVICE_CONTROL)) == 0
					|| !(t.isImplementorOf(CompilerUtil.BASE_CONTROL) || t
							.isImplementorOf(CompilerUtil.BASE_CONTEXT))
					|| cbMethod.getID().startsWith("internalCallbackMethod"))
				continue;
			IType argTypes = cbMethod.getArgumentTypes();
			if (isFactory) {
				argTypes = eventArgs2FactoryArgs(argTypes, refType);
			}
			IMethod implMethod = c.getEntity().getOuterType().getMethod(
					prefix + cbMethod.getID(), argTypes);
			if (implMethod != null)
				continue;

			String implSig = cbMethod.getReturnType().getDisplayName() + " "
					+ prefix + cbMethod.getID()
					+ argTypes.getDisplayName();
			String cbSig = cbMethod.getReturnType().getDisplayName() + " "
					+ cbMethod.getID()
					+ cbMethod.getArgumentTypes().getDisplayName();
			// Arguments are the control type's ID, the callback signature, the expected handler
			// signature and the field name.
			Object[] args = {
					cbType.getOuterType().getID(), cbSig, implSig,
					((IField) c.getEntity()).getID()};
			if (Context.get() != null) {
				Context.get().addDiagnostic("knex_1371148256", first, last,
						args);
			}
		}
	}

	/**
	 * Drops the first argument type, so (Bank, int) becomes (int); an empty tuple is returned
	 * unchanged.
	 */
	protected IType factoryArgs2EventArgs(IType argTypes) {
		IType[] ts = argTypes.getComponentTypes();
		if (ts.length < 1)
			return argTypes;
		IType[] ts2 = new IType[ts.length - 1];
		System.arraycopy(ts, 1, ts2, 0, ts2.length);
		IType factoryArgTypes = LangInfoFactory.get()
				.createTupleType(ts2);
		return factoryArgTypes;
	}

	/**
	 * Prepends the control type, so (int) becomes (Bank, int); an empty tuple becomes (Bank).
	 */
	protected IType eventArgs2FactoryArgs(IType argTypes, IReferenceType refType) {
		IType[] ts = argTypes.getComponentTypes();
		IType[] ts2 = new IType[ts.length + 1];
		ts2[0] = refType;
		System.arraycopy(ts, 0, ts2, 1, ts.length);
		IType eventArgTypes = LangInfoFactory.get()
				.createTupleType(ts2);
		return eventArgTypes;
	}

	/**
	 * Requires a current JavaContext whose extension is a WlwLanguage.Extension; otherwise this
	 * fails with a NullPointerException or ClassCastException.
	 */
	protected WlwLanguage.Extension getExtension() {
		return (WlwLanguage.Extension) JavaContext.get().getExtension();
	}

	protected void addSystemInterfaces(List interfaces) {
		interfaces.add(CompilerUtil.XML_OBJECT);
	}

	/**
	 * Overriding lets a subclass add tags or prefixes; the constructor calls it with a null entity
	 * and caches the result.
	 */
	protected void addServiceTags(List tags, List prefixes,
			IDeclaredEntity entity) {
		addServiceTagsWlw(tags);
		addSupportedPrefixes(prefixes);
	}

	/**
	 * Service classes get xmlns, target-namespace, schema, define and the class-level security
	 * tag; getFeatureTags also uses this method for service-kind members reached through a control
	 * field.
	 */
	private void addServiceTagsWlw(List tags) {
		tags.add(createXmlNsTag("common"));
		tags.add(createTargetNsTag("common"));
		tags.add(createSchemaTag("common"));
		tags.add(createDefineTag("common"));
		tags.add(createSecurityTag("common", true));
	}

	protected void addMethodTags(List tags, List prefixes, IDeclaredEntity entity) {
		addMethodTagsWlw(tags);
		addSupportedPrefixes(prefixes);
	}

	/**
	 * Operation methods get operation, message-buffer and the method-level security tag, which
	 * carries only roles-allowed.
	 */
	private void addMethodTagsWlw(List tags) {
		tags.add(createOperationTag("common"));
		tags.add(createMsgBufferTag("common"));
		tags.add(createSecurityTag("common", false));
	}

	/**
	 * Prefixes are added first, so even a field with a non-reference type still gets the supported
	 * prefixes.
	 */
	protected void addFieldTags(List tags, List prefixes, IDeclaredEntity entity) {
		addSupportedPrefixes(prefixes);

		IType fieldType = ((IField) entity).getType();
		if (fieldType.isReferenceType()) {
			IReferenceType refType = (IReferenceType) fieldType;
			// A type implementing both the context and control bases gets both tags; only
			// controls, not factories, get the security tag.
			if (refType.isImplementorOf(CompilerUtil.BASE_CONTEXT)) {
				tags.add(createContextFeatureTag("common"));
			}
			if (refType.isImplementorOf(CompilerUtil.BASE_CONTROL)
					|| refType.isImplementorOf(CompilerUtil.BASE_CONTROL_FACTORY)) {

				tags.add(createControlFeatureTag("common"));
				if (refType.isImplementorOf(CompilerUtil.BASE_CONTROL)) {
					tags.add(createControlSecurityTag("common"));
				}
				// With no entity the control definition cannot be resolved, so only the base tags
				// are returned.
				if (entity == null)
					return;

				// Tags from the field's control definition are appended after the base tags.
				IReferenceType jbcType = WlwResolver.getJbcForField(entity);
				JbcXmlFiles.addFieldTagsForJbc(tags, prefixes, jbcType);
			}
		}
	}

	protected void addCallbackTags(List tags, List prefixes,
			IDeclaredEntity entity) {
		addCallbackTagsWlw(tags);
		addSupportedPrefixes(prefixes);
	}

	private void addCallbackTagsWlw(List tags) {
		tags.add(createMsgBufferTag("common"));
	}

	/**
	 * Both tags may appear at most once, and their attribute grammars run the field checks when
	 * the tag ends; they are inner classes because they use the checker's own methods.
	 */
	protected WlwFeature.FeatureTag createContextFeatureTag(String prefix) {
		WlwFeature.FeatureTag ft = new WlwFeature.FeatureTag(TAG_CONTEXT, prefix, 0, 1,
				new ContextGrammar());
		return ft;
	}

	protected WlwFeature.FeatureTag createControlFeatureTag(String prefix) {
		WlwFeature.FeatureTag ft = new WlwFeature.FeatureTag(TAG_CONTROL, prefix, 0, 1,
				new ControlGrammar());
		return ft;
	}

	/**
	 * The field-level security tag offers only callback-roles-allowed, which checkControlFields
	 * validates against the control's definition.
	 */
	protected WlwFeature.FeatureTag createControlSecurityTag(String prefix) {
		String desc = null;
		desc = Resources.getString("knex_1763493007");

		WlwFeature.FeatureTag td = new WlwFeature.FeatureTag(TAG_SECURITY, prefix, 0, 1, null, desc);

		desc = Resources.getString("knex_249575071", ATTR_CB_ROLES_ALLOWED);
		td.addAttribute(new WlwFeature.FeatureAttribute(
				ATTR_CB_ROLES_ALLOWED, null, false, new NMTokensType(),
				IPropertyInfoFeature.TypeFactory.get().createTextType(2048), desc));
		return td;
	}

	protected WlwFeature.FeatureTag createOperationTag(String prefix) {
		WlwFeature.FeatureTag ft = new WlwFeature.FeatureTag(TAG_OPERATION, prefix, 0, 1);
		return ft;
	}

	/**
	 * The message-buffer tag carries enable, retry-count and retry-delay; enable is checked
	 * against the method's return type, retry-delay must parse as a Duration, and retry-count is
	 * limited to 0 through Integer.MAX_VALUE.
	 */
	protected WlwFeature.FeatureTag createMsgBufferTag(String prefix) {
		String desc = null;
		desc = Resources.getString("knex_879817892");

		WlwFeature.FeatureTag ft = new WlwFeature.FeatureTag(TAG_SPRING, prefix, 0, 1, null, desc);

		desc = Resources.getString("knex_857292158");
		ft
				.addAttribute(new WlwFeature.FeatureAttribute(
						"enable", ATTR_DFLT_ENABLE, false,
						new MsgBufferEnableType(), IPropertyInfoFeature.TypeFactory.get()
								.createBooleanType(), desc));

		desc = Resources.getString("knex_688163935");
		ft.addAttribute(new WlwFeature.FeatureAttribute(
				"retry-count", ATTR_DFLT_RETRY_COUNT,
				false, 3, IPropertyInfoFeature.TypeFactory.get().createIntegerType(
						new Integer(0), new Integer(Integer.MAX_VALUE)), desc));

		desc = Resources.getString("knex_769358296");
		ft.addAttribute(new WlwFeature.FeatureAttribute(
				"retry-delay",
				ATTR_DFLT_RETRY_DELAY, false, new DurationType(), IPropertyInfoFeature.TypeFactory
						.get().createTextType(2048), desc));

		return ft;
	}

	/**
	 * xmlns may repeat, one tag per prefix; checkNamespaceDeclarations reads the prefix and
	 * namespace children it defines.
	 */
	protected WlwFeature.FeatureTag createXmlNsTag(String prefix) {
		String desc = null;
		desc = Resources.getString("knex_454631270");

		WlwFeature.FeatureTag td = new WlwFeature.FeatureTag(TAG_XMLNS, prefix, 0, -1, null, desc);

		desc = Resources.getString("knex_1136331119");
		td.addAttribute(new WlwFeature.FeatureAttribute(
				"prefix", null, false, 35, IPropertyInfoFeature.TypeFactory.get()
						.createTextType(2048), desc));

		desc = Resources.getString("knex_1765494250");
		td.addAttribute(new WlwFeature.FeatureAttribute(
				"namespace", "", false, 33, IPropertyInfoFeature.TypeFactory.get()
						.createTextType(2048), desc));

		return td;
	}

	protected WlwFeature.FeatureTag createTargetNsTag(String prefix) {
		String desc = null;
		desc = Resources.getString("knex_336636736");

		WlwFeature.FeatureTag td = new WlwFeature.FeatureTag(TAG_TNS, prefix, 0, 1, null, desc);

		desc = Resources.getString("knex_1499369941");
		td.addAttribute(new WlwFeature.FeatureAttribute(
				"namespace", "", false, 33,
				IPropertyInfoFeature.TypeFactory.get().createTextType(2048), desc));

		return td;
	}

	/**
	 * schema may repeat; file is required and inline defaults to "true".
	 */
	protected WlwFeature.FeatureTag createSchemaTag(String prefix) {
		String desc = null;
		desc = Resources.getString("knex_1158819749");

		WlwFeature.FeatureTag td = new WlwFeature.FeatureTag(TAG_SCHEMA, prefix, 0, -1, null, desc);

		desc = Resources.getString("knex_1593137936");
		td.addAttribute(createFileFeatureAttributes(desc));

		desc = Resources.getString("knex_89972946");
		td.addAttribute(new WlwFeature.FeatureAttribute(
				"inline", "true", false, 30,
				IPropertyInfoFeature.TypeFactory.get().createBooleanType(), desc));

		return td;
	}

	/**
	 * roles-allowed is offered on every security tag; the class-level form adds roles-referenced,
	 * run-as, run-as-principal, single-principal and callback-roles-allowed, with role lists
	 * checked as NMTokens.
	 */
	protected WlwFeature.FeatureTag createSecurityTag(String prefix,
			boolean isClassTag) {
		String desc = null;
		desc = Resources.getString("knex_1763493007");

		WlwFeature.FeatureTag td = new WlwFeature.FeatureTag(TAG_SECURITY, prefix, 0, 1, null, desc);

		desc = Resources.getString("knex_2080657797");
		td
				.addAttribute(new WlwFeature.FeatureAttribute(
						"roles-allowed", null, false,
						new NMTokensType(), IPropertyInfoFeature.TypeFactory.get()
								.createTextType(2048), desc));

		if (isClassTag) {
			desc = Resources.getString("knex_1471107451",
					ATTR_ROLES_REFERENCED);
			td.addAttribute(new WlwFeature.FeatureAttribute(
					ATTR_ROLES_REFERENCED, null, false, new NMTokensType(),
					IPropertyInfoFeature.TypeFactory.get().createTextType(2048), desc));

			desc = Resources.getString("knex_955354220");
			td.addAttribute(new WlwFeature.FeatureAttribute(
					ATTR_RUN_AS, null, false, new RunAsType(), IPropertyInfoFeature.TypeFactory
							.get().createTextType(2048), desc));

			desc = Resources.getString("knex_767323867");
			td.addAttribute(new WlwFeature.FeatureAttribute(
					ATTR_RUN_AS_PRINCIPAL, null, false, new NMTokensType(),
					IPropertyInfoFeature.TypeFactory.get().createTextType(2048), desc));

			desc = Resources.getString("knex_1148834489",
					ATTR_SINGLE_PRINCIPAL);
			td.addAttribute(new WlwFeature.FeatureAttribute(
					ATTR_SINGLE_PRINCIPAL, "false", false, 30,
					IPropertyInfoFeature.TypeFactory.get().createBooleanType(), desc));

			desc = Resources.getString("knex_249575071",
					ATTR_CB_ROLES_ALLOWED);
			td.addAttribute(new WlwFeature.FeatureAttribute(
					ATTR_CB_ROLES_ALLOWED, null, false, new NMTokensType(),
					IPropertyInfoFeature.TypeFactory.get().createTextType(2048), desc));
		}
		return td;
	}

	/**
	 * define may repeat; name is required and value optional.
	 */
	protected WlwFeature.FeatureTag createDefineTag(String prefix) {
		WlwFeature.FeatureTag ft = new WlwFeature.FeatureTag(TAG_DEFINE, prefix, 0, -1);
		ft.addAttribute(new WlwFeature.FeatureAttribute(
				"name", "", true, 26,
				IPropertyInfoFeature.TypeFactory.get().createTextType(2048)));
		ft.addAttribute(new WlwFeature.FeatureAttribute(
				"value", "", false, 26,
				IPropertyInfoFeature.TypeFactory.get().createTextType(2048)));
		return ft;
	}

	/**
	 * The file attribute is required; its type wraps a FileType with a whitespace restriction
	 * taken from that same type.
	 */
	protected WlwFeature.FeatureAttribute createFileFeatureAttributes(String desc) {
		ISimpleAtomicType type = new StringBasedType.FileType();
		WlwFeature.FeatureAttribute fa = new WlwFeature.FeatureAttribute(
				"file", "", true, SchemaFactory
						.get().createWhitespaceRestrictedType(type.getName(),
								new StringBasedType.FileType(), type.getWhitespaceType()),
				IPropertyInfoFeature.TypeFactory.get().createTextLongType(2048), desc);
		return fa;
	}

	/**
	 * The attribute grammar is cached on the tag, so later conversions of the same tag reuse it. A
	 * tag built with its own grammar, such as the control or context tag, keeps that grammar, even
	 * though its attributes are still converted here.
	 */
	protected static ISchemaFactory.IElementOccurance featureTag2SchemaTag(
			WlwFeature.FeatureTag t) {
		ArrayList attrs = new ArrayList();
		Iterator it = t.getAttributes();
		featureAttributes2SchemaAttributes(it, attrs);

		if (t.getAttributeGrammar() == null) {
			if (attrs.size() > 0)
				t.setAttributeGrammar(SchemaFactory
						.get().createAttributeGrammar(attrs));
			else
				t.setAttributeGrammar(SchemaFactory.get()
						.createEmptyAttributeGrammar());
		}
		return createTag(t.getNamespace(), t.getName(), t
				.getMinOccurs(), t.getMaxOccurs(), t.getAttributeGrammar());
	}

	/**
	 * Each default value is converted to a string and compiled by createAttr against the
	 * attribute's schema type; a required attribute such as define's name gets use type 3.
	 */
	protected static void featureAttributes2SchemaAttributes(Iterator it,
			List attrs) {
		while (it.hasNext()) {
			WlwFeature.FeatureAttribute a = (WlwFeature.FeatureAttribute) it.next();

			// 2 is an optional attribute, 3 a required one
			int useType = 2;
			if (a.isRequired())
				useType = 3;

			String defValue = null;
			if (a.getDefaultValue() != null)
				defValue = a.getDefaultValue().toString();

			attrs.add(createAttr(a.getName(), a
					.getAttributeGrammarType(), defValue, useType));
		}
	}

	/**
	 * Appends in list order, one schema element occurrence per feature tag.
	 */
	protected static void featureTags2SchemaTags(List featureTags, List schemaTags) {
		Iterator it = featureTags.iterator();
		while (it.hasNext()) {
			WlwFeature.FeatureTag ft = (WlwFeature.FeatureTag) it.next();
			schemaTags.add(featureTag2SchemaTag(ft));
		}
	}

	public int getEntityAnnotationType(IDeclaredEntity entity) {
		return getEntityAnnotationType(entity, false);
	}

	/**
	 * Order matters: any method of a callback type is a callback operation; a top-level user type
	 * is a service; a method or field of a top-level user type is an operation or field. An
	 * unannotated method, nested-type members and everything else become OTHER_ENTITY unless
	 * operationByDefault is set.
	 */
	private int getEntityAnnotationType(IDeclaredEntity entity,
			boolean operationByDefault) {
		if (entity == null)
			return OTHER_ENTITY;
		else if (entity.isMethod() && (entity.getOuterType() != null)
				&& CompilerUtil.isCallbackType(entity.getOuterType()))
			return CALLBACK_OPERATION_ENTITY;
		else if (entity.isUserType() && entity.getOuterType() == null)
			return SERVICE_ENTITY;
		else if (entity.isMethod() && (entity.getOuterType() != null)
				&& (entity.getOuterType().isUserType())
				&& (entity.getOuterType().getOuterType() == null)
				&& (operationByDefault || isOperationEntity(entity)))
			return OPERATION_ENTITY;
		else if (entity.isField() && (entity.getOuterType() != null)
				&& (entity.getOuterType().isUserType())
				&& (entity.getOuterType().getOuterType() == null))
			return FIELD_ENTITY;
		else
			return OTHER_ENTITY;
	}

	/**
	 * Returns true on the first common:operation annotation; annotations are cast to
	 * ILangAnnotation, so other implementations cause a ClassCastException.
	 */
	protected boolean isOperationEntity(IDeclaredEntity entity) {
		IAnnotationSet anns = entity.getAnnotations();
		if (anns == null)
			return false;
		for (Iterator iter = anns.iterator(); iter.hasNext();) {
			ILangAnnotation tag = (ILangAnnotation) iter.next();
			if (isOperationAnnotation(tag)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Reads the system property on every call; only the exact value "true" selects a comma, so
	 * "TRUE", "false" or no property all give a space.
	 */
	public static String getSecurityRolesSeparator() {
		String separator = System
				.getProperty("securityAnnotation.useCommaAsRolesSeparator");
		if (separator == null || separator.equals("false"))
			return " ";
		else if (separator.equals("true"))
			return ",";
		else
			return " ";
	}

	/**
	 * Returns the live set, so subclasses can add accepted context names to it.
	 */
	protected Set getValidContextINames() {
		return _validContextINames;
	}

	/**
	 * Iterator over no elements.
	 */
	public static class EmptyIterator implements Iterator {
		/**
		 * Stateless; next always throws because there is never an element.
		 */
		public boolean hasNext() {
			return false;
		}

		public Object next() {
			throw new NoSuchElementException();
		}

		public void remove() {
			throw new UnsupportedOperationException();
		}
	}

	/**
	 * Accepts the literal "<start-user>" as a run-as value; any other value, including null, goes
	 * through the single-NMToken check.
	 */
	public class RunAsType extends NMTokenType {
		public boolean check(String name, IToken first, IToken last) {
			if (name == null || !name.equals("<start-user>"))
				return super.check(name, first, last);
			else
				return true;
		}
	}

	/**
	 * Checks a value as a single XML name token; NMTokensType reuses validate with multiple tokens
	 * allowed.
	 */
	public static class NMTokenType extends
			DelegatingSimpleAtomicType {
		/*
		 * when word appears in whitespace seperated list then check individual
		 * words to make sure they don't contain a space, comma if , is seperator
		 * etc.
		 */

		public NMTokenType() {
			super(SchemaFactory.get()
					.createAtomicType(26));
		}

		public boolean check(String name, IToken first, IToken last) {
			return validate(name, first, last, false);
		}

		/**
		 * A null value, or no JavaContext, is accepted without checks.
		 */
		protected boolean validate(String name, IToken first, IToken last,
				boolean allowMultiple) {
			if (name == null || JavaContext.get() == null)
				return true;

			boolean ok = true;

			// An empty value is reported but the scan continues; the loop has nothing to check and
			// the method returns false.
			if (name.length() == 0) {
				Object[] args = {};
				if (Context.get() != null)
					Context.get().addDiagnostic("knex_1869856980", first, last,
							args);
				ok = false;
			}

			HashSet badChars = null;

			for (int i = 0; i < name.length(); ++i) {
				char c = name.charAt(i);

				boolean bad = false;

				// In list mode, XML name characters and whitespace pass, but leading whitespace
				// does not; a comma passes only when the roles separator is a comma, so
				// "admin,user" is accepted then and reports ',' otherwise.
				if (allowMultiple) {
					bad = (!(XMLChar.isName(c) || XMLChar.isSpace(c)))
							|| (i == 0 && XMLChar.isSpace(c));

					// A comma is allowed when it is the roles separator
					if (c == ',')
						if (WlwChecker.getSecurityRolesSeparator().equals(","))
							bad = false;
				} else
					bad = !XMLChar.isName(c);

				// Bad characters are collected in a set, so each appears once in the message
				// whatever its count.
				if (bad) {
					// Initialize the hash set of characters if not initialized
					if (badChars == null) {
						badChars = new HashSet();
					}
					badChars.add(new Character(c));
				}
			}

			if (badChars != null) {
				// The buffer size is only an initial capacity; HashSet order is unspecified, so
				// the listed characters may appear in any order, for example "' ', ','".
				StringBuffer sb = new StringBuffer(badChars.size() * 2 - 1);

				// Format the illegal characters like 'a', 'b', 'c'
				Iterator it = badChars.iterator();
				int i = 0, l = badChars.size() - 1;
				while (it.hasNext()) {
					char c = ((Character) it.next()).charValue();

					sb.append("'" + c + "'");

					if (i != l)
						sb.append(", ");

					++i;
				}
				// The message names the expected type, singular or plural, and the formatted
				// character list.
				String tokentype;
				if (allowMultiple)
					tokentype = "NMTokens";
				else
					tokentype = "NMToken";

				Object[] args = {tokentype, sb.toString()};
				if (Context.get() != null)
					Context.get().addDiagnostic("knex_280915076", first, last,
							args);
				ok = false;
			}

			return ok;
		}
	}

	public static class NMTokensType extends NMTokenType {
		public boolean check(String name, IToken first, IToken last) {
			// value is a sequence of white-space separated NMTokens
			return validate(name, first, last, true);
		}
	}

	/**
	 * Rejects enable="true", in any letter case, on a method whose return type is not void; it
	 * assumes the JavaContext entity is a method.
	 */
	public static class MsgBufferEnableType extends
			DelegatingSimpleAtomicType {
		/*
		 * validation of msg buffer enable attr, value returning true so that
		 * semantic meaning can be enforced
		 */
		public MsgBufferEnableType() {
			super(SchemaFactory.get().createAtomicType(
					30));
		}

		public boolean check(String name, IToken first, IToken last) {
			if ("true".equalsIgnoreCase(name) && JavaContext.get() != null) {
				IMethod m = (IMethod) JavaContext.get().getEntity();
				if (!m.getReturnType().isVoidType()) {
					Object[] args = {};
					if (Context.get() != null)
						Context.get().addDiagnostic("knex_182712280", first,
								last, args);
					return false;
				}
			}
			return true;
		}
	}

	/**
	 * Records the token range of each "start", "continue" or "finish" value in the extension's
	 * matching list for later checks; other values are ignored and every value is accepted.
	 */
	protected static class ConvPhaseType extends
			DelegatingSimpleAtomicType {
		public ConvPhaseType(ISimpleAtomicType t) {
			super(t);
		}

		public boolean check(String name, IToken first, IToken last) {
			IJavaContext javaContext = JavaContext.get();
			if (javaContext == null)
				return true;
			IJavaExtension javaExtension = javaContext.getExtension();
			if (!(javaExtension instanceof WlwLanguage.Extension))
				return true;
			WlwLanguage.Extension ext = (WlwLanguage.Extension) javaExtension;

			if ("start".equals(name)) {
				ext.getStartAnnotations().add(new Object[]{first, last});
			} else if ("continue".equals(name))
				ext.getContinueAnnotations().add(new Object[]{first, last});
			else if ("finish".equals(name))
				ext.getFinishAnnotations().add(new Object[]{first, last});

			return true;
		}
	}

	/**
	 * Recognizes no attributes, since getNextAttribute returns null, and accepts the begin and end
	 * of every tag.
	 */
	public static class NoOpAttributeGrammar implements
			IAttributeGrammar {
		public NoOpAttributeGrammar() {
		}

		public boolean begin(IToken first, IToken last) {
			return true;
		}

		public boolean end(IToken first, IToken last) {
			return true;
		}

		public Object clone() {
			return new NoOpAttributeGrammar();
		}

		public IAttributeSchema getNextAttribute(IQualifiedName name,
				IToken first, IToken last) {
			return null;
		}
	}

	public class ControlGrammar extends NoOpAttributeGrammar {
		public ControlGrammar() {
		}

		/**
		 * Runs when a control tag ends: a factory is replaced by the control it creates, the
		 * result must implement the control base interface, and then required and invalid event
		 * handlers are checked.
		 */
		public boolean end(IToken first, IToken last) {
			IJavaContext c = JavaContext.get();
			// Without a JavaContext or Context the tag is accepted unchecked; a field with no
			// outer type is rejected.
			if (c != null && Context.get() != null) {
				if (c.getEntity().getOuterType() == null) {
					return false;
				}
				IType t = ((IField) c.getEntity()).getType();

				IReferenceType refType = null;
				if (t.isReferenceType())
					refType = (IReferenceType) t;

				boolean isFactory = false;
				if (CompilerUtil.isControlFactory(refType)) {
					isFactory = true;
					refType = CompilerUtil.getControlForControlFactory(refType);
				}
				// check that type is ControlBase
				if (refType != null
						&& refType
								.isImplementorOf(CompilerUtil.BASE_CONTROL)) {
					// perform the eventHandler checks
					checkForRequiredCallbackImpls(refType, isFactory, first,
							last);
					checkForInvalidEventHandlers(refType, isFactory, first,
							last);
					return true;
				} else {
					// A type that is not a control is reported with the base interface name twice
					// and the tag is rejected.
					Object[] args = {CompilerUtil.BASE_CONTROL,
							CompilerUtil.BASE_CONTROL};
					if (Context.get() != null) {
						Context.get().addDiagnostic("knex_2143002827", first,
								last, args);
					}
				}
				return false;
			}

			return true;
		}

		public Object clone() {
			return new ControlGrammar();
		}
	}

	public class ContextGrammar extends NoOpAttributeGrammar {
		public ContextGrammar() {
		}

		/**
		 * Runs when a context tag ends; a field also carrying a control annotation is reported but
		 * checking continues.
		 */
		public boolean end(IToken first, IToken last) {
			IJavaContext c = JavaContext.get();
			if (c != null) {
				IDeclaredEntity e = c.getEntity();
				IField field = (IField) e;

				if (CompilerUtil.hasControlAnnotation(field)) {
					Object[] args = {field.getID()};
					if (Context.get() != null)
						Context.get().addDiagnostic("knex_996071219", first,
								last, args);
				}
				WlwLanguage.Extension ext = (WlwLanguage.Extension) c
						.getExtension();
				// The extension records one context field name; a second context field is reported
				// against the first and rejected.
				if (ext.getContextFieldName() != null) {
					Object[] args = {
							field.getID(), ext.getContextFieldName(),
							ext.getContextFieldName()};
					if (Context.get() != null) {
						Context.get().addDiagnostic("knex_64923550", first,
								last, args);
					}
					return false;
				} else {
					// The name is recorded before the type is checked, so a first context field of
					// an invalid type still takes the slot.
					ext.setContextFieldName(field.getID());
					IType t = field.getType();

					if (!checkValidContextType(t, first, last))
						return false;

					if (t.isReferenceType()) {
						// perform the eventHandler checks
						IReferenceType refType = (IReferenceType) t;
						checkForInvalidEventHandlers(refType, false, first,
								last);
					}
				}
			}
			return true;
		}

		public Object clone() {
			return new ContextGrammar();
		}

		protected boolean checkValidContextType(IType t, IToken first,
				IToken last) {
			// Accepts only a reference type whose name is in getValidContextINames; otherwise the
			// accepted names are listed in the message.
			if (t != null && t.isReferenceType()
					&& getValidContextINames().contains(
							((IReferenceType) t).getName()))
				return true;

			StringBuffer sb = new StringBuffer();

			for (Iterator it = getValidContextINames().iterator(); it
					.hasNext();) {
				sb.append(it.next().toString());
				sb.append(", ");
			}

			String names;
			// The trailing ", " is trimmed, so {A, B} gives "A, B" in set order; an empty set
			// gives "(none)".
			if (sb.length() >= 2)
				names = sb.substring(0, sb.length() - 2);
			else
				names = "(none)";

			Object[] args = {names};

			if (Context.get() != null)
				Context.get().addDiagnostic("knex_1732809963", first, last,
						args);

			return false;

		}
	}

	/**
	 * Wraps a schema atomic type, adding a check step without changing compilation by the
	 * delegate.
	 */
	public abstract static class DelegatingSimpleAtomicType implements
			ISimpleAtomicType {
		private ISimpleAtomicType _delegate;

		public DelegatingSimpleAtomicType(ISimpleAtomicType delegate) {
			_delegate = delegate;
		}

		public IQualifiedName getName() {
			return _delegate.getName();
		}

		public abstract boolean check(String name, IToken first, IToken last);

		/**
		 * The delegate compiles first and may add its own errors; a failed check then yields null
		 * even if the delegate succeeded.
		 */
		public Object compileTransformed(String name, IToken first, IToken last,
				boolean addErrors) {
			Object obj = _delegate.compileTransformed(name,
					first, last, addErrors);
			if (!check(name, first, last))
				return null;

			return obj;
		}

		public Object compile(String value, IToken first, IToken last,
				boolean addErrors) {
			// compile goes through compileTransformed so the check runs on both entry points.
			return compileTransformed(value, first, last, addErrors);
		}

		public int getWhitespaceType() {
			return _delegate.getWhitespaceType();
		}

		public boolean isOrdered() {
			return _delegate.isOrdered();
		}

		public boolean isAtomic() {
			return _delegate.isAtomic();
		}

		public boolean isList() {
			return _delegate.isList();
		}

		public boolean isUnion() {
			return _delegate.isUnion();
		}

		public boolean isLanguage() {
			return _delegate.isLanguage();
		}

		public boolean isSimple() {
			return _delegate.isSimple();
		}
	}

	/**
	 * Forwards every call to the wrapped attribute grammar; clone is abstract because the subclass
	 * must decide how the delegate is copied.
	 */
	public abstract static class DelegatingAttributeGrammar implements
			IAttributeGrammar {
		protected IAttributeGrammar _delegate;

		public DelegatingAttributeGrammar(IAttributeGrammar delegate) {
			_delegate = delegate;
		}

		public boolean begin(IToken first, IToken last) {
			return _delegate.begin(first, last);
		}

		public abstract Object clone();

		public boolean end(IToken first, IToken last) {
			return _delegate.end(first, last);
		}

		public IAttributeSchema getNextAttribute(IQualifiedName name,
				IToken first, IToken last) {
			return _delegate.getNextAttribute(name, first,
					last);
		}
	}

	public static class DurationType extends
			DelegatingSimpleAtomicType {
		public DurationType() {
			super(SchemaFactory.get().createAtomicType(
					26));
		}

		/**
		 * A value is valid when the Duration constructor accepts it; the exception's message
		 * becomes the diagnostic argument, and other exception types propagate.
		 */
		public boolean check(String name, IToken first, IToken last) {
			try {
				new Duration(name);
			} catch (IllegalArgumentException iae) {
				Object[] args = {iae.getMessage()};
				if (Context.get() != null)
					Context.get().addDiagnostic("knex_1226365244", first, last,
							args);
				return false;
			}
			return true;
		}
	}

	/**
	 * Routes each tag by its namespace prefix: a known prefix goes to the wrapped grammar, and a
	 * null or unknown prefix goes to the shared any-grammar. For example, "jws:protocol" is
	 * checked by the schema and "foo:bar" is not.
	 */
	protected static class GrammarWrapper implements IGrammar {
		private IGrammar _grammar;
		private List _knownPrefixes;

		protected GrammarWrapper(IGrammar g, List knownPrefixes) {
			_grammar = g;
			_knownPrefixes = knownPrefixes;
		}

		public boolean begin(IToken first, IToken last) {
			return _grammar.begin(first, last);
		}

		/**
		 * The clone copies the prefix list and clones the wrapped grammar, so a clone has its own
		 * copies of both.
		 */
		public Object clone() {
			List list = new ArrayList();
			list.addAll(_knownPrefixes);
			return new GrammarWrapper((IGrammar) _grammar.clone(), list);
		}

		public boolean end(IToken first, IToken last) {
			return _grammar.end(first, last);
		}

		public IContentType getNextContent(IToken first, IToken last) {
			return _grammar.getNextContent(first, last);
		}

		public IElementSchema getNextElement(IQualifiedName name, IToken first,
				IToken last) {
			if (isKnownPrefix(name.getQualifier()))
				return _grammar
						.getNextElement(name, first, last);
			else
				return _anyGrammar.getNextElement(name, first, last);
		}

		private boolean isKnownPrefix(String prefix) {
			if (prefix == null)
				return false;
			return _knownPrefixes.contains(prefix);
		}

		/**
		 * Created once when the class loads and shared by every wrapper and clone.
		 */
		private static IGrammar _anyGrammar = SchemaFactory
				.get().createAnyGrammar();
	}

}
