// Stand-in for the host server's row set factory (weblogic.jdbc.rowset): makes WLCachedRowSets over
// the JDK's CachedRowSet. On the insert row a column not set yet reads as null.
package weblogic.jdbc.rowset;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

public class RowSetFactory
{
    private static final List MOVES = java.util.Arrays.asList(new String[]{
            "next", "previous", "first", "last", "absolute", "relative", "beforeFirst", "afterLast" });

    public static RowSetFactory newInstance()
    {
        return new RowSetFactory();
    }

    public WLCachedRowSet newCachedRowSet() throws SQLException
    {
        final CachedRowSet delegate = RowSetProvider.newFactory().createCachedRowSet();
        final boolean[] onInsertRow = new boolean[1];
        return (WLCachedRowSet)Proxy.newProxyInstance(WLCachedRowSet.class.getClassLoader(),
                new Class[]{ WLCachedRowSet.class }, new InvocationHandler()
        {
            public Object invoke(Object proxy, Method m, Object[] args) throws Throwable
            {
                if(m.getName().equals("getRows") && m.getParameterCount() == 0)
                    return rows(delegate);
                if(m.getName().equals("getMetaData") && m.getParameterCount() == 0)
                {
                    ResultSetMetaData md = delegate.getMetaData();
                    return md == null ? null : new CachedRowSetMetaData(md, delegate.getKeyColumns());
                }
                if(m.getDeclaringClass() == Object.class)
                {
                    if(m.getName().equals("equals"))
                        return Boolean.valueOf(proxy == args[0]);
                    if(m.getName().equals("hashCode"))
                        return Integer.valueOf(System.identityHashCode(proxy));
                }
                if(m.getName().startsWith("move") || MOVES.contains(m.getName()))
                    onInsertRow[0] = m.getName().equals("moveToInsertRow");
                try
                {
                    return m.invoke(delegate, args);
                }
                catch(InvocationTargetException e)
                {
                    if(onInsertRow[0] && m.getName().equals("getObject") && e.getTargetException() instanceof SQLException)
                        return null;
                    throw e.getTargetException();
                }
            }
        });
    }

    private static Map[] rows(CachedRowSet rs) throws SQLException
    {
        ResultSetMetaData md = rs.getMetaData();
        List rows = new ArrayList();
        if(md == null)
            return new Map[0];
        int row = rs.getRow();
        rs.beforeFirst();
        while(rs.next())
        {
            Map m = new TreeMap(String.CASE_INSENSITIVE_ORDER);
            for(int i = 1; i <= md.getColumnCount(); i++)
                m.put(md.getColumnName(i), rs.getObject(i));
            rows.add(m);
        }
        if(row > 0)
            rs.absolute(row);
        else
            rs.beforeFirst();
        return (Map[])rows.toArray(new Map[rows.size()]);
    }
}
