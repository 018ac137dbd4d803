/*
 * Serves diagnostic and code-generation tool requests for one dispatch unit and writes the results
 * as plain text, as downloads or as redirects. exec is the entry point: it reads the request's
 * QueryMap, adds the KNEX_TOOL header, runs the clean-all step if asked, and then takes exactly
 * one branch according to which parameters are present. That branch may query MBeans, extend the
 * class loader, toggle debugging, stream the WSDL, build a proxy jar, generate control or Jw
 * source through genJw, or reveal a mapping. Error output uses a properties-like
 * "info.N.field=value" format built by writeErrors and processForProps. Shared state lives outside
 * the class in DebugContext and in the lazily cached Class fields at the end.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.bean.EJBGenerator;
import com.bea.wlw.runtime.core.debug.DebugContext;
import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jws.compiler.ClasspathContext;
import com.bea.wlw.runtime.jws.dispatcher.JwsDispClass;
import com.bea.wlw.runtime.jws.dispatcher.JwsDispFile;
import com.bea.wlw.runtime.jws.dispatcher.JwsDispMethod;
import com.bea.wlw.runtime.jws.request.QueryRequest;
import com.bea.wlw.util.Logger;
import com.bea.xbean.common.XmlEncodingSniffer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.SocketException;
import java.net.URI;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.management.console.utils.MultipartRequest;
import weblogic.utils.classloaders.ClassFinder;
import weblogic.utils.classloaders.ClasspathClassFinder;
import weblogic.utils.classloaders.GenericClassLoader;
import weblogic.utils.http.HttpParsing;

/**
 *
 * Provides default diagnostic information
 *
 */

public class ToolView {

    /**
     * One static logger for every method. Each message is built with MessageFormat and then passed
     * through Wiki.wikiToPlainText before it is logged.
     */
    private static final Logger _log = new InternalLogger(ToolView.class.getName());

    /**
     * File name for client stub jar we'll serve
     */
    public final static String CLIENT_JAR = "webserviceclient.jar";
    /**
     * Content type for a download
     */
    public final static String CT_DOWNLOAD = "application/octet-stream";
    /**
     * Content type for html
     */
    public final static String CT_HTML = "text/html";
    /**
     * Content type for plain text
     */
    public final static String CT_PLAIN = "text/plain";
    /**
     * Content type for gifs
     */
    public final static String CT_GIF = "image/gif";
    /**
     * Content type for xml
     */
    public final static String CT_XML = "text/xml";

    /**
     * Content type for utf-8 plain text
     */
    public final static String CT_PLAIN_UTF_8 = "text/plain; charset=UTF-8";
    /**
     * Content type for utf-8 html
     */
    public final static String CT_HTML_UTF_8 = "text/html; charset=UTF-8";
    /**
     * Content type for utf-8 xml
     */
    public final static String CT_XML_UTF_8 = "text/xml; charset=UTF-8";

    /**
     * Content type for form/post
     */
    public final static String CT_HTTP_POST = "application/x-www-form-urlencoded";
    /**
     * Content type for SOAP 1.2 xml
     */
    public final static String CT_SOAP_XML = "application/soap+xml";
    /**
     * Content type for UTF-8 SOAP 1.2 xml
     */
    public final static String CT_SOAP_XML_UTF_8 = "application/soap+xml; charset=UTF-8";
    /**
     * Content type for any sort of attachments
     */
    public final static String CT_MULTIPART_RELATED = "multipart/related";
    /**
     * Request to clean all for any application
     */
    public final static String CMD_CLEANALL = ".CLEANALL";
    /**
     * Request to clear conversations for any application
     */
    public static final String CMD_CLEARCONV = ".CLEARCONVERSATIONS";
    /**
     * Request to download our client jar
     */
    public static final String CMD_CLIENTJAR = ".CLIENTJAR";
    /**
     * Request to turn on/off debugging
     */
    public static final String CMD_DEBUG = ".DEBUG";
    /**
     * Explicitly set the debugging client as local or remote
     */
    public static final String CMD_DEBUGCLIENT = ".DEBUGCLIENT";
    /**
     * Request to generate a control file
     */
    public static final String CMD_GENCTRL = "CTRL";
    /**
     * Request to generate a Jcx file
     */
    public static final String CMD_GENJCX = "JCX";
    /**
     * Request to generate a web service control from WSDL
     */
    public static final String CMD_GENWSCTRL = "WSCTRL";
    /**
     * Request to generate a Service Broker control file from WSDL
     */
    public static final String CMD_GENSBCTRL = "SBCTRL";
    /**
     * Request to generate a jpd proxy
     */
    public static final String CMD_GENJPDPROXY = "JPDPROXY";
    /**
     * Request to generate a processed Jw
     */
    public static final String CMD_GENJWS = "JWS";
    /**
     * Request to generate a proxy from a WSDL
     */
    public static final String CMD_GENPROXY = "PROXY";
    /**
     * Request to return the callback WSDL
     */
    public static final String CMD_GENCALLBACKWSDL = "CALLBACKWSDL";

    /**
     * Request to redeploy the bean for an application
     */
    public final static String CMD_REDEPLOYBEAN = ".REDEPLOYBEAN";

    /**
     * Operation to reveal the map for a given operation
     */
    public static final String CMD_REVEALMAP = ".REVEALMAP";
    /**
     * Request to return the state of debugging: true or false
     */
    public static final String CMD_STATUS = ".STATUS";
    /**
     * Request to invoke tools service directly
     */
    public final static String CMD_TOOLVIEW = ".TOOL";

    /**
     * The fully qualified name of the output class
     */
    public static final String ARG_CLASSNAME = ".CLASSNAME";

    /**
     * The comment to make on the output Jw class
     */
    public static final String ARG_COMMENT = ".COMMENT";
    /**
     * The package for any class we generate
     */
    public static final String ARG_DEFAULTPKG = "weblogic.jws.proxies";
    /**
     * Return request input map
     */
    public static final String ARG_INPUTMAP = ".INPUT";
    /**
     * Type of results wanted for an MBean query
     */
    public static final String ARG_MBEANTYPE = ".MBEANTYPE";
    /**
     * Return request output map
     */
    public static final String ARG_OUTPUTMAP = ".OUTPUT";
    /**
     * The name of the generated package
     */
    public static final String ARG_PACKAGE = ".PACKAGE";
    /**
     * The relative path for the dispatcher
     */
    public static final String ARG_RELPATH = ".RELPATH";
    /**
     * Is the file a temporary file which needs to be deleted after use
     */
    public static final String ARG_TEMPORARY = ".TEMPORARY";
    /**
     * The name of the wsdl file to use as the basis for the Jw
     */
    public static final String ARG_WSDLLOC = ".WSDLFILELOC";

    /**
     * Extend the context class loader with the target directory
     */
    public static final String ARG_INITLOADER = ".INITLOADER";

    /**
     * control argument
     */
    public static final String ARG_CONTROLNAME = ".CTRLCLASS";

    /**
     * any request auto-magically made from the Console or another client appears with this
     */
    public final static String KNEX_TOOL = ".KNEX_TOOL";

    /**
     * this header is added if there are errors, which are then posted to the console
     */
    public final static String KNEX_ERRORS = ".KNEX_ERRORS";

    /**
     * Holds the ServiceBrokerControl class when it can be loaded and null otherwise. genJw passes
     * it unchanged as the control class for SBCTRL requests, so makeJw gets null when the class is
     * absent.
     */
    private static final Class SERVICE_BROKER_CONTROL;
    static {
      Class brokerClass = null;
      try
      {
        // The lookup runs once, in the static initializer. A failure is only logged, so ToolView
        // still loads and the other commands keep working.
        brokerClass = Class.forName( "com.bea.control.ServiceBrokerControl" );
      }
      catch( ClassNotFoundException cnfe )
      {
        if (_log.isWarnEnabled()) {
    Object[] __args = new Object[] {  };
    String __msg = Wiki.wikiToPlainText(MessageFormat.format("Unable to load class com.bea.control.ServiceBrokerControl", __args));
    _log.warn(__msg);
}
      }
      // Assigned once after the try, so the final field gets a value on both the success and the
      // failure path.
      SERVICE_BROKER_CONTROL = brokerClass;
    }

    /**
     * Default package for generated jpd proxies
     */
    public static final String JPD_PROXY_DEFAULT_PKG = "weblogic.wli.jpdproxy";

    /**
     * Holds the JPD proxy generator class or null. genJpdProxy calls getMethod on it. When it is
     * null, that call throws a NullPointerException, which genJpdProxy's Throwable handler turns
     * into a log entry and a redirect.
     */
    private static final Class JPD_PROXY_GEN;
    static {
      Class jpdClass = null;
      try
      {
        // Loaded by name so ToolView has no compile-time dependency on the generator.
        jpdClass = Class.forName( "com.bea.wli.bpm.proxy.JpdProxyGen" );
      }
      catch( ClassNotFoundException cnfe )
      {
        if (_log.isWarnEnabled()) {
    Object[] __args = new Object[] {  };
    String __msg = Wiki.wikiToPlainText(MessageFormat.format("Unable to load class com.bea.wli.bpm.proxy.JpdProxyGen", __args));
    _log.warn(__msg);
}
      }
      JPD_PROXY_GEN = jpdClass;
    }

    

    /**
     * Our single entry point. Handles a tool request for its dispUnit.
     * The dispUnit may have no dispFile for debug requests.
     * <p>
     * <b>Important:</b> Remember to add the knex_tool header to all responses.
     * Remember not to close the Writer. Remember to flush and close
     * any output stream or file
     *
     * @param svcRequest the service view request
     */
    public static void exec(ServiceViewRequest svcRequest) throws Exception
    {
        // May be null. Only the CMD_DEBUG and early-return branches tolerate that; later code
        // throws a RuntimeException for it.
        DispUnit dispUnit = svcRequest.getDispUnit();

        HttpRequest httpRequest = svcRequest.getHttpRequest();
        QueryMap map = svcRequest.getQueryMap();
        // new Boolean(String) is true only for "true" in any case. A missing parameter or any
        // other value gives false, so ".STATUS=yes" does not request status lines.
        Boolean cmdStatus = new Boolean(map.get(CMD_STATUS));
        // possibly null
        String debugClient = map.get(CMD_DEBUGCLIENT);

        // Stays null unless dispUnit is non-null. Every later branch tests it before treating the
        // unit as having a file to work on.
        DispFile dispFile = null;

        // Only this method's local logic sets the flag. It decides whether the trailing
        // KNEX_ERRORS header says TRUE or FALSE, and that header is added only by paths that reach
        // the end of exec.
        boolean bErrors = false;

        // always add header
        svcRequest.getServletResponse().addHeader (KNEX_TOOL, (map.get(CMD_TOOLVIEW) == null && map.get (KNEX_TOOL) == null) ? "FALSE" : "TRUE");

        // clean all cached dispatch data for the application
        if (map.get(CMD_CLEANALL) != null && !Config.testConsoleDisabled())
        {
            // The clean-all step does not return. A request can clear the cached dispatch data and
            // still go on to any of the branches below in the same call.
            CookContext cookContext = CookContext.makeCookContext(svcRequest.getServletContext(), httpRequest);
            cleanAll(cookContext);
        }

        // MBean queries end the request here, before any dispUnit check, so they work even when no
        // unit was resolved. No KNEX_ERRORS header is added on this path.
        if (map.get(ARG_MBEANTYPE) != null)
        {
            svcRequest.getServletResponse().setContentType(CT_PLAIN_UTF_8);
            queryMBeans(svcRequest.getServletResponse().getWriter(), map.get(ARG_MBEANTYPE));
            return;
        }
				// debug routine only
				if (map.get(ARG_INITLOADER) != null) {
						// Extends the thread's context class loader with the cooked output
						// directory so classes generated there become loadable. The change
						// outlives this request.
						svcRequest.getServletResponse().setContentType(CT_PLAIN_UTF_8);
						PrintWriter out = svcRequest.getServletResponse().getWriter();
						//send off some info
						CookContext cookContext = CookContext.makeCookContext(
																																	svcRequest.getServletContext(),
																																	httpRequest);
						String loadDir = cookContext.getTargetDir().getAbsolutePath();
						ClassLoader cl = Thread.currentThread().getContextClassLoader();
						// Only GenericClassLoader exposes addClassFinder. Any other loader type is
						// reported and left unchanged.
						if (!(cl instanceof GenericClassLoader)) {
							out.println("Unknown loader type:"+cl.getClass());
							return;
						}
						GenericClassLoader gcl = (GenericClassLoader)cl;
						// Tests with a substring search over the whole class path string. After
						// one successful call, a repeat request prints "Already extended" instead
						// of adding a second finder.
						if (gcl.getClassPath().indexOf(loadDir) >= 0) {
							out.println("Already extended");
							return;
						}
						// enough checks, do it
						ClassFinder finder = new ClasspathClassFinder(loadDir);
						// Adds a finder rooted at the target directory to the existing loader
						// rather than creating a new loader. Classes already loaded through it are
						// unaffected.
						gcl.addClassFinder(finder);
						out.println("Done");
						return;
				}
        // an explicit command to just turn on or off, when there is no file to dispatch
        if (map.get(CMD_DEBUG) != null && (dispUnit == null || dispUnit.getDispFile() == null))
        {
            // Covers the case where there is no file to dispatch. setupDebug changes state only
            // when the requested value differs from the current one.
            setupDebug(map);
            // The debugging client is applied even when setupDebug made no change. A repeat
            // ".DEBUG=true" with a new ".DEBUGCLIENT" still switches the client.
            if (debugClient != null) {
              DebugContext.setDebuggingClient(debugClient);
            }
            PrintWriter out = svcRequest.getServletResponse().getWriter();
            // send off status info
            if (cmdStatus || map.get(CMD_DEBUG) != null || map.get(CMD_DEBUGCLIENT) != null)
            {
                out.println("debug=" + DebugContext.isDebugging());
                out.println("debugclient=" + DebugContext.getDebuggingClient());
            }
            // Returns before the trailing KNEX_ERRORS header is added.
            return;
        }

        // execute the dispatcher added command
        if (dispUnit != null)
        {
            dispFile = dispUnit.getDispFile();

            // Load errors take priority over every command. A unit whose WSDL or Jw source failed
            // to load gets only the error listing, whatever was requested.
            if (dispUnit != null && dispUnit.getErrors().hasErrors())
            {
                // neither the wsdl nor jws could be loaded
                // or there is some failure having to do with resolving the src
                svcRequest.getServletResponse().setContentType(CT_PLAIN_UTF_8);
                // Added here because the return below skips the trailing header, so the response
                // carries exactly one KNEX_ERRORS value.
                svcRequest.getServletResponse().addHeader (KNEX_ERRORS, "TRUE");

                writeErrors(dispUnit.getErrors(), svcRequest.getServletResponse().getWriter(), false);

                return;
            }

            // Downcast to the Jws types needed for the WSDL sources. A null dispFile stays null
            // through the cast.
            JwsDispFile jwsDispFile = (JwsDispFile)dispFile;
            JwsDispClass jwsDispClass = null;

            if(jwsDispFile != null)
            { jwsDispClass = (JwsDispClass)dispFile.getPrimaryDispClass(); }

            // The key "WSDL" is matched literally. It is the only command not kept as a constant,
            // and shouldHandle checks it the same way.
            if (dispFile != null && map.get("WSDL") != null)
            {
                InputStream istream = null;
                istream = jwsDispClass.getWsdlSource().getInputStream();

                // The sniffer reads the XML prolog to find the declared encoding and supplies a
                // reader that decodes with it. The response charset can then match the document.
                XmlEncodingSniffer sniffer = new XmlEncodingSniffer(istream, null);
                String isoEncodingName = sniffer.getXmlEncoding();

                BufferedReader reader = new BufferedReader(sniffer.getReader());

                // IE gets xml, other browsers plain text
                String contentType = isIERequest(httpRequest) ? CT_XML : CT_PLAIN;
                // A document with no detectable encoding is served as UTF-8. One that declares
                // ISO-8859-1 gets "text/xml; charset=ISO-8859-1" for an msie user agent and
                // "text/plain; charset=ISO-8859-1" otherwise.
                if (isoEncodingName == null) isoEncodingName = "UTF-8";
                contentType = contentType + "; charset=" + isoEncodingName;

                svcRequest.getServletResponse().setContentType(contentType);

                PrintWriter out = svcRequest.getServletResponse().getWriter();
                String line;

                // Copies line by line through println, so the output uses the writer's line
                // separator rather than the file's.
                while ((line = reader.readLine()) != null)
                { out.println(line); }
            }
            else
            if (dispFile != null && map.get(CMD_GENPROXY) != null)
            {
                // The proxy jar is built fully in memory so its length is known for Content-Length
                // before any body byte is written.
                byte [] bytes = null;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The unit's own LoadErrors is handed to makeProxy, so whatever it records is kept
                // with the unit that the warnings view reads.
                LoadErrors errors = dispUnit.getErrors();

                // A missing or empty ".PACKAGE" falls back to ARG_DEFAULTPKG,
                // "weblogic.jws.proxies".
                String pkg = map.get(ARG_PACKAGE);
                if (pkg == null || pkg.length() == 0)
                { pkg = ARG_DEFAULTPKG; }

                if(!TypeUtils.makeProxy(pkg, jwsDispClass.getWsdlSource(), baos, errors))
                {
                    // getRequestURL excludes the query string, so the appended text forms the
                    // whole query of the redirect to the warnings view.
                    StringBuffer path = svcRequest.getServletRequest().getRequestURL();
                    path.append("?.EXPLORE=.WARNINGS");
                    svcRequest.getServletResponse().sendRedirect(path.toString());
                    baos.close();
                    return;
                }

                bytes = baos.toByteArray();
                baos.close();
                // return the proxy jar as a download
                svcRequest.getServletResponse().setContentType(CT_DOWNLOAD);
                svcRequest.getServletResponse().setContentLength(bytes.length);
                // The primary class's simple name is escaped as UTF-8 for the header. A class
                // named Foo downloads as "Foo.jar".
                String escapedFileName = HttpParsing.escape(dispFile.getPrimaryDispClass().getUnqualifiedName(), "UTF-8");
                svcRequest.getServletResponse().setHeader("Content-disposition",
                                       "attachment;filename=" + escapedFileName + ".jar");

                // The stream is closed after writing, as the entry-point comment requires for
                // streams. The return then skips the KNEX_ERRORS header.
                ServletOutputStream sos = svcRequest.getServletResponse().getOutputStream();
                sos.write(bytes);
                sos.close();

                return;
            }else if (dispFile != null && map.get(CMD_GENJPDPROXY) != null) {
                // pkg may be null here. It is passed on as is to the reflective generator, which
                // writes its own response.
                String pkg = map.get(ARG_PACKAGE);
                genJpdProxy(svcRequest, dispUnit, pkg);
                return;
            }
            else if (dispFile != null && map.get(CMD_CLIENTJAR) != null)
            {
                // return webserviceclient.jar as a download
                svcRequest.getServletResponse().setContentType(CT_DOWNLOAD);
                // The content type is set here and again inside returnWebServicesClientJar. Both
                // set the same download type.
                returnWebServicesClientJar(svcRequest.getServletResponse());
                return;
            }

            // all remaining tools assume we don't get an exception creating stream or writer
            else
            if (dispFile != null && map.get(CMD_GENCALLBACKWSDL) != null)
            {
                // Unlike the main WSDL, the callback WSDL is not sniffed. It is always decoded as
                // UTF-8 and served with a UTF-8 charset.
                InputStream istream = null;
                istream = jwsDispClass.getWsdlCallbackSource().getInputStream();
                svcRequest.getServletResponse().setContentType(isIERequest(httpRequest) ? CT_XML_UTF_8 : CT_PLAIN_UTF_8);
                PrintWriter out = svcRequest.getServletResponse().getWriter();

                BufferedReader reader = null;
                try {
                  reader = new BufferedReader(new InputStreamReader(istream, "UTF-8"));
                  String line;
                  while ((line = reader.readLine()) != null)
                  { out.println(line); }
                }
                catch (UnsupportedEncodingException uee) {
                  // UTF-8 is always supported, so this should not happen
                  if (_log.isErrorEnabled()) {
    Object[] __args = new Object[] {  };
    String __msg = Wiki.wikiToPlainText(MessageFormat.format("ToolView encoding exception attempting to generate callback WSDL as UTF-8", __args));
    _log.error(__msg, uee);
}
                }
            }
            else
            if (dispFile != null)
            {
                // Requests that name a dispatchable file can also carry debug toggles. They are
                // applied before any output so the status lines below show the new state.
                setupDebug(map);
                if (debugClient != null) {
                  DebugContext.setDebuggingClient(debugClient);
                }
                // Both arms set the same plain-text UTF-8 type. The response is text for every
                // command handled in this branch.
                if (map.get(CMD_GENCTRL) != null || map.get(CMD_GENJCX) != null ||
                    map.get(CMD_GENWSCTRL) != null || map.get(CMD_GENSBCTRL) != null || map.get(CMD_GENJWS) != null)
                {
                    // plain text ensures our generated code view is not rendered
                    svcRequest.getServletResponse().setContentType(CT_PLAIN_UTF_8);
                }
                else
                {
                  svcRequest.getServletResponse().setContentType(CT_PLAIN_UTF_8);
                }
                PrintWriter out = svcRequest.getServletResponse().getWriter();
                // send off status info
                if (cmdStatus || map.get(CMD_DEBUG) != null || map.get(CMD_DEBUGCLIENT) != null)
                {
                    out.println("debug=" + DebugContext.isDebugging());
                    out.println("debugclient=" + DebugContext.getDebuggingClient());
                }

                // handle redeploy or clear conversations at the top if asked
                if (map.get(CMD_REDEPLOYBEAN) != null && !Config.testConsoleDisabled())
                {
                    //  undeploy existing bean if it exists and deploy the new bean from app jar
                    ServiceView.clearConversations(map, dispUnit);
                    EJBGenerator.redeploy(dispFile.getDispResources().getComponentJar(), dispFile);
                }
                // attempt to clear running conversations
                if (map.get(CMD_CLEARCONV) != null && !Config.testConsoleDisabled())
                {
                    ServiceView.clearConversations(map, dispUnit);
                }
                // return the mapping file for a given operation
                if (map.get(CMD_REVEALMAP) != null)
                {
                    // The value chooses the message: exactly ".INPUT" selects the parameter
                    // message, and any other value selects the return message.
                    String input = map.get(CMD_REVEALMAP);
                    boolean bInput = false;
                    JwsDispMethod meth = null;

                    // A QueryRequest is built so the method can be found the same way a real
                    // invocation finds it, from the path-encoded method name.
                    ServiceHandleImpl service = new ServiceHandleImpl(dispFile, 1);
                    QueryRequest request = new QueryRequest(service, dispFile,
                                                false, map, httpRequest.getPathEncodedMethodName(), null);

                    if (input.equals(ARG_INPUTMAP))
                    { bInput = true; }

                    // Resolves the class first because resolveDispMethod is called on the same
                    // request right after and relies on this order.
                    request.resolveDispClass();
                    meth = (JwsDispMethod)request.resolveDispMethod();
                    if (meth != null)
                    {
                        String transSource;

                        if (bInput)
                        { transSource = meth.getParamMessage().getTransformSource(); }
                        else
                        { transSource = meth.getReturnMessage().getTransformSource(); }

                        // A method with no transform source prints nothing, so the caller sees
                        // only the status lines, if any.
                        if (transSource != null)
                        {
                            // we are sure to be returning text/plain
                            out.println(transSource);
                        }
                    }
                    else
                    {
                        out.println("Method not found.");
                    }
                }

                // Generation output is written after any status, redeploy or map output on the
                // same writer. A request combining them gets all of it in one body.
                if (map.get(CMD_GENCTRL) != null || map.get(CMD_GENJCX) != null ||
                    map.get(CMD_GENWSCTRL) != null || map.get(CMD_GENSBCTRL) != null ||
                    map.get(CMD_GENJWS) != null)
                {

                    // src is null, so genJw takes the WSDL source from the dispatched file's
                    // primary class.
                    genJw(svcRequest, map, null, dispUnit, httpRequest.getVirtualPath(), httpRequest.getRealPath(), out);

                    // genJw reports its own errors
                    return;
                }

                // Lists any errors the unit carries, using the same ".STATUS" flag.
                writeErrors(dispUnit.getErrors(), out, cmdStatus);
            }
            // no dispFile at this point
            else if (map.get(CMD_GENCTRL) != null || map.get(CMD_GENJCX) != null ||
                    map.get(CMD_GENWSCTRL) != null || map.get(CMD_GENSBCTRL) != null ||
                    map.get(CMD_GENJWS) != null)
            {
                // With no dispatched file, genJw falls back to the request's real path as the WSDL
                // source file.
                svcRequest.getServletResponse().setContentType(CT_PLAIN_UTF_8);
                genJw(svcRequest, map, null, dispUnit, httpRequest.getVirtualPath(), httpRequest.getRealPath(), svcRequest.getServletResponse().getWriter());
            }
            else if (map.get(CMD_REVEALMAP) != null) {
                // look up the mapping on the primary class of the dispFile, if any

                if (dispUnit != null && dispUnit.getDispFile() != null) {
                    DispClass controlDispClass = dispUnit.getDispFile().getPrimaryDispClass();

                    String input = map.get(CMD_REVEALMAP);
                    boolean bInput = false;
                    JwsDispMethod meth = null;

                    if (input.equals(ARG_INPUTMAP))
                    { bInput = true; }

                    meth = (JwsDispMethod)controlDispClass.getDispMethod(httpRequest.getPathEncodedMethodName());

                    String transSource = null;
                    if (meth != null)
                    {
                        if (bInput)
                        { transSource = meth.getParamMessage().getTransformSource(); }
                        else
                        { transSource = meth.getReturnMessage().getTransformSource(); }

                        if (transSource != null)
                        {
                            // we are sure to be returning text/plain
                            svcRequest.getServletResponse().setContentType(CT_PLAIN_UTF_8);
                            svcRequest.getServletResponse().getWriter().println(transSource);
                        }
                    }
                    else
                    {
                        bErrors = true;
                        LoadErrors errors = new LoadErrors();
                        LoadErrors.Entry __e = LoadErrors.__addError (errors);
      __e.setDesc (Resources.getString ("knex_1576288563"));
      __e.setPresc (Resources.getString ("knex_489843447"));
                        svcRequest.getServletResponse().setContentType(CT_PLAIN_UTF_8);
                        writeErrors(errors, svcRequest.getServletResponse().getWriter(), false);
                    }
                }
            }
            else
            {
                // Fallback for a unit without a file and with no recognised command: the unit's
                // errors, if any, are listed as properties.
                svcRequest.getServletResponse().setContentType(CT_PLAIN_UTF_8);
                writeErrors(dispUnit.getErrors(), svcRequest.getServletResponse().getWriter(), cmdStatus);
            }
        }
        else
        {
            // Reached only when no earlier branch returned. The exception propagates to exec's
            // caller.
            throw new RuntimeException("DispUnit is null");
        }

        // Added only by paths that reach the end. Early-return branches either set their own
        // KNEX_ERRORS or set none.
        if (bErrors)
          svcRequest.getServletResponse().addHeader (KNEX_ERRORS, "TRUE");
        else
          svcRequest.getServletResponse().addHeader (KNEX_ERRORS, "FALSE");

        return;
    }

    /**
     * Matches the user agent case-insensitively against "msie". "Mozilla/4.0 (compatible; MSIE
     * 6.0)" gives true, and a missing header gives false.
     */
    static boolean isIERequest( HttpRequest request ) {
        String ua = request.getUserAgent();
        if( ua== null ) return false;
        ua= ua.toLowerCase();
        if( ua.indexOf( "msie" )< 0 ) return false;
        return true;
    }

    /**
     * Delegates to DispCache to drop the cached dispatch data of the application identified by the
     * load context. exec passes a CookContext built from the request.
     */
    public static void cleanAll(LoadContext loadContext) throws Exception
    {
        // manually update cache for this appname, if necessary
        DispCache.cleanAllForApp(loadContext);
    }

    /**
     * Turns debugging on or off only when ".DEBUG" is present and differs from the current
     * DebugContext state, so repeated requests are cheap.
     */
    private static void setupDebug(QueryMap map) throws Exception
    {
        // try to enable debugging if the parameter is set
        String debugState = map.get(CMD_DEBUG);

        if (debugState == null)
        { return; }

        // Any value other than "true", ignoring case, means off. ".DEBUG=yes" therefore switches
        // debugging off.
        boolean wantDebugging = debugState.equalsIgnoreCase("true");


        // only act when the state changes
        if (wantDebugging != DebugContext.isDebugging())
        {
            DebugContext.setDebugging(wantDebugging);
            if (wantDebugging)
            {
                // The client is recorded here only when debugging switches on. exec also sets it
                // unconditionally when the parameter is present.
                String dbgClient = map.get(CMD_DEBUGCLIENT);
                if (dbgClient != null) {
                  DebugContext.setDebuggingClient(dbgClient);
                }
                DebugContext.setupJWSDebugging (false);
            }
            else
            {
                DebugContext.setupJWSDebugging (false);
            }
        }
    }

    /**
     * Returns the first uploaded file of a multipart request as bytes, or null when no part holds
     * a file. The upload is saved under the working directory ".".
     */
    private static byte[] getFile(HttpServletRequest request) throws Exception
    {
        MultipartRequest multi = new MultipartRequest(request, ".");
        String name = null;

        Enumeration files = multi.getFileNames();

        while (files.hasMoreElements())
        {
            name = (String)files.nextElement();
            File f = multi.getFile(name);
            if (f != null)
            {
                FileReader fileReader = new FileReader(f);
                BufferedReader reader = new BufferedReader(fileReader);

                String line = null;
                String buf = "";

                // Joins the lines with "\n". Every line, the last included, ends with a newline,
                // and CRLF line ends come back as LF only.
                while ((line = reader.readLine()) != null)
                { buf += line + "\n"; }

                // getBytes with no charset uses the platform default encoding.
                return buf.getBytes();
            }
        }

        return null;
    }

    /**
     * Makes a value fit on one properties line: each backslash is doubled and each newline becomes
     * a space. The two-line input a\b, newline, c becomes a\\b c. Null gives an empty string.
     */
    public static String processForProps(String src)
    {
        if (src == null)
        { return ""; }

        StringBuffer buf = new StringBuffer();
        char ch = ' ';

        for (int i = 0; i < src.length(); i++)
        {
            ch = src.charAt(i);
            if (ch == '\\')
            { buf.append('\\'); } // escape backslashes
            else if (ch == '\n')
            { ch = ' '; }

            buf.append(ch);
        }

        return buf.toString();
    }

    /**
     * Writes errors as properties: a "# ERRORS" comment, "info.entries=N", then for each entry
     * "info.i.status", desc, pres, optional source, line and col. Nothing is written when there
     * are no errors.
     */
    public static void writeErrors(LoadErrors errors, PrintWriter out, boolean status)
    {
        LoadErrors.Entry entry = null;
        String entryText = "";
        int index = 0;

        if (status || errors.hasErrors())
        {
            if (errors.hasErrors())
            {
                out.println("# ERRORS");
                out.println("info.entries=" + errors.numEntries());
            }
        }

        if (!errors.hasErrors())
        { return; }

        // index is incremented after the call, so getEntry(0) is written as "info.1". Numbering
        // starts at 1, and the loop stops at the first null entry.
        while ((entry = errors.getEntry(index++)) != null)
        {
            entryText = (entry.isWarning() ? "Warning" : "Error");

            String info = "info." + index;
            out.println(info + ".status=" + processForProps(entryText));
            // Descriptions and prescriptions are stored as wiki markup. They are converted to
            // plain text before escaping so the client sees readable text.
            out.println(info + ".desc=" + processForProps(Wiki.wikiToPlainText(entry.getDescription())));
            out.println(info + ".pres=" + processForProps(Wiki.wikiToPlainText(entry.getPrescription())));

            LoadErrors.Location loc = entry.getLocation();

            // The source line is written only when the location carries a source. A source without
            // a file prints "source=null".
            LoadErrors.Source src = (loc == null ? null : loc.getSource());

            if (src != null)
            {
                File f = (src != null ? src.getFile() : null);

                if (f != null)
                { out.println(info + ".source=" + processForProps(f.getParent() + File.separator + f.getName() )); }
                else
                { out.println(info + ".source=null"); }
            }

            // these can all be null
            String startLine = "";
            // Line and column stay empty strings when there is no location, so both keys are
            // always present for each entry.
            String startCol = "";

            if (loc != null)
            {
                startLine = "" + loc.getStartLine();
                startCol = "" + loc.getStartCol();
            }
            out.println(info + ".line=" + startLine);
            out.println(info + ".col=" + startCol);
        }
    }

    /**
     * Generates control or Jw source from a WSDL through TypeUtils.makeJw into memory and prints
     * it to out. On errors it also either writes them inline or forwards them to ServiceView.
     * Returns false when errors were found; exceptions are logged, not rethrown.
     */
    public static boolean genJw
        (ServiceViewRequest svcRequest,
         QueryMap map, LoadErrors.Source src, DispUnit dispUnit,
         String path, String realPath, PrintWriter out)
    {
        boolean bSuccess = true;
        ByteArrayOutputStream baos;
        String packageName;
        String className;
        String relPath;
        String comment;
        String ctrlClassName;
        Class ctrlClass;
        boolean genIntf;
        JwsDispClass dispClass = null;
        URI wsdlURI = null;

        try
        {
            baos = new ByteArrayOutputStream();
            packageName = map.get(ARG_PACKAGE);
            className = map.get(ARG_CLASSNAME);
            comment = map.get(ARG_COMMENT);
            LoadErrors errors = new LoadErrors();

            relPath = map.get(ARG_RELPATH);

            ctrlClassName = map.get(ARG_CONTROLNAME);
            ctrlClass = null;
            genIntf = false;

            // CTRL and JCX start from the ServiceControl base. A ".CTRLCLASS" name replaces it and
            // sets genIntf. An unknown name records an error, but generation still runs with the
            // base class.
            if (map.get(CMD_GENCTRL) != null || map.get(CMD_GENJCX) != null)
            {
                // Looked up once and cached in the static field. An absent class surfaces as
                // NoClassDefFoundError, which is an Error and passes the catch(Exception) below.
                ctrlClass = (serviceControlClass == null ? serviceControlClass = ToolView.classForName( "com.bea.control.ServiceControl" ) : serviceControlClass);

                if (ctrlClassName != null)
                {
                    try {
                        ctrlClass = Class.forName(ctrlClassName);
                        genIntf = true;
                    }
                    catch (ClassNotFoundException cfe) {
                      LoadErrors.Entry __e = LoadErrors.__addError (errors);
      __e.setDesc (Resources.getString ("knex_1784162795", ctrlClassName));
      __e.setPresc (Resources.getString ("knex_489843447"));
                    }
                }
            }
            else if (map.get(CMD_GENSBCTRL) != null)
            {
                // SBCTRL uses the class found at class initialisation, which may be null.
                ctrlClass = SERVICE_BROKER_CONTROL;
            }

            // WSDL source precedence: the dispatched class's WSDL if there is a file, otherwise
            // the caller's src, otherwise a file at realPath. wsdlURI is set only in that last
            // case.
            if (dispUnit != null && dispUnit.getDispFile() != null)
            {
                dispClass = (JwsDispClass)dispUnit.getDispFile().getPrimaryDispClass();
                //Use the WSDL from the dispClass
                src = dispClass.getWsdlSource();
            }
            else
                // we should always be supplying a source
                if( src == null ) {
                File file = new File( realPath );
                src = new LoadErrors.Source( file );
                wsdlURI = file.toURI();
            }
            // Null comment and package become empty strings. The class name and ".WSDLFILELOC"
            // value are passed as they are, possibly null.
            TypeUtils.makeJw(ctrlClass, dispClass, relPath,
                             (comment != null ? comment
                                              : ""), (packageName != null
                    ? packageName
                    : ""), className,
                             map.get(ARG_WSDLLOC), src, wsdlURI, baos, errors, genIntf, ClasspathContext.RUNTIME, false);

            // Errors from makeJw take precedence. Only when generation reported none are the
            // unit's load errors used instead.
            if (dispUnit != null && !errors.hasErrors())
            { errors = dispUnit.getErrors(); }

            if (errors.hasErrors())
            {
                // we either forward somehow, or we need to output our errors now
                if (map != null && map.get(CMD_TOOLVIEW) != null)
                { writeErrors(errors, out, false); } // already processed for status
                else
                if (svcRequest != null)
                { ServiceView.forward(svcRequest, errors, dispUnit, svcRequest.getHttpRequest().getServiceURL().toString()); }

                bSuccess = false;
            }  // if error

            // The buffer is decoded as UTF-8 and printed even after errors were reported, so
            // partial output still reaches the client.
            out.println(baos.toString("UTF-8"));
        }
        catch(Exception e)
        {
          if (_log.isErrorEnabled()) {
    Object[] __args = new Object[] { e.getMessage() };
    String __msg = Wiki.wikiToPlainText(MessageFormat.format("Error: {0}", __args));
    _log.error(__msg, e);
}
        }
        return bSuccess;
    }

    /**
     * Writes the MBeans of the requested type as properties
     *
     */
    private static void queryMBeans(PrintWriter out, String mbeanType)
    {
        // Maps the requested type to one or two MBean lookups that append to one vector. An
        // unrecognised type yields only "results.count=0".
        Vector vResults = new Vector();

        if ("jms-queue-conn-factory".equals (mbeanType))
        {
            EJBGenerator.lookupMBeans("JMSConnectionFactory", vResults);
        }
        else
        if ("jms-queue".equals (mbeanType))
        {
            EJBGenerator.lookupMBeans("JMSQueue", vResults);
        }
        else
          if ("jms-topic".equals(mbeanType))
            EJBGenerator.lookupMBeans("JMSTopic", vResults);

        else
        if ("jdbc-data-source".equals (mbeanType))
        {
            // Both data-source kinds are merged into one list and numbered consecutively, so the
            // client cannot tell them apart by index.
            EJBGenerator.lookupMBeans("JDBCDataSource", vResults);
            EJBGenerator.lookupMBeans("JDBCTxDataSource", vResults);
        }
        else
        if ("enterprise-java-beans".equals (mbeanType))
        {
            EJBGenerator.lookupEJBMBeans(vResults);
        }

        // Output looks like "results.count=2", then "results.0=name" for string results or
        // "results.1.key=value" for each property of a Properties result.
        out.println("results.count=" + vResults.size());

        for (int i = 0; i < vResults.size(); i++)
        {
            Object element = vResults.elementAt(i);

            if (element instanceof String)
            { out.println("results." + i + "=" + (String)element); }
            else
            if (element instanceof Properties)
            {
                Properties props = (Properties)element;
                Enumeration enumeration = props.propertyNames();
                while (enumeration.hasMoreElements())
                {
                    String name = (String)enumeration.nextElement();
                    out.println("results." + i + "." + name + "=" + props.getProperty(name));
                }
            }
            else
            {
                // Any other element type is logged and skipped, but its index is still counted in
                // results.count.
                if (_log.isErrorEnabled()) {
    Object[] __args = new Object[] { element.getClass() };
    String __msg = Wiki.wikiToPlainText(MessageFormat.format("Unexpected result type: {0}", __args));
    _log.error(__msg);
}
            }
        }
    }

    /**
     * True for the commands exec answers with WSDL, generated code or a download. Debug, status,
     * MBean and REVEALMAP requests return false.
     */
    public static boolean shouldHandle(QueryMap map)
    {
        if (map.get("WSDL") != null)
        { return true; }
        if (map.get(CMD_GENCALLBACKWSDL) != null)
        { return true; }
        else
        if (map.get(CMD_GENCTRL) != null || map.get(CMD_GENJCX) != null)
        { return true; }
        else
        if (map.get(CMD_GENSBCTRL) != null)
        { return true; }
        else
        if (map.get(CMD_GENJWS) != null)
        { return true; }
        else
        if (map.get(CMD_GENPROXY) != null)
        { return true; }
        else
        if (map.get(CMD_CLIENTJAR) != null)
        { return true; }
        else
        if (map.get(CMD_GENJPDPROXY) != null) {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Attempts to infer the directory of webserviceclient.jar
     * Assumes the class path will specify weblogic.jar in the same directory
     *
     */
    static String parseWebLogicJarPath(String classpath)
    {
        // look for .../weblogic.jar
        String path = null;
        int index;

        // Returns the text between the path separator before "weblogic.jar" and that occurrence,
        // with the trailing file separator kept. With "/a/x.jar:/opt/wl/lib/weblogic.jar" on Unix
        // it returns "/opt/wl/lib/". Without "weblogic.jar", or when it is in the first entry, it
        // returns null.
        if ((index = classpath.indexOf("weblogic.jar")) < 0)
        { return path; }

        int sep = classpath.lastIndexOf(File.pathSeparator, index);

        if (sep < 0)
        { return null; }

        path = classpath.substring(sep + 1, index);
        return path;
    }

    static void returnWebServicesClientJar(HttpServletResponse response)
    {
        ByteArrayOutputStream baos = null;

        try
        {
            // Reads the JVM class path to locate the directory that holds weblogic.jar.
            String cp = System.getProperty("java.class.path", null);

            if (cp == null)
            { throw new RuntimeException("No class path specified"); }

            // The client jar is taken to sit in the same directory as weblogic.jar.
            File clientJar = new File(parseWebLogicJarPath(cp) + File.separator + CLIENT_JAR);

            baos = new ByteArrayOutputStream();

            FileInputStream fis = new FileInputStream(clientJar);
            // Copies the file in 1024-byte chunks into memory and writes it whole afterwards. The
            // read loop ends when read returns -1.
            byte [] bytes = new byte[1024];
            int nBytes = -1;

            while ((nBytes = fis.read(bytes)) > 0)
            { baos.write(bytes, 0, nBytes); }

            fis.close();

            response.setContentType(ToolView.CT_DOWNLOAD);
            response.setHeader("Content-disposition", "attachment;filename=" + CLIENT_JAR);
            ServletOutputStream sos = response.getOutputStream();
            sos.write(baos.toByteArray());
            sos.close();
            baos.close();
        }
        catch (SocketException se)
        {
          if (_log.isInfoEnabled()) {
    Object[] __args = new Object[] { CLIENT_JAR };
    String __msg = Wiki.wikiToPlainText(MessageFormat.format("{0} download interrupted", __args));
    _log.info(__msg);
}
        }
        catch (Exception e)
        {
          if (_log.isErrorEnabled()) {
    Object[] __args = new Object[] { CLIENT_JAR };
    String __msg = Wiki.wikiToPlainText(MessageFormat.format("Failed to generate & return {0}", __args));
    _log.error(__msg, e);
}
        }
    }

    /**
     * True when any generation argument is present: class name, package, comment, WSDL location or
     * the JWS command.
     */
    public static boolean shouldGenJw(QueryMap map)
    {
        if (map.get(ARG_CLASSNAME) != null || map.get(ARG_PACKAGE) != null ||
            map.get(ARG_COMMENT) != null || map.get(ARG_WSDLLOC) != null || map.get(CMD_GENJWS) != null)
        { return true; }
        else
        {return false; }
    }

    /**
     * A request counts as a tool request when it carries either KNEX_TOOL or ".TOOL". exec uses
     * the same pair to set the KNEX_TOOL header.
     */
    public static boolean isToolViewRequest(QueryMap map) {
        boolean bToolView = map.get(KNEX_TOOL) != null;
        if (!bToolView)
        { bToolView = map.get(CMD_TOOLVIEW) != null; }
        return bToolView;
    }

    /**
     * Tells whether the request carries the ".TOOL" parameter and should
     * be forwarded to the tool view.
     *
     */
    public static boolean forwardToToolView(HttpServletRequest request) {
        // Checks the raw servlet parameter rather than a QueryMap, so it can run before the query
        // has been parsed.
        if (request.getParameter(ToolView.CMD_TOOLVIEW) != null) {
          return true;
        }
        return false;
    }

  // the proxy generator is loaded reflectively since it may be absent
  private static void genJpdProxy (ServiceViewRequest svcRequest, DispUnit dispUnit, String pkg)
  {
    // Looks the generator method up reflectively with the exact parameter types
    // (ServiceViewRequest, DispUnit, String) on every call.
    try {
      // invoke: com.bea.wli.bpm.proxy.JpdProxyGen.generateProxy(serviceViewRequest, dispUnit, pkg)
      Method generateMethod = JPD_PROXY_GEN.getMethod( "generateProxy",
              new Class[] {
                (serviceViewRequestClass == null ? serviceViewRequestClass = ToolView.classForName( "com.bea.wlw.runtime.core.dispatcher.ServiceViewRequest" ) : serviceViewRequestClass),
                (dispUnitClass == null ? dispUnitClass = ToolView.classForName( "com.bea.wlw.runtime.core.dispatcher.DispUnit" ) : dispUnitClass),
                (stringClass == null ? stringClass = ToolView.classForName( "java.lang.String" ) : stringClass) } );
      // generateProxy is static, hence the null target. The generator writes the response itself.
      generateMethod.invoke(null, svcRequest, dispUnit, pkg);
    }
    catch (Throwable t) {
      if (_log.isErrorEnabled()) {
    Object[] __args = new Object[] {  };
    String __msg = Wiki.wikiToPlainText(MessageFormat.format("Failed to generate & return jpd proxy", __args));
    _log.error(__msg, t);
}
      // redirect to console
      StringBuffer path = svcRequest.getServletRequest().getRequestURL();
      path.append("?.EXPLORE=.WARNINGS");
      try
      {
        svcRequest.getServletResponse().sendRedirect(path.toString());
      }
      catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Class caches filled lazily by the conditional expressions in genJw and genJpdProxy. Until
   * first use they are null.
   */
  static Class serviceControlClass;
  static Class serviceViewRequestClass;
  static Class dispUnitClass;
  static Class stringClass;

  /**
   * Converts ClassNotFoundException into NoClassDefFoundError with the original as cause, so
   * callers need no checked-exception handling.
   */
  static Class classForName( String s ) {
      try {
                return Class.forName( s );
            } catch( ClassNotFoundException e ) {
                NoClassDefFoundError ncdfe= new NoClassDefFoundError();
                ncdfe.initCause( e );
                throw ncdfe;
            }
  }
}
