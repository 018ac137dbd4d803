package com.bea.wlw.runtime.jws.wssecurity.config;

import schema.system.s1705DEA12BE303F90E3A6A5451477D34.TypeSystemHolder;

/**
 * An XML secureElements.
 *
 * This is a complex type.
 */
public interface SecureElements extends com.bea.xml.XmlObject {
    /**
     * The handle has to match what the compiled TypeSystemHolder contains; otherwise type
     * resolution fails and every Factory method in this file stops working.
     */
    public static final com.bea.xml.SchemaType type = (com.bea.xml.SchemaType)
                                                           TypeSystemHolder.typeSystem.resolveHandle("secureelements9c47type");

    /**
     * Gets array of all "secureElement" elements
     */
    public com.bea.wlw.runtime.jws.wssecurity.config.SecureElements.SecureElement[] getSecureElementArray();

    /**
     * Gets ith "secureElement" element
     */
    public com.bea.wlw.runtime.jws.wssecurity.config.SecureElements.SecureElement getSecureElementArray(int i);

    /**
     * Returns number of "secureElement" element
     */
    public int sizeOfSecureElementArray();

    /**
     * Sets array of all "secureElement" element
     */
    public void setSecureElementArray(
        com.bea.wlw.runtime.jws.wssecurity.config.SecureElements
                                          .SecureElement[] secureElementArray);

    /**
     * Sets ith "secureElement" element
     */
    public void setSecureElementArray(
        int i,
        com.bea.wlw.runtime.jws.wssecurity.config.SecureElements
                .SecureElement secureElement);

    /**
     * Inserts and returns a new empty value (as xml) as the ith "secureElement" element
     */
    public com.bea.wlw.runtime.jws.wssecurity.config.SecureElements.SecureElement
        insertNewSecureElement(int i);

    /**
     * Appends and returns a new empty value (as xml) as the last "secureElement" element
     */
    public com.bea.wlw.runtime.jws.wssecurity.config.SecureElements.SecureElement
        addNewSecureElement();

    /**
     * Removes the ith "secureElement" element
     */
    public void removeSecureElement(int i);

    /**
     * An XML secureElement.
     *
     * This is a complex type.
     */
    public interface SecureElement
        extends com.bea.xml.XmlObject {
        /**
         * Resolves the nested element type. The handle must agree with the compiled type system,
         * just like the outer type.
         */
        public static final com.bea.xml.SchemaType type = (com.bea.xml.SchemaType)
                                                               TypeSystemHolder.typeSystem.resolveHandle("secureelement9b38elemtype");

        /**
         * Gets the "name" element
         */
        public java.lang.String getName();

        /**
         * Gets (as xml) the "name" element
         */
        public com.bea.xml.XmlNCName xgetName();

        /**
         * Sets the "name" element
         */
        public void setName(java.lang.String name);

        /**
         * Sets (as xml) the "name" element
         */
        public void xsetName(com.bea.xml.XmlNCName name);

        /**
         * Gets the "namespace" element
         */
        public java.lang.String getNamespace();

        /**
         * Gets (as xml) the "namespace" element
         */
        public com.bea.xml.XmlAnyURI xgetNamespace();

        /**
         * Sets the "namespace" element
         */
        public void setNamespace(java.lang.String namespace);

        /**
         * Sets (as xml) the "namespace" element
         */
        public void xsetNamespace(com.bea.xml.XmlAnyURI namespace);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory {
            /**
             * Builds an unattached SecureElement. To put one into a SecureElements list, use
             * addNewSecureElement or insertNewSecureElement, or set it into the array.
             */
            public static
                com.bea.wlw.runtime.jws.wssecurity.config.SecureElements.SecureElement
                newInstance() {
                return (com.bea.wlw.runtime.jws.wssecurity.config.SecureElements
                                       .SecureElement)
                    com.bea.xml.XmlBeans.getContextTypeLoader().newInstance(com.bea.wlw.runtime.jws.wssecurity.config.SecureElements
                                                                                .SecureElement.type, null);
            }

            public static
                com.bea.wlw.runtime.jws.wssecurity.config.SecureElements.SecureElement
                newInstance(com.bea.xml.XmlOptions options) {
                return (com.bea.wlw.runtime.jws.wssecurity.config.SecureElements
                                       .SecureElement)
                    com.bea.xml.XmlBeans.getContextTypeLoader().newInstance(com.bea.wlw.runtime.jws.wssecurity.config.SecureElements
                                                                                .SecureElement.type, options);
            }

            /**
             * No instances of this class are allowed; it exists only for its static methods.
             */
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
         * Each method passes SecureElements.type to the context type loader and casts the result.
         * A null options argument means the loader's defaults.
         */
        public static com.bea.wlw.runtime.jws.wssecurity.config.SecureElements newInstance() {
            return (com.bea.wlw.runtime.jws.wssecurity.config.SecureElements)
                com.bea.xml.XmlBeans.getContextTypeLoader().newInstance(com.bea.wlw.runtime.jws.wssecurity.config.SecureElements.type,
                                                                        null);
        }

        public static com.bea.wlw.runtime.jws.wssecurity.config.SecureElements newInstance(com.bea.xml.XmlOptions options) {
            return (com.bea.wlw.runtime.jws.wssecurity.config.SecureElements)
                com.bea.xml.XmlBeans.getContextTypeLoader().newInstance(com.bea.wlw.runtime.jws.wssecurity.config.SecureElements.type,
                                                                        options);
        }

        /** @param xmlAsString the string value to parse */
        public static com.bea.wlw.runtime.jws.wssecurity.config.SecureElements parse(java.lang.String xmlAsString)
            throws com.bea.xml.XmlException {
            return (com.bea.wlw.runtime.jws.wssecurity.config.SecureElements)
                com.bea.xml.XmlBeans.getContextTypeLoader().parse(xmlAsString, com.bea.wlw.runtime.jws.wssecurity.config.SecureElements.type,
                                                                  null);
        }

        /** @param xmlAsString the string value to parse */
        public static com.bea.wlw.runtime.jws.wssecurity.config.SecureElements parse(java.lang.String xmlAsString,
                                                                                     com.bea.xml.XmlOptions options)
                                                                              throws com.bea.xml.XmlException {
            return (com.bea.wlw.runtime.jws.wssecurity.config.SecureElements)
                com.bea.xml.XmlBeans.getContextTypeLoader().parse(xmlAsString, com.bea.wlw.runtime.jws.wssecurity.config.SecureElements.type,
                                                                  options);
        }

        /** @param file the file from which to load an xml document */
        public static com.bea.wlw.runtime.jws.wssecurity.config.SecureElements parse(java.io.File file)
            throws com.bea.xml.XmlException, java.io.IOException {
            return (com.bea.wlw.runtime.jws.wssecurity.config.SecureElements)
                com.bea.xml.XmlBeans.getContextTypeLoader().parse(file, com.bea.wlw.runtime.jws.wssecurity.config.SecureElements.type,
                                                                  null);
        }

        /** @param file the file from which to load an xml document */
        public static com.bea.wlw.runtime.jws.wssecurity.config.SecureElements parse(java.io.File file,
                                                                                     com.bea.xml.XmlOptions options)
                                                                              throws com.bea.xml.XmlException, java.io.IOException {
            return (com.bea.wlw.runtime.jws.wssecurity.config.SecureElements)
                com.bea.xml.XmlBeans.getContextTypeLoader().parse(file, com.bea.wlw.runtime.jws.wssecurity.config.SecureElements.type,
                                                                  options);
        }

        /** @param u the URL from which to load an xml document */
        public static com.bea.wlw.runtime.jws.wssecurity.config.SecureElements parse(java.net.URL u)
            throws com.bea.xml.XmlException, java.io.IOException {
            return (com.bea.wlw.runtime.jws.wssecurity.config.SecureElements)
                com.bea.xml.XmlBeans.getContextTypeLoader().parse(u, com.bea.wlw.runtime.jws.wssecurity.config.SecureElements.type,
                                                                  null);
        }

        /** @param u the URL from which to load an xml document */
        public static com.bea.wlw.runtime.jws.wssecurity.config.SecureElements parse(java.net.URL u,
                                                                                     com.bea.xml.XmlOptions options)
                                                                              throws com.bea.xml.XmlException, java.io.IOException {
            return (com.bea.wlw.runtime.jws.wssecurity.config.SecureElements)
                com.bea.xml.XmlBeans.getContextTypeLoader().parse(u, com.bea.wlw.runtime.jws.wssecurity.config.SecureElements.type,
                                                                  options);
        }

        /** @param is the InputStream from which to load an xml document */
        public static com.bea.wlw.runtime.jws.wssecurity.config.SecureElements parse(java.io.InputStream is)
            throws com.bea.xml.XmlException, java.io.IOException {
            return (com.bea.wlw.runtime.jws.wssecurity.config.SecureElements)
                com.bea.xml.XmlBeans.getContextTypeLoader().parse(is, com.bea.wlw.runtime.jws.wssecurity.config.SecureElements.type,
                                                                  null);
        }

        /** @param is the InputStream from which to load an xml document */
        public static com.bea.wlw.runtime.jws.wssecurity.config.SecureElements parse(java.io.InputStream is,
                                                                                     com.bea.xml.XmlOptions options)
                                                                              throws com.bea.xml.XmlException, java.io.IOException {
            return (com.bea.wlw.runtime.jws.wssecurity.config.SecureElements)
                com.bea.xml.XmlBeans.getContextTypeLoader().parse(is, com.bea.wlw.runtime.jws.wssecurity.config.SecureElements.type,
                                                                  options);
        }

        /** @param r the Reader from which to load an xml document */
        public static com.bea.wlw.runtime.jws.wssecurity.config.SecureElements parse(java.io.Reader r)
            throws com.bea.xml.XmlException, java.io.IOException {
            return (com.bea.wlw.runtime.jws.wssecurity.config.SecureElements)
                com.bea.xml.XmlBeans.getContextTypeLoader().parse(r, com.bea.wlw.runtime.jws.wssecurity.config.SecureElements.type,
                                                                  null);
        }

        /** @param r the Reader from which to load an xml document */
        public static com.bea.wlw.runtime.jws.wssecurity.config.SecureElements parse(java.io.Reader r,
                                                                                     com.bea.xml.XmlOptions options)
                                                                              throws com.bea.xml.XmlException, java.io.IOException {
            return (com.bea.wlw.runtime.jws.wssecurity.config.SecureElements)
                com.bea.xml.XmlBeans.getContextTypeLoader().parse(r, com.bea.wlw.runtime.jws.wssecurity.config.SecureElements.type,
                                                                  options);
        }

        /** @param node the Node from which to load an xml document */
        public static com.bea.wlw.runtime.jws.wssecurity.config.SecureElements parse(org.w3c.dom.Node node)
            throws com.bea.xml.XmlException {
            return (com.bea.wlw.runtime.jws.wssecurity.config.SecureElements)
                com.bea.xml.XmlBeans.getContextTypeLoader().parse(node, com.bea.wlw.runtime.jws.wssecurity.config.SecureElements.type,
                                                                  null);
        }

        /** @param node the Node from which to load an xml document */
        public static com.bea.wlw.runtime.jws.wssecurity.config.SecureElements parse(org.w3c.dom.Node node,
                                                                                     com.bea.xml.XmlOptions options)
                                                                              throws com.bea.xml.XmlException {
            return (com.bea.wlw.runtime.jws.wssecurity.config.SecureElements)
                com.bea.xml.XmlBeans.getContextTypeLoader().parse(node, com.bea.wlw.runtime.jws.wssecurity.config.SecureElements.type,
                                                                  options);
        }

        /** @param xis the XMLInputStream from which to load an xml document */
        public static com.bea.wlw.runtime.jws.wssecurity.config.SecureElements parse(weblogic.xml.stream.XMLInputStream xis)
            throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
            return (com.bea.wlw.runtime.jws.wssecurity.config.SecureElements)
                com.bea.xml.XmlBeans.getContextTypeLoader().parse(xis, com.bea.wlw.runtime.jws.wssecurity.config.SecureElements.type,
                                                                  null);
        }

        /** @param xis the XMLInputStream from which to load an xml document */
        public static com.bea.wlw.runtime.jws.wssecurity.config.SecureElements parse(weblogic.xml.stream.XMLInputStream xis,
                                                                                     com.bea.xml.XmlOptions options)
                                                                              throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
            return (com.bea.wlw.runtime.jws.wssecurity.config.SecureElements)
                com.bea.xml.XmlBeans.getContextTypeLoader().parse(xis, com.bea.wlw.runtime.jws.wssecurity.config.SecureElements.type,
                                                                  options);
        }

        /**
         * Wraps the stream so it validates against SecureElements.type as it is read, and no
         * object is built.
         */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis)
            throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
            return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.bea.wlw.runtime.jws.wssecurity.config.SecureElements.type,
                                                                                           null);
        }

        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis,
                                                                                     com.bea.xml.XmlOptions options)
                                                                              throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
            return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.bea.wlw.runtime.jws.wssecurity.config.SecureElements.type,
                                                                                           options);
        }

        /**
         * No instances of this class are allowed; it exists only for its static methods.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
