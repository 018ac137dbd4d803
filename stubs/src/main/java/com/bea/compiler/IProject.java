// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler;

public interface IProject {
    default void acquireReadLock() { }
    default void addChangeListener(com.bea.compiler.IProjectChangeListener listener) { }
    default void applyChanges(java.lang.Object sourceChanges, boolean generateClasses) { }
    default void build(java.lang.Object builtContexts, boolean save) { }
    default void build(java.util.List roots, java.util.Set ignoreDependencies, boolean save) { }
    default void close() { }
    default java.lang.Object createFeature(java.lang.Object featureClass) { return null; }
    default com.bea.compiler.IFileStore.IRoot[] getBinaryRoots() { return null; }
    default com.bea.compiler.IDiagnosticSet getDiagnostics(java.lang.Object sourceFiles) { return null; }
    default com.bea.compiler.IDiagnosticSet getDiagnostics(java.net.URI sourceFile, boolean includeDependencies) { return null; }
    default java.lang.Object getNamespace(java.lang.String namespaceName) { return null; }
    default java.net.URI getOutputDir() { return null; }
    default com.bea.compiler.IProject.IOutputDirector getOutputDirector() { return null; }
    default java.lang.Object getProperty(java.lang.String name, java.lang.Object defaultValue) { return null; }
    default com.bea.compiler.IFile getSourceFile(java.net.URI uri) { return null; }
    default java.util.Collection getSourceFiles() { return null; }
    default com.bea.compiler.info.IReferenceType getUserType(com.bea.compiler.info.IName name) { return null; }
    default void releaseReadLock() { }
    default void removeChangeListener(com.bea.compiler.IProjectChangeListener listener) { }
    default void setBinaryPaths(java.net.URI[] binaryPaths) { }
    default void setOutputDir(java.net.URI outputDir) { }
    default void setOutputDirector(java.lang.Object outputDirector) { }
    default void setPathDirector(java.lang.Object pathDirector) { }
    default void setProperty(java.lang.String name, java.lang.Object value) { }
    default void setSourcePaths(java.net.URI[] sourcePaths) { }
    public static interface IOutputDirector {
        default com.bea.compiler.IFileStore.IRoot getRoot(com.bea.compiler.IFile file) { return null; }
        default com.bea.compiler.IFileStore.IRoot getRoot(java.net.URI uri) { return null; }
        default com.bea.compiler.IFileStore.IRoot getRoot(java.lang.String fileName) { return null; }
    }
    public static interface IPathDirector {
    }
}
