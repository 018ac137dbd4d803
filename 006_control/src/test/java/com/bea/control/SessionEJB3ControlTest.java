/*
 * Tests SessionEJB3ControlBean through ExtensionBean, which calls a control extension method the
 * way generated beans do: preInvoke, then Extensible.invoke on the implementation, then
 * postInvoke. Plain objects serve as session beans and are bound into the host's naming context.
 * Before each test, the names the tests use are unbound and a ControlContainerContext is begun;
 * the context is ended afterwards. The tests cover lookup by EJBLookup's jndiName, the default
 * name under java:comp/env, an unbound name and a bean that lacks the called method.
 */
package com.bea.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;

import org.apache.beehive.controls.api.ControlException;
import org.apache.beehive.controls.api.bean.ControlExtension;
import org.apache.beehive.controls.api.bean.Extensible;
import org.apache.beehive.controls.runtime.bean.ControlContainerContext;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The EJB3 session control: a control extension (JCX) of SessionEJB3Control, whose bean hands
 * each call to the implementation, which finds the session bean by its JNDI name.
 */
public class SessionEJB3ControlTest
{
    /** The host's naming context, in which the session beans are bound. */
    private static Context names() throws Exception
    {
        Hashtable<String, String> env = new Hashtable<String, String>();
        // The factory named in the controls' JNDIContextEnv annotations, so the tests bind into
        // the context the controls look up in.
        env.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
        return new InitialContext(env);
    }

    public interface Greeter
    {
        String greet(String name);
    }

    public static class GreeterBean implements Greeter
    {
        public String greet(String name)
        {
            return "Hello " + name;
        }
    }

    @ControlExtension
    @SessionEJB3Control.EJBLookup(jndiName="ejb/Greeter")
    @SessionEJB3Control.JNDIContextEnv(initialContextFactory="weblogic.jndi.WLInitialContextFactory")
    public interface GreeterControl extends SessionEJB3Control
    {
        String greet(String name);
    }

    /**
     * Has no EJBLookup, so its bean is looked up under java:comp/env/ejb/ plus this interface's
     * class name.
     */
    @ControlExtension
    @SessionEJB3Control.JNDIContextEnv(initialContextFactory="weblogic.jndi.WLInitialContextFactory")
    public interface DefaultNameControl extends SessionEJB3Control
    {
        String greet(String name);
    }

    /** What the control-bean generator makes of a JCX method: a call through the Extensible implementation. */
    static class ExtensionBean extends SessionEJB3ControlBean
    {
        ExtensionBean(ControlContainerContext ccc, Class jcx)
        {
            super(ccc, null, null, jcx);
        }

        String greet(String name) throws Throwable
        {
            // The method is taken from the control interface, which is what the implementation
            // maps onto the bean's methods by name and parameter types.
            Method m = getControlInterface().getMethod("greet", String.class);
            Object[] args = {name};
            // Gets the implementation; the Extensible cast then sends the call through its invoke
            // method.
            Object target = ensureControl();
            Object rv = null;
            Throwable thrown = null;
            try {
                preInvoke(m, args);
                return (String)(rv = ((Extensible)target).invoke(m, args));
            }
            catch (Throwable t) {
                // Keeps the failure so that postInvoke sees it; rv stays null in that case.
                throw thrown = t;
            }
            finally {
                postInvoke(m, args, rv, thrown);
            }
        }
    }

    private ControlContainerContext ccc;

    @Before
    public void begin() throws Exception
    {
        // Unbinding both names first means each test sees only what it binds itself, which
        // aNameNotBoundFailsTheCall depends on.
        names().unbind("ejb/Greeter");
        names().unbind("java:comp/env/ejb/" + DefaultNameControl.class.getName());
        ccc = new ControlContainerContext();
        ccc.beginContext();
    }

    @After
    public void end()
    {
        ccc.endContext();
    }

    @Test
    public void callsTheSessionBeanFoundByItsJndiName() throws Throwable
    {
        names().rebind("ejb/Greeter", new GreeterBean());
        ExtensionBean bean = new ExtensionBean(ccc, GreeterControl.class);

        assertEquals("Hello Ann", bean.greet("Ann"));
        // After a successful call the control holds the session bean instance it looked up.
        assertTrue(bean.hasEJBBeanInstance());
    }

    @Test
    public void withoutJndiNameTheBeanIsLookedUpInTheComponentEnvironment() throws Throwable
    {
        names().rebind("java:comp/env/ejb/" + DefaultNameControl.class.getName(), new GreeterBean());
        assertEquals("Hello Bo", new ExtensionBean(ccc, DefaultNameControl.class).greet("Bo"));
    }

    @Test
    public void aNameNotBoundFailsTheCall() throws Throwable
    {
        ExtensionBean bean = new ExtensionBean(ccc, GreeterControl.class);
        try {
            bean.greet("Ann");
            fail();
        }
        catch (ControlException e) {
            // The lookup failure is wrapped in a ControlException whose message carries the JNDI
            // name and whose cause is the naming exception.
            assertEquals("Error during JNDI lookup from ejb/Greeter", e.getMessage());
            assertTrue(e.getCause() instanceof NameNotFoundException);
        }
    }

    public interface Other
    {
        String greet(String name, int times);
    }

    @Test
    public void aMethodTheBeanLacksCannotBeMapped() throws Throwable
    {
        // The bound object has only greet(String, int), so greet(String) finds no matching method
        // on it.
        names().rebind("ejb/Greeter", (Other)(n, t) -> n);
        try {
            new ExtensionBean(ccc, GreeterControl.class).greet("Ann");
            fail();
        }
        catch (ControlException e) {
            assertEquals("Unable to map ejb control interface method to EJB method: greet", e.getMessage());
        }
    }
}
