/*
 * XML Type:  annotation-manifest-bean
 * Namespace: urn:weblogic.j2ee.descriptor.wlw
 * Java type: weblogic.j2ee.descriptor.wlw.AnnotationManifestBean
 *
 * Automatically generated - do not modify.
 */
package weblogic.j2ee.descriptor.wlw;


/**
 * An XML annotation-manifest-bean(@urn:weblogic.j2ee.descriptor.wlw).
 *
 * This is a complex type.
 */
public interface AnnotationManifestBean extends com.bea.xml.XmlObject
{
    /**
     * Resolved once, when this interface is initialized, from the type system found through this
     * interface's own class loader. Every Factory method below passes this constant, so the schema
     * type is fixed here. The loader that builds the instance is the thread's context type loader,
     * which is a different lookup.
     */
    public static final com.bea.xml.SchemaType type = (com.bea.xml.SchemaType)
        com.bea.xml.XmlBeans.typeSystemForClassLoader(AnnotationManifestBean.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s4189689785D449D0DF4DEABDE81339A0").resolveHandle("annotationmanifestbean7fd5type");
    
    /**
     * Gets the "version" element
     */
    java.lang.String getVersion();
    
    /**
     * Gets (as xml) the "version" element
     */
    com.bea.xml.XmlString xgetVersion();
    
    /**
     * True if has "version" element
     */
    boolean isSetVersion();
    
    /**
     * Sets the "version" element
     */
    void setVersion(java.lang.String version);
    
    /**
     * Sets (as xml) the "version" element
     */
    void xsetVersion(com.bea.xml.XmlString version);
    
    /**
     * Unsets the "version" element
     */
    void unsetVersion();
    
    /**
     * Gets array of all "annotated-class" elements
     */
    weblogic.j2ee.descriptor.wlw.AnnotatedClassBean[] getAnnotatedClassArray();
    
    /**
     * Gets ith "annotated-class" element
     */
    weblogic.j2ee.descriptor.wlw.AnnotatedClassBean getAnnotatedClassArray(int i);
    
    /**
     * Returns number of "annotated-class" element
     */
    int sizeOfAnnotatedClassArray();
    
    /**
     * Sets array of all "annotated-class" element
     */
    void setAnnotatedClassArray(weblogic.j2ee.descriptor.wlw.AnnotatedClassBean[] annotatedClassArray);
    
    /**
     * Sets ith "annotated-class" element
     */
    void setAnnotatedClassArray(int i, weblogic.j2ee.descriptor.wlw.AnnotatedClassBean annotatedClass);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "annotated-class" element
     */
    weblogic.j2ee.descriptor.wlw.AnnotatedClassBean insertNewAnnotatedClass(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "annotated-class" element
     */
    weblogic.j2ee.descriptor.wlw.AnnotatedClassBean addNewAnnotatedClass();
    
    /**
     * Removes the ith "annotated-class" element
     */
    void removeAnnotatedClass(int i);
    
    /**
     * Gets array of all "annotation-definition" elements
     */
    weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean[] getAnnotationDefinitionArray();
    
    /**
     * Gets ith "annotation-definition" element
     */
    weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean getAnnotationDefinitionArray(int i);
    
    /**
     * Returns number of "annotation-definition" element
     */
    int sizeOfAnnotationDefinitionArray();
    
    /**
     * Sets array of all "annotation-definition" element
     */
    void setAnnotationDefinitionArray(weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean[] annotationDefinitionArray);
    
    /**
     * Sets ith "annotation-definition" element
     */
    void setAnnotationDefinitionArray(int i, weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean annotationDefinition);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "annotation-definition" element
     */
    weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean insertNewAnnotationDefinition(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "annotation-definition" element
     */
    weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean addNewAnnotationDefinition();
    
    /**
     * Removes the ith "annotation-definition" element
     */
    void removeAnnotationDefinition(int i);
    
    /**
     * Gets array of all "enum-definition" elements
     */
    weblogic.j2ee.descriptor.wlw.EnumDefinitionBean[] getEnumDefinitionArray();
    
    /**
     * Gets ith "enum-definition" element
     */
    weblogic.j2ee.descriptor.wlw.EnumDefinitionBean getEnumDefinitionArray(int i);
    
    /**
     * Returns number of "enum-definition" element
     */
    int sizeOfEnumDefinitionArray();
    
    /**
     * Sets array of all "enum-definition" element
     */
    void setEnumDefinitionArray(weblogic.j2ee.descriptor.wlw.EnumDefinitionBean[] enumDefinitionArray);
    
    /**
     * Sets ith "enum-definition" element
     */
    void setEnumDefinitionArray(int i, weblogic.j2ee.descriptor.wlw.EnumDefinitionBean enumDefinition);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "enum-definition" element
     */
    weblogic.j2ee.descriptor.wlw.EnumDefinitionBean insertNewEnumDefinition(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "enum-definition" element
     */
    weblogic.j2ee.descriptor.wlw.EnumDefinitionBean addNewEnumDefinition();
    
    /**
     * Removes the ith "enum-definition" element
     */
    void removeEnumDefinition(int i);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty instance of this type with no version and no annotated-class,
         * annotation-definition or enum-definition entries. The one-argument overloads all pass
         * null options in this way.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestBean newInstance() {
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestBean) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Options go to the loader unchanged, so null behaves like the no-argument form.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestBean newInstance(com.bea.xml.XmlOptions options) {
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestBean) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestBean parse(java.lang.String xmlAsString) throws com.bea.xml.XmlException {
          // XmlException covers content that cannot be parsed. If the loader ever returned an
          // object that does not implement this interface, the cast would fail with
          // ClassCastException instead.
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        /**
         * Same as the one-argument form, with caller-supplied options.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestBean parse(java.lang.String xmlAsString, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestBean parse(java.io.File file) throws com.bea.xml.XmlException, java.io.IOException {
          // The File, URL, InputStream and Reader forms also declare IOException, for a source
          // that cannot be read.
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestBean parse(java.io.File file, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        /**
         * The loader opens and reads the URL itself, so access failures surface here as
         * IOException.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestBean parse(java.net.URL u) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestBean parse(java.net.URL u, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        /**
         * Byte input leaves the character encoding to the XML declaration, not to the caller.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestBean parse(java.io.InputStream is) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestBean parse(java.io.InputStream is, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        /**
         * A Reader delivers characters that are already decoded, so the encoding is settled before
         * parsing starts.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestBean parse(java.io.Reader r) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestBean parse(java.io.Reader r, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /**
         * Parsing consumes events from the supplied reader. Only XmlException is declared, with no
         * IOException.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestBean parse(javax.xml.stream.XMLStreamReader sr) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestBean parse(javax.xml.stream.XMLStreamReader sr, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        /**
         * An in-memory DOM node needs no I/O, so only XmlException is declared.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestBean parse(org.w3c.dom.Node node) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestBean parse(org.w3c.dom.Node node, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestBean parse(weblogic.xml.stream.XMLInputStream xis) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Deprecated as marked. XMLStreamException from the input stream is declared alongside
          // XmlException.
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.j2ee.descriptor.wlw.AnnotationManifestBean parse(weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationManifestBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Returns a stream that checks events against this schema type as they pass through. It
          // builds no AnnotationManifestBean.
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * The private constructor keeps Factory a holder of static methods only.
         */
        private Factory() { } // No instance of this class allowed
    }
}
