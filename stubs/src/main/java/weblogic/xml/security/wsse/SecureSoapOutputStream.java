// Stand-in for the host server's WS-Security library: signatures its callers use, minimal bodies.
package weblogic.xml.security.wsse;

public class SecureSoapOutputStream implements weblogic.xml.stream.XMLOutputStream {
    public SecureSoapOutputStream() {
    }
    public SecureSoapOutputStream(weblogic.xml.security.wsse.Security a0, java.lang.Object a1, java.lang.String a2, java.lang.String a3) throws weblogic.xml.security.SecurityProcessingException, weblogic.xml.stream.XMLStreamException {
    }
    public void add(weblogic.xml.stream.XMLEvent a0) throws weblogic.xml.stream.XMLStreamException { }
    public void add(weblogic.xml.stream.XMLInputStream a0) throws weblogic.xml.stream.XMLStreamException { }
    public void add(weblogic.xml.stream.Attribute a0) throws weblogic.xml.stream.XMLStreamException { }
    public void add(java.lang.String a0) throws weblogic.xml.stream.XMLStreamException { }
    public void close() throws weblogic.xml.stream.XMLStreamException { }
    public void close(boolean a0) throws weblogic.xml.stream.XMLStreamException { }
    public void flush() throws weblogic.xml.stream.XMLStreamException { }
}
