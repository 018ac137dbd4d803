// Stand-in for the XMLBeans types generated from the public XML Schema schema: signatures their callers use.
package org.w3.x2001.xmlSchema;

public interface SchemaDocument extends com.bea.xml.XmlObject {
    default org.w3.x2001.xmlSchema.SchemaDocument.Schema getSchema() { return null; }
    public static interface Schema extends com.bea.xml.XmlObject {
        default java.lang.String getTargetNamespace() { return null; }
    }
}
