// Stand-in for the host server's WS-Security library: signatures its callers use, minimal bodies.
package weblogic.xml.security.specs;

public class OperationSpec {
    public OperationSpec() {
    }
    public boolean entireBody() { return false; }
    public weblogic.xml.security.specs.ElementIdentifier[] getBodyElementSpecs() { return null; }
    public weblogic.xml.security.specs.ElementIdentifier[] getHeaderElementSpecs() { return null; }
    public weblogic.xml.security.specs.ElementIdentifier[] getUnrestrictedElementSpecs() { return null; }
}
