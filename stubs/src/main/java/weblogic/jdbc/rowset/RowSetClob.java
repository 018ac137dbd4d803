// Stand-in for the host server's row set Clob (weblogic.jdbc.rowset): an in-memory Clob, empty when
// made, that grows as text is set at or after its end.
package weblogic.jdbc.rowset;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Serializable;
import java.io.StringReader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

public class RowSetClob implements Clob, Serializable
{
    private final StringBuilder text = new StringBuilder();

    public RowSetClob()
    {
    }

    public long length()
    {
        return text.length();
    }

    public String getSubString(long pos, int length) throws SQLException
    {
        if(pos < 1 || pos > text.length() + 1 || length < 0)
            throw new SQLException("Invalid position " + pos + " or length " + length);
        return text.substring((int)pos - 1, Math.min(text.length(), (int)pos - 1 + length));
    }

    public int setString(long pos, String str) throws SQLException
    {
        return setString(pos, str, 0, str.length());
    }

    public int setString(long pos, String str, int offset, int len) throws SQLException
    {
        if(pos < 1 || pos > text.length() + 1)
            throw new SQLException("Invalid position " + pos);
        int start = (int)pos - 1;
        String part = str.substring(offset, offset + len);
        text.replace(start, Math.min(text.length(), start + len), part);
        return len;
    }

    public void truncate(long len) throws SQLException
    {
        if(len < 0 || len > text.length())
            throw new SQLException("Invalid length " + len);
        text.setLength((int)len);
    }

    public Reader getCharacterStream()
    {
        return new StringReader(text.toString());
    }

    public Reader getCharacterStream(long pos, long length) throws SQLException
    {
        return new StringReader(getSubString(pos, (int)length));
    }

    public InputStream getAsciiStream()
    {
        return new ByteArrayInputStream(text.toString().getBytes(StandardCharsets.US_ASCII));
    }

    public long position(String searchstr, long start)
    {
        int i = text.indexOf(searchstr, (int)start - 1);
        return i < 0 ? -1 : i + 1;
    }

    public long position(Clob searchstr, long start) throws SQLException
    {
        return position(searchstr.getSubString(1, (int)searchstr.length()), start);
    }

    public OutputStream setAsciiStream(long pos) throws SQLException
    {
        throw new SQLFeatureNotSupportedException("setAsciiStream");
    }

    public Writer setCharacterStream(long pos) throws SQLException
    {
        throw new SQLFeatureNotSupportedException("setCharacterStream");
    }

    public void free()
    {
        // Only empties the text, so later calls keep working on an empty Clob, whereas
        // java.sql.Clob requires every method but free to throw SQLException once free has been
        // called.
        text.setLength(0);
    }
}
