package com.bea.wlw.runtime.jws.compiler;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The generator run from its main() on a map file: a Java class with the map's arrays. */
public class XmlMapFileGeneratorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void mapFileBecomesAJavaClass() throws Exception {
        File map = tmp.newFile("Orders.xmlmap");
        Files.write(map.toPath(), ("<map-file xmlns=\"http://www.bea.com/2002/04/xmlmap/\">"
            + "<java-import class=\"java.util.Date\"/>"
            + "<xml-map signature=\"place(String item, int count)\"><order><item>{item}</item></order></xml-map>"
            + "</map-file>").getBytes(StandardCharsets.UTF_8));
        File out = tmp.newFolder("out");

        XmlMapFileGenerator.main(new String[] { map.getPath(), out.getPath() });

        String java = new String(Files.readAllBytes(new File(out, "Orders.java").toPath()), StandardCharsets.UTF_8);
        assertTrue(java, java.contains("public class Orders extends XmlMapFile"));
        assertTrue(java, java.contains("methods = { \"place\",}"));
        assertTrue(java, java.contains("<item>{item}</item>"));
        assertTrue(java, java.contains("paramClasses = { { String.class, int.class,},}"));
        assertTrue(java, java.contains("longTypeNames = { \"java.util.Date\",}"));
    }
}
