/*
 * Declares a typed XML binding, on the XmlBeans runtime, for a document whose root element holds
 * one URLName string. The document type and the nested element type each resolve their SchemaType
 * once from a shared type system. Every factory method passes the matching type to the context
 * type loader, so creating, parsing and validating all work against the same schema. Callers get a
 * document from Factory.newInstance or one of the parse overloads, then read or build the root
 * element with the getter, setter or addNew method. The element's URLName can be read and written
 * as a plain String or as an XmlString that keeps its XML form.
 */
package com.bea.wli.control.dynamicProperties;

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

import schema.system.s0D8E1F41733B2CAAE4E023714372B159.TypeSystemHolder;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

/**
 * An XML document.
 */
public interface HttpControlPropertiesDocument extends XmlObject {
    /**
     * Resolved once, when the interface is first initialized; the outer Factory passes this value
     * to the loader on every call, so new and parsed documents share one schema type.
     */
    public static final SchemaType type = (SchemaType) TypeSystemHolder.typeSystem
            .resolveHandle("httpcontrolpropertiesea6fdoctype");

    /**
     * Gets the "HttpControlProperties" element
     */
    HttpControlProperties getHttpControlProperties();

    /**
     * Sets the "HttpControlProperties" element
     */
    void setHttpControlProperties(HttpControlProperties httpControlProperties);

    /**
     * Appends and returns a new empty "HttpControlProperties" element
     */
    HttpControlProperties addNewHttpControlProperties();

    /**
     * The root element's type; its plain accessors convert URLName to and from String, while the
     * x-prefixed ones work on the XmlString node itself.
     */
    public interface HttpControlProperties extends XmlObject {
        /**
         * Resolved apart from the document type, so HttpControlProperties.Factory builds a bare
         * element that is not wrapped in a document.
         */
        public static final SchemaType type = (SchemaType) TypeSystemHolder.typeSystem
                .resolveHandle("httpcontrolproperties13dbelemtype");

        /**
         * Gets the "URLName" element
         */
        String getURLName();

        /**
         * Gets (as xml) the "URLName" element
         */
        XmlString xgetURLName();

        /**
         * Sets the "URLName" element
         */
        void setURLName(String urlName);

        /**
         * Sets (as xml) the "URLName" element
         */
        void xsetURLName(XmlString urlName);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory {
            /**
             * Passing null options makes the loader use its default settings; the element created
             * this way has no parent document.
             */
            public static HttpControlProperties newInstance() {
                return (HttpControlProperties) XmlBeans.getContextTypeLoader().newInstance(HttpControlProperties.type, null);
            }

            /**
             * Same as the no-argument form, but the given options steer how the loader builds the
             * instance.
             */
            public static HttpControlProperties newInstance(XmlOptions options) {
                return (HttpControlProperties) XmlBeans.getContextTypeLoader().newInstance(HttpControlProperties.type, options);
            }

            private Factory() {
            } // No instance of this class allowed
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {
        /**
         * The new document starts with no root element, so getHttpControlProperties returns null
         * until setHttpControlProperties or addNewHttpControlProperties is called.
         */
        public static HttpControlPropertiesDocument newInstance() {
            return (HttpControlPropertiesDocument) XmlBeans.getContextTypeLoader().newInstance(HttpControlPropertiesDocument.type, null);
        }

        public static HttpControlPropertiesDocument newInstance(XmlOptions options) {
            return (HttpControlPropertiesDocument) XmlBeans.getContextTypeLoader().newInstance(HttpControlPropertiesDocument.type, options);
        }

        /**
         * Parses the XML text in the given string.
         */
        public static HttpControlPropertiesDocument parse(String xmlText) throws XmlException {
            // Because the document type is passed, the loader checks the parsed root against it
            // and reports text that cannot be read as this document with an XmlException.
            return (HttpControlPropertiesDocument) XmlBeans.getContextTypeLoader().parse(xmlText, HttpControlPropertiesDocument.type, null);
        }

        /**
         * Each options overload forwards the caller's settings; the single-argument forms pass
         * null and get the loader defaults.
         */
        public static HttpControlPropertiesDocument parse(String xmlText, XmlOptions options) throws XmlException {
            return (HttpControlPropertiesDocument) XmlBeans.getContextTypeLoader().parse(xmlText, HttpControlPropertiesDocument.type, options);
        }

        /**
         * Parses the XML text in the given file.
         */
        public static HttpControlPropertiesDocument parse(File file)
                throws XmlException, IOException {
            // File, URL, InputStream and Reader sources can also fail while being read, which
            // surfaces as IOException alongside XmlException.
            return (HttpControlPropertiesDocument) XmlBeans.getContextTypeLoader().parse(file, HttpControlPropertiesDocument.type, null);
        }

        public static HttpControlPropertiesDocument parse(File file, XmlOptions options)
                throws XmlException, IOException {
            return (HttpControlPropertiesDocument) XmlBeans.getContextTypeLoader().parse(file, HttpControlPropertiesDocument.type, options);
        }

        /**
         * Parses the XML text at the given URL.
         */
        public static HttpControlPropertiesDocument parse(URL u)
                throws XmlException, IOException {
            return (HttpControlPropertiesDocument) XmlBeans.getContextTypeLoader().parse(u, HttpControlPropertiesDocument.type, null);
        }

        public static HttpControlPropertiesDocument parse(URL u, XmlOptions options)
                throws XmlException, IOException {
            return (HttpControlPropertiesDocument) XmlBeans.getContextTypeLoader().parse(u, HttpControlPropertiesDocument.type, options);
        }

        /**
         * Parses the XML text at the given InputStream.
         */
        public static HttpControlPropertiesDocument parse(InputStream is)
                throws XmlException, IOException {
            return (HttpControlPropertiesDocument) XmlBeans.getContextTypeLoader().parse(is, HttpControlPropertiesDocument.type, null);
        }

        public static HttpControlPropertiesDocument parse(InputStream is, XmlOptions options)
                throws XmlException, IOException {
            return (HttpControlPropertiesDocument) XmlBeans.getContextTypeLoader().parse(is, HttpControlPropertiesDocument.type, options);
        }

        /**
         * Parses the XML text in the given Reader.
         */
        public static HttpControlPropertiesDocument parse(Reader r)
                throws XmlException, IOException {
            return (HttpControlPropertiesDocument) XmlBeans.getContextTypeLoader().parse(r, HttpControlPropertiesDocument.type, null);
        }

        public static HttpControlPropertiesDocument parse(Reader r, XmlOptions options)
                throws XmlException, IOException {
            return (HttpControlPropertiesDocument) XmlBeans.getContextTypeLoader().parse(r, HttpControlPropertiesDocument.type, options);
        }

        /**
         * Parses the XML text in the given XMLInputStream.
         */
        public static HttpControlPropertiesDocument parse(XMLInputStream xis)
                throws XmlException, XMLStreamException {
            // With an XMLInputStream source, read failures arrive as XMLStreamException instead of
            // IOException.
            return (HttpControlPropertiesDocument) XmlBeans.getContextTypeLoader().parse(xis, HttpControlPropertiesDocument.type, null);
        }

        public static HttpControlPropertiesDocument parse(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return (HttpControlPropertiesDocument) XmlBeans.getContextTypeLoader().parse(xis, HttpControlPropertiesDocument.type, options);
        }

        /**
         * Parses the XML text in the given DOM node.
         */
        public static HttpControlPropertiesDocument parse(Node node) throws XmlException {
            // Builds the typed document from an existing DOM node, checked against the same
            // document type as the text-based overloads.
            return (HttpControlPropertiesDocument) XmlBeans.getContextTypeLoader().parse(node, HttpControlPropertiesDocument.type, null);
        }

        public static HttpControlPropertiesDocument parse(Node node, XmlOptions options) throws XmlException {
            return (HttpControlPropertiesDocument) XmlBeans.getContextTypeLoader().parse(node, HttpControlPropertiesDocument.type, options);
        }

        /**
         * Returns a schema-validating XMLInputStream.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
                throws XmlException, XMLStreamException {
            // Builds no document; it wraps the given stream so that its events are checked against
            // the document type as the caller reads them.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, HttpControlPropertiesDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, HttpControlPropertiesDocument.type, options);
        }

        private Factory() {
        } // No instance of this class allowed
    }
}
