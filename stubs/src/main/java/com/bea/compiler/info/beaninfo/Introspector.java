// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler.info.beaninfo;

public class Introspector {
    public Introspector() {
    }
    public static com.bea.compiler.info.beaninfo.IBeanInfo getBeanInfo(com.bea.compiler.info.IReferenceType type) { return null; }
}
