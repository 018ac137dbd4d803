package processes;

import com.bea.control.ControlExtension;
import com.bea.control.DatabaseControl;

/**
 * @jc:connection data-source-jndi-name="wlwDataSource"
 */
public interface DB extends DatabaseControl,ControlExtension{ 
	final static long serialVersionUID = 1L; 
 	/**
 	 * Inserts one customer row; the argument order must match the columns filled from
 	 * DBinsertObject in dBInsert.
 	 *
 	 * @jc:sql statement="INSERT INTO CUSTOMER VALUES ({custid}, {name}, {address}, {city}, {state}, {zip}, {area_code}, {phone})"
 	 */
 	public void insert(int custid, String name, String address, String city, String state, String zip, String area_code, String phone); 
}
