// Stand-in for the host server's web-service stack: what the duplicate check found for a received
// reliable message (a fault when it cannot be checked, else whether it was seen before, and the
// acknowledgement headers of the response).
package weblogic.webservice.saf;

public class DupsEliminationResult {
    private String faultCode;
    private String faultString;
    private org.w3c.dom.Element[] responseHeaders;
    private boolean dup;

    public DupsEliminationResult() {
    }

    DupsEliminationResult(String faultCode, String faultString, org.w3c.dom.Element[] responseHeaders, boolean dup) {
        this.faultCode = faultCode;
        this.faultString = faultString;
        this.responseHeaders = responseHeaders;
        this.dup = dup;
    }

    public java.lang.String getFaultCode() { return faultCode; }
    public java.lang.String getFaultString() { return faultString; }
    public org.w3c.dom.Element[] getResponseHeaders() { return responseHeaders; }
    public boolean isDup() { return dup; }
}
