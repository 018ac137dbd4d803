/*
 * Converts compiler type information about web service and control methods into runtime
 * descriptors, and writes Java source for a test web service that wraps a control. getJavaOp
 * builds a JavaOp for one method by reading its annotations through a shared two-slot path array,
 * where slot 0 holds the tag and each helper overwrites slot 1 with the attribute.
 * resolveTypeOrArray turns type strings into compiler types and reports problems as diagnostics on
 * the current Context. makeTestDrive prints a class through printMethods, which shares one
 * PrintSupportReference across its calls so that helper code is printed only once per generated
 * class.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.IToken;
import com.bea.compiler.info.IAnnotation;
import com.bea.compiler.info.IAnnotationSet;
import com.bea.compiler.info.IArgument;
import com.bea.compiler.info.IArrayType;
import com.bea.compiler.info.IConstructor;
import com.bea.compiler.info.IDeclaredEntity;
import com.bea.compiler.info.IField;
import com.bea.compiler.info.IMethod;
import com.bea.compiler.info.IName;
import com.bea.compiler.info.IReferenceType;
import com.bea.compiler.info.IType;
import com.bea.compiler.info.Type;
import com.bea.language.Context;
import com.bea.language.ILangLocator;
import com.bea.language.info.ILangAnnotation;
import com.bea.language.info.LangInfoFactory;
import com.bea.language.java.JavaContext;
import com.bea.language.schema.SchemaFactory;
import com.bea.wlw.runtime.core.compiler.CompilerUtil;
import com.bea.wlw.runtime.core.dispatcher.LoadErrors;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Util;
import com.bea.wlw.util.Logger;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/* JWS API Compiler Utilities */
public class TypeUtils
{
    private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.jws.compiler.TypeUtils");

    /**
     * Name tested with isImplementorOf by isXMLType to recognise DOM node types.
     */
    private static final IName DOM_NODE_TYPE = LangInfoFactory.get().createName("org.w3c.dom.Node");

    /**
     * These strings are JVM type descriptors, the same notation resolveTypeOrArray uses when it
     * asks the Context for primitive types.
     */
    static final String OBJECT = "Ljava/lang/Object;";
    static final String LIST = "Ljava/util/List;";
    static final String COLLECTION = "Ljava/util/Collection;";
    /**
     * These names are matched with isImplementorOf or name equality in getJavaOp helpers and in
     * isUsableType.
     */
    static final IName COLLECTION_TYPE = LangInfoFactory.get().createName("java.util.Collection");
    static final String STRING = "Ljava/lang/String;";
    static final IName MAP_TYPE = LangInfoFactory.get().createName("java.util.Map");
    static final IName RESULTSET_TYPE = LangInfoFactory.get().createName("java.sql.ResultSet");
    static final IName LIST_TYPE  = LangInfoFactory.get().createName("java.util.List");
    static final IName           XMLOBJECT_TYPE = LangInfoFactory.get().createName( "com.bea.xml.XmlObject");
    static final IName DATABASE_FILTER_TYPE = LangInfoFactory.get().createName( "weblogic.jws.control.DatabaseFilter" );


    /**
     * Simple name of the nested interface that makeTestDrive looks for inside a control, and also
     * the name of the interface and field it prints.
     */
    static final String CALLBACKID = "Callback";
    static final String SERVICE_CONTROL = "com.bea.control.ServiceControl";

    /**
     * Builds a prefixed tag: commonAnn(true, "operation") gives "jws:operation", and
     * commonAnn(false, "operation") gives "common:operation".
     */
    static String commonAnn(boolean forOldJws, String tag) {
        return (forOldJws ? "jws" : "common") +":"+tag;
    }
    /**
     * Same as commonAnn but with the "jc" prefix for new files, so jcAnn(false, "protocol") gives
     * "jc:protocol".
     */
    static String jcAnn (boolean forOldJws, String tag) {
        return (forOldJws ? "jws" : "jc") +":"+tag;
    }
    
    /**
     * Returns null when the method is not an operation, and otherwise fills a JavaOp from the
     * method signature and its annotations. Callback methods have their direction reversed: the
     * return value is the input and the parameters are the output. The first and last tokens
     * anchor every diagnostic and map compilation, and typeNames collects the names of resolved
     * extra types.
     */
    public static JavaOp getJavaOp(IMethod m, boolean ctrl, Map typeNames, 
                            boolean forOldJws, IToken first, IToken last)
    {
        // Rejects methods that have no enclosing type, and methods whose enclosing type is itself
        // nested, unless that nested type is a callback interface.
        if (m.getOuterType() == null ||
            (m.getOuterType().getOuterType() != null && !CompilerUtil.isCallbackType(
                                    m.getOuterType()))) {
          return null;
        }
        IAnnotationSet anns = m.getAnnotations();
        IAnnotation an = CompilerUtil.getAnnotation(anns, 
                               new String[]{commonAnn(forOldJws, "operation")});
        // Old-style files also accept the new "common:operation" tag, so either spelling marks an
        // operation.
        if (forOldJws && an == null)
           an = CompilerUtil.getAnnotation(anns, new String[]{commonAnn(false, "operation")});
        boolean callback = isCallback(m);
        // Control and callback methods count as operations without the tag, but a plain service
        // method needs it.
        if (an == null && !callback && !ctrl)
            return null;
            
        JavaOp javaOp = new JavaOp();
        javaOp.name = m.getID();
        // The doc comment is read from a "__javaDoc__" annotation, and the comment is left null
        // when there is none.
        an = CompilerUtil.getAnnotation(anns, 
                              new String[]{jcAnn(forOldJws, "__javaDoc__")});
        javaOp.comment = (an != null) ? (String) an.getValue() : null;
        
        // check for protocol annotation, but the first arg must be set
        String[] path = new String[2];

        // we might have a conversation phase
        an = CompilerUtil.getAnnotation(anns, new String[]{
                                        jcAnn(forOldJws, "conversation"), 
                                        "phase"});
        // As with the operation tag, an old-style file falls back to the new "jc:conversation"
        // phase attribute.
        if (forOldJws && an == null)
            an = CompilerUtil.getAnnotation(anns, new String[]{
                                        jcAnn(false, "conversation"), 
                                        "phase"});
        if(an != null){
            javaOp.phase = an.getValue().toString();
        }
        else {
            // "none" is the fixed value used when no phase is declared, so phase is never null
            // after this step.
            javaOp.phase = "none";
        }

        // do the input
        javaOp.callback = callback;
        javaOp.oneWay = false;
        javaOp.wrapped = false;
        // For a callback the data goes from service to client, so the input is the callback's
        // return value and not its parameters.
        javaOp.inputParams = (callback ? getJavaOpReturn(m) : getJavaOpParam(m));
        path[0] = jcAnn(forOldJws, (callback?"return-xml": "parameter-xml"));
        javaOp.inputSchema = getAnnotationHelper(anns, path, "schema-element");
        javaOp.inputMap = getAnnotationHelper(anns, path, "xml-map");
        // An xml-map is compiled as soon as it is found, against a whitespace-restricted schema
        // type, so errors in the map are reported at the method's tokens during this call.
        if (javaOp.inputMap != null) {
            // The second argument is true when callback and ctrl agree. For example, a plain
            // service method (false, false) gives true, and a callback outside a control (true,
            // false) gives false. The first argument is !callback here and callback on the output
            // side.
            JwsXmlMapType xmapType = new JwsXmlMapType(!callback, !(callback^ctrl));
            javaOp.inputMapType = xmapType;
            SchemaFactory.get().createWhitespaceRestrictedType(
                             xmapType.getName(), xmapType, xmapType.getWhitespaceType())
                             .compile(javaOp.inputMap, first, last, true);
        }
        javaOp.inputQuery = getAnnotationHelper(anns, path, "xquery");
        // An inline xquery attribute takes precedence, and xquery-ref is read only when there is
        // no inline one.
        if (javaOp.inputQuery == null)
            javaOp.inputQuery = getAnnotationHelper(anns, path,
                                    "xquery-ref");

        // shortNames is filled by getExtraTypes in step with the types array it returns, and is
        // then copied out. The same list is cleared and reused for the output side.
        List shortNames = new ArrayList();
        javaOp.inputTypes = getExtraTypes(typeNames, anns, path, 
                                    shortNames, first, last);
        javaOp.inputShortNames = (String[])shortNames.toArray(
                                    new String[shortNames.size()]);

        javaOp.inputTok = first;

        // do the output
        javaOp.outputParams = (callback ? getJavaOpParam(m) : getJavaOpReturn(m));
        // path[0] must be switched before the output lookups, because getAnnotationHelper and
        // getExtraTypes only change path[1].
        path[0] = jcAnn(forOldJws, (callback?"parameter-xml": "return-xml"));
        javaOp.outputSchema = getAnnotationHelper(anns, path, "schema-element");
        javaOp.outputMap = getAnnotationHelper(anns, path, "xml-map");
        if (javaOp.outputMap != null) {
            JwsXmlMapType xmapType = new JwsXmlMapType(callback, !(callback^ctrl));
            javaOp.outputMapType = xmapType;
            SchemaFactory.get().createWhitespaceRestrictedType(
                             xmapType.getName(), xmapType, xmapType.getWhitespaceType())
                             .compile(javaOp.outputMap, first, last, true);
        }
        javaOp.outputQuery  = getAnnotationHelper(anns, path, "xquery");
        if (javaOp.outputQuery  == null)
            javaOp.outputQuery  = getAnnotationHelper(anns, path, "xquery-ref");

        shortNames.clear();
        javaOp.outputTypes = getExtraTypes(typeNames, anns, path, 
                                 shortNames, first, last);
        javaOp.outputShortNames = (String[])shortNames.toArray(
                                    new String[shortNames.size()]);

        javaOp.outputTok = last;
       

        // path[0] keeps this protocol tag after the transports are read, and the soap-style lookup
        // below depends on it.
        path[0] = jcAnn(forOldJws, "protocol");
        // control methods don't handle protocol annotations...
        if (m.getOuterType() == null)
        {
            javaOp.transports = new com.bea.jws.Protocol[0];
        }
        else
        {
            // An empty transport list leads to a diagnostic naming the method, which is posted
            // only when a Context is active.
            javaOp.transports = getAllTransports(m, path);
            if (javaOp.transports == null || javaOp.transports.length == 0) {
                Object[] __args__ = new Object[] {m.getID()};
                   if (Context.get() != null) {
                       Context.get().addDiagnostic(
                                "knex_1770119006", 
                                first, last, __args__);
                   }
            }
        }

        // Check for Soap Style - look up type hierarchy
        path[1] = "soap-style";
       
       // The recursive lookup lets a soap-style set on an enclosing type apply when the method has
       // none.
       IAnnotation soapStyleAnnotation = CompilerUtil.getAnnotationRecursive(m, path);
        if(soapStyleAnnotation != null)
        {
           javaOp.soapStyle=(String)soapStyleAnnotation.getValue(); 
        }
        
        // Methods with no soap-style annotation anywhere up the hierarchy get "document".
        if(javaOp.soapStyle == null)
      {
        javaOp.soapStyle="document";
      }

        return javaOp;
    }

    /**
     * Interface that marks a JAX-RPC holder class for extractHolderType.
     */
    public static final IName JAX_RPC_HOLDER = LangInfoFactory.get().
                                                  createName("javax.xml.rpc.holders.Holder");
    /**
     * Returns the type of a holder's value field, or null if the type is not a usable holder. A
     * holder must implement the JAX-RPC Holder interface and have an instance field named "value"
     * with the access checked below. It must also have a constructor taking that field's type and
     * a no-argument constructor.
     */
    private static IType extractHolderType(IType type) 
    {
       if(!type.isReferenceType()){
            return null;
        }
        IReferenceType rType = (IReferenceType)type;
        if (!rType.isImplementorOf(JAX_RPC_HOLDER)) return null;
        // It is a holder. Now make sure there is a value field
        IField valField = rType.getField("value");

        // make sure that the value is public and not static
        if (valField == null || valField.isStatic() || valField.getAccess().getID() != 1)
            return null;

        // make sure we have a constructor with one arg of same type
        IType valType = valField.getType();

        // now make sure it has a constructor with the correct value
        IConstructor valueCtor = rType.getConstructor(
                    LangInfoFactory.get().createTupleType(new IType [] { valType } ));
        // Without a one-argument constructor taking the value type, the class cannot be built
        // around a value, so it is rejected.
        if (valueCtor == null)
            return null;

        // check default constructor
        IConstructor emptyCtor = rType.getConstructor(Type.EMPTY_TUPLE);
        // A no-argument constructor is also required, so both ways of building the holder must
        // exist.
        if (emptyCtor == null)
            return null;

        return valType;

    }

    /**
     * Produces one JavaOpParam per argument, in declaration order. Each one has the argument name
     * and compiler type, and its type field is left null.
     */
    private static JavaOpParam [] getJavaOpParam(IMethod m) {
        int nArgs = m.getArgumentCount();
        JavaOpParam [] en = new JavaOpParam[nArgs];
        Iterator it = m.getArguments();
        // The loop stops at whichever ends first, the iterator or the declared count, so it never
        // writes past the array.
        for (int i = 0; it.hasNext() && i < nArgs; i++) {
            IArgument arg = (IArgument)it.next();
            en[i] = new JavaOpParam();
            en[i].name = arg.getName();
            en[i].type = null;
            en[i].clazz =  arg.getType();
        }
        return en;
    }
    /**
     * Returns an empty array for a void method. Otherwise it returns a single entry named "return"
     * that holds the return type.
     */
    private static JavaOpParam [] getJavaOpReturn(IMethod m) {
        List returnList = new ArrayList();
        IType returnType = m.getReturnType();
        if(!returnType.isVoidType()){
            JavaOpParam en = new JavaOpParam();
            en.name = "return";
            en.type = null;
            en.clazz =  m.getReturnType();
            returnList.add(en);
        }
        return (JavaOpParam [])returnList.toArray(new JavaOpParam[returnList.size()]);
    }

    /**
     * Reads the whitespace-separated "include-java-types" attribute under path[0] and resolves
     * each name. Names that resolve are added to shortNames exactly as written, so shortNames and
     * the returned array stay index-aligned. This overwrites path[1].
     */
    private static IReferenceType [] getExtraTypes(Map typeNames,
                                             IAnnotationSet anns, String [] path, List shortNames,
                                             IToken first, IToken last) {
        path[1] = "include-java-types";
        IAnnotation includeTypesAnnotation = CompilerUtil.getAnnotation(anns, path); 
        // A missing attribute gives null. A present attribute whose names all fail to resolve
        // gives an empty array instead.
        if (includeTypesAnnotation == null) return null;
        String typeList = includeTypesAnnotation.getValue().toString();
        // When the annotation has a source location, diagnostics for bad names are narrowed from
        // the whole method to the annotation's own tokens.
        if (includeTypesAnnotation instanceof ILangAnnotation) {
            first = getAnnotationFirstToken((ILangAnnotation)includeTypesAnnotation, first);
            last  = getAnnotationLastToken((ILangAnnotation)includeTypesAnnotation, last);
        }
        // For example, "a.B c.D[]" yields the two names "a.B" and "c.D[]".
        StringTokenizer strTok = new StringTokenizer(typeList);
        ArrayList types = new ArrayList();
        String typeName;
        IReferenceType type;
        while (strTok.hasMoreTokens())
        {
            typeName = strTok.nextToken();
            type = resolveTypeOrArray(typeName, typeNames, first, last);
            // Unresolvable names are dropped here, and any diagnostic about them comes from
            // resolveTypeOrArray.
            if (type == null) continue;
            shortNames.add(typeName);
            types.add(type);
         }
        return (IReferenceType[])types.toArray(new IReferenceType[types.size()]);
    }

    /**
     * Parses a type string with optional array brackets and returns the matching reference type,
     * or null. Primitives are accepted only as array element types, because the result must be a
     * reference type. For user types, the key "package.Class" is mapped in typeMapping to the
     * resolved type's name.
     */
    static IReferenceType resolveTypeOrArray(String typeName, Map typeMapping,
                                           IToken first, IToken last) {
        Util.Type typeInfo = null;
        IReferenceType result = null;
        try {
            typeInfo = Util.parseTypeString(typeName);
        }
        catch (Util.TypeError te) {
            Object[] __args__ = new Object[] {typeName};
            if (Context.get() !=null) {
                Context.get().addDiagnostic("knex_1807559008", first, last,
                    __args__);
            }
        }
        // A parse failure has already been reported above, so null is returned without a second
        // diagnostic.
        if (typeInfo == null) return null;
        IType returnType = null;
        if (typeInfo.isBuiltin) {
           // A bare primitive such as "int" is not a reference type, so it yields null.
           if (typeInfo.arrayDepth < 1) return null;
           IType type = null;
           // Each primitive name is mapped to its JVM descriptor letter to fetch the type from the
           // Context. A primitive name not listed here leaves type null and returns null.
           if ("int".equals(typeInfo.className)) 
           {
                 type = Context.get().getType("I");
            }
            else if ("float".equals(typeInfo.className)) 
            {
                 type = Context.get().getType("F");
            }
            else if ("double".equals(typeInfo.className)) 
            {
                 type = Context.get().getType("D");
            }
            else if ("short".equals(typeInfo.className)) 
            {
                 type = Context.get().getType("S");
            }
            else if (  "boolean".equals(typeInfo.className) ) 
            {
                 type = Context.get().getType("Z");
            }
            else if ("byte".equals(typeInfo.className)) 
            {
                 type = Context.get().getType("B");
            }
            else if ("long".equals(typeInfo.className)) 
            {
                 type = Context.get().getType("J");
            }
            else if ("char".equals(typeInfo.className)) 
            {
                 type = Context.get().getType("C");
            }
           if (type == null) return null;
            // The first wrap gives one dimension and the loop adds the rest. For example,
            // "int[][]" has arrayDepth 2, which gives createArray(I) and then one more wrap, so
            // the result is int[][].
            returnType = Context.get().getFactory().createArray(type);
            for (int i = 1; i < typeInfo.arrayDepth; ++i) {
                returnType =
                    Context.get().getFactory().createArray(returnType);
            }
        }
        else {
            // A type with no package is resolved by its bare class name.
            String typeToResolve = (typeInfo.packageName.length() == 0 ?
                typeInfo.className : typeInfo.packageName + '.' +
                typeInfo.className);
            returnType = JavaContext.get().resolveUserType(typeToResolve, first, last);
            if (returnType != null) {
                if (typeMapping != null){
                    // The mapping records only the element type, before any array wrapping, so
                    // "a.B[]" records the key "a.B".
                    typeMapping.put(typeToResolve, ((IReferenceType)returnType).getName('.', '$'));
                }
                // Unlike primitives, user types wrap arrayDepth times starting from zero, so a
                // non-array type is returned as it is.
                for (int i = 0; i < typeInfo.arrayDepth; ++i) {
                    returnType =
                        Context.get().getFactory().createArray(returnType);
                }
            }
          }
        return (IReferenceType)returnType;
    }

    /**
     * Sets path[1] to annotationName and returns the annotation value as a string, or null if it
     * is absent. The caller's path array is changed as a side effect.
     */
    private static String getAnnotationHelper(IAnnotationSet s, 
                                    String [] path, String annotationName) {
        path[1] = annotationName;
        IAnnotation an = CompilerUtil.getAnnotation(s, path);
        return (an != null) ? an.getValue().toString() : null;
    }

    /**
     * Collects the transports declared for a method, looking up the type hierarchy under path[0]
     * and overwriting path[1]. http-soap, form-get and form-post are on unless their annotation
     * value is something other than "true". All other transports are on only when explicitly
     * "true".
     */
    protected static com.bea.jws.Protocol[] getAllTransports(IMethod m,
                                     String [] path) {
        ArrayList prots = new ArrayList();
        IAnnotation t;

        path[1] = "http-soap";
        t = CompilerUtil.getAnnotationRecursive(m, path);
        // A missing annotation counts as enabled, so a method with no protocol annotations gets
        // HTTP SOAP, GET and POST.
        if (t == null || "true".equals(t.getValue()))
            prots.add(com.bea.jws.Protocol.HTTP_SOAP);

        path[1] = "http-soap12";
        t = CompilerUtil.getAnnotationRecursive(m, path);
        // The SOAP 1.2 transport over HTTP is opt-in, unlike the SOAP 1.1 transport above.
        if ((t != null && "true".equals(t.getValue())))
            prots.add(com.bea.jws.Protocol.HTTP_SOAP12);

        path[1] = "form-get";
        t = CompilerUtil.getAnnotationRecursive(m, path);
        if (t == null || "true".equals(t.getValue()))
            prots.add(com.bea.jws.Protocol.HTTP_GET);

        path[1] = "form-post";
        t = CompilerUtil.getAnnotationRecursive(m, path);
        if (t == null || "true".equals(t.getValue()))
            prots.add(com.bea.jws.Protocol.HTTP_POST);

        path[1] = "http-xml";
        t = CompilerUtil.getAnnotationRecursive(m, path);
        if (t != null && "true".equals(t.getValue()))
            prots.add(com.bea.jws.Protocol.HTTP_XML);

        path[1] = "jms-soap";
        t = CompilerUtil.getAnnotationRecursive(m, path);
        if (t != null && "true".equals(t.getValue()))
            prots.add(com.bea.jws.Protocol.JMS_SOAP);

        path[1] = "jms-soap12";
        t = CompilerUtil.getAnnotationRecursive(m, path);
        if (t != null && "true".equals(t.getValue()))
            prots.add(com.bea.jws.Protocol.JMS_SOAP12);

        path[1] = "jms-xml";
        t = CompilerUtil.getAnnotationRecursive(m, path);
        if (t != null && "true".equals(t.getValue()))
            prots.add(com.bea.jws.Protocol.JMS_XML);

        path[1] = "java-call";
        t = CompilerUtil.getAnnotationRecursive(m, path);
        if (t != null && "true".equals(t.getValue()))
            prots.add(com.bea.jws.Protocol.JAVA);

        // The order of the result follows the order of the checks above, not the order of the
        // annotations in the source.
        return (com.bea.jws.Protocol[])prots.toArray(
                                   new com.bea.jws.Protocol[prots.size()]);
    }

    /**
     * Returns the first source token of the annotation from the active Java locator, falling back
     * to the given token when there is no context, no locator or no position.
     */
    public static IToken getAnnotationFirstToken(ILangAnnotation an, IToken first) {
        ILangLocator loc = null;
        if (JavaContext.get() != null) 
            loc = JavaContext.get().getLocator(); 
        IToken f = null;
        if (loc != null)
            f = loc.getFirst(an);
        return (f != null) ? f : first;
    }

    /**
     * Counterpart of getAnnotationFirstToken for the last token, with the same fallbacks.
     */
    public static IToken getAnnotationLastToken(ILangAnnotation an, IToken last) {
        ILangLocator loc = null;
        if (JavaContext.get() != null) 
            loc = JavaContext.get().getLocator(); 
        IToken l = null;
        if (loc != null)
            l = loc.getLast(an);
        return (l != null) ? l : last;
    }
    /**
     * A method is a callback when its enclosing type is a callback type, and a method with no
     * enclosing type is never one.
     */
    public static boolean isCallback(IMethod m) {
         IReferenceType t = m.getOuterType();
         if(t != null){
              return CompilerUtil.isCallbackType(t);
         }
         return false;
    }
    /**
     * True only for reference types that implement org.w3c.dom.Node.
     */
    static boolean isXMLType(IType t) {
        if(t.isReferenceType() &&
           ((IReferenceType)t).isImplementorOf(DOM_NODE_TYPE)){
           return true;
        }
        return false;
    }
    /**
     * Primitive types are never arrays, and reference types report it themselves.
     */
    static boolean isArray(IType t) {
        if(t.isReferenceType()) {
             IReferenceType r = (IReferenceType) t;
             return r.isArray();
        }
        return false;
    }

    /**
     * Accepts a control type, or a callback nested inside one, and checks whether its control
     * interface implements the service control type. Any entity that is not a reference type, or
     * that has no control interface, gives false.
     */
    public static boolean isServiceControlInterface(IDeclaredEntity entity)
    {
        if(!(entity instanceof IReferenceType))
        {
            return false;
        }
        IReferenceType refType = (IReferenceType) entity;
        // A callback interface is replaced by its enclosing type, so the check runs on the control
        // that declares it.
        if(CompilerUtil.isCallbackType(entity))
        {
            refType = refType.getOuterType();
        }
        IReferenceType controlType = CompilerUtil.getControlInterfaceForJbc(refType);
        if(controlType == null)
        {
            return false;
        }
        return controlType.isImplementorOf(CompilerUtil.SERVICE_CONTROL);
    }
    
    /**
     * A method belongs to a service control when its enclosing type passes
     * isServiceControlInterface, and non-methods give false.
     */
    public static boolean isServiceControlMethod(IDeclaredEntity entity)
    {
        if(!(entity instanceof IMethod))
        {
            return false;
        }
        IMethod method = (IMethod) entity;
        return isServiceControlInterface(method.getOuterType());
    }

    /**
     * Resolves name against the directory that holds the current Context's file. Any exception,
     * such as when no Context is active, gives null. If the path has no parent directory, the name
     * is used as a relative path.
     */
    public static File getFile(String name) {
        File file = null;
        try {
            File parent = new File(Context.get().getPath()).getParentFile();
            file = new File(parent, name);
        }
        catch (Exception e) {
        }
        return file;
    }

    /**
     * Posts each error in the list as a diagnostic spanning first to last, using the entry's
     * description as the message key with no arguments. Warnings are left out.
     */
    static void dumpErrors(LoadErrors errors, IToken first, IToken last)
    {
        // The loop has no bound of its own, and the first null entry ends it.
        for (int i = 0; true; i++)
        {
            LoadErrors.Entry entry = errors.getEntry(i);
            if(entry == null){ break; }

            if(!entry.isWarning())
            {
                String description = entry.getDescription();
                Context.get().addDiagnostic(description, first, last, 
                                                new Object[0]);
            }
        }
    }





    /**
     * These names identify EJB controls and the EJB home, remote and local interfaces whose
     * methods are included in the test class.
     */
    private static IName EJB_CONTROL_ENTITY_TYPE=
                            LangInfoFactory.get().createName("com.bea.control.EntityEJBControl");
    private static IName EJB_CONTROL_SESSION_TYPE=
                            LangInfoFactory.get().createName("com.bea.control.SessionEJBControl");
    private static IName EJB_HOME_INTERFACE_TYPE =LangInfoFactory.get().createName("javax.ejb.EJBHome");
    private static IName EJB_HOMELOCAL_INTERFACE_TYPE =LangInfoFactory.get().createName("javax.ejb.EJBLocalHome");
    private static IName EJB_REMOTE_INTERFACE_TYPE
        =LangInfoFactory.get().createName("javax.ejb.EJBObject");
    private static IName EJB_LOCAL_INTERFACE_TYPE =
        LangInfoFactory.get().createName("javax.ejb.EJBLocalObject");
    /**
     * Return text used when an unusable return type is replaced.
     */
    private static String VOID = "void";

    /**
     * Prints the source of a test web service class that holds the control as an annotated field
     * and forwards to each of its methods. Returns false only for a null type. For example, a
     * control with ID "MyDb" gives the class TestDriveMyDb with the field myDb. A nested Callback
     * interface adds callback handlers, a callback field and a redeclared interface.
     */
    public static boolean makeTestDrive(IReferenceType jcxType, PrintWriter out, boolean conversation)
    {
        String indent = "    ";
        if(jcxType == null){ return false; }

        String id = jcxType.getID();
        String className = "TestDrive" + id;
        String controlName = lowercaseFirstLetter(id);

        out.println("public class " + className + " implements " + CompilerUtil.WEB_SERVICE);
        out.println("{");
        out.println(indent + "static final long serialVersionUID = 1L;");
        out.println();
        out.println(indent + "/** @" + commonAnn(false, "control") + " */");
        out.println(indent + "public " + jcxType.getDisplayName() + " " + controlName + ";");
        out.println();

        // A conversational test class gets empty start and finish operations, and each forwarding
        // method is marked with the continue phase.
        if (conversation) {
            out.println(indent + "/** @" + commonAnn(false, "operation"));
            out.println(indent + " * @" + "jws:conversation "+"phase=\"start\"");
            out.println(indent + " */");
            out.println(indent + "public void startTestDrive() {}");
            out.println();

            out.println(indent + "/** @" + commonAnn(false, "operation"));
            out.println(indent + " * @" + "jws:conversation "+"phase=\"finish\"");
            out.println(indent + " */");
            out.println(indent + "public void finishTestDrive() {}");
            out.println();
        }


        // commonAnn(false, "operation\n") ends the first line of the comment, so the optional
        // phase line and the closing line follow on lines of their own.
        String methodAnnotation =
            indent + "/** @" + commonAnn(false, "operation\n") +
            (conversation ? indent + " * @" + "jws:conversation " +
                            "phase=\"continue\"\n" : "") +
            indent + " */";


        // Same text as methodAnnotation, but every printed line starts with "//" so it stays
        // aligned with a commented-out method.
        String methodAnnotationCommented = "//" +
            indent + "/** @" + commonAnn(false, "operation\n") +
            (conversation ? "//" + indent + " * @" + "jws:conversation " +
                            "phase=\"continue\"\n" : "") +
            "//" + indent + " */";

        // One instance serves all three printMethods calls, so the ResultSet struct is named per
        // class and printed at most once.
        PrintSupportReference printed = new PrintSupportReference();

        printed.rsStructName        = className + "_ResultSetConversionStruct";



        // Index 0 is used when a method is commented out for an unusable type, index 1 for a
        // repeated method name, and index 2 when a return type is replaced by void.
        String[] reasons = { "", "", "" };
        reasons[0] = Resources.getString( "knex_107514224" );
        reasons[1] = Resources.getString( "knex_1898876458" );
        reasons[2] = Resources.getString( "knex_1062758753" );

        //print out methods of the class
        List intf = null;

        // For EJB controls, methods declared on their EJB home or object interfaces are accepted
        // too. Otherwise intf stays null and only the control's own methods pass filterMethod.
        if ( jcxType.isImplementorOf( EJB_CONTROL_SESSION_TYPE ) ||
             jcxType.isImplementorOf( EJB_CONTROL_ENTITY_TYPE ) )
        {
            intf = new ArrayList(2);

            Iterator it = jcxType.getInterfaces();

            while ( it.hasNext() )
            {
                IReferenceType interfce = (IReferenceType) it.next();

                if ( interfce.isImplementorOf(EJB_HOME_INTERFACE_TYPE ) ||
                     interfce.isImplementorOf(EJB_HOMELOCAL_INTERFACE_TYPE ) ||
                     interfce.isImplementorOf(EJB_REMOTE_INTERFACE_TYPE ) ||
                     interfce.isImplementorOf(EJB_LOCAL_INTERFACE_TYPE ) )
                {
                    intf.add(interfce);
                }
            }
        }

        Iterator methods = jcxType.getMethods();

        // In this call controlName is null and the field is the control, so each method keeps its
        // own name, forwards to the control field, and may have its return type replaced.
        printMethods(out, indent, jcxType, methods, intf, null,
                     controlName, methodAnnotation, methodAnnotationCommented, printed, reasons);


        // check for a callback class
		Iterator types = jcxType.getTypes();
		IReferenceType cbInterface = null;
		while( types.hasNext() )
		{
			IReferenceType t = (IReferenceType) types.next();
			// Only an interface with the exact simple name Callback whose direct outer type is
			// this control counts.
			if( t.isInterface() && CALLBACKID.equals( t.getID() ) &&
                jcxType.equals(t.getOuterType()) )
			{
				cbInterface = t;
				break;
			}
		}

        if ( cbInterface != null )
        {
			String callbackField = lowercaseFirstLetter(CALLBACKID);

            // Callback handlers are named controlName_method, forward to the callback field, and
            // are printed without operation annotations.
            methods = cbInterface.getMethods();
            printMethods(out, indent, cbInterface, methods, null, 
                     controlName, callbackField, null, null, printed, reasons);

			// The iterator is fetched again because the previous printMethods call used up the
			// earlier one.
			methods = cbInterface.getMethods();

            // The field's name is Callback with its first letter in lower case, which matches the
            // target used by the handlers above.
            out.println(indent + CALLBACKID + " " + callbackField + ";");

            // we must have a callback interface class.
			out.println(indent + "public interface " + CALLBACKID + " extends " + "com.bea.control.ServiceControl" );
			out.println(indent + "{");

			// With both names null, this prints bare declarations ending in ";" inside the
			// redeclared interface, at double indentation.
			printMethods(out, indent + indent, cbInterface, methods, null, null, null, null, null, printed, reasons);

			out.println(indent + "}");
        }

        out.println("}");

        return true;
    }

    /**
     * Finds the control interface for the type and builds the test class from it. Returns false
     * when there is none.
     */
    public static boolean makeTestDriveJcs(IReferenceType jcsType, PrintWriter out, boolean conv)
    {
        //get public interfaces
        IReferenceType publicInterface = null;

        publicInterface = CompilerUtil.getControlInterfaceForJbc(jcsType);

        if(publicInterface != null)
        {
            return makeTestDrive(publicInterface, out, conv);
        }
        return false;
    }

    //remeber if out map or result set supporting code has
    //been printed out. There could be no more than one copy of
    //the supporting code for each class file
    private static class PrintSupportReference 
    {
        /**
         * Tracks whether map support code has been printed for the current class.
         */
        boolean mapSupportCode;
        /**
         * Set once the ResultSet struct and converter are printed, so later ResultSet methods
         * reuse them.
         */
        boolean resultSetSupportCode;
        /**
         * Class name of the generated ResultSet row struct, also used in the converter method's
         * name.
         */
        String rsStructName;
    }

    /**
     * Prints one method per accepted entry, either as a forwarding body (fieldName set) or as a
     * declaration (fieldName null). Methods with unusable argument types, or names already
     * printed, are printed commented out with a reason line. A non-null controlName prefixes each
     * generated name.
     */
    private static void printMethods(PrintWriter out, String indent, IReferenceType jcxType, Iterator methods, List interfaces,
    String controlName, String fieldName, String methodAnnotation, String methodAnnotationCommented, PrintSupportReference printed, String[] commentOutReasons)
    {
        //names of methods already printed, so overloads get commented out
        HashSet methodNames = new HashSet();
        while(methods.hasNext())
        {
            //we can't just simply type here, we need to check for
            //resultsets and map converters
            boolean bUsingResultSet = false;            
            String callDetails = "";
            String paramDetails = "";
            String returnDetails = "";

            Iterator args;
            String sep;
            IType returnType;

            boolean bUsingThis = false;
            IMethod method = (IMethod) methods.next();
            // Methods inherited from other supertypes are skipped, so only the type's own methods
            // and those of the listed interfaces appear.
            if(!filterMethod(method, jcxType, interfaces)){ continue; }
            String methodName = method.getID();
            // For example, the method onDone with controlName myDb becomes myDb_onDone.
            String genMethodName = (controlName != null) ?
                controlName + "_" + methodName : methodName;
            //comment out the whole method if argument or return is not acceptable
            boolean hasException = (method.getExceptionTypes().hasNext());
            // hasException only decides whether the signature gets a general "throws Exception"
            // clause, not which exceptions.
            boolean commentedOut = false;
            String changeReason = null;

            args = method.getArguments();
            sep = "";
            while(args.hasNext())
            {
                IArgument arg = (IArgument) args.next();
                // An argument with the same name as the forwarding field would hide it in the
                // body, so this marks that the call must use "this.".
                if(fieldName != null && fieldName.equals(arg.getName()))
                {
                    bUsingThis = true;
                }
                callDetails = callDetails + sep + arg.getName();
                paramDetails = paramDetails + sep + arg.getType().getDisplayName() +
                    " " + arg.getName();
                sep = ", ";

                // One unusable argument type comments out the whole method, but the loop still
                // builds the full parameter text for the printed line.
                if(!isUsableType(arg.getType(), PARAM_INTERFACES))
                {
                    commentedOut = true;
                }
            }

            returnType = method.getReturnType();
            returnDetails = returnType.getDisplayName();

            // Only the forwarding methods of the control itself have return types adjusted.
            // Callback handlers and declarations are commented out instead.
            if ( controlName == null && fieldName != null )
            {
                // An unusable return type becomes void, and the method stays active with the
                // result discarded.
                if ( !isUsableType(returnType, RETURN_INTERFACES))
                {
                    returnType = Type.VOID;
                    returnDetails = VOID;
                    changeReason = commentOutReasons[2];
                }

                // note that result set support code will dump out exceptions
                 // and array signature for return type
                if (returnType.isReferenceType() && ((IReferenceType)returnType).isImplementorOf(RESULTSET_TYPE))
                {
					// A ResultSet result is exposed as a two-dimensional struct array, and the
					// converter can throw, so "throws Exception" is forced.
					returnDetails = printed.rsStructName + "[][]";
                    bUsingResultSet = true;
                    hasException = true;            // to compile exception will get thrown
                }
            }
            else
            {
                // Here an unusable return type is checked against the parameter list, which does
                // not include ResultSet, so such a method is commented out.
                if(!isUsableType(returnType, PARAM_INTERFACES))
                {
                commentedOut = true;
                }
            }

            // Only methods still active claim their name, so the first active overload is printed
            // and later ones are commented out.
            if(!commentedOut && methodNames.contains(methodName))
            {
                commentedOut = true;
                changeReason = commentOutReasons[1];
            }
            // A commented-out method does not reserve its name, so a later usable overload with
            // the same name is still printed.
            if(!commentedOut){ methodNames.add(methodName); }
            // The general reason is used only if no specific reason was set above.
            if(commentedOut && changeReason == null)
            {
                changeReason = commentOutReasons[0];
            }

            // The struct and converter are printed just before the first method that needs them,
            // at that method's indentation.
            if(bUsingResultSet && !printed.resultSetSupportCode)
            {
                printed.resultSetSupportCode = true;
                out.println(indent + "public static class " + printed.rsStructName);
                out.println(indent + "{");
                out.println(indent + "    public String     column;");
                out.println(indent + "    public String     value;");
                out.println(indent + "}");
                out.println(indent + "");
                // The generated converter reads each row into an array of column name and string
                // value pairs, collects the rows in a Vector, and copies them into the result
                // array.
                out.println(indent + printed.rsStructName + "[][] convertResultSetTo" +
                    printed.rsStructName + "( java.sql.ResultSet rs ) throws Exception");
                out.println(indent + "{");
                out.println(indent + "    java.util.Vector v = new java.util.Vector();");
                out.println(indent + "    java.sql.ResultSetMetaData rsmd = rs.getMetaData();");
                out.println(indent + "    while ( rs.next() )");
                out.println(indent + "    {");
                out.println(indent + "        " + printed.rsStructName + "[] s = new " +
                    printed.rsStructName + "[rsmd.getColumnCount()];");
                out.println(indent + "");
                out.println(indent + "        for ( int i = 1 ; i <= rsmd.getColumnCount(); i++)");
                out.println(indent + "        {");
                out.println(indent + "            s[i-1] = new " + printed.rsStructName + "();");
                out.println(indent + "            s[i-1].column = rsmd.getColumnName(i);");
                out.println(indent + "            s[i-1].value = rs.getString(i);");
                out.println(indent + "        }");
                out.println(indent + "        v.add( s );");
                out.println(indent + "    }");
                out.println(indent+ "");
                out.println(indent + "    " + printed.rsStructName + "[][] array = new " + printed.rsStructName +
                    "[v.size()][];");
                out.println(indent + "");
                out.println(indent + "    for (int k = 0; k < v.size(); k++)");
                out.println(indent + "    {");
                out.println(indent + "        array[k] = (" + printed.rsStructName + "[])v.elementAt(k);");
                out.println(indent + "    }");
                out.println(indent + "");
                out.println(indent + "    return array;");
                out.println(indent + "}");
            }

            // The reason line is printed even for active methods, so a return type replaced by
            // void is still explained.
            if(changeReason != null)
            {
                out.println(indent + "// " + changeReason);
            }
            // Only one annotation form is printed: the plain one for an active method, or the "//"
            // one for a commented-out method.
            if(!commentedOut && methodAnnotation != null)
            {
                out.println(methodAnnotation);
            }
            if(commentedOut && methodAnnotationCommented != null)
            {
                out.println(methodAnnotationCommented);
            }

            if(commentedOut){ out.print("//" + indent); }
            else { out.print(indent); }

            // The signature is printed without a line break, so either a body or ";" follows on
            // the next print.
            out.print("public " + returnDetails + " " + genMethodName +
                "(" + paramDetails + ")" + (hasException ? " throws Exception" : ""));

            // When an argument hides the field, fieldName is prefixed with "this.". This change
            // lasts for the rest of the loop, so later methods also use the prefix.
            if(fieldName != null)
            {
                out.println();
                // avoid "import java.control.foo" to go through ok, but avoid
                // "this.foo = foo" in callback @param to be filtered out
                if (bUsingThis)
                    fieldName = "this." + fieldName;
                
                if(commentedOut){ out.print("//" + indent + "{ "); }
                else { out.print(indent + "{ "); }

                // A void return, including one replaced above, means the call is printed without
                // "return".
                if ( !returnType.isVoidType() )
                {
                    out.print("return ");
                }

                //we have to check whether we need to convert result set
                if (bUsingResultSet)
                {
                    // For ResultSet methods, the delegated call is wrapped in the converter so the
                    // result matches the struct array in the signature.
                    out.print("convertResultSetTo" +  printed.rsStructName + "( ");
                }

                out.print(fieldName + "." + method.getID() + "(" + callDetails + ")");

                if (bUsingResultSet)
                {
                    out.print(")");
                }
                out.print(";");

                out.println(" }\n");
            }
            else
            {
                // Without a field to forward to, the method is printed as an interface
                // declaration.
                out.println(";\n");
            }
        }
    }
    /**
     * True when the method is declared directly on type, or on one of allowedSupers. A null list
     * allows only type itself.
     */
    private static boolean filterMethod(IMethod m, IReferenceType type, List allowedSupers)
    {
        IReferenceType outer = m.getOuterType();

        if(type.equals(outer)) { return true; }

        if(allowedSupers == null){ return false; }

        for(int i = 0; i < allowedSupers.size(); i++)
        {
            if(((IReferenceType) allowedSupers.get(i)).equals(outer))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Lowers only the first character: "Callback" gives "callback", and an empty string is
     * returned as it is.
     */
    private static String lowercaseFirstLetter(String id)
    {
        if(id.length() == 0) { return id; }
        if(id.length() == 1) { return id.toLowerCase(); }

        return id.substring(0, 1).toLowerCase() + id.substring(1);
    }

    //java type based branch when comment out codes

    //interface names accepatable as argument type
    private static IName[] PARAM_INTERFACES = {LIST_TYPE,
                                    COLLECTION_TYPE,
                                    XMLOBJECT_TYPE,
                                    MAP_TYPE};
    //interface names accepatable as return type
    private static IName[] RETURN_INTERFACES =
                        {LIST_TYPE,
                         COLLECTION_TYPE,
                         XMLOBJECT_TYPE,
                         MAP_TYPE,
                         RESULTSET_TYPE};
    //list of problematic types
    private static IName[] PROBLEM_TYPES = {DATABASE_FILTER_TYPE};

    /**
     * Decides whether a type can appear in the generated test class. Error types are rejected and
     * primitives are accepted. Arrays are judged by their innermost element. Interfaces must
     * implement one of the allowed names, and classes pass unless they match a problem type.
     */
    private static boolean isUsableType(IType type, IName[] allowedInterfaces)
    {
        //bad type!
        if(type.isErrorType()){ return false; }

        // Primitive types are usable directly.
        if(!type.isReferenceType()){ return true; }

        IReferenceType refType = (IReferenceType) type;

        //array of basic types is ok, array of reference types must be treated
        //as reference type
        while(refType.isArray())
        {
            // Each pass removes one array dimension. For example, int[][] reaches a primitive
            // element and is accepted, and String[] is checked as String.
            IArrayType arrayType = (IArrayType) refType;

            type = arrayType.getElementType();
            if(type.isErrorType()){ return false; }
            if(!type.isReferenceType()) { return true; }

            refType = (IReferenceType) type;
        }



        //If interface, check against limited set of TestView supported interfaces,
        //otherwise this is a "simple" Java class.

        if(refType.isInterface())
        {
            //check for allowed interfaces...
            for(int i = 0; i < allowedInterfaces.length; i++)
            {
                // For example, ResultSet is in the return list but not the parameter list, so it
                // is accepted as a return type but not as an argument.
                if(refType.isImplementorOf(allowedInterfaces[i]))
                {
                    return true;
                }
            }
            return false;
        }
        else
        {
            //not within problem type --> acceptable
            for(int i = 0; i < PROBLEM_TYPES.length; i++)
            {
                // Problem types are matched by exact name, so subclasses of a problem type are
                // still accepted.
                if(refType.getName().equals(PROBLEM_TYPES[i]))
                {
                    return false;
                }
            }

            return true;
        }
    }


}
