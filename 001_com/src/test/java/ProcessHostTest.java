/*
 * Builds a file control for NoteFile through ProcessHost and checks that its extension method
 * writes the call's argument into the file its tags name.
 */
import static org.junit.Assert.assertEquals;

import com.bea.wli.control.dynamicProperties.FileControlPropertiesDocument;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The controls the process host makes, as the container gives them to a process. */
public class ProcessHostTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void extensionMethodWritesTheCallsArgument() throws Exception
    {
        // FileControlImpl's interfaces do not declare note, so the call reaches its invoke, and
        // the context answers {content} from the current arguments.
        NoteFile notes = (NoteFile)ProcessHost.control(NoteFile.class, "com.bea.control.FileControlImpl",
            new ArrayList<Object>());
        FileControlPropertiesDocument props = FileControlPropertiesDocument.Factory.newInstance();
        props.addNewFileControlProperties().setDirectoryName(folder.getRoot().getPath());
        // The directory comes from these properties; the file name comes from the interface's
        // file-mask tag.
        notes.setProperties(props);
        notes.note("first note");
        assertEquals("first note", new String(Files.readAllBytes(new File(folder.getRoot(), "note.txt").toPath())));
    }
}
