// Stand-in for the vendor's XML binding (marshal) runtime: signatures its callers use, minimal bodies.
package com.bea.xml.marshal;

public class GeneratedSchemaElement {
    public GeneratedSchemaElement() {
    }
    public javax.xml.namespace.QName getName() { return null; }
}
