/*
 * Gives typed access to an XML document whose root element is profiling-enabled, held as a string
 * that can be read or written as a Java String or, through the x-prefixed accessors, as an
 * XmlString. Instances come from the nested Factory. Each of its newInstance and parse methods
 * passes this interface's schema type constant to the XMLBeans context type loader and casts what
 * comes back. Its paired overloads differ only in the input source and in whether XmlOptions are
 * forwarded or null is passed.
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
 * An XML profiling-enabled.
 *
 * This is a document type.
 */
public interface ProfilingEnabledDocument extends XmlObject
{
    /**
     * Resolved by handle from TypeSystemHolder's type system when the interface is initialized. It
     * is the one value shared by all Factory methods, and it tells the loader which schema type to
     * build, parse or validate against.
     */
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("profilingenableda141doctype");
    
    /**
     * Gets the "profiling-enabled" element
     */
    java.lang.String getProfilingEnabled();
    
    /**
     * Gets (as xml) the "profiling-enabled" element
     */
    XmlString xgetProfilingEnabled();
    
    /**
     * Sets the "profiling-enabled" element
     */
    void setProfilingEnabled(java.lang.String profilingEnabled);
    
    /**
     * Sets (as xml) the "profiling-enabled" element
     */
    void xsetProfilingEnabled(XmlString profilingEnabled);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        /**
         * Returns a new, empty profiling-enabled document from the thread's context type loader,
         * using default options (null).
         */
        public static com.bea.wlw.config.j2ee.ProfilingEnabledDocument newInstance() {
          return (com.bea.wlw.config.j2ee.ProfilingEnabledDocument) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.ProfilingEnabledDocument.type, null );
        }
        
        /**
         * Same as the no-argument form, but the caller's XmlOptions reach the loader; null here
         * matches that form exactly.
         */
        public static com.bea.wlw.config.j2ee.ProfilingEnabledDocument newInstance(XmlOptions options) {
          return (com.bea.wlw.config.j2ee.ProfilingEnabledDocument) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.ProfilingEnabledDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.bea.wlw.config.j2ee.ProfilingEnabledDocument parse(java.lang.String xmlAsString) throws XmlException {
          // Parses XML text from a string with default options. Only XmlException is declared
          // because no file or stream is read.
          return (com.bea.wlw.config.j2ee.ProfilingEnabledDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.wlw.config.j2ee.ProfilingEnabledDocument.type, null );
        }
        
        /**
         * String parse with caller-chosen options passed straight to the loader.
         */
        public static com.bea.wlw.config.j2ee.ProfilingEnabledDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (com.bea.wlw.config.j2ee.ProfilingEnabledDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.wlw.config.j2ee.ProfilingEnabledDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.bea.wlw.config.j2ee.ProfilingEnabledDocument parse(File file) throws XmlException, IOException {
          // Parses the named file's contents. An unreadable file gives IOException, and malformed
          // or mismatched XML gives XmlException.
          return (com.bea.wlw.config.j2ee.ProfilingEnabledDocument) XmlBeans.getContextTypeLoader().parse( file, com.bea.wlw.config.j2ee.ProfilingEnabledDocument.type, null );
        }
        
        /**
         * File parse that forwards the given options rather than null.
         */
        public static com.bea.wlw.config.j2ee.ProfilingEnabledDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.ProfilingEnabledDocument) XmlBeans.getContextTypeLoader().parse( file, com.bea.wlw.config.j2ee.ProfilingEnabledDocument.type, options );
        }
        
        /**
         * Fetches and parses the document at the URL; network or read failures surface as
         * IOException.
         */
        public static com.bea.wlw.config.j2ee.ProfilingEnabledDocument parse(URL u) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.ProfilingEnabledDocument) XmlBeans.getContextTypeLoader().parse( u, com.bea.wlw.config.j2ee.ProfilingEnabledDocument.type, null );
        }
        
        public static com.bea.wlw.config.j2ee.ProfilingEnabledDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.ProfilingEnabledDocument) XmlBeans.getContextTypeLoader().parse( u, com.bea.wlw.config.j2ee.ProfilingEnabledDocument.type, options );
        }
        
        /**
         * Parses raw bytes from the supplied stream, leaving detection of their character encoding
         * to the loader.
         */
        public static com.bea.wlw.config.j2ee.ProfilingEnabledDocument parse(InputStream is) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.ProfilingEnabledDocument) XmlBeans.getContextTypeLoader().parse( is, com.bea.wlw.config.j2ee.ProfilingEnabledDocument.type, null );
        }
        
        public static com.bea.wlw.config.j2ee.ProfilingEnabledDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.ProfilingEnabledDocument) XmlBeans.getContextTypeLoader().parse( is, com.bea.wlw.config.j2ee.ProfilingEnabledDocument.type, options );
        }
        
        /**
         * Parses decoded characters from a Reader, so byte encoding plays no part here.
         */
        public static com.bea.wlw.config.j2ee.ProfilingEnabledDocument parse(Reader r) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.ProfilingEnabledDocument) XmlBeans.getContextTypeLoader().parse( r, com.bea.wlw.config.j2ee.ProfilingEnabledDocument.type, null );
        }
        
        public static com.bea.wlw.config.j2ee.ProfilingEnabledDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (com.bea.wlw.config.j2ee.ProfilingEnabledDocument) XmlBeans.getContextTypeLoader().parse( r, com.bea.wlw.config.j2ee.ProfilingEnabledDocument.type, options );
        }
        
        /**
         * Turns an existing W3C DOM node into a typed document; no IOException is possible since
         * nothing is read from a stream.
         */
        public static com.bea.wlw.config.j2ee.ProfilingEnabledDocument parse(Node node) throws XmlException {
          return (com.bea.wlw.config.j2ee.ProfilingEnabledDocument) XmlBeans.getContextTypeLoader().parse( node, com.bea.wlw.config.j2ee.ProfilingEnabledDocument.type, null );
        }
        
        public static com.bea.wlw.config.j2ee.ProfilingEnabledDocument parse(Node node, XmlOptions options) throws XmlException {
          return (com.bea.wlw.config.j2ee.ProfilingEnabledDocument) XmlBeans.getContextTypeLoader().parse( node, com.bea.wlw.config.j2ee.ProfilingEnabledDocument.type, options );
        }
        
        /**
         * Parses from a WebLogic XMLInputStream; stream errors come back as XMLStreamException and
         * parse failures as XmlException.
         */
        public static com.bea.wlw.config.j2ee.ProfilingEnabledDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (com.bea.wlw.config.j2ee.ProfilingEnabledDocument) XmlBeans.getContextTypeLoader().parse( xis, com.bea.wlw.config.j2ee.ProfilingEnabledDocument.type, null );
        }
        
        public static com.bea.wlw.config.j2ee.ProfilingEnabledDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (com.bea.wlw.config.j2ee.ProfilingEnabledDocument) XmlBeans.getContextTypeLoader().parse( xis, com.bea.wlw.config.j2ee.ProfilingEnabledDocument.type, options );
        }
        
        /**
         * Returns the event stream wrapped so that it validates against this document's schema
         * type. The result is a stream, not a document, so there is no cast.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.bea.wlw.config.j2ee.ProfilingEnabledDocument.type, null );
        }
        
        /**
         * Options variant of the validating wrapper.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.bea.wlw.config.j2ee.ProfilingEnabledDocument.type, options );
        }
        
        /**
         * The private constructor and final class stop any instance or subclass, so Factory is
         * used only through its static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
