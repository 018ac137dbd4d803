// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler.info.beaninfo;

public interface IBeanInfo {
    default com.bea.compiler.info.beaninfo.IPropertyDescriptor[] getPropertyDescriptors() { return null; }
}
