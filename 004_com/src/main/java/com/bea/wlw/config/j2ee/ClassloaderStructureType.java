/*
 * Gives a typed XmlObject view of one schema type and adds no accessors beyond XmlObject. The type
 * constant is resolved once from the shared TypeSystemHolder, and Factory passes it to the
 * thread's context type loader to create empty instances.
 */
package com.bea.wlw.config.j2ee;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlOptions;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import org.w3c.dom.Node;
import schema.system.sF4B75B35F2F8E731DE152901C6824575.TypeSystemHolder;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

/**
 * The classloader-structure type of weblogic-application.xml. No caller reads its children, so
 * it carries no accessors of its own.
 */
public interface ClassloaderStructureType extends com.bea.xml.XmlObject
{
    /**
     * Both newInstance calls below pass this value, so it decides which schema type the created
     * objects report.
     */
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("classloaderstructuretype4e3dtype");

    public static final class Factory
    {
        public static com.bea.wlw.config.j2ee.ClassloaderStructureType newInstance() {
            return (com.bea.wlw.config.j2ee.ClassloaderStructureType) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.ClassloaderStructureType.type, null ); }

        /**
         * Passing null options behaves like the no-argument form above.
         */
        public static com.bea.wlw.config.j2ee.ClassloaderStructureType newInstance(XmlOptions options) {
            return (com.bea.wlw.config.j2ee.ClassloaderStructureType) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.ClassloaderStructureType.type, options ); }

        private Factory() { }
    }
}
