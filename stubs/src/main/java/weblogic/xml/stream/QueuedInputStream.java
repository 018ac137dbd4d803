// Stand-in for the host server's streaming-XML API: base of the input streams here, which make
// their events on demand into a queue (fill() returns false when the source is exhausted).
package weblogic.xml.stream;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class QueuedInputStream implements XMLInputStream {
    private final LinkedList events = new LinkedList();
    private boolean done;
    private ReferenceResolver resolver;

    protected abstract boolean fill() throws XMLStreamException;

    protected void put(XMLEvent e) {
        events.addLast(e);
    }

    private boolean ensure() throws XMLStreamException {
        while (events.isEmpty() && !done) {
            if (!fill()) {
                done = true;
            }
        }
        return !events.isEmpty();
    }

    public XMLEvent next() throws XMLStreamException {
        // null at the end, as the XML binding runtime that reads these streams expects
        return ensure() ? (XMLEvent) events.removeFirst() : null;
    }

    public boolean hasNext() throws XMLStreamException {
        return ensure();
    }

    public XMLEvent peek() throws XMLStreamException {
        return ensure() ? (XMLEvent) events.getFirst() : null;
    }

    public void skip() throws XMLStreamException {
        if (ensure()) {
            events.removeFirst();
        }
    }

    public void skipElement() throws XMLStreamException {
        readElement();
    }

    public boolean skip(int type) throws XMLStreamException {
        while (ensure()) {
            if (((XMLEvent) events.getFirst()).getType() == type) {
                return true;
            }
            events.removeFirst();
        }
        return false;
    }

    public boolean skip(XMLName name) throws XMLStreamException {
        while (ensure()) {
            XMLEvent e = (XMLEvent) events.getFirst();
            if ((e.isStartElement() || e.isEndElement()) && same(name, e.getName())) {
                return true;
            }
            events.removeFirst();
        }
        return false;
    }

    public boolean skip(XMLName name, int type) throws XMLStreamException {
        while (ensure()) {
            XMLEvent e = (XMLEvent) events.getFirst();
            if (e.getType() == type && same(name, e.getName())) {
                return true;
            }
            events.removeFirst();
        }
        return false;
    }

    static boolean same(XMLName a, XMLName b) {
        if (a == null || b == null) {
            return false;
        }
        String na = a.getNamespaceUri() == null ? "" : a.getNamespaceUri();
        String nb = b.getNamespaceUri() == null ? "" : b.getNamespaceUri();
        return na.equals(nb) && a.getLocalName().equals(b.getLocalName());
    }

    private List readElement() throws XMLStreamException {
        List list = new ArrayList();
        if (!ensure()) {
            return list;
        }
        int depth = 0;
        do {
            XMLEvent e = next();
            list.add(e);
            if (e.isStartElement()) {
                depth++;
            } else if (e.isEndElement()) {
                depth--;
            }
        } while (depth > 0 && ensure());
        return list;
    }

    /**
     * A copy of the events from here to the end of the next element; this stream stays where it is (its callers
     * read on, or skip the element, after taking the copy).
     */
    public XMLInputStream getSubStream() throws XMLStreamException {
        final List list = new ArrayList();
        int depth = 0;
        for (int i = 0; ; i++) {
            while (i >= events.size() && !done) {
                if (!fill()) {
                    done = true;
                }
            }
            if (i >= events.size()) {
                break;
            }
            XMLEvent e = (XMLEvent) events.get(i);
            list.add(e);
            if (e.isStartElement()) {
                depth++;
            } else if (e.isEndElement() && --depth <= 0) {
                break;
            }
        }
        return new QueuedInputStream() {
            private int i = 0;

            protected boolean fill() {
                if (i >= list.size()) {
                    return false;
                }
                put((XMLEvent) list.get(i++));
                return true;
            }
        };
    }

    public void close() throws XMLStreamException {
        events.clear();
        done = true;
    }

    public ReferenceResolver getReferenceResolver() {
        return resolver;
    }

    public void setReferenceResolver(ReferenceResolver resolver) {
        this.resolver = resolver;
    }
}
