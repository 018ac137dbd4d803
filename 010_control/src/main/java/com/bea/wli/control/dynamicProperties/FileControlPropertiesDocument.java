package com.bea.wli.control.dynamicProperties;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;

import schema.system.s0D8E1F41733B2CAAE4E023714372B159.TypeSystemHolder;

/**
 * A document containing one FileControlProperties element.
 */
public interface FileControlPropertiesDocument extends XmlObject {
    /**
     * Resolved once from the type system holder by this handle; every factory below works against
     * it.
     */
    public static final SchemaType type = (SchemaType) TypeSystemHolder.typeSystem
            .resolveHandle("filecontrolpropertiesca63doctype");

    /**
     * Gets the "FileControlProperties" element
     */
    FileControlProperties getFileControlProperties();

    /**
     * Sets the "FileControlProperties" element
     */
    void setFileControlProperties(FileControlProperties fileControlProperties);

    /**
     * Appends and returns a new empty "FileControlProperties" element
     */
    FileControlProperties addNewFileControlProperties();

    /**
     * An XML FileControlProperties.
     */
    public interface FileControlProperties extends XmlObject {
        /**
         * Type of the inner element; its Factory makes a bare element outside any document, with
         * every property absent.
         */
        public static final SchemaType type = (SchemaType) TypeSystemHolder.typeSystem
                .resolveHandle("filecontrolproperties37c3elemtype");

        /**
         * Gets the "DirectoryName" element
         */
        String getDirectoryName();

        /**
         * Sets the "DirectoryName" element
         */
        void setDirectoryName(String directoryName);

        /**
         * Gets the "FileMask" element
         */
        String getFileMask();

        /**
         * Sets the "FileMask" element
         */
        void setFileMask(String fileMask);

        /**
         * Gets the "CreateMode" element
         */
        String getCreateMode();

        /**
         * Sets the "CreateMode" element
         */
        void setCreateMode(String createMode);

        /**
         * Gets the "FtpHostName" element
         */
        String getFtpHostName();

        /**
         * Sets the "FtpHostName" element
         */
        void setFtpHostName(String ftpHostName);

        /**
         * Gets the "FtpUserName" element
         */
        String getFtpUserName();

        /**
         * Sets the "FtpUserName" element
         */
        void setFtpUserName(String ftpUserName);

        /**
         * Gets the "FtpPassword" element
         */
        String getFtpPassword();

        /**
         * Sets the "FtpPassword" element
         */
        void setFtpPassword(String ftpPassword);

        /**
         * Gets the "FtpPasswordAlias" element
         */
        String getFtpPasswordAlias();

        /**
         * Sets the "FtpPasswordAlias" element
         */
        void setFtpPasswordAlias(String ftpPasswordAlias);

        /**
         * Gets the "FtpLocalDirectory" element
         */
        String getFtpLocalDirectory();

        /**
         * Sets the "FtpLocalDirectory" element
         */
        void setFtpLocalDirectory(String ftpLocalDirectory);

        /**
         * Gets the "SuffixType" element
         */
        String getSuffixType();

        /**
         * Sets the "SuffixType" element
         */
        void setSuffixType(String suffixType);

        /**
         * Gets the "SuffixName" element
         */
        String getSuffixName();

        /**
         * Sets the "SuffixName" element
         */
        void setSuffixName(String suffixName);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory {
            public static FileControlProperties newInstance() {
                // Null options leave the context type loader's defaults in force.
                return (FileControlProperties) XmlBeans.getContextTypeLoader().newInstance(FileControlProperties.type, null);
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
        public static FileControlPropertiesDocument newInstance() {
            // A new document has no FileControlProperties child, so getFileControlProperties
            // returns null until one is set or added.
            return (FileControlPropertiesDocument) XmlBeans.getContextTypeLoader().newInstance(FileControlPropertiesDocument.type, null);
        }

        /**
         * Parses the XML text in the given string.
         */
        public static FileControlPropertiesDocument parse(String xmlText) throws XmlException {
            // Parses against the document type and throws XmlException for text that cannot be
            // read as one. The getters of the parsed properties return null for each element the
            // text leaves out.
            return (FileControlPropertiesDocument) XmlBeans.getContextTypeLoader().parse(xmlText, FileControlPropertiesDocument.type, null);
        }

        private Factory() {
        } // No instance of this class allowed
    }
}
