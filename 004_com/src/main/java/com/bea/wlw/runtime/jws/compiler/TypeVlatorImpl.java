/*
 * Checks that a Java web-service operation agrees with its WSDL operation and schema types. Each
 * mismatch is reported as a diagnostic on the current Context. Mapping descriptions are written
 * through XMapBuilder into byte streams that are stored in the caller's transform maps. validate
 * is the entry point: for each port whose transport the Java operation supports, it chooses a path
 * by SOAP style and part encoding, and that path leads through matchPart into the mutually
 * recursive validateSimpleType, validateComplexType and filterType. Static lookup tables, built
 * once at class load, classify Java types, and Class objects are cached in static fields after
 * their first lookup.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.IToken;
import com.bea.compiler.info.IArrayType;
import com.bea.compiler.info.IField;
import com.bea.compiler.info.IMethod;
import com.bea.compiler.info.IReferenceType;
import com.bea.compiler.info.IType;
import com.bea.compiler.info.beaninfo.IPropertyDescriptor;
import com.bea.language.Context;
import com.bea.language.typeinfo.ILangTypeNamespace;
import com.bea.wlw.runtime.core.binding.SerializeQuery;
import com.bea.wlw.runtime.core.cook.WsdlOp;
import com.bea.wlw.runtime.core.cook.WsdlOpPart;
import com.bea.wlw.runtime.core.cook.WsdlOpPort;
import com.bea.wlw.runtime.core.util.ClassUtil;
import com.bea.wlw.runtime.jws.wsdl.XMapBuilder;
import com.bea.xml.SchemaGlobalElement;
import com.bea.xml.SchemaProperty;
import com.bea.xml.SchemaType;
import com.bea.xml.SchemaTypeLoader;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * All members are static, so the class keeps no per-instance state and is used only through its
 * static methods.
 */
public class TypeVlatorImpl {

    /*
     * Maps Java type signatures to Java type codes (the CLASS_XXX
     * constants defined below).
     */
    private static HashMap javaTypeMap = new HashMap();
    /**
     * Holds the same classification as javaTypeMap, keyed by Class objects instead of signatures
     * and including the primitive class literals; only isSimpleType(Class) reads it.
     */
    private static HashMap javaClassMap = new HashMap();
    /**
     * The numeric order of these codes matters because the schema-to-Java checks in
     * validateSimpleType compare codes with < and with ranges. BIGINTEGER (5) sorts after LONG and
     * BIGDECIMAL (13) after DOUBLE, and those comparisons depend on it, so renumbering a code
     * changes which Java types each XML type accepts.
     */
    public static final int CLASS_UNDEFINED = -1;
    public static final int CLASS_STRING = 63;
    public static final int CLASS_BYTEARRAY = 62;
    public static final int CLASS_BOOLEAN = 0;
    public static final int CLASS_BYTE = 1;
    public static final int CLASS_SHORT = 2;
    public static final int CLASS_INTEGER = 3;
    public static final int CLASS_LONG = 4;
    public static final int CLASS_CHAR = 16;
    public static final int CLASS_FLOAT = 11;
    public static final int CLASS_DOUBLE = 12;
    public static final int CLASS_BIGINTEGER = 5;
    public static final int CLASS_BIGDECIMAL = 13;
    public static final int CLASS_DATE = 15;

    /**
     * Used as a set: its only key is the java.lang.Object class with a null value, and
     * unrecognizedJavaType only tests membership.
     */
    private static HashMap badJavaTypeMap = new HashMap();

    // lazily resolved class references
    static Class typeVlatorImplClass;
    static Class orgW3cDomNodeClass;
    static Class orgW3cDomElementClass;
    static Class orgW3cDomDocumentClass;
    static Class orgW3cDomDocumentFragmentClass;
    static Class javaLangStringClass;
    static Class javaLangBooleanClass;
    static Class javaLangByteClass;
    static Class javaLangShortClass;
    static Class javaLangIntegerClass;
    static Class javaLangLongClass;
    static Class javaLangCharacterClass;
    static Class javaLangFloatClass;
    static Class javaLangDoubleClass;
    static Class javaMathBigIntegerClass;
    static Class javaMathBigDecimalClass;
    static Class javaUtilCalendarClass;
    static Class javaUtilGregorianCalendarClass;
    static Class javaUtilDateClass;
    static Class javaLangObjectClass;

    static {
        // Runs once at class load, so the maps are full before any static method reads them.
        // buildJavaClassMap and buildBadJavaTypeMap also fill the cached Class fields as a side
        // effect.
        buildJavaTypeMap();
        buildJavaClassMap();
        buildBadJavaTypeMap();
    }

    public static void
    validate(boolean proxy, JavaOp javaOp, WsdlOp wsdlOp,
            Object wsdlTypeBag, Map transformsIn, Map transformsOut,
            Map typesToCompileIn, Map typesToCompileOut,
            IToken first, IToken last) {
        // Only a SchemaTypeLoader is accepted; any other object throws RuntimeException before any
        // check runs.
        assertWSDL((wsdlTypeBag instanceof
                    SchemaTypeLoader),
             "TypeVlatorImpl.validate() must be called "+
             "with a wsdlTypeBag obtained by previously calling "+
             "TypeVlatorImpl.makeWsdlTypeBag()");

        // A name mismatch is a hard failure that throws, unlike the later checks, which only
        // report diagnostics and carry on.
        assertWSDL(wsdlOp.name.equals(
                    javaOp.name), "Name of the WSDL operation(" +
                wsdlOp.name + ") doesn't match with the name of the Java method" +
                "( " + javaOp.name + ")");

        String mname = javaOp.name;

        // A callback flag mismatch is reported, but validation continues and javaOp.callback
        // decides the checks below.
        if (wsdlOp.callback != javaOp.callback) {

            Object[] args = { mname, mname };
            if( Context.get() != null ) {
                Context.get().addDiagnostic("knex_571353133", first, last, args);
            }
        }

        // For a callback the message direction is reversed, so the flag is inverted. Proxy true
        // with callback true gives false, and proxy false with callback true gives true; a
        // non-callback leaves proxy unchanged.
        proxy ^= javaOp.callback;
        // A one-way operation must carry no data in the direction that has no message. A callback
        // must take void input, and any other one-way operation must return void (see javaVoid).
        if (javaOp.oneWay) {
            if (javaOp.callback) {
                if (!javaVoid(javaOp.inputParams)) {
                    Object[] args = {
                        mname,
                        mname
                    };
                    if( Context.get() != null ) {
                        Context.get().addDiagnostic("knex_1290717703", first, last, args);
                    }
                }
            } else {
                if (!javaVoid(javaOp.outputParams)) {
                    Object[] args = {
                        mname,
                        mname
                    };

                    if( Context.get() != null ) {
                        Context.get().addDiagnostic("knex_1466481031", first, last, args);
                    }
                }
            }
        }

        // Maps parameter name to parameter; when two parameters share a name, the later one wins.
        // The RPC and form paths look up WSDL parts by these names, and the doc-literal path
        // compares this map's size with the element count.
        HashMap nameBagIn = new HashMap();
        for (int j = 0; j < javaOp.inputParams.length; j++) {
            nameBagIn.put(
                    javaOp.inputParams[j].name,
                    javaOp.inputParams[j]);
        }

        HashMap nameBagOut = new HashMap();
        for (int j = 0; j < javaOp.outputParams.length; j++) {
            nameBagOut.put(
                    javaOp.outputParams[j].name,
                    javaOp.outputParams[j]);
        }

        // checkInheritance fills baseTypesInB with IType keys and typesToCompileIn with subtypes.
        // The keys are then re-keyed by signature because validateComplexType tests
        // handledTypes.containsKey(jType.getSignature()). As a result, a base type is written as a
        // single element bound to the Java type instead of being expanded.
        HashMap baseTypesInB = new HashMap();
        checkInheritance(javaOp.inputParams, javaOp.inputTypes, baseTypesInB,
                    typesToCompileIn);
        HashMap baseTypesIn = new HashMap();
        for (Iterator it = baseTypesInB.keySet().iterator(); it.hasNext();) {
            baseTypesIn.put(
                  ((IType) it.next()).getSignature(), null);
        }

        // Same re-keying by signature for the output parameter types, passed later as the starting
        // handledTypes on the output side.
        HashMap baseTypesOutB = new HashMap();
        checkInheritance(javaOp.outputParams, 
                    javaOp.outputTypes, baseTypesOutB,
                    typesToCompileOut);
        HashMap baseTypesOut = new HashMap();
        for (Iterator it = baseTypesOutB.keySet().iterator(); it.hasNext();) {
            baseTypesOut.put(
                  ((IType) it.next()).getSignature(), null);
        }

        // Each port is handled on its own. A port with a null transport, or one not listed in
        // javaOp.transports, leaves j equal to the array length and is skipped without any check.
        for (int i = 0; i < wsdlOp.ports.length; i++) {
            WsdlOpPort port = wsdlOp.ports[i];
            int j;
            for (j = 0; j < javaOp.transports.length; j++) {
                if (port.transport != null &&
                        port.transport.equals(javaOp.transports[j])) {
                    break;
                }
            }
            if (j < javaOp.transports.length) {
                boolean oneway = port.input == null || port.output == null;
                // soapStyle 1 is RPC, 0 is document and -1 is a non-SOAP binding, as the branch
                // comments say; any other value leaves the port unchecked.
                if (port.soapStyle == 1) {
                    // rpc style
                    if (port.input == null) {
                        // An RPC port with no input message cannot carry parameters, so any named
                        // input parameter is reported.
                        if (nameBagIn.size() > 0) {
                            Object [] args = { mname, mname };
                            if( Context.get() != null ) {
                                Context.get().addDiagnostic("knex_1928860487", first, last, args);
                            }
                        }
                    } else {
                        // refTypes collects the named, non-XSD complex types reached through
                        // unbounded elements, each stored as namespace:localName.
                        List refTypes = new ArrayList();
                        validateMethodRpcEncoded(
                                port.input.parts,
                                (SchemaTypeLoader)wsdlTypeBag,
                                nameBagIn,
                                proxy,
                                refTypes,
                                mname, first, last);
                        // The schema namespace is taken from the first collected type, cut at its
                        // last comma or, when there is none, at its last colon. For
                        // urn:orders:Order the last colon is at index 10, so inputSchema becomes
                        // urn:orders. An index of 0, or no separator at all, leaves it null.
                        if (refTypes.size() > 0) {
                            String fullName = (String) refTypes.get(0);
                            String namespace = null;
                            int index = fullName.lastIndexOf(",");
                            if (index < 0) {
                                index = fullName.lastIndexOf(":");
                            }
                            if (index > 0) {
                                namespace = fullName.substring(0, index);
                            }
                            javaOp.inputSchema = namespace;
                        }
                        // Maps simple class name to type for every bean type reachable from the
                        // parameters. It is stored under soap-rpc and replaces whatever an earlier
                        // RPC port of this call put there.
                        Map rpcTypes = getRpcTypes(
                                javaOp.inputParams, javaOp.inputTypes);
                        transformsIn.put("soap-rpc", rpcTypes);
                    }
                    // An RPC port without an output message passes only when the Java method
                    // returns nothing.
                    if (port.output == null) {
                        if (!javaVoid(javaOp.outputParams)) {
                            Object [] args = {
                                port.transport,
                                mname,
                                port.transport,
                                mname
                            };
                            if( Context.get() != null ) {
                                Context.get().addDiagnostic("knex_609710475", first, last, args);
                            }
                        }
                    } else {
                        // Output side of the RPC check, run with the direction reversed (!proxy)
                        // and with -out appended to the method name in diagnostics.
                        List refTypes = new ArrayList();
                        // a single result is also reachable as "<method>Result"
                        if (javaOp.outputParams.length == 1) {
                            // nameBagOut is created once for the whole call, so this alias stays
                            // in place for every later port as well.
                            nameBagOut.put(javaOp.name + "Result", javaOp.outputParams[0]);
                        }

                        // When there are several output parts but one Java result of a non-simple
                        // type, the result object is marked as wrapping the parts. A String result
                        // (code 63) does not qualify; a bean does.
                        if (port.output.parts.length > 1 &&
                                    javaOp.outputParams.length == 1
                                    && isSimpleType(
                                        javaOp.outputParams[0].clazz) < 0) {
                            javaOp.wrapped = true;
                        }
                        validateMethodRpcEncoded(port.output.parts,
                                (SchemaTypeLoader)wsdlTypeBag,
                                nameBagOut,
                                !proxy, refTypes, mname + "-out", first, last);
                        // Same namespace derivation as on the input side, stored in outputSchema.
                        if (refTypes.size() > 0) {
                            String fullName = (String) refTypes.get(0);
                            String namespace = null;
                            int index = fullName.lastIndexOf(",");
                            if (index < 0) {
                                index = fullName.lastIndexOf(":");
                            }
                            if (index > 0) {
                                namespace = fullName.substring(0, index);
                            }
                            javaOp.outputSchema = namespace;
                        }
                        // Replaces any soap-rpc output map left by an earlier RPC port.
                        Map rpcTypes = getRpcTypes(
                                javaOp.outputParams, javaOp.outputTypes);
                        transformsOut.put("soap-rpc", rpcTypes);
                    }
                } else if (port.soapStyle == 0) {
                    // document style
                    if (port.input == null) {
                        // Same rule as the RPC branch: with no input message, no input parameters
                        // are allowed.
                        if (nameBagIn.size() != 0) {
                           Object[] args = { mname, mname };
                            if( Context.get() != null ) {
                                Context.get().addDiagnostic("knex_1928860487", first, last, args);
                            }
                        }
                    } else if (port.input.encoding == 1) {
                        // An input encoding of 1 is rejected on a document-style port.
                        Object[] args = {
                            port.transport,
                            mname,
                            port.transport,
                            mname
                        };
                        if( Context.get() != null ) {
                            Context.get().addDiagnostic("knex_524362375", first, last, args);
                        }
                    } else if (port.input.encoding == 0) {
                        // Only a single-part input is mapped; zero or several parts are reported
                        // below.
                        if (port.input.parts.length == 1) {
                            WsdlOpPart wp = port.input.parts[0];
                            assertWSDL(wp != null, "Null part");
                            // The soap transform is built once per map. The first document-style
                            // port fills it, and later ports that find it present skip validation
                            // entirely. The stream is stored before validation, so the map holds
                            // it whether or not diagnostics are reported.
                            Object trans = transformsIn.get("soap");
                            if (trans == null) {
                                ByteArrayOutputStream inputMapStream =
                                                new ByteArrayOutputStream();
                                transformsIn.put("soap", inputMapStream);
                                XMapBuilder xmap = new XMapBuilder(
                                                inputMapStream);
                                // The input direction uses proxy as java2xml and uses the
                                // signature-keyed base types as the starting handledTypes.
                                validateMethodDocLiteral(wp,
                                        (SchemaTypeLoader)wsdlTypeBag, xmap, 
                                            nameBagIn, javaOp.inputParams,
                                            proxy, baseTypesIn,
                                            mname, first, last);
                            }
                        } else {
                            Object[] args = {
                                mname,
                                mname
                            };
                            if( Context.get() != null ) {
                                Context.get().addDiagnostic("knex_1944970475", first, last, args);
                            }
                        }
                    } else {
                        // Any other input encoding on a document-style port is reported.
                        Object[] args = {
                            port.transport,
                            mname
                        };
                        if( Context.get() != null ) {
                            Context.get().addDiagnostic("knex_621137624", first, last, args);
                        }
                    }
                    // Document-style output follows the same null-message rule as RPC. Encoding 1
                    // is rejected, and encoding 0 allows at most one part.
                    if (port.output == null) {
                        if (!javaVoid(javaOp.outputParams)) {
                            Object[] args = {
                                port.transport,
                                mname,
                                port.transport,
                                mname
                            };
                            if( Context.get() != null ) {
                                Context.get().addDiagnostic("knex_609710475", first, last, args);
                            }
                        }
                    } else if (port.output.encoding == 1) {
                        Object[] args = {
                            port.transport,
                            mname,
                            port.transport,
                            mname
                        };
                        if( Context.get() != null ) {
                            Context.get().addDiagnostic("knex_909065663", first, last, args);
                        }
                    } else if (port.output.encoding == 0) {
                        // An empty output message is valid only for a void Java method.
                        if (port.output.parts.length == 0) {
                            if (!javaVoid(javaOp.outputParams)) {
                                Object[] args = {
                                    mname,
                                    mname
                                };
                                if( Context.get() != null ) {
                                    Context.get().addDiagnostic("knex_257174243", first, last, args);
                                }
                            }
                        } else if (port.output.parts.length == 1) {
                            // Mirrors the input case with the direction reversed and -out in
                            // diagnostics. A soap output transform that is already present makes
                            // this port skip validation.
                            WsdlOpPart wp = port.output.parts[0];
                            assertWSDL(wp != null, "Void list value element for the SOAP call");
                            Object trans = transformsOut.get("soap");
                            if (trans == null) {
                                ByteArrayOutputStream outputMapStream =
                                                new ByteArrayOutputStream();
                                transformsOut.put("soap", outputMapStream);
                                XMapBuilder xmap = new XMapBuilder(
                                                outputMapStream);
                                validateMethodDocLiteral(wp,
                                        (SchemaTypeLoader)wsdlTypeBag, xmap,
                                            nameBagOut, javaOp.outputParams,
                                            !proxy, baseTypesOut,
                                            mname+"-out", first, last);
                            }
                        } else {
                            // More than one output part is reported for document style.
                            Object[] args = {
                                mname,
                                mname
                            };
                            if( Context.get() != null ) {
                                Context.get().addDiagnostic("knex_2074066693", first, last, args);
                            }
                        }
                    } else {
                        Object[] args = {
                            port.transport,
                            mname
                        };
                        if( Context.get() != null ) {
                            Context.get().addDiagnostic("knex_174777528", first, last, args);
                        }
                    }
                } else if (port.soapStyle == -1) {
                    // non-SOAP binding
                    if (port.input == null) {
                        // A non-SOAP port with no input message may not have input parameters.
                        if (!javaVoid(javaOp.inputParams)) {
                            Object[] args = {
                                mname,
                                mname
                            };
                            if( Context.get() != null ) {
                                Context.get().addDiagnostic("knex_531854133", first, last, args);
                            }
                        }
                    } else if (port.input.encoding == 2 ||
                            port.input.encoding == 3 ||
                            port.input.encoding == 5) {
                        // Encodings 2, 3 and 5 are validated as query-style parts through
                        // SerializeQuery.
                        WsdlOpPart[] wp = port.input.parts;
                        assertWSDL(wp != null, "Null pointer");
                        SerializeQuery q = new SerializeQuery();
                        Object trans = transformsIn.get("soap");
                        // userXmap is true when a document-style port of this call has already
                        // built a soap input transform.
                        boolean userXmap = (trans != null);

                        // The query transform and its checks are skipped only when proxy is set
                        // and a soap input transform already exists. Otherwise a new query entry
                        // is stored, replacing any earlier one.
                        if (!proxy || ! userXmap) {
                            transformsIn.put("query", q);
                            validateMethodForm(wp,
                                    (SchemaTypeLoader)wsdlTypeBag, q,
                                        nameBagIn, proxy, mname, first, last);
                        }
                    } else if (port.input.encoding == 4) {
                        // Encoding 4 maps the input to raw XML; an empty message requires void
                        // input parameters.
                        if (port.input.parts.length == 0) {
                            if (!javaVoid(javaOp.inputParams)) {
                                Object[] args = {
                                    mname,
                                    mname
                                };
                                if( Context.get() != null ) {
                                    Context.get().addDiagnostic("knex_1645938283", first, last, args);
                                }
                            }
                        } else if (port.input.parts.length == 1) {
                            WsdlOpPart wp = port.input.parts[0];
                            assertWSDL(wp != null, "Void list value element for the SOAP call");
                            // An existing rawxml entry is kept. Otherwise, when a soap transform
                            // exists, that same stream object is reused as rawxml and no
                            // validation runs. Only when neither is present is a new stream built
                            // and validateMethodXml run.
                            Object transXml = transformsIn.get("rawxml");
                            Object transSoap = transformsIn.get("soap");
                            if (transXml == null) {
                                if (transSoap != null) {
                                    transformsIn.put("rawxml", transSoap);
                                } else {
                                    ByteArrayOutputStream mimeInStream =
                                                new ByteArrayOutputStream();
                                    transformsIn.put("rawxml", mimeInStream);
                                    validateMethodXml(wp,
                                            (SchemaTypeLoader)wsdlTypeBag,
                                            new XMapBuilder(mimeInStream),
                                            javaOp.inputParams,
                                            proxy, baseTypesIn, mname,
                                                first, last);
                                }
                            }
                        } else {
                            // More than one raw XML input part is reported.
                            Object[] args = {
                                mname,
                                mname
                            };
                            if( Context.get() != null ) {
                                Context.get().addDiagnostic("knex_1957743695", first, last, args);
                            }
                        }
                    } else {
                        // Any other input encoding is acceptable only when there are no input
                        // parameters.
                        if (!javaVoid(javaOp.inputParams)) {
                            Object[] args = {
                                port.transport,
                                mname
                            };
                            if( Context.get() != null ) {
                                Context.get().addDiagnostic("knex_1848552058", first, last, args);
                            }
                        }
                    }
                    if (port.output == null) {
                        if (!javaVoid(javaOp.outputParams)) {
                            Object[] args = {
                                port.transport,
                                mname,
                                port.transport,
                                mname
                            };
                            if( Context.get() != null ) {
                                Context.get().addDiagnostic("knex_609710475", first, last, args);
                            }
                        }
                    } else if (port.output.encoding == 4) {
                        // Raw XML output follows the same rules as raw XML input, with the
                        // direction reversed (!proxy).
                        if (port.output.parts.length == 0) {
                            if (!javaVoid(javaOp.outputParams)) {
                                Object[] args = {
                                    mname,
                                    mname
                                };
                                if( Context.get() != null ) {
                                    Context.get().addDiagnostic("knex_464264739", first, last, args);
                                }
                            }
                        } else if (port.output.parts.length == 1) {
                            WsdlOpPart wp = port.output.parts[0];
                            assertWSDL(wp != null, "Void list value element for the SOAP call");
                            // Same reuse order as the input side: an existing rawxml entry is kept
                            // first, then the soap stream is shared, and only then is a new stream
                            // validated.
                            Object transXml = transformsOut.get("rawxml");
                            Object transSoap = transformsOut.get("soap");
                            if (transXml == null) {
                                if (transSoap != null) {
                                    transformsOut.put("rawxml", transSoap);
                                } else {
                                    ByteArrayOutputStream mimeOutStream =
                                                new ByteArrayOutputStream();
                                    transformsOut.put("rawxml", mimeOutStream);
                                    validateMethodXml(wp,
                                            (SchemaTypeLoader)wsdlTypeBag,
                                            new XMapBuilder(mimeOutStream),
                                            javaOp.outputParams,
                                            !proxy, baseTypesOut,
                                            mname, first, last);
                                }
                            }
                        } else {
                            Object[] args = {
                                mname,
                                mname
                            };
                            if( Context.get() != null ) {
                                Context.get().addDiagnostic("knex_864007461", first, last, args);
                            }
                        }
                    } else if (port.output.encoding == 2 ||
                            port.output.encoding == 3 ||
                            port.output.encoding == 5) {
                        // Query-style output is built only when proxy is set and a soap output
                        // transform already exists, which is the reverse of the input condition.
                        // Otherwise this port's output is not checked.
                        WsdlOpPart[] wp = port.output.parts;
                        assertWSDL(wp != null, "Null pointer");
                        SerializeQuery q = new SerializeQuery();
                        Object trans = transformsOut.get("soap");
                        boolean userXmap = (trans != null);

                        if (proxy && userXmap) {
                            transformsOut.put("query", q);
                            validateMethodForm(wp,
                                    (SchemaTypeLoader)wsdlTypeBag, q,
                                        nameBagOut, !proxy, mname,
                                            first, last);
                        }
                    } else {
                        // Other output encodings are reported only when the method returns a
                        // value.
                        if (!javaVoid(javaOp.outputParams)) {
                            Object[] args = {
                                port.transport,
                                mname
                            };
                            if( Context.get() != null ) {
                                Context.get().addDiagnostic("knex_131554095", first, last, args);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true for an empty parameter list or for exactly one parameter whose type is void.
     * Two or more parameters never count as void.
     */
    private static boolean
    javaVoid(JavaOpParam[] params) {
        boolean jVoid = false;
        if (params.length == 0) {
            jVoid = true;
        } else if (params.length == 1) {
            JavaOpParam p = params[0];
            IType c = p.clazz;
            if (c.isVoidType()) {
                jVoid = true;
            }
        }
        return jVoid;
    }

    /**
     * Maps a document-literal message onto the Java parameters. The message's single part names a
     * global element as namespace:local, and the mapping is written to xmap. Empty content gives
     * an empty element, and wildcard-only content needs one DOM parameter. A differing element
     * count falls back to a parameter named return. Otherwise each element property is paired with
     * a parameter and checked by matchPart, with java2xml fixing the direction of every nested
     * check.
     */
    static void
    validateMethodDocLiteral(WsdlOpPart wp, SchemaTypeLoader types,
            XMapBuilder xmap, HashMap nameBag,
            JavaOpParam[] params, boolean java2xml,
            HashMap baseTypes,
            String mname, IToken first, IToken last) {
        String sType = wp.element;
        String sName = null;
        // An element that cannot be resolved leaves methodType null and is reported below.
        SchemaGlobalElement methodElement =
            getSchemaElement(types, sType);
        SchemaType methodType = null;
        if (methodElement != null) {
            methodType = methodElement.getType();
            sName = methodElement.getName().getLocalPart();
        }
        if (methodType == null) {
            Object[] args = {
                sType, mname, sType, mname
            };
            if( Context.get() != null ) {
                Context.get().addDiagnostic("knex_46203439", first, last, args);
            }
        } else if (methodType.isSimpleType()) {
            Object[] args = {
                sType, mname, sType, mname
            };
            if( Context.get() != null ) {
                Context.get().addDiagnostic("knex_1241918067", first, last, args);
            }
        } else {
            if (sName == null) {
                sName = methodType.getName().getLocalPart();
            }
            String sNamespace = methodElement.getName().getNamespaceURI();
            int cModel = methodType.getContentType();
            // empty content
            if (cModel == 1) {
                // Non-void parameters are reported here, but the empty element mapping is still
                // written afterwards and done() is called.
                if (!javaVoid(params)) {
                    Object[] args = {
                        mname, String.valueOf(nameBag.size()),
                        mname, String.valueOf(nameBag.size())
                    };
                    if( Context.get() != null ) {
                        Context.get().addDiagnostic("knex_3568061", first, last, args);
                    }
                }
                xmap.startNamespace(sNamespace);
                xmap.emptyElement(sName);
                xmap.done();
                return;
            }
            // Wildcard-only content is written as one org.w3c.dom.Node element bound to the single
            // DOM parameter. Any other parameter shape is reported, and nothing is written.
            if (hasAnyContent(methodType)) {
                // we can handle only one param
                if (params.length == 1 &&
                        isXMLType(params[0].clazz)) {
                    xmap.startNamespace(sNamespace);
                    xmap.simpleElement(sName, 
                            "org.w3c.dom.Node",
                            params[0].name);
                    xmap.done();
                    return;
                }
                Object[] args = {
                        mname, mname
                };
                if( Context.get() != null ) {
                    Context.get().addDiagnostic("knex_94587487", first, last, args);
                }
                return;
            }
            // The wrapper's element properties must number exactly as many as the entries in the
            // name bag before they are paired one by one.
            SchemaProperty[] els = methodType.getElementProperties();
            if (els.length != nameBag.size()) {
                // special processing for return
                JavaOpParam param = (JavaOpParam) nameBag.get("return");
                // When a parameter named return exists, the whole wrapper type is matched to it as
                // one value instead of element by element. Without one, the counts are reported.
                if (param != null) {
                    xmap.startNamespace(sNamespace);
                    matchPart("return", methodType, sName, 
                        xmap, param, java2xml, 0,
                            baseTypes, sNamespace, first, last, 
                                mname+"-soapLiteral");
                    xmap.done();
                    return;
                }
                Object[] args = {
                    String.valueOf(els.length),
                    String.valueOf(nameBag.size()),
                    mname
                };
                if( Context.get() != null ) {
                    Context.get().addDiagnostic("knex_1299372744", first, last, args);
                }
            } else {
                xmap.startNamespace(sNamespace);
                xmap.startElement(sName);
                for (int j = 0; j < els.length; j++) {
                    JavaOpParam jParam;
                    // A single element takes the first parameter whatever the names are, so a
                    // one-element wrapper never fails the name lookup.
                    if (els.length == 1) {
                        jParam = params[0];
                    } else {
                        // With several elements, each is paired by name. The lookup tries the XML
                        // local name, then the schema's Java property name, then
                        // NameUtil.getJavaName of the local name.
                        jParam = (JavaOpParam) nameBag.get(
                                els[j].getName().getLocalPart());
                        if (jParam == null) {
                            jParam = (JavaOpParam) nameBag.get(
                                    els[j].getJavaPropertyName());
                        }
                        if (jParam == null) {
                            jParam = (JavaOpParam) nameBag.get(weblogic.xml.schema.binding.internal.NameUtil
                                .getJavaName(els[j].getName().getLocalPart()));
                        }
                    } 
                    if (jParam == null) {
                        Object[] args = {
                            els[j].getName(),
                            mname
                        };
                        if( Context.get() != null ) {
                            Context.get().addDiagnostic("knex_13332778", first, last, args);
                        }
                        return;
                    }

                    // A null maxOccurs together with a Java array is handled as a repeated
                    // element: the array is iterated, and each item is matched against the
                    // element's type. For a parameter items of type Item[], the iterator name is
                    // item (see genIteratorName).
                    if (els[j].getMaxOccurs() == null && TypeUtils.isArray(jParam.clazz)) {
                        // separate param describing the array's element type
                        JavaOpParam param = new JavaOpParam();
                        param.name = jParam.name;
                        param.clazz = ((IArrayType)jParam.clazz).getElementType();

                        String genName = TypeVlatorImpl.genIteratorName(
                                                    jParam.name,
                                                    param.clazz.getDisplayName());

                        xmap.startMultiple(param.clazz.getDisplayName(),
                                            genName,
                                            jParam.name);

                        matchPart(genName, els[j].getType(),
                            els[j].getName().getLocalPart(), xmap,
                            param, java2xml, 0,
                                baseTypes, sNamespace, first, last,
                                    mname+"-soapLiteral");

                    } else {
                        // Otherwise the element must occur at most once: minOccurs is 0 or 1 and
                        // maxOccurs is exactly 1. Anything else is reported and left unmapped
                        // while the loop continues with the next element.
                        if (!((els[j].getMinOccurs().equals(
                                    BigInteger.ONE) ||
                                els[j].getMinOccurs().equals(
                                    BigInteger.ZERO)) &&
                                BigInteger.ONE.equals(els[j].getMaxOccurs()))) {
                            Object[] args = {
                                mname,
                                els[j].getName(),
                                mname,
                                els[j].getName()
                            };
                            if( Context.get() != null ) {
                                Context.get().addDiagnostic("knex_590320283", first, last, args);
                            }
                        } else {
                            matchPart(jParam.name, els[j].getType(),
                                els[j].getName().getLocalPart(), xmap, jParam,
                                java2xml, 0, baseTypes,
                                sNamespace, first, last,
                                mname+"-soapLiteral");
                        }
                    }
                }
                // The wrapper is closed only after all elements, so the output of every nested
                // matchPart appears inside it.
                xmap.endElement(sName);
                xmap.done();
            }
        }
    }

    /**
     * Validates RPC parts by name against the Java parameters. Parts with no matching parameter or
     * no type are skipped. An unresolved type is reported and ends the check for the remaining
     * parts. For complex types, checkRpcComplexType walks the element tree and appends referenced
     * types to refTypes; nothing is written to a mapping here.
     */
    private static void
    validateMethodRpcEncoded(WsdlOpPart []wParts,
            SchemaTypeLoader types, HashMap nameBag, boolean proxy,
            List refTypes, String mname, IToken first, IToken last) {
        for (int p = 0; p < wParts.length; p++) {
            WsdlOpPart wp = wParts[p];
            JavaOpParam jp = (JavaOpParam) nameBag.get(wp.name);
            if (jp == null || wp.type == null) {
                continue;
            }
            SchemaType sType = getSchemaType(types, wp.type);
            if (sType == null) {
                Object[] args = {
                    wp.type, wp.name, mname
                };
                if( Context.get() != null ) {
                    Context.get().addDiagnostic("knex_630275593", first, last, args);
                }
                return;
            }

            if (!sType.isSimpleType()) {
                checkRpcComplexType(sType, types, refTypes, new HashSet(), first, last);
            }
        }
    }

    /**
     * Validates query-style parts into SerializeQuery. A single part that is an element, or whose
     * type has builtin code 1, becomes one named map entry via setNeedsMap. Otherwise each part
     * needs a matching parameter and a type. Each typed part is checked by matchPart with encoding
     * 5, a throwaway XMapBuilder, a fresh handledTypes map and an empty namespace.
     */
    private static void
    validateMethodForm(WsdlOpPart[] wParts, SchemaTypeLoader types,
            SerializeQuery q, HashMap nameBag,
            boolean proxy, String mname, IToken first, IToken last) {
        if (wParts.length == 1) {
            if (wParts[0].element != null) {
                q.setNeedsMap();
                q.addName(wParts[0].name);
                return;
            } else if (wParts[0].type != null) {
                SchemaType type = getSchemaType(types, wParts[0].type);
                if (type != null && type.getBuiltinTypeCode() == 1) {
                    q.setNeedsMap();
                    q.addName(wParts[0].name);
                    return;
                }
            }
        }
        // The part count must equal the parameter count; a mismatch is reported, and no part is
        // checked.
        if (wParts.length != nameBag.size()) {
            Object [] args = {
                String.valueOf(wParts.length),
                String.valueOf(nameBag.size()),
                mname,
                String.valueOf(wParts.length),
                String.valueOf(nameBag.size()),
                mname
            };
            if( Context.get() != null ) {
                Context.get().addDiagnostic("knex_322084669", first, last, args);
            }
            return;
        }

        for (int i = 0; i < wParts.length; i++) {
            String name = wParts[i].name;
            String type = wParts[i].type;
            assertWSDL(name != null, "Part without name in method " + mname);
            if (type == null) {
                Object[] args = { name, mname };
                if( Context.get() != null ) {
                    Context.get().addDiagnostic("knex_924719462", first, last, args);
                }
            } else {
                SchemaType partType = getSchemaType(types, type);
                // The name is added to the query even when its type then fails to resolve.
                q.addName(name);
                if (partType != null) {
                    // Encoding 5 makes matchPart skip simple types with builtin code 12 without
                    // checking them.
                    matchPart(name, partType, name,
                        new XMapBuilder((OutputStream)null), //xmap dummy
                        (JavaOpParam) nameBag.get(name),
                        proxy, 5, new HashMap(), "", first, last,
                        mname + ", HTTP encoding");
                } else {
                    Object[] args = {
                        name, type, mname,
                        name, type, mname
                    };
                    if( Context.get() != null ) {
                        Context.get().addDiagnostic("knex_1265580119", first, last, args);
                    }
                }
            }
        }
    }

    /**
     * Maps a raw-XML message part to zero or one Java parameter, and a part without an element is
     * treated as the schema anyType element. With no parameters, empty content is required. With
     * one parameter, it is matched, unwrapping a single-child wrapper when checkMimeResult says
     * so. More parameters are reported.
     */
    private static void
    validateMethodXml(WsdlOpPart wp, SchemaTypeLoader types,
            XMapBuilder xmap, JavaOpParam[] params,
            boolean proxy, HashMap baseTypes,
            String mname, IToken first, IToken last) {
        String sType = wp.element;
        if (sType == null) {
            sType = "http://www.w3.org/2001/XMLSchema:anyType";
        }
        String sName = null;
        String sNamespace = null;
        SchemaType resultType = null;
        if (sType == null) {
            sType = wp.type;
            sName = wp.name;
            int index = sName.lastIndexOf(":");
            if (index >= 0) {
                sNamespace = sName.substring(0, index);
                sName = sName.substring(index + 1);
            }
            resultType = getSchemaType(types, sType);
        } else {
            SchemaGlobalElement elem =
                getSchemaElement(types, sType);
            if (elem != null) {
                resultType = elem.getType();
                sName = elem.getName().getLocalPart();
                sNamespace = elem.getName().getNamespaceURI();
            }
        }

        if (resultType == null) {
            Object[] args = {
                sType, mname, sType, mname
            };
            if( Context.get() != null ) {
                Context.get().addDiagnostic("knex_465924023", first, last, args);
            }
        } else if (params.length == 0) {
            // Only content type 1 fits no parameters. A simple type keeps the value 0 and is
            // therefore reported. The empty element is written in every case.
            int contentType = 0;
            if (!resultType.isSimpleType()) {
                contentType = resultType.getContentType();
            }

            // anything but empty content is a mismatch
            if (contentType != 1) {
                Object[] args = {
                    sName, mname, sName, mname
                };
                if( Context.get() != null ) {
                    Context.get().addDiagnostic("knex_635961", first, last, args);
                }
            }
            xmap.startNamespace(sNamespace);
            xmap.startElement(sName);
            xmap.endElement(sName);
            xmap.done();
        } else if (params.length == 1) {
            xmap.startNamespace(resultType.getName().getNamespaceURI());
            // valType is either resultType itself, so the whole element is matched, or the type of
            // its single child, so that child is matched inside a wrapper element.
            SchemaType valType = checkMimeResult(resultType, params[0].clazz);
            if (resultType == valType) {
                matchPart(params[0].name, resultType, sName,
                    xmap, params[0], proxy, 4, baseTypes,
                    resultType.getName().getNamespaceURI(), first, last,
                        mname+"-mimeXml");
            } else {
                // Wrapper element around the child. The child's namespace comes from valType's
                // name, or from the child element's name when valType is anonymous.
                xmap.startElement(sName);
                matchPart(params[0].name, valType,
                        resultType.getElementProperties()[0].getName().getLocalPart(),
                        xmap, params[0], proxy, 4, baseTypes,
                        (valType.getName() != null ? valType.getName().getNamespaceURI()
                            : resultType.getElementProperties()[0].getName().getNamespaceURI()),
                        first, last,
                            mname+"-mimeXml");
                xmap.endElement(sName);
            }
            xmap.done();
        } else {
            Object[] args = { mname };
            if( Context.get() != null ) {
                Context.get().addDiagnostic("knex_484657650", first, last, args);
            }
        }
    }

    /**
     * Decides whether a one-child wrapper is unwrapped for a single Java value. sType is returned
     * unless it is complex with exactly one element property. In that case an anonymous complex
     * child type is returned, a named complex child keeps sType, and a simple child is returned
     * only when jType is a simple Java type. For example, a wrapper holding one xsd:int child with
     * a Java int parameter returns the child's type.
     */
    private static SchemaType
    checkMimeResult(SchemaType sType, IType jType) {
        if (sType.isSimpleType() ||
                sType.getElementProperties() == null ||
                sType.getElementProperties().length != 1) {
            return sType;
        } else {
            SchemaProperty[] els = sType.getElementProperties();
            if (! els[0].getType().isSimpleType()) {
                if (els[0].getType().isAnonymousType()) {
                    return els[0].getType();
                } 
                return sType;
            } else if (isSimpleType(jType) >= 0) {
                return els[0].getType();
            }
            return sType;
        }
    }

    /**
     * Common entry for matching one schema type against one Java parameter. A null parameter, or a
     * declared param.type that differs from the schema type's QName, is reported and stops the
     * check. Simple schema types go to validateSimpleType and complex ones to validateComplexType,
     * with the element name built from currentNamespace and sName. encoding matters only for
     * builtin code 12: with any encoding except 0, 1 or 4, the part is skipped unchecked.
     */
    private static void
    matchPart(String name, SchemaType type, String sName, XMapBuilder xmap,
            JavaOpParam param, boolean java2xml, int encoding, HashMap handledTypes,
            String currentNamespace,
            IToken first, IToken last, String mname) {
        if (param == null) {
            Object[] args = { name, mname };
            if( Context.get() != null ) {
                Context.get().addDiagnostic("knex_13332778", first, last, args);
            }
            return;
        }
        if (param.type != null && ! param.type.equals(type.getName())) {
            Object[] args = {
                name, mname, name, mname
            };
            if( Context.get() != null ) {
                Context.get().addDiagnostic("knex_957019283", first, last, args);
            }
            return;
        }
        IType jType = param.clazz;
        if (type.isSimpleType()) {
            if (type.getBuiltinTypeCode() == 12 &&
                        encoding != 1 &&
                        encoding != 0 &&
                        encoding != 4) {
                return;
            }
            validateSimpleType(type, new QName(currentNamespace, sName),
                jType, xmap, java2xml, false, currentNamespace,
                first, last, name, mname);
        } else {
            validateComplexType(type, new QName(currentNamespace, sName),
                jType, xmap, java2xml, handledTypes, currentNamespace, 
                first, last, name, mname);
        }
    }

    /**
     * Checks one simple schema type against one Java type. It writes an element mapping (attr
     * false) or an attribute mapping (attr true), named by elName's local part and bound to the
     * expression arg. java2xml accepts Java types that fit the XML type, while schema-to-Java
     * accepts Java types wide enough for it by the order of the CLASS_ codes. The mapping is still
     * written after a mismatch diagnostic in either switch.
     */
    private static void
    validateSimpleType(SchemaType sType, QName elName, IType jType,
            XMapBuilder xmap, boolean java2xml, boolean attr,
            String currentNamespace,
            IToken first, IToken last, String arg, String mname) {
        if (isXMLType(jType) && !java2xml) {
            // bail on xml elements
            return;
        }
        // elName carries the namespace to use when it differs from the current one
        if (!attr) {
            // Elements carry their own namespace; attributes never switch it.
            if (currentNamespace == null ||
                    ! currentNamespace.equals(elName.getNamespaceURI())) {
                xmap.startNamespace(elName.getNamespaceURI());
            }
        }
        // In the Java-to-XML direction, code 12 accepts any Java type without checks.
        if (sType.getBuiltinTypeCode() == 12 && java2xml) {
            // simply write it out
            if (attr) {
                xmap.attribute(elName.getLocalPart(), getTypeName(jType), arg);
            } else {
                xmap.simpleElement(elName.getLocalPart(), getTypeName(jType), arg);
            }
            return;
        }
        int typeCode = isSimpleType(jType);
        // Only types with a primitive base can be compared; any other type is reported, and
        // nothing is written.
        if (sType.getPrimitiveType() == null) {
            Object[] args = { sType.getName() };
            if( Context.get() != null ) {
                Context.get().addDiagnostic("knex_1804926449", first, last, args);
            }
            return;
        }
        int schemaTypeCode = sType.getBuiltinTypeCode();

        // Dates are accepted against code 14. Code 12 and all other codes are reported, but the
        // mapping is written in every case.
        if (typeCode == TypeVlatorImpl.CLASS_DATE) {
            if (schemaTypeCode == 12) {
                Object[ ] args = {
                    "xsd:string", getTypeName(jType), arg, mname
                };
                if( Context.get() != null ) {
                    Context.get().addDiagnostic("knex_2088236385", first, last, args);
                }
            } else if (schemaTypeCode != 14) {
                Object[ ] args = {
                    sType.getName(), arg, mname,
                    sType.getName(), arg, mname
                };
                if( Context.get() != null ) {
                    Context.get().addDiagnostic("knex_547449443", first, last, args);
                }
            }
            if (attr) {
                xmap.attribute(elName.getLocalPart(),
                        getTypeName(jType), arg);
            } else {
                xmap.simpleElement(elName.getLocalPart(),
                        getTypeName(jType), arg);
            }
            return;
        } else if (typeCode < 0) {
            // A Java type absent from javaTypeMap cannot map to a simple type, so it is reported
            // and no mapping is written.
            Object[] args = {
                sType.getName(), getTypeName(jType), arg, mname
            };
            if( Context.get() != null ) {
                Context.get().addDiagnostic("knex_809324328", first, last, args);
            }
            return;
        } else if (typeCode == CLASS_BYTEARRAY && schemaTypeCode == 4) {
            // byte[] against code 4 is accepted as is and skips both direction switches.
            if (attr) {
                xmap.attribute(elName.getLocalPart(),
                        getTypeName(jType), arg);
            } else {
                xmap.simpleElement(elName.getLocalPart(),
                        getTypeName(jType), arg);
            }

            return;
        }
        
        // In the Java-to-XML direction, each case lists the Java codes that fit its XML type. A
        // long written to xsd:int is not in case 24's list and is reported, while a short is
        // accepted. Codes 6, 12 and 40 accept any Java type, and a schema code without a case is
        // reported under its own diagnostic.
        if (java2xml) {
            switch (schemaTypeCode) {
            case 6:
            case 12:
            case 40:
                break;
            case 3: // xsd:boolean
                switch (typeCode) {
                case CLASS_BOOLEAN:
                    // ok
                    break;
                default:
                    Object [] args1 = {
                        getTypeName(jType), "xsd:boolean", arg, mname
                    };
                    if( Context.get() != null ) {
                        Context.get().addDiagnostic( "knex_2088236385", first, last, args1 );
                    }
                    break;
                }
                break;
            case 26: // xsd:byte
                switch (typeCode) {
                // boolean is accepted for xsd:byte as well as byte.
                case CLASS_BOOLEAN:
                case CLASS_BYTE:
                    // ok
                    break;
                default:
                    {
                        Object [] args1 = {
                            getTypeName(jType), "xsd:byte", arg, mname
                        };
                        if( Context.get() != null ) {
                            Context.get().addDiagnostic( "knex_2088236385", first, last, args1 );
                        }
                    }
                    break;
                }
                break;
            case 25: // xsd:short
                switch (typeCode) {
                case CLASS_BYTE:
                case CLASS_SHORT:
                    // ok
                    break;
                default:
                    {
                        Object [] args1 = {
                            getTypeName(jType), "xsd:short", arg, mname
                        };
                        if( Context.get() != null ) {
                            Context.get().addDiagnostic( "knex_2088236385", first, last, args1 );
                        }
                    }
                    break;
                }
                break;
            case 24: // xsd:int
                switch (typeCode) {
                case CLASS_BYTE:
                case CLASS_SHORT:
                case CLASS_INTEGER:
                case CLASS_BIGINTEGER:
                    // ok
                    break;
                default:
                    {
                        Object [] args1 = {
                            getTypeName(jType), "xsd:int", arg, mname
                        };
                        if( Context.get() != null ) {
                            Context.get().addDiagnostic( "knex_2088236385", first, last, args1 );
                        }
                    }
                    break;
                }
                break;
            case 23: // xsd:long
                switch (typeCode) {
                case CLASS_BYTE:
                case CLASS_SHORT:
                case CLASS_INTEGER:
                case CLASS_LONG:
                    // ok
                    break;
                default:
                    {
                        Object [] args1 = {
                            getTypeName(jType), "xsd:long", arg, mname
                        };
                        if( Context.get() != null ) {
                            Context.get().addDiagnostic( "knex_2088236385", first, last, args1 );
                        }
                    }
                    break;
                }
                break;
            case 22: // xsd:integer
                switch (typeCode) {
                case CLASS_BIGINTEGER:
                case CLASS_LONG:
                case CLASS_INTEGER:
                case CLASS_BYTE:
                case CLASS_SHORT:
                    // ok
                    break;
                default:
                    {
                        Object [] args1 = {
                            getTypeName(jType), "xsd:integer", arg, mname
                        };
                        if( Context.get() != null ) {
                            Context.get().addDiagnostic( "knex_2088236385", first, last, args1 );
                        }
                    }
                    break;
                }
                break;
            case 11: // xsd:decimal
                switch (typeCode) {
                case CLASS_BIGDECIMAL:
                case CLASS_BIGINTEGER:
                case CLASS_INTEGER:
                case CLASS_SHORT:
                case CLASS_LONG:
                case CLASS_BYTE:
                case CLASS_FLOAT:
                case CLASS_DOUBLE:
                    // ok
                    break;
                default:
                    {
                        Object [] args1 = {
                            getTypeName(jType), "xsd:decimal", arg, mname
                        };
                        if( Context.get() != null ) {
                            Context.get().addDiagnostic( "knex_2088236385", first, last, args1 );
                        }
                    }
                    break;
                }
                break;
            case 10: // xsd:double
                switch (typeCode) {
                case CLASS_DOUBLE:
                case CLASS_BIGDECIMAL:
                case CLASS_INTEGER:
                case CLASS_SHORT:
                case CLASS_LONG:
                case CLASS_BYTE:
                    // ok
                    break;
                default:
                    {
                        Object [] args1 = {
                            getTypeName(jType), "xsd:double", arg, mname
                        };
                        if( Context.get() != null ) {
                            Context.get().addDiagnostic( "knex_2088236385", first, last, args1 );
                        }
                    }
                    break;
                }
                break;
            case 9: // xsd:float
                switch (typeCode) {
                case CLASS_FLOAT:
                case CLASS_BIGDECIMAL:
                case CLASS_INTEGER:
                case CLASS_SHORT:
                case CLASS_BYTE:
                    // ok
                    break;
                default:
                    {
                        Object [] args1 = {
                            getTypeName(jType), "xsd:float", arg, mname
                        };
                        if( Context.get() != null ) {
                            Context.get().addDiagnostic( "knex_2088236385", first, last, args1 );
                        }
                    }
                    break;
                }
                break;
            default:
                {
                    Object [] args1 = {
                        sType.getName(), arg, mname
                    };
                    if( Context.get() != null ) {
                        Context.get().addDiagnostic( "knex_1468895248", first, last, args1 );
                    }
                }
                break;
            }
        } else { // schema to java
            // In the schema-to-Java direction, the Java code must be at least the listed code,
            // which relies on the CLASS_ ordering. For xsd:int (24), a Java short (2) is below
            // CLASS_INTEGER (3) and is reported, while long (4), float (11) or String (63) pass.
            // xsd:boolean takes only boolean or String.
            switch (schemaTypeCode) {
            case 3: // xsd:boolean
                if (typeCode != CLASS_BOOLEAN &&
                    typeCode != CLASS_STRING) {
                    Object [] args1 = {
                        "xsd:boolean", getTypeName(jType), arg, mname
                    };
                    if( Context.get() != null ) {
                        Context.get().addDiagnostic( "knex_2088236385", first, last, args1 );
                    }
                }
                break;
            case 26: // xsd:byte
                if (typeCode < CLASS_BYTE) {
                    Object [] args1 = {
                        "xsd:byte", getTypeName(jType), arg, mname
                    };
                    if( Context.get() != null ) {
                        Context.get().addDiagnostic( "knex_2088236385", first, last, args1 );
                    }
                }
                break;
            case 25: // xsd:short
                if (typeCode < CLASS_SHORT) {
                    Object [] args1 = {
                        "xsd:short", getTypeName(jType), arg, mname
                    };
                    if( Context.get() != null ) {
                        Context.get().addDiagnostic( "knex_2088236385", first, last, args1 );
                    }
                }
                break;
            case 24: // xsd:int
                if (typeCode < CLASS_INTEGER) {
                    Object [] args1 = {
                        "xsd:int", getTypeName(jType), arg, mname
                    };
                    if( Context.get() != null ) {
                        Context.get().addDiagnostic( "knex_2088236385", first, last, args1 );
                    }
                }
                break;
            case 23: // xsd:long
                // Rejects codes 0 to 3 and 9 to 11. A Java int (3) or float (11) is reported for
                // xsd:long, while long (4), BigInteger (5), double (12) and BigDecimal (13) pass.
                if (typeCode < 4 ||
                        (typeCode > 8 && typeCode - 8 < 4)) {
                    Object [] args1 = {
                        "xsd:long", getTypeName(jType), arg, mname
                    };
                    if( Context.get() != null ) {
                        Context.get().addDiagnostic( "knex_2088236385", first, last, args1 );
                    }
                }
                break;
            case 22: // xsd:integer
                // Rejects codes 0 to 4 and 9 to 12. Only BigInteger (5), BigDecimal (13) and the
                // higher codes for char, byte[] and String are accepted for xsd:integer; long and
                // double are reported.
                if (typeCode < 5 ||
                        (typeCode > 8 && typeCode - 8 < 5)) {
                    Object [] args1 = {
                        "xsd:integer", getTypeName(jType), arg, mname
                    };
                    if( Context.get() != null ) {
                        Context.get().addDiagnostic( "knex_2088236385", first, last, args1 );
                    }
                }
                break;
            case 6:
            case 12:
            case 40:
                // Codes 6, 12 and 40 need a Java String in this direction.
                if (typeCode != CLASS_STRING) {
                    Object [] args1 = {
                        "xsd:string", getTypeName(jType), arg, mname
                    };
                    if( Context.get() != null ) {
                        Context.get().addDiagnostic( "knex_2088236385", first, last, args1 );
                    }
                }
                break;
            case 10: // xsd:double
                // Accepts double, BigDecimal and the higher codes; float (11) and every integral
                // code are reported.
                if (typeCode < CLASS_DOUBLE) {
                    Object [] args1 = {
                        "xsd:double", getTypeName(jType), arg, mname
                    };
                    if( Context.get() != null ) {
                        Context.get().addDiagnostic( "knex_2088236385", first, last, args1 );
                    }
                }
                break;
            case 9: // xsd:float
                // Accepts float and every higher code, including double and BigDecimal; the
                // integral codes 0 to 5 are reported.
                if (typeCode < CLASS_FLOAT) {
                    Object [] args1 = {
                        "xsd:float", getTypeName(jType), arg, mname
                    };
                    if( Context.get() != null ) {
                        Context.get().addDiagnostic( "knex_2088236385", first, last, args1 );
                    }
                }
                break;
            case 11: // xsd:decimal
                // Only BigDecimal and the higher codes (char, byte[], String) pass for
                // xsd:decimal.
                if (typeCode < CLASS_BIGDECIMAL) {
                    Object [] args1 = {
                        "xsd:decimal", getTypeName(jType), arg, mname
                    };
                    if( Context.get() != null ) {
                        Context.get().addDiagnostic( "knex_2088236385", first, last, args1 );
                    }
                }
                break;
            default:
                {
                    Object [] args1 = {
                        sType.getName(), arg, mname, sType.getName(), arg, mname
                    };
                    if( Context.get() != null ) {
                        Context.get().addDiagnostic( "knex_1645696907", first, last, args1 );
                    }
                }
                break;
            }
        }
        // This point is also reached after a mismatch diagnostic from either switch, so the
        // mapping is written regardless.
        if (attr) {
            xmap.attribute(elName.getLocalPart(), getTypeName(jType), arg);
        } else {
            xmap.simpleElement(elName.getLocalPart(), getTypeName(jType), arg);
        }
    }

    /**
     * Matches a complex schema type against a Java type and writes a nested element mapping. Early
     * exits handle DOM types, Object, String, wildcard-only content, and simple or non-reference
     * Java types. Beans are walked attribute by attribute and element by element through
     * getFieldClass and filterType. Arrays and collections must map to one unbounded child
     * element. handledTypes holds the schema type names currently being expanded, plus any
     * signature keys the caller supplied.
     */
    private static void
    validateComplexType(SchemaType sType, QName elName, IType jType,
            XMapBuilder xmap, boolean java2xml, Map handledTypes,
            String currentNamespace, IToken first, IToken last,
            String argname, String mname) {

        // The namespace is switched before any early exit, so every branch below writes in
        // elName's namespace.
        if (currentNamespace == null || !currentNamespace.equals(elName.getNamespaceURI())) {
            xmap.startNamespace(elName.getNamespaceURI());
        }
        if (isXMLType(jType) && !java2xml) {
            // bail on xml elements and any type elements
            xmap.simpleElement(elName.getLocalPart(), 
                    "org.w3c.dom.Node", 
                    argname);
            return;
        } else if (jType.getSignature().equals("Ljava/lang/Object;")) {
            // A java.lang.Object parameter takes the element as is, in either direction.
            xmap.simpleElement(elName.getLocalPart(), 
                    "Object", 
                    argname);
            return;
        } else if (jType == null) {
            Object[] args = {
                mname, sType.getName(), mname, sType.getName()
            };
            if( Context.get() != null ) {
                Context.get().addDiagnostic("knex_150586975", first, last, args);
            }
            return;
        } else if (jType.getSignature().equals(
                    "Ljava/lang/String;") && !java2xml) {
            // In the schema-to-Java direction, a String target receives the complex element
            // without further checks.
            xmap.simpleElement(elName.getLocalPart(), 
                    "java.lang.String", 
                    argname);
            return;
        } else if (hasAnyContent(sType) && java2xml) {

            // Wildcard-only content written from Java needs a DOM type. Other types are reported,
            // but a Node element is still written.
            if (isXMLType(jType) == false) {
                Object[] args = {
                    argname,
                    mname
                };
                if( Context.get() != null ) {
                    Context.get().addDiagnostic("knex_1256433048", first, last, args);
                }
            }

            xmap.simpleElement(elName.getLocalPart(), 
                    "org.w3c.dom.Node", 
                    argname);
            return;
        } else if (hasAnyContent(sType)) {
            // Reading wildcard-only content into a non-DOM Java type is reported, and no mapping
            // is written.
            Object[] args = {
                getTypeName(jType),
                argname,
                mname,
                getTypeName(jType),
                argname,
                mname
            };
            if( Context.get() != null ) {
                Context.get().addDiagnostic("knex_76892177", first, last, args);
            }
            return;
        } 

        SchemaProperty[] els = sType.getElementProperties();
        // A simple Java type cannot hold a complex element. byte[] is the exception and continues
        // to the array handling below, since it is a reference type.
        if (isSimpleType(jType) >= 0 &&
                ! "[B".equals(jType.getSignature())) {
            Object[] args = {
                    argname, mname, argname, mname
            };
            if( Context.get() != null ) {
                Context.get().addDiagnostic("knex_1817295931", first, last, args);
            }
            return;
        } else if (! jType.isReferenceType()) {

            Object[] args = {
                    jType.getDisplayName(),
                    argname, mname, jType.getDisplayName(),
                    argname, mname
            };
            if( Context.get() != null ) {
                Context.get().addDiagnostic("knex_1087785939", first, last, args);
            }
            return;
        }
        IReferenceType jTypeRef = (IReferenceType) jType;

        // register a dependency on all members of the mapped type
        if( Context.get() != null ) {
            // Registers a dependency on every member of the bean type with the current type
            // namespace, only when a Context exists.
            ILangTypeNamespace ns = (ILangTypeNamespace)Context.get().getNamespace("com.bea.compiler.typeinfo.ITypeNamespace");
            ns.addAllMembersDependency(jTypeRef);
        }

        // Beans are everything that is neither an array nor an implementor of the collection type.
        if (!jTypeRef.isArray() &&
                !jTypeRef.isImplementorOf(TypeUtils.COLLECTION_TYPE)) {
            QName typename = sType.getName();
            // A type already being expanded higher up the recursion, or a base type passed in by
            // signature, is written as a plain element bound to the Java type instead of being
            // expanded again. This ends cycles such as a Person type with a Person field.
            if (handledTypes.containsKey(typename) ||
                    handledTypes.containsKey(jType.getSignature())) {
                xmap.simpleElement(elName.getLocalPart(),
                        getTypeName(jType), argname);
                return;
            } else {
                // The type is marked before the walk and removed after it, so only the current
                // expansion path is guarded. A type used by two sibling elements is expanded
                // twice.
                handledTypes.put(typename, sType);
            }

            // A type without a package-public constructor is reported, and nothing further is
            // written for it.
            if (!ClassUtil.hasPackagePublicConstructor(jTypeRef)) {
                Object [] args1 = { getTypeName(jType), argname, mname };
                if( Context.get() != null ) {
                    Context.get().addDiagnostic( "knex_1177564230", first, last, args1 );
                }
                return;
            }

            // check attributes
            SchemaProperty[] ats = sType.getAttributeProperties();
            for (int i = 0; i < ats.length; i++) {
                if ("http://schemas.xmlsoap.org/soap/encoding/".equals(
                            ats[i].getName().getNamespaceURI())) {
                    // skip attributes in soap encoding space (arrayType, etc.)
                    continue;
                }
                String name = ats[i].getName().getLocalPart();
                // Looks up the attribute's local name first, then NameUtil.getJavaName of it.
                // java2xml picks a getter (true) or a setter (false) in getFieldClass.
                IType c = getFieldClass(jTypeRef, name, java2xml);
                if (c == null) {
                    c = getFieldClass(jTypeRef, weblogic.xml.schema.binding.internal.NameUtil
                        .getJavaName(name), java2xml);
                }
                if (c == null) {
                    Object [] args1 = { name, getTypeName(jType),
                        argname, mname, name, getTypeName(jType) };
                    if( Context.get() != null ) {
                        Context.get().addDiagnostic( "knex_1015299781", first, last, args1 );
                    }
                } else if (isSimpleType(c) < 0) {
                    // Attributes must map to simple Java types; a complex field type is reported.
                    Object [] args1 = { name, getTypeName(jType),
                        argname, mname, getTypeName(c) };
                    if( Context.get() != null ) {
                        Context.get().addDiagnostic( "knex_1620407420", first, last, args1 );
                    }
                } else {

                    // The attribute's bound expression is the parent path plus the attribute name,
                    // for example order.id.
                    validateSimpleType(ats[i].getType(),
                        ats[i].getName(),
                        c, xmap, java2xml, true, currentNamespace,
                        first, last, argname + '.' + name, mname);

                }
            }

            // The element is bound to a variable named by genBindName: for argname order.customer,
            // that variable is customer.
            xmap.startElement(elName.getLocalPart(), genBindName(argname), argname);
            for (int i = 0; i < els.length; i++) {
                String name = els[i].getName().getLocalPart();
                IType c = getFieldClass(jTypeRef, name, java2xml);
                if (c == null) {
                    c = getFieldClass(jTypeRef, weblogic.xml.schema.binding.internal.NameUtil
                        .getJavaName(name), java2xml);
                }
                if (c == null) {
                    Object [] args1 = { name, getTypeName(jType),
                        argname, mname, getTypeName(jType), name };
                    if( Context.get() != null ) {
                        Context.get().addDiagnostic( "knex_2122565825", first, last, args1 );
                    }
                } else if (els[i].getMaxOccurs() == null &&
                        TypeUtils.isArray(c)) {
                    // An unbounded element held in a Java array has its items iterated under a
                    // generated name, and each item is matched against the element type. For
                    // argname order and element items of type Item[], newArg is order.items and
                    // the iterator name is item.
                    String newArg = argname + '.' + name;
                    IType componentType = ((IArrayType) c).getElementType();

                    String genName = TypeVlatorImpl.genIteratorName(newArg,
                                                getTypeName(componentType));

                    xmap.startMultiple(getTypeName(componentType), genName, newArg);

                    filterType(els[i].getType(), els[i].getName(), componentType,
                        xmap, java2xml, handledTypes, elName.getNamespaceURI(),
                        first, last, genName, mname);

                } else if (! els[i].getMaxOccurs().equals(BigInteger.ONE)) {

                    // A bounded element with a maxOccurs other than 1 is reported; repeated
                    // bounded elements are not mapped.
                    Object [] args1 = { name, getTypeName(c), argname, mname, name, getTypeName(c),
                        argname, mname };
                    if( Context.get() != null ) {
                        Context.get().addDiagnostic( "knex_1777517171", first, last, args1 );
                    }
                } else {

                    // A single-valued element is handled by recursing with the path argname.name
                    // in the parent element's namespace.
                    filterType(els[i].getType(), els[i].getName(), c,
                        xmap, java2xml, handledTypes, elName.getNamespaceURI(),
                        first, last, argname + '.' + name, mname);

                }
            }
            xmap.endElement(elName.getLocalPart());
            // Only the QName key is removed; signature keys from the caller stay for the whole
            // call.
            handledTypes.remove(sType.getName());
        } else {
            // arrays and collections map to a single repeated element
            if (els.length != 1) {
                // The container schema type must have exactly one element property, and that
                // property must have a null maxOccurs. Otherwise it is reported, and nothing is
                // written.
                Object [] args1 = { sType.getName(), argname, mname,
                    sType.getName(), argname, mname };
                if( Context.get() != null ) {
                    Context.get().addDiagnostic( "knex_610241655", first, last, args1 );
                }
                return;
            }
            if (els[0].getMaxOccurs() != null) {
                Object [] args1 = { sType.getName(), argname, mname,
                    sType.getName(), argname, mname };
                if( Context.get() != null ) {
                    Context.get().addDiagnostic( "knex_716012577", first, last, args1 );
                }
                return;
            }
            // Arrays iterate their component type and recurse into the child element, in the
            // child's own namespace.
            if (jTypeRef.isArray()) {
                IType componentType = ((IArrayType) jTypeRef).getElementType();
                String genName = TypeVlatorImpl.genIteratorName(argname,
                                            getTypeName(componentType));
                xmap.startElement(elName.getLocalPart(), genBindName(argname), argname);
                xmap.startMultiple(getTypeName(componentType), genName, argname);
                filterType(els[0].getType(), els[0].getName(), componentType,
                    xmap, java2xml, handledTypes, els[0].getName().getNamespaceURI(),
                    first, last, genName, mname);
                xmap.endElement(elName.getLocalPart());
            } else {
                // Collections carry no element type, so every item is bound as java.lang.Object
                // without further checks.
                xmap.startElement(elName.getLocalPart(), genBindName(argname), argname);
                String genName = TypeVlatorImpl.genIteratorName(argname, "Object");
                xmap.startMultiple("java.lang.Object", genName, argname);
                xmap.simpleElement(els[0].getName().getLocalPart(),
                        "java.lang.Object", genName);
                xmap.endElement(elName.getLocalPart());
            }
        }
    }
    
    /**
        Generates a gensym for an iterator based on the property name of xmap
        or return type if any.
    */
    public static String genIteratorName(String varName, String typeName) {
        String genName = null ;

        // A plural last path segment loses its final s: items becomes item, and order.lines
        // becomes line. Otherwise the first letter of the simple type name is lower-cased, so
        // x.y.Item gives i, with a j prefix when that equals varName, so a variable named i gets
        // ji. A one-character varName always takes the type-name path.
        if ((varName != null) && (varName.length() > 1)) {
            if (varName.endsWith("s")) {
                int dotIndex = varName.lastIndexOf('.');
                genName = varName.substring(dotIndex +1, varName.length() - 1);
                if (genName.length() > 0) {
                     return genName;
                }
            }
        }

        int index = typeName.lastIndexOf('.');
        genName = typeName.substring(index +1, index +2).toLowerCase();
        if (varName.equals(genName)) {
            genName = new StringBuffer().append("j").append(genName).toString();
        }

        return genName;
    }
    
    /**
     * Returns the last dot-separated segment of varName, with 1 appended when varName also begins
     * with that same segment and a dot. For example, order.customer gives customer, while
     * item.list.item gives item1, so the result differs from the leading segment.
     */
    public static String genBindName(String varName) {
        String genName = null ;
        int dotIndex = varName.lastIndexOf(".");
        genName = varName.substring(dotIndex +1);
        if (varName.startsWith(new StringBuffer().append(genName).append('.').toString())) {
            genName = new StringBuffer().append(genName).append('1').toString();
        }
        return genName;
    }

    /**
     * Finds the Java type of a property or field called name on parent, and a bean property takes
     * precedence. The property counts only when it has the accessor the direction needs: read true
     * asks for a getter, false for a setter. A property lacking that accessor returns null without
     * trying fields. Without a property, the type of a package-public field is returned, or null.
     */
    private static IType
    getFieldClass(IReferenceType parent, 
            String name, boolean read) {
        IPropertyDescriptor pd =
            ClassUtil.getPropertyDescriptor(parent, name);
        if (pd != null) {
            IMethod m =
                read ? pd.getReadMethod() : pd.getWriteMethod();
            if (m != null) {
                return pd.getPropertyType();
            }
            return null;
        }
        IField f =
            com.bea.wlw.runtime.core.util.ClassUtil
                .getPackagePublicField(parent, name);
        if (f == null) {
            return null;
        }
        return f.getType();
    }

    /**
     * Sends a nested element or item to the simple or complex validator by its schema type, always
     * as an element (attr false).
     */
    private static void
    filterType(SchemaType s, QName name, IType c, XMapBuilder xmap,
            boolean java2xml, Map handledTypes,
            String currentNamespace,
            IToken first, IToken last, String aname, String mname) {
        if (s.isSimpleType()) {
            validateSimpleType(s, name, c, xmap, java2xml, false,
                currentNamespace,
                first, last, aname, mname);
        } else {
            validateComplexType(s, name, c, xmap, java2xml, handledTypes,
                currentNamespace,
                first, last, aname, mname);
        }
    }

    /**
     * Maps simple class name to type for every non-array reference type reachable from the
     * parameter types and the extra types. Types with the same simple name in different packages
     * share one key, so only the last one the set yields is kept.
     */
    private static Map
    getRpcTypes(JavaOpParam[] params, IType[] classes) {
        IType[] paramsClasses = new IType[params.length];
        for (int i = 0; i < params.length; i++) {
            paramsClasses[i] = params[i].clazz;
        }
        HashSet declaredTypes = buildAllTypesList(paramsClasses, classes);
        Map rpcTypes = new HashMap();
        for (Iterator i = declaredTypes.iterator(); i.hasNext();) {
            IType c = (IType) i.next();
            if (! c.isReferenceType()) {
                continue;
            }
            IReferenceType refc = (IReferenceType) c;
            if (refc.isArray()) {
                continue;
            }
            String className = refc.getDisplayName();
            int dotIndex = className.lastIndexOf('.');

            // The key is the part after the last dot: x.y.Order gives Order, and a name without a
            // dot is used whole.
            rpcTypes.put(className.substring(dotIndex +1), c);
        }

        return rpcTypes;
    }


    /**
     * Depth-first walk over complex element types that collects referenced named types for the
     * namespace derivation in validate. seen holds the types on the current path, so recursive
     * types terminate. A type reached through two branches is walked, and may be recorded, once
     * per branch. Simple child types are ignored, and a type whose element properties are null is
     * reported.
     */
    private static void
    checkRpcComplexType(SchemaType sType,
            SchemaTypeLoader schRes, List refTypes,
            HashSet seen, IToken first, IToken last) {
        if (seen.contains(sType)) {
            return;
        }
        seen.add(sType);
        SchemaProperty[] els = sType.getElementProperties();
        if (els != null) {
            for (int i = 0; i < els.length; i++) {
                
                if (! els[i].getType().isSimpleType()) {
                    // Only unbounded children with a named type outside the XSD namespace are
                    // recorded, as namespace:localName, yet every complex child is still walked.
                    if (els[i].getMaxOccurs() == null) {
                        QName typeName = els[i].getType().getName();
                        if (typeName != null && 
                                (!typeName.getNamespaceURI().equals(
                                    "http://www.w3.org/2001/XMLSchema"))) {
                            refTypes.add(typeName.getNamespaceURI() +
                                    ':' + typeName.getLocalPart());
                        }
                    }
                    checkRpcComplexType(els[i].getType(), schRes, refTypes, seen, first, last);
                }
            }
        } else {
            Object [] args = {
                sType.getName(), sType.getName()
            };
            if( Context.get() != null ) {
                Context.get().addDiagnostic("knex_847062929", first, last, args);
            }
        }
        seen.remove(sType);
    }

    /**
     * Finds declared types that have subtypes among the reachable types. ext holds every type
     * reachable through superclasses and declared fields; base holds only what the signatures
     * expose through properties and filtered fields. For each type in ext, if its superclass chain
     * below Object or its interface list contains a base type, that base type goes into
     * baseClasses and the type itself into replacementClasses. Both maps use null values as sets.
     */
    static void
    checkInheritance(JavaOpParam[] params, IType[]
                additionalTypes,
                Map baseClasses,
                Map replacementClasses) {
        IType[] paramsClasses = new IType[params.length];
        for (int i = 0; i < params.length; i++) {
            paramsClasses[i] = params[i].clazz;
        }
        HashSet ext = buildAllTypesList(paramsClasses, additionalTypes);
        HashSet base = buildDeclaredTypesList(paramsClasses, additionalTypes);

        Iterator i = base.iterator();
        while (i.hasNext()) {
            IType iType = (IType) i.next();
            // A declared java.lang.Object, which collection types also contribute, is always
            // recorded as a base type.
            if (iType.getSignature().equals("Ljava/lang/Object;")) {

                baseClasses.put(iType, null);

                break;
            }
        }

        Iterator extIt = ext.iterator();
        while (extIt.hasNext()) {

            // The cast holds because buildAllTypesList adds only reference types.
            IReferenceType c = (IReferenceType) extIt.next();
            // check hierarchy
            for (IReferenceType cl = c.getSuperclass();
                    cl != null && ! cl.getSignature().equals("Ljava/lang/Object;");
                    cl = cl.getSuperclass()) {
                if (base.contains(cl)) {
                    baseClasses.put(cl, null);

                    replacementClasses.put(c, null);
                }
            }

            // check interfaces
            for (Iterator in = c.getInterfaces();
                        in.hasNext(); ) {
                IReferenceType inj = (IReferenceType) in.next();
                if (base.contains(inj)) {
                    baseClasses.put(inj, null);

                    replacementClasses.put(c, null);

                }   
            }
        }
    }

    /**
     * Collects every reference type reachable from the given types, skipping simple Java types at
     * the top level; additionalTypes may be null.
     */
    private static HashSet
    buildAllTypesList(IType[] formalParams, IType[] additionalTypes) {
        HashSet result = new HashSet();
        for (int i = 0; i < formalParams.length; i++) {
            IType c = formalParams[i];
            if (isSimpleType(c) < 0 && c.isReferenceType()) {
                buildAllTypesList((IReferenceType) c, result);
            }
        }
        if (additionalTypes != null) {
            for (int i = 0; i < additionalTypes.length; i++) {
                IType c = additionalTypes[i];
                if (isSimpleType(c) < 0 && c.isReferenceType()) {
                    buildAllTypesList((IReferenceType) c, result);
                }
            }
        }
        return result;
    }

    /**
     * Recursive step of the collection. Arrays are added and their element type is followed.
     * Collection types are added together with the root of their superclass chain. Beans are added
     * only when they have a package-public constructor; then their superclasses below Object and
     * the reference-typed fields they declare themselves are followed. The contains check stops
     * cycles.
     */
    private static void
    buildAllTypesList(IReferenceType c, HashSet classes) {
        if (c.isArray()) {
            IType cl = ((IArrayType) c).getElementType();
            classes.add(c);
            if (cl.isReferenceType()) {
                buildAllTypesList((IReferenceType) cl, classes);
            }
            return;
        }
        if (c.isImplementorOf(TypeUtils.COLLECTION_TYPE)) {
            classes.add(c);
            classes.add(getJavaLangObjectType(c));
            return;
        }
        if (isSimpleType(c) >= 0 || isXMLType(c)) {
            return;
        }
        if (classes.contains(c)) {
            return;
        }
        if (! ClassUtil.hasPackagePublicConstructor(c)) {
            return;
        }
        classes.add(c);

        IReferenceType cl = c.getSuperclass();
        if (cl != null && !cl.getSignature().equals("Ljava/lang/Object;")) {
            buildAllTypesList(cl, classes);
        }

        for (Iterator flds = c.getFields();
                    flds.hasNext(); ) {
            IField f = (IField) flds.next();

            // Only fields declared by c itself are followed; inherited fields are reached through
            // the superclass recursion.
            if (c != f.getOuterType() || !f.getType().isReferenceType()) {
                continue;
            }

            buildAllTypesList((IReferenceType)f.getType(), classes);
        }
    }

    /**
     * Walks up the superclass chain and returns java.lang.Object when it is reached, or the
     * topmost type when the chain ends first.
     */
    private static IType getJavaLangObjectType(IReferenceType iRefType) {
        IReferenceType t = iRefType;

        while (!t.getSignature().equals("Ljava/lang/Object;") && t.getSuperclass() != null)
            t = t.getSuperclass();

        assert t != null;

        return t;
    }

    /**
     * Collects the types the signatures expose, unlike buildAllTypesList. Array types are not
     * added, only their element types; a collection adds just its root type. Beans are added
     * without a constructor check and followed through filtered properties and fields, not through
     * superclasses.
     */
    private static HashSet
    buildDeclaredTypesList(IType[] formalParams, IType[] additionalTypes) {
        HashSet result = new HashSet();
        for (int i = 0; i < formalParams.length; i++) {
            IType c = formalParams[i];
            if (isSimpleType(c) < 0 && c.isReferenceType()) {
                buildDeclaredTypesList((IReferenceType) c, result);
            }
        }
        if (additionalTypes != null) {
            for (int i = 0; i < additionalTypes.length; i++) {
                IType c = additionalTypes[i];
                if (isSimpleType(c) < 0 && c.isReferenceType()) {
                    buildDeclaredTypesList((IReferenceType) c, result);
                }
            }
        }
        return result;
    }

    private static void
    buildDeclaredTypesList(IReferenceType c, HashSet classes) {
        if (c.isArray()) {
            IType cl = ((IArrayType) c).getElementType();
            if (cl.isReferenceType()) {
                buildDeclaredTypesList((IReferenceType) cl, classes);
            }
            return;
        }
        if (c.isImplementorOf(TypeUtils.COLLECTION_TYPE)) {
            classes.add(getJavaLangObjectType(c));
            return;
        }
        if (isSimpleType(c) >= 0 || isXMLType(c)) {
            return;
        }
        if (classes.contains(c)) {
            return;
        }
        classes.add(c);
        // scan all property types:
        IPropertyDescriptor[] pds = ClassUtil.getPropertyDescriptors(c);

        for (int i = 0; i < pds.length; i++) {
            // ClassUtil.filterProperty decides which properties count, and properties of primitive
            // type are skipped as well.
            if (!ClassUtil.filterProperty(pds[i]) || !(pds[i].getPropertyType().isReferenceType())) {
                continue;
            }

            buildDeclaredTypesList((IReferenceType)pds[i].getPropertyType(), classes);
        }
        for (Iterator fields = c.getFields();
                fields.hasNext(); ) {
            IField f = (IField) fields.next();
            if (!ClassUtil.filterField(f)) {
                continue;
            }
            if (! f.getType().isReferenceType()) {
                continue;
            }
            buildDeclaredTypesList((IReferenceType) f.getType(),
                    classes);
        }
    }

    private static String getTypeName(IType t) {
        return t.getDisplayName();
    }

    /**
     * Splits namespace:local at the last colon, so namespaces that contain colons stay whole:
     * urn:a:Foo gives namespace urn:a and local name Foo. Without a colon, the namespace is empty.
     * The loader's findType result is returned as is.
     */
    private static SchemaType
    getSchemaType(SchemaTypeLoader types, String qName) {
        String ns;
        String name;
        int index = qName.lastIndexOf(':');
        if (index >= 0) {
            ns = qName.substring(0, index);
            name = qName.substring(index + 1);
        } else {
            ns = "";
            name = qName;
        }
        return types.findType(new QName(ns, name));
    }

    /**
     * Same splitting as getSchemaType, resolved with findElement instead of findType.
     */
    private static SchemaGlobalElement
    getSchemaElement(SchemaTypeLoader types, String qName) {
        String ns;
        String name;
        int index = qName.lastIndexOf(':');
        if (index >= 0) {
            ns = qName.substring(0, index);
            name = qName.substring(index + 1);
        } else {
            ns = "";
            name = qName;
        }
        return types.findElement(new QName(ns, name));
    }

    /**
     * True only for complex types that have element wildcards and no named element properties,
     * that is, content that can only be arbitrary XML.
     */
    public static boolean
    hasAnyContent(SchemaType sType) {
        if (sType.isSimpleType()) {
            return false;
        } else if (sType.hasElementWildcards()) {
            return sType.getElementProperties() == null ||
                        sType.getElementProperties().length == 0;
        } else {
            return false;
        }
    }

    /**
     * Determines whether an arbitrary Java type maps to a simple
     * XML type.
     * @param type Java type who's mapping we wish to determine.
     * @return one of the CLASS_XXX types if the type maps to a
     * simple XML type, otherwise CLASS_UNDEFINED.
     */
    public static int
    isSimpleType(IType type) {
        if (javaTypeMap.containsKey(type.getSignature())) {
            Integer i = (Integer) javaTypeMap.get(type.getSignature());
            return i.intValue();
        } else {
            return CLASS_UNDEFINED;
        }
    }

    /**
     * Determines whether an arbitrary Java class maps to a simple
     * XML type.
     * @param type Java class who's mapping we wish to determine.
     * @return one of the CLASS_XXX types if the type maps to a
     * simple XML type, otherwise CLASS_UNDEFINED.
     */
    public static int
    isSimpleType(Class type) {
        // A null type gives CLASS_UNDEFINED. byte[] is recognised through its component type
        // because it is not a key in javaClassMap.
        if (javaClassMap.containsKey(type)) {
            Integer i = (Integer) javaClassMap.get(type);
            return i.intValue();
        } else if ((type != null) && type.isArray() &&
            type.getComponentType() == Byte.TYPE) {
            return CLASS_BYTEARRAY;
        } else {
            return CLASS_UNDEFINED;
        }
    }

    public static boolean
    isXMLType(IType type) {
        // Only these four exact signatures count; other DOM interfaces and implementation classes
        // do not.
        if (type.getSignature().equals("Lorg/w3c/dom/Node;") ||
                type.getSignature().equals(
                    "Lorg/w3c/dom/DocumentFragment;") ||
                type.getSignature().equals(
                    "Lorg/w3c/dom/Document;") ||
                type.getSignature().equals("Lorg/w3c/dom/Element;")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean
    isXMLType(Class type) {
        // Each Class is looked up on first use and then cached in its static field.
        if (type == (orgW3cDomNodeClass == null ? (orgW3cDomNodeClass = classForName("org.w3c.dom.Node")) : orgW3cDomNodeClass) ||
                type == (orgW3cDomElementClass == null ? (orgW3cDomElementClass = classForName("org.w3c.dom.Element")) : orgW3cDomElementClass) ||
                type == (orgW3cDomDocumentClass == null ? (orgW3cDomDocumentClass = classForName("org.w3c.dom.Document")) : orgW3cDomDocumentClass) ||
                type == (orgW3cDomDocumentFragmentClass == null ? (orgW3cDomDocumentFragmentClass = classForName("org.w3c.dom.DocumentFragment")) : orgW3cDomDocumentFragmentClass)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean
    unrecognizedJavaType(Class type) {
        if (badJavaTypeMap.containsKey(type)) {
            return true;
        }
        return false;
    }

    /**
     * Keys are JVM type descriptors as returned by getSignature. Primitive and wrapper forms share
     * a code, and Calendar, GregorianCalendar and Date all map to CLASS_DATE.
     */
    private static void
    buildJavaTypeMap() {
        javaTypeMap.put("Ljava/lang/String;", new Integer(CLASS_STRING));
        javaTypeMap.put("[B", new Integer(CLASS_BYTEARRAY));

        javaTypeMap.put("Ljava/lang/Boolean;", new Integer(CLASS_BOOLEAN));
        javaTypeMap.put("Z", new Integer(CLASS_BOOLEAN));
        javaTypeMap.put("Ljava/lang/Byte;", new Integer(CLASS_BYTE));
        javaTypeMap.put("B", new Integer(CLASS_BYTE));
        javaTypeMap.put("Ljava/lang/Short;", new Integer(CLASS_SHORT));
        javaTypeMap.put("S", new Integer(CLASS_SHORT));
        javaTypeMap.put("Ljava/lang/Integer;", new Integer(CLASS_INTEGER));
        javaTypeMap.put("I", new Integer(CLASS_INTEGER));
        javaTypeMap.put("Ljava/lang/Long;", new Integer(CLASS_LONG));
        javaTypeMap.put("J", new Integer(CLASS_LONG));
        javaTypeMap.put("Ljava/lang/Character;", new Integer(CLASS_CHAR));
        javaTypeMap.put("C", new Integer(CLASS_CHAR));
        javaTypeMap.put("Ljava/lang/Float;", new Integer(CLASS_FLOAT));
        javaTypeMap.put("F", new Integer(CLASS_FLOAT));
        javaTypeMap.put("Ljava/lang/Double;", new Integer(CLASS_DOUBLE));
        javaTypeMap.put("D", new Integer(CLASS_DOUBLE));

        javaTypeMap.put("Ljava/math/BigInteger;",
            new Integer(CLASS_BIGINTEGER));
        javaTypeMap.put("Ljava/math/BigDecimal;", 
            new Integer(CLASS_BIGDECIMAL));

        javaTypeMap.put("Ljava/util/Calendar;", new Integer(CLASS_DATE));
        javaTypeMap.put("Ljava/util/GregorianCalendar;", new Integer(CLASS_DATE));
        javaTypeMap.put("Ljava/util/Date;", new Integer(CLASS_DATE));
    }

    /**
     * Class-keyed copy of the same table, minus byte[], which isSimpleType(Class) handles
     * separately.
     */
    private static void
    buildJavaClassMap() {
        javaClassMap.put(javaLangStringClass == null ? (javaLangStringClass = classForName("java.lang.String")) : javaLangStringClass,
            new Integer(CLASS_STRING));

        javaClassMap.put(javaLangBooleanClass == null ? (javaLangBooleanClass = classForName("java.lang.Boolean")) : javaLangBooleanClass,
            new Integer(CLASS_BOOLEAN));
        javaClassMap.put(boolean.class, new Integer(CLASS_BOOLEAN));
        javaClassMap.put(javaLangByteClass == null ? (javaLangByteClass = classForName("java.lang.Byte")) : javaLangByteClass,
            new Integer(CLASS_BYTE));
        javaClassMap.put(byte.class, new Integer(CLASS_BYTE));
        javaClassMap.put(javaLangShortClass == null ? (javaLangShortClass = classForName("java.lang.Short")) : javaLangShortClass,
            new Integer(CLASS_SHORT));
        javaClassMap.put(short.class, new Integer(CLASS_SHORT));
        javaClassMap.put(javaLangIntegerClass == null ? (javaLangIntegerClass = classForName("java.lang.Integer")) : javaLangIntegerClass,
            new Integer(CLASS_INTEGER));
        javaClassMap.put(int.class, new Integer(CLASS_INTEGER));
        javaClassMap.put(javaLangLongClass == null ? (javaLangLongClass = classForName("java.lang.Long")) : javaLangLongClass,
            new Integer(CLASS_LONG));
        javaClassMap.put(long.class, new Integer(CLASS_LONG));
        javaClassMap.put(javaLangCharacterClass == null ? (javaLangCharacterClass = classForName("java.lang.Character")) : javaLangCharacterClass,
            new Integer(CLASS_CHAR));
        javaClassMap.put(char.class, new Integer(CLASS_CHAR));
        javaClassMap.put(javaLangFloatClass == null ? (javaLangFloatClass = classForName("java.lang.Float")) : javaLangFloatClass,
            new Integer(CLASS_FLOAT));
        javaClassMap.put(float.class, new Integer(CLASS_FLOAT));
        javaClassMap.put(javaLangDoubleClass == null ? (javaLangDoubleClass = classForName("java.lang.Double")) : javaLangDoubleClass,
            new Integer(CLASS_DOUBLE));
        javaClassMap.put(double.class, new Integer(CLASS_DOUBLE));

        javaClassMap.put(javaMathBigIntegerClass == null ? (javaMathBigIntegerClass = classForName("java.math.BigInteger")) : javaMathBigIntegerClass,
            new Integer(CLASS_BIGINTEGER));
        javaClassMap.put(javaMathBigDecimalClass == null ? (javaMathBigDecimalClass = classForName("java.math.BigDecimal")) : javaMathBigDecimalClass,
            new Integer(CLASS_BIGDECIMAL));

        javaClassMap.put(javaUtilCalendarClass == null ? (javaUtilCalendarClass = classForName("java.util.Calendar")) : javaUtilCalendarClass,
            new Integer(CLASS_DATE));
        javaClassMap.put(javaUtilGregorianCalendarClass == null ? (javaUtilGregorianCalendarClass = classForName("java.util.GregorianCalendar")) : javaUtilGregorianCalendarClass,
            new Integer(CLASS_DATE));
        javaClassMap.put(javaUtilDateClass == null ? (javaUtilDateClass = classForName("java.util.Date")) : javaUtilDateClass,
            new Integer(CLASS_DATE));
    }

    private static void
    buildBadJavaTypeMap() {
        badJavaTypeMap.put(
                javaLangObjectClass == null ? (javaLangObjectClass = 
                        classForName("java.lang.Object")) : javaLangObjectClass, null);
    }

    /**
     * Throws an unchecked failure for WSDL shapes the validator cannot process at all, unlike
     * mismatches, which only become diagnostics.
     */
    private static
    void assertWSDL(boolean cond, String message) {
        if (!cond) {
            throw new RuntimeException(message);
        }
    }

    /**
     * ClassNotFoundException is rethrown as NoClassDefFoundError with the original exception as
     * its cause, so the static initialization code needs no try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cnfe);
        }
    }
}
