/*
 * XML Type:  simple-type-definition-bean
 * Namespace: urn:weblogic.j2ee.descriptor.wlw
 * Java type: weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean
 *
 * Automatically generated - do not modify.
 */
package weblogic.j2ee.descriptor.wlw;


/**
 * An XML simple-type-definition-bean(@urn:weblogic.j2ee.descriptor.wlw).
 *
 * This is a complex type.
 */
public interface SimpleTypeDefinitionBean extends com.bea.xml.XmlObject
{
    /**
     * The type-system name and handle are lookup keys into compiled schema metadata found through
     * this interface's class loader. Both strings must match that metadata exactly, and every
     * Factory method here depends on the resolved type.
     */
    public static final com.bea.xml.SchemaType type = (com.bea.xml.SchemaType)
        com.bea.xml.XmlBeans.typeSystemForClassLoader(SimpleTypeDefinitionBean.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s4189689785D449D0DF4DEABDE81339A0").resolveHandle("simpletypedefinitionbean1325type");
    
    /**
     * Gets the "base-type" element
     */
    weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean.BaseType.Enum getBaseType();
    
    /**
     * Gets (as xml) the "base-type" element
     */
    weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean.BaseType xgetBaseType();
    
    /**
     * Sets the "base-type" element
     */
    void setBaseType(weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean.BaseType.Enum baseType);
    
    /**
     * Sets (as xml) the "base-type" element
     */
    void xsetBaseType(weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean.BaseType baseType);
    
    /**
     * Gets array of all "default-value" elements
     */
    java.lang.String[] getDefaultValueArray();
    
    /**
     * Gets ith "default-value" element
     */
    java.lang.String getDefaultValueArray(int i);
    
    /**
     * Gets (as xml) array of all "default-value" elements
     */
    com.bea.xml.XmlString[] xgetDefaultValueArray();
    
    /**
     * Gets (as xml) ith "default-value" element
     */
    com.bea.xml.XmlString xgetDefaultValueArray(int i);
    
    /**
     * Returns number of "default-value" element
     */
    int sizeOfDefaultValueArray();
    
    /**
     * Sets array of all "default-value" element
     */
    void setDefaultValueArray(java.lang.String[] defaultValueArray);
    
    /**
     * Sets ith "default-value" element
     */
    void setDefaultValueArray(int i, java.lang.String defaultValue);
    
    /**
     * Sets (as xml) array of all "default-value" element
     */
    void xsetDefaultValueArray(com.bea.xml.XmlString[] defaultValueArray);
    
    /**
     * Sets (as xml) ith "default-value" element
     */
    void xsetDefaultValueArray(int i, com.bea.xml.XmlString defaultValue);
    
    /**
     * Inserts the value as the ith "default-value" element
     */
    void insertDefaultValue(int i, java.lang.String defaultValue);
    
    /**
     * Appends the value as the last "default-value" element
     */
    void addDefaultValue(java.lang.String defaultValue);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "default-value" element
     */
    com.bea.xml.XmlString insertNewDefaultValue(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "default-value" element
     */
    com.bea.xml.XmlString addNewDefaultValue();
    
    /**
     * Removes the ith "default-value" element
     */
    void removeDefaultValue(int i);
    
    /**
     * Gets the "requires-encryption" element
     */
    boolean getRequiresEncryption();
    
    /**
     * Gets (as xml) the "requires-encryption" element
     */
    com.bea.xml.XmlBoolean xgetRequiresEncryption();
    
    /**
     * True if has "requires-encryption" element
     */
    boolean isSetRequiresEncryption();
    
    /**
     * Sets the "requires-encryption" element
     */
    void setRequiresEncryption(boolean requiresEncryption);
    
    /**
     * Sets (as xml) the "requires-encryption" element
     */
    void xsetRequiresEncryption(com.bea.xml.XmlBoolean requiresEncryption);
    
    /**
     * Unsets the "requires-encryption" element
     */
    void unsetRequiresEncryption();
    
    /**
     * Gets the "constraint" element
     */
    weblogic.j2ee.descriptor.wlw.MemberConstraintBean getConstraint();
    
    /**
     * True if has "constraint" element
     */
    boolean isSetConstraint();
    
    /**
     * Sets the "constraint" element
     */
    void setConstraint(weblogic.j2ee.descriptor.wlw.MemberConstraintBean constraint);
    
    /**
     * Appends and returns a new empty "constraint" element
     */
    weblogic.j2ee.descriptor.wlw.MemberConstraintBean addNewConstraint();
    
    /**
     * Unsets the "constraint" element
     */
    void unsetConstraint();
    
    /**
     * An XML base-type(@urn:weblogic.j2ee.descriptor.wlw).
     *
     * This is an atomic type that is a restriction of weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean$BaseType.
     */
    public interface BaseType extends com.bea.xml.XmlString
    {
        /**
         * This resolves through the same type-system name as the outer type, by the handle for the
         * nested base-type element. The two interfaces are therefore bound to one compiled schema
         * and change together.
         */
        public static final com.bea.xml.SchemaType type = (com.bea.xml.SchemaType)
            com.bea.xml.XmlBeans.typeSystemForClassLoader(BaseType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s4189689785D449D0DF4DEABDE81339A0").resolveHandle("basetype4fc3elemtype");
        
        /**
         * enumValue and set work through the shared base class, so callers cast the result to
         * BaseType.Enum to reach this type's constants.
         */
        com.bea.xml.StringEnumAbstractBase enumValue();
        void set(com.bea.xml.StringEnumAbstractBase e);
        
        /**
         * Each constant is looked up by string, and forString returns null when there is no match.
         * Every string here must appear exactly as written in the table below, or the constant
         * will be null. Reading these constants first initializes Enum, so the table is built
         * before any lookup.
         */
        static final Enum BYTE = Enum.forString("byte");
        static final Enum SHORT = Enum.forString("short");
        static final Enum INT = Enum.forString("int");
        static final Enum LONG = Enum.forString("long");
        static final Enum DOUBLE = Enum.forString("double");
        static final Enum FLOAT = Enum.forString("float");
        static final Enum CHAR = Enum.forString("char");
        static final Enum BOOLEAN = Enum.forString("boolean");
        static final Enum STRING = Enum.forString("string");
        static final Enum ENUM = Enum.forString("enum");
        static final Enum CLASS = Enum.forString("class");
        
        /**
         * These int mirrors let callers switch on intValue() without naming the nested Enum class.
         * They must stay equal to the Enum codes they copy.
         */
        static final int INT_BYTE = Enum.INT_BYTE;
        static final int INT_SHORT = Enum.INT_SHORT;
        static final int INT_INT = Enum.INT_INT;
        static final int INT_LONG = Enum.INT_LONG;
        static final int INT_DOUBLE = Enum.INT_DOUBLE;
        static final int INT_FLOAT = Enum.INT_FLOAT;
        static final int INT_CHAR = Enum.INT_CHAR;
        static final int INT_BOOLEAN = Enum.INT_BOOLEAN;
        static final int INT_STRING = Enum.INT_STRING;
        static final int INT_ENUM = Enum.INT_ENUM;
        static final int INT_CLASS = Enum.INT_CLASS;
        
        /**
         * Enumeration value class for weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean$BaseType.
         * These enum values can be used as follows:
         * <pre>
         * enum.toString(); // returns the string value of the enum
         * enum.intValue(); // returns an int value, useful for switches
         * // e.g., case Enum.INT_BYTE
         * Enum.forString(s); // returns the enum value for a string
         * Enum.forInt(i); // returns the enum value for an int
         * </pre>
         * Enumeration objects are immutable singleton objects that
         * can be compared using == object equality. They have no
         * public constructor. See the constants defined within this
         * class for all the valid values.
         */
        static final class Enum extends com.bea.xml.StringEnumAbstractBase
        {
            /**
             * Returns the enum value for a string, or null if none.
             */
            public static Enum forString(java.lang.String s)
                { return (Enum)table.forString(s); }
            /**
             * Returns the enum value corresponding to an int, or null if none.
             */
            public static Enum forInt(int i)
                { return (Enum)table.forInt(i); }
            
            /**
             * The constructor is private, so only the table entries below ever exist. That is what
             * makes == comparison between values valid.
             */
            private Enum(java.lang.String s, int i)
                { super(s, i); }
            
            /**
             * Codes run from 1 to 11 in table order. forInt returns null for any other int,
             * including 0, for example forInt(12) gives null.
             */
            static final int INT_BYTE = 1;
            static final int INT_SHORT = 2;
            static final int INT_INT = 3;
            static final int INT_LONG = 4;
            static final int INT_DOUBLE = 5;
            static final int INT_FLOAT = 6;
            static final int INT_CHAR = 7;
            static final int INT_BOOLEAN = 8;
            static final int INT_STRING = 9;
            static final int INT_ENUM = 10;
            static final int INT_CLASS = 11;
            
            /**
             * Every entry pairs one schema string with one code. Adding a value needs a new INT_
             * code, a table entry, and matching constants in BaseType, or forString and forInt
             * will disagree.
             */
            public static final com.bea.xml.StringEnumAbstractBase.Table table =
                new com.bea.xml.StringEnumAbstractBase.Table
            (
                new Enum[]
                {
                    new Enum("byte", INT_BYTE),
                    new Enum("short", INT_SHORT),
                    new Enum("int", INT_INT),
                    new Enum("long", INT_LONG),
                    new Enum("double", INT_DOUBLE),
                    new Enum("float", INT_FLOAT),
                    new Enum("char", INT_CHAR),
                    new Enum("boolean", INT_BOOLEAN),
                    new Enum("string", INT_STRING),
                    new Enum("enum", INT_ENUM),
                    new Enum("class", INT_CLASS),
                }
            );
            /**
             * serialVersionUID is fixed at 1, so serialized enum values stay readable as long as
             * the fields are unchanged.
             */
            private static final long serialVersionUID = 1L;
            /**
             * After deserialization the copy is swapped for the table singleton with the same
             * code, so == still works. An unknown code resolves to null.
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
             * The result is a valid instance of this restricted string type only when its text is
             * one of the eleven enumerated strings.
             */
            public static weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean.BaseType newValue(java.lang.Object obj) {
              return (weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean.BaseType) type.newValue( obj ); }
            
            public static weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean.BaseType newInstance() {
              // Instances come from the context type loader rather than the loader that resolved
              // type. Null options means default behaviour.
              return (weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean.BaseType) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
            
            public static weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean.BaseType newInstance(com.bea.xml.XmlOptions options) {
              return (weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean.BaseType) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
            
            /**
             * Only static members are used, so the class cannot be instantiated.
             */
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty instance bound to type. Null options means defaults, as in every
         * overload here that takes no options.
         */
        public static weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean newInstance() {
          return (weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean newInstance(com.bea.xml.XmlOptions options) {
          return (weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean parse(java.lang.String xmlAsString) throws com.bea.xml.XmlException {
          // Each parse overload passes type as the expected schema type and casts the result to
          // this interface. Problems found while parsing surface as XmlException.
          return (weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean parse(java.lang.String xmlAsString, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean parse(java.io.File file) throws com.bea.xml.XmlException, java.io.IOException {
          // The File, URL, InputStream and Reader overloads also declare IOException for failures
          // while reading the source.
          return (weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean parse(java.io.File file, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean parse(java.net.URL u) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean parse(java.net.URL u, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean parse(java.io.InputStream is) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean parse(java.io.InputStream is, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean parse(java.io.Reader r) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean parse(java.io.Reader r, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /**
         * The XMLStreamReader and DOM Node overloads declare only XmlException, since the caller
         * supplies input that is already open or in memory.
         */
        public static weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean parse(javax.xml.stream.XMLStreamReader sr) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean parse(javax.xml.stream.XMLStreamReader sr, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean parse(org.w3c.dom.Node node) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean parse(org.w3c.dom.Node node, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean parse(weblogic.xml.stream.XMLInputStream xis) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // These deprecated overloads take the weblogic stream type and can also throw its
          // XMLStreamException.
          return (weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean parse(weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          return (weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Returns a stream that reads xis and checks it against type as events pass through.
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * Only static members are used, so the class cannot be instantiated.
         */
        private Factory() { } // No instance of this class allowed
    }
}
