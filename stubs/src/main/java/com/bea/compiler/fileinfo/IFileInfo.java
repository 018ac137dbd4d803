// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler.fileinfo;

public interface IFileInfo {
    default void getContent(java.lang.String conversion) { }
    default com.bea.compiler.IFile getFile() { return null; }
    default java.lang.String getName() { return null; }
    default boolean isFile() { return false; }
}
