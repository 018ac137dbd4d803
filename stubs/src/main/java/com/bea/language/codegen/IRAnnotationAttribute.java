// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.codegen;

public interface IRAnnotationAttribute {
    default java.lang.Object getName() { return null; }
    default com.bea.language.codegen.IRAnnotationAttribute getNextSibling() { return null; }
    default java.lang.String getText() { return null; }
}
