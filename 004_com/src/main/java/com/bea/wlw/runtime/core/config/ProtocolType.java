/*
 * Models a string-enumeration XML value limited to "http" and "https", bound to a schema type
 * resolved from the shared type system. The nested Enum class keeps one canonical instance per
 * allowed string, the interface constants are read from its table, and Factory creates values or
 * empty instances of the type.
 */
package com.bea.wlw.runtime.core.config;

import com.bea.xml.SchemaType;
import com.bea.xml.StringEnumAbstractBase;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlOptions;
import com.bea.xml.XmlString;

import schema.system.sCE12324F6FFA1EF4586E9D5F54E5E8F9.TypeSystemHolder;

/**
 * An XML protocolType(@http://www.bea.com/2003/03/wlw/config/).
 * <br/>
 * This is a string enumeration type.
 */
public interface ProtocolType extends XmlString {
    static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("protocoltype5740type");

    StringEnumAbstractBase enumValue();

    void set(StringEnumAbstractBase e);

    /**
     * Taken from the table, so HTTP and HTTPS are the same objects that forString and forInt
     * return.
     */
    static final Enum HTTP = Enum.forString("http");
    static final Enum HTTPS = Enum.forString("https");

    static final int INT_HTTP = Enum.INT_HTTP;
    static final int INT_HTTPS = Enum.INT_HTTPS;

    /**
     * Enumeration value class for ProtocolType; a value's toString() is its text in the document.
     */
    static final class Enum extends StringEnumAbstractBase {
        public static Enum forString(String s) {
            return (Enum) table.forString(s);
        }

        public static Enum forInt(int i) {
            return (Enum) table.forInt(i);
        }

        private Enum(String s, int i) {
            super(s, i);
        }

        static final int INT_HTTP = 1;
        static final int INT_HTTPS = 2;

        /**
         * Holds the canonical instances; codes run from 1 and match INT_HTTP and INT_HTTPS.
         */
        public static final StringEnumAbstractBase.Table table = new StringEnumAbstractBase.Table(new Enum[] {
            new Enum("http", INT_HTTP),
            new Enum("https", INT_HTTPS)
        });

        private static final long serialVersionUID = 1L;

        /**
         * Deserialization swaps the copy for the table's instance with the same code, so ==
         * comparisons still hold.
         */
        private Object readResolve() {
            return forInt(intValue());
        }
    }

    public static final class Factory {
        public static ProtocolType newValue(Object obj) {
            // Builds a value of this type from a Java object, as opposed to the empty instances
            // that newInstance creates.
            return (ProtocolType) type.newValue(obj);
        }

        public static ProtocolType newInstance() {
            return (ProtocolType) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static ProtocolType newInstance(XmlOptions options) {
            return (ProtocolType) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        private Factory() {
        }
    }
}
