/*
 * XML Type:  membership-constraint-bean
 * Namespace: urn:weblogic.j2ee.descriptor.wlw
 * Java type: weblogic.j2ee.descriptor.wlw.MembershipConstraintBean
 *
 * Automatically generated - do not modify.
 */
package weblogic.j2ee.descriptor.wlw;


/**
 * An XML membership-constraint-bean(@urn:weblogic.j2ee.descriptor.wlw).
 *
 * This is a complex type.
 */
public interface MembershipConstraintBean extends com.bea.xml.XmlObject
{
    /**
     * Resolved once, when this interface is first initialized, from the named type system through
     * this interface's own class loader. Every Factory method below passes this value, so it fixes
     * the schema type that new and parsed instances take. NestedAnnotationArrayBean and
     * NestedAnnotationBean name the same type system, so the three must be packaged together.
     */
    public static final com.bea.xml.SchemaType type = (com.bea.xml.SchemaType)
        com.bea.xml.XmlBeans.typeSystemForClassLoader(MembershipConstraintBean.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s4189689785D449D0DF4DEABDE81339A0").resolveHandle("membershipconstraintbeanc5fctype");
    
    /**
     * Gets the "membership-rule" element
     */
    java.lang.String getMembershipRule();
    
    /**
     * Gets (as xml) the "membership-rule" element
     */
    com.bea.xml.XmlString xgetMembershipRule();
    
    /**
     * Sets the "membership-rule" element
     */
    void setMembershipRule(java.lang.String membershipRule);
    
    /**
     * Sets (as xml) the "membership-rule" element
     */
    void xsetMembershipRule(com.bea.xml.XmlString membershipRule);
    
    /**
     * Gets array of all "member-name" elements
     */
    java.lang.String[] getMemberNameArray();
    
    /**
     * Gets ith "member-name" element
     */
    java.lang.String getMemberNameArray(int i);
    
    /**
     * Gets (as xml) array of all "member-name" elements
     */
    com.bea.xml.XmlString[] xgetMemberNameArray();
    
    /**
     * Gets (as xml) ith "member-name" element
     */
    com.bea.xml.XmlString xgetMemberNameArray(int i);
    
    /**
     * Returns number of "member-name" element
     */
    int sizeOfMemberNameArray();
    
    /**
     * Sets array of all "member-name" element
     */
    void setMemberNameArray(java.lang.String[] memberNameArray);
    
    /**
     * Sets ith "member-name" element
     */
    void setMemberNameArray(int i, java.lang.String memberName);
    
    /**
     * Sets (as xml) array of all "member-name" element
     */
    void xsetMemberNameArray(com.bea.xml.XmlString[] memberNameArray);
    
    /**
     * Sets (as xml) ith "member-name" element
     */
    void xsetMemberNameArray(int i, com.bea.xml.XmlString memberName);
    
    /**
     * Inserts the value as the ith "member-name" element
     */
    void insertMemberName(int i, java.lang.String memberName);
    
    /**
     * Appends the value as the last "member-name" element
     */
    void addMemberName(java.lang.String memberName);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "member-name" element
     */
    com.bea.xml.XmlString insertNewMemberName(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "member-name" element
     */
    com.bea.xml.XmlString addNewMemberName();
    
    /**
     * Removes the ith "member-name" element
     */
    void removeMemberName(int i);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty bean with no membership-rule and no member-name elements, so
         * sizeOfMemberNameArray() starts at 0 until addMemberName or insertMemberName adds one.
         */
        public static weblogic.j2ee.descriptor.wlw.MembershipConstraintBean newInstance() {
          // A null options argument means the library defaults apply.
          return (weblogic.j2ee.descriptor.wlw.MembershipConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Same as newInstance() but with caller options; passing null gives the same result as the
         * no-argument form.
         */
        public static weblogic.j2ee.descriptor.wlw.MembershipConstraintBean newInstance(com.bea.xml.XmlOptions options) {
          return (weblogic.j2ee.descriptor.wlw.MembershipConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static weblogic.j2ee.descriptor.wlw.MembershipConstraintBean parse(java.lang.String xmlAsString) throws com.bea.xml.XmlException {
          // The string is parsed as a whole XML document, not taken as a membership-rule value.
          // Malformed text raises XmlException.
          return (weblogic.j2ee.descriptor.wlw.MembershipConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.MembershipConstraintBean parse(java.lang.String xmlAsString, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          // The options apply to this parse only; null behaves like the one-argument form.
          return (weblogic.j2ee.descriptor.wlw.MembershipConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static weblogic.j2ee.descriptor.wlw.MembershipConstraintBean parse(java.io.File file) throws com.bea.xml.XmlException, java.io.IOException {
          // Reads raw bytes, so the encoding comes from the document itself. A missing or
          // unreadable file raises IOException, and bad content raises XmlException.
          return (weblogic.j2ee.descriptor.wlw.MembershipConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.MembershipConstraintBean parse(java.io.File file, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          // Same file parse, with caller options.
          return (weblogic.j2ee.descriptor.wlw.MembershipConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.MembershipConstraintBean parse(java.net.URL u) throws com.bea.xml.XmlException, java.io.IOException {
          // Fetching from the URL can fail with IOException before any XML is read; content errors
          // raise XmlException.
          return (weblogic.j2ee.descriptor.wlw.MembershipConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.MembershipConstraintBean parse(java.net.URL u, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.MembershipConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.MembershipConstraintBean parse(java.io.InputStream is) throws com.bea.xml.XmlException, java.io.IOException {
          // The bytes are decoded according to the document's own encoding declaration.
          return (weblogic.j2ee.descriptor.wlw.MembershipConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.MembershipConstraintBean parse(java.io.InputStream is, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.MembershipConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.MembershipConstraintBean parse(java.io.Reader r) throws com.bea.xml.XmlException, java.io.IOException {
          // A Reader already supplies characters, so any encoding named in the XML declaration
          // plays no part in decoding.
          return (weblogic.j2ee.descriptor.wlw.MembershipConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.MembershipConstraintBean parse(java.io.Reader r, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.MembershipConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.MembershipConstraintBean parse(javax.xml.stream.XMLStreamReader sr) throws com.bea.xml.XmlException {
          // Only XmlException is declared for the StAX overloads, unlike the byte and character
          // sources.
          return (weblogic.j2ee.descriptor.wlw.MembershipConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.MembershipConstraintBean parse(javax.xml.stream.XMLStreamReader sr, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.MembershipConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.MembershipConstraintBean parse(org.w3c.dom.Node node) throws com.bea.xml.XmlException {
          // Builds the bean from an existing DOM node instead of text. No IOException is declared
          // because no source is read.
          return (weblogic.j2ee.descriptor.wlw.MembershipConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.MembershipConstraintBean parse(org.w3c.dom.Node node, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.MembershipConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.j2ee.descriptor.wlw.MembershipConstraintBean parse(weblogic.xml.stream.XMLInputStream xis) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Deprecated overload for the weblogic XMLInputStream API. Callers must also handle that
          // stream's XMLStreamException.
          return (weblogic.j2ee.descriptor.wlw.MembershipConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.j2ee.descriptor.wlw.MembershipConstraintBean parse(weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          return (weblogic.j2ee.descriptor.wlw.MembershipConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Returns a stream over xis that is tied to this type, rather than a bean; the
          // no-options form passes null.
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
