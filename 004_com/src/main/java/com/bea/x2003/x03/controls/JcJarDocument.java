package com.bea.x2003.x03.controls;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlBoolean;
import com.bea.xml.XmlException;
import com.bea.xml.XmlInt;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;
import com.bea.xml.XmlString;

import schema.system.sF4B75B35F2F8E731DE152901C6824575.TypeSystemHolder;

/**
 * A document holding a single "jcjar" element.
 *
 * It also has factory methods for creating and parsing instances.
 */
public interface JcJarDocument extends XmlObject
{
    /**
     * The schema type is resolved once, when this interface is first initialized, from the shared
     * TypeSystemHolder. Every factory method below passes it to the loader, so a failed lookup
     * here breaks all creation and parsing of this document type.
     */
    SchemaType type = (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("jcjar77d4doctype");
	
	
	
    /**
     * Factory class that can create instances of the element type.
     */
    public static final class Factory
    {
        /**
         * Creates an empty document of this type. Passing null options asks the context type
         * loader for its default behaviour.
         */
        public static com.bea.x2003.x03.controls.JcJarDocument newInstance() {
          // The loader returns a plain XmlObject. The cast only succeeds because the instance was
          // built for this document's schema type.
          return (com.bea.x2003.x03.controls.JcJarDocument) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Same as the no-argument form, but the caller's options reach the loader, for example to
         * set a document type or a character encoding.
         */
        public static com.bea.x2003.x03.controls.JcJarDocument newInstance(XmlOptions options) {
          return (com.bea.x2003.x03.controls.JcJarDocument) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.bea.x2003.x03.controls.JcJarDocument parse(java.lang.String xmlAsString)
            throws XmlException {
          // Parses text that must be a whole "jcjar" document. Malformed or non-matching input
          // raises XmlException rather than returning null.
          return (com.bea.x2003.x03.controls.JcJarDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        /**
         * The options apply only to this parse. The shared type is not changed, so one call's
         * settings never leak into another.
         */
        public static com.bea.x2003.x03.controls.JcJarDocument parse(java.lang.String xmlAsString, XmlOptions options)
            throws XmlException {
          return (com.bea.x2003.x03.controls.JcJarDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.bea.x2003.x03.controls.JcJarDocument parse(java.io.File file)
            throws XmlException, java.io.IOException {
          // Reading the file can fail with IOException before any XML is seen. Bad content still
          // raises XmlException.
          return (com.bea.x2003.x03.controls.JcJarDocument) XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static com.bea.x2003.x03.controls.JcJarDocument parse(java.io.File file, XmlOptions options)
            throws XmlException, java.io.IOException {
          // The options control this file read only.
          return (com.bea.x2003.x03.controls.JcJarDocument) XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static com.bea.x2003.x03.controls.JcJarDocument parse(java.net.URL u)
            throws XmlException, java.io.IOException {
          // Loads the document from the URL. Network or stream failures surface as IOException.
          return (com.bea.x2003.x03.controls.JcJarDocument) XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static com.bea.x2003.x03.controls.JcJarDocument parse(java.net.URL u, XmlOptions options)
            throws XmlException, java.io.IOException {
          // The options apply to this URL load only.
          return (com.bea.x2003.x03.controls.JcJarDocument) XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        /** @param is an input stream to parse */
        public static com.bea.x2003.x03.controls.JcJarDocument parse(java.io.InputStream is)
            throws XmlException, java.io.IOException {
          // Parses from the stream. This method does not close the stream, so the caller keeps
          // ownership of it.
          return (com.bea.x2003.x03.controls.JcJarDocument) XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static com.bea.x2003.x03.controls.JcJarDocument parse(java.io.InputStream is, XmlOptions options)
            throws XmlException, java.io.IOException {
          // The options apply to this stream parse only.
          return (com.bea.x2003.x03.controls.JcJarDocument) XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        /** @param r a reader to parse */
        public static com.bea.x2003.x03.controls.JcJarDocument parse(java.io.Reader r)
            throws XmlException, java.io.IOException {
          // Reads characters rather than bytes, so any encoding declared in the XML text does not
          // decide the decoding here.
          return (com.bea.x2003.x03.controls.JcJarDocument) XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static com.bea.x2003.x03.controls.JcJarDocument parse(java.io.Reader r, XmlOptions options)
            throws XmlException, java.io.IOException {
          // The options apply to this reader parse only.
          return (com.bea.x2003.x03.controls.JcJarDocument) XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /** @param node A DOM (w3c.org) node/subtree to parse */
        public static com.bea.x2003.x03.controls.JcJarDocument parse(org.w3c.dom.Node node)
            throws XmlException {
          // Builds the document from an existing DOM node or subtree. XmlException is the only
          // checked failure, because no I/O takes place.
          return (com.bea.x2003.x03.controls.JcJarDocument) XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static com.bea.x2003.x03.controls.JcJarDocument parse(org.w3c.dom.Node node, XmlOptions options)
            throws XmlException {
          // The options apply to this DOM parse only.
          return (com.bea.x2003.x03.controls.JcJarDocument) XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        public static com.bea.x2003.x03.controls.JcJarDocument parse(weblogic.xml.stream.XMLInputStream xis)
            throws XmlException, weblogic.xml.stream.XMLStreamException {
          // Consumes events from the WebLogic stream. Stream faults arrive as XMLStreamException,
          // and schema faults as XmlException.
          return (com.bea.x2003.x03.controls.JcJarDocument) XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static com.bea.x2003.x03.controls.JcJarDocument parse(weblogic.xml.stream.XMLInputStream xis, XmlOptions options)
            throws XmlException, weblogic.xml.stream.XMLStreamException {
          // The options apply to this stream parse only.
          return (com.bea.x2003.x03.controls.JcJarDocument) XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis)
            throws XmlException, weblogic.xml.stream.XMLStreamException {
          // Wraps the stream so that it is checked against this document's schema type while it is
          // read. It returns the stream and builds no document.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis, XmlOptions options)
            throws XmlException, weblogic.xml.stream.XMLStreamException {
          // The options apply to the validating wrapper only.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * The private constructor keeps Factory a pure holder of static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
    
	
	
    /**
     * Gets the "jcjar" element
     */
    com.bea.x2003.x03.controls.JcJarDocument.JcJar getJcJar();
    
    /**
     * Sets the "jcjar" element
     */
    void setJcJar(com.bea.x2003.x03.controls.JcJarDocument.JcJar jcJar);
    
    /**
     * Appends and returns a new empty "jcjar" element
     */
    com.bea.x2003.x03.controls.JcJarDocument.JcJar addNewJcJar();
    

	
	
    /**
     * The "jcjar" element.
     *
     * This is a complex type.
     */
    public static interface JcJar extends XmlObject
    {
        /**
         * This is a separate schema type for the element's own content. It is distinct from the
         * document type above, so documents and bare elements cannot be swapped through these
         * factories.
         */
        SchemaType type = (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("jcjar40b7elemtype");
		
		
		
        /**
         * Factory class that can create instances of the element type.
         */
        public static final class Factory
        {
            /**
             * Creates a free-standing "jcjar" element, not attached to any document. Only
             * newInstance is offered here; parsing goes through the document factory.
             */
            public static com.bea.x2003.x03.controls.JcJarDocument.JcJar newInstance() {
              // The cast holds because the loader builds the instance from the element type
              // resolved above.
              return (com.bea.x2003.x03.controls.JcJarDocument.JcJar) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
            
            /**
             * The options apply to this new element only.
             */
            public static com.bea.x2003.x03.controls.JcJarDocument.JcJar newInstance(XmlOptions options) {
              return (com.bea.x2003.x03.controls.JcJarDocument.JcJar) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
            
            /**
             * The private constructor blocks instances; only the static methods are used.
             */
            private Factory() { } // No instance of this class allowed
        }
        
		
		
        /**
         * Gets array of all "control" elements
         */
        com.bea.x2003.x03.controls.JcJarDocument.JcJar.Control[] getControlArray();
		
        /**
         * Gets ith "control" element
         */
        com.bea.x2003.x03.controls.JcJarDocument.JcJar.Control getControlArray(int i);
		
        /**
         * Returns number of "control" element
         */
        int sizeOfControlArray();
		
        /**
         * Sets array of all "control" element
         */
        void setControlArray(com.bea.x2003.x03.controls.JcJarDocument.JcJar.Control[] controlArray);
		
        /**
         * Sets ith "control" element
         */
        void setControlArray(int i, com.bea.x2003.x03.controls.JcJarDocument.JcJar.Control control);
		
        /**
         * Inserts and returns a new empty value (as xml) as the ith "control" element
         */
        com.bea.x2003.x03.controls.JcJarDocument.JcJar.Control insertNewControl(int i);
		
        /**
         * Appends and returns a new empty value (as xml) as the last "control" element
         */
        com.bea.x2003.x03.controls.JcJarDocument.JcJar.Control addNewControl();
		
        /**
         * Removes the ith "control" element
         */
        void removeControl(int i);
		
		
        /**
         * Gets the default group name
         */
        java.lang.String getDefaultGroupName();
		
        /**
         * Gets (as xml) the default group name
         */
        com.bea.x2003.x03.controls.ControlGroupNameType xgetDefaultGroupName();
		
        /**
         * True if the default group name is set
         */
        boolean isSetDefaultGroupName();
		
        /**
         * Sets the default group name
         */
        void setDefaultGroupName(java.lang.String defaultGroupName);
		
        /**
         * Sets (as xml) the default group name
         */
        void xsetDefaultGroupName(com.bea.x2003.x03.controls.ControlGroupNameType defaultGroupName);
		
        /**
         * Unsets the default group name
         */
        void unsetDefaultGroupName();
		
		
        /**
         * The "control" element.
         *
         * This is a complex type.
         */
        public static interface Control extends XmlObject
        {
            /**
             * The type for a single "control" entry inside "jcjar". The Factory at the end of this
             * interface passes it to the loader.
             */
            SchemaType type = (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("control30ceelemtype");

            /** Gets the description */
            java.lang.String getDescription();

            /** Gets (as xml) the description */
            XmlString xgetDescription();

            /** True if the description is set */
            boolean isSetDescription();

            /** Sets the description */
            void setDescription(java.lang.String description);

            /** Sets (as xml) the description */
            void xsetDescription(XmlString description);

            /** Unsets the description */
            void unsetDescription();

            /** Gets the label */
            java.lang.String getLabel();

            /** Gets (as xml) the label */
            XmlString xgetLabel();

            /** Sets the label */
            void setLabel(java.lang.String label);

            /** Sets (as xml) the label */
            void xsetLabel(XmlString label);

            /** Gets the interface class */
            java.lang.String getInterfaceClass();

            /** Gets (as xml) the interface class */
            XmlString xgetInterfaceClass();

            /** Sets the interface class */
            void setInterfaceClass(java.lang.String interfaceClass);

            /** Sets (as xml) the interface class */
            void xsetInterfaceClass(XmlString interfaceClass);

            /** Gets the implementation class */
            java.lang.String getImplementationClass();

            /** Gets (as xml) the implementation class */
            XmlString xgetImplementationClass();

            /** True if the implementation class is set */
            boolean isSetImplementationClass();

            /** Sets the implementation class */
            void setImplementationClass(java.lang.String implementationClass);

            /** Sets (as xml) the implementation class */
            void xsetImplementationClass(XmlString implementationClass);

            /** Unsets the implementation class */
            void unsetImplementationClass();

            /** Gets the insert wizard class */
            java.lang.String getInsertWizardClass();

            /** Gets (as xml) the insert wizard class */
            XmlString xgetInsertWizardClass();

            /** True if the insert wizard class is set */
            boolean isSetInsertWizardClass();

            /** Sets the insert wizard class */
            void setInsertWizardClass(java.lang.String insertWizardClass);

            /** Sets (as xml) the insert wizard class */
            void xsetInsertWizardClass(XmlString insertWizardClass);

            /** Unsets the insert wizard class */
            void unsetInsertWizardClass();

            /** Gets the version */
            java.lang.String getVersion();

            /** Gets (as xml) the version */
            XmlString xgetVersion();

            /** True if the version is set */
            boolean isSetVersion();

            /** Sets the version */
            void setVersion(java.lang.String version);

            /** Sets (as xml) the version */
            void xsetVersion(XmlString version);

            /** Unsets the version */
            void unsetVersion();

            /** Gets the 16 pixel icon */
            java.lang.String getIcon16();

            /** Gets (as xml) the 16 pixel icon */
            XmlString xgetIcon16();

            /** True if the 16 pixel icon is set */
            boolean isSetIcon16();

            /** Sets the 16 pixel icon */
            void setIcon16(java.lang.String icon16);

            /** Sets (as xml) the 16 pixel icon */
            void xsetIcon16(XmlString icon16);

            /** Unsets the 16 pixel icon */
            void unsetIcon16();

            /** Gets the 32 pixel icon */
            java.lang.String getIcon32();

            /** Gets (as xml) the 32 pixel icon */
            XmlString xgetIcon32();

            /** True if the 32 pixel icon is set */
            boolean isSetIcon32();

            /** Sets the 32 pixel icon */
            void setIcon32(java.lang.String icon32);

            /** Sets (as xml) the 32 pixel icon */
            void xsetIcon32(XmlString icon32);

            /** Unsets the 32 pixel icon */
            void unsetIcon32();

            /** Gets the group priority */
            int getGroupPriority();

            /** Gets (as xml) the group priority */
            XmlInt xgetGroupPriority();

            /** True if the group priority is set */
            boolean isSetGroupPriority();

            /** Sets the group priority */
            void setGroupPriority(int groupPriority);

            /** Sets (as xml) the group priority */
            void xsetGroupPriority(XmlInt groupPriority);

            /** Unsets the group priority */
            void unsetGroupPriority();

            /** Gets the group name */
            java.lang.String getGroupName();

            /** Gets (as xml) the group name */
            com.bea.x2003.x03.controls.ControlGroupNameType xgetGroupName();

            /** True if the group name is set */
            boolean isSetGroupName();

            /** Sets the group name */
            void setGroupName(java.lang.String groupName);

            /** Sets (as xml) the group name */
            void xsetGroupName(com.bea.x2003.x03.controls.ControlGroupNameType groupName);

            /** Unsets the group name */
            void unsetGroupName();

            /** Gets the palette priority */
            int getPalettePriority();

            /** Gets (as xml) the palette priority */
            com.bea.x2003.x03.controls.PalettePriorityType xgetPalettePriority();

            /** True if the palette priority is set */
            boolean isSetPalettePriority();

            /** Sets the palette priority */
            void setPalettePriority(int palettePriority);

            /** Sets (as xml) the palette priority */
            void xsetPalettePriority(com.bea.x2003.x03.controls.PalettePriorityType palettePriority);

            /** Unsets the palette priority */
            void unsetPalettePriority();

            /** Gets whether the control is displayed in the palette */
            boolean getDisplayInPalette();

            /** Gets (as xml) whether the control is displayed in the palette */
            XmlBoolean xgetDisplayInPalette();

            /** True if display-in-palette is set */
            boolean isSetDisplayInPalette();

            /** Sets whether the control is displayed in the palette */
            void setDisplayInPalette(boolean displayInPalette);

            /** Sets (as xml) whether the control is displayed in the palette */
            void xsetDisplayInPalette(XmlBoolean displayInPalette);

            /** Unsets display-in-palette */
            void unsetDisplayInPalette();

            /** Gets the resource file */
            java.lang.String getResourceFile();

            /** Gets (as xml) the resource file */
            XmlString xgetResourceFile();

            /** True if the resource file is set */
            boolean isSetResourceFile();

            /** Sets the resource file */
            void setResourceFile(java.lang.String resourceFile);

            /** Sets (as xml) the resource file */
            void xsetResourceFile(XmlString resourceFile);

            /** Unsets the resource file */
            void unsetResourceFile();

            /** Gets whether the control requires an extension */
            boolean getRequiresExtension();

            /** Gets (as xml) whether the control requires an extension */
            XmlBoolean xgetRequiresExtension();

            /** True if requires-extension is set */
            boolean isSetRequiresExtension();

            /** Sets whether the control requires an extension */
            void setRequiresExtension(boolean requiresExtension);

            /** Sets (as xml) whether the control requires an extension */
            void xsetRequiresExtension(XmlBoolean requiresExtension);

            /** Unsets requires-extension */
            void unsetRequiresExtension();

            /**
             * Factory class that can create instances of the element type.
             */
            public static final class Factory
            {
                /**
                 * Creates a detached "control" element. Use addNewControl or insertNewControl on
                 * the parent to create one already in place.
                 */
                public static com.bea.x2003.x03.controls.JcJarDocument.JcJar.Control newInstance() {
                  // The cast relies on the loader building the instance from the control type
                  // above.
                  return (com.bea.x2003.x03.controls.JcJarDocument.JcJar.Control) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
                
                /**
                 * The options apply to this new control only.
                 */
                public static com.bea.x2003.x03.controls.JcJarDocument.JcJar.Control newInstance(XmlOptions options) {
                  return (com.bea.x2003.x03.controls.JcJarDocument.JcJar.Control) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
                
                /**
                 * The private constructor blocks instances of this holder class.
                 */
                private Factory() { } // No instance of this class allowed
            }
            
        }
    }
}
