// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.java;

public interface IJavaStructureNode {
    public static interface IClass {
        default com.bea.compiler.info.IAnnotationSet getDeclarations() { return null; }
    }
    public static interface IComment {
        default java.util.List getTags() { return null; }
    }
    public static interface IMethod {
        default com.bea.language.java.IJavaStructureNode.IComment getComment() { return null; }
        default void setTypeCode(java.lang.Object typeCode) { }
    }
    public static interface ITag {
        default java.lang.Object getName() { return null; }
    }
    public static interface IUnit extends com.bea.language.java.IJavaStructureNode {
        default com.bea.compiler.info.IAnnotationSet getClasses() { return null; }
    }
}
