/*
 * Tests DatabaseFilter against an in-memory H2 table. Each test turns a query string into a filter
 * primed with the table's metadata, then either checks the generated WHERE and ORDER BY SQL or
 * runs it and compares the returned IDs. Setup creates and fills the table and teardown drops it,
 * so every test sees the same three rows.
 */
package com.bea.control;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DatabaseFilterTest
{
    private Connection con;

    @Before
    public void createTable() throws Exception
    {
        con = DriverManager.getConnection("jdbc:h2:mem:filter");
        Statement s = con.createStatement();
        s.execute("CREATE TABLE CUSTOMER (ID INT, NAME VARCHAR(40), CREATED TIMESTAMP)");
        s.execute("INSERT INTO CUSTOMER VALUES (1, 'Alice', TIMESTAMP '2004-03-05 09:30:00')");
        s.execute("INSERT INTO CUSTOMER VALUES (2, 'Albert', TIMESTAMP '2004-03-06 00:10:00')");
        // Row 3 falls late on row 1's day and row 2 just after midnight of the next day; the date
        // test relies on these edges.
        s.execute("INSERT INTO CUSTOMER VALUES (3, 'Bob', TIMESTAMP '2004-03-05 23:59:00')");
        s.close();
    }

    @After
    public void dropTable() throws Exception
    {
        con.createStatement().execute("DROP TABLE CUSTOMER");
        con.close();
    }

    private DatabaseFilter filter(String query) throws Exception
    {
        DatabaseFilter f = new DatabaseFilter();
        f.setDatabaseMetaData(con.getMetaData());
        // WHERE 1=0 returns no rows but still yields the column metadata the filter needs.
        ResultSet rs = con.createStatement().executeQuery("SELECT * FROM CUSTOMER WHERE 1=0");
        f.setResultSetMetaData(rs.getMetaData());
        f.parseQueryString(query);
        return f;
    }

    private List ids(DatabaseFilter f) throws Exception
    {
        DatabaseControl.SQLFragment where = f.getWhereClause();
        DatabaseControl.SQLFragment order = f.getOrderByClause();
        PreparedStatement ps = con.prepareStatement("SELECT ID FROM CUSTOMER " + where.getSQL() + " " + order.getSQL());
        DatabaseControl.SQLParameter[] p = where.getParameters();
        // JDBC indices start at 1, so fragment parameter i binds at i + 1.
        for (int i = 0; i < p.length; i++)
            ps.setObject(i + 1, p[i].value);
        ResultSet rs = ps.executeQuery();
        List l = new ArrayList();
        while (rs.next())
            l.add(Integer.valueOf(rs.getInt(1)));
        return l;
    }

    @Test
    public void aQueryStringBecomesAWhereClauseWithParametersAndAnOrderBy() throws Exception
    {
        // Column and operator are split at ~, and a leading minus in _sort means descending. The
        // ne term also admits NULL, and only IDs 1 and 2 have names starting with Al.
        DatabaseFilter f = filter("name~startswith=Al&id~ne=7&_sort=-id");
        assertEquals("WHERE (\"NAME\" LIKE 'Al%' ESCAPE '\\') AND (\"ID\" != ? OR \"ID\" IS NULL)", f.getWhereClause().getSQL());
        assertEquals("ORDER BY \"ID\" DESC", f.getOrderByClause().getSQL());
        assertEquals("[2, 1]", ids(f).toString());
    }

    @Test
    public void aDateTermCoversTheWholeDayWhateverTheTimeGiven() throws Exception
    {
        // A time of 15:00 still matches both rows of that day, and date-gt keeps only the row from
        // the next day.
        assertEquals("[1, 3]", ids(filter("created~date-eq=2004-03-05T15:00&_sort=id")).toString());
        assertEquals("[2]", ids(filter("created~date-gt=2004-03-05T15:00")).toString());
    }
}
