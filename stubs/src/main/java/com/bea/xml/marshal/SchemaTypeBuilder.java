// Stand-in for the vendor's XML binding (marshal) runtime: signatures its callers use, minimal bodies.
package com.bea.xml.marshal;

public class SchemaTypeBuilder {
    public SchemaTypeBuilder() {
    }
    public SchemaTypeBuilder(com.bea.xml.SchemaTypeLoader typeLoader, java.lang.String defaultNamespace, java.util.Collection extraImports) {
    }
    public com.bea.xml.marshal.GeneratedSchemaElement addElementForDocLiteral(java.lang.String element, java.lang.String[] parameterNames, java.lang.Object[] parameterTypes, boolean marshal, java.util.Collection errorListener) { return null; }
    public com.bea.xml.marshal.GeneratedSchemaElement addElementForMimeXml(java.lang.Object javaClass, boolean returnValue, boolean marshal, java.util.Collection errorListener) { return null; }
    public com.bea.xml.marshal.GeneratedSchemaType addType(java.lang.Object javaClass, boolean encoded, boolean soap12, boolean marshal, java.util.Collection errorListener) { return null; }
    public java.lang.String generateConcatenated(boolean copyXmlBeans) { return null; }
    public java.lang.String generateMultiSchemaFragment() { return null; }
    public java.lang.Object getElementDefinition(javax.xml.namespace.QName elementName) { return null; }
    public java.lang.String[] getNamespacesOfInterest() { return null; }
    public com.bea.xml.marshal.GeneratedSchemaElement getReferenceElement(javax.xml.namespace.QName elementName) { return null; }
    public com.bea.xml.marshal.GeneratedSchemaType getReferenceType(com.bea.xml.SchemaType schemaType, java.util.Collection errorListener) { return null; }
    public com.bea.xml.SchemaTypeLoader getTypeLoader() { return null; }
    public static boolean isComplexParam(java.lang.Object javaClass) { return false; }
    public com.bea.xml.marshal.GeneratedSchemaType makeAnonType(com.bea.xml.marshal.GeneratedSchemaType.Particle[] particles, com.bea.xml.marshal.GeneratedSchemaType.Attribute[] attributes) { return null; }
    public void makeGlobalElement(javax.xml.namespace.QName elementName, com.bea.xml.marshal.GeneratedSchemaType type, boolean nillable, java.util.Collection errorListener) { }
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
