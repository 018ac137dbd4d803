package com.bea.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.spi.InitialContextFactory;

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
    /** The names bound in the naming context the controls below use. */
    static final Map<String, Object> names = new HashMap<String, Object>();

    public static class Names implements InitialContextFactory
    {
        public Context getInitialContext(Hashtable<?, ?> env)
        {
            return (Context)Proxy.newProxyInstance(Context.class.getClassLoader(), new Class[] {Context.class},
                (proxy, m, args) -> {
                    if (!m.getName().equals("lookup"))
                        return null;
                    if (!names.containsKey(args[0]))
                        throw new NameNotFoundException(String.valueOf(args[0]));
                    return names.get(args[0]);
                });
        }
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
    @SessionEJB3Control.JNDIContextEnv(initialContextFactory="com.bea.control.SessionEJB3ControlTest$Names")
    public interface GreeterControl extends SessionEJB3Control
    {
        String greet(String name);
    }

    @ControlExtension
    @SessionEJB3Control.JNDIContextEnv(initialContextFactory="com.bea.control.SessionEJB3ControlTest$Names")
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
            Method m = getControlInterface().getMethod("greet", String.class);
            Object[] args = {name};
            Object target = ensureControl();
            Object rv = null;
            Throwable thrown = null;
            try {
                preInvoke(m, args);
                return (String)(rv = ((Extensible)target).invoke(m, args));
            }
            catch (Throwable t) {
                throw thrown = t;
            }
            finally {
                postInvoke(m, args, rv, thrown);
            }
        }
    }

    private ControlContainerContext ccc;

    @Before
    public void begin()
    {
        names.clear();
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
        names.put("ejb/Greeter", new GreeterBean());
        ExtensionBean bean = new ExtensionBean(ccc, GreeterControl.class);

        assertEquals("Hello Ann", bean.greet("Ann"));
        assertTrue(bean.hasEJBBeanInstance());
    }

    @Test
    public void withoutJndiNameTheBeanIsLookedUpInTheComponentEnvironment() throws Throwable
    {
        names.put("java:comp/env/ejb/" + DefaultNameControl.class.getName(), new GreeterBean());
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
        names.put("ejb/Greeter", (Other)(n, t) -> n);
        try {
            new ExtensionBean(ccc, GreeterControl.class).greet("Ann");
            fail();
        }
        catch (ControlException e) {
            assertEquals("Unable to map ejb control interface method to EJB method: greet", e.getMessage());
        }
    }
}
