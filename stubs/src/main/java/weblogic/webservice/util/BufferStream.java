// Stand-in for the host server's web-service stack: an XML output stream that keeps the events
// written to it, to be read back as a stream (a secured SOAP part is written into one).
package weblogic.webservice.util;

import java.util.ArrayList;
import java.util.List;

import weblogic.xml.stream.Attribute;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

public class BufferStream implements weblogic.xml.stream.XMLOutputStream {
    private final List events = new ArrayList();

    public BufferStream() {
    }

    public void add(XMLEvent e) throws XMLStreamException {
        events.add(e);
    }

    public void add(XMLInputStream in) throws XMLStreamException {
        while (in.hasNext()) {
            events.add(in.next());
        }
    }

    public void add(Attribute a) throws XMLStreamException {
        throw new XMLStreamException("an attribute outside a start element");
    }

    public void add(String text) throws XMLStreamException {
        events.add(weblogic.xml.stream.ElementFactory.createCharacterData(text));
    }

    public void close() throws XMLStreamException { }
    public void close(boolean flush) throws XMLStreamException { }
    public void flush() throws XMLStreamException { }

    /** The events written so far, as a stream. */
    public XMLInputStream getInputStream() {
        final List list = new ArrayList(events);
        return new com.bea.wlw.runtime.core.util.AbstractXMLInputStream() {
            private int i = 0;

            protected boolean parseSome() {
                if (i >= list.size()) {
                    return true;
                }
                put((XMLEvent) list.get(i++));
                return false;
            }
        };
    }
}
