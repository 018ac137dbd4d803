/*
 * Reads the XML tag grammar that a control definition names in its jcs:control-tags file
 * annotation and turns it into feature descriptions, tag and attribute definitions, and
 * compile-time checks for fields, services, methods and callbacks that use the control.
 * getControlType is the shared entry point: it parses the grammar at most once per type and caches
 * the result in the current language extension's control-tag map, including a null for a missing
 * or failed grammar. Every add and check method starts from that cached grammar. Checks report
 * through diagnostics on Context.get() and may instantiate user validator classes by name, passing
 * them tag attributes, method signatures and a validation context taken from the JbcxExtension.
 * The rest of the code reads and writes jc-jar.xml manifests, which map control interface classes
 * to implementation classes and palette details.
 */
package com.bea.wlw.runtime.core.compiler;

import com.bea.compiler.IFileStore;
import com.bea.compiler.IProject;
import com.bea.compiler.IToken;
import com.bea.compiler.feature.IPropertyInfoFeature;
import com.bea.compiler.fileinfo.IFileInfo;
import com.bea.compiler.fileinfo.IFileNamespace;
import com.bea.compiler.info.IAnnotation;
import com.bea.compiler.info.IAnnotationSet;
import com.bea.compiler.info.IDeclaredEntity;
import com.bea.compiler.info.IMethod;
import com.bea.compiler.info.IName;
import com.bea.compiler.info.IReferenceType;
import com.bea.compiler.info.IType;
import com.bea.control.Issue;
import com.bea.control.ValidateControl;
import com.bea.control.ValidateMethod;
import com.bea.control.ValidateTag;
import com.bea.language.Context;
import com.bea.language.ILangLocator;
import com.bea.language.info.ILangAnnotation;
import com.bea.language.info.ILangArgument;
import com.bea.language.info.LangInfoFactory;
import com.bea.language.java.IJavaContext;
import com.bea.language.java.JavaContext;
import com.bea.language.java.JavaFeatureContext;
import com.bea.language.schema.ISimpleAtomicType;
import com.bea.language.schema.ISimpleDecimalType;
import com.bea.language.schema.ISimpleOrderedType;
import com.bea.language.schema.SchemaFactory;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;
import com.bea.x2003.x03.controls.AttributeGroupType;
import com.bea.x2003.x03.controls.BaseTagType;
import com.bea.x2003.x03.controls.ControlTagType;
import com.bea.x2003.x03.controls.ControlTagsDocument;
import com.bea.x2003.x03.controls.ControlType;
import com.bea.x2003.x03.controls.JbcxMethodType;
import com.bea.x2003.x03.controls.JcJarDocument;
import com.bea.x2003.x03.controls.MethodTagType;
import com.bea.x2003.x03.controls.TagAttributeType;
import com.bea.xbean.common.IOUtil;
import com.bea.xml.XMLStreamValidationException;
import com.bea.xml.XmlOptions;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All members are static. Apart from the logger and three lazily filled Class references, the
 * class keeps no state of its own; parsed grammars live in the language extension's control-tag
 * map, so cached results are scoped to whichever extension the current context returns.
 */
public class JbcXmlFiles
{
    /**
     * Used only for debug and error log messages; problems the user must see go through Context
     * diagnostics instead.
     */
    private static final Logger _log = new InternalLogger(JbcXmlFiles.class.getName());

    //-------------------------------------------------------
    // Functions to support processing .jbc-xml declarations
    //-------------------------------------------------------

    /**
     * Based on the control definition interface inherited from IBaseControl,
     * process details into a wlw feature description
     */
    protected static void addDescriptionsForJbc(WlwFeature.FeatureDescription desc, IReferenceType jbcType)
    {
        // A null type adds nothing at all, not even the two allow-* flags below.
        if (jbcType == null) { return; }

        // Stores the definition type object itself, not a string, under this key.
        desc.addProperty("whos-your-daddy", jbcType);

        // allow-interface-methods
        boolean extensible = jbcType.isImplementorOf(CompilerUtil.BASE_CONTROL_EXTENSIBLE);
        // Concatenating with an empty string stores the flag as the text "true" or "false".
        desc.addProperty("allow-interface-methods", extensible + "");

        // allow-callback-methods
        if (extensible) {
            // requires a callback def
            if (CompilerUtil.getCallbackType(jbcType) == null) { extensible = false; }
        }
        // This flag can only be true when allow-interface-methods is also true. For example, an
        // extensible type with no callback type gets allow-interface-methods "true" and
        // allow-callback-methods "false".
        desc.addProperty("allow-callback-methods", extensible + "");

        // Load the other properties out of the jbc-xml file, if present
        ControlType controlType = getControlType(jbcType);
        // Without a readable grammar file only the three properties above are set; editor-class is
        // added only when the grammar declares it.
        if (controlType == null) { return; }

        if (controlType.isSetEditorClass()) {
            desc.addProperty("editor-class", controlType.getEditorClass());
        }
    }

    /**
     * Based on the control definition interface inherited from IBaseControl,
     * process details into a wlw feature description for the field tags
     */
    protected static void addFieldTagsForJbc(List tags, List prefixes, IReferenceType jbcType)
    {
        // A null grammar means no file, an unreadable file or a cached failure. In each case the
        // jc prefix is withdrawn from the caller's prefix list and no jc tags are offered.
        ControlType controlType = getControlType(jbcType);
        if (controlType == null) { 
            // remove prefix if present
            prefixes.remove("jc");
            return; 
        }

        // Now process the tags
        ControlTagType[] tagTypes = controlType.getControlTagArray();
        // Only tags users may declare are offered on fields, and an unset allowDeclarationOverride
        // counts as allowed. Each one is forced optional, so its minOccurs stays 0 in
        // addTagForJbc.
        for (int i = 0; i < tagTypes.length; i++) {
            ControlTagType tagType = tagTypes[i];

            // allowDeclarationOverride is true by default, so must
            // check if tag can be declared by users
            if (!tagType.isSetAllowDeclarationOverride() || 
                tagType.getAllowDeclarationOverride()) 
            {
                // for field tags every attribute is optional.
                boolean forceOptional = true;
                addTagForJbc(tags, tagType, forceOptional);
            }
        }
    }

    /**
     * Based on the control definition interface inherited from IBaseControl,
     * check the field tags used on a declaration
     */
    protected static void checkFieldTagsForJbc(IDeclaredEntity entity, IReferenceType jbcType, IToken first, IToken last)
    {
        // Runs the field-level checks for the same set of overridable tags that addFieldTagsForJbc
        // offers. No grammar means nothing is checked.
        ControlType controlType = getControlType(jbcType);
        if (controlType == null) { return; }

        // Now process the tags
        ControlTagType[] tagTypes = controlType.getControlTagArray();
        // For each qualifying tag, all three checks run in turn; a diagnostic from one does not
        // stop the others.
        for (int i = 0; i < tagTypes.length; i++) {
            ControlTagType tagType = tagTypes[i];

            // allowDeclarationOverride is true by default, so must
            // check if tag can be declared by users
            if (!tagType.isSetAllowDeclarationOverride() || 
                tagType.getAllowDeclarationOverride()) 
            {
                // verify that required tags are found
                checkRequiredFieldTags(entity, tagType, first, last);

                // check that the attribute group requirements are met
                checkAttributeGroups(entity, tagType, first, last);

                // check the tags with custom validator classes
                checkCustomTagValidators(entity, tagType, false, first, last);
            }
        }
    }

    /**
     * Reports a tag that the grammar makes mandatory but that appears neither on the field nor on
     * any jbcx type found for it. A tag counts as mandatory when any plain attribute is required
     * or any attribute group is EXACTLY_ONE or AT_LEAST_ONE.
     */
    private static void checkRequiredFieldTags(IDeclaredEntity entity, ControlTagType tagType, IToken first, IToken last) {
        // check if any attribute is required
        boolean required = false;
        BaseTagType.Attribute[] attrTypes = tagType.getAttributeArray();
        for (int j = 0; j < attrTypes.length; j++) {
            BaseTagType.Attribute attrType = attrTypes[j];
            // The loop does not break early; it only needs to learn whether any attribute is
            // required.
            if (attrType.getRequired()) { required = true; }
        }

        // check if at least one attribute group is required
        BaseTagType.AttributeGroup attrGroups[] = tagType.getAttributeGroupArray();
        // AT_MOST_ONE groups, and any other group type, do not make the tag mandatory here.
        for (int j = 0; j < attrGroups.length; j++) {
            AttributeGroupType.Enum groupType = attrGroups[j].getGroupType();
            if (groupType == AttributeGroupType.EXACTLY_ONE || 
                groupType == AttributeGroupType.AT_LEAST_ONE)
            {
                required = true;
            }
        }

        // if all the attributes are optional, nothing to check
        if (!required) { return; }

        // if a tag is required, make sure it exists on the field
        String tagTypeName = "jc" + ":" + tagType.getName();

        // The field's own annotations are searched first, and the first exact match ends the check
        // with no diagnostic.
        Iterator iter = entity.getAnnotations().iterator();
        while (iter.hasNext()) {
            ILangAnnotation tag = (ILangAnnotation) iter.next();
            String tagName = tag.getID();
            if (tagName.equals(tagTypeName)) { return; }
        }

        // check if the tag exists on a jbcx that implements the jbc
        List jbcxList = WlwResolver.getJbcxsForField(entity);
        // A matching tag on any of the jbcx types returned for this field also satisfies the
        // requirement.
        for (int i = 0; i < jbcxList.size(); i++) {
            IReferenceType jbcxType = (IReferenceType) jbcxList.get(i);
            iter = jbcxType.getAnnotations().iterator();

            while (iter.hasNext()) {
                ILangAnnotation tag = (ILangAnnotation) iter.next();
                String tagName = tag.getID();
                if (tagName.equals(tagTypeName)) { return; }
            }
       }

        // a required tag is missing, log an error
        String ext = "jcx";
        // The arguments carry the prefixed tag name twice and the fixed extension text jcx for the
        // message.
        Object[] __args__ = new Object[]{ tagTypeName, tagTypeName, ext };
        
        // Reported over the caller's first..last span; with no current Context nothing is
        // reported.
        if (Context.get() != null) Context.get().addDiagnostic("knex_62582399", (IToken)first, (IToken)last, __args__);
    }

    /**
     * Enforces the count rule of each attribute group on a tag, but only when the tag is actually
     * present on the entity.
     */
    private static void checkAttributeGroups(IDeclaredEntity entity, BaseTagType tagType, IToken first, IToken last) {
        String tagTypeName = "jc" + ":" + tagType.getName();
        IAnnotationSet annoSet = entity.getAnnotations();

        // process the attribute groups
        BaseTagType.AttributeGroup attrGroups[] = tagType.getAttributeGroupArray();

        // check if the tag is used
        String tagPath[] = new String[] {tagTypeName};
        // When the tag is absent, no group is checked, so an EXACTLY_ONE group on an unused tag
        // passes here. For fields a missing mandatory tag is reported by checkRequiredFieldTags
        // instead.
        if (!annoSet.getAll(tagPath).hasNext()) { return; }

        for (int i = 0; i < attrGroups.length; i++) {
            BaseTagType.AttributeGroup attrGroup = attrGroups[i];

            // build a list of attributes in the group that were used
            TagAttributeType attrTypes[] = attrGroup.getAttributeArray();
            int found = 0;
            String attrList = "";
            // Counts how many of the group's attributes appear under the tag and builds their
            // names into a comma list for the message. For members a, b and c with a and c
            // present, found is 2 and attrList is "a, b, c".
            for (int j = 0; j < attrTypes.length; j++) {
                TagAttributeType attrType = attrTypes[j];
                String attrTypeName = attrType.getName();
                String[] attrPath = new String[] {tagTypeName, attrTypeName};
                if (annoSet.getAll(attrPath).hasNext()) { found++; }
                attrList = attrList + (j == 0 ? "" : ", ") + attrTypeName;
            }

            // check if the group has the correct number
            AttributeGroupType.Enum groupType = attrGroup.getGroupType();
            // Worked through the rules: AT_MOST_ONE fails only when found is 2 or more,
            // EXACTLY_ONE fails for 0 or 2 or more, and AT_LEAST_ONE fails only for 0. Any other
            // group type reports nothing.
            if (groupType == AttributeGroupType.AT_MOST_ONE && found > 1) {
                Object[] __args__ = new Object[]{ tagTypeName, attrList, tagTypeName };
                if (Context.get() != null) Context.get().addDiagnostic("knex_1655932087", (IToken)first, (IToken)last, __args__);
            }
            else if (groupType == AttributeGroupType.EXACTLY_ONE && found != 1) {
                Object[] __args__ = new Object[]{ tagTypeName, attrList, tagTypeName };
                if (Context.get() != null) Context.get().addDiagnostic("knex_1068500504", (IToken)first, (IToken)last, __args__);
            }
            else if (groupType == AttributeGroupType.AT_LEAST_ONE && found < 1) {
                Object[] __args__ = new Object[]{ tagTypeName, attrList, tagTypeName };  
                if (Context.get() != null) Context.get().addDiagnostic("knex_374395077", (IToken)first, (IToken)last, __args__);
            }
        }
    }

    /**
     * Runs a grammar-declared tag validator class on every annotation of the entity whose ID
     * equals the prefixed tag name. passContext decides whether the validator receives the
     * JbcxExtension validation context or null.
     */
    private static void checkCustomTagValidators(IDeclaredEntity entity, BaseTagType tagType, boolean passContext, IToken first, IToken last) {
        String tagTypeName = "jc" + ":" + tagType.getName();

        // Every annotation on the entity is visited, not only matching ones; non-matching ones
        // fall through to the continue below.
        Iterator iter = entity.getAnnotations().iterator();
        while (iter.hasNext()) {

            ILangAnnotation tag = (ILangAnnotation) iter.next();
            String tagName = tag.getID();            

            ValidateTag validator = null;

            IJavaContext javaContext = JavaContext.get();
            ILangLocator loc = javaContext.getLocator();
            // The caller's first and last are replaced by this annotation's own span, so every
            // diagnostic from here on, including a failed validator load, points at the tag
            // itself.
            first = (IToken) loc.getFirst(tag);
            last = (IToken) loc.getLast(tag);

            // verify that the tag matches and has a custom validator class
            if (tagName.equals(tagTypeName) && tagType.isSetValidatorClass()) {
                // A fresh validator instance is loaded for each matching annotation. If loading
                // fails, loadValidator has already reported it and returns null, so the annotation
                // is skipped.
                validator = (ValidateTag) loadValidator(tagType.getValidatorClass(),
                        (JbcXmlFiles.validateTagClass != null) ? JbcXmlFiles.validateTagClass : (JbcXmlFiles.validateTagClass = JbcXmlFiles.classForName("com.bea.control.ValidateTag")), 
                                first, last);
            }            
            // Reached with null both for non-matching annotations and for tags whose grammar
            // declares no validator class.
            if (validator == null) { continue; }

            // extract the attributes
            Map attributes = new HashMap();

            // Each child annotation becomes an attribute entry mapping its ID to its value, and
            // the value is cast to String. A repeated ID keeps the value of the last child.
            for (ILangAnnotation attr = tag.getFirstChild() ; attr != null; attr = attr.getNextSibling()) {
                String name = attr.getID();
                String value = (String) attr.getValue();
                attributes.put(name,value);
            }

            // invoke the validator
            Issue[] issues = null;
            try {
                Map context = null;
                // Service, method and callback checks pass true here; field checks pass false, so
                // field validators receive a null context.
                if (passContext) {
                    JbcxLanguage.JbcxExtension ext = (JbcxLanguage.JbcxExtension) javaContext.getExtension();
                    context = ext.getValidationContext();
                }
                issues = validator.validateDuringCompile(tagName, attributes, context);
            }
            catch (RuntimeException e) {
                Object[] __args__ = new Object[]{ e.getMessage() };
                if (Context.get() != null) Context.get().addDiagnostic("knex_1384070843", (IToken)first, (IToken)last, __args__);
                continue;
            }
            if (issues != null) {
                processIssues(issues, first, last);
            }
        }
    }

    /**
     * Runs the grammar's method validator, if any, on an interface method or a callback. The
     * validator receives the method name, the callback flag, the return type's display name, a map
     * from parameter name to type display name, and the extension's validation context.
     */
    private static void checkCustomMethodValidator(IDeclaredEntity entity, ControlType controlType, boolean callback, IToken first, IToken last) {
        ValidateMethod validator = null;

        if (controlType.isSetMethodValidator()) {
            validator = (ValidateMethod) loadValidator(controlType.getMethodValidator(),
                    (JbcXmlFiles.validateMethodClass != null) ? JbcXmlFiles.validateMethodClass : (JbcXmlFiles.validateMethodClass = JbcXmlFiles.classForName("com.bea.control.ValidateMethod")),
                            first, last);
        }
        // No declared validator, or one that failed to load and was already reported, ends the
        // check quietly.
        if (validator == null) { return; }

        // extract the method details
        Issue[] issues = null;
        try {
            // The entity must be an IMethod. A ClassCastException, like any RuntimeException in
            // this block, is reported through the catch below instead of escaping.
            IMethod method = (IMethod) entity;
            String methodName = method.getID();
            IType returnType = method.getReturnType();
            Iterator iter = method.getArguments();
            Map parameters = new HashMap();
            // Parameter names are the map keys, so two arguments with the same name would leave
            // only the last type.
            while( iter.hasNext()) {
                ILangArgument arg = (ILangArgument) iter.next();
                parameters.put(arg.getName(), arg.getType().getDisplayName());
            }

            // extract any context passed in
            JbcxLanguage.JbcxExtension ext = (JbcxLanguage.JbcxExtension) JavaContext.get().getExtension();
            // Unlike the tag validators, the method validator always receives the extension's
            // validation context.
            Map context = ext.getValidationContext();

            // invoke the validator
            issues = validator.validateDuringCompile(methodName, callback, returnType.getDisplayName(), parameters, context);
        }
        catch (RuntimeException e) {
            Object[] __args__ = new Object[]{ e.getMessage() };
            if (Context.get() != null) Context.get().addDiagnostic("knex_1384070843", (IToken)first, (IToken)last, __args__);
            return;
        }
        if (issues != null) {
            processIssues(issues, first, last);
        }
    }

    /**
     * Creates an instance of the named validator class and returns it only if it is an instance of
     * validatorFace; otherwise it returns null. Each failure kind reports its own diagnostic over
     * first..last: wrong interface, class not found, or any other exception while creating it.
     */
    private static Object loadValidator(String validatorName, Class validatorFace, IToken first, IToken last) {
        try {
            Object o = CompilerUtil.newInstance(validatorName);
            // For example, a class that exists but implements only ValidateTag, when a
            // ValidateMethod is expected, is rejected here and reported with both names.
            if (validatorFace.isInstance(o)) { return o; }
            else {
                if (_log.isDebugEnabled()) {
                    String __msg = Wiki.wikiToPlainText(MessageFormat.format(
                            "validation class {0} does not implement {1}",
                                new Object[]{ validatorName,validatorFace }));
                    _log.debug(__msg);
                }
                Object[] __args__ = new Object[]{ validatorName, validatorFace, validatorFace, validatorName };
                if (Context.get() != null) Context.get().addDiagnostic("knex_313360490", (IToken)first, (IToken)last, __args__);
            }
        }
        catch (ClassNotFoundException e) {
            if (_log.isDebugEnabled()) {
                String __msg = Wiki.wikiToPlainText(MessageFormat.format(
                        "validation class {0} not found due to", 
                        new Object[]{ validatorName }));
                _log.debug(__msg, e);
            }

            Object[] __args__ = new Object[]{ validatorName };
            if (Context.get() != null) Context.get().addDiagnostic("knex_310254752", (IToken)first, (IToken)last, __args__);
        }
        catch (Exception e) {
            if (_log.isDebugEnabled()) {
                String __msg = Wiki.wikiToPlainText(MessageFormat.format(
                        "validation class {0} not found due to", 
                        new Object[]{ validatorName }));
                _log.debug(__msg, e);
            }

            Object[] __args__ = new Object[]{ validatorName };
            if (Context.get() != null) Context.get().addDiagnostic("knex_1899818806", (IToken)first, (IToken)last, __args__);
        }
        return null;
    }

    /**
     * Reports one diagnostic per entry of issues, all over the same first..last span.
     */
    static void processIssues(Issue[] issues, IToken first, IToken last) {
        for (int i = 0; i < issues.length; i++) {
            // A null entry is reported with its index as text; for example, a null third entry
            // gives "2".
            if (issues[i] == null) {
               Object[] __args__ = new Object[]{ i + "" }; 
               if (Context.get() != null) Context.get().addDiagnostic("knex_1391305866", (IToken)first, (IToken)last, __args__);
            }
            else if (issues[i].isError()) {
                Object[] __args__ = new Object[]{issues[i].getDescription(), issues[i].getPrescription() };
                if (Context.get() != null) Context.get().addDiagnostic("knex_1966960272", (IToken)first, (IToken)last, __args__);
            }
            else {
                Object[] __args__ = new Object[]{issues[i].getDescription(), issues[i].getPrescription() };
                if (Context.get() != null) Context.get().addDiagnostic("knex_973766876", (IToken)first, (IToken)last, __args__);
            }
        }
    }

    /**
     * Based on the control definition interface inherited from IBaseControl,
     * process details into a wlw feature description for the service tags
     */
    protected static void addServiceTagsForJbc(List tags, List prefixes, IReferenceType jbcType)
    {
        // Offers every control tag of the grammar, unlike field tags, which offer only the
        // overridable ones.
        ControlType controlType = getControlType(jbcType);
        if (controlType == null) { 
            // remove prefix if present
            prefixes.remove("jc");
            return; 
        }

        // Now process the tags
        ControlTagType[] tagTypes = controlType.getControlTagArray();
        for (int i = 0; i < tagTypes.length; i++) {
            ControlTagType tagType = tagTypes[i];

            // A tag that users may not override keeps its attributes' required settings, so one
            // required attribute gives the tag minOccurs 1 in addTagForJbc.
            boolean forceOptional = false;

            // allowDeclarationOverride is true by default, so must
            // check if tag can be declared by users
            if (!tagType.isSetAllowDeclarationOverride() || 
                tagType.getAllowDeclarationOverride()) 
            {
                // overridable tags treat every attribute as optional
                forceOptional = true;
            }

            addTagForJbc(tags, tagType, forceOptional);
        }
    }

    /**
     * Based on the control definition interface inherited from IBaseControl,
     * check the service tags used on a declaration
     */
    protected static void checkServiceTagsForJbc(IDeclaredEntity entity, IReferenceType jbcType, IToken first, IToken last)
    {
        // Checks every control tag, including those that cannot be overridden. There is no
        // mandatory-tag check, and validators receive the validation context.
        ControlType controlType = getControlType(jbcType);
        if (controlType == null) { return; }

        // Now process the tags
        ControlTagType[] tagTypes = controlType.getControlTagArray();
        for (int i = 0; i < tagTypes.length; i++) {
            ControlTagType tagType = tagTypes[i];

            // verify attribute groups
            checkAttributeGroups(entity, tagType, first, last);

            // check the tags with custom validator classes
            // passing context = true
            checkCustomTagValidators(entity, tagType, true, first, last);
        }
    }

    /**
     * Based on the control definition interface inherited from IBaseControl,
     * run the custom control validator, if one is defined
     */
    protected static void checkServiceForJbc(IDeclaredEntity entity, IReferenceType jbcType, boolean start, IToken first, IToken last)
    {
        // Runs the grammar's control validator, if declared, with the caller's start flag and the
        // extension's validation context passed through unchanged.
        ControlType controlType = getControlType(jbcType);
        if (controlType == null) { return; }

        // validator defaults to none, so check to see if there is one before 
        // instantiating the validator class
        ValidateControl validator = null;

        if (controlType.isSetControlValidator()) {
            validator = (ValidateControl) loadValidator(controlType.getControlValidator(),
                    (JbcXmlFiles.validateControlClass != null) ? JbcXmlFiles.validateControlClass : (JbcXmlFiles.validateControlClass = JbcXmlFiles.classForName("com.bea.control.ValidateControl")), 
                            first, last);
        }
        // No declared validator, or a load failure already reported by loadValidator, ends here.
        if (validator == null) { return; }

        // invoke the validator
        Issue[] issues = null;
        try {
            // extract any context passed in
            JbcxLanguage.JbcxExtension ext = (JbcxLanguage.JbcxExtension) JavaContext.get().getExtension();
            Map context = ext.getValidationContext();
            issues = validator.validateDuringCompile(start, context);
        }
        catch (RuntimeException e) {
            Object[] __args__ = new Object[]{ e.getMessage() };
            if (Context.get() != null) Context.get().addDiagnostic("knex_1384070843", (IToken)first, (IToken)last, __args__);
            return;
        }
        if (issues != null) {
            processIssues(issues, first, last);
        }
    }

    /**
     * Based on the control definition interface inherited from IBaseControl,
     * process details into a wlw feature description for the method tags
     */
    protected static void addMethodTagsForJbc(List tags, List prefixes, IReferenceType jbcType)
    {
        // Offers the method tags that apply to interface methods; a missing grammar withdraws the
        // jc prefix as for field tags.
        ControlType controlType = getControlType(jbcType);
        if (controlType == null) { 
            // remove prefix if present
            prefixes.remove("jc");
            return; 
        }

        // Now process the tags
        MethodTagType[] tagTypes = controlType.getMethodTagArray();
        for (int i = 0; i < tagTypes.length; i++) {
            MethodTagType tagType = tagTypes[i];

            // check if this is an interface method tag
            JbcxMethodType.Enum methodLocation = tagType.getMethodLocation();
            // A tag with no methodLocation counts as an interface-method tag. Such a tag is
            // offered here but never in addCallbackTagsForJbc, which requires the location to be
            // set.
            if (!tagType.isSetMethodLocation() || 
                 methodLocation == JbcxMethodType.INTERFACE_METHOD  ||
                 methodLocation == JbcxMethodType.BOTH ) 
            {
                // method tags keep the required settings of their attributes
                boolean forceOptional = false;
                addTagForJbc(tags, tagType, forceOptional);
            }
        }
    }

    /**
     * Based on the control definition interface inherited from IBaseControl,
     * check the interface method tags used on a method
     */
    protected static void checkMethodTagsForJbc(IDeclaredEntity entity, IReferenceType jbcType, IToken first, IToken last)
    {
        // Checks interface method tags using the same location rule as addMethodTagsForJbc.
        ControlType controlType = getControlType(jbcType);
        if (controlType == null) { return; }

        // Now process the tags
        MethodTagType[] tagTypes = controlType.getMethodTagArray();
        for (int i = 0; i < tagTypes.length; i++) {
            MethodTagType tagType = tagTypes[i];

            // check if this is an interface method tag            
            JbcxMethodType.Enum methodLocation = tagType.getMethodLocation();
            if (!tagType.isSetMethodLocation() || 
                 methodLocation == JbcxMethodType.INTERFACE_METHOD ||
                 methodLocation == JbcxMethodType.BOTH ) 
            {
                // verify attribute groups
                checkAttributeGroups(entity, tagType, first, last);

                // check the tags with custom validator classes
                // passing context = true
                checkCustomTagValidators(entity, tagType, true, first, last);
            }
        }
    }

    /**
     * Based on the control definition interface inherited from IBaseControl,
     * run the custom method validator on an interface method
     */
    protected static void checkMethodsForJbc(IDeclaredEntity entity, IReferenceType jbcType, IToken first, IToken last)
    {
        // Runs the method validator with callback set to false; checkCallbacksForJbc makes the
        // same call with true.
        ControlType controlType = getControlType(jbcType);
        if (controlType == null) { return; }

        // does the developer define a custom validator?
        checkCustomMethodValidator(entity, controlType, false, first, last);
    }

    /**
     * Based on the control definition interface inherited from IBaseControl,
     * process details into a wlw feature description for the callback tags
     */
    protected static void addCallbackTagsForJbc(List tags, List prefixes, IReferenceType jbcType)
    {
        // Offers the method tags that apply to callbacks: only tags whose location is explicitly
        // CALLBACK_METHOD or BOTH.
        ControlType controlType = getControlType(jbcType);
        if (controlType == null) { 
            // remove prefix if present
            prefixes.remove("jc");
            return; 
        }

        // callback tags are the method tags located on callback methods
        MethodTagType[] tagTypes = controlType.getMethodTagArray();
        for (int i = 0; i < tagTypes.length; i++) {
            MethodTagType tagType = tagTypes[i];

            // check if this is a callback method tag
            if (tagType.isSetMethodLocation()) {
                JbcxMethodType.Enum methodLocation = tagType.getMethodLocation();
                if (methodLocation == JbcxMethodType.CALLBACK_METHOD || 
                    methodLocation == JbcxMethodType.BOTH ) 
                {
                    // method tags keep the required settings of their attributes
                    boolean forceOptional = false;
                    addTagForJbc(tags, tagType, forceOptional);
                }
            }
        }
    }

    /**
     * Based on the control definition interface inherited from IBaseControl,
     * check the callback method tags used on a callback
     */
    protected static void checkCallbackTagsForJbc(IDeclaredEntity entity, IReferenceType jbcType, IToken first, IToken last)
    {
        // Checks callback tags using the same explicit-location rule as addCallbackTagsForJbc.
        ControlType controlType = getControlType(jbcType);
        if (controlType == null) { return; }

        // Now process the tags
        MethodTagType[] tagTypes = controlType.getMethodTagArray();
        for (int i = 0; i < tagTypes.length; i++) {
            MethodTagType tagType = tagTypes[i];

            // check if this is a callback method tag
            if (tagType.isSetMethodLocation()) {
                JbcxMethodType.Enum methodLocation = tagType.getMethodLocation();
                if (methodLocation == JbcxMethodType.CALLBACK_METHOD || 
                    methodLocation == JbcxMethodType.BOTH ) 
                {
                    // verify attribute groups
                    checkAttributeGroups(entity, tagType, first, last);

                    // check the tags with custom validator classes
                    // passing context = true
                    checkCustomTagValidators(entity, tagType, true, first, last);
                }
            }
        }
    }

    /**
     * Based on the control definition interface inherited from IBaseControl,
     * run the custom method validator on a callback
     */
    protected static void checkCallbacksForJbc(IDeclaredEntity entity, IReferenceType jbcType, IToken first, IToken last)
    {
        // Same as checkMethodsForJbc, except that the validator is told the method is a callback.
        ControlType controlType = getControlType(jbcType);
        if (controlType == null) { return; }

        // does the developer define a custom validator?
        checkCustomMethodValidator(entity, controlType, true, first, last);
    }

    /**
     * Builds one FeatureTag with the jc prefix and appends it to tags. minOccurs becomes 1 only
     * when something in the tag is mandatory and forceOptional is false; maxOccurs is -1 for a
     * multiple tag and 1 otherwise.
     */
    private static void addTagForJbc(List tags, BaseTagType tagType, boolean forceOptional) {

        List attrs = new ArrayList();
        int minOccurs = 0;
        int maxOccurs = (tagType.getMultiple()) ? -1 : 1;

        // process the normal attributes
        BaseTagType.Attribute[] attrTypes = tagType.getAttributeArray();
        for (int i = 0; i < attrTypes.length; i++) {
            BaseTagType.Attribute attrType = attrTypes[i];

            boolean required = attrType.getRequired();
            addAttrForTag(attrType, required, attrs);

            // Example: one required attribute with forceOptional false gives minOccurs 1; with
            // forceOptional true the attribute is still marked required but minOccurs stays 0.
            if (required && !forceOptional) { minOccurs = 1; }
        }

        // process the attribute groups
        BaseTagType.AttributeGroup attrGroups[] = tagType.getAttributeGroupArray();
        for (int i = 0; i < attrGroups.length; i++) {
            BaseTagType.AttributeGroup attrGroup = attrGroups[i];

            // extract the attributes in the group
            TagAttributeType attrGroupTypes[] = attrGroup.getAttributeArray();
            for (int j = 0; j < attrGroupTypes.length; j++) {
                // Group members are always added as not required on their own; a group's demand
                // for members shows up only through the tag's minOccurs.
                addAttrForTag(attrGroupTypes[j], false, attrs);
            }

            // check if members of this group are required
            AttributeGroupType.Enum groupType = attrGroup.getGroupType();
            if (groupType == AttributeGroupType.EXACTLY_ONE || 
                groupType == AttributeGroupType.AT_LEAST_ONE)
            {
                // are we bypassing the optional/required setting?
                if (!forceOptional) { minOccurs = 1; }
            }
        }

        // add the tag to the parameter
        WlwFeature.FeatureTag ft = new WlwFeature.FeatureTag(tagType.getName(), "jc", minOccurs,
            maxOccurs, null, tagType.getDescription());
        // Attributes are added in the order collected: plain attributes first, then group members
        // in group order.
        Iterator iter = attrs.iterator();
        while (iter.hasNext()) {
            ft.addAttribute( (WlwFeature.FeatureAttribute) iter.next() );
        }
        tags.add(ft);
    }

    /**
     * Builds a FeatureAttribute that pairs a schema type, used to validate values, with a
     * property-editor type chosen by the same type branch. If no schema type can be made, the
     * attribute is left out of attrs entirely.
     */
    private static void addAttrForTag(TagAttributeType attrType, boolean required, List attrs) {
        String name = attrType.getName();
        TagAttributeType.Type typeType = attrType.getType();

        // create a ISimpleAtomicType so that attribute values can
        // be validated upon construction.
        ISimpleAtomicType iSAT = createSimpleAtomicType(attrType);
        // createSimpleAtomicType returns null only for an unrecognized type, so the attribute is
        // dropped.
        if (iSAT == null) { return; }

        // create the appropriate Feature Type
        IPropertyInfoFeature.IType featureType = null;            
        if (typeType.isSetText()) {                
            com.bea.x2003.x03.controls.TagAttributeType.Type.Text textType = 
                typeType.getText();

            // An unset maxLength is passed on as -1.
            int maxlen = (textType.isSetMaxLength()) ? textType.getMaxLength() : -1;
            // The long flag must be both set and true to pick the long text editor type.
            featureType = (textType.isSetLong() && textType.getLong()) ?
                IPropertyInfoFeature.TypeFactory.get().createTextLongType(maxlen) :
                IPropertyInfoFeature.TypeFactory.get().createTextType(maxlen);
        }
        else if (typeType.isSetEnumeration()) {
            TagAttributeType.Type.Enumeration enumType = typeType.getEnumeration();
            String values[] = enumType.getValueArray();
            featureType = IPropertyInfoFeature.TypeFactory.get().createEnumerationType(Arrays.asList(values));
        }
        else if (typeType.isSetBoolean()) {
            featureType = IPropertyInfoFeature.TypeFactory.get().createBooleanType();
        }
        else if (typeType.isSetDecimal()) {
            TagAttributeType.Type.Decimal decimalType = typeType.getDecimal();

            // Decimal places default to -1 when unset; the min and max values are passed through
            // as given.
            int places = (decimalType.isSetPlaces()) ? decimalType.getPlaces() : -1;
            featureType = IPropertyInfoFeature.TypeFactory.get().createDecimalType(decimalType.getMinValue(),
                    decimalType.getMaxValue(), places);
        }
        else if (typeType.isSetInteger()) {

            TagAttributeType.Type.Integer integerType = typeType.getInteger();

            // Integer bounds are widened through double into BigDecimal, and an unset bound
            // becomes null; a minValue of 5 becomes a BigDecimal of 5.
            java.math.BigDecimal bdMin = (integerType.isSetMinValue()) ?
                    new java.math.BigDecimal((double) integerType.getMinValue()) : null; 
            java.math.BigDecimal bdMax = (integerType.isSetMaxValue()) ?
                    new java.math.BigDecimal((double) integerType.getMaxValue()) : null; 

            featureType = IPropertyInfoFeature.TypeFactory.get().createIntegerType(bdMin,bdMax);
        }
        else if (typeType.isSetDate()) {
            TagAttributeType.Type.Date dateType = typeType.getDate();
            // Date bounds are read through the xget accessors and converted with dateValue.
            featureType = IPropertyInfoFeature.TypeFactory.get().createDateType(
                    dateType.xgetMinValue().dateValue(), dateType.xgetMaxValue().dateValue());
        }
        else if (typeType.isSetCustom()) {
            TagAttributeType.Type.Custom customType = typeType.getCustom();
            featureType = IPropertyInfoFeature.TypeFactory.get().createCustomType(customType.getName(),
                    customType.getClassName(),null,null);
        }
        else if (typeType.isSetFilePath()) {                
            // File path, URL, class name and class names use the long text editor, while URI, URN,
            // QName and XML use plain text; all are capped at 2048.
            int maxLen = 2048; //default length 
            featureType = IPropertyInfoFeature.TypeFactory.get().createTextLongType(maxLen);
        }
        else if (typeType.isSetURI()) { 
            // use the default length
            featureType = IPropertyInfoFeature.TypeFactory.get().createTextType(2048);
        }
        else if (typeType.isSetURN()) {
            // use the default length
            featureType = IPropertyInfoFeature.TypeFactory.get().createTextType(2048);
        }
        else if (typeType.isSetURL()) {
            // use the default length
            featureType = IPropertyInfoFeature.TypeFactory.get().createTextLongType(2048);
        }
        else if (typeType.isSetQNAME()) {
            featureType = IPropertyInfoFeature.TypeFactory.get().createTextType(2048);
        }
        else if (typeType.isSetXML()) {
            // use the default length
            featureType = IPropertyInfoFeature.TypeFactory.get().createTextType(2048);
        }
        else if (typeType.isSetClassName()) {
            // use the default length
            featureType = IPropertyInfoFeature.TypeFactory.get().createTextLongType(2048);
        }
        else if (typeType.isSetClassNames()) {
            // use the default length
            featureType = IPropertyInfoFeature.TypeFactory.get().createTextLongType(2048);
        }
        else {
            // its a bug if we get here
            assert (false) : "unknown type during grammar creation";
        }

        // add to list
        attrs.add(new WlwFeature.FeatureAttribute(name, attrType.getDefaultValue(), required, iSAT, featureType, attrType.getDescription()));
    }

    /**
     * Builds the schema type that checks an attribute's text, using the same type branches as
     * addAttrForTag. Each restricted type is named with the attribute's name as a qualified name
     * with a null namespace.
     */
    private static ISimpleAtomicType createSimpleAtomicType(TagAttributeType attrType) {

        ISimpleAtomicType iSAT = null;

        String name = attrType.getName();
        TagAttributeType.Type typeType = attrType.getType();

        // create the corresponding iSAT; the numbers are built-in schema type codes
        if (typeType.isSetText()) {                
            com.bea.x2003.x03.controls.TagAttributeType.Type.Text textType = 
                typeType.getText();

            int maxlen = (textType.isSetMaxLength()) ? textType.getMaxLength() : -1;

            // Text becomes a length-restricted type with no minimum (-1) and the grammar's
            // maxLength, which is also -1 when unset.
            iSAT = (ISimpleAtomicType) SchemaFactory.get().createLengthRestrictedType(
                    SchemaFactory.get().createQualifiedName(null, name), SchemaFactory.get().createSimpleType(26),
                    -1, maxlen);
        }
        else if (typeType.isSetEnumeration()) {
            TagAttributeType.Type.Enumeration enumType = typeType.getEnumeration();
            String values[] = enumType.getValueArray();     
            // Enumerations restrict an atomic base type to exactly the listed values.
            ISimpleAtomicType inner = (ISimpleAtomicType) SchemaFactory.get().createAtomicType(26);
            iSAT = SchemaFactory.get().createEnumerationRestrictedType(SchemaFactory.get().
                    createQualifiedName(null, name), inner, values); 
        }
        else if (typeType.isSetBoolean()) {
            iSAT = (ISimpleAtomicType) SchemaFactory.get().createAtomicType(30);    
        }
        else if (typeType.isSetDecimal()) {
            TagAttributeType.Type.Decimal decimalType = typeType.getDecimal();
            int places = (decimalType.isSetPlaces()) ? decimalType.getPlaces() : -1;

            // Decimals are built in two layers: first a precision restriction using the places
            // limit, then an inclusive range restriction on the grammar's min and max values.
            ISimpleDecimalType type = 
                (ISimpleDecimalType)SchemaFactory.get().createPrecisionRestrictedType(SchemaFactory.get().createQualifiedName(null, name), 
                        (ISimpleDecimalType)SchemaFactory.get().createDecimalType(1),
                        -1, places); 
            iSAT = SchemaFactory.get().createRangeRestrictedType(SchemaFactory.get().createQualifiedName(null, name),
                    (ISimpleOrderedType) type, 
                    decimalType.getMinValue(),
                    true,
                    decimalType.getMaxValue(), 
                    true); 
        }
        else if (typeType.isSetInteger()) {
            TagAttributeType.Type.Integer integerType = typeType.getInteger();

            java.math.BigDecimal bdMin = (integerType.isSetMinValue()) ?
                    new java.math.BigDecimal((double) integerType.getMinValue()) : null; 
            java.math.BigDecimal bdMax = (integerType.isSetMaxValue()) ?
                    new java.math.BigDecimal((double) integerType.getMaxValue()) : null; 

            // Integer ranges are inclusive at both ends, and a null bound from an unset limit is
            // passed on as null.
            iSAT = SchemaFactory.get().createRangeRestrictedType(SchemaFactory.get().createQualifiedName(null, name),
                    (ISimpleDecimalType)SchemaFactory.get().createDecimalType(9),
                    bdMin,
                    true,
                    bdMax, 
                    true);
        }
        else if (typeType.isSetDate()) {
            TagAttributeType.Type.Date dateType = typeType.getDate();
            // Date ranges are inclusive at both ends of the grammar's min and max dates.
            iSAT = SchemaFactory.get().createRangeRestrictedType(SchemaFactory.get().createQualifiedName(null, name),
                    (ISimpleOrderedType)SchemaFactory.get().createDateTimeType(17),
                    dateType.xgetMinValue().dateValue(), 
                    true,
                    dateType.xgetMaxValue().dateValue(),
                    true); 
        }
        else if (typeType.isSetCustom()) {
            TagAttributeType.Type.Custom customType = typeType.getCustom();

            // Custom attributes wrap the grammar's class name in a CustomTagStringBasedType, then
            // add a whitespace restriction that reuses the wrapper's own whitespace rule.
            iSAT = (StringBasedType) new StringBasedType.CustomTagStringBasedType(customType.getClassName(), name);

            iSAT = SchemaFactory.get().createWhitespaceRestrictedType(
                    SchemaFactory.get().createQualifiedName(null, name), iSAT, iSAT.getWhitespaceType()); 
        }
        else if (typeType.isSetFilePath()) {            
            // Every remaining string-like type follows the same two steps: a StringBasedType
            // subclass, then a whitespace restriction named after the attribute.
            iSAT = (StringBasedType) new StringBasedType.FileType();
            iSAT = SchemaFactory.get().createWhitespaceRestrictedType(
                    SchemaFactory.get().createQualifiedName(null, name), iSAT, iSAT.getWhitespaceType()); 
        }
        else if (typeType.isSetURI()) {
            iSAT = (StringBasedType) new StringBasedType.UriType();
            iSAT = SchemaFactory.get().createWhitespaceRestrictedType(
                    SchemaFactory.get().createQualifiedName(null, name), iSAT, iSAT.getWhitespaceType()); 
        }
        else if (typeType.isSetURN()) {
            iSAT = (StringBasedType) new StringBasedType.UrnType();
            iSAT = SchemaFactory.get().createWhitespaceRestrictedType(
                    SchemaFactory.get().createQualifiedName(null, name), iSAT, iSAT.getWhitespaceType()); 
        }
        else if (typeType.isSetURL()) {
            iSAT = (StringBasedType) new StringBasedType.UrlType();
            iSAT = SchemaFactory.get().createWhitespaceRestrictedType(
                    SchemaFactory.get().createQualifiedName(null, name), iSAT, iSAT.getWhitespaceType());  
        }
        else if (typeType.isSetQNAME()) {
            iSAT = (StringBasedType) new StringBasedType.QNameType();
            iSAT = SchemaFactory.get().createWhitespaceRestrictedType(
                    SchemaFactory.get().createQualifiedName(null, name), iSAT, iSAT.getWhitespaceType());
        }
        else if (typeType.isSetXML()) {
            iSAT = (StringBasedType) new StringBasedType.XmlType();                
            iSAT = SchemaFactory.get().createWhitespaceRestrictedType(
                    SchemaFactory.get().createQualifiedName(null, name), iSAT, iSAT.getWhitespaceType());
        }
        else if (typeType.isSetClassName()) {
            iSAT = (StringBasedType) new StringBasedType.ClassNameType();
            iSAT = SchemaFactory.get().createWhitespaceRestrictedType(
                    SchemaFactory.get().createQualifiedName(null, name), iSAT, iSAT.getWhitespaceType());
        }
        else if (typeType.isSetClassNames()) {
            iSAT = (StringBasedType) new StringBasedType.ClassNamesType();
            iSAT = SchemaFactory.get().createWhitespaceRestrictedType(
                    SchemaFactory.get().createQualifiedName(null, name), iSAT, iSAT.getWhitespaceType());
        }
        else {
            // its a bug if we get here
            assert (false) : "unknown type during grammar creation";
            // With assertions enabled the assert above throws first; otherwise null is returned
            // and callers skip the attribute.
            return null;
        }

        return iSAT;
    }

    /**
     * Returns the parsed grammar for a control definition type, or null. Results, including
     * failures, are cached per type in the extension's control-tag map, so the file is read at
     * most once per map.
     */
    private static ControlType getControlType(IReferenceType jbcType)
    {
        if (jbcType == null) { return null; }
        // This precondition is checked only when assertions are enabled.
        assert(jbcType.isImplementorOf(CompilerUtil.CONTROL_DEF)) : 
            jbcType.getName() + " is not a control definition";
        WlwLanguage.Extension ext;
        // The JavaContext extension is preferred; the JavaFeatureContext extension is used when no
        // JavaContext is current.
        if (JavaContext.get() != null) {
            ext = (WlwLanguage.Extension) JavaContext.get().getExtension();
        }
        else {
            ext = (WlwLanguage.Extension) JavaFeatureContext.get().getExtension();
        }
        Map controlTags = ext.getControlTags();

        // containsKey rather than a get-and-test, so a cached null also counts as known and
        // returns null without reading again.
        if (controlTags.containsKey(jbcType)) {
            return (ControlType) controlTags.get(jbcType);
        }

        // create a hole for this jbc type in the map of known control tags
        controlTags.put(jbcType, null);

        // With the null placeholder already stored, every early return below leaves the type
        // cached as having no grammar.
        IAnnotationSet aSet = jbcType.getAnnotations();
        String tag = "jcs:control-tags"; 
        String attr = "file";
        String aPath[] = new String[] { tag, attr };
        Iterator iter = aSet.getAll(aPath);
        IAnnotation annotation = null;
        // Only the first jcs:control-tags file annotation is used.
        if (iter.hasNext()) { annotation = (IAnnotation) iter.next(); }
        if (annotation == null) {
            if (_log.isDebugEnabled()) {
                String __msg = Wiki.wikiToPlainText(MessageFormat.format(
                        "didn't find {0} {1} annotation for {2}", 
                        new Object[]{tag,attr,jbcType.getName() }));
                _log.debug(__msg);
            }
            return null;
        }
        String value = (String) annotation.getValue();
        // A null or empty file value is treated the same as a missing annotation.
        if (value == null || "".equals(value)) { return null; }

        // Load the control type 
        ControlType controlType = null;

        InputStream is = null;
        try {
            is = CompilerUtil.getInputStreamForFileAttr(jbcType, value, null, null);
            // No stream for the file value leaves the null placeholder in the cache.
            if (is == null) { return null; }
            // Loaded with skipCheck true and no tokens, so the grammar checks are skipped and
            // parse failures are only logged. A failure stores null in the map.
            controlType = JbcXmlFiles.loadControlType(is, true, null, null);

            // add this control type to our extension set
            // so that we dont process it again
            controlTags.put(jbcType, controlType);  
        }
        finally {
            try {
                // An error while closing is logged and reported without a source span; the parsed
                // grammar is still returned.
                if (is != null) { is.close(); }
            } 
            catch (Exception e) { 
                if (_log.isErrorEnabled()) {
                    String __msg = Wiki.wikiToPlainText(MessageFormat.format(
                            "Error closing stream.  Error is {0}",
                                new Object[]{ e.getMessage() }));
                    _log.error(__msg);
                }
                Object[] __args__ = new Object[]{};        
                if (Context.get() != null) Context.get().addDiagnostic("knex_1401200085", null, null, __args__);
            }
        }
        return controlType;
    }

    /**
     * Parses a control-tags document and returns its ControlType, or null when parsing fails or
     * the document is null. When skipCheck is false, it also returns null if checkTagsDocument
     * finds any error.
     */
    public static ControlType loadControlType(InputStream is, boolean skipCheck, IToken first, IToken last) {

        try {
            ControlTagsDocument doc = ControlTagsDocument.Factory.parse(is);

            if (doc == null) { 
                return null;
            }
            // checkTagsDocument returns true when it found errors, not when the document is valid.
            if (!skipCheck && checkTagsDocument(doc, first, last)) { 
                return null; 
            }
            return doc.getControlTags();
        } 
        catch (XMLStreamValidationException e) {
            // Validation exceptions and any other exception are handled identically: the message
            // is reported as an invalid grammar and null is returned.
            emitInvalidTagGrammerError(e.getMessage(), first, last);
            return null;
        }
        catch (Exception e) {
            emitInvalidTagGrammerError(e.getMessage(), first, last);
            return null;
        }
    }

    /**
     * Checks the grammar as a whole and returns true if anything is wrong. It does not stop at the
     * first problem, so one call can report many diagnostics; each is emitted only when both
     * tokens are non-null.
     */
    private static boolean checkTagsDocument(ControlTagsDocument doc, IToken first, IToken last) {
        boolean error = false;

        // A schema validation failure is reported but does not stop the semantic checks that
        // follow.
        if (!doc.validate()) {
            String desc = Resources.getString("knex_1811768950");
            emitInvalidTagGrammerError(desc, first, last);
            error = true;
        }

        ControlType controlType = doc.getControlTags();

        // does the developer define a custom control validator?
        if (controlType.isSetControlValidator()) {

            String cName = controlType.getControlValidator();
            IName iName = LangInfoFactory.get().createName(cName);
            // The validator class is resolved as a user type; null means it cannot be found on the
            // project's classpath.
            IReferenceType refType = Context.get().getUserType(iName);

            if (refType == null) {
                // if the class is not picked up in the classpath then fail
                if (first != null && last != null) {
                    Object[] __args__ = new Object[]{ cName };  
                    if (Context.get() != null) Context.get().addDiagnostic("knex_191199036", first, last, __args__);
                }
                error = true;
            }
            else if (!refType.isImplementorOf(CompilerUtil.CONTROL_VALID_CONTROL)) {
                if (first != null && last != null) {
                    Object[] __args__ = new Object[]{ CompilerUtil.CONTROL_VALID_CONTROL, cName, CompilerUtil.CONTROL_VALID_CONTROL };
                    if (Context.get() != null) Context.get().addDiagnostic("knex_848065124", first, last, __args__);
                }
                error = true;
            }
        }

        // does the developer define a custom method validator?
        if (controlType.isSetMethodValidator()) {

            String cName = controlType.getMethodValidator();

            IName iName = LangInfoFactory.get().createName(cName);
            IReferenceType refType = Context.get().getUserType(iName);

            if (refType == null) {
                // if the class is not picked up in the classpath then fail
                if (first != null && last != null) {

                    Object[] __args__ = new Object[]{ cName };     
                    if (Context.get() != null) Context.get().addDiagnostic("knex_476166009", first, last, __args__);
                }
                error = true;
            } 
            else if (!refType.isImplementorOf(CompilerUtil.CONTROL_VALID_METHOD)) {
                if (first != null && last != null) {
                    Object[] __args__ = new Object[]{ CompilerUtil.CONTROL_VALID_METHOD, cName, CompilerUtil.CONTROL_VALID_METHOD };
                    if (Context.get() != null) Context.get().addDiagnostic("knex_1046578279", first, last, __args__);

                }
                error = true;
            }
        }

        // check the field tags
        ControlTagType[] cTagTypes = controlType.getControlTagArray();
        Set tagNames = new HashSet();
        // Control tag names must be unique, and each repeat is reported: three tags named a
        // produce two diagnostics.
        for (int i = 0; i < cTagTypes.length; i++) {
            ControlTagType cTagType = cTagTypes[i];
            String name = cTagType.getName();
            if (tagNames.contains(name)) {
                if (first != null && last != null) {
                    Object[] __args__ = new Object[]{ name };
                    if (Context.get() != null) Context.get().addDiagnostic("knex_449351713", (IToken)first, (IToken)last, __args__);
                }
                error = true;
            }
            tagNames.add(name);

            if (checkTagType(cTagType, first, last)) { error = true; }
        }

        // check the method tags
        MethodTagType[] mTagTypes = controlType.getMethodTagArray();
        // Interface and callback tag names are checked in separate sets. An unset location enters
        // both, as does BOTH, so the same name may appear once as INTERFACE_METHOD and once as
        // CALLBACK_METHOD but not alongside an unset location.
        Set ifTagNames = new HashSet();
        Set cbTagNames = new HashSet();
        for (int i = 0; i < mTagTypes.length; i++) {
            MethodTagType mTagType = mTagTypes[i];
            String name = mTagType.getName();
            JbcxMethodType.Enum methodLocation = mTagType.getMethodLocation();

            // check the interface tags
            if (!mTagType.isSetMethodLocation() || 
                    methodLocation == JbcxMethodType.INTERFACE_METHOD  ||
                    methodLocation == JbcxMethodType.BOTH ) 
            {
                if (ifTagNames.contains(name)) {
                    if (first != null && last != null) {
                        Object[] __args__ = new Object[]{ name };
                        if (Context.get() != null) Context.get().addDiagnostic("knex_134752238", (IToken)first, (IToken)last, __args__);
                    }
                    error = true;     
                }
                ifTagNames.add(name);
            }

            // check the callback tags 
            if (!mTagType.isSetMethodLocation() || 
                    methodLocation == JbcxMethodType.CALLBACK_METHOD ||
                    methodLocation == JbcxMethodType.BOTH ) 
            {
                if (cbTagNames.contains(name)) {
                    if (first != null && last != null) {
                        Object[] __args__ = new Object[]{ name };
                        if (Context.get() != null) Context.get().addDiagnostic("knex_1849949947", (IToken)first, (IToken)last, __args__);
                    }
                    error = true;
                }
                cbTagNames.add(name);
            }

            // Validator class and attribute checks run for every method tag, duplicate or not.
            if (checkTagType(mTagType, first, last)) { error = true; }
        }
        return error;
    }

    /**
     * Checks one tag definition's validator class and its attributes, and returns true if any
     * error was found.
     */
    private static boolean checkTagType(BaseTagType tagType, IToken first, IToken last) {
        boolean error = false;

        // does the developer define a custom tag validator?
        if (tagType.isSetValidatorClass()) {

            String name = tagType.getName();
            String cName = tagType.getValidatorClass();
            IName iName = LangInfoFactory.get().createName(cName);
            IReferenceType refType = Context.get().getUserType(iName);

            if (refType == null) {
                // if the class is not picked up in the classpath then fail
                if (first != null && last != null) {
                    Object[] __args__ = new Object[]{ name, cName };
                    if (Context.get() != null) Context.get().addDiagnostic("knex_882429705", (IToken)first, (IToken)last, __args__);
                }
                error = true;
            }
            else if (!refType.isImplementorOf(CompilerUtil.CONTROL_VALID_TAG)) {
                if (first != null && last != null) {
                    Object[] __args__ = new Object[]{ name, CompilerUtil.CONTROL_VALID_TAG, cName, CompilerUtil.CONTROL_VALID_TAG };
                    if (Context.get() != null) Context.get().addDiagnostic("knex_515381547", (IToken)first, (IToken)last, __args__);
                }
                error = true;
            }
        }

        // verify attributes

        Set attrNames = new HashSet();
        // One name set covers both plain attributes and group members of this tag, so a name that
        // repeats across them is reported. A new set is built for each tag, so names may repeat
        // between tags.
        BaseTagType.Attribute[] attrTypes = tagType.getAttributeArray();
        for (int i = 0; i < attrTypes.length; i++) {
            // a default may only be specified when required is false
            BaseTagType.Attribute attrType = attrTypes[i];
            // A required plain attribute may not declare a default.
            boolean noDefault = attrType.getRequired();

            if (checkAttribute(attrType, noDefault, attrNames, first, last)) { error =  true; }
        }

        BaseTagType.AttributeGroup[] attrGroups = tagType.getAttributeGroupArray();
        for (int i = 0; i < attrGroups.length; i++) {
            BaseTagType.AttributeGroup attrGroup = attrGroups[i];

            TagAttributeType attrGroupTypes[] = attrGroup.getAttributeArray();
            // Group members may declare defaults only when their group is not EXACTLY_ONE or
            // AT_LEAST_ONE.
            boolean noDefault = false;

            AttributeGroupType.Enum groupType = attrGroup.getGroupType();
            if (groupType == AttributeGroupType.EXACTLY_ONE || 
                groupType == AttributeGroupType.AT_LEAST_ONE) 
            {
                noDefault = true;
            }

            for (int j = 0; j < attrGroupTypes.length; j++) {
                TagAttributeType attrType = attrGroupTypes[j];
                if (checkAttribute(attrType, noDefault, attrNames, first, last)) { error =  true; }
            }
        }
        return error;
    }

    /**
     * Validates one attribute definition against naming, uniqueness, custom-class and
     * default-value rules, and returns true on any error. The name is recorded in attrNames even
     * when it is flagged.
     */
    private static boolean checkAttribute(TagAttributeType attrType, boolean noDefault, 
            Set attrNames, IToken first, IToken last) 
    {
        String name = attrType.getName();

        boolean error = false;

        // verify that the names are valid and unique
        if ("".equals(name)) {
            if (first != null && last != null) {
                Object[] __args__ = new Object[]{};    
                if (Context.get() != null) Context.get().addDiagnostic("knex_1537570387", (IToken)first, (IToken)last, __args__);
            }
            error = true;
        } 
        else if (name.indexOf(' ') != -1) {
            if (first != null && last != null) {
                Object[] __args__ = new Object[]{ name };
                if (Context.get() != null) Context.get().addDiagnostic("knex_359221221", (IToken)first, (IToken)last, __args__);
            }
            error = true;
        }
        if (attrNames.contains(name)) {

            if (first != null && last != null) {
                Object[] __args__ = new Object[]{ name };        
                if (Context.get() != null) Context.get().addDiagnostic("knex_1764626804", (IToken)first, (IToken)last, __args__);
            }
            error = true;
        }
        attrNames.add(name);

        // verify custom types where the developer defines a custom attr class
        TagAttributeType.Type typeType = attrType.getType();

        // A custom type's class must resolve as a user type and implement CONTROL_VALID_ATTR.
        if (typeType.isSetCustom()) {
            TagAttributeType.Type.Custom customType = typeType.getCustom();
            String cName = customType.getClassName();
            IName iName = LangInfoFactory.get().createName(cName);
            IReferenceType refType = Context.get().getUserType(iName);

            if (refType == null) {
                // if the class is not picked up in the classpath then fail
                if (first != null && last != null) {
                    Object[] __args__ = new Object[]{ name, cName };

                    if (Context.get() != null) Context.get().addDiagnostic("knex_858050187", (IToken)first, (IToken)last, __args__);
                }
                error = true;
            } 
            else if (!refType.isImplementorOf(CompilerUtil.CONTROL_VALID_ATTR)) {
                if (first != null && last != null) {
                    Object[] __args__ = new Object[]{ name, CompilerUtil.CONTROL_VALID_ATTR, cName, CompilerUtil.CONTROL_VALID_ATTR };
                    if (Context.get() != null) Context.get().addDiagnostic("knex_772591039", (IToken)first, (IToken)last, __args__);
                }
                error = true;
            }
        }

        // verify the default value if present and that its compliant with the type
        if (attrType.isSetDefaultValue()) {
            // Setting a default where noDefault is true is an error, but the default is still
            // checked against its type below.
            if (noDefault) {
                if (first != null && last != null) {
                    Object[] __args__ = new Object[]{ name, name }; 
                    if (Context.get() != null) Context.get().addDiagnostic("knex_1997248834", (IToken)first, (IToken)last, __args__);
                }
                error = true;
            }

            // if the default is compliant with the type
            // defer the check for custom tag attributes
            if (!typeType.isSetCustom()) {
                ISimpleAtomicType iSAT = createSimpleAtomicType(attrType);
                if (iSAT != null) { 
                    iSAT.compile(attrType.getDefaultValue(), first, last, true); 
                }
            }
        }
        return error;
    }

    /**
     * Load the jc-jar.xml manifest file found in the root of the given type
     * and extract the implementation class name for it.
     */
    protected static String getJcsImplName(IReferenceType refType) {
        // Finds the jc-jar.xml manifest in the root that holds the type's file and returns the
        // implementation class recorded for the type's display name. It returns null when the
        // manifest or its entry is missing, or when reading fails; an IOException is logged, not
        // rethrown.
        String implName = null;

        IFileStore.IEntry entry = refType.getFile().getEntry();

        if (_log.isDebugEnabled()) {
            String __msg = Wiki.wikiToPlainText(MessageFormat.format(
                    "getJcsImplName: look for META-INF/jc-jar.xml in ({0})", 
                    new Object[]{ entry.getRoot().getPath().toString() }));
            _log.debug(__msg);
        }

        IFileInfo info = Context.get().findFile("META-INF/jc-jar.xml", entry.getRoot());
        if (info == null) {
            if (_log.isDebugEnabled()) {

                String __msg = Wiki.wikiToPlainText(MessageFormat.format(
                        "getJbcImplName: META-INF/jc-jar.xml was not found - A", 
                        new Object[]{}));
                _log.debug(__msg);
            }
            return null;
        }
        entry = info.getFile().getEntry();
        if (entry == null) {
            if (_log.isDebugEnabled()) {
                String __msg = Wiki.wikiToPlainText(MessageFormat.format(
                        "getJbcImplName: META-INF/jc-jar.xml was not found - B", 
                        new Object[]{}));
                _log.debug(__msg);
            }
            return null;
        }

        // read the stream
        InputStream stream = null;
        try {
            stream = entry.getInputStream(0);
            // The type's display name is what must equal a manifest entry's interface class.
            implName = getJcsImplName(stream, refType.getDisplayName(), null, null);
        }
        catch (IOException e) {
            if (_log.isErrorEnabled()) {
                String __msg = Wiki.wikiToPlainText(MessageFormat.format(
                        "error with jc-jar.xml stream", 
                        new Object[]{}));
                _log.error(__msg, e);
            }
        }
        finally {
            if (stream != null) {
                try { stream.close(); } catch (IOException e) {}
            }
        }
        return implName;
    }

    /**
     * Loads the manifest without tokens, so an unreadable or invalid manifest is only logged and
     * yields null.
     */
    public static String getJcsImplName(InputStream stream, String faceName, IToken first, IToken last) { 
        // load the file
        JcJarDocument.JcJar jcJar = loadJcJar(stream, null, null);

        // if we could not read it give up
        if (jcJar == null) { return null; }

        // find the correct impl control
        // which must implement the base control 
        // interface that we are looking for
        JcJarDocument.JcJar.Control[] controls = jcJar.getControlArray();

        // locate the correct one, if we can find it
        String implName = null;
        for (int index = 0; index < controls.length; index++) {
            JcJarDocument.JcJar.Control control = controls[index];

            // extract the interface, if this is the one
            // we are looking for. get and return the impl name
            String faceClass = control.getInterfaceClass();
            // Matching is an exact string comparison against the control's interface class.
            if (!faceClass.equals(faceName)) { continue; }

            if (control.isSetImplementationClass()) {
                implName = (String) control.getImplementationClass();
            }
            // The search stops at the first matching entry; if that entry has no implementation
            // class, null is returned even when a later entry would match.
            break;
        }
        return implName;
    }

    /**
     * Parses a jc-jar.xml manifest and returns its root element, or null when parsing fails or the
     * document is invalid for its schema. Diagnostics are added only when both tokens are given;
     * otherwise failures are only logged.
     */
    public static JcJarDocument.JcJar loadJcJar(InputStream stream, IToken first, IToken last) {
        try {
            JcJarDocument doc =  JcJarDocument.Factory.parse(stream);

            if (doc != null && !doc.validate()) {
                if (_log.isDebugEnabled()) {
                    String __msg = Wiki.wikiToPlainText(MessageFormat.format(
                            "Invalid jc-jar.xml manifest file: {0}", 
                            new Object[]{"Instance not valid for schema" }));
                    _log.debug(__msg);
                }

                // create a compiler error
                if (first != null && last != null) {
                    Object[] __args__ = new Object[]{};    
                    if (Context.get() != null) { Context.get().addDiagnostic("knex_182665502", (IToken)first, (IToken)last, __args__); }
                }               
                // A schema-invalid manifest is rejected as a whole rather than partly used.
                return null;
            }         
            return doc.getJcJar();
        }
        catch (XMLStreamValidationException e) {
            if (_log.isDebugEnabled()) {
                String __msg = Wiki.wikiToPlainText(MessageFormat.format(
                        "Invalid jc-jar.xml manifest file {0}", 
                        new Object[]{ e.getMessage() }));
                _log.debug(__msg);
            }

            // create a compiler error
            if (first != null && last != null) {         
                Object[] __args__ = new Object[]{ e.getMessage() };
                if (Context.get() != null) { Context.get().addDiagnostic("knex_417666533", (IToken)first, (IToken)last, __args__); }
            }
        }
        catch (Exception e) {
            if (_log.isDebugEnabled()) {
                String __msg = Wiki.wikiToPlainText(MessageFormat.format(
                        "Invalid jc-jar.xml manifest file {0}",
                            new Object[]{ e.getMessage() }));
                _log.debug(__msg);
            }

            if (first != null && last != null) {
                Object[] __args__ = new Object[]{ e.getMessage() };
                if (Context.get() != null) { Context.get().addDiagnostic("knex_417666533", (IToken)first, (IToken)last, __args__); }
            }           
        }
        return null;    
    }

    /**
     * Writes a pretty-printed jc-jar.xml manifest to outStream with one control entry per list
     * element, in list order: definitions from defList first, then interfaces from refList.
     */
    public static void writeJcJar(OutputStream outStream, String defaultGroup, List defList, List refList)
    throws IOException 
    {
        JcJarDocument doc = JcJarDocument.Factory.newInstance();
        JcJarDocument.JcJar jcJar = doc.addNewJcJar();

        // The default group name is written only when one is given.
        if (defaultGroup != null) { jcJar.setDefaultGroupName(defaultGroup); }

        // writes entries in parameter order
        // iterate over control impl classes, find impl names

        for (int i = 0; i < defList.size(); i++) {
            // Entries in defList are implementation types: their own name becomes the
            // implementation class, with '$' separating nested names.
            IReferenceType refType = (IReferenceType) defList.get(i);

            // add a new control entry
            JcJarDocument.JcJar.Control control = jcJar.addNewControl();

            // set the impl name
            control.setImplementationClass(refType.getName('.','$'));

            // set the face name
            Iterator iter = refType.getInterfaces();
            String label = null;

            // The first interface that implements BASE_CONTROL supplies the interface class and
            // the default label. If none does, the label stays null and the interface class is
            // left unset unless an interface-class annotation attribute sets it.
            while (iter.hasNext()) { 

                IReferenceType face = (IReferenceType) iter.next();
                if (face.isImplementorOf( CompilerUtil.BASE_CONTROL )) { 
                    label = face.getName('.','$');
                    control.setInterfaceClass(label);
                    break;
                }
            }
            // extract the control details if present
            writeControlDetails(control, refType, label);
        }
        for (int i = 0; i < refList.size(); i++) {
            // Entries in refList are interfaces themselves, so only the interface class is set,
            // and their own name is the default label.
            IReferenceType refType = (IReferenceType) refList.get(i);
            String label = refType.getName('.','$');

            // add a new control entry
            JcJarDocument.JcJar.Control control = jcJar.addNewControl();
            control.setInterfaceClass(label);

            // extract the control details if present
            writeControlDetails(control, refType, label);
        }
        
        // write
        InputStream inStream = doc.newInputStream(new XmlOptions().setSavePrettyPrint());
        // outStream is written but not closed here; the caller owns it.
        IOUtil.copyCompletely(inStream, outStream);
    }

    /**
     * Copies the children of the first jcs:jc-jar annotation into the manifest entry, matching
     * each by attribute name. The label and display-in-palette values are written after the loop,
     * so they are set even when no annotation exists.
     */
    private static void writeControlDetails(JcJarDocument.JcJar.Control control, IReferenceType refType, String label) {
        IAnnotationSet aSet = refType.getAnnotations();
        String aPath[] = new String[] { "jcs:jc-jar" };
        Iterator iter = aSet.getAll(aPath);

        // look for attrs
        ILangAnnotation attr = null;
        // Only the first matching annotation is used, and its child annotations are the
        // attributes.
        if (iter.hasNext()) {
            attr = (ILangAnnotation) iter.next();
            attr = attr.getFirstChild();
        }

        // Controls are shown in the palette unless an attribute says otherwise.
        boolean display = true;
        while (attr != null) {

            String attrName = attr.getID();
            String attrVal = attr.getValue().toString();

            // A label attribute overrides the default label passed in by writeJcJar; unknown
            // attribute names are ignored.
            if ("label".equals(attrName)) {
                label = attrVal;
            }
            else if ("insert-wizard-class".equals(attrName)) {
                control.setInsertWizardClass(attrVal);
            }
            else if ("description".equals(attrName)) {
                control.setDescription(attrVal);
            }
            else if ("version".equals(attrName)) {
                control.setVersion(attrVal);
            }
            else if ("icon-16".equals(attrName)) {
                control.setIcon16(attrVal);
            }
            else if ("icon-32".equals(attrName)) {
                control.setIcon32(attrVal);
            }
            else if ("group-priority".equals(attrName)) {
                // A non-numeric group-priority throws NumberFormatException out to writeJcJar's
                // caller.
                control.setGroupPriority(Integer.parseInt(attrVal));
            }
            else if ("group-name".equals(attrName)) {
                control.setGroupName(attrVal);
            }
            else if ("palette-priority".equals(attrName)) {
                // palette-priority must fit a byte, -128 to 127; a larger value such as 200 throws
                // NumberFormatException.
                control.setPalettePriority(Byte.parseByte(attrVal));
            }
            else if ("display-in-palette".equals(attrName)) {
                // Boolean parsing yields true only for "true", ignoring case; any other text gives
                // false.
                display = (new Boolean((String) attr.getValue())).booleanValue();
            }
            else if ("resource-file".equals(attrName)) {
                control.setResourceFile(attrVal);
            }
            else if ("interface-class".equals(attrName)) {
                // An interface-class attribute replaces the interface class that writeJcJar set
                // from the type's interfaces.
                control.setInterfaceClass(attrVal);
            }
            else if ("requires-extension".equals(attrName)) {
                control.setRequiresExtension((new Boolean((String) attr.getValue())).booleanValue());
            }
            attr = attr.getNextSibling();
        }
        // The label is either the caller's default or the last label attribute, and may be null.
        control.setLabel(label);
        control.setDisplayInPalette(display);
    }

    /**
     * Collect the control interface class names listed in the jc-jar.xml
     * manifests of the project's binary roots.
     */
    public static List getControlInterfaces(IProject project, boolean excludeAbstract) {
        // Gathers the interface class of each control entry in the jc-jar.xml manifest of each
        // binary root of the project, in root order.
        IFileStore.IRoot[] roots = project.getBinaryRoots();
        IFileNamespace fns = (IFileNamespace) project.getNamespace(IFileNamespace.class.getName());

        List list = new ArrayList();

        for (int i = 0; i < roots.length; i++) {
            // find the jc-jar.xml manifest for this root
            IFileInfo info = fns.findFile("META-INF/jc-jar.xml", roots[i]);
            // Roots without a manifest, without a file entry, or with an unreadable or invalid
            // manifest are skipped silently.
            if (info == null) { continue; }

            // read the stream
            IFileStore.IEntry entry = info.getFile().getEntry();
            if (entry == null) { continue; }

            InputStream stream = null;
            JcJarDocument.JcJar jcJar = null;

            try {
                stream = entry.getInputStream(0);
                jcJar = loadJcJar(stream, null, null);
            }
            catch (IOException e) { }
            finally {
                if (stream != null) { 
                    try { stream.close(); } catch (IOException e) {}
                }
            }
            if (jcJar == null) { continue; }

            JcJarDocument.JcJar.Control[] controls = jcJar.getControlArray();
            for (int j = 0; j < controls.length; j++) {
                JcJarDocument.JcJar.Control control = controls[j];

                // With excludeAbstract, entries marked requires-extension are left out.
                if (excludeAbstract) {
                    // skip over the abstract base controls
                    if (control.getRequiresExtension()) { continue; }
                }
                // The same interface listed in more than one root is added once for each root.
                list.add(control.getInterfaceClass());
            }
        }
        return list;
    }

    /**
     * Logs the reason at debug level and reports it as an invalid tag grammar, but only when both
     * tokens are present.
     */
    private static void emitInvalidTagGrammerError(String reason, IToken first, IToken last) {
        if (_log.isDebugEnabled()) {
            String __msg = Wiki.wikiToPlainText(MessageFormat.format(
                    "Invalid tags grammar file {0}",
                        new Object[]{ reason }));
            _log.debug(__msg);
        }

        // create a compiler error
        if (first != null && last != null) {
            Object[] __args__ = new Object[]{reason };
            if (Context.get() != null) { Context.get().addDiagnostic("knex_285584004", (IToken)first, (IToken)last, __args__); }
        }                      
    }

    /**
     * Loads a class by name, turning a ClassNotFoundException into a NoClassDefFoundError that
     * keeps the original exception as its cause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(e);
        }
    }

    // cached validator interface classes
    static Class validateTagClass;
    /**
     * Each field is filled the first time a validator of that kind is loaded and is reused
     * afterwards.
     */
    static Class validateMethodClass;
    static Class validateControlClass;
}
