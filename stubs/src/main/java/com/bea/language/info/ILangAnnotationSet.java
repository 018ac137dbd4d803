// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.info;

public interface ILangAnnotationSet {
    default java.lang.String getDescription() { return null; }
    default java.lang.Object getRoot() { return null; }
    default java.util.Iterator iterator() { return null; }
}
