/*
 * Binds an in-memory H2 data source as the conversation data source, loads the compiled Shop
 * control and wraps it in a TopicSubscriber. The subscribers helper reads the subscriber rows of
 * one control ID. The test expects a repeated subscription to be listed once and a conversation of
 * another control to be left out. Unsubscribing a conversation that is no longer subscribed must
 * raise a ControlException naming it.
 */
package com.bea.wlw.runtime.core.control.jmscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bea.wlw.runtime.core.dispatcher.CompiledControls;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.naming.InitialContext;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.jws.control.ControlException;

/**
 * The conversations of a service that listen on a topic through a JMS control are kept in a table
 * of the conversation database, which the topic listener bean reads to hand each message on.
 */
public class TopicSubscriberTest
{
    @Rule
    public TemporaryFolder app = new TemporaryFolder();

    /**
     * Joins the first column of each row with spaces in result-set order, so "c1 c2" depends on
     * that order; trim drops the trailing space, and no rows give "".
     */
    private static String subscribers(TopicSubscriber ts, String controlID) throws Exception
    {
        Connection con = TopicSubscriber.getConnection();
        PreparedStatement ps = ts.getFindSubscribersStmt(con, controlID);
        ResultSet rs = ps.executeQuery();
        StringBuffer ids = new StringBuffer();
        while (rs.next())
            ids.append(rs.getString(1)).append(' ');
        // Connection, statement and result set go to cleanup only after every row is read.
        TopicSubscriber.cleanup(con, ps, rs);
        return ids.toString().trim();
    }

    @Test
    public void conversationsSubscribeOnceAndUnsubscribe() throws Exception
    {
        JdbcDataSource ds = new JdbcDataSource();
        // DB_CLOSE_DELAY=-1 keeps the named in-memory database alive while no connection is open,
        // so its table survives between the helper's connections.
        ds.setURL("jdbc:h2:mem:topics;DB_CLOSE_DELAY=-1");
        System.setProperty("java.naming.factory.initial", "weblogic.jndi.WLInitialContextFactory");
        new InitialContext().rebind("java:comp/env/ConversationDataSource", ds);
        CompiledControls controls = new CompiledControls(app.getRoot(), "/com/bea/wlw/runtime/core/control/jmscontrol/Shop.jcx",
                                                         getClass().getClassLoader());
        TopicSubscriber ts = new TopicSubscriber(controls.load());

        ts.subscribe("c1", "orders");
        // The duplicate c1 subscription must not give a second row: the listing below expects c1
        // once.
        ts.subscribe("c1", "orders");
        ts.subscribe("c2", "orders");
        ts.subscribe("c3", "prices");
        assertEquals("c1 c2", subscribers(ts, "orders"));
        ts.unsubscribe("c1", "orders");
        assertEquals("c2", subscribers(ts, "orders"));
        try {
            ts.unsubscribe("c1", "orders");
            throw new AssertionError("c1 is no longer subscribed");
        } catch (ControlException e) {
            assertTrue(e.getMessage().indexOf("c1") >= 0);
        }
    }
}
