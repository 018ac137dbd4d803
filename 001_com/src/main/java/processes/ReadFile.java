package processes;

import com.bea.control.ControlExtension;
import com.bea.control.FileControl;

/**
 * File control that reads the input one line at a time.
 */
public interface ReadFile extends FileControl, ControlExtension {

	/**
	 * Reads the next line of the file, or null at the end of the file.
	 */
	public String readLine();
}
