// Stand-in for the host server's row set Clob (weblogic.jdbc.rowset): an in-memory Clob, empty when
// made.
package weblogic.jdbc.rowset;

import java.sql.SQLException;

import javax.sql.rowset.serial.SerialClob;

public class RowSetClob extends SerialClob
{
    public RowSetClob() throws SQLException
    {
        super(new char[0]);
    }
}
