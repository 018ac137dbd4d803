/*
 * Gives a typed Java view of a document type whose content is a single string, reached through the
 * EjbLink accessors. The static type constant is looked up once in the type system held by
 * TypeSystemHolder. Each Factory method hands that constant, the caller's input and either its
 * options or null to the thread's context type loader, then casts the loader's result to this
 * interface. Callers then read or change the string on the returned object, either as a plain
 * String or as an XmlString.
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

public interface EjbLinkDocument extends com.bea.xml.XmlObject
{
    /**
     * Shared by every Factory method below; the loader uses it both to build empty instances and
     * to match parsed input against the expected schema type.
     */
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("ejblinkdocumentb289doctype");

    /**
     * getEjbLink gives the value as a Java String, while xgetEjbLink returns it as an XmlString
     * that keeps its schema type.
     */
    java.lang.String getEjbLink();
    XmlString xgetEjbLink();
    /**
     * setEjbLink stores a plain String; xsetEjbLink takes an XmlString, which suits copying a
     * value out of another XmlBeans object.
     */
    void setEjbLink(java.lang.String ejbLink);
    void xsetEjbLink(XmlString ejbLink);

    /**
     * Each method delegates to XmlBeans.getContextTypeLoader(), so the schema type is looked up
     * through the current thread's context class loader.
     */
    public static final class Factory
    {
        /**
         * Returns an empty document of this type, which is filled through the setters before use.
         */
        public static com.bea.wlw.config.j2ee.EjbLinkDocument newInstance() {
            return (com.bea.wlw.config.j2ee.EjbLinkDocument) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.EjbLinkDocument.type, null ); }

        /**
         * Same as the no-argument form but forwards caller options; null gives the same result as
         * the overload above.
         */
        public static com.bea.wlw.config.j2ee.EjbLinkDocument newInstance(XmlOptions options) {
            return (com.bea.wlw.config.j2ee.EjbLinkDocument) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.EjbLinkDocument.type, options ); }

        /**
         * Parses XML text. An XmlException reports input that is malformed or does not match this
         * type, and the overloads below behave the same way for their own sources.
         */
        public static com.bea.wlw.config.j2ee.EjbLinkDocument parse(String xmlAsString) throws XmlException {
            return (com.bea.wlw.config.j2ee.EjbLinkDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.wlw.config.j2ee.EjbLinkDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.EjbLinkDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (com.bea.wlw.config.j2ee.EjbLinkDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.wlw.config.j2ee.EjbLinkDocument.type, options ); }

        /**
         * File input also declares IOException, which is raised when the file cannot be opened or
         * read.
         */
        public static com.bea.wlw.config.j2ee.EjbLinkDocument parse(File file) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.EjbLinkDocument) XmlBeans.getContextTypeLoader().parse( file, com.bea.wlw.config.j2ee.EjbLinkDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.EjbLinkDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.EjbLinkDocument) XmlBeans.getContextTypeLoader().parse( file, com.bea.wlw.config.j2ee.EjbLinkDocument.type, options ); }

        /**
         * The URL is opened and read, so access failures surface as IOException rather than
         * XmlException.
         */
        public static com.bea.wlw.config.j2ee.EjbLinkDocument parse(URL u) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.EjbLinkDocument) XmlBeans.getContextTypeLoader().parse( u, com.bea.wlw.config.j2ee.EjbLinkDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.EjbLinkDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.EjbLinkDocument) XmlBeans.getContextTypeLoader().parse( u, com.bea.wlw.config.j2ee.EjbLinkDocument.type, options ); }

        /**
         * Takes raw bytes, which the parser decodes itself.
         */
        public static com.bea.wlw.config.j2ee.EjbLinkDocument parse(InputStream is) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.EjbLinkDocument) XmlBeans.getContextTypeLoader().parse( is, com.bea.wlw.config.j2ee.EjbLinkDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.EjbLinkDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.EjbLinkDocument) XmlBeans.getContextTypeLoader().parse( is, com.bea.wlw.config.j2ee.EjbLinkDocument.type, options ); }

        /**
         * Takes characters that the Reader has already decoded.
         */
        public static com.bea.wlw.config.j2ee.EjbLinkDocument parse(Reader r) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.EjbLinkDocument) XmlBeans.getContextTypeLoader().parse( r, com.bea.wlw.config.j2ee.EjbLinkDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.EjbLinkDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (com.bea.wlw.config.j2ee.EjbLinkDocument) XmlBeans.getContextTypeLoader().parse( r, com.bea.wlw.config.j2ee.EjbLinkDocument.type, options ); }

        /**
         * Builds the view from an in-memory DOM node, so only XmlException is declared.
         */
        public static com.bea.wlw.config.j2ee.EjbLinkDocument parse(Node node) throws XmlException {
            return (com.bea.wlw.config.j2ee.EjbLinkDocument) XmlBeans.getContextTypeLoader().parse( node, com.bea.wlw.config.j2ee.EjbLinkDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.EjbLinkDocument parse(Node node, XmlOptions options) throws XmlException {
            return (com.bea.wlw.config.j2ee.EjbLinkDocument) XmlBeans.getContextTypeLoader().parse( node, com.bea.wlw.config.j2ee.EjbLinkDocument.type, options ); }

        /**
         * Reads a WebLogic XMLInputStream; failures of that stream arrive as XMLStreamException.
         */
        public static com.bea.wlw.config.j2ee.EjbLinkDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (com.bea.wlw.config.j2ee.EjbLinkDocument) XmlBeans.getContextTypeLoader().parse( xis, com.bea.wlw.config.j2ee.EjbLinkDocument.type, null ); }

        public static com.bea.wlw.config.j2ee.EjbLinkDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (com.bea.wlw.config.j2ee.EjbLinkDocument) XmlBeans.getContextTypeLoader().parse( xis, com.bea.wlw.config.j2ee.EjbLinkDocument.type, options ); }

        /**
         * The private constructor keeps Factory from being instantiated; it exists only for its
         * static methods.
         */
        private Factory() { }
    }
}
