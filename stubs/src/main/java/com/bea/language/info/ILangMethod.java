// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.info;

public interface ILangMethod {
    default java.lang.Object getAnnotations() { return null; }
    default int getArgumentCount() { return 0; }
    default java.util.Iterator getArguments() { return null; }
    default java.util.Iterator getExceptionTypes() { return null; }
    default java.lang.String getID() { return null; }
    default com.bea.language.info.ILangMethod.ISignature getKey() { return null; }
    default com.bea.compiler.info.IType getReturnType() { return null; }
    default boolean isFinal() { return false; }
    default boolean isNative() { return false; }
    default boolean isStatic() { return false; }
    default boolean isStrictFP() { return false; }
    default boolean isSynchronized() { return false; }
    public static interface ISignature {
    }
}
