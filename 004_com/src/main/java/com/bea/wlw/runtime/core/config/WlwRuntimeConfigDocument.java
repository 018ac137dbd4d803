package com.bea.wlw.runtime.core.config;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;
import com.bea.xml.XmlPositiveInteger;
import com.bea.xml.XmlString;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.URL;

import org.w3c.dom.Node;

import schema.system.sCE12324F6FFA1EF4586E9D5F54E5E8F9.TypeSystemHolder;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

/**
 * A document containing one wlwRuntimeConfig(@http://www.bea.com/2003/03/wlw/config/) element.
 * <br/>
 * This is an XML Bean's generated interface.
 */
public interface WlwRuntimeConfigDocument extends XmlObject {
    /**
     * Resolved once when the interface is initialized; every factory below passes this handle, so
     * parsed input must match this document type or the cast after parse fails.
     */
    public static final SchemaType type =
            (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("wlwruntimeconfiga220doctype");

    /**
     * Gets the "wlwRuntimeConfig" element
     */
    public WlwRuntimeConfig getWlwRuntimeConfig();

    /**
     * Sets the "wlwRuntimeConfig" element
     */
    public void setWlwRuntimeConfig(WlwRuntimeConfig wlwRuntimeConfig);

    /**
     * Appends and returns a new empty "wlwRuntimeConfig" element
     */
    public WlwRuntimeConfig addNewWlwRuntimeConfig();

    /**
     * An XML wlwRuntimeConfig(@http://www.bea.com/2003/03/wlw/config/).
     * <br/>
     * This is an XML Bean's generated interface.
     */
    public interface WlwRuntimeConfig extends XmlObject {
        /**
         * Handle for the element type of the root; nested factories create instances of this type
         * rather than of the document.
         */
        public static final SchemaType type =
                (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("wlwruntimeconfig537eelemtype");

        /**
         * Gets array of all "wlwConfig" elements
         */
        public WlwConfig[] getWlwConfigArray();

        /**
         * Accessor method for i-th "wlwConfig" element
         */
        public WlwConfig getWlwConfigArray(int i);

        /**
         * Number of occurrences of "wlwConfig" element
         */
        public int sizeOfWlwConfigArray();

        /**
         * Setter method for array of "wlwConfig" elements
         */
        public void setWlwConfigArray(WlwConfig[] array);

        /**
         * Setter method for an individual "wlwConfig" element
         */
        public void setWlwConfigArray(int i, WlwConfig value);

        /**
         * Inserts a new "wlwConfig" element at position i and returns it
         */
        public WlwConfig insertNewWlwConfig(int i);

        /**
         * Appends a new "wlwConfig" element and returns it
         */
        public WlwConfig addNewWlwConfig();

        /**
         * Removes i-th "wlwConfig" element
         */
        public void removeWlwConfig(int i);

        /**
         * An XML wlwConfig(@http://www.bea.com/2003/03/wlw/config/).
         * <br/>
         * This is an XML Bean's generated interface.
         */
        public interface WlwConfig extends XmlObject {
            /**
             * Handle for each repeated wlwConfig entry; a runtime config may hold any number of
             * them, including none.
             */
            public static final SchemaType type =
                    (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("wlwconfige8d5elemtype");

            /**
             * Gets the "hostname" element
             */
            public String getHostname();

            /**
             * Gets (as xml) the "hostname" element
             */
            public Hostname xgetHostname();

            /**
             * True if has "hostname" element
             */
            public boolean isSetHostname();

            /**
             * Sets the "hostname" element
             */
            public void setHostname(String hostname);

            /**
             * Sets (as xml) the "hostname" element
             */
            public void xsetHostname(Hostname hostname);

            /**
             * Unsets the "hostname" element
             */
            public void unsetHostname();

            /**
             * Gets the "protocol" element
             */
            public ProtocolType.Enum getProtocol();

            /**
             * Gets (as xml) the "protocol" element
             */
            public ProtocolType xgetProtocol();

            /**
             * True if has "protocol" element
             */
            public boolean isSetProtocol();

            /**
             * Sets the "protocol" element
             */
            public void setProtocol(ProtocolType.Enum protocol);

            /**
             * Sets (as xml) the "protocol" element
             */
            public void xsetProtocol(ProtocolType protocol);

            /**
             * Unsets the "protocol" element
             */
            public void unsetProtocol();

            /**
             * Gets the "httpPort" element
             */
            public BigInteger getHttpPort();

            /**
             * Gets (as xml) the "httpPort" element
             */
            public XmlPositiveInteger xgetHttpPort();

            /**
             * True if has "httpPort" element
             */
            public boolean isSetHttpPort();

            /**
             * Sets the "httpPort" element
             */
            public void setHttpPort(BigInteger httpPort);

            /**
             * Sets (as xml) the "httpPort" element
             */
            public void xsetHttpPort(XmlPositiveInteger httpPort);

            /**
             * Unsets the "httpPort" element
             */
            public void unsetHttpPort();

            /**
             * Gets the "httpsPort" element
             */
            public BigInteger getHttpsPort();

            /**
             * Gets (as xml) the "httpsPort" element
             */
            public XmlPositiveInteger xgetHttpsPort();

            /**
             * True if has "httpsPort" element
             */
            public boolean isSetHttpsPort();

            /**
             * Sets the "httpsPort" element
             */
            public void setHttpsPort(BigInteger httpsPort);

            /**
             * Sets (as xml) the "httpsPort" element
             */
            public void xsetHttpsPort(XmlPositiveInteger httpsPort);

            /**
             * Unsets the "httpsPort" element
             */
            public void unsetHttpsPort();

            /**
             * Gets array of all "componentGroup" elements
             */
            public ComponentGroupType[] getComponentGroupArray();

            /**
             * Accessor method for i-th "componentGroup" element
             */
            public ComponentGroupType getComponentGroupArray(int i);

            /**
             * Number of occurrences of "componentGroup" element
             */
            public int sizeOfComponentGroupArray();

            /**
             * Setter method for array of "componentGroup" elements
             */
            public void setComponentGroupArray(ComponentGroupType[] array);

            /**
             * Setter method for an individual "componentGroup" element
             */
            public void setComponentGroupArray(int i, ComponentGroupType value);

            /**
             * Inserts a new "componentGroup" element and returns the inserted value
             */
            public ComponentGroupType insertNewComponentGroup(int i);

            /**
             * Appends a new "componentGroup" element and returns the inserted value
             */
            public ComponentGroupType addNewComponentGroup();

            /**
             * Removes i-th "componentGroup" element
             */
            public void removeComponentGroup(int i);

            /**
             * Gets array of all "service" elements
             */
            public RunTimeServiceType[] getServiceArray();

            /**
             * Accessor method for i-th "service" element
             */
            public RunTimeServiceType getServiceArray(int i);

            /**
             * Number of occurrences of "service" element
             */
            public int sizeOfServiceArray();

            /**
             * Setter method for array of "service" elements
             */
            public void setServiceArray(RunTimeServiceType[] array);

            /**
             * Setter method for an individual "service" element
             */
            public void setServiceArray(int i, RunTimeServiceType value);

            /**
             * Inserts a new "service" element and returns the inserted value
             */
            public RunTimeServiceType insertNewService(int i);

            /**
             * Appends a new "service" element and returns the inserted value
             */
            public RunTimeServiceType addNewService();

            /**
             * Removes i-th "service" element
             */
            public void removeService(int i);

            /**
             * Gets the "applicationName" element
             */
            public String getApplicationName();

            /**
             * Gets (as xml) the "applicationName" element
             */
            public XmlString xgetApplicationName();

            /**
             * Sets the "applicationName" element
             */
            public void setApplicationName(String applicationName);

            /**
             * Sets (as xml) the "applicationName" element
             */
            public void xsetApplicationName(XmlString applicationName);

            /**
             * Gets the "contextPath" element
             */
            public String getContextPath();

            /**
             * Gets (as xml) the "contextPath" element
             */
            public XmlString xgetContextPath();

            /**
             * Sets the "contextPath" element
             */
            public void setContextPath(String contextPath);

            /**
             * Sets (as xml) the "contextPath" element
             */
            public void xsetContextPath(XmlString contextPath);

            /**
             * An XML hostname(@http://www.bea.com/2003/03/wlw/config/).
             */
            public interface Hostname extends XmlString {
                /**
                 * Hostname has its own element type, so values can be built and checked as this
                 * type rather than as a plain string.
                 */
                public static final SchemaType type =
                        (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("hostname2964elemtype");

                /**
                 * A factory class with static methods for creating instances
                 * of this type.
                 */

                public static final class Factory {
                    /**
                     * Converts the given object through the schema type; the result is cast to
                     * Hostname, so the type must produce that interface.
                     */
                    public static Hostname newValue(Object obj) {
                        return (Hostname) type.newValue(obj);
                    }

                    /**
                     * Uses the context class loader's type loader, so the generated classes must
                     * be visible from the calling thread's context loader.
                     */
                    public static Hostname newInstance() {
                        return (Hostname) XmlBeans.getContextTypeLoader().newInstance(type, null);
                    }

                    public static Hostname newInstance(XmlOptions options) {
                        return (Hostname) XmlBeans.getContextTypeLoader().newInstance(type, options);
                    }

                    /**
                     * Private constructor keeps this a static holder only.
                     */
                    private Factory() {
                    } // No instance
                }
            }

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */

            public static final class Factory {
                /**
                 * Creates a detached wlwConfig; it becomes part of a document only when set or
                 * copied into a parent.
                 */
                public static WlwConfig newInstance() {
                    return (WlwConfig) XmlBeans.getContextTypeLoader().newInstance(type, null);
                }

                public static WlwConfig newInstance(XmlOptions options) {
                    return (WlwConfig) XmlBeans.getContextTypeLoader().newInstance(type, options);
                }

                private Factory() {
                } // No instance
            }
        }

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory {
            /**
             * Builds a standalone root element without its enclosing document.
             */
            public static WlwRuntimeConfig newInstance() {
                return (WlwRuntimeConfig) XmlBeans.getContextTypeLoader().newInstance(type, null);
            }

            public static WlwRuntimeConfig newInstance(XmlOptions options) {
                return (WlwRuntimeConfig) XmlBeans.getContextTypeLoader().newInstance(type, options);
            }

            private Factory() {
            } // No instance
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {
        /**
         * Creates an empty document; the root element is absent until addNewWlwRuntimeConfig or
         * setWlwRuntimeConfig is called.
         */
        public static WlwRuntimeConfigDocument newInstance() {
            return (WlwRuntimeConfigDocument) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static WlwRuntimeConfigDocument newInstance(XmlOptions options) {
            return (WlwRuntimeConfigDocument) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        /**
         * Despite the parameter name, the string holds XML text, not a file path; the File
         * overload reads from disk.
         */
        public static WlwRuntimeConfigDocument parse(String file) throws XmlException {
            return (WlwRuntimeConfigDocument) XmlBeans.getContextTypeLoader().parse(
                    file, type, null);
        }

        public static WlwRuntimeConfigDocument parse(String file, XmlOptions options)
                throws XmlException {
            return (WlwRuntimeConfigDocument) XmlBeans.getContextTypeLoader().parse(
                    file, type, options);
        }

        /**
         * Reads and parses the file; I/O failures surface as IOException, malformed or mismatched
         * XML as XmlException.
         */
        public static WlwRuntimeConfigDocument parse(File file)
                throws XmlException, IOException {
            return (WlwRuntimeConfigDocument) XmlBeans.getContextTypeLoader().parse(
                    file, type, null);
        }

        public static WlwRuntimeConfigDocument parse(File file, XmlOptions options)
                throws XmlException, IOException {
            return (WlwRuntimeConfigDocument) XmlBeans.getContextTypeLoader().parse(
                    file, type, options);
        }

        /**
         * Opens and reads the URL; network or access failures surface as IOException.
         */
        public static WlwRuntimeConfigDocument parse(URL u)
                throws XmlException, IOException {
            return (WlwRuntimeConfigDocument) XmlBeans.getContextTypeLoader().parse(
                    u, type, null);
        }

        public static WlwRuntimeConfigDocument parse(URL u, XmlOptions options)
                throws XmlException, IOException {
            return (WlwRuntimeConfigDocument) XmlBeans.getContextTypeLoader().parse(
                    u, type, options);
        }

        /**
         * The caller keeps ownership of the stream and should close it after parsing.
         */
        public static WlwRuntimeConfigDocument parse(InputStream is)
                throws XmlException, IOException {
            return (WlwRuntimeConfigDocument) XmlBeans.getContextTypeLoader().parse(
                    is, type, null);
        }

        public static WlwRuntimeConfigDocument parse(InputStream is, XmlOptions options)
                throws XmlException, IOException {
            return (WlwRuntimeConfigDocument) XmlBeans.getContextTypeLoader().parse(
                    is, type, options);
        }

        /**
         * Character input skips encoding detection, since the reader already supplies decoded
         * text.
         */
        public static WlwRuntimeConfigDocument parse(Reader r)
                throws XmlException, IOException {
            return (WlwRuntimeConfigDocument) XmlBeans.getContextTypeLoader().parse(
                    r, type, null);
        }

        public static WlwRuntimeConfigDocument parse(Reader r, XmlOptions options)
                throws XmlException, IOException {
            return (WlwRuntimeConfigDocument) XmlBeans.getContextTypeLoader().parse(
                    r, type, options);
        }

        /**
         * Parses from an existing DOM node, so no I/O exception is possible.
         */
        public static WlwRuntimeConfigDocument parse(Node node)
                throws XmlException {
            return (WlwRuntimeConfigDocument) XmlBeans.getContextTypeLoader().parse(
                    node, type, null);
        }

        public static WlwRuntimeConfigDocument parse(Node node, XmlOptions options)
                throws XmlException {
            return (WlwRuntimeConfigDocument) XmlBeans.getContextTypeLoader().parse(
                    node, type, options);
        }

        /**
         * Parses from a WebLogic XML stream; stream errors surface as XMLStreamException.
         */
        public static WlwRuntimeConfigDocument parse(XMLInputStream xis)
                throws XmlException, XMLStreamException {
            return (WlwRuntimeConfigDocument) XmlBeans.getContextTypeLoader().parse(
                    xis, type, null);
        }

        public static WlwRuntimeConfigDocument parse(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return (WlwRuntimeConfigDocument) XmlBeans.getContextTypeLoader().parse(
                    xis, type, options);
        }

        /**
         * Wraps the stream so events are checked against this document type as they are read.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
        }

        /**
         * Private constructor keeps this a static holder only.
         */
        private Factory() {
        } // No instance
    }
}
