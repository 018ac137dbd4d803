// Stand-in for the host server's WS-Security library: the DOM work of securing and checking a SOAP
// envelope (names, ids, serialization), shared by the secure streams.
package weblogic.xml.security.wsse;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import weblogic.xml.security.wsse.v200207.WSSEConstants;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLInputStreamFactory;
import weblogic.xml.stream.XMLOutputStream;
import weblogic.xml.stream.XMLOutputStreamFactory;
import weblogic.xml.stream.XMLStreamException;

final class WsseDom {
    static final String WSSE = WSSEConstants.WSSE_URI;
    static final String WSU = WSSEConstants.WSU_URI;

    private WsseDom() {
    }

    static Document newDocument() throws XMLStreamException {
        try {
            javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newDefaultInstance();
            f.setNamespaceAware(true);
            return f.newDocumentBuilder().newDocument();
        } catch (javax.xml.parsers.ParserConfigurationException e) {
            throw new XMLStreamException(e.getMessage(), e);
        }
    }

    /** A document of the events of the stream. */
    static Document read(XMLInputStream in) throws XMLStreamException {
        Document doc = newDocument();
        XMLOutputStream out = XMLOutputStreamFactory.newInstance().newOutputStream(doc);
        out.add(in);
        out.close();
        return doc;
    }

    static String toText(Node node) throws XMLStreamException {
        try {
            Transformer t = TransformerFactory.newDefaultInstance().newTransformer();
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter w = new StringWriter();
            t.transform(new DOMSource(node), new StreamResult(w));
            return w.toString();
        } catch (javax.xml.transform.TransformerException e) {
            throw new XMLStreamException(e.getMessage(), e);
        }
    }

    /** The events of the document, read anew from its text. */
    static XMLInputStream stream(Document doc) throws XMLStreamException {
        return XMLInputStreamFactory.newInstance().newInputStream(new StringReader(toText(doc)));
    }

    /** The first child element of the given name, or null. */
    static Element child(Element parent, String ns, String local) {
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && local.equals(n.getLocalName()) && ns.equals(n.getNamespaceURI())) {
                return (Element) n;
            }
        }
        return null;
    }

    static Element firstElement(Node parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }

    static Element text(Document doc, String ns, String qname, String text) {
        Element e = doc.createElementNS(ns, qname);
        e.appendChild(doc.createTextNode(text));
        return e;
    }
}
