package weblogic.controls.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.Serializable;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJBContext;
import javax.ejb.EJBLocalObject;
import javax.ejb.SessionContext;

import org.apache.beehive.controls.api.context.ControlHandle;
import org.apache.beehive.controls.api.events.EventRef;
import org.junit.Test;

import com.bea.control.TimerControl;
import com.bea.control.TimerControlBean;

import weblogic.ejb.container.interfaces.BaseEJBLocalObjectIntf;

/**
 * The control container of an EJB: it offers the bean's EJBContext to its controls and gives
 * them handles through which events come back into the EJB.
 */
public class EJBBeanContextTest
{
    /** The local view of an EJB that holds controls. */
    public interface ControlHolder extends EJBLocalObject, BaseEJBLocalObjectIntf
    {
        Object dispatchEvent(ControlHandle handle, EventRef event, Object[] args) throws Exception;
    }

    final EJBBeanContext context = new EJBBeanContext();
    final List<String> calls = new ArrayList<String>();

    /** The bean's session context as the container gives it during a call. */
    final SessionContext session = (SessionContext)Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class[] {SessionContext.class}, (p, m, a) -> {
            if (m.getName().equals("getEJBLocalObject"))
                return this.local;
            if (m.getName().equals("getEJBObject"))
                throw new IllegalStateException("no remote view");
            if (m.getName().equals("isCallerInRole"))
                return "admin".equals(a[0]);
            return null;
        });

    /** The local object: each event is a call into the bean, inside its control context. */
    final ControlHolder local = (ControlHolder)Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class[] {ControlHolder.class}, (p, m, a) -> {
            if (m.getName().equals("getLocalHandle"))
                return p;
            if (m.getName().equals("dispatchEvent")) {
                context.beginContext(session);
                try {
                    return context.dispatchEvent((ControlHandle)a[0], (EventRef)a[1], (Object[])a[2]);
                }
                finally {
                    context.endContext();
                }
            }
            return null;
        });

    @Test
    public void eventsSentThroughAControlsHandleComeBackIntoTheEjb() throws Exception
    {
        context.beginContext(session);
        TimerControlBean timer = new TimerControlBean(context, "timer", null);
        timer.addCallbackListener(new TimerControl.Callback()
        {
            public void onTimeout(long time, Serializable data)
            {
                calls.add(time + ":" + data + ":" + context.isCallerInRole("admin"));
            }
        });
        ControlHandle handle = context.getControlHandle(timer);
        context.endContext();

        assertTrue(handle instanceof LocalControlHandleImpl);
        assertEquals("timer", handle.getControlID());
        handle.sendEvent(new EventRef(TimerControl.Callback.class.getMethod("onTimeout", long.class, Serializable.class)),
                         new Object[] {5L, "p"});
        assertEquals("[5:p:true]", calls.toString());
    }

    @Test
    public void theControlsGetTheBeansContextAsAService()
    {
        context.beginContext(session);
        try {
            assertSame(context, context.getService(EJBContext.class, null));
            assertTrue(context.isCallerInRole("admin"));
        }
        finally {
            context.endContext();
        }
    }
}
