/*
 * Routes console requests by query parameter: it can first clear cooked output, then serves a
 * WSDL, control or JWS file resolved under the web app directory, or a tool view, and otherwise
 * renders a directory JSP page. Exceptions are logged, never rethrown.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;

import weblogic.servlet.jsp.JspBase;

public class JwsConsole {

  //
  // Cached static values.
  //

  private static final Logger _log =
    new InternalLogger("com.bea.wlw.runtime.core.dispatcher.JwsConsole");

  //
  // Utilities
  //

  public static String getRealPath(ServiceViewRequest req, String param) {
    // Joins the parameter's query value to the web app directory; for example "a/b.jws" becomes
    // "<webAppDir>/a/b.jws".
    return new File(req.getWebAppDir(), req.getQueryMap().get(param)).getPath();
  }

  //
  // doGet
  //

  public static void doGet(ServiceViewRequest svcRequest) throws IOException {

    try {
      HttpRequest httpRequest = svcRequest.getHttpRequest();
      QueryMap map = httpRequest.getQueryMap();

      // Does not return, so a request can clear everything and still be dispatched below.
      if (map.get(".CLEANALL") != null) {
        CookContext cookContext =
          CookContext.makeCookContext(svcRequest.getServletContext(), httpRequest);
        ToolView.cleanAll(cookContext);
      } 

      // Only the first matching parameter is handled, checked in this order.
      if (map.get(".WSDLFILE") != null) {
        String realPath = getRealPath(svcRequest, ".WSDLFILE");
        KnexServlet.handleWsdlRequest(svcRequest, realPath);
        return;
      }
      else if (map.get(".CTRLFILE") != null) {
        String realPath = getRealPath(svcRequest, ".CTRLFILE");
        KnexServlet.handleCtrlRequest(svcRequest, realPath);
        return;
      }
      else if (map.get(".JWSFILE") != null) {
        String realPath = getRealPath(svcRequest, ".JWSFILE");
        KnexServlet.handleJwsRequest(svcRequest, realPath);
        return;
      }
      else if (com.bea.wlw.runtime.core.dispatcher.ToolView.isToolViewRequest(map)) {
        com.bea.wlw.runtime.core.dispatcher.ToolView.exec(svcRequest);
        return;
      }

      // Reached only when no file parameter or tool view matched.
      JspBase page = new __wlwdir();
      page.init(svcRequest.getServletConfig());
      page._jspService(svcRequest.getServletRequest(), svcRequest.getServletResponse());
      svcRequest.getServletResponse().setContentType("text/html; charset=UTF-8");
    }
    catch (Exception e) {
      // The caller sees no error.
      if (_log.isErrorEnabled()) {
        _log.error(Wiki.wikiToPlainText(MessageFormat.format("{0}", new Object[]{ e.getMessage(
          ) })), e);
      }
    }
  }

  //
  // doPost
  //

  public static void doPost(ServiceViewRequest req) throws IOException {
    // POST is handled exactly like GET.
    doGet(req);
  }

}
