/*
 * Describes an XML schema complex type that extends BaseTagType with an optional method location,
 * and supplies a Factory to create or parse instances of it. Every Factory method passes the
 * shared schema type `type` and an optional XmlOptions to the XmlBeans context type loader, then
 * casts the result to MethodTagType. The one-argument overloads pass null as options, so each
 * behaves like its two-argument form with no options given. The method location can be read as a
 * JbcxMethodType.Enum or as its XML object, tested with isSetMethodLocation and cleared with
 * unsetMethodLocation.
 */
package com.bea.x2003.x03.controls;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlOptions;

import schema.system.sF4B75B35F2F8E731DE152901C6824575.TypeSystemHolder;

/**
 * An XML MethodTagType.
 *
 * This is a complex type.
 */
public interface MethodTagType extends com.bea.x2003.x03.controls.BaseTagType
{
    /**
     * Interface fields are implicitly static and final, so this lookup in the shared
     * TypeSystemHolder runs once, when MethodTagType is first initialized, and every Factory call
     * below reuses the same SchemaType instead of resolving the handle again.
     */
    SchemaType type = (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("methodtagtype256atype");
	
	
    /**
     * Factory class that can create instances of the type.
     */
    public static final class Factory
    {
        /**
         * Creates an empty instance; the options argument is null, so this is the same request as
         * newInstance(null).
         */
        public static com.bea.x2003.x03.controls.MethodTagType newInstance() {
          return (com.bea.x2003.x03.controls.MethodTagType) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * The options go to the loader along with the type; the cast means that a loader returning
         * some other kind of object fails here with a ClassCastException rather than later at the
         * caller.
         */
        public static com.bea.x2003.x03.controls.MethodTagType newInstance(XmlOptions options) {
          return (com.bea.x2003.x03.controls.MethodTagType) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.bea.x2003.x03.controls.MethodTagType parse(java.lang.String xmlAsString)
            throws XmlException {
          // Reads the whole string as XML of this type; a string that cannot be parsed is reported
          // as XmlException, the only checked exception declared for string input.
          return (com.bea.x2003.x03.controls.MethodTagType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static com.bea.x2003.x03.controls.MethodTagType parse(java.lang.String xmlAsString, XmlOptions options)
            throws XmlException {
          return (com.bea.x2003.x03.controls.MethodTagType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.bea.x2003.x03.controls.MethodTagType parse(java.io.File file)
            throws XmlException, java.io.IOException {
          // Unlike the string overloads, the file, URL, stream and reader overloads also declare
          // IOException, since reading the source can fail before any XML is seen.
          return (com.bea.x2003.x03.controls.MethodTagType) XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static com.bea.x2003.x03.controls.MethodTagType parse(java.io.File file, XmlOptions options)
            throws XmlException, java.io.IOException {
          return (com.bea.x2003.x03.controls.MethodTagType) XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static com.bea.x2003.x03.controls.MethodTagType parse(java.net.URL u)
            throws XmlException, java.io.IOException {
          // The URL is handed to the loader unchanged; opening and reading it is left to the
          // loader.
          return (com.bea.x2003.x03.controls.MethodTagType) XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static com.bea.x2003.x03.controls.MethodTagType parse(java.net.URL u, XmlOptions options)
            throws XmlException, java.io.IOException {
          return (com.bea.x2003.x03.controls.MethodTagType) XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        /** @param is an input stream to parse */
        public static com.bea.x2003.x03.controls.MethodTagType parse(java.io.InputStream is)
            throws XmlException, java.io.IOException {
          return (com.bea.x2003.x03.controls.MethodTagType) XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static com.bea.x2003.x03.controls.MethodTagType parse(java.io.InputStream is, XmlOptions options)
            throws XmlException, java.io.IOException {
          return (com.bea.x2003.x03.controls.MethodTagType) XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        /** @param r a reader to parse */
        public static com.bea.x2003.x03.controls.MethodTagType parse(java.io.Reader r)
            throws XmlException, java.io.IOException {
          return (com.bea.x2003.x03.controls.MethodTagType) XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static com.bea.x2003.x03.controls.MethodTagType parse(java.io.Reader r, XmlOptions options)
            throws XmlException, java.io.IOException {
          return (com.bea.x2003.x03.controls.MethodTagType) XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /** @param node A DOM (w3c.org) node/subtree to parse */
        public static com.bea.x2003.x03.controls.MethodTagType parse(org.w3c.dom.Node node)
            throws XmlException {
          // A DOM node is already parsed, so only XmlException is declared; the node or its
          // subtree is read as an instance of this type.
          return (com.bea.x2003.x03.controls.MethodTagType) XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static com.bea.x2003.x03.controls.MethodTagType parse(org.w3c.dom.Node node, XmlOptions options)
            throws XmlException {
          return (com.bea.x2003.x03.controls.MethodTagType) XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        public static com.bea.x2003.x03.controls.MethodTagType parse(weblogic.xml.stream.XMLInputStream xis)
            throws XmlException, weblogic.xml.stream.XMLStreamException {
          // The XMLInputStream overloads declare XMLStreamException instead of IOException,
          // matching the weblogic streaming API they read from.
          return (com.bea.x2003.x03.controls.MethodTagType) XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static com.bea.x2003.x03.controls.MethodTagType parse(weblogic.xml.stream.XMLInputStream xis, XmlOptions options)
            throws XmlException, weblogic.xml.stream.XMLStreamException {
          return (com.bea.x2003.x03.controls.MethodTagType) XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis)
            throws XmlException, weblogic.xml.stream.XMLStreamException {
          // The loader's stream is returned as is, with no cast, because the result is a stream
          // over xis checked against this type rather than a MethodTagType; options are null as in
          // the other one-argument overloads.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis, XmlOptions options)
            throws XmlException, weblogic.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
    
	
	
    /**
     * Gets the method location
     */
    com.bea.x2003.x03.controls.JbcxMethodType.Enum getMethodLocation();
    
    /**
     * Gets (as xml) the method location
     */
    com.bea.x2003.x03.controls.JbcxMethodType xgetMethodLocation();
    
    /**
     * True if the method location is set
     */
    boolean isSetMethodLocation();
    
    /**
     * Sets the method location
     */
    void setMethodLocation(com.bea.x2003.x03.controls.JbcxMethodType.Enum methodLocation);
    
    /**
     * Sets (as xml) the method location
     */
    void xsetMethodLocation(com.bea.x2003.x03.controls.JbcxMethodType methodLocation);
    
    /**
     * Unsets the method location
     */
    void unsetMethodLocation();
}
