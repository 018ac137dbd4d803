package com.bea.wli.control.dynamicProperties;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;

import schema.system.s0D8E1F41733B2CAAE4E023714372B159.TypeSystemHolder;

/**
 * A document containing one FileControlFileList element.
 */
public interface FileControlFileListDocument extends XmlObject {
    /**
     * Resolved once from the type system holder by this handle; the factories create and parse
     * against it.
     */
    public static final SchemaType type = (SchemaType) TypeSystemHolder.typeSystem
            .resolveHandle("filecontrolfilelist1c3cdoctype");

    /**
     * Gets the "FileControlFileList" element
     */
    FileControlFileList getFileControlFileList();

    /**
     * Sets the "FileControlFileList" element
     */
    void setFileControlFileList(FileControlFileList fileControlFileList);

    /**
     * Appends and returns a new empty "FileControlFileList" element
     */
    FileControlFileList addNewFileControlFileList();

    /**
     * An XML FileControlFileList.
     */
    public interface FileControlFileList extends XmlObject {
        /**
         * The element's own type, not the document's; a bare element from its Factory has no
         * enclosing document.
         */
        public static final SchemaType type = (SchemaType) TypeSystemHolder.typeSystem
                .resolveHandle("filecontrolfilelist3675elemtype");

        /**
         * Gets array of all "FileName" elements
         */
        String[] getFileNameArray();

        /**
         * Gets ith "FileName" element
         */
        String getFileNameArray(int i);

        /**
         * Returns number of "FileName" element
         */
        int sizeOfFileNameArray();

        /**
         * Appends the value as the last "FileName" element
         */
        void addFileName(String fileName);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory {
            public static FileControlFileList newInstance() {
                // Null options leave the context type loader's defaults in force.
                return (FileControlFileList) XmlBeans.getContextTypeLoader().newInstance(FileControlFileList.type, null);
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
        public static FileControlFileListDocument newInstance() {
            // A new document has no FileControlFileList child until one is set or added.
            return (FileControlFileListDocument) XmlBeans.getContextTypeLoader().newInstance(FileControlFileListDocument.type, null);
        }

        /**
         * Parses the XML text in the given string.
         */
        public static FileControlFileListDocument parse(String xmlText) throws XmlException {
            // Parses against the document type and throws XmlException for text that cannot be
            // read as one.
            return (FileControlFileListDocument) XmlBeans.getContextTypeLoader().parse(xmlText, FileControlFileListDocument.type, null);
        }

        private Factory() {
        } // No instance of this class allowed
    }
}
