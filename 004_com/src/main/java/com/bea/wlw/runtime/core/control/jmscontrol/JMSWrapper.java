/*
 * Looks up and caches the JMS connection factory, the send destination and the reply-to
 * destination, then opens a queue or topic connection and session to send messages to the
 * control's destination. Lookups go through jndi: URLs opened as JndiURLConnection objects, which
 * are kept in a list and disconnected whenever the connection and session are released. The
 * descriptor's send type picks the queue or topic path at each step: 1 means queue, 2 means topic,
 * and 0 or any other value raises IllegalStateException. publishMessage acquires the connection
 * and session, sends, commits when needed and releases both in finally. The cached factory and
 * destinations stay until releaseResources.
 */
package com.bea.wlw.runtime.core.control.jmscontrol;

import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.JndiContext;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Vector;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.net.jndi.JndiURLConnection;

/**
 * Holds the JMS connection factory, connection, session and destinations of a JMS control.
 *
 */

final class JMSWrapper implements Serializable {

	static final long serialVersionUID = 1;

    private static final Logger _log = new InternalLogger(
        "com.bea.wlw.runtime.core.control.jmscontrol.JMSWrapper");
    public static final String JMS_CONNECTION_FACTORY_RES_REF_NAME = "jms/ConnectionFactory";
    /**
     * Prefix that getJndiURL adds to names that lack it, so that every lookup opens through a URL
     * connection; the check ignores case.
     */
    private static final String JNDI_GLOBAL_PREFIX = "jndi:";

    /**
     * The only non-transient field, so deserialization restores just the descriptor and each JMS
     * object is looked up or created again when first needed.
     */
    private final JMSControlDescriptor _descriptor;
    private transient ConnectionFactory _connectionFactory;
    private transient Connection _connection;
    private transient Session _session;
    private transient Destination _sendDestination;
    private transient Destination _replyToDestination;
    /**
     * Every JndiURLConnection opened by getJndiContent, disconnected by
     * releasePooledJMSConnectionAndSession.
     */
    private transient Vector _jndiURLConnections;

    /**
     * Requires a non-null descriptor, checked only when assertions are enabled; no JMS or JNDI
     * work happens until a method needs it.
     */
    JMSWrapper(JMSControlDescriptor descriptor) {
        assert descriptor != null;

        _descriptor = descriptor;
        _jndiURLConnections = new Vector(8);
    }

    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Transient fields come back null, so the list is recreated here because getJndiContent
        // adds to it without a null check; the other transient fields are refilled when they are
        // next needed.
        _jndiURLConnections = new Vector(8);
    }

    private void acquirePooledJMSConnectionAndSession()
        throws NamingException, JMSException {
        // Reuses an existing pair; a null in either field rebuilds both, after first making sure
        // the factory and destinations have been looked up.
        if (_connection == null || _session == null) {
            ensureJNDILookupCache();

            assert _connectionFactory != null;

            try {
                // send type: 1 = queue, 2 = topic
                switch (_descriptor.getSendType()) {
                    case 0:
                        throw new IllegalStateException(
                            "Destination type is not specified");

                    case 1:
                        _connection = ((QueueConnectionFactory) _connectionFactory)
                            .createQueueConnection();
                        // The session is transacted when the descriptor asks for a separate
                        // transaction; JMS then ignores the acknowledge mode, and publishMessage
                        // must commit.
                        _session = ((QueueConnection) _connection)
                            .createQueueSession(
                                _descriptor.getSeparateTransaction(),
                                Session.AUTO_ACKNOWLEDGE);
                        break;

                    case 2:
                        _connection = ((TopicConnectionFactory) _connectionFactory)
                            .createTopicConnection();
                        _session = ((TopicConnection) _connection)
                            .createTopicSession(
                                _descriptor.getSeparateTransaction(),
                                Session.AUTO_ACKNOWLEDGE);
                        break;

                    default:
                        throw new IllegalStateException(
                            "Destination type should be either Topic or Queue");
                }
            } catch (JMSException jmse) {
                // Closes whatever was created before the failure and nulls both fields, so the
                // next call starts over instead of reusing a half-built pair.
                releasePooledJMSConnectionAndSession();
                throw jmse;
            }
        }
    }

    /**
     * Closing the connection also closes its session under JMS rules. Close errors are logged
     * rather than thrown, so this method can run in finally blocks without throwing a
     * JMSException. Both fields are nulled only when a connection existed.
     */
    private void releasePooledJMSConnectionAndSession() {
        if (_connection != null) {
            try {
                _connection.close();
            } catch (JMSException ignore) {
                if (_log.isErrorEnabled()) {
                    _log.error(Wiki
                        .wikiToPlainText(MessageFormat.format("{0}", ignore
                            .getMessage())), ignore);
                }
            }

            _connection = null;
            _session = null;
        }

        // Disconnects each recorded connection, logging any failure and continuing with the next
        // one.
        for (int i = 0; i < _jndiURLConnections.size(); i++) {
            JndiURLConnection con = (JndiURLConnection) _jndiURLConnections
                .elementAt(i);
            try {
                con.disconnect();
            } catch (Exception ignore) {
                if (_log.isErrorEnabled()) {
                    _log.error(Wiki
                        .wikiToPlainText(MessageFormat.format("{0}", ignore
                            .getMessage())), ignore);
                }
            }
        }
    }

    /**
     * Looks up only what is missing: the factory when it is null, the send destination when it is
     * null or the descriptor's overwrite flag is set, and the reply-to destination when it is null
     * and a receive JNDI name is configured. One initial context is created on first need, shared
     * by the later steps of the same call and closed in finally.
     */
    private void ensureJNDILookupCache() throws NamingException {
        Context context = null;

        try {
            if (_connectionFactory == null) {
                context = JndiContext.getInitialContext();
                _connectionFactory = lookupConnectionFactory(context);
            }

            if (_sendDestination == null
                || _descriptor.getDestinationOverwrite()) {
                if (context == null) {
                    context = JndiContext.getInitialContext();
                }

                _sendDestination = lookupSendDestination(context);
                // Clears the flag, so a requested re-lookup happens once and not on every call.
                _descriptor.setDestinationOverwrite(false);
            }

            if (_replyToDestination == null
                && _descriptor.getReceiveJNDI() != null) {
                if (context == null) {
                    context = JndiContext.getInitialContext();
                }

                _replyToDestination = lookupReplyToDestination(context);
            }
        } finally {
            if (context != null) {
                try {
                    // A close failure is only logged, so it does not replace an exception thrown
                    // by a lookup.
                    context.close();
                } catch (NamingException ne) {
                    if (_log.isErrorEnabled()) {
                        _log.error(Wiki.wikiToPlainText(MessageFormat.format(
                            "{0}", ne.getMessage())), ne);
                    }
                }
            }
        }
    }

    /**
     * Resolves a name by turning it into a jndi: URL and reading the content of the URL
     * connection; for example, jms/MyQueue becomes jndi:jms/MyQueue. The connection is recorded
     * before getContent, so it is still disconnected on release if reading fails.
     */
    private Object getJndiContent(String jndiName)
        throws MalformedURLException, IOException {
        jndiName = getJndiURL(jndiName);
        JndiURLConnection jndiConn = null;
        URL url = new URL(jndiName);
        jndiConn = (JndiURLConnection) url.openConnection();
        _jndiURLConnections.add(jndiConn);

        Object jndiContent = jndiConn.getContent();
        return jndiContent;
    }

    /**
     * Casts the found object to the factory type that matches the send type, so a mismatched
     * binding fails here with ClassCastException. URL and I/O errors become NamingException, so
     * callers handle a single lookup failure type.
     */
    private ConnectionFactory lookupConnectionFactory(Context context)
        throws NamingException {
        String jndiName = _descriptor.getConnectionFactoryJndiName();
        int sendType = _descriptor.getSendType();

        try {
            Object conFactory = getJndiContent(jndiName);

            switch (sendType) {
                case 0:
                    throw new IllegalStateException(
                        "Destination type is not specified");

                case 1:
                    return (QueueConnectionFactory) conFactory;

                case 2:
                    return (TopicConnectionFactory) conFactory;

                default:
                    throw new IllegalStateException(
                        "Destination type should be either Topic or Queue");
            }
        } catch (MalformedURLException mue) {
            throw new NamingException(mue.getMessage());
        } catch (IOException ioe) {
            throw new NamingException(ioe.getMessage());
        }
    }

    /**
     * Follows the same pattern as lookupConnectionFactory, requiring a Queue for send type 1 and a
     * Topic for send type 2.
     */
    private Destination lookupSendDestination(Context context)
        throws NamingException {
        String jndiName = _descriptor.getSendJNDI();
        int sendType = _descriptor.getSendType();

        try {
            Object jndiContent = getJndiContent(jndiName);

            switch (sendType) {
                case 0:
                    throw new IllegalStateException(
                        "Destination type is not specified");

                case 1:
                    return (Queue) jndiContent;

                case 2:
                    return (Topic) jndiContent;

                default:
                    throw new IllegalStateException(
                        "Destination type should be either Topic or Queue");
            }
        } catch (MalformedURLException mue) {
            throw new NamingException(mue.getMessage());
        } catch (IOException ioe) {
            throw new NamingException(ioe.getMessage());
        }
    }

    /**
     * Returns the object as a plain Destination without checking the send type, so either a queue
     * or a topic is accepted.
     */
    private Destination lookupReplyToDestination(Context context)
        throws NamingException {
        String jndiName = _descriptor.getReceiveJNDI();

        try {
            Destination dest = (Destination) getJndiContent(jndiName);

            return dest;
        } catch (MalformedURLException mue) {
            throw new NamingException(mue.getMessage());
        } catch (IOException ioe) {
            throw new NamingException(ioe.getMessage());
        }
    }

    /**
     * Sends one message to the cached send destination and creates a new sender or publisher on
     * the current session for each call.
     */
    public void publishMessage(Message msg) throws JMSControlException {
        assert msg != null;

        try {
            acquirePooledJMSConnectionAndSession();

            int sendType = _descriptor.getSendType();

            switch (sendType) {
                case 0:
                    throw new IllegalStateException(
                        "Destination type is not specified");

                case 1:
                    assert (_session instanceof QueueSession);
                    assert (_sendDestination instanceof Queue);

                    QueueSender sender = ((QueueSession) _session)
                        .createSender((Queue) _sendDestination);
                    sender.send(msg);
                    break;

                case 2:
                    assert (_session instanceof TopicSession);
                    assert (_sendDestination instanceof Topic);

                    TopicPublisher publisher = ((TopicSession) _session)
                        .createPublisher((Topic) _sendDestination);
                    publisher.publish(msg);
                    break;

                default:
                    throw new IllegalStateException(
                        "Destination type should be either Topic or Queue");
            }

            // A transacted session holds the sent message until commit, so the message is not
            // delivered without this step.
            if (_descriptor.getSeparateTransaction()) {
                _session.commit();
            }
        } catch (NamingException ne) {
            if (_log.isErrorEnabled()) {
                _log.error(Wiki.wikiToPlainText(MessageFormat.format("{0}", ne
                    .getMessage())), ne);
            }

            throw new JMSControlException(
                "JNDI lookup error while publishing message", ne);
        } catch (JMSException jmse) {
            // force lookup next time
            _sendDestination = null;

            if (_log.isErrorEnabled()) {
                _log.error(Wiki
                    .wikiToPlainText(MessageFormat.format("{0}", jmse
                        .getMessage())), jmse);
            }

            throw new JMSControlException(
                "JMS error while publishing message", jmse);
        } finally {
            // Runs on success and on failure, so no connection or session stays open after a
            // publish, and getConnection returns null afterwards.
            releasePooledJMSConnectionAndSession();
        }
    }

    /**
     * Unlike the release after each publish, this also drops the cached factory and destinations,
     * so the next use repeats every JNDI lookup.
     */
    void releaseResources() {
        releasePooledJMSConnectionAndSession();

        // force lookup next time
        _connectionFactory = null;
        _sendDestination = null;
        _replyToDestination = null;
    }

    /**
     * Returns the field as it is without acquiring anything; it is null unless getSession opened a
     * pair that has not been released since.
     */
    public javax.jms.Connection getConnection() {
        return _connection;
    }

    /**
     * Opens or reuses the connection and session and leaves them open; the next publishMessage or
     * a call to releaseResources closes them.
     */
    public javax.jms.Session getSession() throws JMSControlException {
        try {
            acquirePooledJMSConnectionAndSession();
        } catch (NamingException ne) {
            if (_log.isErrorEnabled()) {
                _log.error(Wiki.wikiToPlainText(MessageFormat.format("{0}", ne
                    .getMessage())), ne);
            }

            throw new JMSControlException(
                "JNDI lookup error while getting session", ne);
        } catch (JMSException jmse) {
            if (_log.isErrorEnabled()) {
                _log.error(Wiki
                    .wikiToPlainText(MessageFormat.format("{0}", jmse
                        .getMessage())), jmse);
            }

            throw new JMSControlException(
                "JMS error while getting session", jmse);
        }

        return _session;
    }

    /**
     * Runs the full lookup check, which may also look up the factory and the send destination;
     * returns null when the descriptor has no receive JNDI name.
     */
    public javax.jms.Destination getReplyToDestination()
        throws JMSControlException {
        try {
            ensureJNDILookupCache();
        } catch (NamingException ne) {
            if (_log.isErrorEnabled()) {
                _log.error(Wiki.wikiToPlainText(MessageFormat.format("{0}", ne
                    .getMessage())), ne);
            }

            throw new JMSControlException(
                "JNDI lookup error while getting reply-to destination", ne);
        }

        return _replyToDestination;
    }

    /**
     * Adds the prefix unless the name already starts with it in any case, so JNDI:x stays JNDI:x
     * and null stays null.
     */
    private String getJndiURL(String jndiName) {
        if (jndiName != null
            && !jndiName.toLowerCase().startsWith(JNDI_GLOBAL_PREFIX)) {
            jndiName = JNDI_GLOBAL_PREFIX + jndiName;
        }

        return jndiName;
    }

}
