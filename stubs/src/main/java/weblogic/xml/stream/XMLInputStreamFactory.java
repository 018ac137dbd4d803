// Stand-in for the host server's streaming-XML API: makes XML input streams over text, bytes or a
// DOM node, read with the JDK's StAX parser.
package weblogic.xml.stream;

import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Node;

public class XMLInputStreamFactory {
    private static final XMLInputStreamFactory INSTANCE = new XMLInputStreamFactory();

    private final XMLInputFactory stax;

    protected XMLInputStreamFactory() {
        stax = XMLInputFactory.newInstance();
        stax.setProperty(XMLInputFactory.IS_NAMESPACE_AWARE, Boolean.TRUE);
        stax.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
        stax.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);
    }

    public static XMLInputStreamFactory newInstance() {
        return INSTANCE;
    }

    public XMLInputStream newInputStream(InputStream in) throws XMLStreamException {
        try {
            return new StaxInputStream(stax.createXMLStreamReader(in));
        } catch (javax.xml.stream.XMLStreamException e) {
            throw new XMLStreamException(e.getMessage(), e);
        }
    }

    public XMLInputStream newInputStream(Reader in) throws XMLStreamException {
        try {
            return new StaxInputStream(stax.createXMLStreamReader(in));
        } catch (javax.xml.stream.XMLStreamException e) {
            throw new XMLStreamException(e.getMessage(), e);
        }
    }

    public XMLInputStream newInputStream(Node node) throws XMLStreamException {
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter sw = new StringWriter();
            t.transform(new DOMSource(node), new StreamResult(sw));
            return newInputStream(new StringReader(sw.toString()));
        } catch (javax.xml.transform.TransformerException e) {
            throw new XMLStreamException(e.getMessage(), e);
        }
    }

    /** The events of the StAX reader, turned into this API's events. */
    static class StaxInputStream extends com.bea.wlw.runtime.core.util.AbstractXMLInputStream {
        private final XMLStreamReader r;

        StaxInputStream(XMLStreamReader r) {
            this.r = r;
        }

        protected boolean parseSome() throws XMLStreamException {
            return !read();
        }

        /** Puts the reader's next event; false when the reader is exhausted. */
        private boolean read() throws XMLStreamException {
            try {
                if (!r.hasNext()) {
                    return false;
                }
                int t = r.getEventType();
                if (t == XMLStreamReader.START_DOCUMENT && !startDone) {
                    startDone = true;
                    put(ElementFactory.createStartDocument());
                    return true;
                }
                t = r.next();
                switch (t) {
                    case XMLStreamReader.START_ELEMENT: {
                        weblogic.xml.stream.events.StartElementEvent e = new weblogic.xml.stream.events.StartElementEvent(
                                ElementFactory.createXMLName(empty(r.getNamespaceURI()), r.getLocalName(), empty(r.getPrefix())));
                        java.util.Map scope = new java.util.HashMap(scopes.isEmpty() ? java.util.Collections.EMPTY_MAP : (java.util.Map) scopes.getLast());
                        for (int i = 0; i < r.getNamespaceCount(); i++) {
                            e.addNamespace(ElementFactory.createNamespaceAttribute(empty(r.getNamespacePrefix(i)), r.getNamespaceURI(i)));
                            scope.put(r.getNamespacePrefix(i) == null ? "" : r.getNamespacePrefix(i), r.getNamespaceURI(i));
                        }
                        scopes.addLast(scope);
                        e.setNamespaceContext(scope);
                        for (int i = 0; i < r.getAttributeCount(); i++) {
                            e.addAttribute(ElementFactory.createAttribute(ElementFactory.createXMLName(
                                    empty(r.getAttributeNamespace(i)), r.getAttributeLocalName(i), empty(r.getAttributePrefix(i))),
                                    r.getAttributeValue(i)));
                        }
                        put(e);
                        break;
                    }
                    case XMLStreamReader.END_ELEMENT:
                        if (!scopes.isEmpty()) {
                            scopes.removeLast();
                        }
                        put(ElementFactory.createEndElement(ElementFactory.createXMLName(empty(r.getNamespaceURI()),
                                r.getLocalName(), empty(r.getPrefix()))));
                        break;
                    case XMLStreamReader.CHARACTERS:
                    case XMLStreamReader.CDATA:
                    case XMLStreamReader.SPACE:
                        String text = r.getText();
                        put(text.trim().length() == 0 ? (XMLEvent) ElementFactory.createSpace(text)
                                : (XMLEvent) ElementFactory.createCharacterData(text));
                        break;
                    case XMLStreamReader.END_DOCUMENT:
                        put(ElementFactory.createEndDocument());
                        break;
                    default:
                        break;
                }
                return true;
            } catch (javax.xml.stream.XMLStreamException e) {
                throw new XMLStreamException(e.getMessage(), e);
            }
        }

        private boolean startDone = false;
        private final java.util.LinkedList scopes = new java.util.LinkedList();

        private static String empty(String s) {
            return s == null || s.length() == 0 ? null : s;
        }

        public void close() throws XMLStreamException {
            super.close();
            try {
                r.close();
            } catch (javax.xml.stream.XMLStreamException e) {
                throw new XMLStreamException(e.getMessage(), e);
            }
        }
    }
}
