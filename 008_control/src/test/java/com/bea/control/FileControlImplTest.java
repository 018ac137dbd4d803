/*
 * Drives FileControlImpl without a container, through a proxy ControlContext whose attribute and
 * argument lookups read three maps the tests fill. Each test sets control attributes, runs the
 * create and acquire callbacks, then either calls the control's own read and write methods or goes
 * through invoke with a Records method, whose method attributes pick the operation. Files live in
 * a TemporaryFolder, so each test starts from an empty directory.
 */
package com.bea.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bea.wli.control.dynamicProperties.FileControlPropertiesDocument;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileControlImplTest {

    /** A control extension as an application declares one: its methods reach FileControlImpl.invoke. */
    public interface Records extends FileControl {
        String next();

        String whole();

        void add(String content);

        FileControlPropertiesDocument put(String content);

        /**
         * Returns a String, a type the append operation refuses;
         * invokeRejectsMethodsThatDoNotFitTheOperation relies on it.
         */
        String add2(String content);

        FileControlPropertiesDocument settings();
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File dir;
    private FileControlImpl control;
    private final Map<String, String> controlAttributes = new HashMap<String, String>();
    private final Map<String, String> methodAttributes = new HashMap<String, String>();
    private final Map<String, Object> arguments = new HashMap<String, Object>();

    @Before
    public void setUp() throws Exception {
        dir = tmp.getRoot();
        control = new FileControlImpl();
        // Attribute lookups take the attribute name as their second argument and getMethodArgument
        // takes the argument name as its first; any other ControlContext method throws, so a test
        // fails at once if the control asks for something this fake does not answer.
        control.context = (ControlContext) Proxy.newProxyInstance(ControlContext.class.getClassLoader(),
                new Class[]{ControlContext.class}, (proxy, m, a) -> {
                    switch (m.getName()) {
                        case "getControlAttribute":
                            return controlAttributes.get(a[1]);
                        case "getMethodAttribute":
                            return methodAttributes.get(a[1]);
                        case "getMethodArgument":
                            return arguments.get(a[0]);
                        case "getMethodArgumentNames":
                            return arguments.keySet().toArray(new String[0]);
                        default:
                            throw new UnsupportedOperationException(m.getName());
                    }
                });
    }

    /**
     * Creation, then acquire, in that order; tests put their control attributes before calling
     * this.
     */
    private void create() {
        control.context_onCreate();
        control.context_onAcquire();
    }

    /**
     * Finds the Records method by name and binds the first argument, if any, to the name content,
     * which a file-content of {content} refers to.
     */
    private Object call(String method, Object... args) throws Exception {
        Method m = null;
        for (Method each : Records.class.getMethods()) {
            if (each.getName().equals(method)) {
                m = each;
            }
        }
        // Cleared on each call so a previous call's content is never seen by a call without
        // arguments.
        arguments.clear();
        if (args.length > 0) {
            arguments.put("content", args[0]);
        }
        return control.invoke(m, args);
    }

    /** As the LargeFile process uses it: properties from a document, then readLine until null. */
    @Test
    public void readsAFileLineByLineAfterSetProperties() throws Exception {
        // Mixed endings: \n after the first line, \r\n after the second, none after the last;
        // 5+1+5+2+4 gives the 17 bytes checked at the end.
        Files.write(new File(dir, "customers.txt").toPath(), "1,Ann\n2,Bob\r\n3,Cy".getBytes());
        create();
        FileControlPropertiesDocument props = FileControlPropertiesDocument.Factory.parse(
                "<FileControlProperties xmlns='http://www.bea.com/wli/control/dynamicProperties'>"
                        + "<DirectoryName>" + dir + "</DirectoryName><FileMask>cust*.txt</FileMask>"
                        + "</FileControlProperties>");
        control.setProperties(props);
        assertEquals("1,Ann", control.readLine());
        // Releasing between reads keeps the position: the next readLine still returns the second
        // line.
        control.context_onRelease();
        assertEquals("2,Bob", control.readLine());
        assertEquals("3,Cy", control.readLine());
        assertNull(control.readLine());
        // Rewinds, so read returns the whole file with its original line endings.
        control.reset();
        assertEquals("1,Ann\n2,Bob\r\n3,Cy", control.read());
        assertEquals(17, control.readRawData().byteValue().length);
    }

    @Test
    public void listingAMissingDirectoryGivesAnEmptyList() {
        controlAttributes.put("directory-name", new File(dir, "none").getPath());
        create();
        assertNull(control.getFiles().getFileControlFileList());
    }

    @Test(expected = IllegalArgumentException.class)
    public void propertiesWithoutTheirElementAreRejected() {
        create();
        // A new document has no FileControlProperties element, which setProperties refuses.
        control.setProperties(FileControlPropertiesDocument.Factory.newInstance());
    }

    /** Extension methods: the jc:file-operation attributes pick the operation, with {arg} variables. */
    @Test
    public void extensionMethodsRunThroughInvoke() throws Exception {
        controlAttributes.put("directory-name", dir.getPath());
        controlAttributes.put("file-mask", "data.txt");
        create();
        methodAttributes.put("io-type", "write");
        methodAttributes.put("file-content", "{content}");
        // The write puts r1; r2 ;r3 in data.txt and returns the properties document naming the
        // file mask.
        FileControlPropertiesDocument doc = (FileControlPropertiesDocument) call("put", "r1; r2 ;r3");
        assertEquals("data.txt", doc.getFileControlProperties().getFileMask());
        methodAttributes.put("io-type", "append");
        // The append returns null for the void method and leaves the file as r1; r2 ;r3;r4.
        assertNull(call("add", ";r4"));
        methodAttributes.clear();
        methodAttributes.put("io-type", "readline");
        methodAttributes.put("delimiter-string", " ; ");
        // In r1; r2 ;r3;r4 the record ends at the first ;, so the spaces around ; in the setting
        // take no part in the match.
        assertEquals("r1", call("next"));
        methodAttributes.put("delimiter-checkbox", "true");
        // With the checkbox the delimiter stays on the record: from after the first ; up to and
        // including the second ; gives " r2 ;".
        assertEquals(" r2 ;", call("next"));
        methodAttributes.remove("delimiter-checkbox");
        methodAttributes.remove("delimiter-string");
        methodAttributes.put("record-size", "2");
        // Two characters from after the second ; are r3.
        assertEquals("r3", call("next"));
        methodAttributes.clear();
        methodAttributes.put("io-type", "read");
        // Read ignores the line position and returns the whole file, the appended ;r4 included.
        assertEquals("r1; r2 ;r3;r4", call("whole"));
    }

    @Test
    public void anEscapedLineBreakIsADelimiter() throws Exception {
        Files.write(new File(dir, "lines.txt").toPath(), "a\rb\nc".getBytes());
        controlAttributes.put("directory-name", dir.getPath());
        controlAttributes.put("file-mask", "lines.txt");
        create();
        methodAttributes.put("io-type", "readline");
        // The Java text is a backslash then n, read as a line feed, so the record ends at \n and
        // keeps the \r.
        methodAttributes.put("delimiter-string", "\\n");
        assertEquals("a\rb", call("next"));
    }

    @Test
    public void anEscapeFollowedByTextIsADelimiter() throws Exception {
        Files.write(new File(dir, "records.txt").toPath(), "a\n--\nb".getBytes());
        controlAttributes.put("directory-name", dir.getPath());
        controlAttributes.put("file-mask", "records.txt");
        create();
        methodAttributes.put("io-type", "readline");
        // Escapes mixed with text form one multi-character delimiter, so a\n--\nb splits to a.
        methodAttributes.put("delimiter-string", "\\n--\\n");
        assertEquals("a", call("next"));
    }

    @Test
    public void aPlainLetterNIsADelimiterAsWritten() throws Exception {
        Files.write(new File(dir, "letters.txt").toPath(), "1n2".getBytes());
        controlAttributes.put("directory-name", dir.getPath());
        controlAttributes.put("file-mask", "letters.txt");
        create();
        methodAttributes.put("io-type", "readline");
        // A lone n is no escape and matches the letter n in 1n2.
        methodAttributes.put("delimiter-string", "n");
        assertEquals("1", call("next"));
    }

    /** A read into a document type: the file parsed and handed back as that type. */
    @Test
    public void readsAFileIntoItsDocumentType() throws Exception {
        controlAttributes.put("directory-name", dir.getPath());
        controlAttributes.put("file-mask", "props.xml");
        create();
        FileControlPropertiesDocument props = FileControlPropertiesDocument.Factory.newInstance();
        props.addNewFileControlProperties().setDirectoryName("in");
        // Writes the document to props.xml so the read below has a file.
        control.write(props);
        methodAttributes.put("io-type", "read");
        // The method's return type is the document type, so read parses the file into it.
        FileControlPropertiesDocument read = (FileControlPropertiesDocument) call("settings");
        assertEquals("in", read.getFileControlProperties().getDirectoryName());
    }

    @Test
    public void invokeRejectsMethodsThatDoNotFitTheOperation() throws Exception {
        controlAttributes.put("directory-name", dir.getPath());
        controlAttributes.put("file-mask", "data.txt");
        create();
        // No io-type attribute at all.
        assertRejected("next", "should specify io-type");
        methodAttributes.put("io-type", "append");
        methodAttributes.put("file-content", "{content}");
        assertRejected("add2", "does not valid return type");
        methodAttributes.put("io-type", "readline");
        methodAttributes.remove("file-content");
        methodAttributes.put("encoding", "UTF-8");
        // Readline refuses an encoding attribute.
        assertRejected("next", "Encoding cannot be specified");
        methodAttributes.remove("encoding");
        methodAttributes.put("record-size", "4");
        methodAttributes.put("delimiter-string", ";");
        // Readline refuses record-size and delimiter-string together.
        assertRejected("next", "Both recordSize and delimiter");
        methodAttributes.put("io-type", "move");
        assertRejected("next", "invalid io-type");
        // None of the refused calls created data.txt, so each refusal comes before any file is
        // written.
        assertFalse(new File(dir, "data.txt").exists());
    }

    private void assertRejected(String method, String message) throws Exception {
        try {
            // Passes x so content is bound; reaching fail means the call was not refused.
            call(method, "x");
            fail(method);
        } catch (ControlException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }
}
