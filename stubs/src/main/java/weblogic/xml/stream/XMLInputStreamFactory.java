// Stand-in for the host server's XMLInputStreamFactory (weblogic.xml.stream).
package weblogic.xml.stream;

public class XMLInputStreamFactory {
}
