/*
 * Looks up a session EJB through JNDI and forwards control method calls to it by reflection.
 * onCreate fixes the JNDI name, using either the configured name or an app-scoped java:comp/env/
 * name built from an EJB reference name. onAcquire then resolves that name in one of two ways:
 * through a URL connection when the name starts with jndi: in any case, or otherwise through an
 * InitialContext built from the control's JNDI environment properties and cached after first use.
 * invoke swaps methods of a ControlExtension-annotated interface for the bean class's matching
 * method and records the last failure, and onRelease drops the bean but keeps the naming context.
 */
package com.bea.control.ejb3control.internal;

import com.bea.control.SessionEJB3Control;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.beehive.controls.api.ControlException;
import org.apache.beehive.controls.api.bean.ControlExtension;
import org.apache.beehive.controls.api.bean.ControlImplementation;
import org.apache.beehive.controls.api.bean.Extensible;
import org.apache.beehive.controls.api.context.Context;
import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.context.ResourceContext;
import org.apache.beehive.controls.api.events.EventHandler;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implementation of the SessionEJB3Control interface.
 */
@ControlImplementation()
public class SessionEJB3ControlImpl implements SessionEJB3Control,
                                               Extensible,
                                               Serializable
{
  private static final long serialVersionUID = 1;

  private static final Log LOGGER = LogFactory.getLog(SessionEJB3ControlImpl.class);
  /**
   * Compared against a lower-cased copy of the name, so a name starting with "JNDI:" also takes
   * the URL path.
   */
  private final static String JNDI_GLOBAL_PREFIX = "jndi:";
  private final static String JNDI_APPSCOPED_PREFIX = "java:comp/env/";

  //
  // Control contextual services.
  //
  @Context
  private ControlBeanContext _cbc;

  // Store the fact that we're using the ResourceContext to aquire the bean instance
  // so we can release it later.
  @Context
  private ResourceContext _rc;

  /**
   * Set in onCreate and read by each onAcquire; it is not transient, so it survives serialization,
   * while the fields below come back null.
   */
  private String _jndiName;
  /**
   * Created on the first non-URL lookup and reused by later acquires; onRelease does not clear it.
   */
  private transient javax.naming.Context _context;
  /**
   * Non-null from a successful onAcquire until onRelease; invoke and the method mapping both use
   * it as their target.
   */
  private transient Object _beanInstance;
  /**
   * Unwrapped cause of the most recent failed invoke; a later successful call leaves it in place.
   */
  private transient Throwable _lastException;

  @EventHandler(field="_cbc", eventSet=ControlBeanContext.LifeCycle.class,eventName="onCreate")
  public void onCreate()
  {
    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug("Enter: onCreate()");
    }

    SessionEJB3Control.EJBLookup el = (SessionEJB3Control.EJBLookup)
                                        _cbc.getControlPropertySet(SessionEJB3Control.EJBLookup.class);

    _jndiName = el.jndiName();
    // A null or empty jndiName falls back to the app-scoped form, e.g. a reference name "ejb/Cart"
    // gives "java:comp/env/ejb/Cart".
    if (_jndiName == null || _jndiName.length() == 0)
    {
      _jndiName = JNDI_APPSCOPED_PREFIX + EJB3Info.getEJBRefName(_cbc.getControlInterface());
    }

    return;
  }

  @EventHandler(field="_rc", eventSet=ResourceContext.ResourceEvents.class,eventName="onAcquire")
  public void onAcquire()
  {
    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug("Enter: onAquire()");
    }

    if (_jndiName.toLowerCase().startsWith(JNDI_GLOBAL_PREFIX)) {
      // A "jndi:" URL is resolved through a URL connection.

      try {
        // java.net.URL throws MalformedURLException for a protocol with no registered handler,
        // which surfaces here as a ControlException.
        URL url = new URL(_jndiName);
        URLConnection jndiConn = url.openConnection();
        // Whatever object the connection returns as content becomes the bean instance, without a
        // cast or check.
        _beanInstance = jndiConn.getContent();
      } catch (MalformedURLException mue) {
        throw new ControlException(_jndiName + " is not a valid JNDI URL",
                                   mue);
      } catch (IOException ioe) {
        throw new ControlException("Error during JNDI lookup from " + _jndiName,
                                   ioe);
      }

    } else {

      try {

        _beanInstance = lookupBusinessInterface(_jndiName);
      } catch (NamingException ne) {

        LOGGER.debug("JNDI lookup failed for: " + _jndiName + "cause: " + ne.getMessage());
        throw new ControlException("Error during JNDI lookup from " + _jndiName, ne);
      }
    }

    return;
  }

  /**
   * Dispatches each call from the control bean to the EJB instance. An InvocationTargetException
   * is unwrapped, so callers see the EJB's own exception, while other reflection failures pass as
   * they are; either is stored for getEJBException and rethrown.
   */
  public Object invoke(Method m, Object[] args) throws Throwable
  {
    // If this is using the control bean interface, use reflection to find the
    // EJB version and call that.
    if (isControlBeanMethod(m))
      m = mapControlBeanMethodToEJB(m);

    try {
      return m.invoke(_beanInstance, args);
    }
    catch (Exception e) {

      Throwable t = e;
      if (e instanceof InvocationTargetException)
        t = ((InvocationTargetException)e).getTargetException();;

      // Save exception for later...
      _lastException = t;
      // Throw it so things keep working...
      throw t;
    }
  }

  @EventHandler(field="_rc", eventSet=ResourceContext.ResourceEvents.class, eventName="onRelease")
  public void onRelease()
  {
    LOGGER.debug("Enter: onRelease()");
    // Only the bean reference is dropped, so hasEJBBeanInstance turns false until the next
    // onAcquire.
    _beanInstance = null;
    return;
  }

  public boolean hasEJBBeanInstance()
  {
    return _beanInstance != null;
  }

  public Object getEJBBeanInstance()
  {
    return _beanInstance;
  }

  public Throwable getEJBException()
  {
    return _lastException;
  }

  ///////////////////////////////////////////////////////////////////////////////////////////
  //
  // Utility methods
  //
  ///////////////////////////////////////////////////////////////////////////////////////////

  private Hashtable loadJNDIEnvironment()
  {
    // Each JNDIContextEnv property is added only when non-empty, so a control with no settings
    // passes an empty table and the InitialContext uses its standard defaults.
    Hashtable<String, String> environment = new Hashtable<String, String>();

    // First, add all of the JNDI properties to the environment...
    SessionEJB3Control.JNDIContextEnv env = (SessionEJB3Control.JNDIContextEnv)
                                    _cbc.getControlPropertySet(SessionEJB3Control.JNDIContextEnv.class);

    if (env.applet().length() > 0)
        environment.put(javax.naming.Context.APPLET, env.applet());
    if (env.authoritative().length() > 0)
        environment.put(javax.naming.Context.AUTHORITATIVE, env.authoritative());
    if (env.batchSize().length() > 0)
        environment.put(javax.naming.Context.BATCHSIZE, env.batchSize());
    if (env.dnsURL().length() > 0)
        environment.put(javax.naming.Context.DNS_URL, env.dnsURL());
    if (env.initialContextFactory().length() > 0)
        environment.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY, env.initialContextFactory());
    if (env.language().length() > 0)
        environment.put(javax.naming.Context.LANGUAGE, env.language());
    if (env.objectFactories().length() > 0)
        environment.put(javax.naming.Context.OBJECT_FACTORIES, env.objectFactories());
    if (env.providerURL().length() > 0)
        environment.put(javax.naming.Context.PROVIDER_URL, env.providerURL());
    if (env.referral().length() > 0)
        environment.put(javax.naming.Context.REFERRAL, env.referral());
    if (env.securityAuthentication().length() > 0)
        environment.put(javax.naming.Context.SECURITY_AUTHENTICATION, env.securityAuthentication());
    if (env.securityCredentials().length() > 0)
        environment.put(javax.naming.Context.SECURITY_CREDENTIALS, env.securityCredentials());
    if (env.securityPrincipal().length() > 0)
        environment.put(javax.naming.Context.SECURITY_PRINCIPAL, env.securityPrincipal());
    if (env.securityProtocol().length() > 0)
        environment.put(javax.naming.Context.SECURITY_PROTOCOL, env.securityProtocol());
    if (env.stateFactories().length() > 0)
        environment.put(javax.naming.Context.STATE_FACTORIES, env.stateFactories());
    if (env.urlPkgPrefixes().length() > 0)
        environment.put(javax.naming.Context.URL_PKG_PREFIXES, env.urlPkgPrefixes());

    return environment;
  }

  private Object lookupBusinessInterface(String jndiName) throws NamingException
  {
    // Built once per instance, so JNDI environment values are read only on the first lookup and
    // later changes to them have no effect.
    if (_context == null)
      _context = new InitialContext(loadJNDIEnvironment());

    return _context.lookup(jndiName);
  }

  private boolean isControlBeanMethod(Method m)
  {
    // Only the method's declaring type is checked, so a method the interface inherits from an
    // unannotated superinterface is invoked directly as given.
    if (m.getDeclaringClass().getAnnotation(ControlExtension.class) != null)
      return true;

    return false;
  }

  private Method mapControlBeanMethodToEJB(Method m)
  {
    // Find the matching method on the EJB bean instance's class.
    Method ejbMethod = findEjbMethod(m, _beanInstance.getClass());
    // findEjbMethod returns null when no public method of the bean's class matches, which is
    // turned into a ControlException naming the method.
    if (ejbMethod == null) {
      throw new ControlException("Unable to map ejb control interface method to EJB method: "+m.getName());
    }

    return ejbMethod;
  }

  // Return the first matching method
  private Method findEjbMethod(Method controlBeanMethod, Class ejbInterface)
  {
    // Matches on name, exact return type and identical parameter types in order, and takes the
    // first hit in getMethods order. For example, a control method int add(int,int) matches a bean
    // method int add(int,int), but not long add(int,int) or int add(Integer,int).
    String cbMethodName = controlBeanMethod.getName();
    Class cbMethodReturnType = controlBeanMethod.getReturnType();
    Class[] cbMethodParams = controlBeanMethod.getParameterTypes();

    Method[] ejbMethods = ejbInterface.getMethods();
    for (Method m:ejbMethods) {
      if (!cbMethodName.equals(m.getName())) {
        continue;
      }

      if (!cbMethodReturnType.equals(m.getReturnType())) {
        continue;
      }

      Class[] params = m.getParameterTypes();
      if (cbMethodParams.length != params.length) {
        continue;
      }

      int i;
      // i reaches the parameter count only when every type matched, and an early break leaves it
      // smaller, which the check below rejects.
      for (i=0; i<cbMethodParams.length; i++) {
        if (cbMethodParams[i] != params[i]) {
          break;
        }
      }

      if (i != cbMethodParams.length) {
        continue;
      }

      return m;
    }

    return null;
  }
}
