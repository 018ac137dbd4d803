/*
 * Models a string-enumeration XML value limited to four isolation names, bound to a schema type
 * resolved from the shared type system. The nested Enum class keeps one canonical instance per
 * name in a table keyed by small int codes, and the interface constants are read from that table.
 * Factory builds values or empty instances of the schema type.
 */
package com.bea.wlw.runtime.core.config;

import com.bea.xml.SchemaType;
import com.bea.xml.StringEnumAbstractBase;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlOptions;
import com.bea.xml.XmlString;

import schema.system.sCE12324F6FFA1EF4586E9D5F54E5E8F9.TypeSystemHolder;

/**
 * An XML txnIsolationType(@http://www.bea.com/2003/03/wlw/config/).
 * <br/>
 * This is a string enumeration type.
 */
public interface TxnIsolationType extends XmlString {
    static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("txnisolationtypec354type");

    StringEnumAbstractBase enumValue();

    void set(StringEnumAbstractBase e);

    /**
     * Taken from the table, so these are the same instances that forString and forInt return, and
     * they can be compared with ==.
     */
    static final Enum TRANSACTION_SERIALIZABLE = Enum.forString("TRANSACTION_SERIALIZABLE");
    static final Enum TRANSACTION_READ_COMMITTED = Enum.forString("TRANSACTION_READ_COMMITTED");
    static final Enum TRANSACTION_READ_UNCOMMITTED = Enum.forString("TRANSACTION_READ_UNCOMMITTED");
    static final Enum TRANSACTION_REPEATABLE_READ = Enum.forString("TRANSACTION_REPEATABLE_READ");

    static final int INT_TRANSACTION_SERIALIZABLE = Enum.INT_TRANSACTION_SERIALIZABLE;
    static final int INT_TRANSACTION_READ_COMMITTED = Enum.INT_TRANSACTION_READ_COMMITTED;
    static final int INT_TRANSACTION_READ_UNCOMMITTED = Enum.INT_TRANSACTION_READ_UNCOMMITTED;
    static final int INT_TRANSACTION_REPEATABLE_READ = Enum.INT_TRANSACTION_REPEATABLE_READ;

    /**
     * Enumeration value class for TxnIsolationType; a value's toString() is its text in the document.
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
         * Codes 1 to 4 are positions in the table, not JDBC isolation levels:
         * INT_TRANSACTION_READ_UNCOMMITTED is 3 while
         * java.sql.Connection.TRANSACTION_READ_UNCOMMITTED is 1, so these codes cannot be passed
         * to setTransactionIsolation as they are.
         */
        static final int INT_TRANSACTION_SERIALIZABLE = 1;
        static final int INT_TRANSACTION_READ_COMMITTED = 2;
        static final int INT_TRANSACTION_READ_UNCOMMITTED = 3;
        static final int INT_TRANSACTION_REPEATABLE_READ = 4;

        public static final StringEnumAbstractBase.Table table = new StringEnumAbstractBase.Table(new Enum[] {
            new Enum("TRANSACTION_SERIALIZABLE", INT_TRANSACTION_SERIALIZABLE),
            new Enum("TRANSACTION_READ_COMMITTED", INT_TRANSACTION_READ_COMMITTED),
            new Enum("TRANSACTION_READ_UNCOMMITTED", INT_TRANSACTION_READ_UNCOMMITTED),
            new Enum("TRANSACTION_REPEATABLE_READ", INT_TRANSACTION_REPEATABLE_READ)
        });

        private static final long serialVersionUID = 1L;

        /**
         * Deserialization replaces the copy with the table's instance of the same code, keeping
         * one object per name.
         */
        private Object readResolve() {
            return forInt(intValue());
        }
    }

    public static final class Factory {
        public static TxnIsolationType newValue(Object obj) {
            // Builds a value of this schema type from a Java object; newInstance below creates an
            // empty one instead.
            return (TxnIsolationType) type.newValue(obj);
        }

        public static TxnIsolationType newInstance() {
            return (TxnIsolationType) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static TxnIsolationType newInstance(XmlOptions options) {
            return (TxnIsolationType) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        private Factory() {
        }
    }
}
