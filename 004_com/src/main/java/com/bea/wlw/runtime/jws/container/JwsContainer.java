/*
 * Wraps a JWS service instance so that each request passes through SOAP-specific steps around the
 * base container's dispatch. preInvoke stores the request's headers and, for calls aimed at the
 * service itself or at its callback field, creates the callback control if needed and points it
 * back at the caller. postInvoke then checks the stored headers and replaces the result with a
 * MustUnderstand SOAP fault when a required header was not processed. The callback getters and
 * setters pass through to that same callback control, and return null or an empty location, or do
 * nothing, when it is absent.
 */
package com.bea.wlw.runtime.jws.container;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.container.Container;
import com.bea.wlw.runtime.core.context.WlwThreadContext;
import com.bea.wlw.runtime.core.control.ExtendedServiceControl;
import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.InvokeResult;
import com.bea.wlw.runtime.core.dispatcher.ServiceException;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jws.dispatcher.SoapFaultException;
import com.bea.wlw.runtime.jws.request.SoapRequest;
import com.bea.wlw.util.Logger;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Set;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import weblogic.jws.ServiceHandle;
import weblogic.jws.control.JwsContext;

/**
 * Extension of a Container for handling a JWS Control object
 */
public class JwsContainer extends Container implements Serializable, JwsContext, JwsContext.Callback
{
  static final long serialVersionUID = 1L;

  private static final Logger _log =
    new InternalLogger("com.bea.wlw.runtime.jws.container.JwsContainer");


  /**
   * Top-level container: the base constructor gets a null parent.
   */
  public JwsContainer(DispClass dispClass, ServiceHandle service, Object callbackProxy)
    throws ServiceException
  {
    super(dispClass, service, null,callbackProxy);
  }

  public JwsContainer(DispClass dispClass, ServiceHandle service, Container parent, Object callbackProxy)
    throws ServiceException
  {
    super(dispClass, service, parent, callbackProxy );
  }

  /**
   * The callback proxy is cast to ExtendedServiceControl, so a proxy of any other type fails here
   * with ClassCastException.
   */
  private ExtendedServiceControl getCallbackControl()
  {
    return (ExtendedServiceControl)getCallbackProxy();
  }

  /**
   * Copies the caller's callback location, conversation id, protocol and recipient certificate
   * onto the callback control. It returns early, changing nothing, when either the callback
   * control or the request's callback location is missing.
   */
  private void setupCallbackProxy( Request request )
  {
    ExtendedServiceControl callbackControl = getCallbackControl();
    if (callbackControl == null)
      return;

    ServiceHandleImpl callbackHandle = request.getCallbackLocation();
    if (callbackHandle == null)
      return;

    Protocol clientProtocol = request.getProtocol();
    String conversationID   = request.getService().getConversationID();

    // Each debug line is guarded separately, so no message is formatted when debug logging is off.
    if ( _log.isDebugEnabled() )
      _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "Callback protocol = {0}", new Object[]{ clientProtocol }) )  );

    if ( _log.isDebugEnabled() )
      _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "Callback URL = {0}", new Object[]{ callbackHandle.getURL() }) )  );

    if ( _log.isDebugEnabled() )
      _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "Callback conversation id = {0}", new Object[]{ conversationID }) )  );

    if ( _log.isDebugEnabled() )
      _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "Callback control id = {0}", new Object[]{ request.getService().getControlID() }) )  );

    callbackControl.setTargetService( callbackHandle );
    callbackControl.setEchoConversationID( conversationID );

    // HTTP GET and POST clients get their callbacks over HTTP SOAP.
    if (clientProtocol == Protocol.HTTP_GET || clientProtocol == Protocol.HTTP_POST)
      clientProtocol = Protocol.HTTP_SOAP;

    // For example, a client calling over HTTP_POST gets its callbacks configured with HTTP_SOAP,
    // while a client on any other protocol keeps its own protocol.
    callbackControl.setProtocol(clientProtocol);
    callbackControl.setRecipientCertificate( request.getRecipientCertificate() );
  }

  /**
   * Perform container processing of a request before it is sent to the target method.
   * Stores the input headers and prepares the callback proxy for invoke actions.
   * @param context the context for the request
   * @param request the request to process
   * @return the request to dispatch
   * @exception Exception an exception occurred during request processing which aborts
   *            invocation of the method
   */
  protected Request preInvoke(WlwThreadContext context, Request request)
    throws Exception
  {
    // The base preInvoke runs first and may return a different request object; every step below
    // uses the returned one.
    request = super.preInvoke(context, request);

    //Extract input SOAP headers - if any - from request.
    Element[] h = request.getHeaders();
    // The headers are replaced on every call, so postInvoke always checks the headers of the
    // request it is finishing.
    setInputHeaders(h);

    //
    // See if this is an invoke for a callback proxy.
    //
    String controlID = request.getService().getControlID();
    // A null control id, or one equal to the class's callback field name, qualifies for callback
    // setup; requests naming any other control skip it.
    if (controlID == null || controlID.equals(getDispClass().getCallbackFieldName()))
    {
      //
      // Initialize callback proxy.
      //
      DispMethod dispMethod = request.getDispMethod();
      // Only action values 0 and 1 set up the callback proxy; any other action leaves it
      // untouched.
      if (dispMethod.getAction() == 1 ||
          dispMethod.getAction() == 0)
      {
        // Create the callback proxy unless one already exists.
        if (!hasTarget() && getCallbackControl() == null)
        {
          // A proxy is created only when the container has no target and no callback control yet,
          // so an existing proxy is reused and merely re-pointed by setupCallbackProxy.
          createCallbackProxy();
        }
        if ( _log.isDebugEnabled() )
          _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "Initializing callback proxy", new Object[0] )) );
        setupCallbackProxy( request );
      }
    }
    
    return request;
  }

  public InvokeResult postInvoke(WlwThreadContext context,
                                 Request request,
                                 InvokeResult result)
  {
    result = super.postInvoke(context, request, result);

    // Non-SOAP requests get the base result back unchanged.
    if (request instanceof SoapRequest)
    {
      SoapRequest soapReq = (SoapRequest) request;
      // Skipped when the service has marked the headers as understood, or when the call already
      // failed, so an existing exception is never replaced by a header fault.
      if (!_understoodInputHeaders && result.exception == null)
      {
        int j = 0;
        Node n = null;
        Attr attr = null;
        String s = null;
        NodeList nlist = null;
        String nsURI = null;
        String val = null;
        Element el = null;

        Element[] headers = getInputHeaders();
        Set processedHeaders = soapReq.getProcessedHeaders();
        for (int i = 0; i < headers.length; i++) {
          nsURI = headers[i].getNamespaceURI();
          nlist = headers[i].getChildNodes();
          for (j = 0; j < nlist.getLength(); j++) {
            n = nlist.item(j);
            if (n instanceof Element) {
              el = (Element)n;
              // The mustUnderstand attribute is looked up in the namespace of the enclosing header
              // element, not that of the child; a child without it is skipped.
              attr = el.getAttributeNodeNS(nsURI, "mustUnderstand");
              if (attr == null)
                continue;
              val = attr.getValue();
              if (val == null)
                continue;
              // For example, a child with mustUnderstand="TRUE" whose tag name is not in the
              // processed set triggers the fault, while "0" or "false" is ignored.
              if (val.compareTo("1") == 0 || val.compareToIgnoreCase("true") == 0) {
                if (!processedHeaders.contains(el.getTagName())) {
                  // produce SOAP MustUnderstand fault
                  String msg = Resources.getString(
                          "knex_1050915350", 
                          el.getTagName());
                  
                  // The loop does not stop here, so with several unprocessed headers the fault for
                  // the last one found is the one returned.
                  result.exception = new SoapFaultException("MustUnderstand",
                                                          msg,
                                                          "",
                                                          "");
                }
              }
            }
          }
        }
      }
    }

    return result;
  }

  /**
   * Returns the list of KNX headers that were sent with this request.
   */
  public Element[] getInputHeaders()
  {
    return _inputHeaders;
  }

  /**
   * Sets the list of KNX headers that were sent with the current request.
   */
  public void setInputHeaders(Element[] headers)
  {
    _inputHeaders = headers;
  }

  public Element[] getOutputHeaders()
  {
    WlwThreadContext context =  getInternalContext();
    Request request = context.getRequest();
    if (request instanceof SoapRequest)
        return ((SoapRequest)request).getOutputHeaders();

    // Unlike setOutputHeaders, which ignores non-SOAP requests, reading output headers outside a
    // SOAP request throws.
    throw new IllegalStateException("The current request is not a SOAP request");
  }

  public void setOutputHeaders(Element[] headers)
  {
    WlwThreadContext context = getInternalContext();
    Request request = context.getRequest();
    if (request instanceof SoapRequest)
      ((SoapRequest)request).setOutputHeaders(headers);
  }

  /**
  * Marks whether the Must Understand headers sent with the current message have been processed.
  */
  public void setUnderstoodInputHeaders(boolean understood)
  {
    // preInvoke does not reset this flag, so once set to true it suppresses the postInvoke header
    // check on this container until set again.
    _understoodInputHeaders = understood;
  }
  public boolean getUnderstoodInputHeaders()
  {
    return _understoodInputHeaders;
  }

  
  public void setCallbackLocation( String location ) throws MalformedURLException
  {
    // A malformed string throws MalformedURLException before the callback control is looked at.
    setCallbackLocation( new URL(location) );
  }

  public void setCallbackLocation( URL location )
  {
    ExtendedServiceControl callbackControl = getCallbackControl();
    if (callbackControl != null)
      callbackControl.setEndPoint(location);
  }

  /**
   * Returns an empty string, not null, when there is no callback control or it has no endpoint.
   */
  public String getCallbackLocation()
  {
    ExtendedServiceControl callbackControl = getCallbackControl();
	  String ret = "";
    if (callbackControl != null)
    {
      URL url = callbackControl.getEndPoint();
			if (url != null)
				ret = url.toString();
    }

	  return ret;
  }

  public void setCallbackUsername( String username )
  {
    ExtendedServiceControl callbackControl = getCallbackControl();
    if (callbackControl != null)
      callbackControl.setUsername( username );
  }

  public void setCallbackPassword( String password )
  {
    ExtendedServiceControl callbackControl = getCallbackControl();
    if (callbackControl != null)
      callbackControl.setPassword( password );
  }

  /**
   * Both credential getters return null when there is no callback control.
   */
  public String getCallbackUsername()
  {
    ExtendedServiceControl callbackControl = getCallbackControl();
    if (callbackControl != null)
      return callbackControl.getUsername();
    return null;
  }

  public String getCallbackPassword()
  {
    ExtendedServiceControl callbackControl = getCallbackControl();
    if (callbackControl != null)
      return callbackControl.getPassword();
    return null;
  }


  public Protocol getProtocol()
  {
    // Reports the protocol of the request currently bound to the internal context, not the
    // protocol chosen for callbacks.
    WlwThreadContext context = getInternalContext();
    Request request = context.getRequest();
    return request.getProtocol();
  }

  // Not serialized.
  private transient boolean _understoodInputHeaders = false;
  /**
   * Both fields are transient, so after deserialization the headers are null and the understood
   * flag is false.
   */
  private transient Element[] _inputHeaders;
}
