import com.bea.control.ControlExtension;
import com.bea.control.FileControl;
import com.bea.wli.control.dynamicProperties.FileControlPropertiesDocument;

/**
 * A file control extension as a process declares one (its source ships beside the class for its tags).
 *
 * @jc:file file-mask="note.txt"
 */
public interface NoteFile extends FileControl, ControlExtension
{
    /**
     * @jc:file-operation io-type="write" file-content="{content}"
     */
    public FileControlPropertiesDocument note(String content);
}
