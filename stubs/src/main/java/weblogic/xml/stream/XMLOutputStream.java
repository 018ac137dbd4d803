// Stand-in for the host server's XMLOutputStream (weblogic.xml.stream).
package weblogic.xml.stream;

public interface XMLOutputStream {
}
