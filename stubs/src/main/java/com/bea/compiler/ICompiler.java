// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler;

public interface ICompiler {
    default void addBufferCache(com.bea.compiler.IBufferCache a0) { }
    default void addExceptionListener(com.bea.compiler.ICompiler.IExceptionListener a0) { }
    default void configure() { }
    default com.bea.compiler.IProject createProject() { return null; }
    default com.bea.compiler.IFileStore getFileStore(java.lang.String a0) { return null; }
    default java.lang.Object getProperty(java.lang.String a0, java.lang.Object a1) { return null; }
    default void setLogger(com.bea.compiler.ICompiler.Logger a0) { }
    default void setProperty(java.lang.String a0, java.lang.Object a1) { }
    default java.net.URI toURI(java.io.File a0) { return null; }
    public static interface IExceptionListener {
    }
    public static class Logger {
        public Logger() {
        }
    }
}
