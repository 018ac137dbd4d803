// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler;

public interface IFileStore {
    default com.bea.compiler.IFileStore.IRoot getRoot(java.net.URI uri) throws java.io.IOException { return null; }
    public static interface IEntry {
        default java.lang.Object getDisplayPath() { return null; }
        default java.io.InputStream getInputStream(long offset) throws java.io.IOException { return null; }
        default java.net.URI getPath() { return null; }
        default java.lang.String getRelativePath() { return null; }
        default com.bea.compiler.IFileStore.IRoot getRoot() { return null; }
        default java.lang.String getSystemPath() { return null; }
    }
    public static interface IRoot {
        default java.net.URI getPath() { return null; }
    }
}
