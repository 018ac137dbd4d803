/*
 * XML Type:  member-constraint-bean
 * Namespace: urn:weblogic.j2ee.descriptor.wlw
 * Java type: weblogic.j2ee.descriptor.wlw.MemberConstraintBean
 *
 * Automatically generated - do not modify.
 */
package weblogic.j2ee.descriptor.wlw;


/**
 * An XML member-constraint-bean(@urn:weblogic.j2ee.descriptor.wlw).
 *
 * This is a complex type.
 */
public interface MemberConstraintBean extends com.bea.xml.XmlObject
{
    /**
     * Resolves this bean's schema type once, when the interface is first initialised: the type
     * system is loaded by name through this interface's own class loader, and then the handle is
     * looked up in it. Every Factory method below passes this value to the type loader, so each
     * instance it makes or parses is bound to this complex type. If the type system cannot be
     * found here, the interface fails to initialise.
     */
    public static final com.bea.xml.SchemaType type = (com.bea.xml.SchemaType)
        com.bea.xml.XmlBeans.typeSystemForClassLoader(MemberConstraintBean.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s4189689785D449D0DF4DEABDE81339A0").resolveHandle("memberconstraintbeanc738type");
    
    /**
     * Gets the "constraint-type" element
     */
    weblogic.j2ee.descriptor.wlw.MemberConstraintBean.ConstraintType.Enum getConstraintType();
    
    /**
     * Gets (as xml) the "constraint-type" element
     */
    weblogic.j2ee.descriptor.wlw.MemberConstraintBean.ConstraintType xgetConstraintType();
    
    /**
     * Sets the "constraint-type" element
     */
    void setConstraintType(weblogic.j2ee.descriptor.wlw.MemberConstraintBean.ConstraintType.Enum constraintType);
    
    /**
     * Sets (as xml) the "constraint-type" element
     */
    void xsetConstraintType(weblogic.j2ee.descriptor.wlw.MemberConstraintBean.ConstraintType constraintType);
    
    /**
     * Gets the "min-value" element
     */
    java.lang.String getMinValue();
    
    /**
     * Gets (as xml) the "min-value" element
     */
    com.bea.xml.XmlString xgetMinValue();
    
    /**
     * True if has "min-value" element
     */
    boolean isSetMinValue();
    
    /**
     * Sets the "min-value" element
     */
    void setMinValue(java.lang.String minValue);
    
    /**
     * Sets (as xml) the "min-value" element
     */
    void xsetMinValue(com.bea.xml.XmlString minValue);
    
    /**
     * Unsets the "min-value" element
     */
    void unsetMinValue();
    
    /**
     * Gets the "max-value" element
     */
    java.lang.String getMaxValue();
    
    /**
     * Gets (as xml) the "max-value" element
     */
    com.bea.xml.XmlString xgetMaxValue();
    
    /**
     * True if has "max-value" element
     */
    boolean isSetMaxValue();
    
    /**
     * Sets the "max-value" element
     */
    void setMaxValue(java.lang.String maxValue);
    
    /**
     * Sets (as xml) the "max-value" element
     */
    void xsetMaxValue(com.bea.xml.XmlString maxValue);
    
    /**
     * Unsets the "max-value" element
     */
    void unsetMaxValue();
    
    /**
     * An XML constraint-type(@urn:weblogic.j2ee.descriptor.wlw).
     *
     * This is an atomic type that is a restriction of weblogic.j2ee.descriptor.wlw.MemberConstraintBean$ConstraintType.
     */
    public interface ConstraintType extends com.bea.xml.XmlString
    {
        /**
         * Resolves the schema type for the nested constraint-type value from the same named type
         * system as the outer bean, using a different handle. ConstraintType.Factory relies on
         * this field, not the outer one, so values it builds are of this simple type.
         */
        public static final com.bea.xml.SchemaType type = (com.bea.xml.SchemaType)
            com.bea.xml.XmlBeans.typeSystemForClassLoader(ConstraintType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s4189689785D449D0DF4DEABDE81339A0").resolveHandle("constrainttypef14eelemtype");
        
        /**
         * Returns the current text as the matching table entry, which can be cast to Enum and
         * compared with == against the constants below.
         */
        com.bea.xml.StringEnumAbstractBase enumValue();
        /**
         * Replaces the value with the text of the given enum entry; passing one of the Enum
         * constants keeps the value inside the fifteen allowed strings.
         */
        void set(com.bea.xml.StringEnumAbstractBase e);
        
        /**
         * Each constant is fetched from the Enum table rather than newly built, so it is the same
         * object that forString and forInt return later. Reading it first runs the Enum class's
         * static setup, which builds the table before this lookup happens.
         */
        static final Enum DATE = Enum.forString("date");
        static final Enum DECIMAL = Enum.forString("decimal");
        static final Enum INTEGER = Enum.forString("integer");
        /**
         * Exact-string lookup: "file" matches this entry, but a differently cased string such as
         * "File" gets null, because the table keys are the literal strings shown.
         */
        static final Enum FILE = Enum.forString("file");
        static final Enum QNAME = Enum.forString("qname");
        static final Enum URL = Enum.forString("url");
        static final Enum URI = Enum.forString("uri");
        static final Enum URN = Enum.forString("urn");
        static final Enum XML = Enum.forString("xml");
        static final Enum TEXT = Enum.forString("text");
        /**
         * The five jndiname entries are separate values with codes 11 to 15, so a switch must list
         * each one; no shared prefix test is made anywhere here.
         */
        static final Enum JNDINAME_DATASOURCE = Enum.forString("jndiname-datasource");
        static final Enum JNDINAME_EJB = Enum.forString("jndiname-ejb");
        static final Enum JNDINAME_JMS_TOPIC = Enum.forString("jndiname-jms-topic");
        static final Enum JNDINAME_JMS_QUEUE = Enum.forString("jndiname-jms-queue");
        /**
         * Last entry; adding a new value means adding a constant here, an int code below, a
         * mirrored int in this interface and a table entry, all with the same string.
         */
        static final Enum JNDINAME_OTHER = Enum.forString("jndiname-other");
        
        /**
         * Each int mirrors an Enum code initialised from a literal, so it is a compile-time
         * constant and can serve as a case label, e.g. case ConstraintType.INT_DATE, matching
         * enumValue().intValue() of 1.
         */
        static final int INT_DATE = Enum.INT_DATE;
        static final int INT_DECIMAL = Enum.INT_DECIMAL;
        static final int INT_INTEGER = Enum.INT_INTEGER;
        static final int INT_FILE = Enum.INT_FILE;
        static final int INT_QNAME = Enum.INT_QNAME;
        static final int INT_URL = Enum.INT_URL;
        static final int INT_URI = Enum.INT_URI;
        static final int INT_URN = Enum.INT_URN;
        static final int INT_XML = Enum.INT_XML;
        static final int INT_TEXT = Enum.INT_TEXT;
        static final int INT_JNDINAME_DATASOURCE = Enum.INT_JNDINAME_DATASOURCE;
        static final int INT_JNDINAME_EJB = Enum.INT_JNDINAME_EJB;
        static final int INT_JNDINAME_JMS_TOPIC = Enum.INT_JNDINAME_JMS_TOPIC;
        static final int INT_JNDINAME_JMS_QUEUE = Enum.INT_JNDINAME_JMS_QUEUE;
        /**
         * The mirrored codes must stay equal to the Enum codes they copy; since each is read
         * straight from Enum, a renumbering there carries over here on recompiling.
         */
        static final int INT_JNDINAME_OTHER = Enum.INT_JNDINAME_OTHER;
        
        /**
         * Enumeration value class for weblogic.j2ee.descriptor.wlw.MemberConstraintBean$ConstraintType.
         * These enum values can be used as follows:
         * <pre>
         * enum.toString(); // returns the string value of the enum
         * enum.intValue(); // returns an int value, useful for switches
         * // e.g., case Enum.INT_DATE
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
             * Private, so the only instances are the fifteen built in the table; this is what
             * makes == comparison between enum values sound.
             */
            private Enum(java.lang.String s, int i)
                { super(s, i); }
            
            /**
             * Codes start at 1 and run without gaps to 15; forInt(0) and any code above 15 find no
             * entry and give null.
             */
            static final int INT_DATE = 1;
            static final int INT_DECIMAL = 2;
            static final int INT_INTEGER = 3;
            static final int INT_FILE = 4;
            static final int INT_QNAME = 5;
            static final int INT_URL = 6;
            static final int INT_URI = 7;
            static final int INT_URN = 8;
            static final int INT_XML = 9;
            /**
             * Example: forInt(10) returns the entry built as new Enum("text", 10), whose
             * toString() is "text" and intValue() is 10.
             */
            static final int INT_TEXT = 10;
            static final int INT_JNDINAME_DATASOURCE = 11;
            static final int INT_JNDINAME_EJB = 12;
            static final int INT_JNDINAME_JMS_TOPIC = 13;
            static final int INT_JNDINAME_JMS_QUEUE = 14;
            /**
             * Highest code; the table can look up codes only up to the largest one it holds, so a
             * new value should take 16.
             */
            static final int INT_JNDINAME_OTHER = 15;
            
            /**
             * Maps both ways between each string and its int code and owns the singleton
             * instances. Example: forString("jndiname-ejb") finds the entry built with code 12,
             * and forInt(12) returns that very object. The array order and the codes match, but
             * lookups go by code, not by position.
             */
            public static final com.bea.xml.StringEnumAbstractBase.Table table =
                new com.bea.xml.StringEnumAbstractBase.Table
            (
                new Enum[]
                {
                    new Enum("date", INT_DATE),
                    new Enum("decimal", INT_DECIMAL),
                    new Enum("integer", INT_INTEGER),
                    new Enum("file", INT_FILE),
                    new Enum("qname", INT_QNAME),
                    new Enum("url", INT_URL),
                    new Enum("uri", INT_URI),
                    new Enum("urn", INT_URN),
                    new Enum("xml", INT_XML),
                    new Enum("text", INT_TEXT),
                    new Enum("jndiname-datasource", INT_JNDINAME_DATASOURCE),
                    new Enum("jndiname-ejb", INT_JNDINAME_EJB),
                    new Enum("jndiname-jms-topic", INT_JNDINAME_JMS_TOPIC),
                    new Enum("jndiname-jms-queue", INT_JNDINAME_JMS_QUEUE),
                    new Enum("jndiname-other", INT_JNDINAME_OTHER),
                }
            );
            /**
             * Pins the serial form so instances written and read by builds of this same class stay
             * compatible.
             */
            private static final long serialVersionUID = 1L;
            /**
             * Called by Java deserialization: the freshly read copy is swapped for the table entry
             * with the same code, so an enum read back from a stream still passes == checks
             * against DATE, TEXT and the rest.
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
             * Builds a value of this simple type from the given object through the type's own
             * newValue, using the handle resolved for ConstraintType.
             */
            public static weblogic.j2ee.descriptor.wlw.MemberConstraintBean.ConstraintType newValue(java.lang.Object obj) {
              return (weblogic.j2ee.descriptor.wlw.MemberConstraintBean.ConstraintType) type.newValue( obj ); }
            
            /**
             * Makes an empty value with default options, through the loader tied to the current
             * thread's context class loader.
             */
            public static weblogic.j2ee.descriptor.wlw.MemberConstraintBean.ConstraintType newInstance() {
              return (weblogic.j2ee.descriptor.wlw.MemberConstraintBean.ConstraintType) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
            
            /**
             * Same as the no-argument form, but the options are passed through to the loader
             * instead of null.
             */
            public static weblogic.j2ee.descriptor.wlw.MemberConstraintBean.ConstraintType newInstance(com.bea.xml.XmlOptions options) {
              return (weblogic.j2ee.descriptor.wlw.MemberConstraintBean.ConstraintType) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
            
            /**
             * Every method here is static and reads only the enclosing type handle, so there is no
             * per-object state to set up.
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
         * Creates an empty member-constraint bean of the outer type; its constraint-type is still
         * unset and min-value and max-value are absent until a setter is called.
         */
        public static weblogic.j2ee.descriptor.wlw.MemberConstraintBean newInstance() {
          return (weblogic.j2ee.descriptor.wlw.MemberConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Options given here are handed unchanged to the loader; the parse overloads below follow
         * the same pattern, each form with no options passing null.
         */
        public static weblogic.j2ee.descriptor.wlw.MemberConstraintBean newInstance(com.bea.xml.XmlOptions options) {
          return (weblogic.j2ee.descriptor.wlw.MemberConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static weblogic.j2ee.descriptor.wlw.MemberConstraintBean parse(java.lang.String xmlAsString) throws com.bea.xml.XmlException {
          // The string is the XML text itself, not a path; badly formed text or content that
          // cannot be read as this type ends in XmlException.
          return (weblogic.j2ee.descriptor.wlw.MemberConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        /**
         * Same as the plain string parse, with the caller's options passed through to the loader.
         */
        public static weblogic.j2ee.descriptor.wlw.MemberConstraintBean parse(java.lang.String xmlAsString, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (weblogic.j2ee.descriptor.wlw.MemberConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static weblogic.j2ee.descriptor.wlw.MemberConstraintBean parse(java.io.File file) throws com.bea.xml.XmlException, java.io.IOException {
          // Reads the document from disk, so a missing or unreadable file gives IOException, while
          // bad XML gives XmlException.
          return (weblogic.j2ee.descriptor.wlw.MemberConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.MemberConstraintBean parse(java.io.File file, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          // File parse with the caller's options passed to the loader.
          return (weblogic.j2ee.descriptor.wlw.MemberConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.MemberConstraintBean parse(java.net.URL u) throws com.bea.xml.XmlException, java.io.IOException {
          // Fetches the document from the URL before parsing, so failures in the fetch show up as
          // IOException.
          return (weblogic.j2ee.descriptor.wlw.MemberConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.MemberConstraintBean parse(java.net.URL u, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          // URL parse with the caller's options passed to the loader.
          return (weblogic.j2ee.descriptor.wlw.MemberConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.MemberConstraintBean parse(java.io.InputStream is) throws com.bea.xml.XmlException, java.io.IOException {
          // Reads the XML bytes from the stream; the loader works out the character encoding from
          // the document, not from this call.
          return (weblogic.j2ee.descriptor.wlw.MemberConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.MemberConstraintBean parse(java.io.InputStream is, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          // Stream parse with the caller's options passed to the loader.
          return (weblogic.j2ee.descriptor.wlw.MemberConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.MemberConstraintBean parse(java.io.Reader r) throws com.bea.xml.XmlException, java.io.IOException {
          // Reads already-decoded characters, so any encoding given in the XML declaration does
          // not change how the text is read.
          return (weblogic.j2ee.descriptor.wlw.MemberConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.MemberConstraintBean parse(java.io.Reader r, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          // Reader parse with the caller's options passed to the loader.
          return (weblogic.j2ee.descriptor.wlw.MemberConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.MemberConstraintBean parse(javax.xml.stream.XMLStreamReader sr) throws com.bea.xml.XmlException {
          // Builds the bean from events pulled from a StAX reader; only XmlException is declared,
          // since no file or network access happens in this call.
          return (weblogic.j2ee.descriptor.wlw.MemberConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.MemberConstraintBean parse(javax.xml.stream.XMLStreamReader sr, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          // StAX parse with the caller's options passed to the loader.
          return (weblogic.j2ee.descriptor.wlw.MemberConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static weblogic.j2ee.descriptor.wlw.MemberConstraintBean parse(org.w3c.dom.Node node) throws com.bea.xml.XmlException {
          // Builds the bean from an existing DOM node instead of raw text.
          return (weblogic.j2ee.descriptor.wlw.MemberConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static weblogic.j2ee.descriptor.wlw.MemberConstraintBean parse(org.w3c.dom.Node node, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          // DOM parse with the caller's options passed to the loader.
          return (weblogic.j2ee.descriptor.wlw.MemberConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.j2ee.descriptor.wlw.MemberConstraintBean parse(weblogic.xml.stream.XMLInputStream xis) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Parses from the platform's own XML event stream type, read through the same context
          // type loader as the other forms.
          return (weblogic.j2ee.descriptor.wlw.MemberConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.j2ee.descriptor.wlw.MemberConstraintBean parse(weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Event-stream parse with the caller's options passed to the loader.
          return (weblogic.j2ee.descriptor.wlw.MemberConstraintBean) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Returns a stream that validates events against this bean's type as they are read,
          // rather than building a bean.
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link weblogic.xml.stream.XMLInputStream} */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Validating wrapper that hands the caller's options to the loader.
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * As in the nested factory, all entry points are static and share the outer type handle,
         * so no object of this class is ever needed.
         */
        private Factory() { } // No instance of this class allowed
    }
}
