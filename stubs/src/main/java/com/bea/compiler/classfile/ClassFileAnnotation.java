// Stand-in for the vendor's compiler framework: one annotation of a "com.bea.wlw.annotation.v2" class-file
// attribute. The attribute body is the serialized array of the annotations of one class, field or method
// (its readers declare the exceptions of object-stream reading).
package com.bea.compiler.classfile;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.OptionalDataException;
import java.io.Serializable;

public class ClassFileAnnotation implements Serializable {
    private static final long serialVersionUID = 1L;

    private String _name;
    private String[] _attributeNames;
    private Object[] _attributeValues;

    public ClassFileAnnotation() {
    }

    /** Values are Strings or Lists of Strings, paired with the names by index. */
    public ClassFileAnnotation(String name, String[] attributeNames, Object[] attributeValues) {
        _name = name;
        _attributeNames = attributeNames;
        _attributeValues = attributeValues;
    }

    public static com.bea.compiler.classfile.ClassFileAnnotation[] fromByteArray(byte[] bytes)
        throws IOException, ClassNotFoundException, OptionalDataException {
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
        try {
            return (ClassFileAnnotation[]) in.readObject();
        }
        finally {
            in.close();
        }
    }
    public java.lang.String[] getAttributeNames() { return _attributeNames; }
    public java.lang.Object[] getAttributeValues() { return _attributeValues; }
    public java.lang.Object getName() { return _name; }

    public String toString() {
        StringBuffer sb = new StringBuffer(String.valueOf(_name));
        for (int i = 0; _attributeNames != null && i < _attributeNames.length; i++)
            sb.append(' ').append(_attributeNames[i]).append('=').append(_attributeValues[i]);
        return sb.toString();
    }
}
