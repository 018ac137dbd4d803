/*
 * Declares the typed XML view of a document whose root is a Parameters element holding repeated
 * Parameter elements, each with optional Name and Value strings. Each of the three interfaces
 * carries a SchemaType constant resolved from a generated type-system holder. Each also has a
 * static-only Factory class that passes that type to the current context type loader. The loader
 * uses the type to create empty instances, or to parse and bind input from a string, file, URL,
 * byte stream, reader, DOM node or XML event stream. Callers start from
 * ParametersDocument.Factory, then walk down through getParameters and the Parameter array
 * methods.
 */
package com.bea.wli.control.httpParameter;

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

public interface ParametersDocument extends XmlObject {
    /**
     * Resolved once when the interface is initialized; every Factory method below passes this
     * constant so that created or parsed objects are bound to this document type.
     */
    SchemaType type =
            (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("parameters4b0adoctype");

    Parameters getParameters();

    void setParameters(Parameters parameters);

    Parameters addNewParameters();

    /**
     * Only static methods plus a private constructor; each call uses
     * XmlBeans.getContextTypeLoader, so type lookup goes through the calling thread's context
     * class loader.
     */
    public static final class Factory {
        /**
         * Creates an empty document with default options; the null cast only selects the overload
         * that takes options.
         */
        public static ParametersDocument newInstance() {
            return (ParametersDocument)
                    XmlBeans.getContextTypeLoader().newInstance(ParametersDocument.type, (XmlOptions) null);
        }

        public static ParametersDocument newInstance(XmlOptions options) {
            return (ParametersDocument)
                    XmlBeans.getContextTypeLoader().newInstance(ParametersDocument.type, options);
        }

        /**
         * Parses XML text; the loader reports malformed input, or a root that does not fit this
         * document type, as XmlException.
         */
        public static ParametersDocument parse(String xml) throws XmlException {
            return (ParametersDocument)
                    XmlBeans.getContextTypeLoader().parse(xml, ParametersDocument.type, (XmlOptions) null);
        }

        public static ParametersDocument parse(String xml, XmlOptions options) throws XmlException {
            return (ParametersDocument)
                    XmlBeans.getContextTypeLoader().parse(xml, ParametersDocument.type, options);
        }

        /**
         * Reading from a file adds IOException for read failures, alongside XmlException for
         * content problems.
         */
        public static ParametersDocument parse(File file) throws XmlException, IOException {
            return (ParametersDocument)
                    XmlBeans.getContextTypeLoader().parse(file, ParametersDocument.type, (XmlOptions) null);
        }

        public static ParametersDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (ParametersDocument)
                    XmlBeans.getContextTypeLoader().parse(file, ParametersDocument.type, options);
        }

        /**
         * The URL is opened and read by the loader, so network or access failures surface as
         * IOException.
         */
        public static ParametersDocument parse(URL url) throws XmlException, IOException {
            return (ParametersDocument)
                    XmlBeans.getContextTypeLoader().parse(url, ParametersDocument.type, (XmlOptions) null);
        }

        public static ParametersDocument parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (ParametersDocument)
                    XmlBeans.getContextTypeLoader().parse(url, ParametersDocument.type, options);
        }

        /**
         * The stream is read by the loader; the caller still owns it and must close it.
         */
        public static ParametersDocument parse(InputStream stream) throws XmlException, IOException {
            return (ParametersDocument)
                    XmlBeans.getContextTypeLoader().parse(stream, ParametersDocument.type, (XmlOptions) null);
        }

        public static ParametersDocument parse(InputStream stream, XmlOptions options) throws XmlException, IOException {
            return (ParametersDocument)
                    XmlBeans.getContextTypeLoader().parse(stream, ParametersDocument.type, options);
        }

        /**
         * Character input, so any encoding declaration is already applied before this point.
         */
        public static ParametersDocument parse(Reader reader) throws XmlException, IOException {
            return (ParametersDocument)
                    XmlBeans.getContextTypeLoader().parse(reader, ParametersDocument.type, (XmlOptions) null);
        }

        public static ParametersDocument parse(Reader reader, XmlOptions options) throws XmlException, IOException {
            return (ParametersDocument)
                    XmlBeans.getContextTypeLoader().parse(reader, ParametersDocument.type, options);
        }

        /**
         * Binds an existing DOM node, so no text parsing or read failure can occur; hence only
         * XmlException.
         */
        public static ParametersDocument parse(Node node) throws XmlException {
            return (ParametersDocument)
                    XmlBeans.getContextTypeLoader().parse(node, ParametersDocument.type, (XmlOptions) null);
        }

        public static ParametersDocument parse(Node node, XmlOptions options) throws XmlException {
            return (ParametersDocument)
                    XmlBeans.getContextTypeLoader().parse(node, ParametersDocument.type, options);
        }

        /**
         * Consumes events from a WebLogic XML event stream; errors from the stream itself surface
         * as XMLStreamException.
         */
        public static ParametersDocument parse(XMLInputStream stream) throws XmlException, XMLStreamException {
            return (ParametersDocument)
                    XmlBeans.getContextTypeLoader().parse(stream, ParametersDocument.type, (XmlOptions) null);
        }

        public static ParametersDocument parse(XMLInputStream stream, XmlOptions options) throws XmlException, XMLStreamException {
            return (ParametersDocument)
                    XmlBeans.getContextTypeLoader().parse(stream, ParametersDocument.type, options);
        }

        /**
         * Wraps the stream so its events are validated against this document type as they are
         * read, rather than being bound into an object.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream, ParametersDocument.type, (XmlOptions) null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream, XmlOptions options)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream, ParametersDocument.type, options);
        }

        private Factory() {
        }
    }

    /**
     * The root element; it holds the Parameter children, addressed by zero-based position in
     * document order.
     */
    public interface Parameters extends XmlObject {
        SchemaType type =
                (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("parametersd830elemtype");

        Parameter[] getParameterArray();

        Parameter getParameterArray(int index);

        int sizeOfParameterArray();

        /**
         * Replaces every Parameter child at once with the array's contents.
         */
        void setParameterArray(Parameter[] parameters);

        void setParameterArray(int index, Parameter parameter);

        /**
         * Adds an empty Parameter at a given position, as opposed to addNewParameter, which
         * appends at the end.
         */
        Parameter insertNewParameter(int index);

        Parameter addNewParameter();

        void removeParameter(int index);

        /**
         * This factory offers only empty-instance creation; parsing goes through the
         * document-level Factory and then down through getParameters.
         */
        public static final class Factory {
            public static Parameters newInstance() {
                return (Parameters)
                        XmlBeans.getContextTypeLoader().newInstance(Parameters.type, (XmlOptions) null);
            }

            public static Parameters newInstance(XmlOptions options) {
                return (Parameters)
                        XmlBeans.getContextTypeLoader().newInstance(Parameters.type, options);
            }

            private Factory() {
            }
        }

        /**
         * One name and value pair; each field has a plain String form and a typed XmlString form
         * that reach the same child element.
         */
        public interface Parameter extends XmlObject {
            SchemaType type =
                    (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("parameter5c9belemtype");

            String getName();

            XmlString xgetName();

            /**
             * Tests whether a Name element is present; getName cannot tell an absent element apart
             * as cleanly.
             */
            boolean isSetName();

            void setName(String name);

            void xsetName(XmlString name);

            /**
             * Drops the Name element entirely instead of leaving it with empty text.
             */
            void unsetName();

            String getValue();

            XmlString xgetValue();

            boolean isSetValue();

            void setValue(String value);

            /**
             * Typed counterpart of setValue that takes a whole XmlString rather than a plain
             * string.
             */
            void xsetValue(XmlString value);

            void unsetValue();

            /**
             * Creates a detached empty Parameter of this element type, using the same context type
             * loader as the other factories.
             */
            public static final class Factory {
                public static Parameter newInstance() {
                    return (Parameter)
                            XmlBeans.getContextTypeLoader().newInstance(Parameter.type, (XmlOptions) null);
                }

                public static Parameter newInstance(XmlOptions options) {
                    return (Parameter)
                            XmlBeans.getContextTypeLoader().newInstance(Parameter.type, options);
                }

                private Factory() {
                }
            }
        }
    }
}
