/*
 * Gives typed access to an XML document whose root element is run-as-principal-name, a string
 * value that callers read or write either as a Java String or, through the x-prefixed accessors,
 * as an XmlString. The nested Factory produces these documents. Each of its newInstance and parse
 * overloads passes the shared schema type constant to the XMLBeans context type loader, then casts
 * the result to this interface. The overloads vary only in the input source and in whether caller
 * XmlOptions or null are forwarded.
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
 * An XML run-as-principal-name.
 *
 * This is a document type.
 */
public interface RunAsPrincipalNameDocument extends XmlObject
{
    /**
     * Resolved by handle from TypeSystemHolder's type system when the interface is initialized.
     * Every Factory method passes it to the loader, and it is what ties a created, parsed or
     * validated document to this schema type.
     */
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("runasprincipalnameca2adoctype");
    
    /**
     * Gets the "run-as-principal-name" element
     */
    java.lang.String getRunAsPrincipalName();
    
    /**
     * Gets (as xml) the "run-as-principal-name" element
     */
    XmlString xgetRunAsPrincipalName();
    
    /**
     * Sets the "run-as-principal-name" element
     */
    void setRunAsPrincipalName(java.lang.String runAsPrincipalName);
    
    /**
     * Sets (as xml) the "run-as-principal-name" element
     */
    void xsetRunAsPrincipalName(XmlString runAsPrincipalName);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        /**
         * Creates a new, empty document from the thread's context type loader; null options mean
         * the loader's defaults.
         */
        public static com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument newInstance() {
          return (com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument.type, null );
        }
        
        /**
         * Variant that forwards the caller's XmlOptions; null produces the same call as the
         * no-argument form.
         */
        public static com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument newInstance(XmlOptions options) {
          return (com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument parse(java.lang.String xmlAsString) throws XmlException {
          // Parses XML text supplied as a string with default options. Since no I/O happens, only
          // XmlException is declared.
          return (com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument.type, null );
        }
        
        public static com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          // String parse that passes the caller's options to the loader as given.
          return (com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument parse(File file) throws XmlException, IOException {
          // Parses the contents of a file. IOException reports a file that cannot be read, and
          // XmlException reports content that does not parse.
          return (com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument) XmlBeans.getContextTypeLoader().parse( file, com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument.type, null );
        }
        
        public static com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          // File parse forwarding the caller's options.
          return (com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument) XmlBeans.getContextTypeLoader().parse( file, com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument.type, options );
        }
        
        public static com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument parse(URL u) throws XmlException, IOException {
          // Retrieves and parses the document at a URL; retrieval failures surface as IOException.
          return (com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument) XmlBeans.getContextTypeLoader().parse( u, com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument.type, null );
        }
        
        public static com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument) XmlBeans.getContextTypeLoader().parse( u, com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument.type, options );
        }
        
        public static com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument parse(InputStream is) throws XmlException, IOException {
          // Parses from a byte stream the caller provides; the loader works out the character
          // encoding of those bytes.
          return (com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument) XmlBeans.getContextTypeLoader().parse( is, com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument.type, null );
        }
        
        public static com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument) XmlBeans.getContextTypeLoader().parse( is, com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument.type, options );
        }
        
        public static com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument parse(Reader r) throws XmlException, IOException {
          // Parses from a Reader, whose characters arrive already decoded.
          return (com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument) XmlBeans.getContextTypeLoader().parse( r, com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument.type, null );
        }
        
        public static com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument) XmlBeans.getContextTypeLoader().parse( r, com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument.type, options );
        }
        
        public static com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument parse(Node node) throws XmlException {
          // Converts an existing W3C DOM node into this typed document. No stream is read, so
          // IOException is not declared.
          return (com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument) XmlBeans.getContextTypeLoader().parse( node, com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument.type, null );
        }
        
        public static com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument parse(Node node, XmlOptions options) throws XmlException {
          return (com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument) XmlBeans.getContextTypeLoader().parse( node, com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument.type, options );
        }
        
        public static com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          // Parses a WebLogic XMLInputStream; errors raised while reading events come back as
          // XMLStreamException, separate from XmlException for parse failures.
          return (com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument) XmlBeans.getContextTypeLoader().parse( xis, com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument.type, null );
        }
        
        public static com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument) XmlBeans.getContextTypeLoader().parse( xis, com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument.type, options );
        }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          // Wraps the event stream so that it validates against this document's schema type. It
          // returns that stream directly, so no cast is involved, unlike the parse methods.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument.type, null );
        }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          // Validating wrapper that forwards the caller's options instead of null.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.bea.wlw.config.j2ee.RunAsPrincipalNameDocument.type, options );
        }
        
        /**
         * Being final with only a private constructor, Factory cannot be instantiated or extended
         * and is used purely through its static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
