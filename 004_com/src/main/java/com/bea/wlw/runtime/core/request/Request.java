package com.bea.wlw.runtime.core.request;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.LogInfo;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleException;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;

import java.io.Serializable;
import java.net.URL;
import java.security.cert.X509Certificate;

import weblogic.security.acl.internal.AuthenticatedSubject;

/**
 * Incoming invocation request.  Every incoming invocation has its own Request object 
 * that is responsible for containing all of the essential data
 * for the invocation and handing it off to the dispatched invocable.
 *
 * <b> Thread Safety </b>
 * <p>This object is NOT thread safe.</p>
 */

public interface Request extends java.io.Serializable {

  /**
   * Log ID of a request that has not been logged.
   */
  public final static long NO_LOG_ID = -1;
  /**
   * Shared by implementations through the interface; fixed at 1 for stream compatibility.
   */
  public final static long serialVersionUID = 1;

  /**
   * Indicates this request has already been serialized.
   *
   * @return true if this request has been serialized
   */
  boolean hasBeenSerialized();

  /**
   * Set the back pointer from this request to its DispFile container.
   *
   * @param dispFile the DispFile container for this request
   */
  void setDispFile(DispFile dispFile);

  /**
   * Retrieve the DispFile that is (locally) required for dispatching this
   * incoming request.
   *
   * @return the required DispFile
   */
  DispFile getDispFile();

  /**
   * Validate only the target of the request (the service and the local methods)
   * without going on to validate the arguments themselves.
   *
   * @throws RequestValidationException thrown if the target is not valid
   * @return this request if validation is completed
   */
  Request validateTarget() throws RequestValidationException;

  /**
   * Validate the given arguments against the appropriate method signature.
   */
  Object[] validateArgs() throws RequestValidationException;

  /**
   * Validate the request so it can be executed.
   *
   * @throws RequestValidationException if this request could not / should not be executed
   * @return the request that should be executed
   */
  Request validate() throws RequestValidationException;

  /**
   * Indicates this request has already been validated for execution.
   *
   * @return true if this request has been validated.
   */
  boolean isValidated();

  /**
   * Retrieve the DispClass that is to be dispatched to for this request.
   *
   * @return the DispClass for this request
   */
  DispClass getDispClass();

  /**
   * Retrieve the DispMethod that is to be invoked for this request.
   *
   * @return the DispMethod for this request
   */
  DispMethod getDispMethod();

  /**
   * Retrieve the arguments of this request.
   *
   * @return the arguments used to invoke the specified method
   */
  Object[] getArgs();

  /**
   * Get the protocol of this request.
   * @return the protocol
   */
  Protocol getProtocol();

  /** 
   * Retrieves the ServiceHandle that is associated with this request.
   *
   * @return the ServiceHandle object being dispatched on
   */
  ServiceHandleImpl getService();


  /** 
   * Sets the URI of the service target.
   *
   * @param uri the service target uri.
   */
  void setURI(String uri) throws ServiceHandleException;

  
  /** 
   * Indicates if this request is logged.
   *
   * @return true if this request is logged
   */
  boolean isLoggedRequest();
  
  /** 
   * Retrieves the log ID associated with this request.
   *
   * @return the log ID for this request
   */
  long getLogID();


  /**
   * Associate the specified log ID with this request.
   *
   * @param id the associated log ID
   */
  void setLogID(long id);

  /**
   * Records this request in the log and returns the resulting log information.
   */
  LogInfo logRequest();

  /**
   * Adds a key and value to the request's log entry; mandatory marks whether the entry is
   * required.
   */
  void addEntry(String key, String value, boolean mandatory);
  
  /**
   * Log information for this request, as recorded by logRequest().
   */
  LogInfo getLogInfo();
  

  /**
   * Retrieve the callback location of this request.
   *
   * @return the location where this request's callback goes
   */
  ServiceHandleImpl getCallbackLocation();


  /**
   * set the callback location for this request
   * @param callback the overridden callback.
   */
  void setCallbackLocation(URL callback);


  /**
   * set the callback location for this request
   * @param service the overridden callback.
   */
  void setCallbackLocation(ServiceHandleImpl service);


  /**
   * Gets the sequence type so that requests can be
   * correlated with each other.
   *
   * @return String sequenceType is the ID sequence name that should be used for ordering this
   *         request with respect to other requests.
   */
  String getSequenceType();


  /**
   * Set the sequence ID of this request.
   *
   * @param id - explicitly set the sequence ID for this request
   */
  void setSequenceID(long id);


  /** Sequence ID of a request that has none. */
  public static final long NoSequenceID = 0;

  /**
   * Retrieve the sequence ID specific to this request.  If no sequence ID exists for
   * this request, the value will be NoSequenceID.
   */
  public long getSequenceID();


  /**
   * Retrieves the TX timeout associated with this request.
   *
   * @return - the transaction timeout of this request
   */
  int getTxTimeout();


  /**
   * Defines the TX timeout associated with this request.
   *
   * @param timeout is the timeout specified for this request.
   */
  void setTxTimeout(int timeout);


  /**
   * Indicate whether this request has been redelivered.
   *
   * @param redelivered true if it has been redelivered, false if it's being processed for
   *        the first time.
   */
  void setRedelivered(boolean redelivered);

  /**
   * Retrieve the redelivered setting.
   *
   * @return true if this request has been redelivered
   */
  boolean isRedelivered();


  /**
   * Indicate this request should be ignored if it's already been executed.
   */
  void setIgnoreIfFinished(boolean ignore);

  /**
   * @return true if this request should be ignored if it's already been executed.
   */
  boolean isIgnoreIfFinished();


  /**
   * Sets the Subject, aka principals and roles used for authorization of
   * access to resources in this request.
   * @param subject
   */
  void setSubject(AuthenticatedSubject subject);

  /**
   *
   * @return the subject set by setSubject()
   */
  AuthenticatedSubject getSubject();

  /**
   * The certificate to use for encryption of the recipient.
   * @param certificate
   */
  void setRecipientCertificate(X509Certificate certificate);


  /**
   * The certificate set by setRecipientCertificate().
   */
  X509Certificate getRecipientCertificate();


  /**
   * Mark this request as asynchronous.
   */
  void setAsyncRequest(boolean isAsyncRequest);


  /**
   * @return true if this request is asynchronous.
   */
  boolean isAsyncRequest();
  
  /**
   * True if this request represents a callback from a 
   * server-side controls to its client, or another server-side control
   * @return - true if this request represents a callback
   */
  boolean isCallbackRequest();

  /**
   * Create a Response that corresponds to the execution of the current Request.
   * @return Response for this request
   */
  Response createResponse() throws Exception;


  /**
   * Returns the SOAP headers that the current SOAP processing chain should honor. i.e.
   * As if these were part of the request's SOAP envelope
   */
  org.w3c.dom.Element[] getHeaders();


  /**
   * Defines the SOAP headers that the current SOAP processing chain should honor,
   * as if these were part of the request's SOAP envelope
   */
  void setHeaders(org.w3c.dom.Element[] headers);


  /**
   * Indicates whether this request should keep its invocable.
   *
   * @param bRetain true to keep the invocable.
   */
  void retainInvocable(boolean bRetain);


  /**
   * @return true if this request keeps its invocable.
   */
  boolean isInvocableRetained();


  /**
   * @return the invocable object of this request
   */
  Object getInvocable();


  /**
   * Sets the invocable object of this request.
   */  
  void setInvocable(Object invocable);

  /**
   * Attach some data to the request.
   *
   * @param key is an arbitrary String that identifies the attribute
   * @param value is the data to attach to this request
   */
  void setAttribute(String key, Serializable value);


  /**
   * @param key is an arbitrary String that identifies the attribute
   * @return the value associated with the specified key
   */
  Object getAttribute(String key);


  /**
   * Release the resources held by this request.
   */
  void release();


  /**
   * Whether this request has been pivoted.
   */
  boolean isPivoted();

  
  /**
   * Whether this request must be enqueued through a buffer.
   */
  boolean needsBufferEnqueue();
}
