// Stand-in for the host server's web-service stack: signatures its callers use, minimal bodies.
package weblogic.webservice.saf;

public class DupsEliminationHandler {
    public DupsEliminationHandler() {
    }
    public static weblogic.webservice.saf.DupsEliminationResult checkForDups(org.w3c.dom.Element[] a0, long a1) { return null; }
}
