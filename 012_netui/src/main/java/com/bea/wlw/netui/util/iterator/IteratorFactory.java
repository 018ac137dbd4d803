package com.bea.wlw.netui.util.iterator;

import java.lang.reflect.Array;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Makes an Iterator over the data sources the tags accept: an Iterator, Collection, Map (its values),
 * array, Enumeration, or a ResultSet (each row a Map of column name, in any case, to value).
 */
public class IteratorFactory
{
    public static final Iterator EMPTY_ITERATOR = Collections.EMPTY_LIST.iterator();

    /** An Iterator over the object, or null when there is none; any other object iterates itself. */
    public static Iterator createIterator(Object obj)
    {
        try
        {
            return makeIterator(obj);
        }
        catch(IteratorFactoryException e)
        {
            // Types with no rule iterate as a one-element list holding the object itself. A null
            // object still gives null.
            return Collections.singletonList(obj).iterator();
        }
    }

    public static Iterator makeIterator(Object obj)
        throws IteratorFactoryException
    {
        // Null gives null rather than EMPTY_ITERATOR.
        if(obj == null)
            return null;
        // The Iterator is returned as it is, so iterating consumes the caller's iterator.
        if(obj instanceof Iterator)
            return (Iterator)obj;
        if(obj instanceof Collection)
            return ((Collection)obj).iterator();
        if(obj instanceof Map)
            return ((Map)obj).values().iterator();
        // The Enumeration is drained into a list now, so it is used up before iteration starts.
        if(obj instanceof Enumeration)
            return Collections.list((Enumeration)obj).iterator();
        if(obj.getClass().isArray())
        {
            // Array.get boxes primitive elements, so an int[] yields Integers.
            List list = new ArrayList();
            for(int i = 0; i < Array.getLength(obj); i++)
                list.add(Array.get(obj, i));
            return list.iterator();
        }
        if(obj instanceof ResultSet)
        {
            try
            {
                return rows((ResultSet)obj).iterator();
            }
            catch(SQLException e)
            {
                // A SQLException is rethrown unchecked, with the ResultSet class name as message.
                throw new RuntimeException(obj.getClass().getName(), e);
            }
        }
        throw new IteratorFactoryException(obj.getClass().getName());
    }

    /**
     * Reads every row into memory. beforeFirst needs a scrollable ResultSet; per JDBC, a
     * forward-only one throws SQLException.
     */
    private static List rows(ResultSet rs)
        throws SQLException
    {
        ResultSetMetaData md = rs.getMetaData();
        List rows = new ArrayList();
        rs.beforeFirst();
        while(rs.next())
        {
            Map row = new RowMap();
            for(int i = 1; i <= md.getColumnCount(); i++)
                row.put(md.getColumnName(i), rs.getObject(i));
            rows.add(row);
        }
        // Rewinds again so the ResultSet is left before its first row after reading.
        rs.beforeFirst();
        return rows;
    }

    /** A row: its columns in their order, found by name in any case. */
    private static class RowMap extends LinkedHashMap
    {
        public Object get(Object key)
        {
            // An exact key is looked up directly. Non-String keys never get the case-blind search.
            if(super.containsKey(key) || !(key instanceof String))
                return super.get(key);
            for(Iterator i = keySet().iterator(); i.hasNext(); )
            {
                Object k = i.next();
                if(((String)key).equalsIgnoreCase((String)k))
                    return super.get(k);
            }
            return null;
        }

        public boolean containsKey(Object key)
        {
            // A match in another case counts only when its value is non-null, because the test
            // goes through get.
            return super.containsKey(key) || (key instanceof String && get(key) != null);
        }
    }
}
