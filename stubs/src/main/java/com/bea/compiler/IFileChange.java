// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler;

public interface IFileChange {
    default java.net.URI getPath() { return null; }
    default int getType() { return 0; }
}
