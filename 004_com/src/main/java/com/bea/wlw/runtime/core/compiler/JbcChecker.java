/*
 * Checks source written in the JBC context and declares the jcs annotation tags such sources may
 * carry. check runs once per declared entity: it calls the superclass checks, then a fixed series
 * of jcs rules. startType and endType add rules at the two ends of each type. Each rule reports a
 * failure as a diagnostic on the current Context, and only when Context.get() is non-null. The
 * add*Tags hooks extend the superclass tag lists using the create*Tag factories, which return
 * FeatureTag descriptions with typed, validated attributes. The static INHERIT_EXCEPTIONS_LIST is
 * shared by all instances and is filled once when the class loads.
 */
package com.bea.wlw.runtime.core.compiler;

import com.bea.compiler.IToken;
import com.bea.compiler.feature.IPropertyInfoFeature;
import com.bea.compiler.info.IAnnotation;
import com.bea.compiler.info.IArgument;
import com.bea.compiler.info.IDeclaredEntity;
import com.bea.compiler.info.IField;
import com.bea.compiler.info.IMethod;
import com.bea.compiler.info.IName;
import com.bea.compiler.info.IReferenceType;
import com.bea.compiler.info.IType;
import com.bea.language.Context;
import com.bea.language.ILangLocator;
import com.bea.language.info.ILangAnnotation;
import com.bea.language.info.ILangDeclaredEntity;
import com.bea.language.info.ILangUserType;
import com.bea.language.info.LangInfoFactory;
import com.bea.language.java.JavaContext;
import com.bea.language.schema.ISimpleAtomicType;
import com.bea.language.schema.SchemaFactory;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.jws.compiler.TypeUtils;
import com.bea.wlw.util.Logger;

import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * WlwChecker specialised for the JBC context: the constructor registers that context, and the
 * overridden hooks supply jcs tags, extra inheritance exceptions, CONTROL_DEF as the marker
 * interface and an empty transient check.
 */
public class JbcChecker extends WlwChecker
{
    private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.core.compiler.JbcChecker");

    /**
     * Tag and attribute names used when declaring the jcs tags below; ATTR_INTERFACE is also used
     * to read the interface-class value back from a jc-jar annotation in
     * checkForValidGeneratedFactoryInterface.
     */
    public static final String TAG_CONTROL_TAGS = "control-tags";
    public static final String TAG_CONTROL_JAR = "jc-jar";
    public static final String ATTR_LABEL = "label";
    public static final String ATTR_WIZARD = "insert-wizard-class";
    public static final String ATTR_DESCRIPTION = "description";
    public static final String ATTR_VERSION = "version";
    public static final String ATTR_ICON16 = "icon-16";
    public static final String ATTR_ICON32 = "icon-32";
    public static final String ATTR_GROUP_PRI = "group-priority";
    public static final String ATTR_GROUPNAME = "group-name";
    public static final String ATTR_PALETTE_PRI = "palette-priority";
    public static final String ATTR_PALETTE_DISP = "display-in-palette";
    public static final String ATTR_RESOURCE = "resource-file";
    public static final String ATTR_INTERFACE = "interface-class";
    public static final String ATTR_REQ_EXTENSION = "requires-extension";
    public static final String TAG_CONTROL_SUPPRESS = "suppress-common-tags";
    public static final String ATTR_TAGS = "tags";
    public static final String TAG_IDE = "ide";
    public static final String ATTR_HIDE = "hide";

    public JbcChecker()
    {
        // Adds to the collection the superclass returns, mutating it in place rather than
        // replacing it, so the JBC context joins whatever contexts the superclass already lists.
        getValidContextINames().add(CompilerUtil.JBC_CONTEXT);
    }

    /**
     * Every rule returns early when it does not apply, so one entity can receive diagnostics from
     * several rules in a single call.
     */
    public void check(IDeclaredEntity entity, IToken first, IToken last)
    {
        super.check(entity, first, last);
    
        checkForMarkerInterface(entity, first, last);
        checkPackage(entity, first, last);
        checkOperationForPublicInterfaceDef(entity, first, last);
        checkPublicInterfaceDefForOperation(entity, first, last);
        checkForValidGeneratedFactoryInterface(entity, first, last);
        checkForPublicPublicInterface(entity, first, last);
        checkForSinglePrincipalAttr(entity, first, last);

        // checkForRefToJws walks nested types itself, so it is started only from a top-level type;
        // starting it from nested types as well would report their references again.
        if (entity.isUserType()) {
            IReferenceType rt = (IReferenceType)entity;
            if (rt.getOuterType() == null) {
                checkForRefToJws(rt); //only for top level types.
            }
        }
    }

    /**
     * Reports a diagnostic if the control interface of a service class is not public.
     */
    protected void checkForPublicPublicInterface(IDeclaredEntity entity, IToken first, IToken last)
    {
        if (this.getExtension().isServiceClass(entity)) {
            IReferenceType t = CompilerUtil.getControlInterfaceForJbc((IReferenceType)entity);
            // A null access is let through, so only an interface whose access is known and is not
            // public is reported.
            if (t != null && t.getAccess() != null && ! t.getAccess().isPublic()) {
                Object[] __args__ = new Object[] {t.getDisplayName(), t.getDisplayName()};
                if (Context.get() != null) Context.get().addDiagnostic("knex_28688755",first,last,__args__);
            }
        }
    }

    /**
     * Make sure that if the public control interface has a generated factory interface
     * then it matches the actual factory interface that will be generated.
     */
    protected void checkForValidGeneratedFactoryInterface(IDeclaredEntity entity, IToken first, IToken last)
    {
        if (entity == null) return;
        
        if (!this.getExtension().isServiceClass(entity)) return;

        // The cast relies on this checker's extension being a ControlFactoryExtension, which
        // provides the expected control name; without a name there is nothing to compare, so the
        // check ends.
        ControlFactoryExtension e = (ControlFactoryExtension)this.getExtension();
        IReferenceType t = null;

        if (e.getControlName() == null) return;

        IName n = LangInfoFactory.get().createName(e.getControlName());
        // t may be null or an error type when the name does not resolve; both cases fall through
        // to the diagnostics in the else branch.
        t = Context.get().getUserType(n);

        IReferenceType actualPubType = CompilerUtil.getControlInterfaceForJbc((IReferenceType)entity);
        
        //error case where control interface does not exist
        if (actualPubType == null) return;
        
        //normal model where control impl and interface match
        //and new issue where the timer control is passed in
        if ((t != null && ! t.isErrorType() && t.equals(actualPubType)) ||
           (actualPubType.isImplementorOf(CompilerUtil.TIMER_CONTROL))) {
            return;
        }
        else {
            /**
             * error where the type attribute in the interface is invalid.
             *
             * we should just tell the user what the right value should be in the interface-class attribute.
             */
            String actualPubInterface = actualPubType.getDisplayName();

            //get the tag from the entity
            IAnnotation annotation = getAnnotation("jcs:jc-jar", entity);
            String s = null;
            if (annotation != null) {
                s = getAttributeValue((ILangAnnotation)annotation, ATTR_INTERFACE);
            }

            //set the strings for the diagnostics
            String at = new StringBuffer().append(ATTR_INTERFACE).append("=").append("\"").append(actualPubInterface).append("\"").toString();
            String an = "@jcs:jc-jar";

            //if the attribute is there and we knew which one to expect
            if (s != null && s.length()>0 && t != null && !t.equals(actualPubType)) {
                Object[] __args__ = new Object[]{e.getControlName(), an, ATTR_INTERFACE, actualPubInterface};
                if (Context.get() != null) Context.get().addDiagnostic("knex_2033036001",first,last,__args__);
            }
            else if (s != null && s.length()>0) { //attribute there but the control is invalid
                Object[] __args__ = new Object[]{e.getControlName(), an, ATTR_INTERFACE, actualPubInterface};
                if (Context.get() != null) Context.get().addDiagnostic("knex_1616075137",first,last,__args__);
            }
            else {
                Object[] __args__ = new Object[]{new StringBuffer().append(an).append(" ").append(at).toString(), an, at};
                if (Context.get() != null) Context.get().addDiagnostic("knex_1595414573",first,last,__args__);
            }

            return;
        }
    }

    /**
     * make sure the service implements the correct marker interfaces
     */
    public void checkForMarkerInterface(IDeclaredEntity entity, IToken first, IToken last)
    {
        if (entity == null) return;
        if (!this.getExtension().isServiceClass(entity)) return;
        IReferenceType t = (IReferenceType)entity;
        if (! t.isImplementorOf(CompilerUtil.CONTROL_DEF))  {
            Object[] __args__ = new Object[]{ CompilerUtil.CONTROL_DEF, CompilerUtil.CONTROL_DEF };
            if (Context.get() != null) Context.get().addDiagnostic("knex_1038585775",first,last,__args__);
        }
    }

    /**
     * check to see if the 2 types have a common outer type.  this is even true if
     * one or both do not have an outer type.  (that is, he is one of his own outertype)
     * and the final outer types are equal.
     */
    private boolean shareCommonOuterType(IDeclaredEntity e1, IDeclaredEntity e2)
    {
        if (e1 == null || e2 == null) return false;
        
        // Each entity climbs its getOuterType chain to the outermost type; for example, A.B.C and
        // A.D both reach A and then compare equal through compareTo. An outermost entity that is
        // not a user type makes the result false.
        IDeclaredEntity e1OuterType = e1;
        while (e1OuterType.getOuterType() != null) e1OuterType = e1OuterType.getOuterType();
        IDeclaredEntity e2OuterType = e2;
        while (e2OuterType.getOuterType() != null) e2OuterType = e2OuterType.getOuterType();

        if (e2OuterType.isUserType() && e1OuterType.isUserType()) {
            IReferenceType rt1 = (IReferenceType)e1OuterType;
            IReferenceType rt2 = (IReferenceType)e2OuterType;
            if (rt1.compareTo(rt2)==0) return true;
        }
        return false;
    }

    /**
     * If the operation flag is set then the method must be part of a type implementing the
     * control interface and have the correct signature.
     *
     */
    public void checkOperationForPublicInterfaceDef(IDeclaredEntity entity, IToken first, IToken last)
    {
        // Only methods that carry the operation annotation and whose declaring type has a control
        // interface get past these guards.
        if (entity == null || !entity.isMethod()) return;

        if (! isOperationEntity(entity)) return;

        IReferenceType t = CompilerUtil.getControlInterfaceForJbc((IReferenceType)entity.getOuterType());
        if (t == null) return;

        IMethod m = (IMethod)entity;


        // A method named invoke is reported, but checking goes on, so the same method can also
        // receive the missing-method diagnostic below.
        if ("invoke".equals(m.getID())) {
            Object[] args = new Object[0];
            if (Context.get() != null) Context.get().addDiagnostic("knex_379001859", first, last, args);
        }

        // The lookup matches by ID and argument types, so an overload with different parameters on
        // the interface does not count as a match.
        IMethod implMethod = t.getMethod(m.getID(), m.getArgumentTypes());
        if (implMethod == null) {
            Object[] __args__ = new Object[]{t.getDisplayName(), m.getID(), m.getID(), t.getDisplayName()};
            if (Context.get() != null) Context.get().addDiagnostic("knex_1049517973",first,last,__args__);
        }
    }

    /**
     * If a method matches up with one in the public interface and it is not tagged by one
     * of the common tags than tell the user they have to put the common tag on the method.
     */
    public void checkPublicInterfaceDefForOperation(IDeclaredEntity entity, IToken first, IToken last)
    {
        if (entity==null || !entity.isMethod()) return;

        IReferenceType t = CompilerUtil.getControlInterfaceForJbc((IReferenceType)entity.getOuterType());
        if (t == null) return;

        // Annotated methods are handled by checkOperationForPublicInterfaceDef, so the two checks
        // divide methods by whether they carry the operation annotation.
        if (hasOperationAnnotation(entity)) return;

        IMethod method = (IMethod)entity;
        IMethod faceMethod = t.getMethod(method.getID(), method.getArgumentTypes());
        
        // A method is reported only when the matching interface method's declaring type implements
        // BASE_CONTROL. A method that merely shares a signature with an unrelated interface is not
        // flagged.
        if (faceMethod != null
            && faceMethod.getOuterType() != null
            && faceMethod.getOuterType().isImplementorOf(CompilerUtil.BASE_CONTROL)) {

            Object[] __args__ = new Object[]{"common:operation", method.getID(), t.getDisplayName(), "common:operation"};
            if (Context.get() != null) Context.get().addDiagnostic("knex_241840588",first,last,__args__);
        }
    }
    
    /**
     * Applies to top-level user types: a type is reported when it has no package, or when its
     * package has no parent package.
     */
    public static void checkPackage(IDeclaredEntity entity, IToken first, IToken last)
    {
        if (entity.getOuterType() == null && entity.isUserType())
        {
            IReferenceType refType = (IReferenceType) entity;
            if (refType.getPackage() == null || refType.getPackage().getParentPackage() == null)
            {
                Object[] __args__ = new Object[0];
                if (Context.get() != null)
                    Context.get().addDiagnostic("knex_989623382", first, last, __args__);
            }
        }
    }

    /**
     * Six implementation class names that getInheritanceExceptionsList appends to the superclass's
     * exceptions; the list is built once, in the static initializer below.
     */
    private static List INHERIT_EXCEPTIONS_LIST = new ArrayList();
    static {
        INHERIT_EXCEPTIONS_LIST.add(LangInfoFactory.get().createName("com.bea.wlw.runtime.core.control.SessionEJBControlImpl"));
        INHERIT_EXCEPTIONS_LIST.add(LangInfoFactory.get().createName("com.bea.wlw.runtime.core.control.EntityEJBControlImpl"));
        INHERIT_EXCEPTIONS_LIST.add(LangInfoFactory.get().createName("com.bea.control.ProcessControlImpl"));
        INHERIT_EXCEPTIONS_LIST.add(LangInfoFactory.get().createName("com.bea.control.ServiceBrokerControlImpl"));
        INHERIT_EXCEPTIONS_LIST.add(LangInfoFactory.get().createName("com.bea.control.WliJMSControlImpl"));
        INHERIT_EXCEPTIONS_LIST.add(LangInfoFactory.get().createName("com.bea.control.B2BCallbackControlImpl"));
    }

    protected boolean skipCheckInheritance()
    {
        // Returns false for every type, so this checker never asks to skip the inheritance check.
        return false;
    }

    protected List getInheritanceExceptionsList()
    {
        List list = super.getInheritanceExceptionsList();
        // Appends the six names to whatever list the superclass returns and hands back that same
        // list.
        list.addAll(INHERIT_EXCEPTIONS_LIST);
        return list;
    }

    protected IName getTypeMarkerInterface()
    {
        // The same interface that checkForMarkerInterface requires service classes to implement.
        return CompilerUtil.CONTROL_DEF;
    }


    public void startType(IReferenceType type, IToken first, IToken last)
    {
        super.startType(type, first, last);
        // After the superclass start-of-type work, a service class that does not implement
        // BASE_CONTROL is reported using its ID.
        if(this.getExtension().isServiceClass(type)) {
            if (! type.isImplementorOf(CompilerUtil.BASE_CONTROL)) {
                Object[] __args__ = new Object[]{type.getID()};
                if ( Context.get() != null ) {
                    Context.get().addDiagnostic("knex_1906662921",first,last,__args__);
                }
            }
        }
        // Runs for every type; checkCallbackType does its own service-class filtering.
        checkCallbackType(type, first, last);
    }

    public void endType(IReferenceType type, IToken first, IToken last)
    {
        super.endType(type, first, last);
        // Runs at the end of the type, once the superclass has finished with it, so every method
        // of the type is available to the scan.
        checkAtLeastOnePublicOperation(type, first, last);
    }

    public void checkAtLeastOnePublicOperation(IReferenceType type, IToken first, IToken last)
    {
        // The rule applies only to service classes that neither implement BASE_CONTROL_EXTENSIBLE
        // nor have a callback type. The scan stops at the first method carrying the operation
        // annotation; if none is found, a diagnostic naming the extensible base is reported.
        JbcLanguage.JbcExtension ext = (JbcLanguage.JbcExtension) JavaContext.get().getExtension();
        if ((ext.isServiceClass(type))
              && (!type.isImplementorOf(CompilerUtil.BASE_CONTROL_EXTENSIBLE))
              && (CompilerUtil.getCallbackType(type)==null)){
            boolean foundOp = false;
            Iterator it = type.getMethods();
            while (it.hasNext()) {
                IMethod m = (IMethod)it.next();
                if (hasOperationAnnotation(m)) {
                    foundOp = true;
                    break;
                }
            }            
            if (!foundOp) {
                Object[] __args__ = new Object[]{CompilerUtil.BASE_CONTROL_EXTENSIBLE.toString()};
                if ( Context.get() != null )
                    Context.get().addDiagnostic("knex_926413821", first, last, __args__);
            }
        }
    }

    protected void checkCallbackType(IReferenceType type, IToken first, IToken last)
    {
        JbcLanguage.JbcExtension ext = (JbcLanguage.JbcExtension) JavaContext.get().getExtension();
        if (ext.isServiceClass(type)) {
            // Compares the callback found on the implementation with the callback of its control
            // interface; jbcCb is kept only when this type directly encloses it.
            ILangUserType jbcCb = (ILangUserType)CompilerUtil.getCallbackType(type);
            if (jbcCb != null && !type.equals(jbcCb.getOuterType())) {
                // Don't return callback type if it's an interface of a super type.
                jbcCb = null;
            }

            ILangUserType publicCb = null;
            IReferenceType intfc = CompilerUtil.getControlInterfaceForJbc(type);
            if (intfc != null) {
                publicCb = (ILangUserType)CompilerUtil.getCallbackType(intfc);
                if (publicCb != null) {
                    // Ignore BaseControl's callbacks
                    IReferenceType basectrl = Context.get().getUserType(CompilerUtil.BASE_CONTROL);
                    if (basectrl.equals(publicCb.getOuterType()))
                        publicCb = null;
                }
            }
            // If both callbacks are present, one diagnostic is reported; if only the
            // implementation's callback is present, a different one is. A public callback alone,
            // or no callback at all, is accepted. Both diagnostics point at the callback's own
            // source span, not at the type's tokens.
            if ((publicCb != null) && (jbcCb != null)) {
                ILangLocator loc = JavaContext.get().getLocator();
                IToken f = loc.getFirst(jbcCb);
                IToken l = loc.getLast(jbcCb);
                Object[] __args__ = new Object[]{intfc.getDisplayName(), type.getDisplayName(), type.getDisplayName()};
                if ( Context.get() != null )
                    Context.get().addDiagnostic("knex_323915303",f,l,__args__);
            }
            else if ((publicCb == null) && (jbcCb != null)) {
                ILangLocator loc = JavaContext.get().getLocator();
                IToken f = loc.getFirst(jbcCb);
                IToken l = loc.getLast(jbcCb);
                // intfc can be null on this path; the literal text null is then passed as the
                // interface name.
                String intfcName = (intfc != null)? intfc.getDisplayName() : "null";
                Object[] __args__ = new Object[]{type.getDisplayName(), type.getDisplayName(), intfcName};
                if ( Context.get() != null )
                    Context.get().addDiagnostic("knex_2110779115",f,l,__args__);
            }
        }
    }

    protected void addServiceTags(List tags, List prefixes, IDeclaredEntity entity)
    {
        super.addServiceTags(tags, prefixes, entity);
        // Adds three tags, all with the jcs prefix, on top of the superclass service tags:
        // control-tags, jc-jar and suppress-common-tags.
        tags.add(createControlTagsTag("jcs"));
        tags.add(createControlJarTag("jcs"));
        tags.add(createControlSuppressTag());
    }

    public WlwFeature.FeatureTag createControlTagsTag(String prefix)
    {
        String desc1 = Resources.getString("knex_346306057");
        String desc2 = Resources.getString("knex_2090861401");
        WlwFeature.FeatureTag ft = new WlwFeature.FeatureTag(TAG_CONTROL_TAGS, prefix, 0, 1, null, desc1);

        // the attribute names a control tags file
        ControlTagsFileType tagType = new ControlTagsFileType();
        ft.addAttribute(new WlwFeature.FeatureAttribute(
            tagType.getName().getName(),
            "",
            false,
            SchemaFactory.get().createWhitespaceRestrictedType(tagType.getName(), tagType, tagType.getWhitespaceType()),
            IPropertyInfoFeature.TypeFactory.get().createTextLongType(2048),
            desc2));

        return ft;
    }

    public static WlwFeature.FeatureTag createControlJarTag(String prefix)
    {
        // Builds one attribute per ATTR_ constant, thirteen in all, looking up each description
        // from Resources just before its attribute is created. Most attributes are free text.
        String desc = null;
        desc = Resources.getString("knex_198117355");
        WlwFeature.FeatureTag ft = new WlwFeature.FeatureTag(TAG_CONTROL_JAR, prefix, 0, 1, null, desc);

        desc = Resources.getString("knex_1675110064");
        ft.addAttribute(new WlwFeature.FeatureAttribute(ATTR_LABEL, "", false, 26,
            IPropertyInfoFeature.TypeFactory.get().createTextType(2048), desc));

        desc = Resources.getString("knex_1274747764");
        ft.addAttribute(new WlwFeature.FeatureAttribute(ATTR_WIZARD, "", false, 26,
            IPropertyInfoFeature.TypeFactory.get().createTextType(2048), desc));

        desc = Resources.getString("knex_848896412");
        ft.addAttribute(new WlwFeature.FeatureAttribute(ATTR_DESCRIPTION, "", false, 26,
            IPropertyInfoFeature.TypeFactory.get().createTextType(2048), desc));

        desc = Resources.getString("knex_224595722");
        ft.addAttribute(new WlwFeature.FeatureAttribute(ATTR_VERSION, "", false, 26,
            IPropertyInfoFeature.TypeFactory.get().createTextType(2048), desc));

        desc = Resources.getString("knex_1946698729");
        ft.addAttribute(new WlwFeature.FeatureAttribute(ATTR_ICON16, "", false, 26,
            IPropertyInfoFeature.TypeFactory.get().createTextType(2048), desc));

        desc = Resources.getString("knex_1861446823");
        ft.addAttribute(new WlwFeature.FeatureAttribute(ATTR_ICON32, "", false, 26,
             IPropertyInfoFeature.TypeFactory.get().createTextType(2048), desc));

        desc = Resources.getString("knex_1111139379");
        // group-priority accepts any int, from Integer.MIN_VALUE to Integer.MAX_VALUE, and has a
        // null default.
        BigDecimal groupPriMin = new BigDecimal(Integer.MIN_VALUE);
        BigDecimal groupPriMax = new BigDecimal(Integer.MAX_VALUE);
        ft.addAttribute(new WlwFeature.FeatureAttribute(ATTR_GROUP_PRI, null, false, 9,
            IPropertyInfoFeature.TypeFactory.get().createIntegerType(groupPriMin, groupPriMax), desc));

        desc = Resources.getString("knex_966566898");
        ft.addAttribute(new WlwFeature.FeatureAttribute(ATTR_GROUPNAME, "", false, 26,
            IPropertyInfoFeature.TypeFactory.get().createTextType(2048), desc));

        // Both true flags make the bounds inclusive: 1 and 10 are accepted, while 0 or 11 fall
        // outside the range. This holds in both the schema type and the property type.
        BigDecimal bdMin = new BigDecimal(1);
        BigDecimal bdMax = new BigDecimal(10);
        desc = Resources.getString("knex_1318419988");
        ft.addAttribute(new WlwFeature.FeatureAttribute(ATTR_PALETTE_PRI, null, false,
            SchemaFactory.get().createRangeRestrictedType(
                SchemaFactory.get().createQualifiedName(null, ATTR_PALETTE_PRI),SchemaFactory.get().createDecimalType(9),
                bdMin, true, bdMax, true),
            IPropertyInfoFeature.TypeFactory.get().createIntegerType(bdMin, bdMax), desc));


        desc = Resources.getString("knex_865051977");
        // display-in-palette defaults to true, while requires-extension further down defaults to
        // false and is validated by RequiredExtensionType.
        ft.addAttribute(new WlwFeature.FeatureAttribute(ATTR_PALETTE_DISP, "true", false,
            30,
            IPropertyInfoFeature.TypeFactory.get().createBooleanType(), desc));

        desc = Resources.getString("knex_1353697357");
        ft.addAttribute(new WlwFeature.FeatureAttribute(ATTR_RESOURCE, "", false, 26,
            IPropertyInfoFeature.TypeFactory.get().createTextType(2048), desc));

        desc = Resources.getString("knex_518611317");
        ft.addAttribute(new WlwFeature.FeatureAttribute(ATTR_INTERFACE, "", false, 26,
            IPropertyInfoFeature.TypeFactory.get().createTextType(2048), desc));


        desc = Resources.getString("knex_1399766357");
        ft.addAttribute(new WlwFeature.FeatureAttribute(ATTR_REQ_EXTENSION, "false", false, new RequiredExtensionType(),
            IPropertyInfoFeature.TypeFactory.get().createBooleanType(), desc));
            
        return ft;
    }

    /**
     * Delegating atomic type that adds a rule beyond the syntax: the value true, in any letter
     * case, is accepted only when the entity being compiled implements BASE_CONTROL_EXTENSIBLE.
     */
    public static class RequiredExtensionType extends WlwChecker.DelegatingSimpleAtomicType
    {
        public RequiredExtensionType()
        {
            super(SchemaFactory.get().createAtomicType(30));
        }
        
        public boolean check(String name, IToken first, IToken last)
        {
            // Any other value passes, as does any value when there is no current JavaContext. For
            // example, TRUE on a type lacking the extensible base adds a diagnostic and returns
            // false.
            if ("true".equalsIgnoreCase(name) && JavaContext.get() != null) {
                IReferenceType refType = (IReferenceType)JavaContext.get().getEntity();
                if (!refType.isImplementorOf(CompilerUtil.BASE_CONTROL_EXTENSIBLE)) {
                    Object[] args = new Object[0];
                    if (Context.get() != null) Context.get().addDiagnostic("knex_1882237481", first, last, args);
                    return false;
                }
            }

            return true;
        }
    }

    public WlwFeature.FeatureTag createControlSuppressTag()
    {
        String desc1 = Resources.getString("knex_915015071");
        String desc2 = Resources.getString("knex_1379006674");
        // Unlike the other factories, the prefix is fixed to jcs rather than passed in.
        WlwFeature.FeatureTag ft = new WlwFeature.FeatureTag(TAG_CONTROL_SUPPRESS, "jcs", 0, 1, null, desc1);

        // The tags attribute is validated by JbcCommonTagsType, applied under that type's own
        // whitespace rule.
        ISimpleAtomicType atomicType = new StringBasedType.JbcCommonTagsType();
        ft.addAttribute(new WlwFeature.FeatureAttribute(ATTR_TAGS, "", false,
            SchemaFactory.get().createWhitespaceRestrictedType(atomicType.getName(), atomicType, atomicType.getWhitespaceType()),
            IPropertyInfoFeature.TypeFactory.get().createTextType(2048), desc2));

        return ft;
    }

    protected void addMethodTags(List tags, List prefixes, IDeclaredEntity entity)
    {
        super.addMethodTags(tags, prefixes, entity);
        // Methods and callbacks both gain the jcs:ide tag on top of the superclass tags.
        tags.add(createIdeTag("jcs"));
    }

    protected void addCallbackTags(List tags, List prefixes, IDeclaredEntity entity)
    {
        super.addCallbackTags(tags, prefixes, entity);
        tags.add(createIdeTag("jcs"));
    }

    public WlwFeature.FeatureTag createIdeTag(String prefix)
    {
        WlwFeature.FeatureTag ft = new WlwFeature.FeatureTag(TAG_IDE, prefix, 0, 1);
        // The one attribute, hide, is a boolean that defaults to false.
        ft.addAttribute(new WlwFeature.FeatureAttribute(ATTR_HIDE, "false", false, 30, IPropertyInfoFeature.TypeFactory.get().createBooleanType()));
        return ft;
    }

    public void addSupportedPrefixes(List prefixes)
    {
        super.addSupportedPrefixes(prefixes);
        // Appends jcs after the prefixes the superclass supplies.
        prefixes.add("jcs");
    }

    protected WlwFeature.FeatureDescription getServiceDescription(IDeclaredEntity entity)
    {
        // Starts from the superclass description and may add up to two properties to it.
        WlwFeature.FeatureDescription desc = super.getServiceDescription(entity);

        // jcs.test-drive-source
        StringWriter sw = new StringWriter();
        // Test-drive source is generated twice, with the flag true and then false, into separate
        // writers. Each result is stored only when makeTestDriveJcs returns true, so a failed
        // generation simply leaves that property out.
        if (TypeUtils.makeTestDriveJcs((IReferenceType)entity, new PrintWriter(sw), true)) {
            desc.addProperty("jcs.test-drive-source", sw.toString());
        }

        // jcs.test-drive-source.stateless
        sw = new StringWriter();
        if (TypeUtils.makeTestDriveJcs((IReferenceType)entity, new PrintWriter(sw), false)) {
            desc.addProperty("jcs.test-drive-source.stateless", sw.toString());
        }

        return desc;
    }

    // no transient check for controls
    protected void checkTransientsOnNonConversation(IReferenceType type, IToken first, IToken last)
    {
    }

    /**
     * File type that accepts a stream only when JbcXmlFiles.loadControlType returns a non-null
     * result; the token span is passed through so the loader can place its own diagnostics.
     */
    public static class ControlTagsFileType extends StringBasedType.FileType
    {
        protected boolean checkFile(InputStream is, IToken first, IToken last)
        {
            return JbcXmlFiles.loadControlType(is, false, first, last) != null;
        }
    } // class ControlTagsFileType

    /**
     * Reports each reference from rt to a web service type, or to a type nested inside one. The
     * references checked are field types, method return and argument types, the superclass and
     * each direct interface; the walk then recurses into nested types. Null or error types end the
     * walk.
     */
    public static void checkForRefToJws(IReferenceType rt)
    {
        if (rt == null || rt.isErrorType()) return;

        //fields
        Iterator fields = rt.getFields();
        while (fields.hasNext()) {
            IField f = (IField)fields.next();
            IType t = f.getType();
            // Fields with no type or a non-reference type, such as primitives, are skipped.
            if (t== null || !t.isReferenceType()) continue;
            IReferenceType ft = (IReferenceType)t;
            diagWebServiceType(ft, f);
            diagInnerWebServiceType(ft, f);
        }

        //methods
        Iterator methods = rt.getMethods();
        while (methods.hasNext()) {
            IMethod m = (IMethod)methods.next();
            IType t = m.getReturnType();
            if (t != null && t.isReferenceType()) {
                IReferenceType mt = (IReferenceType)t;
                // Return types are reported at the method's span, and so are argument types below.
                diagWebServiceType(mt, m);
                diagInnerWebServiceType(mt, m);
            }

            //arguments
            Iterator args = m.getArguments();
            while (args.hasNext()) {
                IType argt = ((IArgument)args.next()).getType();
                if (argt.isReferenceType()) {
                    IReferenceType at = (IReferenceType)argt;
                    diagWebServiceType(at, m);
                    diagInnerWebServiceType(at, m);
                }
            }
        }

        //superclass
        IReferenceType superClass = rt.getSuperclass();
        if (superClass != null) {
            // Supertype references are reported at the span of the referring type itself.
            diagWebServiceType(superClass, rt);
            diagInnerWebServiceType(superClass, rt);
        }

        Iterator interfaces = rt.getInterfaces();
        while (interfaces.hasNext()) {
            IReferenceType intfc = (IReferenceType)interfaces.next();
            diagWebServiceType(intfc, rt);
            diagInnerWebServiceType(intfc, rt);
        }

        // Recurse through inner-types
        Iterator types = rt.getTypes();
        while (types.hasNext()) {
            IReferenceType tp = (IReferenceType) types.next();
            // The identity test stops rt from recursing into itself should it appear among its own
            // nested types.
            if (tp != rt) checkForRefToJws(tp);
        }
    }

    /**
     * A non-null service extension from CompilerUtil marks rt as a service type. The diagnostic is
     * placed on the referring entity e, whose span comes from the JavaContext locator.
     */
    private static void diagWebServiceType(IReferenceType rt, IDeclaredEntity e)
    {
        if (rt == null || e == null) return;

        //check to see if this is a jws type
        String serviceExt = CompilerUtil.getServiceExtension(rt);
        if (serviceExt != null) {
            ILangLocator loc = JavaContext.get().getLocator();
            IToken first = loc.getFirst((ILangDeclaredEntity)e);
            IToken last = loc.getLast((ILangDeclaredEntity)e);

            Object[] args = new Object[]{rt.getDisplayName(), serviceExt, rt.getDisplayName(), rt.getID()};
            if (Context.get() != null) Context.get().addDiagnostic("knex_493115474", first, last, args);
        }
    }

    /**
     * Uses rt's top type: the reference is reported only when rt is nested and that top type has a
     * service extension. For example, a field of type S.Inner, where S is a service, is reported
     * here.
     */
    private static void diagInnerWebServiceType(IReferenceType rt, IDeclaredEntity e)
    {
        if (rt == null || e == null) return;
        
        //check to see if this is an inner type
        IReferenceType ot = rt.getTopType();
        String serviceExt = CompilerUtil.getServiceExtension(ot);
        if (rt.getOuterType() != null && ot != null && serviceExt!=null) {
            ILangLocator loc = JavaContext.get().getLocator();
            IToken first = loc.getFirst((ILangDeclaredEntity)e);
            IToken last = loc.getLast((ILangDeclaredEntity)e);

            Object[] args = new Object[]{rt.getDisplayName(), serviceExt, rt.getID()};
            if (Context.get() != null) Context.get().addDiagnostic("knex_919159467", first, last, args);
        }
    }
}
