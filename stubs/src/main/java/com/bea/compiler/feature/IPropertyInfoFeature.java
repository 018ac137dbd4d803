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
        public com.bea.compiler.feature.IPropertyInfoFeature.IType createCustomType(java.lang.String name, java.lang.String className, java.lang.Object options, java.lang.Object data) { return null; }
        public com.bea.compiler.feature.IPropertyInfoFeature.IType createDateType(java.util.Date minValue, java.util.Date maxValue) { return null; }
        public com.bea.compiler.feature.IPropertyInfoFeature.IType createDecimalType(java.math.BigDecimal minValue, java.math.BigDecimal maxValue, int places) { return null; }
        public com.bea.compiler.feature.IPropertyInfoFeature.IType createEnumerationType(java.lang.Object values) { return null; }
        public com.bea.compiler.feature.IPropertyInfoFeature.IType createIntegerType(java.lang.Object minValue, java.lang.Object maxValue) { return null; }
        public com.bea.compiler.feature.IPropertyInfoFeature.IType createTextLongType(int maxLength) { return null; }
        public com.bea.compiler.feature.IPropertyInfoFeature.IType createTextType(int maxLength) { return null; }
        public static com.bea.compiler.feature.IPropertyInfoFeature.TypeFactory get() { return null; }
    }
}
