/*
 * Models a string value restricted to three fixed tokens, interface-method, callback-method and
 * both, each mapped to a small integer code for switch statements. The nested Enum keeps one
 * canonical instance per token in its table. The interface-level constants point at those same
 * instances, so values can be compared with ==. enumValue and set convert between a JbcxMethodType
 * value and an Enum instance. Factory creates or parses values against the schema type in type,
 * and newValue builds a value directly from a Java object.
 */
package com.bea.x2003.x03.controls;

import com.bea.xml.SchemaType;
import com.bea.xml.StringEnumAbstractBase;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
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

public interface JbcxMethodType extends XmlString {

    /**
     * Resolved once from the shared TypeSystemHolder by a fixed handle. newValue and all the
     * loader calls in Factory are bound to it.
     */
    static final SchemaType type =
        (SchemaType) TypeSystemHolder.typeSystem.resolveHandle(
            "jbcxmethodtype3da3type");

    /**
     * Fetched from Enum's table rather than constructed, so this is the same object that
     * forString("interface-method") returns later.
     */
    static final Enum INTERFACE_METHOD = Enum.forString("interface-method");

    static final Enum CALLBACK_METHOD = Enum.forString("callback-method");

    static final Enum BOTH = Enum.forString("both");

    /**
     * Copies of Enum's integer codes, exposed here so callers can write case INT_BOTH without
     * naming the nested class. Because they are compile-time constants, they are valid switch
     * labels.
     */
    static final int INT_INTERFACE_METHOD = Enum.INT_INTERFACE_METHOD;

    static final int INT_CALLBACK_METHOD = Enum.INT_CALLBACK_METHOD;

    static final int INT_BOTH = Enum.INT_BOTH;

    /**
     * Returns the current token as its table instance. Cast the result to Enum to compare it with
     * the constants or to read intValue, which is 3 for both.
     */
    StringEnumAbstractBase enumValue();

    /**
     * Sets this value from an enumeration instance such as BOTH, the counterpart of enumValue.
     */
    void set(StringEnumAbstractBase e);

    /**
     * A type-safe token class. Its private constructor and final modifier mean the only instances
     * built by construction are the three created in table.
     */
    final class Enum extends StringEnumAbstractBase {

        /**
         * Codes start at 1 and follow the order of the table entries below. forInt expects one of
         * these codes.
         */
        static final int INT_INTERFACE_METHOD = 1;

        static final int INT_CALLBACK_METHOD = 2;

        static final int INT_BOTH = 3;

        /**
         * Looks up the token in table by its exact string. For example,
         * forString("callback-method") yields the instance whose intValue() is 2.
         */
        public static Enum forString(String s) {
            return (Enum) table.forString(s);
        }

        /**
         * Reverse lookup by code: forInt(3) yields the instance for both, the same object as BOTH.
         */
        public static Enum forInt(int i) {
            return (Enum) table.forInt(i);
        }

        private Enum(String s, int i) {
            super(s, i);
        }

        /**
         * Fixes the serialization identity so that instances written earlier can be read back
         * while this value stays unchanged. readResolve then replaces the object that was read.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Holds the three instances that both lookups and the interface constants read from.
         * Adding a token requires an entry here, a new INT code and matching constants in the
         * interface.
         */
        public static final Table table = new Table(new Enum[] { new Enum(
                    "interface-method", INT_INTERFACE_METHOD), new Enum(
                    "callback-method", INT_CALLBACK_METHOD), new Enum("both",
                    INT_BOTH)});

        /**
         * Java serialization calls this after reading an instance. It swaps the freshly read copy
         * for the table instance with the same code, so == comparisons with the constants keep
         * working after a round trip.
         */
        private Object readResolve() {
            return forInt(this.intValue());
        }

    }

    /**
     * Creation and parsing follow the same pattern as the other types' factories, with null
     * options meaning loader defaults.
     */
    final class Factory {

        /**
         * Builds a value directly from the schema type without parsing XML, for example
         * newValue("both"). The cast expects the type to yield a JbcxMethodType.
         */
        public static JbcxMethodType newValue(Object obj) {
            return (JbcxMethodType) JbcxMethodType.type.newValue(obj);
        }

        public static JbcxMethodType newInstance() {
            return (JbcxMethodType) XmlBeans.getContextTypeLoader()
                                            .newInstance(JbcxMethodType.type,
                    null);
        }

        public static JbcxMethodType newInstance(XmlOptions options) {
            return (JbcxMethodType) XmlBeans.getContextTypeLoader()
                                            .newInstance(JbcxMethodType.type,
                    options);
        }

        public static JbcxMethodType parse(String xmlAsString)
                throws XmlException {
            return (JbcxMethodType) XmlBeans.getContextTypeLoader()
                                            .parse(xmlAsString,
                    JbcxMethodType.type, null);
        }

        public static JbcxMethodType parse(String xmlAsString,
            XmlOptions options) throws XmlException {
            return (JbcxMethodType) XmlBeans.getContextTypeLoader()
                                            .parse(xmlAsString,
                    JbcxMethodType.type, options);
        }

        public static JbcxMethodType parse(File file)
                throws XmlException, IOException {
            return (JbcxMethodType) XmlBeans.getContextTypeLoader()
                                            .parse(file,
                    JbcxMethodType.type, null);
        }

        public static JbcxMethodType parse(File file, XmlOptions options)
                throws XmlException, IOException {
            return (JbcxMethodType) XmlBeans.getContextTypeLoader()
                                            .parse(file, JbcxMethodType.type,
                    options);
        }

        public static JbcxMethodType parse(URL url)
                throws XmlException, IOException {
            return (JbcxMethodType) XmlBeans.getContextTypeLoader()
                                            .parse(url,
                    JbcxMethodType.type, null);
        }

        public static JbcxMethodType parse(URL url, XmlOptions options)
                throws XmlException, IOException {
            return (JbcxMethodType) XmlBeans.getContextTypeLoader()
                                            .parse(url, JbcxMethodType.type,
                    options);
        }

        public static JbcxMethodType parse(InputStream inputStream)
                throws XmlException, IOException {
            return (JbcxMethodType) XmlBeans.getContextTypeLoader()
                                            .parse(inputStream,
                    JbcxMethodType.type, null);
        }

        public static JbcxMethodType parse(InputStream inputStream,
            XmlOptions options) throws XmlException, IOException {
            return (JbcxMethodType) XmlBeans.getContextTypeLoader()
                                            .parse(inputStream,
                    JbcxMethodType.type, options);
        }

        public static JbcxMethodType parse(Reader reader)
                throws XmlException, IOException {
            return (JbcxMethodType) XmlBeans.getContextTypeLoader()
                                            .parse(reader,
                    JbcxMethodType.type, null);
        }

        public static JbcxMethodType parse(Reader reader, XmlOptions options)
                throws XmlException, IOException {
            return (JbcxMethodType) XmlBeans.getContextTypeLoader()
                                            .parse(reader, JbcxMethodType.type,
                    options);
        }

        public static JbcxMethodType parse(Node node) throws XmlException {
            return (JbcxMethodType) XmlBeans.getContextTypeLoader()
                                            .parse(node, JbcxMethodType.type,
                    null);
        }

        public static JbcxMethodType parse(Node node, XmlOptions options)
                throws XmlException {
            return (JbcxMethodType) XmlBeans.getContextTypeLoader()
                                            .parse(node, JbcxMethodType.type,
                    options);
        }

        public static JbcxMethodType parse(XMLInputStream xis)
                throws XmlException, XMLStreamException {
            return (JbcxMethodType) XmlBeans.getContextTypeLoader()
                                            .parse(xis,
                    JbcxMethodType.type, null);
        }

        public static JbcxMethodType parse(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return (JbcxMethodType) XmlBeans.getContextTypeLoader()
                                            .parse(xis, JbcxMethodType.type,
                    options);
        }

        /**
         * Wraps the stream so its content is checked against JbcxMethodType.type while it is read,
         * instead of producing a parsed value.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader()
                           .newValidatingXMLInputStream(xis,
                JbcxMethodType.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis,
            XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader()
                           .newValidatingXMLInputStream(xis,
                JbcxMethodType.type, options);
        }

        private Factory() {} // No instance of this class allowed

    }

}
