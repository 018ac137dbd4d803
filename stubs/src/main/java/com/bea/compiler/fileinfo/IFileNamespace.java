// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler.fileinfo;

public interface IFileNamespace {
    default com.bea.compiler.fileinfo.IFileInfo findFile(java.lang.String path) { return null; }
    default com.bea.compiler.fileinfo.IFileInfo findFile(java.lang.Object name, java.lang.Object root) { return null; }
    default java.lang.String getFileInfo(com.bea.compiler.IFile file) { return null; }
}
