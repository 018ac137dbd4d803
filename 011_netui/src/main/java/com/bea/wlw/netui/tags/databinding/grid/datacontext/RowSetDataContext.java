/*
 * Adapts a WebLogic cached RowSet to the DataContext iteration contract used by the grid tags.
 * Rows are walked through an iterator that is built lazily from the rowset, while currentItem and
 * currentIndex track the row last returned by next(). Column names, types and counts come from
 * result set metadata that is fetched once and cached. An optional iteration range skips leading
 * rows and caps how many rows are returned; it must be set before the first hasNext() or next()
 * call.
 */
package com.bea.wlw.netui.tags.databinding.grid.datacontext;

import com.bea.wlw.netui.util.Bundle;

import java.sql.Clob;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.sql.RowSet;

import com.bea.wlw.netui.util.exception.LocalizedIllegalArgumentException;
import com.bea.wlw.netui.util.exception.LocalizedIllegalStateException;
import com.bea.wlw.netui.util.iterator.IteratorFactory;
import com.bea.wlw.netui.util.logging.Logger;

import weblogic.jdbc.rowset.CachedRowSetMetaData;
import weblogic.jdbc.rowset.WLCachedRowSet;

/**
 * Implementation of the <code>DataContext</code> for use with a
 * <code>javax.sql.RowSet</code>.
 *
 */
public final class RowSetDataContext
        extends DataContext
{
    private static final Logger logger       = Logger.getInstance(RowSetDataContext.class);

    private WLCachedRowSet      rowset       = null;
    private ResultSetMetaData   rsmd         = null;
    private Iterator            iterator     = null;
    private Object              currentItem  = null;
    /**
     * Index of the row last returned by next(). It is -1 before the first call and is reset to -1
     * whenever the iterator is built.
     */
    private int                 currentIndex = -1;

    private int                 iterationStart = 0;
    private int                 iterationEnd = 0;
    /**
     * Only setIterationRange sets this, and iterationStart and iterationEnd are read only while it
     * is true.
     */
    private boolean             useIterationRange = false;

    RowSetDataContext(RowSet rowset)
    {
        if (rowset == null) {
            LocalizedIllegalArgumentException iae = new LocalizedIllegalArgumentException("A RowSetDataContext can not be constructed with a null RowSet.");
            iae.setLocalizedMessage(Bundle.getErrorString("RowSetDataContext_nullRowSet"));
            throw iae;
        }
        // Because of this cast, a RowSet that is not a WLCachedRowSet fails here with a
        // ClassCastException.
        this.rowset = (WLCachedRowSet) rowset;
    }

    public int getColumnType(int columnIndex)
    {
        ResultSetMetaData rsmd = initRSMD();
        int ret = -1;
        try {
            ret = rsmd.getColumnType(columnIndex);
        } catch (SQLException ignore) {

        }
        return ret;
    }

    public int getColumnType(String columnName)
    {
        // An unknown name becomes index -1, which then goes through the index-based lookup.
        return getColumnType(mapNameToIndex(columnName));
    }

    public String getColumnName(int columnIndex)
    {
        rsmd = initRSMD();
        String ret = null;
        try {
            ret = rsmd.getColumnName(columnIndex);
        } catch (SQLException ignore) {

        }
        return ret;
    }

    public Object getColumnValue(int columnIndex)
    {
        // Resolving the index to a name lets the name-based lookup apply the same validation and
        // Clob handling.
        String columnName = getColumnName(columnIndex);
        return getColumnValue(columnName);
    }

    public Object getColumnValue(String columnName)
    {
        // This is the object last returned by next(), cast to a Map. It is null before next() has
        // been called.
        Map row = (Map)getCurrentItem();
        if (row == null) {
            throw new NoSuchDataException("There is no current row in the RowSet dataset");
        }
        boolean found = false;
        try {
            ResultSetMetaData rsmd = initRSMD();
            String tmp = null;
            int count = rsmd.getColumnCount();
            // The name is matched against the metadata column names ignoring case. If the metadata
            // cannot be read, found stays false and the lookup fails.
            for(int i=1; i<=count; ++i) {
                tmp = rsmd.getColumnName(i);
                if (tmp.equalsIgnoreCase(columnName)) {
                    found = true;
                    break;
                }
            }
        } catch(SQLException ignore) {

        }
        if (!found) {
            throw new NoSuchDataException("There is no field named \"" + columnName + "\" in the current row.");
        }
        Object o = row.get(columnName);
        // A Clob is returned as its full text. Its length is cast to int, and a read failure is
        // logged and yields null.
        if (o instanceof Clob) {
            Clob c = (Clob)o;
            try {
                // Clob positions are 1-based
                o = c.getSubString(1, (int)c.length());
            }
            catch(SQLException sql)
            {
                logger.warn("An exception occurred retrieving the String value from a java.sql.Clob object.", sql);
                o = null;
            }
        }
        return o;
    }

    public Object getCurrentItem()
    {
        return currentItem;
    }

    public int getCurrentIndex()
    {
        return currentIndex;
    }

    public int getColumnCount()
    {
        ResultSetMetaData rsmd = initRSMD();
        int ret = -1;
        try {
            ret = rsmd.getColumnCount();
        }
        catch(SQLException ignore){}
        return ret;
    }

    public Object next()
    {
        Iterator iterator = initIterator();
        try {
            currentItem = iterator.next();
            // The index moves only after iterator.next() has returned a row: the first row gets
            // index 0 and each later row adds one.
            if (currentIndex == -1) {
                currentIndex = 0;
            }
            else {
                currentIndex++;
            }
            return currentItem;
        }
        catch (NoSuchElementException nse){
            throw nse;
        }
    }

    public boolean hasNext()
    {
        Iterator iterator = initIterator();
        boolean hasNext = false;
        if (useIterationRange) {
            // For a range of 10 to 20, this stops once currentIndex reaches 19, so ten rows are
            // returned.
            if (iterator.hasNext() && (currentIndex < iterationEnd - 1)) {
                hasNext = true;
            }
        }
        else {
            hasNext = iterator.hasNext();
        }
        return hasNext;
    }

    public Object unwrap()
    {
        return rowset;
    }

    public int size()
    {
        try {
            if (rowset == null || rowset.getRows() == null) {
                return 0;
            }
            // The count covers the whole rowset and ignores any iteration range. Any exception is
            // printed and reported as 0.
            return rowset.getRows().length;
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setIterationRange(int start, int end)
    {
        // Start must be 0 or more and must be less than end. So [10, 20] is accepted, while [5, 5]
        // or [-1, 4] throw.
        if (start < 0 || end < 1 || start >= end) {
            LocalizedIllegalArgumentException iae = new LocalizedIllegalArgumentException("The iteratiron range [" + start +
                ", " + end + "] is invalid.");
            iae.setLocalizedMessage(Bundle.getErrorString("RowSetDataContext_illegalIterationRange",
                    new Object[]{new Integer(start), new Integer(end)}));
            throw iae;
        }
        // The skip to start happens only when initIterator first builds the iterator, but every
        // hasNext() call reads the end bound.
        iterationStart = start;
        iterationEnd = end;
        useIterationRange = true;
        return;
    }

    private final ResultSetMetaData initRSMD()
    {
        // If getMetaData throws, the field stays null and the fetch is tried again on the next
        // call.
        if (rsmd == null) {
            try {
                rsmd = rowset.getMetaData();
            }
            catch(Exception ignore) {

            }
        }
        return rsmd;
    }

    private final Iterator initIterator()
    {
        if (iterator == null) {
            // A null result from the factory is replaced by the factory's empty iterator.
            iterator = IteratorFactory.createIterator(rowset);
            if (iterator == null) {
                logger.info("RowSetDataContext: The data structure from which to create an iterator is null.");
                iterator = IteratorFactory.EMPTY_ITERATOR;
            }
            currentIndex = -1;

            // handle iteration ranges if one was set
            if (useIterationRange) {
                // Each next() call here re-enters this method but finds the iterator already set.
                // With a start of 10, it advances until currentIndex is 9, so the next row
                // returned gets index 10.
                while(iterator.hasNext() && currentIndex < iterationStart - 1) {
                    next();
                }
            }
        }
        return iterator;
    }

    private int mapNameToIndex(String name)
    {
        int columnIndex = -1;
        try {
            columnIndex = rowset.findColumn(name);
        }
        catch(SQLException ignore){}
        return columnIndex;
    }

    public DataContextItemMetadata getCurrentMetadata()
    {
        // A new object is returned on each call, and its identifiers are read from whatever row is
        // current when getRowIdentifiers runs.
        return new RowSetItemMetadata();
    }

    public class RowSetItemMetadata
            extends DataContextItemMetadata
    {
        public RowSetItemMetadata()
        {
        }

        public Iterator getRowIdentifiers()
        {
            try
            {
                List list = new ArrayList();
                CachedRowSetMetaData md = (CachedRowSetMetaData)rowset.getMetaData();
                if(md == null)
                {
                    LocalizedIllegalStateException ise = new LocalizedIllegalStateException("Can not find row identifiers from a RowSet whose metadata is null");
                    ise.setLocalizedMessage(Bundle.getErrorString("RowSetDataContext_nullMetadata"));
                    throw ise;
                }
                // Each primary key column adds its name and the current row's value, read through
                // the outer getColumnValue.
                for(int i = 1; i <= md.getColumnCount(); i++)
                    if(md.isPrimaryKeyColumn(i))
                    {
                        RowIdentifierItem id = new RowIdentifierItem(md.getColumnName(i), RowSetDataContext.this.getColumnValue(i));
                        list.add(id);
                    }

                return list.iterator();
            }
            catch(Exception e)
            {
                // Any failure, including the null-metadata exception above or a missing current
                // row, is logged and returns null.
                logger.info((new StringBuilder()).append("Could not determine a unique identifier for the current record \"").append(RowSetDataContext.this.getCurrentItem()).append("\".").toString(), e);
                return null;
            }
        }
    }
}
