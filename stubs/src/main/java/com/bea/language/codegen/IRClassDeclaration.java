// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.codegen;

public interface IRClassDeclaration {
    default com.bea.language.codegen.IRAnnotation getAnnotations() { return null; }
    default com.bea.language.codegen.IRMethodDeclaration getBodyDeclarations() { return null; }
    default java.lang.Object getInterfaceTypes() { return null; }
    default com.bea.language.codegen.IRModifiers getModifiers() { return null; }
    default java.lang.String getName() { return null; }
    default java.lang.Object getNext() { return null; }
    default java.lang.Object getSuperClassType() { return null; }
    default com.bea.language.info.ILangUserType getTypeSignature() { return null; }
    default boolean isInterface() { return false; }
}
