/*
 * Serves JSP requests by resolving each one to a resource URI and creating a WlwJspStub for it.
 * service first lets AppManager.ensureAppDeployment handle the request. It then builds the URI
 * from the include attributes or from the request's own servlet path and path info, and appends
 * the default file name for empty or directory paths. Next it fetches the resource, answering 404
 * when none matches and an empty response for a zero-length one, and otherwise throws
 * AddToMapException carrying the URI and the new stub. getNewJspStub builds the same stub type
 * from given arguments.
 */
package weblogic.servlet;

import com.bea.wlw.runtime.core.dispatcher.AppManager;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.management.ManagementException;
import weblogic.servlet.internal.ServletRequestImpl;
import weblogic.servlet.internal.ServletStubImpl;
import weblogic.servlet.internal.WebAppServletContext;
import weblogic.servlet.jsp.AddToMapException;
import weblogic.servlet.jsp.JspConfig;
import weblogic.servlet.jsp.JspStub;
import weblogic.servlet.jsp.WlwJspStub;
import weblogic.utils.UnsyncStringBuffer;
import weblogic.utils.classloaders.Source;
import weblogic.utils.io.FilenameEncoder;

public class WlwJSPServlet extends JSPServlet {

	private static final Logger _log = new InternalLogger("weblogic.servlet.WlwJSPServlet");

	public void service(HttpServletRequest req, HttpServletResponse rsp) throws IOException, ServletException {

        if(_log.isDebugEnabled()) {
        	_log.debug(Wiki.wikiToPlainText(MessageFormat.format("+service()",new Object[] { })));
        }
        
        // Make sure the app is deployed; stop here if that handled the request.
        try {        	
        	// A true result means the deployment step already answered the request. An exception
        	// from this step is only logged, and serving continues.
        	if (AppManager.ensureAppDeployment(req,rsp, (WebAppServletContext)getServletContext())==true){
        		if(_log.isDebugEnabled()) {
        	       	_log.debug(Wiki.wikiToPlainText(MessageFormat.format("-service()",new Object[] { })));
        		}
	        	return;
				
        	}

        }catch (Exception e){
        	if(_log.isErrorEnabled()) {
            	_log.error(Wiki.wikiToPlainText(MessageFormat.format("Error in ensureAppRedeployment",new Object[] { })),e);
        	}
        }
        
        	
		ServletStubImpl sstub = null;
		boolean isNested = false;
		
		Source source;
		String uri;
		UnsyncStringBuffer sb = new UnsyncStringBuffer(30);
		// When the request is an include, these attributes name the included target and take
		// precedence over the request's own paths.
		String servletPath =
			(String) req.getAttribute("javax.servlet.include.servlet_path");
		String pathInfo = (String) req.getAttribute("javax.servlet.include.path_info");

		if (servletPath == null && pathInfo == null) {
			servletPath = req.getServletPath();
			pathInfo = req.getPathInfo();
		} else {
			isNested = true;
		}

		if (servletPath != null)
			sb.append(servletPath);

		if (pathInfo != null) {

			if (this.jspConfig.isExactMapping()) {
				sb.append(pathInfo);
			} else {
				// Without exact mapping, path info is cut just after the first ".jsp", matched
				// case-insensitively. For example, "/Foo.JSP/extra" becomes "/Foo.JSP"; path info
				// without ".jsp" is not appended at all.
				String lowered = pathInfo.toLowerCase();
				int pos = 0;

				if ((pos = lowered.indexOf(".jsp")) != -1) {
					pathInfo = pathInfo.substring(0, pos + 4);
					sb.append(pathInfo);
				} 
			}
		}
        
		int sblen = sb.length();

		// An empty path becomes "/" plus the default file name, and a path ending in "/", such as
		// "/docs/", gets the file name appended.
		if (sblen == 0) {
			sb.append('/');
			sb.append(this.jspConfig.getDefaultFilename());
		} else if (sb.charAt(sblen - 1) == '/') {
			sb.append(this.jspConfig.getDefaultFilename());
		}

		uri = FilenameEncoder.resolveRelativeURIPath(sb.toString());
		ServletRequestImpl reqi = WebAppServletContext.getOriginalRequest(req);
		// unrestricted access to files if we are RequestDispatched
		boolean restricted = !reqi.isDispatched();

		// Access is restricted unless the original request was dispatched.
		source = this.ourContext.getResourceAsSource(uri, restricted);
		URL url = null;
		
		// A 404 is sent when no resource exists, or when the resource URL's file does not end with
		// the URI ignoring case. For example, uri "/a/b.jsp" passes against a file ending in
		// "/A/B.JSP".
		if (source == null
				|| ((url = source.getURL()) != null
						&& !url.getFile().toLowerCase().endsWith(uri.toLowerCase()))) {
			rsp.sendError(HttpServletResponse.SC_NOT_FOUND);
	        if(_log.isDebugEnabled()) {
            	_log.debug(Wiki.wikiToPlainText(MessageFormat.format("-service()",new Object[] { })));
	        }
			return;
		} else if (source.length() == 0) {
        		rsp.setContentLength(0);
                if(_log.isDebugEnabled()) {
                	_log.debug(Wiki.wikiToPlainText(MessageFormat.format("-service()",new Object[] { })));
                }
        		return;
		}
		
		try {
			// The class name comes from the configured package prefix and the URI via the
			// inherited uri2classname.
			sstub =
				new WlwJspStub(
						uri,
						uri2classname(this.jspConfig.getPackagePrefix(), uri),
					(String) null,
					this.ourContext,
					this.jspConfig);
		} catch (ManagementException e) {
			if(_log.isDebugEnabled()) {
            	_log.debug(Wiki.wikiToPlainText(MessageFormat.format("-service()",new Object[] { })));
			}
			throw new ServletException("Error creating stub", e);
		}

			if(_log.isDebugEnabled()) {
	            	_log.debug(Wiki.wikiToPlainText(MessageFormat.format("-service()",new Object[] { })));
		    }
			// Every request that reaches this point ends with the stub handed on inside this
			// exception rather than being served here.
			throw new AddToMapException(uri, sstub);
		}

    

	/**
	 * Builds a WlwJspStub from the given arguments, reporting a ManagementException as a
	 * ServletException.
	 */
	public JspStub getNewJspStub(
		String uri,
		String className,
		HashMap initArgs,
		WebAppServletContext ourContext,
		JspConfig jspConfig)
		throws ServletException {
			
		try {
			return new WlwJspStub(
				uri,
				className,
				initArgs,
				ourContext,
				jspConfig);
		} catch (ManagementException e) {
			throw new ServletException("Error creating stub", e);
		}
	}

}
