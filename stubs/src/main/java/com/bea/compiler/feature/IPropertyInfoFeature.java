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
}
