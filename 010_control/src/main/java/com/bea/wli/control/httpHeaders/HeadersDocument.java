package com.bea.wli.control.httpHeaders;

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

import org.w3c.dom.Node;

import schema.system.s0D8E1F41733B2CAAE4E023714372B159.TypeSystemHolder;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

/**
 * An XML document type.
 * Localname: Headers
 * Java type: com.bea.wli.control.httpHeaders.HeadersDocument
 */
public interface HeadersDocument extends XmlObject
{
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        public static com.bea.wli.control.httpHeaders.HeadersDocument newInstance() {
          // Resolves through the context type loader with this document's SchemaType, so the
          // result is typed as a Headers document; passing null uses default options.
          return (com.bea.wli.control.httpHeaders.HeadersDocument) XmlBeans.getContextTypeLoader().newInstance( com.bea.wli.control.httpHeaders.HeadersDocument.type, null ); }
        
        public static com.bea.wli.control.httpHeaders.HeadersDocument newInstance( XmlOptions options) {
          return (com.bea.wli.control.httpHeaders.HeadersDocument) XmlBeans.getContextTypeLoader().newInstance( com.bea.wli.control.httpHeaders.HeadersDocument.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.bea.wli.control.httpHeaders.HeadersDocument parse(String xmlAsString) throws XmlException {
          // Parses against this document type; input whose root does not fit the type raises
          // XmlException instead of returning a generic object.
          return (com.bea.wli.control.httpHeaders.HeadersDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.wli.control.httpHeaders.HeadersDocument.type, null ); }
        
        public static com.bea.wli.control.httpHeaders.HeadersDocument parse(String xmlAsString, XmlOptions options)
            throws XmlException {
          return (com.bea.wli.control.httpHeaders.HeadersDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.wli.control.httpHeaders.HeadersDocument.type, options); }

        /** @param file the file from which to load an xml document */
        public static com.bea.wli.control.httpHeaders.HeadersDocument parse(File file) throws XmlException, IOException {
          // Only the source type differs among these overloads; each one pairs a null-options form
          // with an explicit-options form.
          return (com.bea.wli.control.httpHeaders.HeadersDocument) XmlBeans.getContextTypeLoader().parse( file, com.bea.wli.control.httpHeaders.HeadersDocument.type, null); }

        public static com.bea.wli.control.httpHeaders.HeadersDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (com.bea.wli.control.httpHeaders.HeadersDocument) XmlBeans.getContextTypeLoader().parse( file, com.bea.wli.control.httpHeaders.HeadersDocument.type, options); }

        public static com.bea.wli.control.httpHeaders.HeadersDocument parse(java.net.URL u) throws XmlException, IOException {
          return (com.bea.wli.control.httpHeaders.HeadersDocument) XmlBeans.getContextTypeLoader().parse( u, com.bea.wli.control.httpHeaders.HeadersDocument.type, null); }

        public static com.bea.wli.control.httpHeaders.HeadersDocument parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
          return (com.bea.wli.control.httpHeaders.HeadersDocument) XmlBeans.getContextTypeLoader().parse( u, com.bea.wli.control.httpHeaders.HeadersDocument.type, options); }

        public static com.bea.wli.control.httpHeaders.HeadersDocument parse(InputStream is) throws XmlException, IOException {
          return (com.bea.wli.control.httpHeaders.HeadersDocument) XmlBeans.getContextTypeLoader().parse( is, com.bea.wli.control.httpHeaders.HeadersDocument.type, null); }

        public static com.bea.wli.control.httpHeaders.HeadersDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (com.bea.wli.control.httpHeaders.HeadersDocument) XmlBeans.getContextTypeLoader().parse( is, com.bea.wli.control.httpHeaders.HeadersDocument.type, options); }

        public static com.bea.wli.control.httpHeaders.HeadersDocument parse(Reader r) throws XmlException, IOException {
          return (com.bea.wli.control.httpHeaders.HeadersDocument) XmlBeans.getContextTypeLoader().parse( r, com.bea.wli.control.httpHeaders.HeadersDocument.type, null); }

        public static com.bea.wli.control.httpHeaders.HeadersDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (com.bea.wli.control.httpHeaders.HeadersDocument) XmlBeans.getContextTypeLoader().parse( r, com.bea.wli.control.httpHeaders.HeadersDocument.type, options); }

        public static com.bea.wli.control.httpHeaders.HeadersDocument parse(Node node) throws XmlException {
          // Reads an existing DOM node, so one tree can be read as this type without serializing
          // it first.
          return (com.bea.wli.control.httpHeaders.HeadersDocument) XmlBeans.getContextTypeLoader().parse( node, com.bea.wli.control.httpHeaders.HeadersDocument.type, null); }

        public static com.bea.wli.control.httpHeaders.HeadersDocument parse(Node node, XmlOptions options) throws XmlException {
          return (com.bea.wli.control.httpHeaders.HeadersDocument) XmlBeans.getContextTypeLoader().parse( node, com.bea.wli.control.httpHeaders.HeadersDocument.type, options); }

        public static com.bea.wli.control.httpHeaders.HeadersDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          // Consumes the WebLogic XML stream, which is why XMLStreamException is declared next to
          // XmlException.
          return (com.bea.wli.control.httpHeaders.HeadersDocument) XmlBeans.getContextTypeLoader().parse( xis, com.bea.wli.control.httpHeaders.HeadersDocument.type, null); }

        public static com.bea.wli.control.httpHeaders.HeadersDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (com.bea.wli.control.httpHeaders.HeadersDocument) XmlBeans.getContextTypeLoader().parse( xis, com.bea.wli.control.httpHeaders.HeadersDocument.type, options); }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          // Wraps the stream so that events pulled through it are checked against this document
          // type as they are read.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.bea.wli.control.httpHeaders.HeadersDocument.type, null); }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.bea.wli.control.httpHeaders.HeadersDocument.type, options); }
      /**
       * Private constructor; the factory only offers static methods.
       */
      private Factory() { } // No instance of this class allowed
    }
    
    /**
     * Gets the "Headers" element
     */
    com.bea.wli.control.httpHeaders.HeadersDocument.Headers getHeaders();
    
    /**
     * Sets the "Headers" element
     */
    void setHeaders(com.bea.wli.control.httpHeaders.HeadersDocument.Headers headers);
    
    /**
     * Appends and returns a new empty "Headers" element
     */
    com.bea.wli.control.httpHeaders.HeadersDocument.Headers addNewHeaders();
    
    /**
     * An XML Headers.
     *
     * This is a complex type.
     */
    public interface Headers extends XmlObject
    {
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            public static com.bea.wli.control.httpHeaders.HeadersDocument.Headers newInstance() {
              // Builds a detached Headers value that can be passed to setHeaders, which copies its
              // contents into the document.
              return (com.bea.wli.control.httpHeaders.HeadersDocument.Headers) XmlBeans.getContextTypeLoader().newInstance( com.bea.wli.control.httpHeaders.HeadersDocument.Headers.type, null ); }
            
            public static com.bea.wli.control.httpHeaders.HeadersDocument.Headers newInstance( XmlOptions options) {
              return (com.bea.wli.control.httpHeaders.HeadersDocument.Headers) XmlBeans.getContextTypeLoader().newInstance( com.bea.wli.control.httpHeaders.HeadersDocument.Headers.type, options ); }
            
            private Factory() { } // No instance of this class allowed
        }
        
        /**
         * Gets array of all "Header" elements
         */
        com.bea.wli.control.httpHeaders.HeadersDocument.Headers.Header[] getHeaderArray();
        
        /**
         * Gets ith "Header" element
         */
        com.bea.wli.control.httpHeaders.HeadersDocument.Headers.Header getHeaderArray(int i);
        
        /**
         * Returns number of "Header" element
         */
        int sizeOfHeaderArray();
        
        /**
         * Sets array of all "Header" element
         */
        void setHeaderArray(com.bea.wli.control.httpHeaders.HeadersDocument.Headers.Header[] header);
        
        /**
         * Sets ith "Header" element
         */
        void setHeaderArray(int i, com.bea.wli.control.httpHeaders.HeadersDocument.Headers.Header header);
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "Header" element
         */
        com.bea.wli.control.httpHeaders.HeadersDocument.Headers.Header insertNewHeader(int i);
        
        /**
         * Appends and returns a new empty value (as xml) as the last "Header" element
         */
        com.bea.wli.control.httpHeaders.HeadersDocument.Headers.Header addNewHeader();
        
        /**
         * Removes the ith "Header" element
         */
        void removeHeader(int i);
        
        /**
         * An XML Header.
         *
         * This is a complex type.
         */
        public interface Header extends XmlObject
        {
            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            
            public static final class Factory
            {
                public static com.bea.wli.control.httpHeaders.HeadersDocument.Headers.Header newInstance() {
                  return (com.bea.wli.control.httpHeaders.HeadersDocument.Headers.Header) XmlBeans.getContextTypeLoader().newInstance( com.bea.wli.control.httpHeaders.HeadersDocument.Headers.Header.type, null ); }
                
                public static com.bea.wli.control.httpHeaders.HeadersDocument.Headers.Header newInstance( XmlOptions options) {
                  return (com.bea.wli.control.httpHeaders.HeadersDocument.Headers.Header) XmlBeans.getContextTypeLoader().newInstance( com.bea.wli.control.httpHeaders.HeadersDocument.Headers.Header.type, options ); }
                
                private Factory() { } // No instance of this class allowed
            }
            
            /**
             * Gets the "Name" element
             */
            java.lang.String getName();
            
            /**
             * Gets (as xml) the "Name" element
             */
            XmlString xgetName();
            
            /**
             * True if has "Name" element
             */
            boolean isSetName();
            
            /**
             * Sets the "Name" element
             */
            void setName(java.lang.String name);
            
            /**
             * Sets (as xml) the "Name" element
             */
            void xsetName(XmlString name);
            
            /**
             * Unsets the "Name" element
             */
            void unsetName();
            
            /**
             * Gets the "Value" element
             */
            java.lang.String getValue();
            
            /**
             * Gets (as xml) the "Value" element
             */
            XmlString xgetValue();
            
            /**
             * True if has "Value" element
             */
            boolean isSetValue();
            
            /**
             * Sets the "Value" element
             */
            void setValue(java.lang.String value);
            
            /**
             * Sets (as xml) the "Value" element
             */
            void xsetValue(XmlString value);
            
            /**
             * Unsets the "Value" element
             */
            void unsetValue();
            
            /**
             * Each type constant is resolved by handle from the shared type system when the
             * interface is initialised; the Factory methods and the loader depend on these handles
             * matching that compiled schema.
             */
            public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("header1862elemtype");
            
        }
        
        public static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("headersa2cbelemtype");
        
    }
    
    /**
     * The document-level type used by every Factory above; it differs from the element type of the
     * nested Headers.
     */
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("headers875ddoctype");
    
}
