/*
 * Home object for an entity bean whose primary key is a String. The constructor passes the
 * superclass the EOImpl class and the String class, and the finder and the two remove methods
 * forward to EntityEJBHome together with a MethodDescriptor field. These descriptor fields are
 * public and are not assigned in this class.
 */
package com.bea.wlwgen;

import javax.ejb.Handle;

public final class PersistentContainer_e9wgdm_HomeImpl
  extends weblogic.ejb20.internal.EntityEJBHome
  implements com.bea.wli.bpm.runtime.ProcessContainerHome, 
  weblogic.utils.PlatformConstants
  
{


	// Local MethodDescriptor fields
	public weblogic.ejb20.internal.MethodDescriptor md_eo_resume;
	
	public weblogic.ejb20.internal.MethodDescriptor md_eo_getPendingException;
	
	public weblogic.ejb20.internal.MethodDescriptor md_eo_suspend;
	
	public weblogic.ejb20.internal.MethodDescriptor md_eo_getVariable_S;
	
	public weblogic.ejb20.internal.MethodDescriptor md_eo_getPendingActivityMethods;
	
	public weblogic.ejb20.internal.MethodDescriptor md_eo_unfreeze;
	
	public weblogic.ejb20.internal.MethodDescriptor md_eo_terminate;
	
	public weblogic.ejb20.internal.MethodDescriptor md_eo_getPendingActivityIds;
	
	public weblogic.ejb20.internal.MethodDescriptor md_eo_getInitialMessage;
	
	public weblogic.ejb20.internal.MethodDescriptor md_eo_getVariableSummary;
	
	public weblogic.ejb20.internal.MethodDescriptor md_ejbFindByPrimaryKey_S;
	
	public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;
	
	public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_javax_ejb_Handle;
	
	public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;
	



    // cached Class objects of the EJBObject implementation and the primary key
	static Class eoImplClass;
	static Class stringClass;


    public PersistentContainer_e9wgdm_HomeImpl() 
    { 
      // The two Class objects are resolved through classForName before super runs, and are cached
      // in static fields so that later instances reuse them.
      super((eoImplClass == null ? (eoImplClass = classForName("com.bea.wlwgen.PersistentContainer_e9wgdm_EOImpl")) : eoImplClass), 
      	(stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass) );
    }


	public com.bea.wli.bpm.runtime.ProcessContainer findByPrimaryKey(
			java.lang.String arg1)
		throws java.rmi.RemoteException, 
		javax.ejb.FinderException 
	{
		
		// The result of the superclass finder is cast to ProcessContainer, so the object it
		// returns must implement that interface.
		try {
			return ((com.bea.wli.bpm.runtime.ProcessContainer)super.findByPrimaryKey(
              md_ejbFindByPrimaryKey_S, arg1));
		} catch (Exception ex) {
			// RemoteException and FinderException are rethrown unchanged. Any other exception
			// becomes a FinderException whose message carries only ex.toString(), with no cause
			// attached.
			if (ex instanceof java.rmi.RemoteException)
			  throw (java.rmi.RemoteException)ex;
			else if (ex instanceof javax.ejb.FinderException) 
			    throw (javax.ejb.FinderException)ex;
			else
			throw new javax.ejb.FinderException("Error while finding bean: "
				+ ex.toString());
		} 
	} 
  
  public void remove(Object pk)
    throws java.rmi.RemoteException, javax.ejb.RemoveException
  {
    // Removal by primary key passes the md_ejbRemove_O descriptor along with the key.
    super.remove(md_ejbRemove_O, pk);
  }

  public void remove(Handle handle)
    throws java.rmi.RemoteException, javax.ejb.RemoveException
  {
    // Removal by Handle uses its own descriptor, md_ejbRemove_javax_ejb_Handle.
    super.remove(md_ejbRemove_javax_ejb_Handle, handle);
  }

  static Class classForName(String cname) {
    try {
      return Class.forName(cname);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

 


}
