// Stand-in for the host server's web-service stack: signatures its callers use, minimal bodies.
package weblogic.webservice.util;

public class BufferStream implements weblogic.xml.stream.XMLOutputStream {
    public BufferStream() {
    }
    public void add(weblogic.xml.stream.XMLEvent a0) throws weblogic.xml.stream.XMLStreamException { }
    public void add(weblogic.xml.stream.XMLInputStream a0) throws weblogic.xml.stream.XMLStreamException { }
    public void add(weblogic.xml.stream.Attribute a0) throws weblogic.xml.stream.XMLStreamException { }
    public void add(java.lang.String a0) throws weblogic.xml.stream.XMLStreamException { }
    public void close() throws weblogic.xml.stream.XMLStreamException { }
    public void close(boolean a0) throws weblogic.xml.stream.XMLStreamException { }
    public void flush() throws weblogic.xml.stream.XMLStreamException { }
}
