// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.schema;

public class SchemaFactory {
    public SchemaFactory() {
    }
    public static com.bea.language.schema.ISchemaFactory get() { return null; }
}
