// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler.feature;

public interface IPropertyInfoFeature {
    public static interface IAttribute {
    }
    public static interface IDescription {
    }
    public static interface ITag {
    }
    public static interface IType {
    }
    public static class TypeFactory {
        public TypeFactory() {
        }
        public com.bea.compiler.feature.IPropertyInfoFeature.IType createBooleanType() { return null; }
        public com.bea.compiler.feature.IPropertyInfoFeature.IType createCustomType(java.lang.String a0, java.lang.String a1, java.lang.Object a2, java.lang.Object a3) { return null; }
        public com.bea.compiler.feature.IPropertyInfoFeature.IType createDateType(java.util.Date a0, java.util.Date a1) { return null; }
        public com.bea.compiler.feature.IPropertyInfoFeature.IType createDecimalType(java.math.BigDecimal a0, java.math.BigDecimal a1, int a2) { return null; }
        public com.bea.compiler.feature.IPropertyInfoFeature.IType createEnumerationType(java.lang.Object a0) { return null; }
        public com.bea.compiler.feature.IPropertyInfoFeature.IType createIntegerType(java.lang.Object a0, java.lang.Object a1) { return null; }
        public com.bea.compiler.feature.IPropertyInfoFeature.IType createTextLongType(int a0) { return null; }
        public com.bea.compiler.feature.IPropertyInfoFeature.IType createTextType(int a0) { return null; }
        public static com.bea.compiler.feature.IPropertyInfoFeature.TypeFactory get() { return null; }
    }
}
