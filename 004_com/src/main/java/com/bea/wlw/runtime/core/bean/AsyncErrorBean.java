/*
 * Handles JMS messages that reach the error destination by raising the onAsyncFailure event for
 * the code that sent the undeliverable message. getRequest rebuilds and validates the original
 * request and resolves the control ID it came through. It then finds an onAsyncFailure handler on
 * that control or on the context callback, and wraps everything in an AsyncErrorRequest cached in
 * _request. onMessage builds that request first and passes the message to the inherited dispatch
 * only when one exists, then clears the cache so the next message starts fresh.
 */
package com.bea.wlw.runtime.core.bean;

import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispControl;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.request.AsyncErrorRequest;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.request.RequestValidationException;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.text.MessageFormat;

import javax.jms.JMSException;
import javax.jms.Message;

public class AsyncErrorBean extends AsyncDispatcherBean
{   
	private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.core.bean.AsyncErrorBean");
    
    /**
     * Request built for the message being handled; once it is non-null, getRequest returns it
     * unchanged until onMessage sets it back to null.
     */
    private Request _request;
    /**
     * Looked up first as an event method of the sending control, then as a method of the control's
     * context callback class.
     */
    public static final String FAILURE_EVENT_NAME = "onAsyncFailure";
    
    /**
     * Returns false for every message, so this bean never asks for a retry.
     */
    protected boolean doRetry(final Message msg) throws JMSException {
        return false;
    }

    /**
     * Returns null, with nothing cached, when the original request fails target validation,
     * targets a control with no JCS disp class, has no matching DispControl, or has no
     * onAsyncFailure handler. Otherwise it builds and caches the AsyncErrorRequest.
     */
    public Request getRequest(final Message msg) throws JMSException
    {
        if (_request == null)
        {
            Request origRequest = super.getRequest(msg);
            final DispFile dispFile = getDispFile(origRequest);
            DispClass dispClass = dispFile.getPrimaryDispClass();

            origRequest.setDispFile(dispFile);
            
            //Attempt to validate the request.  If it fails, don't do the onAsyncFailure
            //callback.
            try {
                // validateTarget returns the request to use from here on, so origRequest is
                // replaced by its result.
                origRequest = origRequest.validateTarget();
            }
            catch (RequestValidationException rve) {
                if (_log.isErrorEnabled()) {
                    String text = Wiki.wikiToPlainText(MessageFormat.format(
                            "An exception occurred while validating the original request that was unable to be delivered", new Object[] {}));
                    _log.error(text, rve);
                }
                return null;
            }        
            
            
            
            // A null or empty control ID falls back to the context field name of the primary disp
            // class.
            String controlId = origRequest.getService().getControlID();
            if (controlId == null || controlId.length() == 0)
            {
                controlId = dispClass.getContextFieldName();
            }
            else
            {
                // For a control, the ID is extended with the context field of the control's JCS
                // disp class. For example, control ID "svc" with context field "context" becomes
                // "svc:context". Controls without a JCS disp class are rejected.
                DispControl dc = dispClass.getDispControl(controlId);
                dispClass = dc.getControlDispClass();
                if (dispClass.getJcsDispClass() == null)
                {
                    if (_log.isErrorEnabled()) {
                        String text = Wiki.wikiToPlainText(MessageFormat.format(
                            "Can not dispatch messages from the error queue to V1 controls", new Object[] {}));
                        _log.error(text);
                    }
                    return null;
                }
                dispClass = dispClass.getJcsDispClass();
                String contextFieldName = dispClass.getContextFieldName();
                controlId = controlId + ':' + contextFieldName;
            }
            if (_log.isDebugEnabled()) {
                String text = Wiki.wikiToPlainText(MessageFormat.format(
                    "using controlId = {0}", new Object[] {controlId}));
                _log.debug(text);
            }
            
            // The combined ID is resolved on the file's primary disp class, not on the control's
            // own class.
            DispControl dispControl = dispFile.getPrimaryDispClass().getDispControl(controlId);
            if (dispControl == null) {
                if (_log.isErrorEnabled()) {
                    String text = Wiki.wikiToPlainText(MessageFormat.format(
                        "unable to find a DispControl for controlId {0}", new Object[] {controlId}));
                    _log.error(text);
                }
                return null;
            }
            // The handler is looked up as an event on the control first; if there is none, it is
            // looked up on the callback disp class of the control's disp class.
            DispMethod dm = dispControl.getEventMethod(FAILURE_EVENT_NAME);
            if (dm == null)
            {
                if (_log.isDebugEnabled()) {
                    String text = Wiki.wikiToPlainText(MessageFormat.format(
                        "unable to find handler for event {0} on control {1}, looking for handler on context callback", 
                            new Object[] {FAILURE_EVENT_NAME, controlId}));
                    _log.debug(text);
                }
                final DispClass contextDispClass = dispControl.getControlDispClass();
                dm = contextDispClass.getCallbackDispClass().getDispMethod(FAILURE_EVENT_NAME);
            }
            if (dm != null)
            {
                if (_log.isDebugEnabled()) {
                    String text = Wiki.wikiToPlainText(MessageFormat.format(
                        "found disp method for event {0}", new Object[] {FAILURE_EVENT_NAME}));
                    _log.debug(text);
                }
                if (_log.isDebugEnabled()) {
                    String text = Wiki.wikiToPlainText(MessageFormat.format(
                        "disp method is {0}", new Object[] {dm.getMethod().getName()}));
                    _log.debug(text);
                }
                if (_log.isDebugEnabled()) {
                    String text = Wiki.wikiToPlainText(MessageFormat.format(
                        "disp methods delcaring class is {0}", new Object[] {dm.getMethod().getDeclaringClass().getName()}));
                    _log.debug(text);
                }
                if (_log.isDebugEnabled()) {
                    String text = Wiki.wikiToPlainText(MessageFormat.format(
                        "disp methods disp class is {0}", new Object[] {dm.getDispClass().getTheClass().getName()}));
                    _log.debug(text);
                }
                if (_log.isDebugEnabled()) {
                    String text = Wiki.wikiToPlainText(MessageFormat.format(
                        "disp methods primary disp class is {0}", new Object[] {dm.getDispClass().getDispFile().getPrimaryDispClass().getTheClass().getName()}));
                    _log.debug(text);
                }
                
                // Handler arguments are the original method name, then its validated arguments.
                // args[1] stays null when argument validation fails, and the event is still
                // raised.
                final Object[] args = new Object[2];
                final DispMethod origDM = origRequest.getDispMethod();
                args[0] = origDM.getName();
                
                try {
                    args[1] = origRequest.validateArgs();
                }
                catch (RequestValidationException rve) {
                    if (_log.isErrorEnabled()) {
                        String text = Wiki.wikiToPlainText(MessageFormat.format(
                                "An exception occurred while validating the arguments for the original request that was unable to be delivered", new Object[] {}));
                        _log.error(text, rve);
                    }
                }                    
                
                // A new ServiceHandleImpl built from the original service is given the resolved
                // control ID. When the original method's action code is 1, its conversation ID is
                // cleared.
                final ServiceHandleImpl sh = new ServiceHandleImpl(origRequest.getService());
                sh.setControlID(controlId);
                if (origDM.getAction() == 1)
                    sh.setConversationID(null);
                _request = new AsyncErrorRequest(origRequest, dispFile, sh, args);
            }
            else
            {
                // With no handler anywhere, _request stays null and the caller gets null, so the
                // message is only logged and not dispatched.
                if (_log.isDebugEnabled()) {
                    String text = Wiki.wikiToPlainText(MessageFormat.format(
                        "no disp method for event {0} found.  Message being removed from error quee and event not being raised", 
                            new Object[] {FAILURE_EVENT_NAME}));
                    _log.debug(text);
                }
            }
        }
        return _request;
    }
    
    /**
     * Called when a message arrives on the error destination
     */
    public void onMessage(final Message msg)
    {
        // Any Throwable, including one from the inherited dispatch, is logged here and does not
        // propagate out of onMessage.
        try
        {
            if (_log.isDebugEnabled()) {
                String text = Wiki.wikiToPlainText(MessageFormat.format(
                    "+onMessage()", new Object[] {}));
                _log.debug(text);
            }
            if (_log.isWarnEnabled()) {
                String text = Wiki.wikiToPlainText(MessageFormat.format(
                    "A message was unable to be delivered from a WLW Message Queue. Attempting to deliver the " + FAILURE_EVENT_NAME + " event", new Object[] {}));
                _log.warn(text);
            }
            // getRequest runs before the inherited onMessage, so a message with no handler is
            // reported with its JMS message ID and never dispatched.
            if (getRequest(msg) == null)
            {
                if (_log.isErrorEnabled()) {
                    String text = Wiki.wikiToPlainText(MessageFormat.format(
                        "No event handler for " + FAILURE_EVENT_NAME + " was found, so event will not be delivered.  JMS Message {0} was not delivered", 
                            new Object[] {msg.getJMSMessageID()}));      
                    _log.error(text);
                }
            }
            else
            {
                super.onMessage(msg);
            }
            // Clearing the cache makes the next getRequest call rebuild from the next message.
            _request = null;
        }
        catch (Throwable e)
        {
            if (_log.isErrorEnabled()) {
                String text = Wiki.wikiToPlainText(MessageFormat.format(
                    "Failure processing async error queue", new Object[] {}));
                _log.error(text,e);
            }
        }
    }
}
