/*
 * Models a complex XML value with a class-name string and a protocol limited to ProtocolType's
 * values. Each property has a plain getter and setter working on Java values (String,
 * ProtocolType.Enum) and an x-prefixed pair working on the typed XML objects. The Factory classes
 * of the outer type and of ClassName create instances from the shared type system.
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
 * An XML runTimeServiceType(@http://www.bea.com/2003/03/wlw/config/).
 * <br/>
 * This is a complex type.
 */
public interface RunTimeServiceType extends XmlObject {
    static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("runtimeservicetype4bdbtype");

    String getClassName();

    /**
     * Returns the element as a typed XmlString rather than its text.
     */
    ClassName xgetClassName();

    void setClassName(String className);

    void xsetClassName(ClassName className);

    ProtocolType.Enum getProtocol();

    /**
     * Typed form of the protocol; getProtocol gives the Enum value instead.
     */
    ProtocolType xgetProtocol();

    void setProtocol(ProtocolType.Enum protocol);

    void xsetProtocol(ProtocolType protocol);

    /**
     * The class-name element: xs:string.
     */
    public interface ClassName extends XmlString {
        static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("classname4237elemtype");

        public static final class Factory {
            /**
             * Detached ClassName value built from a Java object; newInstance gives an empty one.
             */
            public static ClassName newValue(Object obj) {
                return (ClassName) type.newValue(obj);
            }

            public static ClassName newInstance() {
                return (ClassName) XmlBeans.getContextTypeLoader().newInstance(type, null);
            }

            private Factory() {
            }
        }
    }

    public static final class Factory {
        public static RunTimeServiceType newInstance() {
            return (RunTimeServiceType) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static RunTimeServiceType newInstance(XmlOptions options) {
            return (RunTimeServiceType) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        private Factory() {
        }
    }
}
