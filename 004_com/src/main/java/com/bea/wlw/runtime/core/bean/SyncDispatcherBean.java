/*
 * Session bean that runs service requests synchronously. invoke finds the request's dispatch file,
 * opens a top-level thread context and validates the request, which may replace it. It then either
 * enqueues the request on InvokeScheduler for buffered execution or hands it to the base class
 * invoke. Validation failures become fault responses instead of exceptions; other errors are
 * rethrown or wrapped in ServiceException. Request logging, context teardown and release run in
 * finally blocks so every path reaches them. invoke reads the EJB context that setSessionContext
 * stores, and confirmDeployment forces home and adaptor lookups for the deployed beans.
 */
package com.bea.wlw.runtime.core.bean;

import com.bea.wlw.runtime.core.context.WlwThreadContext;
import com.bea.wlw.runtime.core.dispatcher.DispBean;
import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispControl;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispJar;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.DispResources;
import com.bea.wlw.runtime.core.dispatcher.LogInfo;
import com.bea.wlw.runtime.core.dispatcher.ServiceException;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.request.RequestValidationException;
import com.bea.wlw.runtime.core.request.Response;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jws.dispatcher.SoapFaultException;
import com.bea.wlw.runtime.jws.request.DuplicateRequestException;
import com.bea.wlw.util.Logger;

import java.text.MessageFormat;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.NamingException;

import weblogic.jws.RetryException;

public class SyncDispatcherBean
    extends BaseDispatcherBean
    implements SessionBean
 {

    /**
     * Shared by all instances; each debug call below is guarded by isDebugEnabled, so message
     * formatting only runs when debug output is on.
     */
    private static final Logger _log =
        new InternalLogger("com.bea.wlw.runtime.core.bean.SyncDispatcherBean");

    /**
     * This is the main entry point for synchronous processing of service
     * requests.  It handles basic error checking before handing the request
     * off for dispatch.
     */
    public Response invoke(Request request) throws ServiceException
    {
        // Declared outside the try so the catch and finally blocks can see them; dispFile stays
        // null if getDispFile itself throws, and that null is what ServiceException receives.
        DispFile dispFile = null;
        Response response = null;
        try {
            // get the dispFile.
            dispFile = getDispFile(request);
            // The primary class is needed to open the top-level thread context below.
            DispClass dispClass = dispFile.getPrimaryDispClass();

            request.setDispFile(dispFile);
            // The context is opened before validation and closed in the finally at the end of this
            // block, so it ends on every path, including the early pivot return.
            WlwThreadContext londelContext =
                WlwThreadContext.beginTopLevelContext(getEJBContext(), dispClass);
            try {
                londelContext.setRequest(request);
                // Keeps the request exactly as received, because validateTarget may hand back a
                // different object; the buffered path enqueues this original.
                Request origRequest = request;

                // validate the request.  Need to update request value since in pivot
                // case the request may change!
                try {
                    request = request.validateTarget();
                    // The request can get pivoted.
                    // In this case report this by returning a newly
                    // created Response object.
                    if (request.isPivoted()) {
                        if (_log.isDebugEnabled()) {
                            _log.debug(
                                Wiki.wikiToPlainText(
                                    MessageFormat.format(
                                        "request is pivoting",
                                        new Object[0])));
                        }
                        // Returning here skips the rest of the method, so response stays null and
                        // the outer finally adds no Service Response entry; release still runs, on
                        // the pivoted request.
                        Response pivotResponse = request.createResponse();
                        // A null response is returned to the caller as null.
                        if (pivotResponse != null)
                            pivotResponse = pivotResponse.validate();
                        return pivotResponse;
                    } else {
                        ServiceHandleImpl handle = request.getService();
                        String controlId = handle.getControlID();
                        // A non-null control ID means the target is a control, and such a target
                        // is rejected unless the request is a callback.
                        if (controlId != null)
                        {
                            // only allow control callbacks
                            if (!request.isCallbackRequest()) {
                                if (_log.isDebugEnabled()) {
                                    _log.debug(
                                        Wiki.wikiToPlainText(
                                            MessageFormat.format(
                                                "Invalid external invocation of {0} on {1}",
                                                new Object[] { controlId, handle.getURI() })));
                                }
                                throw new RequestValidationException(
                                    "Invalid external invocation of control:" +
                                    controlId);
                            }

                            // make sure the control is configured for callbacks
                            String ctlLogicalId = DispControl.getLogicalID(controlId);
                            // In a configured group any control callback passes; otherwise the
                            // control's logical ID must be a key in the file's callback controls.
                            if (!dispFile.getContext().isConfiguredGroup() &&
                                !dispFile.getCallbackControls().containsKey(ctlLogicalId))
                            {
                                if (_log.isDebugEnabled()) {
                                    _log.debug(
                                        Wiki.wikiToPlainText(
                                            MessageFormat.format(
                                                "Invalid external callback of {0} on {1}",
                                                new Object[] { controlId, handle.getURI() })));
                                }
                                throw new RequestValidationException(
                                    "Invalid external callback of control:" +
                                    controlId);
                            }
                        }
                    }
                } finally {
                    // this will happen even if validation throws.
                    if (request.isLoggedRequest()) {
                        // logRequest runs only when no LogInfo exists yet, so a request is not
                        // logged twice; if validateTarget threw, request still refers to the
                        // original object.
                        if (request.getLogInfo() == null)
                            request.logRequest();
                    }

                }

                // reset request since it may have changed in validateTarget.
                // This can happen during pivoting for example.
                londelContext.setRequest(request);

                // Read from the validated request; its retry count is passed to the scheduler on
                // the buffered path.
                DispMethod dispMethod = request.getDispMethod();

                // if we are enabled for buffering, enqueue this request
                // and return.  The request is executed asynchronously
                // via the InvokeScheduler.
                if (request.needsBufferEnqueue()) {
                    if (_log.isDebugEnabled()) {
                        _log.debug(
                            Wiki.wikiToPlainText(
                                MessageFormat.format(
                                    "dispatching buffered call",
                                    new Object[0])));
                    }
                    // The scheduler gets origRequest, not the validated request, together with the
                    // method's retry count.
                    InvokeScheduler.scheduleRequest(
                        dispFile,
                        origRequest,
                        0,
                        dispMethod.getRetryCount());
                    // The caller gets an immediate response with a null return value, since the
                    // real work runs later on the scheduler.
                    response = request.createResponse();
                    if (response != null) {
                        response.setReturnValue(null);
                        response = response.validate();
                    }
                }
                // otherwise, dispatch the call
                else {
                    if (_log.isDebugEnabled()) {
                        _log.debug(
                            Wiki.wikiToPlainText(
                                MessageFormat.format(
                                    "Synchronous dispatch of {0}",
                                    new Object[] { request })));
                    }
                    // Unbuffered requests run in the base class on this thread, still inside the
                    // top-level context.
                    response = super.invoke(request);

                }

            } catch (RequestValidationException rve) {
                if (_log.isDebugEnabled()) {
                    _log.debug(
                        Wiki.wikiToPlainText(
                            MessageFormat.format(
                                "Request validation exception: {0}",
                                new Object[] { rve })));
                }
                // The LogInfo read here is the one the inner finally creates through logRequest
                // for logged requests.
                if (request.isLoggedRequest()) {
                    LogInfo logInfo = request.getLogInfo();
                    logInfo.addException(rve);
                }
                try {
                    // attempt to report the causing error back to the caller.
                    if (rve.getThrowingRequest() != null)
                        response = rve.getThrowingRequest().createResponse();
                    else
                        response = request.createResponse();
                    if (response != null) {
                        // fault response with exception
                        if (rve instanceof DuplicateRequestException) {
                            response.setReturnValue(null);
                       } else if (rve.getCause() instanceof SoapFaultException) {
                            response.setFault((Exception)rve.getCause());

                        } else {
                            response.setFault(rve);
                        }
                    }
                } catch (RuntimeException re) {
                    throw re;
                } catch (Exception e) {
                    if (_log.isErrorEnabled()) {
                        _log.error(
                            Wiki.wikiToPlainText(
                                MessageFormat.format(
                                    "\"Error writing response: {0}",
                                    new Object[] { e })));
                    }
                    // keep going
                }
            } finally {
                londelContext.endTopLevelContext();
            }


        } catch (RetryException e) {
            // this should never happen.
            throw new IllegalStateException("RetryException thrown from an unbuffered operation");

        } catch (RuntimeException re) {
            if (_log.isDebugEnabled()) {
                _log.debug(
                    Wiki.wikiToPlainText(
                        MessageFormat.format(
                            "Caught runtime exception",
                            new Object[0])),
                    re);
            }
            // Rethrown unchanged after a debug log that includes the stack trace.
            throw re;
        } catch (ServiceException se) {
            // Listed before the Throwable clause so an existing ServiceException is not wrapped a
            // second time.
            throw se;
        } catch (Throwable t) {
            if (_log.isDebugEnabled()) {
                _log.debug(
                    Wiki.wikiToPlainText(
                        MessageFormat.format(
                            "caught unexpected throwable: {0}",
                            new Object[] { t })));
            }
            // Every other throwable, checked exceptions and Errors alike, is wrapped with the
            // dispatch file, which may be null.
            throw new ServiceException(dispFile, t);

        } finally {
            // Only a non-null response is recorded; pivot returns and responses that could not be
            // built add no entry.
            if (response != null) {
                if (request.isLoggedRequest()) {
                    LogInfo logInfo = request.getLogInfo();
                    if (logInfo != null) {
                        logInfo.addEntry(
                            "Service Response",
                            response.toString(),
                            false);
                    } else {
                        if (_log.isErrorEnabled()) {
                            _log.error(
                                Wiki.wikiToPlainText(
                                    MessageFormat.format(
                                        "Missing LogInfo for request: {0}",
                                        new Object[] { request })));
                        }
                    }
                }
            }
            // clean up regardless
            request.release();
        }
        // May be null when no response object was created or fault reporting failed.
        return response;
    }

    /**
     * EJB Life-cycle methods
     */
    public void ejbActivate() {
       // The lifecycle callbacks only log; setSessionContext is the only one that keeps state.
       if (_log.isDebugEnabled()){
           _log.debug(
               Wiki.wikiToPlainText(
                   MessageFormat.format("ejbActivate called", new Object[0])));
       }
    }

    public void ejbPassivate() {
       if (_log.isDebugEnabled()){
           _log.debug(
               Wiki.wikiToPlainText(
                   MessageFormat.format("ejbPassivate called", new Object[0])));
       }
    }

    public void ejbRemove() {
       if (_log.isDebugEnabled()){
           _log.debug(
               Wiki.wikiToPlainText(
                   MessageFormat.format("ejbRemove called", new Object[0])));
       }
    }

    public void setSessionContext(SessionContext ctx) {
       if (_log.isDebugEnabled()){
           _log.debug(
               Wiki.wikiToPlainText(
                   MessageFormat.format(
                       "setSessionContext called",
                       new Object[0])));
       }
        // Stores the context that invoke later reads through getEJBContext to open the thread
        // context.
        setEJBContext(ctx);
    }

    public void ejbCreate() throws CreateException {
        if (_log.isDebugEnabled()){
            _log.debug(
                Wiki.wikiToPlainText(
                    MessageFormat.format("ejbCreate called", new Object[0])));
        }
    }

    /**
     * Confirm deployment by resolving the framework's sync bean home and
     * creating the adaptors of all beans in the component JAR.
     */
    public void confirmDeployment(String jwsFileUri) throws NamingException
    {
        if (_log.isDebugEnabled()){
            _log.debug(
                Wiki.wikiToPlainText(
                    MessageFormat.format(
                        "confirmDeployment called",
                        new Object[0])));
        }
        // Resolves the dispatch file from the URI, unlike invoke, which resolves it from a
        // request.
        DispFile dispFile = getDispFile(jwsFileUri);
        DispResources dispResources = dispFile.getDispResources();
        // check the framework's own sync bean
        DispBean syncDispBean = dispResources.getDispBean("SyncDispatcher");
        // The returned home is discarded; the call is made for the lookup itself, and nothing here
        // catches its failure, so it ends the method before any adaptor is created.
        syncDispBean.getHome();

        // loop through all beans in the JAR
        DispJar dispJar = dispResources.getComponentJar();
        // Raw iterator; each element is cast to DispBean.
        Iterator beanIter = dispJar.getDispBeans();
        while (beanIter.hasNext())
        {
            // Each adaptor is requested and discarded; the first exception stops the loop and
            // reaches the caller.
            DispBean dispBean = (DispBean)beanIter.next();

            // create the adaptor
            dispBean.getAdaptor();
        }
    }

}
