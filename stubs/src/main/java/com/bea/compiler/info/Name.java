// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler.info;

public class Name {
    public static final java.lang.Object SERIALIZABLE = null;
    public Name() {
    }
}
