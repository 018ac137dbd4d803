// Stand-in for the host server's holder of one servlet of a web application: it makes the servlet from its
// class on first use (with the web application's class loader and servlet context) and runs requests
// through it.
package weblogic.servlet.internal;

import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ServletStubImpl {

    protected String name;

    protected String className;

    protected WebAppServletContext servletContext;

    private Servlet servlet;

    public ServletStubImpl(String name, String className, WebAppServletContext servletContext) {
        this.name = name;
        this.className = className;
        this.servletContext = servletContext;
    }

    public String getServletName() {
        return name;
    }

    public String getClassName() {
        return className;
    }

    public void execute(HttpServletRequest req, HttpServletResponse rsp) throws ServletException, IOException {
        getServlet(req, rsp).service(req, rsp);
    }

    /** The servlet, made and initialised on first use. */
    protected synchronized Servlet getServlet(HttpServletRequest req, HttpServletResponse rsp)
            throws ServletException {
        if (servlet == null) {
            try {
                Servlet s = (Servlet) loadClass().getDeclaredConstructor().newInstance();
                s.init(new ServletConfig() {
                    public String getServletName() {
                        return name;
                    }

                    public ServletContext getServletContext() {
                        return servletContext;
                    }

                    // Every init parameter is null here and the name list is empty, while a
                    // servlet container gives a servlet the init parameters declared for it in the
                    // web application.
                    public String getInitParameter(String n) {
                        return null;
                    }

                    public Enumeration getInitParameterNames() {
                        return Collections.enumeration(Collections.EMPTY_LIST);
                    }
                });
                servlet = s;
            } catch (ServletException e) {
                throw e;
            } catch (Exception e) {
                throw new ServletException("Can't make servlet " + className, e);
            }
        }
        return servlet;
    }

    protected Class loadClass() throws ClassNotFoundException {
        return Class.forName(className, true, servletContext.getServletClassLoader());
    }

    public synchronized void destroyServlet() {
        if (servlet != null) {
            servlet.destroy();
            servlet = null;
        }
    }
}
