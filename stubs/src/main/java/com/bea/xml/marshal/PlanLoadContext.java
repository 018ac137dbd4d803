// Stand-in for the vendor's XML binding (marshal) runtime: what the plans of an operation are loaded from
// (the saved plans, the type loader, the class loader of the plan classes and the operation's XML map).
package com.bea.xml.marshal;

import java.io.DataInputStream;

public class PlanLoadContext {
    private DataInputStream _in;
    private com.bea.xml.SchemaTypeLoader _typeLoader;
    private ClassLoader _classLoader;
    private Object _xmap;

    public PlanLoadContext() {
    }
    public PlanLoadContext(java.io.InputStream a0, com.bea.xml.SchemaTypeLoader a1, java.lang.ClassLoader a2, java.lang.Object a3) {
        _in = new DataInputStream(a0);
        _typeLoader = a1;
        _classLoader = a2;
        _xmap = a3;
    }
    public java.lang.Object getXMap() { return _xmap; }

    DataInputStream getInput() {
        return _in;
    }

    ClassLoader getClassLoader() {
        return _classLoader;
    }
}
