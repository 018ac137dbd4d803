// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language;

public interface ILangChecker {
    public static class OuterContext {
        public OuterContext() {
        }
        public static java.lang.Object get() { return null; }
    }
}
