package com.bea.wlw.netui.tags.databinding.grid.datacontext;

import java.util.Iterator;

import com.bea.wlw.netui.util.iterator.IteratorFactory;

/**
 * This <code>DataContext</code> implementation is used to satisfy the DataContext
 * requirements for the Grid component in an easy way (i.e. developers don't have to
 * remember to write if (context != null) statements).  Since this is a special
 * <code>DataContext</code> implementation, it can be compared by type to see if
 * a <code>DataContext</code> is one that just wraps a null dataSource.
 *
 */
public final class EmptyDataContext
        extends DataContext
{
    /**
     * This is a null-object context: there are no columns, size is 0, and hasNext() is always
     * false.
     */
    public EmptyDataContext()
    {
    }

    public int getColumnType(int columnIndex)
    {
        return -1;
    }

    public int getColumnType(String columnName)
    {
        return -1;
    }

    public String getColumnName(int columnIndex)
    {
        return null;
    }

    public Object getColumnValue(int columnIndex)
    {
        return null;
    }

    public Object getColumnValue(String columnName)
    {
        return null;
    }

    public String getCurrentUniqueIdentifier()
    {
        return null;
    }

    public Object getCurrentItem()
    {
        return null;
    }

    public int getCurrentIndex()
    {
        return -1;
    }

    public int getColumnCount()
    {
        return 0;
    }

    /**
     * The contract asks for NoSuchElementException, but this returns null, so callers have to
     * check hasNext() first.
     */
    public Object next()
    {
        return null;
    }

    public boolean hasNext()
    {
        return false;
    }

    public Object unwrap()
    {
        return null;
    }

    public int size()
    {
        return 0;
    }

    public void setIterationRange(int start, int end)
    {
    }

    public DataContextItemMetadata getCurrentMetadata()
    {
        // A new metadata object is made on each call, and its row identifiers are always empty.
        return new EmptyDataContextItemMetadata();
    }

    public class EmptyDataContextItemMetadata
            extends DataContextItemMetadata
    {
        public EmptyDataContextItemMetadata()
        {
        }

        public Iterator getRowIdentifiers()
        {
            return IteratorFactory.EMPTY_ITERATOR;
        }
    }
}
