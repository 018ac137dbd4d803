/*
 * Holds one service instance's dispatch state and runs requests against it, either on its own
 * target or down a colon-separated control ID path into nested control containers. invoke(Request)
 * first enforces the required principal and may replay itself under another subject through run().
 * It then drops requests with a stale sequence ID, lets the subclass's preInvoke replace or cancel
 * the request, validates and routes it, and runs postInvoke in a finally block. The four-argument
 * invoke brackets every user-method call with a thread context kept in _context, restoring the
 * previous one afterwards so nested calls unwind in order. Control events from fireEvent run at
 * once or are queued as new requests, and static helpers turn an instance into bytes and back
 * against a DispFile.
 */
package com.bea.wlw.runtime.core.container;

import com.bea.wlw.runtime.core.bean.InvokeScheduler;
import com.bea.wlw.runtime.core.bean.WLSUtil;
import com.bea.wlw.runtime.core.bean.WlwObjectInputStream;
import com.bea.wlw.runtime.core.bean.WlwObjectOutputStream;
import com.bea.wlw.runtime.core.context.WlwThreadContext;
import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispContextField;
import com.bea.wlw.runtime.core.dispatcher.DispControl;
import com.bea.wlw.runtime.core.dispatcher.DispFactoryField;
import com.bea.wlw.runtime.core.dispatcher.DispField;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.InvokeResult;
import com.bea.wlw.runtime.core.dispatcher.LoadContext;
import com.bea.wlw.runtime.core.dispatcher.LogInfo;
import com.bea.wlw.runtime.core.dispatcher.ServiceException;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.request.ExecRequest;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.request.RequestValidationException;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jcs.container.JcsFactory;
import com.bea.wlw.runtime.jcs.container.JcsProxy;
import com.bea.wlw.util.Logger;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.security.Principal;
import java.text.MessageFormat;
import java.util.HashMap;

import weblogic.jws.ServiceHandle;
import weblogic.security.acl.internal.AuthenticatedSubject;

/**
 * Implements PrivilegedAction so WLSUtil.runAs can call run(), which replays _runAsRequest under a
 * different subject. Only the non-transient fields are serialized: the service handle, sequence
 * counters, run-as subject and required principal. After deserialization the dispatch metadata is
 * null and is rebuilt lazily by getDispFile and getDispClass.
 */
public abstract class Invocable
        implements java.io.Serializable
        , java.security.PrivilegedAction
{

    static final long serialVersionUID = 1L;
    private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.core.container.Invocable");

    // RunAs SEC
    private transient boolean _inRunAs;
    /**
     * Together with _inRunAs, carries the request from invoke across WLSUtil.runAs into run().
     * While _inRunAs is true, the replayed call skips the principal check and the subject switch,
     * so the replay cannot recurse back into runAs.
     */
    private transient Request _runAsRequest;


    protected ServiceHandle _service;
    /**
     * Maps a request's sequence type to the currently expected sequence ID, stored as a Long. An
     * entry is created at 1 on its first lookup and only grows through nextSequenceID. Because the
     * map is not transient, the counters survive serialization.
     */
    private HashMap _currentSequence = new HashMap();

    /**
     * When set, getRequestSubject returns this subject instead of the request's own, so every
     * request runs under it.
     */
    protected AuthenticatedSubject _runAsSubject = null;
    /**
     * When set, requests aimed exactly at this invocable must come from a caller principal with
     * the same name.
     */
    protected Principal _requiredPrincipal = null;



    /**
     * Overwritten from each incoming request in invoke(Request). When it is null, getDispFile
     * fills it from the current thread context.
     */
    protected transient DispFile _dispFile;
    protected transient DispClass _dispClass;


    /**
     * dispClass must be non-null, because its DispFile is read here and cached along with the
     * class and the service handle.
     */
    public Invocable(DispClass dispClass, ServiceHandle service) throws ServiceException {
        if (_log.isDebugEnabled()) {
            String __msg = Wiki.wikiToPlainText(
                    MessageFormat.format("Creating invocable for {0},{1}", new Object[] {dispClass.getQualifiedName(), service})
            );
            _log.debug(__msg);
        }
        _dispFile = dispClass.getDispFile();
        _dispClass = dispClass;
        _service = service;
    }


    /**
     * Compares only full control IDs, and a null ID matches only null. For example, own ID "a"
     * against target "a:b" is false, so the principal check in invoke applies to requests ending
     * at this invocable, not to those passing through it to a nested control. The request's
     * service must be a ServiceHandleImpl or the cast fails.
     */
    private boolean isTarget( Request request ) {
        String myID = _service.getControlID();
        String targetID = ((ServiceHandleImpl)request.getService()).getControlID();

        if ( myID == null ) {
            if ( targetID == null ) {
                return true;
            }

            return false;
        }

        return myID.equals( targetID );
    }


    /**
     * Top-level entry for a request. Exceptions raised between preInvoke and dispatch come back in
     * result.exception rather than being thrown. The SecurityException from the principal check,
     * raised before the try block, is the exception that escapes.
     */
    public InvokeResult invoke(Request request) {
        WlwThreadContext context = WlwThreadContext.getContext();


        // The replay started by run() has _inRunAs set, so these identity checks happen once per
        // request, on the outer call only.
        if ( _inRunAs == false ) {
            if (  ( _requiredPrincipal != null ) && isTarget( request ) ) {
                Principal currentPrincipal = getContainer().getCallerPrincipal();

                // Principals are compared by name. A missing caller principal counts as a
                // mismatch.
                if ( ( currentPrincipal == null ) || ( !_requiredPrincipal.getName().equals( currentPrincipal.getName() ) ) ) {
                    // An asynchronous request that fails the check gets an empty result and is
                    // otherwise ignored. A synchronous one fails with a SecurityException.
                    if ( request.isAsyncRequest() ) {
                        if ( _log.isWarnEnabled() ) {
                            String __msg = Wiki.wikiToPlainText(
                                    MessageFormat.format("Ignoring async request that failed principal check", new Object[] {})
                            );
                            _log.warn(__msg);
                        }
                        return new InvokeResult();
                    } else {
                        if ( _log.isDebugEnabled() ) {
                            String __msg = Wiki.wikiToPlainText(
                                    MessageFormat.format("Expected principal {0} Found principal {1}",
                                                         new Object[] {_requiredPrincipal.getName(), currentPrincipal == null ? null : currentPrincipal.getName()})
                            );
                            _log.debug(__msg);
                        }
                        throw new SecurityException( "The authenticated principal for this operation does not match the principal that started the conversation" );
                    }
                }
            }

            AuthenticatedSubject requestSubject = getRequestSubject( request );

            // The subject is switched only when it does not already contain the thread's caller
            // principal. Otherwise the request continues under the current identity.
            if ( ( requestSubject != null ) && ( !requestSubject.getPrincipals().contains( context.getCallerPrincipal() ) ) ) {
                if ( _log.isDebugEnabled() ) {
                    String __msg = Wiki.wikiToPlainText(
                            MessageFormat.format("Changing current principal to {0}", new Object[] {WLSUtil.getPrincipalNames(requestSubject)})
                    );
                    _log.debug(__msg);
                }

                // Re-run this request under the request subject
                _runAsRequest = request;
                // runAs calls run(), which calls this method again with _inRunAs true. That inner
                // result is returned unchanged.
                return (InvokeResult)WLSUtil.runAs( requestSubject, this );
            }
        }

        _dispFile = request.getDispFile();
        InvokeResult result = new InvokeResult();

        // A stale request returns an empty result before preInvoke, so postInvoke is not called
        // for it.
        if ( isCurrentRequest( request ) == false ) {
            if ( _log.isDebugEnabled() ) {
                String __msg = Wiki.wikiToPlainText(
                        MessageFormat.format("Discarding obsolete request", new Object[] {})
                );
                _log.debug(__msg);
            }
            return result;
        }


        if ( _log.isDebugEnabled() ) {
            String __msg = Wiki.wikiToPlainText(
                    MessageFormat.format("Invoking {0}", new Object[] {request})
            );
            _log.debug(__msg);
        }

        // Guards the finally block so postInvoke runs only if preInvoke returned, including when
        // it returned null to cancel. If preInvoke throws, postInvoke is skipped.
        boolean preInvokeComplete = false;

        try
        {

            request = preInvoke( context, request );
            preInvokeComplete = true;
            if ( request != null ) {
                DispMethod dispMethod = request.getDispMethod();
                ServiceHandleImpl service = (ServiceHandleImpl)request.getService();
                // Target validation runs only once per request. Argument validation runs every
                // time, and its array is what the user method receives.
                if ( request.isValidated() == false ) {
                    if ( _log.isDebugEnabled() ) {
                        String __msg = Wiki.wikiToPlainText(
                                MessageFormat.format("Validating request", new Object[] {})
                        );
                        _log.debug(__msg);
                    }

                    request.validateTarget();
                }
                Object[] args = request.validateArgs();

                String initialTargetID, targetID;
                // initialTargetID keeps the full ID so the factory branch can rebuild an absolute
                // instance ID after targetID has been made relative.
                targetID =  initialTargetID = service.getControlID();
                String myID = _service.getControlID();

                assert ( myID == null ) || (  targetID.startsWith( myID ) );

                // Strips this invocable's own ID and the following colon from the target. Example:
                // myID "ctl" and target "ctl:sub:x" give idlen 3 and substring(4), which is
                // "sub:x". A target equal to myID becomes null, meaning the call is for this
                // invocable. With a null myID, idlen is 0 and the target is kept whole.
                int idlen = ( myID == null )?0:myID.length();

                if ( targetID != null ) {
                    if ( targetID.length() == idlen ) {
                        targetID = null;
                    } else if ( idlen == 0 ) {
                        // leave targetID as it is
                    } else  {
                        targetID = targetID.substring( idlen + 1 );
                    }
                }
                if ( _log.isDebugEnabled() ) {
                    String __msg = Wiki.wikiToPlainText(
                            MessageFormat.format("dispMethod: {0}", new Object[] {dispMethod.getName()})
                    );
                    _log.debug(__msg);
                }

                if ( targetID == null ) {
                    // the request targets this invocable itself
                    result.retval = invoke( dispMethod, args );
                } else {
                    if ( _log.isDebugEnabled() ) {
                        String __msg = Wiki.wikiToPlainText(
                                MessageFormat.format("Callback for control: {0}", new Object[] {targetID})
                        );
                        _log.debug(__msg);
                    }
                    String nextID;
                    // The first path segment names the control field. A colon at index 0 is not
                    // treated as a delimiter, so the whole string is used.
                    int delim = targetID.indexOf(':');

                    if ( delim > 0) {
                        nextID = targetID.substring(0,delim);
                    } else {
                        nextID = targetID;
                    }

                    DispClass dispClass = getDispClass();
                    DispField dispControl = dispClass.getDispControl( nextID );

                    // An unknown control throws a RuntimeException inside the try block. The catch
                    // below stores it in result.exception and postInvoke still runs.
                    if ( dispControl == null ) {
                        //log error
                        if ( _log.isErrorEnabled() ) {
                            String __msg = Wiki.wikiToPlainText(
                                    MessageFormat.format("Failed to find a control: {0}", new Object[] {targetID})
                            );
                            _log.error(__msg);
                        }
                        throw new RuntimeException("Invalid control id: " + targetID );
                    }

                    int controlType = dispControl.getFieldType();

                    // A context field is not forwarded. The event named after the request's method
                    // is delivered to this invocable's own context, and the finally block still
                    // runs before the early return.
                    if ( controlType == DispContextField.TYPE ) {
                        if ( _log.isDebugEnabled() ) {
                            String __msg = Wiki.wikiToPlainText(
                                    MessageFormat.format("Target is a context", new Object[] {})
                            );
                            _log.debug(__msg);
                        }
                        result.retval = sendContextEvent( request.getDispMethod().getName(), request.getArgs() );
                        return result;
                    }
                    else {
                        // this is the object of interest
                        // extract jbc instance from fieldValue


                        Object proxy = getContainer().getFieldValue( dispControl.getField() );

                        // For a factory, the instance ID is the factory segment plus the next one.
                        // Example: relative target "f:3:m" has delim 1, the next colon is at 3,
                        // and nextID is "f:3". Without a further colon the whole rest is used.
                        if ( controlType == DispFactoryField.TYPE ) {
                            assert delim > 0;
                            delim = targetID.indexOf(':', delim + 1);

                            if ( delim > 0 ) {
                                nextID = targetID.substring(0, delim);
                            } else {
                                nextID = targetID;
                            }
                            // Puts back the prefix that stripping removed. Example: initial
                            // "ctl:f:3:m" finds "f:3" at index 4, giving "ctl:f:3". An index of 0
                            // or -1 leaves nextID relative.
                            int indexOfNextID = initialTargetID.indexOf(nextID);
                            if(indexOfNextID>0) {
                            	nextID = initialTargetID.substring(0, indexOfNextID)+nextID;
                            }

                            if ( _log.isDebugEnabled() ) {
                                String __msg = Wiki.wikiToPlainText(
                                        MessageFormat.format("Target is a factory", new Object[] {})
                                );
                                _log.debug(__msg);
                            }
                            JcsFactory factory = (JcsFactory)Proxy.getInvocationHandler( proxy );
                            proxy = factory.getControl( nextID );
                        }

                        if ( _log.isDebugEnabled() ) {
                            String __msg = Wiki.wikiToPlainText(
                                    MessageFormat.format("Target is a jbc", new Object[] {})
                            );
                            _log.debug(__msg);
                        }
                        // Hands the whole request to the nested control's container, which repeats
                        // the prefix stripping with its own longer ID. Its result replaces this
                        // one.
                        JcsProxy jcsProxy = (JcsProxy)Proxy.getInvocationHandler( proxy );
                        result =  jcsProxy.getContainer().invoke( request );
                    }

                }


            } else {
                if ( _log.isDebugEnabled() ) {
                    String __msg = Wiki.wikiToPlainText(
                            MessageFormat.format("Request cancelled by container", new Object[] {})
                    );
                    _log.debug(__msg);
                }
                return result;
            }

        } catch ( RequestValidationException rve ) {
            if ( _log.isDebugEnabled() ) {
                String __msg = Wiki.wikiToPlainText(
                        MessageFormat.format("RequestValidationException", new Object[] {})
                );
                _log.debug(__msg, rve);
            }

            // we can get here only if the request was invalid
            // ask the request to queue important LOG exception in the calllog
            LogInfo logInfo = request.getLogInfo();
            if ( logInfo != null ) {
                logInfo.addException(
                        "Invalid Request for " + request.getDispMethod().getName()
                         , rve
                         , true );
            }

            result.exception = rve;
        } catch ( Exception e ) {
            if ( _log.isDebugEnabled() ) {
                String __msg = Wiki.wikiToPlainText(
                        MessageFormat.format("Invoke exception", new Object[] {})
                );
                _log.debug(__msg, e);
            }

            result.exception = e;
        } finally {
            if ( preInvokeComplete ) {
                result = postInvoke( context, request, result );
            }

            // Set whether or not preInvoke completed, so callers always learn whether the
            // container has finished.
            result.isFinished = getContainer().isFinished();

            // Drops the cached thread context so a later getInternalContext re-reads the thread's
            // current one.
            _context = null;
        }

        return result;
    }


    /**
     * Entered only through WLSUtil.runAs from invoke. The finally block resets the flag even if
     * invoke throws, so the next request is checked again.
     */
    public Object run() {
        if ( _log.isDebugEnabled() ) {
            String __msg = Wiki.wikiToPlainText(
                    MessageFormat.format("Executing request w/ new subject", new Object[] {})
            );
            _log.debug(__msg);
        }

        try {
            _inRunAs = true;

            return invoke( _runAsRequest );
        } finally {
            _inRunAs = false;
        }
    }







    /**
     * Thread context of the invocation currently running on this invocable.
     */
    private transient WlwThreadContext _context;

    /**
     * Calls the method on the container's target object, tagged with this invocable's own control
     * ID.
     */
    public final Object invoke(DispMethod dispMethod, Object[] args) throws Exception {
        return invoke( getContainer().getTarget(), _service.getControlID(), dispMethod, args );
    }

    public final Object invoke(Object target, String id, DispMethod dispMethod, Object[] args) throws Exception {
        // Saves the caller's context so nested invocations, such as a context event raised during
        // a user method, restore it in finally.
        WlwThreadContext prevContext = _context;

        _context = WlwThreadContext.startInvocation( id, this, getContainer().getCallbackProxy(), dispMethod, args );

        Exception invokeException = null;
        Object retval = null;

        try {
            if ( _log.isDebugEnabled() ) {
                String __msg = Wiki.wikiToPlainText(
                        MessageFormat.format("Invoking {0} on target object: {1}", new Object[] {dispMethod.getName(), target})
                );
                _log.debug(__msg);
            }

            retval = dispMethod.invoke( target, args );

            return retval;
        } catch (Exception e) {
            // raiseException lets the subclass react to the failure. Anything it throws is logged
            // and swallowed, so the original exception is the one rethrown.
            invokeException = e;
            try {
                raiseException( e, dispMethod, args );
            } catch (Exception e2) {
                if ( _log.isErrorEnabled() ) {
                    String __msg = Wiki.wikiToPlainText(
                            MessageFormat.format("exception occured while raising exception on user code: {0}", new Object[] {e2.toString()})
                    );
                    _log.error(__msg);
                }
            }
            throw e;
        } finally {
            // endInvocation receives either the exception or the return value. A failed call
            // passes a null return value.
            _context.endInvocation( invokeException, retval );
            _context = prevContext;
        }
    }


    public void setRequiredPrincipal( Principal principal ) {
        _requiredPrincipal = principal;
    }


    public void setRunAsSubject( AuthenticatedSubject subject ) {
        _runAsSubject = subject;
    }

    public AuthenticatedSubject getRunAsSubject() {
        return _runAsSubject;
    }

    /**
     * The run-as subject wins over the request's own subject. With neither set, null is returned
     * and invoke makes no subject switch.
     */
    public AuthenticatedSubject getRequestSubject( Request request ) {
        if ( _runAsSubject != null ) {
            return _runAsSubject;
        } else {
            return request.getSubject();
        }
    }


    public ServiceHandle getService() {
        return _service;
    }


    /**
     * Looks up the control whose field name is the class's context field. The assert expects it to
     * always exist.
     */
    public DispControl getDispContext() {
        DispClass dispClass = getDispClass();
        DispControl dispContext = dispClass.getDispControl( dispClass.getContextFieldName() );
        assert dispContext != null;

        return dispContext;
    }


    /**
     * Resolves the callback method named by event on the context control's callback class. It then
     * invokes it on this invocable with ID baseID:contextName, for example "ctl:context", or just
     * the context name at top level.
     */
    public Object sendContextEvent( String event, Object[] args ) throws Exception {
        if ( _log.isDebugEnabled() ) {
            String __msg = Wiki.wikiToPlainText(
                    MessageFormat.format("Sending context event {0} to {1}", new Object[] {event, _service.getControlID()})
            );
            _log.debug(__msg);
        }

        DispControl dispContext = getDispContext();
        DispClass contextDispClass = dispContext.getControlDispClass();

        DispMethod eventDispMethod = contextDispClass.getCallbackDispClass().getDispMethod( event );
        assert eventDispMethod != null;

        String contextID;
        String baseID = _service.getControlID();
        if ( baseID != null ) {
            contextID = baseID + ':' + dispContext.getName();
        } else {
            contextID = dispContext.getName();
        }

        return invoke( this, contextID, eventDispMethod, args );
    }

    /**
     * id is a control field name relative to this invocable. An event without a handler method
     * returns null and is dropped.
     */
    public Object fireEvent( WlwThreadContext context, String id, Object proxy, java.lang.reflect.Method method, Object[] args ) throws Exception {
        DispFile dispFile = context.getDispFile();
        DispClass dispClass = getDispClass();

        DispControl dispControl = dispClass.getDispControl( id );
        assert ( dispControl != null ) : "Unable to resolve control " + id + " on " + dispClass.getUnqualifiedName();

        String eventName = method.getName();
        DispMethod eventDispMethod = dispControl.getEventMethod( eventName );

        if ( eventDispMethod != null ) {
            // The event runs synchronously when its handler is blocking or no invocation is nested
            // on this thread. Otherwise it is queued.
            if ( ( eventDispMethod.isBlocking() == true ) || ( context.getNestingLevel() == 0 ) ) {
                if ( _log.isDebugEnabled() ) {
                    String __msg = Wiki.wikiToPlainText(
                            MessageFormat.format("Sending control event: {0}", new Object[] {eventDispMethod.getName()})
                    );
                    _log.debug(__msg);
                }
                if ( dispControl.isFactory() ) {
                    if ( _log.isDebugEnabled() ) {
                        String __msg = Wiki.wikiToPlainText(
                                MessageFormat.format("Using factory event signature", new Object[] {})
                        );
                        _log.debug(__msg);
                    }

                    // this is the factory event signature, which takes param 0 as control instance
                    if ( args != null ) {
                        Object[] newArgs = new Object[args.length + 1];
                        newArgs[0] = proxy;

                        System.arraycopy( args, 0, newArgs, 1, args.length );

                        args = newArgs;
                    } else {
                        args = new Object[] { proxy };
                    }
                }
                return invoke( eventDispMethod, args );
            } else {
                // Copies the service handle so this invocable's own control ID is not changed. The
                // control ID is then extended, for example "ctl" plus "timer" gives "ctl:timer",
                // or just "timer" at top level.
                ServiceHandleImpl service = new ServiceHandleImpl( (ServiceHandleImpl)getService() );

                String controlID = service.getControlID();

                if ( controlID == null ) {
                    controlID = id;
                } else {
                    controlID  += ':' + id;
                }
                service.setControlID( controlID );

                if ( _log.isDebugEnabled() ) {
                    String __msg = Wiki.wikiToPlainText(
                            MessageFormat.format("Enqueuing control event: {0} on {1}", new Object[] {eventDispMethod.getName(), service})
                    );
                    _log.debug(__msg);
                }

                ExecRequest request =  new ExecRequest( dispFile, service, method.getName(), args, true );
                // The queued request is handled later on its own invocation, and null is returned
                // at once to the firing control.
                InvokeScheduler.scheduleRequest( dispFile, request, 0L, 0 );
                return null;
            }
        } else {
            if ( _log.isDebugEnabled() ) {
                String __msg = Wiki.wikiToPlainText(
                        MessageFormat.format("No handler for event {0} on {1}", new Object[] {eventName, id})
                );
                _log.debug(__msg);
            }
            return null;
        }
    }

    /**
     * Returns the expected ID for the request's sequence type. The first lookup of a type records
     * and returns 1.
     */
    public long getSequenceID(Request request) {
        String sequenceType = request.getSequenceType();
        if (_currentSequence.containsKey(sequenceType)) {
            return ((Long)_currentSequence.get(sequenceType)).longValue();
        }

        long sequenceID = 1;
        _currentSequence.put(sequenceType, new Long(sequenceID));
        return sequenceID;
    }

    /**
     * Advances the counter only for a type already present, so an unseen type is left unchanged.
     * Example: 1 becomes 2, after which a request carrying 1 fails isCurrentRequest.
     */
    public void nextSequenceID(Request request) {
        if ( _log.isDebugEnabled() ) {
            String __msg = Wiki.wikiToPlainText(
                    MessageFormat.format("Changing sequence ID for {0}", new Object[] {this})
            );
            _log.debug(__msg);
        }

        String sequenceType = request.getSequenceType();
        if (_currentSequence.containsKey(sequenceType)) {
            long sequenceID;
            sequenceID = ((Long)_currentSequence.get(sequenceType)).longValue();
            _currentSequence.put(sequenceType, new Long(++sequenceID));
        }
    }

    /**
     * Returns the request to run, which may be a different object, or null to cancel it. An
     * exception here ends up in the result and skips postInvoke.
     */
    protected abstract Request preInvoke( WlwThreadContext context, Request request ) throws Exception;
    /**
     * The returned result replaces the one built by invoke.
     */
    protected abstract InvokeResult postInvoke( WlwThreadContext context, Request request, InvokeResult result );

    public abstract void raiseException( Exception e, DispMethod dispMethod, Object[] args );


    /**
     * A nested invocable, one whose container has a parent, accepts everything. Sequence ID 0 is
     * always accepted. Otherwise the IDs must match, for example expected 2 against a request's 1
     * gives false.
     */
    public boolean isCurrentRequest(Request request) {
        // only top-level invocables check the sequence ID
        if ( getParent() != null ) {
            return true;
        }

        long sequenceID = request.getSequenceID();
        if (sequenceID == 0) {
            return true;
        }

        long expectID = getSequenceID(request);

        if ( _log.isDebugEnabled() ) {
            String __msg = Wiki.wikiToPlainText(
                    MessageFormat.format("Request seqID: {0}, Invocable seqID: {1}", new Object[] {new Long(expectID), new Long(sequenceID)})
            );
            _log.debug(__msg);
        }

        return expectID == sequenceID;
    }


    public abstract Container getContainer();

    public Container getParent() {
        return getContainer().getParent();
    }

    public abstract long getLastRequestTime();
    public abstract void setLastRequestTime(long time);


    /**
     * Lazily restores the file from the current thread context, for example after deserialization
     * left the transient field null.
     */
    public DispFile getDispFile() {
        if ( _dispFile == null ) {
            _dispFile = WlwThreadContext.getContext().getDispFile();
        }
        return _dispFile;
    }

    public void setDispFile( DispFile dispFile ) {
        _dispFile = dispFile;
    }


    /**
     * Starts from the file's primary class. For a nested invocable, the full control ID is
     * resolved in that class and its JCS dispatch class is used. The result is cached.
     */
    public DispClass getDispClass() {
        if ( _dispClass == null ) {
            _dispClass = getDispFile().getPrimaryDispClass();
            String controlID = _service.getControlID();
            if ( controlID != null ) {
                _dispClass = _dispClass.getDispControl( controlID ).getControlDispClass().getJcsDispClass();
            }
        }
        return _dispClass;
    }


    /**
     * A failure while fetching the target is ignored and treated like a null target, which falls
     * back to the service handle's URI. Otherwise the URI is derived from the target's class name.
     */
    public String getURI( LoadContext context ) {
        Object target = null;

        try {
            target = getContainer().getTarget();
        } catch ( Exception e ) {

        }
        if ( target == null ) {
            // no target available: fall back to the service handle's URI
            return context.getServiceHandle().getURI();
        } else {
            return context.getURIFromClass( target.getClass().getName() );
        }
    }


    /**
     * Returns the context of the invocation in progress, or else caches the thread's current
     * context until invoke(Request) clears it.
     */
    protected final WlwThreadContext getInternalContext() {
        if (_context == null) {
            _context = WlwThreadContext.getContext();
        }
        return _context;
    }


    /**
     * Returns null for a null invocable. The stream is bound to the invocable's DispFile, and an
     * IOException is rethrown wrapped in a RuntimeException.
     */
    public static byte[] toByteArray( Invocable invocable ) {
        if ( invocable == null ) {
            return null;
        }

        if ( _log.isDebugEnabled() ) {
            String __msg = Wiki.wikiToPlainText(
                    MessageFormat.format("Serializing invocable: {0}", new Object[] {invocable})
            );
            _log.debug(__msg);
        }

        ByteArrayOutputStream baos = null;
        byte[] bits = null;

        try {
            baos = new ByteArrayOutputStream();

            WlwObjectOutputStream woos = new WlwObjectOutputStream( baos, invocable.getDispFile() );

            woos.writeObject( invocable );

            woos.flush();
            woos.reset();
            bits = baos.toByteArray();

        } catch (java.io.IOException ioe) {
            if ( _log.isErrorEnabled() ) {
                String __msg = Wiki.wikiToPlainText(
                        MessageFormat.format("Unable to serialize invocable", new Object[] {})
                );
                _log.error(__msg, ioe);
            }
            throw new RuntimeException( "Unable to serialize invocable", ioe );
        }

        if ( _log.isDebugEnabled() ) {
            String __msg = Wiki.wikiToPlainText(
                    MessageFormat.format("Serialized to {0} bytes", new Object[] {bits.length + ""})
            );
            _log.debug(__msg);
        }

        return bits;
    }

    /**
     * Returns null for null bytes. Any failure, including a wrong type on the cast, is wrapped in
     * a RuntimeException, and errors while closing are ignored. Transient fields are null in the
     * returned instance until they are lazily rebuilt.
     */
    public static Invocable fromByteArray( byte[] bits, DispFile dispFile ) {
        if ( bits == null ) {
            return null;
        }

        Invocable invocable = null;

        if ( _log.isDebugEnabled() ) {
            String __msg = Wiki.wikiToPlainText(
                    MessageFormat.format("Deserializing from {0} bytes", new Object[] {bits.length + ""})
            );
            _log.debug(__msg);
        }

        WlwObjectInputStream ois = null;

        try {
            java.io.ByteArrayInputStream bais = new java.io.ByteArrayInputStream( bits );

            ois = new WlwObjectInputStream( bais, dispFile );
            invocable = (Invocable)ois.readObject();
        } catch (Exception e) {
            if ( _log.isErrorEnabled() ) {
                String __msg = Wiki.wikiToPlainText(
                        MessageFormat.format("Unable to deserialize invocable", new Object[] {})
                );
                _log.error(__msg, e);
            }
            throw new RuntimeException("Failed to deserialize invocable", e);
        } finally {
            try {
                if ( ois != null ) {
                    ois.close();
                }
            } catch (java.io.IOException ioe) {
                ;
            }
        }

        if ( _log.isDebugEnabled() ) {
            String __msg = Wiki.wikiToPlainText(
                    MessageFormat.format("Resulting invocable: {0}", new Object[] {invocable})
            );
            _log.debug(__msg);
        }

        return invocable;
    }

}
