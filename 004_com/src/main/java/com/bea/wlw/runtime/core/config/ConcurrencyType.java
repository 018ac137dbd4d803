/*
 * Declares the XML-bound concurrencyType, a string limited to four values: Exclusive, Database,
 * ReadOnly and Optimistic. Each value is a shared Enum instance with a fixed int code, so callers
 * can switch on the INT_ constants and compare values with ==. enumValue and set read and write
 * the value as such an instance.
 */
package com.bea.wlw.runtime.core.config;

import com.bea.xml.SchemaType;
import com.bea.xml.StringEnumAbstractBase;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlOptions;
import com.bea.xml.XmlString;

import schema.system.sCE12324F6FFA1EF4586E9D5F54E5E8F9.TypeSystemHolder;

/**
 * An XML concurrencyType(@http://www.bea.com/2003/03/wlw/config/).
 * <br/>
 * This is a string enumeration type.
 */
public interface ConcurrencyType extends XmlString {
    static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("concurrencytypee217type");

    StringEnumAbstractBase enumValue();

    void set(StringEnumAbstractBase e);

    /**
     * Each constant is looked up by its text in the Enum table, so it is the same object the table
     * holds.
     */
    static final Enum EXCLUSIVE = Enum.forString("Exclusive");
    static final Enum DATABASE = Enum.forString("Database");
    static final Enum READ_ONLY = Enum.forString("ReadOnly");
    static final Enum OPTIMISTIC = Enum.forString("Optimistic");

    /**
     * These copy the Enum codes, so code that holds only the outer type can switch on intValue().
     */
    static final int INT_EXCLUSIVE = Enum.INT_EXCLUSIVE;
    static final int INT_DATABASE = Enum.INT_DATABASE;
    static final int INT_READ_ONLY = Enum.INT_READ_ONLY;
    static final int INT_OPTIMISTIC = Enum.INT_OPTIMISTIC;

    /**
     * Enumeration value class for ConcurrencyType; a value's toString() is its text in the document.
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

        static final int INT_EXCLUSIVE = 1;
        static final int INT_DATABASE = 2;
        static final int INT_READ_ONLY = 3;
        static final int INT_OPTIMISTIC = 4;

        /**
         * Maps text and code in both directions: forString("ReadOnly") returns the entry with code
         * 3, and forInt(3) returns that same entry.
         */
        public static final StringEnumAbstractBase.Table table = new StringEnumAbstractBase.Table(new Enum[] {
            new Enum("Exclusive", INT_EXCLUSIVE),
            new Enum("Database", INT_DATABASE),
            new Enum("ReadOnly", INT_READ_ONLY),
            new Enum("Optimistic", INT_OPTIMISTIC)
        });

        private static final long serialVersionUID = 1L;

        /**
         * After deserialization, swaps the new copy for the table's instance with the same code,
         * which keeps one instance per value so that == comparisons still hold.
         */
        private Object readResolve() {
            return forInt(intValue());
        }
    }

    public static final class Factory {
        /**
         * Builds a value of this type from obj through the schema type's own conversion.
         */
        public static ConcurrencyType newValue(Object obj) {
            return (ConcurrencyType) type.newValue(obj);
        }

        public static ConcurrencyType newInstance() {
            return (ConcurrencyType) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static ConcurrencyType newInstance(XmlOptions options) {
            return (ConcurrencyType) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        private Factory() {
        }
    }
}
