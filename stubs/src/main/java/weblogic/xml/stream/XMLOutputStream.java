// Stand-in for the host server's streaming-XML API: a sink of XML events.
package weblogic.xml.stream;

public interface XMLOutputStream {
    void add(XMLEvent event) throws XMLStreamException;

    void add(XMLInputStream stream) throws XMLStreamException;

    void add(Attribute attribute) throws XMLStreamException;

    void add(String characters) throws XMLStreamException;

    void flush() throws XMLStreamException;

    void close() throws XMLStreamException;

    void close(boolean flush) throws XMLStreamException;
}
