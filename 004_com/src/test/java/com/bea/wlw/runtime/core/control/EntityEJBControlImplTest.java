/*
 * Exercises EntityEJBControlImpl against a hand-built account entity bean bound in the naming
 * context. The static TABLE maps each account id to its balance and serves as the bean's store:
 * ejbCreate, ejbLoad, ejbStore and ejbRemove read and write it, so the tests can check stored
 * balances directly. The home and object classes delegate to the container base classes, whose
 * preInvoke and postInvoke bracket each business call. Each test first calls control(), which
 * clears TABLE, rebinds a fresh home and runs context_onCreate, and only then calls invoke on the
 * control.
 */
package com.bea.wlw.runtime.core.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bea.control.ControlContext;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.naming.InitialContext;

import org.junit.Test;

import weblogic.ejb20.internal.EntityEJBHome;
import weblogic.ejb20.internal.EntityEJBObject_Activatable;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;

/**
 * An entity EJB control works on bean-managed entities of the in-process container: create and
 * find methods choose the current bean, a multi-object finder feeds getEJBNextBeanInstance.
 */
public class EntityEJBControlImplTest
{
    /**
     * Static, so it is shared by every test and bean instance; control() clears it so each test
     * starts with no accounts. Keys are String account ids and values are Integer balances.
     */
    static final Map TABLE = new HashMap();

    public interface Account extends EJBObject
    {
        int getBalance() throws RemoteException;
        void deposit(int amount) throws RemoteException;
    }

    public interface AccountHome extends EJBHome
    {
        Account create(String id) throws CreateException, RemoteException;
        Account findByPrimaryKey(String id) throws FinderException, RemoteException;
        Collection findAll() throws FinderException, RemoteException;
        Collection ids() throws RemoteException;
    }

    /**
     * The interface the fake context reports for the control; the methods passed to invoke come
     * from it, so home methods (create, find, ids) and business methods are mixed in one type.
     */
    public interface AccountControl extends AccountHome, Account, com.bea.control.EntityEJBControl
    {
    }

    /**
     * ejbCreate stores a zero balance and returns the id as primary key. ejbLoad and ejbStore move
     * the balance between the field and TABLE, keyed by ctx.getPrimaryKey(), so a deposit changes
     * TABLE only when ejbStore runs.
     */
    public static class Account_t_Impl implements EntityBean
    {
        EntityContext ctx;
        int balance;
        public void setEntityContext(EntityContext c) { ctx = c; }
        public void unsetEntityContext() {}
        public String ejbCreate(String id) { TABLE.put(id, Integer.valueOf(0)); return id; }
        public void ejbPostCreate(String id) {}
        public String ejbFindByPrimaryKey(String id) throws FinderException
        {
            // An unknown key throws ObjectNotFoundException, which the first test expects to reach
            // the control's caller as that exact type.
            if (!TABLE.containsKey(id)) throw new ObjectNotFoundException(id);
            return id;
        }
        public void ejbLoad() { balance = ((Integer)TABLE.get(ctx.getPrimaryKey())).intValue(); }
        public void ejbStore() { TABLE.put(ctx.getPrimaryKey(), Integer.valueOf(balance)); }
        public void ejbActivate() {}
        public void ejbPassivate() {}
        public void ejbRemove() { TABLE.remove(ctx.getPrimaryKey()); }
        public int getBalance() { return balance; }
        public void deposit(int amount) { balance += amount; }
    }

    public static class Account_t_EOImpl extends EntityEJBObject_Activatable implements Account
    {
        /**
         * Both business methods share one bracket. preInvoke yields the wrapper holding the bean,
         * the method runs with any throwable captured rather than thrown, and postInvoke receives
         * that throwable and decides how it surfaces. A RemoteException from postInvoke passes
         * through and anything else is wrapped. Any name other than deposit runs getBalance, whose
         * boxed balance is returned; for deposit, r stays null and arg is the amount.
         */
        private Object call(String name, int arg) throws RemoteException
        {
            InvocationWrapper w = preInvoke(new MethodDescriptor(name), null);
            Account_t_Impl bean = (Account_t_Impl)w.getBean();
            Throwable t = null;
            Object r = null;
            try {
                if (name.equals("deposit")) bean.deposit(arg); else r = Integer.valueOf(bean.getBalance());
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
        public int getBalance() throws RemoteException { return ((Integer)call("getBalance", 0)).intValue(); }
        public void deposit(int amount) throws RemoteException { call("deposit", amount); }
        /**
         * Remove goes to the base class with its own descriptor instead of through call.
         */
        public void remove() throws RemoteException, javax.ejb.RemoveException { remove(new MethodDescriptor("remove")); }
    }

    public static class Account_t_HomeImpl extends EntityEJBHome implements AccountHome
    {
        /**
         * Gives the base class the object class to create for each bean and String as the primary
         * key class.
         */
        public Account_t_HomeImpl() { super(Account_t_EOImpl.class, String.class); }

        public Account create(String id) throws CreateException
        {
            try {
                // The base create receives reflective handles to ejbCreate and ejbPostCreate plus
                // the arguments. Any failure, including a missing method, becomes a
                // CreateException carrying only the original's text.
                return (Account)super.create(null, Account_t_Impl.class.getMethod("ejbCreate", new Class[] { String.class }),
                                             Account_t_Impl.class.getMethod("ejbPostCreate", new Class[] { String.class }), new Object[] { id });
            } catch (Exception e) {
                throw new CreateException(e.toString());
            }
        }

        public Account findByPrimaryKey(String id) throws FinderException
        {
            try {
                // FinderException subtypes such as ObjectNotFoundException are rethrown unchanged
                // so the caller can tell a missing key apart; any other failure becomes a plain
                // FinderException.
                return (Account)super.findByPrimaryKey(null, id);
            } catch (FinderException e) {
                throw e;
            } catch (Exception e) {
                throw new FinderException(e.toString());
            }
        }

        public Collection findAll() throws FinderException
        {
            Collection c = new ArrayList();
            // Copying the keys into a TreeSet gives sorted id order, so accounts a and b come back
            // as [object a, object b]. The first test relies on this order when it expects b as
            // the next bean.
            for (java.util.Iterator i = new TreeSet(TABLE.keySet()).iterator(); i.hasNext(); )
                c.add(findByPrimaryKey((String)i.next()));
            return c;
        }

        /**
         * Returns plain ids rather than bean objects; the second test uses it to check that such a
         * collection leaves the current bean alone.
         */
        public Collection ids() { return new ArrayList(new TreeSet(TABLE.keySet())); }

        /**
         * Removing by handle or by key does nothing here.
         */
        public void remove(javax.ejb.Handle h) {}
        public void remove(Object pk) {}
    }

    /**
     * Answers only two queries. The interface is AccountControl, and any request whose first
     * argument is jc:ejb gets the home's JNDI name, whatever attribute name follows. Every other
     * call returns null.
     */
    private static ControlContext context()
    {
        return (ControlContext)Proxy.newProxyInstance(ControlContext.class.getClassLoader(), new Class[] { ControlContext.class },
            new InvocationHandler() {
                public Object invoke(Object p, Method m, Object[] a)
                {
                    if (m.getName().equals("getControlInterface"))
                        return AccountControl.class;
                    if (m.getName().equals("getControlAttribute"))
                        return "jc:ejb".equals(a[0]) ? "test.AccountHome" : null;
                    return null;
                }
            });
    }

    /** A control over a fresh account table, its home bound where the control's jndi-name points. */
    private EntityEJBControlImpl control() throws Exception
    {
        // Clearing before the rebind keeps accounts from an earlier test out of this one.
        TABLE.clear();
        // Selects the WebLogic JNDI factory so the rebind and the control's lookup use the same
        // in-process context.
        System.setProperty("java.naming.factory.initial", "weblogic.jndi.WLInitialContextFactory");
        new InitialContext().rebind("test.AccountHome", new Account_t_HomeImpl());
        EntityEJBControlImpl control = new EntityEJBControlImpl();
        // context is assigned before context_onCreate so the creation hook sees the stubbed
        // interface and name.
        control.context = context();
        control.context_onCreate();
        return control;
    }

    /**
     * Looks methods up on AccountControl, the interface the control reports, so invoke gets the
     * same Method objects a caller of the control would.
     */
    private static Method m(String name, Class[] types) throws Exception
    {
        return AccountControl.class.getMethod(name, types);
    }

    @Test
    public void createAndFindMethodsChooseTheBeanTheBusinessMethodsRunOn() throws Throwable
    {
        EntityEJBControlImpl control = control();

        // Creating a makes a the current bean, so the deposit lands on it. After b is created, the
        // assertion expects a's balance of 5 to be in TABLE.
        control.invoke(m("create", new Class[] { String.class }), new Object[] { "a" });
        control.invoke(m("deposit", new Class[] { int.class }), new Object[] { Integer.valueOf(5) });
        control.invoke(m("create", new Class[] { String.class }), new Object[] { "b" });
        assertEquals(Integer.valueOf(5), TABLE.get("a"));

        // findAll returns objects for a and b in key order. The control is expected to make a
        // current, so the balance is 5, and to hand out b and then null through
        // getEJBNextBeanInstance.
        control.invoke(m("findAll", new Class[0]), new Object[0]);
        assertEquals(Integer.valueOf(5), control.invoke(m("getBalance", new Class[0]), new Object[0]));
        assertEquals("b", ((Account)control.getEJBNextBeanInstance()).getPrimaryKey());
        assertNull(control.getEJBNextBeanInstance());

        try {
            // A key absent from TABLE must come out of invoke as ObjectNotFoundException.
            // Returning from the catch passes the test; falling through fails it.
            control.invoke(m("findByPrimaryKey", new Class[] { String.class }), new Object[] { "zzz" });
        } catch (ObjectNotFoundException e) {
            return;
        }
        throw new AssertionError("an unknown key is not found");
    }

    @Test
    public void aHomeMethodReturningACollectionKeepsTheCurrentBean() throws Throwable
    {
        EntityEJBControlImpl control = control();

        control.invoke(m("create", new Class[] { String.class }), new Object[] { "a" });
        control.invoke(m("deposit", new Class[] { int.class }), new Object[] { Integer.valueOf(5) });
        // ids returns a list of strings, not bean objects, so the current bean is expected to stay
        // a and getBalance still reads 5.
        assertEquals("[a]", control.invoke(m("ids", new Class[0]), new Object[0]).toString());
        assertEquals(Integer.valueOf(5), control.invoke(m("getBalance", new Class[0]), new Object[0]));
    }
}
