/*
 * Defines a typed view of an XML document whose root element holds a ControlType, plus a Factory
 * that creates or reads such documents. Each Factory method passes its input and the schema type
 * in type to the XmlBeans context type loader, then casts the result back to this interface. The
 * cast relies on the loader producing an object of the requested type. After the Factory returns,
 * callers read or build the root content through getControlTags, setControlTags and
 * addNewControlTags.
 */
package com.bea.x2003.x03.controls;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import org.w3c.dom.Node;

import schema.system.sF4B75B35F2F8E731DE152901C6824575.TypeSystemHolder;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

public interface ControlTagsDocument extends XmlObject {

    /**
     * Resolved once, when the interface is first initialized, by looking up a fixed handle in the
     * shared TypeSystemHolder. Every Factory method passes this same object, so all new and parsed
     * instances are bound to one schema type.
     */
    static final SchemaType type =
        (SchemaType) TypeSystemHolder.typeSystem.resolveHandle(
            "controltags5cd2doctype");

    /**
     * Reads the root element's content as a ControlType, the type whose lists and optional values
     * make up the rest of the document.
     */
    ControlType getControlTags();

    void setControlTags(ControlType value);

    /**
     * Creates a fresh ControlType as the root content and returns it, so a document from
     * Factory.newInstance can be filled in by calling methods on the returned object.
     */
    ControlType addNewControlTags();

    /**
     * Holds static entry points only. Each overload pair differs only in passing null or the
     * caller's XmlOptions, and null leaves the loader's defaults in place.
     */
    final class Factory {

        /**
         * Builds an empty document of this type, ready to receive root content through
         * addNewControlTags or setControlTags.
         */
        public static ControlTagsDocument newInstance() {
            return (ControlTagsDocument) XmlBeans.getContextTypeLoader()
                                                 .newInstance(ControlTagsDocument.type,
                    null);
        }

        public static ControlTagsDocument newInstance(XmlOptions options) {
            return (ControlTagsDocument) XmlBeans.getContextTypeLoader()
                                                 .newInstance(ControlTagsDocument.type,
                    options);
        }

        /**
         * Parses XML text held in the string. Malformed XML, or content the loader rejects for
         * this type, is reported as XmlException.
         */
        public static ControlTagsDocument parse(String xmlAsString)
                throws XmlException {
            return (ControlTagsDocument) XmlBeans.getContextTypeLoader()
                                                 .parse(xmlAsString,
                    ControlTagsDocument.type, null);
        }

        public static ControlTagsDocument parse(String xmlAsString,
            XmlOptions options) throws XmlException {
            return (ControlTagsDocument) XmlBeans.getContextTypeLoader()
                                                 .parse(xmlAsString,
                    ControlTagsDocument.type, options);
        }

        /**
         * The File, URL, InputStream and Reader overloads can also throw IOException for failures
         * while reading the source, in addition to XmlException for the content itself.
         */
        public static ControlTagsDocument parse(File file)
                throws XmlException, IOException {
            return (ControlTagsDocument) XmlBeans.getContextTypeLoader()
                                                 .parse(file,
                    ControlTagsDocument.type, null);
        }

        public static ControlTagsDocument parse(File file, XmlOptions options)
                throws XmlException, IOException {
            return (ControlTagsDocument) XmlBeans.getContextTypeLoader()
                                                 .parse(file,
                    ControlTagsDocument.type, options);
        }

        public static ControlTagsDocument parse(URL url)
                throws XmlException, IOException {
            return (ControlTagsDocument) XmlBeans.getContextTypeLoader()
                                                 .parse(url,
                    ControlTagsDocument.type, null);
        }

        public static ControlTagsDocument parse(URL url, XmlOptions options)
                throws XmlException, IOException {
            return (ControlTagsDocument) XmlBeans.getContextTypeLoader()
                                                 .parse(url,
                    ControlTagsDocument.type, options);
        }

        public static ControlTagsDocument parse(InputStream inputStream)
                throws XmlException, IOException {
            return (ControlTagsDocument) XmlBeans.getContextTypeLoader()
                                                 .parse(inputStream,
                    ControlTagsDocument.type, null);
        }

        public static ControlTagsDocument parse(InputStream inputStream,
            XmlOptions options) throws XmlException, IOException {
            return (ControlTagsDocument) XmlBeans.getContextTypeLoader()
                                                 .parse(inputStream,
                    ControlTagsDocument.type, options);
        }

        public static ControlTagsDocument parse(Reader reader)
                throws XmlException, IOException {
            return (ControlTagsDocument) XmlBeans.getContextTypeLoader()
                                                 .parse(reader,
                    ControlTagsDocument.type, null);
        }

        public static ControlTagsDocument parse(Reader reader,
            XmlOptions options) throws XmlException, IOException {
            return (ControlTagsDocument) XmlBeans.getContextTypeLoader()
                                                 .parse(reader,
                    ControlTagsDocument.type, options);
        }

        /**
         * Reads from an existing DOM Node instead of raw text, so this overload declares no
         * IOException.
         */
        public static ControlTagsDocument parse(Node node)
                throws XmlException {
            return (ControlTagsDocument) XmlBeans.getContextTypeLoader()
                                                 .parse(node,
                    ControlTagsDocument.type, null);
        }

        public static ControlTagsDocument parse(Node node, XmlOptions options)
                throws XmlException {
            return (ControlTagsDocument) XmlBeans.getContextTypeLoader()
                                                 .parse(node,
                    ControlTagsDocument.type, options);
        }

        /**
         * Reads from a WebLogic XMLInputStream. Errors from the stream itself arrive as
         * XMLStreamException rather than IOException.
         */
        public static ControlTagsDocument parse(XMLInputStream xis)
                throws XmlException, XMLStreamException {
            return (ControlTagsDocument) XmlBeans.getContextTypeLoader()
                                                 .parse(xis,
                    ControlTagsDocument.type, null);
        }

        public static ControlTagsDocument parse(XMLInputStream xis,
            XmlOptions options) throws XmlException, XMLStreamException {
            return (ControlTagsDocument) XmlBeans.getContextTypeLoader()
                                                 .parse(xis,
                    ControlTagsDocument.type, options);
        }

        /**
         * Builds no document. It wraps the given stream so that events read from it are checked
         * against type, and the caller still consumes the returned stream.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader()
                           .newValidatingXMLInputStream(xis,
                ControlTagsDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis,
            XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader()
                           .newValidatingXMLInputStream(xis,
                ControlTagsDocument.type, options);
        }

        private Factory() {} // No instance of this class allowed

    }

}
