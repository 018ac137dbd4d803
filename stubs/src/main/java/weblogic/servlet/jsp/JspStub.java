// Stand-in for the host server's holder of one JSP page. A page whose class the web application's loader
// can't find is compiled first (compilePage, with a callback to the request being served) and then loaded
// from the folder of compiled pages. The host's own page compiler is not here: compilePage reports that.
package weblogic.servlet.jsp;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.management.ManagementException;
import weblogic.servlet.internal.RequestCallback;
import weblogic.servlet.internal.ServletStubImpl;
import weblogic.servlet.internal.WebAppServletContext;

public class JspStub extends ServletStubImpl {

    protected JspConfig jsps;

    private final String filePath;

    private boolean compiled;

    public JspStub(String theUrl, String theClassName, String theClassPath, WebAppServletContext theContext,
            JspConfig jsps) throws ManagementException {
        super(theUrl, theClassName, theContext);
        this.filePath = theUrl;
        this.jsps = jsps;
    }

    public JspStub(String theUrl, String theClassName, HashMap theClassPathList,
            WebAppServletContext theContext, JspConfig jsps) throws ManagementException {
        this(theUrl, theClassName, (String) null, theContext, jsps);
    }

    /** The page's URI in the web application, or null for a stub made for an include. */
    public String getFilePath() {
        return filePath;
    }

    protected JspContext makeJspContext(String uri) {
        return new JspContext(uri);
    }

    protected synchronized Servlet getServlet(final HttpServletRequest req, final HttpServletResponse rsp)
            throws ServletException {
        if (!compiled) {
            try {
                super.loadClass();
            } catch (ClassNotFoundException notBuilt) {
                try {
                    compilePage(new RequestCallback() {
                        public String getIncludeURI() {
                            return (String) req.getAttribute("javax.servlet.include.servlet_path");
                        }

                        public void reportJSPCompilationFailure(String simpleMessage, String htmlMessage) {
                            try {
                                rsp.setContentType("text/html");
                                rsp.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                                rsp.getWriter().print(htmlMessage);
                            } catch (IOException e) {
                                servletContext.log(simpleMessage, e);
                            }
                        }
                    });
                } catch (ServletException e) {
                    throw e;
                } catch (Exception e) {
                    throw new ServletException("Failed to compile JSP " + filePath, e);
                }
            }
            compiled = true;
        }
        return super.getServlet(req, rsp);
    }

    /** A page's class: from the web application, else from the folder the compiled pages go to. */
    protected Class loadClass() throws ClassNotFoundException {
        try {
            return super.loadClass();
        } catch (ClassNotFoundException e) {
            try {
                URL root = new File(servletContext.getJSPWorkingDir()).getParentFile().toURI().toURL();
                return Class.forName(className, true,
                    new URLClassLoader(new URL[] { root }, servletContext.getServletClassLoader()));
            } catch (IOException bad) {
                throw e;
            }
        }
    }

    /** The host's page compiler, which this stand-in does not have. */
    protected void compilePage(RequestCallback rc) throws Exception {
        String uri = filePath != null ? filePath : rc.getIncludeURI();
        throw new CompilationException("No JSP compiler for " + uri, uri, "", "", null);
    }
}
