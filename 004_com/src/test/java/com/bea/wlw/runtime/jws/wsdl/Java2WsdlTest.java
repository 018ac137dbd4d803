/*
 * Generates WSDL text for the small nested class and checks its structure with namespace-aware DOM
 * parsing and XPath: the target-namespace prefix, that the types section comes first, and that
 * each operation's port-type messages exist and are defined exactly once.
 */
package com.bea.wlw.runtime.jws.wsdl;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.junit.Test;
import org.w3c.dom.Document;

public class Java2WsdlTest {

    public static class Calc {
        public int add(int a, int b) { return a + b; }
        public void reset() { }
    }

    @Test
    public void everyOperationHasItsMessagesInTheTargetNamespace() throws Exception {
        // The first argument is the class name and the second becomes the target namespace bound
        // to the tns prefix.
        String wsdl = new Java2Wsdl(Calc.class.getName(), "urn:calc").definitions(Calc.class);
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(wsdl.getBytes("UTF-8")));
        XPath xp = XPathFactory.newInstance().newXPath();

        assertEquals("urn:calc", doc.getDocumentElement().lookupNamespaceURI("tns"));
        // The first child element of the definitions root must be the types section.
        assertEquals("types", xp.evaluate("local-name(/*/*[1])", doc));
        for (String op : new String[] { "add", "reset" }) {
            for (String io : new String[] { "input", "output" }) {
                String ref = xp.evaluate("/*/*[local-name()='portType']/*[@name='" + op + "']/*[local-name()='" + io + "']/@message", doc);
                // Drops the namespace prefix of a reference such as tns:X to get X; with no colon,
                // indexOf gives -1 and the whole string is kept.
                String name = ref.substring(ref.indexOf(':') + 1);
                // The reference is the assertion message, so a failure shows which message was
                // missing or duplicated.
                assertEquals(ref, "1", xp.evaluate("count(/*/*[local-name()='message'][@name='" + name + "'])", doc));
            }
            // Even reset, which returns nothing, must have exactly one output in its binding
            // operation.
            assertEquals("1", xp.evaluate("count(/*/*[local-name()='binding']/*[@name='" + op + "']/*[local-name()='output'])", doc));
        }
        // Across the whole document the messages of both operations carry three part elements in
        // total.
        assertEquals("3", xp.evaluate("count(//*[local-name()='part'])", doc));
    }
}
