// Stand-in for the host server's row sets (weblogic.jdbc.rowset): thrown when changes to a row set
// meet rows that others changed since it was read (signatures only).
package weblogic.jdbc.rowset;

import java.sql.SQLException;

public class OptimisticConflictException extends SQLException {
  public OptimisticConflictException(String msg) {
    super(msg);
  }
}
