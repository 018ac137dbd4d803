// Stand-in for the host server's web-service stack: signatures its callers use, minimal bodies.
package weblogic.webservice.core.soap;

public class SOAPMessageImpl {
    public SOAPMessageImpl() {
    }
    public java.lang.String getContentType() { return null; }
    public void setSOAP11() { }
    public void setSOAP12() { }
}
