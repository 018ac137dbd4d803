/*
 * Binds an XML string type with no enumerated values to Java, adding only a nested Factory on top
 * of XmlString. Every factory method passes the static schema type either to the type itself or to
 * the XmlBeans context type loader, then casts what comes back to this interface. Methods without
 * an options parameter pass null options, so each pair of overloads behaves alike apart from that
 * argument.
 */
package com.bea.x2003.x03.controls;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlOptions;
import com.bea.xml.XmlString;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import org.w3c.dom.Node;

import schema.system.sF4B75B35F2F8E731DE152901C6824575.TypeSystemHolder;

import weblogic.xml.stream.XMLStreamException;

/**
 * An XML type-binding from schema.
 * 
 * 
 * XML Type: ControlGroupNameType
 */
public interface ControlGroupNameType extends XmlString
{
    /**
     * Resolved by handle from the generated type system holder when the interface is first
     * initialized, and shared by every Factory method. The loader uses it to decide what type to
     * create or to expect from parsed input.
     */
    public static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("controlgroupnametype9964type");
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Converts a plain Java object to a value of this type through SchemaType.newValue; which
         * objects are accepted is decided by that library call.
         */
        public static com.bea.x2003.x03.controls.ControlGroupNameType newValue(java.lang.Object obj) {
          return (com.bea.x2003.x03.controls.ControlGroupNameType) type.newValue( obj ); }
        
        /**
         * Creates an empty instance through the context type loader with null options; the next
         * overload forwards caller-supplied options instead.
         */
        public static com.bea.x2003.x03.controls.ControlGroupNameType newInstance() {
          return (com.bea.x2003.x03.controls.ControlGroupNameType) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static com.bea.x2003.x03.controls.ControlGroupNameType newInstance(XmlOptions options) {
          return (com.bea.x2003.x03.controls.ControlGroupNameType) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.bea.x2003.x03.controls.ControlGroupNameType parse(java.lang.String xmlAsString) throws XmlException {
          // Parses XML markup held in a string, not the bare string value; newValue is the route
          // for wrapping a plain value.
          return (com.bea.x2003.x03.controls.ControlGroupNameType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static com.bea.x2003.x03.controls.ControlGroupNameType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (com.bea.x2003.x03.controls.ControlGroupNameType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.bea.x2003.x03.controls.ControlGroupNameType parse(File file) throws XmlException, IOException {
          // File, URL, stream and reader sources can also raise IOException while being read, on
          // top of XmlException for content the loader rejects.
          return (com.bea.x2003.x03.controls.ControlGroupNameType) XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static com.bea.x2003.x03.controls.ControlGroupNameType parse(File file, XmlOptions options) throws XmlException, IOException {
          return (com.bea.x2003.x03.controls.ControlGroupNameType) XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static com.bea.x2003.x03.controls.ControlGroupNameType parse(URL u) throws XmlException, IOException {
          return (com.bea.x2003.x03.controls.ControlGroupNameType) XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static com.bea.x2003.x03.controls.ControlGroupNameType parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (com.bea.x2003.x03.controls.ControlGroupNameType) XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static com.bea.x2003.x03.controls.ControlGroupNameType parse(InputStream is) throws XmlException, IOException {
          return (com.bea.x2003.x03.controls.ControlGroupNameType) XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static com.bea.x2003.x03.controls.ControlGroupNameType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (com.bea.x2003.x03.controls.ControlGroupNameType) XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static com.bea.x2003.x03.controls.ControlGroupNameType parse(Reader r) throws XmlException, IOException {
          return (com.bea.x2003.x03.controls.ControlGroupNameType) XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static com.bea.x2003.x03.controls.ControlGroupNameType parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (com.bea.x2003.x03.controls.ControlGroupNameType) XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /**
         * Parses from an existing DOM node instead of raw text, so only XmlException is declared.
         */
        public static com.bea.x2003.x03.controls.ControlGroupNameType parse(Node node) throws XmlException {
          return (com.bea.x2003.x03.controls.ControlGroupNameType) XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static com.bea.x2003.x03.controls.ControlGroupNameType parse(Node node, XmlOptions options) throws XmlException {
          return (com.bea.x2003.x03.controls.ControlGroupNameType) XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /**
         * Reads from the streaming XML input API, so stream failures surface as
         * XMLStreamException.
         */
        public static com.bea.x2003.x03.controls.ControlGroupNameType parse(weblogic.xml.stream.XMLInputStream xis) throws XmlException, XMLStreamException {
          return (com.bea.x2003.x03.controls.ControlGroupNameType) XmlBeans.getContextTypeLoader().parse( xis, type, null ); }

        public static com.bea.x2003.x03.controls.ControlGroupNameType parse(weblogic.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (com.bea.x2003.x03.controls.ControlGroupNameType) XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
          
        /**
         * Returns a wrapping stream that validates events against this type as they are read,
         * rather than building an object.
         */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }

        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }

        /**
         * Private constructor; the class only holds static methods.
         */
        private Factory() { } // No instance
    }
}
