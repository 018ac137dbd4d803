/*
 * Factory interface whose create method yields a ReadFile control.
 */
package processes;

import com.bea.control.ControlFactory;

/**
 * @common:control
 */
public interface ReadFileFactory extends ControlFactory {

	ReadFile create();

}
