// Stand-in for the host server's streaming-XML API: makes XML output streams that write events as
// text (to a Writer or, in UTF-8, to an OutputStream) or add them as nodes under a DOM node.
package weblogic.xml.stream;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XMLOutputStreamFactory {
    private static final XMLOutputStreamFactory INSTANCE = new XMLOutputStreamFactory();

    public static XMLOutputStreamFactory newInstance() {
        return INSTANCE;
    }

    public XMLOutputStream newOutputStream(Writer w) {
        return new TextOutputStream(w);
    }

    public XMLOutputStream newOutputStream(OutputStream out) throws XMLStreamException {
        try {
            return new TextOutputStream(new OutputStreamWriter(out, "UTF-8"));
        } catch (IOException e) {
            throw new XMLStreamException(e);
        }
    }

    /** A stream adding the events as children of the node (a document, fragment or element). */
    public XMLOutputStream newOutputStream(Node parent) {
        Document doc = parent instanceof Document ? (Document) parent : parent.getOwnerDocument();
        return new DomOutputStream(doc, parent);
    }

    public XMLOutputStream newOutputStream(Document doc, Node parent) {
        return new DomOutputStream(doc, parent);
    }

    abstract static class BaseOutputStream implements XMLOutputStream {
        public void add(XMLInputStream stream) throws XMLStreamException {
            while (stream.hasNext()) {
                add(stream.next());
            }
        }

        public void add(String characters) throws XMLStreamException {
            add(ElementFactory.createCharacterData(characters));
        }

        public void close(boolean flush) throws XMLStreamException {
            if (flush) {
                flush();
            }
            close();
        }
    }

    static String escape(String s, boolean attr) {
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append(attr ? "&quot;" : "\""); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    static class TextOutputStream extends BaseOutputStream {
        private final Writer w;
        private boolean openTag;

        TextOutputStream(Writer w) {
            this.w = w;
        }

        private void endOpenTag() throws IOException {
            if (openTag) {
                w.write('>');
                openTag = false;
            }
        }

        public void add(XMLEvent e) throws XMLStreamException {
            try {
                switch (e.getType()) {
                    case XMLEvent.START_ELEMENT: {
                        endOpenTag();
                        StartElement s = (StartElement) e;
                        w.write('<');
                        w.write(s.getName().getQualifiedName());
                        AttributeIterator it = s.getAttributesAndNamespaces();
                        while (it.hasNext()) {
                            writeAttribute(it.next());
                        }
                        openTag = true;
                        break;
                    }
                    case XMLEvent.END_ELEMENT:
                        if (openTag) {
                            w.write("/>");
                            openTag = false;
                        } else {
                            w.write("</" + e.getName().getQualifiedName() + ">");
                        }
                        break;
                    case XMLEvent.CHARACTER_DATA:
                    case XMLEvent.SPACE:
                        endOpenTag();
                        w.write(escape(((CharacterData) e).getContent(), false));
                        break;
                    default:
                        break;
                }
            } catch (IOException ex) {
                throw new XMLStreamException(ex);
            }
        }

        private void writeAttribute(Attribute a) throws IOException {
            w.write(' ');
            w.write(a.getName().getQualifiedName());
            w.write("=\"");
            w.write(escape(a.getValue(), true));
            w.write('"');
        }

        public void add(Attribute a) throws XMLStreamException {
            try {
                writeAttribute(a);
            } catch (IOException ex) {
                throw new XMLStreamException(ex);
            }
        }

        public void flush() throws XMLStreamException {
            try {
                endOpenTag();
                w.flush();
            } catch (IOException ex) {
                throw new XMLStreamException(ex);
            }
        }

        public void close() throws XMLStreamException {
            flush();
        }
    }

    static class DomOutputStream extends BaseOutputStream {
        private final Document doc;
        private Node current;

        DomOutputStream(Document doc, Node parent) {
            this.doc = doc;
            this.current = parent;
        }

        public void add(XMLEvent e) {
            switch (e.getType()) {
                case XMLEvent.START_ELEMENT: {
                    StartElement s = (StartElement) e;
                    XMLName n = s.getName();
                    Element el = doc.createElementNS(n.getNamespaceUri(), n.getQualifiedName());
                    for (Object o : s.getNamespaceMap().entrySet()) {
                        Map.Entry ns = (Map.Entry) o;
                        String p = (String) ns.getKey();
                        // a namespace the parent already has in scope is not declared again
                        if (current instanceof Element && ((String) ns.getValue()).equals(current.lookupNamespaceURI(p.length() == 0 ? null : p))) {
                            continue;
                        }
                        el.setAttributeNS("http://www.w3.org/2000/xmlns/", p.length() == 0 ? "xmlns" : "xmlns:" + p,
                                (String) ns.getValue());
                    }
                    AttributeIterator it = s.getAttributes();
                    while (it.hasNext()) {
                        Attribute a = it.next();
                        el.setAttributeNS(a.getName().getNamespaceUri(), a.getName().getQualifiedName(), a.getValue());
                    }
                    current.appendChild(el);
                    current = el;
                    break;
                }
                case XMLEvent.END_ELEMENT:
                    current = current.getParentNode();
                    break;
                case XMLEvent.CHARACTER_DATA:
                case XMLEvent.SPACE:
                    current.appendChild(doc.createTextNode(((CharacterData) e).getContent()));
                    break;
                default:
                    break;
            }
        }

        public void add(Attribute a) {
            if (current instanceof Element) {
                ((Element) current).setAttributeNS(a.getName().getNamespaceUri(), a.getName().getQualifiedName(), a.getValue());
            }
        }

        public void flush() {
        }

        public void close() {
        }
    }
}
