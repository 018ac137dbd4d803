/*
 * XML Type:  annotation-definition-bean
 * Namespace: urn:weblogic.j2ee.descriptor.wlw
 * Java type: weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean
 *
 * Automatically generated - do not modify.
 */
package weblogic.j2ee.descriptor.wlw;


/**
 * An XML annotation-definition-bean(@urn:weblogic.j2ee.descriptor.wlw).
 *
 * This is a complex type.
 */
public interface AnnotationDefinitionBean extends com.bea.xml.XmlObject
{
    /**
     * The schema type is resolved once, when this interface is first initialized. The compiled
     * type system is loaded through the interface's own class loader, and a handle is then looked
     * up within it. The two sibling interfaces in this package name the same type system, so all
     * three resolve against one shared set of types. Every Factory method below passes this field
     * to the loader, so if this lookup fails, any use of the interface fails with an
     * initialization error.
     */
    public static final com.bea.xml.SchemaType type = (com.bea.xml.SchemaType)
        com.bea.xml.XmlBeans.typeSystemForClassLoader(AnnotationDefinitionBean.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s4189689785D449D0DF4DEABDE81339A0").resolveHandle("annotationdefinitionbean5ab9type");
    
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
     * Gets the "allowed-on-declaration" element
     */
    boolean getAllowedOnDeclaration();
    
    /**
     * Gets (as xml) the "allowed-on-declaration" element
     */
    com.bea.xml.XmlBoolean xgetAllowedOnDeclaration();
    
    /**
     * Sets the "allowed-on-declaration" element
     */
    void setAllowedOnDeclaration(boolean allowedOnDeclaration);
    
    /**
     * Sets (as xml) the "allowed-on-declaration" element
     */
    void xsetAllowedOnDeclaration(com.bea.xml.XmlBoolean allowedOnDeclaration);
    
    /**
     * Gets array of all "member-definition" elements
     */
    weblogic.j2ee.descriptor.wlw.MemberDefinitionBean[] getMemberDefinitionArray();
    
    /**
     * Gets ith "member-definition" element
     */
    weblogic.j2ee.descriptor.wlw.MemberDefinitionBean getMemberDefinitionArray(int i);
    
    /**
     * Returns number of "member-definition" element
     */
    int sizeOfMemberDefinitionArray();
    
    /**
     * Sets array of all "member-definition" element
     */
    void setMemberDefinitionArray(weblogic.j2ee.descriptor.wlw.MemberDefinitionBean[] memberDefinitionArray);
    
    /**
     * Sets ith "member-definition" element
     */
    void setMemberDefinitionArray(int i, weblogic.j2ee.descriptor.wlw.MemberDefinitionBean memberDefinition);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "member-definition" element
     */
    weblogic.j2ee.descriptor.wlw.MemberDefinitionBean insertNewMemberDefinition(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "member-definition" element
     */
    weblogic.j2ee.descriptor.wlw.MemberDefinitionBean addNewMemberDefinition();
    
    /**
     * Removes the ith "member-definition" element
     */
    void removeMemberDefinition(int i);
    
    /**
     * Gets the "membership-constraint" element
     */
    weblogic.j2ee.descriptor.wlw.MembershipConstraintBean getMembershipConstraint();
    
    /**
     * True if has "membership-constraint" element
     */
    boolean isSetMembershipConstraint();
    
    /**
     * Sets the "membership-constraint" element
     */
    void setMembershipConstraint(weblogic.j2ee.descriptor.wlw.MembershipConstraintBean membershipConstraint);
    
    /**
     * Appends and returns a new empty "membership-constraint" element
     */
    weblogic.j2ee.descriptor.wlw.MembershipConstraintBean addNewMembershipConstraint();
    
    /**
     * Unsets the "membership-constraint" element
     */
    void unsetMembershipConstraint();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates a new, empty instance of this type through the context type loader. Null options
         * leave the loader's default settings in effect.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean newInstance() {
          // The cast is needed because the loader returns a generic XmlObject. It holds because
          // the loader is told exactly which schema type to build.
          return (weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Works the same as the no-argument form, but forwards the caller's options to the loader
         * unchanged.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean newInstance(com.bea.xml.XmlOptions options) {
          return (weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean parse(java.lang.String xmlAsString) throws com.bea.xml.XmlException {
          // Parses the whole string as an XML document bound to this schema type. Badly formed
          // input is reported as XmlException, not as a null result, so callers must handle the
          // checked exception.
          return (weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        /**
         * Variant of the string parse that forwards caller options, for example to adjust how the
         * document is loaded.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean parse(java.lang.String xmlAsString, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          // Options may be null, which matches the single-argument overload above.
          return (weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean parse(java.io.File file) throws com.bea.xml.XmlException, java.io.IOException {
          // Reads and parses the file. Failures to open or read it are reported as IOException,
          // separately from XmlException for bad XML, so callers can tell an unreadable file from
          // an invalid descriptor.
          return (weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        /**
         * File variant with caller options. It has the same two checked exceptions as the plain
         * file parse.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean parse(java.io.File file, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        /**
         * The loader opens and reads the URL itself. Connection or access errors come back as
         * IOException, and content errors as XmlException.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean parse(java.net.URL u) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        /**
         * URL variant that forwards caller options to the loader.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean parse(java.net.URL u, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        /**
         * Takes raw bytes, so the XML parser decodes the characters. The document's own encoding
         * declaration therefore applies, unlike the Reader overloads, where decoding has already
         * happened.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean parse(java.io.InputStream is) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        /**
         * Byte-stream variant that forwards caller options.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean parse(java.io.InputStream is, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        /**
         * Takes characters the caller has already decoded, so any encoding declared inside the
         * document does not change how the text is read.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean parse(java.io.Reader r) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        /**
         * Reader variant that forwards caller options.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean parse(java.io.Reader r, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /**
         * Builds the instance from events pulled from a StAX reader. Only XmlException is
         * declared, because the reader deals with the underlying input itself.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean parse(javax.xml.stream.XMLStreamReader sr) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        /**
         * StAX variant that forwards caller options to the loader.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean parse(javax.xml.stream.XMLStreamReader sr, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        /**
         * Binds an already-parsed DOM node to this schema type. No I/O takes place, so
         * XmlException is the only checked exception.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean parse(org.w3c.dom.Node node) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        /**
         * DOM variant that forwards caller options.
         */
        public static weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean parse(org.w3c.dom.Node node, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean parse(weblogic.xml.stream.XMLInputStream xis) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Same binding as the other parse methods, but the input comes from a WebLogic
          // XMLInputStream. Errors raised by that stream surface as XMLStreamException as well as
          // XmlException.
          return (weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean parse(weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Variant of the WebLogic stream parse that forwards caller options. It declares the
          // same exceptions.
          return (weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Unlike the parse methods, this returns a stream instead of a bean. The loader wraps
          // the given input stream for this schema type, and the caller then reads events from the
          // returned stream.
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Wrapping variant that forwards caller options to the loader. Passing null is
          // equivalent to the overload above.
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * Factory is final and this is its only constructor, so it can be neither subclassed nor
         * instantiated. All creation of beans goes through the static methods above.
         */
        private Factory() { } // No instance of this class allowed
    }
}
