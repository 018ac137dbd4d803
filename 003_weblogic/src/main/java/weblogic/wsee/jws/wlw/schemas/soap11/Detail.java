/*
 * XML Type:  detail
 * Namespace: http://schemas.xmlsoap.org/soap/envelope/
 * Java type: weblogic.wsee.jws.wlw.schemas.soap11.Detail
 *
 * Automatically generated - do not modify.
 */
package weblogic.wsee.jws.wlw.schemas.soap11;


/**
 * An XML detail(@http://schemas.xmlsoap.org/soap/envelope/).
 *
 * This is a complex type.
 */
public interface Detail extends org.apache.xmlbeans.XmlObject
{
    /**
     * Looks up the detail type in the same named type system used by Body and BodyDocument,
     * through the class loader that loaded Detail. The lookup runs when the interface is
     * initialized, so any failure surfaces at that point. A handle that resolves to a
     * non-SchemaType component makes the cast throw ClassCastException. Every Factory method below
     * depends on this field.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Detail.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s9269220D097844A422E82E9069DF00B3").resolveHandle("detailc9fatype");
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        public static weblogic.wsee.jws.wlw.schemas.soap11.Detail newInstance() {
          // Builds an empty Detail through the thread's context type loader, passing null so the
          // default options are used. The cast assumes that loader yields an object implementing
          // Detail for this type.
          return (weblogic.wsee.jws.wlw.schemas.soap11.Detail) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static weblogic.wsee.jws.wlw.schemas.soap11.Detail newInstance(org.apache.xmlbeans.XmlOptions options) {
          // Same as the no-argument form, but the caller's options reach the loader unchanged.
          return (weblogic.wsee.jws.wlw.schemas.soap11.Detail) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static weblogic.wsee.jws.wlw.schemas.soap11.Detail parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the whole string as XML and returns it typed as Detail. Malformed input is
          // reported as XmlException.
          return (weblogic.wsee.jws.wlw.schemas.soap11.Detail) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static weblogic.wsee.jws.wlw.schemas.soap11.Detail parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Like each two-argument method here, this one differs from its partner only by
          // forwarding options where the partner passes null. Both overloads of a pair need to
          // change together.
          return (weblogic.wsee.jws.wlw.schemas.soap11.Detail) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static weblogic.wsee.jws.wlw.schemas.soap11.Detail parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the XML from a file. Missing or unreadable files are reported as IOException,
          // distinct from XmlException for bad content.
          return (weblogic.wsee.jws.wlw.schemas.soap11.Detail) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static weblogic.wsee.jws.wlw.schemas.soap11.Detail parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File form that also forwards the caller's options.
          return (weblogic.wsee.jws.wlw.schemas.soap11.Detail) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static weblogic.wsee.jws.wlw.schemas.soap11.Detail parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Retrieves the content from the URL first, so connection failures surface as
          // IOException.
          return (weblogic.wsee.jws.wlw.schemas.soap11.Detail) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static weblogic.wsee.jws.wlw.schemas.soap11.Detail parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (weblogic.wsee.jws.wlw.schemas.soap11.Detail) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static weblogic.wsee.jws.wlw.schemas.soap11.Detail parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Passes raw bytes to the parser, which determines the character encoding from the
          // document itself.
          return (weblogic.wsee.jws.wlw.schemas.soap11.Detail) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static weblogic.wsee.jws.wlw.schemas.soap11.Detail parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (weblogic.wsee.jws.wlw.schemas.soap11.Detail) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static weblogic.wsee.jws.wlw.schemas.soap11.Detail parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Passes characters the Reader has already decoded, so that decoding decides how the
          // text is read.
          return (weblogic.wsee.jws.wlw.schemas.soap11.Detail) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static weblogic.wsee.jws.wlw.schemas.soap11.Detail parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (weblogic.wsee.jws.wlw.schemas.soap11.Detail) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static weblogic.wsee.jws.wlw.schemas.soap11.Detail parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Consumes a StAX reader. Only XmlException is declared for this source.
          return (weblogic.wsee.jws.wlw.schemas.soap11.Detail) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static weblogic.wsee.jws.wlw.schemas.soap11.Detail parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (weblogic.wsee.jws.wlw.schemas.soap11.Detail) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static weblogic.wsee.jws.wlw.schemas.soap11.Detail parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Types an existing DOM node as Detail without parsing any text.
          return (weblogic.wsee.jws.wlw.schemas.soap11.Detail) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static weblogic.wsee.jws.wlw.schemas.soap11.Detail parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (weblogic.wsee.jws.wlw.schemas.soap11.Detail) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static weblogic.wsee.jws.wlw.schemas.soap11.Detail parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Entry point for the deprecated XmlBeans XMLInputStream API. Stream errors are declared
          // as XMLStreamException.
          return (weblogic.wsee.jws.wlw.schemas.soap11.Detail) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static weblogic.wsee.jws.wlw.schemas.soap11.Detail parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Deprecated stream form that also forwards the caller's options.
          return (weblogic.wsee.jws.wlw.schemas.soap11.Detail) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a stream that checks events against type as they are read, rather than
          // returning a Detail instance.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Options-taking variant of the validating stream.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
