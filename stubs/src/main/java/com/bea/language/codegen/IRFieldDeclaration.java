// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.codegen;

public interface IRFieldDeclaration extends com.bea.language.codegen.IRClassBodyDeclaration {
    default com.bea.language.codegen.IRAnnotation getAnnotations() { return null; }
    default java.lang.Object getType() { return null; }
}
