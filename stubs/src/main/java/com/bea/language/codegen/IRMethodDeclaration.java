// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.codegen;

public interface IRMethodDeclaration extends com.bea.language.codegen.IRClassBodyDeclaration {
}
