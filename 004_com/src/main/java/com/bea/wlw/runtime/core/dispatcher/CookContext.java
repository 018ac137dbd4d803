/*
 * Builds a CookContext for a servlet request. It looks up the web application's component MBean,
 * wraps it in deploy parameters, and combines those with the request's virtual path and load
 * parameters. A '.TEMPORARY' query key turns off EJB metadata. A helper also loads classes by
 * name, reporting failures without checked exceptions.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.text.MessageFormat;

import javax.servlet.ServletContext;

import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.servlet.internal.WebAppServletContext;

public class CookContext extends LoadContext {

  private static final Logger _log = new InternalLogger(
          "com.bea.wlw.runtime.core.dispatcher.CookContext");

  public static CookContext makeCookContext(ServletContext context, HttpRequest httpRequest)
          throws Exception {
    WebAppComponentMBean wac = DispCache.ensureWebAppComponentMBean(context);
    // A null MBean is reported on stderr and in the error log. The assert stops here only when
    // assertions are enabled; otherwise the null is passed on to DeployParams.
    if (wac == null){
        WebAppServletContext wasc = (WebAppServletContext) context;
        String contextPath = wasc.getContextPath();
        boolean isActive = wasc.isActive();
        System.err.println("******** Servlet context has null WAC MBean." +
            "ContextPath=" + contextPath + " isActive=" + isActive +
            " **** please annotate bug #18516, include wl-domain.log from domain dir and WLS console output capture *******");
		if (_log.isErrorEnabled()) {
		    String __msg = Wiki.wikiToPlainText(MessageFormat.format("Servlet context has null WAC MBean, ContextPath={0} isActive={1}", contextPath, Boolean.toString(isActive)));
		    _log.error(__msg);
		} // end if
		assert wac != null :
				"Servlet context has null WAC MBean, contextPath=" + contextPath + " isActive=" + isActive +
				" please annotate bug #18516, include wl-domain.log from domain dir and WLS console output capture";
    }

    LoadContext.DeployParams dp = new LoadContext.DeployParams(wac);

    CookContext cookContext = new CookContext(httpRequest.getVirtualPath(),
        httpRequest.getLoadParams(), dp);
    // Only the key's presence counts; its value is ignored.
    if (httpRequest.getQueryMap().get(".TEMPORARY") != null) {
      cookContext.setSuppressEjbMetadata();
    }
    return cookContext;
  }

  public CookContext(String uriPath, LoadParams lp, DeployParams dp) {
    super(uriPath, lp, dp);
  }


  /**
   * Loads a class by name, reporting a missing class as NoClassDefFoundError.
   */
	static java.lang.Class classForName( final String className ) {
		Class result;
		try {
			result = Class.forName( className );
		} catch( ClassNotFoundException e ) {
			// Turns the checked exception into an Error, so callers need no throws clause; the
			// original exception is kept as the cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause( e );
		} catch ( Throwable t ) {
			throw rethrow( t );
		} return result;
	}




  /**
   * The unchecked generic cast lets any throwable, even a checked one, pass through unchanged
   * without being declared. The RuntimeException return type only lets callers write 'throw
   * rethrow(t)'.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }




} // end CookContext
