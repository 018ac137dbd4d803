// Stand-in for the vendor's XML binding (marshal) runtime: signatures its callers use, minimal bodies.
package com.bea.xml.marshal;

public class SchemaTypeBuilder {
    public SchemaTypeBuilder() {
    }
    public SchemaTypeBuilder(com.bea.xml.SchemaTypeLoader a0, java.lang.String a1, java.util.Collection a2) {
    }
    public com.bea.xml.marshal.GeneratedSchemaElement addElementForDocLiteral(java.lang.String a0, java.lang.String[] a1, java.lang.Object[] a2, boolean a3, java.util.Collection a4) { return null; }
    public com.bea.xml.marshal.GeneratedSchemaElement addElementForMimeXml(java.lang.Object a0, boolean a1, boolean a2, java.util.Collection a3) { return null; }
    public com.bea.xml.marshal.GeneratedSchemaType addType(java.lang.Object a0, boolean a1, boolean a2, boolean a3, java.util.Collection a4) { return null; }
    public java.lang.String generateConcatenated(boolean a0) { return null; }
    public java.lang.String generateMultiSchemaFragment() { return null; }
    public java.lang.Object getElementDefinition(javax.xml.namespace.QName a0) { return null; }
    public java.lang.String[] getNamespacesOfInterest() { return null; }
    public com.bea.xml.marshal.GeneratedSchemaElement getReferenceElement(javax.xml.namespace.QName a0) { return null; }
    public com.bea.xml.marshal.GeneratedSchemaType getReferenceType(com.bea.xml.SchemaType a0, java.util.Collection a1) { return null; }
    public com.bea.xml.SchemaTypeLoader getTypeLoader() { return null; }
    public static boolean isComplexParam(java.lang.Object a0) { return false; }
    public com.bea.xml.marshal.GeneratedSchemaType makeAnonType(com.bea.xml.marshal.GeneratedSchemaType.Particle[] a0, com.bea.xml.marshal.GeneratedSchemaType.Attribute[] a1) { return null; }
    public void makeGlobalElement(javax.xml.namespace.QName a0, com.bea.xml.marshal.GeneratedSchemaType a1, boolean a2, java.util.Collection a3) { }
    public boolean usesNoNamespace() { return false; }
    public static class Error {
        public static final java.lang.Object SEVERITY_ERROR = null;
        public Error() {
        }
        public java.lang.Object getDetail() { return null; }
        public java.lang.Object getMessage() { return null; }
        public java.lang.Object getSeverity() { return null; }
    }
}
