/*
 * Gives a typed Java view of a document type holding one string value, exposed through the
 * JndiName accessors. The type constant is resolved once from the type system kept by
 * TypeSystemHolder. Each Factory method passes that constant, the caller's input and either its
 * options or null to the thread's context type loader, and casts the result to this interface.
 * Callers then get or set the string as a plain String or as an XmlString.
 */
package com.bea.wlw.config.j2ee;

import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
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

public interface JndiNameDocument extends com.bea.xml.XmlObject
{
    /**
     * Every Factory method below uses this constant, so all created and parsed documents are bound
     * to this one schema type.
     */
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("jndinamedocumentdbe5doctype");

    /**
     * getJndiName returns the value as a Java String; xgetJndiName returns an XmlString that keeps
     * the schema type.
     */
    String getJndiName();
    XmlString xgetJndiName();
    /**
     * setJndiName stores a plain String, and xsetJndiName stores an XmlString, useful when the
     * value comes from another XmlBeans object.
     */
    void setJndiName(String jndiName);
    void xsetJndiName(XmlString jndiName);

    /**
     * All methods get their loader from XmlBeans.getContextTypeLoader(), so the type is found
     * through the current thread's context class loader.
     */
    public static final class Factory
    {
        /**
         * Creates an empty document of this type, to be filled through the setters.
         */
        public static com.bea.wlw.config.j2ee.JndiNameDocument newInstance() {
            return (com.bea.wlw.config.j2ee.JndiNameDocument) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.JndiNameDocument.type, null ); }

        /**
         * Forwards caller options; null acts like the no-argument overload.
         */
        public static com.bea.wlw.config.j2ee.JndiNameDocument newInstance(XmlOptions options) {
            return (com.bea.wlw.config.j2ee.JndiNameDocument) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.JndiNameDocument.type, options ); }

        /**
         * Parses XML text. XmlException signals malformed input or input that does not match this
         * type, and the overloads below behave alike for their sources.
         */
        public static com.bea.wlw.config.j2ee.JndiNameDocument parse(String xmlAsString) throws XmlException {
            return (com.bea.wlw.config.j2ee.JndiNameDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.wlw.config.j2ee.JndiNameDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.JndiNameDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (com.bea.wlw.config.j2ee.JndiNameDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.wlw.config.j2ee.JndiNameDocument.type, options ); }

        /**
         * File input adds IOException for a file that cannot be opened or read.
         */
        public static com.bea.wlw.config.j2ee.JndiNameDocument parse(File file) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.JndiNameDocument) XmlBeans.getContextTypeLoader().parse( file, com.bea.wlw.config.j2ee.JndiNameDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.JndiNameDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.JndiNameDocument) XmlBeans.getContextTypeLoader().parse( file, com.bea.wlw.config.j2ee.JndiNameDocument.type, options ); }

        /**
         * The URL is opened and read, so access failures surface as IOException.
         */
        public static com.bea.wlw.config.j2ee.JndiNameDocument parse(URL u) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.JndiNameDocument) XmlBeans.getContextTypeLoader().parse( u, com.bea.wlw.config.j2ee.JndiNameDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.JndiNameDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.JndiNameDocument) XmlBeans.getContextTypeLoader().parse( u, com.bea.wlw.config.j2ee.JndiNameDocument.type, options ); }

        /**
         * Byte input, which the parser decodes.
         */
        public static com.bea.wlw.config.j2ee.JndiNameDocument parse(InputStream is) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.JndiNameDocument) XmlBeans.getContextTypeLoader().parse( is, com.bea.wlw.config.j2ee.JndiNameDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.JndiNameDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.JndiNameDocument) XmlBeans.getContextTypeLoader().parse( is, com.bea.wlw.config.j2ee.JndiNameDocument.type, options ); }

        /**
         * Character input that the Reader has already decoded.
         */
        public static com.bea.wlw.config.j2ee.JndiNameDocument parse(Reader r) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.JndiNameDocument) XmlBeans.getContextTypeLoader().parse( r, com.bea.wlw.config.j2ee.JndiNameDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.JndiNameDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.JndiNameDocument) XmlBeans.getContextTypeLoader().parse( r, com.bea.wlw.config.j2ee.JndiNameDocument.type, options ); }

        /**
         * Starts from a DOM node in memory, so only XmlException is declared.
         */
        public static com.bea.wlw.config.j2ee.JndiNameDocument parse(Node node) throws XmlException {
            return (com.bea.wlw.config.j2ee.JndiNameDocument) XmlBeans.getContextTypeLoader().parse( node, com.bea.wlw.config.j2ee.JndiNameDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.JndiNameDocument parse(Node node, XmlOptions options) throws XmlException {
            return (com.bea.wlw.config.j2ee.JndiNameDocument) XmlBeans.getContextTypeLoader().parse( node, com.bea.wlw.config.j2ee.JndiNameDocument.type, options ); }

        /**
         * Reads a WebLogic XMLInputStream; its errors arrive as XMLStreamException.
         */
        public static com.bea.wlw.config.j2ee.JndiNameDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (com.bea.wlw.config.j2ee.JndiNameDocument) XmlBeans.getContextTypeLoader().parse( xis, com.bea.wlw.config.j2ee.JndiNameDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.JndiNameDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (com.bea.wlw.config.j2ee.JndiNameDocument) XmlBeans.getContextTypeLoader().parse( xis, com.bea.wlw.config.j2ee.JndiNameDocument.type, options ); }

        /**
         * The private constructor means Factory is never instantiated and only its static methods
         * are used.
         */
        private Factory() { }
    }
}
