/*
 * Checks that EventControlImpl returns the service its context supplies and refuses a call made
 * through invoke. The context is a proxy that answers only getService, with that service, and
 * returns null for everything else.
 */
package com.bea.wlw.runtime.core.control;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.bea.control.ControlContext;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.junit.Test;

import weblogic.jws.control.ControlException;

public class EventControlImplTest
{
    @Test
    public void theEventControlGivesItsServiceAndTakesNoExtensionCalls() throws Exception
    {
        // The URL only names the service; the test sends no request to it.
        final ServiceHandleImpl service = new ServiceHandleImpl(new URL("http://127.0.0.1:7001/app/GenericStateless.jws"));
        EventControlImpl control = new EventControlImpl();
        control.context = (ControlContext)Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { ControlContext.class },
            new InvocationHandler() {
                public Object invoke(Object p, Method m, Object[] a)
                {
                    return m.getName().equals("getService") ? service : null;
                }
            });
        assertSame(service, control.getService());
        try {
            // Invoking noOp through the control is expected to throw ControlException; reaching
            // fail means the call was accepted.
            control.invoke(BufferedEventControl.class.getMethod("noOp"), new Object[0]);
            fail("an extension call went through");
        }
        catch (ControlException expected) {
        }
    }
}
