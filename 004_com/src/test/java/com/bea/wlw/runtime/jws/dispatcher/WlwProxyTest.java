package com.bea.wlw.runtime.jws.dispatcher;

import static org.junit.Assert.*;

import com.bea.wlw.runtime.core.dispatcher.DispCache;
import com.bea.wlw.runtime.core.dispatcher.DispFile;

import java.net.URL;

import org.eclipse.jetty.server.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestRule;

import weblogic.jws.WlwProxy;
import weblogic.jws.WlwProxySession;

/**
 * In-process calls through weblogic.jws.WlwProxy (as a page's control tag makes them): a proxy for a control
 * deployed as a .jcx of its own (its source in the web app, as the build leaves it), here the service control of
 * ControlCallTest's application.
 */
public class WlwProxyTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    @Rule public TestRule deployment = BuiltServiceFixture.deployment();

    private final ControlCallTest _app = new ControlCallTest();

    @Before
    public void setUp() throws Exception
    {
        _app.tmp = tmp;
        _app.setUp();
    }

    @After
    public void tearDown() throws Exception
    {
        _app.tearDown();
    }

    /** A proxy for the control's URL runs the control's operation in this server: the call goes out, the result comes back. */
    @Test
    public void proxyCallRunsTheControlOperation() throws Exception
    {
        BuiltServiceFixture app = _app.caller();
        Server web = app.deploy();
        try {
            DispFile df = DispCache.ensureDispUnitForURI("/svc/Target.jcx").getDispFile();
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
