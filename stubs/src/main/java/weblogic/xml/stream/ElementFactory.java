// Stand-in for the host server's ElementFactory (weblogic.xml.stream).
package weblogic.xml.stream;

public class ElementFactory {
}
