/*
 * XML Type:  array-member-bean
 * Namespace: urn:weblogic.j2ee.descriptor.wlw
 * Java type: weblogic.j2ee.descriptor.wlw.ArrayMemberBean
 *
 * Automatically generated - do not modify.
 */
package weblogic.j2ee.descriptor.wlw;


/**
 * An XML array-member-bean(@urn:weblogic.j2ee.descriptor.wlw).
 *
 * This is a complex type.
 */
public interface ArrayMemberBean extends com.bea.xml.XmlObject
{
    /**
     * Resolved once, when this interface is first initialized, from the compiled type system named
     * here through the class loader that loaded this interface. EnumDefinitionBean, EnumRefBean
     * and MemberBean name the same type system, so all four must ship with one compiled schema.
     * The handle must match an entry in that schema, and a failure here shows up as an
     * initialization error on first use of the interface. "member-value" may repeat and is indexed
     * from zero in document order, so an index outside 0..sizeOfMemberValueArray()-1 throws
     * IndexOutOfBoundsException. "requires-encryption" may be absent, and only
     * isSetRequiresEncryption() tells absence apart from a stored value.
     */
    public static final com.bea.xml.SchemaType type = (com.bea.xml.SchemaType)
        com.bea.xml.XmlBeans.typeSystemForClassLoader(ArrayMemberBean.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s4189689785D449D0DF4DEABDE81339A0").resolveHandle("arraymemberbean5508type");
    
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
     * Gets array of all "member-value" elements
     */
    java.lang.String[] getMemberValueArray();
    
    /**
     * Gets ith "member-value" element
     */
    java.lang.String getMemberValueArray(int i);
    
    /**
     * Gets (as xml) array of all "member-value" elements
     */
    com.bea.xml.XmlString[] xgetMemberValueArray();
    
    /**
     * Gets (as xml) ith "member-value" element
     */
    com.bea.xml.XmlString xgetMemberValueArray(int i);
    
    /**
     * Returns number of "member-value" element
     */
    int sizeOfMemberValueArray();
    
    /**
     * Sets array of all "member-value" element
     */
    void setMemberValueArray(java.lang.String[] memberValueArray);
    
    /**
     * Sets ith "member-value" element
     */
    void setMemberValueArray(int i, java.lang.String memberValue);
    
    /**
     * Sets (as xml) array of all "member-value" element
     */
    void xsetMemberValueArray(com.bea.xml.XmlString[] memberValueArray);
    
    /**
     * Sets (as xml) ith "member-value" element
     */
    void xsetMemberValueArray(int i, com.bea.xml.XmlString memberValue);
    
    /**
     * Inserts the value as the ith "member-value" element
     */
    void insertMemberValue(int i, java.lang.String memberValue);
    
    /**
     * Appends the value as the last "member-value" element
     */
    void addMemberValue(java.lang.String memberValue);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "member-value" element
     */
    com.bea.xml.XmlString insertNewMemberValue(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "member-value" element
     */
    com.bea.xml.XmlString addNewMemberValue();
    
    /**
     * Removes the ith "member-value" element
     */
    void removeMemberValue(int i);
    
    /**
     * Gets the "requires-encryption" element
     */
    boolean getRequiresEncryption();
    
    /**
     * Gets (as xml) the "requires-encryption" element
     */
    com.bea.xml.XmlBoolean xgetRequiresEncryption();
    
    /**
     * True if has "requires-encryption" element
     */
    boolean isSetRequiresEncryption();
    
    /**
     * Sets the "requires-encryption" element
     */
    void setRequiresEncryption(boolean requiresEncryption);
    
    /**
     * Sets (as xml) the "requires-encryption" element
     */
    void xsetRequiresEncryption(com.bea.xml.XmlBoolean requiresEncryption);
    
    /**
     * Unsets the "requires-encryption" element
     */
    void unsetRequiresEncryption();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        public static weblogic.j2ee.descriptor.wlw.ArrayMemberBean newInstance() {
          // Null options means the library defaults. The instance comes from the context type
          // loader, which follows the current thread's context class loader rather than the loader
          // used to resolve type. The cast relies on that loader building an instance of type.
          return (weblogic.j2ee.descriptor.wlw.ArrayMemberBean) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.ArrayMemberBean newInstance(com.bea.xml.XmlOptions options) {
          // Options are passed through as given, so null here behaves exactly like the overload
          // without options.
          return (weblogic.j2ee.descriptor.wlw.ArrayMemberBean) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static weblogic.j2ee.descriptor.wlw.ArrayMemberBean parse(java.lang.String xmlAsString) throws com.bea.xml.XmlException {
          // The string is the XML text itself, not a file name or a URL. Malformed text raises
          // XmlException. Parsing does not check the content against the schema, so call
          // validate() on the result where conformance matters.
          return (weblogic.j2ee.descriptor.wlw.ArrayMemberBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.ArrayMemberBean parse(java.lang.String xmlAsString, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.ArrayMemberBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static weblogic.j2ee.descriptor.wlw.ArrayMemberBean parse(java.io.File file) throws com.bea.xml.XmlException, java.io.IOException {
          // Input from a File, URL or InputStream is read as bytes, so the character encoding
          // comes from the XML itself.
          return (weblogic.j2ee.descriptor.wlw.ArrayMemberBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.ArrayMemberBean parse(java.io.File file, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.ArrayMemberBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.ArrayMemberBean parse(java.net.URL u) throws com.bea.xml.XmlException, java.io.IOException {
          // The library opens and reads the URL, so access or network failures arrive as
          // IOException rather than XmlException.
          return (weblogic.j2ee.descriptor.wlw.ArrayMemberBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.ArrayMemberBean parse(java.net.URL u, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.ArrayMemberBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.ArrayMemberBean parse(java.io.InputStream is) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.ArrayMemberBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.ArrayMemberBean parse(java.io.InputStream is, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.ArrayMemberBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.ArrayMemberBean parse(java.io.Reader r) throws com.bea.xml.XmlException, java.io.IOException {
          // A Reader delivers characters that are already decoded, so an encoding declaration
          // inside the XML cannot change how the text was read.
          return (weblogic.j2ee.descriptor.wlw.ArrayMemberBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.ArrayMemberBean parse(java.io.Reader r, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.ArrayMemberBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.ArrayMemberBean parse(javax.xml.stream.XMLStreamReader sr) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.ArrayMemberBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.ArrayMemberBean parse(javax.xml.stream.XMLStreamReader sr, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.ArrayMemberBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.ArrayMemberBean parse(org.w3c.dom.Node node) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.ArrayMemberBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.ArrayMemberBean parse(org.w3c.dom.Node node, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.ArrayMemberBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.j2ee.descriptor.wlw.ArrayMemberBean parse(weblogic.xml.stream.XMLInputStream xis) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Deprecated along with the weblogic XMLInputStream type. The XMLStreamReader overloads
          // accept the same content through the standard StAX API.
          return (weblogic.j2ee.descriptor.wlw.ArrayMemberBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.j2ee.descriptor.wlw.ArrayMemberBean parse(weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          return (weblogic.j2ee.descriptor.wlw.ArrayMemberBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // The returned stream checks events against type as they are read, so schema errors
          // surface while the caller consumes it, not when this method returns.
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
