package com.bea.wlw.netui.tags.databinding.grid.datacontext;

import java.util.Iterator;

/**
 * <p/>
 * The <code>DataContext</code> class is used to provide a context for a specific data source
 * that facilitates dynamic iteration through that data source.
 */
public abstract class DataContext
{
    /**
     * This is the shared empty-string constant for subclasses. It is interned so that it is the
     * same instance as the literal.
     */
    protected static final String EMPTY_STRING = "".intern();

    public DataContext() {}

    /**
     * Get a column type by index.
     *
     * @param columnIndex The index of the column
     * @return The type of column or -1 if the column index is not valid.
     */
    public abstract int getColumnType(int columnIndex);

    /**
     * Get a column type by name.
     *
     * @param columnName The name of the column
     * @return The type of column or -1 if the column index is not valid.
     */
    public abstract int getColumnType(String columnName);

    /**
     * Get a column name by index.
     *
     * @param columnIndex The index of the column
     * @return The name of the column or null if the column index is not valid.
     */
    public abstract String getColumnName(int columnIndex);

    /**
     * Get a value for the current item by column index.
     *
     * @param columnIndex The index of the column
     * @return The value of the column
     * @throws com.bea.wlw.netui.tags.databinding.grid.datacontext.NoSuchDataException If the column index is not valid.
     */
    public abstract Object getColumnValue(int columnIndex);

    /**
     * Get a value for the current item by column name.
     *
     * @param columnName The name of the column
     * @return The value of the column
     * @throws com.bea.wlw.netui.tags.databinding.grid.datacontext.NoSuchDataException If the column name is not valid.
     */
    public abstract Object getColumnValue(String columnName);

    /**
     * Get the current item in the iteration.
     *
     * @return The current item.
     * @throws com.bea.wlw.netui.tags.databinding.grid.datacontext.NoSuchDataException If the current item is undefined.
     */
    public abstract Object getCurrentItem();

    /**
     * Get the current index in the iteration.
     *
     * @return The current index or -1 if the iterator has not been initiated yet.
     * @throws com.bea.wlw.netui.tags.databinding.grid.datacontext.NoSuchDataException If the current item is undefined.
     */
    public abstract int getCurrentIndex();

    /**
     * Get the number of columns available in the dataset.
     *
     * @return The number of columns, or zero if there is no table header metadata
     */
    public abstract int getColumnCount();

    /**
     * Allows for next-style iteration over a data source.
     *
     * @return The next item in the iterator.
     * @throws java.util.NoSuchElementException If the iterator can not create another element.
     */
    public abstract Object next();

    /**
     * Has the same meaning as the <code>hasNext()</code> method
     * on <code>java.util.Iterator</code>
     * @return true if the iterator has not reached the end of the dataset.
     * @throws com.bea.wlw.netui.tags.databinding.grid.datacontext.NoSuchDataException <strong>Only</strong> if there is a problem
     *      with extracting the needed metadata from a <code>javax.sql.RowSet</code> object.
     */
    public abstract boolean hasNext();

    /**
     * If the <code>DataContext</code> implementation wraps an underlying
     * implementation of data, that implementation of data is returned.  For
     * example, if the <code>DataContext</code> is wrapping a <code>java.sql.ResultSet</code>,
     * this method will return a <code>java.sql.ResultSet</code>.
     * @return the unwrapped, underlying dataset
     */
    public abstract Object unwrap();

    /**
     * Get the current size of the dataset
     *
     * @return The number of elements in the dataset.
     */
    public abstract int size();

    /**
     * Iterate over a range rather than the entire dataset.
     * @param start element to begin with
     * @param end element to end with
     */
    public abstract void setIterationRange(int start, int end);

    /**
     * Construct and return the context of the current item in the dataset.  This can be used to
     * populate the context of a <code>&lt;netui-data:repeaterAction&gt;</code> tag.
     * @return a <code>DataContextItemMetadata</code> object
     */
    public abstract DataContextItemMetadata getCurrentMetadata();

    /**
     * This inner class captures the metadata associated with the current item in the dataset.
     * This currently only consists of the unique keys associated with the dataset.
     */
    public static abstract class DataContextItemMetadata
    {
        public DataContextItemMetadata() {}

        /**
         * Get the unique row identifiers associated with the current row being processed in the
         * data source.
         *
         * @return a java.util.Iterator over the <code>RowIdentifier</code> items.
         */
        public abstract Iterator getRowIdentifiers();
    }

    /**
     * row identifier item
     */
    public static class RowIdentifierItem
    {
       private String name = null;
       private Object value = null;

       public RowIdentifierItem() {}

       /**
        * Both the name and the value can be null, and toString() prints them as "null".
        */
       public RowIdentifierItem(String name, Object value) {
           this();
           this.name = name;
           this.value = value;
       }

        /**
         * Get the name of the row identifier.
         * @return the row identifier name
         */
        public String getName() {
            return name;
        }

        /**
         * Get the row identifier value.
         */
        public Object getValue() {
            return value;
        }

        public String toString() {
            return "rowId name: " + name + " rowId value: " + value;
        }
    }
}
