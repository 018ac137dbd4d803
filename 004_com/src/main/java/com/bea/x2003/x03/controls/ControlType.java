/*
 * Describes the content of a control-tags element. It has two repeating child lists, ControlTag
 * and MethodTag entries, and three optional string values: an editor class, a control validator
 * and a method validator. Each list has the same operations for bulk and indexed read and write,
 * counting, inserting, appending and removing. Each optional value has String accessors, XmlString
 * accessors, a presence test and an unset. A nested Factory creates or parses standalone instances
 * through the XmlBeans context type loader, and ControlTagsDocument reaches this type through its
 * root accessors.
 */
package com.bea.x2003.x03.controls;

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

import schema.system.sF4B75B35F2F8E731DE152901C6824575.TypeSystemHolder;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

public interface ControlType extends XmlObject {

    /**
     * Looked up once from the shared TypeSystemHolder by a fixed handle. All Factory methods bind
     * their results to this object.
     */
    static final SchemaType type =
        (SchemaType) TypeSystemHolder.typeSystem.resolveHandle(
            "controltypefdc6type");

    /**
     * Returns every ControlTag child in document order. The indexed get, set, insert and remove
     * methods below use the same zero-based order, so position i in this array is the entry
     * getControlTagArray(i) returns.
     */
    ControlTagType[] getControlTagArray();

    ControlTagType getControlTagArray(int i);

    /**
     * Valid indexes for the indexed ControlTag methods run from 0 to this count minus one. For an
     * element with three ControlTag children they are 0, 1 and 2.
     */
    int sizeOfControlTagArray();

    /**
     * Replaces the whole ControlTag list with the entries of the array, so the count afterwards
     * matches the array length.
     */
    void setControlTagArray(ControlTagType[] array);

    void setControlTagArray(int i, ControlTagType value);

    /**
     * Creates an empty ControlTag at position i and returns it for filling. Entries previously at
     * i and after move one place later, so inserting at 1 into a list of three moves the old entry
     * at index 1 to index 2.
     */
    ControlTagType insertNewControlTag(int i);

    /**
     * Appends an empty ControlTag after the last one and returns it. In a list of three it lands
     * at index 3.
     */
    ControlTagType addNewControlTag();

    /**
     * Deletes the entry at i, and later entries shift down by one. A loop that removes while
     * counting upward therefore skips the entry that moved into i.
     */
    void removeControlTag(int i);

    /**
     * The MethodTag list keeps its own count but follows the same indexing, insertion and shifting
     * rules as the ControlTag list above.
     */
    MethodTagType[] getMethodTagArray();

    MethodTagType getMethodTagArray(int i);

    int sizeOfMethodTagArray();

    void setMethodTagArray(MethodTagType[] array);

    void setMethodTagArray(int i, MethodTagType value);

    MethodTagType insertNewMethodTag(int i);

    MethodTagType addNewMethodTag();

    void removeMethodTag(int i);

    /**
     * Returns the editor class as a plain String. Use isSetEditorClass to tell an absent value
     * from a present one.
     */
    String getEditorClass();

    /**
     * Gives the same value as an XmlString, keeping its schema typing for validation or for
     * passing to xsetEditorClass.
     */
    XmlString xgetEditorClass();

    boolean isSetEditorClass();

    void setEditorClass(String editorClass);

    void xsetEditorClass(XmlString editorClass);

    /**
     * Removes the value entirely, after which isSetEditorClass reports false.
     */
    void unsetEditorClass();

    /**
     * The control validator, and the method validator below it, follow the same get, xget, isSet,
     * set, xset and unset pattern as the editor class.
     */
    String getControlValidator();

    XmlString xgetControlValidator();

    boolean isSetControlValidator();

    void setControlValidator(String controlValidator);

    void xsetControlValidator(XmlString controlValidator);

    void unsetControlValidator();

    String getMethodValidator();

    XmlString xgetMethodValidator();

    boolean isSetMethodValidator();

    void setMethodValidator(String methodValidator);

    void xsetMethodValidator(XmlString methodValidator);

    void unsetMethodValidator();

    /**
     * Mirrors ControlTagsDocument.Factory but yields a bare ControlType rather than a wrapping
     * document. Null options again mean the loader's defaults.
     */
    final class Factory {

        public static ControlType newInstance() {
            return (ControlType) XmlBeans.getContextTypeLoader()
                                         .newInstance(ControlType.type,
                    null);
        }

        public static ControlType newInstance(XmlOptions options) {
            return (ControlType) XmlBeans.getContextTypeLoader()
                                         .newInstance(ControlType.type,
                    options);
        }

        public static ControlType parse(String xmlAsString)
                throws XmlException {
            return (ControlType) XmlBeans.getContextTypeLoader()
                                         .parse(xmlAsString,
                    ControlType.type, null);
        }

        public static ControlType parse(String xmlAsString, XmlOptions options)
                throws XmlException {
            return (ControlType) XmlBeans.getContextTypeLoader()
                                         .parse(xmlAsString,
                    ControlType.type, options);
        }

        public static ControlType parse(File file)
                throws XmlException, IOException {
            return (ControlType) XmlBeans.getContextTypeLoader()
                                         .parse(file, ControlType.type, null);
        }

        public static ControlType parse(File file, XmlOptions options)
                throws XmlException, IOException {
            return (ControlType) XmlBeans.getContextTypeLoader()
                                         .parse(file,
                    ControlType.type, options);
        }

        public static ControlType parse(URL url)
                throws XmlException, IOException {
            return (ControlType) XmlBeans.getContextTypeLoader()
                                         .parse(url, ControlType.type, null);
        }

        public static ControlType parse(URL url, XmlOptions options)
                throws XmlException, IOException {
            return (ControlType) XmlBeans.getContextTypeLoader()
                                         .parse(url,
                    ControlType.type, options);
        }

        public static ControlType parse(InputStream inputStream)
                throws XmlException, IOException {
            return (ControlType) XmlBeans.getContextTypeLoader()
                                         .parse(inputStream,
                    ControlType.type, null);
        }

        public static ControlType parse(InputStream inputStream,
            XmlOptions options) throws XmlException, IOException {
            return (ControlType) XmlBeans.getContextTypeLoader()
                                         .parse(inputStream,
                    ControlType.type, options);
        }

        public static ControlType parse(Reader reader)
                throws XmlException, IOException {
            return (ControlType) XmlBeans.getContextTypeLoader()
                                         .parse(reader, ControlType.type, null);
        }

        public static ControlType parse(Reader reader, XmlOptions options)
                throws XmlException, IOException {
            return (ControlType) XmlBeans.getContextTypeLoader()
                                         .parse(reader,
                    ControlType.type, options);
        }

        public static ControlType parse(Node node) throws XmlException {
            return (ControlType) XmlBeans.getContextTypeLoader()
                                         .parse(node, ControlType.type, null);
        }

        public static ControlType parse(Node node, XmlOptions options)
                throws XmlException {
            return (ControlType) XmlBeans.getContextTypeLoader()
                                         .parse(node,
                    ControlType.type, options);
        }

        public static ControlType parse(XMLInputStream xis)
                throws XmlException, XMLStreamException {
            return (ControlType) XmlBeans.getContextTypeLoader()
                                         .parse(xis, ControlType.type, null);
        }

        public static ControlType parse(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return (ControlType) XmlBeans.getContextTypeLoader()
                                         .parse(xis,
                    ControlType.type, options);
        }

        /**
         * Wraps the stream so its events are validated against ControlType.type as they are read,
         * rather than parsing the stream into an object.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader()
                           .newValidatingXMLInputStream(xis,
                ControlType.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis,
            XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader()
                           .newValidatingXMLInputStream(xis,
                ControlType.type, options);
        }

        private Factory() {} // No instance of this class allowed

    }

}
