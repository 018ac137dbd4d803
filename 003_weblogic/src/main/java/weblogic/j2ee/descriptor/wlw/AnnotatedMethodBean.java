/*
 * XML Type:  annotated-method-bean
 * Namespace: urn:weblogic.j2ee.descriptor.wlw
 * Java type: weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean
 *
 * Automatically generated - do not modify.
 */
package weblogic.j2ee.descriptor.wlw;


/**
 * An XML annotated-method-bean(@urn:weblogic.j2ee.descriptor.wlw).
 *
 * This is a complex type.
 */
public interface AnnotatedMethodBean extends com.bea.xml.XmlObject
{
    /**
     * The schema type is resolved once, when this interface is first initialized, through this
     * interface's own class loader. The type system name and the handle must match the compiled
     * schema resources shipped with it. If either lookup fails, the first use throws
     * ExceptionInInitializerError, and every later use of the interface throws
     * NoClassDefFoundError.
     */
    public static final com.bea.xml.SchemaType type = (com.bea.xml.SchemaType)
        com.bea.xml.XmlBeans.typeSystemForClassLoader(AnnotatedMethodBean.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s4189689785D449D0DF4DEABDE81339A0").resolveHandle("annotatedmethodbean45b0type");
    
    /**
     * Gets the "method-name" element
     */
    java.lang.String getMethodName();
    
    /**
     * Gets (as xml) the "method-name" element
     */
    com.bea.xml.XmlString xgetMethodName();
    
    /**
     * Sets the "method-name" element
     */
    void setMethodName(java.lang.String methodName);
    
    /**
     * Sets (as xml) the "method-name" element
     */
    void xsetMethodName(com.bea.xml.XmlString methodName);
    
    /**
     * Gets the "method-key" element
     */
    java.lang.String getMethodKey();
    
    /**
     * Gets (as xml) the "method-key" element
     */
    com.bea.xml.XmlString xgetMethodKey();
    
    /**
     * Sets the "method-key" element
     */
    void setMethodKey(java.lang.String methodKey);
    
    /**
     * Sets (as xml) the "method-key" element
     */
    void xsetMethodKey(com.bea.xml.XmlString methodKey);
    
    /**
     * Gets array of all "paramter-type" elements
     */
    java.lang.String[] getParamterTypeArray();
    
    /**
     * Gets ith "paramter-type" element
     */
    java.lang.String getParamterTypeArray(int i);
    
    /**
     * Gets (as xml) array of all "paramter-type" elements
     */
    com.bea.xml.XmlString[] xgetParamterTypeArray();
    
    /**
     * Gets (as xml) ith "paramter-type" element
     */
    com.bea.xml.XmlString xgetParamterTypeArray(int i);
    
    /**
     * Returns number of "paramter-type" element
     */
    int sizeOfParamterTypeArray();
    
    /**
     * Sets array of all "paramter-type" element
     */
    void setParamterTypeArray(java.lang.String[] paramterTypeArray);
    
    /**
     * Sets ith "paramter-type" element
     */
    void setParamterTypeArray(int i, java.lang.String paramterType);
    
    /**
     * Sets (as xml) array of all "paramter-type" element
     */
    void xsetParamterTypeArray(com.bea.xml.XmlString[] paramterTypeArray);
    
    /**
     * Sets (as xml) ith "paramter-type" element
     */
    void xsetParamterTypeArray(int i, com.bea.xml.XmlString paramterType);
    
    /**
     * Inserts the value as the ith "paramter-type" element
     */
    void insertParamterType(int i, java.lang.String paramterType);
    
    /**
     * Appends the value as the last "paramter-type" element
     */
    void addParamterType(java.lang.String paramterType);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "paramter-type" element
     */
    com.bea.xml.XmlString insertNewParamterType(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "paramter-type" element
     */
    com.bea.xml.XmlString addNewParamterType();
    
    /**
     * Removes the ith "paramter-type" element
     */
    void removeParamterType(int i);
    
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
         * Instances are created through the thread's context type loader, not the class loader
         * used to resolve type above. Both loaders must see the same schema, or the cast can fail.
         * Passing null options means library defaults.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean newInstance() {
          return (weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Same as newInstance(), except the caller's options are passed through unchanged.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean newInstance(com.bea.xml.XmlOptions options) {
          return (weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean parse(java.lang.String xmlAsString) throws com.bea.xml.XmlException {
          // Each overload without options passes null, so it behaves like its two-argument twin
          // with default options. Text that is not well-formed XML, or does not fit type, raises
          // XmlException.
          return (weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean parse(java.lang.String xmlAsString, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean parse(java.io.File file) throws com.bea.xml.XmlException, java.io.IOException {
          // Reading the file can fail with IOException before any parsing starts; parse failures
          // still come as XmlException.
          return (weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean parse(java.io.File file, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        /**
         * The URL is opened and read here, so network or access errors surface as IOException.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean parse(java.net.URL u) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean parse(java.net.URL u, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        /**
         * The whole stream is consumed to build the object, so the result does not depend on the
         * stream afterwards.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean parse(java.io.InputStream is) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean parse(java.io.InputStream is, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        /**
         * Character input skips byte decoding, so any encoding declared in the XML prolog does not
         * affect how the characters are read.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean parse(java.io.Reader r) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean parse(java.io.Reader r, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /**
         * Parses from an existing StAX reader; only XmlException is declared for this source.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean parse(javax.xml.stream.XMLStreamReader sr) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean parse(javax.xml.stream.XMLStreamReader sr, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        /**
         * Builds a separate XML object from the DOM node, bound to type.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean parse(org.w3c.dom.Node node) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean parse(org.w3c.dom.Node node, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean parse(weblogic.xml.stream.XMLInputStream xis) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // This overload takes the older platform-specific stream and also declares that stream's
          // own XMLStreamException.
          return (weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean parse(weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          return (weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Returns a stream that checks its events against type while the caller reads it.
          // Invalid input is reported through exceptions during reading, not in this call.
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
