// Stand-in for the host server's XMLOutputStreamFactory (weblogic.xml.stream).
package weblogic.xml.stream;

public class XMLOutputStreamFactory {
}
