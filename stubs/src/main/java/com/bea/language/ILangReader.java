// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language;

public interface ILangReader {
    default int getSize() { return 0; }
    default int read(char[] buffer, int offset, int length) throws java.io.IOException { return 0; }
}
