/*
 * XML Type:  Fault
 * Namespace: http://schemas.xmlsoap.org/soap/envelope/
 * Java type: weblogic.wsee.jws.wlw.schemas.soap11.Fault
 *
 * Automatically generated - do not modify.
 */
package weblogic.wsee.jws.wlw.schemas.soap11;


/**
 * An XML Fault(@http://schemas.xmlsoap.org/soap/envelope/).
 *
 * This is a complex type.
 */
public interface Fault extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once, at interface initialization, from the shared type system by the Fault handle,
     * and passed by every Factory method below. In the accessors above, faultcode is a QName,
     * faultstring a string, faultactor a string whose typed form is anyURI, and detail a Detail
     * element. Only faultactor and detail have isSet and unset, so faultcode and faultstring
     * cannot be tested for or removed through this interface. The get and set pairs exchange plain
     * Java values, while xget and xset exchange the typed XML values and keep their schema types.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Fault.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s9269220D097844A422E82E9069DF00B3").resolveHandle("fault3479type");
    
    /**
     * Gets the "faultcode" element
     */
    javax.xml.namespace.QName getFaultcode();
    
    /**
     * Gets (as xml) the "faultcode" element
     */
    org.apache.xmlbeans.XmlQName xgetFaultcode();
    
    /**
     * Sets the "faultcode" element
     */
    void setFaultcode(javax.xml.namespace.QName faultcode);
    
    /**
     * Sets (as xml) the "faultcode" element
     */
    void xsetFaultcode(org.apache.xmlbeans.XmlQName faultcode);
    
    /**
     * Gets the "faultstring" element
     */
    java.lang.String getFaultstring();
    
    /**
     * Gets (as xml) the "faultstring" element
     */
    org.apache.xmlbeans.XmlString xgetFaultstring();
    
    /**
     * Sets the "faultstring" element
     */
    void setFaultstring(java.lang.String faultstring);
    
    /**
     * Sets (as xml) the "faultstring" element
     */
    void xsetFaultstring(org.apache.xmlbeans.XmlString faultstring);
    
    /**
     * Gets the "faultactor" element
     */
    java.lang.String getFaultactor();
    
    /**
     * Gets (as xml) the "faultactor" element
     */
    org.apache.xmlbeans.XmlAnyURI xgetFaultactor();
    
    /**
     * True if has "faultactor" element
     */
    boolean isSetFaultactor();
    
    /**
     * Sets the "faultactor" element
     */
    void setFaultactor(java.lang.String faultactor);
    
    /**
     * Sets (as xml) the "faultactor" element
     */
    void xsetFaultactor(org.apache.xmlbeans.XmlAnyURI faultactor);
    
    /**
     * Unsets the "faultactor" element
     */
    void unsetFaultactor();
    
    /**
     * Gets the "detail" element
     */
    weblogic.wsee.jws.wlw.schemas.soap11.Detail getDetail();
    
    /**
     * True if has "detail" element
     */
    boolean isSetDetail();
    
    /**
     * Sets the "detail" element
     */
    void setDetail(weblogic.wsee.jws.wlw.schemas.soap11.Detail detail);
    
    /**
     * Appends and returns a new empty "detail" element
     */
    weblogic.wsee.jws.wlw.schemas.soap11.Detail addNewDetail();
    
    /**
     * Unsets the "detail" element
     */
    void unsetDetail();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty Fault with default options. It carries no faultcode, faultstring,
         * faultactor or detail until the setters or addNewDetail add them.
         */
        public static weblogic.wsee.jws.wlw.schemas.soap11.Fault newInstance() {
          // The loader is taken from the current thread's context class loader. Its XmlObject
          // result is cast to Fault, the type named by the type field.
          return (weblogic.wsee.jws.wlw.schemas.soap11.Fault) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Options overload of newInstance. Passing null makes the same call as the no-argument
         * form.
         */
        public static weblogic.wsee.jws.wlw.schemas.soap11.Fault newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (weblogic.wsee.jws.wlw.schemas.soap11.Fault) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static weblogic.wsee.jws.wlw.schemas.soap11.Fault parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the whole string against the Fault type with default options. Badly formed XML
          // is reported as XmlException.
          return (weblogic.wsee.jws.wlw.schemas.soap11.Fault) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static weblogic.wsee.jws.wlw.schemas.soap11.Fault parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // String parse with caller options. These are passed to the loader as given, and null
          // matches the one-argument call.
          return (weblogic.wsee.jws.wlw.schemas.soap11.Fault) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static weblogic.wsee.jws.wlw.schemas.soap11.Fault parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file and parses it as a Fault. Read failures are IOException, and XML errors
          // are XmlException.
          return (weblogic.wsee.jws.wlw.schemas.soap11.Fault) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static weblogic.wsee.jws.wlw.schemas.soap11.Fault parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Each one-argument parse in this Factory is this same loader call with null options.
          return (weblogic.wsee.jws.wlw.schemas.soap11.Fault) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static weblogic.wsee.jws.wlw.schemas.soap11.Fault parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Fetches the URL and parses the returned content. Unreachable or unreadable resources
          // surface as IOException.
          return (weblogic.wsee.jws.wlw.schemas.soap11.Fault) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static weblogic.wsee.jws.wlw.schemas.soap11.Fault parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (weblogic.wsee.jws.wlw.schemas.soap11.Fault) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static weblogic.wsee.jws.wlw.schemas.soap11.Fault parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses raw bytes, leaving the character encoding to be detected by the XML parser.
          return (weblogic.wsee.jws.wlw.schemas.soap11.Fault) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static weblogic.wsee.jws.wlw.schemas.soap11.Fault parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (weblogic.wsee.jws.wlw.schemas.soap11.Fault) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static weblogic.wsee.jws.wlw.schemas.soap11.Fault parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses characters already decoded by the Reader, so the encoding has been decided
          // before the parser sees the text.
          return (weblogic.wsee.jws.wlw.schemas.soap11.Fault) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static weblogic.wsee.jws.wlw.schemas.soap11.Fault parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (weblogic.wsee.jws.wlw.schemas.soap11.Fault) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static weblogic.wsee.jws.wlw.schemas.soap11.Fault parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Reads the Fault from a StAX reader. Only XmlException is declared, with no
          // IOException.
          return (weblogic.wsee.jws.wlw.schemas.soap11.Fault) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static weblogic.wsee.jws.wlw.schemas.soap11.Fault parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (weblogic.wsee.jws.wlw.schemas.soap11.Fault) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static weblogic.wsee.jws.wlw.schemas.soap11.Fault parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds the Fault from an existing DOM node rather than from text.
          return (weblogic.wsee.jws.wlw.schemas.soap11.Fault) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static weblogic.wsee.jws.wlw.schemas.soap11.Fault parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (weblogic.wsee.jws.wlw.schemas.soap11.Fault) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static weblogic.wsee.jws.wlw.schemas.soap11.Fault parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Deprecated XMLBeans XMLInputStream entry point. Stream-level problems come back as
          // XMLStreamException.
          return (weblogic.wsee.jws.wlw.schemas.soap11.Fault) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static weblogic.wsee.jws.wlw.schemas.soap11.Fault parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Options variant of the deprecated stream parse.
          return (weblogic.wsee.jws.wlw.schemas.soap11.Fault) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a stream that checks the events of xis against the Fault type as they are
          // read, without building a Fault object.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Options variant of the validating stream. Null options match the one-argument call.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * The private constructor, together with the final class, keeps Factory purely static.
         */
        private Factory() { } // No instance of this class allowed
    }
}
