// Stand-in for the host server's row sets (weblogic.jdbc.rowset): writes a column value of a given
// java.sql.Types type in its XML Schema form.
package weblogic.jdbc.rowset;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.TimeZone;

public class TypeMapper {
  public static String getXMLValue(int sqlType, Object v) throws IOException, SQLException {
    if (v instanceof java.sql.Timestamp || (v instanceof java.util.Date && sqlType == Types.TIMESTAMP)) {
      return format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", (java.util.Date) v);
    }
    if (v instanceof java.sql.Date) return v.toString();
    if (v instanceof java.sql.Time) return v.toString();
    if (v instanceof java.util.Date) return format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", (java.util.Date) v);
    if (v instanceof byte[]) return Base64.getEncoder().encodeToString((byte[]) v);
    if (v instanceof Blob) {
      Blob b = (Blob) v;
      return Base64.getEncoder().encodeToString(b.getBytes(1, (int) b.length()));
    }
    if (v instanceof Clob) {
      StringBuffer sb = new StringBuffer();
      Reader r = ((Clob) v).getCharacterStream();
      char[] buf = new char[4096];
      for (int n; (n = r.read(buf)) > 0; ) sb.append(buf, 0, n);
      r.close();
      return sb.toString();
    }
    if (v instanceof BigDecimal) return ((BigDecimal) v).toPlainString();
    return v.toString();
  }

  private static String format(String pattern, java.util.Date d) {
    SimpleDateFormat f = new SimpleDateFormat(pattern);
    f.setTimeZone(TimeZone.getTimeZone("UTC"));
    return f.format(d);
  }
}
