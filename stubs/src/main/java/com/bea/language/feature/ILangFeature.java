// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.feature;

public interface ILangFeature {
    public static class Context {
        public Context() {
        }
        public static com.bea.language.feature.ILangFeature.IContext get() { return null; }
    }
    public static interface IContext {
        default com.bea.compiler.INamespace getNamespace(java.lang.String namespaceName) { return null; }
        default com.bea.compiler.IProject getProject() { return null; }
        default com.bea.compiler.IToken getToken(int offset) { return null; }
    }
}
