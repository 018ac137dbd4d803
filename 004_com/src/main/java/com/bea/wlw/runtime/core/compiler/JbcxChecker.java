package com.bea.wlw.runtime.core.compiler;

import com.bea.compiler.IToken;
import com.bea.compiler.info.IAnnotation;
import com.bea.compiler.info.IAnnotationSet;
import com.bea.compiler.info.IDeclaredEntity;
import com.bea.compiler.info.IMethod;
import com.bea.compiler.info.IName;
import com.bea.compiler.info.IReferenceType;
import com.bea.language.Context;
import com.bea.language.ILangLocator;
import com.bea.language.info.ILangAnnotation;
import com.bea.language.info.ILangDeclaredEntity;
import com.bea.language.java.IJavaContext;
import com.bea.language.java.JavaContext;
import com.bea.language.schema.IGrammar;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jws.compiler.ServiceCtrlChecker;
import com.bea.wlw.runtime.jws.compiler.TypeUtils;
import com.bea.wlw.util.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Compiler checker for Jcx.
 */
class JbcxChecker extends WlwChecker {
    private static final Logger _log = 
            new InternalLogger(
                    "com.bea.wlw.runtime.core.compiler.JbcxChecker");

    protected IGrammar getServiceGrammar() { 
        List tags = new ArrayList();
        List prefixes = new ArrayList();
        IJavaContext javaContext = JavaContext.get();
        IDeclaredEntity entity = null;
        if (javaContext != null) {
            entity = javaContext.getEntity();
        }
        addServiceTags(tags, prefixes, entity);
        List grammarTags = new ArrayList();
        featureTags2SchemaTags(tags, grammarTags);
        return createGrammar(grammarTags, prefixes);
    }
    protected IGrammar getMethodGrammar() {
        List tags = new ArrayList();
        List prefixes = new ArrayList();
        IJavaContext javaContext = JavaContext.get();
        IDeclaredEntity entity = null;
        if (javaContext != null) {
            entity = javaContext.getEntity();
        }
        addMethodTags(tags, prefixes, entity);
        List grammarTags = new ArrayList();
        featureTags2SchemaTags(tags, grammarTags);
        return createGrammar(grammarTags, prefixes);
    }
    protected IGrammar getCallbackGrammar() {
        List tags = new ArrayList();
        List prefixes = new ArrayList();
        IJavaContext javaContext = JavaContext.get();
        IDeclaredEntity entity = null;
        if (javaContext != null) {
            entity = javaContext.getEntity();
        }
        addCallbackTags(tags, prefixes, entity);
        List grammarTags = new ArrayList();
        featureTags2SchemaTags(tags, grammarTags);
        return createGrammar(grammarTags, prefixes);
    }
   
     
    /**
     * Doesn't do anything for Jcxs.
     */
    protected void checkConversationForOperation(IDeclaredEntity entity, 
            IToken first, IToken last) {
        return;
    }
    
    /**
     * Checks a declared entity of a Jcx.
     *
     * @param entity the entity to check.
     * @param first the first token on the entity perhaps used for 
     *        annotations, if needed.
     * @param last the the last token on the entity, perhaps used for
     *        annotations, if needed.
     */
    public void check(IDeclaredEntity entity, IToken first, IToken last) {    
        super.check(entity, first, last);
        // Service-control interfaces and methods get the extra service-control checks in addition
        // to the general checks below.
        if (TypeUtils.isServiceControlInterface(entity) ||
            TypeUtils.isServiceControlMethod(entity)) {
            _serviceCtrlChecker.check(entity, first, last);
        }
        checkService(entity, first, last);
        checkForMarkerInterface(entity, first, last);
        checkMethod(entity, first, last);
        checkCallbackMethod(entity, first, last);
        checkCallbackClass(entity, first, last);
        checkForPublicJcx(entity, first, last);
        checkForRolesReferencedAttr(entity, first, last);
        checkForSinglePrincipalAttr(entity, first, last);
        // The reference-to-JWS check runs only for top-level types; nested types are skipped.
        if(entity.isUserType()) {
            IReferenceType rt = (IReferenceType)entity;
            if(rt.getOuterType() == null)
                JbcChecker.checkForRefToJws(rt);
        }
    }
    
    
    protected void checkForRolesReferencedAttr(IDeclaredEntity entity, 
            IToken first, IToken last){
        
        // in a service class, report a common:security
        // roles-referenced attribute that is specified and
        // is not an empty string.
        if (this.getExtension().isServiceClass(entity)) {
            IAnnotationSet s = entity.getAnnotations();
            if (s != null) { 
                String[] path = {"common:security", "roles-referenced"};
                IAnnotation annotation = s.get(path);
                // The diagnostic is raised only when roles-referenced has a non-empty value; an
                // absent or empty attribute passes.
                if (annotation != null
                    && annotation.getValue() != null
                    && !"".equals(annotation.getValue())) {
                    ILangLocator loc = 
                        JavaContext.get().getLocator();
                    IToken firstToken =
                        loc.getFirst((ILangAnnotation)annotation);
                    IToken lastToken =
                        loc.getLast((ILangAnnotation)annotation);
                    Object[] args = { };
                    // Every diagnostic in this class is skipped when no compiler context is
                    // active, so the check then reports nothing.
                    if (Context.get() != null) {
                        Context.get().addDiagnostic(
                            "knex_382775160", firstToken,
                            lastToken, args);
                    }
                }
            }
        }
    }
    
    /**
     * Not performed when compiling a Jcx.
     */
    protected void checkSerializabilityOfServiceClass(IDeclaredEntity entity, 
            IToken first, IToken last) {
        return;
    }
    
    protected void checkForPublicJcx(IDeclaredEntity entity, 
            IToken first, IToken last) {
        if (getExtension().isServiceClass(entity)) {
            IReferenceType t = (IReferenceType)entity;
            if (t != null) {
                if (t.getAccess() != null &&
                    !t.getAccess().isPublic()) {
                    Object[] args = { t.getDisplayName(),
                            t.getDisplayName()};
                    if (Context.get() != null) {
                        Context.get().addDiagnostic("knex_481718865", 
                                first, last, args);
                    }
                }
            }
        }
    }
    
    
    /**
     * Checks if the class extends the necessary interface.
     *
     * @param entity
     * @param first
     * @param last
     */
    public void checkForMarkerInterface(IDeclaredEntity entity, 
            IToken first, IToken last) {
        if (entity == null) {
            return;
        }

        if (!getExtension().isServiceClass(entity)) {
            return;
        }

        IReferenceType t = (IReferenceType)entity;
        // A service class must implement the control marker interface; the interface name fills
        // both message arguments.
        if (!t.isImplementorOf(CompilerUtil.CONTROL_REF)) {
            Object[] args = {CompilerUtil.CONTROL_REF,
                              CompilerUtil.CONTROL_REF};
            if (Context.get() != null) {
                Context.get().addDiagnostic("knex_1936332998", 
                        first, last, args);
            }
        }
    } 
    
    /**
     * Helper function to check the stuff specific to services.
     * @param entity the entity to check
     * @param first the first token used for source information in errors.
     * @param last the last token used for source information in errors.
     */
    private void checkService(IDeclaredEntity entity, IToken first, 
            IToken last) {
        JbcChecker.checkPackage(entity, first, last);
        if (!entity.isUserType()) {
            return;
        }
        if (!getExtension().isServiceClass(entity)) {
            // not a Jcx.
            return;
        }
        // Without a matching Jbc type there is nothing to compare the Jcx against, so the Jbc tag
        // and method checks are skipped.
        IReferenceType jbcType = JbcxResolver.getJbcForJbcx(entity);
        if (jbcType == null) {
            return;
        }

        JbcXmlFiles.checkServiceTagsForJbc(entity, jbcType, first, last);
        JbcXmlFiles.checkServiceForJbc(entity, jbcType, true, 
                first, last);
    }   
        
    protected boolean skipCheckInheritance() {
        return false;
    }
    
    /**
     * @return the name of the control marker interface.
     */
    protected IName getTypeMarkerInterface() {
        return CompilerUtil.CONTROL_REF;
    }
    
    /**
     * Helper function to perform the checks on a method
     * in a Jcx.
     * @param entity the entity to check
     * @param first the first token used for source information in errors.
     * @param last the last token used for source information in errors.
     */
    private void checkMethod(IDeclaredEntity entity, IToken first, 
            IToken last) {
        if (!entity.isMethod()) {
            return; // don't care.
        }
        // Methods are checked against the Jbc of their enclosing Jcx, not of the method itself.
        IReferenceType refType = (IReferenceType)entity.getOuterType();

        if (!getExtension().isServiceClass(refType)) {
            // not a method of a Jcx.
            return;
        }

        IReferenceType jbcType = JbcxResolver.getJbcForJbcx(refType);
        if (jbcType == null) {
            return;
        }
        JbcXmlFiles.checkMethodTagsForJbc(entity, jbcType, first, last);
        JbcXmlFiles.checkMethodsForJbc(entity, jbcType, first, last);
        // Reported once per Jcx method when the Jbc does not implement BaseControlExtensible.
        if (!jbcType.isImplementorOf(CompilerUtil.BASE_CONTROL_EXTENSIBLE)) {
            Object[] args = {};
            if (Context.get() != null) {
                Context.get().addDiagnostic("knex_946603396", 
                        first, last, args);
            }
        }
    }
    
    private void checkCallbackMethod(IDeclaredEntity entity, IToken first, 
            IToken last) {
        if (!entity.isMethod()) {
            return; // don't care.
        }

        IReferenceType refType = (IReferenceType)entity.getOuterType();

        if (!CompilerUtil.isCallbackType(refType)) {
            // not a method of a Jcx callback.
            return;
        }

        // The callback interface is nested in the Jcx, so the Jcx is the outer type of the
        // callback's outer type.
        IReferenceType jbcType = 
                JbcxResolver.getJbcForJbcx(refType.getOuterType());
        if (jbcType == null) {
            return;
        }
        JbcXmlFiles.checkCallbackTagsForJbc(entity, jbcType, first, last);
        JbcXmlFiles.checkCallbacksForJbc(entity, jbcType, first, last);
    }
    
    private void checkCallbackClass(IDeclaredEntity entity, IToken first, 
            IToken last) {

        if (!getExtension().isServiceClass(entity)) {
            // not a Jcx.
            return;
        }

        IReferenceType t = (IReferenceType)entity;

        IReferenceType cbType = CompilerUtil.getCallbackType(t);
        if (cbType == null) {
            // no callback type to check.
            return;
        }

        // Only callback interfaces declared inside this Jcx are checked; callbacks inherited from
        // elsewhere are skipped.
        if(cbType.getOuterType().equals(t)) {
            //Callback interface is declared inside of the Jcx
	    IReferenceType parentOnPathToControl = null;

	    // If several interfaces lead to BaseControl, the last one in iteration order is used.
	    for (Iterator it = t.getInterfaces(); it.hasNext(); ) {
		IReferenceType intfc = (IReferenceType)it.next();
		if(intfc.isImplementorOf(
		       CompilerUtil.BASE_CONTROL)) {
		    parentOnPathToControl = intfc;
		}
	    }

	    // Missing a BaseControl parent or a Jbc is only logged, not reported as a diagnostic, and
	    // the remaining callback checks are skipped.
	    if(parentOnPathToControl == null) {
		if (_log.isErrorEnabled())
		    {
			Object[] args = 
			    { CompilerUtil.BASE_CONTROL.toString(), 
			      t.getDisplayName() };
                        String msg = 
			    MessageFormat.format("Cannot find the parent interface that" +
						 " derives from {0} for type {1}", args);
			msg = Wiki.wikiToPlainText(msg);
			_log.error(msg);
		    }
		return;
	    }

	    IReferenceType cbType2 = CompilerUtil.getCallbackType(parentOnPathToControl);

            IReferenceType jcsType = WlwResolver.getJbcLHS(t);

	    if(jcsType == null) {
		if (_log.isErrorEnabled())
		    {
			Object[] args = { t.getDisplayName() };
                        String msg = 
			    MessageFormat.format("Cannot find Java control implementation for {0}",
						   args);
			msg = Wiki.wikiToPlainText(msg);
			_log.error(msg);
		    }
		return;
	    }

            IReferenceType baseControlCBType = 
		Context.get().getUserType(CompilerUtil.BASE_CONTROL_CALLBACK);

	    // With no inherited callback, or only BaseControlCallback, a non-extensible Jbc leads to a
	    // diagnostic on the callback interface.
	    if( ( (cbType2 == null) || (cbType2.equals(baseControlCBType)) )
		&& (!jcsType.isImplementorOf(CompilerUtil.BASE_CONTROL_EXTENSIBLE)) ) {
		//Every callback interface declared in a Jcx that does
		//not extend BaseControlExtensible must explicitly 
		//extend BaseControlCallback if it doesn't extend some
		//other more specific callback interface (in the Jcx's path)
		
		ILangLocator loc = 
		    JavaContext.get().getLocator();
		IToken firstToken =
		    loc.getFirst((ILangDeclaredEntity)cbType);
		IToken lastToken =
		    loc.getLast((ILangDeclaredEntity)cbType);
		Object[] args = 
		    { t.getDisplayName(), t.getDisplayName(), 
                      CompilerUtil.BASE_CONTROL_EXTENSIBLE.toString() };
		if (Context.get() != null) {
		    Context.get().addDiagnostic(
			"knex_466481347", firstToken,
			lastToken, args);
		}
	    }
	    else if( ( (cbType2 != null) && (!cbType2.equals(baseControlCBType)) )
		     && (! (cbType.isImplementorOf(cbType2.getName())) ) ) {
		//A callback interface declared in a Jcx must extend either BaseControlExtensible or
		//some other callback interface on the path to BaseControl

		ILangLocator loc = 
		    JavaContext.get().getLocator();
		IToken firstToken =
		    loc.getFirst((ILangDeclaredEntity)cbType);
		IToken lastToken =
		    loc.getLast((ILangDeclaredEntity)cbType);
		Object[] args = 
		    { t.getDisplayName(), cbType2.getDisplayName() };
		if (Context.get() != null) {
		    Context.get().addDiagnostic(
			"knex_1750860166", firstToken,
			lastToken, args);
		}
	    }

	    // For a non-extensible Jbc, each method declared directly on the callback gets its own
	    // diagnostic; inherited methods are skipped.
	    if(!jcsType.isImplementorOf(CompilerUtil.BASE_CONTROL_EXTENSIBLE)) {
		//Report each method declared directly on the callback
		//interface of a Jcx that isn't BaseControlExtensible

		for(Iterator it=cbType.getMethods(); it.hasNext(); ) {
		    IMethod m = (IMethod)it.next();
		    if(!m.getOuterType().equals(cbType)) {
                        continue;
                    }
		    ILangLocator loc = 
			JavaContext.get().getLocator();
		    IToken firstToken =
			loc.getFirst((ILangDeclaredEntity)m);
		    IToken lastToken =
			loc.getLast((ILangDeclaredEntity)m);
		    Object[] args = 
			{ m.getID(), t.getDisplayName(),
                          CompilerUtil.BASE_CONTROL_EXTENSIBLE.toString() };
		    if (Context.get() != null) {
			Context.get().addDiagnostic(
			    "knex_1635078258", firstToken,
			    lastToken, args);
		    }
		}
	    }
        }
    }
    
    /**
     * Syntactically check an 'startype'
     *
     * @param type the type entity.
     * @param first the first token on the type perhaps used for 
     *        annotations, if needed.
     * @param last the the last token on the type, perhaps used for
     *        annotations, if needed.
     */
    public void startType(IReferenceType type, IToken first, IToken last) {
        super.startType(type, first, last);
        if (getExtension().isServiceClass(type)) {
            IReferenceType jbcType = 
                    JbcxResolver.getJbcForJbcx(type);
            // At type start, a missing Jbc and a missing BaseControl implementation are each
            // reported separately.
            if (jbcType == null) {
                Object[] args = {};
                if (Context.get() != null) {
                    Context.get().addDiagnostic("knex_24927925", 
                            first, last, args);
                }
            }
            if (!type.isImplementorOf(CompilerUtil.BASE_CONTROL)) {
                Object[] args = { type.getID() };
                if (Context.get() != null) {
                    Context.get().addDiagnostic("knex_1640803600",  
                            first, last, args);
                }
            }
        }
    }
    
    /**
     * Syntactically check the ending of a type.
     *
     * @param type that is ending
     * @param first the first token on the type perhaps used for 
     *        annotations, if needed.
     * @param last the the last token on the type, perhaps used for
     *        annotations, if needed.
     */
    public void endType(IReferenceType type, IToken first, IToken last) {
        // endType runs the base end-of-type work before the Jcx-specific checks.
        super.endType(type, first, last);
        if (getExtension().isServiceClass(type)) {
            IReferenceType jbcType = 
                    JbcxResolver.getJbcForJbcx(type);
            if (jbcType == null) {
                return;
            }

            // Passing false distinguishes this end-of-type check from the one in checkService,
            // which passes true.
            JbcXmlFiles.checkServiceForJbc(type, jbcType, false, first, last);
        }
    }
    
    public void verifyServiceClassIsClassOrInterface(IReferenceType type, 
            IToken first, IToken last) {
        if (getExtension().isServiceClass(type) && 
                (!type.isInterface())){
            Object[] args = {};
            if (Context.get() != null) {
                Context.get().addDiagnostic("knex_584665838", 
                        first, last, args);
            }
        }
    }

    protected List getCallbackTags(IDeclaredEntity e) {
        ArrayList tags = new ArrayList();
        ArrayList prefixes = new ArrayList();
        addCallbackTags(tags, prefixes, e);
        return tags;    
    }  
    
    protected List getServiceTags(IDeclaredEntity e) {
        ArrayList tags = new ArrayList();
        ArrayList prefixes = new ArrayList();
        addServiceTags(tags, prefixes, e);
        return tags;
    }
    
    protected List getMethodTags(IDeclaredEntity e) {
        ArrayList tags = new ArrayList();
        ArrayList prefixes = new ArrayList();
        addMethodTags(tags, prefixes, e);
        return tags;
    }
    
    protected WlwFeature.FeatureDescription getCallbackMethodDescription(
            IDeclaredEntity entity) {
        WlwFeature.FeatureDescription desc = new WlwFeature.FeatureDescription(
                getCallbackMethodDescriptionString());
        // This dereferences the outer type before the null checks below, so a null entity or outer
        // type fails here first.
        IDeclaredEntity parentEntity = entity.getOuterType().getOuterType();
        // add to a JBC's description information from xml files in the project
        if (entity != null && entity.getOuterType() != null
                && entity.getOuterType().getOuterType() != null) {
            // Jbc descriptions are looked up from the Jcx that encloses the callback interface.
            JbcXmlFiles.addDescriptionsForJbc(
                    desc, JbcxResolver.getJbcForJbcx(parentEntity));
        }
        // add to ServiceControl's description information
        if (TypeUtils.isServiceControlInterface(parentEntity)) {
            _serviceCtrlChecker.getCallbackMethodDescription(desc, entity);
        }
        
        return desc;
    }

    protected WlwFeature.FeatureDescription getServiceDescription(IDeclaredEntity entity) {
        WlwFeature.FeatureDescription desc;
        desc = new WlwFeature.FeatureDescription(getServiceDescriptionString());
        // add to a JBC's description information from xml files in the project
        if (entity != null) {
            JbcXmlFiles.addDescriptionsForJbc(
                    desc, JbcxResolver.getJbcForJbcx(entity));
        }
        // add test-drive code for Jcx
        StringWriter sw = new StringWriter();
	// Test-drive source is produced twice, once with the flag true and once with false; each is
	// stored only when generation reports success.
	if (TypeUtils.makeTestDrive((  IReferenceType)entity, 
		    new PrintWriter(sw), true)) {
	    desc.addProperty("jcx.test-drive-source", sw.toString());
	}

	sw = new StringWriter();
	if (TypeUtils.makeTestDrive((  IReferenceType)entity, 
		    new PrintWriter(sw), false)) {
	    desc.addProperty("jcx.test-drive-source.stateless", sw.toString());
	}
	
	// add to ServiceControl's description information
        if (TypeUtils.isServiceControlInterface(entity)) {
            _serviceCtrlChecker.getServiceDescription(desc, entity);
        }
        
        return desc;
    }
    
    protected WlwFeature.FeatureDescription getMethodDescription(IDeclaredEntity entity) {
        WlwFeature.FeatureDescription desc = new WlwFeature.FeatureDescription(
                getMethodDescriptionString());
        // add to a JBC's description information from xml files in the project
        if (entity != null && entity.getOuterType() != null) {
            IDeclaredEntity parentEntity = entity.getOuterType();
            JbcXmlFiles.addDescriptionsForJbc(
                    desc, JbcxResolver.getJbcForJbcx(parentEntity));
        }
        // add to ServiceControl's description information
        if (TypeUtils.isServiceControlMethod(entity)) {
            _serviceCtrlChecker.getMethodDescription(desc, entity);
        }
        
        return desc;
    }    
    
    protected void addServiceTags(List tags,
            List prefixes, IDeclaredEntity entity) {
        super.addServiceTags(tags, prefixes, entity);
        // add the control-jar tag.
        tags.add(JbcChecker.createControlJarTag("jcs"));
        if (entity == null) return;
        IReferenceType jbcType = 
                JbcxResolver.getJbcForJbcx(entity);
        JbcXmlFiles.addServiceTagsForJbc(tags, prefixes, jbcType);
        
        // allow the control to suppress common tags, for use by 
        // overriding controls we only want some of the tags
        if (jbcType == null) return;
        IAnnotationSet aSet = jbcType.getAnnotations();
        String[] aPath = {"jcs:suppress-common-tags"};
        ILangAnnotation attr = null;
        if (aSet != null) {
            Iterator iter = aSet.getAll(aPath);
            while (iter.hasNext()) {
                // Scans the suppress annotations until one whose first child is "tags"; if none
                // matches, attr stays the last first child seen, and that value is still used
                // below.
                attr = ((ILangAnnotation)iter.next()).getFirstChild();
                if ("tags".equals(attr.getID())) {
                    break;
                }
            }
        }
        if (attr != null) {
            String attrVal = attr.getValue().toString();
            // A space-separated list: "security operation" removes the common tags named security
            // and operation; other namespaces are never removed.
            String[] parts = attrVal.split(" ");
            for(int i=0;i<parts.length;i++){
                Iterator iter = tags.iterator();
                while (iter.hasNext()) {
                    WlwFeature.FeatureTag ft = (WlwFeature.FeatureTag)iter.next();
                    if (ft.getNamespace().equals("common")
                        && ft.getName().equals(parts[i])) {
                        iter.remove();
                    }
                }
            }
        }                
    }
    
    protected void addMethodTags(List tags,
            List prefixes, IDeclaredEntity entity) {
        super.addMethodTags(tags, prefixes, entity);
        if (entity == null) return;
        IReferenceType jbcType = 
                JbcxResolver.getJbcForJbcx(entity.getOuterType());
        JbcXmlFiles.addMethodTagsForJbc(tags, prefixes, jbcType);
    }
    
    protected void addCallbackTags(List tags,
            List prefixes, IDeclaredEntity entity) {
        super.addCallbackTags(tags, prefixes, entity);
        if (entity == null) return;

        IReferenceType jbcType = 
            JbcxResolver.getJbcForJbcx(entity.getOuterType().getOuterType());
        JbcXmlFiles.addCallbackTagsForJbc(tags, prefixes, jbcType);
    }
    /**
     * We don't need to put field tags anywhere.
     * @param tags out param that takes back all the field-tag entries.
     * @param prefixes out param that takes back all xml-types that we use
     * @param entity the context declaredEntity to resolve against,
     * not used here, but used in subclasses that override this.
     */
    protected void addFieldTags(List tags, List prefixes, IDeclaredEntity entity) {
        return;
    }
    /**
     * Empty implementation since currently not needed for Jcs.
     */
    protected void checkMsgBufferForOperation(IDeclaredEntity entity, 
            IToken first, IToken last) {
        return;
    }

    /**
     * Return true if this annotation indicates the associated
     * member is an operation for Jcx instances. 
     * Jcx instances do not need to care about this and just
     * assume true for all public methods.
     *
     * @param annotation the annotation to check.
     *
     * @return true if this annotation represents an operation.
     */
    public boolean isOperationAnnotation(IAnnotation annotation) {
        // Every annotation counts as an operation for a Jcx.
        return true;
    }

    /**
     * Return true if this entity is an operation for this kind of control. 
     *
     * @param entity the entity to check.
     *
     * @return true if this entity represents an operation.
     */
    protected boolean isOperationEntity(IDeclaredEntity entity) {    
        // Always returns true whatever the base class decides, so every entity counts as an
        // operation here.
        if (super.isOperationEntity(entity)) {
            return true;
        }
        return true;
    }   
    
    /**
     * One shared checker instance serves all JbcxChecker instances.
     */
    private static ServiceCtrlChecker _serviceCtrlChecker = 
        new ServiceCtrlChecker.ForJbcxs();
    
}
