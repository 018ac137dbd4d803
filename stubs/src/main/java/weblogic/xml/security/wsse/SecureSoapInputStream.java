// Stand-in for the host server's WS-Security library: signatures its callers use, minimal bodies.
package weblogic.xml.security.wsse;

public class SecureSoapInputStream implements weblogic.xml.stream.XMLInputStream {
    public SecureSoapInputStream() {
    }
    public SecureSoapInputStream(weblogic.xml.stream.XMLInputStream a0, java.lang.Object a1, java.security.PrivateKey a2) throws weblogic.xml.stream.XMLStreamException {
    }
    public void close() throws weblogic.xml.stream.XMLStreamException { }
    public java.util.Set getAllElementNames() { return null; }
    public java.util.Set getBodyElementNames() { return null; }
    public java.lang.Throwable getCreationException() { return null; }
    public java.util.Set getHeaderElementNames() { return null; }
    public weblogic.xml.stream.ReferenceResolver getReferenceResolver() { return null; }
    public weblogic.xml.security.SecurityAssertion[] getSecurityAssertions() { return null; }
    public weblogic.xml.security.wsse.Security getSecurityElement() { return null; }
    public weblogic.xml.stream.XMLInputStream getSubStream() throws weblogic.xml.stream.XMLStreamException { return null; }
    public boolean hasNext() throws weblogic.xml.stream.XMLStreamException { return false; }
    public weblogic.xml.stream.XMLEvent next() throws weblogic.xml.stream.XMLStreamException { return null; }
    public weblogic.xml.stream.XMLEvent peek() throws weblogic.xml.stream.XMLStreamException { return null; }
    public void setReferenceResolver(weblogic.xml.stream.ReferenceResolver a0) { }
    public void skip() throws weblogic.xml.stream.XMLStreamException { }
    public boolean skip(int a0) throws weblogic.xml.stream.XMLStreamException { return false; }
    public boolean skip(weblogic.xml.stream.XMLName a0) throws weblogic.xml.stream.XMLStreamException { return false; }
    public boolean skip(weblogic.xml.stream.XMLName a0, int a1) throws weblogic.xml.stream.XMLStreamException { return false; }
    public void skipElement() throws weblogic.xml.stream.XMLStreamException { }
}
