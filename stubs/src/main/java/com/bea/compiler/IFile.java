// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler;

public interface IFile {
    default java.util.Iterator getDependencies() { return null; }
    default com.bea.compiler.IFileStore.IEntry getEntry() { return null; }
    default com.bea.compiler.fileinfo.IFileInfo getFileInfo() { return null; }
    default java.net.URI getPath() { return null; }
    default java.lang.Object getProperty(java.lang.String name, java.lang.Object defaultValue) { return null; }
    default java.util.Iterator getTypes() { return null; }
}
