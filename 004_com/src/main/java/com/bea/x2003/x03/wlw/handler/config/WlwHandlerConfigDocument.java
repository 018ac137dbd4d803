package com.bea.x2003.x03.wlw.handler.config;

import schema.system.s4F821E55D50651E11076B009A2876C52.TypeSystemHolder;

public interface WlwHandlerConfigDocument extends com.bea.xml.XmlObject
{
    /**
     * The handle string must match an entry in the compiled type system that TypeSystemHolder
     * loads, or resolveHandle finds no type; every Factory method below passes this SchemaType, so
     * a wrong handle breaks all document creation and parsing.
     */
    public static final com.bea.xml.SchemaType type = (com.bea.xml.SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("wlwhandlerconfige74ddoctype");
    
    /**
     * Gets the "WlwHandlerConfig" element
     */
    com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig getWlwHandlerConfig();
    
    /**
     * Sets the "WlwHandlerConfig" element
     */
    void setWlwHandlerConfig(com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig wlwHandlerConfig);
    
    /**
     * Appends and returns a new empty "WlwHandlerConfig" element
     */
    com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig addNewWlwHandlerConfig();
    
    /**
     * An XML WlwHandlerConfig(@http://www.bea.com/x2003/03/wlw/handler/config).
     *
     * This is a complex type.
     */
    public static interface WlwHandlerConfig extends com.bea.xml.XmlObject
    {
        /**
         * Element type for the WlwHandlerConfig root content, resolved from the same type system
         * as the document type; the nested Factory creates instances against this type, not the
         * document type.
         */
        public static final com.bea.xml.SchemaType type = (com.bea.xml.SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("wlwhandlerconfiga7f9elemtype");
        
        /**
         * Gets array of all "handler-chain" elements
         */
        com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain[] getHandlerChainArray();
        
        /**
         * Gets ith "handler-chain" element
         */
        com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain getHandlerChainArray(int i);
        
        /**
         * Returns number of "handler-chain" element
         */
        int sizeOfHandlerChainArray();
        
        /**
         * Sets array of all "handler-chain" element
         */
        void setHandlerChainArray(com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain[] handlerChainArray);
        
        /**
         * Sets ith "handler-chain" element
         */
        void setHandlerChainArray(int i, com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain handlerChain);
        
        /**
         * Inserts the value as the ith "handler-chain" element
         */
        com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain insertNewHandlerChain(int i);
        
        /**
         * Appends and returns a new empty value (as xml) as the last "handler-chain" element
         */
        com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain addNewHandlerChain();
        
        /**
         * Removes the ith "handler-chain" element
         */
        void removeHandlerChain(int i);
        
        /**
         * An XML handler-chain(@http://www.bea.com/x2003/03/wlw/handler/config).
         *
         * This is a complex type.
         */
        public static interface HandlerChain extends com.bea.xml.XmlObject
        {
            /**
             * Element type of one handler-chain entry; each chain holds an ordered list of handler
             * elements and a "name" attribute that has no isSet or unset accessor.
             */
            public static final com.bea.xml.SchemaType type = (com.bea.xml.SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("handlerchain224felemtype");
            
            /**
             * Gets array of all "handler" elements
             */
            com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler[] getHandlerArray();
            
            /**
             * Gets ith "handler" element
             */
            com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler getHandlerArray(int i);
            
            /**
             * Returns number of "handler" element
             */
            int sizeOfHandlerArray();
            
            /**
             * Sets array of all "handler" element
             */
            void setHandlerArray(com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler[] handlerArray);
            
            /**
             * Sets ith "handler" element
             */
            void setHandlerArray(int i, com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler handler);
            
            /**
             * Inserts the value as the ith "handler" element
             */
            com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler insertNewHandler(int i);
            
            /**
             * Appends and returns a new empty value (as xml) as the last "handler" element
             */
            com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler addNewHandler();
            
            /**
             * Removes the ith "handler" element
             */
            void removeHandler(int i);
            
            /**
             * Gets the "name" attribute
             */
            java.lang.String getName();
            
            /**
             * Gets (as xml) the "name" attribute
             */
            com.bea.xml.XmlString xgetName();
            
            /**
             * Sets the "name" attribute
             */
            void setName(java.lang.String name);
            
            /**
             * Sets (as xml) the "name" attribute
             */
            void xsetName(com.bea.xml.XmlString name);
            
            /**
             * An XML handler(@http://www.bea.com/x2003/03/wlw/handler/config).
             *
             * This is a complex type.
             */
            public static interface Handler extends com.bea.xml.XmlObject
            {
                /**
                 * Element type of one handler; "handler-name" can be unset, but "handler-class"
                 * has no isSet or unset accessor, and the init-param, soap-header and soap-role
                 * lists may each be empty.
                 */
                public static final com.bea.xml.SchemaType type = (com.bea.xml.SchemaType)
                    TypeSystemHolder.typeSystem.resolveHandle("handler0359elemtype");
                
                /**
                 * Gets array of all "init-param" elements
                 */
                com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler.InitParam[] getInitParamArray();
                
                /**
                 * Gets ith "init-param" element
                 */
                com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler.InitParam getInitParamArray(int i);
                
                /**
                 * Returns number of "init-param" element
                 */
                int sizeOfInitParamArray();
                
                /**
                 * Sets array of all "init-param" element
                 */
                void setInitParamArray(com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler.InitParam[] initParamArray);
                
                /**
                 * Sets ith "init-param" element
                 */
                void setInitParamArray(int i, com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler.InitParam initParam);
                
                /**
                 * Inserts the value as the ith "init-param" element
                 */
                com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler.InitParam insertNewInitParam(int i);
                
                /**
                 * Appends and returns a new empty value (as xml) as the last "init-param" element
                 */
                com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler.InitParam addNewInitParam();
                
                /**
                 * Removes the ith "init-param" element
                 */
                void removeInitParam(int i);
                
                /**
                 * Gets array of all "soap-header" elements
                 */
                javax.xml.namespace.QName[] getSoapHeaderArray();
                
                /**
                 * Gets ith "soap-header" element
                 */
                javax.xml.namespace.QName getSoapHeaderArray(int i);
                
                /**
                 * Gets (as xml) array of all "soap-header" elements
                 */
                com.bea.xml.XmlQName[] xgetSoapHeaderArray();
                
                /**
                 * Gets (as xml) ith "soap-header" element
                 */
                com.bea.xml.XmlQName xgetSoapHeaderArray(int i);
                
                /**
                 * Returns number of "soap-header" element
                 */
                int sizeOfSoapHeaderArray();
                
                /**
                 * Sets array of all "soap-header" element
                 */
                void setSoapHeaderArray(javax.xml.namespace.QName[] soapHeaderArray);
                
                /**
                 * Sets ith "soap-header" element
                 */
                void setSoapHeaderArray(int i, javax.xml.namespace.QName soapHeader);
                
                /**
                 * Sets (as xml) array of all "soap-header" element
                 */
                void xsetSoapHeaderArray(com.bea.xml.XmlQName[] soapHeaderArray);
                
                /**
                 * Sets (as xml) ith "soap-header" element
                 */
                void xsetSoapHeaderArray(int i, com.bea.xml.XmlQName soapHeader);
                
                /**
                 * Inserts the value as the ith "soap-header" element
                 */
                void insertSoapHeader(int i, javax.xml.namespace.QName soapHeader);
                
                /**
                 * Appends the value as the last "soap-header" element
                 */
                void addSoapHeader(javax.xml.namespace.QName soapHeader);
                
                /**
                 * Removes ith "soap-header" element
                 */
                void removeSoapHeader(int i);
                
                /**
                 * Gets array of all "soap-role" elements
                 */
                java.lang.String[] getSoapRoleArray();
                
                /**
                 * Gets ith "soap-role" element
                 */
                java.lang.String getSoapRoleArray(int i);
                
                /**
                 * Gets (as xml) array of all "soap-role" elements
                 */
                com.bea.xml.XmlString[] xgetSoapRoleArray();
                
                /**
                 * Gets (as xml) ith "soap-role" element
                 */
                com.bea.xml.XmlString xgetSoapRoleArray(int i);
                
                /**
                 * Returns number of "soap-role" element
                 */
                int sizeOfSoapRoleArray();
                
                /**
                 * Sets array of all "soap-role" element
                 */
                void setSoapRoleArray(java.lang.String[] soapRoleArray);
                
                /**
                 * Sets ith "soap-role" element
                 */
                void setSoapRoleArray(int i, java.lang.String soapRole);
                
                /**
                 * Sets (as xml) array of all "soap-role" element
                 */
                void xsetSoapRoleArray(com.bea.xml.XmlString[] soapRoleArray);
                
                /**
                 * Sets (as xml) ith "soap-role" element
                 */
                void xsetSoapRoleArray(int i, com.bea.xml.XmlString soapRole);
                
                /**
                 * Inserts the value as the ith "soap-role" element
                 */
                void insertSoapRole(int i, java.lang.String soapRole);
                
                /**
                 * Appends the value as the last "soap-role" element
                 */
                void addSoapRole(java.lang.String soapRole);
                
                /**
                 * Removes ith "soap-role" element
                 */
                void removeSoapRole(int i);
                
                /**
                 * Gets the "handler-name" attribute
                 */
                java.lang.String getHandlerName();
                
                /**
                 * Gets (as xml) the "handler-name" attribute
                 */
                com.bea.xml.XmlString xgetHandlerName();
                
                /**
                 * True if has "handler-name" attribute
                 */
                boolean isSetHandlerName();
                
                /**
                 * Sets the "handler-name" attribute
                 */
                void setHandlerName(java.lang.String handlerName);
                
                /**
                 * Sets (as xml) the "handler-name" attribute
                 */
                void xsetHandlerName(com.bea.xml.XmlString handlerName);
                
                /**
                 * Unsets the "handler-name" attribute
                 */
                void unsetHandlerName();
                
                /**
                 * Gets the "handler-class" attribute
                 */
                java.lang.String getHandlerClass();
                
                /**
                 * Gets (as xml) the "handler-class" attribute
                 */
                com.bea.xml.XmlString xgetHandlerClass();
                
                /**
                 * Sets the "handler-class" attribute
                 */
                void setHandlerClass(java.lang.String handlerClass);
                
                /**
                 * Sets (as xml) the "handler-class" attribute
                 */
                void xsetHandlerClass(com.bea.xml.XmlString handlerClass);
                
                /**
                 * An XML init-param(@http://www.bea.com/x2003/03/wlw/handler/config).
                 *
                 * This is a complex type.
                 */
                public static interface InitParam extends com.bea.xml.XmlObject
                {
                    /**
                     * Element type of one init-param; "description" is optional (isSet and unset
                     * exist), while "param-name" and "param-value" have only get and set
                     * accessors.
                     */
                    public static final com.bea.xml.SchemaType type = (com.bea.xml.SchemaType)
                        TypeSystemHolder.typeSystem.resolveHandle("initparam3badelemtype");
                    
                    /**
                     * Gets the "description" element
                     */
                    java.lang.String getDescription();
                    
                    /**
                     * Gets (as xml) the "description" element
                     */
                    com.bea.xml.XmlString xgetDescription();
                    
                    /**
                     * True if has "description" element
                     */
                    boolean isSetDescription();
                    
                    /**
                     * Sets the "description" element
                     */
                    void setDescription(java.lang.String description);
                    
                    /**
                     * Sets (as xml) the "description" element
                     */
                    void xsetDescription(com.bea.xml.XmlString description);
                    
                    /**
                     * Unsets the "description" element
                     */
                    void unsetDescription();
                    
                    /**
                     * Gets the "param-name" element
                     */
                    java.lang.String getParamName();
                    
                    /**
                     * Gets (as xml) the "param-name" element
                     */
                    com.bea.xml.XmlString xgetParamName();
                    
                    /**
                     * Sets the "param-name" element
                     */
                    void setParamName(java.lang.String paramName);
                    
                    /**
                     * Sets (as xml) the "param-name" element
                     */
                    void xsetParamName(com.bea.xml.XmlString paramName);
                    
                    /**
                     * Gets the "param-value" element
                     */
                    java.lang.String getParamValue();
                    
                    /**
                     * Gets (as xml) the "param-value" element
                     */
                    com.bea.xml.XmlString xgetParamValue();
                    
                    /**
                     * Sets the "param-value" element
                     */
                    void setParamValue(java.lang.String paramValue);
                    
                    /**
                     * Sets (as xml) the "param-value" element
                     */
                    void xsetParamValue(com.bea.xml.XmlString paramValue);
                    
                    /**
                     * A factory class with static methods for creating instances
                     * of this type.
                     */
                    
                    public static final class Factory
                    {
                        /**
                         * Creates an empty, unattached InitParam through the context type loader
                         * with default options; the cast holds because the loader is asked for
                         * exactly this type.
                         */
                        public static com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler.InitParam newInstance() {
                          return (com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler.InitParam) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
                        
                        /**
                         * Same as the no-argument form, but passes the given options through to
                         * the loader unchanged.
                         */
                        public static com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler.InitParam newInstance(com.bea.xml.XmlOptions options) {
                          return (com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler.InitParam) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
                        
                        /**
                         * Private so the Factory serves only as a holder of static creation
                         * methods.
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
                     * Creates an empty, unattached Handler with default options; its required
                     * attributes and lists start unset or empty until filled.
                     */
                    public static com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler newInstance() {
                      return (com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
                    
                    /**
                     * Same as the no-argument form, but passes the given options to the loader.
                     */
                    public static com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler newInstance(com.bea.xml.XmlOptions options) {
                      return (com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
                    
                    /**
                     * Private so the Factory can only be used through its static methods.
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
                 * Creates an empty, unattached HandlerChain with default options; it has no
                 * handlers and no name until they are set.
                 */
                public static com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain newInstance() {
                  return (com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
                
                /**
                 * Same as the no-argument form, but passes the given options to the loader.
                 */
                public static com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain newInstance(com.bea.xml.XmlOptions options) {
                  return (com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
                
                /**
                 * Private so the Factory can only be used through its static methods.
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
             * Creates an empty WlwHandlerConfig element with default options; it holds no
             * handler-chain entries at first.
             */
            public static com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig newInstance() {
              return (com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
            
            /**
             * Same as the no-argument form, but passes the given options to the loader.
             */
            public static com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig newInstance(com.bea.xml.XmlOptions options) {
              return (com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
            
            /**
             * Private so the Factory can only be used through its static methods.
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
         * Creates an empty document with default options; getWlwHandlerConfig has nothing to
         * return until setWlwHandlerConfig or addNewWlwHandlerConfig is called.
         */
        public static com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument newInstance() {
          return (com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Same as the no-argument form, but passes the given options to the loader.
         */
        public static com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument newInstance(com.bea.xml.XmlOptions options) {
          return (com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument parse(java.lang.String xmlAsString) throws com.bea.xml.XmlException {
          // Parses the whole string as one document of this type with default options; malformed
          // XML comes back as XmlException.
          return (com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        /**
         * Same as the string parse, but the options are passed through to the loader, so
         * parse-time settings go in here.
         */
        public static com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument parse(java.lang.String xmlAsString, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument parse(java.io.File file) throws com.bea.xml.XmlException, java.io.IOException {
          // Reads and parses the file as this document type; I/O failures come back as
          // IOException, and bad XML as XmlException.
          return (com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        /**
         * File parse with caller options passed to the loader.
         */
        public static com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument parse(java.io.File file, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        /** @param u the URL from which to load an xml document */
        public static com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument parse(java.net.URL u) throws com.bea.xml.XmlException, java.io.IOException {
          // Opens the URL and parses what it returns as this document type; both network and XML
          // failures propagate to the caller.
          return (com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        /**
         * URL parse with caller options passed to the loader.
         */
        public static com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument parse(java.net.URL u, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument parse(java.io.InputStream is) throws com.bea.xml.XmlException, java.io.IOException {
          // Parses from the stream; the stream is supplied by the caller and is not closed by any
          // code here.
          return (com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        /**
         * Stream parse with caller options passed to the loader.
         */
        public static com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument parse(java.io.InputStream is, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        /** @param r the Reader from which to load an xml document */
        public static com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument parse(java.io.Reader r) throws com.bea.xml.XmlException, java.io.IOException {
          // Parses from a character Reader; the characters are already decoded, so no byte
          // encoding is detected here.
          return (com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        /**
         * Reader parse with caller options passed to the loader.
         */
        public static com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument parse(java.io.Reader r, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, java.io.IOException {
          return (com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /** @param node the Node from which to load an xml document */
        public static com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument parse(org.w3c.dom.Node node) throws com.bea.xml.XmlException {
          // Builds the document from an existing DOM node; only XmlException is declared, since no
          // I/O takes place.
          return (com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        /**
         * DOM parse with caller options passed to the loader.
         */
        public static com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument parse(org.w3c.dom.Node node, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException {
          return (com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument parse(weblogic.xml.stream.XMLInputStream xis) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          // Parses from a WebLogic XML event stream; stream failures come back as
          // XMLStreamException rather than IOException.
          return (com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /**
         * Event-stream parse with caller options passed to the loader.
         */
        public static com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument parse(weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          return (com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /**
         * Returns a stream that wraps the one passed in and checks it against this document type;
         * it does not build a document object.
         */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /**
         * Validating wrapper with caller options passed to the loader.
         */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options) throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException {
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * Private so the Factory can only be used through its static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
