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
    public PlanLoadContext(java.io.InputStream in, com.bea.xml.SchemaTypeLoader typeLoader, java.lang.ClassLoader classLoader, java.lang.Object xmap) {
        _in = new DataInputStream(in);
        _typeLoader = typeLoader;
        _classLoader = classLoader;
        _xmap = xmap;
    }
    public java.lang.Object getXMap() { return _xmap; }

    DataInputStream getInput() {
        return _in;
    }

    ClassLoader getClassLoader() {
        return _classLoader;
    }
}
