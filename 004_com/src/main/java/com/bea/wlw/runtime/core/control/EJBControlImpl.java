package com.bea.wlw.runtime.core.control;

import com.bea.control.ControlContext;
import com.bea.control.Extensible;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.util.Logger;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.MessageFormat;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.naming.InitialContext;
import javax.security.auth.Subject;

import weblogic.jws.control.ControlException;

/**
 * Base of the EJB controls. The control interface extends the bean's home interface and its
 * business interface; the home named by the jc:ejb home-jndi-name attribute is looked up on
 * create, home methods run on the home, business methods on the current bean instance (found
 * by the subclass), and the control's own methods on this object. A remote bean is kept across
 * requests by its handle.
 */
public abstract class EJBControlImpl implements Extensible, Serializable
{
    static final long serialVersionUID = 1L;

    private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.core.control.EJBControlImpl");

    public static final int SESSION_BEAN = 1;
    public static final int ENTITY_BEAN = 2;

    protected ControlContext context;

    /** The subject the bean is called as; null calls it as the current caller. */
    protected Subject subject;

    /** 1 for a session bean, 2 for an entity bean (its home has findByPrimaryKey). */
    protected int _beanType;

    protected transient Class _homeInterface;
    protected transient Object _homeInstance;
    protected transient Object _beanInstance;
    protected Handle _beanHandle;
    protected Throwable _lastException;

    public void context_onCreate()
    {
        // The jc:ejb attribute is tried first; jws:ejb is read only when jc:ejb has no
        // home-jndi-name.
        String jndiName = context.getControlAttribute("jc:ejb", "home-jndi-name");
        if (jndiName == null)
            jndiName = context.getControlAttribute("jws:ejb", "home-jndi-name");
        if (jndiName == null)
            throw new ControlException("The EJB control has no home-jndi-name");

        Class[] ifs = context.getControlInterface().getInterfaces();
        // The loop stops at the first interface that extends EJBHome or EJBLocalHome.
        for (int i = 0; i < ifs.length && _homeInterface == null; i++)
        {
            if (EJBHome.class.isAssignableFrom(ifs[i]) || EJBLocalHome.class.isAssignableFrom(ifs[i]))
                _homeInterface = ifs[i];
        }
        if (_homeInterface == null)
            throw new ControlException("The EJB control interface " + context.getControlInterface().getName()
                                       + " does not extend a home interface");
        // Any method named findByPrimaryKey makes this an entity home, whatever its parameters.
        _beanType = hasMethod(_homeInterface, "findByPrimaryKey") ? ENTITY_BEAN : SESSION_BEAN;

        try
        {
            _homeInstance = new InitialContext().lookup(jndiName);
        }
        catch (Exception e)
        {
            // Kept so getEJBException can report it after the ControlException.
            _lastException = e;
            throw new ControlException("Unable to look up the EJB home " + jndiName, e);
        }
        if (_log.isDebugEnabled())
            _log.debug(MessageFormat.format("EJB control bound to home {0} ({1})", new Object[] { jndiName, _homeInterface.getName() }));
    }

    private static boolean hasMethod(Class c, String name)
    {
        Method[] ms = c.getMethods();
        for (int i = 0; i < ms.length; i++)
            if (ms[i].getName().equals(name))
                return true;
        return false;
    }

    /** After deserialization the home is looked up again. */
    public void context_onAcquire()
    {
        // Both home fields are transient, so they are null after deserialization, and onCreate
        // runs the whole setup again (in a subclass, its override).
        if (_homeInstance == null)
            context_onCreate();
    }

    /** The bean instance is dropped at the end of a request; a remote bean stays reachable through its handle. */
    public void context_onRelease()
    {
        // _beanHandle is not transient, so a remote bean stays reachable through it.
        _beanInstance = null;
    }

    public void context_onReset()
    {
        releaseBeanInstance(false);
    }

    /** The bean instance the business methods run on. */
    protected abstract Object resolveBeanInstance();

    /** The remote bean kept by its handle, or null if there is none or it is gone. */
    protected Object resolveBeanInstanceFromHandle()
    {
        if (_beanHandle == null)
            return null;
        try
        {
            return _beanHandle.getEJBObject();
        }
        catch (Exception e)
        {
            _lastException = e;
            // A handle that fails once is dropped, so the next call reports no bean instead of
            // trying it again.
            _beanHandle = null;
            return null;
        }
    }

    protected void releaseBeanInstance(boolean alreadyRemoved)
    {
        _beanInstance = null;
        _beanHandle = null;
    }

    /** Makes inst the current bean instance and keeps its handle if it is remote. */
    protected void setBeanInstance(Object inst)
    {
        _beanInstance = inst;
        // Cleared first so that a local bean, or a failed getHandle, does not leave the previous
        // bean's handle. After a failure the bean is current only until release.
        _beanHandle = null;
        if (inst instanceof EJBObject)
        {
            try
            {
                _beanHandle = ((EJBObject)inst).getHandle();
            }
            catch (Exception e)
            {
                _lastException = e;
            }
        }
    }

    public Object getEJBHomeInstance()
    {
        return _homeInstance;
    }

    public Object getEJBBeanInstance()
    {
        // Resolved once per request, because context_onRelease clears it.
        if (_beanInstance == null)
            _beanInstance = resolveBeanInstance();
        return _beanInstance;
    }

    public Throwable getEJBException()
    {
        return _lastException;
    }

    public Object invoke(Method method, Object[] args) throws Throwable
    {
        Class dc = method.getDeclaringClass();
        Object target;
        // The control's own methods are tried first, then the home interface and its supertypes;
        // anything else goes to the bean.
        if (dc.isInstance(this))
            target = this;
        else if (dc.isAssignableFrom(_homeInterface) || dc == EJBHome.class || dc == EJBLocalHome.class)
            target = _homeInstance;
        else
            target = getEJBBeanInstance();

        // The method belongs to the control interface, so the same name and parameter types are
        // looked up on the target's class. NoSuchMethodException is thrown if the target has no
        // such method.
        Method m = target.getClass().getMethod(method.getName(), method.getParameterTypes());
        Object result;
        try
        {
            result = target == this ? m.invoke(this, args) : callEJB(m, target, args);
        }
        catch (InvocationTargetException ite)
        {
            // The caller gets the bean's own exception, not the reflection wrapper.
            _lastException = ite.getTargetException();
            throw _lastException;
        }
        // A bean returned by the home, from create or a single-object finder, becomes current. A
        // no-argument remove on the bean drops it and its handle.
        if (target == _homeInstance && (result instanceof EJBObject || result instanceof EJBLocalObject))
            setBeanInstance(result);
        else if (target == _beanInstance && method.getName().equals("remove") && method.getParameterTypes().length == 0)
            releaseBeanInstance(true);
        return result;
    }

    /** Calls the home or bean, as the subject if one is set. */
    protected Object callEJB(Method m, Object target, Object[] args) throws Exception
    {
        if (subject == null)
            return m.invoke(target, args);
        try
        {
            return weblogic.security.Security.runAs(subject, new PrivilegedActionEJBInvoke(m, target, args));
        }
        catch (java.security.PrivilegedActionException pae)
        {
            // The InvocationTargetException of Method.invoke comes out here, so the catch in
            // invoke unwraps it as for a call made without a subject.
            throw pae.getException();
        }
    }
}
