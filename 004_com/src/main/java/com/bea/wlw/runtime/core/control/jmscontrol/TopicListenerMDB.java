/*
 * Fans one topic subscription out to many conversations of a single service. Each bean instance is
 * bound through its JNDI environment to one service URI and one control ID, which ejbCreate reads
 * before registering the subscriber state table with the service's dispatch file. For every
 * incoming message, onMessage queries the conversation IDs subscribed to this control through
 * TopicSubscriber. dispatch then sends one request per conversation to the service's
 * AsyncDispatcher queue, each asking for the onMessage callback with the original message as its
 * argument. The queue connection factory and queue are cached per instance and dropped after a JMS
 * failure, so the next message looks them up again.
 */
package com.bea.wlw.runtime.core.control.jmscontrol;

import com.bea.wlw.runtime.core.bean.BaseBean;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.request.ExecRequest;
import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.JndiContext;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;

import javax.ejb.CreateException;
import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import weblogic.jms.extensions.WLMessageProducer;
import weblogic.jws.control.ControlException;

/**
 * This MDB instance is dedicated to a <em>specific</em> control
 * instance.  Next to the control ID, it also knows the URI of the service
 * which contains the control.
 *
 * <p>Each received topic message is forwarded to the service's async
 * dispatcher queue once for every subscribed conversation.
 */
public class TopicListenerMDB
extends BaseBean
implements MessageDrivenBean, MessageListener
{
    /**
     * Shared by all instances; every log call first checks the level, so message text is formatted
     * only when it will be written.
     */
    private static final Logger _log = new InternalLogger(TopicListenerMDB.class.getName());

    public final static String JMS_QUEUE_CONNECTION_FACTORY_RES_REF_NAME = "jms/QueueConnectionFactory";
    /**
     * Resolves to java:/comp/env/jms/QueueConnectionFactory, the bean's own resource reference for
     * the factory.
     */
    private final static String JMS_QUEUE_CONNECTION_FACTORY_RES_REF_LOOKUP = "java:/comp/env/" + JMS_QUEUE_CONNECTION_FACTORY_RES_REF_NAME;

    /**
     * Kept so dispatch can mark the container transaction for rollback.
     */
    private MessageDrivenContext _ctx;
    private String _controlID;
    /**
     * Cached between messages; null means not yet looked up, or invalidated after a JMS error.
     */
    private QueueConnectionFactory _connectionFactory;
    /**
     * Follows the same caching rule as the factory, filled from the dispatch file's resources.
     */
    private Queue _queue;
    private String _serviceURI;

    public void setMessageDrivenContext(MessageDrivenContext ctx)
    {
        _ctx = ctx;
    }

    /**
     * Both environment entries must be bound or creation fails; _serviceURI has to be set before
     * getDispFile is called below.
     */
    public void ejbCreate()
    throws CreateException
    {
        InitialContext ic = null;
        try
        {
            ic = JndiContext.getInitialContext();
            _serviceURI = (String) ic.lookup("java:/comp/env/ServiceURI");
            _controlID = (String) ic.lookup("java:/comp/env/ControlID");
        }
        catch (NamingException ne)
        {
            throw new CreateException("Unable to determine URI" + ne);
        }
        finally
        {
            try
            {
                // Closing is best effort, so a close failure neither hides the lookups nor
                // replaces the CreateException above.
                if (ic != null)
                {
                    ic.close();
                }
            }
            catch (Exception e)
            {
                // ignore
            }
        }

        if (_log.isDebugEnabled())
        {
            String __msg = Wiki.wikiToPlainText(MessageFormat.format("ejbCreate() -_serviceURI = {0}, _controlID = {1}", new Object[]{_serviceURI, _controlID}));
            _log.debug(__msg);
        }

        // add the state table to service
        DispFile dispFile = getDispFile(_serviceURI);
        // The table name is derived from the dispatch file, so each service gets its own
        // subscriber table; it is registered each time an instance is created.
        dispFile.addStateTable(TopicSubscriber.generateTableName(dispFile));
    }

    public void ejbRemove()
    {
    }

    public void onMessage(Message msg)
    {
        // Taken outside the try, so a failure here propagates directly; once the connection is
        // held, cleanup in the finally block releases it.
        Connection con = TopicSubscriber.getConnection();

        PreparedStatement selectStmt = null;
        ResultSet subscribers = null;

        try
        {
        	// Built per message from the service URI; it supplies the prepared query that selects
        	// conversation IDs for _controlID.
        	TopicSubscriber ts = new TopicSubscriber(_serviceURI);
            selectStmt = ts.getFindSubscribersStmt(con, _controlID);
            subscribers = selectStmt.executeQuery();

            // The result set must be fully consumed here, before the finally block closes it.
            dispatch(msg, subscribers);
        }
        catch (SQLException sqe)
        {
            String error = "SQLException on Create: " + sqe;
            if (_log.isErrorEnabled())
            {
            	String __msg = Wiki.wikiToPlainText(MessageFormat.format("{0}", new Object[]{error}));
                _log.error(__msg, sqe);
            }
            // onMessage declares no checked exceptions, so ControlException is unchecked; the SQL
            // failure leaves this method after being logged.
            throw new ControlException(error);
        }
        finally
        {
        	TopicSubscriber.cleanup(con, selectStmt, subscribers);
        }
    }

    /**
     * The first next() both tests for an empty result and positions on row one, which is why the
     * loop below is a do/while; a plain while loop would skip the first subscriber. With three
     * rows, three requests are sent; with none, no JMS connection is opened.
     */
    private void dispatch(Message msg, ResultSet subscribers)
    throws SQLException
    {
        // if there are no existing records of this type, then ignore message.
        if (!subscribers.next())
        {
            return;
        }

        QueueConnection connection = null;
        QueueSession session = null;
        QueueSender sender = null;
        // Name of the callback each subscribed conversation receives.
        String callbackname = "onMessage";
        try
        {
            QueueConnectionFactory connectionFactory = getQueueConnectionFactory();
            connection = connectionFactory.createQueueConnection();
            // Non-transacted session, so the sends are not grouped into a JMS-local transaction.
            session = connection.createQueueSession(
                    false  /*transacted*/, 0);
            connection.start();

            DispFile dispFile = getDispFile(_serviceURI);
            // Cached across messages; see getQueue.
            Queue q = getQueue(dispFile);
            sender = session.createSender(q);

            // Send one request per subscribed conversation
            do
            {
                String convID = subscribers.getString(1);

                // Each request is addressed to one conversation of this service and names this
                // control.
                ServiceHandleImpl service = new ServiceHandleImpl(dispFile, 2);
                service.setConversationID(convID);
                service.setControlID(_controlID);
                Object[] args = { msg };

                // Add request and related information to ObjectMessage
                ExecRequest request = new ExecRequest(
                      null,
                      service,
                      callbackname,
                      args,
                      true);

                Message newmsg = session.createObjectMessage(request);

                // On WebLogic producers, redelivery of the dispatched request is disabled; the
                // limit is set again before each send.
                if (sender instanceof WLMessageProducer)
                {
                    ((WLMessageProducer)sender).setRedeliveryLimit(0);
                }
                sender.send(newmsg);
            } while (subscribers.next());
        }
        catch (Exception e)
        {
            // Mark the transaction for rollback
            if (!_ctx.getRollbackOnly())
            {
                _ctx.setRollbackOnly();
            }

            // Drop cached JMS resources so they are looked up again
            if (e instanceof JMSException)
            {
                invalidateQueueConnectionFactory();
                invalidateQueue();
            }

            // Log message queue failure
            if (_log.isErrorEnabled())
            {
            	String __msg = Wiki.wikiToPlainText(MessageFormat.format("error in message fan-out {0}", new Object[]{e.getMessage()}));
                _log.error(__msg, e);
            }
        }
        finally
        {
            try
            {
                // Under JMS, closing a connection also closes the session and sender created from
                // it, so those are not closed separately.
                if (connection != null)
                {
                    connection.close();
                }
            }
            catch (Exception e)
            {
                if (_log.isErrorEnabled())
                {
                	String __msg = Wiki.wikiToPlainText(MessageFormat.format("Unexpected exception during cleanup", new Object[]{}));
                    _log.error(__msg, e);
                }
            }
        }
    }

    /**
     * Tries the bean's resource reference first and, if that lookup fails, the factory named by
     * the weblogic.jws.InternalJMSConnFactory property. A failure of the fallback lookup or of
     * getting the initial context is logged and rethrown, and the field stays null so the next
     * call tries again.
     */
    private QueueConnectionFactory getQueueConnectionFactory()
    throws NamingException
    {
        if (_connectionFactory == null)
        {
            InitialContext context = null;
            try
            {
                context = JndiContext.getInitialContext();

                try
                {
                    // First lookup the connection factory resource reference.
                    _connectionFactory = (QueueConnectionFactory)context.lookup(JMS_QUEUE_CONNECTION_FACTORY_RES_REF_LOOKUP);
                }
                catch (NamingException ne)
                {
                    // Fall back to the configured internal connection factory.
                    _connectionFactory = (QueueConnectionFactory)context.lookup(Config.getProperty("weblogic.jws.InternalJMSConnFactory"));
                }
            }
            catch (NamingException ne)
            {
                if (_log.isErrorEnabled())
                {
                	String __msg = Wiki.wikiToPlainText(MessageFormat.format("Unable to open KNEX queue connection factory {0}", new Object[]{Config.getProperty("weblogic.jws.InternalJMSConnFactory")}));
                    _log.error(__msg, ne);
                }
                throw ne;
            }
            finally
            {
                try
                {
                    if (context != null)
                    {
                        context.close();
                    }
                }
                catch (Exception e)
                {
                    if (_log.isErrorEnabled())
                    {
                    	String __msg = Wiki.wikiToPlainText(MessageFormat.format("Unexpected cleanup error", new Object[]{}));
                        _log.error(__msg, e);
                    }
                }
            }
        }
        return _connectionFactory;
    }

    private void invalidateQueueConnectionFactory()
    {
        _connectionFactory = null;
    }

    /**
     * The dispFile argument is read only on the first call or after invalidation; later calls
     * return the cached queue whatever dispFile is passed.
     */
    private Queue getQueue(DispFile dispFile)
    throws NamingException
    {
        if (_queue == null)
        {
            _queue = dispFile.getDispResources().getQueue("AsyncDispatcher");
        }
        return _queue;
    }

    private void invalidateQueue()
    {
        _queue = null;
    }
}
