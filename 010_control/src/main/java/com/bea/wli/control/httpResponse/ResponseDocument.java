/*
 * Describes the Java view of the Response XML document: a document with one Response element that
 * carries an int ResponseCode and a string ResponseMessage. Each Factory method hands the
 * interface's static type to the XmlBeans context type loader, which either creates an empty
 * instance or parses the input as that type, and the result is cast back to the interface. Every
 * overload without an options argument passes null, leaving the loader's defaults in force. The
 * element accessors come in pairs: get and set work with plain Java values, while xget and xset
 * work with typed XML nodes such as XmlInt and XmlString.
 */
package com.bea.wli.control.httpResponse;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlInt;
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
 * Document-level type; its Response child is reached through getResponse, setResponse and
 * addNewResponse.
 */
public interface ResponseDocument extends XmlObject {
    /**
     * A factory class with static methods for creating instances of this type.
     */

    public final static class Factory {
        /**
         * Creates an empty document of this schema type with default options.
         */
        public static com.bea.wli.control.httpResponse.ResponseDocument newInstance() {
            return (com.bea.wli.control.httpResponse.ResponseDocument) XmlBeans.getContextTypeLoader()
                    .newInstance(com.bea.wli.control.httpResponse.ResponseDocument.type, null);
        }

        /**
         * Same as newInstance() but lets the caller pass loader options.
         */
        public static com.bea.wli.control.httpResponse.ResponseDocument newInstance(
                XmlOptions options) {
            return (com.bea.wli.control.httpResponse.ResponseDocument) XmlBeans.getContextTypeLoader()
                    .newInstance(com.bea.wli.control.httpResponse.ResponseDocument.type, options);
        }

        /** @param xmlAsString
        *            the string value to parse */
        public static com.bea.wli.control.httpResponse.ResponseDocument parse(String xmlAsString)
                throws XmlException {
            // Parses XML text as this document type; text that cannot be parsed raises
            // XmlException.
            return (com.bea.wli.control.httpResponse.ResponseDocument) XmlBeans.getContextTypeLoader()
                    .parse(xmlAsString, com.bea.wli.control.httpResponse.ResponseDocument.type, null);
        }

        public static com.bea.wli.control.httpResponse.ResponseDocument parse(String xmlAsString,
                XmlOptions options) throws XmlException {
            // String parse with caller-supplied options.
            return (com.bea.wli.control.httpResponse.ResponseDocument) XmlBeans.getContextTypeLoader()
                    .parse(xmlAsString, com.bea.wli.control.httpResponse.ResponseDocument.type,
                            options);
        }

        /** @param file
        *            the file from which to load an xml document */
        public static com.bea.wli.control.httpResponse.ResponseDocument parse(File file)
                throws XmlException, IOException {
            // Reads and parses the file; I/O failures surface as IOException, bad content as
            // XmlException.
            return (com.bea.wli.control.httpResponse.ResponseDocument) XmlBeans.getContextTypeLoader()
                    .parse(file, com.bea.wli.control.httpResponse.ResponseDocument.type, null);
        }

        public static com.bea.wli.control.httpResponse.ResponseDocument parse(File file,
                XmlOptions options) throws XmlException, IOException {
            // File parse with caller-supplied options.
            return (com.bea.wli.control.httpResponse.ResponseDocument) XmlBeans.getContextTypeLoader()
                    .parse(file, com.bea.wli.control.httpResponse.ResponseDocument.type, options);
        }

        public static com.bea.wli.control.httpResponse.ResponseDocument parse(URL u)
                throws XmlException, IOException {
            // Fetches the document from the URL and parses it, so it can fail with IOException as
            // well as XmlException.
            return (com.bea.wli.control.httpResponse.ResponseDocument) XmlBeans.getContextTypeLoader()
                    .parse(u, com.bea.wli.control.httpResponse.ResponseDocument.type, null);
        }

        public static com.bea.wli.control.httpResponse.ResponseDocument parse(URL u,
                XmlOptions options) throws XmlException, IOException {
            // URL parse with caller-supplied options.
            return (com.bea.wli.control.httpResponse.ResponseDocument) XmlBeans.getContextTypeLoader()
                    .parse(u, com.bea.wli.control.httpResponse.ResponseDocument.type, options);
        }

        public static com.bea.wli.control.httpResponse.ResponseDocument parse(InputStream is)
                throws XmlException, IOException {
            // Parses bytes from the stream; this call does not close the stream.
            return (com.bea.wli.control.httpResponse.ResponseDocument) XmlBeans.getContextTypeLoader()
                    .parse(is, com.bea.wli.control.httpResponse.ResponseDocument.type, null);
        }

        public static com.bea.wli.control.httpResponse.ResponseDocument parse(InputStream is,
                XmlOptions options) throws XmlException, IOException {
            // Stream parse with caller-supplied options.
            return (com.bea.wli.control.httpResponse.ResponseDocument) XmlBeans.getContextTypeLoader()
                    .parse(is, com.bea.wli.control.httpResponse.ResponseDocument.type, options);
        }

        public static com.bea.wli.control.httpResponse.ResponseDocument parse(Reader r)
                throws XmlException, IOException {
            // Parses characters from the reader, so character decoding is the reader's
            // responsibility.
            return (com.bea.wli.control.httpResponse.ResponseDocument) XmlBeans.getContextTypeLoader()
                    .parse(r, com.bea.wli.control.httpResponse.ResponseDocument.type, null);
        }

        public static com.bea.wli.control.httpResponse.ResponseDocument parse(Reader r,
                XmlOptions options) throws XmlException, IOException {
            // Reader parse with caller-supplied options.
            return (com.bea.wli.control.httpResponse.ResponseDocument) XmlBeans.getContextTypeLoader()
                    .parse(r, com.bea.wli.control.httpResponse.ResponseDocument.type, options);
        }

        public static com.bea.wli.control.httpResponse.ResponseDocument parse(Node node)
                throws XmlException {
            // Builds the document from an existing DOM node; no I/O happens, so only XmlException
            // is declared.
            return (com.bea.wli.control.httpResponse.ResponseDocument) XmlBeans.getContextTypeLoader()
                    .parse(node, com.bea.wli.control.httpResponse.ResponseDocument.type, null);
        }

        public static com.bea.wli.control.httpResponse.ResponseDocument parse(Node node,
                XmlOptions options) throws XmlException {
            // DOM parse with caller-supplied options.
            return (com.bea.wli.control.httpResponse.ResponseDocument) XmlBeans.getContextTypeLoader()
                    .parse(node, com.bea.wli.control.httpResponse.ResponseDocument.type, options);
        }

        public static com.bea.wli.control.httpResponse.ResponseDocument parse(
                XMLInputStream xis) throws XmlException, XMLStreamException {
            // Parses from a WebLogic XML event stream, which can also throw XMLStreamException.
            return (com.bea.wli.control.httpResponse.ResponseDocument) XmlBeans.getContextTypeLoader()
                    .parse(xis, com.bea.wli.control.httpResponse.ResponseDocument.type, null);
        }

        public static com.bea.wli.control.httpResponse.ResponseDocument parse(
                XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            // Event-stream parse with caller-supplied options.
            return (com.bea.wli.control.httpResponse.ResponseDocument) XmlBeans.getContextTypeLoader()
                    .parse(xis, com.bea.wli.control.httpResponse.ResponseDocument.type, options);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
                throws XmlException, XMLStreamException {
            // Wraps the event stream so that its events are checked against this document type as
            // they are read.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                    com.bea.wli.control.httpResponse.ResponseDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis,
                XmlOptions options) throws XmlException, XMLStreamException {
            // Validating wrapper with caller-supplied options.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                    com.bea.wli.control.httpResponse.ResponseDocument.type, options);
        }

        /**
         * The private constructor leaves only the static methods usable.
         */
        private Factory() {
        } // No instance of this class allowed
    }

    /**
     * Resolved once from the type system by handle; every Factory method above passes this value
     * as the target type.
     */
    final static SchemaType type = (SchemaType) TypeSystemHolder.typeSystem
            .resolveHandle("responsec6b7doctype");

    /**
     * Gets the "Response" element
     */
    com.bea.wli.control.httpResponse.ResponseDocument.Response getResponse();

    /**
     * Sets the "Response" element
     */
    void setResponse(com.bea.wli.control.httpResponse.ResponseDocument.Response response);

    /**
     * Appends and returns a new empty "Response" element
     */
    com.bea.wli.control.httpResponse.ResponseDocument.Response addNewResponse();

    /**
     * An XML Response element.
     */
    public interface Response extends XmlObject {
        /**
         * A factory class with static methods for creating instances of this type.
         */

        public final static class Factory {
            /**
             * Creates a standalone Response element not attached to any document.
             */
            public static com.bea.wli.control.httpResponse.ResponseDocument.Response newInstance() {
                return (com.bea.wli.control.httpResponse.ResponseDocument.Response) XmlBeans.getContextTypeLoader()
                        .newInstance(com.bea.wli.control.httpResponse.ResponseDocument.Response.type,
                                null);
            }

            public static com.bea.wli.control.httpResponse.ResponseDocument.Response newInstance(
                    XmlOptions options) {
                // Standalone Response with caller-supplied options.
                return (com.bea.wli.control.httpResponse.ResponseDocument.Response) XmlBeans.getContextTypeLoader()
                        .newInstance(com.bea.wli.control.httpResponse.ResponseDocument.Response.type,
                                options);
            }

            /**
             * Keeps this nested Factory static-only as well.
             */
            private Factory() {
            } // No instance of this class allowed
        }

        /**
         * Schema type for the Response element itself, distinct from the document type above; the
         * nested Factory creates instances of this type.
         */
        final static SchemaType type = (SchemaType) TypeSystemHolder.typeSystem
                .resolveHandle("response451aelemtype");

        /**
         * Gets the "ResponseCode" element
         */
        int getResponseCode();

        /**
         * Gets (as xml) the "ResponseCode" element
         */
        XmlInt xgetResponseCode();

        /**
         * Sets the "ResponseCode" element
         */
        void setResponseCode(int responseCode);

        /**
         * Sets (as xml) the "ResponseCode" element
         */
        void xsetResponseCode(XmlInt responseCode);

        /**
         * Gets the "ResponseMessage" element
         */
        String getResponseMessage();

        /**
         * Gets (as xml) the "ResponseMessage" element
         */
        XmlString xgetResponseMessage();

        /**
         * Sets the "ResponseMessage" element
         */
        void setResponseMessage(String responseMessage);

        /**
         * Sets (as xml) the "ResponseMessage" element
         */
        void xsetResponseMessage(XmlString responseMessage);
    }
}
