// Stand-in for the host server's servlet context of a web application. It is the servlet context
// Jetty hands out: a web application's handler installs it (in a ServletContextHandler or
// WebAppContext subclass: _scontext = new WebAppServletContext(this)), so the project's casts of
// getServletContext() hold. It adds the host's members the runtime calls: the class loader, the
// document root, the temporary folders and the name, and keeps the list of live contexts that
// HttpServer.findContext looks requests up in. Like the host, it answers the attributes
// weblogic.servlet.WebAppComponentMBean and weblogic.servlet.WebAppComponentRuntimeMBean with the
// management view of the web application: an exploded application in the folder above the
// document root (its name the setting weblogic.jws.ApplicationName, else that folder's name), with
// this web application as its module.
package weblogic.servlet.internal;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletRequest;
import javax.servlet.ServletRequestWrapper;
import javax.servlet.http.HttpServletRequest;


import org.eclipse.jetty.servlet.ServletContextHandler;

import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.runtime.WebAppComponentRuntimeMBean;

import weblogic.servlet.jsp.StaleChecker;
import weblogic.utils.classloaders.FileSource;
import weblogic.utils.classloaders.Source;

public class WebAppServletContext extends ServletContextHandler.Context implements StaleChecker {

    private static final List CONTEXTS = new ArrayList();

    private final ServletContextHandler handler;

    public WebAppServletContext(ServletContextHandler handler) {
        handler.super();
        this.handler = handler;
        synchronized (CONTEXTS) {
            CONTEXTS.add(this);
        }
    }

    public static List getContexts() {
        synchronized (CONTEXTS) {
            return new ArrayList(CONTEXTS);
        }
    }

    public Object getAttribute(String name) {
        Object o = super.getAttribute(name);
        if (o == null && "weblogic.servlet.WebAppComponentMBean".equals(name)) {
            o = getComponentMBean();
        } else if (o == null && "weblogic.servlet.WebAppComponentRuntimeMBean".equals(name)) {
            o = getComponentMBean().getWebAppComponentRuntime();
        }
        return o;
    }

    private WebAppComponentMBean component;

    private synchronized WebAppComponentMBean getComponentMBean() {
        if (component == null) {
            final File docroot = new File(getDocroot()).getAbsoluteFile();
            final File appDir = docroot.getParentFile();
            final String appName = System.getProperty("weblogic.jws.ApplicationName", appDir.getName());
            final WebAppComponentRuntimeMBean runtime = new WebAppComponentRuntimeMBean() {
                public String getName() {
                    return WebAppServletContext.this.getName();
                }

                public weblogic.management.WebLogicObjectName getObjectName() {
                    return null;
                }

                public String getContextRoot() {
                    return getContextPath();
                }

                public String getComponentName() {
                    return WebAppServletContext.this.getName();
                }
            };
            final ApplicationMBean application = new ApplicationMBean() {
                public String getName() {
                    return appName;
                }

                public weblogic.management.WebLogicObjectName getObjectName() {
                    return null;
                }

                public String getPath() {
                    return appDir.getPath();
                }

                public String getFullPath() {
                    return appDir.getPath();
                }

                public String getStagingMode() {
                    return "nostage";
                }

                public ComponentMBean[] getComponents() {
                    return new ComponentMBean[] { component };
                }
            };
            component = new WebAppComponentMBean() {
                public String getName() {
                    return WebAppServletContext.this.getName();
                }

                public weblogic.management.WebLogicObjectName getObjectName() {
                    return null;
                }

                public String getURI() {
                    return docroot.getName();
                }

                public ApplicationMBean getApplication() {
                    return application;
                }

                public WebAppComponentRuntimeMBean getWebAppComponentRuntime() {
                    return runtime;
                }
            };
        }
        return component;
    }

    public ServletContextHandler getHandler() {
        return handler;
    }

    public ClassLoader getServletClassLoader() {
        ClassLoader cl = handler.getClassLoader();
        return cl != null ? cl : Thread.currentThread().getContextClassLoader();
    }

    /** The folder the web application is served from. */
    public String getDocroot() {
        String real = getRealPath("/");
        if (real != null) {
            return real;
        }
        return handler.getResourceBase();
    }

    /** The web application's name: its display name, else its context path without the slash. */
    public String getName() {
        String name = handler.getDisplayName();
        if (name == null || name.length() == 0) {
            name = getContextPath();
            if (name.startsWith("/")) {
                name = name.substring(1);
            }
        }
        return name;
    }

    public boolean isActive() {
        return handler.isAvailable() && handler.isStarted();
    }

    /** The folder for this web application's temporary files. */
    public File getRootTempDir() {
        File tmp = (File) getAttribute("javax.servlet.context.tempdir");
        if (tmp == null) {
            String name = getName().length() == 0 ? "ROOT" : getName();
            tmp = new File(System.getProperty("java.io.tmpdir"), "wlw-" + name);
        }
        tmp.mkdirs();
        return tmp;
    }

    /** The folder compiled pages are written to. */
    public String getJSPWorkingDir() {
        File dir = new File(getRootTempDir(), "jsp_servlet");
        dir.mkdirs();
        return dir.getPath();
    }

    /**
     * A file of the web application as a class-loading source, or null when there is none; a restricted
     * lookup (a page asked for directly, not through a forward or include) gets nothing under WEB-INF or
     * META-INF.
     */
    public Source getResourceAsSource(String uri, boolean restricted) {
        String upper = uri.toUpperCase();
        if (restricted && (upper.startsWith("/WEB-INF") || upper.startsWith("/META-INF"))) {
            return null;
        }
        String path = getRealPath(uri);
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        return new FileSource(new File(getDocroot()), new File(path));
    }

    /** The container's request inside any wrappers around it. */
    public static ServletRequestImpl getOriginalRequest(HttpServletRequest request) {
        ServletRequest r = request;
        while (!(r instanceof ServletRequestImpl) && r instanceof ServletRequestWrapper) {
            r = ((ServletRequestWrapper) r).getRequest();
        }
        return (ServletRequestImpl) r;
    }

    /**
     * A compiled page is stale when its source is in the web application and was changed after
     * the page was built; a page without its source is never stale.
     */
    public boolean isResourceStale(String resource, long lastModifiedWhenBuilt, String builtWithVersion,
            String timeZone) {
        String path = getRealPath(resource);
        if (path == null) {
            return false;
        }
        File f = new File(path);
        return f.exists() && f.lastModified() > lastModifiedWhenBuilt;
    }
}
