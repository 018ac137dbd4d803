/*
 * Exercises BMPContainerBean's conversation storage on an in-memory H2 database bound in the
 * naming context. One test derives a table name, creates the table twice, and walks one
 * conversation row through insert, duplicate insert, update, remove and reload. The other checks
 * that getConnection falls back to a DataSource named by a system property when the environment
 * entry is missing.
 */
package com.bea.wlw.runtime.core.bean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The rules of the conversation table the container bean's ejbCreate, ejbStore, ejbLoad and
 * ejbRemove rest on, and the DataSource it is reached through.
 */
public class BMPContainerBeanTest
{
    private InitialContext _ctx;

    @Before
    public void bind() throws Exception
    {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
        JdbcDataSource ds = new JdbcDataSource();
        // DB_CLOSE_DELAY=-1 keeps the in-memory database, and so the table, alive after its last
        // connection closes.
        ds.setURL("jdbc:h2:mem:conversations;DB_CLOSE_DELAY=-1");
        _ctx = new InitialContext();
        // The same DataSource goes under both names, so either lookup in getConnection reaches one
        // database.
        _ctx.rebind("wlwDataSource", ds);
        _ctx.rebind("java:comp/env/ConversationDataSource", ds);
    }

    @After
    public void unbind()
    {
        // The next setup's rebind replaces the bindings, so only the property needs clearing.
        System.clearProperty("weblogic.jws.ConversationDataSource");
    }

    private static byte[] row(Connection con, String table, String id) throws SQLException
    {
        ResultSet rs = con.createStatement().executeQuery("SELECT CG_DATA FROM " + table + " WHERE CG_ID = '" + id + "'");
        return rs.next() ? rs.getBytes(1) : null;
    }

    @Test
    public void theTableIsCreatedOnceAndMissingOrRepeatedConversationRowsAreReported() throws Exception
    {
        String table = BMPContainerBean.generateTableName("wlwapp", "orders.Cart", "jws");
        // The name is the upper-cased prefix, application and service joined by underscores, with
        // the dot also becoming an underscore.
        assertEquals("JWS_WLWAPP_ORDERS_CART", table);
        Connection con = BMPContainerBean.getConnection();
        try {
            BMPContainerBean.TableAccess ta = BMPContainerBean.createTableAccess(con, table);
            ta.ensureTableCreated(con);
            // The repeated call must pass, so an existing table is left alone.
            ta.ensureTableCreated(con);

            assertTrue(ta.doStoreByInsert(con, "conv-1", new byte[] { 1, 2, 3 }, 10L));
            try {
                ta.doStoreByInsert(con, "conv-1", new byte[] { 9 }, 11L);
                fail("a second row under one conversation id");
            }
            catch (SQLException expected) {
                assertTrue(ta.keyExists(con, "conv-1"));
            }
            // Null data still returns true yet keeps the stored bytes, as the next check shows.
            assertTrue(ta.doStoreByUpdate(con, "conv-1", null, 30L, false));
            assertArrayEquals(new byte[] { 1, 2, 3 }, row(con, table, "conv-1"));

            assertTrue(ta.doRemove(con, "conv-1"));
            assertNull(ta.doLoad(con, "conv-1", false));
            assertFalse(ta.doRemove(con, "conv-1"));
            // With the row gone, the update reports false.
            assertFalse(ta.doStoreByUpdate(con, "conv-1", new byte[] { 6 }, 40L, true));
        }
        finally {
            con.close();
        }
    }

    @Test
    public void withoutTheEnvironmentEntryTheConfiguredDataSourceNameIsUsed() throws Exception
    {
        _ctx.unbind("java:comp/env/ConversationDataSource");
        System.setProperty("weblogic.jws.ConversationDataSource", "wlwDataSource");
        Connection con = BMPContainerBean.getConnection();
        assertTrue(con.getMetaData().getURL().contains("conversations"));
        con.close();

        // An unbound name must surface as an EJBException.
        System.setProperty("weblogic.jws.ConversationDataSource", "noSuchDataSource");
        try {
            BMPContainerBean.getConnection();
            fail("no DataSource bound");
        }
        catch (javax.ejb.EJBException expected) {
        }
    }
}
