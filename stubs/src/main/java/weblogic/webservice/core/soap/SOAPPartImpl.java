// Stand-in for the host server's web-service stack: signatures its callers use, minimal bodies.
package weblogic.webservice.core.soap;

public class SOAPPartImpl {
    public SOAPPartImpl() {
    }
    public javax.xml.soap.SOAPEnvelope getEnvelope() { return null; }
    public void setContent(weblogic.xml.stream.XMLInputStream a0) { }
    public void writeTo(java.io.ByteArrayOutputStream a0) { }
}
