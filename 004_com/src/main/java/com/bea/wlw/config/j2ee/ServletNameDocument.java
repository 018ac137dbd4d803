/*
 * Gives typed access to an XML document whose root element is servlet-name, holding a string. A
 * nested Factory creates empty documents or loads them from several kinds of input. Every Factory
 * method passes the shared type constant to the XmlBeans context type loader and casts the result
 * back to this interface. The getters and setters read or write the element text either as a Java
 * String or as an XmlString. Each overload without an XmlOptions argument passes null, so it
 * behaves like the options form called with null.
 */
package com.bea.wlw.config.j2ee;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;
import com.bea.xml.XmlString;

import java.io.IOException;

import schema.system.sF4B75B35F2F8E731DE152901C6824575.TypeSystemHolder;

import weblogic.xml.stream.XMLStreamException;

/**
 * A document containing one servlet-name element.
 */
public interface ServletNameDocument extends XmlObject
{
    /**
     * Resolved once, when the interface is initialized, by looking up a handle in the shared
     * TypeSystemHolder. Each factory method below passes this constant, so the loader builds or
     * parses this document type and the casts to ServletNameDocument line up with it.
     */
    public static final SchemaType type = (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("servletname880cdoctype");
    
    /**
     * Gets the "servlet-name" element
     */
    java.lang.String getServletName();
    
    /**
     * Gets (as xml) the "servlet-name" element
     */
    XmlString xgetServletName();
    
    /**
     * Sets the "servlet-name" element
     */
    void setServletName(java.lang.String servletName);
    
    /**
     * Sets (as xml) the "servlet-name" element
     */
    void xsetServletName(XmlString servletName);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates a new, empty document of this type with default options.
         */
        public static com.bea.wlw.config.j2ee.ServletNameDocument newInstance() {
          return (com.bea.wlw.config.j2ee.ServletNameDocument) XmlBeans.getContextTypeLoader().newInstance( type, null );
        }
        
        /**
         * Same as the no-argument form, but the caller's options are forwarded to the loader.
         */
        public static com.bea.wlw.config.j2ee.ServletNameDocument newInstance( XmlOptions options ) {
          return (com.bea.wlw.config.j2ee.ServletNameDocument) XmlBeans.getContextTypeLoader().newInstance( type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.bea.wlw.config.j2ee.ServletNameDocument parse( java.lang.String xmlAsString ) throws XmlException {
          // Treats the string as complete XML text, not as the element's value, and reports parse
          // failures as XmlException.
          return (com.bea.wlw.config.j2ee.ServletNameDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }
        
        /**
         * Passing null options here gives the same call as the single-argument overload above.
         */
        public static com.bea.wlw.config.j2ee.ServletNameDocument parse( java.lang.String xmlAsString, XmlOptions options ) throws XmlException {
          return (com.bea.wlw.config.j2ee.ServletNameDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.bea.wlw.config.j2ee.ServletNameDocument parse( java.io.File file ) throws XmlException, IOException {
          // Reads the document from disk, so I/O failures surface as IOException, kept apart from
          // XML errors, which surface as XmlException.
          return (com.bea.wlw.config.j2ee.ServletNameDocument) XmlBeans.getContextTypeLoader().parse( file, type, null );
        }
        
        public static com.bea.wlw.config.j2ee.ServletNameDocument parse( java.io.File file, XmlOptions options ) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.ServletNameDocument) XmlBeans.getContextTypeLoader().parse( file, type, options );
        }
        
        /**
         * Loads from whatever the URL points at; opening or reading it can fail with IOException.
         */
        public static com.bea.wlw.config.j2ee.ServletNameDocument parse( java.net.URL u ) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.ServletNameDocument) XmlBeans.getContextTypeLoader().parse( u, type, null );
        }
        
        public static com.bea.wlw.config.j2ee.ServletNameDocument parse( java.net.URL u, XmlOptions options ) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.ServletNameDocument) XmlBeans.getContextTypeLoader().parse( u, type, options );
        }
        
        /**
         * Takes raw bytes, so turning them into characters is left to the loader, unlike the
         * Reader overloads below.
         */
        public static com.bea.wlw.config.j2ee.ServletNameDocument parse( java.io.InputStream is ) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.ServletNameDocument) XmlBeans.getContextTypeLoader().parse( is, type, null );
        }
        
        public static com.bea.wlw.config.j2ee.ServletNameDocument parse( java.io.InputStream is, XmlOptions options ) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.ServletNameDocument) XmlBeans.getContextTypeLoader().parse( is, type, options );
        }
        
        /**
         * Takes characters that the Reader has already decoded, so the loader never sees the
         * underlying bytes.
         */
        public static com.bea.wlw.config.j2ee.ServletNameDocument parse( java.io.Reader r ) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.ServletNameDocument) XmlBeans.getContextTypeLoader().parse( r, type, null );
        }
        
        public static com.bea.wlw.config.j2ee.ServletNameDocument parse( java.io.Reader r, XmlOptions options ) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.ServletNameDocument) XmlBeans.getContextTypeLoader().parse( r, type, options );
        }
        
        /**
         * Builds from an existing DOM node instead of text, which is why no IOException is
         * declared.
         */
        public static com.bea.wlw.config.j2ee.ServletNameDocument parse( org.w3c.dom.Node node ) throws XmlException {
          return (com.bea.wlw.config.j2ee.ServletNameDocument) XmlBeans.getContextTypeLoader().parse( node, type, null );
        }
        
        public static com.bea.wlw.config.j2ee.ServletNameDocument parse( org.w3c.dom.Node node, XmlOptions options ) throws XmlException {
          return (com.bea.wlw.config.j2ee.ServletNameDocument) XmlBeans.getContextTypeLoader().parse( node, type, options );
        }
        
        /**
         * Pulls events from a WebLogic XMLInputStream, and failures of that stream surface as
         * XMLStreamException.
         */
        public static com.bea.wlw.config.j2ee.ServletNameDocument parse( weblogic.xml.stream.XMLInputStream xis ) throws XmlException, XMLStreamException {
          return (com.bea.wlw.config.j2ee.ServletNameDocument) XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }
        
        public static com.bea.wlw.config.j2ee.ServletNameDocument parse( weblogic.xml.stream.XMLInputStream xis, XmlOptions options ) throws XmlException, XMLStreamException {
          return (com.bea.wlw.config.j2ee.ServletNameDocument) XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }
        
        /**
         * Returns a stream rather than a document: the loader wraps the given stream so its events
         * are checked against this type as the caller reads them.
         */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream( weblogic.xml.stream.XMLInputStream xis ) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
        }
        
        /**
         * Same wrapping, with the caller's options forwarded to the loader.
         */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream( weblogic.xml.stream.XMLInputStream xis, XmlOptions options ) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
