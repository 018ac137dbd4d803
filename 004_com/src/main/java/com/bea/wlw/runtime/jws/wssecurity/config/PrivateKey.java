/*
 * Declares a schema-bound XML object that holds an alias and a password, each reachable as a plain
 * String or as an XmlString view of the same value. All methods of the nested Factory forward to
 * the XmlBeans context type loader, pass the shared type field so the loader creates or parses
 * this schema type, and cast the result back to this interface. Overloads without an options
 * argument pass null in its place.
 */
package com.bea.wlw.runtime.jws.wssecurity.config;

import com.bea.xml.SchemaType;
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

public interface PrivateKey extends XmlObject {
    /**
     * Resolved once, when the interface is initialized, from the generated type system holder.
     * Every Factory method passes this value so the loader knows which schema type to build or
     * read.
     */
    public static final SchemaType type = (SchemaType)TypeSystemHolder.typeSystem.resolveHandle("prvajeulpv8vs5pyct");

    java.lang.String getAlias();

    /**
     * Returns the alias in XML form as an XmlString rather than as a plain String, so XML-aware
     * operations can be applied to it.
     */
    XmlString xgetAlias();

    void setAlias(java.lang.String alias);

    /**
     * Sets the alias from an XmlString instead of from a plain String.
     */
    void xsetAlias(XmlString alias);

    /**
     * The password follows the same pattern as the alias: a String getter and setter, plus an
     * XmlString pair over the same value.
     */
    java.lang.String getPassword();

    XmlString xgetPassword();

    void setPassword(java.lang.String password);

    void xsetPassword(XmlString password);

    /**
     * Holds only static creation and parsing entry points. The private constructor at the end
     * stops anyone from creating an instance.
     */
    public static final class Factory {
        /**
         * Returns a new, empty instance of this type. The null options argument leaves the
         * loader's defaults in place.
         */
        public static PrivateKey newInstance() {
            return (PrivateKey) XmlBeans.getContextTypeLoader().newInstance(PrivateKey.type, null);
        }

        public static PrivateKey newInstance(XmlOptions options) {
            return (PrivateKey) XmlBeans.getContextTypeLoader().newInstance(PrivateKey.type, options);
        }

        /**
         * Parses the whole string as this type. The loader reports bad XML as an XmlException, and
         * a result that is not a PrivateKey fails the cast with a ClassCastException.
         */
        public static PrivateKey parse(String xmlAsString) throws XmlException {
            return (PrivateKey) XmlBeans.getContextTypeLoader().parse(xmlAsString, PrivateKey.type, null);
        }

        public static PrivateKey parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (PrivateKey) XmlBeans.getContextTypeLoader().parse(xmlAsString, PrivateKey.type, options);
        }

        /**
         * The file, URL, stream and reader overloads also declare IOException for failures while
         * reading the source.
         */
        public static PrivateKey parse(File file) throws XmlException, IOException {
            return (PrivateKey) XmlBeans.getContextTypeLoader().parse(file, PrivateKey.type, null);
        }

        public static PrivateKey parse(File file, XmlOptions options) throws XmlException, IOException {
            return (PrivateKey) XmlBeans.getContextTypeLoader().parse(file, PrivateKey.type, options);
        }

        public static PrivateKey parse(URL url) throws XmlException, IOException {
            return (PrivateKey) XmlBeans.getContextTypeLoader().parse(url, PrivateKey.type, null);
        }

        public static PrivateKey parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (PrivateKey) XmlBeans.getContextTypeLoader().parse(url, PrivateKey.type, options);
        }

        public static PrivateKey parse(InputStream inputStream) throws XmlException, IOException {
            return (PrivateKey) XmlBeans.getContextTypeLoader().parse(inputStream, PrivateKey.type, null);
        }

        public static PrivateKey parse(InputStream inputStream, XmlOptions options) throws XmlException, IOException {
            return (PrivateKey) XmlBeans.getContextTypeLoader().parse(inputStream, PrivateKey.type, options);
        }

        public static PrivateKey parse(Reader reader) throws XmlException, IOException {
            return (PrivateKey) XmlBeans.getContextTypeLoader().parse(reader, PrivateKey.type, null);
        }

        public static PrivateKey parse(Reader reader, XmlOptions options) throws XmlException, IOException {
            return (PrivateKey) XmlBeans.getContextTypeLoader().parse(reader, PrivateKey.type, options);
        }

        /**
         * Reads from a DOM node that already exists, so no I/O exception is declared.
         */
        public static PrivateKey parse(Node node) throws XmlException {
            return (PrivateKey) XmlBeans.getContextTypeLoader().parse(node, PrivateKey.type, null);
        }

        public static PrivateKey parse(Node node, XmlOptions options) throws XmlException {
            return (PrivateKey) XmlBeans.getContextTypeLoader().parse(node, PrivateKey.type, options);
        }

        /**
         * Parses a WebLogic XMLInputStream, so stream failures surface as XMLStreamException.
         */
        public static PrivateKey parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (PrivateKey) XmlBeans.getContextTypeLoader().parse(xis, PrivateKey.type, null);
        }

        public static PrivateKey parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (PrivateKey) XmlBeans.getContextTypeLoader().parse(xis, PrivateKey.type, options);
        }

        /**
         * Returns the loader's validating stream over the input for this type, not a parsed
         * object, so no cast is applied.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, PrivateKey.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, PrivateKey.type, options);
        }

        /**
         * Private constructor, so Factory cannot be instantiated.
         */
        private Factory() {
        }
    }
}
