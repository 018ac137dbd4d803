/*
 * Checks that parsing the transport-properties XML with the generic XmlObject.Factory gives the
 * typed document class. That works only when this schema's type system is found on the classpath
 * at parse time. The test also checks that the typed accessors and validation agree with the
 * input.
 */
package com.bea.wli.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bea.wli.control.dynamicProperties.SBTransportControlPropertiesDocument;

import org.junit.Test;

public class DocumentsTest {

    /** The service-bus transport document is built on the plain XMLBeans runtime. */
    @Test
    public void transportPropertiesParseTypedOnPlainXmlBeans() throws Exception {
        org.apache.xmlbeans.XmlObject raw = org.apache.xmlbeans.XmlObject.Factory.parse(
                "<SBTransportControlProperties xmlns='http://www.bea.com/wli/control/dynamicProperties'>"
                        + "<ServiceURI>/svc</ServiceURI><Username>u</Username></SBTransportControlProperties>");
        assertTrue(raw instanceof SBTransportControlPropertiesDocument);
        SBTransportControlPropertiesDocument.SBTransportControlProperties p =
                ((SBTransportControlPropertiesDocument) raw).getSBTransportControlProperties();
        assertEquals("/svc", p.getServiceURI());
        // The input has a Username element but no Password element, so the two isSet results
        // differ.
        assertTrue(p.isSetUsername());
        assertFalse(p.isSetPassword());
        // Passing validation shows the schema accepts a document that has neither JndiURL nor
        // Password.
        assertTrue(raw.validate());
    }
}
