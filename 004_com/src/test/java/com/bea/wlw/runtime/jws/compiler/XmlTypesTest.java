package com.bea.wlw.runtime.jws.compiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import org.junit.Test;

public class XmlTypesTest {

    @Test
    public void crackSplitsAtTheLastColon() {
        assertEquals(new QName("http://a/b", "c"), XmlTypes.crackQName("http://a/b:c"));
        assertEquals(new QName("", "c"), XmlTypes.crackQName("c"));
        assertNull(XmlTypes.crackQName(null));
    }

    @Test
    public void prefixesAreMappedOrRefused() {
        Map prefixes = new HashMap();
        prefixes.put("p", "urn:x");
        assertEquals(new QName("urn:x", "el"), XmlTypes.parseQName(prefixes, "p:el"));
        assertEquals("urn:x:el", XmlTypes.changePrefixToURI(prefixes, "p:el"));
        assertEquals(XmlTypes.crackQName("urn:x:el"), XmlTypes.parseQName(prefixes, "p:el"));
        assertNull(XmlTypes.parseQName(prefixes, "q:el"));
        assertNull(XmlTypes.changePrefixToURI(prefixes, "q:el"));
        assertEquals(new QName("", "el"), XmlTypes.parseQName(prefixes, "el"));
    }
}
