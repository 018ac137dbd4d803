/*
 * Stands in for a control behind a dynamic proxy and routes each call made on the proxy. getProxy
 * creates the handler, builds a java.lang.reflect.Proxy over the control's interfaces, and then
 * hands the proxy back to the handler. On each call, invoke decides whether the method is an
 * ordinary control method or a callback, checks roles, and lazily creates the JcsContainer through
 * getContainer. It then either runs the call at once under a pushed caller subject, fires it as an
 * event on the parent, or enqueues it as an ExecRequest. resetProxy and sendContextEvent pass
 * lifecycle events to the container, and resetProxy may drop the container so that the next call
 * creates a fresh one.
 */
package com.bea.wlw.runtime.jcs.container;

import com.bea.wlw.runtime.core.bean.WLSUtil;
import com.bea.wlw.runtime.core.container.Container;
import com.bea.wlw.runtime.core.container.ProxyHandler;
import com.bea.wlw.runtime.core.context.WlwThreadContext;
import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispControl;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.DispSecurity;
import com.bea.wlw.runtime.core.dispatcher.ServiceException;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.request.ExecRequest;
import com.bea.wlw.runtime.core.util.Duration;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import weblogic.ejb20.internal.CallerSubjectStack;
import weblogic.jws.control.ControlException;
import weblogic.security.acl.internal.AuthenticatedSubject;

public class JcsProxy implements InvocationHandler, ProxyHandler
{
  static final long serialVersionUID = 1L;

  private static final Logger _log = new InternalLogger(JcsProxy.class
      .getName());

  private static HashMap callbackFields = new HashMap();

  // Methods that are handled by the proxy handler itself
  private static HashSet invokeOnProxy = new HashSet();

  /**
   * Transient, so it can be null after deserialization; getDispClass rebuilds it from the thread
   * context by _id instead of reading this field directly.
   */
  private transient DispClass _dispClass;
  private Container _parent;
  /**
   * Null until the first getContainer call, and set back to null by resetProxy when the control
   * has no onReset handler.
   */
  private JcsContainer _control;
  /**
   * The proxy this handler serves, set by getProxy after construction. It is passed to container
   * creation and used as the event source in fireEvent.
   */
  private Object _proxy;
  private String _id;
  /**
   * Derived from _id by DispControl.getRelativeID and used as the source ID when firing callback
   * events on the parent.
   */
  private String _relativeID;

  /**
   * Object.equals and Object.toString are answered by this handler's own methods rather than by
   * the container. If the lookup fails, only a stack trace is printed and the set stays smaller.
   */
  static
  {
    try
    {
      invokeOnProxy.add(Object.class.getMethod("equals", new Class[] {Object.class}));
      invokeOnProxy.add(Object.class.getMethod("toString", new Class[] {}));
    }
    catch (NoSuchMethodException nsme)
    {
      nsme.printStackTrace();
    }
  }

  /**
   * The handler must exist before the proxy, and the proxy before the handler can know it, so
   * creation happens in this order.
   */
  public static Object getProxy(Container parent, DispControl dispControl, String id)
  {
    DispClass dispClass = dispControl.getControlDispClass();

    JcsProxy handler = new JcsProxy(parent, dispClass, id);

    Object c =
        Proxy.newProxyInstance(dispClass.getDispFile().getClassLoader(), getProxyInterfaces(
            dispClass), handler);

    // Until this runs, _proxy is null; getContainer and fireEvent depend on it being set first.
    handler.setProxy(c);

    return c;
  }

  JcsProxy(Container parent, DispClass dispClass, String id)
  {
    _parent = parent;
    _dispClass = dispClass;
    _id = id;
    _relativeID = DispControl.getRelativeID(_id);

    if (_log.isDebugEnabled())
      _log.debug(Wiki.wikiToPlainText(MessageFormat.format("Creating new proxy for {0}"
          + " ({1})", new Object[] { _id, _dispClass.getTheClass() })));
  }

  void setProxy(Object proxy)
  {
    _proxy = proxy;
  }

  /**
   * The call interface always comes first, then the callback interface if one exists. The callback
   * control interface is added only for a callback DispClass whose call interface does not already
   * extend it. For example, if the call interface extends the callback control interface, the
   * array has two entries, not three.
   */
  static Class[] getProxyInterfaces(DispClass dispClass)
  {
    ArrayList intfList = new ArrayList();
    Class callInterface = dispClass.getTheClass();

    intfList.add(callInterface);

    DispClass callbackDispClass = dispClass.getCallbackDispClass();

    if (callbackDispClass != null)
      intfList.add(callbackDispClass.getTheClass());

    if (dispClass.isCallback())
    {
      Class callbackControl = dispClass.getCallbackControlInterface();

      // Only add the callback control interface if we can't use the call interface
      // to handle callbacks
      if (callbackControl != null && !callbackControl.isAssignableFrom(callInterface))
      {
        // If we are a callback then the proxy must also implement
        // the callback control interface
        intfList.add(callbackControl);
      }
    }

    if (_log.isDebugEnabled())
      _log.debug(Wiki.wikiToPlainText(MessageFormat
          .format("JBC interfaces: {0}", new Object[] { intfList })));

    return (Class[]) intfList.toArray(new Class[] {});
  }

  /**
   * Requires a thread context whose dispatch file has a primary DispClass with a control
   * registered under _id.
   */
  private DispClass getDispClass()
  {
    if (_dispClass == null)
    {
      DispFile dispFile = WlwThreadContext.getContext().getDispFile();

      _dispClass = dispFile.getPrimaryDispClass().getDispControl(_id).getControlDispClass();
    }
    
    return _dispClass;
  }

  /**
   * True when the method's declaring interface is the callback interface or one of its supertypes,
   * which marks the call as a callback.
   */
  private boolean isCallbackInterface(DispClass dispClass, Class methodClass)
  {
    DispClass callbackDispClass = dispClass.getCallbackDispClass();

    if (callbackDispClass != null
        && methodClass.isAssignableFrom(callbackDispClass.getTheClass()))
    {
      return true;
    }
    else
      return false;
  }

  /**
   * True when the implementation class implements the method's declaring interface; invoke uses
   * this to tell a forwarded callback from a directly fired one.
   */
  private boolean isBaseInterface(DispClass dispClass, Class methodClass)
  {
    return methodClass.isAssignableFrom(dispClass.getImplementationClass());
  }

  // ----------------------------------------
  // Security
  // ----------------------------------------

  private Set getRoleSet(DispSecurity dispSecurity)
  {
    return dispSecurity.getAllowedRoles();
  }

  /**
   * Any single matching role is enough; an empty set yields false.
   */
  private boolean isCallerInRoleSet(WlwThreadContext context, Set roleSet)
  {
    // Check role list

    for (Iterator iter = roleSet.iterator(); iter.hasNext();)
    {
      String role = (String) iter.next();

      if (context.isCallerInRole(role))
      {
        return true;
      }
    }

    return false;
  }

  /**
   * Class roles and method roles act as a union: the caller passes if it is in either set. For
   * example, with class roles {admin} and method roles {user}, a caller in user fails the class
   * check and then passes the method check. A declared but empty set counts as declared, so it
   * denies unless the other set matches. The check is skipped only when neither set is declared.
   */
  private void enforceRoleSecurity(WlwThreadContext context, DispClass dispClass,
      DispMethod dispMethod) throws SecurityException
  {
    DispSecurity dispSecurity = null;
    Set methodRoles = null;
    Set classRoles = null;

    if (dispMethod != null)
    {
      dispSecurity = dispMethod.getDispSecurity();

      if (dispSecurity != null)
        methodRoles = getRoleSet(dispSecurity);
    }

    dispSecurity = dispClass.getDispSecurity();

    if (dispSecurity != null)
      classRoles = getRoleSet(dispSecurity);

    // No roles declared on class or method
    if (methodRoles == null && classRoles == null)
      return;

    if (_log.isDebugEnabled())
      _log.debug(Wiki.wikiToPlainText(MessageFormat
          .format("Checking roles: classRoles = {0}, methodRoles = {1}",
          new Object[] { classRoles, methodRoles })));

    if (classRoles != null && isCallerInRoleSet(context, classRoles))
      return;

    if (_log.isDebugEnabled())
      _log.debug(Wiki.wikiToPlainText(MessageFormat
          .format("Class role not found", new Object[] {})));

    if (methodRoles != null && isCallerInRoleSet(context, methodRoles))
      return;

    if (_log.isDebugEnabled())
      _log.debug(Wiki.wikiToPlainText(MessageFormat
          .format("Method role not found", new Object[] {})));

    throw new SecurityException("Caller is not authorized to perform this operation");
  }

  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
  {
    if (_log.isDebugEnabled())
      _log.debug(Wiki.wikiToPlainText(MessageFormat
        .format("Control method invoke: {0}", new Object[] { method
        .getName() })));

    boolean isCallback = false;
    boolean directEvent = false;

    // This may be replaced by the callback DispClass below, so later metadata lookups use the
    // callback's methods.
    DispClass dispClass = getDispClass();

    Class implClass = dispClass.getImplementationClass();
    Class methodClass = method.getDeclaringClass();

    if (isCallbackInterface(dispClass, methodClass))
    {
      if (_log.isDebugEnabled())
        _log.debug(Wiki.wikiToPlainText(MessageFormat
          .format("method is a callback", new Object[] {})));

      isCallback = true;

      dispClass = dispClass.getCallbackDispClass();
      // A callback whose interface the implementation class does not implement is fired straight
      // on the parent instead of being forwarded through the container.
      directEvent = !methodClass.isAssignableFrom(implClass);
    }

    // A null result means the method has no dispatch metadata; such calls are invoked reflectively
    // on the container as helpers.
    DispMethod dispMethod = dispClass.getDispMethod(method);
    Object retval;

    try
    {
      WlwThreadContext context = WlwThreadContext.getContext();

      // Only non-callback calls are role-checked, always against the control's own DispClass.
      if (!isCallback)
        enforceRoleSecurity(context, getDispClass(), dispMethod);

      try
      {
        // Ensures _control exists before anything else, including equals, which compares
        // containers.
        getContainer();

        // Reflectively invokes the matching method on this handler.
        if (invokeOnProxy.contains(method))
          return method.invoke(this, args);

        // Helper calls get the container's resources too, since this acquisition comes before the
        // dispMethod null check.
        context.acquireResources(_control);

        if (dispMethod == null)
        {
          if (_log.isDebugEnabled())
            _log.debug(Wiki.wikiToPlainText(MessageFormat
              .format("Invoking {0} directly", new Object[] { method.getName() })));

          return method.invoke(_control, args); // helper method
        }

        // Blocking calls and calls to the method of the current request
        // are invoked right away; all others are enqueued

        if (dispMethod.isBlocking() || context.getRequest().getDispMethod().equals(dispMethod))
        {
          // A subject pushed below is popped in the finally block only when non-null, which keeps
          // the subject stack balanced even when the call throws.
          AuthenticatedSubject callerSubject = null;

          try
          {
            // Set the caller's subject for security purposes when making
            // an internal call to the JBC
            if (!directEvent)
              callerSubject = WLSUtil.getCurrentSubject();
            else
              callerSubject = _control.getRunAsSubject();

            if (callerSubject != null)
            {
              if (_log.isDebugEnabled())
                _log.debug(Wiki.wikiToPlainText(MessageFormat
                  .format("Pushing caller subject {0}", new Object[] { WLSUtil
                  .getPrincipalNames(callerSubject) })));

              CallerSubjectStack.pushSubject(callerSubject);
            }

            // Both non-callback branches make the same container call; they differ only in the
            // debug message.
            if (!isCallback)
            {
              if (isBaseInterface(dispClass, methodClass))
              {
                if (_log.isDebugEnabled())
                  _log.debug(Wiki.wikiToPlainText(MessageFormat
                    .format("calling base interface: {0}", new Object[] { method
                    .getName() })));

                retval = _control.invoke(dispMethod, args);
              }
              else
              {
                if (_log.isDebugEnabled())
                  _log.debug(Wiki.wikiToPlainText(MessageFormat
                      .format("calling extensible interface: {0}", new Object[] { method
                      .getName() })));

                retval = _control.invoke(dispMethod, args);
              }
            }
            else
            {
              // Callbacks the implementation class handles are forwarded
              // to this JBC; others are fired directly on the parent
              if (!directEvent)
              {
                // I'm forwarding
                if (_log.isDebugEnabled())
                  _log.debug(Wiki.wikiToPlainText(MessageFormat
                    .format("Forwarding event: {0}", new Object[] { method.getName() })));

                retval = _control.invoke(dispMethod, args);
              }
              else
              {
                // I'm firing
                if (_log.isDebugEnabled())
                  _log.debug(Wiki.wikiToPlainText(MessageFormat
                    .format("Firing event directly: {0}", new Object[] { method.getName() })));

                // The parent's resources are acquired before an event is fired on it.
                context.acquireResources(_parent);

                retval = _parent.fireEvent(context, _relativeID, _proxy, method, args);
              }
            }
          }
          finally
          {
            if (callerSubject != null)
            {
              if (_log.isDebugEnabled())
                _log.debug(Wiki.wikiToPlainText(MessageFormat
                  .format("Popping caller subject {0}", new Object[] { WLSUtil
                  .getPrincipalNames(callerSubject) })));

              CallerSubjectStack.popSubject();
            }
          }
        }
        else
        // Nonblocking call: enqueue it
        {
          if (_log.isDebugEnabled())
            _log.debug(Wiki.wikiToPlainText(MessageFormat
                .format("Enqueuing nonblocking call", new Object[] { })));

          // Nonblocking calls are packaged with the service handle and method name and handed to
          // the container's scheduler.
          DispFile dispFile = context.getDispFile();

          ExecRequest request = new ExecRequest(dispFile,
              (ServiceHandleImpl) _control.getService(), method.getName(), args,
              isCallback);

          // Stays 0 when the method has no retry delay; otherwise it is computed from the delay
          // through Duration.computeDate.
          long retryTime = 0;
          Duration retryDelayDur = dispMethod.getRetryDelay();
          if (retryDelayDur != null)
            retryTime = retryDelayDur.computeDate(-1);

          _control.scheduleRequest(request, retryTime, dispMethod
              .getRetryCount());

          // The caller gets null at once, and the primitive-return check below is never reached on
          // this path.
          return null;
        }
      }
      catch (Throwable e)
      {
        // Unwrapping order matters: reflective wrappers come off first, then a ServiceException
        // yields its root cause. For example, a ServiceException wrapping an IOException becomes
        // the IOException. That exception is rethrown as is if the method declares it, and
        // otherwise wrapped in a ControlException naming this control.
        Throwable t = e;

        if (t instanceof InvocationTargetException)
          t = ((InvocationTargetException) t).getTargetException();

        if (t instanceof ServiceException)
          t = ((ServiceException) t).getRootCause();

        if (t instanceof RuntimeException)
        {
          // Forward exceptions that happened inside the
          // container up normally
          throw (RuntimeException) t;
        }
        else if (dispMethod != null && dispMethod.isDeclaredException(t.getClass()))
          throw t;
        else
        {
          // Wrap up unknown exceptions
          throw new ControlException("ControlException on control " + _id, t);
        }
      }
    }
    catch (Exception e)
    {
      // Only Exception subclasses are logged here; they are rethrown unchanged.
      if (_log.isDebugEnabled())
        _log.debug(Wiki.wikiToPlainText(MessageFormat
          .format("Control exception on {0}", new Object[] { _id })), e);

      throw e;
    }

    // A null result for a primitive non-void return type could not be unboxed by the proxy. For
    // example, a method returning int that gets null raises a ControlException naming the
    // interface, the method and int.
    Class returnType = method.getReturnType();

    if (retval == null && returnType.isPrimitive() && !returnType.equals(void.class))
    {
      throw new ControlException(Wiki.wikiToPlainText(Resources.getString("knex_1654086473",
          methodClass.getName(), method.getName(), method.getReturnType().getName())));
    }

    return retval;
  }

  /**
   * Does nothing if no container was ever created. With an onReset handler, the same container is
   * kept and told to reset. Otherwise it gets onFinish with false and is dropped, so getContainer
   * builds a new one on the next call.
   */
  public void resetProxy()
  {
    if (_control == null)
      return;

    // If we need to handle an onReset() method,
    // do so and keep the _control

    if (_control.getDispContext().getEventMethod("onReset") != null)
    {
      _control.sendContextEvent("onReset", null);
    }
    else
    {
      // Otherwise finish the container
      // and then release it
      _control.sendContextEvent("onFinish", new Object[] { new Boolean(false) });
      _control = null;
    }
  }

  /**
   * Unlike invoke, this never creates a container; events sent before the first call are ignored.
   */
  public void sendContextEvent(String event, Object[] args)
  {
    if (_control == null)
      return;

    _control.sendContextEvent(event, args);
  }

  /**
   * Two proxies are equal when their handlers wrap equal containers. A non-proxy argument raises
   * IllegalArgumentException, and a proxy with another kind of handler raises ClassCastException;
   * both map to false.
   */
  public boolean equals(Object obj)
  {
    if (obj == null)
    {
      return false;
    }

    try
    {
      JcsProxy objHandler = (JcsProxy) Proxy.getInvocationHandler(obj);

      return _control.equals(objHandler._control);
    }
    catch (IllegalArgumentException iae)
    {
      return false; // not a proxy
    }
    catch (ClassCastException cce)
    {
      return false; // not the right kind of proxy
    }
  }

  public String toString() // not neccessarily unique
  {
    // Forces the DispClass lookup, so it needs the same thread context as getDispClass when the
    // field is null.
    return getDispClass().getQualifiedName() + " " + _id;
  }

  /**
   * On first use, builds a child service handle from the parent's handle, tagged with this
   * control's ID. It then creates a container of the class named by the Jcs DispClass, passing
   * _proxy so the container can refer back to this proxy.
   */
  public JcsContainer getContainer() throws ServiceException
  {
    if (_control == null)
    {
      DispClass dispClass = getDispClass();

      ServiceHandleImpl jbcService = new ServiceHandleImpl(
          (ServiceHandleImpl) _parent.getService());

      jbcService.setControlID(_id);

      if (_log.isDebugEnabled())
        _log.debug(Wiki.wikiToPlainText(MessageFormat
          .format("Creating control instance", new Object[] {  })));

      Class containerClass = dispClass.getJcsDispClass().getContainerClass();

      _control = (JcsContainer)
          Container.createContainer(containerClass, dispClass, jbcService, _parent, _proxy);
    }

    return _control;
  }

  /**
   * Returns the full ID given at construction, not the relative one used for events.
   */
  public String getID()
  {
    return _id;
  }
}
