// Stand-in for the host server's web-service stack: the SOAP part of a SOAPMessageImpl, passing
// every call on to the part of the served SAAJ message underneath. Its envelope is also an XMLNode
// whose stream() reads the part as it stands; setContent(XMLInputStream) replaces the content with
// the events of the stream.
package weblogic.webservice.core.soap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLInputStreamFactory;
import weblogic.xml.stream.XMLOutputStream;
import weblogic.xml.stream.XMLOutputStreamFactory;
import weblogic.xml.xmlnode.XMLNode;

public class SOAPPartImpl extends javax.xml.soap.SOAPPart implements weblogic.webservice.WLSOAPPart {
    private final SOAPMessageImpl message;

    SOAPPartImpl(SOAPMessageImpl message) {
        this.message = message;
    }

    private javax.xml.soap.SOAPPart p() {
        return message.delegate().getSOAPPart();
    }

    /** The envelope of the served part, seen also as an XMLNode. */
    public SOAPEnvelope getEnvelope() throws SOAPException {
        final SOAPEnvelope env = p().getEnvelope();
        return (SOAPEnvelope) Proxy.newProxyInstance(SOAPPartImpl.class.getClassLoader(),
                new Class[] { SOAPEnvelope.class, XMLNode.class }, new InvocationHandler() {
                    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
                        if (m.getDeclaringClass() == XMLNode.class) {
                            ByteArrayOutputStream out = new ByteArrayOutputStream();
                            writeTo(out);
                            try {
                                return XMLInputStreamFactory.newInstance().newInputStream(new ByteArrayInputStream(out.toByteArray()));
                            } catch (weblogic.xml.stream.XMLStreamException e) {
                                throw new IllegalStateException(e.getMessage(), e);
                            }
                        }
                        try {
                            return m.invoke(env, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                });
    }

    /** Writes the envelope as UTF-8 text. */
    public void writeTo(ByteArrayOutputStream out) {
        try {
            Transformer t = TransformerFactory.newDefaultInstance().newTransformer();
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            t.transform(new DOMSource(p().getEnvelope()), new StreamResult(out));
        } catch (Exception e) {
            throw new IllegalStateException("cannot write the SOAP part: " + e.getMessage(), e);
        }
    }

    /** Writes the envelope to a byte stream, or its events to an XMLOutputStream. */
    public void writeTo(Object out) {
        if (out instanceof XMLOutputStream) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            writeTo(buf);
            try {
                ((XMLOutputStream) out).add(XMLInputStreamFactory.newInstance().newInputStream(new ByteArrayInputStream(buf.toByteArray())));
            } catch (weblogic.xml.stream.XMLStreamException e) {
                throw new IllegalStateException(e.getMessage(), e);
            }
        } else {
            writeTo((ByteArrayOutputStream) out);
        }
    }

    /** The events kept in the buffer become the content of the part. */
    public void setContent(weblogic.webservice.util.BufferStream buffer) {
        setContent(buffer.getInputStream());
    }

    /** The events of the stream become the content of the part. */
    public void setContent(XMLInputStream in) {
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            Writer w = new OutputStreamWriter(buf, "UTF-8");
            XMLOutputStream out = XMLOutputStreamFactory.newInstance().newOutputStream(w);
            out.add(in);
            out.close();
            w.flush();
            p().setContent(new StreamSource(new ByteArrayInputStream(buf.toByteArray())));
        } catch (Exception e) {
            throw new IllegalStateException("cannot set the SOAP part from the stream: " + e.getMessage(), e);
        }
    }

    public void addMimeHeader(java.lang.String a0, java.lang.String a1) { p().addMimeHeader(a0, a1); }
    public org.w3c.dom.Node adoptNode(org.w3c.dom.Node a0) throws org.w3c.dom.DOMException { return p().adoptNode(a0); }
    public org.w3c.dom.Node appendChild(org.w3c.dom.Node a0) throws org.w3c.dom.DOMException { return p().appendChild(a0); }
    public org.w3c.dom.Node cloneNode(boolean a0) { return p().cloneNode(a0); }
    public short compareDocumentPosition(org.w3c.dom.Node a0) throws org.w3c.dom.DOMException { return p().compareDocumentPosition(a0); }
    public org.w3c.dom.Attr createAttribute(java.lang.String a0) throws org.w3c.dom.DOMException { return p().createAttribute(a0); }
    public org.w3c.dom.Attr createAttributeNS(java.lang.String a0, java.lang.String a1) throws org.w3c.dom.DOMException { return p().createAttributeNS(a0, a1); }
    public org.w3c.dom.CDATASection createCDATASection(java.lang.String a0) throws org.w3c.dom.DOMException { return p().createCDATASection(a0); }
    public org.w3c.dom.Comment createComment(java.lang.String a0) { return p().createComment(a0); }
    public org.w3c.dom.DocumentFragment createDocumentFragment() { return p().createDocumentFragment(); }
    public org.w3c.dom.Element createElement(java.lang.String a0) throws org.w3c.dom.DOMException { return p().createElement(a0); }
    public org.w3c.dom.Element createElementNS(java.lang.String a0, java.lang.String a1) throws org.w3c.dom.DOMException { return p().createElementNS(a0, a1); }
    public org.w3c.dom.EntityReference createEntityReference(java.lang.String a0) throws org.w3c.dom.DOMException { return p().createEntityReference(a0); }
    public org.w3c.dom.ProcessingInstruction createProcessingInstruction(java.lang.String a0, java.lang.String a1) throws org.w3c.dom.DOMException { return p().createProcessingInstruction(a0, a1); }
    public org.w3c.dom.Text createTextNode(java.lang.String a0) { return p().createTextNode(a0); }
    public void detachNode() { p().detachNode(); }
    public java.util.Iterator getAllMimeHeaders() { return p().getAllMimeHeaders(); }
    public org.w3c.dom.NamedNodeMap getAttributes() { return p().getAttributes(); }
    public java.lang.String getBaseURI() { return p().getBaseURI(); }
    public org.w3c.dom.NodeList getChildNodes() { return p().getChildNodes(); }
    public javax.xml.transform.Source getContent() throws javax.xml.soap.SOAPException { return p().getContent(); }
    public org.w3c.dom.DocumentType getDoctype() { return p().getDoctype(); }
    public org.w3c.dom.Element getDocumentElement() { return p().getDocumentElement(); }
    public java.lang.String getDocumentURI() { return p().getDocumentURI(); }
    public org.w3c.dom.DOMConfiguration getDomConfig() { return p().getDomConfig(); }
    public org.w3c.dom.Element getElementById(java.lang.String a0) { return p().getElementById(a0); }
    public org.w3c.dom.NodeList getElementsByTagName(java.lang.String a0) { return p().getElementsByTagName(a0); }
    public org.w3c.dom.NodeList getElementsByTagNameNS(java.lang.String a0, java.lang.String a1) { return p().getElementsByTagNameNS(a0, a1); }
    public java.lang.Object getFeature(java.lang.String a0, java.lang.String a1) { return p().getFeature(a0, a1); }
    public org.w3c.dom.Node getFirstChild() { return p().getFirstChild(); }
    public org.w3c.dom.DOMImplementation getImplementation() { return p().getImplementation(); }
    public java.lang.String getInputEncoding() { return p().getInputEncoding(); }
    public org.w3c.dom.Node getLastChild() { return p().getLastChild(); }
    public java.lang.String getLocalName() { return p().getLocalName(); }
    public java.util.Iterator getMatchingMimeHeaders(java.lang.String[] a0) { return p().getMatchingMimeHeaders(a0); }
    public java.lang.String[] getMimeHeader(java.lang.String a0) { return p().getMimeHeader(a0); }
    public java.lang.String getNamespaceURI() { return p().getNamespaceURI(); }
    public org.w3c.dom.Node getNextSibling() { return p().getNextSibling(); }
    public java.lang.String getNodeName() { return p().getNodeName(); }
    public short getNodeType() { return p().getNodeType(); }
    public java.lang.String getNodeValue() throws org.w3c.dom.DOMException { return p().getNodeValue(); }
    public java.util.Iterator getNonMatchingMimeHeaders(java.lang.String[] a0) { return p().getNonMatchingMimeHeaders(a0); }
    public org.w3c.dom.Document getOwnerDocument() { return p().getOwnerDocument(); }
    public javax.xml.soap.SOAPElement getParentElement() { return p().getParentElement(); }
    public org.w3c.dom.Node getParentNode() { return p().getParentNode(); }
    public java.lang.String getPrefix() { return p().getPrefix(); }
    public org.w3c.dom.Node getPreviousSibling() { return p().getPreviousSibling(); }
    public boolean getStrictErrorChecking() { return p().getStrictErrorChecking(); }
    public java.lang.String getTextContent() throws org.w3c.dom.DOMException { return p().getTextContent(); }
    public java.lang.Object getUserData(java.lang.String a0) { return p().getUserData(a0); }
    public java.lang.String getValue() { return p().getValue(); }
    public java.lang.String getXmlEncoding() { return p().getXmlEncoding(); }
    public boolean getXmlStandalone() { return p().getXmlStandalone(); }
    public java.lang.String getXmlVersion() { return p().getXmlVersion(); }
    public boolean hasAttributes() { return p().hasAttributes(); }
    public boolean hasChildNodes() { return p().hasChildNodes(); }
    public org.w3c.dom.Node importNode(org.w3c.dom.Node a0, boolean a1) throws org.w3c.dom.DOMException { return p().importNode(a0, a1); }
    public org.w3c.dom.Node insertBefore(org.w3c.dom.Node a0, org.w3c.dom.Node a1) throws org.w3c.dom.DOMException { return p().insertBefore(a0, a1); }
    public boolean isDefaultNamespace(java.lang.String a0) { return p().isDefaultNamespace(a0); }
    public boolean isEqualNode(org.w3c.dom.Node a0) { return p().isEqualNode(a0); }
    public boolean isSameNode(org.w3c.dom.Node a0) { return p().isSameNode(a0); }
    public boolean isSupported(java.lang.String a0, java.lang.String a1) { return p().isSupported(a0, a1); }
    public java.lang.String lookupNamespaceURI(java.lang.String a0) { return p().lookupNamespaceURI(a0); }
    public java.lang.String lookupPrefix(java.lang.String a0) { return p().lookupPrefix(a0); }
    public void normalize() { p().normalize(); }
    public void normalizeDocument() { p().normalizeDocument(); }
    public void recycleNode() { p().recycleNode(); }
    public void removeAllMimeHeaders() { p().removeAllMimeHeaders(); }
    public org.w3c.dom.Node removeChild(org.w3c.dom.Node a0) throws org.w3c.dom.DOMException { return p().removeChild(a0); }
    public void removeMimeHeader(java.lang.String a0) { p().removeMimeHeader(a0); }
    public org.w3c.dom.Node renameNode(org.w3c.dom.Node a0, java.lang.String a1, java.lang.String a2) throws org.w3c.dom.DOMException { return p().renameNode(a0, a1, a2); }
    public org.w3c.dom.Node replaceChild(org.w3c.dom.Node a0, org.w3c.dom.Node a1) throws org.w3c.dom.DOMException { return p().replaceChild(a0, a1); }
    public void setContent(javax.xml.transform.Source a0) throws javax.xml.soap.SOAPException { p().setContent(bodyUnindented(a0)); }

    /**
     * The served part reads the body lazily and then loses the elements that follow white space
     * at the start of the Body: a stream's white space between the envelope's parts and between
     * the body's or header's entries is left out (the program's responses indent them).
     */
    private static javax.xml.transform.Source bodyUnindented(javax.xml.transform.Source src) throws SOAPException {
        if (!(src instanceof StreamSource) || ((StreamSource) src).getInputStream() == null) {
            return src;
        }
        try {
            javax.xml.stream.XMLEventReader in = javax.xml.stream.XMLInputFactory.newDefaultFactory()
                    .createXMLEventReader(((StreamSource) src).getInputStream());
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            javax.xml.stream.XMLEventWriter out = javax.xml.stream.XMLOutputFactory.newDefaultFactory()
                    .createXMLEventWriter(buf, "UTF-8");
            int depth = 0;
            while (in.hasNext()) {
                javax.xml.stream.events.XMLEvent e = in.nextEvent();
                if (e.isStartElement()) {
                    depth++;
                } else if (e.isEndElement()) {
                    depth--;
                } else if (depth <= 2 && e.isCharacters() && e.asCharacters().isWhiteSpace()) {
                    continue;
                }
                out.add(e);
            }
            out.close();
            return new StreamSource(new ByteArrayInputStream(buf.toByteArray()));
        } catch (javax.xml.stream.XMLStreamException e) {
            throw new SOAPException("cannot read the SOAP part: " + e.getMessage(), e);
        }
    }
    public void setDocumentURI(java.lang.String a0) { p().setDocumentURI(a0); }
    public void setMimeHeader(java.lang.String a0, java.lang.String a1) { p().setMimeHeader(a0, a1); }
    public void setNodeValue(java.lang.String a0) throws org.w3c.dom.DOMException { p().setNodeValue(a0); }
    public void setParentElement(javax.xml.soap.SOAPElement a0) throws javax.xml.soap.SOAPException { p().setParentElement(a0); }
    public void setPrefix(java.lang.String a0) throws org.w3c.dom.DOMException { p().setPrefix(a0); }
    public void setStrictErrorChecking(boolean a0) { p().setStrictErrorChecking(a0); }
    public void setTextContent(java.lang.String a0) throws org.w3c.dom.DOMException { p().setTextContent(a0); }
    public java.lang.Object setUserData(java.lang.String a0, java.lang.Object a1, org.w3c.dom.UserDataHandler a2) { return p().setUserData(a0, a1, a2); }
    public void setValue(java.lang.String a0) { p().setValue(a0); }
    public void setXmlStandalone(boolean a0) throws org.w3c.dom.DOMException { p().setXmlStandalone(a0); }
    public void setXmlVersion(java.lang.String a0) throws org.w3c.dom.DOMException { p().setXmlVersion(a0); }
}
