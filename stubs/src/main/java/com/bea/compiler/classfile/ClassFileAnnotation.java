// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler.classfile;

public class ClassFileAnnotation {
    public ClassFileAnnotation() {
    }
    public static com.bea.compiler.classfile.ClassFileAnnotation[] fromByteArray(byte[] a0) { return null; }
    public java.lang.String[] getAttributeNames() { return null; }
    public java.lang.Object[] getAttributeValues() { return null; }
    public java.lang.Object getName() { return null; }
}
