/*
 * XML Type:  annotated-class-bean
 * Namespace: urn:weblogic.j2ee.descriptor.wlw
 * Java type: weblogic.j2ee.descriptor.wlw.AnnotatedClassBean
 *
 * Automatically generated - do not modify.
 */
package weblogic.j2ee.descriptor.wlw;


/**
 * An XML annotated-class-bean(@urn:weblogic.j2ee.descriptor.wlw).
 *
 * This is a complex type.
 */
public interface AnnotatedClassBean extends com.bea.xml.XmlObject
{
    /**
     * Resolved once, when the interface is first used, from the type system whose TypeSystemHolder
     * is in the named package. That package and the handle must match the compiled .xsb files.
     * Only component-type has isSet and unset, so it alone may be left out. ManifestMerger uses
     * annotated-class-name to drop duplicate classes. The annotation, field and method lists
     * repeat: insertNew puts a new empty element at index i and moves later ones up, while addNew
     * appends one at the end.
     */
    public static final com.bea.xml.SchemaType type = (com.bea.xml.SchemaType)
        com.bea.xml.XmlBeans.typeSystemForClassLoader(AnnotatedClassBean.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s4189689785D449D0DF4DEABDE81339A0").resolveHandle("annotatedclassbeanc3cbtype");
    
    /**
     * Gets the "annotated-class-name" element
     */
    java.lang.String getAnnotatedClassName();
    
    /**
     * Gets (as xml) the "annotated-class-name" element
     */
    com.bea.xml.XmlString xgetAnnotatedClassName();
    
    /**
     * Sets the "annotated-class-name" element
     */
    void setAnnotatedClassName(java.lang.String annotatedClassName);
    
    /**
     * Sets (as xml) the "annotated-class-name" element
     */
    void xsetAnnotatedClassName(com.bea.xml.XmlString annotatedClassName);
    
    /**
     * Gets the "component-type" element
     */
    java.lang.String getComponentType();
    
    /**
     * Gets (as xml) the "component-type" element
     */
    com.bea.xml.XmlString xgetComponentType();
    
    /**
     * True if has "component-type" element
     */
    boolean isSetComponentType();
    
    /**
     * Sets the "component-type" element
     */
    void setComponentType(java.lang.String componentType);
    
    /**
     * Sets (as xml) the "component-type" element
     */
    void xsetComponentType(com.bea.xml.XmlString componentType);
    
    /**
     * Unsets the "component-type" element
     */
    void unsetComponentType();
    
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
     * Gets array of all "field" elements
     */
    weblogic.j2ee.descriptor.wlw.AnnotatedFieldBean[] getFieldArray();
    
    /**
     * Gets ith "field" element
     */
    weblogic.j2ee.descriptor.wlw.AnnotatedFieldBean getFieldArray(int i);
    
    /**
     * Returns number of "field" element
     */
    int sizeOfFieldArray();
    
    /**
     * Sets array of all "field" element
     */
    void setFieldArray(weblogic.j2ee.descriptor.wlw.AnnotatedFieldBean[] fieldArray);
    
    /**
     * Sets ith "field" element
     */
    void setFieldArray(int i, weblogic.j2ee.descriptor.wlw.AnnotatedFieldBean field);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "field" element
     */
    weblogic.j2ee.descriptor.wlw.AnnotatedFieldBean insertNewField(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "field" element
     */
    weblogic.j2ee.descriptor.wlw.AnnotatedFieldBean addNewField();
    
    /**
     * Removes the ith "field" element
     */
    void removeField(int i);
    
    /**
     * Gets array of all "method" elements
     */
    weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean[] getMethodArray();
    
    /**
     * Gets ith "method" element
     */
    weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean getMethodArray(int i);
    
    /**
     * Returns number of "method" element
     */
    int sizeOfMethodArray();
    
    /**
     * Sets array of all "method" element
     */
    void setMethodArray(weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean[] methodArray);
    
    /**
     * Sets ith "method" element
     */
    void setMethodArray(int i, weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean method);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "method" element
     */
    weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean insertNewMethod(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "method" element
     */
    weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean addNewMethod();
    
    /**
     * Removes the ith "method" element
     */
    void removeMethod(int i);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * A new empty element of this type, made by the context type loader. Null options mean the
         * defaults. Nothing is checked against the schema at this point.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotatedClassBean newInstance() {
          return (weblogic.j2ee.descriptor.wlw.AnnotatedClassBean) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotatedClassBean newInstance(com.bea.xml.XmlOptions options) {
          return (weblogic.j2ee.descriptor.wlw.AnnotatedClassBean) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static weblogic.j2ee.descriptor.wlw.AnnotatedClassBean parse(java.lang.String xmlAsString) throws com.bea.xml.XmlException {
          // Every parse passes this type, so the result is typed as an annotated class bean. Each
          // overload that takes options differs only in passing them on.
          return (weblogic.j2ee.descriptor.wlw.AnnotatedClassBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotatedClassBean parse(java.lang.String xmlAsString, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.AnnotatedClassBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static weblogic.j2ee.descriptor.wlw.AnnotatedClassBean parse(java.io.File file) throws com.bea.xml.XmlException, java.io.IOException {
          // A file or URL that cannot be read gives IOException. Text that is not well-formed XML
          // gives XmlException.
          return (weblogic.j2ee.descriptor.wlw.AnnotatedClassBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotatedClassBean parse(java.io.File file, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotatedClassBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotatedClassBean parse(java.net.URL u) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotatedClassBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotatedClassBean parse(java.net.URL u, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotatedClassBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotatedClassBean parse(java.io.InputStream is) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotatedClassBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotatedClassBean parse(java.io.InputStream is, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotatedClassBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotatedClassBean parse(java.io.Reader r) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotatedClassBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotatedClassBean parse(java.io.Reader r, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotatedClassBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /**
         * The StAX reader and the DOM node variants read no bytes themselves, so they declare only
         * XmlException.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotatedClassBean parse(javax.xml.stream.XMLStreamReader sr) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.AnnotatedClassBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotatedClassBean parse(javax.xml.stream.XMLStreamReader sr, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.AnnotatedClassBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotatedClassBean parse(org.w3c.dom.Node node) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.AnnotatedClassBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotatedClassBean parse(org.w3c.dom.Node node, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.AnnotatedClassBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.j2ee.descriptor.wlw.AnnotatedClassBean parse(weblogic.xml.stream.XMLInputStream xis) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // This overload belongs to the older XMLInputStream API, which the deprecation tag
          // points to.
          return (weblogic.j2ee.descriptor.wlw.AnnotatedClassBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.j2ee.descriptor.wlw.AnnotatedClassBean parse(weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          return (weblogic.j2ee.descriptor.wlw.AnnotatedClassBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Wraps the stream so its events are validated against this type as they are read.
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
