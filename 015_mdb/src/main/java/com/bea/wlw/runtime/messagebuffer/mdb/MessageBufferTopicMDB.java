package com.bea.wlw.runtime.messagebuffer.mdb;

import com.bea.wlw.runtime.interceptors.security.ControlSecurity;
import com.bea.wlw.runtime.messagebuffer.common.MessageBufferRequest;
import com.bea.wlw.runtime.messagebuffer.common.MessageBufferRouterControl;
import com.bea.wlw.runtime.messagebuffer.common.MessageBufferTopic;
import com.bea.wlw.util.internal.ControlResources;
import com.bea.wlw.util.internal.WlwLogger;

import java.lang.reflect.Method;

import javax.ejb.MessageDrivenBean;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.Session;

import org.apache.beehive.controls.api.context.ControlHandle;
import org.apache.beehive.controls.api.events.EventRef;

import weblogic.ejb.spi.JmsMessageDrivenBean;
import weblogic.protocol.LocalServerIdentity;
import weblogic.security.acl.internal.AuthenticatedSubject;

/**
 * Message driven bean that dispatches buffered requests from the JMS topic
 * to the router Control.
 */
public class MessageBufferTopicMDB extends ControlSecurity implements MessageDrivenBean, MessageListener, JmsMessageDrivenBean {
  private static final WlwLogger logger = WlwLogger.getInstance(MessageBufferTopicMDB.class);

  /**
   * Used only to mark the transaction rollback-only when a delivery fails before the redelivery
   * limit.
   */
  private transient javax.ejb.MessageDrivenContext mdc;
  /**
   * Set by the container through setSession. If it is not a WLSession, the redelivery delay is
   * never changed.
   */
  private transient Session jmsSession;

  /**
   * A static field for tracking whether the MDB is deployed.
   */
  private static boolean deployed = false;

  /**
   * Static, so it reports whether any instance of this bean class has received its context.
   * Nothing here ever sets it back to false.
   */
  public static boolean isDeployed()
  {
    return deployed;
  }

  public MessageBufferTopicMDB()
  {
  }

  //------------------------------------------------------------------------
  // MessageDrivenBean
  //------------------------------------------------------------------------

  public void ejbCreate()
  {
  }

  /**
   * @see javax.ejb.MessageDrivenBean#setMessageDrivenContext(javax.ejb.MessageDrivenContext)
   */
  public void setMessageDrivenContext(javax.ejb.MessageDrivenContext mdc)
  {
  	// This runs for every instance, but only the first call changes the shared value.
  	this.deployed = true;
    this.mdc = mdc;
  }

  /**
   * @see javax.ejb.MessageDrivenBean#ejbRemove()
   */
  public void ejbRemove()
  {
  }

  //------------------------------------------------------------------------
  // JmsMessageDrivenBean
  //------------------------------------------------------------------------

  public void setSession(Session session)
  {
    // keep a reference to the JMS session for reconfiguring the redelivery delay
    jmsSession = session;
  }

  //------------------------------------------------------------------------
  // MessageListener
  //------------------------------------------------------------------------

  /**
   * Callback triggered when a message comes in from the JMS topic.
   * The request carried in the JMS message is dispatched as an event
   * to the router Control.
   */
  public void onMessage(Message inMessage)
  {
    // Only messages whose "from server" property names this server are
    // processed; all others are skipped.
    logger.debug(ControlResources.getString("buffer_mdb_enter_onmessage"));
  	String fromServerProp = "";
  	// A topic delivers each message to every subscriber, so the message's "from server" property
  	// is matched against this server's name.
  	String serverName = LocalServerIdentity.getIdentity().getServerName();
  	try {
  	  // This returns null when the property is absent. Null never equals the server name, so such
  	  // a message is skipped.
  	  fromServerProp = inMessage.getStringProperty(MessageBufferTopic.FROM_SERVER_JMS_PROPERTY);
    } catch (Exception e) {
      logger.debug("Failed to get FromServerProperty.", e);
      e.printStackTrace();
    }

    // All processing, retry handling included, happens only on a match. Other servers never roll
    // back or count deliveries for this message.
    if (serverName.equals(fromServerProp)) {

    // Stays false when the payload is not a MessageBufferRequest or when dispatch throws. It only
    // feeds the exit debug message.
    boolean success = false;
    // Declared outside the try so the failure handler can see how far processing got. A null here
    // means no failure callback can be sent.
    MessageBufferRequest req = null;
    ControlHandle handle = null;

    try {
      // parse the MB request info
      ObjectMessage objMsg = (ObjectMessage)inMessage;
      Object obj = objMsg.getObject();
      // Any other payload is logged and dropped without a rollback, so it is not redelivered.
      if (obj instanceof MessageBufferRequest) {
        req = (MessageBufferRequest)obj;

        // get a handle to the Control
        handle = req.getRouterControlHandle();

        Object[] eventArgs = { req };
        // Looked up by name on each message. If the signature no longer matches, the exception
        // takes the same retry path as a failed dispatch.
        Method eventMethod =
          MessageBufferRouterControl.BufferedInvokeCallback.class.getMethod(
            "onBufferedCall", new Class[] {MessageBufferRequest.class} );

        AuthenticatedSubject subject = req.getSubject();
        if (subject != null) {
          pushSubject(subject);
        }

        // dispatch the callback event to the Control
        try {
          logger.debug(ControlResources.getString("buffer_before_rtrctl_callback"));
          handle.sendEvent(new EventRef(eventMethod), eventArgs);
          logger.debug(ControlResources.getString("buffer_after_rtrctl_callback"));

        } finally {
          // Pop only what was pushed, so the security stack stays balanced even when sendEvent
          // throws.
          if (subject != null) {
            popSubject();
          }
        }

        success = true;

      } else {

        logger.warn(ControlResources.getString("buffer_invalid_request_to_mdb",
            new Object[] { objMsg.getObject().toString() }));
      }

    } catch (Exception e) {

      // Errors while handling the failure are logged, not rethrown, so setRollbackOnly may never
      // run for this delivery.
      try {

        // support the Async Callback that tells when this JMS message
        // requests reaches the redelivery limit. This allows Control
        // clients to be notified of the failure.
        Throwable rootCause = getRootCause(e);
        String delayStr = null;
        if (rootCause instanceof com.bea.control.RetryException) {
          com.bea.control.RetryException re
            = (com.bea.control.RetryException)rootCause;
          delayStr = re.getRetryDelay();
        } else if (rootCause instanceof weblogic.wsee.jws.RetryException) {
          weblogic.wsee.jws.RetryException re
            = (weblogic.wsee.jws.RetryException)rootCause;
          delayStr = re.getRetryDelay();
        }

        // Starts from the request's own delay, or -1 when no request was read. A negative delay
        // leaves the session's redelivery delay unchanged.
        long delay = (req != null) ? req.getRetryDelay() : -1;
        if (delayStr != null && !delayStr.equals("DEFAULT_DELAY")) {
          com.bea.wlw.runtime.core.util.Duration retryDelay
            = new com.bea.wlw.runtime.core.util.Duration(delayStr);
          delay = retryDelay.convertToSeconds(null);
        }

        // If the RetryException indicates it wants to change the
        // redelivery delay, then reconfigure that here in the MDB.
        // If the retry delay is not specified, then default to the
        // original retry delay.
        if (delay >= 0 && jmsSession instanceof weblogic.jms.extensions.WLSession) {
          weblogic.jms.extensions.WLSession wlSession = (weblogic.jms.extensions.WLSession)jmsSession;
          logger.debug(ControlResources.getString("buffer_reconfigured_redelivery_delay",
              new Object[] { new Long(wlSession.getRedeliveryDelay()), new Long(delay) }));
          // The delay is in seconds and the session takes milliseconds, so 45 becomes 45000.
          wlSession.setRedeliveryDelay(delay * 1000);
        }

        // Delivery counts start at 1 and the limit counts redeliveries only. With a limit of 3,
        // deliveries 1 to 3 are rolled back. Delivery 4 sends onFailure and is not rolled back.
        weblogic.jms.common.MessageImpl msgImpl = (weblogic.jms.common.MessageImpl)inMessage;

        // this means all retries have been exceeded
        if (msgImpl.getDeliveryCount() >= (msgImpl.getJMSRedeliveryLimit() + 1)) {
          logger.error(ControlResources.getString("buffer_exceeded_redelivery_limit"), e);

          // Without a handle there is nowhere to send onFailure, so the error log is the only
          // record.
          if (req != null && handle != null) {
            Object[] eventArgs = { req };
            Method eventMethod =
              MessageBufferRouterControl.BufferedFailureCallback.class.getMethod(
                "onFailure", new Class[] {MessageBufferRequest.class} );

            // Dispatch the failure event back to the client under the
            // security context subject from the request.
            AuthenticatedSubject subject = req.getSubject();
            if (subject != null) {
              pushSubject(subject);
            }

            try {
              logger.debug(ControlResources.getString("buffer_before_onasyncfailure"));
              handle.sendEvent(new EventRef(eventMethod), eventArgs);
              logger.debug(ControlResources.getString("buffer_after_onasyncfailure"));

            } finally {
              if (subject != null) {
                popSubject();
              }
            }
          }

        } else {
          String warning = ControlResources.getString("buffer_call_x_of_y_failed",
                new Object[] {
                  new Integer(msgImpl.getDeliveryCount()),
                  new Integer(msgImpl.getJMSRedeliveryLimit() + 1)
                });
          logger.warn(warning, e);

          // If this was a transactional MDB, then a rollback is done by
          // simply setting rollback only.
          mdc.setRollbackOnly();
        }

      } catch (Exception asyncE) {
        logger.error(ControlResources.getString("buffer_cant_delivery_onasyncfailure"), asyncE);
      }

    } finally {
      if (logger.isDebugEnabled()) {
        String msg = null;
        if (success) {
          msg = ControlResources.getString("buffer_success");
        } else {
          msg = ControlResources.getString("buffer_failed");
        }
        logger.debug(
          ControlResources.getString("buffer_mdb_exit_onmessage",
            new Object[] { msg } ));
      }
    }

    } else {
      // The message returns normally and is not rolled back, so it is not redelivered to this
      // server.
      logger.debug("MessageBufferTopicMDB - Skipping, as not same server.");
    }
  }

  /**
   * Follows getCause to the innermost throwable, so a wrapped RetryException is still found.
   * Returns e itself when it has no cause.
   */
  protected Throwable getRootCause(Exception e)
  {
    Throwable rootCause = e;
    while (rootCause.getCause() != null) {
      rootCause = rootCause.getCause();
    }
    return rootCause;
  }

}
