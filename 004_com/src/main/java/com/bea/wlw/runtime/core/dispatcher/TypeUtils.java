package com.bea.wlw.runtime.core.dispatcher;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.binding.XMLTransform;
import com.bea.wlw.runtime.core.compiler.CompilerUtil;
import com.bea.wlw.runtime.core.cook.JavaOp;
import com.bea.wlw.runtime.core.cook.JavaOpParam;
import com.bea.wlw.runtime.core.cook.TypeX2Java;
import com.bea.wlw.runtime.core.cook.WsdlOp;
import com.bea.wlw.runtime.core.cook.WsdlOpMessage;
import com.bea.wlw.runtime.core.cook.WsdlOpPort;
import com.bea.wlw.runtime.core.cook.WsdlService;
import com.bea.wlw.runtime.core.metadata.AnnotatedClassV2;
import com.bea.wlw.runtime.core.metadata.Annotation;
import com.bea.wlw.runtime.core.metadata.AnnotationMap;
import com.bea.wlw.runtime.core.util.ClassUtil;
import com.bea.wlw.runtime.core.util.CodeWriter;
import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Namespace;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.SampleXmlUtil;
import com.bea.wlw.runtime.core.util.Util;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.core.xmlmap.XMLMap;
import com.bea.wlw.runtime.core.xmlmap.XMLMapTransform;
import com.bea.wlw.runtime.core.xmlmap.util.ClassUtils;
import com.bea.wlw.runtime.jws.JwsFileLocation;
import com.bea.wlw.runtime.jws.compiler.ClasspathContext;
import com.bea.wlw.runtime.jws.compiler.TypeVlatorImpl;
import com.bea.wlw.runtime.jws.compiler.XmlTypes;
import com.bea.wlw.runtime.jws.compiler.wsdl.WsdlDefinitions;
import com.bea.wlw.runtime.jws.compiler.wsdl.WsdlTranslator;
import com.bea.wlw.runtime.jws.dispatcher.JwsDispClass;
import com.bea.wlw.runtime.jws.dispatcher.JwsDispMethod;
import com.bea.wlw.runtime.jws.dispatcher.JwsDispProtocol;
import com.bea.wlw.runtime.jws.wsdl.TypeX2JavaImplNew;
import com.bea.wlw.runtime.jws.wsdl.XMapBuilder;
import com.bea.wlw.util.Logger;
import com.bea.xbean.common.XmlEncodingSniffer;
import com.bea.xml.SchemaType;
import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.XmlError;

import java.beans.PropertyDescriptor;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import weblogic.webservice.tools.clientgen.ClientGen;

/**
 * All members are static, but several of the maps below are mutable and, where public, can be
 * changed by any caller, so every caller sees the same tables.
 */
public class TypeUtils
{
    /**
     * Used only for error logging in makeJw and makeProxy and for the debug dump of the WSDL in
     * validate.
     */
    private static final Logger _log = new InternalLogger(TypeUtils.class.getName());
    
    // the known protocols
    public static final Protocol[] PROTOCOLS =
        new Protocol[] { Protocol.HTTP_SOAP, Protocol.HTTP_SOAP12, Protocol.HTTP_XML, Protocol.HTTP_POST,
            Protocol.HTTP_GET, Protocol.JMS_SOAP, Protocol.JMS_SOAP12, Protocol.JMS_XML, Protocol.JAVA };

    // the default on/off state of the protocols
    public static final boolean[] BINDINGDEFAULTS =
        new boolean[] { true, false, false, true, true, false, false, false, false };

    // the transports matching the protocols
    public static final Protocol[] BINDINGTRANSPORTS =
        new Protocol[] { Protocol.HTTP_SOAP, Protocol.HTTP_SOAP12, Protocol.HTTP_XML, Protocol.HTTP_POST,
            Protocol.HTTP_GET, Protocol.JMS_SOAP, Protocol.JMS_SOAP12, Protocol.JMS_XML, Protocol.JAVA };

    // the order to use when writing the types into the wsdl
    private static final Protocol[] BINDINGWSDLGENORDER = new Protocol[] { Protocol.HTTP_SOAP, Protocol.HTTP_SOAP12,
        Protocol.HTTP_GET, Protocol.HTTP_POST, Protocol.HTTP_XML, Protocol.JMS_SOAP, Protocol.JMS_SOAP12,
        Protocol.JMS_XML };

    // binding priority order
    public static Protocol[] BINDINGPRIORITYORDER = new Protocol[] { Protocol.HTTP_SOAP, Protocol.HTTP_SOAP12,
        Protocol.JMS_SOAP, Protocol.HTTP_XML, Protocol.JMS_XML, Protocol.JMS_SOAP12, Protocol.HTTP_POST,
        Protocol.HTTP_GET };

    private static String LIT_SUFFIX = "_literal";

    private static String RPC_SUFFIX = "_rpc";

    /**
     * Maps each transport except JAVA to the namespace URI of its WSDL binding extension; filled
     * once in the static initializer.
     */
    private static Map _trans2WsdlUri = new HashMap();

    /**
     * Only the four SOAP transports have entries, so a non-null lookup here tells
     * printJavaOperations that a bound transport is SOAP and that the rpc soap-style markup
     * applies to it.
     */
    public static Map _trans2SoapUri = new HashMap();

    /**
     * Holds the HTTP verb for the three plain HTTP transports; HTTP_XML shares POST with
     * HTTP_POST.
     */
    private static Map _trans2Verb = new HashMap();

    /**
     * Groups each transport into a family, "http", "jms" or "rmi"; makeJw uses the family to
     * decide which WSDL port address becomes the HTTP URL and which the JMS URL.
     */
    public static final Map _trans2Protocol = new HashMap();

    /**
     * Short display names per transport; JAVA has no entry, so a lookup for it returns null.
     */
    private static Map _trans2Name = new HashMap();

    /**
     * Key under which a message keeps its raw XML transform, and the name used to fetch the named
     * raw XML transforms from a method.
     */
    private static final String RAWXML = "rawxml";

    /**
     * Key under which a message keeps its SOAP transform in its transform map.
     */
    private static final String SOAP = "soap";

    /**
     * Maps a primitive type name to the simple name of its wrapper class; "void" has no entry.
     */
    private static HashMap _primObjTypeMap;

    /**
     * Lazily cached Class for java.lang.Object, assigned on first use inside the conditional
     * expressions below; two threads racing here would both assign the same Class.
     */
    static Class objectClass;

    /**
     * Lazily cached Class for java.util.Collection, filled the same way as objectClass on first
     * use.
     */
    static Class collectionClass;

    /**
     * Runs once when the class is initialised, so every static method sees fully populated maps.
     */
    static
    {
        // The three plain HTTP transports share one binding namespace, the JMS SOAP transports
        // reuse the HTTP SOAP namespaces, and JMS_XML has its own.
        _trans2WsdlUri.put(Protocol.HTTP_SOAP, "http://schemas.xmlsoap.org/wsdl/soap/");
        _trans2WsdlUri.put(Protocol.HTTP_SOAP12, "http://schemas.xmlsoap.org/wsdl/soap12/");
        _trans2WsdlUri.put(Protocol.HTTP_GET, "http://schemas.xmlsoap.org/wsdl/http/");
        _trans2WsdlUri.put(Protocol.HTTP_POST, "http://schemas.xmlsoap.org/wsdl/http/");
        _trans2WsdlUri.put(Protocol.HTTP_XML, "http://schemas.xmlsoap.org/wsdl/http/");
        _trans2WsdlUri.put(Protocol.JMS_SOAP, "http://schemas.xmlsoap.org/wsdl/soap/");
        _trans2WsdlUri.put(Protocol.JMS_SOAP12, "http://schemas.xmlsoap.org/wsdl/soap12/");
        _trans2WsdlUri.put(Protocol.JMS_XML, "http://www.openuri.org/2002/04/wsdl/jms/");

        // The transport URIs differ only by SOAP version and by HTTP versus JMS.
        _trans2SoapUri.put(Protocol.HTTP_SOAP, "http://schemas.xmlsoap.org/soap/http");
        _trans2SoapUri.put(Protocol.HTTP_SOAP12, "http://schemas.xmlsoap.org/soap12/http");
        _trans2SoapUri.put(Protocol.JMS_SOAP, "http://www.openuri.org/2002/04/soap/jms/");
        _trans2SoapUri.put(Protocol.JMS_SOAP12, "http://www.openuri.org/2002/04/soap12/jms/");

        // HTTP_XML is sent as POST, like HTTP_POST.
        _trans2Verb.put(Protocol.HTTP_GET, "GET");
        _trans2Verb.put(Protocol.HTTP_POST, "POST");
        _trans2Verb.put(Protocol.HTTP_XML, "POST");

        // JAVA is the only transport placed in the "rmi" family.
        _trans2Protocol.put(Protocol.HTTP_SOAP, "http");
        _trans2Protocol.put(Protocol.HTTP_SOAP12, "http");
        _trans2Protocol.put(Protocol.HTTP_GET, "http");
        _trans2Protocol.put(Protocol.HTTP_POST, "http");
        _trans2Protocol.put(Protocol.HTTP_XML, "http");
        _trans2Protocol.put(Protocol.JMS_SOAP, "jms");
        _trans2Protocol.put(Protocol.JMS_SOAP12, "jms");
        _trans2Protocol.put(Protocol.JMS_XML, "jms");
        _trans2Protocol.put(Protocol.JAVA, "rmi");

        _trans2Name.put(Protocol.HTTP_SOAP, "Soap");
        _trans2Name.put(Protocol.HTTP_SOAP12, "Soap12");
        _trans2Name.put(Protocol.HTTP_GET, "HttpGet");
        _trans2Name.put(Protocol.HTTP_POST, "HttpPost");
        _trans2Name.put(Protocol.HTTP_XML, "HttpXML");
        _trans2Name.put(Protocol.JMS_SOAP, "JmsSoap");
        _trans2Name.put(Protocol.JMS_SOAP12, "JmsSoap12");
        _trans2Name.put(Protocol.JMS_XML, "JmsXML");

        // The wrapper names are simple names, not fully qualified ones.
        _primObjTypeMap = new HashMap();
        _primObjTypeMap.put("boolean", "Boolean");
        _primObjTypeMap.put("char", "Character");
        _primObjTypeMap.put("byte", "Byte");
        _primObjTypeMap.put("short", "Short");
        _primObjTypeMap.put("int", "Integer");
        _primObjTypeMap.put("long", "Long");
        _primObjTypeMap.put("float", "Float");
        _primObjTypeMap.put("double", "Double");
    }

    /**
     * Builds one JavaOpParam (name and class) for each argument of the given message.
     */
    private static JavaOpParam[] makeJavaOpParams(DispMessage dispMessage)
    {
        // The result has the same length and order as the message arguments, so entry i describes
        // argument i; a message with no arguments yields an empty array rather than null.
        DispArg[] dispArgs = dispMessage.getArgs();
        JavaOpParam[] params = new JavaOpParam[dispArgs.length];
        for (int a = 0; a < dispArgs.length; a++)
        {
            DispArg dispArg = dispArgs[a];

            // make java op param
            JavaOpParam javaOpParam = new JavaOpParam();
            // Only name and clazz are set; type stays unset, so printJavaOperations falls back to
            // a printable form of the class name.
            javaOpParam.name = dispArg.getName();
            javaOpParam.clazz = dispArg.getType();

            // store it
            params[a] = javaOpParam;
        }
        return params;
    }

    /**
     * Decides each protocol in PROTOCOLS order: the BINDINGDEFAULTS value first, replaced by the
     * class setting when the class specifies it, and replaced by the method setting when the
     * method specifies it. Each enabled transport is added to the caller's set, and the first
     * enabled one in array order is returned, or null if none is enabled. Example: with nothing
     * specified, HTTP_SOAP, HTTP_POST and HTTP_GET are added and HTTP_SOAP is returned.
     * methodProtocol must be non-null; classProtocol may be null.
     */
    public static Protocol getJavaOpProtocols(DispProtocol classProtocol, DispProtocol methodProtocol, Set protocols)
    {
        // Stays null until the first enabled protocol is found, so the array order decides the
        // default.
        Protocol defaultProtocol = null;

        // find out which protocol is used
        for (int a = 0; a < PROTOCOLS.length; a++)
        {
            // start by the defaults
            boolean bind = BINDINGDEFAULTS[a];

            // method setting wins, then the class (if present)
            if (methodProtocol.protocolSpecified(PROTOCOLS[a]))
                bind = methodProtocol.getProtocolValue(PROTOCOLS[a]);
            else if (classProtocol != null) if (classProtocol.protocolSpecified(PROTOCOLS[a]))
                bind = classProtocol.getProtocolValue(PROTOCOLS[a]);

            // collect the enabled transports
            if (bind == true)
            {
                // BINDINGTRANSPORTS is read with the same index as PROTOCOLS, so it must keep the
                // same length and order.
                protocols.add(BINDINGTRANSPORTS[a]);
                if (defaultProtocol == null)
                    defaultProtocol = BINDINGTRANSPORTS[a];
            }
        }
        return defaultProtocol;
    }

    /**
     * The method's soap style wins and the class style is used only when the method has none; any
     * value other than "rpc", including null or an unknown style, yields "document".
     * methodProtocol must be non-null.
     */
    public static String getJavaOpSoapStyle(JwsDispProtocol classProtocol, JwsDispProtocol methodProtocol)
    {
        /* Now Get the Preffered SOAP Protocol */
        String soapStyle = methodProtocol.getSoapStyle();
        if (soapStyle == null && classProtocol != null)
        {
            soapStyle = classProtocol.getSoapStyle();
        }

        /* Default to document if no SOAP protocol specified. */
        if ("rpc".equals(soapStyle))
        {
            return "rpc";
        }
        else
        {
            return "document";
        }
    }

    /**
     * Fills a JavaOp from a dispatcher method: name, doc, callback flag, a phase string from the
     * action code, parameters, schema, map and extra types for both messages, and the enabled
     * transports sorted into WSDL generation order. The method is cast to XmlDispMethod, so any
     * other DispMethod fails with ClassCastException.
     */
    protected static JavaOp makeJavaOp(DispMethod dispMethod) throws Exception
    {
        // make java op
        JavaOp javaOp = new JavaOp();

        // set op name
        javaOp.name = dispMethod.getName();

        // set doc
        javaOp.comment = dispMethod.getDoc();

        // is a callback method ?
        javaOp.callback = dispMethod.isCallbackMethod();

        // operations are never one-way here
        javaOp.oneWay = false;

        // set phase
        switch (dispMethod.getAction())
        {
            // Action codes 0 to 3 become the phase strings that printJavaOperations writes into
            // the conversation tag.
            case 0:
                javaOp.phase = "none";
                break;
            case 1:
                javaOp.phase = "start";
                break;
            case 2:
                javaOp.phase = "continue";
                break;
            case 3:
                javaOp.phase = "finish";
                break;
            // In makeJw this exception is caught and the WSDL-derived operation is kept; in
            // validate it propagates to the caller.
            default:
                throw new Exception("unknown action");
        }

        // set inputs and outputs... figure out which is input and which is output
        // (note that inputs and output may be switched for callbacks)

        DispMessage dispMessage1;
        DispMessage dispMessage2;

        // dispMessage1 always becomes the JavaOp's input side; for callbacks that is the return
        // message, and printJavaOperations swaps the sides back when printing the signature.
        if (javaOp.callback)
        {
            dispMessage1 = ((XmlDispMethod) dispMethod).getReturnMessage();
            dispMessage2 = ((XmlDispMethod) dispMethod).getParamMessage();
        }
        else
        {
            dispMessage1 = ((XmlDispMethod) dispMethod).getParamMessage();
            dispMessage2 = ((XmlDispMethod) dispMethod).getReturnMessage();
        }

        // get java op parameters for input message
        javaOp.inputParams = makeJavaOpParams(dispMessage1);
        // The schema name and the raw map both come from the message's transform, so the transform
        // must be non-null for both messages.
        javaOp.inputSchema = dispMessage1.getTransform().getSchemaName();
        // The user-defined flags are only ever set to true here, never cleared.
        if (dispMessage1.isUserDefined())
            javaOp.isUserDefinedInputMap = true;
        javaOp.inputMap = dispMessage1.getTransform().getTransform();
        // Passing a typed empty array makes toArray return a Class[] that can be cast.
        javaOp.inputTypes = (Class[]) dispMessage1.getIncludedJavaTypes().toArray(new Class[0]);

        // get java op parameters for output message
        javaOp.outputParams = makeJavaOpParams(dispMessage2);
        javaOp.outputSchema = dispMessage2.getTransform().getSchemaName();
        if (dispMessage2.isUserDefined())
            javaOp.isUserDefinedOutputMap = true;
        javaOp.outputMap = dispMessage2.getTransform().getTransform();
        javaOp.outputTypes = (Class[]) dispMessage2.getIncludedJavaTypes().toArray(new Class[0]);

        // handle transports
        Set protocols = dispMethod.getEnabledProtocols();
        // The array is sized by the enabled set and filled in BINDINGWSDLGENORDER order, e.g.
        // enabled {HTTP_GET, HTTP_SOAP} gives [HTTP_SOAP, HTTP_GET]; b counts the slots filled.
        Protocol[] transports = new Protocol[protocols.size()];
        int b = 0;
        for (int a = 0; a < BINDINGWSDLGENORDER.length; a++)
        {
            if (protocols.contains(BINDINGWSDLGENORDER[a]))
                transports[b++] = BINDINGWSDLGENORDER[a];
        }
        javaOp.transports = transports;
        // Only JwsDispMethod carries a soap style; for other methods soapStyle keeps the JavaOp
        // default.
        if (dispMethod instanceof JwsDispMethod)
        {
            // soap-style
            javaOp.soapStyle = ((JwsDispMethod) dispMethod).getSoapStyle();
        }
        // return java op
        return javaOp;
    }

    /**
     * prefixMap maps namespace to prefix. A namespace already present keeps its prefix; otherwise
     * the first free name among prefix, prefix0, prefix1 and so on is used. Example: with "ns" and
     * "ns0" taken, prefix "ns" yields "ns1".
     */
    public static void addNamespace(Map prefixMap, String namespace, String prefix)
    {
        if (prefixMap.containsKey(namespace))
            return;

        int extra = 0;
        String available = prefix;
        while (prefixMap.containsValue(available))
            available = prefix + (extra++);

        prefixMap.put(namespace, available);
    }

    /**
     * Prints, for each JavaOp whose callback flag equals the callback argument, an optional
     * Javadoc with binding, rpc style and phase markup, then the method declaration. Controls and
     * callbacks get a declaration ending in a semicolon; web service operations get a stub body.
     * Operations are printed in list order.
     */
    private static void printJavaOperations(boolean ctrl, List javaOps, boolean callback, String indent,
        CodeWriter out, LoadErrors errors, boolean generateIntfOnly)
    {
        // Controls use the "jc" tag prefix, web services the "jws" prefix.
        String jbc = (ctrl) ? "jc" : "jws";
        String wlw = (ctrl) ? "common" : "jws";

        // print operations
        for (int a = 0; a < javaOps.size(); a++)
        {
            // The Javadoc is collected in a string and printed only if some part set
            // commentNeeded, so an operation without doc or markup gets no comment at all.
            JavaOp javaOp = (JavaOp) javaOps.get(a);

            // print as either a callback or not
            if (javaOp.callback == callback)
            {
                // installed protocols
                boolean nonDefaultBindingsExist = false;
                boolean soapRpcExist = false;

                // set comment
                String comment = indent + "/**\n";
                boolean commentNeeded = false;

                if (javaOp.comment != null)
                {
                    comment = comment + indent + " * " + javaOp.comment + "\n";
                    commentNeeded = true;
                }

                // Only non-callback operations of a web service class get the common:operation
                // tag.
                if (!ctrl && !callback)
                {
                    comment = comment + indent + " * @" + "common" + ":operation\n";
                    commentNeeded = true;
                }

                // Interface-only output carries no protocol or phase markup at all.
                if (!generateIntfOnly)
                {
                    // check each protocol
                    for (int b = 0; b < BINDINGTRANSPORTS.length; b++)
                    {
                        // is this protocol bound for the operation?
                        boolean bind = false;

                        // Linear scan of the operation's transports to see whether this transport
                        // is bound.
                        for (int c = 0; c < javaOp.transports.length; c++)
                        {
                            if (BINDINGTRANSPORTS[b] == javaOp.transports[c])
                            {
                                bind = true;
                                break;
                            }
                        }

                        // print binding markups
                        if (BINDINGDEFAULTS[b] != bind)
                        {
                            // first markup for non-default bindings ?
                            if (!nonDefaultBindingsExist)
                            {
                                // The first binding that differs from its default opens the
                                // protocol tag; later differences and the rpc marker are appended
                                // to the same line. Example: an operation bound only to HTTP_SOAP
                                // and HTTP_SOAP12 gets one tag with HTTP_SOAP12 set true and
                                // HTTP_POST and HTTP_GET set false.
                                nonDefaultBindingsExist = true;
                                comment = comment + indent + " * @" + jbc + ":protocol ";
                            }

                            // add markup
                            comment = comment + PROTOCOLS[b] + "=\"" + bind + "\" ";
                            // The protocol name comes from PROTOCOLS with the same index, relying
                            // on the two arrays being parallel.
                            commentNeeded = true;
                        }

                        // set rpc comment
                        if ((_trans2SoapUri.get(BINDINGTRANSPORTS[b]) != null) && "rpc".equals(javaOp.soapStyle) && (bind)
                            && !(soapRpcExist))
                        {
                            // The rpc marker is written at most once per operation, and only when
                            // a bound transport is a SOAP one.
                            soapRpcExist = true;

                            // open protocol markup if not done yet
                            if (!nonDefaultBindingsExist)
                            {
                                nonDefaultBindingsExist = true;
                                comment = comment + indent + " * @" + jbc + ":protocol ";
                            }

                            // print rpc markup
                            comment = comment + "soap-style=\"rpc\" ";
                            commentNeeded = true;
                        }

                    }
                    // line break?
                    if (nonDefaultBindingsExist)
                    {
                        // The protocol line is terminated only if it was opened.
                        comment = comment + "\n";
                    }

                    // handle phase
                    if (!("none".equals(javaOp.phase)))
                    {
                        // Operations in phase "none" get no conversation tag.
                        comment = comment + indent + " * @" + jbc + ":conversation phase=\"" + javaOp.phase + "\"\n";
                        commentNeeded = true;
                    }
                }

                // close comment
                if (commentNeeded)
                    out.println(comment + indent + " *" + "/");

                // some fix-up for callback/request
                JavaOpParam[] params1;
                JavaOpParam[] params2;
                if (javaOp.callback)
                {
                    // makeJavaOp stored a callback's return message as its input, so this swap
                    // puts the method's parameter message back in the argument list.
                    params1 = javaOp.outputParams;
                    params2 = javaOp.inputParams;
                }
                else
                {
                    params1 = javaOp.inputParams;
                    params2 = javaOp.outputParams;
                }

                // Parameters are joined with ", " and the separator is chosen by index, so a
                // skipped first "void" parameter would leave a leading separator on the next one.
                String paramDetails = "";
                for (int b = 0; b < params1.length; b++)
                {
                    JavaOpParam param = params1[b];
                    String sep = (b == 0) ? "" : ", ";
                    // The explicit type string wins; otherwise the class name is turned into
                    // source form, e.g. "[I" becomes "int[]".
                    String type = param.type;
                    if (param.type == null && param.clazz != null)
                        type = getPrintableClassName(param.clazz.getName());

                    if (!"void".equals(type))
                        paramDetails = paramDetails + sep + type + " " + param.name;
                }

                String returnDetails;
                // Only the first output parameter becomes the return type; one-way operations and
                // operations without outputs return void.
                if (javaOp.oneWay || params2.length == 0)
                    returnDetails = "void";
                else
                {
                    returnDetails = params2[0].type;
                    if (returnDetails == null && params2[0].clazz != null)
                        returnDetails = getPrintableClassName(params2[0].clazz.getName());
                }

                // Controls and callbacks are abstract declarations; only web service operations
                // get a body.
                out.println(indent + "public " + returnDetails + " " + javaOp.name + " (" + paramDetails + ")"
                    + (((ctrl || callback) ? ";" : "")));
                if (!ctrl && !callback)
                {
                    out.println(indent + "{");
                    out.println(indent + indent + "// place your code here");
                    out.println(indent + "}");
                }
                // A blank line separates consecutive operations.
                out.println("");
            }
        }
    }

    /**
     * Writes the Java source of a control interface or web service class for the given WSDL to a stream.
     * Problems are reported through the given errors object.
     */
    public static boolean makeJw(Class ctrlClass, DispClass dispPrimary, String relpath, String comment,
            String pkgName, String className, String wsdlLoc, LoadErrors.Source wsdlSource, URI wsdlLocation,
            OutputStream ctrlStream, LoadErrors errors, boolean generateIntfOnly, ClasspathContext cpc,
            boolean avoidXmlBeans)
    {
        // ok turns false only when copying the WSDL text into the trailing define comment fails;
        // the early exits return false directly.
        boolean ok = true;
        // One translator per call; it parses the WSDL, converts each operation and supplies any
        // Java type text to place in the class body.
        TypeX2Java xlator = new TypeX2JavaImplNew(cpc, avoidXmlBeans);

        // parse WSDL file
        WsdlService[] wsdlServices;
        InputStream wsdlStream = null;
        // A non-null ctrlClass means a control interface extending that class is generated; null
        // means a web service class.
        boolean ctrl = ctrlClass != null;
        String jbc = (ctrl) ? "jc" : "jws";
        String wlw = (ctrl) ? "common" : "jws";

        // generating the interface only needs a DispClass
        if (generateIntfOnly && dispPrimary == null)
        {
            // ERROR
            LoadErrors.Entry entry = LoadErrors.__addError(errors);
            // Interface-only generation is rejected before the WSDL is read, because it looks
            // methods up on dispPrimary.
            entry.setDesc(Resources.getString("knex_127866921"));
            return false;
        }

        // invalid WSDL stream
        try
        {
            // A null source is raised as an IOException so it takes the same logging path as a
            // failed open; this path only logs and adds no entry to errors.
            if (wsdlSource == null)
                throw new IOException("WSDL source is null");

            // This stream is the one copied into the embedded define comment at the end of the
            // generated file.
            wsdlStream = wsdlSource.getInputStream();
        } catch (IOException ioe)
        {
            if (_log.isErrorEnabled())
            {
                Object[] args = new Object[]
                    {};
                // The message has no placeholders, so the empty argument array leaves it
                // unchanged.
                String msg = Wiki.wikiToPlainText(MessageFormat.format("Unable access WSDL input stream", args));
                _log.error(msg, ioe);
            } // ERROR
            return false;
        }

        // parse... throw errors
        wsdlServices = xlator.parseWsdl(wsdlSource, errors, dispPrimary, wsdlLocation);

        // had parsing issues
        if (wsdlServices == null)
        {
            // A null result from the parser is treated as a failure without adding an entry here.
            return false;
        }

        // empty WSDL - can't go on
        if (wsdlServices.length == 0)
        {
            // ERROR
            LoadErrors.__addError(errors, Resources.getString("knex_961848762"),
                    Resources.getString("knex_1741747361"), new LoadErrors.Location(wsdlSource));
            // No service means there is nothing to generate, so an error tied to the WSDL source
            // is recorded and nothing is written.
            return false;
        }

        // only add a warning and press on
        if (wsdlServices.length > 1)
        {
            // With several services only the first is used, and a warning naming it is recorded.
            String firstname = wsdlServices[0].name;

            // WARNING ! Only use the first service
            LoadErrors.__addWarning(errors,
                    Resources.getString("knex_1484762845", firstname),
                    Resources.getString("knex_1050109768"), new LoadErrors.Location(wsdlSource));
        }

        // Everything below uses the first service only.
        WsdlService wsdlService = wsdlServices[0];
        WsdlOp[] wsdlOps = wsdlService.operations;

        // JMS and HTTP URLs don't both need to be found... one will suffice
       String httpUrl = relpath;
        // A given relpath is used as both the HTTP and the JMS URL; null values are filled from
        // the WSDL port addresses below.
        String jmsUrl = relpath;
        // Full generation needs URLs for the location tag; interface-only generation needs just a
        // path.
        if (generateIntfOnly ==  false)
        {
            // no relative path... use URLs from WSDL
            for (int a = 0; a < BINDINGTRANSPORTS.length; a++)
            {
                Protocol transport = BINDINGTRANSPORTS[a];

                // The first HTTP-family transport in BINDINGTRANSPORTS order that has an address
                // wins, since a null lookup leaves httpUrl null for the next one; e.g. a WSDL with
                // only a SOAP 1.2 port gives that port's address.
                if (httpUrl == null && "http".equals(_trans2Protocol.get(transport)))
                    httpUrl = (String) wsdlService.location.get(transport);

                if (jmsUrl == null
                    && "jms".equals(_trans2Protocol.get(transport)))
                    jmsUrl = (String) wsdlService.location.get(transport);
            }
            // Generation continues; the location tag is then printed with neither attribute.
            if (httpUrl == null && jmsUrl == null)
            {
                // WARNING - no valid HTTP or JMS route found
                LoadErrors.Entry entry = LoadErrors.__addWarning(errors);
                entry.setDesc(Resources.getString("knex_469830066"));
                entry.setPresc(Resources.getString("knex_13513438"));
            }
        }
        else
        {
            // Interface-only output writes a location path, so a missing relpath is taken from a
            // port address.
            if (relpath == null)
            {
                // use WSDL port URL            
                String url;
                URL fullURL;

                // first preference... just take the SOAP address
                url = (String) wsdlService.location.get(Protocol.HTTP_SOAP);
                if (url == null)
                { // failing that SOAP 1.2
                    url = (String) wsdlService.location.get(Protocol.HTTP_SOAP12);
                }
                try
                {
                    fullURL = new URL(url);
                    // only the path component is used
                    relpath = fullURL.getPath();
                }
                catch (MalformedURLException me)
                {
                    // fail... no valid path built with those values
                }
                // A missing or malformed address leaves relpath null; the error is recorded but
                // generation continues.
                if (relpath == null)
                {
                    // ERROR
                    LoadErrors.Entry entry = LoadErrors.__addError(errors);
                    entry.setDesc(Resources.getString("knex_485378946"));
                }
            }
        }

        // convert WSDL operations
        List javaOps = new ArrayList();
        // Set once any converted operation is a callback, which decides whether the nested
        // Callback interface is printed.
        boolean callbackExists = false;
        for (int a = 0; a < wsdlOps.length; a++)
        {
            // Each operation is converted with the classpath context's type loader for the
            // service's schema types; an operation that cannot be converted draws a warning and is
            // skipped.
            JavaOp javaOp = xlator.fromWsdlOp(wsdlOps[a], cpc.getContextTypeLoader(wsdlService.wsdlTypeLoader),
                                              errors);
            if (javaOp == null)
            {
                // WARNING - operation could not be converted
                LoadErrors.Entry entry = LoadErrors.__addWarning(errors);
                entry.setDesc(Resources.getString("knex_53005549",
                                wsdlOps[a].name));
                continue;
            }

            // one callback is enough to make the callback thing necessary
            if ((javaOp.callback) && (callbackExists == false))
            {
                callbackExists = true;            
            }

            // try and benefit from annotations or declarations from the pre-generated (compiled) class.. if present
            if (generateIntfOnly == true)
            {
                // In interface-only mode the WSDL-derived operation is replaced by one built from
                // the compiled method of the same name, looked up on the callback class for
                // callbacks; any exception, such as no matching method, keeps the WSDL-derived
                // version.
                try
                {
                    DispMethod dispMethod;
                    if (javaOp.callback)
                        dispMethod = dispPrimary.getCallbackDispClass().getDispMethod(javaOp.name);
                    else
                        dispMethod = dispPrimary.getDispMethod(javaOp.name);
                    javaOp = makeJavaOp(dispMethod);
                }
                catch (Exception ex)
                {
                    // keep the Java op generated from the WSDL
                }
            }

            // Operations keep WSDL order, which is the order they are printed in.
            javaOps.add(javaOp);

        }

        // open streams...
        CodeWriter out = null;
        try
        {
            // Generated source is always written as UTF-8.
            out = new CodeWriter(new PrintWriter(new OutputStreamWriter(ctrlStream, "UTF-8")));
        } catch (UnsupportedEncodingException uee)
        { /* can't handle UTF-8... no chance of getting the goods */
        }

        // class comment ?
        if (comment.length() > 0)
            out.println("/* " + comment + " */");

        // print package
        if (pkgName.length() > 0)
        {
            // An empty package name means no package statement.
            out.println("package " + pkgName + ";");
            out.println("");
        }

        // print class header
        out.println(("/**"));
        // The service documentation becomes the first line of the class Javadoc.
        if (wsdlService.documentation != null)
            out.println(" * " + wsdlService.documentation);
        if (ctrl)
        {
            // Full generation writes whichever of the HTTP and JMS URLs were found; with relpath
            // "/a/B.jws" both attributes carry that value.
            if (generateIntfOnly == false)
            {
                out.println(" * " + "@" + jbc + ":location" + ((httpUrl != null) ? " http-url=\"" + httpUrl + "\""
                        : "") + ((jmsUrl != null) ? " jms-url=\"" + jmsUrl + "\"" : "") + "");
            }
            else
            {
                // only the path is written when generating the interface
                out.println(" * " + "@" + jbc + ":location path=\"" + relpath + "\"");
            }
        }
        // suppress WSDL pointers for clientgen source
        if (generateIntfOnly == false)
        {
            // The wsdl tag points to the external location when one is given; otherwise it refers
            // by name to the define tag embedded at the end of the file.
            if (wsdlLoc != null)
                out.println(" * " + "@" + jbc + ":wsdl file=\"" + wsdlLoc + "\"");
            else
                out.println(" * @" + jbc + ":wsdl file=\"#" + wsdlService.name + "Wsdl\"");
        }

        // Closes the class Javadoc opened above.
        out.println(" */");

        // print class declaration
        if (className == null)
            className = wsdlService.name;

        // ensure that class is valid
        className = className.replace('.', '_').replaceAll(" ", "");
        // The name was just sanitised by turning dots into underscores and dropping spaces, e.g.
        // "My.Service X" becomes "My_ServiceX". Controls become interfaces extending
        // ControlExtension and ctrlClass; web services become classes implementing the interface
        // named by CompilerUtil.WEB_SERVICE.
        out.println("public " + ((ctrlClass != null) ? ("interface ") : ("class ")) + className
                        + ((ctrlClass != null) ? (" extends com.bea.control.ControlExtension, " + ctrlClass.getName()) : (" implements " + CompilerUtil.WEB_SERVICE)));
        out.println("{");

        // print java
        String impl = xlator.getJavaTypeImpl();
        // Any Java text the translator collected while converting types is placed one level
        // indented inside the class body.
        if (impl != null)
        {
            out.indent();
            out.println(impl);
            out.outdent();
        }

        // print callback
        if (callbackExists)
        {
            // The nested Callback interface extends ServiceControl.Callback for controls and
            // ServiceControl for web services.
            out.print("    public interface Callback");
            out.println(((ctrlClass != null) ? 
                            " extends com.bea.control.ServiceControl.Callback" : 
                            " extends com.bea.control.ServiceControl"));

            out.println("    {");
            // Callback operations are printed with a deeper indent so they sit inside the nested
            // interface.
            printJavaOperations(ctrl,
                                javaOps,
                                true,
                                "        ",
                                out,
                                errors,
                                generateIntfOnly);
            out.println("    }");
            out.println("");

            // and a callback object
            if (ctrl == false)
            {
                // Web services also get a Callback field named client; controls do not.
                out.println("    Callback client;");
                out.println("");
            }
        }
        // print operations
        printJavaOperations(ctrl, javaOps, false, "    ", out, errors, generateIntfOnly);
        
        // add serial version uid
        out.println("    static final long serialVersionUID = 1L;");

        // end source
        out.println("}");
        out.println("");

        // print WSDL XML comment
        if (generateIntfOnly == false && wsdlLoc == null)
        {
            // Without an external WSDL location the whole WSDL text is embedded in a trailing
            // define tag between two copies of a separator. The separator starts as "::" and gains
            // a "-" whenever a line contains the current one; e.g. a line with "::" followed by a
            // line with "::-" ends with "::--".
            out.print("/** @" + wlw + ":define name=\"" + wsdlService.name + "Wsdl\" value");
            String separator = "::";
            try
            {
                // The WSDL is read as UTF-8; each line is indented four spaces, has comment
                // terminators escaped and ends with the platform line separator.
                BufferedReader reader = new BufferedReader(new InputStreamReader(wsdlStream, "UTF-8"));
                String line = reader.readLine();
                StringBuffer value = new StringBuffer();
                String lineSeparator = System.getProperty("line.separator");
                while (line != null)
                {
                    value.append("    ");
                    value.append(escapeStarSlash(line));
                    value.append(lineSeparator);
                    if (line.indexOf(separator) >= 0)
                        separator += "-";
                    line = reader.readLine();
                }
                // The final separator is known only after every line has been read, so the text is
                // buffered and printed after it.
                out.println(separator);
                out.print(value.toString());
            } catch (Exception e)
            {
                // A read failure marks the result false but still closes the comment so the
                // generated file stays well formed.
                e.printStackTrace();
                ok = false;
            }
            // The closing separator equals the opening one, so the pair delimits the embedded
            // value.
            out.println(" * " + separator);
            out.println(" */");
        }

        // flush
        out.flush();
        // The writer is flushed but not closed, so closing ctrlStream is left to the caller.
        return ok;
    }

    /**
     * Escape star slash in string.
     *
     * @param line
     * @return Line with escaped comment terminators.
     */
    private static String escapeStarSlash(String line)
    {
        // Null passes through unchanged.
        if (line == null)
            return null;

        if (line.indexOf("*/") >= 0)
        {
            StringBuffer sb = new StringBuffer();
            int i = 0;
            int k = 0;

            while ((k = line.indexOf("*/", i)) >= 0)
            {
                sb.append(line.substring(i, k));
                sb.append("&#x2A;/");
                // Skips past both characters of the terminator before searching again.
                i = k + 2;
            }
            sb.append(line.substring(i, line.length()));
            line = sb.toString();
        }

        return line;
    }

    /**
     * This method generates a client proxy JAR for the WSDL-described web service.
     * 
     * @param pkg
     *            Package to generate proxies into
     * @param wsdlSource
     *            WSDL to be used in the generation of the client proxy JAR
     * @param proxyStream
     *            Stream the client proxy JAR is written to
     * @param errors
     *            An object to track/store errors and warnings
     */
    public static boolean makeProxy(String pkg, LoadErrors.Source wsdlSource, OutputStream proxyStream,
            LoadErrors errors)
    {
        // Counts the bytes copied to proxyStream so an empty JAR can be reported.
        int totalBytes = 0;

        // A null package falls back to a fixed default proxy package.
        if (pkg == null)
        {
            pkg = "weblogic.jws.proxies";
        }

        // Generate the proxy JAR with a context class loader built from the system class path only;
        // the original class loader is restored afterwards.
        ClassLoader origCL = Thread.currentThread().getContextClassLoader();

        // The finally block restores the original context class loader whether generation succeeds
        // or fails.
        try
        {
            // build a class loader from the system class path
            String origClassPath = System.getProperty("java.class.path");
            // The loader sees only the entries of java.class.path; URLClassLoader with no explicit
            // parent delegates to the system class loader.
            ClassLoader cleanCL = new URLClassLoader(getClasspathAsURLs(origClassPath));
            // ClientGen runs with this loader as the thread's context class loader.
            Thread.currentThread().setContextClassLoader(cleanCL);

            // Create weblogic.webservice.tools.clientgen.ClientGen instance to perform the work of the
            // client JAR generation
            ClientGen cgen = new ClientGen();

            // Client JAR generation requires a number of temporary files - 1) locally writable file to be used by ClientGen for the generated JAR
            //                                                              2) local copy of the WSDL.
            File tempJar = File.createTempFile("wlwproxy", ".jar");
            // ClientGen is given a local file URL for the WSDL, so the source is first copied to
            // this temporary file.
            File tempWsdl = File.createTempFile("wlwproxy", ".wsdl");

            // Write the WSDL to the temp file
            if (!Util.copyStream(wsdlSource.getInputStream(), tempWsdl))
                throw new Exception("Failed to write WSDL to disk");

            // Initialize the ClientGen
            cgen.setWSDL(tempWsdl.toURL().toString());
            // The generated classes go into pkg and the JAR is written to the temporary file read
            // back below.
            cgen.setClientPackageName(pkg);
            cgen.setClientJar(tempJar);
            cgen.setSaveWSDL(true);
            cgen.setKeepGenerated(false);

            // Perform the client JAR generation
            cgen.generateClientJar();

            // The content of the client JAR needs to be read locally
            FileInputStream fis = new FileInputStream(tempJar);

            // Populate the output stream
            byte[] bytes = new byte[1024];
            // Copies the JAR in 1024-byte chunks; read returns -1 at the end, which ends the loop.
            int nBytes = -1;
            while ((nBytes = fis.read(bytes)) > 0)
            {
                proxyStream.write(bytes, 0, nBytes);
                totalBytes += nBytes;
            }

            // proxyStream is closed here, so the caller cannot write more to it.
            fis.close();
            proxyStream.close();

            // cleanup - remove the temp files
            tempJar.delete();
            tempWsdl.delete();
        }
        catch (Exception e)
        {
            // reported as a warning
            if (_log.isErrorEnabled())
            {
                Object[] args = new Object[]
                    {};
                String msg = Wiki.wikiToPlainText(MessageFormat.format("failed to generate client proxy JAR", args));
                _log.error(msg, e);
            }
            // Any failure during generation is reported as a warning and makes the method return
            // false.
            LoadErrors.Entry entry = LoadErrors.__addWarning(errors);
            entry.setDesc(Resources.getString("knex_1207921211"));
            entry.setPresc(Resources.getString("knex_198290094"));
            return false;
        }
        finally
        {
            // restore the original class loader
            Thread.currentThread().setContextClassLoader(origCL);
        }

        // count injected bytes
        if (totalBytes == 0)
        {
            // WARNING - no proxy output
            LoadErrors.Entry entry = LoadErrors.__addWarning(errors);
            // An empty JAR draws the same warning but the method still returns true.
            entry.setDesc(Resources.getString("knex_1207921211"));
            entry.setPresc(Resources.getString("knex_198290094"));
        }
        return true;
    }

    /**
     * Validates the WSDL of the given class against its methods and prepares the message transforms.
     * 
     * @return false if a catastrophic error was found, true otherwise
     */
    public static boolean validate(LoadContext context, boolean ctrl, JwsDispClass dispPrimary, ClassLoader cl,
            LoadErrors errors) throws Exception
    {
        // dispCallback may be null when the class has no callbacks; operations that need it are
        // then skipped with a warning.
        LoadErrors.Source source = dispPrimary.getWsdlSource();
        JwsDispClass dispCallback = (JwsDispClass) dispPrimary.getCallbackDispClass();
        WsdlDefinitions wsdlDefinitions = new WsdlDefinitions();
        WsdlService[] wsdlServices;
        List errorList = new ArrayList();

        // resolveAll runs only when adding the primary WSDL reported nothing in errorList.
        wsdlDefinitions.addPrimaryWsdl(source.getInputStream(), new JwsFileLocation(dispPrimary, null), errorList);
        if (errorList.isEmpty())
        {
            wsdlDefinitions.resolveAll(errorList);
        }
        // Each XmlError becomes an entry carrying its line and column: error severity becomes an
        // error, warning severity a warning, others are dropped. All of them are reported before
        // returning false on any real error.
        if (errorList.size() > 0)
        {
            boolean realErrors = false;
            Iterator i = errorList.iterator();
            while (i.hasNext())
            {
                XmlError err = (XmlError) i.next();
                String message = err.toString();
                final LoadErrors.Location location = new LoadErrors.Location(source, err.getLine(), err.getColumn());

                if (err.getSeverity() == XmlError.SEVERITY_ERROR)
                {
                    LoadErrors.__addError(errors, Resources.getString("knex_2094682817"),
                            Resources.getString("knex_1245323075", message), location);
                    realErrors = true;
                }
                else if (err.getSeverity() == XmlError.SEVERITY_WARNING)
                {
                    LoadErrors.__addWarning(errors, Resources.getString("knex_804061391"),
                            Resources.getString("knex_1245323075", message), location);
                }
            }
            if (realErrors)
            {
                return false;
            }
        }
    	// The definitions are turned into services using the runtime classpath context; errorList
    	// keeps any entries from the parsing step.
    	wsdlServices = WsdlTranslator.getWsdlServices(wsdlDefinitions, cl, ClasspathContext.RUNTIME, errorList, true).getWsdlServiceArray();
    	if (errorList.size() > 0)
    	{
            boolean realErrors = false;
            Iterator i = errorList.iterator();
            while (i.hasNext())
            {
                XmlError err = (XmlError) i.next();
                String message = err.toString();
                final LoadErrors.Location location = new LoadErrors.Location(source, err.getLine(), err.getColumn());

                if (err.getSeverity() == XmlError.SEVERITY_ERROR)
                {
                    LoadErrors.__addError(errors, Resources.getString("knex_2139164294"),
                            Resources.getString("knex_1245323075", message), location);
                    realErrors = true;
                }
                else if (err.getSeverity() == XmlError.SEVERITY_WARNING)
                {
                    LoadErrors.__addWarning(errors, Resources.getString("knex_1702089458"),
                            Resources.getString("knex_1245323075", message), location);
                }
            }
            if (realErrors)
            {
                return false;
            }
    	}
    	// No service in the WSDL makes validation fail without an error entry.
    	if (wsdlServices.length < 1)
    	{
    		return false;
    	}
        // Only the first service's operations are matched against the class.
        WsdlOp[] wsdlOps = wsdlServices[0].operations;
        // At debug level the WSDL is logged line by line as "1 : first line" and so on; the
        // XmlEncodingSniffer picks the character encoding from the document, and any failure is
        // only printed.
        if (_log.isDebugEnabled())
        {
            try
            {
                if (_log.isDebugEnabled())
                {
                    Object[] args = new Object[]
                        { dispPrimary.getTheClass() };
                    String msg = Wiki.wikiToPlainText(MessageFormat.format("Wsdl for: {0}", args));
                    _log.debug(msg);
                }
                BufferedReader reader = new BufferedReader(new XmlEncodingSniffer(
                    dispPrimary.getWsdlSource().getInputStream(), null).getReader());

                String line = reader.readLine();
                int lineno = 0;
                while (line != null)
                {
                    if (_log.isDebugEnabled())
                    {
                        Object[] args = new Object[]
                            { "" + (++lineno), "" + line };
                        String msg = Wiki.wikiToPlainText(MessageFormat.format("{0} : {1}", args));
                        _log.debug(msg);
                    }
                    line = reader.readLine();
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        if (wsdlOps == null)
        {
            return false;
        }

        // This flag will set the disp class so that when generating the lifecycle,
        // the appropriate code will be written.
        boolean skipHeaders = true;

        // skipHeaders stays true unless some operation is a callback and is stored on the class
        // after the loop; each operation is matched to a method, its transforms and schemas are
        // prepared, port details are copied onto its messages and its xmaps are compiled.
        for (int a = 0; a < wsdlOps.length; a++)
        {
            WsdlOp wsdlOp = wsdlOps[a];
            // Callback operations are looked up on the callback class, others on the primary
            // class.
            DispClass dispClass = (wsdlOp.callback == true) ? dispCallback : dispPrimary;

            // callbacks need the conversation headers
            if (wsdlOp.callback)
            {
                skipHeaders = false;
            }

            // Without a callback class the operation is skipped with a warning.
            if (dispClass == null)
            {
                LoadErrors
                        .__addWarning(errors, Resources.getString("knex_1739450597", wsdlOp.name),
                                Resources.getString("knex_472973879"), null);

                continue;
            }
            // get disp method
            JwsDispMethod dispMethod = (JwsDispMethod) dispClass.getDispMethod(wsdlOp.name);

            // try and match by shape?
            if (dispMethod == null)
                dispMethod = (JwsDispMethod) huntForMatchByInputMessageShape(wsdlOp, dispClass);

            // give up for this operation
            if (dispMethod == null)
            {
                // When neither the name nor the input element shape finds a method, the operation
                // is skipped with a warning.
                LoadErrors
                        .__addWarning(errors,
                                Resources.getString("knex_1739450597", wsdlOp.name),
                                Resources.getString("knex_472973879"), null);

                continue;
            }
            // convert disp method to java op
            JavaOp javaOp = makeJavaOp(dispMethod);

            // copy schema names and transform sources from the transforms onto the messages
            dispMethod.getParamMessage().setSchema(
                    dispMethod.getParamMessage().getTransform().getSchemaName());
            // Schema names are copied from each transform onto its message before any
            // operation-specific override below.
            dispMethod.getReturnMessage().setSchema(
                    dispMethod.getReturnMessage().getTransform().getSchemaName());

            // The transform source text is kept on each message; for SOAP maps compiled below it
            // is replaced by the map text.
            dispMethod.getParamMessage().setTransformSource(
                    dispMethod.getParamMessage().getTransform().getTransformString());
            dispMethod.getReturnMessage().setTransformSource(
                    dispMethod.getReturnMessage().getTransform().getTransformString());

            // Callback Ops switch the in and out maps
            DispTransform dispTransIn = wsdlOp.callback ? dispMethod.getReturnMessage().getTransform() : dispMethod
                    .getParamMessage().getTransform();
            // In and out follow the wire direction, so callbacks take their inbound transform from
            // the return message, matching the swap in makeJavaOp.
            DispTransform dispTransOut = wsdlOp.callback ? dispMethod.getParamMessage().getTransform() : dispMethod.getReturnMessage()
                    .getTransform();

            // raw XML transforms
            DispTransform dispTransInXml = null;
            DispTransform dispTransOutXml = null;

            // A user defined map is also used for the raw XML stream; otherwise the named
            // raw XML transform is used.
            if (dispMethod.getParamMessage().isUserDefined())
            {
                // A user-defined parameter map also serves the raw XML stream, on the out side for
                // callbacks and the in side otherwise; without one the method's named raw XML
                // transform is used.
                if (wsdlOp.callback)
                {
                    dispTransOutXml = dispTransIn;
                }
                else
                {
                    dispTransInXml = dispTransIn;
                }
            }
            else
            {
                if (wsdlOp.callback)
                {
                    dispTransOutXml = dispMethod.getNamedParamTransform(RAWXML);
                }
                else
                {
                    dispTransInXml = dispMethod.getNamedParamTransform(RAWXML);
                }
            }

            // The return side works the same way: for a non-callback with a generated return map,
            // dispTransOutXml becomes the named raw XML return transform.
            if (dispMethod.getReturnMessage().isUserDefined())
            {
                if (wsdlOp.callback)
                {
                    dispTransInXml = dispTransOut;
                }
                else
                {
                    dispTransOutXml = dispTransOut;
                }
            }
            else
            {
                if (wsdlOp.callback)
                {
                    dispTransInXml = dispMethod.getNamedReturnTransform(RAWXML);
                }
                else
                {
                    dispTransOutXml = dispMethod.getNamedReturnTransform(RAWXML);
                }
            }

            // Callback Ops switch the in and out message
            Map transIn = wsdlOp.callback ? dispMethod.getReturnMessage().getTransformMap() : dispMethod
                    .getParamMessage().getTransformMap();
            // These are the messages' own transform maps, so the puts below change the messages
            // directly.
            Map transOut = wsdlOp.callback ? dispMethod.getParamMessage().getTransformMap() : dispMethod
                    .getReturnMessage().getTransformMap();
            // checkInheritance fills these with classes that need their own compiled map; the
            // values stay null until compiled.
            HashMap typesIn = new HashMap();
            HashMap typesOut = new HashMap();

            // Transforms without content are not put in the map, so getTransform(SOAP) later
            // returns null for them.
            if (dispTransIn.hasTransform())
            {
                transIn.put(SOAP, dispTransIn.getTransform());
            }

            if (dispTransOut.hasTransform())
            {
                transOut.put(SOAP, dispTransOut.getTransform());
            }

            // The named raw XML transform may be absent, hence the null check.
            if (dispTransInXml != null &&  dispTransInXml.hasTransform())
            {
                transIn.put(RAWXML, dispTransInXml.getTransform());
            }

            if (dispTransOutXml != null && dispTransOutXml.hasTransform())
            {
                transOut.put(RAWXML, dispTransOutXml.getTransform());
            }

            // ask the method to fill the plans
            dispMethod.initPlans(context);

            // index the params by name
            HashMap nameBagIn = new HashMap();
            for (int j = 0; j < javaOp.inputParams.length; j++)
            {
                nameBagIn.put(javaOp.inputParams[j].name, javaOp.inputParams[j]);
            }

            HashMap nameBagOut = new HashMap();
            for (int j = 0; j < javaOp.outputParams.length; j++)
            {
                nameBagOut.put(javaOp.outputParams[j].name, javaOp.outputParams[j]);
            }

            // collect the types that take part in inheritance; typesIn/Out get their own maps below
            HashMap baseTypesIn = new HashMap();
            // typesIn is computed from the JavaOp input side, which for callbacks is the return
            // message.
            checkInheritance(javaOp.inputParams, javaOp.inputTypes, baseTypesIn, typesIn);
            HashMap baseTypesOut = new HashMap();
            checkInheritance(javaOp.outputParams, javaOp.outputTypes, baseTypesOut, typesOut);
            // After this swap typesIn always belongs to the parameter message and typesOut to the
            // return message, which is how they are used below.
            if (wsdlOp.callback == true)
            {
                HashMap temp = typesIn;
                typesIn = typesOut;
                typesOut = temp;
            }

            // Callback Ops switch the in and out message
            DispMessage inMessage = wsdlOp.callback ? dispMethod.getReturnMessage() : dispMethod.getParamMessage();
            // javaOp's schemas came from the same messages' transforms, so a non-null value
            // overwrites the schema set earlier with an equal or more specific name.
            if (javaOp.inputSchema != null)
                inMessage.setSchema(javaOp.inputSchema);
            DispMessage outMessage = wsdlOp.callback ? dispMethod.getParamMessage() : dispMethod.getReturnMessage();
            if (javaOp.outputSchema != null)
                outMessage.setSchema(javaOp.outputSchema);

            // The soap action is taken from the WSDL operation for every matched method.
            dispMethod.setSoapAction( wsdlOp.soapAction );
            
            // SOAP ports copy message name, style, encoding and a sample payload onto the message
            // for each direction; a later SOAP port overwrites an earlier one. Other ports whose
            // message encoding code is 4 set the message's mime name to the first part's element,
            // or ":Void" when there are no parts.
            for (int b = 0; b < wsdlOp.ports.length; b++)
            {
                if (Protocol.isSoap(wsdlOp.ports[b].transport) == true)
                {

                    // take the message names and styles from the wsdl

                    if (wsdlOp.ports[b].input != null)
                    {
                        WsdlOpMessage wMsg = wsdlOp.ports[b].input;
                        DispMessage dMsg = wsdlOp.callback ? dispMethod.getReturnMessage() : dispMethod.getParamMessage();
                        dMsg.setName(wMsg.name);
                        dMsg.setSoapStyle(wsdlOp.ports[b].soapStyle);
                        dMsg.setSoapEncoding(wMsg.encoding);
                        // Sample payloads are built only once per message, since initSamplePayload
                        // returns early when one exists.
                        initSamplePayload(dMsg, wMsg, wsdlOp.ports[b].soapStyle);
                    }
                    if (wsdlOp.ports[b].output != null)
                    {
                        WsdlOpMessage wMsg = wsdlOp.ports[b].output;
                        DispMessage dMsg = wsdlOp.callback ? dispMethod.getParamMessage() : dispMethod.getReturnMessage();
                        dMsg.setName(wMsg.name);
                        dMsg.setSoapStyle(wsdlOp.ports[b].soapStyle);
                        dMsg.setSoapEncoding(wMsg.encoding);
                        initSamplePayload(dMsg, wMsg, wsdlOp.ports[b].soapStyle);
                    }
                }
                else
                {
                    // MIME encoded messages get the element name of the first part
                    if (wsdlOp.ports[b].input != null && wsdlOp.ports[b].input.encoding == 4)
                    {
                        // Input means the parameter message, or the return message for callbacks.
                        WsdlOpMessage wMsg = wsdlOp.ports[b].input;
                        DispMessage dMsg = wsdlOp.callback ? dispMethod.getReturnMessage() : dispMethod.getParamMessage();
                        if ((wMsg.parts != null) && wMsg.parts.length > 0)
                            dMsg.setMimeName(wMsg.parts[0].element);
                        else
                            dMsg.setMimeName(":Void");
                    }
                    if (wsdlOp.ports[b].output != null && wsdlOp.ports[b].output.encoding == 4)
                    {
                        WsdlOpMessage wMsg = wsdlOp.ports[b].output;
                        DispMessage dMsg = wsdlOp.callback ? dispMethod.getParamMessage() : dispMethod.getReturnMessage();
                        if ((wMsg.parts != null) && wMsg.parts.length > 0)
                            dMsg.setMimeName(wMsg.parts[0].element);
                        else
                            dMsg.setMimeName(":Void");
                    }

                }
            }

            // paramMessage first
            DispMessage dispMessage = dispMethod.getParamMessage();
            // The parameter message is handled first; transforms still held as raw bytes are
            // compiled against the Java parameter types and replace the byte form under the same
            // key.
            Object transXml = dispMessage.getTransform(RAWXML);
            Object transSoap = dispMessage.getTransform(SOAP);
            Class[] types = dispMethod.getMethod().getParameterTypes();

            // Only the SOAP map's text is kept as the transform source; the raw XML map is
            // compiled but its text is not stored.
            if (transSoap != null && transSoap instanceof ByteArrayOutputStream)
            {
                // cook the xmap
                XMLTransform compiled = cookXmap(context, (ByteArrayOutputStream) transSoap, dispMessage, types, cl, errors);
                dispMessage.addTransform(SOAP, compiled);
                dispMessage.setTransformSource(((ByteArrayOutputStream) transSoap).toString("UTF-8"));
            }
            if (transXml != null && transXml instanceof ByteArrayOutputStream)
            {
                // cook the xmap
                XMLTransform compiled = cookXmap(context, (ByteArrayOutputStream) transXml, dispMessage, types, cl, errors);
                dispMessage.addTransform(RAWXML, compiled);
            }
            // For each class needing its own map, XMapBuilder writes a map for variable "c", which
            // is compiled against compiledXMaps so maps compiled earlier are available.
            // compiledXMaps starts as a copy of typesIn with null values; iterating typesIn while
            // writing into the copy keeps the iterated map unchanged.
            if (transXml != null || transSoap != null)
            {
                HashMap compiledXMaps = (HashMap) typesIn.clone();
                Iterator it = typesIn.keySet().iterator();
                while (it.hasNext())
                {
                    ByteArrayOutputStream ba = new ByteArrayOutputStream();
                    Class c = (Class) it.next();                          
                    XMapBuilder xmapb = new XMapBuilder(ba);
                    // Each builder gets a fresh copy of typesIn.
                    xmapb.buildXmlMap(c, "c", (HashMap) typesIn.clone(), dispMessage.getNamespace());
                    xmapb.done();
                    compiledXMaps.put(c, cookXmap(context, ba, c, cl, compiledXMaps, errors));
                }
                if (transSoap != null)
                {
                    // pushTypes adds the per-class maps only when the compiled transform is an
                    // XMLMapTransform.
                    pushTypes((XMLTransform) dispMessage.getTransform(SOAP), compiledXMaps);
                }
                if (transXml != null)
                {
                    pushTypes((XMLTransform) dispMessage.getTransform(RAWXML), compiledXMaps);
                }
            }

            // now returnMessage 
            dispMessage = dispMethod.getReturnMessage();
            // The return message follows the same steps, with a one-element type array holding the
            // method's return type.
            transXml = dispMessage.getTransform(RAWXML);
            transSoap = dispMessage.getTransform(SOAP);
            types = new Class[1];
            types[0] = dispMethod.getMethod().getReturnType();
            if (transSoap != null && transSoap instanceof ByteArrayOutputStream)
            {
                // cook the xmap
                XMLTransform compiled = cookXmap(context, (ByteArrayOutputStream) transSoap, dispMessage, types, cl, errors);
                dispMessage.addTransform(SOAP, compiled);
                dispMessage.setTransformSource(((ByteArrayOutputStream) transSoap).toString("UTF-8"));
            }
            if (transXml != null && transXml instanceof ByteArrayOutputStream)
            {
                // cook the xmap
                XMLTransform compiled = cookXmap(context, (ByteArrayOutputStream) transXml, dispMessage, types, cl, errors);
                dispMessage.addTransform(RAWXML, compiled);
            }
            if (transXml != null || transSoap != null)
            {
                HashMap compiledXMaps = (HashMap) typesOut.clone();
                Iterator it = typesOut.keySet().iterator();
                while (it.hasNext())
                {
                    ByteArrayOutputStream ba = new ByteArrayOutputStream();
                    Class c = (Class) it.next();
                    XMapBuilder xmapb = new XMapBuilder(ba);
                    xmapb.buildXmlMap(c, "c", (HashMap) typesOut.clone(), dispMessage.getNamespace());
                    xmapb.done();
                    compiledXMaps.put(c, cookXmap(context, ba, c, cl, compiledXMaps, errors));
                }
                if (transSoap != null)
                {
                    pushTypes((XMLTransform) dispMessage.getTransform(SOAP), compiledXMaps);
                }
                if (transXml != null)
                {
                    pushTypes((XMLTransform) dispMessage.getTransform(RAWXML), compiledXMaps);
                }
            }
        }
        // Set only after every operation is processed, so one callback operation anywhere keeps
        // the conversation headers.
        dispPrimary.setSkipConvHeaders(skipHeaders);
        return true;
    }

    /**
     * Creates a sample payload for the message unless one is present or iterative development is disabled.
     */
    private static void initSamplePayload(DispMessage dMsg, WsdlOpMessage wMsg, int soapStyle)
    {
        // Nothing is generated when iterative development is disabled or a sample already exists,
        // so the first port that reaches here decides the sample.
        if (Config.iterativeDevDisabled() || (dMsg.getSamplePayload() != null))
        {
            // We do not need to generate anything.
            return;
        }
        String sample = null;
        // Schema types are looked up in the method's actual type loader.
        SchemaTypeLoader actualLoader = dMsg.getDispMethod().getActualTypeLoader();
        switch (soapStyle)
        {
            // Style 0 builds a sample for the document type named by the message name; if the
            // loader has no such type the method returns without setting anything.
            case 0:
                SchemaType docType = actualLoader.findDocumentType(XmlTypes.crackQName(dMsg.getName()));
                if (docType == null)
                {
                    // no sample can be created without the document type
                    return;
                }
                sample = SampleXmlUtil.createSampleForType(docType);
                break;
            // Style 1 builds an RPC-method sample from each part's name and schema type, keeping
            // part order.
            case 1:
                SchemaType[] sTypes = new SchemaType[wMsg.parts.length];
                String[] partNames = new String[wMsg.parts.length];
                for (int i = 0; i < wMsg.parts.length; i++)
                {
                    partNames[i] = wMsg.parts[i].name;
                    sTypes[i] = actualLoader.findType(XmlTypes.crackQName(wMsg.parts[i].type));
                }
                sample = SampleXmlUtil.createSampleForRPCMethod(wMsg.name, partNames, sTypes);
                break;
            // Any other style leaves sample null, and null is stored as the sample payload.
            default:
                break;
        }
        dMsg.setSamplePayload(sample);
    }

    /**
     * This method is used to find in the given parameters and additional types if they contain any types
     * that have a common base class/interface. This is required to create a correct map for marshalling.
     * 
     * @param params
     * @param additionalTypes
     * @param baseClasses
     * @param replacementClasses
     */
    private static void checkInheritance(JavaOpParam[] params, Class[] additionalTypes, Map baseClasses,
        Map replacementClasses)
    {
        // get a Set of all classes for the two given params
        Class[] paramsClasses = new Class[params.length];
        // The JavaOpParam classes are gathered into an array so they can be walked like the extra
        // types.
        for (int i = 0; i < params.length; i++)
        {
            paramsClasses[i] = params[i].clazz;
        }
        // ext holds every concrete type reachable from the inputs; base holds every type that is
        // declared somewhere as a parameter, property or field type.
        HashSet ext = buildAllTypesList(paramsClasses, additionalTypes);
        HashSet base = buildDeclaredTypesList(paramsClasses, additionalTypes);
        // Object is in base when a collection or Object-typed slot was found, and is then recorded
        // as a base class.
        if (base.contains((objectClass == null) ? (objectClass = classForName("java.lang.Object")) : objectClass))
        {
            baseClasses.put((objectClass == null) ? (objectClass = classForName("java.lang.Object")) : objectClass, null);
        }
        for (Iterator i = ext.iterator(); i.hasNext();)
        {
            Class c = (Class) i.next();
            // Each reachable class's superclasses below Object are checked; a declared one becomes
            // a base class and the class itself needs a replacement map. Example: params [Animal]
            // with extra type Dog extends Animal gives base class Animal and replacement class
            // Dog.
            for (Class cl = c.getSuperclass(); (cl != null) && (cl != ((objectClass == null) ? (objectClass =
                classForName("java.lang.Object")) : objectClass)); cl = cl.getSuperclass())
            {
                if (base.contains(cl))
                {
                    baseClasses.put(cl, null);
                    replacementClasses.put(c, null);
                }
            }
            // When Object is declared anywhere, every reachable class can be substituted for it
            // and needs its own map.
            if (base.contains((objectClass == null) ? (objectClass = classForName("java.lang.Object")) : objectClass))
            {
                replacementClasses.put(c, null);
            }
            // Only directly implemented interfaces are checked, not those inherited through
            // superclasses.
            Class[] in = c.getInterfaces();
            for (int j = 0; j < in.length; j++)
            {
                if (base.contains(in[j]))
                {
                    baseClasses.put(in[j], null);
                    replacementClasses.put(c, null);
                }
            }
        }
    }

    /**
     * Finds all non-simple types among the given types, recursively collecting the types of their
     * superclasses and declared fields.
     * 
     * @param formalParams
     */
    private static HashSet buildAllTypesList(Class[] formalParams, Class[] additionalTypes)
    {
        // Simple types are skipped at the top level; only types for which isSimpleType returns a
        // negative value are expanded.
        HashSet result = new HashSet();
        for (int i = 0; i < formalParams.length; i++)
        {
            Class c = formalParams[i];
            if (TypeVlatorImpl.isSimpleType(c) < 0)
            {
                buildAllTypesList(c, result);
            }
        }
        if (additionalTypes != null)
        {
            for (int i = 0; i < additionalTypes.length; i++)
            {
                Class c = additionalTypes[i];
                if (TypeVlatorImpl.isSimpleType(c) < 0)
                {
                    buildAllTypesList(c, result);
                }
            }
        }
        return result;
    }

    /**
     * Arrays add themselves and recurse into the component type; collections add themselves and
     * Object; simple, XML and already seen types stop; classes without a public or package
     * no-argument constructor stop. Otherwise the class is added and its superclass below Object
     * and the types of all its declared fields are visited. Example: class Order with an Item[]
     * field yields Order, Item[] and Item.
     */
    private static void buildAllTypesList(Class c, HashSet classes)
    {
        if (c.isArray())
        {
            Class cl = c.getComponentType();
            classes.add(c);
            buildAllTypesList(cl, classes);
            return;
        }
        else if ((collectionClass == null ? (collectionClass = classForName("java.util.Collection"))
                : collectionClass).isAssignableFrom(c))
        {
            // A collection's element type is unknown, so Object stands in for its contents.
            classes.add(c);
            classes.add(((objectClass == null) ? (objectClass = classForName("java.lang.Object")) : objectClass));
            return;
        }
        else if (TypeVlatorImpl.isSimpleType(c) >= 0 || TypeVlatorImpl.isXMLType(c) || classes.contains(c))
        {
            return;
        }
        else if (!ClassUtils.hasPublicPackageEmptyConstr(c) )
        {
            // Only classes that can be instantiated through a no-argument constructor are
            // collected.
            return;
        }
        // The class is added before recursing, which stops cycles such as a class with a field of
        // its own type.
        classes.add(c);
        Class cl = c.getSuperclass();
        if ((cl != null) && (cl != ((objectClass == null) ? (objectClass = classForName("java.lang.Object")) : objectClass)))
        {
            buildAllTypesList(cl, classes);
        }
        // getDeclaredFields includes fields of every access level and static fields.
        Field[] flds = c.getDeclaredFields();
        for (int i = 0; i < flds.length; i++)
        {
            buildAllTypesList(flds[i].getType(), classes);
        }
    }

    /**
     * Finds the declared types among the given types, recursively collecting the types of their
     * bean properties and of the fields of the class and its superclasses.
     * 
     * @param formalParams
     * @return Set of the declared types
     */
    private static HashSet buildDeclaredTypesList(Class[] formalParams, Class[] additionalTypes)
    {
        // Mirrors buildAllTypesList but collects declared types, used as candidate base types in
        // checkInheritance.
        HashSet result = new HashSet();
        for (int i = 0; i < formalParams.length; i++)
        {
            Class c = formalParams[i];
            if (TypeVlatorImpl.isSimpleType(c) < 0)
            {
                buildDeclaredTypesList(c, result);
            }
        }
        if (additionalTypes != null)
        {
            for (int i = 0; i < additionalTypes.length; i++)
            {
                Class c = additionalTypes[i];
                if (TypeVlatorImpl.isSimpleType(c) < 0)
                {
                    buildDeclaredTypesList(c, result);
                }
            }
        }
        return result;
    }

    /**
     * Arrays contribute only their component type; collections contribute Object; simple, XML and
     * already seen types stop. Otherwise the class is added and the types of its filtered bean
     * properties and filtered fields up its hierarchy are visited. Unlike buildAllTypesList there
     * is no constructor check, so abstract types and interfaces are collected too.
     */
    private static void buildDeclaredTypesList(Class c, HashSet classes)
    {
        if (c.isArray())
        {
            buildDeclaredTypesList(c.getComponentType(), classes);
            return;
        }
        else if ((collectionClass == null ? (collectionClass = classForName("java.util.Collection"))
                : collectionClass).isAssignableFrom(c))
        {
            classes.add(((objectClass == null) ? (objectClass = classForName("java.lang.Object")) : objectClass));
            return;
        }
        else if (TypeVlatorImpl.isSimpleType(c) >= 0 || TypeVlatorImpl.isXMLType(c) || classes.contains(c))
        {
            return;
        }

        classes.add(c);

        // property types
        PropertyDescriptor[] pds = ClassUtil.getPropertyDescriptors(c);
        // ClassUtil.filterProperty decides which bean properties count.
        for (int i = 0; i < pds.length; i++)
        {
            if (ClassUtil.filterProperty(pds[i]))
                buildDeclaredTypesList(pds[i].getPropertyType(), classes);
        }
        // field types of the class and its superclasses
        while ((c != null)
                && (c != ((objectClass == null) ? (objectClass = classForName("java.lang.Object")) : objectClass)))
        {
            // Walks the class and each superclass below Object, keeping fields accepted by
            // ClassUtil.filterField.
            Field[] fields = c.getDeclaredFields();
            for (int i = 0; i < fields.length; i++)
            {
                Field f = fields[i];
                if (ClassUtil.filterField(f))
                {
                    buildDeclaredTypesList(f.getType(), classes);
                }
            }
            c = c.getSuperclass();
        }
    }

    /** Compiles the xmap held in the given data for the arguments of a message; returns null for an empty map */
    private static XMLTransform cookXmap(LoadContext context, ByteArrayOutputStream data, DispMessage message,
            Class[] argTypes, ClassLoader cl, LoadErrors errors ) throws IOException
    {
        // initalise the transform source based on the data currently avaiable
        DispTransform.MapSource mapSource = new DispTransform.MapSource();
        // The location has no line or column, marked by -1.
        mapSource._mapLocation = new LoadErrors.Location( new LoadErrors.Source( data.toByteArray() ), -1, -1);
        // The map bytes are decoded as UTF-8 to form the map text.
        String mapString = new String( mapSource._mapLocation.getSource().getBytes(), "UTF-8" );

        // empty map is possible
        if (mapString.length() > 0)
        {

            // Only a non-empty map is compiled; an empty one makes the method return null.
            mapSource._mapString = mapString;

            // index the output/input var names
            DispArg[] outputArgs = message.getArgs();
            // Argument names follow the message arguments and are paired with argTypes by
            // position.
            String[] argNames = new String[ outputArgs.length ];
            for ( int i = 0; i < outputArgs.length; i++ )
                argNames[ i ] = outputArgs[ i ].getName();

            // turn the namespaces into the internal class
            List namespaces = new ArrayList();
            // The "xm" prefix is bound to the xmlmap namespace for the compiler.
            namespaces.add(new Namespace( "xm", "http://www.bea.com/2002/04/xmlmap/"));

            Map resolved = null;
            // retrieve the shortened/resolved names
            AnnotatedClassV2 aClass = context.getAnnotatedClass( context.getComponentClassName() );
            // Short-to-resolved type name pairs come from the component class's core_typenames
            // annotation; pairs are zipped up to the shorter array, and a missing annotation or
            // array gives an empty map.
            AnnotationMap am2 = aClass.getClassAnnotationsV2();

            Annotation aa = am2.getAnnotation( "core_typenames" );
            String shortNames[] = null;
            String longNames[] = null;
            if ( aa != null )
            {
                shortNames = aa.getAttributeArray( "core_typenames_short" );
                longNames = aa.getAttributeArray( "core_typenames_resolved" );
            }
            // Replacing a missing short list with an empty array makes the loop below run zero
            // times.
            if ( shortNames == null || longNames == null )
                shortNames = new String[0];

            resolved = new HashMap();
            for ( int i = 0; i < shortNames.length && i < longNames.length; i++ )
            {
                resolved.put( shortNames[ i ], longNames[ i ] );
            }

            // Compiled without a map of handled types and with true for the boolean option, unlike
            // the per-class overload.
            XMLTransform transMap = XMLMap.compile(cl,
                    mapSource, namespaces, resolved, argNames, argTypes,
                    2, null, true, errors);

            return transMap;
        }
        else
        {
            return null;
        }
    }

    /**
     * Compiles a per-class map whose single variable is "c", matching the variable name passed to
     * XMapBuilder in validate. Unlike the message variant there is no empty check, and
     * handledTypes, the map of per-class maps being built, is passed so nested classes can use
     * maps compiled before them.
     */
    private static XMLTransform cookXmap(LoadContext context, ByteArrayOutputStream data, Class argType,
            ClassLoader cl, Map handledTypes, LoadErrors errors) throws IOException
    {
        // initalise the transform source based on the data currently avaiable
        DispTransform.MapSource mapSource = new DispTransform.MapSource();
        mapSource._mapLocation = new LoadErrors.Location( new LoadErrors.Source(data.toByteArray()), -1, -1);
        String mapString = new String( mapSource._mapLocation.getSource().getBytes(), "UTF-8" );
        
        mapSource._mapString = mapString;

        // index the output/input var names
        String[] argNames = new String[1];
        Class[] argTypes = new Class[1];
        // Must stay equal to the variable name given to buildXmlMap.
        argNames[0] = "c";
        argTypes[0] = argType;

        // turn the namespaces into the internal class
        List namespaces = new ArrayList();
        namespaces.add(new Namespace( "xm", "http://www.bea.com/2002/04/xmlmap/"));

        Map resolved = null;
        // retrieve the shortened/resolved names
        AnnotatedClassV2 aClass = context.getAnnotatedClass( context.getComponentClassName() );
        AnnotationMap am2 = aClass.getClassAnnotationsV2();

        Annotation aa = am2.getAnnotation( "core_typenames" );
        String shortNames[] = null;
        String longNames[] = null;
        if ( aa != null )
        {
            shortNames = aa.getAttributeArray( "core_typenames_short" );
            longNames = aa.getAttributeArray( "core_typenames_resolved" );
        }
        if ( shortNames == null || longNames == null )
            shortNames = new String[0];

        resolved = new HashMap();
        for ( int i = 0; i < shortNames.length && i < longNames.length; i++ )
        {
            resolved.put( shortNames[ i ], longNames[ i ] );
        }

        XMLTransform transMap = XMLMap.compile(cl,
                mapSource, namespaces, resolved, argNames, argTypes,
                2, handledTypes, false, errors);
        
        return transMap;
    }
    
    /**
     * Adds the given type maps to the default maps of a compiled XMLMap transform.
     * 
     * @param transf - if an XMLMapTransform, additionalTypes are put into its default maps
     * @param additionalTypes - maps of class to compiled map
     */
    private static void pushTypes(XMLTransform transf, Map additionalTypes)
    {
        // Any other transform, including null, is ignored.
        if (transf instanceof XMLMapTransform)
        {
            Map extraXMaps = ((XMLMapTransform) transf).getDefaultMaps();
            // Adds into the map returned by getDefaultMaps, so the compiled transform itself gains
            // the per-class maps.
            extraXMaps.putAll(additionalTypes);
        }
    }

    /**
     * Turns a JVM binary class name into source form: "[I" gives "int[]", "[Ljava.lang.String;"
     * gives "java.lang.String[]", and "a.B$C" gives "a.B.C".
     */
    public static String getPrintableClassName(String className)
    {
        if (className.startsWith("["))
        {
            // Each leading "[" adds one "[]" suffix through recursion, e.g. "[[D" gives
            // "double[][]".
            return getPrintableClassName(className.substring(1)) + "[]";
        }
        else if (className.startsWith("L") || className.endsWith(";"))
        {
            // Drops the first and last character, turning "Ljava.lang.String;" into
            // "java.lang.String".
            return className.substring(1, className.length() - 1);
        }
        else if ("B".equals(className))
            return "byte";
        else if ("I".equals(className))
            return "int";
        else if ("D".equals(className))
            return "double";
        else if ("F".equals(className))
            return "float";
        else if ("C".equals(className))
            return "char";
        else if ("J".equals(className))
            return "long";
        else if ("S".equals(className))
            return "short";
        else if ("Z".equals(className))
            return "boolean";
        else if ("V".equals(className))
            return "void";
        // nested class names use '.' in source
        else if (className != null)
            className = className.replace('$', '.');

        // The replacement of "$" happens only for names reaching the last branch.
        return className;
    }

    /**
     * Looks for a method whose parameter-xml schema element matches the first element of the
     * operation's input message.
     */

    private static DispMethod huntForMatchByInputMessageShape(WsdlOp wsdlOp, DispClass dispClass)
    {
        // The wanted element comes from the preferred port of the operation's input; without one
        // no match is attempted.
        String lookfor = primaryElementForOp(wsdlOp, true);
        if (lookfor == null)
            return null;

        // Prefix-to-namespace pairs from the class's xmlns annotations let method schema elements
        // be compared by namespace rather than prefix.
        Map xmlnsMap = xmlnsMap(dispClass);

        DispMethod[] meth = dispClass.getDispMethods();
        // The first method in getDispMethods order whose resolved parameter-xml schema element
        // equals the wanted element as a string is returned.
        for (int i = 0; i < meth.length; i++)
        {
            String selement = schemaElementForMethod(meth[i], xmlnsMap);
            if (lookfor.equals(selement))
                return meth[i];
        }

        // no match found
        return null;
    }

    static String commonAnn(boolean forOldJws, String tag)
    {
        // commonAnn(true, "xmlns") gives "jws:xmlns" and commonAnn(false, "xmlns") gives
        // "common:xmlns".
        return (forOldJws ? "jws" : "common") + ":" + tag;
    }

    static String jcAnn(boolean forOldJws, String tag)
    {
        // jcAnn(false, "parameter-xml") gives "jc:parameter-xml"; true gives the "jws" form.
        return (forOldJws ? "jws" : "jc") + ":" + tag;
    }

    private static Map xmlnsMap(DispClass dispClass)
    {
        // Keys are prefixes and values namespaces; a later annotation with the same prefix
        // replaces an earlier one.
        Map result = new HashMap();
        if (dispClass.getAnnotationMap() == null)
            return result;

        List list = dispClass.getAnnotationMap().getAnnotationList(commonAnn(!dispClass.isControl(), "xmlns"));
        if (list == null)
            return result;

        Iterator i = list.iterator();
        while (i.hasNext())
        {
            Annotation ann = (Annotation) i.next();
            String prefix = ann.getAttribute("prefix");
            String namespace = ann.getAttribute("namespace");
            // Entries without a prefix or with a missing or empty namespace are skipped.
            if (prefix == null || namespace == null || (namespace.length() <= 0))
                continue;
            result.put(prefix, namespace);
        }
        return result;
    }

    public static String schemaElementForMethod(DispMethod dispMethod, Map nsMap)
    {
        // Returns null when the method has no annotations, no parameter-xml annotation or no
        // schema-element attribute.
        String qname;
        if (dispMethod.getAnnotationMap() == null)
            return null;
        // Controls read the "jc" tag and other classes the "jws" tag, since isControl is negated
        // into forOldJws.
        Annotation ann = dispMethod.getAnnotationMap().getAnnotation(
                jcAnn(!dispMethod.getDispClass().isControl(), "parameter-xml"));
        if (ann != null)
        {
            qname = ann.getAttribute("schema-element");
            if (qname == null)
                return null;
            // The prefix of the qualified name is replaced using nsMap so it can be compared with
            // WSDL element names.
            return XmlTypes.changePrefixToURI(nsMap, qname);
        }
        else
            return null;
    }

    private static String primaryElementForOp(WsdlOp op, boolean input)
    {
        // either return for a HTTP XML, or the first doc lit SOAP
        String result = null;
        // The first SOAP port with style 0 returns at once; otherwise the last HTTP_XML port's
        // element is kept, and null when neither exists. Example: ports [HTTP_XML, SOAP style 0]
        // yield the SOAP port's element.
        for (int i = 0; i < op.ports.length; i++)
        {
            WsdlOpPort port = op.ports[i];
            if (Protocol.isSoap(port.transport) && port.soapStyle == 0)
            {
                return firstElement(port, input);
            }
            else if (port.transport == Protocol.HTTP_XML)
                result = firstElement(port, input);
        }
        return result;
    }

    private static String firstElement(WsdlOpPort port, boolean input)
    {
        // Returns the element of the first part of the chosen direction's message, or null when
        // that message is absent or has no parts.
        if (input == true && port.input != null && port.input.parts.length > 0)
            return port.input.parts[0].element;
        else if (input == false && port.output != null && port.output.parts.length > 0)
            return port.output.parts[0].element;
        return null;
    }

    /**
     * Return the files specified in the classpath as an array of URL's object.
     * 
     * @param path
     * @return URL[] Array of the URL's present in the classPath.
     * @throws MalformedURLException
     */
    private static URL[] getClasspathAsURLs(String path) throws MalformedURLException
    {
        // An empty or missing path gives an empty array, and the loader built from it then finds
        // classes only through its parent.
        if (path == null || path.length() == 0)
            return new URL[0];

        // File.pathSeparator is used as a regular expression; ":" and ";" have no special meaning
        // there, so "a.jar:lib" on a colon-separated system splits into two entries.
        String[] cpArray = Pattern.compile(File.pathSeparator).split(path);

        URL[] result = new URL[cpArray.length];
        // File.toURI resolves relative entries against the working directory and gives existing
        // directories a trailing slash, which URLClassLoader needs to treat them as directories.
        for (int i = 0; i < cpArray.length; i++)
            result[i] = new File(cpArray[i]).toURI().toURL();

        return result;
    }
    
    static Class classForName(final String className)
    {
      try
      {
        // Loads through the loader that defined TypeUtils; only java.lang.Object and
        // java.util.Collection are requested in this class.
        return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
        // A missing class is rethrown as an unchecked NoClassDefFoundError with the original
        // exception as its cause.
        throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
      }
    }    
}
