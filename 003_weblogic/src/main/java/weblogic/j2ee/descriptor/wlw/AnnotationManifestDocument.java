/*
 * An XML document type.
 * Localname: annotation-manifest
 * Namespace: urn:weblogic.j2ee.descriptor.wlw
 * Java type: weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument
 *
 * Automatically generated - do not modify.
 */
package weblogic.j2ee.descriptor.wlw;


/**
 * A document containing one annotation-manifest(@urn:weblogic.j2ee.descriptor.wlw) element.
 *
 * This is a complex type.
 */
public interface AnnotationManifestDocument extends com.bea.xml.XmlObject
{
    /**
     * Resolved once, when the interface is first initialized, by looking up this handle in the
     * type system loaded through this interface's class loader; every Factory method passes it to
     * the loader, so created or parsed objects get the document type rather than the bean type.
     */
    public static final com.bea.xml.SchemaType type = (com.bea.xml.SchemaType)
        com.bea.xml.XmlBeans.typeSystemForClassLoader(AnnotationManifestDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s4189689785D449D0DF4DEABDE81339A0").resolveHandle("annotationmanifest431adoctype");
    
    /**
     * Gets the "annotation-manifest" element
     */
    weblogic.j2ee.descriptor.wlw.AnnotationManifestBean getAnnotationManifest();
    
    /**
     * Sets the "annotation-manifest" element
     */
    void setAnnotationManifest(weblogic.j2ee.descriptor.wlw.AnnotationManifestBean annotationManifest);
    
    /**
     * Appends and returns a new empty "annotation-manifest" element
     */
    weblogic.j2ee.descriptor.wlw.AnnotationManifestBean addNewAnnotationManifest();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Passing null options means the loader's defaults apply; the new document starts with no
         * annotation-manifest element until addNewAnnotationManifest creates one.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument newInstance() {
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Same as the no-argument form, but the given options control how the empty document is
         * created.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument newInstance(com.bea.xml.XmlOptions options) {
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument parse(java.lang.String xmlAsString) throws com.bea.xml.XmlException {
          // The whole string is parsed as one XML document; malformed text, or a root element that
          // does not fit the document type, ends in XmlException rather than a partial result.
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument parse(java.lang.String xmlAsString, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          // Options passed here reach the loader's parse unchanged, so any parse or validation
          // settings they hold apply to this string.
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument parse(java.io.File file) throws com.bea.xml.XmlException, java.io.IOException {
          // Reading the file can fail with IOException before any XML is seen, separate from the
          // XmlException raised for bad content.
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument parse(java.io.File file, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          // Like the single-argument file overload, with caller options forwarded to the loader.
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument parse(java.net.URL u) throws com.bea.xml.XmlException, java.io.IOException {
          // The content is fetched from the URL before parsing, so network or resource errors
          // surface as IOException.
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument parse(java.net.URL u, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          // URL form with options; all other behaviour matches the null-options overload above.
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument parse(java.io.InputStream is) throws com.bea.xml.XmlException, java.io.IOException {
          // The byte stream is handed straight to the loader, which decodes the characters itself.
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument parse(java.io.InputStream is, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          // Byte-stream form with options forwarded unchanged.
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument parse(java.io.Reader r) throws com.bea.xml.XmlException, java.io.IOException {
          // A Reader already yields characters, so decoding comes from the Reader and not from the
          // XML prolog's encoding.
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument parse(java.io.Reader r, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          // Reader form with caller options passed through to the loader.
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument parse(javax.xml.stream.XMLStreamReader sr) throws com.bea.xml.XmlException {
          // Builds the document from the StAX reader's events instead of from raw text.
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument parse(javax.xml.stream.XMLStreamReader sr, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          // StAX form with options; throws only XmlException because this signature declares no
          // IOException.
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument parse(org.w3c.dom.Node node) throws com.bea.xml.XmlException {
          // Builds the document from an existing DOM node rather than from serialized text.
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument parse(org.w3c.dom.Node node, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          // DOM form with caller options forwarded to the loader.
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument parse(weblogic.xml.stream.XMLInputStream xis) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Kept for callers of the older WebLogic stream type; it reaches the same loader parse
          // as the other overloads.
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument parse(weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Older-stream form with options, which may also fail with the stream's own
          // XMLStreamException.
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Returns a wrapped stream instead of a document, so checking against the document type
          // happens while the caller reads events, not in this call.
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Validating wrapper with options forwarded, which can change how the wrapper validates.
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * Every member is static and reached through the class name, so the constructor is private
         * to block creating instances.
         */
        private Factory() { } // No instance of this class allowed
    }
}
