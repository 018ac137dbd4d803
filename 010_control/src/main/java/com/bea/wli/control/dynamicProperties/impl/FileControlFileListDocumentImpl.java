/*
 * Backs FileControlFileListDocument with an XMLBeans store: the document holds a
 * FileControlFileList element, and that element holds a sequence of FileName strings. Each
 * accessor takes the object's monitor and checks that the object is still attached to its store.
 * It then finds, counts or appends children by QName in the dynamicProperties namespace.
 */
package com.bea.wli.control.dynamicProperties.impl;

import com.bea.wli.control.dynamicProperties.FileControlFileListDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * A document containing one FileControlFileList element.
 * <p/>
 * This is a complex type.
 */
public class FileControlFileListDocumentImpl extends XmlComplexContentImpl implements FileControlFileListDocument {
    /**
     * Names the one child element that the document's getter, setter and append method look up or
     * create.
     */
    private static final QName FILECONTROLFILELIST$0 =
            new QName("http://www.bea.com/wli/control/dynamicProperties", "FileControlFileList");

    public FileControlFileListDocumentImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "FileControlFileList" element
     */
    public FileControlFileList getFileControlFileList() {
        synchronized (monitor()) {
            check_orphaned();
            FileControlFileList target = null;
            // Only index 0 is read; when the element is absent the caller gets null, not an empty
            // list.
            target = (FileControlFileList) get_store().find_element_user(FILECONTROLFILELIST$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "FileControlFileList" element
     */
    public void setFileControlFileList(FileControlFileList fileControlFileList) {
        synchronized (monitor()) {
            check_orphaned();
            FileControlFileList target = null;
            // Reuses the first element if there is one and creates it only otherwise, so repeated
            // calls keep a single element.
            target = (FileControlFileList) get_store().find_element_user(FILECONTROLFILELIST$0, 0);
            if (target == null) {
                target = (FileControlFileList) get_store().add_element_user(FILECONTROLFILELIST$0);
            }
            // set copies the argument's content into the stored element rather than keeping the
            // argument object itself.
            target.set(fileControlFileList);
        }
    }

    /**
     * Appends and returns a new empty "FileControlFileList" element
     */
    public FileControlFileList addNewFileControlFileList() {
        synchronized (monitor()) {
            check_orphaned();
            FileControlFileList target = null;
            // Appends without looking for an existing element, unlike the setter, so on a document
            // that already has one this makes a second.
            target = (FileControlFileList) get_store().add_element_user(FILECONTROLFILELIST$0);
            return target;
        }
    }

    /**
     * An XML FileControlFileList.
     * <p/>
     * This is a complex type.
     */
    public static class FileControlFileListImpl extends XmlComplexContentImpl implements FileControlFileList {
        /**
         * Names each repeated FileName child of the list.
         */
        private static final QName FILENAME$0 =
                new QName("http://www.bea.com/wli/control/dynamicProperties", "FileName");

        public FileControlFileListImpl(SchemaType sType) {
            super(sType);
        }

        /**
         * Gets array of all "FileName" elements
         */
        public String[] getFileNameArray() {
            synchronized (monitor()) {
                check_orphaned();
                List targetList = new ArrayList();
                // Gathers every FileName child in document order; with none, the loop does not run
                // and an empty array comes back.
                get_store().find_all_element_users(FILENAME$0, targetList);
                String[] result = new String[targetList.size()];
                for (int i = 0, len = targetList.size(); i < len; i++) {
                    // Copying the text into a new array means later edits to the list do not
                    // change an array already returned.
                    result[i] = ((SimpleValue) targetList.get(i)).getStringValue();
                }
                return result;
            }
        }

        /**
         * Gets ith "FileName" element
         */
        public String getFileNameArray(int i) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(FILENAME$0, i);
                // A missing child at index i is reported as IndexOutOfBoundsException: with three
                // names, 0 to 2 are valid and 3 throws.
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                return target.getStringValue();
            }
        }

        /**
         * Returns number of "FileName" element
         */
        public int sizeOfFileNameArray() {
            synchronized (monitor()) {
                check_orphaned();
                // Counts the children in the store on every call; nothing is cached.
                return get_store().count_elements(FILENAME$0);
            }
        }

        /**
         * Appends the value as the last "FileName" element
         */
        public void addFileName(String fileName) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // A new child is always added, so duplicates are kept: adding "a" twice gives a
                // size of 2 with "a" at both indexes.
                target = (SimpleValue) get_store().add_element_user(FILENAME$0);
                target.setStringValue(fileName);
            }
        }
    }
}
