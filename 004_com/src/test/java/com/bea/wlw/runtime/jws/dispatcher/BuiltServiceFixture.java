package com.bea.wlw.runtime.jws.dispatcher;

import com.bea.compiler.classfile.ClassFileAnnotation;
import com.bea.wlw.runtime.core.bean.ServiceContainers;
import com.bea.wlw.runtime.core.bean.SyncDispatcher;
import com.bea.wlw.runtime.core.bean.SyncDispatcherBean;
import com.bea.wlw.runtime.core.bean.SyncDispatcherHome;
import com.bea.wlw.runtime.core.dispatcher.DispCache;
import com.bea.wlw.runtime.core.dispatcher.HttpServer;
import com.bea.wlw.runtime.core.util.JndiContext;
import com.bea.wlw.runtime.jws.compiler.ExternalBuild;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Map;

import javax.naming.Context;

import org.eclipse.jetty.server.LocalConnector;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;

import weblogic.ejb20.internal.EJBDeployment;
import weblogic.servlet.internal.WebAppServletContext;

/**
 * An application built outside the server by the program's ExternalBuild (the vendor's compiler's part): the
 * service source in the web app, its class in WEB-INF/classes carrying the "com.bea.wlw.annotation.v2" attributes,
 * and the external build cookie. The web app's class loader is set as the thread's context loader.
 */
public class BuiltServiceFixture
{
    final File appDir;
    final File webDir;
    final ClassLoader webappLoader;

    /** Builds the services of a source folder (their javadoc tags saying what the compiler writes). */
    BuiltServiceFixture(File root, File srcDir) throws Exception
    {
        // A null class name selects the build that reads the javadoc tags of every source in the
        // folder.
        this(root, srcDir, null, null, null);
    }

    /**
     * A service whose annotations the test gives.
     * @param source  the Java source of a class in the default package
     * @param classAnn the class's annotations
     * @param methodAnn method name to its annotations
     */
    BuiltServiceFixture(File root, String className, String source, ClassFileAnnotation[] classAnn, Map methodAnn)
        throws Exception
    {
        this(root, source(root, className, source), className, classAnn, methodAnn);
    }

    private BuiltServiceFixture(File root, File srcDir, String className, ClassFileAnnotation[] classAnn, Map methodAnn)
        throws Exception
    {
        appDir = new File(root, "app");
        webDir = new File(appDir, "webapp");
        // With a class name, the test's annotations take the place of the tags: compile the
        // folder, write the attributes into that one class file, then write the cookie.
        if (className == null)
            ExternalBuild.build(srcDir, appDir);
        else {
            ExternalBuild.compile(srcDir, appDir);
            // The class file sits directly under WEB-INF/classes, so the class must be in the
            // default package.
            ExternalBuild.writeAttributes(new File(webDir, "WEB-INF/classes/" + className + ".class"), classAnn, null, methodAnn);
            ExternalBuild.cookie(appDir);
        }
        // The test's loader is the parent, so the runtime's classes come from it and only the
        // service's classes come from WEB-INF/classes.
        webappLoader = new URLClassLoader(new URL[] { new File(webDir, "WEB-INF/classes").toURI().toURL() }, getClass().getClassLoader());
        // This is left set when the constructor returns. The deployment rule puts back the loader
        // it saved in before(), so build fixtures only in tests that use that rule.
        Thread.currentThread().setContextClassLoader(webappLoader);
    }

    /** A source folder holding one service source (and the named test resources of this package beside it). */
    static File source(File root, String className, String source, String... resources) throws Exception
    {
        // There is one folder per class name, so a second call with the same name and root writes
        // into the same folder.
        File srcDir = new File(root, "src-" + className);
        srcDir.mkdirs();
        Files.write(new File(srcDir, className + ".jws").toPath(), source.getBytes("UTF-8"));
        for (String r : resources)
            Files.write(new File(srcDir, r).toPath(), BuiltServiceFixture.class.getResourceAsStream(r).readAllBytes());
        return srcDir;
    }

    /**
     * Deploys the web application at /svc as the host would: its servlet context (the program's service servlet at
     * *.jws, reached through a local connector), and the beans the build generated for it, deployed on the host's
     * EJB container (its stand-in): the dispatcher (the program's SyncDispatcherBean) and the stateless container of
     * the app's GenericStateless group (ServiceContainers), behind their homes in the naming context.
     */
    Server deploy() throws Exception
    {
        ServletContextHandler handler = new ServletContextHandler()
        {
            {
                // The instance initializer runs while the handler is constructed, so the host's
                // context is in place before any setting below.
                _scontext = new WebAppServletContext(this);   // the host's servlet context
            }
        };
        // served as built, as the launcher serves it (no deployment check against the compiler)
        handler.setAttribute("com.bea.wlw.runtime.core.dispatcher.AppManager.archived", Boolean.TRUE);
        handler.setContextPath("/svc");
        handler.setResourceBase(webDir.getPath());
        handler.setClassLoader(webappLoader);
        handler.addServlet(HttpServer.class, "*.jws");
        handler.addServlet(HttpServer.class, "/Hello.jws/*");   // the operation as path info: form calls
        Server server = new Server();   // no network connector: requests come through a local one
        server.addConnector(new LocalConnector(server));
        server.setHandler(handler);
        server.start();

        // The property is set only when absent, so a factory chosen elsewhere is kept.
        if (System.getProperty(Context.INITIAL_CONTEXT_FACTORY) == null)
            System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
        // This uses rebind, so a binding still left from an earlier deployment is replaced rather
        // than refused.
        JndiContext.getInitialContext().rebind("svc.bean.SyncDispatcher",
            EJBDeployment.deploy(SyncDispatcherHome.class, SyncDispatcher.class, SyncDispatcherBean.class));
        ServiceContainers.bindStateless(JndiContext.getInitialContext(), "/svc/GenericStateless.jcx");
        return server;
    }

    /**
     * Around each test: the dispatcher's cache emptied before; after it, the thread's class loader put back, the
     * beans of the deployment unbound and the cache emptied again.
     */
    static TestRule deployment()
    {
        return new ExternalResource()
        {
            private ClassLoader _oldLoader;

            protected void before()
            {
                _oldLoader = Thread.currentThread().getContextClassLoader();
                // Units loaded by an earlier test from another build must not be found in the
                // cache.
                DispCache.resetCache();
            }

            protected void after()
            {
                // The loader is put back first, so it is restored even when undeploy throws.
                Thread.currentThread().setContextClassLoader(_oldLoader);
                try {
                    undeploy();
                }
                catch (Exception e) {
                    // after() cannot throw checked exceptions. When undeploy fails, the second
                    // cache reset below does not run.
                    throw new IllegalStateException(e);
                }
                DispCache.resetCache();
            }
        };
    }

    /** Takes the beans and their environment out of the naming context again. */
    static void undeploy() throws Exception
    {
        Context ctx = JndiContext.getInitialContext();
        // These are the names deploy binds: the dispatcher's own name, and the name bindStateless
        // gives the GenericStateless group.
        ctx.unbind("svc.bean.SyncDispatcher");
        ctx.unbind("svc.GenericStateless.bean.StatelessContainer");
    }
}
