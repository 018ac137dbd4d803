// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler.info;

public interface IAccess {
    default int getID() { return 0; }
    default boolean isPackage() { return false; }
    default boolean isPrivate() { return false; }
    default boolean isProtected() { return false; }
    default boolean isPublic() { return false; }
}
