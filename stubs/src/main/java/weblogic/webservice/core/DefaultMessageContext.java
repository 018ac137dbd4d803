// Stand-in for the host server's web-service stack: signatures its callers use, minimal bodies; the message
// context holds its message and properties.
package weblogic.webservice.core;

public class DefaultMessageContext implements weblogic.webservice.WLMessageContext {
    private javax.xml.soap.SOAPMessage _message;
    private final java.util.Map _properties = new java.util.HashMap();

    public DefaultMessageContext() {
    }
    public void setProperty(java.lang.String a0, java.lang.Object a1) { _properties.put(a0, a1); }
    public javax.xml.soap.SOAPMessage getMessage() { return _message; }
    public void setMessage(javax.xml.soap.SOAPMessage a0) { _message = a0; }
}
