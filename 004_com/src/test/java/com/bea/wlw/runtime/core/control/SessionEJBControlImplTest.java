/*
 * Runs SessionEJBControlImpl against a hand-written stateless greeter bean bound in the in-process
 * naming context. The control gets its interface and the home's JNDI name from a proxy context and
 * is expected to resolve the home on context_onCreate. Business calls go through invoke to an
 * object that brackets the bean call with the container's preInvoke and postInvoke. The tests
 * check the returned greeting, that one bean was created, how a bean failure comes back, and that
 * an unbound name fails at creation.
 */
package com.bea.wlw.runtime.core.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bea.control.ControlContext;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;

import org.junit.Test;

import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.ejb20.internal.StatelessEJBObject;

/**
 * A session EJB control calls a stateless bean deployed in the in-process container: the bean
 * classes below have the shape of the container classes the EJB compiler generates.
 */
public class SessionEJBControlImplTest
{
    public interface Greeter extends EJBObject
    {
        String greet(String who) throws RemoteException;
    }

    public interface GreeterHome extends EJBHome
    {
        Greeter create() throws CreateException, RemoteException;
    }

    /**
     * The interface invoke works with; it joins the home's create and the bean's greet.
     */
    public interface GreeterControl extends GreeterHome, Greeter, com.bea.control.SessionEJBControl
    {
    }

    public static class Greeter_t_Impl implements SessionBean
    {
        /**
         * A static count of ejbCreate calls across all instances that is never reset, so the
         * expected value of 1 depends on this being the first bean created in the JVM.
         */
        static int created;
        public void setSessionContext(SessionContext ctx) {}
        public void ejbCreate() { created++; }
        public void ejbActivate() {}
        public void ejbPassivate() {}
        public void ejbRemove() {}
        public String greet(String who)
        {
            // A null name throws an unchecked exception, which the test expects to come back from
            // invoke as a RemoteException with this exception as its cause.
            if (who == null)
                throw new IllegalArgumentException("nobody to greet");
            return "Hello " + who;
        }
    }

    public static class Greeter_t_EOImpl extends StatelessEJBObject implements Greeter
    {
        public String greet(String who) throws RemoteException
        {
            // The descriptor is read from the md_eo_greet_S field of the home that created this
            // object.
            MethodDescriptor md = ((Greeter_t_HomeImpl)getEJBHome()).md_eo_greet_S;
            InvocationWrapper w = preInvoke(md, null);
            // The bean's throwable is captured rather than thrown, so postInvoke always runs and
            // decides how the failure surfaces. A RemoteException from it passes through and
            // anything else is wrapped.
            Throwable t = null;
            String r = null;
            try {
                r = ((Greeter_t_Impl)w.getBean()).greet(who);
            } catch (Throwable e) {
                t = e;
            }
            try {
                postInvoke(w, t);
            } catch (RemoteException e) {
                throw e;
            } catch (Exception e) {
                throw new RemoteException("unexpected", e);
            }
            return r;
        }

        public void remove() {}
    }

    public static class Greeter_t_HomeImpl extends StatelessEJBHome implements GreeterHome
    {
        /**
         * Public descriptor fields, named by method and signature; the EJB object reads the first
         * and create reads the second.
         */
        public MethodDescriptor md_eo_greet_S;
        public MethodDescriptor md_ejbCreate;

        /**
         * Tells the base class which object class to make for each created bean.
         */
        public Greeter_t_HomeImpl() { super(Greeter_t_EOImpl.class); }

        public Greeter create() throws CreateException
        {
            try {
                // Any failure while creating the object becomes a CreateException carrying only
                // the original's text.
                return (Greeter)super.create(md_ejbCreate);
            } catch (Exception e) {
                throw new CreateException(e.toString());
            }
        }

        public void remove(Object pk) {}
        public void remove(javax.ejb.Handle h) {}
    }

    /**
     * Answers getControlInterface with GreeterControl, and returns jndiName only for the
     * home-jndi-name attribute of jc:ejb. Every other query gets null, so the name passed in
     * decides which home is found.
     */
    private static ControlContext context(final String jndiName)
    {
        return (ControlContext)Proxy.newProxyInstance(ControlContext.class.getClassLoader(), new Class[] { ControlContext.class },
            new InvocationHandler() {
                public Object invoke(Object p, Method m, Object[] a)
                {
                    if (m.getName().equals("getControlInterface"))
                        return GreeterControl.class;
                    if (m.getName().equals("getControlAttribute"))
                        return "jc:ejb".equals(a[0]) && "home-jndi-name".equals(a[1]) ? jndiName : null;
                    return null;
                }
            });
    }

    @Test
    public void businessMethodsRunOnABeanTheControlCreatesThroughItsHome() throws Throwable
    {
        // Selects the WebLogic JNDI factory so the rebind and the control's lookup share the
        // in-process context.
        System.setProperty("java.naming.factory.initial", "weblogic.jndi.WLInitialContextFactory");
        new InitialContext().rebind("test.GreeterHome", new Greeter_t_HomeImpl());

        SessionEJBControlImpl control = new SessionEJBControlImpl();
        control.context = context("test.GreeterHome");
        // context is set before context_onCreate so the creation hook sees the stubbed attributes.
        control.context_onCreate();

        Method greet = GreeterControl.class.getMethod("greet", new Class[] { String.class });
        // The first call is expected to create the bean through the home, so created goes from 0
        // to 1 and the control then holds a Greeter object.
        assertEquals("Hello Ann", control.invoke(greet, new Object[] { "Ann" }));
        assertTrue(control.getEJBBeanInstance() instanceof Greeter);
        assertEquals(1, Greeter_t_Impl.created);

        try {
            // With null the bean throws. The test expects invoke to rethrow a RemoteException and
            // getEJBException to report the same kind of exception.
            control.invoke(greet, new Object[] { null });
        } catch (RemoteException e) {
            assertTrue(control.getEJBException() instanceof RemoteException);
            assertTrue(e.getCause() instanceof IllegalArgumentException);
            return;
        }
        throw new AssertionError("a system exception of the bean reaches the control as a RemoteException");
    }

    /**
     * Nothing is bound under test.NoSuchHome, so context_onCreate itself is expected to throw
     * ControlException.
     */
    @Test(expected = weblogic.jws.control.ControlException.class)
    public void aHomeThatIsNotBoundFailsOnCreate()
    {
        System.setProperty("java.naming.factory.initial", "weblogic.jndi.WLInitialContextFactory");
        SessionEJBControlImpl control = new SessionEJBControlImpl();
        control.context = context("test.NoSuchHome");
        control.context_onCreate();
    }
}
