/*
 * Reads the class files of its own nested classes through ClassEditor, which are found as
 * ClassEditorTest$Sample.class and ClassEditorTest$Overloads.class beside this class. It checks
 * attribute lookup by method name over overloads and what main prints for a class file.
 */
package com.bea.wlw.runtime.core.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Test;

public class ClassEditorTest
{
    public static class Sample
    {
        public int count;

        public int twice(int i)
        {
            return i * 2;
        }
    }

    public static class Overloads
    {
        public void run(String s) throws java.io.IOException
        {
        }

        public void run(int i)
        {
        }
    }

    @Test
    public void everyOverloadKeepsItsAttributes() throws Exception
    {
        File f = new File(Overloads.class.getResource("ClassEditorTest$Overloads.class").toURI());
        ClassEditor editor = new ClassEditor(f);
        // Only the String overload declares an exception, so this passes only if every run
        // overload is searched.
        assertTrue(editor.hasMethodAttribute("run", "Exceptions"));
        // One Code attribute per overload: lookup by name returns them for both.
        assertEquals(2, editor.getMethodAttribute("run", "Code").size());
    }

    @Test
    public void mainListsTheFieldsAndMethodsOfAClassFile() throws Exception
    {
        File f = new File(Sample.class.getResource("ClassEditorTest$Sample.class").toURI());
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Captured with autoflush, so main's output is in the buffer when it returns.
        System.setOut(new PrintStream(out, true));
        try {
            ClassEditor.main(new String[] { f.getPath() });
        }
        finally {
            System.setOut(old);
        }
        String s = out.toString();
        assertTrue(s, s.contains("FIELDS") && s.contains("count"));
        assertTrue(s, s.contains("METHODS") && s.contains("twice"));
    }
}
