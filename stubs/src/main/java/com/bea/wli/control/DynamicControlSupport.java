// Stand-in for the process server's dynamic control properties: looks up the properties document a selector
// expression picks for a call (this host keeps no property documents, so none is found).
package com.bea.wli.control;

import com.bea.xml.XmlObject;

public final class DynamicControlSupport {
    private DynamicControlSupport() {
    }

    public static XmlObject loadProperties(String expression, String[] argumentNames, Object[] args) {
        return null;
    }

    public static boolean checkForNotFound(XmlObject properties, String expression) {
        return properties == null;
    }
}
