// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler.fileinfo;

public interface IFileNamespace {
    default com.bea.compiler.fileinfo.IFileInfo findFile(java.lang.String a0) { return null; }
    default com.bea.compiler.fileinfo.IFileInfo findFile(java.lang.Object a0, java.lang.Object a1) { return null; }
    default java.lang.String getFileInfo(com.bea.compiler.IFile a0) { return null; }
}
