/*
 * Gives typed access to an XML document whose root element is role-name, a string value readable
 * and writable as a Java String or, via the x-prefixed accessors, as an XmlString. The nested
 * Factory creates and parses these documents. Each newInstance and parse overload hands the shared
 * type constant to the XMLBeans context type loader and casts the result back to this interface.
 * One-argument overloads pass null options, and two-argument ones forward the caller's XmlOptions.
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
 * An XML role-name.
 *
 * This is a document type.
 */
public interface RoleNameDocument extends XmlObject
{
    /**
     * Schema type for this document, resolved once by handle from TypeSystemHolder's type system
     * during interface initialization. Each Factory method relies on it to tell the loader which
     * type to produce or check against.
     */
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("rolename6529doctype");
    
    /**
     * Gets the "role-name" element
     */
    java.lang.String getRoleName();
    
    /**
     * Gets (as xml) the "role-name" element
     */
    XmlString xgetRoleName();
    
    /**
     * Sets the "role-name" element
     */
    void setRoleName(java.lang.String roleName);
    
    /**
     * Sets (as xml) the "role-name" element
     */
    void xsetRoleName(XmlString roleName);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        /**
         * Builds an empty role-name document from the thread's context type loader with default
         * options.
         */
        public static com.bea.wlw.config.j2ee.RoleNameDocument newInstance() {
          return (com.bea.wlw.config.j2ee.RoleNameDocument) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.RoleNameDocument.type, null );
        }
        
        /**
         * Forwards caller XmlOptions to the loader; passing null is equivalent to the no-argument
         * form.
         */
        public static com.bea.wlw.config.j2ee.RoleNameDocument newInstance(XmlOptions options) {
          return (com.bea.wlw.config.j2ee.RoleNameDocument) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.RoleNameDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.bea.wlw.config.j2ee.RoleNameDocument parse(java.lang.String xmlAsString) throws XmlException {
          // Parses XML text given as a string. Because nothing is read from I/O, XmlException is
          // the only checked exception.
          return (com.bea.wlw.config.j2ee.RoleNameDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.wlw.config.j2ee.RoleNameDocument.type, null );
        }
        
        /**
         * String parse with the caller's options forwarded.
         */
        public static com.bea.wlw.config.j2ee.RoleNameDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (com.bea.wlw.config.j2ee.RoleNameDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.wlw.config.j2ee.RoleNameDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.bea.wlw.config.j2ee.RoleNameDocument parse(File file) throws XmlException, IOException {
          // Reads and parses a file: a read failure throws IOException, and invalid XML throws
          // XmlException.
          return (com.bea.wlw.config.j2ee.RoleNameDocument) XmlBeans.getContextTypeLoader().parse( file, com.bea.wlw.config.j2ee.RoleNameDocument.type, null );
        }
        
        public static com.bea.wlw.config.j2ee.RoleNameDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.RoleNameDocument) XmlBeans.getContextTypeLoader().parse( file, com.bea.wlw.config.j2ee.RoleNameDocument.type, options );
        }
        
        /**
         * Parses the document found at a URL, with fetch problems reported as IOException.
         */
        public static com.bea.wlw.config.j2ee.RoleNameDocument parse(URL u) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.RoleNameDocument) XmlBeans.getContextTypeLoader().parse( u, com.bea.wlw.config.j2ee.RoleNameDocument.type, null );
        }
        
        public static com.bea.wlw.config.j2ee.RoleNameDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.RoleNameDocument) XmlBeans.getContextTypeLoader().parse( u, com.bea.wlw.config.j2ee.RoleNameDocument.type, options );
        }
        
        /**
         * Parses a byte stream; the loader, not this method, determines how the bytes are decoded.
         */
        public static com.bea.wlw.config.j2ee.RoleNameDocument parse(InputStream is) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.RoleNameDocument) XmlBeans.getContextTypeLoader().parse( is, com.bea.wlw.config.j2ee.RoleNameDocument.type, null );
        }
        
        public static com.bea.wlw.config.j2ee.RoleNameDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.RoleNameDocument) XmlBeans.getContextTypeLoader().parse( is, com.bea.wlw.config.j2ee.RoleNameDocument.type, options );
        }
        
        /**
         * Parses already-decoded characters from a Reader.
         */
        public static com.bea.wlw.config.j2ee.RoleNameDocument parse(Reader r) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.RoleNameDocument) XmlBeans.getContextTypeLoader().parse( r, com.bea.wlw.config.j2ee.RoleNameDocument.type, null );
        }
        
        public static com.bea.wlw.config.j2ee.RoleNameDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.RoleNameDocument) XmlBeans.getContextTypeLoader().parse( r, com.bea.wlw.config.j2ee.RoleNameDocument.type, options );
        }
        
        /**
         * Wraps an existing W3C DOM node as a typed document; only XmlException is declared
         * because no stream is read.
         */
        public static com.bea.wlw.config.j2ee.RoleNameDocument parse(Node node) throws XmlException {
          return (com.bea.wlw.config.j2ee.RoleNameDocument) XmlBeans.getContextTypeLoader().parse( node, com.bea.wlw.config.j2ee.RoleNameDocument.type, null );
        }
        
        public static com.bea.wlw.config.j2ee.RoleNameDocument parse(Node node, XmlOptions options) throws XmlException {
          return (com.bea.wlw.config.j2ee.RoleNameDocument) XmlBeans.getContextTypeLoader().parse( node, com.bea.wlw.config.j2ee.RoleNameDocument.type, options );
        }
        
        /**
         * Parses a WebLogic XMLInputStream of events; event-reading errors surface as
         * XMLStreamException.
         */
        public static com.bea.wlw.config.j2ee.RoleNameDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (com.bea.wlw.config.j2ee.RoleNameDocument) XmlBeans.getContextTypeLoader().parse( xis, com.bea.wlw.config.j2ee.RoleNameDocument.type, null );
        }
        
        public static com.bea.wlw.config.j2ee.RoleNameDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (com.bea.wlw.config.j2ee.RoleNameDocument) XmlBeans.getContextTypeLoader().parse( xis, com.bea.wlw.config.j2ee.RoleNameDocument.type, options );
        }
        
        /**
         * Returns the event stream wrapped to validate against this document's schema type. A
         * stream comes back rather than a document, so no cast is applied.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.bea.wlw.config.j2ee.RoleNameDocument.type, null );
        }
        
        /**
         * Same wrapper, with the caller's options instead of null.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.bea.wlw.config.j2ee.RoleNameDocument.type, options );
        }
        
        /**
         * Private constructor on a final class: Factory can be neither instantiated nor
         * subclassed, only called statically.
         */
        private Factory() { } // No instance of this class allowed
    }
}
