// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler.info;

public interface IReferenceType extends com.bea.compiler.info.IType, com.bea.compiler.info.IDeclaredEntity {
    default int compareTo(com.bea.compiler.info.IReferenceType other) { return 0; }
    default com.bea.compiler.info.IAccess getAccess() { return null; }
    default com.bea.compiler.info.IConstructor getConstructor(com.bea.compiler.info.IType parameterTypes) { return null; }
    default java.util.Iterator getConstructors() { return null; }
    default com.bea.compiler.info.IField getField(java.lang.String name) { return null; }
    default java.util.Iterator getFields() { return null; }
    default com.bea.compiler.IFile getFile() { return null; }
    default java.lang.String getID() { return null; }
    default java.util.Iterator getInterfaces() { return null; }
    default com.bea.compiler.info.IMethod getMethod(java.lang.String name) { return null; }
    default com.bea.compiler.info.IMethod getMethod(java.lang.String name, com.bea.compiler.info.IType parameterTypes) { return null; }
    default java.util.Iterator getMethods() { return null; }
    default com.bea.compiler.info.IName getName() { return null; }
    default java.lang.String getName(char packageSeparator, char innerClassSeparator) { return null; }
    default com.bea.compiler.info.IPackage getPackage() { return null; }
    default com.bea.compiler.info.IReferenceType getSuperclass() { return null; }
    default com.bea.compiler.info.IReferenceType getTopType() { return null; }
    default com.bea.compiler.info.IReferenceType getType(java.lang.String name) { return null; }
    default java.util.Iterator getTypes() { return null; }
    default boolean isAmbiguous() { return false; }
    default boolean isArray() { return false; }
    default boolean isClass() { return false; }
    default boolean isImplementorOf(java.lang.Object type) { return false; }
    default boolean isInnerClass() { return false; }
    default boolean isInterface() { return false; }
    default boolean isStatic() { return false; }
    default boolean isSubclassOf(java.lang.Object type) { return false; }
}
