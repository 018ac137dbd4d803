// Stand-in for the host server's servlet for JSP pages. Its settings (JspConfig) come from the servlet's
// init parameters; the servlet context is the host's (WebAppServletContext). A subclass's service(...) throws
// AddToMapException with the stub of a page it has not served yet: like the host's container, this servlet
// then keeps the stub under the page's URI and runs the page through it (ServletStubImpl.execute).
package weblogic.servlet;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.servlet.internal.ServletStubImpl;
import weblogic.servlet.internal.WebAppServletContext;
import weblogic.servlet.jsp.AddToMapException;
import weblogic.servlet.jsp.JspConfig;

public class JSPServlet extends HttpServlet {

    protected JspConfig jspConfig;

    protected WebAppServletContext ourContext;

    private final Map stubs = new HashMap();

    public void init(ServletConfig config) throws ServletException {
        super.init(config);
        ourContext = (WebAppServletContext) config.getServletContext();
        Properties params = new Properties();
        for (Enumeration e = config.getInitParameterNames(); e.hasMoreElements();) {
            String name = (String) e.nextElement();
            params.setProperty(name, config.getInitParameter(name));
        }
        jspConfig = new JspConfig(params);
    }

    public void service(ServletRequest req, ServletResponse rsp) throws ServletException, IOException {
        String uri = (String) req.getAttribute("javax.servlet.include.servlet_path");
        if (uri == null) {
            uri = ((HttpServletRequest) req).getServletPath();
        }
        ServletStubImpl stub;
        synchronized (stubs) {
            stub = (ServletStubImpl) stubs.get(uri);
        }
        if (stub == null) {
            try {
                super.service(req, rsp);
                return;
            } catch (AddToMapException e) {
                stub = e.getStub();
                synchronized (stubs) {
                    stubs.put(e.getURI(), stub);
                }
            }
        }
        stub.execute((HttpServletRequest) req, (HttpServletResponse) rsp);
    }

    /**
     * The class of a compiled page: the package prefix, a package "_dir" for each folder and the class
     * "__name" for the page ("/resources/jsp/template.jsp" gives jsp_servlet._resources._jsp.__template).
     */
    protected static String uri2classname(String packagePrefix, String uri) {
        StringBuffer sb = new StringBuffer(packagePrefix);
        String[] parts = uri.split("/");
        for (int i = 0; i < parts.length; i++) {
            String p = parts[i];
            if (p.length() == 0) {
                continue;
            }
            if (i == parts.length - 1) {
                int dot = p.lastIndexOf('.');
                p = "_" + (dot < 0 ? p : p.substring(0, dot));
            }
            sb.append("._").append(mangle(p));
        }
        return sb.toString();
    }

    private static String mangle(String s) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            sb.append(Character.isJavaIdentifierPart(c) ? c : '_');
        }
        return sb.toString();
    }
}
