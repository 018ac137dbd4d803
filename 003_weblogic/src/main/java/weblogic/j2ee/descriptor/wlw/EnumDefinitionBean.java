/*
 * XML Type:  enum-definition-bean
 * Namespace: urn:weblogic.j2ee.descriptor.wlw
 * Java type: weblogic.j2ee.descriptor.wlw.EnumDefinitionBean
 *
 * Automatically generated - do not modify.
 */
package weblogic.j2ee.descriptor.wlw;


/**
 * An XML enum-definition-bean(@urn:weblogic.j2ee.descriptor.wlw).
 *
 * This is a complex type.
 */
public interface EnumDefinitionBean extends com.bea.xml.XmlObject
{
    /**
     * Resolved once, at first initialization of this interface, from the compiled type system
     * shared with ArrayMemberBean, EnumRefBean and MemberBean, through this interface's own class
     * loader. The handle must name an entry in that type system, otherwise first use of the
     * interface fails with an initialization error. "enum-value" is the only repeating element
     * here and its accessors carry the EnumValue1 name. Indexes run from zero in document order,
     * and one outside 0..sizeOfEnumValue1Array()-1 throws IndexOutOfBoundsException.
     * "enum-class-name" has no isSet or unset accessor.
     */
    public static final com.bea.xml.SchemaType type = (com.bea.xml.SchemaType)
        com.bea.xml.XmlBeans.typeSystemForClassLoader(EnumDefinitionBean.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s4189689785D449D0DF4DEABDE81339A0").resolveHandle("enumdefinitionbean1c67type");
    
    /**
     * Gets the "enum-class-name" element
     */
    java.lang.String getEnumClassName();
    
    /**
     * Gets (as xml) the "enum-class-name" element
     */
    com.bea.xml.XmlString xgetEnumClassName();
    
    /**
     * Sets the "enum-class-name" element
     */
    void setEnumClassName(java.lang.String enumClassName);
    
    /**
     * Sets (as xml) the "enum-class-name" element
     */
    void xsetEnumClassName(com.bea.xml.XmlString enumClassName);
    
    /**
     * Gets array of all "enum-value" elements
     */
    java.lang.String[] getEnumValue1Array();
    
    /**
     * Gets ith "enum-value" element
     */
    java.lang.String getEnumValue1Array(int i);
    
    /**
     * Gets (as xml) array of all "enum-value" elements
     */
    com.bea.xml.XmlString[] xgetEnumValue1Array();
    
    /**
     * Gets (as xml) ith "enum-value" element
     */
    com.bea.xml.XmlString xgetEnumValue1Array(int i);
    
    /**
     * Returns number of "enum-value" element
     */
    int sizeOfEnumValue1Array();
    
    /**
     * Sets array of all "enum-value" element
     */
    void setEnumValue1Array(java.lang.String[] enumValue1Array);
    
    /**
     * Sets ith "enum-value" element
     */
    void setEnumValue1Array(int i, java.lang.String enumValue1);
    
    /**
     * Sets (as xml) array of all "enum-value" element
     */
    void xsetEnumValue1Array(com.bea.xml.XmlString[] enumValue1Array);
    
    /**
     * Sets (as xml) ith "enum-value" element
     */
    void xsetEnumValue1Array(int i, com.bea.xml.XmlString enumValue1);
    
    /**
     * Inserts the value as the ith "enum-value" element
     */
    void insertEnumValue1(int i, java.lang.String enumValue1);
    
    /**
     * Appends the value as the last "enum-value" element
     */
    void addEnumValue1(java.lang.String enumValue1);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "enum-value" element
     */
    com.bea.xml.XmlString insertNewEnumValue1(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "enum-value" element
     */
    com.bea.xml.XmlString addNewEnumValue1();
    
    /**
     * Removes the ith "enum-value" element
     */
    void removeEnumValue1(int i);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        public static weblogic.j2ee.descriptor.wlw.EnumDefinitionBean newInstance() {
          // Null options selects the library defaults. The instance is built by the context type
          // loader, which follows the current thread's context class loader, and the cast depends
          // on it producing an instance of type.
          return (weblogic.j2ee.descriptor.wlw.EnumDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.EnumDefinitionBean newInstance(com.bea.xml.XmlOptions options) {
          // Options go through unchanged, so passing null is the same call the no-argument
          // overload makes.
          return (weblogic.j2ee.descriptor.wlw.EnumDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static weblogic.j2ee.descriptor.wlw.EnumDefinitionBean parse(java.lang.String xmlAsString) throws com.bea.xml.XmlException {
          // The argument is XML text, not a path. Text that is not well-formed raises
          // XmlException. No schema validation is done here, so call validate() on the result when
          // the enum values must conform.
          return (weblogic.j2ee.descriptor.wlw.EnumDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.EnumDefinitionBean parse(java.lang.String xmlAsString, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.EnumDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static weblogic.j2ee.descriptor.wlw.EnumDefinitionBean parse(java.io.File file) throws com.bea.xml.XmlException, java.io.IOException {
          // File, URL and InputStream input is read as bytes, leaving the encoding to be taken
          // from the document itself.
          return (weblogic.j2ee.descriptor.wlw.EnumDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.EnumDefinitionBean parse(java.io.File file, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.EnumDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.EnumDefinitionBean parse(java.net.URL u) throws com.bea.xml.XmlException, java.io.IOException {
          // The library opens the URL itself, so failures to reach or read it come back as
          // IOException.
          return (weblogic.j2ee.descriptor.wlw.EnumDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.EnumDefinitionBean parse(java.net.URL u, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.EnumDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.EnumDefinitionBean parse(java.io.InputStream is) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.EnumDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.EnumDefinitionBean parse(java.io.InputStream is, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.EnumDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.EnumDefinitionBean parse(java.io.Reader r) throws com.bea.xml.XmlException, java.io.IOException {
          // The Reader supplies decoded characters, so the document's encoding declaration has no
          // effect on how it was read.
          return (weblogic.j2ee.descriptor.wlw.EnumDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.EnumDefinitionBean parse(java.io.Reader r, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.EnumDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.EnumDefinitionBean parse(javax.xml.stream.XMLStreamReader sr) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.EnumDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.EnumDefinitionBean parse(javax.xml.stream.XMLStreamReader sr, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.EnumDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.EnumDefinitionBean parse(org.w3c.dom.Node node) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.EnumDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.EnumDefinitionBean parse(org.w3c.dom.Node node, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.EnumDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.j2ee.descriptor.wlw.EnumDefinitionBean parse(weblogic.xml.stream.XMLInputStream xis) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Deprecated with weblogic.xml.stream.XMLInputStream. The XMLStreamReader overloads take
          // the same content through StAX.
          return (weblogic.j2ee.descriptor.wlw.EnumDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.j2ee.descriptor.wlw.EnumDefinitionBean parse(weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          return (weblogic.j2ee.descriptor.wlw.EnumDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Validation against type happens as the caller pulls events from the returned stream,
          // so errors appear during reading rather than here.
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
