/*
 * Binds an XML simple string type whose values are limited to three tokens, "at-most-one",
 * "exactly-one" and "at-least-one", to Java. Each token is held as a singleton of the nested Enum
 * class and paired with an int code of 1, 2 or 3. A lookup table in Enum converts both ways, and
 * the interface-level constants republish those singletons and codes. The nested Factory creates,
 * parses and validates values by handing the static schema type to the XmlBeans context type
 * loader (or, in newValue, to the type itself) and casting the result back to this interface.
 */
package com.bea.x2003.x03.controls;

import com.bea.xml.SchemaType;
import com.bea.xml.StringEnumAbstractBase;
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
 * XML Type: AttributeGroupType
 */
public interface AttributeGroupType extends XmlString
{
    /**
     * The schema type shared by every factory method below. It is looked up once by handle in the
     * generated type system holder when the interface is initialized, and passing it tells the
     * loader which type to build or expect.
     */
    public static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("attributegrouptype736etype");
    
    /**
     * Returns the current value as an enum singleton, which callers can downcast to Enum and
     * compare with ==. The set method stores one of those singletons back as the string value.
     */
    public StringEnumAbstractBase enumValue();
    public void set(StringEnumAbstractBase e);
    
    /**
     * Looked up from the Enum table by string, so these are the very instances the table holds;
     * for example, forString("exactly-one") yields the object whose int code is 2.
     */
    static final Enum AT_MOST_ONE = Enum.forString("at-most-one");
    static final Enum EXACTLY_ONE = Enum.forString("exactly-one");
    static final Enum AT_LEAST_ONE = Enum.forString("at-least-one");
    
    /**
     * Mirrors of the Enum int codes. They are compile-time constants, so they can be used as
     * switch case labels.
     */
    static final int INT_AT_MOST_ONE = Enum.INT_AT_MOST_ONE;
    static final int INT_EXACTLY_ONE = Enum.INT_EXACTLY_ONE;
    static final int INT_AT_LEAST_ONE = Enum.INT_AT_LEAST_ONE;
    
    /**
     * Enumeration value class for com.bea.x2003.x03.controls.AttributeGroupType.
     * These enum values can be used as follows:
     * <pre>
     * enum.toString(); // returns the string value of the enum
     * enum.intValue(); // returns an int value, useful for switches
     * // e.g., case Enum.INT_AT_MOST_ONE
     * Enum.forString(s); // returns the enum value for a string
     * Enum.forInt(i); // returns the enum value for an int
     * </pre>
     * Enumeration objects are immutable singleton objects that
     * can be compared using == object equality. They have no
     * public constructor. See the constant declarations
     * within this class for all the values.
     */
    public static final class Enum extends StringEnumAbstractBase
    {
        /**
         * Returns the enum value for a string, or null if none.
         */
        public static Enum forString(String s)
            { return (Enum)table.forString(s); }
        /**
         * Returns the enum value corresponding to an int, or null if none.
         */
        public static Enum forInt(int i)
            { return (Enum)table.forInt(i); }
        
        /**
         * Private, so the three table entries remain the only instances, which is what makes ==
         * comparison sound.
         */
        private Enum(String s, int i)
            { super(s, i); }
        
        /**
         * Codes start at 1 and must match the entries in the table below; forInt with any other
         * number, such as 0 or 4, finds no entry.
         */
        static final int INT_AT_MOST_ONE = 1;
        static final int INT_EXACTLY_ONE = 2;
        static final int INT_AT_LEAST_ONE = 3;
        
        /**
         * Backs both lookups, since forString and forInt delegate here. Adding a token means
         * adding an entry with its own unique code here plus matching constants above.
         */
        public static final StringEnumAbstractBase.Table table =
            new StringEnumAbstractBase.Table
        (
            new Enum[]
            {
                new Enum("at-most-one", INT_AT_MOST_ONE),
                new Enum("exactly-one", INT_EXACTLY_ONE),
                new Enum("at-least-one", INT_AT_LEAST_ONE),
            }
        );
        private static final long serialVersionUID = 1L;
        /**
         * Deserialization would otherwise produce a fresh object. Replacing it with the table
         * entry for its int code keeps every value a singleton, so a deserialized copy with code 3
         * resolves back to AT_LEAST_ONE.
         */
        private java.lang.Object readResolve() { return forInt(intValue()); } 
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Builds a value from a plain Java object through the schema type itself rather than the
         * loader, then casts it to this interface.
         */
        public static com.bea.x2003.x03.controls.AttributeGroupType newValue(java.lang.Object obj) {
          return (com.bea.x2003.x03.controls.AttributeGroupType) type.newValue( obj ); }
        
        /**
         * Creates an empty instance through the context type loader with null options; the next
         * overload passes its options through unchanged.
         */
        public static com.bea.x2003.x03.controls.AttributeGroupType newInstance() {
          return (com.bea.x2003.x03.controls.AttributeGroupType) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static com.bea.x2003.x03.controls.AttributeGroupType newInstance(XmlOptions options) {
          return (com.bea.x2003.x03.controls.AttributeGroupType) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.bea.x2003.x03.controls.AttributeGroupType parse(java.lang.String xmlAsString) throws XmlException {
          // Each parse overload passes its source together with this type to the context type
          // loader, and the one-argument forms use null options. The loader's result is cast to
          // this interface.
          return (com.bea.x2003.x03.controls.AttributeGroupType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static com.bea.x2003.x03.controls.AttributeGroupType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (com.bea.x2003.x03.controls.AttributeGroupType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.bea.x2003.x03.controls.AttributeGroupType parse(File file) throws XmlException, IOException {
          return (com.bea.x2003.x03.controls.AttributeGroupType) XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static com.bea.x2003.x03.controls.AttributeGroupType parse(File file, XmlOptions options) throws XmlException, IOException {
          return (com.bea.x2003.x03.controls.AttributeGroupType) XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static com.bea.x2003.x03.controls.AttributeGroupType parse(URL u) throws XmlException, IOException {
          return (com.bea.x2003.x03.controls.AttributeGroupType) XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static com.bea.x2003.x03.controls.AttributeGroupType parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (com.bea.x2003.x03.controls.AttributeGroupType) XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static com.bea.x2003.x03.controls.AttributeGroupType parse(InputStream is) throws XmlException, IOException {
          return (com.bea.x2003.x03.controls.AttributeGroupType) XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static com.bea.x2003.x03.controls.AttributeGroupType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (com.bea.x2003.x03.controls.AttributeGroupType) XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static com.bea.x2003.x03.controls.AttributeGroupType parse(Reader r) throws XmlException, IOException {
          return (com.bea.x2003.x03.controls.AttributeGroupType) XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static com.bea.x2003.x03.controls.AttributeGroupType parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (com.bea.x2003.x03.controls.AttributeGroupType) XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static com.bea.x2003.x03.controls.AttributeGroupType parse(Node node) throws XmlException {
          return (com.bea.x2003.x03.controls.AttributeGroupType) XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static com.bea.x2003.x03.controls.AttributeGroupType parse(Node node, XmlOptions options) throws XmlException {
          return (com.bea.x2003.x03.controls.AttributeGroupType) XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /**
         * Parses from the streaming XML input API, so reading can raise XMLStreamException as well
         * as XmlException.
         */
        public static com.bea.x2003.x03.controls.AttributeGroupType parse(weblogic.xml.stream.XMLInputStream xis) throws XmlException, XMLStreamException {
          return (com.bea.x2003.x03.controls.AttributeGroupType) XmlBeans.getContextTypeLoader().parse( xis, type, null ); }

        public static com.bea.x2003.x03.controls.AttributeGroupType parse(weblogic.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (com.bea.x2003.x03.controls.AttributeGroupType) XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
          
        /**
         * Wraps an existing stream so that its events are checked against this schema type as they
         * are read, instead of building an object from them.
         */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }

        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }

        /**
         * Private constructor, since Factory only carries static methods.
         */
        private Factory() { } // No instance
    }
}
