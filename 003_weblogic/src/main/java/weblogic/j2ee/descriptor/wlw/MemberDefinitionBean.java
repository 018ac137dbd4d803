/*
 * XML Type:  member-definition-bean
 * Namespace: urn:weblogic.j2ee.descriptor.wlw
 * Java type: weblogic.j2ee.descriptor.wlw.MemberDefinitionBean
 *
 * Automatically generated - do not modify.
 */
package weblogic.j2ee.descriptor.wlw;


/**
 * An XML member-definition-bean(@urn:weblogic.j2ee.descriptor.wlw).
 *
 * This is a complex type.
 */
public interface MemberDefinitionBean extends com.bea.xml.XmlObject
{
    /**
     * This is the same type system key as MemberConstraintBean, so both beans resolve from one set
     * of compiled schema metadata. The handle string selects this type, and every factory method
     * below depends on it matching.
     */
    public static final com.bea.xml.SchemaType type = (com.bea.xml.SchemaType)
        com.bea.xml.XmlBeans.typeSystemForClassLoader(MemberDefinitionBean.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s4189689785D449D0DF4DEABDE81339A0").resolveHandle("memberdefinitionbean9e2etype");
    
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
     * Gets the "is-array" element
     */
    boolean getIsArray1();
    
    /**
     * Gets (as xml) the "is-array" element
     */
    com.bea.xml.XmlBoolean xgetIsArray1();
    
    /**
     * Sets the "is-array" element
     */
    void setIsArray1(boolean isArray1);
    
    /**
     * Sets (as xml) the "is-array" element
     */
    void xsetIsArray1(com.bea.xml.XmlBoolean isArray1);
    
    /**
     * Gets the "is-required" element
     */
    boolean getIsRequired();
    
    /**
     * Gets (as xml) the "is-required" element
     */
    com.bea.xml.XmlBoolean xgetIsRequired();
    
    /**
     * Sets the "is-required" element
     */
    void setIsRequired(boolean isRequired);
    
    /**
     * Sets (as xml) the "is-required" element
     */
    void xsetIsRequired(com.bea.xml.XmlBoolean isRequired);
    
    /**
     * Gets the "annotation-ref" element
     */
    java.lang.String getAnnotationRef();
    
    /**
     * Gets (as xml) the "annotation-ref" element
     */
    com.bea.xml.XmlString xgetAnnotationRef();
    
    /**
     * True if has "annotation-ref" element
     */
    boolean isSetAnnotationRef();
    
    /**
     * Sets the "annotation-ref" element
     */
    void setAnnotationRef(java.lang.String annotationRef);
    
    /**
     * Sets (as xml) the "annotation-ref" element
     */
    void xsetAnnotationRef(com.bea.xml.XmlString annotationRef);
    
    /**
     * Unsets the "annotation-ref" element
     */
    void unsetAnnotationRef();
    
    /**
     * Gets the "enum-ref" element
     */
    weblogic.j2ee.descriptor.wlw.EnumRefBean getEnumRef();
    
    /**
     * True if has "enum-ref" element
     */
    boolean isSetEnumRef();
    
    /**
     * Sets the "enum-ref" element
     */
    void setEnumRef(weblogic.j2ee.descriptor.wlw.EnumRefBean enumRef);
    
    /**
     * Appends and returns a new empty "enum-ref" element
     */
    weblogic.j2ee.descriptor.wlw.EnumRefBean addNewEnumRef();
    
    /**
     * Unsets the "enum-ref" element
     */
    void unsetEnumRef();
    
    /**
     * Gets the "simple-type-definition" element
     */
    weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean getSimpleTypeDefinition();
    
    /**
     * True if has "simple-type-definition" element
     */
    boolean isSetSimpleTypeDefinition();
    
    /**
     * Sets the "simple-type-definition" element
     */
    void setSimpleTypeDefinition(weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean simpleTypeDefinition);
    
    /**
     * Appends and returns a new empty "simple-type-definition" element
     */
    weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean addNewSimpleTypeDefinition();
    
    /**
     * Unsets the "simple-type-definition" element
     */
    void unsetSimpleTypeDefinition();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty bean. Only annotation-ref, enum-ref and simple-type-definition have
         * isSet and unset methods, so code reading a fresh bean cannot test whether member-name,
         * is-array or is-required were ever set.
         */
        public static weblogic.j2ee.descriptor.wlw.MemberDefinitionBean newInstance() {
          return (weblogic.j2ee.descriptor.wlw.MemberDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Options may be null, which is exactly what the no-argument form passes.
         */
        public static weblogic.j2ee.descriptor.wlw.MemberDefinitionBean newInstance(com.bea.xml.XmlOptions options) {
          return (weblogic.j2ee.descriptor.wlw.MemberDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static weblogic.j2ee.descriptor.wlw.MemberDefinitionBean parse(java.lang.String xmlAsString) throws com.bea.xml.XmlException {
          // Parses the whole text as this type; malformed XML surfaces as XmlException.
          return (weblogic.j2ee.descriptor.wlw.MemberDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.MemberDefinitionBean parse(java.lang.String xmlAsString, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.MemberDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static weblogic.j2ee.descriptor.wlw.MemberDefinitionBean parse(java.io.File file) throws com.bea.xml.XmlException, java.io.IOException {
          // File, URL, stream and reader sources can also fail with IOException when the source
          // cannot be read.
          return (weblogic.j2ee.descriptor.wlw.MemberDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.MemberDefinitionBean parse(java.io.File file, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.MemberDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.MemberDefinitionBean parse(java.net.URL u) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.MemberDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.MemberDefinitionBean parse(java.net.URL u, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.MemberDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.MemberDefinitionBean parse(java.io.InputStream is) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.MemberDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.MemberDefinitionBean parse(java.io.InputStream is, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.MemberDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.MemberDefinitionBean parse(java.io.Reader r) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.MemberDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.MemberDefinitionBean parse(java.io.Reader r, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.MemberDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.MemberDefinitionBean parse(javax.xml.stream.XMLStreamReader sr) throws com.bea.xml.XmlException {
          // The StAX and DOM overloads declare only XmlException.
          return (weblogic.j2ee.descriptor.wlw.MemberDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.MemberDefinitionBean parse(javax.xml.stream.XMLStreamReader sr, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.MemberDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.MemberDefinitionBean parse(org.w3c.dom.Node node) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.MemberDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.MemberDefinitionBean parse(org.w3c.dom.Node node, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.MemberDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.j2ee.descriptor.wlw.MemberDefinitionBean parse(weblogic.xml.stream.XMLInputStream xis) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Reads from the deprecated weblogic.xml.stream API; the other overloads do not depend
          // on it.
          return (weblogic.j2ee.descriptor.wlw.MemberDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.j2ee.descriptor.wlw.MemberDefinitionBean parse(weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          return (weblogic.j2ee.descriptor.wlw.MemberDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Returns a stream that checks events against this type as they are read, instead of
          // building a bean.
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * Holder for static methods only.
         */
        private Factory() { } // No instance of this class allowed
    }
}
