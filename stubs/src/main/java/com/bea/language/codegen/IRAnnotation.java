// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.codegen;

public interface IRAnnotation {
    default com.bea.language.codegen.IRAnnotationAttribute getFirstAttribute() { return null; }
    default com.bea.language.codegen.IRAnnotation getFirstChild() { return null; }
    default java.lang.Object getName() { return null; }
    default com.bea.language.codegen.IRAnnotation getNextSibling() { return null; }
}
