// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language;

public interface ILangResolver {
    public static interface ITypeResolver {
        public static class SuperTypes {
            public java.lang.Object superclass;
            public SuperTypes() {
            }
        }
    }
}
