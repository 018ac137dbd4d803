// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language;

public interface ILangContext {
    default void addDiagnostic(java.lang.String messageId, com.bea.compiler.IToken first, com.bea.compiler.IToken last, java.lang.Object[] arguments) { }
    default com.bea.compiler.IToken addNextToken(int tokenType, int size) { return null; }
    default com.bea.compiler.fileinfo.IFileInfo findFile(java.lang.String path) { return null; }
    default com.bea.compiler.fileinfo.IFileInfo findFile(java.lang.String path, java.lang.Object root) { return null; }
    default com.bea.compiler.IFileStore.IEntry getEntry() { return null; }
    default com.bea.language.info.ILangInfoFactory getFactory() { return null; }
    default com.bea.compiler.IFile getFile() { return null; }
    default com.bea.language.codegen.IRClassDeclaration getLanguage() { return null; }
    default com.bea.compiler.INamespace getNamespace(java.lang.String namespaceName) { return null; }
    default java.lang.Object getParseTree() { return null; }
    default java.net.URI getPath() { return null; }
    default com.bea.compiler.IProject getProject() { return null; }
    default com.bea.language.ILangReader getReader() { return null; }
    default com.bea.compiler.info.IType getType(java.lang.String name) { return null; }
    default java.util.Iterator getTypes() { return null; }
    default com.bea.compiler.info.IReferenceType getUserType(com.bea.compiler.info.IName name) { return null; }
    default void setParseTree(java.lang.Object parseTree) { }
}
