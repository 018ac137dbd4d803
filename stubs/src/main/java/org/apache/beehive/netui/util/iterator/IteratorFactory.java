// Stand-in for Apache Beehive NetUI's IteratorFactory (org.apache.beehive.netui.util.iterator),
// which no registry serves: iterates collections, arrays, maps and the rows of a ResultSet (each row a
// Map from column name, in any case, to value).
package org.apache.beehive.netui.util.iterator;

import java.lang.reflect.Array;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class IteratorFactory
{
    public static final Iterator EMPTY_ITERATOR = Collections.EMPTY_LIST.iterator();

    public static Iterator createIterator(Object obj)
    {
        if(obj == null)
            return null;
        if(obj instanceof Iterator)
            return (Iterator)obj;
        if(obj instanceof Collection)
            return ((Collection)obj).iterator();
        if(obj instanceof Map)
            return ((Map)obj).values().iterator();
        if(obj instanceof Enumeration)
            return Collections.list((Enumeration)obj).iterator();
        if(obj.getClass().isArray())
        {
            List list = new ArrayList();
            for(int i = 0; i < Array.getLength(obj); i++)
                list.add(Array.get(obj, i));
            return list.iterator();
        }
        if(obj instanceof ResultSet)
        {
            try
            {
                ResultSet rs = (ResultSet)obj;
                ResultSetMetaData md = rs.getMetaData();
                List rows = new ArrayList();
                rs.beforeFirst();
                while(rs.next())
                {
                    Map row = new TreeMap(String.CASE_INSENSITIVE_ORDER);
                    for(int i = 1; i <= md.getColumnCount(); i++)
                        row.put(md.getColumnName(i), rs.getObject(i));
                    rows.add(row);
                }
                rs.beforeFirst();
                return rows.iterator();
            }
            catch(SQLException e)
            {
                throw new IllegalStateException("Could not read the rows of the ResultSet: " + e.getMessage(), e);
            }
        }
        return Collections.singletonList(obj).iterator();
    }
}
