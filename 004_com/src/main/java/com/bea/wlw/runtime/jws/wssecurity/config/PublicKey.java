/*
 * Declares a schema-bound XML object that holds an optional alias and optional X.509 certificate
 * bytes. Each value has a plain accessor pair, an XML-typed accessor pair, and isSet and unset
 * methods to test for or remove the value. The nested Factory creates and parses instances by
 * passing the shared type field to the XmlBeans context type loader and casting the result to this
 * interface.
 */
package com.bea.wlw.runtime.jws.wssecurity.config;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlBase64Binary;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;
import com.bea.xml.XmlString;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import org.w3c.dom.Node;

import schema.system.s1705DEA12BE303F90E3A6A5451477D34.TypeSystemHolder;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

public interface PublicKey extends XmlObject {
    /**
     * Resolved once from the generated type system holder. The Factory methods below depend on
     * this value to select the schema type.
     */
    public static final SchemaType type = (SchemaType)TypeSystemHolder.typeSystem.resolveHandle("publickey48d1type");

    java.lang.String getAlias();

    XmlString xgetAlias();

    /**
     * The alias is optional, so callers should check isSetAlias before relying on what getAlias
     * returns.
     */
    boolean isSetAlias();

    void setAlias(java.lang.String alias);

    void xsetAlias(XmlString alias);

    /**
     * Removes the alias value entirely, so isSetAlias then reports false.
     */
    void unsetAlias();

    /**
     * Returns the certificate as raw bytes, decoded from its base64 form in the XML.
     */
    byte[] getX509Certificate();

    /**
     * Returns the same certificate as an XmlBase64Binary, which keeps it in XML form.
     */
    XmlBase64Binary xgetX509Certificate();

    /**
     * The certificate is optional too, and unsetX509Certificate below removes it.
     */
    boolean isSetX509Certificate();

    /**
     * Takes raw certificate bytes; the XML holds them as base64 text.
     */
    void setX509Certificate(byte[] x509Certificate);

    void xsetX509Certificate(XmlBase64Binary x509Certificate);

    void unsetX509Certificate();

    /**
     * Holds only static creation and parsing entry points. The private constructor at the end
     * stops anyone from creating an instance.
     */
    public static final class Factory {
        /**
         * Returns a new, empty instance in which neither the alias nor the certificate is set.
         */
        public static PublicKey newInstance() {
            return (PublicKey) XmlBeans.getContextTypeLoader().newInstance(PublicKey.type, null);
        }

        public static PublicKey newInstance(XmlOptions options) {
            return (PublicKey) XmlBeans.getContextTypeLoader().newInstance(PublicKey.type, options);
        }

        /**
         * Parses the string as this type. Bad XML raises an XmlException, and a result of another
         * type fails the cast with a ClassCastException.
         */
        public static PublicKey parse(String xmlAsString) throws XmlException {
            return (PublicKey) XmlBeans.getContextTypeLoader().parse(xmlAsString, PublicKey.type, null);
        }

        public static PublicKey parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (PublicKey) XmlBeans.getContextTypeLoader().parse(xmlAsString, PublicKey.type, options);
        }

        /**
         * The file, URL, stream and reader overloads also declare IOException for read failures.
         */
        public static PublicKey parse(File file) throws XmlException, IOException {
            return (PublicKey) XmlBeans.getContextTypeLoader().parse(file, PublicKey.type, null);
        }

        public static PublicKey parse(File file, XmlOptions options) throws XmlException, IOException {
            return (PublicKey) XmlBeans.getContextTypeLoader().parse(file, PublicKey.type, options);
        }

        public static PublicKey parse(URL url) throws XmlException, IOException {
            return (PublicKey) XmlBeans.getContextTypeLoader().parse(url, PublicKey.type, null);
        }

        public static PublicKey parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (PublicKey) XmlBeans.getContextTypeLoader().parse(url, PublicKey.type, options);
        }

        public static PublicKey parse(InputStream inputStream) throws XmlException, IOException {
            return (PublicKey) XmlBeans.getContextTypeLoader().parse(inputStream, PublicKey.type, null);
        }

        public static PublicKey parse(InputStream inputStream, XmlOptions options) throws XmlException, IOException {
            return (PublicKey) XmlBeans.getContextTypeLoader().parse(inputStream, PublicKey.type, options);
        }

        public static PublicKey parse(Reader reader) throws XmlException, IOException {
            return (PublicKey) XmlBeans.getContextTypeLoader().parse(reader, PublicKey.type, null);
        }

        public static PublicKey parse(Reader reader, XmlOptions options) throws XmlException, IOException {
            return (PublicKey) XmlBeans.getContextTypeLoader().parse(reader, PublicKey.type, options);
        }

        /**
         * Parses an existing DOM node, so no IOException is declared.
         */
        public static PublicKey parse(Node node) throws XmlException {
            return (PublicKey) XmlBeans.getContextTypeLoader().parse(node, PublicKey.type, null);
        }

        public static PublicKey parse(Node node, XmlOptions options) throws XmlException {
            return (PublicKey) XmlBeans.getContextTypeLoader().parse(node, PublicKey.type, options);
        }

        /**
         * Reads from a WebLogic XMLInputStream, so stream errors surface as XMLStreamException.
         */
        public static PublicKey parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (PublicKey) XmlBeans.getContextTypeLoader().parse(xis, PublicKey.type, null);
        }

        public static PublicKey parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (PublicKey) XmlBeans.getContextTypeLoader().parse(xis, PublicKey.type, options);
        }

        /**
         * Returns the loader's validating wrapper of the stream for this type. No object is
         * parsed, so no cast is needed.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, PublicKey.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, PublicKey.type, options);
        }

        /**
         * Private constructor, so Factory cannot be instantiated.
         */
        private Factory() {
        }
    }
}
