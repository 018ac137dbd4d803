/*
 * Runs the private migrate method on temporary projects and reads the rewritten .jws files. The
 * first test expects every service to be upgraded except the one named by -x. An upgraded service
 * must get WebService on its class and Serializable on its inner class, and its backup goes to bak
 * under the temporary root. The second checks that an existing extends and implements clause is
 * kept and extended.
 */
package com.bea.wlw.runtime.core.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MigrationTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * NAME is replaced by the class name, so each file declares a class matching its file name,
     * with a nested Item.
     */
    private static final String JWS = "public class NAME\n{\n    public static class Item\n    {\n    }\n}\n";

    private File jws(File dir, String name) throws Exception
    {
        File f = new File(dir, name + ".jws");
        FileOutputStream out = new FileOutputStream(f);
        out.write(JWS.replace("NAME", name).getBytes("UTF-8"));
        out.close();
        return f;
    }

    private static void migrate(String[] args) throws Exception
    {
        Method m = Migration.class.getDeclaredMethod("migrate", new Class[] { String[].class });
        m.setAccessible(true);
        // The String[] is wrapped in Object[] so invoke passes it as the one argument instead of
        // spreading it.
        m.invoke(new Migration(), new Object[] { args });
    }

    @Test
    public void allServicesOfTheProjectAreUpgradedExceptTheExcludedOnes() throws Exception
    {
        File proj = tmp.newFolder("proj");
        new File(proj, "WEB-INF").mkdir();
        File sub = new File(proj, "sub");
        sub.mkdir();
        File hello = jws(proj, "Hello");
        File skip = jws(sub, "Skip");

        migrate(new String[] { "-p", proj.getPath(), "-a", "-x", "sub/Skip.jws" });

        String upgraded = new String(Files.readAllBytes(hello.toPath()), "UTF-8");
        assertTrue(upgraded, upgraded.contains("implements com.bea.jws.WebService"));
        assertTrue(upgraded, upgraded.contains("implements java.io.Serializable"));
        // The backup lands in bak beside the project folder, not inside it.
        assertTrue(new File(tmp.getRoot(), "bak/Hello.jws.bak").exists());
        // The excluded file must be byte for byte the template.
        assertEquals(JWS.replace("NAME", "Skip"), new String(Files.readAllBytes(skip.toPath()), "UTF-8"));
        assertFalse(new File(tmp.getRoot(), "bak/Skip.jws.bak").exists());
    }

    @Test
    public void qualifiedSuperclassAndImplementingInnerClassGetOneImplementsClauseEach() throws Exception
    {
        File proj = tmp.newFolder("proj");
        new File(proj, "WEB-INF").mkdir();
        File f = new File(proj, "Hello.jws");
        Files.write(f.toPath(), ("public class Hello extends java.lang.Object\n{\n"
            + "    public static class Item implements Comparable\n    {\n"
            + "        public int compareTo(Object o) { return 0; }\n    }\n}\n").getBytes("UTF-8"));

        migrate(new String[] { "-p", proj.getPath(), "-a" });

        // Whitespace is collapsed to single spaces, so the checks do not depend on the line breaks
        // migration writes.
        String upgraded = new String(Files.readAllBytes(f.toPath()), "UTF-8").replaceAll("\\s+", " ");
        assertTrue(upgraded, upgraded.contains("extends java.lang.Object implements com.bea.jws.WebService"));
        // The space before the comma comes from collapsing; Serializable is appended after the
        // existing Comparable.
        assertTrue(upgraded, upgraded.contains("implements Comparable , java.io.Serializable"));
        // Splitting gives one more piece than matches, so exactly two implements clauses, one per
        // class.
        assertEquals(upgraded, 2, upgraded.split("implements").length - 1);
    }
}
