package com.bea.wlw.runtime.core.util;

import com.bea.xml.SchemaType;

/**
 * Sample XML documents for the test page of a service, made from the schema types of its
 * messages.
 */
public class SampleXmlUtil {

    private SampleXmlUtil() {
    }

    /** A sample instance of a document type. */
    public static String createSampleForType(SchemaType type) {
        return com.bea.xbean.xsd2inst.SampleXmlUtil.createSampleForType(type);
    }

    /**
     * A sample RPC call element: an element named after the method holding one element per part
     * with a sample of the part's type (or empty if its type is unknown).
     */
    public static String createSampleForRPCMethod(String methodName, String[] partNames, SchemaType[] types) {
        StringBuffer sb = new StringBuffer();
        // Method and part names are written without escaping, so they must already be valid XML
        // names.
        sb.append('<').append(methodName).append(">\n");
        // types must be at least as long as partNames. A null type gives an empty part element.
        for (int i = 0; i < partNames.length; i++) {
            sb.append("  <").append(partNames[i]).append('>');
            if (types[i] != null) {
                sb.append(content(com.bea.xbean.xsd2inst.SampleXmlUtil.createSampleForType(types[i])));
            }
            sb.append("</").append(partNames[i]).append(">\n");
        }
        sb.append("</").append(methodName).append('>');
        return sb.toString();
    }

    /** The content of a sample fragment without its xml-fragment wrapper. */
    private static String content(String sample) {
        String s = sample.trim();
        if (s.startsWith("<xml-fragment")) {
            int start = s.indexOf('>');
            int end = s.lastIndexOf("</xml-fragment>");
            // A self-closing "<xml-fragment/>" has no closing tag, so the substring below would
            // not apply and the wrapper itself would be returned.
            if (s.endsWith("/>")) {
                return "";
            }
            if (start >= 0 && end > start) {
                return s.substring(start + 1, end).trim();
            }
        }
        return s;
    }
}
