/*
 * Hosts one component instance (the target) for a service handle and runs its conversation
 * lifecycle around each request. preInvoke can switch the container to the request's dispatch file
 * and sets the start time and idle limit for client calls. postInvoke schedules the age timeout,
 * enforces a single principal, finishes conversations, reschedules the idle timeout and releases
 * the target once finished. Containers form a parent chain: the root schedules and cancels timeout
 * requests, and its _state decides isFinished for the whole chain. Timeouts come back as
 * onIdleTimeout and onAgeTimeout, which raise the context event and send onFinish(true).
 */
package com.bea.wlw.runtime.core.container;

import com.bea.wlw.runtime.core.bean.InvokeScheduler;
import com.bea.wlw.runtime.core.bean.WLSUtil;
import com.bea.wlw.runtime.core.context.WlwThreadContext;
import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispContextField;
import com.bea.wlw.runtime.core.dispatcher.DispControl;
import com.bea.wlw.runtime.core.dispatcher.DispField;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.DispSecurity;
import com.bea.wlw.runtime.core.dispatcher.InvokeResult;
import com.bea.wlw.runtime.core.dispatcher.LogConv;
import com.bea.wlw.runtime.core.dispatcher.ServiceException;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleException;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.request.ExecRequest;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.util.Duration;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jcs.container.JcsProxy;
import com.bea.wlw.util.Logger;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.security.Principal;
import java.text.MessageFormat;
import java.util.Date;

import weblogic.jws.ServiceHandle;
import weblogic.jws.control.Context;
import weblogic.jws.control.ContextException;
import weblogic.jws.control.ControlException;
import weblogic.jws.control.SchedulerException;
import weblogic.security.SubjectUtils;
import weblogic.security.acl.internal.AuthenticatedSubject;

/** 
  * Basic Container class.
	*/
public class Container
    extends Invocable
	implements Serializable, Context, Context.Callback {
		
	static final long serialVersionUID = 1L;
	private final static Logger _log = new InternalLogger(Container.class.getName());
	
	/**
	 * Idle limit for conversational services whose dispatch class supplies none;
	 * scheduleIdleTimeout schedules nothing while the Duration reports zero.
	 */
	static final int DEFAULT_IDLE_DURATION = 0;
	static final int DEFAULT_AGE_DURATION = 86400; // 1 day
	
	/**
	 * Only STATE_ACTIVE counts as not finished. The timeout handlers pass through the
	 * IDLE/AGE_TIMEOUT states to FINISHED, while finishConversation sets FINISH_PENDING so that
	 * postInvoke sends onFinish(false).
	 */
	private static final int STATE_ACTIVE = 0;
	private static final int STATE_IDLE_TIMEOUT = 1;
	private static final int STATE_AGE_TIMEOUT = 2;
	private static final int STATE_FINISH_PENDING = 3;
	private static final int STATE_FINISHED = 4;
	
    /**
     * Component instance, null until getTarget or createTarget builds it; hasTarget reads it
     * without creating it.
     */
    private Object _target;

    /**
     * Null for the top-level container, which acts as scheduler and whose _state is the one
     * getState reads.
     */
    protected Container _parent;
    /**
     * Either passed in at construction or built once by createCallbackProxy; preInvoke clears it
     * on a top-level container when the dispatch file changes, so the next call builds a new one.
     */
    private Object _callbackProxy;
    
    /**
     * Set in milliseconds when a client request with action 1 arrives; getMaxAge and getCurrentAge
     * measure from it.
     */
    private long _startTime;
    /**
     * Milliseconds of the last counted request, the base for the idle deadline; transient, so it
     * is not written out with the rest of the container.
     */
    private transient long _lastReqTime = System.currentTimeMillis();
    /**
     * Absolute end time of the scheduled age timeout in milliseconds, 0 when none; postInvoke
     * schedules the default age only while it is 0.
     */
    private long _maxAgeTime;
    /**
     * Absolute time of the idle timeout currently scheduled, 0 when none; onIdleTimeout compares
     * the fired time with it to detect stale timeouts.
     */
    private long _nextIdleTime;
    /**
     * Null until the first client request in preInvoke, or a setMaxIdleTime call, fills it;
     * getMaxIdleTime and scheduleIdleTimeout dereference it.
     */
    private Duration _maxIdle;

    /**
     * Holds one of the STATE_ values; getState reads only the root container's copy.
     */
    private int _state = 0;
    /**
     * Set by raiseException; the next postInvoke finds it non-null, skips the conversation
     * bookkeeping once and clears it.
     */
    private Exception _lastException;

    /**
     * Construct a container instance.
     */
    public static Container createContainer(Class containerClass,
											DispClass dispClass,
											ServiceHandle service,
											Container parent,
											Object callbackProxy)
		throws ServiceException {
	
		// Looks up the subclass's public constructor taking (DispClass, ServiceHandle, Container,
		// Object) and invokes it. An exception thrown inside that constructor is unwrapped from
		// InvocationTargetException, so the ServiceException carries the real cause; any other
		// reflection failure is wrapped as it is.
		Container container = null;
		
		try {
			// Each parameter Class is resolved through loadClass on first use and then cached in
			// the static fields below.
			Constructor ctor = containerClass.getConstructor(dispClassType == null? (dispClassType = loadClass("com.bea.wlw.runtime.core.dispatcher.DispClass")) : dispClassType,
															 serviceHandleType == null? (serviceHandleType = loadClass("weblogic.jws.ServiceHandle")) : serviceHandleType,
															 containerType == null? (containerType = loadClass("com.bea.wlw.runtime.core.container.Container")) : containerType,
															 objectType == null? (objectType = loadClass("java.lang.Object")) : objectType);
			
			container = (Container)ctor.newInstance(dispClass, service, parent, callbackProxy);
		}
		catch (InvocationTargetException ite) {
			throw new ServiceException(dispClass.getDispFile(), ite.getTargetException());
		}
		catch (Exception e) {
			throw new ServiceException(dispClass.getDispFile(), e);
		}
		
		return container;
	}
	
	/**
	 * Lazily filled caches of the constructor parameter types used by createContainer.
	 */
	static Class dispClassType;
	static Class serviceHandleType;
	static Class containerType;
	static Class objectType;
    /**
     * Construct child container instance.
     */
    public Container(DispClass dispClass, ServiceHandle service, Container parent,
	    Object callbackProxy)
					throws ServiceException
    {
    	
        super(dispClass, service);

        _parent = parent;
        _callbackProxy = callbackProxy;
        // Only a top-level container applies run-as security. With run-as "<start-user>", the
        // current subject becomes the run-as subject only for a conversational service, and an
        // anonymous caller there gets SecurityException; a non-conversational start-user service
        // sets nothing. Any other run-as value installs the current subject at once.
        if (parent == null) {
            DispSecurity dispSecurity = getDispSecurity();
            if (dispSecurity != null) {
                String runAs = dispSecurity.getRunAs();
                if (runAs != null) {
                    AuthenticatedSubject currentSubject = WLSUtil.getCurrentSubject();
                    if (runAs.equals("<start-user>")) {
                        if (service.getConversationID() != null) {
                            if (SubjectUtils.getUserPrincipal(currentSubject) == null) {
                                throw new SecurityException(
                                    "Unable to start a run-as=<start-user> service as an anonymous user");
                            }
                            if (_log.isDebugEnabled()) {
                                _log.debug(Wiki.wikiToPlainText(MessageFormat.format(
                                    "Setting start user runAs subject", 
                                    (Object[]) new Object[] {})));
                            } // if (log-debug)

                            setRunAsSubject(currentSubject);
                        }
                    }
                    else {
                        if (_log.isDebugEnabled()) {
                            _log.debug(Wiki.wikiToPlainText(MessageFormat.format(
                                "Setting runAs subject", (Object[]) new Object[] {})));
                        } // if (log-debug)

                        setRunAsSubject(currentSubject);
                    }
                }
            }
        }
    }

    /**
     * May return null, which requiresSinglePrincipal and the constructor treat as no security
     * settings.
     */
    protected DispSecurity getDispSecurity()
    {
        return _dispClass.getDispSecurity();
    }

    /**
     * False when the dispatch class has no security settings; otherwise the dispatch class
     * decides.
     */
    protected boolean requiresSinglePrincipal()
    {
        DispSecurity dispSecurity = getDispSecurity();
        if (dispSecurity != null) {
            return dispSecurity.requireSinglePrincipal();
        }
        else {
            return false;
        }
    }

    public boolean hasTarget()
	throws ServiceException
    {
        // Tell caller if object exists, without creating it
        return (_target != null);
    }

    /**
     * Creates the target on first access, so getFieldValue and setFieldValue, which both go
     * through here, can also trigger creation.
     */
    public Object getTarget()
	throws ServiceException
    {
        if (_target == null) {
            createTarget();
	    }
        return _target;
    }

    /**
     * Builds the target, gives every field its initial value, then sends the onCreate context
     * event, in that order. Access and instantiation failures become RuntimeException naming the
     * class. A constructor's own exception is unwrapped into ServiceException, runtime exceptions
     * pass unchanged, and other checked exceptions are wrapped in ServiceException.
     */
    public void createTarget()
	throws ServiceException
    {

        DispClass dispClass = getDispClass();
        if (_log.isDebugEnabled()) {
            _log.debug(Wiki.wikiToPlainText(MessageFormat.format(
                "Creating target for {0} , {1}", (Object[]) new Object[] {
                        dispClass.getQualifiedName(), _service })));
        } // if (log-debug)

        try {
            // _target must be assigned before initializeTarget runs, because setFieldValue calls
            // getTarget, which would otherwise call createTarget again.
            _target = constructTarget();

            initializeTarget(true);

            sendContextEvent("onCreate", null);

        }
        catch (java.lang.IllegalAccessException ie) {
            throw new RuntimeException(
                "Unable to access constructor: "
                    + dispClass.getTheClass());
        }
        catch (java.lang.InstantiationException ie) {
            throw new RuntimeException(
                "Class cannot be instantiated:"
                    + dispClass.getTheClass());
        }
        catch (InvocationTargetException ite) {
            throw new ServiceException(dispClass.getDispFile(), ite
                .getTargetException());
        }
        catch (RuntimeException re) {
            throw re;
        }
        catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            else {
                throw new ServiceException(dispClass.getDispFile(), e);
            }
        }
    }

    /**
     * Uses the dispatch class's no-argument constructor; subclasses can override how the instance
     * is made.
     */
    protected Object constructTarget()
	throws InvocationTargetException, IllegalAccessException,
	java.lang.InstantiationException
    {
        return getDispClass().getConstructor().newInstance();
    }

    protected void initializeTarget(boolean isCreate)
	throws ServiceException
    {
        // On create, every field gets its initial value.
        // On rehydrate, only fields without a value (transient ones) get the initial value.
	
        DispField[] dispFields = getDispClass().getDispFields();
        for (int f = 0; f < dispFields.length; ++f) {
            DispField dispField = dispFields[f];
            // On rehydrate the null check reads through getFieldValue, so it relies on _target
            // already being set.
            if (isCreate || (getFieldValue(dispField.getField()) == null)) {

                String fieldID = getControlIDForField(dispField);
                
                // The field computes its own initial value from this container and its control ID;
                // a null result leaves the field untouched.
                Object initValue = dispField.getInitialValue(this, fieldID);
                if (initValue != null) {
                    setFieldValue(dispField.getField(), initValue);
                }
            }
        }

    }

    /**
     * Prefixes the field name with the service's control ID when there is one. For example, base
     * "ctl" and field "db" give "ctl:db", and a top-level service with a null control ID gives
     * just "db".
     */
    public String getControlIDForField(DispField dispField)
    {
        String baseID = getService().getControlID(); // check to see if this is
        // a nested "this" field
        String fieldID;
        if (baseID == null) {
            fieldID = dispField.getName();
        }
        else {
            fieldID = baseID + ':' + dispField.getName();
        }
        return fieldID;
    }

    /**
     * Returns null for a null Field. Otherwise it reads the field from the target, creating the
     * target if needed, and turns every failure into an unchecked ControlException.
     */
    public Object getFieldValue(Field f)
    {
        if (f == null) {
            return null;
        }
        try {
            return f.get(getTarget());
        }
        catch (IllegalArgumentException iae) {
            throw new ControlException(
                    "Unable to get control field "
                    + f.getName(), iae);
        }
        catch (IllegalAccessException iae) {
            throw new ControlException(
                "Unable to get control field "
                + f.getName(), iae);
        }
        catch (ServiceException se) {
            throw new ControlException(
                "Unable to get control field "
                + f.getName(), se);
        }
    }

    /**
     * Reflection failures become ControlException; a ServiceException from creating the target
     * passes out as declared.
     */
    protected void setFieldValue(Field f, Object value)
	throws ServiceException
    {
        try {
            f.set(getTarget(), value);
        }
        catch (IllegalArgumentException iae) {
            throw new ControlException(
                "Unable to set control field "
                + f.getName(), iae);
        }
        catch (IllegalAccessException iae) {
            throw new ControlException(
                "Unable to set control field "
                + f.getName(), iae);
        }
    }

    /**
     * Returns the cached proxy when there is one. It returns null when the dispatch class has no
     * callback field; otherwise it builds a proxy for the callback control under that control's ID
     * and caches it.
     */
    public Object createCallbackProxy()
    {
	if (_callbackProxy != null) return _callbackProxy;
        DispClass dispClass = getDispClass();
        String callbackName = dispClass.getCallbackFieldName();
        if (callbackName == null) {
            return null;
        }
        DispControl dispCallback = dispClass.getDispControl(callbackName);
        String controlID = getControlIDForField(dispCallback);
        if (_log.isDebugEnabled()) {
            _log.debug(Wiki.wikiToPlainText(MessageFormat.format(
                "Creating callback proxy", (Object[]) new Object[] {})));
        } // if (log-debug)

        _callbackProxy = JcsProxy.getProxy(this, dispCallback, controlID);
	return _callbackProxy;
    }

    public Object getCallbackProxy()
    {
        return _callbackProxy;
    }

    /**
     * This method is called for every request.
     */
    protected Request preInvoke(WlwThreadContext context, Request request)
					throws Exception
    {
        ServiceHandle service = request.getService();
        DispMethod dispMethod = request.getDispMethod();
        String controlID = service.getControlID();

				// When the request belongs to a different dispatch file, the container adopts the
				// request's service, dispatch file and dispatch class. An existing target is
				// rebuilt for the new class only for action 0 requests, and any other action
				// throws IllegalStateException. A top-level container also drops its callback
				// proxy so that a new one is built for the new class.
				if (request.getDispFile() != this.getDispFile()) {
					if (_log.isDebugEnabled()) {
						_log.debug(Wiki.wikiToPlainText(MessageFormat.format("Request changed by container", (Object[]) new Object[] {})));
					}
					
					_service = request.getService();
					_dispFile = request.getDispFile();
					_dispClass = request.getDispClass();
					if (this.hasTarget()) {
						if (request.getDispMethod().getAction() != 0) {
							throw new java.lang.IllegalStateException("Request and component mismatch.");
						}
						
					    if (_parent == null) {
							_callbackProxy = null;
	    				}
							createTarget();
	    			}
				}

        // Only client requests, those with a null control ID, set the start time and resolve the
        // idle limit.
        if (controlID == null) {
            // Subsequent calls to the container's controls have non-null controlIDs
            // Action 1 starts the conversation
            if (request.getDispMethod().getAction() == 1) {
                _startTime = System.currentTimeMillis();
                // The age timeout must not have been scheduled before the conversation starts.
                assert _maxAgeTime == 0;
            }

            // The idle limit is resolved once per container. Failures in the dispatch class lookup
            // are only logged and fall back to DEFAULT_IDLE_DURATION.
            if (_maxIdle == null) {
                // If the max idle time has not been defined by the container
                // and this is a conversational service, get it from the
                // dispClass. If not conversational, the idle time is infinite.
                if (service.getConversationID() != null) {
                    try {
                        _maxIdle = dispMethod.getDispClass().getMaxIdle();
                    }
                    catch (Exception e) {
                        if (_log.isErrorEnabled()) {
                            _log.error(Wiki.wikiToPlainText(MessageFormat
                                .format("Unable to obtain max idle time: {0}",
                                    (Object[]) new Object[] { e })));
                        } // if (log-error)
                    }
                    if (_maxIdle == null) {
                        _maxIdle = new Duration(DEFAULT_IDLE_DURATION);
                    }
                }
                else {
                    _maxIdle = new Duration();
                }
            }
        }

        return request;
    }

    /**
     * Event raised when an exception occurs. The exception is recorded so that postInvoke() skips its
     * post-processing.
     */
    public void raiseException(Exception e, DispMethod dispMethod, Object args[])
    {
        // Since && binds tighter than ||, the event is skipped when the method belongs to another
        // dispatch class whose JCS dispatch class is not this one either, or when the method is
        // itself an onException handler. The second case keeps a failure inside onException from
        // raising onException again.
        if (dispMethod.getDispClass() != getDispClass() && dispMethod.getDispClass().getJcsDispClass() != getDispClass()
                || dispMethod.getName().endsWith("onException")) {
            return;
        }
        // The exception is recorded before the event is sent, so postInvoke skips its bookkeeping
        // even if the handler fails; handler failures are only logged.
        _lastException = e;
        try {
            sendContextEvent("onException", new Object[] { e, dispMethod.getMethod().getName(), args });
        }
        catch (Exception e2) {
            if (_log.isErrorEnabled()) {
                _log.error(Wiki.wikiToPlainText(MessageFormat.format("Unable to send onException event: {0}", (Object[]) new Object[] {
                        e2 })));
            } // if (log-error)

            // Do nothing, suppress this processing
        }
    }

    public Object raiseContextEvent()
	throws ContextException
    {
        // Delegates to the thread context's raiseEvent. The assertion requires the current control
        // to be none or the context field.
        WlwThreadContext context = getInternalContext();
        assert context.getDispControl() == null || context.getDispControl().getFieldType() == DispContextField.TYPE;

        // Runtime exceptions pass unchanged. A checked exception becomes ContextException named
        // after the current method, and a ServiceException is first unwrapped to its cause. When
        // the dispatch file logs, the stack trace is also added to the request's log.
        try {
            return context.raiseEvent();
        }
        catch (RuntimeException re) {
            throw re;
        }
        catch (Exception e) {
            Throwable t = e;
            if (e instanceof ServiceException) {
                t = e.getCause();
            }
            if (_log.isDebugEnabled()) {
                _log.debug(Wiki.wikiToPlainText(MessageFormat.format(
                    "Context event exception throwable=e",
                    (Object[]) new Object[] {})));
            } // if (log-debug)

            if (context.getDispFile().isLogging()) {
                StringWriter sw = new StringWriter();
                t.printStackTrace(new PrintWriter(sw));
                context.getRequest().addEntry("Context Event Exception:", sw.toString(), true);
            }

            throw new ContextException("Context failure: "
                + context.getDispMethod().getName(), t);
        }
    }

    protected void propagateContextEvent(String event, Object args[])
    {
        // Forwards the event to each control field whose value is a dynamic proxy other than the
        // callback proxy; null and non-proxy values are skipped. Each such proxy's handler must be
        // a ProxyHandler, or the cast throws ClassCastException.
        DispClass dispClass = getDispClass();
        DispControl controls[] = dispClass.getDispControls();

        if (controls != null) {
            for (int i = 0; i < controls.length; ++i) {
                Object field = getFieldValue(controls[i].getField());
                if (field != null && field != _callbackProxy && Proxy.isProxyClass(field.getClass())) {
                    if (_log.isDebugEnabled()) {
                        _log.debug(Wiki.wikiToPlainText(MessageFormat.format(
                            "Propagating event {0} to {1}", (Object[]) new Object[] {
                                    event, controls[i].getName() })));
                    } // if (log-debug)

                    ProxyHandler handler = (ProxyHandler) Proxy.getInvocationHandler(field);
                    handler.sendContextEvent(event, args);
                }
            }
        }
    }

    /**
     * postInvoke will be called even if an exception is thrown, but post-processing must then be skipped.
     */
    protected InvokeResult postInvoke(WlwThreadContext context, Request request, InvokeResult result)
    {
        // Runs whether or not the call failed. A null request or a failure to get the DispMethod
        // returns the result unchanged, with the latter only logged.
        if (request == null) {
            return result;
        }
        ServiceHandle service = request.getService();
        DispMethod dispMethod = null;
        boolean isClientRequest = service.getControlID() == null;

        try {
            dispMethod = request.getDispMethod();
        }
        catch (RuntimeException re) {
            throw re;
        }
        catch (Exception e) {
            if (_log.isErrorEnabled()) {
                _log.error(Wiki.wikiToPlainText(MessageFormat.format(
                    "Unable to obtain DispMethod or arguments:\" {0}", (Object[]) new Object[] {
                        e })));
            } // if (log-error)

            return result;
        }

        // A recorded exception or a non-conversational service skips all bookkeeping. Clearing the
        // exception here limits the skip to the request that failed.
        if (_lastException != null || _service.getConversationID() == null) {
            _lastException = null;
        }
        else {
            int action = dispMethod.getAction();
            // Age, principal, finish and idle handling apply only to client requests.
            if (service.getControlID() == null) {
                // Action 1 starts the conversation, action 3 finishes it
                if (action == 1 && _maxAgeTime == 0) {

                    // The age comes from the dispatch class, or DEFAULT_AGE_DURATION when none is
                    // given; a zero age schedules nothing, and scheduling errors are only logged.
                    Duration maxAge = dispMethod.getDispClass().getMaxAge();
                    if (maxAge == null) {
                        maxAge = new Duration(DEFAULT_AGE_DURATION);
                    }
                    if (!maxAge.isZero()) {
                        try {
                            scheduleAgeTimeout(maxAge.computeDate(-1));
                        }
                        catch (Exception e) {
                            if (_log.isErrorEnabled()) {
                                _log.error(Wiki.wikiToPlainText(MessageFormat
                                    .format("Unable to initialize age timeout: {0}",
                                        (Object[]) new Object[] { e })));
                            } // if (log-error)
                        }
                    }

                    // A single-principal service rejects an anonymous starter with
                    // SecurityException, thrown after the invoked method has already run.
                    // Otherwise the caller's principal is recorded as the one required from then
                    // on.
                    if (requiresSinglePrincipal()) {
                        if (SubjectUtils.getUserPrincipal(WLSUtil.getCurrentSubject()) == null) {

                            throw new SecurityException(
                                "Unable to start a single-principal service as an anonymous user");
                        }

                        if (_log.isDebugEnabled()) {
                            _log.debug(Wiki.wikiToPlainText(MessageFormat
                                .format("Setting required principal",
                                    (Object[]) new Object[] {})));
                        } // if (log-debug)

                        setRequiredPrincipal(getCallerPrincipal());
                    }
                }
                else if (action == 3) {
                    finishConversation(); // will set the correct flag
                }

                // Any nonzero action counts as activity: it refreshes the last request time and
                // reschedules the idle timeout.
                if (action != 0) {
                    resetIdleTime();
                }
            }
			
            // Checked for client and control requests alike. onFinish(false) is sent only for
            // FINISH_PENDING, since the timeout handlers send their own onFinish(true). The target
            // is released in finally even when onFinish fails, and the conversation log, if any,
            // is then marked finished.
            if (isFinished()) {
                try {
					if (getState() == STATE_FINISH_PENDING) {
					    if (_log.isDebugEnabled()) {
                            _log.debug(Wiki.wikiToPlainText(MessageFormat
                                .format("sending context onFinish event",
                                    (Object[]) new Object[] {})));
                        }

	                	sendContextEvent("onFinish", new Object[] { new Boolean(false) });
					}
                } catch (RuntimeException e) {
					throw e;
                } catch (Exception e) {
                    if (_log.isErrorEnabled()) {
                        _log.error(Wiki.wikiToPlainText(MessageFormat.format(
                            "Unable to send onFinish event: {0}", (Object[]) new Object[] {
                                    e })));
                    } // if (log-error)                   
                }
				
				finally {
	            	// Clean up container resources
	            	releaseTarget();
	            }
			
	            DispFile dispFile = context.getDispFile();
	            LogConv logConv = dispFile.getConversationLog(_service.getConversationID());
	            if (logConv != null) {
					logConv.setFinished();
				}
            }
            
        }

        return result;
    }

    /**
     * Walks the parent chain to the top-level container, which handles all scheduling.
     */
    public Container getScheduler()
    {
        Container scheduleMgr = this;
        while (scheduleMgr.getParent() != null) {
            scheduleMgr = scheduleMgr.getParent();
        }
        return scheduleMgr;
    }

    public boolean isScheduler()
    {
        return _parent == null;
    }

    /**
     * A child delegates to the root. The root hands the request to InvokeScheduler under the
     * root's dispatch file, with the given absolute time and retry count.
     */
    public void scheduleRequest(Request request, long time, int retryCount)
	throws SchedulerException
    {

        if (!isScheduler()) {
            getScheduler().scheduleRequest(request, time, retryCount);
        }

        else {
            if (_log.isDebugEnabled()) {
                _log.debug(Wiki.wikiToPlainText(MessageFormat.format(
                    "Scheduling request {0} at {1}", (Object[]) new Object[] { request,
                            "" + time })));
            } // if (log-debug)

            InvokeScheduler.scheduleRequest(getDispFile(), request, time, retryCount);
        }
    }

    /**
     * Clears all pending requests for this request.
     */
    protected void cancelRequests(Request request)
    {
        // A child delegates to the root, which cancels by advancing the request's sequence ID
        // through nextSequenceID. Scheduled timeout requests are stamped with getSequenceID just
        // before scheduling.
        if (!isScheduler()) {
            getScheduler().cancelRequests(request);
        }
        else {
            nextSequenceID(request);
        }
    }

    public void releaseTarget()
    {
	// Does nothing without a target; otherwise the thread context releases its resources.
	if (_target == null) return;
        if (_log.isDebugEnabled()) {
            _log.debug(Wiki.wikiToPlainText(MessageFormat.format("Releasing: {0}",
                (Object[]) new Object[] { _target.getClass().getName() })));
        } // if (log-debug)

        WlwThreadContext context = getInternalContext();
        context.releaseResources();
    }

    public void resetTarget()
    {
	// Does nothing without a target; otherwise each dispatch field resets itself against this
	// container, and a null field array is tolerated.
	if (_target == null) return;
        if(_log.isDebugEnabled()) {
            _log.debug(Wiki.wikiToPlainText(MessageFormat.format("Resetting: {0}",
                new Object[] {_target.getClass().getName()})));
        } // if(log-debug)
        DispField[] dispFields = getDispClass().getDispFields();
        if (dispFields != null) {
            for (int f = 0; f < dispFields.length; ++f) {
                DispField dispField = dispFields[f];
                dispField.reset(this);
            }
        }
    }

    public ServiceHandle getService()
    {
        return _service;
    }

    /**
     * The finished state is read only from the root container's _state.
     */
    private int getState()
    {
        Container top = this;
        while (top._parent != null) {
            top = top._parent;
        }
        return top._state;
    }

    public boolean isFinished()
    {
        return getState() != STATE_ACTIVE;
    }

    /**
     * Only marks the conversation pending; the following postInvoke sends onFinish(false),
     * releases the target and marks the conversation log. It throws for a non-conversational
     * service.
     */
    public void finishConversation()
    {
        if (_service.getConversationID() == null) {
            throw new IllegalStateException("Service is not conversational");
        }

        if (_log.isDebugEnabled()) {
            _log.debug(Wiki.wikiToPlainText(MessageFormat.format(
                "finishConversation()", (Object[]) new Object[] {})));
        }

        _state = STATE_FINISH_PENDING;

    }

    public String getConversationID()
    {
        return _service.getConversationID();
    }

    public weblogic.jws.util.Logger getLogger(String name)
    {
		return getInternalContext().getLogger(name);
    }

    public Principal getCallerPrincipal()
    {
        return getInternalContext().getCallerPrincipal();
    }

    public boolean isCallerInRole(String roleName)
    {
        return getInternalContext().isCallerInRole(roleName);
    }

    private ServiceHandleImpl getContextService()
    {
        // Copies the service handle and points the copy's control ID at the context field, so
        // timeout requests address the context field. The cast requires _service to be a
        // ServiceHandleImpl.
        ServiceHandleImpl contextService = new ServiceHandleImpl((ServiceHandleImpl) _service);
        contextService.setControlID(getDispClass().getContextFieldName());
        return contextService;
    }

    // ========= Container-specific Methods ============

    // ====== Age Methods ========

    private void scheduleAgeTimeout(long endTime)
	throws IllegalStateException
    {
        // endTime is absolute milliseconds, and 0 clears the age limit. Non-conversational
        // services throw before the try, so that error is not wrapped.
        if (_service.getConversationID() == null) {
            throw new IllegalStateException("Cannot set maximum age on a service that is not conversational");
        }

        // A finished conversation ignores new ages, except while an age timeout is being handled.
        if (isFinished() && _state != STATE_AGE_TIMEOUT) {
            return;
        }

        // When rescheduling, this code must handle the case
        // were a timeout request is being handled.

        if (_state == STATE_AGE_TIMEOUT) {
            // Resetting from the age-timeout state to active makes onAgeTimeout's finally skip
            // FINISHED, so a handler that sets a new age keeps the conversation alive.
            _state = STATE_ACTIVE;
        }

        try {
            Container scheduler = getScheduler();
            ExecRequest request = createTimeoutRequest("onAgeTimeout", endTime);
            request.setIgnoreIfFinished(true);
            // A previously scheduled age timeout is cancelled before the new one, using a request
            // built for the same event.
            if (_maxAgeTime != 0) {
                if (_log.isDebugEnabled()) {
                    _log.debug(Wiki.wikiToPlainText(MessageFormat.format(
                        "Canceling age timeout at {0}",
                        (Object[]) new Object[] { new Date(_maxAgeTime) })));
                } // if (log-debug)

                // There's a pending request. Cancel
                scheduler.cancelRequests(request);
            }
            // The new end time is stored even when it is 0, so getMaxAge then reports 0 and
            // nothing is rescheduled.
            _maxAgeTime = endTime;
            if (_maxAgeTime == 0) {
                return;
            }

            if (_log.isDebugEnabled()) {
                _log.debug(Wiki.wikiToPlainText(MessageFormat.format(
                    "Scheduling age timeout at {0}",
                    (Object[]) new Object[] { new Date(_maxAgeTime) })));
            } // if (log-debug)

            // The request is stamped with the scheduler's current sequence ID; any failure in this
            // block becomes ControlException.
            request.setSequenceID(scheduler.getSequenceID(request));

            scheduler.scheduleRequest(request, _maxAgeTime, 0);
        }
        catch (Exception e) {
            throw new ControlException("Unable to schedule age timeout", e);
        }
    }

    public void onAgeTimeout(long age)
    {
        // Runs when the scheduled age request fires; the long argument is not read.
        if (_log.isDebugEnabled()) {
            _log.debug(Wiki.wikiToPlainText(MessageFormat.format(
                "doAgeTimeout event", (Object[]) new Object[] {})));
        } // if (log-debug)

        // context would be the service context here, so log the request manually
        WlwThreadContext.getContext().getRequest().logRequest();

        try {
            // The state is set before the context event, so the handler sees isFinished() true and
            // may call setMaxAge to reopen the conversation. Runtime failures propagate, while
            // checked ones are only logged.
            _state = STATE_AGE_TIMEOUT;
            raiseContextEvent();
            sendContextEvent("onFinish", new Object[] { new Boolean(true) });
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            if (_log.isErrorEnabled()) {
                _log.error(Wiki.wikiToPlainText(MessageFormat.format("Unable to send onFinish event: {0}", (Object[]) new Object[] {
                        e })));
            } // if (log-error)
        } finally {
            // Moves to FINISHED only if no handler reset the state meanwhile.
            if (_state == STATE_AGE_TIMEOUT) {
                _state = STATE_FINISHED;
            }
        }
    }

    public void setMaxAge(Date date)
	throws IllegalStateException, IllegalArgumentException 
    {
	    // A null date clears the age limit; otherwise the date's milliseconds become the absolute
	    // end time.
	    if (date == null) {
            scheduleAgeTimeout(0);
	    }
	    else {
            scheduleAgeTimeout(date.getTime());
        }
    }

    public void setMaxAge(String duration)
	throws IllegalStateException, IllegalArgumentException
    {
        // A zero duration clears the age limit; otherwise Duration.computeDate(-1) gives the
        // absolute end time.
        Duration d = new Duration(duration);
        if (d.isZero()) {
            scheduleAgeTimeout(0);
        }
        else {
            scheduleAgeTimeout(d.computeDate(-1));
        }
    }

    public long getMaxAge()
    {
        // Whole seconds from start to the scheduled end, or 0 when none is set. For example, a
        // start at 1,000,000 ms and an end at 1,060,000 ms give 60.
        if (_maxAgeTime > 0) {
            return (_maxAgeTime - _startTime) / 1000;
        }
        else {
            return 0;
        }
    }

    public long getCurrentAge()
	throws IllegalStateException
    {
        // Whole seconds since the start time, with integer division truncating any fraction.
        return (System.currentTimeMillis() - _startTime) / 1000;
    }

    private ExecRequest createTimeoutRequest(String eventName, long time)
    {
        // The single Long argument carries the scheduled time; onIdleTimeout compares it with
        // _nextIdleTime.
        return new ExecRequest(getDispFile(), getContextService(), eventName,
                               new Object[] { new Long(time) }, true);
    }

    // ====== Idle Timeout Methods ========

    private void scheduleIdleTimeout()
	throws IllegalStateException
    {
        // Non-conversational services throw before the try, so that error is not wrapped.
        if (_service.getConversationID() == null) {
            throw new IllegalStateException(
                "Cannot set idle timeout on a service that is not conversational");
        }

        // Mirrors scheduleAgeTimeout: a finished conversation is ignored except while an idle
        // timeout is being handled, and that state returns to active.
        if (isFinished() && _state != STATE_IDLE_TIMEOUT) {
            return;
        }

        if (_state == STATE_IDLE_TIMEOUT) {
            _state = STATE_ACTIVE;
        }

        try {

            Container scheduler = getScheduler();

            // A zero idle limit cancels any pending idle timeout and schedules nothing.
            if (_maxIdle.isZero()) {
                // time will never be reset
                if (_nextIdleTime != 0) {
                    if (_log.isDebugEnabled()) {
                        _log.debug(Wiki.wikiToPlainText(MessageFormat
                            .format("Idle timeouts disabled",
                                (Object[]) new Object[] {})));
                    } // if (log-debug)

                    // There's a request for a previously set time.
                    // Cancel it.
                    cancelIdleTimeout(scheduler, createTimeoutRequest("onIdleTimeout", 0));
                }
                return;
            }

            // The deadline is measured from the last request time.
            long endTime = _maxIdle.computeDate(_lastReqTime);
            ExecRequest request = createTimeoutRequest("onIdleTimeout",
					    endTime);
            request.setIgnoreIfFinished(true);

            // A new deadline earlier than the pending one cancels the pending request, which also
            // sets _nextIdleTime back to 0.
            if (endTime < _nextIdleTime) {
				// It's scheduled for a later date. Reschedule at the proper time
		    if (_log.isDebugEnabled()) {
                _log.debug(Wiki.wikiToPlainText(MessageFormat
                    .format("Idle timeout set earlier",
                        (Object[]) new Object[] {})));
            } // if (log-debug)

            // There's already a request set at a later date.
            // Cancel it.
                cancelIdleTimeout(scheduler, request);
            }

            // This has to go after cancelRequest
            // to avoid the possibility it's scheduled
            // for the same time.
            if (_nextIdleTime != 0) {
                // There's already a request set at an earlier date.
                // The earlier request will 'recycle' and set a new request.
                if (_log.isDebugEnabled()) {
                    _log.debug(Wiki.wikiToPlainText(MessageFormat
                        .format(
                            "Idle timeout set later while pending",
                            (Object[]) new Object[] {})));
                } // if (log-debug)

                // When a pending request fires at or before the new deadline, only the stored time
                // moves. For example, with 5000 pending and a new deadline of 8000, the request
                // firing at 5000 no longer matches, and onIdleTimeout treats it as stale and
                // schedules 8000.
                _nextIdleTime = endTime;
                return;
            }


            _nextIdleTime = endTime;

            if (_log.isDebugEnabled()) {
                _log.debug(Wiki.wikiToPlainText(MessageFormat.format(
                    "Scheduling idle timeout at {0}", (Object[]) new Object[] { new Date(
                            _nextIdleTime) })));
            } // if (log-debug)

            // A fresh request is stamped with the scheduler's sequence ID before scheduling;
            // failures in this block become ControlException.
            request.setSequenceID(scheduler.getSequenceID(request));

            scheduler.scheduleRequest(request, _nextIdleTime, 0);
        }
        catch (Exception e) {
            throw new ControlException("Unable to schedule idle timeout", e);
        }
    }

    /**
     * Cancels through the scheduler and clears _nextIdleTime, wrapping any failure in
     * ControlException.
     */
    private void cancelIdleTimeout(Container scheduler, Request request)
    {
        try {
            if (_log.isDebugEnabled()) {
                _log.debug(Wiki.wikiToPlainText(MessageFormat.format(
                    "Canceling idle timeout at {0}",
                    (Object[]) new Object[] { new Date(_nextIdleTime) })));
            } // if (log-debug)

            scheduler.cancelRequests(request);
            _nextIdleTime = 0;
        }
        catch (Exception e) {
            throw new ControlException("Unable to cancel idle timeout", e);
        }
    }

    /**
     * Handles a scheduled idle timeout. A stale timeout only reschedules the next one; otherwise the
     * conversation is finished as expired.
     */
    public void onIdleTimeout(long time)
    {
        if (_log.isDebugEnabled()) {
            _log.debug(Wiki.wikiToPlainText(MessageFormat.format(
                "onIdleTimeout event", (Object[]) new Object[] {})));
        } // if (log-debug)

        // The pending time is cleared first, so the stale path's scheduleIdleTimeout treats
        // nothing as pending and schedules the current deadline.
        long currentIdleTime = _nextIdleTime;
        _nextIdleTime = 0;
        if (time != currentIdleTime) {
            // This is intended to eliminate stale time
            // entries and reset _nextIdleTime.
            if (_log.isDebugEnabled()) {
                _log.debug(Wiki.wikiToPlainText(MessageFormat
                    .format("Stale idle timeout: \" {0}",
                        (Object[]) new Object[] { new Date(time) })));
            } // if (log-debug)

            scheduleIdleTimeout();
			return;
        }

        // context would be service context here, so log the request manually
	WlwThreadContext.getContext().getRequest().logRequest();
	
        try {
            // As in onAgeTimeout, the handler sees the conversation as finished and can reopen it
            // through setMaxIdleTime or resetIdleTime, which moves the state back to active.
            _state = STATE_IDLE_TIMEOUT;
            raiseContextEvent();
            sendContextEvent("onFinish", new Object[] { new Boolean(true)
	    });
	} catch (RuntimeException e) {
	    throw e;
        } catch (Exception e) {
            if (_log.isErrorEnabled()) {
                _log.error(Wiki.wikiToPlainText(MessageFormat.format("Unable to send onFinish: {0}", (Object[]) new Object[] {
                        e })));
            } // if (log-error)
        } finally {
            // Moves to FINISHED only if no handler reset the state meanwhile.
            if (_state == STATE_IDLE_TIMEOUT) {
                _state = STATE_FINISHED;
            }
        }
    }

    public void resetIdleTime()
	throws IllegalStateException
    {
        // Records the current time as the last request and reschedules the idle timeout from it.
        if (_service.getConversationID() == null) {
            throw new IllegalStateException("Operation requires a conversational service");
        }
        _lastReqTime = System.currentTimeMillis();
        scheduleIdleTimeout();
    }

    public void setMaxIdleTime(long seconds)
	throws IllegalStateException, IllegalArgumentException
    {
        // Replaces the idle limit and reschedules at once; a zero limit cancels any pending idle
        // timeout.
        if (_service.getConversationID() == null) {
            throw new IllegalStateException("Operation requires a conversational service");
        }
        _maxIdle = new Duration(seconds);
        scheduleIdleTimeout();
    }

    public void setMaxIdleTime(String duration)
	throws IllegalStateException, IllegalArgumentException
    {
        // Same as the numeric form, with the limit parsed by Duration from the string.
        if (_service.getConversationID() == null) {
            throw new IllegalStateException("Operation requires a conversational service");
        }
        _maxIdle = new Duration(duration);
        scheduleIdleTimeout();
    }

    public long getMaxIdleTime()
	throws IllegalStateException
    {
        // Requires _maxIdle to be set already. The result is whole seconds between the last
        // request and the computed deadline; for example, 100,000 ms and 400,000 ms give 300.
        if (_service.getConversationID() == null) {
            throw new IllegalStateException("Operation requires a conversational service");
        }
        long checkTime = _maxIdle.computeDate(_lastReqTime);
        return (checkTime - _lastReqTime) / 1000;
    }

    public long getCurrentIdleTime()
	throws IllegalStateException
    {
        // Whole seconds since the last counted request; not restricted to conversational services.
        return (System.currentTimeMillis() - _lastReqTime) / 1000;
    }

    // ==== Lifecycle Methods ====

    public void onCreate()
    {
	    // Each lifecycle handler forwards to the context field's handler through
	    // raiseContextEvent.
	    if (_log.isDebugEnabled()) {
		_log.debug(Wiki.wikiToPlainText(MessageFormat.format(
	    "onCreate event", (Object[]) new Object[] {})));
	    } // if (log-debug)
		
		raiseContextEvent();
    }

    public void onFinish(boolean expired)
    {
	    if (_log.isDebugEnabled()) {
		_log.debug(Wiki.wikiToPlainText(MessageFormat.format(
	    "onFinish event", (Object[]) new Object[] {})));
	    }

        // The expired flag is passed on to the controls.
        raiseContextEvent();

	    // Child containers always propagate to their controls; the top-level
	    // container only once the conversation is finished
	    if (_parent != null || isFinished()) {
	       propagateContextEvent("onFinish", new Object[] {new Boolean(expired)});
	    }
    }

    public void onException( Exception e, String methodName, Object[] args) {
	    if (_log.isDebugEnabled()) {
	        _log.debug(Wiki.wikiToPlainText(MessageFormat.format(
		    "onException event: {0}", (Object[]) new Object[] { methodName })), e);
	    }

        // Failures from the context handler propagate, unlike in onAsyncFailure.
        raiseContextEvent();
    }

    public void onAsyncFailure(String methodName, Object args[])
    {
        if (_log.isDebugEnabled()) {
            _log.debug(Wiki.wikiToPlainText(MessageFormat.format(
                "onAsyncFailure event: {0}",
                    (Object[]) new Object[] {methodName})));
        }

        // Any exception from the handler is logged and swallowed.
        try {
            raiseContextEvent();
        } catch (Exception e) {
            if(_log.isErrorEnabled()) {
                _log.error(Wiki.wikiToPlainText(MessageFormat.format(
                    "Exception thrown in onAsyncFailure event handler for {0}",
                    new Object[] {methodName})), e);
            } // if (log-error)
        }
    }

    public final Container getContainer()
    {
        return this;
    }

    public Container getParent()
    {
        return _parent;
    }

    public String toString()
    {
        // Includes the target's class and its own toString when a target exists.
        if (_target != null) {
            return getClass().getName()
                + "{" + _target.getClass().getName() + "}"
                + "[" + _target + "]";
        }
        else {
            return getClass().getName() + "{no target}";
        }
    }

    public long getLastRequestTime()
    {
        return _lastReqTime;
    }

    /**
     * Sets only the field; unlike resetIdleTime, it reschedules no idle timeout.
     */
    public void setLastRequestTime(long l)
    {
        _lastReqTime = l;
    }

    // ======== Serialization code and methods =============== //

    private void readObject(ObjectInputStream in)
	throws IOException, ClassNotFoundException
    {
        // Without a thread context the container is left as read and nothing more happens.
        in.defaultReadObject();
        // if context object is not set, the object is still being deserialized
        if (WlwThreadContext.getContext() == null) {
            return;
        }
        // re-initialize upon re-activation if the dispfile may have
        // changed by a group deployment
        if (getDispFile().getContext().isConfiguredGroup()) {

            // check to see if latest versions are being used
            DispFile dispfile = null;
            try {
                dispfile = ((ServiceHandleImpl) getService()).getDispFile();
            }
            catch (ServiceHandleException e) {
                if (_log.isWarnEnabled()) {
                    _log.warn(Wiki.wikiToPlainText(MessageFormat
                        .format("Unable to get service's dispfile",
                            (Object[]) new Object[] {})));
                }
            }

            // no deployment associated with this request yet
            if (dispfile == null) {
                return;
            }
            // switch to the service's dispfile if it differs
            if (dispfile != getDispFile()) {
                setDispFile(dispfile);
            }
        }

        // Re-initializes only the target's null fields; failures are logged, not thrown.
        try {
            if (_target != null) {
				initializeTarget(false);
			}
        }
        catch (ServiceException se) {
            if (_log.isWarnEnabled()) {
                _log.warn(Wiki.wikiToPlainText(MessageFormat.format(
                    "Unable to initialize target instance", (Object[]) new Object[] {})));
            }
        }
    }

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError with the original exception as its
	 * cause.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}


}
