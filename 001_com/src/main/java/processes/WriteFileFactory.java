/*
 * Factory interface whose create method yields a WriteFile control.
 */
package processes;

import com.bea.control.ControlFactory;

/**
 * @common:control
 */
public interface WriteFileFactory extends ControlFactory {

	WriteFile create();

}
