// Stand-in for the vendor's XML binding (marshal) runtime: signatures its callers use, minimal bodies.
package com.bea.xml.marshal;

public class GeneratedSchemaType {
    public GeneratedSchemaType() {
    }
    public javax.xml.namespace.QName getName() { return null; }
    public static class Attribute {
        public Attribute() {
        }
        public static java.lang.Object forNameAndType(java.lang.String name, java.lang.Object type) { return null; }
    }
    public static class Particle {
        public Particle() {
        }
        public static java.lang.Object forNameAndType(javax.xml.namespace.QName name, com.bea.xml.marshal.GeneratedSchemaType type, boolean nillable, boolean optional, boolean multiple) { return null; }
        public static java.lang.Object forWildcard(boolean optional, boolean multiple) { return null; }
    }
}
