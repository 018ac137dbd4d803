// Stand-in for the host server's web-service stack: signatures its callers use, minimal bodies.
package weblogic.webservice;

public class WLMessageContext {
    public WLMessageContext() {
    }
    public javax.xml.soap.SOAPMessage getMessage() { return null; }
    public boolean hasFault() { return false; }
    public void setMessage(javax.xml.soap.SOAPMessage a0) { }
}
