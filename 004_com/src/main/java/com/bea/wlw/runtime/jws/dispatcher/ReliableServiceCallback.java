package com.bea.wlw.runtime.jws.dispatcher;

import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.request.ExecRequest;

import java.io.Serializable;

import weblogic.security.SubjectUtils;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.webservice.ReliableDelivery;
import weblogic.webservice.async.InvokeCompletedEvent;

/**
 * ReliableServiceCallback supplies a callback API that receives notification
 * when a Reliable Web Service operation invocation fails.
 */
public class ReliableServiceCallback implements ReliableDelivery, Serializable
{
  static final long serialVersionUID = 1L;
  /**
  * Create the callback for the given target service, methodName and ID
  */
  public ReliableServiceCallback(ServiceHandleImpl service, String controlID, String methodName, String uid)
  {
    // The caller's handle is copied so that setting the control ID below does not change it.
    _service = new ServiceHandleImpl(service);
    //
    // The target service can either refer to a plain service handle
    // or to a control within a service.
    // Update the service handle with the control id if present.
    //
    if (controlID != null)
      _service.setControlID(controlID);

    _methodName = methodName;
    _userMessageID = uid;
  }


  /**
  * Called when the operation could not be delivered; invokes
  * onDeliveryFailure on the target service.
  */
  public void onDeliveryFailure(String faultDetail, String faultCode)
  {
    try
    {
      //
      // Invoke the failure callback
      //
      Object[] args = { _userMessageID, _methodName, faultCode, faultDetail };

      // The failure is delivered as onDeliveryFailure(userMessageID, methodName, faultCode,
      // faultDetail) on the target service or control.
      ExecRequest request = new ExecRequest(null, _service, "onDeliveryFailure", args, true);
      // Runs as the anonymous subject, not as the original caller.
      request.setSubject( ANONYMOUS_SUBJECT );
      _service.invoke(request);
    }
    catch (Exception e)
    {
      // Errors while attempting the failure callback are only printed.
      e.printStackTrace();
    }
  }

  /**
  * Not handled.
  */
  public void onDeliveryFailure(Exception e)
  {
  }

  /**
  * Not handled.
  */
  public void onDeliverySuccess()
  {
  }


  /**
   * Not handled, part of the ReliableDelivery API.
   * @param e the completion event.
   */
  public void onCompletion( InvokeCompletedEvent e )
  {
  }

  /**
  * Returns an identifying string for this callback that includes information
  * about the target service, operation and user provided operation identifier.
  */
  public String toString()
  {
    StringBuffer buf = new StringBuffer();

    // Example: "{ S=<service URI>, M=doWork, UID=42 }".
    buf.append("{ S=");
    buf.append(_service.getURI());
    buf.append(", M=");
    buf.append(_methodName);
    buf.append(", UID=");
    buf.append(_userMessageID);
    buf.append(" }");

    return buf.toString();
  }


  // The target service, method-name and user-id.
  private ServiceHandleImpl _service;
  private String _methodName;

  // A string passed by the user at invocation time to help identify the operation.
  private String _userMessageID;
  private final static AuthenticatedSubject ANONYMOUS_SUBJECT = SubjectUtils.getAnonymousSubject();
}
