// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler.info;

public interface IMethod extends com.bea.compiler.info.IDeclaredEntity {
    default int compareTo(com.bea.compiler.info.IMethod other) { return 0; }
    default com.bea.compiler.info.IAccess getAccess() { return null; }
    default int getArgumentCount() { return 0; }
    default com.bea.compiler.info.IType getArgumentTypes() { return null; }
    default java.util.Iterator getArguments() { return null; }
    default java.util.Iterator getExceptionTypes() { return null; }
    default java.lang.String getID() { return null; }
    default com.bea.compiler.info.IType getReturnType() { return null; }
}
