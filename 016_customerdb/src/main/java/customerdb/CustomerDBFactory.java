/*
 * Factory contract whose create method returns a new CustomerDB control.
 */
package customerdb;

import com.bea.control.ControlFactory;

public interface CustomerDBFactory extends ControlFactory {
	public CustomerDB create();
}
