// Stand-in for the vendor's XML binding (marshal) runtime: signatures its callers use, minimal bodies.
package com.bea.xml.marshal;

public class GeneratedSchemaType {
    public GeneratedSchemaType() {
    }
    public javax.xml.namespace.QName getName() { return null; }
    public static class Attribute {
        public Attribute() {
        }
        public static java.lang.Object forNameAndType(java.lang.String a0, java.lang.Object a1) { return null; }
    }
    public static class Particle {
        public Particle() {
        }
        public static java.lang.Object forNameAndType(javax.xml.namespace.QName a0, com.bea.xml.marshal.GeneratedSchemaType a1, boolean a2, boolean a3, boolean a4) { return null; }
        public static java.lang.Object forWildcard(boolean a0, boolean a1) { return null; }
    }
}
