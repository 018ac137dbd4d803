// Stand-in for the vendor's XML binding (marshal) runtime: signatures its callers use, minimal bodies.
package com.bea.xml.marshal;

public class JavaTypeBuilder {
    public JavaTypeBuilder() {
    }
    public JavaTypeBuilder(com.bea.xml.SchemaTypeLoader a0, boolean a1) {
    }
    public void addType(com.bea.xml.SchemaType a0) { }
    public com.bea.xml.marshal.GeneratedJavaParamList generateDocLitParamList(com.bea.xml.SchemaGlobalElement a0, java.lang.String a1, boolean a2, java.util.Map a3) { return null; }
    public com.bea.xml.marshal.GeneratedJavaParamList generateRpcParamList(javax.xml.namespace.QName a0, com.bea.xml.SchemaType[] a1, javax.xml.namespace.QName[] a2, java.util.Map a3, boolean a4) { return null; }
    public java.lang.String getImplementationString() { return null; }
}
