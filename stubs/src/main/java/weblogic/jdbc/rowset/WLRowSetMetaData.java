// Stand-in for the host server's row sets (weblogic.jdbc.rowset): row set metadata with the names
// used when the rows are written as XML (signatures only).
package weblogic.jdbc.rowset;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public interface WLRowSetMetaData extends ResultSetMetaData {
  String getDefaultNamespace() throws SQLException;
  String getXMLSchemaLocation() throws SQLException;
  String getRowSetName() throws SQLException;
  String getRowName() throws SQLException;
}
