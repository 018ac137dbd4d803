/*
 * Builds and holds the dispatch metadata for one Java class. This covers its dispatchable methods,
 * keyed both by name and by Method, and its context, callback, control and factory fields. It also
 * records its protocols and security, its implementation class, and the DispClass objects for its
 * callback, its controls and any compiled control source. The constructor does all the loading in
 * a fixed order: self-registration, implementation class, callback, protocols, methods and
 * security, and then, for concrete classes only, constructor check, callback field, fields and
 * control-tag grammar. Later calls read the cached maps and arrays, and subclasses change
 * behaviour through the create*, find*, is* and get* hooks that the constructor calls. Framework
 * Class objects are looked up lazily into static fields through classForName.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.control.ControlException;
import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.compiler.JbcXmlFiles;
import com.bea.wlw.runtime.core.metadata.AnnotatedClassV2;
import com.bea.wlw.runtime.core.metadata.AnnotationMap;
import com.bea.wlw.runtime.core.util.Duration;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jcx.dispatcher.JcxDispClass;
import com.bea.wlw.runtime.jws.dispatcher.JwsDispClass;
import com.bea.wlw.util.Logger;
import com.bea.x2003.x03.controls.ControlType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Dispatch metadata for a Java class.
 *
 */
public class DispClass extends DispBase {
    
    private static final Logger _log = new InternalLogger(DispClass.class.getName());
    /**
     * Holds only Protocol.JAVA. getSupportedProtocols and getDefaultProtocols both return this
     * same static set, and the constructor may store it in _enabledProtocols, so any change to it
     * is seen by every DispClass.
     */
    private static HashSet _supportedProtocols = new HashSet();
    /**
     * Shared empty result that getDispControls returns for interfaces, which have no fields to
     * dispatch.
     */
    private final DispControl[] nullControlArray = new DispControl[0];
    
    /**
     * Set in the constructor only when needsSpecialJwsDispClass is true; otherwise stays null and
     * hasSpecialJwsDispClass reports false.
     */
    private JwsDispClass _specialJwsDispClass = null;
    
    /**
     * Reference to the owning DispFile. getDispFile rebuilds it from DispCache when get() returns
     * null, and setContainingDispFile replaces it.
     */
    private DispReference _dispFileRef;
    /**
     * Kept so getDispFile can rebuild the DispFile through DispCache later, outside the
     * constructor.
     */
    private LoadContext _loadContext;
    
    /**
     * The class this metadata describes; set once in the constructor and used by almost every
     * query below.
     */
    protected Class _class;
    
    /**
     * For a concrete class this is _class itself. For a control it is the implementation found by
     * findImplementationClass, and null there means a load error was recorded.
     */
    protected Class _implClass;
    /**
     * Array snapshot of _opNameMap values made by updateDispMethodCache; entries put into the map
     * later are not visible here until that method runs again.
     */
    private DispMethod[] _dispMethods;
    /**
     * Name of the field that receives the context, or "$context" when the class declares none;
     * null for interfaces, which return before fields are read.
     */
    private String _contextFieldName;
    /**
     * Field chosen to hold the client proxy for _callbackDispClass; null when there is no callback
     * class or no assignable field.
     */
    private String _callbackFieldName;
    private Duration _maxAge;
    private Duration _maxIdle;
    /**
     * Null when neither this class nor its outer class carries a protocol tag under any supported
     * prefix.
     */
    private DispProtocol _dispProtocol;
    /**
     * Distinct DispClasses of all control and context fields. It is copied from a HashSet, so the
     * order is unspecified, and it stays null for interfaces.
     */
    private DispClass[] _controlDispClasses;
    /**
     * Primary DispClass of the compiled control source found by findComponentClass; isControlIntf
     * and ejbGenerate depend on it being set.
     */
    private DispClass _jcsDispClass;
    /**
     * Lazily resolved no-argument constructor of _implClass, made accessible; see getConstructor.
     */
    private Constructor _constructor;
    
    /**
     * Built on the first getDispFields call and then reused, so fields added afterwards through
     * addDispField are missing from it.
     */
    private DispField[] _dispFields;
    /**
     * Built on the first getDispControls call from the DispControl entries of _fieldMap and then
     * reused.
     */
    private DispControl[] _dispControls;
    
    private DispSecurity _dispSecurity;
    
    /**
     * Protocols the class's operations may use, computed in the constructor from the class tag and
     * the defaults.
     */
    private Set _enabledProtocols;
    /**
     * Grammar read from the file named by the jcs:control-tags tag; null when the tag, its file
     * attribute or the file is absent.
     */
    private ControlType _controlType;
    
    /**
     * DispClass for this class's callback interface; its _callInDispClass points back here.
     */
    private DispClass _callbackDispClass;
    /**
     * Back edge set by the DispClass whose constructor built this callback class; callsAreOutgoing
     * reads it.
     */
    private DispClass _callInDispClass;
    
    /**
     * Field name to DispField, filled by addDispField; created only for non-interface classes.
     */
    private Map _fieldMap;
    
    /**
     * One DispMethod per operation name. When names are overloaded, registerDispMethod keeps the
     * one with fewer parameters. Conversational variants are added under prefixed names.
     */
    protected Map _opNameMap;
    /**
     * Every registered DispMethod keyed by its exact Method, so overloads that lose the name slot
     * remain reachable here.
     */
    protected Map _opMethodMap;
    
    /**
     * Each of these static Class fields is filled on first use by the null-check idiom that calls
     * classForName; null only means not looked up yet.
     */
    static Class dispClassType;
    static Class objectClass;
    static Class controlFactoryClass;
    static Class controlClass;
    static Class serviceProxyClass;
    static Class jmsControlClass;
    static Class xmlControlClass;
    static Class jwsContextClass;
    static Class containerClass;
    static Class dispFileClass;
    static Class controlExtensionClass;
    static Class controlSourceClass;
    static Class serviceControlClass;
    static Class databaseControlClass;
    static Class entityEjbControlClass;
    static Class sessionEjbControlClass;
    static Class timerControlClass;
    static Class controlCallbackClass;
    static Class dispControlClass;
    static Class stringClass;
    static Class dispResourcesClass;
    static Class ejbControlClass;

    static {
        // The plain Java protocol is the only one the base class supports; subclasses supply their
        // own sets through the protocol getters.
        _supportedProtocols.add(Protocol.JAVA);
    }

    /**
     * Loads everything in one pass and reports problems into context.getErrors() instead of
     * throwing, so a DispClass with errors is still fully constructed.
     */
    public DispClass(LoadContext context, DispFile dispFile,
            Class clazz, AnnotatedClassV2 ac) {
        super(ac.getClassAnnotationsV2());
        if (_log.isDebugEnabled()) {
            _log.debug(Wiki.wikiToPlainText(MessageFormat.format("DispClass ctor starting:  clazz.getName() = {0}", new Object[] { clazz.getName() })));
        }
        // Precondition: ac must describe the same class, because all class, method and field
        // annotations below are read from it.
        assert clazz.getName().equals(ac.
                getClassName()) : "Mismatch: class=" + clazz.getName()
                + " AnnotatedClass=" + ac.getClassName();
        // Stored before anything else because getDispFile, used by several steps below, needs it.
        _loadContext = context;
        _class = clazz;
        
        // Register this control interface with the load context
        if (this instanceof JcxDispClass) {
            // Registered before the rest is built, so that getControlDispClass, which checks
            // context.getDispClass first, reuses this object instead of building a second one
            // while this one is still loading.
            context.addDispClass(clazz, this);
        }
        
        LoadErrors errors = context.getErrors();
        // Stores the DispFile through a DispReference; getDispFile reads it back from here.
        _dispFileRef = new DispReference(dispFile);
        
        // If this is a service proxy or JMS control interface, create specialJwsDispClass
        if (needsSpecialJwsDispClass()) {
            if (_log.isDebugEnabled()) {
                _log.debug(Wiki.wikiToPlainText(MessageFormat.format("Creating specialJwsDispClass for {0}", 
                                                          new Object[] { clazz }))); 
            }

            // The JwsDispClass is built from the same arguments. It does not recurse, because
            // needsSpecialJwsDispClass returns false for any JwsDispClass.
            _specialJwsDispClass = new JwsDispClass(context, dispFile, clazz, ac);
        }
        
        // An interface that is neither a context, a callback nor a control cannot be dispatched;
        // the error is recorded and loading carries on.
        if (_class.isInterface() && !isContext() 
                && !isCallback() && !isControl()) { 
            LoadErrors.Entry __e=(LoadErrors.__addError(errors));
            __e.setDesc(Resources.getString("knex_1459009061",_class.getName()));
            __e.setPresc(Resources.getString("knex_928691376"));

        }
        
        // Must run before findCallbackDispClass and the constructor check, because getConstructor
        // reflects on _implClass.
        _implClass = findImplementationClass(context);
        if (_implClass == null) {
            LoadErrors.__addError(
                   errors, 
                   Resources.getString("knex_1200795982", _class.getName()), 
                   Resources.getString("knex_267778389"), 
                  null );
        }

        if (_log.isDebugEnabled()) {
            _log.debug(Wiki.wikiToPlainText(MessageFormat.format("_class: {0}, _implClass: {1}", 
                                                      new Object[] { _class, _implClass }))); 
        }
        
        // Built before methods and fields, because the callback field search below needs its
        // class.
        _callbackDispClass = findCallbackDispClass(context);
        if (_callbackDispClass != null) {
            // set the inbound call edge
            _callbackDispClass.setCallInDispClass(this);
        }
        
        // Get protocol declaration for this class (if it exists)
        DispTag protocolTag = null;
        // Prefixes are tried in order, and the first one with a tag named prefix + ":protocol"
        // wins; with the base list that is only "common:protocol".
        List prefixes = getSupportedPrefixes();
        for (int p=0; p<prefixes.size(); p++) {
            protocolTag = getTag(prefixes.get(p)
                    + ":" + "protocol");
            if (protocolTag != null) {
                break;
            }
        }
        
        // If no protocol specification for the class, see if one has been declared
        // on the outer class and use it instead
        if (protocolTag == null) {
            // For a nested interface, the enclosing class's annotations supply the protocol tag.
            // Only the tag is borrowed, through a throwaway DispBase.
            Class outerClass = _class.getDeclaringClass();
            if (outerClass != null) {
                AnnotatedClassV2 acOuter = context.getAnnotatedClass(outerClass.getName());
                if (acOuter != null) {
                    DispBase outerTags = new DispBase(acOuter.getClassAnnotationsV2());
                    for (int p=0; p<prefixes.size(); p++) {
                        protocolTag = outerTags.getTag(prefixes.get(p)
                                + ":" + "protocol");
                        if (protocolTag != null) {
                            if (_log.isDebugEnabled()) { 
                                _log.debug(Wiki.wikiToPlainText(MessageFormat.format("Defaulting protocols to values on outer class: {0}", 
                                                                          new Object[] { outerClass })));
                            }
                            break;
                        }
                    }
                }
            }
        }
        
        // Determine the dispatcher's protocols
        if (protocolTag != null) {
            // _dispProtocol is built only from a tag that was actually found, so it stays null
            // when there is none.
            _dispProtocol = createDispProtocol(context, 
                    protocolTag, getDefaultProtocols());
        }
        
        // Determine the enabled protocols for operations on this class
        if (_dispProtocol != null) {
            // A second DispProtocol with a null tag gives the class defaults, and TypeUtils
            // combines it with the declared protocol into the fresh _enabledProtocols set.
            _enabledProtocols = new HashSet();
            DispProtocol classProtocols = createDispProtocol(
                    context, null, getDefaultProtocols()); 
            TypeUtils.getJavaOpProtocols(classProtocols, _dispProtocol, _enabledProtocols);
        } else {
            // Without a declaration the default set itself is used, so this is the same shared
            // static object that getDefaultProtocols returns.
            _enabledProtocols = getDefaultProtocols();
        }
        if (_log.isDebugEnabled()) {
            _log.debug(Wiki.wikiToPlainText(MessageFormat.format("Class tag: {0}, resulting protocols: {1}", 
                    new Object[] { protocolTag, _dispProtocol }))); 
            _log.debug(Wiki.wikiToPlainText(MessageFormat.format("Class enabled protocols: {0}", 
                    new Object[] { _enabledProtocols }))); 
        }

        //*************************************************
        // load operation methods (called for all classes)
        //*************************************************
        _opNameMap = new HashMap();
        // registerDispMethod writes to both maps, so they must exist before buildDispMethods
        // creates any method.
        _opMethodMap = new HashMap();
        
        // build methods (as other things may be built from this as well)
        buildDispMethods(context, clazz, ac);
        
        // update disp method cache
        updateDispMethodCache();

        // do this to initialize security
        _dispSecurity = DispSecurity.getDispSecurity(this,getAnnotationMap());

        // Interfaces have no fields or constructor to inspect, so _fieldMap, _contextFieldName and
        // _controlDispClasses stay null for them.
        if (_class.isInterface()) {
            // No implementation, so no info
            return;
        }
       
        // For a concrete class findImplementationClass returned _class itself, so this checks that
        // _class declares a no-argument constructor.
        if (getConstructor() == null) {
            LoadErrors.Entry __e=(LoadErrors.__addError(errors));
            __e.setDesc(Resources.getString("knex_1089063312"));
            __e.setPresc(Resources.getString("knex_543712122"));

        }

        if (_log.isDebugEnabled()) {
            _log.debug(Wiki.wikiToPlainText(MessageFormat.format("_callbackDispClass = {0}", 
                    new Object[] { _callbackDispClass }))); 
        }
        // Determine which field will contain the client proxy, if any.
        // A field not typed as Object is preferred.
        if (_callbackDispClass != null) {
            // A field whose type is a supertype of the callback class can hold the proxy. The
            // first such field not typed Object wins. Otherwise the last matching Object field is
            // used: with fields Object a, Object b and MyCb c, c is chosen; with only Object a and
            // Object b, b is chosen.
            Class cbclass = _callbackDispClass.getTheClass();
            String callbackFieldNameCandidate = null;
            Field[] fields = _class.getDeclaredFields();
            for (int j=0; j<fields.length; j++) {
                if (fields[j].getType().isAssignableFrom(cbclass)) {
                    callbackFieldNameCandidate = fields[j].getName();
                    // Compares the exact type, so a field typed as some other supertype still ends
                    // the search.
                    if (fields[j].getType() != (objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass)) {
                        // if type is not object then that's the one we want
                        _callbackFieldName = callbackFieldNameCandidate;
                        break;
                    }
                }
            }
            if (_callbackFieldName == null) {
                // our candidate is the one to use
                _callbackFieldName = callbackFieldNameCandidate;
            }
        }
        
        //***********************************
        // load field info
        //***********************************
        HashSet dispSet = new HashSet();
        // The keys are field names, so a second DispField under the same name would replace the
        // first.
        _fieldMap = new HashMap();
        // The context type used to recognise context fields and to build their DispClass.
        Class contextClass = getContextClass();
        AnnotationMap contextAnnotations = null;
        if (_log.isDebugEnabled()) {
            _log.debug(Wiki.wikiToPlainText(MessageFormat.format("Context class for {0}={1}", 
                    new Object[] { _class, contextClass })));
        }
        Field[] fields = _class.getDeclaredFields();
        for (int f=0; f<fields.length; f++) {
            Field field = fields[f];
            String fieldName = field.getName();
            Class fieldType = field.getType();
            String fieldTypeName = fieldType.getName();
            // A null map means the field carries no annotations; such fields are skipped unless
            // they are the callback field or the unannotated-class context field below.
            AnnotationMap fieldAnnotations = ac.getFieldAnnotationsV2(fieldName);
            DispControl dispControl = null;
            // The callback field is taken whether or not it is annotated, and this check comes
            // before the annotation checks.
            if (fieldName.equals(_callbackFieldName)) {
                if (_log.isDebugEnabled()) {
                    _log.debug(Wiki.wikiToPlainText(MessageFormat.format("Client proxy field found: {0}", 
                            new Object[] { fieldName })));
                }
                dispControl = new DispCallbackField(context,fieldName,
                        this,fieldAnnotations);
            } else if (fieldAnnotations == null && ac.getClassAnnotationsV2() == null
                    && fieldType == contextClass && _contextFieldName == null) {
                // A class the compiler did not build (the runtime's own control implementations)
                // carries no annotations: its field of the context type is its context field.
                _contextFieldName = fieldName;
                dispControl = new DispContextField(context,fieldName,
                        this,getControlDispClass(context, contextClass),null);
            } else if (fieldAnnotations == null) {
                // ignore fields w/o annotations
                continue;
            } else if (fieldAnnotations.getAnnotation("core_context_field") != null) {
                // Only one context field may be declared, and it must be able to hold the context
                // type.
                assert _contextFieldName == null;
                assert fieldType.isAssignableFrom(contextClass);
                if (_log.isDebugEnabled()) {
                    _log.debug(Wiki.wikiToPlainText(MessageFormat.format("Context field={0}", 
                            new Object[] { fieldName })));
                }
                _contextFieldName = fieldName;
                // Same DispClass as getControlDispClass(context, contextClass), reused through the
                // load context when one already exists.
                DispClass contextDispClass = getControlDispClass(context, getContextClass());
                dispControl = new DispContextField(context,fieldName,
                        this,contextDispClass,fieldAnnotations);
            } else if (fieldAnnotations.getAnnotation("core_control_field") != null) {
                // This is a control field.  The type of the field is either
                // a control factory (implements ControlFactory) or a control type.
                
                Class factoryType;
                Class controlType;
                // ControlFactory fields need the control type derived from the factory's name,
                // while plain control fields use their own type.
                if ((controlFactoryClass == null ? (controlFactoryClass = classForName("com.bea.control.ControlFactory")) : controlFactoryClass).isAssignableFrom(fieldType)) {
                    // field is of type ControlFactory; the control type is the
                    // factory type name without its "Factory" suffix.
                    
                    factoryType = fieldType;
                    // Drops the last seven characters, the length of "Factory": for example
                    // "a.b.MyCtrlFactory" gives "a.b.MyCtrl".
                    String controlTypeName = fieldTypeName
                            .substring(0,fieldTypeName.length()-7);
                    try {
                        // Uses the load context's class loader. On failure, an error is recorded
                        // and the field is skipped without a DispField.
                        controlType = context.getClassLoader().loadClass(controlTypeName);
                    } catch (ClassNotFoundException cnfe) {
                        // error: unable to find control type for factory
                        LoadErrors.__addError(
                                errors, 
                                Resources.getString("knex_1929636775",fieldTypeName,controlTypeName),
                                Resources.getString("knex_564755715"),
                               null );
                        continue;
                    }
                } else {
                    // Field is a Control type but is *not* a factory
                    factoryType = null;
                    String controlTypeName = fieldTypeName;
                    controlType = fieldType;
                }
                    
                // Field type extends Control?
                DispClass controlDispClass = getControlDispClass(context, controlType);
                assert (controlClass == null ? (controlClass = classForName("com.bea.control.Control")) : controlClass).isAssignableFrom(controlType);
              
                
                if (factoryType != null) {
                    if (_log.isDebugEnabled()) {
                        _log.debug(Wiki.wikiToPlainText(MessageFormat.format("Factory field={0} for {1}", 
                                new Object[] { fieldName, factoryType })));
                    }
                    
                    // Factory fields keep the factory type as well, which getDispControl uses to
                    // skip a path segment.
                    dispControl = new DispFactoryField(context, fieldName, 
                            this, controlDispClass, factoryType, fieldAnnotations);
                } else {
                    if (_log.isDebugEnabled()) {
                        _log.debug(Wiki.wikiToPlainText(MessageFormat.format("Control field={0}", 
                                new Object[] { fieldName })));
                    }
                    
                    dispControl = new DispControlField(context, fieldName, 
                            this, controlDispClass, fieldAnnotations);
                }
            }
            // Only fields that produced a DispControl are registered, and each one's control
            // DispClass is collected once in dispSet.
            if (dispControl != null) {
                addDispField(fieldName, dispControl);
                dispSet.add(dispControl.getControlDispClass());
            }
        }
        
        // if no dispField was created for the context, create a default one
        if (_contextFieldName == null) {
            // A synthetic name, so that every concrete class has a context entry that
            // getDispField("$context") finds even when no field is declared for it.
            _contextFieldName = "$context";
            DispClass contextDispClass = getControlDispClass(context,
                    getContextClass());
            DispControl contextField = new DispContextField(context,_contextFieldName,
                    this,contextDispClass,null);
            addDispField(_contextFieldName,contextField);
            dispSet.add(contextDispClass);
        }
        
        // Copies the set into the array; duplicates were already merged by the HashSet.
        _controlDispClasses = new DispClass[dispSet.size()];
        int i=0;
        for (Iterator iter=dispSet.iterator(); iter.hasNext(); ) {
            _controlDispClasses[i++] = (DispClass)iter.next();
        }

        //***************************************************
        // load JBC-specific info (if present) for async and control decorations
        //***************************************************
        DispTag jbcGrammarTag = getTag("jcs:control-tags");
        if (jbcGrammarTag != null) {
            DispAttr fileAttr = jbcGrammarTag.getAttribute("file");
            if (fileAttr != null) {
                String tagsFileName = fileAttr.getValue();
                tagsFileName = getFullyQualifiedFileName(tagsFileName);
                InputStream is = null;
                try {
                    is = context.getProjectFileAsInputStream(tagsFileName);
                    if (is != null) {
                        _controlType = JbcXmlFiles.loadControlType(is, true
                                                                    , null
                                                                    , null
                                                                    );
                    } else {
                        if (_log.isErrorEnabled()) {
                            _log.error(Wiki.wikiToPlainText(MessageFormat.format("failed to find JC grammar file={0}", 
                                                                      new Object[] { tagsFileName })));
                        }
                    }
                } finally {
                    // The stream is closed in finally, even when parsing throws; a failure to
                    // close is only logged.
                    try {
                        if (is != null) is.close();
                    } catch (IOException ioe) {
                        if (_log.isErrorEnabled()) {
                            _log.error(Wiki.wikiToPlainText(MessageFormat.format("unexpected exception closing input stream", 
                                                                      new Object[] {  })), ioe);
                        }
                    }                    
                }
            }
        }
    }
    
    /*
     * Public methods.
     */

    /**
     * Fully qualify a file name if not rooted or given as fully qualified
     * e.g. myfile.jc --> my/package/myfile.jc
     */
    public String getFullyQualifiedFileName(String fname) {
        // Null, empty and rooted names come back unchanged, so a leading '/' marks a name that is
        // already package-qualified.
        if (fname == null || fname.length() <= 0 || fname.charAt(0) == '/') {
            // nothing to do
            return fname;
        }
        // generate from package of control if not fully qualified 
        Package basePkg = _class.getPackage();
        // For package a.b and "tags.xml" this gives "a/b/tags.xml"; in the default package the
        // name is returned as given.
        String basePath = (basePkg != null ? basePkg.getName().replace('.', '/') + "/" : "");
        return basePath + fname;
    }

     

    /**
     * True when the outer class, or this class when it is top-level, is an interface extending
     * ServiceProxy or JMSControl. The constructor then builds a JwsDispClass for client dispatch.
     */
    public boolean needsSpecialJwsDispClass() {
        // Check the outer class if there is one, otherwise this class
        Class checkClass = _class.getDeclaringClass();
        if (checkClass == null) {
            // A nested interface is judged by its outer class, so a Callback inside a ServiceProxy
            // interface also qualifies.
            checkClass = _class;
        }
        
        // Does interface extend com.bea.control.ServiceProxy or 
        // weblogic.jws.control.JMSControl?
        if (!(this instanceof JwsDispClass) && checkClass.isInterface() 
                && (((serviceProxyClass == null ? (serviceProxyClass = classForName("com.bea.control.ServiceProxy")) : serviceProxyClass).isAssignableFrom(checkClass) 
                || ((jmsControlClass == null ? (jmsControlClass = classForName("weblogic.jws.control.JMSControl")) : jmsControlClass).isAssignableFrom(checkClass))))) {
            return true;
        }
        return false;
    }
    
    /**
     * Sets the DispClass that calls into this callback class.
     * @param dispClass
     */
    private void setCallInDispClass(DispClass dispClass) {
        // Called only from the constructor of the DispClass that built this one as its callback.
        _callInDispClass = dispClass;
    }

    /**
     * Returns the DispClass already registered in the load context for clazz, or builds a new one.
     * Nested interfaces go through the createDispClass hook and top-level ones become
     * JcxDispClass.
     */
    protected DispClass getControlDispClass(LoadContext context, Class clazz) {
        DispClass controlDispClass = context.getDispClass(clazz);
        if (controlDispClass != null) {
            return controlDispClass;
        }
        // Makes sure the annotated-class data for clazz is loaded, because the new DispClass reads
        // all its tags from it.
        AnnotatedClassV2 controlAC = AnnotatedClassV2.ensureAnnotatedClass(context, clazz.getName());
        DispFile dispFile = getDispFile();

        // We need to know whether we're v2 or v1.
        //
        // V2 control interfaces are nested in an outer class,
        // V1 are top level.

        if (clazz.getDeclaringClass() != null) {
            // Since createDispClass is overridable, a subclass decides the concrete type built for
            // nested control interfaces.
            controlDispClass = createDispClass(context, dispFile, clazz, controlAC);
        } else {
            controlDispClass = new JcxDispClass(context, dispFile, clazz, controlAC);
        }
        return controlDispClass;
    }

    /**
     * Load methods for dispatcher
     * @param clazz the class whose methods are loaded
     */
    protected void buildDispMethods(LoadContext context, Class clazz,
            AnnotatedClassV2 ac) {
        // load all methods we can dispatch
        if (_log.isDebugEnabled()) {
            _log.debug(Wiki.wikiToPlainText(MessageFormat.format("clazz.getName() = {0}", 
                    new Object[] { clazz.getName() }))); 
        }
        Method[] methods = clazz.getMethods();
        for (int i=0; i<methods.length; i++) {
            Method m = methods[i];
            AnnotationMap am = null;
            am = ac.getMethodAnnotationsV2(m.getName());
            if (isDispatchableMethod(m,am)) {
                createDispMethod(context, m,am);
            }
        }
        // Callback interfaces may also get the methods of the interface returned by
        // getCallbackControlInterface. The base returns null, so this applies only where a
        // subclass overrides it.
        if (isCallback()) {
            // merge in callback methods on "our" interface
            Class callbackBase = getCallbackControlInterface();
            // Merged only when clazz does not already inherit the base. The recursive call passes
            // callbackBase itself, which is assignable from itself, so the recursion ends after
            // one level.
            if ((callbackBase != null) && !callbackBase.isAssignableFrom(clazz)) {
                String callbackBaseName = callbackBase.getName();
                if (_log.isDebugEnabled()) {
                    _log.debug(Wiki.wikiToPlainText(MessageFormat.format("Adding {0} callback methods", 
                            new Object[] { callbackBaseName })));
                }
                AnnotatedClassV2.ensureAnnotatedClass(context, callbackBaseName);
                buildDispMethods(context,callbackBase,context.getAnnotatedClass(callbackBaseName));
            }
        }
    }
    
    /**
     * Rebuilds _dispMethods from _opNameMap; must run after any change to that map for
     * getDispMethods and the message lookups to see it.
     */
    protected void updateDispMethodCache() {
        Collection operations = _opNameMap.values();
        _dispMethods = new DispMethod[operations.size()];
        operations.toArray(_dispMethods);
    }

    /**
     * Registers a DispMethod for this class.
     * 
     * @param dispMethod the DispMethod to register for this class
     */
    public void registerDispMethod (DispMethod dispMethod) {
        if (JcxConversation.isJcxConversationalMethod(dispMethod)) {
            // Skip the methods with annotations controlName:start 
            // & controlName:finish.  We auto-generate new annotations.
            // skip
            return;
        } else {
            // Methods are keyed by name; of overloads (an event's older form and the later generation's,
            // which adds a parameter) the one with fewer parameters keeps the name. _opMethodMap keeps each Method.
            DispMethod named = (DispMethod)_opNameMap.get(dispMethod.getName());
            // Worked case: event(a) is held and event(a, b) arrives; 1 >= 2 is false, so event(a)
            // keeps the name. In the reverse order 2 >= 1 replaces it. With equal counts the later
            // method wins.
            if (named == null || named.getMethod().getParameterTypes().length
                    >= dispMethod.getMethod().getParameterTypes().length)
                _opNameMap.put (dispMethod.getName(), dispMethod);
            // Every method is stored here whatever happened to the name slot.
            _opMethodMap.put (dispMethod.getMethod(), dispMethod);
        }
    }

    /**
     * Subclasses should override to dispatch the correct set of methods 
     * (e.g. jwsService should only generate dispatchers for public methods)
     * @param m
     * @return is method dispatchable?
     */
    public boolean isDispatchableMethod(Method m, AnnotationMap am) {
        if (!_class.isInterface()) {
            // ignore methods from superclasses; methods inherited by
            // interfaces are not ignored
            if (m.getDeclaringClass() != _class) {
                return false;
            }
        }
        return true;
    }
    
    public Set getSupportedProtocols() {
        return _supportedProtocols;
    }
    
    /**
     * Same object as getSupportedProtocols; the constructor uses this as the fallback for
     * _enabledProtocols.
     */
    public Set getDefaultProtocols() {
        return _supportedProtocols;
    }
    
    public Set getEnabledProtocols() {
        return _enabledProtocols;
    }
    
    /**
     * Factory hook used for nested control interfaces and callbacks, so a subclass can build its
     * own DispClass type for them.
     */
    public DispClass createDispClass(LoadContext context,DispFile dispFile,
            Class clazz, AnnotatedClassV2 ac) {
        return new DispClass(context,dispFile,clazz,ac);
    }

    /**
     * Chooses XmlDispMethod when the owning type extends XMLControl. For a callback method the
     * owning type is the interface enclosing the callback.
     */
    public DispMethod createDispMethod(LoadContext context,Method method,
            AnnotationMap am) {
        Class clazz = method.getDeclaringClass();
        if (isCallback()) {
            clazz = clazz.getDeclaringClass();
        }
        if ((xmlControlClass == null ? (xmlControlClass = classForName("com.bea.control.XMLControl")) : xmlControlClass).isAssignableFrom(clazz)) {
            return new XmlDispMethod(context,this,method,am);
        } else {
            return new DispMethod(context,this,method,am);
        }
    }
    
    /**
     * Hook that builds the protocol metadata; the constructor calls it both with the found tag and
     * with null to get the class defaults.
     */
    public DispProtocol createDispProtocol(LoadContext context,DispTag protocolTag,Set defaultProtocols) {
        return new DispProtocol(context,this,protocolTag,defaultProtocols);
    }
    
    /**
     * Builds a new DispClass for the callback interface from findCallbackClass, after loading its
     * annotations; returns null when there is no callback interface. It is not cached here, so
     * each call builds another one.
     */
    public DispClass findCallbackDispClass(LoadContext context) {
        if (_log.isDebugEnabled()) {
            _log.debug(Wiki.wikiToPlainText(MessageFormat.format("+findCallbackDispClass():  class {0}", 
                    new Object[] { _class.getName() }))); 
        }
        Class cbclass = findCallbackClass();
        if (cbclass != null) {
            AnnotatedClassV2.ensureAnnotatedClass(context,cbclass.getName());
            DispFile dispFile = getDispFile();
            DispClass dc = createDispClass(context,
                    dispFile,cbclass,context.getAnnotatedClass(cbclass.getName()));
            if (_log.isDebugEnabled()) {
                _log.debug(Wiki.wikiToPlainText(MessageFormat.format("-findCallbackDispClass():  returning DispClass for class {0}",
                                                          new Object[] { dc.getTheClass().getName() })));
            }
            return dc;
        } else {
            if (_log.isDebugEnabled()) {
                _log.debug(Wiki.wikiToPlainText(MessageFormat.format("-findCallbackDispClass():  returning null", 
                                                          new Object[] {  })));
            }
        }
        return null;
    }

    /**
     * Returns the stored DispFile. If the reference yields null, the unit is fetched again from
     * DispCache with the saved load context and the reference is replaced.
     */
    public DispFile getDispFile() {
        // have we been GC'ed
        DispFile dispFile=(DispFile)_dispFileRef.get();
        if (dispFile == null) {
            DispUnit dispUnit =
                DispCache.ensureDispUnit(_loadContext);
            dispFile=dispUnit.getDispFile();
            _dispFileRef = new DispReference(dispFile);
        }
        return dispFile;
    }
    
    public Class getTheClass() {
        return _class;
    }

    public Class getImplementationClass() {
        return _implClass;
    }

    public DispMethod[] getDispMethods() {
        return _dispMethods;
    }

    public DispProtocol getDispProtocol() {
        return _dispProtocol;
    }
    
    public String getCallbackFieldName() {
        return _callbackFieldName;
    }

    public String getContextFieldName() {
        return _contextFieldName;
    }

    /**
     * Both this and isContext use the same cached Class for the Context interface.
     */
    public Class getContextClass() {
        return jwsContextClass == null ? (jwsContextClass = classForName("weblogic.jws.control.Context")) : jwsContextClass;
    }
    
    /**
     * The base container type; subclasses may return a more specific one.
     */
    public Class getContainerClass() {
        // returning base container
        return containerClass == null ? (containerClass = classForName("com.bea.wlw.runtime.core.container.Container")) : containerClass;
    }

    protected void setMaxAge(Duration maxAge) {
        _maxAge = maxAge;
    }
    
    public Duration getMaxAge() {
        return _maxAge;
    }

    protected void setMaxIdle(Duration maxIdle) {
        _maxIdle = maxIdle;
    }

    public Duration getMaxIdle() {
        return _maxIdle;
    }

    /**
     * True for any interface that extends Control, and for Control itself.
     */
    public boolean isControl() {
        return _class.isInterface() 
            && (controlClass == null ? (controlClass = classForName("com.bea.control.Control")) : controlClass).isAssignableFrom(_class);
    }

    /**
     * Matches by name: a nested interface named Callback has a binary name ending in "$Callback".
     */
    public boolean isCallback() {
        return _class.isInterface() 
            && _class.getName().endsWith("$Callback");
    }
    
    /**
     * Controls are outgoing. For a callback the direction is reversed relative to its caller: a
     * control's callback is incoming and any other class's callback is outgoing. This needs
     * getCallInDispClass to be set, which happens only for callbacks built by another DispClass's
     * constructor.
     */
    public boolean callsAreOutgoing() {
        // interface:  is this interface for calls OUT to another container
        // or is it for calls IN to this container
        if (isCallback()) {
            return !getCallInDispClass().isControl();
        } else {
            return isControl();
        }
    }

    public boolean isContext() {
        return (jwsContextClass == null ? (jwsContextClass = classForName("weblogic.jws.control.Context")) : jwsContextClass).isAssignableFrom(_class);
    }

    /**
     * Name lookup; for overloads it returns the one registerDispMethod kept, usually the one with
     * fewer parameters.
     */
    public DispMethod getDispMethod(String methodName) {
        return (DispMethod)_opNameMap.get(methodName);
    }
    
    /**
     * Exact lookup that finds every registered overload.
     */
    public DispMethod getDispMethod(Method method) {
        return (DispMethod) _opMethodMap.get (method);
    }

    /**
     * Returns the dispatch method that corresponds to the imput message name and protocol  
     * 
     * @param messageName  the input message name
     * @param protocol  the protocol
     * @return the xml dispatch method that corresponds to the imput message name and protocol
     */
    public XmlDispMethod getDispMethodByInputMessageAndProtocol(String messageName, Protocol protocol) {
        // Only XmlDispMethod entries are considered. A match on both message name and protocol
        // returns at once; otherwise the first name-only match is returned, or null. "First"
        // follows _dispMethods, which takes its order from a HashMap.
        DispMethod[] methods = getDispMethods();
        if (methods == null) {
         return null;
        }
        
       XmlDispMethod firstmatchDispMethod = null;
        for(int i=0; i<methods.length; i++){
           if(methods[i] instanceof XmlDispMethod){
               XmlDispMethod mapDispMethod = (XmlDispMethod)methods[i];    
               // messageName must not be null here, because it is the receiver of equals.
               if(messageName.equals(mapDispMethod.getParamMessage().getName())) {
                   if(mapDispMethod.getEnabledProtocols().contains(protocol)) {
                       return mapDispMethod;
                   }
                   else {
                       if(firstmatchDispMethod == null)
                       {
                           firstmatchDispMethod = mapDispMethod;
                       }
                       
                   }       
               }
           }
        }
        return firstmatchDispMethod;
    }
    
    

    /**
     * Returns the dispatch method that corresponds to the mime encoding name and protocol  
     * 
     * @param mimeName  the mime encoding name
     * @param protocol  the protocol
     * @return the xml dispatch method that corresponds to the mime encoding name and protocol
     */
    public XmlDispMethod getDispMethodByMimeNameAndProtocol(String mimeName, Protocol protocol) {
        // Same search as the message-name lookup, but keyed on the parameter message's MIME name.
        DispMethod[] methods = getDispMethods();
        
        if (methods == null) {
            return null;
        }
            
         XmlDispMethod firstmatchDispMethod = null;
         for(int i=0; i<methods.length; i++){
             if(methods[i] instanceof XmlDispMethod){
                 XmlDispMethod mapDispMethod = (XmlDispMethod)methods[i];    
                 
                 // An entry with this MIME name but without the protocol is kept only as the
                 // fallback.
                 if(mimeName.equals(mapDispMethod.getParamMessage().getMimeName())) {
                     if(mapDispMethod.getEnabledProtocols().contains(protocol)) {
                         return mapDispMethod;
                     }
                     else {
                         if(firstmatchDispMethod == null)
                         {
                             firstmatchDispMethod = mapDispMethod;
                         }     
                     }       
                 } 
             }
         }
        return firstmatchDispMethod;
   
    }

    
    /**
     * Resolves the no-argument constructor of _implClass once and makes it accessible, so a
     * private constructor can still be used. If none exists it stays null, and the lookup is tried
     * again on the next call.
     */
    public Constructor getConstructor() {
        if (_constructor == null) {
            try {
                _constructor = _implClass.getDeclaredConstructor();
            } catch (NoSuchMethodException nsme) {}
            if (_constructor != null) {
                _constructor.setAccessible(true);
            }
        }
        return _constructor;
    }
    
    /**
     * True only for the primary DispClass of its DispFile that also has a callback class.
     */
    public boolean hasClientProxy() {
        DispFile dispFile = getDispFile();
        return dispFile.getPrimaryDispClass() == this && _callbackDispClass != null; 
    }
    
    public DispClass getCallbackDispClass() {
        return _callbackDispClass;
    }
    
    public DispClass getCallInDispClass() {
        return _callInDispClass;
    }
    
    public DispClass[] getControlDispClasses() {
        return _controlDispClasses;
    }

    /**
     * Only the part before the first ':' is used: "svc:inner:x" looks up "svc".
     */
    public DispField getDispField(String name) {
        int fieldEnd = name.indexOf(':');
        if (fieldEnd < 0) {
            // no nesting
            return (DispField)_fieldMap.get(name);
        } else {
            return (DispField)_fieldMap.get(name.substring(0,fieldEnd));
        }
    }

    /**
     * Resolves a ':' separated path through nested controls. "svc" returns that field if it is a
     * DispControl. "svc:ctrl" asks the implementation DispClass of field svc for "ctrl". Factory
     * fields consume one extra segment, so "fac:key:ctrl" skips "key", and "fac:key" returns the
     * factory field itself.
     */
    public DispControl getDispControl(String name) {
        if (_log.isDebugEnabled()) {
            _log.debug(Wiki.wikiToPlainText(MessageFormat.format("getDispControl {0} on {1}", 
                    new Object[] { name, _class })));
        }
        int delim = name.indexOf(':');
        if (delim < 0) {
            DispField dispField = getDispField(name);
            if (dispField instanceof DispControl) {
                return (DispControl)dispField;
            } else {
                return null;
            }
        } 
        DispField dispField = getDispField(name.substring(0,delim));
        // A path segment must name an existing field of this class.
        assert dispField != null : "No field metadata found for " + name.substring(0,delim) + " on " + getUnqualifiedName();
        if (dispField instanceof DispFactoryField) {
            // skip over the factory implementations we have found
            delim = name.indexOf(':',delim+1);
            if (delim < 0) {
                return (DispControl)dispField;
            }
        }
        // A field with no implementation DispClass ends the lookup with null.
        DispClass implDispClass = dispField.getImplDispClass();
        if (implDispClass == null) {
            return null;
        }
        return implDispClass.getDispControl(name.substring(delim+1));
    }

    
    /**
     * Entries added after getDispFields or getDispControls first ran are not in their cached
     * arrays.
     */
    public void addDispField(String name,DispField dispField) {
        _fieldMap.put(name,dispField);
    }

    public DispField[] getDispFields() {
        if (_dispFields == null) {
            _dispFields = (DispField[])_fieldMap.values().toArray(
                    new DispField[_fieldMap.size()]);
        }
        return _dispFields;
    }

    public DispControl[] getDispControls() {
        // Interfaces always answer with the shared empty array, which also keeps ejbGenerate and
        // walkControls from touching the null _fieldMap.
        if (_class.isInterface()) {
            return nullControlArray;
        }
        if (_dispControls == null) {
            Collection col = _fieldMap.values();
            ArrayList al = new ArrayList(col.size());
            for (Iterator iter = col.iterator(); iter.hasNext(); ) {
                DispField dispField = (DispField)iter.next();
                if (dispField instanceof DispControl) {
                    al.add(dispField);
                }
            }
            _dispControls = new DispControl[al.size()];
            al.toArray(_dispControls);
        }
        return _dispControls;
    }
    
    /**
     * Loads the control source unit for className, from a .jcs resource when its unit builds under
     * the same class loader, otherwise from the compiled class. If its primary class is a
     * ControlSource, it records it as _jcsDispClass and copies its async, role, run-as, container
     * and state-table settings into this DispFile. Finally it returns className loaded through the
     * context class loader, or null.
     */
    protected Class findComponentClass(LoadContext context, String className) {
        if (_log.isDebugEnabled()) {
            _log.debug(Wiki.wikiToPlainText(MessageFormat.format("+findComponentClass() class={0}", 
                    new Object[] { className })));
        }
        ClassLoader cl = context.getClassLoader();
        DispUnit jcDispUnit = null;
        DispFile dispFile = getDispFile();
        try {
            // first see if we can load from source
            URL jcSourceURL = cl.getResource(className.replace('.','/') + "." + "jcs");
            if (jcSourceURL != null) {
                LoadContext jcContext =
                    context.getChildContext(className,"jcs");
                jcContext.setSuppressEjbMetadata();
                jcContext.setContainingDispFile(dispFile);
                if (_log.isDebugEnabled()) {
                    _log.debug(Wiki.wikiToPlainText(MessageFormat.format("Component source found at={0}", 
                            new Object[] { jcSourceURL.getFile() })));
                }
                // Error suppression and keeping the class loader are switched on only while the
                // unit is built, then switched back; any errors left afterwards abandon the class
                // with null.
                jcContext.suppressErrors(true);
                jcContext.setKeepClassLoader(true);
                jcDispUnit = DispCache.ensureDispUnit(jcContext);
                jcContext.setKeepClassLoader(false);
                jcContext.suppressErrors(false);
                if (jcContext.getErrors().hasErrors()) {
                    if (_log.isDebugEnabled()) {
                        _log.debug(Wiki.wikiToPlainText(MessageFormat.format("-findComponentClass()", 
                                new Object[] {  })));
                    }
                    return null;
                }
                // if we don't get the DUnit with our own ClassLoader, 
                // we have to go back to compiled version
                if (jcDispUnit.getDispFile().getClassLoader() != cl) {
                    if (_log.isDebugEnabled()) {
                        _log.debug(Wiki.wikiToPlainText(MessageFormat.format("Reloading via local class loader", 
                                new Object[] {  })));
                    }
                    jcDispUnit = null;
                }
            } 
            
            if (jcDispUnit == null) {
                // now try to load from compiled JC (jar)
                boolean compiledClassExists=false;
				try {
					// Without a loadable compiled class there is nothing more to try, so null is
					// returned.
					if (cl.loadClass(className) != null) {
						compiledClassExists = true;
					}
				} catch (ClassNotFoundException e) {}
                if (!compiledClassExists) {
                    if (_log.isDebugEnabled()) {
                        _log.debug(Wiki.wikiToPlainText(MessageFormat.format("findComponentClass() unable to find source or compiled class for {0}", 
                                new Object[] { className })));
                    }
                    return null;  // Couldn't find the class
                }
                if (_log.isDebugEnabled()) {
                    _log.debug(Wiki.wikiToPlainText(MessageFormat.format("Loading jcs DispUnit for class={0}", 
                            new Object[] { className })));
                }
                // Replaces the local context with a child context for the compiled unit; the
                // caller's context object itself is not replaced.
                context = context.getChildContext(className,"jcs");
                context.setSuppressEjbMetadata();
                context.setContainingDispFile(dispFile);
                context.setKeepClassLoader(true);
                jcDispUnit = new DispUnit(context,cl,className,0L);
                // Errors recorded while the unit was built make it unusable, and the state
                // propagation below is skipped.
                if (jcDispUnit != null && context.getErrors().hasErrors()) {
                    jcDispUnit = null;
                }
            }
            if (jcDispUnit != null) {
                DispClass dc = jcDispUnit.getDispFile().getPrimaryDispClass();
                Class implClass;
                if (dc.isControlImpl()) {
                    if (_log.isDebugEnabled()) {
                        _log.debug(Wiki.wikiToPlainText(MessageFormat.format("Control DispUnit created for v2: {0}", 
                                new Object[] { className })));
                    }
                    // Already a control, propagate important bits
                    // up to containing DispFile
                    DispFile jcsDispFile = jcDispUnit.getDispFile();
                    // Recording the source's primary DispClass is what makes isControlIntf true
                    // and lets ejbGenerate recurse into it.
                    _jcsDispClass = jcsDispFile.getPrimaryDispClass();
                    implClass = _jcsDispClass.getTheClass();
                    if (jcsDispFile.isAsync())
                        dispFile.setAsync();
                    Iterator jbcRolesAllowed = jcsDispFile.getRolesAllowed();
                    Iterator jbcCallbackRolesAllowed = jcsDispFile.getCallbackRolesAllowed();
                    Iterator jbcRolesReferenced = jcsDispFile.getRolesReferenced();
                    String runAsRole = jcsDispFile.getRunAsRole();
                    String runAsPrincipal = jcsDispFile.getRunAsPrincipal();
                    if (jbcRolesAllowed != null) {
                        while (jbcRolesAllowed.hasNext())
                            dispFile.addRolesAllowed((String)jbcRolesAllowed.next());
                    }
                    if (jbcCallbackRolesAllowed != null) {
                        while (jbcCallbackRolesAllowed.hasNext())
                            dispFile.addCallbackRolesAllowed((String)jbcCallbackRolesAllowed.next());
                    }
                    if (jbcRolesReferenced != null) {
                        while (jbcRolesReferenced.hasNext())
                            dispFile.addRolesReferenced((String)jbcRolesReferenced.next());
                    }
                    // The run-as principal defaults to the role name when the source declares a
                    // role but no principal.
                    if (runAsRole != null) {
                        dispFile.setRunAsRole(runAsRole);
                        if (runAsPrincipal != null) {
                            dispFile.setRunAsPrincipal(runAsPrincipal);
                        } else {
                            dispFile.setRunAsPrincipal(runAsRole);
                        }
                    }
                    if (jcsDispFile.needsCustomContainer())
                        dispFile.setCustomContainer();
                       
                } else {
                    // is it a v1?
                    if (_log.isWarnEnabled()) {
                        _log.warn(Wiki.wikiToPlainText(MessageFormat.format("Created DispUnit for {0}, but could not use it as a JC: should be a v1 control.", 
                                new Object[] { className })));
                    }
                    assert false : "" + dc.getTheClass().getName() + " is a v1 control impl!";
                    implClass = null;
                }
                try {
                    // Looks for an optional static getStateTableName(DispFile) on the
                    // implementation; its absence is normal and silently ignored, and other
                    // failures are only logged.
                    Method m = implClass.getMethod("getStateTableName",
                            new Class [] {dispFileClass == null ? (dispFileClass = classForName("com.bea.wlw.runtime.core.dispatcher.DispFile")) : dispFileClass});
                    if (_log.isDebugEnabled()) {
                        _log.debug(Wiki.wikiToPlainText(MessageFormat.format("Obtaining state table for {0}", 
                                new Object[] { implClass })));
                    }
                    // Invoked with a null receiver, so the method must be static.
                    String tableName = (String)m.invoke(null, new Object [] {dispFile} );
                    if (_log.isDebugEnabled()) {
                        _log.debug(Wiki.wikiToPlainText(MessageFormat.format("Table is {0}", 
                                new Object[] { tableName })));
                    }
                    dispFile.addStateTable(tableName);
                } catch (NoSuchMethodException nsme) {
                } catch (Exception e) {
                    if (_log.isErrorEnabled()) {
                        _log.error(Wiki.wikiToPlainText(MessageFormat.format("Unable to obtain state table name for {0}", 
                                new Object[] { implClass })), e);
                    }
                }
            } else {
                if (_log.isDebugEnabled()) {
                    _log.debug(Wiki.wikiToPlainText(MessageFormat.format("Failed to create DispUnit for control={0}", 
                            new Object[] { className })));
                }
            }
        } catch (Exception e) {
            // Runtime exceptions propagate to the caller; checked exceptions are logged and the
            // plain class load below still runs.
            if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            }
            if (_log.isErrorEnabled()) {
                _log.error(Wiki.wikiToPlainText(MessageFormat.format("Error cooking/loading JC", new Object[] {  })), e);
            }
        }
        try {

            // Load the class directly through the context class loader
            Class clazz = cl.loadClass(className);
            if (_log.isDebugEnabled()) {
                _log.debug(Wiki.wikiToPlainText(MessageFormat.format("-findComponentClass() loaded class={0}", 
                        new Object[] { className })));
            }
            return clazz;
        } catch (ClassNotFoundException cnfe) {
            if (_log.isDebugEnabled()) {
                _log.debug(Wiki.wikiToPlainText(MessageFormat.format("-findComponentClass() failed to load class={0}", 
                        new Object[] { className })));
            }
            return null;
        }

    }

    
    /**
     * Returns the callback contract interface, or <code>null</code>.
     * Subclasses who want to add callback operations automatically should override this
     * method.
     *
     * @return the callback interface or <code>null</code>
     */
    public Class getCallbackControlInterface() {
        // Base answer is null, which turns off both the callback merge in buildDispMethods and the
        // callback branch of findImplementationClass.
        return null;    
    }

    
    
        
    /**
     * Concrete classes and non-control interfaces map to _class itself. V1 control refs get a
     * fixed implementation class. Other controls walk up their Control-extending interfaces,
     * trying Name + "Impl" and then the jc-jar.xml mapping at each level. Example: with A extends
     * B extends Control, it tries AImpl, A's jc-jar entry, BImpl, B's entry, then stops at Control
     * and returns null.
     */
    protected Class findImplementationClass(LoadContext context) {
        if (_log.isDebugEnabled()) {
            _log.debug(Wiki.wikiToPlainText(MessageFormat.format("findImplementationClass() - looking for impl class for class {0}", 
                    new Object[] { _class.getName() })));
        }
        Class c; 
        
        if (isControl()) {
            // Callbacks whose subclass supplies a callback control interface are resolved through
            // that interface instead.
            c = _class;
        } else if (isCallback() && (getCallbackControlInterface() != null)) {
            c = getCallbackControlInterface();
        } else {
            if (_log.isDebugEnabled()) { 
                _log.debug(Wiki.wikiToPlainText(MessageFormat.format("findImplementationClass() - returning impl class {0} for class {1}", 
                                                          new Object[] { _class.getName(), _class.getName() })));
            }
            return _class;
        }

        Class implClass = null;
        
        
            // V1 refs take their implementation from getV1ImplementationClassName and skip the
            // interface walk.
            if (isV1ControlRef()) {
                // v1 controls use a fixed implementation class per control type
                implClass = findComponentClass(context, getV1ImplementationClassName());
                return implClass;
            }
        
        // walk implemented interfaces looking for implementation
        // All the implementations are of typed that extend control, so when we  implClass != null, we are done
        while (implClass == null
                && !c.equals(controlClass == null ? (controlClass = classForName("com.bea.control.Control")) : controlClass)) {
            // ControlExtension interfaces are not searched for their own implementation; the walk
            // moves straight to their parent interface.
            if (!(controlExtensionClass == null ? (controlExtensionClass = classForName("com.bea.control.ControlExtension")) : controlExtensionClass).isAssignableFrom(c)) {
                // check specifically for xyzImpl
                ClassLoader cl = context.getClassLoader(); 
                String implName = c.getName()+"Impl";
                implClass = findComponentClass(context,implName);
                if (implClass == null) {
                    //figure out the implementation class
                    //using the jc-jar.xml file
                    InputStream is = null;
                    try {
                        is = getInputStreamForJbcJarFile(c,cl);
                        if (is != null) {
                            //using the jc-jar.xml file, get the impl class name
                            //using <jc-jar><jc-file><jc-impl-class>
                            implName = JbcXmlFiles.getJcsImplName(
                                    is, 
                                    c.getName(),
                                    null,
                                    null);
                            
                            if(implName != null) {
                                implClass = findComponentClass(context,implName);
                            }
                            
                            if (implClass == null) {
                                if (_log.isDebugEnabled()) {
                                    _log.debug(Wiki.wikiToPlainText(MessageFormat.format("unable to find implemenation class {0} specified in jc-jar.xml for control {1}", 
                                            new Object[] { implName, _class.getName() })));
                                }
                            }
                        }
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException ioe) { }
                        }
                    }
                }
                    
                //make sure that this is really an implementation of ControlSource
                
                if ((implClass != null) && !((controlSourceClass == null ? (controlSourceClass = classForName("com.bea.control.ControlSource")) : controlSourceClass).isAssignableFrom(implClass))) {
                    if (_log.isWarnEnabled()) { 
                        _log.warn(Wiki.wikiToPlainText(MessageFormat.format("found control implemenation for class {0} but {1} does not implement {2}", 
                                                                 new Object[] { _class.getName(), implClass.getName(), (controlSourceClass == null ? (controlSourceClass = classForName("com.bea.control.ControlSource")) : controlSourceClass).getName() })));  
                    }
                    return null; 
                }                
            } 
            // Exactly one super-interface may lead to Control. If two do, the type is ambiguous
            // and null is returned.
            if (implClass == null) {
                // Move up to the single super-interface that extends Control;
                // more than one such interface is an error.
                Class[] interfaces = c.getInterfaces();
                Class rt= null;
                for (int i=0; i<interfaces.length; i++) {
                    if ((controlClass == null ? (controlClass = classForName("com.bea.control.Control")) : controlClass).isAssignableFrom(interfaces[i])) { 
                        if (rt != null) {
                            // multiple paths to Control (e.g. "diamond" shaped interfaces)
                            if (_log.isErrorEnabled()) {
                                _log.error(Wiki.wikiToPlainText(MessageFormat.format("found multiple paths to Control.class for type {0}", 
                                                                          new Object[] { c.getName() })));
                            }
                            
                            return null;
                        }
                        rt = interfaces[i];
                    }
                }
                c=rt;
            }
        }
        if (implClass != null) {
            if (_log.isDebugEnabled()) {
                _log.debug(Wiki.wikiToPlainText(MessageFormat.format("found control implemenation {0} for class {1}", 
                        new Object[] { implClass.getName(), _class.getName() })));
            }
        
        } else if  (_log.isWarnEnabled()) {
            _log.warn(Wiki.wikiToPlainText(MessageFormat.format("unable to find control implementation for class {0}", 
                    new Object[] { _class.getName() })));
        }
        
        
        return implClass;
    }


    
    
    
    /**
     * Checks are made in this order and the first match wins, so an interface extending both
     * ServiceControl and JMSControl maps to the service implementation. Any other type, including
     * one that extends only EJBControl, logs a warning and gives null.
     */
    private String getV1ImplementationClassName() {
        
       if ((serviceControlClass == null ? (serviceControlClass = classForName("weblogic.jws.control.ServiceControl")) : serviceControlClass).isAssignableFrom(_class)) {
          return "com.bea.wlw.runtime.core.control.ServiceControlImpl";
      
       } else if ((databaseControlClass == null ? (databaseControlClass = classForName("weblogic.jws.control.DatabaseControl")) : databaseControlClass).isAssignableFrom(_class)) {
           return "com.bea.wlw.runtime.core.control.DatabaseControlImpl";
       
       } else if ((entityEjbControlClass == null ? (entityEjbControlClass = classForName("weblogic.jws.control.EntityEJBControl")) : entityEjbControlClass).isAssignableFrom(_class)) {
           return "com.bea.wlw.runtime.core.control.EntityEJBControlImpl";
        
       } else if ((sessionEjbControlClass == null ? (sessionEjbControlClass = classForName("weblogic.jws.control.SessionEJBControl")) : sessionEjbControlClass).isAssignableFrom(_class)) {
           return "com.bea.wlw.runtime.core.control.SessionEJBControlImpl";
        
       } else if ((jmsControlClass == null ? (jmsControlClass = classForName("weblogic.jws.control.JMSControl")) : jmsControlClass).isAssignableFrom(_class)) {
           return "com.bea.wlw.runtime.core.control.jmscontrol.JMSControlImpl";    
       
           
       } else if ((timerControlClass == null ? (timerControlClass = classForName("weblogic.jws.control.TimerControl")) : timerControlClass).isAssignableFrom(_class)) {
           return "com.bea.wlw.runtime.core.control.TimerControlImpl";
        
       } else {
           if (_log.isWarnEnabled()) {
               _log.warn(Wiki.wikiToPlainText(MessageFormat.format("unknown V1 control type for class {0}", 
                                                         new Object[] { _class.getName() })));
           }
        
       }
       return null;
    }

    /**
     * Finds META-INF/jc-jar.xml in the directory or jar that holds controlClass's .class file,
     * working from that resource's URL. Returns an open stream that the caller must close, or null
     * when the class, the URL form or the file is not found.
     */
    private InputStream getInputStreamForJbcJarFile(Class controlClass, 
                                                    ClassLoader cl) {
        InputStream inputStream = null;
        String resourceName; 
        URL u; 
        
        try {
            // strip up to the jar or dir that we live in and then add 
            // the META-INF/jc-jar.xml so we get the correct version
            // of jc-jar.
            resourceName= "/"+controlClass.getName().replace('.', '/')+".class";
            u = controlClass.getResource(resourceName);
            
            if (u == null) {
                return null;
            }

            String surl = u.toString();
            
            if ( !surl.startsWith("jar:file:") &&
                 !surl.startsWith("zip:")
                      ) {
                if (surl.startsWith("file:")) {
                    // directory.
                    int idx = surl.lastIndexOf(resourceName);
                    
                    String suri;
                    // Character 5 is the first one after "file:". "file:/x/a/b/C.class" gives
                    // "file:/x/META-INF/jc-jar.xml", while a form without the slash such as
                    // "file:C:/x/..." gets "file:/" put in front.
                    if (surl.charAt(5) == '/') {
                        suri = surl.substring(0, idx) + "/META-INF/jc-jar.xml";
                    } else {
                        suri = "file:/" + surl.substring(5, idx)
                                + "/META-INF/jc-jar.xml";
                    }
                    
                    try {
                        java.net.URI uri = new java.net.URI(suri);
                        File f = new File(uri);
                        if (f.exists()) {                       
                            inputStream = new FileInputStream(f);
                        } else {
                            if (_log.isDebugEnabled()) {
                                _log.debug(Wiki.wikiToPlainText(MessageFormat.format("getInputStreamForJbcJarFile() - no jc-jar.xml file found for control {0}.  Looked at {1}", 
                                                                          new Object[] { controlClass.getName(), f.getCanonicalPath() })));
                            }
                        }
                    } catch(java.net.URISyntaxException urise) {
                        if (_log.isErrorEnabled()) {
                            _log.error(Wiki.wikiToPlainText(MessageFormat.format("unexpected exception caused by URI syntax {0}", 
                                                                      new Object[] { suri })), urise);
                        }
                    }         
                } else {
                    // what are you ?
                    assert false : "Unexpected URL format when looking for jc-jar.xml: " + u.toString();
                }
                            
                // A directory root returns here, with a stream only when the file exists; other
                // URL schemes give null.
                return inputStream;
            } 

            // we are something that looks like a jar file
            
            int idx = surl.lastIndexOf(resourceName);
            // For "jar:file:/x/lib.jar!/a/b/C.class" the '!' sits just before idx, so substring(4,
            // idx-1) is "file:/x/lib.jar".
            assert surl.lastIndexOf('!') == idx-1 : "! character not in expected spot in filename";
            
            String suri = null;
            if (surl.charAt(0) == 'j') {
                suri = surl.substring(4, idx-1);
            } else {
                // looking for: "file:/c:/foo.jar"
                suri = surl.substring(4, idx-1);
                if (suri.charAt(0) == '/') {
                    suri = "file:" + suri;
                } else {
                    suri = "file:/" + suri;
                }

            }

            try {
                java.net.URI uri = new java.net.URI(suri);
                File jarFile = new File(uri);
                assert jarFile.exists() : "jar file " + suri + "doesn't exist";
                JarFile jf = new JarFile(jarFile);
                JarEntry jarEntry = jf.getJarEntry("META-INF/jc-jar.xml");
                if (jarEntry != null) {
                    // The entry stream is returned open; findImplementationClass closes it after
                    // reading.
                    inputStream = jf.getInputStream(jarEntry);
                } else {
                    if (_log.isDebugEnabled()) {
                        _log.debug(Wiki.wikiToPlainText(MessageFormat.format("getInputStreamForJbcJarFile() - no META-INF/jc-jar.xml file found in jar file {0}", 
                                                                  new Object[] { jarFile.getCanonicalPath() })));
                    }
                }
            } catch(java.net.URISyntaxException urise) {
                if (_log.isErrorEnabled()) {
                    _log.error(Wiki.wikiToPlainText(MessageFormat.format("unexpected exception caused by URI syntax {0}", 
                                                              new Object[] { suri })), urise);
                }
            } 
            
        } catch (IOException ioe) {
            if (_log.isErrorEnabled()) {
                _log.error(Wiki.wikiToPlainText(MessageFormat.format("getInputStreamForJbcJarFile() - IOException occurred trying to read jc-jar.xml file for control class {0}.", 
                                                          new Object[] { controlClass.getName() })), ioe);
            }
        }
        return inputStream;
    }
    
    /**
     * Prefers a public member interface of _class, including inherited ones that getClasses lists,
     * whose name ends with "$Callback". Otherwise it falls back to the Callback of a Control
     * super-interface.
     */
    protected Class findCallbackClass() {
        Class c = null;
        // find $Callback in the same class as us
        Class[] innerClasses = _class.getClasses();
        for (int j=0; j<innerClasses.length; j++) {
            if (innerClasses[j].isInterface() &&
                innerClasses[j].getName().endsWith("$Callback")) {
                return innerClasses[j];
            }
        }
        
        return findPublicContractCallbackClass();
    }
    
    /**
     * At each level it follows the first super-interface that extends Control and looks for a
     * member named that interface's name + "$Callback". It stops at the first one found, or when a
     * level has no such super-interface, which leaves c equal to lastc. Control's own Callback is
     * treated as none, so reaching Control yields null.
     */
    private Class findPublicContractCallbackClass() {
        Class publicCb = null;
        Class c = getTheClass();
        Class lastc = null;
        while (!c.equals(lastc)) {
            lastc = c;
            Class[] intfcs = c.getInterfaces();
            for (int i=0; i < intfcs.length; i++) {
                if ((controlClass == null ? (controlClass = classForName("com.bea.control.Control")) : controlClass).isAssignableFrom(intfcs[i])) { 
                    c = intfcs[i];
                    Class[] cbs = c.getClasses();
                    for (int j=0; j < cbs.length; j++) {
                        String cbName = c.getName() + "$Callback";
                        if (cbName.equals(cbs[j].getName())) {
                            publicCb = cbs[j];
                            break;
                        }
                    }
                    break;
                }
            }
            // stop at the first callback found
            if (publicCb != null) {
                break;
            }
        }
        if (publicCb != null && 
                (publicCb.equals((controlCallbackClass == null ? (controlCallbackClass = classForName("com.bea.control.Control$Callback")) : controlCallbackClass)) ||
                   publicCb.equals((controlCallbackClass == null ? (controlCallbackClass = classForName("com.bea.control.Control$Callback")) : controlCallbackClass)))) {
            publicCb = null;
        }
        return publicCb;
    }

    /* (non-Javadoc)
     * @see com.bea.wlw.runtime.core.dispatcher.DispBase#getPackageName()
     */
    public String getPackageName() {
        // Class.getPackage can return null, for example for a class in the default package, and
        // this method passes that on as null.
        Package pkg = _class.getPackage();
        return pkg == null ? null : pkg.getName();
    }

    /* (non-Javadoc)
     * @see com.bea.wlw.runtime.core.dispatcher.DispBase#getQualifiedName()
     */
    public String getQualifiedName() {
        return _class.getName();
    }

    /**
     * Returns the text after the last '.' or '$': "a.b.Outer$Callback" gives "Callback", "a.b.Foo"
     * gives "Foo", and a name with neither is returned whole.
     */
    public String getUnqualifiedName() {
        String fullName = getQualifiedName();
        for (int i=fullName.length(); --i >= 0; ) {
            char c = fullName.charAt(i);
            if (c == '.' || c == '$') {
                return fullName.substring(i+1);
            }
        }
        return fullName;
    }
    
    protected boolean requiresErrorQueue(HashSet alreadyChecked) {
        // The base class always answers true.
        return true;
    }
    
    /**
     * Walks this class's control fields depth first and calls each implementation's static
     * ejbGenerate hook through the overload below. It then recurses into each control's compiled
     * source DispClass with a ':' joined path such as "svc:inner".
     */
    public void ejbGenerate(LoadContext context, String parentID,
            DispResources dispResources) {
        LoadErrors errors = context.getErrors();
        if (_log.isDebugEnabled()) {
            _log.debug(Wiki.wikiToPlainText(MessageFormat.format("ejbGenerate called for {0} from {1}", 
                    new Object[] { _class.getName(), parentID }))); 
        }
        // limit the containment depth so that ejbGen cannot recurse infinitely
        if (parentID != null) {
            // Depth is the number of ':' in parentID: "a:b:c" is depth 2. At 10 or more the walk
            // stops, so cyclic control references cannot recurse without end.
            int depth = 0;
            for (int i=0;i<parentID.length(); i++) {
                if (parentID.charAt(i) == ':') {
                    depth++;
                }
            }
            if (depth >= 10) {
                return;
            }
        }
        DispControl[] dispControls = getDispControls();
        for(int i=0;i<dispControls.length;i++) {
            DispControl dispControl = dispControls[i];
            String name=dispControl.getName();
            DispClass controlDispClass = dispControl.getControlDispClass();
            Class implClass = controlDispClass.getImplementationClass();
            // Controls with no implementation class are skipped entirely, including their nested
            // controls.
            if (implClass != null) {
                String controlID;
                if (parentID != null) {
                    controlID=parentID+':'+dispControl.getName();
                } else {
                    controlID = dispControl.getName();
                }
                ejbGenerate(context, 
                    dispControl, dispResources,controlID);
                // For control interfaces the nested controls live on the compiled source
                // DispClass, which findComponentClass must have set.
                if (controlDispClass.isControl()) {
                    controlDispClass.getJcsDispClass().
                        ejbGenerate(context, controlID, dispResources);
                }
            }
        }
    }
    
    /**
     * Looks for a public static ejbGenerate(DispControl, String, DispResources) on the
     * implementation class, then ejbGenerate(DispControl, DispResources), and invokes the first
     * one found. If neither exists nothing happens. Failures thrown inside the hook are recorded
     * in the load errors under controlID.
     */
    public void ejbGenerate(LoadContext context, DispControl dispControl,
            DispResources dispResources,String controlID) {
        LoadErrors errors = context.getErrors();
        DispClass controlDispClass=dispControl.getControlDispClass();
        Class implClass=controlDispClass.getImplementationClass();
        if (_log.isDebugEnabled()) {
            _log.debug(Wiki.wikiToPlainText(MessageFormat.format("Looking for ejbGenerate on {0}", 
                    new Object[] { implClass })));
        }
        Method ejbGen = null;
        Object parms[]=null;
        try {
            ejbGen = implClass.getMethod("ejbGenerate",
                new Class[] { dispControlClass == null ? (dispControlClass = classForName("com.bea.wlw.runtime.core.dispatcher.DispControl")) : dispControlClass, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, dispResourcesClass == null ? (dispResourcesClass = classForName("com.bea.wlw.runtime.core.dispatcher.DispResources")) : dispResourcesClass });
            parms=new Object[] {dispControl,controlID,dispResources};
        } catch (NoSuchMethodException nsme) {
            try {
                ejbGen = implClass.getMethod("ejbGenerate",
                	new Class[] { dispControlClass == null ? (dispControlClass = classForName("com.bea.wlw.runtime.core.dispatcher.DispControl")) : dispControlClass,
                        dispResourcesClass == null ? (dispResourcesClass = classForName("com.bea.wlw.runtime.core.dispatcher.DispResources")) : dispResourcesClass });
                parms=new Object[] {dispControl,dispResources};
            } catch (NoSuchMethodException nsme2) {}
        }
        if (ejbGen != null) {
            try {
                if (_log.isDebugEnabled()) {
                    _log.debug(Wiki.wikiToPlainText(MessageFormat.format("Invoking {0}.EJBGenerate()", 
                            new Object[] { implClass })));
                }
                // A null receiver means the hook must be static; an instance method fails with
                // NullPointerException, which is caught and logged below.
                ejbGen.invoke(null,parms);

            } catch (IllegalAccessException iae) {
                if (_log.isErrorEnabled()) {
                    _log.error(Wiki.wikiToPlainText(MessageFormat.format("Control class {0} contains a non-public EJBGenerate method.", 
                            new Object[] { implClass })));
                }
            } catch (NullPointerException npe) {
                if (_log.isErrorEnabled()) {
                    _log.error(Wiki.wikiToPlainText(MessageFormat.format("Control class {0} contains a non-static EJBGenerate method", 
                            new Object[] { implClass })));
                }    
            } catch (InvocationTargetException ite) {
                Throwable t = ite.getTargetException();
                if (_log.isErrorEnabled()) {
                    _log.error(Wiki.wikiToPlainText(MessageFormat.format("EJBGenerate error on: {0} ({1})", 
                                                              new Object[] { controlID, implClass.getName() })), t);
                }

                LoadErrors.Entry __e;
                // ControlException and other failures each get their own error message, both
                // naming controlID and the cause's message.
                if (t instanceof ControlException) {
                    __e=(LoadErrors.__addError(errors));
                    __e.setDesc(Resources.getString("knex_1702035722",controlID,t.getMessage()));
                } else {
                    __e=(LoadErrors.__addError(errors));
                    __e.setDesc(Resources.getString("knex_1474379215",controlID,t.getMessage()));
                }
            }
        }   
    }

    
    /**
     * A new list on each call, so a caller may add prefixes to it without affecting later calls.
     */
    protected List getSupportedPrefixes() {
        List list = new ArrayList();
        list.add("common");
        return list;
    }
    
    /**
     * True only once findComponentClass has loaded a compiled source whose primary class is a
     * ControlSource.
     */
    public boolean isControlIntf() {
        // Does a jcs exist for us?
        return _jcsDispClass != null;
    }
    
    public DispClass getJcsDispClass() {
        return _jcsDispClass;
    }

    public ControlType getControlType() {
        return _controlType;
    }
    

    private boolean isControlImpl() {
        return (controlSourceClass == null ? (controlSourceClass = classForName("com.bea.control.ControlSource")) : controlSourceClass).isAssignableFrom(_class);
    }
    
    private boolean isControlRef() {
        return (controlExtensionClass == null ? (controlExtensionClass = classForName("com.bea.control.ControlExtension")) : controlExtensionClass).isAssignableFrom(_class);
    }    
    
    /**
     * True for a control that is not a ControlExtension and is a proper subtype of one of seven v1
     * control interfaces. For example, MyDb extends DatabaseControl answers true, while
     * DatabaseControl itself answers false.
     */
    public boolean isV1ControlRef() {

        // we are a control, and we have implicity or explicitly declared
        // implement a v1 control interface.
        
        boolean rtrn = isControl() 
            && !isControlRef()
            && ((serviceControlClass == null ? (serviceControlClass = classForName("weblogic.jws.control.ServiceControl")) : serviceControlClass).isAssignableFrom(_class)
                    && !(serviceControlClass == null ? (serviceControlClass = classForName("weblogic.jws.control.ServiceControl")) : serviceControlClass).equals(_class)
                || (databaseControlClass == null ? (databaseControlClass = classForName("weblogic.jws.control.DatabaseControl")) : databaseControlClass).isAssignableFrom(_class)
                    && !(databaseControlClass == null ? (databaseControlClass = classForName("weblogic.jws.control.DatabaseControl")) : databaseControlClass).equals(_class)
                || (ejbControlClass == null ? (ejbControlClass = classForName("weblogic.jws.control.EJBControl")) : ejbControlClass).isAssignableFrom(_class)
                    && !(ejbControlClass == null ? (ejbControlClass = classForName("weblogic.jws.control.EJBControl")) : ejbControlClass).equals(_class)
                || (entityEjbControlClass == null ? (entityEjbControlClass = classForName("weblogic.jws.control.EntityEJBControl")) : entityEjbControlClass).isAssignableFrom(_class)
                    && !(entityEjbControlClass == null ? (entityEjbControlClass = classForName("weblogic.jws.control.EntityEJBControl")) : entityEjbControlClass).equals(_class)
                || (sessionEjbControlClass == null ? (sessionEjbControlClass = classForName("weblogic.jws.control.SessionEJBControl")) : sessionEjbControlClass).isAssignableFrom(_class)
                    && !(sessionEjbControlClass == null ? (sessionEjbControlClass = classForName("weblogic.jws.control.SessionEJBControl")) : sessionEjbControlClass).equals(_class)
                || (jmsControlClass == null ? (jmsControlClass = classForName("weblogic.jws.control.JMSControl")) : jmsControlClass).isAssignableFrom(_class)
                    && !(jmsControlClass == null ? (jmsControlClass = classForName("weblogic.jws.control.JMSControl")) : jmsControlClass).equals(_class)
                || (timerControlClass == null ? (timerControlClass = classForName("weblogic.jws.control.TimerControl")) : timerControlClass).isAssignableFrom(_class)
                    && !(timerControlClass == null ? (timerControlClass = classForName("weblogic.jws.control.TimerControl")) : timerControlClass).equals(_class));
        
        
        return rtrn;
    }
    
    /**
     * Copies selected attributes from the implementation class to 
     * the public interface class that this class represents.
     * @param implDispClass
     */
    protected void copyImplAttributes(DispClass implDispClass) {
        // First copy impl attributes to the interface class
        // Then iterate all methods and copy impl attributes
        assert this != implDispClass;
        if (_log.isDebugEnabled()) { 
            _log.debug(Wiki.wikiToPlainText(MessageFormat.format("Copying basic attributes from {0} to {1}", 
                                                      new Object[] { implDispClass.getTheClass(), _class })));
        }
        if (implDispClass._dispSecurity != null) {
            if (_log.isDebugEnabled()) { 
                _log.debug(Wiki.wikiToPlainText(MessageFormat.format("Setting security from impl class", 
                                                          new Object[] {  })));
            }
            // The implementation's security object is assigned directly, so both DispClasses refer
            // to the same DispSecurity.
            _dispSecurity = implDispClass._dispSecurity;
        }
        for (int i=0; i<_dispMethods.length; i++) {
            DispMethod implDispMethod = implDispClass.getDispMethod(_dispMethods[i].getName());
            if (implDispMethod != null) {
                _dispMethods[i].copyImplAttributes(implDispMethod);
            }
        }
        DispClass implCallbackDispClass = implDispClass.getCallbackDispClass();
        if (implCallbackDispClass != null && _callbackDispClass != null) {
            _callbackDispClass.copyImplAttributes(implCallbackDispClass);
        }
    }
    
    /**
     * For JWS interfaces this returns the
     * DispClass that should be used to perform
     * cluster dispatch.  It will be different by
     * necessity from the DispClass that represents
     * the standard JWS interface..
     * 
     * If this class has no such DispClass, this
     * method returns <code>null</code>.
     */
    public JwsDispClass getSpecialJwsDispClass() {
        // Null unless the constructor found a ServiceProxy or JMSControl interface.
        return _specialJwsDispClass;
    }
    
    /**
     * Indicates if this class has a separate JwsDispClass that
     * can be used for client dispatch.
     * 
     * @return
     */
    public boolean hasSpecialJwsDispClass() {
        return _specialJwsDispClass != null;
    }
    
    /*
     * Overrides of Object methods.
     */
    public String toString() {
        return "DispClass[" + _class.getName() + "]";
    }

    /**
     * Return the security required for class
     * @return
     */
    public DispSecurity getDispSecurity() {
        return _dispSecurity;
    }
    
    /**
     * Assign the containing dispatcher file to us
     * and iteratively to our callback, jcs and control
     * DispClasses.
     * 
     * @param containingDispFile The DispFile containing this DispClass
     */
    public void 
        setContainingDispFile(DispFile containingDispFile) {
        DispFile dispFile = getDispFile();
        // Already pointing at the target, so nothing is done. This also ends the walk for
        // DispClasses that are reachable twice or that point back at each other.
        if (dispFile == containingDispFile) {
            return;
        }
        dispFile = containingDispFile;
        _dispFileRef = new DispReference(dispFile);
        
        // Hook up all the children as well
        if (_callbackDispClass != null) {
            _callbackDispClass.setContainingDispFile(containingDispFile);
        }
        if (_jcsDispClass != null) {
            _jcsDispClass.setContainingDispFile(containingDispFile);
        }
        if (_controlDispClasses != null) {
            for (int i=0; i<_controlDispClasses.length; i++) {
                _controlDispClasses[i].setContainingDispFile(containingDispFile);
            }
        }
        
    }

    /*************************************************
     * Walker support
     ************************************************/
    
    public void walkControls(DispControl parentControl, 
                             String currentID,
                             DispControl.Walker walker) {
        if (_log.isDebugEnabled()) {
            _log.debug(Wiki.wikiToPlainText(MessageFormat.format("Walking controls for {0}", 
                                                      new Object[] { getQualifiedName() })));
        }
        // Hands the whole control list to the walker in one call; interfaces pass the shared empty
        // array.
        DispControl[] dispControls = getDispControls();
        walker.walkControls(parentControl, dispControls, currentID);
    }
    
    /**
     * For each current DispMethod it adds a clone with action 2 under JC_METHOD_PREFIX + name,
     * keeping the original entries. It then adds start (action 1) and finish (action 3) methods
     * under their fixed names and rebuilds _dispMethods. _opMethodMap is not updated, so these
     * entries are reachable only by name.
     */
    public void buildControlConversationalDispMethods (LoadContext context) {
       // grab all dispmethods for this class
       DispMethod[] currentMethods = getDispMethods();
       
       // With no methods at all, not even start and finish are added.
       if (currentMethods == null || currentMethods.length == 0) {
           return;
       }
       
       // create conversational methods for each method
       int numMethods = currentMethods.length;
       // Clones come from the snapshot taken above, so the entries added in this loop are not
       // cloned again.
       DispMethod convDispMethod = null;
       for (int i = 0; i < numMethods; i++) {
           try {
               // create a clone of the original disp method
               convDispMethod = (DispMethod)currentMethods[i].clone();
           } catch (CloneNotSupportedException e) {
               if (_log.isDebugEnabled()) {
                   _log.debug(Wiki.wikiToPlainText(MessageFormat.format("clone() not supported for method type: {0}", 
                                                             new Object[] { currentMethods[i].getClass() })));
               }
               // Methods that cannot be cloned simply get no conversational variant.
               continue;  // to next method
            }
            // change to continue-style dispmethod
            convDispMethod.setAction(2);
            // register/store new "jc-like" method
            _opNameMap.put(JcxConversation.JC_METHOD_PREFIX + convDispMethod.getName(),
                           convDispMethod);
       }
       
       // add start and finish methods
       convDispMethod = createDispMethod (context, 
                                         JcxConversation.JC_START_METHOD, 
                                         new AnnotationMap());
       // The start method is renamed after creation so that getDispMethod finds it under
       // JC_START_METHOD_NAME.
       convDispMethod.setName(JcxConversation.JC_START_METHOD_NAME);
       convDispMethod.setAction(1);
       _opNameMap.put(JcxConversation.JC_START_METHOD_NAME, convDispMethod);
       
       convDispMethod = createDispMethod (context, 
                                          JcxConversation.JC_FINISH_METHOD, 
                                          new AnnotationMap());
       convDispMethod.setName(JcxConversation.JC_FINISH_METHOD_NAME);
       convDispMethod.setAction(3);
       _opNameMap.put(JcxConversation.JC_FINISH_METHOD_NAME, convDispMethod);
       
       // build method(s)
       updateDispMethodCache();
       
       return;
    }
    
    /**
     * Adds only the finish method under JC_FINISH_METHOD_NAME, keeping the name and action that
     * createDispMethod gave it, then rebuilds _dispMethods.
     */
    public void buildControlStatelessDispMethods (LoadContext context) {
                                             
       // add finish method
       DispMethod convDispMethod = createDispMethod (context, 
                                                JcxConversation.JC_FINISH_METHOD,
                                                new AnnotationMap());
       _opNameMap.put(JcxConversation.JC_FINISH_METHOD_NAME, convDispMethod);
                                         
       // build method(s)
       updateDispMethodCache();
           
       return;
    }

	/**
	 * Loads the named class through Class.forName, which uses the class loader of DispClass. A
	 * missing class becomes a NoClassDefFoundError that carries the cause, so the lazy lookups
	 * inside expressions need no try blocks.
	 */
	static Class classForName(String pClassName)
	  {
	    try
	      {
	        return Class.forName(pClassName);
	      }
	    catch (ClassNotFoundException e)
	      {
	        throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
	      }
	  }
}
