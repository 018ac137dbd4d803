// Stand-in for the host server's web-service stack: signatures its callers use, minimal bodies.
package weblogic.webservice.core;

public class DefaultMessageContext implements weblogic.webservice.WLMessageContext {
    public DefaultMessageContext() {
    }
    public void setProperty(java.lang.String a0, java.lang.Object a1) { }
}
