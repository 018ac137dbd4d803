// Stand-in for the host server's XML node tree: a node that can be read as a stream of XML events.
package weblogic.xml.xmlnode;

public interface XMLNode {
    weblogic.xml.stream.XMLInputStream stream();
}
