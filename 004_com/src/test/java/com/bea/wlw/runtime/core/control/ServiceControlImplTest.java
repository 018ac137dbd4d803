/*
 * Checks how ServiceControlImpl turns its end point URL and stored credentials into the target
 * service handle, and that it rejects an ftp end point.
 */
package com.bea.wlw.runtime.core.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.bea.control.ServiceControlException;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;

import java.net.URL;

import org.junit.Test;

public class ServiceControlImplTest
{
    @Test
    public void theEndPointBecomesTheTargetServiceWithTheControlsCredentials() throws Exception
    {
        ServiceControlImpl control = new ServiceControlImpl();
        control.setUsername("joe");
        control.setPassword("secret");
        control.setEndPoint(new URL("http://127.0.0.1:7001/app/orders/Cart.jws"));

        // The handle is expected to keep only the URL's path as its URI and to carry the username
        // set earlier, while getEndPoint still returns the full URL.
        ServiceHandleImpl target = control.getTargetService();
        assertEquals("/app/orders/Cart.jws", target.getURI());
        assertEquals("joe", target.getCredentials().getUsername());
        assertEquals(new URL("http://127.0.0.1:7001/app/orders/Cart.jws"), control.getEndPoint());

        try {
            // The setter itself must throw ServiceControlException for the ftp scheme; reaching
            // fail means it was accepted.
            control.setEndPoint(new URL("ftp://127.0.0.1/Cart.jws"));
            fail("a service end point over ftp");
        }
        catch (ServiceControlException expected) {
        }
    }
}
