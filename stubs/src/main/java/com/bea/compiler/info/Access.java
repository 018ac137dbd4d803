// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler.info;

public class Access {
    public static final java.lang.Object PUBLIC = null;
    public Access() {
    }
}
