/*
 * Gives typed access to an XML document whose root element is preprocessor-name, a string value
 * that callers read or write either as a plain Java String or, through the x-prefixed accessors,
 * as an XmlString. The nested Factory builds and parses such documents. Each of its newInstance
 * and parse overloads passes the shared type constant to the XMLBeans context type loader and
 * casts the result back to this interface. Overloads differ only in input source and in whether
 * caller XmlOptions are forwarded; the one-argument forms forward null.
 */
package com.bea.wlw.config.j2ee;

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

/**
 * An XML preprocessor-name.
 *
 * This is a document type.
 */
public interface PreprocessorNameDocument extends XmlObject
{
    /**
     * Schema type looked up by handle in TypeSystemHolder's type system when this interface is
     * initialized. Every Factory method hands it to the loader to say which schema type to create,
     * parse or validate against, so the handle must name this document's type in that system.
     */
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("preprocessorname0cf0doctype");
    
    /**
     * Gets the "preprocessor-name" element
     */
    java.lang.String getPreprocessorName();
    
    /**
     * Gets (as xml) the "preprocessor-name" element
     */
    XmlString xgetPreprocessorName();
    
    /**
     * Sets the "preprocessor-name" element
     */
    void setPreprocessorName(java.lang.String preprocessorName);
    
    /**
     * Sets (as xml) the "preprocessor-name" element
     */
    void xsetPreprocessorName(XmlString preprocessorName);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        /**
         * Creates an empty document of this type through the thread's context type loader with
         * default options, passed as null.
         */
        public static com.bea.wlw.config.j2ee.PreprocessorNameDocument newInstance() {
          return (com.bea.wlw.config.j2ee.PreprocessorNameDocument) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.PreprocessorNameDocument.type, null );
        }
        
        /**
         * Same as the no-argument form, but forwards the caller's XmlOptions to the loader;
         * passing null gives the same call as that form.
         */
        public static com.bea.wlw.config.j2ee.PreprocessorNameDocument newInstance(XmlOptions options) {
          return (com.bea.wlw.config.j2ee.PreprocessorNameDocument) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.PreprocessorNameDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.bea.wlw.config.j2ee.PreprocessorNameDocument parse(java.lang.String xmlAsString) throws XmlException {
          // Parses XML text held in a string against this document's schema type with default
          // options. No I/O is involved, so XmlException is the only checked failure.
          return (com.bea.wlw.config.j2ee.PreprocessorNameDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.wlw.config.j2ee.PreprocessorNameDocument.type, null );
        }
        
        /**
         * String parse that forwards the caller's options to the loader unchanged.
         */
        public static com.bea.wlw.config.j2ee.PreprocessorNameDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (com.bea.wlw.config.j2ee.PreprocessorNameDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.wlw.config.j2ee.PreprocessorNameDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.bea.wlw.config.j2ee.PreprocessorNameDocument parse(File file) throws XmlException, IOException {
          // Reads the file's contents and parses them; an unreadable file surfaces as IOException,
          // while bad XML surfaces as XmlException.
          return (com.bea.wlw.config.j2ee.PreprocessorNameDocument) XmlBeans.getContextTypeLoader().parse( file, com.bea.wlw.config.j2ee.PreprocessorNameDocument.type, null );
        }
        
        public static com.bea.wlw.config.j2ee.PreprocessorNameDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.PreprocessorNameDocument) XmlBeans.getContextTypeLoader().parse( file, com.bea.wlw.config.j2ee.PreprocessorNameDocument.type, options );
        }
        
        /**
         * Loads the document from a URL, so fetch failures surface as IOException and content
         * errors as XmlException.
         */
        public static com.bea.wlw.config.j2ee.PreprocessorNameDocument parse(URL u) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.PreprocessorNameDocument) XmlBeans.getContextTypeLoader().parse( u, com.bea.wlw.config.j2ee.PreprocessorNameDocument.type, null );
        }
        
        public static com.bea.wlw.config.j2ee.PreprocessorNameDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.PreprocessorNameDocument) XmlBeans.getContextTypeLoader().parse( u, com.bea.wlw.config.j2ee.PreprocessorNameDocument.type, options );
        }
        
        /**
         * Parses from a byte stream the caller supplies; because raw bytes are passed, working out
         * the character encoding is left to the loader.
         */
        public static com.bea.wlw.config.j2ee.PreprocessorNameDocument parse(InputStream is) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.PreprocessorNameDocument) XmlBeans.getContextTypeLoader().parse( is, com.bea.wlw.config.j2ee.PreprocessorNameDocument.type, null );
        }
        
        public static com.bea.wlw.config.j2ee.PreprocessorNameDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.PreprocessorNameDocument) XmlBeans.getContextTypeLoader().parse( is, com.bea.wlw.config.j2ee.PreprocessorNameDocument.type, options );
        }
        
        /**
         * Parses from a Reader, so the loader receives characters that are already decoded.
         */
        public static com.bea.wlw.config.j2ee.PreprocessorNameDocument parse(Reader r) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.PreprocessorNameDocument) XmlBeans.getContextTypeLoader().parse( r, com.bea.wlw.config.j2ee.PreprocessorNameDocument.type, null );
        }
        
        public static com.bea.wlw.config.j2ee.PreprocessorNameDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.PreprocessorNameDocument) XmlBeans.getContextTypeLoader().parse( r, com.bea.wlw.config.j2ee.PreprocessorNameDocument.type, options );
        }
        
        /**
         * Builds the document from an existing W3C DOM node rather than text; no IOException is
         * declared because nothing is read from a file or stream.
         */
        public static com.bea.wlw.config.j2ee.PreprocessorNameDocument parse(Node node) throws XmlException {
          return (com.bea.wlw.config.j2ee.PreprocessorNameDocument) XmlBeans.getContextTypeLoader().parse( node, com.bea.wlw.config.j2ee.PreprocessorNameDocument.type, null );
        }
        
        public static com.bea.wlw.config.j2ee.PreprocessorNameDocument parse(Node node, XmlOptions options) throws XmlException {
          return (com.bea.wlw.config.j2ee.PreprocessorNameDocument) XmlBeans.getContextTypeLoader().parse( node, com.bea.wlw.config.j2ee.PreprocessorNameDocument.type, options );
        }
        
        /**
         * Parses from a WebLogic XMLInputStream of events; failures while pulling events surface
         * as XMLStreamException, alongside XmlException for parse failures.
         */
        public static com.bea.wlw.config.j2ee.PreprocessorNameDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (com.bea.wlw.config.j2ee.PreprocessorNameDocument) XmlBeans.getContextTypeLoader().parse( xis, com.bea.wlw.config.j2ee.PreprocessorNameDocument.type, null );
        }
        
        public static com.bea.wlw.config.j2ee.PreprocessorNameDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (com.bea.wlw.config.j2ee.PreprocessorNameDocument) XmlBeans.getContextTypeLoader().parse( xis, com.bea.wlw.config.j2ee.PreprocessorNameDocument.type, options );
        }
        
        /**
         * Wraps the event stream in one that validates against this document's schema type. It
         * returns a stream rather than a document, so unlike the parse methods it needs no cast.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.bea.wlw.config.j2ee.PreprocessorNameDocument.type, null );
        }
        
        /**
         * Validating wrapper that forwards the caller's options instead of null.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.bea.wlw.config.j2ee.PreprocessorNameDocument.type, options );
        }
        
        /**
         * With the class final and its only constructor private, Factory serves only as a holder
         * of static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
