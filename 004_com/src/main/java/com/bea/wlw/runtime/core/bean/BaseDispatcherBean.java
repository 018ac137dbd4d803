package com.bea.wlw.runtime.core.bean;

import com.bea.wlw.runtime.core.dispatcher.DisableRollbackException;
import com.bea.wlw.runtime.core.dispatcher.DispBean;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.DispResources;
import com.bea.wlw.runtime.core.dispatcher.InvokeResult;
import com.bea.wlw.runtime.core.dispatcher.ServiceException;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.request.ExecRequest;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.request.Response;
import com.bea.wlw.runtime.core.util.Guid;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jws.dispatcher.SoapFaultException;
import com.bea.wlw.util.Logger;

import java.lang.reflect.InvocationTargetException;
import java.security.AccessController;
import java.security.PrivilegedExceptionAction;
import java.text.MessageFormat;

import javax.ejb.AccessLocalException;

import org.apache.log4j.NDC;

import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;

/**
 * Provides common behavior for all dispatcher classes.
 */
@SuppressWarnings("serial")
public class BaseDispatcherBean extends BaseBean
    implements PrivilegedExceptionAction
{
    /**
     * Standard logger for this class.
     */
    private static final Logger _log =
            new InternalLogger( "com.bea.wlw.runtime.core.bean.BaseDispatcherBean" );

    /**
     * Holds the request between invoke() and run(), because SecurityServiceManager.runAs takes
     * this bean as the action and run() accepts no arguments; run() clears it again.
     */
    private transient Request _runAsRequest;
    /**
     * True only while run() is executing, so a request reaching invoke() from inside run() is
     * dispatched directly instead of wrapping runAs again.
     */
    private boolean _inRunAs;

    /**
     * Resolved once when the class loads, under AccessController.doPrivileged; it is the identity
     * passed to every runAs call made by invoke().
     */
    private static final AuthenticatedSubject kernelID = getKernelID();


    /**
     * Dispatches the request, under the request's own subject when it has one. A fresh diagnostic
     * context entry is pushed per call and always popped, even when dispatch throws.
     */
    public Response invoke( Request request ) throws Exception
    {
        if (_log.isDebugEnabled())
        {
            String __msg = Wiki.wikiToPlainText(MessageFormat.format("Invoking with {0}", new Object[]{request}));
            _log.debug( __msg );
        }
        try {
            NDC.push(Guid.generateGuid());
            AuthenticatedSubject subject = request.getSubject();

            // The _inRunAs check stops run() from re-entering runAs, which would loop for as long
            // as the subject stays set.
            if (( subject != null ) && (!_inRunAs)) //guard against unlikely loop
            {
                if ( _log.isDebugEnabled() )
                {
                    String __msg = Wiki.wikiToPlainText(MessageFormat.format("Invoking request based upon request subject: {0}", new Object[]{subject}));
                    _log.debug( __msg );
                }
                _runAsRequest = request;

                // The response comes back through run(), which runAs calls as the privileged
                // action.
                return (Response)SecurityServiceManager.runAs( kernelID, subject, this );
            }

            return runAsInvoke(request);
        } finally {
            NDC.pop();
            // The context is removed only once the stack is empty, so an outer caller's entry
            // survives a nested dispatch.
            if (NDC.getDepth() == 0) NDC.remove();
        }
    }

    /**
     * Called by runAs under the request subject. The subject is cleared before dispatch so no
     * later check sees it and runs as that subject again; both fields are reset even if dispatch
     * throws.
     */
    public Object run() throws Exception
    {
        try
        {
            _inRunAs = true;
            _runAsRequest.setSubject(null);
            return runAsInvoke( _runAsRequest );
        }
        finally
        {
            _inRunAs = false;
            _runAsRequest = null;
        }
    }


    //------------------------------------------------------------------------
    // private methods
    //------------------------------------------------------------------------

    /**
     * Invokes the request on the stateless or persistent container.
     */
    private Response runAsInvoke(Request request) throws Exception
    {

        // Setup basic interfaces for this call.
        InvokeResult invokeResult = null;
        // Picks the container, invokes the target bean through its adaptor and turns the outcome
        // into a response. It returns null when a finished conversation is ignored by request.
        ServiceHandleImpl service = request.getService();
        DispFile dispFile = getDispFile( request );
        DispMethod dispMethod = request.getDispMethod();
        DispResources dispResources = dispFile.getDispResources();
        String conversationID = service.getConversationID();
        boolean invocableIsRetained = request.isInvocableRetained();


        DispBean dispContainer = null;
        Object containerBean = null;
        ContainerAdaptor adaptor = null;
        Response response = null;

        // Action 0 without a control ID is served by the stateless container.
        if ((conversationID == null)
            || ((service.getControlID() == null)
                && (request.getDispMethod().getAction() == 0))
            || invocableIsRetained)
        {
            if (_log.isDebugEnabled())
            {
                //Avoid accessing the data dictionary for messages unless absolutely necessary
                String __msg = Wiki.wikiToPlainText(MessageFormat.format("Servicing using stateless container", new Object[]{}));
                _log.debug( __msg );
            }
            dispContainer = dispResources.getDispBean("StatelessContainer");
        }
        else
        {
            if (_log.isDebugEnabled())
            {
                //Avoid accessing the data dictionary for messages unless absolutely necessary
                String __msg = Wiki.wikiToPlainText(MessageFormat.format("Servicing using state container", new Object[]{}));
                _log.debug( __msg );
            }
            dispContainer = dispResources.getDispBean( "PersistentContainer" );
        }

        // Only checked when assertions are enabled; with them off, a missing container shows up as
        // a NullPointerException on getAdaptor.
        assert( dispContainer != null): "No container exists to service request: " + request;

        try
        {
            // Package and invoke the target id with the operation.
            adaptor = dispContainer.getAdaptor();

            if (_log.isDebugEnabled())
            {
                String __msg = Wiki.wikiToPlainText(MessageFormat.format("Calling adaptor {0}", new Object[]{adaptor.getClass().getName()}));
                _log.debug( __msg );
            }

            containerBean = adaptor.getBean( dispContainer, request );
            logWlwRequest( request );
            invokeResult = adaptor.invokeOnBean( containerBean, request );

            // The response is created before the result is inspected, so the stateless path below
            // can still fill it in after a rolled-back async error.
            response = request.createResponse();

            if (invokeResult.exception != null)
            {
                // Reflective invocation wraps the bean's exception, and the checks below only
                // match after unwrapping. An Error cause is left wrapped.
                if ( invokeResult.exception instanceof InvocationTargetException )
                {
                    Throwable t =
                        ((InvocationTargetException)invokeResult.exception).getTargetException();

                    if (t instanceof Exception)
                    {
                        //unwrap the exception
                        invokeResult.exception = (Exception)t;
                    }
                }

                if (invokeResult.exception instanceof AccessLocalException &&
                        _log.isInfoEnabled())
                {
                    //Avoid accessing the data dictionary for messages unless absolutely necessary
                    String __msg = Wiki.wikiToPlainText(MessageFormat.format( "Operation on {0} failed due to authentication failure: {1}", new Object[]{request.getService(), invokeResult.exception.getMessage()}));
                    _log.info( __msg );
                }

                if (invokeResult.exception instanceof ConversationNotFoundException)
                {
                    ConversationNotFoundException cnfe = (ConversationNotFoundException)invokeResult.exception;

                    // Decide whether to allow the ConversationNotFoundException to be re-thrown.
                    if (request.isIgnoreIfFinished())
                    {
                        if (_log.isDebugEnabled())
                        {
                            //Avoid accessing the data dictionary for messages unless absolutely necessary
                            String __msg = Wiki.wikiToPlainText(MessageFormat.format( "runAsInvoke: Attempt to find conversation with id {0} failed. Because ignoreIfFinished is true we will silently ignore this call to method {1}.", new Object[]{cnfe.getConversationID(), request.getDispMethod().getName()}));
                            _log.debug(__msg);
                        }
                        adaptor.removeBean(containerBean);

                        return null;
                    }
                    else
                    {
                        if (_log.isWarnEnabled())
                        {
                            //Avoid accessing the data dictionary for messages unless absolutely necessary
                            String __msg = Wiki.wikiToPlainText(MessageFormat.format( "runAsInvoke: Attempt to find conversation with id {0} failed. Either the conversation has already finished, or the request is an error.", new Object[]{cnfe.getConversationID()}));
                            _log.warn(__msg);
                        }
                        // fall through into ejb processing with the result
                    }
                }

                // AsyncErrorBean handles errors by rolling back without rethrowing, so the failure
                // is not passed on in a loop.
                if (!(this instanceof AsyncErrorBean)) {

                    if (invokeResult.exception instanceof DisableRollbackException)
                    {
                        // Disabling rollback exceptions is used for specific core exceptions.
                        // Any business exception thrown will cause the tx to be rolled back.
                        if ( _log.isDebugEnabled() )
                        {
                            //Avoid accessing the data dictionary for messages unless absolutely necessary
                            String __msg = Wiki.wikiToPlainText(MessageFormat.format( "Disabling rollback for exception", new Object[]{}) );
                            _log.debug( __msg, invokeResult.exception );
                        }
                        // Wrapping in ServiceException skips setRollbackOnly, so the transaction
                        // can still commit.
                        throw new ServiceException( dispFile, invokeResult.exception );
                    }

                    // Default case is to rollback the tx.
                    if (!getEJBContext().getRollbackOnly())
                    {
                        getEJBContext().setRollbackOnly();
                    }
                    if ( _log.isDebugEnabled() )
                    {
                        //Avoid accessing the data dictionary for messages unless absolutely necessary
                        String __msg = Wiki.wikiToPlainText(MessageFormat.format( "Transaction rolled back in response to exception", new Object[]{}) );
                        _log.debug( __msg, invokeResult.exception );
                    }

                    throw invokeResult.exception;
                }
                else
                {
                    //if we are doing async error handling and we catch an exception
                    //here we just roll the tx back and carry on without rethrowing

                    if (!getEJBContext().getRollbackOnly())
                    {
                        getEJBContext().setRollbackOnly();
                    }

                    if ( _log.isWarnEnabled() )
                    {
                        //Avoid accessing the data dictionary for messages unless absolutely necessary
                        String __msg = Wiki.wikiToPlainText(MessageFormat.format( "Transaction Rolled back in response to exception occurred during async error processing", new Object[]{}) );
                        _log.warn( __msg, invokeResult.exception );
                    }
                }

            }

            // Populate the response with the invocation result.
            if (response != null)
            {
                response.setReturnValue( invokeResult.retval );
                if (invocableIsRetained)
                {
                    response.setInvocable(invokeResult.invocable);
                }
            }
        }
        catch (Exception e)
        {
            // Exceptions from getBean, invokeOnBean and those rethrown above all arrive here,
            // including the ServiceException built for DisableRollbackException.
            Exception e1 = e;

            // Check for special case where state container was called to
            // start an already existing conversation.
            if (e1 instanceof BMPContainerBean.DuplicateKeyRemoteException)
            {
                // Report that a duplicate conversation id was generated.
                e1 = new DuplicateConversationException(
                    "Duplicate conversation id for start:" +
                    conversationID, conversationID, e1);
            }

            // Only blocking, non-exec requests are answered with a fault;
            // everything else is rethrown to the caller.
            if (!dispMethod.isBlocking() ||
                (request instanceof ExecRequest))
            {
                // Non-blocking dispatch, let caller figure things out
                throw e1;
            }

            // At this point we are dealing with a synchronous dispatch.
            // Package the exception as the fault of the current response.
            response = request.createResponse();

            // If createResponse returns null, the error is only logged and the method goes on to
            // return null.
            if (response != null)
            {
                SoapFaultException sfe = null;

                // SoapFaultException is cast so the setFault overload for SOAP faults is chosen
                // instead of the generic one.
                if (e1 instanceof SoapFaultException)
                {
                    sfe = (SoapFaultException)e1;
                    response.setFault( sfe );
                }
                else
                {
                    response.setFault( e1 );
                }

            }
            else if ( _log.isErrorEnabled() )
            {
                //Avoid accessing the data dictionary for messages unless absolutely necessary
                String __msg = Wiki.wikiToPlainText(MessageFormat.format("Execution exception: {0}", new Object[]{e1}));
                _log.error( __msg );
            }
        }

        // Remove the container bean once the conversation has finished.
        if ((invokeResult != null) && invokeResult.isFinished)
        {
            if (_log.isDebugEnabled())
            {
                //Avoid accessing the data dictionary for messages unless absolutely necessary
                String __msg = Wiki.wikiToPlainText(MessageFormat.format("Removing target bean: {0}", new Object[]{conversationID}));
                _log.debug( __msg );
            }

            adaptor.removeBean( containerBean );
        }

        if (response != null)
        {
            // The validated object replaces the response, so callers receive whatever validate
            // returns.
            response = response.validate();
        }

        logWlwResponse(request, response, null);
        return response;
    }

    /**
     * Writes to the dispatch file's response log. A failure is logged at error level even when
     * info is off; the summary and detail lines need info and debug.
     */
    private void logWlwResponse( Request request, Response response,
        Exception exception )
    {
        // A null response returned from a method is a valid implementation
        // choice for application modules, so only log errors for
        // responses that either carry an exception or a fault.
        InternalLogger log = request.getDispFile().getWlwResponseLog();
        StringBuffer buf = null;

        if ((exception != null) ||
            ((response != null) && response.faultOccurred()))
        {
            buf = new StringBuffer();

            buf.append( "Failure=" );

            // When exception is null, reaching here means a fault occurred, so getFault is
            // non-null for a well-formed response.
            buf.append( (exception != null)
                        ? exception.toString() : response.getFault().toString());

            log.error( buf.toString() );
        }

        // Only prepare & generate wiki messages if logging has been enabled.
        if (!log.isInfoEnabled()) return;

        // Build base fields for the log message.
        buf = buildBaseWlwLogMessage( request );

        buf.append("; Result=");

        if ((exception == null) &&
            ((response == null) || !response.faultOccurred()))
        {
            //successful result
            buf.append("success");
        }
        else
        {
            //error result
            buf.append("failure");
        }

        log.info( buf.toString() );

        if (log.isDebugEnabled())
        {
            AuthenticatedSubject subject = request.getSubject();

            buf = new StringBuffer("Principals=");

            if (subject != null)
            {
                buf.append( WLSUtil.getPrincipalNames( subject ) );
            }
            else
            {
                buf.append( "null" );
            }

            buf.append("; Response=");

            if (response == null)
            {
                buf.append("null");
            }
            else if (response.faultOccurred())
            {
                buf.append("failure");
            }
            else
            {
                buf.append('"').append(response).append('"');
            }

            log.debug( buf.toString() );
        }
    }
    /**
     * Writes to the dispatch file's request log before the bean is invoked; nothing is built
     * unless info is enabled.
     */
    private void logWlwRequest( Request request )
    {
        InternalLogger log = request.getDispFile().getWlwRequestLog();

        // Only prepare & generate wiki messages if logging has been enabled.
        if (!log.isInfoEnabled()) return;

        // Build base fields for the log message.
        StringBuffer buf = buildBaseWlwLogMessage( request );

        log.info( buf.toString() );

        if (log.isDebugEnabled())
        {
            AuthenticatedSubject subject = request.getSubject();

            buf = new StringBuffer("Principals=");

            if (subject != null)
            {
                buf.append( WLSUtil.getPrincipalNames( subject ) );
            }
            else
            {
                buf.append( "null" );
            }

            buf.append("; Request=\"");

            buf.append(request.toString());

            buf.append('"');

            log.debug( buf.toString() );
        }
    }

    /**
     * Shared prefix for request and response lines, e.g. "ConversationID=...; Protocol=...;
     * URI=...; Method=...; Phase=...; Callback=...". Nulls print as "null".
     */
    private StringBuffer buildBaseWlwLogMessage( Request invocation )
    {
        StringBuffer buf = new StringBuffer();

        buf.append("ConversationID=");

        buf.append(invocation.getService().getConversationID());

        buf.append("; Protocol=");

        buf.append(invocation.getProtocol());

        buf.append("; URI=");

        buf.append(invocation.getService().getURI());

        buf.append("; Method=");

        buf.append(invocation.getDispMethod().getName());

        buf.append("; Phase=");

        buf.append(invocation.getDispMethod().getActionName());

        buf.append("; Callback=");

        buf.append(invocation.getCallbackLocation());

        return buf;
    }


    //------------------------------------------------------------------------
    // overridable methods related to the caching of code- and data-generated
    // metadata
    //------------------------------------------------------------------------

    /**
     * Determines whether or not the WLW runtime should cache archived or exploded
     * WLW application metadata.
     * By default only archived applications are cached.
     *
     * @param isArchivedApp true if cacheing for archived deployment, false if exploded
     *
     */
    protected boolean canCacheDisp( boolean isArchivedApp ) {
        // Subclasses may override; by default exploded deployments are not cached, since their
        // files can change after deployment.
        return isArchivedApp;
    }

    private static AuthenticatedSubject getKernelID() {
        return (AuthenticatedSubject)AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
    }
}
