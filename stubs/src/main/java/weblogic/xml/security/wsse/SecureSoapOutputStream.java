// Stand-in for the host server's WS-Security library: an XML output stream that takes a SOAP
// envelope and, on close, writes it secured as its Security header says: the header's tokens in
// wsse:Security, and its signatures made with the JDK's XML signature API (the signed elements
// get wsu:Id attributes; the key is named by a reference to the certificate token), then its
// encryptions (XML Encryption: the data with AES-128-CBC, its key sent with RSA for the
// recipient's certificate, through the JDK's ciphers).
package weblogic.xml.security.wsse;

import java.security.SecureRandom;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.xml.crypto.dom.DOMStructure;
import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;
import javax.xml.namespace.QName;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import weblogic.xml.security.SecurityProcessingException;
import weblogic.xml.security.specs.ElementIdentifier;
import weblogic.xml.security.specs.EncryptionSpec;
import weblogic.xml.security.specs.SignatureSpec;
import weblogic.xml.stream.Attribute;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLOutputStream;
import weblogic.xml.stream.XMLOutputStreamFactory;
import weblogic.xml.stream.XMLStreamException;

public class SecureSoapOutputStream implements XMLOutputStream {
    private static final String XMLNS = "http://www.w3.org/2000/xmlns/";
    static final String XENC = "http://www.w3.org/2001/04/xmlenc#";

    private Security security;
    private XMLOutputStream out;
    private String soapNamespace;
    private Document doc;
    private XMLOutputStream buffer;
    private final Map ids = new HashMap();
    private boolean closed;
    private int encrypted;

    public SecureSoapOutputStream() {
    }

    /** out: the XMLOutputStream the secured envelope goes to; the encoding is that of the text form. */
    public SecureSoapOutputStream(Security security, Object out, String encoding, String soapNamespace)
            throws SecurityProcessingException, XMLStreamException {
        this.security = security;
        this.out = (XMLOutputStream) out;
        this.soapNamespace = soapNamespace;
        this.doc = WsseDom.newDocument();
        this.buffer = XMLOutputStreamFactory.newInstance().newOutputStream(doc);
    }

    public void add(XMLEvent e) throws XMLStreamException { buffer.add(e); }
    public void add(XMLInputStream in) throws XMLStreamException { buffer.add(in); }
    public void add(Attribute a) throws XMLStreamException { buffer.add(a); }
    public void add(String text) throws XMLStreamException { buffer.add(text); }
    public void flush() throws XMLStreamException { }

    public void close() throws XMLStreamException {
        close(true);
    }

    public void close(boolean flush) throws XMLStreamException {
        if (closed) {
            return;
        }
        closed = true;
        buffer.close();
        try {
            secure();
        } catch (XMLStreamException e) {
            throw e;
        } catch (Exception e) {
            throw new XMLStreamException("cannot secure the message: " + e, e);
        }
        out.add(WsseDom.stream(doc));
        out.close(flush);
    }

    private void secure() throws Exception {
        Element env = doc.getDocumentElement();
        String soapNs = soapNamespace != null ? soapNamespace : env.getNamespaceURI();
        String p = env.getPrefix() == null ? "" : env.getPrefix() + ":";
        Element header = WsseDom.child(env, soapNs, "Header");
        Element body = WsseDom.child(env, soapNs, "Body");
        if (header == null) {
            header = doc.createElementNS(soapNs, p + "Header");
            env.insertBefore(header, body);
        }
        Element sec = doc.createElementNS(WsseDom.WSSE, "wsse:Security");
        sec.setAttributeNS(XMLNS, "xmlns:wsse", WsseDom.WSSE);
        sec.setAttributeNS(soapNs, p + "mustUnderstand", "1");
        header.insertBefore(sec, header.getFirstChild());

        Map tokenIds = new HashMap();
        for (Iterator i = security.tokens.iterator(); i.hasNext(); ) {
            Token t = (Token) i.next();
            if (t instanceof UsernameToken) {
                UsernameToken u = (UsernameToken) t;
                Element ut = doc.createElementNS(WsseDom.WSSE, "wsse:UsernameToken");
                ut.appendChild(WsseDom.text(doc, WsseDom.WSSE, "wsse:Username", u.getUsername()));
                Element pw = WsseDom.text(doc, WsseDom.WSSE, "wsse:Password", u.getPassword());
                pw.setAttribute("Type", u.getPasswordType());
                ut.appendChild(pw);
                sec.appendChild(ut);
            } else if (t instanceof BinarySecurityToken) {
                Element bst = WsseDom.text(doc, WsseDom.WSSE, "wsse:BinarySecurityToken", encode((BinarySecurityToken) t));
                bst.setAttribute("ValueType", "wsse:X509v3");
                bst.setAttribute("EncodingType", "wsse:Base64Binary");
                sec.appendChild(bst);
                tokenIds.put(t, id(bst));
            }
        }
        for (Iterator i = security.signatures.iterator(); i.hasNext(); ) {
            Object[] s = (Object[]) i.next();
            BinarySecurityToken bst = (BinarySecurityToken) s[0];
            String bstId = (String) tokenIds.get(bst);
            if (bstId == null) {
                Element e = WsseDom.text(doc, WsseDom.WSSE, "wsse:BinarySecurityToken", encode(bst));
                e.setAttribute("ValueType", "wsse:X509v3");
                e.setAttribute("EncodingType", "wsse:Base64Binary");
                sec.appendChild(e);
                bstId = id(e);
            }
            sign(sec, header, body, bst, bstId, (SignatureSpec) s[1]);
        }
        for (Iterator i = security.encryptions.iterator(); i.hasNext(); ) {
            Object[] e = (Object[]) i.next();
            encrypt(sec, header, body, (X509Certificate) e[0], (EncryptionSpec) e[1]);
        }
    }

    /** Encrypts what the spec names; the key goes first in the Security header, for the recipient. */
    private void encrypt(Element sec, Element header, Element body, X509Certificate recipient, EncryptionSpec spec)
            throws Exception {
        KeyGenerator kg = KeyGenerator.getInstance("AES");
        kg.init(128);
        SecretKey key = kg.generateKey();
        Element refList = doc.createElementNS(XENC, "xenc:ReferenceList");
        if (spec.entireBody() && body != null) {
            List content = new ArrayList();
            for (Node n = body.getFirstChild(); n != null; n = n.getNextSibling()) {
                content.add(n);
            }
            StringBuffer text = new StringBuffer();
            for (Iterator i = content.iterator(); i.hasNext(); ) {
                Node n = (Node) i.next();
                text.append(n instanceof Element ? WsseDom.toText(n) : n.getNodeValue() == null ? "" : n.getNodeValue());
                body.removeChild(n);
            }
            body.appendChild(encryptedData(key, text.toString(), XENC + "Content", refList));
        }
        List named = new ArrayList();
        addNamed(named, body, spec.getBodyElementSpecs());
        addNamed(named, header, spec.getHeaderElementSpecs());
        addNamed(named, header, spec.getUnrestrictedElementSpecs());
        addNamed(named, body, spec.getUnrestrictedElementSpecs());
        for (Iterator i = named.iterator(); i.hasNext(); ) {
            Element e = (Element) i.next();
            if (e.getParentNode() != null) {
                e.getParentNode().replaceChild(encryptedData(key, WsseDom.toText(e), XENC + "Element", refList), e);
            }
        }
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, recipient.getPublicKey());
        Element ek = doc.createElementNS(XENC, "xenc:EncryptedKey");
        ek.setAttributeNS(XMLNS, "xmlns:xenc", XENC);
        Element method = doc.createElementNS(XENC, "xenc:EncryptionMethod");
        method.setAttribute("Algorithm", XENC + "rsa-1_5");
        ek.appendChild(method);
        Element ki = doc.createElementNS(javax.xml.crypto.dsig.XMLSignature.XMLNS, "ds:KeyInfo");
        ki.setAttributeNS(XMLNS, "xmlns:ds", javax.xml.crypto.dsig.XMLSignature.XMLNS);
        ki.appendChild(WsseDom.text(doc, javax.xml.crypto.dsig.XMLSignature.XMLNS, "ds:KeyName", recipient.getSubjectX500Principal().getName()));
        ek.appendChild(ki);
        Element cd = doc.createElementNS(XENC, "xenc:CipherData");
        cd.appendChild(WsseDom.text(doc, XENC, "xenc:CipherValue", Base64.getEncoder().encodeToString(rsa.doFinal(key.getEncoded()))));
        ek.appendChild(cd);
        ek.appendChild(refList);
        sec.insertBefore(ek, sec.getFirstChild());
    }

    private Element encryptedData(SecretKey key, String text, String type, Element refList) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        byte[] enc = aes.doFinal(text.getBytes("UTF-8"));
        byte[] all = new byte[iv.length + enc.length];
        System.arraycopy(iv, 0, all, 0, iv.length);
        System.arraycopy(enc, 0, all, iv.length, enc.length);
        String id = "enc-" + (++encrypted);
        Element ed = doc.createElementNS(XENC, "xenc:EncryptedData");
        ed.setAttributeNS(XMLNS, "xmlns:xenc", XENC);
        ed.setAttribute("Id", id);
        ed.setAttribute("Type", type);
        Element method = doc.createElementNS(XENC, "xenc:EncryptionMethod");
        method.setAttribute("Algorithm", XENC + "aes128-cbc");
        ed.appendChild(method);
        Element cd = doc.createElementNS(XENC, "xenc:CipherData");
        cd.appendChild(WsseDom.text(doc, XENC, "xenc:CipherValue", Base64.getEncoder().encodeToString(all)));
        ed.appendChild(cd);
        Element ref = doc.createElementNS(XENC, "xenc:DataReference");
        ref.setAttribute("URI", "#" + id);
        refList.appendChild(ref);
        return ed;
    }

    private void sign(Element sec, Element header, Element body, BinarySecurityToken bst, String bstId, SignatureSpec spec)
            throws Exception {
        List signed = new ArrayList();
        if (spec.entireBody() && body != null) {
            signed.add(body);
        }
        addNamed(signed, body, spec.getBodyElementSpecs());
        addNamed(signed, header, spec.getHeaderElementSpecs());
        addNamed(signed, header, spec.getUnrestrictedElementSpecs());
        addNamed(signed, body, spec.getUnrestrictedElementSpecs());

        XMLSignatureFactory fac = XMLSignatureFactory.getInstance("DOM");
        DigestMethod sha1 = fac.newDigestMethod(DigestMethod.SHA1, null);
        List transforms = Collections.singletonList(fac.newTransform(CanonicalizationMethod.EXCLUSIVE, (TransformParameterSpec) null));
        List refs = new ArrayList();
        for (Iterator i = signed.iterator(); i.hasNext(); ) {
            refs.add(fac.newReference("#" + id((Element) i.next()), sha1, transforms, null, null));
        }
        String c14n = spec.getCanonicalizationMethod() != null ? spec.getCanonicalizationMethod() : CanonicalizationMethod.EXCLUSIVE;
        SignedInfo si = fac.newSignedInfo(fac.newCanonicalizationMethod(c14n, (C14NMethodParameterSpec) null),
                fac.newSignatureMethod(spec.getSignatureMethod(), null), refs);

        Element str = doc.createElementNS(WsseDom.WSSE, "wsse:SecurityTokenReference");
        str.setAttributeNS(XMLNS, "xmlns:wsse", WsseDom.WSSE);
        Element ref = doc.createElementNS(WsseDom.WSSE, "wsse:Reference");
        ref.setAttribute("URI", "#" + bstId);
        str.appendChild(ref);
        KeyInfo ki = fac.getKeyInfoFactory().newKeyInfo(Collections.singletonList(new DOMStructure(str)));

        DOMSignContext ctx = new DOMSignContext(bst.getPrivateKey(), sec);
        ctx.setDefaultNamespacePrefix("ds");
        for (Iterator i = ids.keySet().iterator(); i.hasNext(); ) {
            ctx.setIdAttributeNS((Element) i.next(), WsseDom.WSU, "Id");
        }
        fac.newXMLSignature(si, ki).sign(ctx);
    }

    /** The elements under the parent with the names of the identifiers. */
    private static void addNamed(List found, Element parent, ElementIdentifier[] names) {
        for (int i = 0; parent != null && i < names.length; i++) {
            QName q = names[i].getQName();
            for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element && q.getLocalPart().equals(n.getLocalName())
                        && q.getNamespaceURI().equals(n.getNamespaceURI() == null ? "" : n.getNamespaceURI())
                        && !found.contains(n)) {
                    found.add(n);
                }
            }
        }
    }

    /** The element's wsu:Id, given one if it has none. */
    private String id(Element e) {
        String id = e.getAttributeNS(WsseDom.WSU, "Id");
        if (id.length() == 0) {
            id = "id-" + (ids.size() + 1);
            e.setAttributeNS(XMLNS, "xmlns:wsu", WsseDom.WSU);
            e.setAttributeNS(WsseDom.WSU, "wsu:Id", id);
        }
        ids.put(e, id);
        return id;
    }

    private static String encode(BinarySecurityToken t) throws CertificateEncodingException {
        return Base64.getEncoder().encodeToString(t.getCertificate().getEncoded());
    }
}
