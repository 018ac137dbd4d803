package com.bea.wlw.runtime.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;

import org.junit.Test;

public class UtilTest {

    @Test
    public void typeStringIsTakenApart() throws Exception {
        Util.Type t = Util.parseTypeString("a.b.C[][]");
        assertEquals("a.b", t.packageName);
        assertEquals("C", t.className);
        assertEquals(2, t.arrayDepth);
        assertEquals("a.b.C", t.getQualifiedName());
        assertTrue(Util.parseTypeString("int[]").isBuiltin);
    }

    @Test(expected = Util.TypeError.class)
    public void malformedTypeStringIsATypeError() throws Exception {
        Util.parseTypeString("a..B");
    }

    @Test
    public void credentialsAreLeftOutOfLoggedUrls() throws Exception {
        assertEquals("http://host:7001/a/B.jws", Util.cleanURL(new URL("http://bob:secret@host:7001/a/B.jws")));
        assertEquals("http://host/x@y", Util.cleanURL("http://host/x@y"));
    }

    @Test
    public void extensionsTellFileKinds() {
        assertTrue(Extension.isJar("/apps/app.EAR"));
        assertTrue(Extension.isWebAppSource(".jws"));
        assertFalse(Extension.isWebAppSource("index.jsp"));
        assertTrue(Extension.isJSP("index.jsp"));
    }

    @Test
    public void urlEscapingKeepsStructureAndEscapesTheRest() throws Exception {
        assertEquals("/ctx/a%20b.jws?.TEST&x=%C3%A9", HttpUtil.escapeURLString("/ctx/a b.jws?.TEST&x=\u00e9", "UTF-8"));
    }

    public static class Round {
        public boolean isRound() { return true; }
    }

    @Test
    public void decompiledMethodsReturnTheirTypesDefault() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            Decompiler.printClass(Round.class);
        } finally {
            System.setOut(old);
        }
        assertTrue(out.toString(), out.toString().contains("return false;"));
    }
}
