package com.bea.wli.control.dynamicProperties;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;

import schemaorg_apache_xmlbeans.system.sECF9DFADAA4DEFDDB26023693F0203CE.TypeSystemHolder;

/**
 * A document containing one SBTransportControlProperties element.
 */
public interface SBTransportControlPropertiesDocument extends XmlObject {
    /**
     * These types come from a type system holder in another package, and the imports are
     * org.apache.xmlbeans rather than com.bea.xml, unlike the file control documents here.
     */
    public static final SchemaType type = (SchemaType) TypeSystemHolder.typeSystem
            .resolveHandle("sbtransportcontrolproperties694fdoctype");

    /**
     * Gets the "SBTransportControlProperties" element
     */
    SBTransportControlProperties getSBTransportControlProperties();

    /**
     * Sets the "SBTransportControlProperties" element
     */
    void setSBTransportControlProperties(SBTransportControlProperties sBTransportControlProperties);

    /**
     * Appends and returns a new empty "SBTransportControlProperties" element
     */
    SBTransportControlProperties addNewSBTransportControlProperties();

    /**
     * An XML SBTransportControlProperties.
     */
    public interface SBTransportControlProperties extends XmlObject {
        /**
         * Username and Password may be absent: use isSetUsername and isSetPassword to tell an
         * absent element from one that is present.
         */
        public static final SchemaType type = (SchemaType) TypeSystemHolder.typeSystem
                .resolveHandle("sbtransportcontrolproperties59e1elemtype");

        /**
         * Gets the "ServiceURI" element
         */
        String getServiceURI();

        /**
         * Sets the "ServiceURI" element
         */
        void setServiceURI(String serviceURI);

        /**
         * Gets the "JndiURL" element
         */
        String getJndiURL();

        /**
         * Sets the "JndiURL" element
         */
        void setJndiURL(String jndiURL);

        /**
         * Gets the "Username" element
         */
        String getUsername();

        /**
         * True if has "Username" element
         */
        boolean isSetUsername();

        /**
         * Gets the "Password" element
         */
        String getPassword();

        /**
         * True if has "Password" element
         */
        boolean isSetPassword();

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory {
            public static SBTransportControlProperties newInstance() {
                // Null options leave the context type loader's defaults in force.
                return (SBTransportControlProperties) XmlBeans.getContextTypeLoader().newInstance(SBTransportControlProperties.type, null);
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
        public static SBTransportControlPropertiesDocument newInstance() {
            // A new document has no SBTransportControlProperties child until one is set or added.
            return (SBTransportControlPropertiesDocument) XmlBeans.getContextTypeLoader().newInstance(SBTransportControlPropertiesDocument.type, null);
        }

        /**
         * Parses the XML text in the given string.
         */
        public static SBTransportControlPropertiesDocument parse(String xmlText) throws XmlException {
            // Parses against the document type and throws XmlException for text that cannot be
            // read as one.
            return (SBTransportControlPropertiesDocument) XmlBeans.getContextTypeLoader().parse(xmlText, SBTransportControlPropertiesDocument.type, null);
        }

        private Factory() {
        } // No instance of this class allowed
    }
}
