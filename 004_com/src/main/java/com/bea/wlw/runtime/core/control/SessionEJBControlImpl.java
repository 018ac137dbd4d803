/*
 * Extends the EJB control so that it serves only session beans. It gets a bean instance from a
 * stored handle, or else by calling the home interface's no-argument create(), and later removes
 * only the instances it created itself. context_onCreate copies this class's context into the
 * superclass and then rejects other bean types. resolveBeanInstance and releaseBeanInstance make
 * their reflective EJB calls as the set subject when one exists.
 */
package com.bea.wlw.runtime.core.control;

import com.bea.control.ControlContext;
import com.bea.control.ControlSource;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.MessageFormat;

import weblogic.jws.control.ControlException;
import weblogic.jws.control.SessionEJBControl;
import weblogic.security.Security;

/**
*  SessionEJB Control Implementation
*
*/
public class SessionEJBControlImpl extends EJBControlImpl  implements SessionEJBControl, ControlSource
{
    static final long serialVersionUID = 1L;

    private static final Logger _log=new InternalLogger("com.bea.wlw.runtime.core.control.SessionEJBControlImpl");

    public void context_onCreate() {
        // This class declares its own context field, which hides the superclass field of the same
        // name. Copying it across before super.context_onCreate() gives the superclass the same
        // context.
        super.context = context;
        super.context_onCreate();

        // Only session beans are supported by this control
        if(_beanType != 1) {
            throw new ControlException(Wiki.wikiToPlainText(Resources.getString("knex_1765246952")));
        }
    }

    public void context_onAcquire() {
        super.context_onAcquire();
    }

    public void context_onRelease() {
        super.context_onRelease();
    }

    public void context_onReset() {
        super.context_onReset();
    }

    /**
     * Returns an existing bean from its handle when possible. Otherwise it creates one and marks
     * it as auto-created, so releaseBeanInstance removes it later. Every failure during creation
     * surfaces as a ControlException.
     */
    protected Object resolveBeanInstance() {

        // Try avoiding bean creation by retrieving an existing instance from its handle
        Object inst = resolveBeanInstanceFromHandle();
        if(inst != null) {
            if(_log.isDebugEnabled()) {
                Object [] __args = new Object []{ 
                } ;
                String __msg = Wiki.wikiToPlainText(MessageFormat.format("Resolved bean instance from handle", __args));
                _log.debug(__msg);
            }
            return inst;
        }

        if(_log.isDebugEnabled()) {
            Object [] __args = new Object []{ 
            } ;
            String __msg = Wiki.wikiToPlainText(MessageFormat.format("Auto-creating bean instance", __args));
            _log.debug(__msg);
        }

        // Create the instance otherwise
        try {
            if(_log.isDebugEnabled()) {
                Object [] __args = new Object []{ 
                } ;
                String __msg = Wiki.wikiToPlainText(MessageFormat.format("Resolving bean instance via creation", __args));
                _log.debug(__msg);
            }

            // Look up the create() method
            Method create = _homeInterface.getMethod("create");

            // Invoke the create() method with or without permissions
            Object result = null;
            // With no subject, the call runs under the current identity. Otherwise
            // PrivilegedActionEJBInvoke wraps the same call so that Security.runAs performs it as
            // that subject. The null argument array calls create() with no arguments.
            if(subject == null) {
                result = create.invoke(_homeInstance,null);
            } else {
                PrivilegedActionEJBInvoke ejbPA = new PrivilegedActionEJBInvoke(create,_homeInstance,null);
                result = Security.runAs(subject, ejbPA);
            }
            // This is reached only after create() returned, so a failed creation leaves
            // _autoCreated unchanged.
            _autoCreated = true;
            return result;

        } catch(NoSuchMethodException nsme) {
           
            throw new ControlException(Wiki.wikiToPlainText(Resources.getString("knex_1909438076")));
        } catch(InvocationTargetException ite) {
            // The bean's own exception is unwrapped, kept in _lastException and also passed on as
            // the cause.
            _lastException = ite.getTargetException();
                   
            throw new ControlException(Wiki.wikiToPlainText(Resources.getString("knex_1437065047")),
                                       _lastException);
        } catch(Exception e) {
                   
            throw new ControlException(Wiki.wikiToPlainText(Resources.getString("knex_287957622")),e);
        }
    }
 
   
    /**
     * Removes the bean only when there is one, this control created it, and the caller has not
     * already removed it; beans resolved from a handle are left alone. A failing remove() is
     * logged and recorded in _lastException, not thrown, so the superclass release always runs.
     */
    protected void releaseBeanInstance(boolean alreadyRemoved) {
        if((_beanInstance != null) && _autoCreated && !alreadyRemoved) {
            if(_log.isDebugEnabled()) {
                Object [] __args = new Object []{ 
                } ;
                String __msg = Wiki.wikiToPlainText(MessageFormat.format("Removing bean instance", __args));
                _log.debug(__msg);
            }
            try {
                Method removeMethod = _beanInstance.getClass().getMethod("remove");
                if(subject == null) {
                    removeMethod.invoke(_beanInstance, null);
                } else {
                    PrivilegedActionEJBInvoke ejbPA = new PrivilegedActionEJBInvoke(removeMethod,_beanInstance,null);
                    Security.runAs(subject, ejbPA);
                }
            } catch(Exception e) {
                _lastException = e;
                if(_log.isErrorEnabled())
                {
                    Object [] __args = new Object []{ 
                    } ;
                    String __msg = Wiki.wikiToPlainText(MessageFormat.format("Unable to remove bean instance:", __args));
                    _log.error(__msg,e);
                }
            }
        }
        super.releaseBeanInstance(alreadyRemoved);
    }


    /**
     * Set once create() succeeds in resolveBeanInstance; releaseBeanInstance checks it to decide
     * whether calling remove() is this control's job.
     */
    boolean _autoCreated = false;
    ControlContext context;
    
}
