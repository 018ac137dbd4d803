/*
 * XML Type:  nested-annotation-array-bean
 * Namespace: urn:weblogic.j2ee.descriptor.wlw
 * Java type: weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean
 *
 * Automatically generated - do not modify.
 */
package weblogic.j2ee.descriptor.wlw;


/**
 * An XML nested-annotation-array-bean(@urn:weblogic.j2ee.descriptor.wlw).
 *
 * This is a complex type.
 */
public interface NestedAnnotationArrayBean extends com.bea.xml.XmlObject
{
    /**
     * Resolved once, when the interface is first initialized: the type system is found through the
     * class loader that loaded this interface, and the handle picks this schema type out of it.
     * Every Factory method below passes this value to the loader, so it fixes which schema type is
     * created, parsed or validated. An exception thrown while resolving it surfaces as an
     * ExceptionInInitializerError on first use of the interface.
     */
    public static final com.bea.xml.SchemaType type = (com.bea.xml.SchemaType)
        com.bea.xml.XmlBeans.typeSystemForClassLoader(NestedAnnotationArrayBean.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s4189689785D449D0DF4DEABDE81339A0").resolveHandle("nestedannotationarraybeanb299type");
    
    /**
     * Gets the "member-name" element
     */
    java.lang.String getMemberName();
    
    /**
     * Gets (as xml) the "member-name" element
     */
    com.bea.xml.XmlString xgetMemberName();
    
    /**
     * Sets the "member-name" element
     */
    void setMemberName(java.lang.String memberName);
    
    /**
     * Sets (as xml) the "member-name" element
     */
    void xsetMemberName(com.bea.xml.XmlString memberName);
    
    /**
     * Gets array of all "annotation" elements
     */
    weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean[] getAnnotationArray();
    
    /**
     * Gets ith "annotation" element
     */
    weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean getAnnotationArray(int i);
    
    /**
     * Returns number of "annotation" element
     */
    int sizeOfAnnotationArray();
    
    /**
     * Sets array of all "annotation" element
     */
    void setAnnotationArray(weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean[] annotationArray);
    
    /**
     * Sets ith "annotation" element
     */
    void setAnnotationArray(int i, weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean annotation);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "annotation" element
     */
    weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean insertNewAnnotation(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "annotation" element
     */
    weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean addNewAnnotation();
    
    /**
     * Removes the ith "annotation" element
     */
    void removeAnnotation(int i);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Builds a fresh, empty instance of this schema type. Null options mean the loader's
         * defaults apply. The loader returns a generic XML object, so the cast to this interface
         * is what gives callers the member-name and annotation accessors.
         */
        public static weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean newInstance() {
          return (weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Same as the no-argument form, except that the caller's options steer creation. Passing
         * null here behaves exactly like the overload above, because that overload passes null
         * itself.
         */
        public static weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean newInstance(com.bea.xml.XmlOptions options) {
          return (weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean parse(java.lang.String xmlAsString) throws com.bea.xml.XmlException {
          // Parses the whole string as XML typed as this schema type. Text the parser cannot
          // accept is reported as XmlException. This call is identical to the two-argument form
          // below with null options.
          return (weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        /**
         * The caller's options reach the parser unchanged next to the fixed schema type. Only the
         * options differ from the one-argument form.
         */
        public static weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean parse(java.lang.String xmlAsString, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean parse(java.io.File file) throws com.bea.xml.XmlException, java.io.IOException {
          // Reads and parses the file's contents. Failures reading the file come out as
          // IOException, while content the parser rejects comes out as XmlException, so callers
          // must handle both.
          return (weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        /**
         * File form with caller options. Null options reproduce the one-argument overload above.
         */
        public static weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean parse(java.io.File file, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        /**
         * Parses the document obtained from the URL. Because the content is fetched through the
         * URL, connection or protocol failures arrive as IOException rather than XmlException.
         */
        public static weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean parse(java.net.URL u) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        /**
         * URL form with caller options, passed through alongside the fixed schema type.
         */
        public static weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean parse(java.net.URL u, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        /**
         * Parses raw bytes, so the parser itself works out the character encoding from the XML
         * content. Prefer the Reader overload when the text has already been decoded.
         */
        public static weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean parse(java.io.InputStream is) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        /**
         * Byte-stream form with caller options. Null options give the same result as the overload
         * above.
         */
        public static weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean parse(java.io.InputStream is, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        /**
         * Parses characters that the Reader has already decoded, so an encoding declaration inside
         * the XML cannot change how the text is read.
         */
        public static weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean parse(java.io.Reader r) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean parse(java.io.Reader r, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /**
         * Parses from a StAX reader supplied by the caller. Only XmlException is declared, so
         * errors from the underlying reader can reach the caller only as that exception or as an
         * unchecked one.
         */
        public static weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean parse(javax.xml.stream.XMLStreamReader sr) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean parse(javax.xml.stream.XMLStreamReader sr, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        /**
         * Builds the instance from an existing DOM node instead of raw text. No reading takes
         * place, which is why only XmlException is declared.
         */
        public static weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean parse(org.w3c.dom.Node node) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean parse(org.w3c.dom.Node node, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean parse(weblogic.xml.stream.XMLInputStream xis) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Deprecated form that reads from the weblogic XMLInputStream. Unlike the other parse
          // forms it also declares that package's XMLStreamException, so callers must catch both
          // checked exceptions.
          return (weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean parse(weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Deprecated stream form with caller options; otherwise identical to the overload above.
          return (weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Builds no instance. It returns a stream that checks the incoming events against this
          // schema type, so a caller can validate while consuming events itself.
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Validating-stream form with caller options. Null options give the behaviour of the
          // overload above.
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
