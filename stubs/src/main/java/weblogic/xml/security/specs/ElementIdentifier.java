// Stand-in for the host server's WS-Security library: signatures its callers use, minimal bodies.
package weblogic.xml.security.specs;

public class ElementIdentifier {
    public ElementIdentifier() {
    }
    public java.lang.Object getXMLName() { return null; }
}
