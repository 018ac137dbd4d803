// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler.info;

public interface IAnnotationSet {
    default com.bea.compiler.info.IAnnotation get(java.lang.String[] path) { return null; }
    default java.util.Iterator getAll(java.lang.String[] path) { return null; }
    default java.util.Iterator iterator() { return null; }
}
