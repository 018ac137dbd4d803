/*
 * Serves HTTP GET and POST requests for a web application by matching the end of each request's
 * service URL against .ctrl, .wsdl, /wlwdir and, on GET only, /ensureAppDeployment, and handing it
 * to the matching handler. Before that matching, GET returns bundled classpath resources named by
 * a .RESOURCE query parameter. The file handlers work out the real file path and answer 404 when
 * the file is missing or has the wrong extension. They then either stream the file as it is or get
 * a dispatch unit from DispCache and pass it to ToolView. Exceptions raised inside the handlers
 * become error responses through HttpServerHelper, and service() logs anything that still escapes.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Util;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

import weblogic.servlet.internal.WebAppServletContext;

/**
 * The static handlers take a prebuilt ServiceViewRequest and an optional real path, so they can be
 * called outside this servlet; doGet and doPost only add the servlet context and config.
 */
public class KnexServlet extends HttpServlet {

  //
  // Cached static values.
  //

  private static final Logger _log =
    new InternalLogger("com.bea.wlw.runtime.core.dispatcher.KnexServlet");

  //
  // Safeties
  //

  public void service(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {

    try {
      // The base class sends GET to doGet and POST to doPost by HTTP method.
      super.service(request, response);
    }
    catch (Throwable t) {
      if (_log.isErrorEnabled()) {
        _log.error(Wiki.wikiToPlainText(MessageFormat.format("Service exception: {0}", new Object[]{ t.getMessage() })), t);
      }

      // After logging, only RuntimeException, ServletException and IOException are rethrown; any
      // other Throwable, such as an Error, stops here once it has been logged.
      if (t instanceof RuntimeException) throw (RuntimeException) t;
      if (t instanceof ServletException) throw (ServletException) t;
      if (t instanceof IOException) throw (IOException) t; 
    }
  }

  //
  // Utilities
  //

  public static boolean isRequestFor(ServiceViewRequest req, String rsrc) {

    // Matching ignores case and looks only at the suffix, so ".../Foo.CTRL" matches ".ctrl", while
    // ".../wlwdir/page" does not match "/wlwdir".
    if (req.getHttpRequest().getServiceURL().toString().toUpperCase().endsWith(rsrc.toUpperCase())) return true;
    return false;
  }

  // 
  // doGet
  //
  
  public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {

    if (_log.isDebugEnabled()) { _log.debug(Wiki.wikiToPlainText(MessageFormat.format("+KnexServlet.doGet()", new Object[]{ })));}
    try {

      ServletContext context = getServletContext();
      ServiceViewRequest svcRequest = new ServiceViewRequest(request, response, getServletContext(), getServletConfig(), null, null);
      HttpRequest httpRequest = svcRequest.getHttpRequest();
      QueryMap map = httpRequest.getQueryMap();
      
      // A .RESOURCE parameter is served before any routing, from the dispatcher's resources folder
      // on the classpath.
      String resourceName = map.get(".RESOURCE");
      if (resourceName != null) {
        // Any name containing ".." gets a 404 and is never passed to the loader.
        if (resourceName.indexOf("..") != -1) {
          response.sendError(HttpServletResponse.SC_NOT_FOUND);
          return;
        }
        byte[] buf = Util.loadResourceBinary("com/bea/wlw/runtime/core/dispatcher/resources/" + resourceName);
        // The content type comes only from the suffix: "logo.gif" is sent as image/gif, and every
        // other name as UTF-8 text.
        if (resourceName.toUpperCase().endsWith(".GIF")) { 
          response.setContentType("image/gif");
        }
        else {
          response.setContentType("text/plain; charset=UTF-8");
        }

        response.getOutputStream().write(buf);

        // Each early return inside the try skips the closing debug log at the end of the method.
        return;
      }

      String projDir = svcRequest.getWebAppDir().getCanonicalPath();
      // This branch sends the caller to the load-error view, with a localized description and
      // prescription, instead of routing the request.
      if (projDir == null) {
        LoadErrors errors = new LoadErrors();
        LoadErrors.Entry __e = LoadErrors.__addError(errors);
        __e.setDesc(Resources.getString("knex_1596419017"));
        __e.setPresc(Resources.getString("knex_1789516436"));
        ServiceView.forward(svcRequest, errors, null, svcRequest.getHttpRequest().getServiceURL().toString());
      }
      else {

        // Checks run in this order and the first suffix that matches wins; on GET, a URL that
        // matches none of them gets no body from this method.
        if (isRequestFor(svcRequest, ".ctrl")) {
          handleCtrlRequest(svcRequest);
        }
        else if (isRequestFor(svcRequest, ".wsdl")) {
          handleWsdlRequest(svcRequest);
        }
        else if (isRequestFor(svcRequest, "/wlwdir")) {

          // When the test console is disabled, the request is answered with 403 before JwsConsole
          // sees it.
          if (Config.testConsoleDisabled()) {
            response.sendError(403, "Workshop Test Console is Disabled");
            return;
          }

          JwsConsole.doGet(svcRequest);
        }
        else if (isRequestFor(svcRequest, "/ensureAppDeployment")) {

          // With iterative development disabled, this request writes nothing at all.
          if (!Config.iterativeDevDisabled()) {

            if (_log.isDebugEnabled()) { _log.debug(Wiki.wikiToPlainText(MessageFormat.format("ensureAppDeployment web request", new Object[]{ })));}

            // ensureAppDeployment invocation
            
            try {
              // A failure here is only logged, and the confirmation text below is still written.
              AppManager.ensureAppDeployment(request, response, (WebAppServletContext)context);
            }
            catch (Exception e) {
              if (_log.isErrorEnabled()) { _log.error(Wiki.wikiToPlainText(MessageFormat.format("Error in ensureAppRedeployment", new Object[]{ })), e);}
            }

            svcRequest.getServletResponse().setContentType("text/plain; charset=UTF-8");
            PrintWriter out = svcRequest.getServletResponse().getWriter();
            out.println("ensureAppDeployment executed");
          }
        }
      }
    } catch (Exception e) {
      // Any exception from routing or the handlers is turned into an error response here rather
      // than passed on to service().
      HttpServerHelper.httpWriteError(response, e);
    }
    if (_log.isDebugEnabled()) { _log.debug(Wiki.wikiToPlainText(MessageFormat.format("-KnexServlet.doGet()", new Object[]{ })));}
  }

  //
  // doPost
  //

  public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {

    if (_log.isDebugEnabled()) { _log.debug(Wiki.wikiToPlainText(MessageFormat.format("+KnexServlet.doPost()", new Object[]{ })));}
    try {
      ServiceViewRequest svcRequest = new ServiceViewRequest(request, response, getServletContext(), getServletConfig(), null, null);
      // POST takes the same suffix routes as GET, without the .RESOURCE lookup, the
      // project-directory check or the deployment trigger.
      if (isRequestFor(svcRequest, ".ctrl")) {
          handleCtrlRequest(svcRequest);
      }
      else if (isRequestFor(svcRequest, ".wsdl")) {
          handleWsdlRequest(svcRequest);
      }
      else if (isRequestFor(svcRequest, "/wlwdir")) {

        if (Config.testConsoleDisabled()) {
          response.sendError(403, "Workshop Test Console is Disabled");
          return;
        } 
        JwsConsole.doPost(svcRequest);
      }
    } catch (Exception e) {
      HttpServerHelper.httpWriteError(response, e);
    }
    if (_log.isDebugEnabled()) { _log.debug(Wiki.wikiToPlainText(MessageFormat.format("-KnexServlet.doPost()", new Object[]{ })));}
  }

  //
  // Process WSDL requests.
  //

  public static void handleWsdlRequest(ServiceViewRequest svcRequest) throws IOException {

    // A null real path tells the handler to work it out from the request.
    handleWsdlRequest(svcRequest, null);
  }

  /**
   * Returns true only when the file exists and its canonical path is exactly the given string; for
   * example "/app/./a.wsdl" becomes "/app/a.wsdl" and so gives false, as does any IOException or a
   * null path.
   */
  public static boolean fileExists(String realPath) {

    if (realPath == null) return false;

    try {
      File f = new File(realPath);
      File canonicalFile = f.getCanonicalFile();
      if (!f.exists() || !canonicalFile.getCanonicalPath().equals(realPath)) return false;
    }
    catch (IOException ioe) {
      return false;
    }

    return true;
  }

  public static void handleWsdlRequest(ServiceViewRequest svcRequest, String realPath) throws IOException {
    if (_log.isDebugEnabled()) { _log.debug(Wiki.wikiToPlainText(MessageFormat.format("+KnexServlet.handleWsdlRequest()", new Object[]{ })));}
    try {
      HttpRequest httpRequest = svcRequest.getHttpRequest();
      QueryMap map = httpRequest.getQueryMap();

      if (realPath == null) realPath = httpRequest.getRealPath();

      // The extension check ignores case, so "X.Wsdl" passes.
      if (!fileExists(realPath) || !realPath.toUpperCase().endsWith(".WSDL")) {
        svcRequest.getServletResponse().sendError(HttpServletResponse.SC_NOT_FOUND);
        return;
      }

      // Three modes follow from the query. With .TOOL, CTRL or JCX, and JWS, the request goes to
      // ToolView through a dispatch unit. With none of CTRL, WSCTRL, JCX, SBCTRL or JWS, the file
      // is streamed raw. Any other mix of these, such as "?.TOOL&CTRL" without JWS, goes to genJw.
      if (map.get(".TOOL") != null && (map.get("CTRL") != null || map.get("JCX") != null) && map.get("JWS") != null) {
        CookContext cookContext = CookContext.makeCookContext(svcRequest.getServletContext(), httpRequest);
        DispUnit dispUnit = DispCache.ensureDispUnit(cookContext);
        svcRequest.setDispUnit(dispUnit);
        ToolView.exec(svcRequest);

      } else if (map.get("CTRL") == null && map.get("WSCTRL") == null && map.get("JCX") == null && map.get("SBCTRL") == null && map.get("JWS") == null) {

        try {
          
           if (realPath == null) realPath = httpRequest.getRealPath();
    
          FileReader fr = new FileReader(new File(realPath)); 
          BufferedReader br = new BufferedReader(fr);

          // The content type is set before getWriter is called, so the UTF-8 charset applies to
          // the writer.
          svcRequest.getServletResponse().setContentType("text/xml; charset=UTF-8");

          PrintWriter out = svcRequest.getServletResponse().getWriter();
          String line;

          // readLine removes each line terminator and println adds the writer's own, so the line
          // endings sent can differ from those in the file.
          while ((line = br.readLine()) != null) {
            out.println(line);
          }
         }
         catch (FileNotFoundException fnf) {
           svcRequest.getServletResponse().sendError(HttpServletResponse.SC_NOT_FOUND);
         }
       } else {

         HttpServletResponse response = svcRequest.getServletResponse();
         response.setContentType("text/plain; charset=UTF-8");
         // Output is built in a buffer, so the body is written only when genJw returns true; on
         // failure the body stays empty and .KNEX_ERRORS is set instead.
         StringWriter buffer = new StringWriter();
         if (ToolView.genJw(svcRequest, map,
                            null, null,
                            httpRequest.getVirtualPath(),
                            realPath, new PrintWriter(buffer))) {
           svcRequest.getServletResponse().getWriter().write(buffer.toString());
         }
         else {
           response.addHeader(".KNEX_ERRORS","TRUE");
         }
         // The .KNEX_TOOL response header is set whenever the request carried either .TOOL or
         // .KNEX_TOOL.
         if (map.get(".TOOL") != null || map.get(".KNEX_TOOL") != null) {
           svcRequest.getServletResponse().addHeader(".KNEX_TOOL","TRUE");
         } 
       }
    } catch (Exception e) {
      HttpServerHelper.httpWriteError(svcRequest.getServletResponse(), e);
    }
    if (_log.isDebugEnabled()) { _log.debug(Wiki.wikiToPlainText(MessageFormat.format("-KnexServlet.handleWsdlRequest()", new Object[]{ })));}
  }    

  /**
   * Wraps a request so that it seems to address the file named by one of its parameters, with the
   * URL, URI and servlet path rebuilt from the context path and that parameter's value.
   */
  static class MyRequestObj extends HttpServletRequestWrapper {

    public MyRequestObj(ServiceViewRequest req, String param) throws Exception {
      this(req.getServletRequest(), req.getServletResponse(), param);
    }

    public MyRequestObj(HttpServletRequest request, HttpServletResponse response, String param)  throws Exception {

      super(request);

      _fileName   = request.getParameter(param);
      _contextPath = request.getContextPath();
      _requestURL = request.getScheme() +
		                      "://" +
                          request.getServerName() +
		                      ":" +
                          request.getServerPort() +
		                      _contextPath +
                          "/" +
                          request.getParameter(param);

      }

    public StringBuffer getRequestURL() {
      return new StringBuffer(_requestURL);
    }

    public String getContextPath() {
      return _contextPath;
    }

    public String getRequestURI() {
      return _contextPath + "/" + _fileName;
    }
    
    /**
     * Returns the same value as getRequestURI, with the context path included.
     */
    public String getServletPath() {
      return _contextPath + "/" + _fileName;
    }

    private String _requestURL = null;
    private String _contextPath = null;
    private String _fileName = null;
  }

  //
  // Process JWS requests.
  //

  public static void handleJwsRequest(ServiceViewRequest svcRequest) {

    handleJwsRequest(svcRequest, null);
  }

  public static void handleJwsRequest(ServiceViewRequest svcRequest, String realPath) {
    if (_log.isDebugEnabled()) { _log.debug(Wiki.wikiToPlainText(MessageFormat.format("+KnexServlet.handleJwsRequest()", new Object[]{ }))); }
    try {

      HttpRequest httpRequest = null;
      
      // Without a .JWSFILE parameter the method returns and writes nothing.
      if (svcRequest.getServletRequest().getParameter(".JWSFILE") == null) {
        return;
      }

      MyRequestObj myRequest = new MyRequestObj(svcRequest, ".JWSFILE" );
      httpRequest = new HttpRequest(svcRequest.getServletContext(), myRequest);

      try {

        if (realPath == null) realPath = httpRequest.getRealPath();

        // The file is opened only to check that it exists, so a missing file gets a 404 before any
        // dispatch work.
        FileReader fr = new FileReader(new File(realPath)); 
      }
      catch (FileNotFoundException fnf) {
        svcRequest.getServletResponse().sendError(HttpServletResponse.SC_NOT_FOUND);
        return;
      }

      QueryMap map = httpRequest.getQueryMap();

      CookContext cookContext =
        CookContext.makeCookContext(svcRequest.getServletContext(), httpRequest);
      DispUnit dispUnit = DispCache.ensureDispUnit(cookContext);
      // The wrapped request replaces the original, so ToolView later sees the file named by
      // .JWSFILE.
      svcRequest.setHttpRequest(httpRequest);
      svcRequest.setDispUnit(dispUnit);

      // A missing dispatch unit is an error only when iterative development is disabled.
      if (dispUnit == null && Config.iterativeDevDisabled()) {
        throw new Exception("ERROR: The service being invoked is not deployed on this server.");
      }

      // Only these query keys produce output; any other query passes through without a response
      // body.
      if (map.get("WSDL") != null || map.get("CALLBACKWSDL") != null || map.get("CTRL") != null ||
          map.get("JWS") != null || map.get("PROXY") != null)
      {
        ToolView.exec(svcRequest);
        return;
      }
    }
    catch (Exception e) {
      try {
        // If writing the error response fails too, the original exception's stack trace is printed
        // instead.
        HttpServerHelper.httpWriteError(svcRequest.getServletResponse(), e);
      }
      catch (Exception we) {
        e.printStackTrace();
      }
    }
    if (_log.isDebugEnabled()) { _log.debug(Wiki.wikiToPlainText(MessageFormat.format("-KnexServlet.handleJwsRequest()", new Object[]{ })));}
  }

  //
  // Process control requests.
  //

  public static void handleCtrlRequest(ServiceViewRequest svcRequest) throws IOException {

    handleCtrlRequest(svcRequest, null);
  }

  public static void handleCtrlRequest(ServiceViewRequest svcRequest, String realPath) throws IOException {
    if (_log.isDebugEnabled()) { _log.debug(Wiki.wikiToPlainText(MessageFormat.format("+KnexServlet.handleCtrlRequest()", new Object[]{ })));}

    try {

      HttpRequest httpRequest = null;
      
      // A .CTRLFILE parameter points the request at that file through the wrapper; otherwise the
      // original request is used directly.
      if (svcRequest.getServletRequest().getParameter(".CTRLFILE") != null) {
        MyRequestObj myRequest = new MyRequestObj(svcRequest, ".CTRLFILE" );
        svcRequest.setHttpRequest( new HttpRequest(svcRequest.getServletContext(), myRequest));
      }
      else {
      
        svcRequest.setHttpRequest(new HttpRequest(svcRequest.getServletContext(), svcRequest.getServletRequest()));
      }
      httpRequest = svcRequest.getHttpRequest();

      if (realPath == null) realPath = httpRequest.getRealPath();

      // The control file must exist and end in .CTRL, ignoring case, or the answer is 404.
      if (!fileExists(realPath) || !realPath.toUpperCase().endsWith(".CTRL")) {
        svcRequest.getServletResponse().sendError(HttpServletResponse.SC_NOT_FOUND);
        return;
      }

      QueryMap map = httpRequest.getQueryMap();

      CookContext cookContext = CookContext.makeCookContext(svcRequest.getServletContext(), httpRequest);
      DispUnit dispUnit = DispCache.ensureDispUnit(cookContext);
      svcRequest.setDispUnit(dispUnit);
      svcRequest.setHttpRequest(httpRequest);

      //Check for errors at this point
      if (dispUnit.getErrors().hasErrors() && map.get(".TOOL") == null) {
        ServiceView.forward(svcRequest, dispUnit.getErrors(), dispUnit, httpRequest.getServiceURL().toString());
        return;
      }

      if (map.get(".TOOL") != null) { ToolView.exec(svcRequest); }
      else {
        try {
          if (realPath == null) realPath = httpRequest.getRealPath();

          FileReader fr = new FileReader(new File(realPath)); 
          BufferedReader br = new BufferedReader(fr);

          // When no .TOOL is given, the control source is returned line by line as UTF-8 plain
          // text.
          svcRequest.getServletResponse().setContentType("text/plain; charset=UTF-8");

          PrintWriter out = svcRequest.getServletResponse().getWriter();
          String line;

          while ((line = br.readLine()) != null) {
            out.println(line);
          }
        }
        catch (FileNotFoundException fnf) {
          svcRequest.getServletResponse().sendError(HttpServletResponse.SC_NOT_FOUND);
        }
      }
    } catch (Exception e) {
      // Exceptions from wrapping, cooking or streaming become an error response, and the method
      // still reaches the closing debug log.
      HttpServerHelper.httpWriteError(svcRequest.getServletResponse(), e);
    }
    if (_log.isDebugEnabled()) { _log.debug(Wiki.wikiToPlainText(MessageFormat.format("-KnexServlet.handleCtrlRequest()", new Object[]{ })));}
  }
}
