package com.bea.wlw.runtime.core.control.util;

import java.io.ObjectStreamException;
import java.io.Serializable;

/*
 * A type-safe enumeration of attribute types. This allows us to create a function with a parameter
 * taking a finite number of values
 */
public class AttributeType implements Serializable {
    /**
     * The name is transient and not restored on deserialization; readResolve swaps in the shared
     * constant, which keeps the name and keeps == comparisons valid.
     */
    private transient String _name;
    private final Integer _value;

    private AttributeType(String name, Integer value) {
        this._name = name;
        this._value = value;
    }

    public String toString() {
        return this._name;
    }

    /*
    * The public type-safe constants
    * of the possible attribute types...
    */
    public static final AttributeType DATE = new AttributeType("date", new Integer(0));
    public static final AttributeType STRING_ARRAY = new AttributeType("stringArray",
            new Integer(1));
    public static final AttributeType BOOLEAN = new AttributeType("boolean", new Integer(2));
    public static final AttributeType INTEGER = new AttributeType("integer", new Integer(3));
    public static final AttributeType STRING = new AttributeType("string", new Integer(4));
    public static final AttributeType OBJECT_ARRAY = new AttributeType("objectArray",
            new Integer(5));

    // Make the readResolve method return an appropriate object
    private Object readResolve() throws ObjectStreamException {
        // The integer value indexes attributeTypes, so each constant's value must equal its
        // position in that array.
        return attributeTypes[_value.intValue()];
    }

    // The list of the declared AttributeTypes
    private static AttributeType[] attributeTypes = {
            AttributeType.DATE,
            AttributeType.STRING_ARRAY,
            AttributeType.BOOLEAN,
            AttributeType.INTEGER,
            AttributeType.STRING,
            AttributeType.OBJECT_ARRAY
    };
}
