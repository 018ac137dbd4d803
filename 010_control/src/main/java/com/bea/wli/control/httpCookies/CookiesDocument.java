package com.bea.wli.control.httpCookies;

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
public interface CookiesDocument extends XmlObject {
    /**
     * Schema type for the cookies document, resolved from the same generated type system as the
     * HTTP properties document. The handle must match the compiled schema.
     */
    public static final SchemaType type = (SchemaType) TypeSystemHolder.typeSystem
            .resolveHandle("cookies5bbddoctype");

    /**
     * Gets the "Cookies" element
     */
    Cookies getCookies();

    /**
     * Sets the "Cookies" element
     */
    void setCookies(Cookies cookies);

    /**
     * Appends and returns a new empty "Cookies" element
     */
    Cookies addNewCookies();

    /**
     * Root element holding a sequence of Cookie children. The array methods use zero-based
     * positions in document order.
     */
    public interface Cookies extends XmlObject {
        /**
         * Element type handle; it must match the schema for the factory casts to hold.
         */
        public static final SchemaType type = (SchemaType) TypeSystemHolder.typeSystem
                .resolveHandle("cookiesf7c2elemtype");

        /**
         * Gets array of all "Cookie" elements
         */
        Cookie[] getCookieArray();

        /**
         * Gets ith "Cookie" element
         */
        Cookie getCookieArray(int i);

        /**
         * Returns number of "Cookie" element
         */
        int sizeOfCookieArray();

        /**
         * Sets array of all "Cookie" element
         */
        void setCookieArray(Cookie[] cookieArray);

        /**
         * Sets ith "Cookie" element
         */
        void setCookieArray(int i, Cookie cookie);

        /**
         * Inserts and returns a new empty value (as xml) as the ith "Cookie" element
         */
        Cookie insertNewCookie(int i);

        /**
         * Appends and returns a new empty value (as xml) as the last "Cookie" element
         */
        Cookie addNewCookie();

        /**
         * Removes the ith "Cookie" element
         */
        void removeCookie(int i);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory {
            /**
             * Creates a standalone Cookies element with no cookies.
             */
            public static Cookies newInstance() {
                return (Cookies) XmlBeans.getContextTypeLoader().newInstance(Cookies.type, null);
            }

            /**
             * Same as newInstance(), with loader options.
             */
            public static Cookies newInstance(XmlOptions options) {
                return (Cookies) XmlBeans.getContextTypeLoader().newInstance(Cookies.type, options);
            }

            /**
             * The private constructor makes this a static-only holder.
             */
            private Factory() {
            } // No instance of this class allowed
        }

        /**
         * An XML Cookie.
         * <p/>
         * This is a complex type.
         */
        public interface Cookie extends XmlObject {
            /**
             * A cookie's name and value are each optional, which is why isSet and unset exist. An
             * unset name or value is distinct from one set to an empty string.
             */
            public static final SchemaType type = (SchemaType) TypeSystemHolder.typeSystem
                    .resolveHandle("cookiea6a2elemtype");

            /**
             * Gets the "Name" element
             */
            String getName();

            /**
             * Gets (as xml) the "Name" element
             */
            XmlString xgetName();

            /**
             * True if has "Name" element
             */
            boolean isSetName();

            /**
             * Sets the "Name" element
             */
            void setName(String name);

            /**
             * Sets (as xml) the "Name" element
             */
            void xsetName(XmlString name);

            /**
             * Unsets the "Name" element
             */
            void unsetName();

            /**
             * Gets the "Value" element
             */
            String getValue();

            /**
             * Gets (as xml) the "Value" element
             */
            XmlString xgetValue();

            /**
             * True if has "Value" element
             */
            boolean isSetValue();

            /**
             * Sets the "Value" element
             */
            void setValue(String value);

            /**
             * Sets (as xml) the "Value" element
             */
            void xsetValue(XmlString value);

            /**
             * Unsets the "Value" element
             */
            void unsetValue();

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            public static final class Factory {
                /**
                 * Creates a cookie with neither name nor value set.
                 */
                public static Cookie newInstance() {
                    return (Cookie) XmlBeans.getContextTypeLoader().newInstance(Cookie.type, null);
                }

                /**
                 * Same as newInstance(), with loader options.
                 */
                public static Cookie newInstance(XmlOptions options) {
                    return (Cookie) XmlBeans.getContextTypeLoader().newInstance(Cookie.type, options);
                }

                /**
                 * The private constructor makes this a static-only holder.
                 */
                private Factory() {
                } // No instance of this class allowed
            }
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {
        /**
         * Creates an empty document; the Cookies element is absent until set or added.
         */
        public static CookiesDocument newInstance() {
            return (CookiesDocument) XmlBeans.getContextTypeLoader().newInstance(CookiesDocument.type, null);
        }

        /**
         * Options are forwarded unchanged to the loader.
         */
        public static CookiesDocument newInstance(XmlOptions options) {
            return (CookiesDocument) XmlBeans.getContextTypeLoader().newInstance(CookiesDocument.type, options);
        }

        /**
         * Parses the XML text in the given string.
         */
        public static CookiesDocument parse(String xmlText) throws XmlException {
            // The expected type is passed to the loader, so a document with a different root fails
            // with XmlException rather than a bad cast.
            return (CookiesDocument) XmlBeans.getContextTypeLoader().parse(xmlText, CookiesDocument.type, null);
        }

        /**
         * Same as the String form, with loader options.
         */
        public static CookiesDocument parse(String xmlText, XmlOptions options) throws XmlException {
            return (CookiesDocument) XmlBeans.getContextTypeLoader().parse(xmlText, CookiesDocument.type, options);
        }

        /**
         * Parses the XML text in the given file.
         */
        public static CookiesDocument parse(File file)
                throws XmlException, IOException {
            // File read errors surface as IOException, and malformed or mistyped XML as
            // XmlException.
            return (CookiesDocument) XmlBeans.getContextTypeLoader().parse(file, CookiesDocument.type, null);
        }

        /**
         * Same as the File form, with loader options.
         */
        public static CookiesDocument parse(File file, XmlOptions options)
                throws XmlException, IOException {
            return (CookiesDocument) XmlBeans.getContextTypeLoader().parse(file, CookiesDocument.type, options);
        }

        /**
         * Parses the XML text at the given URL.
         */
        public static CookiesDocument parse(URL u)
                throws XmlException, IOException {
            // Fetches the content at the URL before parsing, so network failures appear as
            // IOException.
            return (CookiesDocument) XmlBeans.getContextTypeLoader().parse(u, CookiesDocument.type, null);
        }

        /**
         * Same as the URL form, with loader options.
         */
        public static CookiesDocument parse(URL u, XmlOptions options)
                throws XmlException, IOException {
            return (CookiesDocument) XmlBeans.getContextTypeLoader().parse(u, CookiesDocument.type, options);
        }

        /**
         * Parses the XML text at the given InputStream.
         */
        public static CookiesDocument parse(InputStream is)
                throws XmlException, IOException {
            // The caller keeps ownership of the stream and closes it.
            return (CookiesDocument) XmlBeans.getContextTypeLoader().parse(is, CookiesDocument.type, null);
        }

        /**
         * Same as the InputStream form, with loader options.
         */
        public static CookiesDocument parse(InputStream is, XmlOptions options)
                throws XmlException, IOException {
            return (CookiesDocument) XmlBeans.getContextTypeLoader().parse(is, CookiesDocument.type, options);
        }

        /**
         * Parses the XML text in the given Reader.
         */
        public static CookiesDocument parse(Reader r)
                throws XmlException, IOException {
            // The caller keeps ownership of the reader.
            return (CookiesDocument) XmlBeans.getContextTypeLoader().parse(r, CookiesDocument.type, null);
        }

        /**
         * Same as the Reader form, with loader options.
         */
        public static CookiesDocument parse(Reader r, XmlOptions options)
                throws XmlException, IOException {
            return (CookiesDocument) XmlBeans.getContextTypeLoader().parse(r, CookiesDocument.type, options);
        }

        /**
         * Parses the XML text in the given XMLInputStream.
         */
        public static CookiesDocument parse(XMLInputStream xis)
                throws XmlException, XMLStreamException {
            // Streaming input; stream failures surface as XMLStreamException.
            return (CookiesDocument) XmlBeans.getContextTypeLoader().parse(xis, CookiesDocument.type, null);
        }

        /**
         * Same as the XMLInputStream form, with loader options.
         */
        public static CookiesDocument parse(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return (CookiesDocument) XmlBeans.getContextTypeLoader().parse(xis, CookiesDocument.type, options);
        }

        /**
         * Parses the XML text in the given DOM node.
         */
        public static CookiesDocument parse(Node node) throws XmlException {
            // Builds the typed document from an existing DOM node.
            return (CookiesDocument) XmlBeans.getContextTypeLoader().parse(node, CookiesDocument.type, null);
        }

        /**
         * Same as the Node form, with loader options.
         */
        public static CookiesDocument parse(Node node, XmlOptions options) throws XmlException {
            return (CookiesDocument) XmlBeans.getContextTypeLoader().parse(node, CookiesDocument.type, options);
        }

        /**
         * Returns a schema-validating XMLInputStream.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
                throws XmlException, XMLStreamException {
            // Wraps the stream so its events are validated against the cookies document type while
            // being read.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, CookiesDocument.type, null);
        }

        /**
         * Same as the validating form above, with loader options.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, CookiesDocument.type, options);
        }

        /**
         * The private constructor makes this a static-only holder.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
