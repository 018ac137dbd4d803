// Stand-in for the host server's cached row set (weblogic.jdbc.rowset): a javax.sql CachedRowSet
// that also gives its rows as Maps. Made by RowSetFactory.
package weblogic.jdbc.rowset;

import java.util.Map;

import javax.sql.rowset.CachedRowSet;

public interface WLCachedRowSet extends CachedRowSet
{
    /** The rows, each a Map from column name (in any case) to value. */
    public Map[] getRows();
}
