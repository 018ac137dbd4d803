// Stand-in for the host server's web-service stack: signatures its callers use, minimal bodies.
package weblogic.webservice.saf;

public class DupsEliminationResult {
    public DupsEliminationResult() {
    }
    public java.lang.String getFaultCode() { return null; }
    public java.lang.String getFaultString() { return null; }
    public org.w3c.dom.Element[] getResponseHeaders() { return null; }
    public boolean isDup() { return false; }
}
