/*
 * Describes an XML schema simple type that restricts XmlInteger, adding int accessors and a
 * Factory to create, convert or parse values of it. Every Factory method except newValue goes
 * through the XmlBeans context type loader with the shared `type`, passing null when no XmlOptions
 * are given, and casts the result to PalettePriorityType. newValue instead asks the SchemaType
 * itself to wrap a plain Java object. The jcjar Control element uses this type for its palette
 * priority, exposing int getters and setters beside the XML-typed xget and xset forms.
 */
package com.bea.x2003.x03.controls;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlInteger;
import com.bea.xml.XmlOptions;

import schema.system.sF4B75B35F2F8E731DE152901C6824575.TypeSystemHolder;

/**
 * An XML PalettePriorityType.
 *
 * This is an atomic type that is a restriction of XmlInteger.
 */
public interface PalettePriorityType extends XmlInteger
{
    /**
     * Resolved once when the interface is initialized, from the same TypeSystemHolder as the other
     * control types; Java initializes the interface on first use of this field, so it is ready
     * before any Factory method reads it.
     */
    SchemaType type = (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("paletteprioritytype4724type");

    /**
     * Returns the content as a Java int, a narrower view than the arbitrary-size integer held by
     * the XmlInteger base type.
     */
    int getIntValue();

    /**
     * Replaces the content with the given int, which getIntValue then reads back.
     */
    void setIntValue(int value);

    /**
     * A short-form int reader declared in addition to getIntValue, so an implementation has to
     * supply both.
     */
    int intValue();

    /**
     * A short-form int writer declared in addition to setIntValue.
     */
    void set(int value);
	
	
    /**
     * Factory class that can create instances of the type.
     */
    public static final class Factory
    {
        /**
         * Unlike every other Factory method, this skips the type loader and calls newValue on the
         * SchemaType itself, turning an arbitrary Java object into a value of this type without
         * XML text; the cast assumes the schema type returns an instance of this interface.
         */
        public static com.bea.x2003.x03.controls.PalettePriorityType newValue(Object obj) {
          return (com.bea.x2003.x03.controls.PalettePriorityType) type.newValue( obj ); }
        
        /**
         * Creates an empty value with no options, the same request as newInstance(null).
         */
        public static com.bea.x2003.x03.controls.PalettePriorityType newInstance() {
          return (com.bea.x2003.x03.controls.PalettePriorityType) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static com.bea.x2003.x03.controls.PalettePriorityType newInstance(XmlOptions options) {
          return (com.bea.x2003.x03.controls.PalettePriorityType) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.bea.x2003.x03.controls.PalettePriorityType parse(java.lang.String xmlAsString)
            throws XmlException {
          // Parses XML text whose content is read as this type; malformed input fails with
          // XmlException.
          return (com.bea.x2003.x03.controls.PalettePriorityType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static com.bea.x2003.x03.controls.PalettePriorityType parse(java.lang.String xmlAsString, XmlOptions options)
            throws XmlException {
          return (com.bea.x2003.x03.controls.PalettePriorityType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.bea.x2003.x03.controls.PalettePriorityType parse(java.io.File file)
            throws XmlException, java.io.IOException {
          // The file-based overloads add IOException because reading the file can fail before
          // parsing starts.
          return (com.bea.x2003.x03.controls.PalettePriorityType) XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static com.bea.x2003.x03.controls.PalettePriorityType parse(java.io.File file, XmlOptions options)
            throws XmlException, java.io.IOException {
          return (com.bea.x2003.x03.controls.PalettePriorityType) XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static com.bea.x2003.x03.controls.PalettePriorityType parse(java.net.URL u)
            throws XmlException, java.io.IOException {
          return (com.bea.x2003.x03.controls.PalettePriorityType) XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static com.bea.x2003.x03.controls.PalettePriorityType parse(java.net.URL u, XmlOptions options)
            throws XmlException, java.io.IOException {
          return (com.bea.x2003.x03.controls.PalettePriorityType) XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        /** @param is an input stream to parse */
        public static com.bea.x2003.x03.controls.PalettePriorityType parse(java.io.InputStream is)
            throws XmlException, java.io.IOException {
          return (com.bea.x2003.x03.controls.PalettePriorityType) XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static com.bea.x2003.x03.controls.PalettePriorityType parse(java.io.InputStream is, XmlOptions options)
            throws XmlException, java.io.IOException {
          return (com.bea.x2003.x03.controls.PalettePriorityType) XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        /** @param r a reader to parse */
        public static com.bea.x2003.x03.controls.PalettePriorityType parse(java.io.Reader r)
            throws XmlException, java.io.IOException {
          return (com.bea.x2003.x03.controls.PalettePriorityType) XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static com.bea.x2003.x03.controls.PalettePriorityType parse(java.io.Reader r, XmlOptions options)
            throws XmlException, java.io.IOException {
          return (com.bea.x2003.x03.controls.PalettePriorityType) XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /** @param node A DOM (w3c.org) node/subtree to parse */
        public static com.bea.x2003.x03.controls.PalettePriorityType parse(org.w3c.dom.Node node)
            throws XmlException {
          // DOM input is already parsed, so only XmlException can arise here.
          return (com.bea.x2003.x03.controls.PalettePriorityType) XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static com.bea.x2003.x03.controls.PalettePriorityType parse(org.w3c.dom.Node node, XmlOptions options)
            throws XmlException {
          return (com.bea.x2003.x03.controls.PalettePriorityType) XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        public static com.bea.x2003.x03.controls.PalettePriorityType parse(weblogic.xml.stream.XMLInputStream xis)
            throws XmlException, weblogic.xml.stream.XMLStreamException {
          // Reads from a weblogic XMLInputStream, so errors from the stream surface as
          // XMLStreamException instead of IOException.
          return (com.bea.x2003.x03.controls.PalettePriorityType) XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static com.bea.x2003.x03.controls.PalettePriorityType parse(weblogic.xml.stream.XMLInputStream xis, XmlOptions options)
            throws XmlException, weblogic.xml.stream.XMLStreamException {
          return (com.bea.x2003.x03.controls.PalettePriorityType) XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis)
            throws XmlException, weblogic.xml.stream.XMLStreamException {
          // Not cast: the loader's stream over xis, tied to this type, is returned unchanged.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis, XmlOptions options)
            throws XmlException, weblogic.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
    
}
