// Stand-in for the process server's XML variable factory: presents a process XML value as a typed XMLBeans
// document (a typed copy of it), and marks the code that should make plain XMLBeans values instead of process
// variables (setXBean ... unset, per thread).
package com.bea.wli.variables;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlObject;

public final class XmlObjectVariableFactory {
    private static final ThreadLocal<Boolean> XBEAN = new ThreadLocal<Boolean>();

    private XmlObjectVariableFactory() {
    }

    public static Object createProxy(ProcessXML value, Class type) throws Exception {
        SchemaType schemaType = (SchemaType) type.getField("type").get(null);
        return XmlBeans.getContextTypeLoader().parse(value.xmlText(), schemaType, null);
    }

    public static void setXBean() {
        XBEAN.set(Boolean.TRUE);
    }

    public static void unset() {
        XBEAN.remove();
    }
}
