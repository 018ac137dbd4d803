// Stand-in for the host server's web-service stack: signatures its callers use, minimal bodies.
package weblogic.webservice.util;

public class BufferStream {
    public BufferStream() {
    }
}
