/*
 * Binds a document type carrying a single string value, read and written through the EjbRefType
 * accessors, to a Java interface. The type constant is resolved once from the TypeSystemHolder's
 * type system. The Factory methods pass that constant, the caller's input and either its options
 * or null to the thread's context type loader, then cast the returned object to this interface.
 * Once created or parsed, the document's string is read or replaced through the accessor pairs, as
 * a String or as an XmlString.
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

public interface EjbRefTypeDocument extends com.bea.xml.XmlObject
{
    /**
     * Each Factory method below passes this value, so the loader builds and checks every instance
     * against this one schema type.
     */
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("ejbreftypedocument3422doctype");

    /**
     * getEjbRefType returns the plain String; xgetEjbRefType returns an XmlString view that keeps
     * the schema type.
     */
    java.lang.String getEjbRefType();
    XmlString xgetEjbRefType();
    /**
     * setEjbRefType takes a plain String; xsetEjbRefType takes an XmlString, handy when copying
     * from another XmlBeans value.
     */
    void setEjbRefType(java.lang.String ejbRefType);
    void xsetEjbRefType(XmlString ejbRefType);

    /**
     * Every method asks XmlBeans.getContextTypeLoader() for the loader, so resolution goes through
     * the current thread's context class loader.
     */
    public static final class Factory
    {
        /**
         * Returns a new, empty document of this type for the caller to fill through the setters.
         */
        public static com.bea.wlw.config.j2ee.EjbRefTypeDocument newInstance() {
            return (com.bea.wlw.config.j2ee.EjbRefTypeDocument) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.EjbRefTypeDocument.type, null ); }

        /**
         * Passes the caller's options through; null behaves like the overload above.
         */
        public static com.bea.wlw.config.j2ee.EjbRefTypeDocument newInstance(XmlOptions options) {
            return (com.bea.wlw.config.j2ee.EjbRefTypeDocument) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.EjbRefTypeDocument.type, options ); }

        /**
         * Parses XML text. XmlException marks input that is not well-formed or does not match this
         * type, and the parse overloads below behave the same way.
         */
        public static com.bea.wlw.config.j2ee.EjbRefTypeDocument parse(String xmlAsString) throws XmlException {
            return (com.bea.wlw.config.j2ee.EjbRefTypeDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.wlw.config.j2ee.EjbRefTypeDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.EjbRefTypeDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (com.bea.wlw.config.j2ee.EjbRefTypeDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.wlw.config.j2ee.EjbRefTypeDocument.type, options ); }

        /**
         * For file input, IOException reports a file that cannot be opened or read.
         */
        public static com.bea.wlw.config.j2ee.EjbRefTypeDocument parse(File file) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.EjbRefTypeDocument) XmlBeans.getContextTypeLoader().parse( file, com.bea.wlw.config.j2ee.EjbRefTypeDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.EjbRefTypeDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.EjbRefTypeDocument) XmlBeans.getContextTypeLoader().parse( file, com.bea.wlw.config.j2ee.EjbRefTypeDocument.type, options ); }

        /**
         * The URL is opened and read, so fetch failures appear as IOException.
         */
        public static com.bea.wlw.config.j2ee.EjbRefTypeDocument parse(URL u) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.EjbRefTypeDocument) XmlBeans.getContextTypeLoader().parse( u, com.bea.wlw.config.j2ee.EjbRefTypeDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.EjbRefTypeDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.EjbRefTypeDocument) XmlBeans.getContextTypeLoader().parse( u, com.bea.wlw.config.j2ee.EjbRefTypeDocument.type, options ); }

        /**
         * Raw bytes, which the parser decodes.
         */
        public static com.bea.wlw.config.j2ee.EjbRefTypeDocument parse(InputStream is) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.EjbRefTypeDocument) XmlBeans.getContextTypeLoader().parse( is, com.bea.wlw.config.j2ee.EjbRefTypeDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.EjbRefTypeDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.EjbRefTypeDocument) XmlBeans.getContextTypeLoader().parse( is, com.bea.wlw.config.j2ee.EjbRefTypeDocument.type, options ); }

        /**
         * Characters that the Reader has already decoded.
         */
        public static com.bea.wlw.config.j2ee.EjbRefTypeDocument parse(Reader r) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.EjbRefTypeDocument) XmlBeans.getContextTypeLoader().parse( r, com.bea.wlw.config.j2ee.EjbRefTypeDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.EjbRefTypeDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.EjbRefTypeDocument) XmlBeans.getContextTypeLoader().parse( r, com.bea.wlw.config.j2ee.EjbRefTypeDocument.type, options ); }

        /**
         * Starts from an existing DOM node, so no I/O exception is declared.
         */
        public static com.bea.wlw.config.j2ee.EjbRefTypeDocument parse(Node node) throws XmlException {
            return (com.bea.wlw.config.j2ee.EjbRefTypeDocument) XmlBeans.getContextTypeLoader().parse( node, com.bea.wlw.config.j2ee.EjbRefTypeDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.EjbRefTypeDocument parse(Node node, XmlOptions options) throws XmlException {
            return (com.bea.wlw.config.j2ee.EjbRefTypeDocument) XmlBeans.getContextTypeLoader().parse( node, com.bea.wlw.config.j2ee.EjbRefTypeDocument.type, options ); }

        /**
         * Reads a WebLogic XMLInputStream; stream errors come back as XMLStreamException.
         */
        public static com.bea.wlw.config.j2ee.EjbRefTypeDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (com.bea.wlw.config.j2ee.EjbRefTypeDocument) XmlBeans.getContextTypeLoader().parse( xis, com.bea.wlw.config.j2ee.EjbRefTypeDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.EjbRefTypeDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (com.bea.wlw.config.j2ee.EjbRefTypeDocument) XmlBeans.getContextTypeLoader().parse( xis, com.bea.wlw.config.j2ee.EjbRefTypeDocument.type, options ); }

        /**
         * Private, so Factory cannot be instantiated and is used only through its static methods.
         */
        private Factory() { }
    }
}
