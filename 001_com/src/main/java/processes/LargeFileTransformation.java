/*
 * Declares the abstract mapping from a parsed customer record to the values of one customer
 * insert.
 */
package processes;

import com.bea.transform.TransformSource;

import customer.CustomerMflObject;

import java.io.Serializable;

public abstract class LargeFileTransformation implements TransformSource
{

   static final long serialVersionUID = 1L;
   /**
    * Maps a customer record to the columns of the insert statement.
    */
   public abstract LargeFileTransformation.DBinsertObject DBinsert(CustomerMflObject message);

   /**
    * One public field per insert column; dBInsert passes them to DB.insert in declared order,
    * custid first.
    */
   public static class DBinsertObject implements Serializable
   {
   	public int custid;
   	public String name;
   	public String address; 
   	public String city; 
   	public String state; 
   	public String zip; 
   	public String area_code; 
   	public String phone;
   }

}
