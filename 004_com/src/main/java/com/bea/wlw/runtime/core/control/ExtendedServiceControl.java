package com.bea.wlw.runtime.core.control;

import com.bea.control.ServiceControl;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;

import java.security.cert.X509Certificate;

/**
 * Utility interface to access additional settings of a service control.
 */

public interface ExtendedServiceControl extends ServiceControl
{
  // Echo id support
  public void setEchoConversationID(String id);
  /**
   * The echo conversation ID is stored through the setter above.
   */
  public String getEchoConversationID();
  
  // External Service Support
  public void setTargetService(ServiceHandleImpl s);
  /**
   * The target service is the ServiceHandleImpl set through setTargetService.
   */
  public ServiceHandleImpl getTargetService();
  
  // Certificates Support
  public void setRecipientCertificate (X509Certificate recipientCertificate);
  
  /**
   * The recipient certificate is the one stored through setRecipientCertificate.
   */
  public X509Certificate getRecipientCertificate ();
  
}
