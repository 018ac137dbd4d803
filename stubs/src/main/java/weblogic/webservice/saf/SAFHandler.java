// Stand-in for the host server's web-service stack: signatures its callers use, minimal bodies.
package weblogic.webservice.saf;

public class SAFHandler {
    public SAFHandler() {
    }
    public static org.w3c.dom.Element generateDOMHeaders(weblogic.webservice.core.DefaultMessageContext a0) { return null; }
    public static void storeAndForwardMessage(weblogic.webservice.core.DefaultMessageContext a0) { }
}
