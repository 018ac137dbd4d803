/*
 * Abstract base for a request that the dispatcher runs against a service. validate() first calls
 * validateTarget(), which resolves the target class through resolveDispClass and the method
 * through the subclass's resolveDispMethod, then checks protocol and conversation rules. It then
 * calls validateArgs(), which asks the subclass to resolveArgs. Each result is cached in a field,
 * so a value that is already set is never resolved again. Per-request state that is not marked
 * transient sits in a separate CloneableAttributes object, which cloneRequest shares with another
 * request. Subclasses supply method and argument resolution, the log format and the concrete
 * response.
 */
package com.bea.wlw.runtime.core.request;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispControl;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.LogEntry;
import com.bea.wlw.runtime.core.dispatcher.LogInfo;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleException;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.util.Conversation;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Util;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jws.dispatcher.JwsDispMethod;
import com.bea.wlw.util.Logger;

import java.io.Serializable;
import java.net.URL;
import java.security.cert.X509Certificate;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Set;

import org.w3c.dom.Element;

import weblogic.security.acl.internal.AuthenticatedSubject;

abstract public class BaseRequest
  implements Request
{
  public BaseRequest(DispFile dispFile, 
                  ServiceHandleImpl service, Protocol protocol)
  {
    _dispFile = dispFile;
    _service = service;
    _protocol = protocol;

    if( _log.isDebugEnabled() )
    {
      String __msg = Wiki.wikiToPlainText( MessageFormat.format( "{0} request going to {1}", new Object[] {getClass(), _service} ) );
      _log.debug( __msg ); 
    }

    // Each new request gets a fresh log ID. setLogID may replace it later, as AsyncErrorRequest
    // does with the original request's ID.
    _attr._logID = LogInfo.nextLogID();
  } 

  // true once the request has left the local call path through serialization
  public boolean hasBeenSerialized()
  {
    // _localCall is transient, so a deserialized attributes object has it false: field
    // initializers don't run on deserialization. This method then returns true.
    return !_attr._localCall;
  }

  public void setDispFile( DispFile dispFile )
  {
    // a new disp file on an already validated request: re-resolve the
    // disp class and method against the new file
    if (_validated && _dispFile != null && 
        dispFile != _dispFile)
    {
      if( _log.isDebugEnabled() )
      {
        String __msg = Wiki.wikiToPlainText( MessageFormat.format( "Recomputing {0}.{1}()", new Object[] {_dispClass.getTheClass().getName(), _dispMethod.getName() } ) );
        _log.debug( __msg ); 
      }

      // Re-resolution starts from the primary class of the new file, so it covers only requests
      // that are not aimed at a control.
      assert _service.getControlID() == null; // not doing controls here

      _dispClass = dispFile.getPrimaryDispClass();
      // The method is looked up by name alone in the new class. The assert below expects that name
      // to exist there.
      _dispMethod = _dispClass.getDispMethod( _dispMethod.getName() );
      assert _dispMethod != null;
    }

    _dispFile = dispFile;
  }

  public DispFile getDispFile()
  {
    return _dispFile;
  }

  // ------------- DISPCLASS ---------------------- //

  // default impl resolve the target class for the given service handle
  public DispClass resolveDispClass()
    throws RequestValidationException
  {
    // The result is cached. Once a class is set, here or through setDispClass, later calls return
    // it unchanged.
    if( _dispClass == null )
    {
      // grab the primary dispClass class for this file
      _dispClass = _dispFile.getPrimaryDispClass();

      // Resolution order is primary class, then the control's class when a control ID is set, then
      // the special JWS class, then the callback class. An unknown control ID fails here with a
      // validation error.
      String controlID = getService().getControlID();
      if( controlID != null )
      {
        DispControl dispControl = _dispClass.getDispControl( controlID );

        if( dispControl != null )
          _dispClass = dispControl.getControlDispClass();
        else
        {
          throw new RequestValidationException( "Request is targeted at a control with an invalid id=" + controlID );
        }
      }

      if( _dispClass.hasSpecialJwsDispClass() )
        _dispClass = _dispClass.getSpecialJwsDispClass();

      // isCallbackRequest is true exactly when a control ID is set, so every control-targeted
      // request ends on that control class's callback class.
      if( isCallbackRequest() )
        _dispClass = _dispClass.getCallbackDispClass();

      // no target found
      if( _dispClass == null )
        throw new RequestValidationException( "Unable to locate target for " + _service );

      if( _log.isDebugEnabled() )
      {
        String __msg = Wiki.wikiToPlainText( MessageFormat.format( "Resolved to {0} for {1}", new Object[] {_dispClass, controlID } ) );
        _log.debug( __msg ); 
      }
    }

    return _dispClass;
  }

  protected void setDispClass( DispClass dispClass )
  {
    _dispClass = dispClass;
  }

  public DispClass getDispClass()
  {
    return _dispClass;
  }

  // ------------- DISPMETHOD ---------------------- //

  // concrete requests resolve the method to invoke differently
  public abstract DispMethod resolveDispMethod() 
    throws RequestValidationException;

  public void setDispMethod( DispMethod dispMethod )
  {
    _dispMethod = dispMethod;
  }

  public DispMethod getDispMethod(){ return _dispMethod; }

  // ------------- ARGS ---------------------- //

  public abstract Object[] resolveArgs()
    throws RequestValidationException;

  protected void setArgs( Object[] args )
  {
    _args = args;
  }

  public Object[] getArgs()
  {
    return _args; 
  }

  // -------------------- VALIDATION --------------------- //

  public Request validateTarget()
    throws RequestValidationException
  {
    // Only fields that are still null are resolved, so a class or method set beforehand is kept.
    if( _dispClass == null )
      _dispClass = resolveDispClass();
    
    if( _dispMethod == null )
      _dispMethod = resolveDispMethod();

    // The flag is set once class and method resolve, before the protocol and conversation checks.
    // setDispFile uses it to decide whether to re-resolve.
    _validated = true;

    if( _log.isDebugEnabled() )
    {
        String __msg = Wiki.wikiToPlainText( MessageFormat.format( "DispClass = {0}, DispMethod = {1}, Arg count = {2}",
                        new Object[] {_dispClass, _dispMethod, _args == null ? "0" : new Integer( _args.length ).toString() } ) );
        _log.debug( __msg ); 
    }

    // don't verify protocol for exec requests
    if( !( this instanceof ExecRequest ) )
    {
      // The request's protocol must be one of the method's enabled protocols. Otherwise a
      // validation error names the allowed set.
      Set protocols = _dispMethod.getEnabledProtocols();

      Protocol protocol = getProtocol();
      if( !protocols.contains( protocol ) )
      {
        RequestValidationException rve = new RequestValidationException( _dispMethod.getName() 
          + " does not accept requests on the " + _protocol + " protocol.\n\n"
          + "Valid protocols for this method are: " + protocols );

        // If a SOAP 1.1 request is rejected but the method accepts SOAP 1.2 on the same transport,
        // the exception is flagged for an upgrade. For example, an HTTP_SOAP request to a method
        // that enables only HTTP_SOAP12 gets setUpgradeSoapVersion(true).
        if( Protocol.isSoap11( protocol ) )
        {
          if( ( protocol == Protocol.HTTP_SOAP && 
                protocols.contains( Protocol.HTTP_SOAP12 ) ) ||
              ( protocol == Protocol.JMS_SOAP &&
                protocols.contains( Protocol.JMS_SOAP12 ) ) )
          {
            rve.setUpgradeSoapVersion( true );
          }
        }

        throw rve;
      }
    }

    _dispFile.getPrimaryDispClass();
    int action = _dispMethod.getAction();
    switch( action )
    {
      case 1: // start
      {
        // A start call with no ID, an empty ID or a generated ID gets a new one from
        // buildConversationID. An ID the caller supplied that Conversation does not report as
        // generated is kept.
        String convID = _service.getConversationID();
        if( convID == null || convID.length() == 0 ||
            Conversation.isGeneratedID( convID ) )
        {
          String conversationID = buildConversationID();

          if( _log.isDebugEnabled() )
          {
            String __msg = Wiki.wikiToPlainText( MessageFormat.format( "Generated id = {0}", new Object[] { conversationID } ) );
            _log.debug( __msg ); 
          }

          _service.setConversationID( conversationID );
        }
      } break;

      // Continue and finish calls need an existing conversation ID unless the resolved class is a
      // callback. Without one, a validation error explains how clients must pass the ID.
      case 2: // continue
      case 3: // finish
      {
        // callbacks dont have to have conversation context
        if( _service.getConversationID() == null && !_dispClass.isCallback() )
          throw new RequestValidationException( _dispMethod.getName() + " is a " + DispMethod.actionToString( action ) + " method:\n" + 
            "Calls to CONTINUE and FINISH methods must specify a valid existing key for \n" + 
            "the target conversation.\n" + 
            "Non-" + "Workshop" + " SOAP clients should do this by including a " + "conversationID" + "\n" + 
            "element in the SOAP header, per the WSDL description.\n" +
            "Workshop" + " clients must reference a properly annotated CTRL (not a WSDL) file: \n" +
            "make sure an " + "@jws:conversation" + " annotation with the appropriate value \n" +
            "exists for this method in the CTRL." );
      } // case

      // Any other action needs no conversation check.
      default:
      break;
    } // switch

    return this;
  }

  public Object[] validateArgs()
    throws RequestValidationException
  {
    // resolveArgs runs only while no arguments are set, so arguments given through setArgs skip
    // it.
    if( _args == null )
      _args = resolveArgs();

    if( _log.isDebugEnabled() )
    {
        String __msg = Wiki.wikiToPlainText( MessageFormat.format( "Args = {0}",
                        new Object[] {_args } ) );
        _log.debug( __msg ); 
    }

    return _args;
  }

  public Request validate()
    throws RequestValidationException
  {
    // The target is checked first, so a bad class, method, protocol or conversation throws before
    // any arguments are resolved.
    Request request = validateTarget();
    validateArgs();
    return request;
  }


  // ----------------------- POST-VALIDATION --------------------- //

  public boolean isCallbackRequest()
  {
    if( _service.getControlID() == null )
      return false;
    else
      return true;
  }

  public boolean isValidated(){ return _validated; }

  public boolean isPivoted(){ return false; }

  public ServiceHandleImpl getService(){ return _service; }

  public void setAsyncRequest( boolean isAsync )
  {
    _attr._isAsyncRequest = isAsync;
  }

  public boolean isAsyncRequest(){ return _attr._isAsyncRequest; }

  public void setProtocol( Protocol protocol )
  {
    _protocol = protocol;
  }
  public Protocol getProtocol(){ return _protocol; }


  public String getSequenceType()
  {
    // The type is the primary class's qualified name, then the control ID, then ".Callback".
    // Example: "pkg.Svc" with control "c1" gives "pkg.Svc.c1.Callback", and with no control it
    // gives "pkg.Svc". With a control ID set, ".Callback" is always added.
    StringBuffer sb = new StringBuffer();
    sb.append( _dispFile.getPrimaryDispClass().getQualifiedName() );

    if( _service.getControlID() != null )
    {
      sb.append( "." );
      sb.append( _service.getControlID() );
    }

    if( isCallbackRequest() )
      sb.append( ".Callback" );

    return sb.toString();
  }

  public void setSequenceID( long sequenceID )
  {
    _attr._sequenceID = sequenceID;
  }
  public long getSequenceID(){ return _attr._sequenceID; }

  public void setSubject( AuthenticatedSubject subject )
  {
    _attr._subject = subject;
  }

  public AuthenticatedSubject getSubject(){ return _attr._subject; }

  public void setRecipientCertificate( X509Certificate recipientCert )
  {
    _attr._recipientCertificate = recipientCert;
  }

  public X509Certificate getRecipientCertificate()
  {
    return _attr._recipientCertificate;
  }

  public long getLogID(){ return _attr._logID; }

  public void setLogID( long logID )
  {
    _attr._logID = logID; 
  }

  public int getTxTimeout()
  {
    return _attr._txTimeout;
  }

  public void setTxTimeout( int timeout )
  {
    _attr._txTimeout = timeout;
  }

  public void setRedelivered( boolean isRedelivered )
  {
    _attr._isRedelivered = isRedelivered;
  }

  public boolean isRedelivered(){ return _attr._isRedelivered; }

  public void setIgnoreIfFinished( boolean ignoreIfFinished )
  {
    _attr._isIgnoreIfFinished = ignoreIfFinished;
  }
  public boolean isIgnoreIfFinished(){ return _attr._isIgnoreIfFinished; }

  public boolean isLoggedRequest()
  {
    return getDispFile().isLogging();
  }

  public abstract String getLogFormat();

  public LogInfo logRequest()
  {
    // If the disp file logs and already holds log info for this request, that object is returned
    // and no new entry is made.
    if( getLogInfo() != null )
      return getLogInfo();

    // An unresolved method is logged as "Unknown method", and the entry below is then flagged as
    // an error.
    String logName = "Unknown method";
    String controlID = _service.getControlID();
    if( _dispMethod != null )
    {
      if( controlID == null )
        logName = _dispMethod.getName();
      else
        logName = controlID + "." + _dispMethod.getName();
    }

    String msg;
    if( controlID == null )
      msg = "Service Request " + logName;
    else
      msg = "External Service Callback " + logName;

    // A negative log ID means none is assigned yet (the default is -1), so a fresh one is drawn.
    if( _attr._logID < 0 )
      _attr._logID = LogInfo.nextLogID();

    // The type character is 'r' for a plain service request and 'l' for a control callback.
    LogInfo logInfo = new LogInfo( _dispFile, _service, logName,
      _service.getControlID() == null ? 'r' : 'l', _attr._logID );

    logInfo.addEntry( msg, getLogFormat(), _dispMethod == null );

    return logInfo;
  }

  /**
    Adds an entry to this request's log, if it has one
   */
  public void addEntry( String title, String entry, boolean isError )
  {
    // This asks the disp file directly and skips the isLoggedRequest check. An entry is added only
    // if the file returns log info.
    LogInfo logInfo = _dispFile.getLogInfo( this );
    if( logInfo != null )
      logInfo.addEntry( new LogEntry( title, entry, isError ) );
  }

  public LogInfo getLogInfo()
  {
    if( !isLoggedRequest() )
      return null;
    else
      return _dispFile.getLogInfo( this );
  }

  public void setCallbackLocation( URL callbackPort )
  {
    // A null URL clears the callback location.
    if( callbackPort == null )
    {
      _callbackLocation = null;
      return;
    }

    ServiceHandleImpl callback = null;
    try
    {
      // If the URL cannot form a service handle, the error is logged and the previous callback
      // location stays in place.
      callback = new ServiceHandleImpl( callbackPort, true );
    }
    catch( ServiceHandleException e )
    {
      if( _log.isErrorEnabled() ) {
        String __msg = Wiki.wikiToPlainText( MessageFormat.format( "Invalid callback location={0}. Reason={1}",
            new Object[] { Util.cleanURL( callbackPort ), e.toString() } ) );
        _log.error( __msg );
      }
      return;
    }

    setCallbackLocation( callback );
  }

  public void setCallbackLocation( ServiceHandleImpl callbackLocation )
  {
    if (_log.isDebugEnabled())
    {
      String __msg = Wiki.wikiToPlainText( MessageFormat.format( "callbackLocation = {0}",
                                                                 new Object[] { callbackLocation != null && callbackLocation.getURL() != null ? callbackLocation.getURL().toString() : "null" } ) );
      _log.debug( __msg );
    }
    _callbackLocation = callbackLocation;
  }

  public ServiceHandleImpl getCallbackLocation() { return _callbackLocation; }
 

  // ------------------------------------------------------------- //

  public Element[] getHeaders()
  {
    return new Element[0];
  }
  
  public void setHeaders( Element[] headers )
  {
  }

  public void retainInvocable( boolean retainFlag )
  {
    _attr._retainInvocable = retainFlag;
  }

  public boolean isInvocableRetained()
  {
    return _attr._retainInvocable;
  }

  public Object getInvocable(){ return _attr._invocable; }

  public void setInvocable( Object invocable )
  {
    _attr._invocable = invocable;
  }

  // -------------------- INSTANCES --------------------- //

  public void setURI( String uri )
    throws ServiceHandleException
  {
    // The service takes the new URI first. The request then adopts the service's disp file, which
    // re-resolves class and method if the request was validated and the file changed.
    _service.setURI( uri );
    setDispFile( _service.getDispFile() );
  }

// -------------------- OTHER --------------------- //

  private String buildConversationID()
  {
    // With a callback location, the generated ID is built from the callback's conversation and
    // control IDs. Without one, both inputs are null.
    ServiceHandleImpl callbackLoc = getCallbackLocation();
    if( callbackLoc != null )
    {
      // we have a callback
      return Conversation.generateID( 
          callbackLoc.getConversationID(),
          callbackLoc.getControlID() );
    }
    else
    {
      // no callback
      return Conversation.generateID( null, null );
    }
  }

  public void release(){}

  public final Response createResponse()
    throws Exception
  {
    // A null response from the subclass is returned as is. Otherwise it carries the service's
    // conversation ID, or null when there is no service.
    Response response = _createResponse();
    if( response != null )
      // carry the conversation id over onto the response
      response.setConversationID( _service != null ?
        _service.getConversationID() : null );

    return response;
  }

  public boolean needsBufferEnqueue()
  {
    // Reliable means a JWS method marked reliable on a request that is not async.
    boolean reliable =
      ( _dispMethod instanceof JwsDispMethod ) &&
      ( (( JwsDispMethod ) _dispMethod ).isReliable() ) &&
      !isAsyncRequest();

    // Buffered means a non-blocking method on a request that is either not async or has a nonzero
    // retry count. Example: a non-blocking method on an async request with retry count 0 is
    // neither buffered nor reliable, so the result is false.
    boolean buffered = 
      ( !_dispMethod.isBlocking() ) &&
      ( !isAsyncRequest() || _dispMethod.getRetryCount() != 0 );

    return reliable || buffered;
  }

  protected abstract Response _createResponse()
    throws Exception;

  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append( "\nClient callback port: " + ( getCallbackLocation() != null ?
      Util.cleanURL( getCallbackLocation().getURL() ) : "<null>" ) );
    sb.append( "\nService: " + getService() );

    return sb.toString();
  }

  protected void setAttributes( HashMap attributes )
  {
    _attr._attributes = attributes;
  }

  public void setAttribute( String key, Serializable value )
  {
    // The attribute map is created on first use. getAttribute therefore returns null both for a
    // missing key and when no attribute was ever set.
    if( _attr._attributes == null )
      _attr._attributes = new HashMap();

    _attr._attributes.put( key, value );
  }

  public Object getAttribute( String key )
  {
    if( _attr._attributes == null )
      return null;
    else
      return _attr._attributes.get( key );
  }

  public void cloneRequest( Request req )
  {
    // The target shares this request's attributes object rather than a copy, so later changes
    // through either request, such as the log ID, subject or attributes, show in both. If
    // assertions are off, a request that is not a BaseRequest fails at the cast with
    // ClassCastException.
    assert( req instanceof BaseRequest );
    (( BaseRequest ) req )._attr = _attr;
  }

  /**
   * The resolved target, arguments and validated flag are marked transient. Only the service,
   * protocol, callback location and attributes are not.
   */
  private transient DispFile _dispFile;
  private transient DispClass _dispClass;
  private transient DispMethod _dispMethod;
  private transient Object[] _args;
  private ServiceHandleImpl _service;
  private Protocol _protocol;
  private transient boolean _validated;
  private ServiceHandleImpl _callbackLocation;

  /**
   * Package-private so other classes in this package can reach the attributes. cloneRequest
   * replaces the object in another request.
   */
  CloneableAttributes _attr = new CloneableAttributes();

  /**
   * Groups the per-request flags and values that are not marked transient, so one object can be
   * handed between requests.
   */
  private static class CloneableAttributes
    implements Serializable
  {
    static final long serialVersionUID = 1L;

    private boolean _isAsyncRequest = false;
    /**
     * -1 marks "no ID yet". logRequest draws a new ID whenever this is negative.
     */
    private long _logID = -1;
    private long _sequenceID = 0;
    private AuthenticatedSubject _subject;
    private int _txTimeout = 0;
    private boolean _isRedelivered = false;
    private boolean _isIgnoreIfFinished;
    private boolean _retainInvocable = false;
    private Object _invocable = null;
    /**
     * Starts true and reads false after deserialization. hasBeenSerialized depends on this.
     */
    private transient boolean _localCall = true;

    private X509Certificate _recipientCertificate;

    private HashMap _attributes;
  }

  private static final Logger _log = new InternalLogger( "com.bea.wlw.runtime.core.request.BaseRequest" );
}
