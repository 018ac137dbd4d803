/*
 * File control extension declaring text append, write and read operations; write returns a
 * FileControlPropertiesDocument.
 */
package processes;

import com.bea.control.ControlExtension;
import com.bea.control.FileControl;
import com.bea.wli.control.dynamicProperties.FileControlPropertiesDocument;

public interface WriteFile extends FileControl, ControlExtension {

	public void append(String content);

	public FileControlPropertiesDocument write(String content);

	public String read();

}
