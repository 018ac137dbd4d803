// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.info;

public interface ILangUserType extends com.bea.compiler.info.IDeclaredEntity {
    default java.lang.String getDisplayName() { return null; }
    default java.lang.Object getMethod(java.lang.String name) { return null; }
    default com.bea.compiler.info.IName getName() { return null; }
    default java.lang.String getName(char packageSeparator, char innerClassSeparator) { return null; }
    default java.lang.Object getSource() { return null; }
    default com.bea.compiler.info.IReferenceType getSuperclass() { return null; }
    default boolean isImplementorOf(com.bea.compiler.info.IName name) { return false; }
}
