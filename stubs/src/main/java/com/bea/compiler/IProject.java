// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler;

public interface IProject {
    default void acquireReadLock() { }
    default void addChangeListener(com.bea.compiler.IProjectChangeListener a0) { }
    default void applyChanges(java.lang.Object a0, boolean a1) { }
    default void build(java.lang.Object a0, boolean a1) { }
    default void build(java.util.List a0, java.util.Set a1, boolean a2) { }
    default void close() { }
    default java.lang.Object createFeature(java.lang.Object a0) { return null; }
    default com.bea.compiler.IFileStore.IRoot[] getBinaryRoots() { return null; }
    default com.bea.compiler.IDiagnosticSet getDiagnostics(java.lang.Object a0) { return null; }
    default com.bea.compiler.IDiagnosticSet getDiagnostics(java.net.URI a0, boolean a1) { return null; }
    default java.lang.Object getNamespace(java.lang.String a0) { return null; }
    default java.net.URI getOutputDir() { return null; }
    default com.bea.compiler.IProject.IOutputDirector getOutputDirector() { return null; }
    default java.lang.Object getProperty(java.lang.String a0, java.lang.Object a1) { return null; }
    default com.bea.compiler.IFile getSourceFile(java.net.URI a0) { return null; }
    default java.util.Collection getSourceFiles() { return null; }
    default com.bea.compiler.info.IReferenceType getUserType(com.bea.compiler.info.IName a0) { return null; }
    default void releaseReadLock() { }
    default void removeChangeListener(com.bea.compiler.IProjectChangeListener a0) { }
    default void setBinaryPaths(java.net.URI[] a0) { }
    default void setOutputDir(java.net.URI a0) { }
    default void setOutputDirector(java.lang.Object a0) { }
    default void setPathDirector(java.lang.Object a0) { }
    default void setProperty(java.lang.String a0, java.lang.Object a1) { }
    default void setSourcePaths(java.net.URI[] a0) { }
    public static interface IOutputDirector {
        default com.bea.compiler.IFileStore.IRoot getRoot(com.bea.compiler.IFile a0) { return null; }
        default com.bea.compiler.IFileStore.IRoot getRoot(java.net.URI a0) { return null; }
        default com.bea.compiler.IFileStore.IRoot getRoot(java.lang.String a0) { return null; }
    }
    public static interface IPathDirector {
    }
}
