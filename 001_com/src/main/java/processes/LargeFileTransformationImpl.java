/*
 * Implements DBinsert by passing the record to ___handler under the name DBinsert and casting its
 * result; ___handler must be set beforehand.
 */
package processes;

import com.bea.wli.transform.runtime.DtfHandler;

import customer.CustomerMflObject;

import java.io.Serializable;

public final class LargeFileTransformationImpl extends LargeFileTransformation implements Serializable
{
   static final long serialVersionUID = 1L;

   public DtfHandler ___handler;

   public DBinsertObject DBinsert(CustomerMflObject message)
   {
	   return(DBinsertObject) ___handler.invoke("DBinsert", new Object[]{message});
   }
}
