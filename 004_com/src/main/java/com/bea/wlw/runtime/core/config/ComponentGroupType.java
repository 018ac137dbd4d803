/*
 * Declares the XML-bound componentGroupType, which holds a repeating component child of type
 * ComponentType, a URI value and an optional protocol value. Each value has a plain getter and
 * setter, plus an x-prefixed pair that works with the schema-typed XmlString. Factory creates
 * empty instances.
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
 * An XML componentGroupType(@http://www.bea.com/2003/03/wlw/config/).
 * <br/>
 * This is a complex type.
 */
public interface ComponentGroupType extends XmlObject {
    static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("componentgrouptype62d6type");

    ComponentType[] getComponentArray();

    ComponentType getComponentArray(int i);

    int sizeOfComponentArray();

    void setComponentArray(ComponentType[] componentArray);

    void setComponentArray(int i, ComponentType component);

    /**
     * Creates an empty component at index i and moves the one already there, and all after it, up
     * by one; addNewComponent appends at the end instead.
     */
    ComponentType insertNewComponent(int i);

    ComponentType addNewComponent();

    void removeComponent(int i);

    String getURI();

    XmlString xgetURI();

    void setURI(String uri);

    void xsetURI(XmlString uri);

    String getProtocol();

    XmlString xgetProtocol();

    /**
     * Protocol is optional: isSetProtocol reports whether it is present, and unsetProtocol removes
     * it, while URI has no such pair.
     */
    boolean isSetProtocol();

    void setProtocol(String protocol);

    void xsetProtocol(XmlString protocol);

    void unsetProtocol();

    public static final class Factory {
        public static ComponentGroupType newInstance() {
            return (ComponentGroupType) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static ComponentGroupType newInstance(XmlOptions options) {
            return (ComponentGroupType) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        private Factory() {
        }
    }
}
