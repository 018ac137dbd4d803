// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler.feature;

public interface ISourceInfoFeature {
    public static class Range {
        public java.lang.Object end;
        public java.lang.Object start;
        public Range() {
        }
    }
}
