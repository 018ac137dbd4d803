/*
 * Models a string-enumeration XML value limited to JWS, JPD and CONTROL, bound to a schema type
 * resolved from the shared type system. The nested Enum table holds one canonical instance per
 * name, the interface constants come from it, and Factory creates values or empty instances.
 */
package com.bea.wlw.runtime.core.config;

import com.bea.xml.SchemaType;
import com.bea.xml.StringEnumAbstractBase;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlOptions;
import com.bea.xml.XmlString;

import schema.system.sCE12324F6FFA1EF4586E9D5F54E5E8F9.TypeSystemHolder;

/**
 * An XML wlwComponentType(@http://www.bea.com/2003/03/wlw/config/).
 * <br/>
 * This is a string enumeration type.
 */
public interface WlwComponentType extends XmlString {
    static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("wlwcomponenttype8b9dtype");

    StringEnumAbstractBase enumValue();

    void set(StringEnumAbstractBase e);

    /**
     * Lookups in the Enum table, so these constants are identical to what forString returns for
     * the same text.
     */
    static final Enum JWS = Enum.forString("JWS");
    static final Enum JPD = Enum.forString("JPD");
    static final Enum CONTROL = Enum.forString("CONTROL");

    static final int INT_JWS = Enum.INT_JWS;
    static final int INT_JPD = Enum.INT_JPD;
    static final int INT_CONTROL = Enum.INT_CONTROL;

    /**
     * Enumeration value class for WlwComponentType; a value's toString() is its text in the document.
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

        /**
         * Codes start at 1; forInt and readResolve find instances by these codes.
         */
        static final int INT_JWS = 1;
        static final int INT_JPD = 2;
        static final int INT_CONTROL = 3;

        public static final StringEnumAbstractBase.Table table = new StringEnumAbstractBase.Table(new Enum[] {
            new Enum("JWS", INT_JWS),
            new Enum("JPD", INT_JPD),
            new Enum("CONTROL", INT_CONTROL)
        });

        private static final long serialVersionUID = 1L;

        /**
         * Returns the canonical instance for the deserialized code, so == comparisons against JWS,
         * JPD and CONTROL keep working.
         */
        private Object readResolve() {
            return forInt(intValue());
        }
    }

    public static final class Factory {
        public static WlwComponentType newValue(Object obj) {
            return (WlwComponentType) type.newValue(obj);
        }

        /**
         * Empty instance from the context type loader; the overload below adds XmlOptions.
         */
        public static WlwComponentType newInstance() {
            return (WlwComponentType) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static WlwComponentType newInstance(XmlOptions options) {
            return (WlwComponentType) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        private Factory() {
        }
    }
}
