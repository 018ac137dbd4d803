// Stand-in for the host server's JSP writer that takes text already encoded as bytes.
package weblogic.servlet.jsp;

import java.io.IOException;

public interface ByteWriter {
    void write(byte[] bytes, String text) throws IOException;
}
