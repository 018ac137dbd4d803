// Stand-in for the vendor's XML binding (marshal) runtime: signatures its callers use, minimal bodies.
package com.bea.xml.marshal;

public class JavaTypeBuilder {
    public JavaTypeBuilder() {
    }
    public JavaTypeBuilder(com.bea.xml.SchemaTypeLoader visibleTypes, boolean avoidXmlBeans) {
    }
    public void addType(com.bea.xml.SchemaType type) { }
    public com.bea.xml.marshal.GeneratedJavaParamList generateDocLitParamList(com.bea.xml.SchemaGlobalElement element, java.lang.String operationName, boolean input, java.util.Map contentTypes) { return null; }
    public com.bea.xml.marshal.GeneratedJavaParamList generateRpcParamList(javax.xml.namespace.QName topName, com.bea.xml.SchemaType[] partTypes, javax.xml.namespace.QName[] partNames, java.util.Map contentTypes, boolean input) { return null; }
    public java.lang.String getImplementationString() { return null; }
}
