// Stand-in for the host server's row set metadata (weblogic.jdbc.rowset): the column metadata of a
// WLCachedRowSet, which also tells its primary key columns (the row set's key columns).
package weblogic.jdbc.rowset;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import javax.sql.rowset.RowSetMetaDataImpl;

public class CachedRowSetMetaData extends RowSetMetaDataImpl
{
    private final int[] keyColumns;

    CachedRowSetMetaData(ResultSetMetaData md, int[] keyColumns) throws SQLException
    {
        this.keyColumns = keyColumns != null ? keyColumns : new int[0];
        int n = md.getColumnCount();
        setColumnCount(n);
        for(int i = 1; i <= n; i++)
        {
            setColumnName(i, md.getColumnName(i));
            setColumnLabel(i, md.getColumnLabel(i));
            setColumnType(i, md.getColumnType(i));
            setColumnTypeName(i, md.getColumnTypeName(i));
            setTableName(i, md.getTableName(i));
            setNullable(i, md.isNullable(i));
        }
    }

    public boolean isPrimaryKeyColumn(int column)
    {
        for(int i = 0; i < keyColumns.length; i++)
            if(keyColumns[i] == column)
                return true;
        return false;
    }
}
