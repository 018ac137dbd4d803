/*
 * Sends a Request to the "AsyncDispatcher" JMS queue taken from the DispFile's resources,
 * optionally delayed and with a redelivery limit. A queue connection factory is found through JNDI
 * on first use and kept in a static field that all callers share. Each scheduleRequest call opens
 * its own connection, session and sender. It attaches the caller's subject and root invocable to
 * the request, serializes the request into a bytes or object message, and sends it. It closes the
 * sender, session and connection in a finally block, whether the send succeeds or fails.
 */
package com.bea.wlw.runtime.core.bean;

import com.bea.wlw.runtime.core.container.Invocable;
import com.bea.wlw.runtime.core.context.WlwThreadContext;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.LogInfo;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.JndiContext;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.NotSerializableException;
import java.text.MessageFormat;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.jms.extensions.WLMessageProducer;
import weblogic.jws.control.SchedulerException;
import weblogic.security.acl.internal.AuthenticatedSubject;

/**
 * A Queue-based scheduler
 * 
 */
public class InvokeScheduler {
  private static final Logger _log = new InternalLogger(
      "com.bea.wlw.runtime.core.bean.InvokeScheduler");

  /**
   * Name of the boolean message property that scheduleRequest sets to true when retryCount is
   * above zero.
   */
  public static String RETRY_PROPERTY = "WLW_RETRY";
  /**
   * Name of the string message property that carries the request's conversation ID; it is set only
   * when that ID is not null.
   */
  public static String CONVID_PROPERTY = "WLW_CONVID";

  public static final int DEFAULT_CHECK_INTERVAL = 1000;
  /**
   * Joined to RESOURCE_REF, this gives the first JNDI name tried, "java:comp/env/jms/QCF".
   */
  public static final String JMS_QUEUECONNECTIONFACTORY_RES_NAME_PREFIX = "jms/QCF";

  private static final String RESOURCE_REF = "java:comp/env/";

  /**
   * Stays null until a lookup succeeds, so a failed lookup is tried again on the next
   * scheduleRequest call.
   */
  private static QueueConnectionFactory _queueConnFactory;

  /**
   * Returns the cached factory, or looks it up by trying the component resource reference first
   * and then the name in the "weblogic.jws.InternalJMSConnFactory" config property; returns null
   * if both lookups fail.
   */
  private static QueueConnectionFactory getQueueConnectionFactory() {
    if (_queueConnFactory == null) {
      Context context = null;
      // Try the resource reference first
      String lookupString = RESOURCE_REF
          + JMS_QUEUECONNECTIONFACTORY_RES_NAME_PREFIX;
      try {
        context = JndiContext.getInitialContext();
        if (_log.isDebugEnabled()) {
          String msg = Wiki.wikiToPlainText(MessageFormat.format(
              "Looking QueueConnectionFactory using LookupString = {0}",
              new Object[] { lookupString }));
          _log.debug(msg);
        }
        _queueConnFactory = (QueueConnectionFactory) context
            .lookup(lookupString);
      } catch (NamingException ourNe) {
        if (_log.isDebugEnabled()) {
          String msg = Wiki.wikiToPlainText(MessageFormat.format(
              "Unable to open KNEX queue connection factory: {0}",
              new Object[] { lookupString }));
          _log.debug(msg, ourNe);
        }
        // Fall back to the configured internal connection factory
        try {
          // Second attempt, using the same JNDI context as the first; its result replaces the JNDI
          // name shown in the log messages below.
          lookupString = Config.getProperty("weblogic.jws.InternalJMSConnFactory");

          if (_log.isDebugEnabled()) {
            String msg = Wiki
                .wikiToPlainText(MessageFormat.format(
                    "Looking QueueConnectionFactory using LookupString = {0}",
                    new Object[] { lookupString }));
            _log.debug(msg);
          }

          // Gets the connection factory
          _queueConnFactory = (QueueConnectionFactory) context
              .lookup(lookupString);
        } catch (NamingException noBeaDotQcf) {
          // When this fallback also fails the error is only logged, and the null return makes
          // scheduleRequest raise a NamingException.
          if (_log.isErrorEnabled()) {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                "Unable to open KNEX queue connection factory: {0}",
                new Object[] { lookupString }));
            _log.error(msg, noBeaDotQcf);
          }
        }
      }

      finally {
        // The context is closed whichever lookup path ran; runtime exceptions from closing
        // propagate, while checked ones are logged and dropped.
        try {
          context.close();
        } catch (RuntimeException runtimeException) {
          throw runtimeException;
        } catch (Exception ignoreMe1) {
          if (_log.isErrorEnabled()) {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                "Unexpected cleanup error", new Object[] {}));
            _log.error(msg, ignoreMe1);
          }
        }

      }
    }
    return _queueConnFactory;
  }

  /**
   * Sends the request to the async dispatcher queue, optionally delayed
   * until executeTime and with the given redelivery limit.
   */
  public static void scheduleRequest(DispFile dispFile, Request request,
      long executeTime, int retryCount) throws SchedulerException {
    // Declared outside the try so the finally block can close whatever was created before any
    // failure.
    QueueConnectionFactory qConnFactory = null;
    QueueConnection qConn = null;
    QueueSession qSession = null;
    QueueSender qSender = null;

    try {
      qConnFactory = getQueueConnectionFactory();
      // A missing factory becomes a NamingException, which the generic catch below wraps in a
      // SchedulerException.
      if (qConnFactory == null) {
        throw new NamingException("Queue connection factory not available");
      }
      qConn = qConnFactory.createQueueConnection();
      // A non-transacted session; the flag false means each send takes effect on its own, not in a
      // transaction.
      qSession = qConn.createQueueSession(false,
          javax.jms.Session.CLIENT_ACKNOWLEDGE);

      //
      // If the request carries no subject, attach the current subject
      // unless it has no principals.
      //
      AuthenticatedSubject requestSubject = request.getSubject();
      // A subject already on the request is kept; the current thread's subject is copied only if
      // it has at least one principal.
      if (requestSubject == null) {
        AuthenticatedSubject subject = WLSUtil.getCurrentSubject();
        if (!subject.getPrincipals().isEmpty()) {
          request.setSubject(subject);
        }
      }

      //
      // If the request has no conversation id, and is not already storing
      // an invocable, try to attach it.
      //
      WlwThreadContext context = WlwThreadContext.getContext();
      // The invocable is serialized only for requests with no conversation ID, and only once,
      // because a request already marked as retained is skipped.
      if ((request.getService().getConversationID() == null)
          && !request.isInvocableRetained()) {
        Invocable target = context.getInvocable();
        if (target != null) {
          // Walks up to the root parent so the whole invocable tree is stored in the request, not
          // just the innermost child.
          while (target.getParent() != null) {
            target = target.getParent();
          }
          if (_log.isDebugEnabled()) {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                "Pushing target invocable into request", new Object[] {}));
            _log.debug(msg);
          }
          // Marking the request as retained also makes SLSBContainerBean.invoke skip releasing and
          // resetting the container target for this request.
          request.retainInvocable(true);
          request.setInvocable(Invocable.toByteArray(target));
        }
      }

      // By default always buffer the request as a byte array.
      Message m = null;
      // Normally the request is written through a WlwObjectOutputStream bound to the dispFile into
      // a BytesMessage; reset is called before close.
      if (!Config.iterativeDevDisabled()) {
        BytesMessage bm = qSession.createBytesMessage();
        WlwObjectOutputStream woos = new WlwObjectOutputStream(bm, dispFile);
        woos.writeObject(request);
        woos.reset();
        woos.close();
        m = bm;

      }
      // If iterative dev. has been turned off, then use
      // the native jms serialization mechanism.
      else {
        // With iterative development disabled, plain JMS object serialization is used instead.
        ObjectMessage om = qSession.createObjectMessage();
        om.setObject(request);
        m = om;
      }

      // Mark the message as retried when a retry count is given
      m.setBooleanProperty(RETRY_PROPERTY, (retryCount > 0));

      String conversationID = request.getService().getConversationID();
      if (conversationID != null)
        m.setStringProperty(CONVID_PROPERTY, conversationID);

      Queue q = dispFile.getDispResources().getQueue("AsyncDispatcher");

      // The sender has no fixed destination; the queue is passed in each send call.
      qSender = qSession.createSender(null);

      // Configure the sender if the invocation is scheduled
      if (executeTime != 0) {
        // For example, executeTime = now + 5000 gives a delay of about 5000 ms; a past executeTime
        // gives delay <= 0 and immediate delivery, and 0 means no scheduling at all.
        long delay = executeTime - System.currentTimeMillis();
        if (delay > 0) {
          if (_log.isDebugEnabled()) {
            String msg = Wiki.wikiToPlainText(MessageFormat.format(
                "Schedule delay is {0} ms", new Object[] { "" + delay }));
            _log.debug(msg);
          }

          ((WLMessageProducer) qSender).setTimeToDeliver(delay);
        }
      }

      // Configure the sender for retries in case delivery fails
      if (qSender instanceof WLMessageProducer) {
        if (_log.isDebugEnabled()) {
          String msg = Wiki.wikiToPlainText(MessageFormat.format(
              "Retry count is {0}", new Object[] { "" + retryCount }));
          _log.debug(msg);
        }

        ((WLMessageProducer) qSender).setRedeliveryLimit(retryCount);
      } else {
        if (retryCount != 0)
          throw new UnsupportedOperationException(
              "Message retry not supported:" + qSender.getClass());
      }

      qSender.send(q, m);
    } catch (RuntimeException runtimeException) {
      // Runtime exceptions, including the unsupported-retry case, pass through unwrapped and are
      // never turned into SchedulerException.
      throw runtimeException;
    } catch (JMSException jmse) {
      // When serialization fails because a parameter is not Serializable, the cause is logged. If
      // the dispFile has logging on, the cause is also recorded in the request's log info, which
      // is created first if the request has none.
      if (jmse.getLinkedException() instanceof NotSerializableException) {
        NotSerializableException nse = (NotSerializableException) jmse
            .getLinkedException();
        if (_log.isErrorEnabled()) {
          String msg = Wiki.wikiToPlainText(MessageFormat.format(
              "Unable to buffer request: {0}", new Object[] { request }));
          _log.error(msg, nse);
        }
        // If logging is enabled, then log an exception into the request
        if (dispFile.isLogging()) {
          LogInfo logInfo = request.getLogInfo();
          if (logInfo == null)
            logInfo = request.logRequest();
          logInfo
              .addException(
                  "An attempt was made to buffer a request which had Java parameters that are \n"
                      + "not serializable.  All classes used as buffered messages parameters need \n"
                      + "to implement java.io.Serializable, as well as any objects the parameters \n"
                      + "might reference", nse, true);
        }
      }

      // All JMS failures, serialization-related or not, leave as a SchedulerException that names
      // the request.
      throw new SchedulerException("Unable to schedule "
          + request.toString(), jmse);
    } catch (Exception e) {
      throw new SchedulerException("Unable to schedule "
          + request.toString(), e);
    } finally {
      // Resources are closed in the reverse order of creation, each only if it was created;
      // checked exceptions during cleanup are logged rather than thrown.
      try {
        if (qSender != null) {
          qSender.close();
        }
        if (qSession != null) {
          qSession.close();
        }
        if (qConn != null) {
          qConn.close();
        }
      } catch (RuntimeException runtimeException) {
        throw runtimeException;
      } catch (Exception ignoreMe) {
        if (_log.isErrorEnabled()) {
          String msg = Wiki.wikiToPlainText(MessageFormat.format(
              "Unexpected exception during cleanup", new Object[] {}));
          _log.error(msg, ignoreMe);
        }
      }
    }

  }
}
