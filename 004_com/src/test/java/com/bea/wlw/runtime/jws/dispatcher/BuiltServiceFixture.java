package com.bea.wlw.runtime.jws.dispatcher;

import com.bea.compiler.classfile.ClassFileAnnotation;
import com.bea.wlw.runtime.core.bean.ContainerAdaptor;
import com.bea.wlw.runtime.core.bean.SLSBContainerBean;
import com.bea.wlw.runtime.core.bean.SyncDispatcher;
import com.bea.wlw.runtime.core.bean.SyncDispatcherBean;
import com.bea.wlw.runtime.core.bean.SyncDispatcherHome;
import com.bea.wlw.runtime.core.dispatcher.AppManager;
import com.bea.wlw.runtime.core.dispatcher.DispBean;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.HttpServer;
import com.bea.wlw.runtime.core.dispatcher.InvokeResult;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.util.JndiContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Map;

import javax.ejb.EJBHome;
import javax.ejb.SessionBean;
import javax.naming.Context;
import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import org.eclipse.jetty.server.LocalConnector;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.objectweb.asm.Attribute;
import org.objectweb.asm.ByteVector;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

import weblogic.ejb20.internal.BeanContextImpl;
import weblogic.servlet.internal.WebAppServletContext;

/**
 * An application built outside the server, as the build leaves it: the service source in the web app, its class
 * in WEB-INF/classes carrying the "com.bea.wlw.annotation.v2" attributes the compiler writes, and the external
 * build cookie. The web app's class loader is set as the thread's context loader.
 */
public class BuiltServiceFixture
{
    static final String ATTR = "com.bea.wlw.annotation.v2";

    final File appDir;
    final File webDir;
    final ClassLoader webappLoader;

    /**
     * @param source  the Java source of a class in the default package
     * @param classAnn the class's annotations
     * @param methodAnn method name to its annotations
     */
    BuiltServiceFixture(File root, String className, String source, ClassFileAnnotation[] classAnn, Map methodAnn)
        throws Exception
    {
        appDir = new File(root, "app");
        webDir = new File(appDir, "web");
        File classes = new File(webDir, "WEB-INF/classes");
        classes.mkdirs();
        File src = new File(webDir, className + ".jws");
        Files.write(src.toPath(), source.getBytes("UTF-8"));
        File javaSrc = new File(root, className + ".java");
        Files.write(javaSrc.toPath(), source.getBytes("UTF-8"));

        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        int rc = javac.run(null, null, null, "-d", classes.getPath(), javaSrc.getPath());
        if (rc != 0)
            throw new IllegalStateException("javac failed");

        File classFile = new File(classes, className + ".class");
        ClassReader reader = new ClassReader(Files.readAllBytes(classFile.toPath()));
        ClassWriter writer = new ClassWriter(0);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex)
            {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, ex);
                ClassFileAnnotation[] ann = (ClassFileAnnotation[]) methodAnn.get(name);
                if (ann != null)
                    mv.visitAttribute(new V2Attribute(ann));
                return mv;
            }
            public void visitEnd()
            {
                super.visitAttribute(new V2Attribute(classAnn));
                super.visitEnd();
            }
        }, 0);
        Files.write(classFile.toPath(), writer.toByteArray());

        File cookie = AppManager.getExternalBuildCookie(appDir, "web");
        cookie.getParentFile().mkdirs();
        cookie.createNewFile();

        webappLoader = new URLClassLoader(new URL[] { classes.toURI().toURL() }, getClass().getClassLoader());
        Thread.currentThread().setContextClassLoader(webappLoader);
    }

    /**
     * Deploys the web application at /svc as the host would: its servlet context (the program's service servlet at
     * *.jws, reached through a local connector), and the beans the build generated for it, in place of the host's
     * EJB container: the dispatcher (the program's SyncDispatcherBean) and the stateless container of the
     * service's group (the program's SLSBContainerBean), behind their homes in the naming context.
     */
    Server deploy() throws Exception
    {
        ServletContextHandler handler = new ServletContextHandler()
        {
            {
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

        if (System.getProperty(Context.INITIAL_CONTEXT_FACTORY) == null)
            System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
        bind("svc.bean.SyncDispatcher", SyncDispatcherHome.class, SyncDispatcher.class, new SyncDispatcherBean());
        bind("svc.GenericStateless.bean.StatelessContainer", StatelessContainerHome.class, ContainerAdaptor.Factory.class,
             new ContainerAdaptor.Factory() {
                 public ContainerAdaptor getAdaptor()
                 {
                     return new StatelessAdaptor();
                 }
             });
        return server;
    }

    /** Takes the beans and their environment out of the naming context again. */
    static void undeploy() throws Exception
    {
        Context ctx = JndiContext.getInitialContext();
        ctx.unbind("svc.bean.SyncDispatcher");
        ctx.unbind("svc.GenericStateless.bean.StatelessContainer");
        ctx.unbind("java:/comp/env/WlwComponentURI");
        ctx.unbind("java:/comp/env/WlwBeanName");
    }

    /** A deployed bean: its home (create) in the naming context, its calls going to the bean. */
    static void bind(String name, Class homeType, Class remoteType, final Object bean) throws Exception
    {
        final Object remote = Proxy.newProxyInstance(BuiltServiceFixture.class.getClassLoader(), new Class[] { remoteType },
            (proxy, m, args) -> {
                if (m.getName().equals("remove"))
                    return null;
                try {
                    return bean.getClass().getMethod(m.getName(), m.getParameterTypes()).invoke(bean, args);
                }
                catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            });
        Object home = Proxy.newProxyInstance(BuiltServiceFixture.class.getClassLoader(), new Class[] { homeType },
            (proxy, m, args) -> m.getName().equals("create") ? remote : null);
        if (bean instanceof SessionBean)
            ((SessionBean) bean).setSessionContext(new BeanContextImpl(home));
        JndiContext.getInitialContext().rebind(name, home);
    }

    /** The environment the generated descriptor gives the stateless container bean of the service's group. */
    static void bindContainerEnv(DispFile df) throws Exception
    {
        JndiContext.getInitialContext().rebind("java:/comp/env/WlwComponentURI", df.getDispGroup().getURI());
        JndiContext.getInitialContext().rebind("java:/comp/env/WlwBeanName", "StatelessContainer");
    }

    /** The home of the generated stateless container. */
    public interface StatelessContainerHome extends EJBHome
    {
        ContainerAdaptor.Factory create();
    }

    /** The stateless container bean of the service's group, as the generated bean and its adaptor run it. */
    static final class StatelessContainer extends SLSBContainerBean
    {
    }

    static final class StatelessAdaptor implements ContainerAdaptor
    {
        public Object getBean(DispBean cbean, Request request) throws Exception
        {
            StatelessContainer bean = new StatelessContainer();
            bean.ejbCreate();
            return bean;
        }

        public InvokeResult invokeOnBean(Object bean, Request request) throws Exception
        {
            return ((StatelessContainer) bean).invoke(request);
        }

        public void removeBean(Object invocable)
        {
        }
    }

    static ClassFileAnnotation ann(String name, String[] attrs, Object[] values)
    {
        return new ClassFileAnnotation(name, attrs, values);
    }

    static final class V2Attribute extends Attribute
    {
        private final byte[] _bytes;

        V2Attribute(ClassFileAnnotation[] ann)
        {
            super(ATTR);
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(bos);
                oos.writeObject(ann);
                oos.close();
                _bytes = bos.toByteArray();
            }
            catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }

        protected ByteVector write(ClassWriter cw, byte[] code, int len, int maxStack, int maxLocals)
        {
            return new ByteVector().putByteArray(_bytes, 0, _bytes.length);
        }
    }
    /**
     * Writes the compiler's attributes into another class file of the application (a control the service
     * uses, compiled with it): on the class and on named fields and methods (null where there are none).
     */
    static void annotate(File classFile, ClassFileAnnotation[] classAnn, Map fieldAnn, Map methodAnn) throws Exception
    {
        ClassWriter writer = new ClassWriter(0);
        new ClassReader(Files.readAllBytes(classFile.toPath())).accept(new ClassVisitor(Opcodes.ASM9, writer) {
            public org.objectweb.asm.FieldVisitor visitField(int access, String name, String desc, String sig, Object value)
            {
                org.objectweb.asm.FieldVisitor fv = super.visitField(access, name, desc, sig, value);
                if (fieldAnn != null && fieldAnn.get(name) != null)
                    fv.visitAttribute(new V2Attribute((ClassFileAnnotation[]) fieldAnn.get(name)));
                return fv;
            }
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex)
            {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, ex);
                if (methodAnn != null && methodAnn.get(name) != null)
                    mv.visitAttribute(new V2Attribute((ClassFileAnnotation[]) methodAnn.get(name)));
                return mv;
            }
            public void visitEnd()
            {
                if (classAnn != null)
                    super.visitAttribute(new V2Attribute(classAnn));
                super.visitEnd();
            }
        }, 0);
        Files.write(classFile.toPath(), writer.toByteArray());
    }

    /** The stateless container home of a service in a group of its own (a buffered service), at its JNDI name. */
    static void bindStatelessContainer(String name) throws Exception
    {
        bind(name, StatelessContainerHome.class, ContainerAdaptor.Factory.class, new ContainerAdaptor.Factory() {
            public ContainerAdaptor getAdaptor()
            {
                return new StatelessAdaptor();
            }
        });
    }

    /**
     * The conversational container of the service's group (the program's BMPContainerBean, an entity keyed by the
     * conversation id) behind its home in the naming context, run as the host's EJB container runs such a bean:
     * create calls ejbCreate and ejbPostCreate; each call loads a bean for the key, runs it and stores it; remove
     * loads it and calls ejbRemove.
     */
    static void bindPersistent(String name) throws Exception
    {
        ContainerAdaptor adaptor = new PersistentAdaptor();
        JndiContext.getInitialContext().rebind(name, Proxy.newProxyInstance(BuiltServiceFixture.class.getClassLoader(),
            new Class[] { PersistentContainerHome.class }, (proxy, m, args) -> m.getName().equals("getAdaptor") ? adaptor : null));
    }

    /** The home of the generated conversational container; the home is the factory of its adaptor. */
    public interface PersistentContainerHome extends EJBHome, ContainerAdaptor.Factory
    {
    }

    static final class PersistentContainer extends com.bea.wlw.runtime.core.bean.BMPContainerBean
    {
    }

    /** The adaptor the build generates for the container (ContainerAdaptor.template, its get_bean rule). */
    static final class PersistentAdaptor implements ContainerAdaptor
    {
        public Object getBean(DispBean cbean, Request request) throws Exception
        {
            Conversation c = new Conversation(cbean.getHome());
            if (request.getService().getControlID() != null || request.getDispMethod().getAction() != 1) {
                c.context.id = request.getService().getConversationID();   // findByPrimaryKey
                return c;
            }
            c.bean = new PersistentContainer();   // create
            c.bean.setEntityContext(c.context);
            c.context.id = c.bean.ejbCreate(request);
            c.bean.ejbPostCreate(request);
            return c;
        }

        public InvokeResult invokeOnBean(Object bean, Request request) throws Exception
        {
            return ((Conversation) bean).invoke(request);
        }

        public void removeBean(Object bean)
        {
            ((Conversation) bean).load().ejbRemove();
        }
    }

    /** The entity object of one conversation; a created bean serves the first call of its transaction. */
    static final class Conversation
    {
        final EntityContext context;
        PersistentContainer bean;

        Conversation(Object home)
        {
            context = new EntityContext(home);
        }

        PersistentContainer load()
        {
            PersistentContainer b = new PersistentContainer();
            b.setEntityContext(context);
            b.ejbLoad();
            return b;
        }

        InvokeResult invoke(Request request) throws Exception
        {
            PersistentContainer b = bean != null ? bean : load();
            bean = null;
            InvokeResult result = b.invoke(request);
            b.ejbStore();
            return result;
        }
    }

    static final class EntityContext extends BeanContextImpl
    {
        String id;

        EntityContext(Object home)
        {
            super(home);
        }

        public Object getPrimaryKey()
        {
            return id;
        }
    }
}
