// Stand-in for the vendor's XQuery engine beside its XMLBeans store: compiling a query hands on to the served
// XMLBeans query compiler (relocated under com.bea.xbean), which throws when the query can't be compiled.
package com.bea.xbean.store;

import com.bea.xml.XmlOptions;

public class XqrlImpl {
    /** Compiles the query, failing with the compiler's error; the flag is not used here. */
    public static String compileQuery(String query, XmlOptions options, Boolean isXPath) {
        return Query.compileQuery(query, options);
    }
}
