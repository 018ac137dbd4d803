// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler.info.beaninfo;

public interface IPropertyDescriptor {
    default java.lang.Object getName() { return null; }
    default com.bea.compiler.info.IType getPropertyType() { return null; }
    default com.bea.compiler.info.IMethod getReadMethod() { return null; }
    default com.bea.compiler.info.IMethod getWriteMethod() { return null; }
}
