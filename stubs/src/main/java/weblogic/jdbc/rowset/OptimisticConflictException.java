// Stand-in for the host server's row set conflict exception (weblogic.jdbc.rowset): thrown when a row
// set's changes meet rows that changed in the database since they were read.
package weblogic.jdbc.rowset;

import javax.sql.rowset.spi.SyncProviderException;

public class OptimisticConflictException extends SyncProviderException
{
    public OptimisticConflictException()
    {
        super();
    }

    public OptimisticConflictException(String message)
    {
        super(message);
    }
}
