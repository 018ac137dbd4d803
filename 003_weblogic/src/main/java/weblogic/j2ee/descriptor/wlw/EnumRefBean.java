/*
 * XML Type:  enum-ref-bean
 * Namespace: urn:weblogic.j2ee.descriptor.wlw
 * Java type: weblogic.j2ee.descriptor.wlw.EnumRefBean
 *
 * Automatically generated - do not modify.
 */
package weblogic.j2ee.descriptor.wlw;


/**
 * An XML enum-ref-bean(@urn:weblogic.j2ee.descriptor.wlw).
 *
 * This is a complex type.
 */
public interface EnumRefBean extends com.bea.xml.XmlObject
{
    /**
     * Resolved once, when this interface is initialized, from the same compiled type system as
     * ArrayMemberBean, EnumDefinitionBean and MemberBean, using the class loader of this
     * interface. If the handle is missing from that type system, first use of the interface fails
     * with an initialization error. "default-value" may occur any number of times, in document
     * order and indexed from zero. An index outside 0..sizeOfDefaultValueArray()-1 throws
     * IndexOutOfBoundsException. "enum-class-name" is a single element with no isSet or unset
     * accessor.
     */
    public static final com.bea.xml.SchemaType type = (com.bea.xml.SchemaType)
        com.bea.xml.XmlBeans.typeSystemForClassLoader(EnumRefBean.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s4189689785D449D0DF4DEABDE81339A0").resolveHandle("enumrefbean9c01type");
    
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
     * Gets array of all "default-value" elements
     */
    java.lang.String[] getDefaultValueArray();
    
    /**
     * Gets ith "default-value" element
     */
    java.lang.String getDefaultValueArray(int i);
    
    /**
     * Gets (as xml) array of all "default-value" elements
     */
    com.bea.xml.XmlString[] xgetDefaultValueArray();
    
    /**
     * Gets (as xml) ith "default-value" element
     */
    com.bea.xml.XmlString xgetDefaultValueArray(int i);
    
    /**
     * Returns number of "default-value" element
     */
    int sizeOfDefaultValueArray();
    
    /**
     * Sets array of all "default-value" element
     */
    void setDefaultValueArray(java.lang.String[] defaultValueArray);
    
    /**
     * Sets ith "default-value" element
     */
    void setDefaultValueArray(int i, java.lang.String defaultValue);
    
    /**
     * Sets (as xml) array of all "default-value" element
     */
    void xsetDefaultValueArray(com.bea.xml.XmlString[] defaultValueArray);
    
    /**
     * Sets (as xml) ith "default-value" element
     */
    void xsetDefaultValueArray(int i, com.bea.xml.XmlString defaultValue);
    
    /**
     * Inserts the value as the ith "default-value" element
     */
    void insertDefaultValue(int i, java.lang.String defaultValue);
    
    /**
     * Appends the value as the last "default-value" element
     */
    void addDefaultValue(java.lang.String defaultValue);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "default-value" element
     */
    com.bea.xml.XmlString insertNewDefaultValue(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "default-value" element
     */
    com.bea.xml.XmlString addNewDefaultValue();
    
    /**
     * Removes the ith "default-value" element
     */
    void removeDefaultValue(int i);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        public static weblogic.j2ee.descriptor.wlw.EnumRefBean newInstance() {
          // With null options the library defaults apply. Creation goes through the context type
          // loader, tied to the current thread's context class loader, and the cast depends on it
          // returning an instance of type.
          return (weblogic.j2ee.descriptor.wlw.EnumRefBean) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.EnumRefBean newInstance(com.bea.xml.XmlOptions options) {
          // Options are forwarded unchanged, so null here matches the overload without options.
          return (weblogic.j2ee.descriptor.wlw.EnumRefBean) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static weblogic.j2ee.descriptor.wlw.EnumRefBean parse(java.lang.String xmlAsString) throws com.bea.xml.XmlException {
          // The string holds XML text, not a location. Input that is not well-formed raises
          // XmlException. The content is not checked against the schema here, so call validate()
          // on the result where that matters.
          return (weblogic.j2ee.descriptor.wlw.EnumRefBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.EnumRefBean parse(java.lang.String xmlAsString, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.EnumRefBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static weblogic.j2ee.descriptor.wlw.EnumRefBean parse(java.io.File file) throws com.bea.xml.XmlException, java.io.IOException {
          // Input from a File, URL or InputStream arrives as bytes, so the encoding is determined
          // from the document.
          return (weblogic.j2ee.descriptor.wlw.EnumRefBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.EnumRefBean parse(java.io.File file, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.EnumRefBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.EnumRefBean parse(java.net.URL u) throws com.bea.xml.XmlException, java.io.IOException {
          // The library performs the URL access itself, and failures there are reported as
          // IOException.
          return (weblogic.j2ee.descriptor.wlw.EnumRefBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.EnumRefBean parse(java.net.URL u, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.EnumRefBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.EnumRefBean parse(java.io.InputStream is) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.EnumRefBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.EnumRefBean parse(java.io.InputStream is, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.EnumRefBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.EnumRefBean parse(java.io.Reader r) throws com.bea.xml.XmlException, java.io.IOException {
          // Characters from a Reader are already decoded, so an encoding declaration in the
          // document does not affect them.
          return (weblogic.j2ee.descriptor.wlw.EnumRefBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.EnumRefBean parse(java.io.Reader r, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.EnumRefBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.EnumRefBean parse(javax.xml.stream.XMLStreamReader sr) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.EnumRefBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.EnumRefBean parse(javax.xml.stream.XMLStreamReader sr, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.EnumRefBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.EnumRefBean parse(org.w3c.dom.Node node) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.EnumRefBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.EnumRefBean parse(org.w3c.dom.Node node, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.EnumRefBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.j2ee.descriptor.wlw.EnumRefBean parse(weblogic.xml.stream.XMLInputStream xis) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Deprecated with the weblogic XMLInputStream type. The XMLStreamReader overloads read
          // the same content through StAX.
          return (weblogic.j2ee.descriptor.wlw.EnumRefBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.j2ee.descriptor.wlw.EnumRefBean parse(weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          return (weblogic.j2ee.descriptor.wlw.EnumRefBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // The returned stream validates against type while it is being read, so schema errors
          // reach the caller during consumption, not at this call.
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
