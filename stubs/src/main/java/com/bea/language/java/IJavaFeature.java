// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.java;

public interface IJavaFeature {
    public static interface IContext {
        default com.bea.compiler.info.IDeclaredEntity getEntity(com.bea.compiler.feature.IStructureFeature.IStructureNode node) { return null; }
    }
}
