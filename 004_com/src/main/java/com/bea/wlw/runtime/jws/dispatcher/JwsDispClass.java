/*
 * Wraps a service or control class for the dispatcher and adds its protocol sets, WSDL, schema
 * types, reliable-messaging settings and WS-Security policies. The constructor first reads the
 * conversation-lifetime tag, then returns early for callbacks and for interfaces that are nested
 * or are not service proxies. For the rest it works out HTTP and JMS endpoint URLs: concrete
 * classes get them from the service handle, and service-control interfaces get them from a
 * location tag. It then writes those endpoints into the WSDL annotation, compiles any internal
 * schemas, and joins all type loaders into _typeLoaderForPlans before it validates. Any exception
 * during this setup is logged and recorded in the context's LoadErrors instead of being thrown.
 * After loading, the object hands out pooled handler chains, finds methods by SOAP action and
 * builds endpoint URLs against _baseURL.
 */
package com.bea.wlw.runtime.jws.dispatcher;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.dispatcher.DispAttr;
import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.DispProtocol;
import com.bea.wlw.runtime.core.dispatcher.DispTag;
import com.bea.wlw.runtime.core.dispatcher.DispWlwConfig;
import com.bea.wlw.runtime.core.dispatcher.LoadContext;
import com.bea.wlw.runtime.core.dispatcher.LoadErrors;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.dispatcher.TypeUtils;
import com.bea.wlw.runtime.core.metadata.AnnotatedClassV2;
import com.bea.wlw.runtime.core.metadata.Annotation;
import com.bea.wlw.runtime.core.metadata.AnnotationMap;
import com.bea.wlw.runtime.core.metadata.MetadataUtil;
import com.bea.wlw.runtime.core.util.Duration;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Util;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jws.JwsFileLocation;
import com.bea.wlw.runtime.jws.compiler.ClasspathContext;
import com.bea.wlw.runtime.jws.compiler.wsdl.WsdlDefinitions;
import com.bea.wlw.runtime.jws.compiler.wsdl.WsdlTranslator;
import com.bea.wlw.runtime.jws.soap.handlers.HandlerPool;
import com.bea.wlw.runtime.jws.soap.handlers.HandlerUtil;
import com.bea.wlw.runtime.jws.soap.handlers.WlwHandlerChain;
import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument;
import com.bea.wlw.util.Logger;
import com.bea.xbean.common.XBeanDebug;
import com.bea.xbean.common.XmlEncodingSniffer;
import com.bea.xbean.common.XmlErrorWatcher;
import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlCursor;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3.x2001.xmlSchema.SchemaDocument;



/**
 * A JWS-specific subclass of {@link DispClass}.
 */
public class JwsDispClass
    extends DispClass
{

    /**
     * Supported dispatch protocols. The order is not important.
     **/
    private static HashSet _supportedProtocols = new HashSet();

    /**
     * We maintain a pool of handler chains per service class to avoid
     * having to instantiate new chain for every invocation.
     */
    private HandlerPool _handlerPool = new HandlerPool();


    static {
        // The set is static and shared by every instance, and getSupportedProtocols returns it as
        // is rather than a copy.
        _supportedProtocols.add( Protocol.HTTP_POST );
        _supportedProtocols.add( Protocol.HTTP_GET );
        _supportedProtocols.add( Protocol.HTTP_SOAP );
        _supportedProtocols.add( Protocol.HTTP_SOAP12 );
        _supportedProtocols.add( Protocol.HTTP_XML );
        _supportedProtocols.add( Protocol.JMS_SOAP );
        _supportedProtocols.add( Protocol.JMS_SOAP12 );
        _supportedProtocols.add( Protocol.JMS_XML );
        _supportedProtocols.add( Protocol.JAVA );
    }


    private static HashSet _defaultProtocols;

    static {
        // Three of the supported HTTP protocols (POST, GET, SOAP) are used when a class names
        // none; all of them are also in _supportedProtocols.
        _defaultProtocols = new HashSet();
        _defaultProtocols.add( Protocol.HTTP_POST );
        _defaultProtocols.add( Protocol.HTTP_GET );
        _defaultProtocols.add( Protocol.HTTP_SOAP );
    }

    /** Our logger. */
    private static final Logger  _log =
            (Logger) new InternalLogger("com.bea.wlw.runtime.jws.dispatcher.JwsDispClass");

    /** The wsdl source. May be null. */
    private LoadErrors.Source _wsdlSource;

    /** Source for wsdl interface for callbacks. May be null. */
    private LoadErrors.Source _wsdlCallbackSource;

    private String _serviceCtrlHttpUrl;

    private String _serviceCtrlJmsUrl;

    /** Whether to skip conversation headers. */
    private boolean _skipConvHeaders;

    /** The base url resolved from this class's package. */
    private URL _baseURL;

    /**
     * Stays null when ProcessControl cannot be loaded, and the constructor then skips its early
     * return for process controls.
     */
    private static Class PROCESS_CONTROL_CLASS;

    static {
        // ProcessControl may not be on the classpath; the class stays null
        // if it can't be loaded.
        try {
            PROCESS_CONTROL_CLASS =
                Class.forName("com.bea.control.ProcessControl");
        }
        catch ( ClassNotFoundException e ) {
            // Only a warning is logged, and class loading continues without the process-control
            // check.
            if ( _log.isWarnEnabled() ) {
                final Object[] __args = new Object [] {    };
                final String __msg = Wiki.wikiToPlainText(MessageFormat.format("Unable to load class ProcessControl",__args ));
                _log.warn( __msg );
            }
            PROCESS_CONTROL_CLASS = null;
        }
    }

    /** All the type info for this service/control-interface */
    private SchemaTypeLoader _typeLoaderForPlans;

    /** Set from the retry-count attribute of the jc:reliable or jws:reliable tag. */
    private int _reliableRetryCount;

    /** Message time-to-live in seconds, from the jc:reliable or jws:reliable tag. */
    private long _reliableMsgTTL;

    /** WS-Security: the service policy. May be null. */
    private WsSecurityPolicyDocument _wsseServicePolicy = null;

    /** WS-Security: the callback policy. May be null. */
    private WsSecurityPolicyDocument _wsseCallbackPolicy = null;

    /**
     * Selects the branch in buildEndpointURLForWsdl: SCHEME_HTTP uses the HTTP callback URL
     * builder and SCHEME_JMS the JMS one. buildEndpointURL passes the value on to
     * ServiceHandleImpl.getURL unchanged.
     */
    private static final int SCHEME_HTTP = 0;
    private static final int SCHEME_JMS  = 1;

    /**
     * Converts WSDL text into a byte stream. The sniffer reads any encoding declaration in the
     * text and falls back to UTF-8. A null string becomes an empty one, and if sniffing throws,
     * the bytes come from String.getBytes in the platform default charset.
     */
    public InputStream streamFromXmlString ( String s )
    {
        if (s == null)
            s = "";

        try {
            XmlEncodingSniffer xes = new XmlEncodingSniffer(new StringReader(s), "UTF-8");
            return xes.getStream();
        }

        catch (Exception e) {
            return new ByteArrayInputStream(s.getBytes());
        }
    }

    /**
     * Create a new JwsDispClass.
     *
     * @param theClass the class we are wrapping
     * @param theClassV2 the annotations of the class
     */
    public JwsDispClass(LoadContext context,
                        DispFile dispFile,
                        Class theClass,
                        AnnotatedClassV2 theClassV2)
    {
        // The superclass constructor must run first, because getTag, isCallback and init below
        // read the tags and annotations it has parsed.
        super(context, dispFile, theClass, theClassV2);
        URL httpURLForWsdl = null;
        URL jmsURLForWsdl = null;
        WsdlDefinitions wsdl = null;
        LoadErrors errors = context.getErrors();

        // This runs before the callback check, so callbacks also get their max-age and
        // max-idle-time. Each attribute is optional and is parsed by Duration from its string
        // value.
        DispTag convTag = getTag("jws:conversation-lifetime");
        if (convTag != null)
        {
            DispAttr attr = convTag.getAttribute("max-age");
            if (attr != null)
                setMaxAge(new Duration(attr.getValue()));
            attr = convTag.getAttribute("max-idle-time");
            if (attr != null)
                setMaxIdle(new Duration(attr.getValue()));
        }

        // Callbacks return here, so their endpoint, WSDL, type-loader, reliable and WS-Security
        // fields keep their default values.
        if (isCallback())
            return;

        // skip the interface
        // 1. if it is a nested interface
        // 2. if it is not a service proxy
        if (theClass.isInterface())
            if (theClass.getDeclaringClass() != null
                || !((serviceProxyClass == null ? (serviceProxyClass = classForName("com.bea.control.ServiceProxy")) : serviceProxyClass).isAssignableFrom(theClass)))
                return;

        // init runs before the URL and WSDL work, so reliable and security settings are already
        // set even if a later step throws into the catch below.
        try {
            init(context);

            // Concrete service class: its endpoints come from the service handle of the load
            // context.
            if (!theClass.isInterface()) {
                ServiceHandleImpl service = context.getServiceHandle();
                // For the default member of a configured group, a copy of the handle gets the
                // group's URI, so the WSDL endpoints point at the group rather than at the file.
                // The context's own handle is left unchanged.
                if (context.isConfiguredGroup() && context.isGroupDefault()) {
                    service = new ServiceHandleImpl(service);
                    service.setURI(dispFile.getDispGroup().getURI());
                }

                // The generated WSDL source is checked first and the implemented WSDL source is
                // the fallback. The text is used only to decide whether an HTTP endpoint is
                // needed.
                String tmpWSDL = null;
                if (theClassV2 != null) {
                    AnnotationMap annotationMap = theClassV2.getClassAnnotationsV2();
                    if (annotationMap != null) {
                        Annotation annotation = annotationMap.getAnnotation("core_generated_wsdl");
                        if (annotation != null) {
                            tmpWSDL = annotation.getAttribute("core_generated_wsdl_src");
                            if (tmpWSDL == null)
                                tmpWSDL = annotation.getAttribute("core_implements_wsdl_src");
                        }
                    }
                }
                // When WSDL text exists, an HTTP endpoint is computed only if that text contains
                // "HttpPost" or "HttpGet". A WSDL with neither substring leaves httpURLForWsdl
                // null. With no WSDL text at all, the HTTP endpoint is always computed.
                if (tmpWSDL != null) {
                    if (tmpWSDL.indexOf("HttpPost") > -1 ||
                            tmpWSDL.indexOf("HttpGet") > -1)
                        httpURLForWsdl = service.getCallbackURL(context, 1);
                }
                else {
                    httpURLForWsdl = service.getCallbackURL(context, 1);
                }
                // Every concrete class gets a JMS endpoint, whatever its WSDL contains.
                jmsURLForWsdl = service.getCallbackURL(context, 2);
            }
            else if ((serviceControlClass == null ? (serviceControlClass = classForName("com.bea.control.ServiceControl")) : serviceControlClass).isAssignableFrom(theClass))
            {
                // Service-control interface: its endpoints come from the http-url and jms-url
                // attributes of a location tag, and each attribute is optional.
                String httpUrlValue = null;
                String jmsUrlValue  = null;

                // jws:location takes precedence, and jc:location is read only when the jws tag is
                // absent.
                DispTag tag = getTag("jws:location");
                if (tag == null)
                    tag = getTag("jc:location");
                if (tag != null) {
                    DispAttr attr = null;
                    attr = tag.getAttribute("http-url");
                    if (attr != null)
                        httpUrlValue = attr.getValue();
                    attr = tag.getAttribute("jms-url");
                    if (attr != null)
                        jmsUrlValue = attr.getValue();
                }

                // Get the base url. That is chunk we need to resolve "." and ".."
                // within the urlValue if they exist.
                Package pkg = theClass.getPackage();
                // _baseURL is set only on this branch. For any other class it stays null, so
                // buildEndpointURL can then accept only absolute URL strings.
                _baseURL = context.getResolvedURL(context.getURIFromPackage((pkg != null) ? pkg.getName() : ""));
                // Relative URL values are appended to this package URI with no separator added, so
                // "/a/b" plus "/Svc.jws" gives "/a/b/Svc.jws".
                String packageName = context.getURIFromPackage((pkg != null) ? pkg.getName() : "");
                String uri = null;

                // Relative URLs are appended to the package URI and turned into
                // callback URLs. If no http or jms url, the URL stays null.
                if ((httpUrlValue != null) && (httpUrlValue.length() > 0)) {
                    // A value containing "://" is taken as absolute and used as written. If new
                    // URL rejects it, the MalformedURLException reaches the outer catch and
                    // becomes a load error.
                    if (httpUrlValue.indexOf("://") != -1)
                        httpURLForWsdl = new URL(httpUrlValue);
                    else {
                        uri = packageName + httpUrlValue;
                        httpURLForWsdl = buildEndpointURLForWsdl(uri, SCHEME_HTTP, context, errors);
                    }
                }
                // Reset so that the JMS branch never sees the HTTP uri.
                uri = null;
                if ((jmsUrlValue != null) && (jmsUrlValue.length() > 0)) {
                    if (jmsUrlValue.indexOf("://") != -1)
                        jmsURLForWsdl = new URL(jmsUrlValue);
                    else {
                        uri = packageName + jmsUrlValue;
                        jmsURLForWsdl = buildEndpointURLForWsdl(uri, SCHEME_JMS, context, errors);
                    }
                }
            }

            /**
             * If we are implementing a WSDL, add a service section.
             */
            _wsdlCallbackSource = null;
            // Stays null unless an internal schema annotation is present and holds at least one
            // schema.
            SchemaTypeLoader internalSchemaTypes = null;
            Annotation wsdlAnnotation;

            // When the class has no annotation map, all WSDL handling is skipped and the
            // missing-WSDL check below reports the error.
            AnnotationMap am = theClassV2.getClassAnnotationsV2();
            if (am != null) {
                // An implemented WSDL takes priority over a generated one, and only one of the two
                // branches runs.
                if ((wsdlAnnotation =
                  am.getAnnotation("core_implements_wsdl")) != null)
                {
                    // Get the WSDL "file name" which is either the XML itself
                    // or a "#defined" value for it. In the latter case, we
                    // have to resolve the "#defined" value to the XML itself.
                    String theWSDL = null;
                    String wsdlAttr = wsdlAnnotation.getAttribute("core_implements_wsdl_src");
                    // A value that starts with "#" names a define whose value is the WSDL text. If
                    // it cannot be resolved, an assertion fails when assertions are on; otherwise
                    // theWSDL stays null.
                    if (wsdlAttr.startsWith("#")) {
                        String wsdlVal = MetadataUtil.getDefineValue(theClassV2, wsdlAttr.substring(1));
                        if (wsdlVal != null)
                            theWSDL = wsdlVal;
                        else
                            assert(false) : "The WSDL_IMPLEMENTED annotation could not resolve the define symbol \"" +
                              wsdlAttr + "\". Annotations found: " + am.toString();
                    }
                    else
                        theWSDL = wsdlAttr;
                    // getWsdlXBean throws a RuntimeException on any WSDL error, and the outer
                    // catch records it as a load error.
                    wsdl = getWsdlXBean(theWSDL);
                    // A service section with the computed endpoints is added to the implemented
                    // WSDL. A null URL is passed as null for that transport.
                    String updatedWsdlStr = wsdl.addServiceSection ((httpURLForWsdl != null) ?
                        httpURLForWsdl.toString() : null, (jmsURLForWsdl != null) ?
                        jmsURLForWsdl.toString() : null);
                    // The stored source is built from the rewritten text, not from the
                    // annotation's original WSDL.
                    _wsdlSource = new LoadErrors.Source(streamFromXmlString(updatedWsdlStr));
                }

                // Use the WSDL generated from the JWS file
                else if ((wsdlAnnotation = am.getAnnotation("core_generated_wsdl")) != null)
                {
                    // For a generated WSDL the existing endpoints are updated in place instead of
                    // adding a service section.
                    wsdl = getWsdlXBean(wsdlAnnotation.getAttribute("core_generated_wsdl_src"));
                    String updatedWsdlStr = wsdl.updateEndpoints ((httpURLForWsdl != null) ?
                        httpURLForWsdl.toString() : null, (jmsURLForWsdl != null) ?
                        jmsURLForWsdl.toString() : null);
                    _wsdlSource = new LoadErrors.Source(streamFromXmlString(updatedWsdlStr));
                    // The callback WSDL is stored as written, with no endpoint rewriting, and
                    // stays null when the attribute is absent.
                    String cbWsdl = wsdlAnnotation.getAttribute("core_generated_cbwsdl_src");
                    if (cbWsdl != null)
                        _wsdlCallbackSource = new LoadErrors.Source(streamFromXmlString(cbWsdl));
                }

                // This runs whichever WSDL branch ran; the wsdlAnnotation variable is simply
                // reused for the schema annotation.
                wsdlAnnotation = am.getAnnotation("core_internal_schema");

                if (null != wsdlAnnotation)
                {
                    String internalSchemaSource = wsdlAnnotation.getAttribute("core_internal_schema_src");

                    // The attribute holds one XML document that wraps several schema elements. A
                    // parse failure throws XmlException into the outer catch.
                    XmlObject wrapperDoc = XmlObject.Factory.parse(internalSchemaSource);

                    XmlCursor xcur = wrapperDoc.newCursor();
                    // Walks the children at the cursor in order and keeps those that are schema
                    // objects. Any other child is logged through XBeanDebug and trips an assertion
                    // when assertions are on; otherwise it is skipped.
                    boolean more = xcur.toFirstChild();
                    List schemas = new ArrayList();

                    while (more)
                    {
                        XmlObject xobj = xcur.getObject();

                        if (xobj instanceof org.w3.x2001.xmlSchema.SchemaDocument.Schema)
                            schemas.add(xobj);
                        else
                        {
                            XBeanDebug.log( "multischema document contains non-schemas?" );
                            XBeanDebug.log( "Actual type " + xobj.schemaType() );
                            XBeanDebug.log( "Actual qname " + xcur.getName() );

                            XBeanDebug.log( wrapperDoc.toString() );
                            assert( false ) : "multischema document contains non-schemas?";
                        }

                        more = xcur.toNextSibling();
                    }

                    // The schemas are compiled together against the context type loader, so they
                    // can refer to types that are already known. Nothing is compiled when no
                    // schema child was found.
                    if (schemas.size() > 0)
                        internalSchemaTypes = XmlBeans.compileXsd
                            ( (XmlObject[]) schemas.toArray(new XmlObject[0]), XmlBeans.getContextTypeLoader(), null );
                }
            }

            // A process control without WSDL is not checked further.
            if (PROCESS_CONTROL_CLASS != null &&
                PROCESS_CONTROL_CLASS.isAssignableFrom(theClass) &&
                _wsdlSource == null)
                return;

            // The assertion fires only when assertions are enabled. Otherwise the check below
            // records an error described by resource strings and stops setup.
            assert(_wsdlSource != null) : "WSDL not found in the class file \"" +
              theClass.getName() + "\", annotated class = " + theClassV2.toString() + "; can't continue";

            if (_wsdlSource == null) {
                final LoadErrors.Entry entry = LoadErrors.__addError(errors);
                entry.setDesc(Resources.getString("knex_248874215", theClass.getName()));
                entry.setPresc(Resources.getString("knex_1690077748"));
                return;
            }

            // No WSDL parsed yet; parse it from the source
            if (wsdl == null) {
                wsdl = new WsdlDefinitions();
                List errorList = new ArrayList();
                wsdl.addPrimaryWsdl(_wsdlSource.getInputStream(),
                    new JwsFileLocation(this, null), errorList);
                wsdl.resolveAll(errorList);
            }

            // Loaders are listed as context types first, then internal schema types, then WSDL
            // types, and the union is built from that array.
            List typeLoaders = new ArrayList();

            typeLoaders.add(XmlBeans.getContextTypeLoader());
            if (internalSchemaTypes != null)
                typeLoaders.add(internalSchemaTypes);

            List schemaErrors = new ArrayList();
            // The result can be null, in which case no WSDL loader is added.
            SchemaTypeLoader wsdlTypeLoader = WsdlTranslator.getWsdlTypeSystem(wsdl, context.getClassLoader(), ClasspathContext.RUNTIME, schemaErrors);

            if (wsdlTypeLoader != null)
                typeLoaders.add(wsdlTypeLoader);

            SchemaTypeLoader[] loaders =
                    (SchemaTypeLoader[]) typeLoaders.toArray(new SchemaTypeLoader[0]);

            // Used by getTypeLoaderForPlans whenever this class has no call-in class.
            _typeLoaderForPlans = XmlBeans.typeLoaderUnion(loaders);

            // A validation failure is only logged here; construction still completes.
            if (!TypeUtils.validate(context, getTheClass().isInterface(), this, context.getClassLoader(), errors)) {
                if ( _log.isErrorEnabled() ) {
                    final Object[] __args = new Object [] {    };
                    final String __msg = Wiki.wikiToPlainText(MessageFormat.format("Validation failure",__args ));
                    _log.error( __msg );
                }
            }
        }
        catch (Exception e) {
            // Any exception in setup is logged, printed and added as a load error that names the
            // class and the exception. The object still exists, with whatever fields were set
            // before the failure.
            if ( _log.isErrorEnabled() ) {
                final Object[] __args = new Object [] { theClass.getName() };
                final String __msg = Wiki.wikiToPlainText(MessageFormat.format("Failed loading disp class \"{0}\". Exception",__args ));
                _log.error( __msg , e );
            }

            e.printStackTrace();

            final LoadErrors.Entry entry = LoadErrors.__addError(errors);
            entry.setDesc("Failed loading disp class \"" + theClass.getName() + "\": " + e.toString());
        }
    }

    /**
     * Parses the text as the primary WSDL and resolves its references, gathering problems in the
     * watcher. The first error is turned into a RuntimeException, so a returned object has no
     * recorded errors.
     */
    private WsdlDefinitions getWsdlXBean(String wsdlSrc)
            throws IOException, XmlException {
        WsdlDefinitions wsdl = new WsdlDefinitions();
        XmlErrorWatcher errorList = new XmlErrorWatcher(new ArrayList());
        wsdl.addPrimaryWsdl(new StringReader(wsdlSrc),
                new JwsFileLocation(this, null), errorList);
        wsdl.resolveAll(errorList);
        if (errorList.hasError())
            throw new RuntimeException("Error in WSDL: " + errorList.firstError());
        return wsdl;
    }

    /**
     * Factory method to create a DispClass.
     */
    public DispClass createDispClass(LoadContext context, DispFile dispFile,
      Class theClass, AnnotatedClassV2 theClassV2)
    {
        // Lets the base dispatcher create JWS-specific instances for other classes, such as nested
        // ones.
        return new JwsDispClass(context, dispFile, theClass, theClassV2);
    }

    public DispMethod createDispMethod(LoadContext context, Method method, AnnotationMap am)
    {
        if ( _log.isDebugEnabled() ) {
            final Object[] __args = new Object [] { method.getName(), method.getDeclaringClass().getName()    };
            final String __msg = Wiki.wikiToPlainText(MessageFormat.format("+createDispMethod(): method = {0}, method.getDeclaringClass().getName() = {1}",__args ));
            _log.debug( __msg );
        }

        // Methods declared in a web service class, or nested in one, get JwsDispMethod, which
        // carries the SOAP action that getDispMethodBySoapAction compares. All other methods get
        // the base method type.
        if (isWebServiceClass(method.getDeclaringClass())) {
            return new JwsDispMethod(context, this, method, am);
        }
        else
            return super.createDispMethod( context, method, am );
    }

    public DispProtocol createDispProtocol(LoadContext context,
                                    DispTag protocolTag,
                                    Set defaultProtocols)
    {
        // Each protocol tag is wrapped in a JWS-specific protocol object tied to this class.
        return new JwsDispProtocol( context, this, protocolTag, defaultProtocols );
    }

    public Set getSupportedProtocols()
    {
        // The shared static set is returned directly.
        return _supportedProtocols;
    }

    public Set getDefaultProtocols()
    {
        return _defaultProtocols;
    }

    public boolean isSkipConvHeaders()
    {
        return _skipConvHeaders;
    }


    /**
     * Get the dispatch method for the given soap action.
     *
     * @return The DispMethod name; null if not found.
     */
    public DispMethod getDispMethodBySoapAction( String soapAction )
    {
        // Linear search through the methods. The first method with an equal SOAP action wins, so
        // duplicate actions resolve to the earliest one in the array. A null action or a null
        // method array gives null.
        DispMethod[] methods = getDispMethods();

        if ( methods == null ) {
            return( null );
        }

        if ( soapAction == null )
            {
                return( null );
            }

        for ( int i = 0; i < methods.length; i++ ) {
            // The match is an exact, case-sensitive String.equals.
            if ( soapAction.equals( ((JwsDispMethod) methods[ i ]).getSoapAction() ) ) {
                return( methods[ i ] );

            }
        }

        return( null );
    }

    /**
     * Determine whether the given method is a dispatchable method.
     *
     * If the class is an interface, the superclass decides. Otherwise the
     * method must carry the core_operation annotation.
     */
    public boolean isDispatchableMethod(Method method, AnnotationMap am)
    {
        // If this is an interface, there are no annotation
        if ( getTheClass().isInterface() )
            return( super.isDispatchableMethod( method, am ) );

        // Otherwise, there has to be some annotation to mean this method is
        // controlled
        if ( (am != null) && (am.hasAnnotation( "core_operation" )) ) {
            // Only methods annotated as core_operation are dispatchable on a concrete class; a
            // null map means the method is not dispatchable.
            return( true );
        }
        else
            return( false);
    }

    public void setSkipConvHeaders(boolean skipConvHeaders)
    {
        _skipConvHeaders = skipConvHeaders;
    }

    /**
     * Get the wsdl source. May be null.
     */
    public LoadErrors.Source getWsdlSource()
    {
        return _wsdlSource;
    }

    /**
     * Get source for callback wsdl. May be null.
     */
    public LoadErrors.Source getWsdlCallbackSource()
    {
        return _wsdlCallbackSource;
    }

    /**
     * Get the class that should be the context class.
     */
    public Class getContextClass()
    {
        // Loaded on first use and cached in a static field. A missing class surfaces as
        // NoClassDefFoundError from classForName.
        return jwsContextClass == null ? (jwsContextClass = classForName("weblogic.jws.control.JwsContext")) : jwsContextClass;
    }

    /**
     * Get the class that should be the container class.
     */
    public Class getContainerClass()
    {
        // Cached the same way as the context class.
        return jwsContainerClass == null ? (jwsContainerClass = classForName("com.bea.wlw.runtime.jws.container.JwsContainer")) : jwsContainerClass;
    }

    /**
     * This function tells us whether the given class is a Web Service class .
     * A nested class is judged by its declaring class. The web service class
     * is either a non-interface class, or an interface that extends
     * com.bea.control.ServiceProxy.
     */
    public boolean isWebServiceClass(Class theClass)
    {
        // Only one level is climbed, so for A.B.C the class checked is B, not A.
        if ( theClass.getDeclaringClass()!= null )
            theClass = theClass.getDeclaringClass();

        if ( !theClass.isInterface() ) {
            // normal class.
            return( true );
        }

        else // Check other interfaces here.
            if ( (serviceProxyClass == null ? (serviceProxyClass = classForName("com.bea.control.ServiceProxy")) : serviceProxyClass).isAssignableFrom(theClass) )
            {
            return( true );
        }

        return( false );
    }

    /**
     * If this class is nested in a non-interface class, returns the
     * ExtendedServiceControl interface; otherwise null.
     *
     *@return control intfs on the service call, if any
     */
    public Class getCallbackControlInterface()
    {
        // Returns the interface only when this class is nested in a concrete class; top-level
        // classes and classes nested in interfaces get null.
        Class declaringclass = getTheClass().getDeclaringClass();
        if ( (declaringclass == null) || declaringclass.isInterface() ) {
            return( null );
        }

        return extendedServiceControlClass == null ? (extendedServiceControlClass = classForName("com.bea.wlw.runtime.core.control.ExtendedServiceControl")) : extendedServiceControlClass;
    }

    public SchemaTypeLoader getTypeLoaderForPlans()
    {
        // When a call-in class exists, its loader is used instead, and that call recurses the same
        // way, so the loader comes from the class whose constructor built it.
        DispClass dc = getCallInDispClass();
        return( (dc != null) ?
          ((JwsDispClass) dc).getTypeLoaderForPlans() : _typeLoaderForPlans );
    }

    /**
     * return the number of delivery attempts of a message by the JmsReceiver
     * before tagging it a 'poison'.
     *
     * @return the reliable retry count
     */
    public int getReliableRetryCount()
    {
        return( _reliableRetryCount );
    }

    /**
     * return the duration for which a message is eligible for reliable delivery.
     *
     * @return the message time-to-live in seconds
     */
    public long getReliableMessageTTL()
    {
        return( _reliableMsgTTL );
    }

   /**
     * return ws-security Policy document for service(dispClass)
     *
     * @return ws-security policy document.
     */
    public WsSecurityPolicyDocument getWsSecurityPolicyForService()
    {
        return _wsseServicePolicy;
    }

    /**
     * return ws-security Policy document for callback(dispClass)
     *
     * @return ws-security policy document.
     */
    public WsSecurityPolicyDocument getWsSecurityPolicyForCallback()
    {
        return _wsseCallbackPolicy;
    }

    /**
     * Initialize all the values.
     */
    private void init(LoadContext context)
    {
        initReliableMessaging(context);
        initWsSecurity(context);
    }

    /*
     * Read the reliable messaging attributes from the jc:reliable or
     * jws:reliable tag.
     */
    private void initReliableMessaging(LoadContext context)
    {
        // jc:reliable takes precedence, and jws:reliable is read only when the jc tag is absent.
        // With neither tag, both values stay 0.
        DispTag reliableTag = getTag("jc:reliable");
        if (reliableTag == null) {
            reliableTag = getTag("jws:reliable");
        }

        if (reliableTag != null) {
            DispAttr attr = reliableTag.getAttribute("retry-count");
            if (attr != null)
                _reliableRetryCount = attr.getIntValue();
            attr = reliableTag.getAttribute("message-time-to-live");
            if (attr != null) {
                // The time-to-live string is parsed as a Duration and stored in seconds; a null
                // argument is passed to the conversion.
                _reliableMsgTTL = (new Duration(attr.getValue())).convertToSeconds(null);
            }
        }
    }

    /*
     * Cache WS-Security policies (service policy and callback policy)
     */
    private void initWsSecurity(LoadContext context) {
        String qualifiedName = getQualifiedName();

        if ( _log.isDebugEnabled() ) {
            final Object[] __args = new Object [] { qualifiedName    };
            final String __msg = Wiki.wikiToPlainText(MessageFormat.format("checking existence of wsse for  {0}",__args ));
            _log.debug( __msg );
        }

        WsSecurityPolicyDocument doc = null;
        // Controls look up their policies under the jc prefix and everything else under jws.
        String prefix = (isControl() ? "jc" : "jws");


        // The service policy is stored only after decryptPasswords has processed it, and stays
        // null when no document is found or decryption returns null.
        doc = WsSecurityUtil.getServicePolicyDocument
                (prefix, context, this, getAnnotationMap());

        ClassLoader classLoader = context.getClassLoader();

        if (doc != null) {
            if ( _log.isDebugEnabled() ) {
                final Object[] __args = new Object [] { qualifiedName,doc.xmlText()    };
                final String __msg = Wiki.wikiToPlainText(MessageFormat.format("ws-security-service Policy in {0} before decryption = {1}",__args ));
                _log.debug( __msg );
            }

            _wsseServicePolicy =
                WsSecurityUtil.decryptPasswords(doc, classLoader);

            if (_wsseServicePolicy != null && _log.isDebugEnabled()) {
                final Object[] __args = new Object [] { qualifiedName    };
                final String __msg = Wiki.wikiToPlainText(MessageFormat.format("ws-security-service Policy in {0} decrypted",__args ));
                _log.debug( __msg );
            }
        }

        // The same steps are repeated for the callback policy, and the two policies are kept
        // independently.
        doc = null;
        doc = WsSecurityUtil.getCallbackPolicyDocument
                (prefix, context, this, getAnnotationMap());

        if (doc != null) {
            if ( _log.isDebugEnabled() ) {
                final Object[] __args = new Object [] { qualifiedName,doc.xmlText()    };
                final String __msg = Wiki.wikiToPlainText(MessageFormat.format("ws-security-callback Policy in {0} before decryption = {1}",__args ));
                _log.debug( __msg );
            }

            _wsseCallbackPolicy =
                WsSecurityUtil.decryptPasswords(doc, classLoader);

            if (_wsseCallbackPolicy != null && _log.isDebugEnabled()) {
                final Object[] __args = new Object [] { qualifiedName    };
                final String __msg = Wiki.wikiToPlainText(MessageFormat.format("ws-security-callback Policy in {0} decrypted",__args ));
                _log.debug( __msg );
            }
        }
    }

    protected List getSupportedPrefixes ()
    {
        // Appends to the superclass's list. jc is added for controls and for callbacks nested in
        // an interface, and jws is always added.
        List list = super.getSupportedPrefixes();

        Class declClass = getTheClass().getDeclaringClass();
        if (isControl() || (isCallback() && declClass != null && declClass.isInterface()))
            list.add("jc");
        list.add("jws");

        return list;
    }

    /**
     * Get a handler chain from the handler chain pool.
     */
    public WlwHandlerChain getHandlerChain(String prefix, boolean isCallback)
    {
        // Chains come from this class's own pool. Callers hand a chain back through
        // returnHandlerChain so it can be reused instead of built again.
        return HandlerUtil.ensureHandlerChain(this, prefix, isCallback, _handlerPool);
    }

    /**
     * Return the specified handler chain to our handler chain pool.
     */
    public void returnHandlerChain(WlwHandlerChain handlerChain)
    {
        // The chain goes back into the pool that getHandlerChain draws from.
        _handlerPool.add(handlerChain);
    }

    public URL buildEndpointURL(String urlString, int scheme)
    {
        // With no location, name or error list, a failure is only logged and null is returned.
        return buildEndpointURL(urlString, scheme, null, null, null);
    }

    public URL buildEndpointURL(String urlString, int scheme, LoadErrors.Location location,
                                String name, LoadErrors errors)
    {
        if (urlString == null)
            return null;

        try {
            URL url = new URL(_baseURL, urlString);
            if (urlString.equals(url.toString())) {
                // Already an absolute URL.
                if ( _log.isDebugEnabled() ) {
                    final Object[] __args = new Object [] { url    };
                    final String __msg = Wiki.wikiToPlainText(MessageFormat.format("Returning URL: {0}",__args ));
                    _log.debug( __msg );
                }
                return url;
            }
            else {
                // We have a URI. Let's scrub the thing.
                ServiceHandleImpl shi = new ServiceHandleImpl(url);
                url = shi.getURL(scheme);
                // A null result from getURL is treated like a malformed URL and goes to the catch
                // below.
                if (url == null)
                    throw new Exception("Malformed url.");
                if ( _log.isDebugEnabled() ) {
                    final Object[] __args = new Object [] { url    };
                    final String __msg = Wiki.wikiToPlainText(MessageFormat.format("Returning URL: {0}",__args ));
                    _log.debug( __msg );
                }
                return url;
            }
        }
        catch (Exception e) {
            if ( _log.isErrorEnabled() ) {
                final Object[] __args = new Object [] {     _baseURL,
                                                            urlString,
                                                            "" + scheme    };
                final String __msg = Wiki.wikiToPlainText(MessageFormat.format("URL-CHECK base {0} urlString {1} scheme {2}",__args ));
                _log.error( __msg );
            }

            // An error entry is added only when an error list was passed. Every failure path
            // returns null.
            if (errors != null)
                LoadErrors.__addError(errors, Resources.getString("knex_891837602",
                                                                  name, urlString, e.toString()),
                                      Resources.getString("knex_538946498"), location);
            return null;
        }
    }

    public URL buildEndpointURLForWsdl(String urlString, int scheme,
      LoadContext context, LoadErrors errors)
    {
        if (urlString == null)
            return null;
        // The URL comes from the Util helpers, which use the configuration and the given path.
        // HTTP also uses the protocol of the current request, while JMS does not. A scheme value
        // that is neither constant returns null.
        DispWlwConfig config = context.getConfig();
        int httpsPort = config.getCallbackHttpPort();
        int httpPort = config.getCallbackHttpsPort();
        String curProto = context.getUrlProtocol();
        int port = curProto.equals("https") ? httpsPort : httpPort;
        URL url = null;

        switch (scheme) {
            case SCHEME_HTTP:
            url = Util.getCallbackHttpUrl(config, "", curProto, urlString);
            break;
            case SCHEME_JMS:
            url = Util.getCallbackJmsUrl(config, "", urlString);
            break;
        }
        if ( _log.isDebugEnabled() ) {
            final Object[] __args = new Object [] { url    };
            final String __msg = Wiki.wikiToPlainText(MessageFormat.format("Returning URL: {0}",__args ));
            _log.debug( __msg );
        }
        return url;
    }

    /**
     * This field and the other static Class fields below are filled lazily by the getters and
     * checks above through classForName, and reused afterwards.
     */
    static Class serviceProxyClass;

    static Class serviceControlClass;

    static Class jwsDispClassClass;

    static Class jwsContextClass;

    static Class jwsContainerClass;

    static Class extendedServiceControlClass;

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, with the original
     * exception kept as its cause, so the lazy lookups need no try blocks.
     */
    static Class classForName(String className)
    {
            try {
                    return Class.forName(className);
            } catch (ClassNotFoundException e) {
                    throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
            }
    }

}
