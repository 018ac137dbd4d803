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
            SOAPEnvelope env = p().getEnvelope();
            // The served part reads the body lazily, and asking for its children loads it; the
            // transformer, finding white space before the payload as the body's first child,
            // would write the body without loading the payload.
            if (env.getBody() != null) {
                env.getBody().getChildNodes();
            }
            Transformer t = TransformerFactory.newDefaultInstance().newTransformer();
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            t.transform(new DOMSource(env), new StreamResult(out));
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

    public void addMimeHeader(java.lang.String name, java.lang.String value) { p().addMimeHeader(name, value); }
    public org.w3c.dom.Node adoptNode(org.w3c.dom.Node source) throws org.w3c.dom.DOMException { return p().adoptNode(source); }
    public org.w3c.dom.Node appendChild(org.w3c.dom.Node newChild) throws org.w3c.dom.DOMException { return p().appendChild(newChild); }
    public org.w3c.dom.Node cloneNode(boolean deep) { return p().cloneNode(deep); }
    public short compareDocumentPosition(org.w3c.dom.Node other) throws org.w3c.dom.DOMException { return p().compareDocumentPosition(other); }
    public org.w3c.dom.Attr createAttribute(java.lang.String name) throws org.w3c.dom.DOMException { return p().createAttribute(name); }
    public org.w3c.dom.Attr createAttributeNS(java.lang.String namespaceURI, java.lang.String qualifiedName) throws org.w3c.dom.DOMException { return p().createAttributeNS(namespaceURI, qualifiedName); }
    public org.w3c.dom.CDATASection createCDATASection(java.lang.String data) throws org.w3c.dom.DOMException { return p().createCDATASection(data); }
    public org.w3c.dom.Comment createComment(java.lang.String data) { return p().createComment(data); }
    public org.w3c.dom.DocumentFragment createDocumentFragment() { return p().createDocumentFragment(); }
    public org.w3c.dom.Element createElement(java.lang.String tagName) throws org.w3c.dom.DOMException { return p().createElement(tagName); }
    public org.w3c.dom.Element createElementNS(java.lang.String namespaceURI, java.lang.String qualifiedName) throws org.w3c.dom.DOMException { return p().createElementNS(namespaceURI, qualifiedName); }
    public org.w3c.dom.EntityReference createEntityReference(java.lang.String name) throws org.w3c.dom.DOMException { return p().createEntityReference(name); }
    public org.w3c.dom.ProcessingInstruction createProcessingInstruction(java.lang.String target, java.lang.String data) throws org.w3c.dom.DOMException { return p().createProcessingInstruction(target, data); }
    public org.w3c.dom.Text createTextNode(java.lang.String data) { return p().createTextNode(data); }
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
    public org.w3c.dom.Element getElementById(java.lang.String elementId) { return p().getElementById(elementId); }
    public org.w3c.dom.NodeList getElementsByTagName(java.lang.String tagName) { return p().getElementsByTagName(tagName); }
    public org.w3c.dom.NodeList getElementsByTagNameNS(java.lang.String namespaceURI, java.lang.String localName) { return p().getElementsByTagNameNS(namespaceURI, localName); }
    public java.lang.Object getFeature(java.lang.String feature, java.lang.String version) { return p().getFeature(feature, version); }
    public org.w3c.dom.Node getFirstChild() { return p().getFirstChild(); }
    public org.w3c.dom.DOMImplementation getImplementation() { return p().getImplementation(); }
    public java.lang.String getInputEncoding() { return p().getInputEncoding(); }
    public org.w3c.dom.Node getLastChild() { return p().getLastChild(); }
    public java.lang.String getLocalName() { return p().getLocalName(); }
    public java.util.Iterator getMatchingMimeHeaders(java.lang.String[] names) { return p().getMatchingMimeHeaders(names); }
    public java.lang.String[] getMimeHeader(java.lang.String name) { return p().getMimeHeader(name); }
    public java.lang.String getNamespaceURI() { return p().getNamespaceURI(); }
    public org.w3c.dom.Node getNextSibling() { return p().getNextSibling(); }
    public java.lang.String getNodeName() { return p().getNodeName(); }
    public short getNodeType() { return p().getNodeType(); }
    public java.lang.String getNodeValue() throws org.w3c.dom.DOMException { return p().getNodeValue(); }
    public java.util.Iterator getNonMatchingMimeHeaders(java.lang.String[] names) { return p().getNonMatchingMimeHeaders(names); }
    public org.w3c.dom.Document getOwnerDocument() { return p().getOwnerDocument(); }
    public javax.xml.soap.SOAPElement getParentElement() { return p().getParentElement(); }
    public org.w3c.dom.Node getParentNode() { return p().getParentNode(); }
    public java.lang.String getPrefix() { return p().getPrefix(); }
    public org.w3c.dom.Node getPreviousSibling() { return p().getPreviousSibling(); }
    public boolean getStrictErrorChecking() { return p().getStrictErrorChecking(); }
    public java.lang.String getTextContent() throws org.w3c.dom.DOMException { return p().getTextContent(); }
    public java.lang.Object getUserData(java.lang.String key) { return p().getUserData(key); }
    public java.lang.String getValue() { return p().getValue(); }
    public java.lang.String getXmlEncoding() { return p().getXmlEncoding(); }
    public boolean getXmlStandalone() { return p().getXmlStandalone(); }
    public java.lang.String getXmlVersion() { return p().getXmlVersion(); }
    public boolean hasAttributes() { return p().hasAttributes(); }
    public boolean hasChildNodes() { return p().hasChildNodes(); }
    public org.w3c.dom.Node importNode(org.w3c.dom.Node importedNode, boolean deep) throws org.w3c.dom.DOMException { return p().importNode(importedNode, deep); }
    public org.w3c.dom.Node insertBefore(org.w3c.dom.Node newChild, org.w3c.dom.Node refChild) throws org.w3c.dom.DOMException { return p().insertBefore(newChild, refChild); }
    public boolean isDefaultNamespace(java.lang.String namespaceURI) { return p().isDefaultNamespace(namespaceURI); }
    public boolean isEqualNode(org.w3c.dom.Node other) { return p().isEqualNode(other); }
    public boolean isSameNode(org.w3c.dom.Node other) { return p().isSameNode(other); }
    public boolean isSupported(java.lang.String feature, java.lang.String version) { return p().isSupported(feature, version); }
    public java.lang.String lookupNamespaceURI(java.lang.String prefix) { return p().lookupNamespaceURI(prefix); }
    public java.lang.String lookupPrefix(java.lang.String namespaceURI) { return p().lookupPrefix(namespaceURI); }
    public void normalize() { p().normalize(); }
    public void normalizeDocument() { p().normalizeDocument(); }
    public void recycleNode() { p().recycleNode(); }
    public void removeAllMimeHeaders() { p().removeAllMimeHeaders(); }
    public org.w3c.dom.Node removeChild(org.w3c.dom.Node oldChild) throws org.w3c.dom.DOMException { return p().removeChild(oldChild); }
    public void removeMimeHeader(java.lang.String header) { p().removeMimeHeader(header); }
    public org.w3c.dom.Node renameNode(org.w3c.dom.Node node, java.lang.String namespaceURI, java.lang.String qualifiedName) throws org.w3c.dom.DOMException { return p().renameNode(node, namespaceURI, qualifiedName); }
    public org.w3c.dom.Node replaceChild(org.w3c.dom.Node newChild, org.w3c.dom.Node oldChild) throws org.w3c.dom.DOMException { return p().replaceChild(newChild, oldChild); }
    public void setContent(javax.xml.transform.Source source) throws javax.xml.soap.SOAPException { p().setContent(source); }
    public void setDocumentURI(java.lang.String documentURI) { p().setDocumentURI(documentURI); }
    public void setMimeHeader(java.lang.String name, java.lang.String value) { p().setMimeHeader(name, value); }
    public void setNodeValue(java.lang.String nodeValue) throws org.w3c.dom.DOMException { p().setNodeValue(nodeValue); }
    public void setParentElement(javax.xml.soap.SOAPElement parent) throws javax.xml.soap.SOAPException { p().setParentElement(parent); }
    public void setPrefix(java.lang.String prefix) throws org.w3c.dom.DOMException { p().setPrefix(prefix); }
    public void setStrictErrorChecking(boolean strictErrorChecking) { p().setStrictErrorChecking(strictErrorChecking); }
    public void setTextContent(java.lang.String textContent) throws org.w3c.dom.DOMException { p().setTextContent(textContent); }
    public java.lang.Object setUserData(java.lang.String key, java.lang.Object data, org.w3c.dom.UserDataHandler handler) { return p().setUserData(key, data, handler); }
    public void setValue(java.lang.String value) { p().setValue(value); }
    public void setXmlStandalone(boolean xmlStandalone) throws org.w3c.dom.DOMException { p().setXmlStandalone(xmlStandalone); }
    public void setXmlVersion(java.lang.String xmlVersion) throws org.w3c.dom.DOMException { p().setXmlVersion(xmlVersion); }
}
