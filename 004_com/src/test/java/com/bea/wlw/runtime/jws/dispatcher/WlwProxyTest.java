package com.bea.wlw.runtime.jws.dispatcher;

import static org.junit.Assert.*;

import com.bea.compiler.classfile.ClassFileAnnotation;
import com.bea.wlw.runtime.core.dispatcher.DispCache;
import com.bea.wlw.runtime.core.dispatcher.DispFile;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import org.eclipse.jetty.server.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.objectweb.asm.Attribute;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;

import weblogic.jws.WlwProxy;
import weblogic.jws.WlwProxySession;

/**
 * In-process calls through weblogic.jws.WlwProxy (as a page's control tag makes them): a proxy for a control
 * deployed as a .jcx of its own, here the service control of ControlCallTest's application.
 */
public class WlwProxyTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private final ControlCallTest _app = new ControlCallTest();
    private ClassLoader _oldLoader;

    @Before
    public void setUp() throws Exception
    {
        _oldLoader = Thread.currentThread().getContextClassLoader();
        _app.tmp = tmp;
        _app.setUp();
    }

    @After
    public void tearDown() throws Exception
    {
        _app.tearDown();
        BuiltServiceFixture.undeploy();
        DispCache.resetCache();
        Thread.currentThread().setContextClassLoader(_oldLoader);
    }

    /**
     * The control interface as the build leaves a .jcx: its source in the web app, its class carrying the
     * compiler's attributes (location, protocols, WSDL of the target, source extension).
     */
    void asJcx(String targetUrl) throws Exception
    {
        Files.write(new File(tmp.getRoot(), "app/web/Target.jcx").toPath(), ControlCallTest.TARGET.getBytes("UTF-8"));
        File cls = new File(tmp.getRoot(), "app/web/WEB-INF/classes/Target.class");
        ClassWriter writer = new ClassWriter(0);
        new ClassReader(Files.readAllBytes(cls.toPath())).accept(new ClassVisitor(Opcodes.ASM9, writer) {
            public void visitAttribute(Attribute a)   // the class attributes are written anew below
            {
            }
        }, 0);
        Files.write(cls.toPath(), writer.toByteArray());
        BuiltServiceFixture.annotate(cls, new ClassFileAnnotation[] {
            BuiltServiceFixture.ann("jc:location", new String[] {"http-url"}, new Object[] {targetUrl}),
            BuiltServiceFixture.ann("jc:protocol", new String[] {"http-soap"}, new Object[] {"true"}),
            BuiltServiceFixture.ann("core_generated_wsdl", new String[] {"core_generated_wsdl_src"},
                new Object[] {new String(JwsServiceTest.class.getResourceAsStream("Hello.wsdl").readAllBytes(), "UTF-8")}),
            BuiltServiceFixture.ann("core_source_extension", new String[] {"core_source_extension_value"}, new Object[] {"jcx"}) },
            null, null);
    }

    /** A proxy for the control's URL runs the control's operation in this server: the call goes out, the result comes back. */
    @Test
    public void proxyCallRunsTheControlOperation() throws Exception
    {
        BuiltServiceFixture app = _app.caller();
        int port = _app._target.getAddress().getPort();
        asJcx("http://127.0.0.1:" + port + "/svc/Hello.jws");
        Server web = app.deploy();
        try {
            DispFile df = DispCache.ensureDispUnitForURI("/svc/Target.jcx").getDispFile();
            BuiltServiceFixture.bindContainerEnv(df);
            Class contract = Thread.currentThread().getContextClassLoader().loadClass("Target");
            Object proxy = WlwProxy.create(contract, new URL("http://localhost:7001/svc/Target.jcx"));
            assertTrue(proxy instanceof WlwProxySession);
            assertEquals("Hello, you", contract.getMethod("hello", String.class).invoke(proxy, "you"));
        }
        finally {
            web.stop();
        }
    }
}
