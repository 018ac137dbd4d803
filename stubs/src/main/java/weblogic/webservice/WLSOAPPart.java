// Stand-in for the host server's web-service stack: signatures its callers use, minimal bodies.
package weblogic.webservice;

public class WLSOAPPart {
    public WLSOAPPart() {
    }
    public void setContent(weblogic.webservice.util.BufferStream a0) { }
    public void writeTo(java.io.ByteArrayOutputStream a0) { }
}
