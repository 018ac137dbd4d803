/*
 * Implements a runtime control that turns a call on a control method into a protocol-specific
 * outbound message, or into a client callback. Per-instance state holds the endpoint, credentials,
 * protocol, conversation IDs, SOAP headers and timeout; setters on the control interface fill that
 * state. invoke(Method, Object[]) reads it to build a Call, resolves the target handle, sets the
 * conversation and callback data, logs, sends, and maps the response or fault to a return value or
 * a ServiceControlException. context_onCreate must run before invoke, because it decides whether
 * the instance is a callback control. The nested ReliableTagValidator checks the attributes of the
 * reliable tag at compile time.
 */
package com.bea.wlw.runtime.core.control;

import com.bea.control.ControlContext;
import com.bea.control.ControlSource;
import com.bea.control.DefaultIssue;
import com.bea.control.Extensible;
import com.bea.control.ExternalCallbackTarget;
import com.bea.control.Issue;
import com.bea.control.ServiceControl;
import com.bea.control.ServiceControlException;
import com.bea.control.ValidateTag;
import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.call.BaseCall;
import com.bea.wlw.runtime.core.call.Call;
import com.bea.wlw.runtime.core.call.Fault;
import com.bea.wlw.runtime.core.call.JavaCall;
import com.bea.wlw.runtime.core.call.JavaFault;
import com.bea.wlw.runtime.core.call.Response;
import com.bea.wlw.runtime.core.context.WlwThreadContext;
import com.bea.wlw.runtime.core.dispatcher.Credentials;
import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.LogInfo;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleException;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.Duration;
import com.bea.wlw.runtime.core.util.Guid;
import com.bea.wlw.runtime.core.util.HttpUtil;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Util;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jcx.container.JcxContainer;
import com.bea.wlw.runtime.jws.call.SimpleHttpCall;
import com.bea.wlw.runtime.jws.call.SoapFault;
import com.bea.wlw.runtime.jws.call.SoapHttpCall;
import com.bea.wlw.runtime.jws.call.SoapJmsCall;
import com.bea.wlw.runtime.jws.call.SoapReliableHttpCall;
import com.bea.wlw.runtime.jws.call.SoapResponse;
import com.bea.wlw.runtime.jws.call.XmlHttpCall;
import com.bea.wlw.runtime.jws.call.XmlJmsCall;
import com.bea.wlw.runtime.jws.dispatcher.JwsDispClass;
import com.bea.wlw.runtime.jws.dispatcher.JwsDispMethod;
import com.bea.wlw.runtime.jws.request.SoapRequest;
import com.bea.wlw.util.Logger;
import com.bea.xml.XmlTokenSource;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.cert.X509Certificate;
import java.text.MessageFormat;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Element;

import weblogic.servlet.internal.HttpServer;

/**
 * Implements service controls: outbound controls that call external
 * services, and callback controls (whose control interface name ends
 * in "$Callback") that call back the client.
 */
public class ServiceControlImpl implements ExtendedServiceControl, ServiceControl.Callback, Extensible, ExternalCallbackTarget, ControlSource
{
    final static long serialVersionUID = 1;
    /**
     * Every debug call below is guarded by isDebugEnabled, so the MessageFormat and wiki-to-text
     * work is skipped when debug logging is off.
     */
    private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.core.control.ServiceControlImpl");

	/**
	 * Loads the four log titles into static fields, so they hold values only after the first
	 * instance is built; each later construction looks them up again.
	 */
	public ServiceControlImpl()
	{
        EXTERNAL_SERVICE_RESPONSE = Resources.getString( "knex_587973248");
        EXTERNAL_SERVICE_FAILURE = Resources.getString( "knex_504716053");
        EXTERNAL_SERVICE_REQUEST = Resources.getString( "knex_138738367");
        CLIENT_CALLBACK = Resources.getString( "knex_974725083");

    }

	/****************************************************************************
	 * ServiceControl interface methods
	 *****************************************************************************/
    public void setEndPoint( URL url )
    {
        // A null URL clears the explicit target, so getTargetServiceInternal falls back to the
        // location attributes again.
        if ( url == null ) {
            _target = null;
            return;
        }
        try {
            // The handle is built with the credentials set so far, which carries any earlier
            // setUsername or setKeystore calls over to the new endpoint.
            _target = new ServiceHandleImpl( url, _credentials );
        } catch ( ServiceHandleException she ) {
            // Any ServiceHandleException is rethrown unchecked, and _target is left unchanged.
            throw new ServiceControlException( //$NON-NLS-1$
                "Invalid endpoint: " + // $NON-NLS-1$
                Util.cleanURL( url ), she );
        }
        // Replaces _credentials with what the handle reports, so the control and its target start
        // from the same credential state.
        _credentials = _target.getCredentials();
    }


    public URL getEndPoint()
    {
        // getTargetService prefers an explicit target; otherwise it builds a fresh handle from the
        // HTTP location, or from the JMS location when there is no HTTP location.
        return getTargetService().getURL();
    }

    /**
     * Allows the Framework to set the endpoint for this control.
     * @param service the ServiceHandleImpl created by the Framework.
     */
    public void setTargetService( ServiceHandleImpl service )
    {
        if ( _log.isDebugEnabled()) _log.debug( com.bea.wlw.runtime.core.util.Wiki.wikiToPlainText( java.text.MessageFormat.format( "Target service = {0}",  new Object[] {  service  } )  )) ;
        _target = service;
        // Unlike setEndPoint, there is no null check here. Later credential setters and invoke
        // work on the credentials taken from this handle.
        _credentials = _target.getCredentials();
    }


    /**
     * Returns the target service corresponding to the callback service
     * endpoint specified
     */
    public ServiceHandleImpl getTargetService()
    {
        // Passing null tells getTargetServiceInternal to derive the location from the control
        // attributes.
        return getTargetServiceInternal( null );
    }

    /**
     * Returns the target service corresponding to the callback service
     * endpoint specified
     */
    public ServiceHandleImpl getTargetServiceInternal( String methodLocation )
    {
        // An explicit target set by setEndPoint or setTargetService wins over any location,
        // including the JMS location that invoke passes for JMS protocols.
        if ( _target != null )
            return _target;
        
        String ctrlLocation = methodLocation;
        if ( ctrlLocation == null ) {

            WlwThreadContext threadContext = WlwThreadContext.getContext();
            getJwsDispClass( threadContext );
            // The HTTP location is preferred; the JMS location is used only when no HTTP location
            // exists.
            ctrlLocation = getServiceCtrlHttpUrl();
            if ( ctrlLocation == null )
            {
                ctrlLocation = getServiceCtrlJmsUrl();
            }

        }

        // A null return means no endpoint at all; invoke turns that into a
        // ServiceControlException.
        if ( ctrlLocation == null )
            return null;
        URL ctrlURL = null;
        String uriDecodeEncoding = null;
        try {
            if ( ctrlLocation != null && ctrlLocation.toLowerCase().startsWith( "http" ) ) {  //$NON-NLS-1$ 
                uriDecodeEncoding = HttpServer.getURIDecodeEncoding();
                // UTF-8 is used when the server reports no URI decode encoding.
                if ( uriDecodeEncoding == null )
                    uriDecodeEncoding = "UTF-8";
                String escapedCtrlLocation = HttpUtil.escapeURLString( ctrlLocation,
                                                                       uriDecodeEncoding );
                ctrlURL = new URL( escapedCtrlLocation );
            } else {
                ctrlURL = new URL( ctrlLocation );
            }
            
            // This result is not stored in _target, so every call without an explicit endpoint
            // builds a new handle from the current credentials.
            return new ServiceHandleImpl( ctrlURL, _credentials );
        } catch ( UnsupportedEncodingException uee ) {
            throw new ServiceControlException( //$NON-NLS-1$
                "Unable to call the service at URL: " + // $NON-NLS-1$
                ctrlLocation +
                ". Attempt to HTTP escape the URL using encoding " + // $NON-NLS-1$
                uriDecodeEncoding + " failed.", uee ); //$NON-NLS-1$
        } catch ( ServiceHandleException she ) {
            throw new ServiceControlException( //$NON-NLS-1$
                "Invalid EndPoint URL: " //$NON-NLS-1$
                + Util.cleanURL( ctrlURL ), she );
        } catch ( MalformedURLException mue ) {
            throw new ServiceControlException( //$NON-NLS-1$
                "Invalid EndPoint URL: " + ctrlLocation, mue ); //$NON-NLS-1$
        }        
    }


    public void setConversationID( String conversationID )
    {
        // The flag lets the next start-action call in invoke reuse this ID once instead of
        // generating a new one; invoke clears the flag after each outbound call.
        _bUserProvidedConversationID = true;
        _conversationID = conversationID;
    }


    public String getConversationID()
    {
        return _conversationID;
    }


    public void setEchoConversationID( String echoConversationID )
    {
        // invoke sends the echoed ID only on callback controls, and only when it is not null.
        _echoConversationID = echoConversationID;
    }


    public String getEchoConversationID()
    {
        return _echoConversationID;
    }


    public void setProtocol( Protocol protocol )
    {
        if ( _log.isDebugEnabled()) _log.debug( com.bea.wlw.runtime.core.util.Wiki.wikiToPlainText( java.text.MessageFormat.format( "setProtocol: {0}", new Object[] { protocol} )  )) ;
        // A null protocol makes invoke fall back to the method's default protocol.
        _userProtocol = protocol;
    }


    public Protocol getProtocol()
    {
        return _userProtocol;
    }


    public void setReliableMessageID( String messageID )
    {
        // This ID is used only when invoke builds a SoapReliableHttpCall.
        _reliableMessageID = messageID;
    }


    public String getReliableMessageID()
    {
        return _reliableMessageID;
    }


    protected void setCredentials( Credentials credentials )
    {
        // Replaces the whole credential object; the credential setters below instead change the
        // current object and create it lazily.
        _credentials = credentials;
    }


    public void setUsername( String username )
    {
        // Credentials are created on first use. The same pattern appears in each setter below, so
        // setter calls made before any endpoint exists are kept.
        if ( _credentials == null ) {
            _credentials = new Credentials();
        }
        _credentials.setUsername( username );
    }


    public void setPassword( String password )
    {
        if ( _credentials == null ) {
            _credentials = new Credentials();
        }
        _credentials.setPassword( password );
    }


    public String getUsername()
    {
        // Returns null when no credential setter or endpoint has supplied credentials.
        return _credentials != null ? _credentials.getUsername() : null;
    }


    public String getPassword()
    {
        return _credentials != null ? _credentials.getPassword() : null;
    }

    /** 
     * Returns the headers of the last response
     */
    public Element[] getInputHeaders()
    {
        // invoke sets this from the latest SOAP response; it stays null until then, and again
        // after context_onReset.
        return _inputHeaders;
    }


    public void useClientKeySSL( boolean b )
    {
        if ( _credentials == null ) {
            _credentials = new Credentials();
        }
        _credentials.useClientKeySSL( b );
    }


    public void setKeystore( String location,
                             String password,
                             String type )
    {
        if ( _credentials == null ) {
            _credentials = new Credentials();
        }
        _credentials.setKeystore( location, password, type );
    }


    public void setKeystore( String location,
                             String password )
    {
        if ( _credentials == null ) {
            _credentials = new Credentials();
        }
        _credentials.setKeystore( location, password );
    }


    public void setClientCert( String alias, String password )
    {
        if ( _credentials == null ) {
            _credentials = new Credentials();
        }
        _credentials.setClientCert( alias, password );
    }


    public void setRecipientCertificate( X509Certificate recipientCertificate )
    {
        // This certificate is passed to the SOAP HTTP, reliable SOAP HTTP and SOAP JMS calls built
        // in invoke.
        _recipientCertificate = recipientCertificate;
    }


    public X509Certificate getRecipientCertificate()
    {
        return _recipientCertificate;
    }

    /** Stores the headers of the response */
    public void setInputHeaders( Element[] headers )
    {
        _inputHeaders = headers;
    }


    public Element[] getOutputHeaders()
    {
        return _outputHeaders;
    }

    

    public void setOutputHeaders( Element[] outputHeaders)
    {
        // invoke arranges these headers for the chosen protocol through
        // SoapRequest.arrangeHeaders, and only for SOAP calls.
        _outputHeaders = outputHeaders;
    }

    /**
     * Clears only the conversation state. invoke calls this after a finish-action call. Endpoint,
     * credentials and protocol survive, unlike in context_onReset.
     */
    public void reset()
    {
        _bUserProvidedConversationID = false;
        _conversationID = null;
    }

    /****************************************************************************
	 * ServiceControl.Callback methods
	 *****************************************************************************/
    public void onDeliveryFailure( String userMessageID,
                                   String methodName,
                                   String faultCode,
                                   String faultDetail )
    {
        try {
            // None of the failure details are passed on. An exception from the handler is logged
            // and swallowed, so a delivery failure never propagates from here.
            context.raiseEvent();
        } catch ( Exception e ) {
            if ( _log.isErrorEnabled()) _log.error( com.bea.wlw.runtime.core.util.Wiki.wikiToPlainText( java.text.MessageFormat.format( "ServiceControl onMessageFailure handler threw an exception: {0}", new Object[] { e} )  )) ;
        }
    }


    public void onAsyncFailure( String methodName, Object[] args )
    {
    }
    /**
     * The empty onAsyncFailure above does nothing itself; this method forwards the failure as an
     * event instead.
     */
    public void context_onAsyncFailure(String methodName, Object[] args) {
      
        try {
           // The event payload is a two-element array holding the method name and the original
           // argument array.
           Object[] args2 = { methodName, args };
           context.sendEvent( "onAsyncFailure", args2 );
        } catch (Exception e ) {
            if ( _log.isErrorEnabled()) _log.error( com.bea.wlw.runtime.core.util.Wiki.wikiToPlainText( java.text.MessageFormat.format( "ServiceControl onAsyncFailure failed:  {0}", new Object[] { e.getMessage()} )  ), e );
        }
    }

    /****************************************************************************
	 * ExternalCallback methods
	 *****************************************************************************/

    /**
     *
     * Invokes a method of the external service, or of the client for
     * callback controls, using the protocol chosen for the call.
     *
     * @param method is the control method being called.
     * @param args are the invocation parameters.
     * @return the return value of the response, or null if there is none.
     * @throws Exception if the call fails or returns a fault.
     *
     */

    public Object invoke( Method method, Object[] args ) throws Exception
    {

        if ( _log.isDebugEnabled()) _log.debug( com.bea.wlw.runtime.core.util.Wiki.wikiToPlainText( java.text.MessageFormat.format( "Calling external service method: {0}", new Object[] { method.getName() } )  )) ;

        // Find any information from the web service being called...
        WlwThreadContext threadContext = WlwThreadContext.getContext();
        // The dispatch file supplies the logging switch, the statefulness check and the handle
        // used when the callback scheme differs.
        DispFile dispFile = threadContext.getDispFile();

        JwsDispClass jwsDispClass = getJwsDispClass( threadContext );
        // The method's dispatch entry drives every later decision here: blocking, default and
        // enabled protocols, reliability and the conversation action.
        JwsDispMethod dispMethod = ( JwsDispMethod )jwsDispClass.getDispMethod( method );

        // The handle of the service now running; it is reused as the callback location, given to
        // reliable calls, and used as the log key.
        ServiceHandleImpl myHandle = ( ServiceHandleImpl )threadContext.getService();
        LogInfo logInfo = null;


        // A blocking callback made while a synchronous request that came from no control is still
        // being served is refused, because the client would be waiting on both at once.
        if ( _isCallback && dispMethod.isBlocking()) {
            Request request = threadContext.getRequest();
            if ( !request.isAsyncRequest()
                && request.getService().getControlID() == null
             ) {
                throw new ServiceControlException( //$NON-NLS-1$
                    "Attempting to perform the client callback '" + //$NON-NLS-1$
                    dispMethod.getName() + "' while servicing a blocking " + // $NON-NLS-1$
                    "request from the same client.  This can result in a deadlock " + // $NON-NLS-1$
                    "condition.  An @jws:message-buffer tag should be placed on the " + // $NON-NLS-1$
                    "synchronous operation or on this callback."); //$NON-NLS-1$
            }
        }

        // get protocol
        Protocol protocol = _userProtocol;
        // A protocol set through setProtocol always overrides the method's default.
        if ( protocol == null )
            protocol = dispMethod.getDefaultProtocol();

        if ( _log.isDebugEnabled()) _log.debug( com.bea.wlw.runtime.core.util.Wiki.wikiToPlainText( java.text.MessageFormat.format( "Proxy protocol = {0}", new Object[] {protocol} )  )) ;

        if ( protocol == null )
            throw new ServiceControlException( "No protocol available." ); //$NON-NLS-1$

        // The JAVA protocol skips the enabled-protocol check; every other protocol must be listed
        // for the method.
        if ( protocol != Protocol.JAVA ) {
            if ( !dispMethod.getEnabledProtocols().contains( protocol ) ) {
                throw new ServiceControlException( "Protocol " + protocol + //$NON-NLS-1$
                                                   " is not supported by method " + dispMethod.getName() ); //$NON-NLS-1$
            }
        }

        // Create appropriate Call object...
        Call call = null;
        ServiceHandleImpl target;
        // Callback scheme: 1 for HTTP, 2 for JMS
        int callbackScheme = 1;

        // Set default location
        String ctrlLocation = getServiceCtrlHttpUrl();

        // Each protocol ID selects a Call class. IDs 6 to 8 (JMS) also switch the location to the
        // JMS URL and the callback scheme to 2; all other IDs keep the HTTP location and scheme 1.
        switch ( protocol.getID()) {
            case 0:
                call = createJavaCall( dispMethod, args, _isCallback );
                break;

            case 1:
                call = new SimpleHttpCall( dispMethod, args, "GET", protocol ); //$NON-NLS-1$
                break;

            case 2:
                call = new SimpleHttpCall( dispMethod, args, "POST", protocol ); //$NON-NLS-1$
                break;

            case 3:
            case 4:
                // Reliable methods get the retry count and time-to-live from the method metadata,
                // plus the running service's handle.
                if ( dispMethod.isReliable()) {
                    call = new SoapReliableHttpCall( dispMethod, _recipientCertificate, args,
											         SoapRequest.arrangeHeaders( getOutputHeaders(),protocol), 
											         getReliableMessageID(),
                                                     dispMethod.getReliableRetryCount(), 
                                                     dispMethod.getReliableMessageTTL(),
                                                     myHandle,
                                                     protocol );
                    
                } else {
                    call = new SoapHttpCall( dispMethod, _recipientCertificate, args,  
                                             SoapRequest.arrangeHeaders( getOutputHeaders(),protocol), protocol );
                }
				
                break;

            case 5:
                call = new XmlHttpCall( dispMethod, args, protocol );
                break;

            case 6:
            case 7:
                call = new SoapJmsCall( dispMethod, _recipientCertificate, args, 
				                         SoapRequest.arrangeHeaders( getOutputHeaders(),protocol), protocol );
                ctrlLocation = getServiceCtrlJmsUrl();
                callbackScheme = 2;
                break;

            case 8:
                call = new XmlJmsCall( dispMethod, args, protocol );
                ctrlLocation = getServiceCtrlJmsUrl();
                callbackScheme = 2;
                break;

            default:
                // Any protocol ID outside 0 to 8 ends the call here, before a target is resolved.
                throw new ServiceControlException(
                    Wiki.wikiToPlainText( Resources.getString( "knex_1583529273", protocol.getName() ) ) ); //$NON-NLS-1$
        }
        
        
        
        // The cast relies on every Call built by the switch above also being a BaseCall.
        BaseCall baseCall = (BaseCall) call;
        
        // A nonzero timeout from setTimeout or an earlier call is kept. Otherwise the timeout
        // attribute is read and stored, so later calls skip the lookup until reset; for example,
        // an attribute of "30" gives 30 on every call. A non-numeric value throws
        // NumberFormatException out of invoke.
        if ( timeout == 0) {
        String timeoutAsString = context.getControlAttribute("jc:"+TAG_TIMEOUT, ATTR_HTTP_CONNECTION_TIMEOUT);
        
        if ( timeoutAsString != null )
          timeout = new Integer(timeoutAsString).intValue(); 
        }

        baseCall.setTimeout(timeout);

        call = (Call) baseCall;
 

        // An explicit target still wins here; otherwise the HTTP or JMS location chosen by the
        // switch is used.
        target = getTargetServiceInternal( ctrlLocation );

        if ( target == null ) {
            if ( _isCallback ) {
                // A callback raised inside a control event method of a non-stateful service gets a
                // specific message; every other callback without a target gets the generic message
                // below.
                if ( threadContext.getRequest().getService().getControlID() != null ) {
                    if (!( dispFile.getDispResources().isStateful()) ) {
                        throw new ServiceControlException( //$NON-NLS-1$
                            "Service is not conversational, but tried to perform a " + // $NON-NLS-1$
                            "client callback (" + method.getName() + "()), within " +// $NON-NLS-1$
                            "a control event method.  If asynchronous client " + // $NON-NLS-1$
                            "callbacks are needed, you will need to make this a " + //$NON-NLS-1$
                            "conversational web service with start, continue, and " + // $NON-NLS-1$
                            "finish methods." ); //$NON-NLS-1$
                    }
                }
                throw new ServiceControlException( //$NON-NLS-1$
                    "Service tried to perform a callback (" + method.getName() + //$NON-NLS-1$
                    "()), but no callback port was specified in the original " + //$NON-NLS-1$
                    "request.  If you are calling this service from .NET, make " + //$NON-NLS-1$
                    "sure you call set" + //$NON-NLS-1$
                    "callbackLocation() on " + //$NON-NLS-1$
                    "the Web Reference prior to making the request." ); //$NON-NLS-1$
            }
            // An outbound control with no endpoint at all ends here.
            throw new RuntimeException( Wiki.wikiToPlainText( Resources.getString( "knex_768132448" ) ) );//$NON-NLS-1$
        }

        // Credentials are pushed onto the target on every call, which overwrites whatever an
        // explicit target held.
        target.setCredentials( _credentials );

        // If not a callback, setup the callback scheme and conversation IDs, we
        // already have the echo conversationID form previous messages
        if ( !_isCallback ) {

            // If there is no async container, set the callback scheme
            if ( !( context instanceof JcxContainer ) ) {
                ServiceHandleImpl callbackHandle;

                // The running handle is reused when its scheme matches the call. Otherwise a new
                // handle is built for that scheme: for example, a request that arrived over HTTP
                // (1) making a JMS call (2) gets a new handle carrying the same conversation and
                // control IDs.
                if ( myHandle.getScheme() == callbackScheme ) {
                    callbackHandle = myHandle;
                } else {
                    // Clone the handle, updating the protocol scheme.
                    callbackHandle = new ServiceHandleImpl( dispFile, callbackScheme );
                    callbackHandle.setConversationID( myHandle.getConversationID());
                    callbackHandle.setControlID( myHandle.getControlID());
                }

                call.setCallbackLocation( callbackHandle );
            }

            // Set the conversationID on the call according to the method's conversation action
            switch ( dispMethod.getAction()) {
                case 0:
                    call.setConversationID( buildStatelessConversationID( threadContext ));
                    break;
                case 1:
                    // A user-set ID is used once. For example, after setConversationID("abc") a
                    // start call sends "abc"; the next start call, with the flag cleared below,
                    // generates a new GUID-based ID.
                    if ( !_bUserProvidedConversationID || _conversationID == null ) {
                        _conversationID = buildComplexConversationID( threadContext );
                    }
                    call.setConversationID( _conversationID );
                    break;
                case 2:
                    if ( _conversationID == null ) {
                        throw new ServiceControlException( //$NON-NLS-1$
                            "This proxy is not part of an existing conversation." ); //$NON-NLS-1$
                    }
                    call.setConversationID( _conversationID );
                    break;
                case 3:
                    if ( _conversationID == null ) {
                        throw new ServiceControlException( //$NON-NLS-1$
                            "This proxy is not part of an existing conversation."); //$NON-NLS-1$
                    }
                    call.setConversationID( _conversationID );
                    reset();
                    break;
                default:
                    break;
            }
            // Clearing the flag here means a user-provided ID only affects the first outbound call
            // after it is set.
            _bUserProvidedConversationID = false;
        }
        // For call backs, just set the echoed Conversation ID...
        else if ( _echoConversationID != null ) {
            call.setEchoedConversationID( _echoConversationID );
        }

        // Log entries are keyed by "controlID.methodName" of the running handle; the direction is
        // 'l' for client callbacks and 'r' for outbound requests.
        if ( dispFile.isLogging()) {
            String title;
            char direction;
            if ( _isCallback ) {

                title = CLIENT_CALLBACK;
                direction = 'l';
            } else {
                title = EXTERNAL_SERVICE_REQUEST;
                direction = 'r';
            }
            logInfo =
                new LogInfo( dispFile, myHandle, myHandle.getControlID() + "." + dispMethod.getName(), direction ); //$NON-NLS-1$
            logInfo.addEntry( title, call.toString(), false );
        }


        boolean clientIsTestUI = false;

        Response resp = null;
        // Make the call...


        // Calls to the Test UI are not made and get no response
        if ( "TESTUI".equals( target.getURL().getHost() ) && target.getURL().getPort() == -1 ) { // $NON-NLS-1$

            if ( _log.isDebugEnabled()) _log.debug( com.bea.wlw.runtime.core.util.Wiki.wikiToPlainText( java.text.MessageFormat.format( "Call is to Test UI", new Object[] {} )  )) ;
            clientIsTestUI = true;
        } else {
            try {
                if ( _log.isDebugEnabled()) _log.debug( com.bea.wlw.runtime.core.util.Wiki.wikiToPlainText( java.text.MessageFormat.format( "about to call: {0}", new Object[] { target } )  )) ;
                // Goes through the protected invoke(Call, ServiceHandleImpl) hook, so a subclass
                // can intercept the send.
                resp = invoke( call, target );
            } catch ( Exception e ) {
                if ( _log.isWarnEnabled()) _log.warn( com.bea.wlw.runtime.core.util.Wiki.wikiToPlainText( java.text.MessageFormat.format( "Service call exception: {0}", new Object[] { e} )  )) ;
                if ( logInfo != null ) {
                    logInfo.addException( e );
                }
                // Every send exception is logged and wrapped with its stack trace, including one
                // that is already a ServiceControlException.
                throw new ServiceControlException( //$NON-NLS-1$
                        "CLIENT EXCEPTION:" + e.toString() + "\nStackTrace:\n" +  Config.getStackTraceForMessages( e ), e );
            }
        }

        // check if this is a special finish method.  If so, finish the conversation
        if ( _isCallback && dispMethod.getAction() == 3 &&
             ( resp == null || !resp.faultOccurred())) {
            if ( _log.isDebugEnabled()) _log.debug( com.bea.wlw.runtime.core.util.Wiki.wikiToPlainText( java.text.MessageFormat.format( "Finish callback method invoked", new Object[] {} )  )) ;

            threadContext.getInvocable().getParent().finishConversation();
        }

        // If no response, return null.
        if ( resp == null ) {
            if ( _log.isDebugEnabled()) _log.debug( com.bea.wlw.runtime.core.util.Wiki.wikiToPlainText( java.text.MessageFormat.format( "No response", new Object[] { } )  )) ;

            if ( logInfo != null ) {
                if ( clientIsTestUI ) {
                    logInfo.addEntry( "No Response", "The original client is the Test User Interface", false ); //$NON-NLS-1$ //$NON-NLS-2$
                } else {
                    logInfo.addEntry( "No Response", "There is no response for one-way/notification messages.", false ); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }
            return null;
        }

        // Log the response
        if ( logInfo != null ) {
            // A fault with a wire SOAP fault is logged as its raw SOAP 1.1 or 1.2 XML; any other
            // fault is logged as the failure title plus its fault string.
            if ( resp.faultOccurred() && resp.getFault() != null ) {
                Fault fault = resp.getFault();

                StringBuffer msg = new StringBuffer();
                if ( fault instanceof SoapFault && ( ( SoapFault )fault ).hasWireSoapFault() ) {
                    com.bea.control.SoapFault wireSoapFault = (( SoapFault )fault).getWireSoapFault();
                    if ( wireSoapFault.isSoap11()) {
                        msg.append( ( (XmlTokenSource) wireSoapFault.get11Fault()).xmlText());
                    } else {
                        msg.append( ( (XmlTokenSource) wireSoapFault.get12Fault()).xmlText());
                    }
                } else {
                    msg.append( EXTERNAL_SERVICE_FAILURE );
                    msg.append( " " ); //$NON-NLS-1$
                    msg.append( fault.getFaultString());
                }
                logInfo.addEntry( EXTERNAL_SERVICE_RESPONSE, msg.toString(), true );
            } else {
                logInfo.addEntry( EXTERNAL_SERVICE_RESPONSE, resp.toString(), resp.faultOccurred());
            }
        }

        // Keep the SOAP response headers
        if ( resp instanceof SoapResponse ) {
            Element[] h = (( SoapResponse ) resp).getHeaders();
            setInputHeaders(h);
        }
        
        // Do something with the response...
        if ( resp.faultOccurred()) {
            // A SOAP fault with a wire fault throws an exception that carries it; a Java fault
            // wraps the original exception; every other fault, including a SOAP fault without a
            // wire fault, falls through to the generic message below.
            Fault fault = resp.getFault();
            if ( fault instanceof SoapFault ) {
                SoapFault soapFault = ( SoapFault ) fault;
                if ( soapFault.hasWireSoapFault()) {
                    com.bea.control.SoapFault wireSoapFault = soapFault.getWireSoapFault();
                    String message = null;
                    if ( wireSoapFault != null && wireSoapFault.isSoap11() ) {
                        message = "" + ( (XmlTokenSource) wireSoapFault.get11Fault()).xmlText();
                    } else {
                        message = "" + ( (XmlTokenSource) wireSoapFault.get12Fault()).xmlText();
                    }
                
                    ServiceControlException scEx = new ServiceControlException( message);
                    scEx.setSoapFault( wireSoapFault );
                    throw(scEx);
                }
                
            } else if ( fault instanceof JavaFault ) {
                throw new ServiceControlException( "Call failed: ", ( ( JavaFault )fault).getException()); //$NON-NLS-1$
            }

            throw new ServiceControlException(
                "SERVICE FAULT:\n" + //$NON-NLS-1$
                "Code:" + fault.getFaultCode() + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
                "String:" + fault.getFaultString() + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
                "Detail:" + fault.getFaultDetail() + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
                "END SERVICE FAULT" );//$NON-NLS-1$ 
        }

        // Reached only when no fault occurred; the value may be null.
        return resp.getReturnValue();
    }

    /**
     * A protected factory, so a subclass can supply its own JavaCall for protocol ID 0.
     */
    protected JavaCall createJavaCall( JwsDispMethod dispMethod, Object[] args, boolean isCallback )
    {
        return new JavaCall( dispMethod, args, isCallback );
    }


    protected Response invoke( Call call, ServiceHandleImpl target )
        throws Exception
    {
        if ( _log.isDebugEnabled()) _log.debug( com.bea.wlw.runtime.core.util.Wiki.wikiToPlainText( java.text.MessageFormat.format( "about to call: {0}", new Object[] {  target } )  )) ;
        return call.invoke( target );
    }


    public JwsDispClass getJwsDispClass( WlwThreadContext threadContext )
    {
        // When the dispatch class has a special JWS dispatch class, that one is used instead; the
        // cast assumes the result is a JwsDispClass.
        DispClass dispClass = threadContext.getDispClass();
        if ( dispClass.hasSpecialJwsDispClass()) {
            dispClass = dispClass.getSpecialJwsDispClass();
        }
        return ( JwsDispClass )dispClass;
    }


    /**
     * Builds "[instance]controlID". For example, instance "42" and control "svc" give "[42]svc"; a
     * null instance gives "[]svc"; a null control ID gives "[42]".
     */
    private String buildCallbackID( WlwThreadContext context )
    {
        String callbackInstance = context.getContainerInstance();
        if ( callbackInstance == null ) {
            callbackInstance = ""; //$NON-NLS-1$
        }
        String controlID = context.getControlID();
        String callbackID = "[" + callbackInstance + "]"; //$NON-NLS-1$ //$NON-NLS-2$
        if ( controlID != null ) {
            callbackID += controlID;
        }
        return callbackID;
    }


    protected String buildComplexConversationID( WlwThreadContext context )
    {
        String randomString = Guid.generateGuid();
        // A GUID follows a colon, as in "[42]svc:<guid>", so each start call gets a distinct ID.
        String ccid = buildCallbackID( context ) + ":" + randomString; //$NON-NLS-1$
        if ( _log.isDebugEnabled()) _log.debug( com.bea.wlw.runtime.core.util.Wiki.wikiToPlainText( java.text.MessageFormat.format( "built complex conv id= {0}", new Object[] {  ccid} )  )) ;
        return ccid;
    }


    protected String buildStatelessConversationID( WlwThreadContext context )
    {
        // The same prefix with nothing after the colon, as in "[42]svc:", so repeated stateless
        // calls share one ID.
        return buildCallbackID( context ) + ":"; //$NON-NLS-1$
    }


    /*****************************************************************************
	 * ControlContext Methods
     *****************************************************************************/
    public void context_onReset()
    {
        // Clears every piece of per-instance state, including _attrInitialized, so the locations
        // are read again on next use. _isCallback is kept because only context_onCreate sets it.
        _attrInitialized = false;
        _bUserProvidedConversationID = false;
        _conversationID = null;
        _credentials = null;
        _echoConversationID = null;
        _httpLocation = null;
        _inputHeaders = null;
        _jmsLocation = null;
        _outputHeaders = null;
        _recipientCertificate = null;
        _reliableMessageID = null;
        _target = null;
        _userProtocol = null;
        timeout = 0;
    }


    public void context_onCreate()
    {
        // A control counts as a callback control only when its interface name ends in "$Callback";
        // that choice controls the deadlock guard, the conversation handling and the log direction
        // in invoke.
        if ( context.getControlInterface().getName().endsWith( "$Callback" ) ) { //$NON-NLS-1$ 
            if ( _log.isDebugEnabled()) _log.debug( com.bea.wlw.runtime.core.util.Wiki.wikiToPlainText( java.text.MessageFormat.format( "Is a client callback ServiceControl", new Object[] {} )  )) ;
            _isCallback = true;
        } else {
            if ( _log.isDebugEnabled()) _log.debug( com.bea.wlw.runtime.core.util.Wiki.wikiToPlainText( java.text.MessageFormat.format( "Is an outbound ServiceControl", new Object[] {} )  )) ;
            _isCallback = false;
        }
    }


    public void context_onAcquire()
    {
    }


    public void context_onRelease()
    {
    }


    /**
     * Returns the HTTP location of the service, initializing the attributes on first use
     */
    private String getServiceCtrlHttpUrl()
    {
        // The locations are read once and cached; only context_onReset clears the flag.
        if ( !_attrInitialized ) {
            initAttributes();
        }
        return _httpLocation;
    }


    private String getServiceCtrlJmsUrl()
    {
        if ( !_attrInitialized ) {
            initAttributes();
        }
        return _jmsLocation;
    }


    /**
     * The flag is set before any lookup, so with no dispatch class both locations stay null and
     * are not looked up again.
     */
    protected void initAttributes()
    {
        WlwThreadContext threadContext = WlwThreadContext.getContext();
        JwsDispClass jwsDispClass = getJwsDispClass( threadContext );
        _attrInitialized = true;
        if ( jwsDispClass == null ) {
            _httpLocation = null;
            _jmsLocation = null;
            return;
        }

        // A "jc:" location attribute wins over a "jws:" one; the same order applies to the JMS URL
        // below.
        String location = context.getControlAttribute( "jc:"+TAG_LOCATION, ATTR_HTTP_URL ); //$NON-NLS-1$
        if ( location == null ) {
            location = context.getControlAttribute( "jws:"+TAG_LOCATION, ATTR_HTTP_URL ); //$NON-NLS-1$
        }
        // The URL built for scheme 1 becomes the HTTP location; a null URL leaves it null.
        URL url = jwsDispClass.buildEndpointURL( location, 1 );
        _httpLocation = url != null ? url.toString() : null;

        location = context.getControlAttribute( "jc:"+ TAG_LOCATION, ATTR_JMS_URL ); //$NON-NLS-1$
        if ( location == null ) {
            location = context.getControlAttribute( "jws:"+ TAG_LOCATION, ATTR_JMS_URL ); //$NON-NLS-1$
        }

        url = jwsDispClass.buildEndpointURL( location, 2 );
        _jmsLocation = url != null ? url.toString() : null;
    }

    /**
     * Validates the reliable tag at compile time, returning issues or null; nothing is checked
     * while editing.
     */
    public static class ReliableTagValidator implements ValidateTag {

        /**
         * Both limits are in seconds and are compared with the TTL converted to seconds.
         */
        private static final int MIN_RETRY_INTERVAL = 20; // NOT LESS THAN 20 secs.
        private static final int MIN_TTL = 60;  // NOT LESS THAN 60 secs.


        public Issue[] validateDuringCompile(String tagName, Map attributes, Map context)
        {

                Vector issues = new Vector();
                Issue[] retVal = null;

                String value = (String)attributes.get( "enable" ); //$NON-NLS-1$

                // If not "true", then return nothing since there will be no issues
                if (value == null || !"true".equals(value))//$NON-NLS-1$
                {
                    return null;
                }

                // ((time to live / retry count) >= MIN_RETRY_INTERVAL) and (ttl >= MIN_TTL)
                long messageTTL = 0;
                int  retryCount = 0;

                value = (String)attributes.get( "message-time-to-live" ); //$NON-NLS-1$
                if ( value != null )
                {
                    try
                    {
                        Duration ttl = new Duration(value);
                        // A TTL below 60 seconds is reported, and messageTTL stays 0, which also
                        // skips the retry-interval check below.
                        if ( ttl.convertToSeconds(null) < MIN_TTL )
                        {
                            String err = Resources.getString( "knex_2066045653", String.valueOf( MIN_TTL )); //$NON-NLS-1$
                            String rx = Resources.getString( "knex_900692988", String.valueOf( MIN_TTL )); //$NON-NLS-1$
                            issues.add( new DefaultIssue(err, rx, true ));
                        }
                        else
                        {
                            messageTTL = ttl.convertToSeconds(null);
                        }

                    }
                    catch (IllegalArgumentException e)
                    {
                        // An unparseable duration is reported using the parser's own message.
                        String err = Resources.getString( "knex_24868505", e.getMessage()); //$NON-NLS-1$
                        String rx = Resources.getString( "knex_144256679" ); //$NON-NLS-1$
                        issues.add( new DefaultIssue(err, rx, true ));
                    }
                }
                else
                {
                    // A missing time-to-live is reported, and messageTTL stays 0.
                    String err = Resources.getString( "knex_1525359832" ); //$NON-NLS-1$
                    String rx = Resources.getString( "knex_1449695348" ); //$NON-NLS-1$
                    issues.add( new DefaultIssue(err, rx, true ));
                }

                value = (String)attributes.get( "retry-count" ); //$NON-NLS-1$
                if ( value != null )
                {
                    try
                    {
                        int i = Integer.parseInt( value );
                        // Zero or negative retry counts are reported, and retryCount stays 0.
                        if ( i < 1 ) {
                            String err = Resources.getString( "knex_545651977" ); //$NON-NLS-1$
                            String rx = Resources.getString( "knex_635186" ); //$NON-NLS-1$
                            issues.add( new DefaultIssue(err, rx, true ));
                        }
                        else
                        {
                            retryCount = i;
                        }
                    }
                    catch ( NumberFormatException e )
                    {
                        String err = Resources.getString( "knex_24868505", e.getMessage()); //$NON-NLS-1$
                        String rx = Resources.getString( "knex_1088658276" ); //$NON-NLS-1$
                        issues.add( new DefaultIssue(err, rx, true ));
                    }
                }
                else
                {
                    // set the default and warn
                    String err = Resources.getString( "knex_893223833" ); //$NON-NLS-1$
                    String rx = Resources.getString( "knex_1885135850" ); //$NON-NLS-1$
                    issues.add( new DefaultIssue(err, rx, false ));

                    retryCount = 1;
                }

                // The check runs only when both values are valid. For example, a TTL of 60 with 5
                // retries gives 12, which is below 20 and warns; a TTL of 120 with 5 retries gives
                // 24, which passes.
                if ( messageTTL > 0 && retryCount > 0 )
                {
                    long retryInterval = messageTTL / retryCount;

                    if ( retryInterval < MIN_RETRY_INTERVAL ) {
                        String err = Resources.getString( "knex_1134403202", String.valueOf( MIN_RETRY_INTERVAL) ); //$NON-NLS-1$
                        String rx = Resources.getString( "knex_1575303566" ); //$NON-NLS-1$
                        issues.add( new DefaultIssue(err, rx, false ));

                    }
                }

                // if we did not find an error or have a warning, set null as the return value
                // to say we have no issues.
                if (!issues.isEmpty() ) {
                    // Returns null rather than an empty array when there are no issues.
                    retVal = new Issue[ issues.size() ];
                    issues.copyInto(retVal);
                }

                return retVal;
        }


        public Issue[] validateDuringEdit(String tagName, Map attributes)
        {
            // nothing is validated during edit mode
            return null;
        }

    }

    public void setTimeout( int timeout )
    {
      // A nonzero value overrides the timeout attribute; zero makes the next invoke read the
      // attribute again.
      this.timeout = timeout;
        
    }


    public int getTimeout()
    {
        return timeout;
    }


    /**
     * Zero means no timeout has been chosen yet; invoke and context_onReset both rely on that.
     */
    private int timeout = 0;
    /**
     * Never assigned in this class; it supplies control attributes, the control interface and the
     * event methods.
     */
    protected ControlContext context;

    /* Private variables */
    private boolean _isCallback;
    /**
     * The explicit endpoint; when it is set, getTargetServiceInternal ignores every location.
     */
    private ServiceHandleImpl _target;

    private Protocol _userProtocol;
    private String _conversationID;
    private String _echoConversationID;
    private String _reliableMessageID;
    private Credentials _credentials;
    private boolean _attrInitialized = false;
    private String _httpLocation;
    private String _jmsLocation;
    /**
     * Transient, so the SOAP header arrays are not serialized with the control.
     */
    private transient Element[] _inputHeaders;
    private transient Element[] _outputHeaders;

    private boolean _bUserProvidedConversationID = false;
    private X509Certificate _recipientCertificate;


    /** Log strings */
    private static String EXTERNAL_SERVICE_RESPONSE;
    private static String EXTERNAL_SERVICE_FAILURE;
    private static String EXTERNAL_SERVICE_REQUEST;
    private static String CLIENT_CALLBACK;

    //Tags...
    private static String TAG_LOCATION = "location"; //$NON-NLS-1$
    //Attributes...
    private static String ATTR_HTTP_URL = "http-url"; //$NON-NLS-1$

    private static String ATTR_JMS_URL = "jms-url"; //$NON-NLS-1$
	
    //Tags...
    private static String TAG_TIMEOUT = "timeout"; //$NON-NLS-1$
    //Attributes...
    private static String ATTR_HTTP_CONNECTION_TIMEOUT = "http-connection-timeout"; //$NON-NLS-1$


}
