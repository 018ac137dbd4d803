package com.bea.x2003.x03.controls;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlBoolean;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;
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
 * XML Type: BaseTagType
 */
public interface BaseTagType extends XmlObject
{
    /**
     * Handle of this complex type in the shared type system; subtypes such as ControlTagType
     * resolve their own handle, so factories there produce the subtype rather than this base type.
     */
    public static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("basetagtype319atype");
    
    /**
     * Gets the "description" attribute
     */
    public java.lang.String getDescription();
    
    /**
     * Gets the "description" attribute
     */
    public XmlString xgetDescription();
    
    /**
     * Sets the "description" attribute
     */
    public void setDescription(java.lang.String description);
    
    /**
     * Sets the (whole) "description" attribute
     */
    public void xsetDescription(XmlString description);
    
    /**
     * Gets array of all "attribute" elements
     */
    public com.bea.x2003.x03.controls.BaseTagType.Attribute[] getAttributeArray();
    
    /**
     * Gets ith "attribute" element
     */
    public com.bea.x2003.x03.controls.BaseTagType.Attribute getAttributeArray(int i);
    
    /**
     * Returns number of "attribute" element
     */
    public int sizeOfAttributeArray();
    
    /**
     * Sets array of all "attribute" element
     */
    public void setAttributeArray(com.bea.x2003.x03.controls.BaseTagType.Attribute[] attributeArray);
    
    /**
     * Sets ith "attribute" element
     */
    public void setAttributeArray(int i, com.bea.x2003.x03.controls.BaseTagType.Attribute attribute);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "attribute" element
     */
    public com.bea.x2003.x03.controls.BaseTagType.Attribute insertNewAttribute(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "attribute" element
     */
    public com.bea.x2003.x03.controls.BaseTagType.Attribute addNewAttribute();
    
    /**
     * Removes the ith "attribute" element
     */
    public void removeAttribute(int i);
    
    /**
     * Gets array of all "attribute-group" elements
     */
    public com.bea.x2003.x03.controls.BaseTagType.AttributeGroup[] getAttributeGroupArray();
    
    /**
     * Gets ith "attribute-group" element
     */
    public com.bea.x2003.x03.controls.BaseTagType.AttributeGroup getAttributeGroupArray(int i);
    
    /**
     * Returns number of "attribute-group" element
     */
    public int sizeOfAttributeGroupArray();
    
    /**
     * Sets array of all "attribute-group" element
     */
    public void setAttributeGroupArray(com.bea.x2003.x03.controls.BaseTagType.AttributeGroup[] attributeGroupArray);
    
    /**
     * Sets ith "attribute-group" element
     */
    public void setAttributeGroupArray(int i, com.bea.x2003.x03.controls.BaseTagType.AttributeGroup attributeGroup);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "attribute-group" element
     */
    public com.bea.x2003.x03.controls.BaseTagType.AttributeGroup insertNewAttributeGroup(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "attribute-group" element
     */
    public com.bea.x2003.x03.controls.BaseTagType.AttributeGroup addNewAttributeGroup();
    
    /**
     * Removes the ith "attribute-group" element
     */
    public void removeAttributeGroup(int i);
    
    /**
     * Gets the "name" attribute
     */
    public java.lang.String getName();
    
    /**
     * Gets the "name" attribute
     */
    public XmlString xgetName();
    
    /**
     * Sets the "name" attribute
     */
    public void setName(java.lang.String name);
    
    /**
     * Sets the (whole) "name" attribute
     */
    public void xsetName(XmlString name);
    
    /**
     * Gets the "multiple" attribute
     */
    public boolean getMultiple();
    
    /**
     * Gets the "multiple" attribute
     */
    public XmlBoolean xgetMultiple();
    
    /**
     * True if has "multiple" attribute
     */
    public boolean isSetMultiple();
    
    /**
     * Sets the "multiple" attribute
     */
    public void setMultiple(boolean multiple);
    
    /**
     * Sets the (whole) "multiple" attribute
     */
    public void xsetMultiple(XmlBoolean multiple);
    
    /**
     * Unsets the "multiple" attribute
     */
    public void unsetMultiple();
    
    /**
     * Gets the "validatorClass" attribute
     */
    public java.lang.String getValidatorClass();
    
    /**
     * Gets the "validatorClass" attribute
     */
    public XmlString xgetValidatorClass();
    
    /**
     * True if has "validatorClass" attribute
     */
    public boolean isSetValidatorClass();
    
    /**
     * Sets the "validatorClass" attribute
     */
    public void setValidatorClass(java.lang.String validatorClass);
    
    /**
     * Sets the (whole) "validatorClass" attribute
     */
    public void xsetValidatorClass(XmlString validatorClass);
    
    /**
     * Unsets the "validatorClass" attribute
     */
    public void unsetValidatorClass();
    
    /**
     * Gets the "displayInEditor" attribute
     */
    public boolean getDisplayInEditor();
    
    /**
     * Gets the "displayInEditor" attribute
     */
    public XmlBoolean xgetDisplayInEditor();
    
    /**
     * True if has "displayInEditor" attribute
     */
    public boolean isSetDisplayInEditor();
    
    /**
     * Sets the "displayInEditor" attribute
     */
    public void setDisplayInEditor(boolean displayInEditor);
    
    /**
     * Sets the (whole) "displayInEditor" attribute
     */
    public void xsetDisplayInEditor(XmlBoolean displayInEditor);
    
    /**
     * Unsets the "displayInEditor" attribute
     */
    public void unsetDisplayInEditor();
    
    /**
     * An XML attribute type-binding from schema.
     * 
     * 
     * XML Type: attribute
     */
    public interface Attribute extends TagAttributeType
    {
        /**
         * The nested element type for "attribute"; it extends TagAttributeType and adds the
         * "required" attribute, so the entries of the outer attribute array can carry that flag.
         */
        public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("attribute1792elemtype");
        
        /**
         * Gets the "required" attribute
         */
        public boolean getRequired();
        
        /**
         * Gets the "required" attribute
         */
        public XmlBoolean xgetRequired();
        
        /**
         * Sets the "required" attribute
         */
        public void setRequired(boolean required);
        
        /**
         * Sets the (whole) "required" attribute
         */
        public void xsetRequired(XmlBoolean required);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a standalone "attribute" value of the nested type; it is not attached to any
             * tag until it is placed there, for example with setAttributeArray.
             */
            public static com.bea.x2003.x03.controls.BaseTagType.Attribute newInstance() {
              return (com.bea.x2003.x03.controls.BaseTagType.Attribute) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
            
            public static com.bea.x2003.x03.controls.BaseTagType.Attribute newInstance(XmlOptions options) {
              return (com.bea.x2003.x03.controls.BaseTagType.Attribute) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
            
            /**
             * Private so this class only serves as a holder for its static methods.
             */
            private Factory() { } // No instance
        }
    }
    
    /**
     * An XML attribute-group type-binding from schema.
     * 
     * 
     * XML Type: attribute-group
     */
    public interface AttributeGroup extends XmlObject
    {
        /**
         * Nested element type for "attribute-group"; its entries are plain TagAttributeType, so
         * they have no "required" flag, unlike the outer Attribute entries.
         */
        public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("attributegroup3ee0elemtype");
        
        /**
         * Gets array of all "attribute" elements
         */
        public com.bea.x2003.x03.controls.TagAttributeType[] getAttributeArray();
        
        /**
         * Gets ith "attribute" element
         */
        public com.bea.x2003.x03.controls.TagAttributeType getAttributeArray(int i);
        
        /**
         * Returns number of "attribute" element
         */
        public int sizeOfAttributeArray();
        
        /**
         * Sets array of all "attribute" element
         */
        public void setAttributeArray(com.bea.x2003.x03.controls.TagAttributeType[] attributeArray);
        
        /**
         * Sets ith "attribute" element
         */
        public void setAttributeArray(int i, com.bea.x2003.x03.controls.TagAttributeType attribute);
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "attribute" element
         */
        public com.bea.x2003.x03.controls.TagAttributeType insertNewAttribute(int i);
        
        /**
         * Appends and returns a new empty value (as xml) as the last "attribute" element
         */
        public com.bea.x2003.x03.controls.TagAttributeType addNewAttribute();
        
        /**
         * Removes the ith "attribute" element
         */
        public void removeAttribute(int i);
        
        /**
         * Gets the "group-type" attribute
         */
        public com.bea.x2003.x03.controls.AttributeGroupType.Enum getGroupType();
        
        /**
         * Gets the "group-type" attribute
         */
        public com.bea.x2003.x03.controls.AttributeGroupType xgetGroupType();
        
        /**
         * Sets the "group-type" attribute
         */
        public void setGroupType(com.bea.x2003.x03.controls.AttributeGroupType.Enum groupType);
        
        /**
         * Sets the (whole) "group-type" attribute
         */
        public void xsetGroupType(com.bea.x2003.x03.controls.AttributeGroupType groupType);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a standalone attribute-group value; its group-type takes one of the
             * AttributeGroupType enum values.
             */
            public static com.bea.x2003.x03.controls.BaseTagType.AttributeGroup newInstance() {
              return (com.bea.x2003.x03.controls.BaseTagType.AttributeGroup) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
            
            public static com.bea.x2003.x03.controls.BaseTagType.AttributeGroup newInstance(XmlOptions options) {
              return (com.bea.x2003.x03.controls.BaseTagType.AttributeGroup) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
            
            /**
             * Private so this class only serves as a holder for its static methods.
             */
            private Factory() { } // No instance
        }
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty tag of the base type using the loader of the current context; for a
         * control tag, use ControlTagType.Factory instead, which carries the subtype schema type.
         */
        public static com.bea.x2003.x03.controls.BaseTagType newInstance() {
          return (com.bea.x2003.x03.controls.BaseTagType) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static com.bea.x2003.x03.controls.BaseTagType newInstance(XmlOptions options) {
          return (com.bea.x2003.x03.controls.BaseTagType) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.bea.x2003.x03.controls.BaseTagType parse(java.lang.String xmlAsString) throws XmlException {
          // The parsed document must bind to BaseTagType or a subtype, otherwise the cast throws
          // ClassCastException.
          return (com.bea.x2003.x03.controls.BaseTagType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static com.bea.x2003.x03.controls.BaseTagType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (com.bea.x2003.x03.controls.BaseTagType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.bea.x2003.x03.controls.BaseTagType parse(File file) throws XmlException, IOException {
          return (com.bea.x2003.x03.controls.BaseTagType) XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static com.bea.x2003.x03.controls.BaseTagType parse(File file, XmlOptions options) throws XmlException, IOException {
          return (com.bea.x2003.x03.controls.BaseTagType) XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static com.bea.x2003.x03.controls.BaseTagType parse(URL u) throws XmlException, IOException {
          return (com.bea.x2003.x03.controls.BaseTagType) XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static com.bea.x2003.x03.controls.BaseTagType parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (com.bea.x2003.x03.controls.BaseTagType) XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static com.bea.x2003.x03.controls.BaseTagType parse(InputStream is) throws XmlException, IOException {
          return (com.bea.x2003.x03.controls.BaseTagType) XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static com.bea.x2003.x03.controls.BaseTagType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (com.bea.x2003.x03.controls.BaseTagType) XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static com.bea.x2003.x03.controls.BaseTagType parse(Reader r) throws XmlException, IOException {
          return (com.bea.x2003.x03.controls.BaseTagType) XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static com.bea.x2003.x03.controls.BaseTagType parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (com.bea.x2003.x03.controls.BaseTagType) XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static com.bea.x2003.x03.controls.BaseTagType parse(Node node) throws XmlException {
          return (com.bea.x2003.x03.controls.BaseTagType) XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static com.bea.x2003.x03.controls.BaseTagType parse(Node node, XmlOptions options) throws XmlException {
          return (com.bea.x2003.x03.controls.BaseTagType) XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /**
         * Reads the tag from a WebLogic XML stream; errors reading the stream surface as
         * XMLStreamException.
         */
        public static com.bea.x2003.x03.controls.BaseTagType parse(weblogic.xml.stream.XMLInputStream xis) throws XmlException, XMLStreamException {
          return (com.bea.x2003.x03.controls.BaseTagType) XmlBeans.getContextTypeLoader().parse( xis, type, null ); }

        public static com.bea.x2003.x03.controls.BaseTagType parse(weblogic.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (com.bea.x2003.x03.controls.BaseTagType) XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
          
        /**
         * Returns a stream that validates events against the base tag type as they are read.
         */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }

        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }

        /**
         * Private so this class only serves as a holder for its static methods.
         */
        private Factory() { } // No instance
    }
}
