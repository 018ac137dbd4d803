// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.java;

public interface IJavaResolver {
    static com.bea.compiler.info.IReferenceType getJbcForField(com.bea.compiler.info.IField field) { return null; }
    static com.bea.compiler.info.IReferenceType getJbcForJbcx(com.bea.compiler.info.IReferenceType type) { return null; }
}
