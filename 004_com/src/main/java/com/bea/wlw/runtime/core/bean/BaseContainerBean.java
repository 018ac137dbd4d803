/*
 * Runs requests against container Invocables for an EJB-backed component. invokeBase loops over a
 * chain of requests. For each one it checks for a pending exception, binds the request to the
 * DispFile of the bean's _invocable, checks for allowed external callbacks and validates it. It
 * then invokes the request either on _invocable or on an invocable carried by the request, which
 * is swapped in for the call and handed back in the result. The component URI and bean name come
 * lazily from environment entries, and getAdaptor uses them to load the adaptor class named by the
 * bean's generator.
 */
package com.bea.wlw.runtime.core.bean;

import com.bea.wlw.runtime.core.bean.codegen.ContainerGenerator;
import com.bea.wlw.runtime.core.container.Container;
import com.bea.wlw.runtime.core.container.Invocable;
import com.bea.wlw.runtime.core.context.WlwThreadContext;
import com.bea.wlw.runtime.core.dispatcher.DispBean;
import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispControl;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.InvokeResult;
import com.bea.wlw.runtime.core.dispatcher.ServiceException;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.request.RequestValidationException;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.text.MessageFormat;

import weblogic.jws.ServiceHandle;

public abstract class BaseContainerBean extends BaseBean
        implements ContainerAdaptor.Factory
{
    private static final Logger _log = 
        new InternalLogger("com.bea.wlw.runtime.core.bean.BaseContainerBean");

    public static final String COMPONENT_URI_ENV_NAME = "WlwComponentURI";
    public static final String BEAN_ENV_NAME = "WlwBeanName";

    private String _componentURI;
    private String _beanName;
    
    /**
     * The bean's own invocable. invokeBase replaces it only for the length of one call whose
     * request retains its own invocable.
     */
    protected Invocable _invocable;
    /**
     * Set by setPendingException and consumed at the top of the next loop pass in invokeBase.
     * There it is cleared and returned as the result's exception without invoking anything.
     */
    protected Exception _pendingException;

    protected Container createContainer(final DispClass dispClass,
            final ServiceHandle service) throws ServiceException
    {
        return Container.createContainer(dispClass.getContainerClass(),
            dispClass, service, null, null);
    }

    protected void setPendingException(final Exception e)
    {
        _pendingException = e;
    }

    /**
     * Uses the physical URI of the invocable's service (resolveLogical false), unlike
     * getDispFile(Request), which resolves the logical URI.
     */
    public DispFile getDispFile(final Invocable invocable)
    {
        return getDispFile(invocable.getDispFile().getService().getURI(), false);
    }

    /**
     * Returns the result of the last request in the chain. A validation failure or a pending
     * exception ends the loop early with a result whose only field set is its exception.
     */
    public InvokeResult invokeBase(final Request request)
    {
        InvokeResult result = null;
        Request thisRequest = request;
        boolean releaseRequest = false;
        
        {
        	// The bean's EJBContext is placed on the thread context once, before any request in
        	// the chain runs.
        	WlwThreadContext context = WlwThreadContext.getContext();
        	context.setEJBContext(getEJBContext());
        }
        
        while (thisRequest != null)
        {
            if (_pendingException != null)
            {
                result = new InvokeResult();
                result.exception = _pendingException;
                _pendingException = null;
                return result;
            }

            final DispFile dispFile = getDispFile(_invocable);
            try
            {
                thisRequest.setDispFile(dispFile);
                
                // In a configured group, a synchronous request that names a control must name one
                // whose logical ID is among the file's callback controls. Async requests skip this
                // check.
                if (dispFile.getContext().isConfiguredGroup() && 
                        thisRequest.isAsyncRequest() == false)
                {
                    final ServiceHandleImpl service = thisRequest.getService();
                    final String controlID = service.getControlID();
                    if (controlID != null)
                    {
                        final String logicalID = DispControl.getLogicalID(controlID);
                        if (dispFile.getCallbackControls().containsKey(logicalID) == false)
                        {
                            if (_log.isDebugEnabled()) {
                                String text = Wiki.wikiToPlainText(MessageFormat.format(
                                    "Invalid external callback of {0} on {1}", 
                                        new Object[] {controlID, service.getURI()}));
                                _log.debug(text);
                            }
                            throw new RequestValidationException(
                                "Invalid external callback of control:" + 
                                    controlID);
                        }
                    }
                }                               
                
                // Validation is skipped for requests that report themselves as already validated.
                if (thisRequest.isValidated() == false)
                {
                    if (_log.isDebugEnabled()) {
                        String text = Wiki.wikiToPlainText(MessageFormat.format(
                            "Validating request", new Object[] {}));
                        _log.debug(text);
                    }
                    thisRequest.validateTarget();
                }
            }
            catch (final RequestValidationException rve)
            {
                if (_log.isDebugEnabled()) {
                    String text = Wiki.wikiToPlainText(MessageFormat.format(
                        "Validation failure: {0}", new Object[] {rve}));
                    _log.debug(text);
                }
                result = new InvokeResult();
                result.exception = rve;
                return result;
            }
            final boolean invocableIsRetained = thisRequest.isInvocableRetained();
            Invocable originalInvocable = null;
            if (invocableIsRetained)
            {
                // The request's invocable may be an object or serialized bytes. When it has none,
                // a fresh container is built for the file's primary disp class.
                Invocable currentInvocable = getRequestInvocable(thisRequest);
                if (currentInvocable == null)
                {
                    try
                    {
                        currentInvocable = createContainer(
                            dispFile.getPrimaryDispClass(), 
                            dispFile.getService());
                        if (currentInvocable == null)
                        {
                            throw new RuntimeException(
                                "createContainer returned null");
                        }
                    }
                    catch (final ServiceException se)
                    {
                        // Here currentInvocable stays null. The exception is set as pending and
                        // is returned at the top of the next loop iteration.
                        setPendingException(se);
                        continue;
                    }
                    catch (final Exception e)
                    {
                        if (_log.isErrorEnabled()) {
                            String text = Wiki.wikiToPlainText(MessageFormat.format(
                                "Failed to construct Invocable", new Object[] {}));
                            _log.error(text, e);
                        }
                        // Any other construction failure is logged and rethrown as a
                        // RuntimeException whose message appends the cause's text.
                        throw new RuntimeException(
                            "Failed to construct invocable!" + e);
                    }
                }
                else
                {
                    // Called for its effect of loading and caching the DispFile for the
                    // invocable's physical URI; the returned value is discarded.
                    getDispFile(currentInvocable);
                }
                // The retained invocable serves this one call, and the bean's own invocable is
                // restored right after it.
                originalInvocable = _invocable;
                _invocable = currentInvocable;
            }
            result = _invocable.invoke(thisRequest);
            // chained requests are released after they have been invoked
            if (releaseRequest)
                thisRequest.release();
            if (invocableIsRetained)
            {
                // If the request has been serialized, the invocable is handed back as bytes from
                // Invocable.toByteArray; otherwise the live object is returned.
                result.invocable = thisRequest.hasBeenSerialized() ?
                    Invocable.toByteArray(_invocable) : _invocable; 
                _invocable = originalInvocable;
            }
            
            // The first request belongs to the caller and is not released; each chained request
            // after it is released once it has been invoked.
            thisRequest = result.nextRequest;
            if (thisRequest != null)
            {
                if (_log.isDebugEnabled()) {
                    String text = Wiki.wikiToPlainText(MessageFormat.format(
                        "Chaining request: {0}", new Object[] {thisRequest}));
                    _log.debug(text);
                }
                releaseRequest = true;
                // An exception on the previous result does not stop the chain. It is only logged
                // as a warning, and the next result replaces it.
                if (result.exception != null)
                {
                    if (_log.isWarnEnabled()) {
                        String text = Wiki.wikiToPlainText(MessageFormat.format(
                            "Attempting to chain a request after an exception: {0}", 
                                new Object[] {result.exception}));
                        _log.warn(text);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns null when the request carries no invocable and returns an Invocable as is. Anything
     * else is treated as a byte array and deserialized against the DispFile for the request's
     * logical URI.
     */
    private Invocable getRequestInvocable(final Request request)
    {
        final Object bits = request.getInvocable();
        if (bits == null)
        {
            return null;
        }
        if (bits instanceof Invocable)
        {
            return (Invocable) bits;
        }
        return Invocable.fromByteArray((byte[]) bits, getDispFile(request));
    }

    /**
     * Read from the WlwComponentURI env entry on first use and kept; a missing entry raises
     * IllegalStateException from getRequiredEnvEntry.
     */
    public String getComponentURI() 
    {
        if (_componentURI == null)
        {
            _componentURI = (String)getRequiredEnvEntry(BaseContainerBean.COMPONENT_URI_ENV_NAME);
        }
        return _componentURI;
    }
    
    public String getBeanName()
    {
        if (_beanName == null)
        {
            // Cached after the first read of the WlwBeanName env entry, so later calls make no
            // JNDI lookup.
            _beanName = (String)getRequiredEnvEntry(BaseContainerBean.BEAN_ENV_NAME);
        }
        return _beanName;
    }

    
    public ContainerAdaptor getAdaptor()
    {
        // Called first so that a missing bean-name entry fails with IllegalStateException before
        // the DispFile is looked up.
        getBeanName();
        final DispFile dispFile = getDispFile(getComponentURI());
        final DispBean dispBean = dispFile.getDispResources().getDispBean(getBeanName());
        // This check runs only when assertions are enabled.
        assert (dispBean != null) : "Invalid bean name: " + getBeanName();
        final ContainerGenerator generator = 
            (ContainerGenerator) dispBean.getGenerator();
        final String adaptorName = generator.getAdaptorClassName();
        // A generator with no adaptor class name means the bean has no adaptor, and null is
        // returned.
        if (adaptorName == null)
        {
            return null;
        }
        
        try
        {
            dispBean.getHome();
            // The adaptor class is loaded through this bean's own class loader and needs a
            // no-argument constructor that newInstance can call.
            final ClassLoader cl = getClass().getClassLoader();
            if (_log.isDebugEnabled()) {
                String text = Wiki.wikiToPlainText(MessageFormat.format(
                    "Creating adaptor instance: {0} from {1}", 
                        new Object[] {adaptorName, cl}));
                _log.debug(text);
            }
            final Class adaptorClass = cl.loadClass(adaptorName);
            return (ContainerAdaptor) adaptorClass.newInstance();
        }
        catch (final Exception e)
        {
            if (_log.isErrorEnabled()) {
                String text = Wiki.wikiToPlainText(MessageFormat.format(
                    "Unable to create adaptor instance", new Object[] {}));
                _log.error(text, e);
            }
            // RuntimeExceptions are rethrown unchanged; checked ones, such as
            // ClassNotFoundException, are wrapped in a RuntimeException that names the adaptor
            // class.
            if (e instanceof RuntimeException)
            {
                throw (RuntimeException) e;
            }
            throw new RuntimeException(
                "Unable to create " + adaptorName + " bean adaptor instance", e);
        }
    }
}
