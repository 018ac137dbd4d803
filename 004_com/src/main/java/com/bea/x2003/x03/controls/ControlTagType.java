/*
 * Binds an XML complex type to Java by extending the BaseTagType binding. It inherits the
 * description, name, attribute, attribute-group and flag accessors, and adds one optional boolean
 * attribute, allowDeclarationOverride. That attribute follows the same accessor pattern: get
 * returns a primitive, xget returns the XmlBoolean object, isSet reports presence, and unset
 * removes the attribute. The nested Factory offers empty instances, parsing from several sources
 * and validating streams, but unlike the string types' factories it has no newValue.
 */
package com.bea.x2003.x03.controls;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlBoolean;
import com.bea.xml.XmlException;
import com.bea.xml.XmlOptions;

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
 * XML Type: ControlTagType
 */
public interface ControlTagType extends BaseTagType
{
    /**
     * Hides BaseTagType.type, so ControlTagType.type and the unqualified type used in the Factory
     * below both refer to this subtype's schema type. Parsing here therefore expects the subtype,
     * not the base.
     */
    public static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("controltagtype4474type");
    
    /**
     * Gets the "allowDeclarationOverride" attribute
     */
    public boolean getAllowDeclarationOverride();
    
    /**
     * Gets the "allowDeclarationOverride" attribute
     */
    public XmlBoolean xgetAllowDeclarationOverride();
    
    /**
     * True if has "allowDeclarationOverride" attribute
     */
    public boolean isSetAllowDeclarationOverride();
    
    /**
     * Sets the "allowDeclarationOverride" attribute
     */
    public void setAllowDeclarationOverride(boolean allowDeclarationOverride);
    
    /**
     * Sets the (whole) "allowDeclarationOverride" attribute
     */
    public void xsetAllowDeclarationOverride(XmlBoolean allowDeclarationOverride);
    
    /**
     * Unsets the "allowDeclarationOverride" attribute
     */
    public void unsetAllowDeclarationOverride();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty instance of the subtype through the context type loader with null
         * options; the next overload passes its own options.
         */
        public static com.bea.x2003.x03.controls.ControlTagType newInstance() {
          return (com.bea.x2003.x03.controls.ControlTagType) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static com.bea.x2003.x03.controls.ControlTagType newInstance(XmlOptions options) {
          return (com.bea.x2003.x03.controls.ControlTagType) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.bea.x2003.x03.controls.ControlTagType parse(java.lang.String xmlAsString) throws XmlException {
          // Every parse overload names this subtype's schema type to the loader and casts the
          // result to ControlTagType; the one-argument forms pass null options.
          return (com.bea.x2003.x03.controls.ControlTagType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static com.bea.x2003.x03.controls.ControlTagType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (com.bea.x2003.x03.controls.ControlTagType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.bea.x2003.x03.controls.ControlTagType parse(File file) throws XmlException, IOException {
          // File, URL, stream and reader sources may also throw IOException while being read,
          // besides XmlException for rejected content.
          return (com.bea.x2003.x03.controls.ControlTagType) XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static com.bea.x2003.x03.controls.ControlTagType parse(File file, XmlOptions options) throws XmlException, IOException {
          return (com.bea.x2003.x03.controls.ControlTagType) XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static com.bea.x2003.x03.controls.ControlTagType parse(URL u) throws XmlException, IOException {
          return (com.bea.x2003.x03.controls.ControlTagType) XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static com.bea.x2003.x03.controls.ControlTagType parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (com.bea.x2003.x03.controls.ControlTagType) XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static com.bea.x2003.x03.controls.ControlTagType parse(InputStream is) throws XmlException, IOException {
          return (com.bea.x2003.x03.controls.ControlTagType) XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static com.bea.x2003.x03.controls.ControlTagType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (com.bea.x2003.x03.controls.ControlTagType) XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static com.bea.x2003.x03.controls.ControlTagType parse(Reader r) throws XmlException, IOException {
          return (com.bea.x2003.x03.controls.ControlTagType) XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static com.bea.x2003.x03.controls.ControlTagType parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (com.bea.x2003.x03.controls.ControlTagType) XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /**
         * The DOM node overloads parse an already built tree and declare only XmlException.
         */
        public static com.bea.x2003.x03.controls.ControlTagType parse(Node node) throws XmlException {
          return (com.bea.x2003.x03.controls.ControlTagType) XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static com.bea.x2003.x03.controls.ControlTagType parse(Node node, XmlOptions options) throws XmlException {
          return (com.bea.x2003.x03.controls.ControlTagType) XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /**
         * Streaming input can fail with XMLStreamException in addition to XmlException.
         */
        public static com.bea.x2003.x03.controls.ControlTagType parse(weblogic.xml.stream.XMLInputStream xis) throws XmlException, XMLStreamException {
          return (com.bea.x2003.x03.controls.ControlTagType) XmlBeans.getContextTypeLoader().parse( xis, type, null ); }

        public static com.bea.x2003.x03.controls.ControlTagType parse(weblogic.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (com.bea.x2003.x03.controls.ControlTagType) XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
          
        /**
         * Wraps a stream so its events are validated against this subtype while being read; no
         * object is built.
         */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }

        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }

        /**
         * Private constructor; Factory only exposes static methods.
         */
        private Factory() { } // No instance
    }
}
