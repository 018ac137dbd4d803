// Stand-in for the vendor's XML binding (marshal) runtime: the names and Java types of an operation's parameters,
// as JavaTypeBuilder gives them.
package com.bea.xml.marshal;

public class GeneratedJavaParamList {
    private String[] _names;
    private String[] _types;

    GeneratedJavaParamList(String[] names, String[] types) {
        _names = names;
        _types = types;
    }
    public int getParamCount() { return _names.length; }
    public java.lang.String getParamName(int index) { return _names[index]; }
    public java.lang.String getParamType(int index) { return _types[index]; }
}
