// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler;

public interface ICompiler {
    default void addBufferCache(com.bea.compiler.IBufferCache bufferCache) { }
    default void addExceptionListener(com.bea.compiler.ICompiler.IExceptionListener exceptionListener) { }
    default void configure() { }
    default com.bea.compiler.IProject createProject() { return null; }
    default com.bea.compiler.IFileStore getFileStore(java.lang.String scheme) { return null; }
    default java.lang.Object getProperty(java.lang.String name, java.lang.Object defaultValue) { return null; }
    default void setLogger(com.bea.compiler.ICompiler.Logger logger) { }
    default void setProperty(java.lang.String name, java.lang.Object value) { }
    default java.net.URI toURI(java.io.File file) { return null; }
    public static interface IExceptionListener {
    }
    public static class Logger {
        public Logger() {
        }
    }
}
