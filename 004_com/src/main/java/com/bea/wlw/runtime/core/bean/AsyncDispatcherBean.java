/*
 * Receives asynchronous requests as JMS messages, turns each one into a Request and runs it
 * against the component that its dispatch file describes. onMessage decodes the message with
 * getRequest, delays it through rollback while the dispatch file is cooking, opens a top-level
 * thread context, validates the target, sets the transaction timeout and calls invoke. When the
 * call fails, it works out a retry delay. If the message asks for retry, it sets that delay on the
 * JMS session; otherwise it writes the failure to the request's log. The container must supply the
 * EJB context and the session before any messages arrive, because onMessage reads both.
 */
package com.bea.wlw.runtime.core.bean;

import com.bea.jws.RetryException;
import com.bea.wlw.runtime.core.context.WlwThreadContext;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.LogInfo;
import com.bea.wlw.runtime.core.dispatcher.ServiceException;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.request.RequestValidationException;
import com.bea.wlw.runtime.core.request.RequestVersionException;
import com.bea.wlw.runtime.core.request.Response;
import com.bea.wlw.runtime.core.util.BytesMessageInputStream;
import com.bea.wlw.runtime.core.util.Duration;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.ObjectInputStream;
import java.lang.reflect.InvocationTargetException;
import java.security.PrivilegedActionException;
import java.text.MessageFormat;

import javax.ejb.CreateException;
import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.naming.NameNotFoundException;

import weblogic.ejb20.interfaces.JmsMessageDrivenBean;
import weblogic.jms.extensions.WLSession;
import weblogic.transaction.Transaction;
import weblogic.transaction.TxHelper;
import weblogic.transaction.internal.TransactionImpl;

/**
 * The Dispatcher bean is the gateway between the asynchronous queues and the
 * user components.
 */
public class AsyncDispatcherBean extends BaseDispatcherBean implements
		MessageDrivenBean, MessageListener, JmsMessageDrivenBean {

	private final static Logger _log = new InternalLogger(
			"com.bea.wlw.runtime.core.bean.AsyncDispatcherBean");

	/**
	 * Session supplied through setSession. onMessage uses it only to set a redelivery delay, and
	 * any session that is not a WLSession makes a retry end in UnsupportedOperationException.
	 */
	private Session _session;

	/**
	 * @see javax.ejb.EnterpriseBean#ejbActivate()
	 */
	public void ejbActivate() {
		// This method and the other lifecycle callbacks only log at debug level and hold no
		// resources.
		if (_log.isDebugEnabled())
			_log.debug(Wiki.wikiToPlainText( MessageFormat
					.format("ejbActivate called", new Object[] {})));
	}

	/**
	 * @see javax.ejb.EnterpriseBean#ejbRemove()
	 */
	public void ejbRemove() {
		if (_log.isDebugEnabled())
			_log.debug(Wiki.wikiToPlainText( MessageFormat.format("ejbRemove called",
					new Object[] {})));
	}

	/**
	 * @see javax.ejb.EnterpriseBean#ejbPassivate()
	 */
	public void ejbPassivate() {
		if (_log.isDebugEnabled())
			_log.debug(Wiki.wikiToPlainText( MessageFormat.format("ejbPassivate called",
					new Object[] {})));
	}

	/**
	 * @see javax.ejb.MessageDrivenBean#setMessageDrivenContext(javax.ejb.MessageDrivenContext)
	 */
	public void setMessageDrivenContext(MessageDrivenContext ctx) {
		if (_log.isDebugEnabled())
			_log.debug(Wiki.wikiToPlainText( MessageFormat.format(
					"setMessageDrivenContext called", new Object[] {})));
		// Stores the context that onMessage later reads through getEJBContext, both for
		// rollback-only marking and to begin the thread context.
		setEJBContext(ctx);
	}

	/**
	 * @see javax.ejb.MessageDrivenBean#ejbCreate()
	 */
	public void ejbCreate() throws CreateException {

		if (_log.isDebugEnabled())
			_log.debug(Wiki.wikiToPlainText( MessageFormat.format("ejbCreate called",
					new Object[] {})));
	}

	/**
	 * @see JmsMessageDrivenBean#setSession(Session)
	 */
	public void setSession(Session session) {
		_session = session;
	}

	/**
	 * Retrieve the senders request.
	 */
	protected Request getRequest(final Message msg) throws JMSException {
		// Deserializes a BytesMessage through an ObjectInputStream over its bytes and unwraps an
		// ObjectMessage directly. Any failure, including the unexpected-format JMSException thrown
		// below or a payload that is not a Request, is rethrown as one JMSException with the
		// original as its cause.
		try {
			if (msg instanceof BytesMessage) {
				final BytesMessage bytesMsg = (BytesMessage) msg;
				BytesMessageInputStream bmis = new BytesMessageInputStream(
						bytesMsg);
				ObjectInputStream wois = new ObjectInputStream(bmis);
				final Request req = (Request) wois.readObject();
				// The stream is closed only after readObject succeeds.
				wois.close();
				return req;
			} else if (msg instanceof ObjectMessage) {
				return (Request) ((ObjectMessage) msg).getObject();
			} else {
				throw new JMSException(new StringBuffer().append(
						"Unexpected message format: ").append(msg.getClass())
						.toString());
			}
		} catch (Exception e) {
			// An invalid message means we are missing information;
			// we can not recover.
			JMSException jmse = new JMSException("Unable to read request");
			jmse.initCause(e);
			throw jmse;
		}

	}

	protected boolean doRetry(final Message msg) throws JMSException {
		// Under the JMS rules, a missing property reads as false, so messages without it are not
		// retried.
		return msg.getBooleanProperty(InvokeScheduler.RETRY_PROPERTY);
	}

	/**
	 * @see javax.jms.MessageListener#onMessage(Message)
	 */
	public void onMessage(final Message msg) {

		// Declared outside the try blocks so that the failure handling and the final release can
		// still see them.
		Throwable invokeException = null;
		Request request = null;
		DispFile dispFile = null;
		LogInfo logInfo = null;

		// wrap everything in a big exception handler so errors get logged
		try {

			WlwThreadContext context = null;
			try {

				request = getRequest(msg);
				dispFile = getDispFile(request);
				request.setDispFile(dispFile);

				// While the dispatch file is cooking, the message is not run. Marking the
				// transaction rollback-only makes the receipt roll back, and the message comes
				// back later. The check avoids marking it a second time.
				if (dispFile.isCooking()) {

					// delay the message while recompiling by marking the
					// transaction rollback-only

					if (!getEJBContext().getRollbackOnly()) {

						if (_log.isDebugEnabled())
							_log.debug(Wiki.wikiToPlainText(MessageFormat
									.format("Delaying async message "
											+ "while recompiling",
											new Object[] {})));

						getEJBContext().setRollbackOnly();

					}

					// Returns before any thread context is opened; the outer finally still
					// releases the request.
					return;
				}

				// Every context opened here is closed in the finally block below, whether invoke
				// succeeds or throws.
				context = WlwThreadContext
						.beginTopLevelContext(getEJBContext(), dispFile
								.getPrimaryDispClass());
				request.setAsyncRequest(true);
				context.setRequest(request);

				// validate the request target.
				try {
					// validateTarget can return a different Request, so the variable is replaced
					// and every later step uses the validated one.
					request = request.validateTarget();
					if (request.isPivoted()) {

						// a pivoted request validates its response instead
						// of being invoked here.

						if (_log.isDebugEnabled())
							_log.debug(Wiki.wikiToPlainText(MessageFormat
									.format("request is pivoting",
											new Object[] {})));

						Response response = request.createResponse();
						if (response != null) {
							response = response.validate();
						}
						// A pivoted request ends here. Its response, if there is one, is validated
						// instead of the request being invoked.
						return;

					}
				} finally {
				  // Runs even when validation throws. It writes a log entry for a logged request
				  // that has neither a log ID (-1 means none) nor log info, so each such request
				  // is logged once.
				  if (request.isLoggedRequest()){
				    if ((request.getLogID() == -1) && (request.getLogInfo() == null))
				      request.logRequest();
				  }
				}

				// remember whether the message was redelivered
				request.setRedelivered(msg.getJMSRedelivered());
				// Set again because validateTarget may have replaced the request given to the
				// context earlier.
				context.setRequest(request);
				
				logInfo = request.getLogInfo();
				if(logInfo != null) logInfo.addEntry("Processing Request","", false);

				if (_log.isDebugEnabled())
					_log.debug(Wiki.wikiToPlainText( MessageFormat.format(
							"onMessage(): {0}", new Object[] { request
									.getService().getConversationID() })));

				// A non-zero timeout on the request wins; zero falls back to the dispatch file's
				// setting. For example, 0 on the request and 60 in the file sets 60 seconds, and
				// if both are 0 the transaction keeps its timeout.
				int txTimeout = request.getTxTimeout();
				if (txTimeout == 0) {
					txTimeout = new Integer(dispFile.getContext()
							.getTransactionTimeout());
				}
				// a timeout of 0 leaves the transaction's timeout unchanged.
				if (txTimeout != 0) {
					Transaction transaction = TxHelper.getTransaction();
					// The timeout property is set only when the current transaction is a
					// TransactionImpl.
					if (transaction instanceof TransactionImpl) {
						TransactionImpl txImpl = (TransactionImpl) transaction;
						txImpl.setProperty("weblogic.transaction.timeoutSeconds",
								new Integer(txTimeout));
					}
				}

				// call into user code
				invoke(request);

			}
			catch (PrivilegedActionException pae) {
				// Unwraps PrivilegedActionException and InvocationTargetException so that the
				// retry rules below see the underlying exception.
				invokeException = pae.getException();
			}
			catch (InvocationTargetException ite) {
				invokeException = ite.getTargetException();
			}
			catch (Exception e) {
				invokeException = e;
			}
			finally {
				if (context != null) {
					context.endTopLevelContext();
				}
			}

			if (invokeException != null) {

				if (_log.isDebugEnabled()) {
					_log.debug(Wiki.wikiToPlainText( MessageFormat.format(
							"Async exception occurred: {0}",
							new Object[] { invokeException })), invokeException);
				}

				// A null request means decoding failed. Throwing here sends control to the outer
				// catch, which logs the error.
				if (request == null) {
					throw new Exception("Unexpected message format");
				}

				DispMethod dispMethod = request.getDispMethod();
				Duration retryDelay = dispMethod.getRetryDelay();

				// check to see if a default delay has been specified
				if (retryDelay == null) {
					// Without a delay on the method, a retry is scheduled with zero seconds of
					// delay.
					retryDelay = new Duration("0 seconds");
				}
				if (_log.isDebugEnabled())
					_log.debug(Wiki.wikiToPlainText( MessageFormat.format(
							"initial retryDelay={0}",
							new Object[] { retryDelay })));

				// if ServiceException is thrown from the handler, then check
				// the rootCause
				// and retrieve the retryDelay if the exception is a
				// RetryException.
				if (invokeException instanceof ServiceException) {
					Throwable root = ((ServiceException) invokeException)
							.getRootCause();
					if (root instanceof RetryException) {
						RetryException re = (RetryException) root;
						// The string DEFAULT_DELAY keeps the method's delay; any other string is
						// parsed into a Duration.
						if (!re.getRetryDelay().equals("DEFAULT_DELAY")) {
							retryDelay = new Duration(re.getRetryDelay());
						}
						if (_log.isDebugEnabled())
							_log
									.debug(Wiki.wikiToPlainText( MessageFormat
											.format(
													"RetryException thrown: retryDelay = {0}",
													new Object[] { retryDelay })));
					}
				} else if (invokeException instanceof NameNotFoundException) {

					// if the service's JNDI name could not be resolved,
					// use a fixed retryDelay.
					String message = invokeException.getMessage();
					// Only a lookup failure whose message mentions this service's JNDI base name
					// gets the fixed Duration(1); other NameNotFoundExceptions keep the delay
					// found above.
					if (message.indexOf("Unable to resolve "
							+ dispFile.getService().getJNDIBaseName()) != -1) {
						retryDelay = new Duration(1);
					}
				}

				if (doRetry(msg)) {
					// Redelivery takes milliseconds, so the seconds are multiplied by 1000. For
					// example, a delay of "30 seconds" gives 30 and then 30000.
					long delay = retryDelay.convertToSeconds(null);
					if (_session instanceof WLSession) {
						if (_log.isDebugEnabled()) {
							_log
									.debug(Wiki.wikiToPlainText( MessageFormat
											.format(
													"Scheduling redelivery in {0} seconds",
													new Object[] { new Long(
															delay) })));
						}
						// convert to millis
						((WLSession) _session).setRedeliveryDelay(delay * 1000);
					} else {
						// Thrown inside the outer try, so the outer catch only logs it as an
						// error.
						throw new UnsupportedOperationException(
								new StringBuffer().append(
										"Message redelivery not supported: ")
										.append(_session.getClass()).toString());
					}
				} else {
				  // Without retry, a logged request records the exception and a cancellation
				  // entry. Its log is created first if none exists yet.
				  if (request.isLoggedRequest()) {
				    logInfo = request.getLogInfo(); 
				    if (logInfo == null) {
				      logInfo = request.logRequest();
				    }
				    logInfo.addException(invokeException);
				    logInfo.addEntry("Request Cancelled","", false);
				  }
				}
			} else {
	      // Reached only when invoke completed with no exception.
	      if(logInfo != null) logInfo.addEntry("Request Complete","", false);
			}
		} catch (RequestVersionException rve) {
			// A stale request is dropped with a debug message only.
			if (_log.isDebugEnabled())
				_log.debug(Wiki.wikiToPlainText( MessageFormat.format(
						"Ignoring stale request: {0}", new Object[] { rve })));
		} catch (RequestValidationException rve) {
		  // Records a validation failure in the request's log, creating the log if it is missing.
		  logInfo = request.getLogInfo();
		  if (logInfo == null) {
		    logInfo = request.logRequest();
		  }
		  logInfo.addException(rve);
		} catch (Exception e) {
			if (_log.isErrorEnabled()) {
				_log.error(Wiki.wikiToPlainText( MessageFormat.format(
						"onMessageException: {0}", new Object[] { e })));
			}
		} finally {
			// Releases every decoded request on all paths, including the early returns for cooking
			// and pivoting.
			if (request != null) {
			  request.release();
			}
		}

	}

}
