// Stand-in for the host server's web-service stack: signatures its callers use, minimal bodies.
package weblogic.webservice.core.soap;

public class SOAPPartImpl extends javax.xml.soap.SOAPPart {
    public SOAPPartImpl() {
    }
    public void addMimeHeader(java.lang.String a0, java.lang.String a1) { }
    public org.w3c.dom.Node adoptNode(org.w3c.dom.Node a0) throws org.w3c.dom.DOMException { return null; }
    public org.w3c.dom.Node appendChild(org.w3c.dom.Node a0) throws org.w3c.dom.DOMException { return null; }
    public org.w3c.dom.Node cloneNode(boolean a0) { return null; }
    public short compareDocumentPosition(org.w3c.dom.Node a0) throws org.w3c.dom.DOMException { return 0; }
    public org.w3c.dom.Attr createAttribute(java.lang.String a0) throws org.w3c.dom.DOMException { return null; }
    public org.w3c.dom.Attr createAttributeNS(java.lang.String a0, java.lang.String a1) throws org.w3c.dom.DOMException { return null; }
    public org.w3c.dom.CDATASection createCDATASection(java.lang.String a0) throws org.w3c.dom.DOMException { return null; }
    public org.w3c.dom.Comment createComment(java.lang.String a0) { return null; }
    public org.w3c.dom.DocumentFragment createDocumentFragment() { return null; }
    public org.w3c.dom.Element createElement(java.lang.String a0) throws org.w3c.dom.DOMException { return null; }
    public org.w3c.dom.Element createElementNS(java.lang.String a0, java.lang.String a1) throws org.w3c.dom.DOMException { return null; }
    public org.w3c.dom.EntityReference createEntityReference(java.lang.String a0) throws org.w3c.dom.DOMException { return null; }
    public org.w3c.dom.ProcessingInstruction createProcessingInstruction(java.lang.String a0, java.lang.String a1) throws org.w3c.dom.DOMException { return null; }
    public org.w3c.dom.Text createTextNode(java.lang.String a0) { return null; }
    public void detachNode() { }
    public java.util.Iterator getAllMimeHeaders() { return null; }
    public org.w3c.dom.NamedNodeMap getAttributes() { return null; }
    public java.lang.String getBaseURI() { return null; }
    public org.w3c.dom.NodeList getChildNodes() { return null; }
    public javax.xml.transform.Source getContent() throws javax.xml.soap.SOAPException { return null; }
    public org.w3c.dom.DocumentType getDoctype() { return null; }
    public org.w3c.dom.Element getDocumentElement() { return null; }
    public java.lang.String getDocumentURI() { return null; }
    public org.w3c.dom.DOMConfiguration getDomConfig() { return null; }
    public org.w3c.dom.Element getElementById(java.lang.String a0) { return null; }
    public org.w3c.dom.NodeList getElementsByTagName(java.lang.String a0) { return null; }
    public org.w3c.dom.NodeList getElementsByTagNameNS(java.lang.String a0, java.lang.String a1) { return null; }
    public javax.xml.soap.SOAPEnvelope getEnvelope() throws javax.xml.soap.SOAPException { return null; }
    public java.lang.Object getFeature(java.lang.String a0, java.lang.String a1) { return null; }
    public org.w3c.dom.Node getFirstChild() { return null; }
    public org.w3c.dom.DOMImplementation getImplementation() { return null; }
    public java.lang.String getInputEncoding() { return null; }
    public org.w3c.dom.Node getLastChild() { return null; }
    public java.lang.String getLocalName() { return null; }
    public java.util.Iterator getMatchingMimeHeaders(java.lang.String[] a0) { return null; }
    public java.lang.String[] getMimeHeader(java.lang.String a0) { return null; }
    public java.lang.String getNamespaceURI() { return null; }
    public org.w3c.dom.Node getNextSibling() { return null; }
    public java.lang.String getNodeName() { return null; }
    public short getNodeType() { return 0; }
    public java.lang.String getNodeValue() throws org.w3c.dom.DOMException { return null; }
    public java.util.Iterator getNonMatchingMimeHeaders(java.lang.String[] a0) { return null; }
    public org.w3c.dom.Document getOwnerDocument() { return null; }
    public javax.xml.soap.SOAPElement getParentElement() { return null; }
    public org.w3c.dom.Node getParentNode() { return null; }
    public java.lang.String getPrefix() { return null; }
    public org.w3c.dom.Node getPreviousSibling() { return null; }
    public boolean getStrictErrorChecking() { return false; }
    public java.lang.String getTextContent() throws org.w3c.dom.DOMException { return null; }
    public java.lang.Object getUserData(java.lang.String a0) { return null; }
    public java.lang.String getValue() { return null; }
    public java.lang.String getXmlEncoding() { return null; }
    public boolean getXmlStandalone() { return false; }
    public java.lang.String getXmlVersion() { return null; }
    public boolean hasAttributes() { return false; }
    public boolean hasChildNodes() { return false; }
    public org.w3c.dom.Node importNode(org.w3c.dom.Node a0, boolean a1) throws org.w3c.dom.DOMException { return null; }
    public org.w3c.dom.Node insertBefore(org.w3c.dom.Node a0, org.w3c.dom.Node a1) throws org.w3c.dom.DOMException { return null; }
    public boolean isDefaultNamespace(java.lang.String a0) { return false; }
    public boolean isEqualNode(org.w3c.dom.Node a0) { return false; }
    public boolean isSameNode(org.w3c.dom.Node a0) { return false; }
    public boolean isSupported(java.lang.String a0, java.lang.String a1) { return false; }
    public java.lang.String lookupNamespaceURI(java.lang.String a0) { return null; }
    public java.lang.String lookupPrefix(java.lang.String a0) { return null; }
    public void normalize() { }
    public void normalizeDocument() { }
    public void recycleNode() { }
    public void removeAllMimeHeaders() { }
    public org.w3c.dom.Node removeChild(org.w3c.dom.Node a0) throws org.w3c.dom.DOMException { return null; }
    public void removeMimeHeader(java.lang.String a0) { }
    public org.w3c.dom.Node renameNode(org.w3c.dom.Node a0, java.lang.String a1, java.lang.String a2) throws org.w3c.dom.DOMException { return null; }
    public org.w3c.dom.Node replaceChild(org.w3c.dom.Node a0, org.w3c.dom.Node a1) throws org.w3c.dom.DOMException { return null; }
    public void setContent(javax.xml.transform.Source a0) throws javax.xml.soap.SOAPException { }
    public void setContent(weblogic.xml.stream.XMLInputStream a0) { }
    public void setDocumentURI(java.lang.String a0) { }
    public void setMimeHeader(java.lang.String a0, java.lang.String a1) { }
    public void setNodeValue(java.lang.String a0) throws org.w3c.dom.DOMException { }
    public void setParentElement(javax.xml.soap.SOAPElement a0) throws javax.xml.soap.SOAPException { }
    public void setPrefix(java.lang.String a0) throws org.w3c.dom.DOMException { }
    public void setStrictErrorChecking(boolean a0) { }
    public void setTextContent(java.lang.String a0) throws org.w3c.dom.DOMException { }
    public java.lang.Object setUserData(java.lang.String a0, java.lang.Object a1, org.w3c.dom.UserDataHandler a2) { return null; }
    public void setValue(java.lang.String a0) { }
    public void setXmlStandalone(boolean a0) throws org.w3c.dom.DOMException { }
    public void setXmlVersion(java.lang.String a0) throws org.w3c.dom.DOMException { }
    public void writeTo(java.io.ByteArrayOutputStream a0) { }
}
