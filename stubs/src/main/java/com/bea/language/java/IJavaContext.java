// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.java;

public interface IJavaContext {
    default com.bea.compiler.info.IDeclaredEntity getEntity() { return null; }
    default com.bea.language.java.IJavaExtension getExtension() { return null; }
    default com.bea.language.ILangLocator getLocator() { return null; }
    default com.bea.compiler.info.IReferenceType resolveUserType(java.lang.String typeName, com.bea.compiler.IToken first, com.bea.compiler.IToken last) { return null; }
}
