/*
 * Sets a listen address and port, reads the server attributes through WLSUtil, and checks where
 * callbacks are sent. They go to the listen address by default, or to the front-end host and HTTP
 * port once those properties are set.
 */
package com.bea.wlw.runtime.core.bean;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The dispatcher's server attributes come from the server's management home in the naming context. */
public class ServerAttributesTest
{
    @Before
    public void listen()
    {
        System.setProperty("weblogic.ListenAddress", "127.0.0.1");
        System.setProperty("weblogic.ListenPort", "7311");
    }

    @After
    public void clear()
    {
        System.clearProperty("weblogic.ListenAddress");
        System.clearProperty("weblogic.ListenPort");
        // The front-end properties are cleared as well, so the first test never sees values the
        // second left behind.
        System.clearProperty("weblogic.FrontendHost");
        System.clearProperty("weblogic.FrontendHTTPPort");
    }

    @Test
    public void callbacksComeBackToThisServer()
    {
        WLSUtil.ServerAttributes attr = WLSUtil.getWeblogicServerAttributes();
        assertEquals("myserver http://127.0.0.1:7311", attr._serverName + " " + attr._protocol + "://"
            + attr._hostname + ":" + attr._httpPort);
        // With no front end set, the callback host and port equal the listen values.
        assertEquals("127.0.0.1:7311", attr._callbackHttpHost + ":" + attr._callbackHttpPort);
    }

    @Test
    public void callbacksGoToTheWebServersFrontEnd()
    {
        System.setProperty("weblogic.FrontendHost", "localhost");
        System.setProperty("weblogic.FrontendHTTPPort", "8080");
        WLSUtil.ServerAttributes attr = WLSUtil.getWeblogicServerAttributes();
        assertEquals("localhost:8080", attr._callbackHttpHost + ":" + attr._callbackHttpPort);
    }
}
