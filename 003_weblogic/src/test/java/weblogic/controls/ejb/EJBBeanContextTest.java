/*
 * Tests EJBBeanContext as the control container of a session bean: the bean hands it its session
 * context, builds a timer control inside it, and gets back a handle through which an event sent
 * from outside reaches the bean's dispatchEvent and then the control's listener. A class-level
 * setup deploys the EJBs and creates one Holder through JNDI, which both tests share. Each bean
 * method opens the container with beginContext and closes it with endContext in a finally block,
 * so the container is open only while that call runs.
 */
package weblogic.controls.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBContext;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.beehive.controls.api.context.ControlHandle;
import org.apache.beehive.controls.api.events.EventRef;
import org.junit.BeforeClass;
import org.junit.Test;

import com.bea.control.TimerControl;
import com.bea.control.TimerControlBean;

import weblogic.ejb.GenericSessionBean;
import weblogic.ejb20.internal.EJBDeployment;

/**
 * The control container of an EJB: it offers the bean's EJBContext to its controls and gives
 * them handles through which events come back into the EJB. The EJB is deployed by the host's
 * EJB container (from META-INF/ejb-jar.xml of the test).
 */
public class EJBBeanContextTest
{
    public interface Holder extends EJBLocalObject
    {
        ControlHandle startTimer() throws Exception;

        boolean offersItsContext();
    }

    public interface HolderHome extends EJBLocalHome
    {
        Holder create() throws CreateException;
    }

    /**
     * Static so that the listener, running inside the bean, records where the test can read it.
     * Each entry is the time, the data and the caller principal joined by colons. Only one test
     * adds to it.
     */
    static final List<String> calls = new ArrayList<String>();

    /** An EJB that holds a timer control: the events of its controls come in through dispatchEvent. */
    public static class HolderBean extends GenericSessionBean
    {
        final EJBBeanContext controls = new EJBBeanContext();

        public void ejbCreate()
        {
        }

        public ControlHandle startTimer() throws Exception
        {
            // The context must be open before the TimerControlBean is built with it as its
            // container. The finally block closes it even if building the bean or registering the
            // listener throws.
            controls.beginContext(getSessionContext());
            try {
                TimerControlBean timer = new TimerControlBean(controls, "timer", null);
                timer.addCallbackListener(new TimerControl.Callback()
                {
                    public void onTimeout(long time, Serializable data)
                    {
                        // The principal is read when the event arrives, inside dispatchEvent's
                        // open context. The test passes no credentials and expects <anonymous>.
                        calls.add(time + ":" + data + ":" + controls.getCallerPrincipal());
                    }
                });
                return controls.getControlHandle(timer);
            }
            finally {
                controls.endContext();
            }
        }

        public boolean offersItsContext()
        {
            controls.beginContext(getSessionContext());
            try {
                // True only when the EJBContext service is the container object itself and its
                // local home is the same object that the session context gives.
                return controls.getService(EJBContext.class, null) == controls
                    && controls.getEJBLocalHome() == getSessionContext().getEJBLocalHome();
            }
            finally {
                controls.endContext();
            }
        }

        public Object dispatchEvent(ControlHandle handle, EventRef event, Object[] args) throws Exception
        {
            // Events sent through a control's handle enter here. Opening the context first lets
            // the listener read the caller principal.
            controls.beginContext(getSessionContext());
            try {
                return controls.dispatchEvent(handle, event, args);
            }
            finally {
                controls.endContext();
            }
        }
    }

    private static Holder holder;

    @BeforeClass
    public static void deploy() throws Exception
    {
        EJBDeployment.deploy("app", EJBBeanContextTest.class.getClassLoader());
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
        // The JNDI name app.Holder is built from the application name passed to deploy above.
        holder = ((HolderHome)new InitialContext(env).lookup("app.Holder")).create();
    }

    @Test
    public void eventsSentThroughAControlsHandleComeBackIntoTheEjb() throws Exception
    {
        ControlHandle handle = holder.startTimer();

        assertTrue(handle instanceof LocalControlHandleImpl);
        assertEquals("timer", handle.getControlID());
        // Calling onTimeout with 5 and p gives the single entry 5:p:<anonymous>, which the next
        // line checks.
        handle.sendEvent(new EventRef(TimerControl.Callback.class.getMethod("onTimeout", long.class, Serializable.class)),
                         new Object[] {5L, "p"});
        assertEquals("[5:p:<anonymous>]", calls.toString());
    }

    @Test
    public void theControlsGetTheBeansContextAsAService()
    {
        assertTrue(holder.offersItsContext());
    }
}
