/*
 * Declares the XML-bound componentType, which holds a URI string and an optional boolean default
 * flag; Factory creates empty instances.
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
 * An XML componentType(@http://www.bea.com/2003/03/wlw/config/).
 * <br/>
 * This is a complex type.
 */
public interface ComponentType extends XmlObject {
    static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("componenttype6cadtype");

    String getURI();

    XmlString xgetURI();

    void setURI(String uri);

    void xsetURI(XmlString uri);

    /**
     * Returns the flag as a Java boolean, while xgetDefault gives the schema-typed XmlBoolean;
     * since the flag can be absent, isSetDefault tells whether it is present.
     */
    boolean getDefault();

    XmlBoolean xgetDefault();

    boolean isSetDefault();

    /**
     * The parameter cannot be named default, because that word is a Java keyword.
     */
    void setDefault(boolean xdefault);

    void xsetDefault(XmlBoolean xdefault);

    void unsetDefault();

    public static final class Factory {
        public static ComponentType newInstance() {
            return (ComponentType) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static ComponentType newInstance(XmlOptions options) {
            return (ComponentType) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        private Factory() {
        }
    }
}
