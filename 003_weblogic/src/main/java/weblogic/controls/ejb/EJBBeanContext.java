/*
 * Acts as a Beehive control container and as an EJB context at the same time, forwarding every
 * EJBContext call to a delegate context. The delegate is set by beginContext and cleared by
 * endContext, so EJB calls only work between those two calls; outside that window `_delegate` is
 * null and the forwarding methods throw NullPointerException. initialize registers the shared
 * EJBServiceProvider under EJBContext and then any configured service providers, so controls
 * nested here can look the context up as a service. getControlHandle uses the delegate's EJB
 * object to build a remote handle, or falls back to a local handle.
 */
package weblogic.controls.ejb;

import java.rmi.RemoteException;
import java.security.Identity;
import java.security.Principal;
import java.util.Properties;

import javax.ejb.EJBContext;
import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.EntityContext;
import javax.ejb.SessionContext;
import javax.ejb.TimerService;
import javax.transaction.UserTransaction;

import org.apache.beehive.controls.api.bean.ControlBean;
import org.apache.beehive.controls.api.context.ControlHandle;
import org.apache.beehive.controls.runtime.bean.ControlContainerContext;

import weblogic.controls.container.ConfiguredServiceProvider;
import weblogic.ejb.container.interfaces.BaseEJBLocalObjectIntf;
import weblogic.ejb.container.interfaces.WLEJBContext;

/*
 * JavaBeans Technology container for Beehive Control support for EJB.
 */
public final class EJBBeanContext extends ControlContainerContext implements EJBContext
{
    //
    // initialize
    //
    
    @Override
    public void initialize()
    {
	super.initialize();

	// Register EJBContext ServiceProvider
	EJBServiceProvider provider = EJBServiceProvider.getProvider();
	// Registering under EJBContext.class lets nested controls obtain the EJB context through the
	// bean-context service lookup rather than holding this object directly.
	addService(EJBContext.class, provider);
	
	// Register any ServiceProvider beans activated in this context
	ConfiguredServiceProvider.configureServices(this, EJBBeanContext.class);
    }
        
    //
    // internal ejb impl
    //
    
    void beginContext(EJBContext delegate)
    {
	// The delegate is stored before the base begin runs, so it is already in place for any code
	// the base class runs while starting the context.
	_delegate = delegate;
	super.beginContext();
    }
        
    @Override
    public void endContext()
    {
	super.endContext();
	// Cleared only after the base end has finished, so the delegate stays reachable while the base
	// context ends; from here until the next beginContext every forwarded call fails.
	_delegate = null;
    }
    
    //
    // EJBContext
    //
    
    public String getApplicationName()
    {
	// Needs the delegate to be a WLEJBContext; any other EJBContext implementation makes this cast
	// throw ClassCastException.
	return ((WLEJBContext)_delegate).getApplicationName();
    }
    
    /**
     * Returns the remote EJB object only for session or entity contexts; any other delegate, or an
     * IllegalStateException from the container, yields null instead of an error.
     */
    private EJBObject getEO()
    {
	EJBObject eo = null;
	try {
	    if (_delegate instanceof SessionContext) {
		eo = ((SessionContext)_delegate).getEJBObject();
	    }
	    else if (_delegate instanceof EntityContext) {
		eo = ((EntityContext)_delegate).getEJBObject();
	    }
	    else {
		// Message not available
	    }
	}
	catch (IllegalStateException ignore) {
	}
	return eo;
    }
    
    /**
     * Local-view counterpart of getEO, with the same rule: null for other context types or when
     * the container throws IllegalStateException.
     */
    private EJBLocalObject getELO()
    {
	EJBLocalObject elo = null;
	try {
	    if (_delegate instanceof SessionContext) {
		elo = ((SessionContext)_delegate).getEJBLocalObject();
	    }
	    else if (_delegate instanceof EntityContext) {
		elo = ((EntityContext)_delegate).getEJBLocalObject();
	    }
	    else {
		// Message not available
	    }
	}
	catch (IllegalStateException ignore) {
	}
	return elo;
    }
    
    /**
     * Prefers a remote handle built from the control ID and the EJB object's handle; only when
     * that gives nothing does it try the local object, and it returns null if neither view is
     * available.
     */
    public ControlHandle getControlHandle(ControlBean bean)
    {
	ControlHandle h = null;
	
	// First try getting the RemoteControlHandle
	EJBObject eo = getEO();
	if (eo != null) {
	    // This bean was called through a remote call
	    try {
		h = new RemoteControlHandleImpl(bean.getControlID(), eo.getHandle());
	    }
	    catch (RemoteException e) {
		// The RemoteException is printed, not rethrown, so h stays null and the local path below
		// is tried.
		e.printStackTrace();
	    }
	}
	if (h == null) {
	    // If we didn't get a remote handle, try local
	    EJBLocalObject elo = getELO();
	    // A local handle is possible only when the local object is the container's
	    // BaseEJBLocalObjectIntf, which supplies getLocalHandle; otherwise the method returns
	    // null.
	    if ((elo != null) && (elo instanceof BaseEJBLocalObjectIntf)) {
		h = new LocalControlHandleImpl(bean.getControlID(), ((BaseEJBLocalObjectIntf)elo).getLocalHandle());
	    }
	}
	
	return h;
    }
    
    public EJBHome getEJBHome()
    {
	// This and the methods below forward unchanged to the delegate, so their results and
	// exceptions are whatever the current EJB context gives.
	return _delegate.getEJBHome();
    }

    public EJBLocalHome getEJBLocalHome()
    {
	return _delegate.getEJBLocalHome();
    }
    
    public Properties getEnvironment()
    {
	return _delegate.getEnvironment();
    }
    
    public Identity getCallerIdentity()
    {
	return _delegate.getCallerIdentity();
    }

    public Principal getCallerPrincipal()
    {
	return _delegate.getCallerPrincipal();
    }
    
    public boolean isCallerInRole(Identity identity)
    {
	return _delegate.isCallerInRole(identity);
    }
    
    public boolean isCallerInRole(String roleName)
    {
	return _delegate.isCallerInRole(roleName);
    }

    public UserTransaction getUserTransaction()
	throws IllegalStateException
    {
	return _delegate.getUserTransaction();
    }

    public void setRollbackOnly()
	throws IllegalStateException
    {
	_delegate.setRollbackOnly();
    }

    public boolean getRollbackOnly()
	throws IllegalStateException
    {
	return _delegate.getRollbackOnly();
    }

    public TimerService getTimerService()
        throws IllegalStateException
    {
        return _delegate.getTimerService();
    }

    public Object lookup(String name)
        throws IllegalArgumentException
    {
        return _delegate.lookup(name);
    }

    //
    // members
    //
    
    private EJBContext _delegate;
    
}
