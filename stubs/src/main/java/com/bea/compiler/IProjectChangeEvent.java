// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler;

public interface IProjectChangeEvent {
    default java.util.Collection getChanges() { return null; }
    default com.bea.compiler.info.IAnnotationSet getCompiledFiles() { return null; }
}
