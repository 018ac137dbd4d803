/*
 * Receives JMS messages as a message-driven bean and forwards each one to the onMessage callback
 * of a JMS control within its conversation. ejbCreate reads the service URI, the control ID and an
 * optional correlation property name from the bean environment. onMessage then takes the
 * conversation ID from that property or from the correlation header, builds a service handle for
 * that conversation and control, and invokes the callback with the message. Failures are logged
 * and mark the container transaction for rollback.
 */
package com.bea.wlw.runtime.core.control.jmscontrol;

import com.bea.wlw.runtime.core.bean.BaseBean;
import com.bea.wlw.runtime.core.bean.ConversationNotFoundException;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.JndiContext;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.text.MessageFormat;

import javax.ejb.CreateException;
import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

public class QueueListenerMDB extends BaseBean implements MessageDrivenBean, MessageListener {
	private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.core.control.jmscontrol.QueueListenerMDB");
	
	/**
	 * Set by the container before use; onMessage uses it only to mark rollback.
	 */
	private MessageDrivenContext _ctx;
	private String _controlID;
	/**
	 * Name of a string property that holds the conversation ID, or null to use the
	 * JMSCorrelationID header.
	 */
	private String _receiveCorrelationProp;
        private String _serviceURI;

	public void setMessageDrivenContext(MessageDrivenContext ctx) {
		_ctx = ctx;
	}

	public void ejbCreate() throws CreateException {
		InitialContext ic = null;
		try {			
			ic = JndiContext.getInitialContext();
			_serviceURI = (String) ic.lookup("java:/comp/env/ServiceURI");
			_controlID = (String) ic.lookup("java:/comp/env/ControlID");
			// Only the absence of this optional entry is tolerated; any other naming error fails
			// bean creation with CreateException.
			try {
				_receiveCorrelationProp = (String) ic.lookup("java:/comp/env/ReceiveCorrelationProp");
			} catch( NameNotFoundException ex) {
				_receiveCorrelationProp = null;
			}
		} catch (NamingException ne) {
			throw new CreateException("Unable to determine URI" + ne);
        } finally {
            // Close errors are ignored, so they neither fail a successful creation nor replace the
            // CreateException.
            try {
            	if (ic != null) {
                    ic.close();	
            	}
            } catch (Exception e) { }
        }
        
		if (_log.isDebugEnabled()) {
			_log.debug(Wiki.wikiToPlainText(MessageFormat.format("ejcCreate - _serviceURI = {0}", _serviceURI)));
		}
		if (_log.isDebugEnabled()) {
			_log.debug(Wiki.wikiToPlainText(MessageFormat.format("ejbCreate - _controlID = {0}", _controlID)));
		}
		if (_log.isDebugEnabled()) {
			_log.debug(Wiki.wikiToPlainText(MessageFormat.format("ejbCreate - _receiveCorrelationProp = {0}", _receiveCorrelationProp)));
		}
	}

	public void ejbRemove() {
	}

	public void onMessage(Message msg) {
		// Note: errors from the listener are logged and the transaction is marked for rollback

		String msgId = null;

		ServiceHandleImpl service = null; 
		try {
			msgId = msg.getJMSMessageID();
			if (_log.isDebugEnabled()) {
				_log.debug(Wiki.wikiToPlainText(MessageFormat.format("+onMessage(), msgId={0}", msgId)));
			}

			String callbackname = MDBListener.LISTENER_EVENT_NAME;
			String convID = getCorrelationID(msg);
			if (convID == null) {
				// the message can't be routed without a conversation ID
                if (_log.isErrorEnabled()) {
                    _log.error(Wiki.wikiToPlainText(MessageFormat.format("Received message without correlationID. MessageID={0}", msgId)));
                }
        		// Returns normally without marking rollback, unlike the failure path below.
        		return;
			}

			service = new ServiceHandleImpl(getDispFile(_serviceURI), 2);
			service.setConversationID(convID);
			service.setControlID(_controlID);
			if (_log.isDebugEnabled()) {
				_log.debug(Wiki.wikiToPlainText(MessageFormat.format("ServiceHandle.getURL={0}", service.getURL())));
			}
			if (_log.isDebugEnabled()) {
				_log.debug(Wiki.wikiToPlainText(MessageFormat.format("ServiceHandle.getURI={0}", service.getURI())));
			}
			if (_log.isDebugEnabled()) {
				_log.debug(Wiki.wikiToPlainText(MessageFormat.format("ServiceHandle.getConversationID={0}", service.getConversationID())));
			}
			if (_log.isDebugEnabled()) {
				_log.debug(Wiki.wikiToPlainText(MessageFormat.format("ServiceHandle.getControlID={0}", service.getControlID())));
			}

			Object[] args = { msg };
			// The message is the only argument passed to the callback named by
			// MDBListener.LISTENER_EVENT_NAME.
			service.invoke(
				callbackname,
					args,
				true
			);
		} catch (Exception ex) {
			String errMsg = "onMessage(): Could not deliver message with id=" +
				msgId + " to " + service + ".";
			// Adds hints only for ConversationNotFoundException; service appears as null in the
			// text when the failure came before the handle was built.
			if (ex instanceof ConversationNotFoundException) {
				errMsg = errMsg + " Possible problems: 1) more than one JMSControl is listening to the same JMS Queue and not using message selectors, 2) the correlation ID was not set properly by the sender.";
			}

			if (_log.isErrorEnabled()) {
				_log.error(Wiki.wikiToPlainText(MessageFormat.format( "errMsg={0}", errMsg)), ex);
			}
			// The exception is not rethrown, so marking rollback is the only failure signal to the
			// container; the check avoids setting it twice.
			if (!_ctx.getRollbackOnly()) {
				_ctx.setRollbackOnly();
			}
		} finally {
			if (_log.isDebugEnabled()) {
				_log.debug(Wiki.wikiToPlainText(MessageFormat.format("-onMessage(), msgId={0}", msgId)));
			}
		}
	}

	/**
	 * Example: with _receiveCorrelationProp set to convId, a message whose convId property is abc
	 * goes to conversation abc; a null result makes onMessage log and return.
	 */
	private String getCorrelationID( Message msg ) throws JMSException {
	  if( _receiveCorrelationProp != null ) {
	    // get correlationID from a custom property based on propertyname configured for this control
	  	return msg.getStringProperty(_receiveCorrelationProp);
	  } else {
	    // standard approach: get correlationID from message header
	  	return msg.getJMSCorrelationID();
	  }
	}
}
