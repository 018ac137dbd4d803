/*
 * XML Type:  annotation-instance-bean
 * Namespace: urn:weblogic.j2ee.descriptor.wlw
 * Java type: weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean
 *
 * Automatically generated - do not modify.
 */
package weblogic.j2ee.descriptor.wlw;


/**
 * An XML annotation-instance-bean(@urn:weblogic.j2ee.descriptor.wlw).
 *
 * This is a complex type.
 */
public interface AnnotationInstanceBean extends com.bea.xml.XmlObject
{
    /**
     * This type is resolved from the same type system as the other beans in this package, under
     * its own handle. The lookup runs on first initialization of the interface. A failure throws
     * ExceptionInInitializerError first, then NoClassDefFoundError on every later use.
     */
    public static final com.bea.xml.SchemaType type = (com.bea.xml.SchemaType)
        com.bea.xml.XmlBeans.typeSystemForClassLoader(AnnotationInstanceBean.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s4189689785D449D0DF4DEABDE81339A0").resolveHandle("annotationinstancebeane9bbtype");
    
    /**
     * Gets the "annotation-class-name" element
     */
    java.lang.String getAnnotationClassName();
    
    /**
     * Gets (as xml) the "annotation-class-name" element
     */
    com.bea.xml.XmlString xgetAnnotationClassName();
    
    /**
     * Sets the "annotation-class-name" element
     */
    void setAnnotationClassName(java.lang.String annotationClassName);
    
    /**
     * Sets (as xml) the "annotation-class-name" element
     */
    void xsetAnnotationClassName(com.bea.xml.XmlString annotationClassName);
    
    /**
     * Gets array of all "member" elements
     */
    weblogic.j2ee.descriptor.wlw.MemberBean[] getMemberArray();
    
    /**
     * Gets ith "member" element
     */
    weblogic.j2ee.descriptor.wlw.MemberBean getMemberArray(int i);
    
    /**
     * Returns number of "member" element
     */
    int sizeOfMemberArray();
    
    /**
     * Sets array of all "member" element
     */
    void setMemberArray(weblogic.j2ee.descriptor.wlw.MemberBean[] memberArray);
    
    /**
     * Sets ith "member" element
     */
    void setMemberArray(int i, weblogic.j2ee.descriptor.wlw.MemberBean member);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "member" element
     */
    weblogic.j2ee.descriptor.wlw.MemberBean insertNewMember(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "member" element
     */
    weblogic.j2ee.descriptor.wlw.MemberBean addNewMember();
    
    /**
     * Removes the ith "member" element
     */
    void removeMember(int i);
    
    /**
     * Gets array of all "array-member" elements
     */
    weblogic.j2ee.descriptor.wlw.ArrayMemberBean[] getArrayMemberArray();
    
    /**
     * Gets ith "array-member" element
     */
    weblogic.j2ee.descriptor.wlw.ArrayMemberBean getArrayMemberArray(int i);
    
    /**
     * Returns number of "array-member" element
     */
    int sizeOfArrayMemberArray();
    
    /**
     * Sets array of all "array-member" element
     */
    void setArrayMemberArray(weblogic.j2ee.descriptor.wlw.ArrayMemberBean[] arrayMemberArray);
    
    /**
     * Sets ith "array-member" element
     */
    void setArrayMemberArray(int i, weblogic.j2ee.descriptor.wlw.ArrayMemberBean arrayMember);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "array-member" element
     */
    weblogic.j2ee.descriptor.wlw.ArrayMemberBean insertNewArrayMember(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "array-member" element
     */
    weblogic.j2ee.descriptor.wlw.ArrayMemberBean addNewArrayMember();
    
    /**
     * Removes the ith "array-member" element
     */
    void removeArrayMember(int i);
    
    /**
     * Gets array of all "nested-annotation" elements
     */
    weblogic.j2ee.descriptor.wlw.NestedAnnotationBean[] getNestedAnnotationArray();
    
    /**
     * Gets ith "nested-annotation" element
     */
    weblogic.j2ee.descriptor.wlw.NestedAnnotationBean getNestedAnnotationArray(int i);
    
    /**
     * Returns number of "nested-annotation" element
     */
    int sizeOfNestedAnnotationArray();
    
    /**
     * Sets array of all "nested-annotation" element
     */
    void setNestedAnnotationArray(weblogic.j2ee.descriptor.wlw.NestedAnnotationBean[] nestedAnnotationArray);
    
    /**
     * Sets ith "nested-annotation" element
     */
    void setNestedAnnotationArray(int i, weblogic.j2ee.descriptor.wlw.NestedAnnotationBean nestedAnnotation);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "nested-annotation" element
     */
    weblogic.j2ee.descriptor.wlw.NestedAnnotationBean insertNewNestedAnnotation(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "nested-annotation" element
     */
    weblogic.j2ee.descriptor.wlw.NestedAnnotationBean addNewNestedAnnotation();
    
    /**
     * Removes the ith "nested-annotation" element
     */
    void removeNestedAnnotation(int i);
    
    /**
     * Gets array of all "nested-annotation-array" elements
     */
    weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean[] getNestedAnnotationArray1Array();
    
    /**
     * Gets ith "nested-annotation-array" element
     */
    weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean getNestedAnnotationArray1Array(int i);
    
    /**
     * Returns number of "nested-annotation-array" element
     */
    int sizeOfNestedAnnotationArray1Array();
    
    /**
     * Sets array of all "nested-annotation-array" element
     */
    void setNestedAnnotationArray1Array(weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean[] nestedAnnotationArray1Array);
    
    /**
     * Sets ith "nested-annotation-array" element
     */
    void setNestedAnnotationArray1Array(int i, weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean nestedAnnotationArray1);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "nested-annotation-array" element
     */
    weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean insertNewNestedAnnotationArray1(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "nested-annotation-array" element
     */
    weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean addNewNestedAnnotationArray1();
    
    /**
     * Removes the ith "nested-annotation-array" element
     */
    void removeNestedAnnotationArray1(int i);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * New instances come from the thread's context type loader, not from the class loader that
         * resolved type. That loader must expose the same schema for the cast to succeed. Null
         * options select defaults.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean newInstance() {
          return (weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * As newInstance(), but passing the caller's options through unchanged.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean newInstance(com.bea.xml.XmlOptions options) {
          return (weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean parse(java.lang.String xmlAsString) throws com.bea.xml.XmlException {
          // The no-options overloads pass null, so they match their two-argument forms with
          // default options. Input that is not well-formed, or cannot be bound to type, raises
          // XmlException.
          return (weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean parse(java.lang.String xmlAsString, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean parse(java.io.File file) throws com.bea.xml.XmlException, java.io.IOException {
          // Problems opening or reading the file come as IOException; problems with its content
          // come as XmlException.
          return (weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean parse(java.io.File file, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean parse(java.net.URL u) throws com.bea.xml.XmlException, java.io.IOException {
          // The URL is opened and read within this call, so connection and access errors appear as
          // IOException.
          return (weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean parse(java.net.URL u, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean parse(java.io.InputStream is) throws com.bea.xml.XmlException, java.io.IOException {
          // The stream is read through the end of the document before the object is returned.
          return (weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean parse(java.io.InputStream is, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean parse(java.io.Reader r) throws com.bea.xml.XmlException, java.io.IOException {
          // The reader supplies characters directly, so no byte decoding takes place here.
          return (weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean parse(java.io.Reader r, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean parse(javax.xml.stream.XMLStreamReader sr) throws com.bea.xml.XmlException {
          // For a StAX source, only XmlException is declared.
          return (weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean parse(javax.xml.stream.XMLStreamReader sr, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean parse(org.w3c.dom.Node node) throws com.bea.xml.XmlException {
          // Produces a separate XML object bound to type from the given DOM node.
          return (weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean parse(org.w3c.dom.Node node, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean parse(weblogic.xml.stream.XMLInputStream xis) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // This overload accepts the older platform-specific stream type and also declares its
          // XMLStreamException alongside XmlException.
          return (weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean parse(weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Returns a wrapper that validates events against type as the caller reads them. Invalid
          // input raises exceptions during reading, not in this call.
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Same as the one-argument form, with the caller's options applied to validation.
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
