/*
 * Declares the XML-bound compileTimeServiceType, which inherits every accessor of
 * RunTimeServiceType and declares none of its own. Its Factory creates new, empty instances of the
 * schema type resolved below.
 */
package com.bea.wlw.runtime.core.config;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlBoolean;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;
import com.bea.xml.XmlString;

import schema.system.sCE12324F6FFA1EF4586E9D5F54E5E8F9.TypeSystemHolder;

/**
 * An XML compileTimeServiceType(@http://www.bea.com/2003/03/wlw/config/).
 * <br/>
 * This is a complex type.
 */
public interface CompileTimeServiceType extends RunTimeServiceType {
    /**
     * Resolved once, when the interface is initialized, from the type system held by
     * TypeSystemHolder; each Factory method passes it, so new objects carry this schema type.
     */
    static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("compiletimeservicetypeea03type");


    public static final class Factory {
        public static CompileTimeServiceType newInstance() {
            return (CompileTimeServiceType) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static CompileTimeServiceType newInstance(XmlOptions options) {
            return (CompileTimeServiceType) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        private Factory() {
        }
    }
}
