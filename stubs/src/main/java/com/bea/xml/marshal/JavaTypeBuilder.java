// Stand-in for the vendor's XML binding (marshal) runtime: the Java parameters of a WSDL operation's message, the
// child elements of a wrapped document/literal element or the parts of an rpc message; a built-in schema type as
// the program's Schema2Java maps it, another schema type as its XMLBeans class (of a schema compiled on the class
// path). A message it can't map gives null.
package com.bea.xml.marshal;

import com.bea.wlw.runtime.jws.wsdl.Java2Schema;
import com.bea.wlw.runtime.jws.wsdl.Schema2Java;
import com.bea.xml.SchemaProperty;
import com.bea.xml.SchemaType;

import javax.xml.namespace.QName;

public class JavaTypeBuilder {
    public JavaTypeBuilder(com.bea.xml.SchemaTypeLoader visibleTypes, boolean avoidXmlBeans) {
    }
    public void addType(com.bea.xml.SchemaType type) { }

    /** A wrapper element holds only elements (no attributes), each once: they are the parameters. */
    public com.bea.xml.marshal.GeneratedJavaParamList generateDocLitParamList(com.bea.xml.SchemaGlobalElement element, java.lang.String operationName, boolean input, java.util.Map contentTypes) {
        SchemaType type = element.getType();
        if (type.getContentType() != SchemaType.ELEMENT_CONTENT && type.getContentType() != SchemaType.EMPTY_CONTENT
            || type.getAttributeProperties().length > 0)
            return null;
        SchemaProperty[] children = type.getElementProperties();
        SchemaType[] types = new SchemaType[children.length];
        QName[] names = new QName[children.length];
        for (int i = 0; i < children.length; i++) {
            if (children[i].getMaxOccurs() == null || children[i].getMaxOccurs().intValue() != 1)
                return null;
            types[i] = children[i].getType();
            names[i] = children[i].getName();
        }
        return generateRpcParamList(element.getName(), types, names, contentTypes, input);
    }

    public com.bea.xml.marshal.GeneratedJavaParamList generateRpcParamList(javax.xml.namespace.QName topName, com.bea.xml.SchemaType[] partTypes, javax.xml.namespace.QName[] partNames, java.util.Map contentTypes, boolean input) {
        String[] names = new String[partTypes.length];
        String[] javaTypes = new String[partTypes.length];
        for (int i = 0; i < partTypes.length; i++) {
            names[i] = partNames[i].getLocalPart();
            javaTypes[i] = javaType(partTypes[i]);
            if (javaTypes[i] == null)
                return null;
        }
        return new GeneratedJavaParamList(names, javaTypes);
    }

    /** The Java types are XMLBeans classes of their own or built-in: the control needs nothing more. */
    public java.lang.String getImplementationString() { return ""; }

    private static String javaType(SchemaType type) {
        if (type.isBuiltinType()) {
            // Schema2Java gives a name it does not know back as it is: it knows those Java2Schema maps back
            String name = type.getName().getLocalPart();
            String javaName = Schema2Java.getJavaType(name);
            return ("xsd:" + name).equals(Java2Schema.getSchemaType(javaName)) ? javaName : null;
        }
        // the WSDL's own types are compiled without Java names; the classes of compiled schemas have theirs
        return type.getFullJavaName() == null ? null : type.getFullJavaName().replace('$', '.');
    }
}
