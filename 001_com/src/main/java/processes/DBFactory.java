/*
 * Factory interface whose create method yields a DB control.
 */
package processes;

import com.bea.control.ControlFactory;

public interface DBFactory extends ControlFactory{ 
	DB create(); 
}
