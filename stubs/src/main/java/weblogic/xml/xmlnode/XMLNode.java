// Stand-in for the host server's XML node tree: signatures its callers use, minimal bodies.
package weblogic.xml.xmlnode;

public class XMLNode {
    public XMLNode() {
    }
    public weblogic.xml.stream.XMLInputStream stream() { return null; }
}
