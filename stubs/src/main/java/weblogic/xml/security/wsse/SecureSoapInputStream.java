// Stand-in for the host server's WS-Security library: reads a SOAP envelope, checks its
// wsse:Security header (username tokens, certificate tokens, signatures verified with the JDK's
// XML signature API, encrypted content decrypted with the given private key through the JDK's
// ciphers) and gives the envelope without that header as a stream. A signature that does not
// verify, or content that cannot be decrypted, fails the stream's creation.
package weblogic.xml.security.wsse;

import java.io.ByteArrayInputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.crypto.AlgorithmMethod;
import javax.xml.crypto.KeySelector;
import javax.xml.crypto.KeySelectorException;
import javax.xml.crypto.KeySelectorResult;
import javax.xml.crypto.XMLCryptoContext;
import javax.xml.crypto.XMLStructure;
import javax.xml.crypto.dom.DOMStructure;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.namespace.QName;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import weblogic.xml.security.SecurityAssertion;
import weblogic.xml.security.UserInfo;
import weblogic.xml.security.assertion.ConfidentialityAssertion;
import weblogic.xml.security.assertion.IdentityAssertion;
import weblogic.xml.security.assertion.IntegrityAssertion;
import weblogic.xml.security.specs.ElementIdentifier;
import weblogic.xml.stream.ReferenceResolver;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLName;
import weblogic.xml.stream.XMLStreamException;

public class SecureSoapInputStream implements XMLInputStream {
    private XMLInputStream in;
    private Security security;
    private final List assertions = new ArrayList();
    private final Set headerNames = new HashSet();
    private final Set bodyNames = new HashSet();
    private final Set allNames = new HashSet();
    private final Map idElements = new HashMap();
    private final Map tokens = new HashMap();
    private Element header;
    private Element body;

    static {
        // The messages of this library are signed with RSA-SHA1 over SHA-1 digests, which the
        // JDK's secure validation refuses: only these two are taken off its list of refused
        // algorithms, its other rules stay (read once, before the JDK's first validation).
        String policy = java.security.Security.getProperty("jdk.xml.dsig.secureValidationPolicy");
        if (policy != null) {
            StringBuffer kept = new StringBuffer();
            String[] rules = policy.split(",");
            for (int i = 0; i < rules.length; i++) {
                String rule = rules[i].trim();
                if (rule.equals("disallowAlg " + SignatureMethod.RSA_SHA1) || rule.equals("disallowAlg " + DigestMethod.SHA1)) {
                    continue;
                }
                kept.append(kept.length() == 0 ? "" : ",").append(rule);
            }
            java.security.Security.setProperty("jdk.xml.dsig.secureValidationPolicy", kept.toString());
        }
    }

    public SecureSoapInputStream() {
    }

    /** decryptionKey: the private key for encrypted content (null when the policy requires none). */
    public SecureSoapInputStream(XMLInputStream stream, Object unused, PrivateKey decryptionKey) throws XMLStreamException {
        Document doc = WsseDom.read(stream);
        Element env = doc.getDocumentElement();
        if (env == null) {
            throw new XMLStreamException("no SOAP envelope");
        }
        String soapNs = env.getNamespaceURI();
        header = WsseDom.child(env, soapNs, "Header");
        body = WsseDom.child(env, soapNs, "Body");
        Element sec = WsseDom.child(header, WsseDom.WSSE, "Security");
        try {
            for (Node n = sec == null ? null : sec.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element && SecureSoapOutputStream.XENC.equals(n.getNamespaceURI())
                        && "EncryptedKey".equals(n.getLocalName())) {
                    decrypt(doc, (Element) n, decryptionKey);
                }
            }
        } catch (XMLStreamException e) {
            throw e;
        } catch (Exception e) {
            throw new XMLStreamException("cannot decrypt the message: " + e, e);
        }
        collect(env);
        if (sec != null) {
            security = new Security();
            try {
                for (Node n = sec.getFirstChild(); n != null; n = n.getNextSibling()) {
                    if (!(n instanceof Element)) {
                        continue;
                    }
                    Element e = (Element) n;
                    String name = e.getLocalName();
                    if (WsseDom.WSSE.equals(e.getNamespaceURI()) && "UsernameToken".equals(name)) {
                        String user = e.getElementsByTagNameNS(WsseDom.WSSE, "Username").item(0).getTextContent().trim();
                        Node pw = e.getElementsByTagNameNS(WsseDom.WSSE, "Password").item(0);
                        String password = pw == null ? null : pw.getTextContent();
                        String type = pw == null ? null : ((Element) pw).getAttribute("Type");
                        security.addToken(new UsernameToken(user, password, type));
                        assertions.add(new IdentityAssertion(new UserInfo(user, password)));
                    } else if (WsseDom.WSSE.equals(e.getNamespaceURI()) && "BinarySecurityToken".equals(name)) {
                        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(
                                new ByteArrayInputStream(Base64.getMimeDecoder().decode(e.getTextContent().trim())));
                        BinarySecurityToken bst = new BinarySecurityToken(cert, null);
                        security.addToken(bst);
                        tokens.put(e.getAttributeNS(WsseDom.WSU, "Id"), bst);
                    } else if (XMLSignature.XMLNS.equals(e.getNamespaceURI()) && "Signature".equals(name)) {
                        verify(e);
                    }
                }
            } catch (XMLStreamException e) {
                throw e;
            } catch (Exception e) {
                throw new XMLStreamException("cannot check the Security header: " + e, e);
            }
            header.removeChild(sec);
        }
        in = WsseDom.stream(doc);
    }

    /** Decrypts the data the key lists, putting the plain content back in its place. */
    private void decrypt(Document doc, Element encryptedKey, PrivateKey decryptionKey) throws Exception {
        if (decryptionKey == null) {
            throw new XMLStreamException("the message is encrypted and no decryption key is configured");
        }
        String xenc = SecureSoapOutputStream.XENC;
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, decryptionKey);
        SecretKeySpec key = new SecretKeySpec(rsa.doFinal(Base64.getMimeDecoder().decode(
                encryptedKey.getElementsByTagNameNS(xenc, "CipherValue").item(0).getTextContent().trim())), "AES");
        org.w3c.dom.NodeList refs = encryptedKey.getElementsByTagNameNS(xenc, "DataReference");
        Set covered = new HashSet();
        for (int i = 0; i < refs.getLength(); i++) {
            String id = ((Element) refs.item(i)).getAttribute("URI").substring(1);
            Element ed = byId(doc.getDocumentElement(), id);
            if (ed == null) {
                throw new XMLStreamException("no encrypted data " + id);
            }
            byte[] all = Base64.getMimeDecoder().decode(ed.getElementsByTagNameNS(xenc, "CipherValue").item(0).getTextContent().trim());
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(all, 0, 16));
            String text = new String(aes.doFinal(all, 16, all.length - 16), "UTF-8");
            javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newDefaultInstance();
            f.setNamespaceAware(true);
            Document frag = f.newDocumentBuilder().parse(new org.xml.sax.InputSource(new java.io.StringReader("<w>" + text + "</w>")));
            Node parent = ed.getParentNode();
            String place = parent == body ? "body" : parent == header ? "header" : null;
            for (Node n = frag.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
                Node plain = doc.importNode(n, true);
                parent.insertBefore(plain, ed);
                if (plain instanceof Element) {
                    covered.add(new ElementIdentifier(name((Element) plain), place));
                }
            }
            parent.removeChild(ed);
        }
        assertions.add(new ConfidentialityAssertion(covered));
    }

    private static Element byId(Element e, String id) {
        if (id.equals(e.getAttribute("Id"))) {
            return e;
        }
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            Element found = n instanceof Element ? byId((Element) n, id) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void collect(Element e) {
        QName q = name(e);
        allNames.add(q);
        Node parent = e.getParentNode();
        if (parent == header) {
            headerNames.add(q);
        } else if (parent == body) {
            bodyNames.add(q);
        }
        if (e.hasAttributeNS(WsseDom.WSU, "Id")) {
            idElements.put(e.getAttributeNS(WsseDom.WSU, "Id"), e);
        }
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                collect((Element) n);
            }
        }
    }

    private static QName name(Element e) {
        return new QName(e.getNamespaceURI() == null ? "" : e.getNamespaceURI(), e.getLocalName());
    }

    private void verify(Element signature) throws Exception {
        final X509Certificate[] signer = new X509Certificate[1];
        KeySelector selector = new KeySelector() {
            public KeySelectorResult select(KeyInfo keyInfo, Purpose purpose, AlgorithmMethod method, XMLCryptoContext context)
                    throws KeySelectorException {
                for (Iterator i = keyInfo == null ? null : keyInfo.getContent().iterator(); i != null && i.hasNext(); ) {
                    XMLStructure s = (XMLStructure) i.next();
                    if (s instanceof DOMStructure) {
                        Node str = ((DOMStructure) s).getNode();
                        Element ref = str instanceof Element ? WsseDom.child((Element) str, WsseDom.WSSE, "Reference") : null;
                        BinarySecurityToken bst = ref == null ? null : (BinarySecurityToken) tokens.get(ref.getAttribute("URI").substring(1));
                        if (bst != null) {
                            signer[0] = bst.getCertificate();
                            final Key key = signer[0].getPublicKey();
                            return new KeySelectorResult() {
                                public Key getKey() {
                                    return key;
                                }
                            };
                        }
                    }
                }
                throw new KeySelectorException("the signature names no certificate token of the message");
            }
        };
        DOMValidateContext ctx = new DOMValidateContext(selector, signature);
        for (Iterator i = idElements.values().iterator(); i.hasNext(); ) {
            ctx.setIdAttributeNS((Element) i.next(), WsseDom.WSU, "Id");
        }
        XMLSignature sig = XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(ctx);
        if (!sig.validate(ctx)) {
            throw new XMLStreamException("the signature of the message does not verify");
        }
        Set covered = new HashSet();
        for (Iterator i = sig.getSignedInfo().getReferences().iterator(); i.hasNext(); ) {
            String uri = ((Reference) i.next()).getURI();
            Element e = (Element) idElements.get(uri.startsWith("#") ? uri.substring(1) : uri);
            if (e == body) {
                for (Node n = body.getFirstChild(); n != null; n = n.getNextSibling()) {
                    if (n instanceof Element) {
                        covered.add(new ElementIdentifier(name((Element) n), "body"));
                    }
                }
            } else if (e != null) {
                Node parent = e.getParentNode();
                covered.add(new ElementIdentifier(name(e), parent == body ? "body" : parent == header ? "header" : null));
            }
        }
        assertions.add(new IntegrityAssertion(signer[0], covered));
    }

    /** Not used: a failed check throws from the constructor. */
    public Throwable getCreationException() { return null; }
    public Security getSecurityElement() { return security; }
    public SecurityAssertion[] getSecurityAssertions() {
        return (SecurityAssertion[]) assertions.toArray(new SecurityAssertion[assertions.size()]);
    }
    /** The names (QName) of the elements directly in the header, directly in the body, and anywhere. */
    public Set getHeaderElementNames() { return headerNames; }
    public Set getBodyElementNames() { return bodyNames; }
    public Set getAllElementNames() { return allNames; }

    public void close() throws XMLStreamException { in.close(); }
    public ReferenceResolver getReferenceResolver() { return in.getReferenceResolver(); }
    public void setReferenceResolver(ReferenceResolver r) { in.setReferenceResolver(r); }
    public XMLInputStream getSubStream() throws XMLStreamException { return in.getSubStream(); }
    public boolean hasNext() throws XMLStreamException { return in.hasNext(); }
    public XMLEvent next() throws XMLStreamException { return in.next(); }
    public XMLEvent peek() throws XMLStreamException { return in.peek(); }
    public void skip() throws XMLStreamException { in.skip(); }
    public boolean skip(int type) throws XMLStreamException { return in.skip(type); }
    public boolean skip(XMLName name) throws XMLStreamException { return in.skip(name); }
    public boolean skip(XMLName name, int type) throws XMLStreamException { return in.skip(name, type); }
    public void skipElement() throws XMLStreamException { in.skipElement(); }
}
