// Stand-in for the host server's JDBC layer: a driver blob that gives its own output stream.
package weblogic.jdbc.common;

import java.io.OutputStream;
import java.sql.Blob;
import java.sql.SQLException;

public interface OracleBlob extends Blob {
  OutputStream getBinaryOutputStream() throws SQLException;
}
