/*
 * Drives DatabaseControlImpl.invoke directly through a proxy ControlContext that supplies the
 * connection name, the SQL of the method being called and its argument names. Statements name
 * arguments in braces and splice in an SQLFragment with {sql: ...}. The tests insert and read rows
 * of an H2 table, check test mode, refuse a statement naming an unknown argument, and read one row
 * through a sub-stream of ResultSetXMLInputStream.
 */
package com.bea.wlw.runtime.core.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bea.control.ControlContext;
import com.bea.control.DatabaseControl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.naming.InitialContext;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.Test;

public class DatabaseControlImplTest
{
    /**
     * Result type of byId; the test expects its name field to be filled from the NAME column.
     */
    public static class Customer
    {
        public int custid;
        public String name;
    }

    public interface CustomerDB extends DatabaseControl
    {
        int insert(int custid, String name);
        Customer byId(int custid);
        String[] names(DatabaseControl.SQLFragment where);
    }

    /**
     * Holds the SQL the context returns for jc:sql, keyed by method name; braced names must match
     * the argument names the context reports.
     */
    private static final Map STATEMENTS = new HashMap();
    static
    {
        STATEMENTS.put("insert", "INSERT INTO CUSTOMER (CUSTID, NAME) VALUES ({custid}, {name})");
        STATEMENTS.put("byId", "SELECT CUSTID, NAME FROM CUSTOMER WHERE CUSTID = {custid}");
        STATEMENTS.put("names", "SELECT NAME FROM CUSTOMER {sql: where} ORDER BY NAME");
    }

    /**
     * The method array is shared with call, which writes the current method's name into it before
     * invoking, so the proxy hands back that method's statement. Any other context call gets null.
     */
    private DatabaseControlImpl control(final String[] method, final String[] argNames, final Object[][] args)
    {
        DatabaseControlImpl c = new DatabaseControlImpl();
        c.context = (ControlContext)Proxy.newProxyInstance(ControlContext.class.getClassLoader(), new Class[] { ControlContext.class },
            new InvocationHandler() {
                public Object invoke(Object p, Method m, Object[] a)
                {
                    if (m.getName().equals("getControlAttribute"))
                        return "jc:connection".equals(a[0]) ? "test.CustomerDS" : null;
                    if (m.getName().equals("getMethodAttribute"))
                        return "jc:sql".equals(a[0]) ? STATEMENTS.get(method[0]) : null;
                    if (m.getName().equals("getMethodArgumentNames"))
                        return argNames;
                    return null;
                }
            });
        return c;
    }

    private Object call(DatabaseControlImpl c, String[] current, String name, Class[] types, Object[] args) throws Throwable
    {
        current[0] = name;
        return c.invoke(CustomerDB.class.getMethod(name, types), args);
    }

    @Test
    public void methodsRunTheirStatementsWithTheArgumentsAsParameters() throws Throwable
    {
        JdbcDataSource ds = new JdbcDataSource();
        ds.setURL("jdbc:h2:mem:dbcontrol;DB_CLOSE_DELAY=-1");
        // DB_CLOSE_DELAY=-1 keeps the in-memory database for the whole run, so connections the
        // control opens later find this table.
        ds.getConnection().createStatement().execute("CREATE TABLE CUSTOMER (CUSTID INT, NAME VARCHAR(40))");
        System.setProperty("java.naming.factory.initial", "weblogic.jndi.WLInitialContextFactory");
        new InitialContext().rebind("test.CustomerDS", ds);

        String[] current = new String[1];
        DatabaseControlImpl c = control(current, new String[] { "custid", "name" }, null);
        // The apostrophe must reach the table intact, and the int result is 1 for the single row
        // inserted.
        assertEquals(Integer.valueOf(1), call(c, current, "insert", new Class[] { int.class, String.class }, new Object[] { 7, "O'Hara" }));
        call(c, current, "insert", new Class[] { int.class, String.class }, new Object[] { 8, "Bee" });

        // A fresh control is needed, since the proxy returns fixed argument names and byId takes
        // only custid.
        c = control(current, new String[] { "custid" }, null);
        Customer cu = (Customer)call(c, current, "byId", new Class[] { int.class }, new Object[] { 7 });
        assertEquals("O'Hara", cu.name);
        // An id with no row gives null, not an empty Customer.
        assertNull(call(c, current, "byId", new Class[] { int.class }, new Object[] { 9 }));

        com.bea.control.DatabaseFilter f = new com.bea.control.DatabaseFilter();
        f.setIdentifierOptions(com.bea.control.DatabaseFilter.IDENTIFIER_TOUPPER);
        // gt with 7 keeps only id 8, so the spliced WHERE clause yields one name.
        f.parseQueryString("custid~gt=7");
        c = control(current, new String[] { "where" }, null);
        String[] names = (String[])call(c, current, "names", new Class[] { DatabaseControl.SQLFragment.class }, new Object[] { f.getWhereClause() });
        assertEquals(1, names.length);
        assertEquals("Bee", names[0]);
        c.context_onRelease();
    }

    @Test
    public void inTestModeAnIntMethodGetsZero() throws Throwable
    {
        String[] current = new String[1];
        DatabaseControlImpl c = control(current, new String[] { "custid", "name" }, null);
        c.setTestMode(true, null);
        // With test mode on, the int method returns 0 instead of the count of 1 seen in the first
        // test.
        assertEquals(Integer.valueOf(0), call(c, current, "insert", new Class[] { int.class, String.class }, new Object[] { 7, "Ann" }));
    }

    @Test(expected = weblogic.jws.control.ControlException.class)
    public void aStatementNamingNoArgumentOfItsMethodIsRefused() throws Throwable
    {
        String[] current = new String[1];
        // id matches no braced name in the byId statement, so invoke throws a ControlException.
        DatabaseControlImpl c = control(current, new String[] { "id" }, null);
        call(c, current, "byId", new Class[] { int.class }, new Object[] { 7 });
    }

    @Test
    public void aSubStreamReadsTheRowAtTheCurrentPosition() throws Throwable
    {
        java.sql.Connection con = java.sql.DriverManager.getConnection("jdbc:h2:mem:substream");
        con.createStatement().execute("CREATE TABLE CUSTOMER (CUSTID INT, NAME VARCHAR(40))");
        con.createStatement().execute("INSERT INTO CUSTOMER VALUES (1, 'Ann'), (2, 'Bob')");
        ResultSetXMLInputStream in = new ResultSetXMLInputStream(con.createStatement().executeQuery("SELECT NAME FROM CUSTOMER ORDER BY CUSTID"));
        // These skips and the next call move to a start element whose sub-stream holds the first
        // row's text, as the assertion shows.
        in.skip(weblogic.xml.stream.XMLEvent.START_ELEMENT);
        in.next();
        in.skip(weblogic.xml.stream.XMLEvent.START_ELEMENT);
        // The sub-stream covers only the current element, so the text gathered is that row's value
        // alone.
        weblogic.xml.stream.XMLInputStream row = in.getSubStream();
        StringBuffer text = new StringBuffer();
        while (row.hasNext())
        {
            weblogic.xml.stream.XMLEvent e = row.next();
            if (e instanceof weblogic.xml.stream.CharacterData)
                text.append(((weblogic.xml.stream.CharacterData)e).getContent());
        }
        assertEquals("Ann", text.toString());
        con.close();
    }
}
