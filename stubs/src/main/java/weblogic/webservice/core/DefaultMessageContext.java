// Stand-in for the host server's web-service stack: signatures its callers use, minimal bodies.
package weblogic.webservice.core;

public class DefaultMessageContext {
    public DefaultMessageContext() {
    }
    public weblogic.webservice.core.soap.SOAPMessageImpl getMessage() { return null; }
    public void setMessage(javax.xml.soap.SOAPMessage a0) { }
    public void setProperty(java.lang.String a0, java.lang.Object a1) { }
}
