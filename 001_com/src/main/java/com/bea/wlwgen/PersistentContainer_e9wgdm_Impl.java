/*
 * Wraps a bean base class so the container can read which callback is running. Every lifecycle,
 * create, finder and home method here saves the current method state, writes its own fixed value,
 * delegates to the superclass, and puts the saved value back in a finally block. The other members
 * are plain accessor pairs over private fields that the container reads and writes, with no
 * checking. The local home's getAdaptor sets the same value, 8192, around its call to
 * ejbHomeGetAdaptor, and that method sets it again here.
 */
package com.bea.wlwgen;

/*
 * Each lifecycle method sets the bean's method state while the base
 * implementation runs and restores the previous state afterwards.
 */

public final class PersistentContainer_e9wgdm_Impl extends com.bea.wlwgen.LargeFileBMPContImpl implements weblogic.ejb20.interfaces.WLEnterpriseBean, com.bea.wlwgen.PersistentContainer_e9wgdm_Intf
{

  /**
   * Zero until the first wrapper or __WL_setMethodState writes it. While a wrapped call runs, it
   * holds that method's value, for example 2048 during ejbFindByPrimaryKey.
   */
  private int __WL_method_state;
  /**
   * Only __WL_busy and __WL_isLocal have explicit false initializers; the other flags and
   * references start at the Java defaults of false and null.
   */
  private boolean __WL_busy = false;
  private boolean __WL_isLocal = false;
  private boolean  __WL_needsRemove;
  private boolean  __WL_creatorOfTx;
  private javax.ejb.EJBContext __WL_EJBContext;
  private javax.transaction.Transaction __WL_bmtx;
  private Object __WL_loadUser;
 

  /**
   * Each getter returns its field as stored, and each setter overwrites it without validation, so
   * a null context or transaction is accepted and later returned as null.
   */
  public boolean __WL_isBusy() { return __WL_busy; }
  public void __WL_setBusy(boolean b) { __WL_busy = b; }
  public boolean __WL_getIsLocal() { return __WL_isLocal; }
  public void __WL_setIsLocal(boolean il) { __WL_isLocal = il; }
  public javax.transaction.Transaction __WL_getBeanManagedTransaction() { return __WL_bmtx; }
  public void __WL_setBeanManagedTransaction(javax.transaction.Transaction bmtx) { __WL_bmtx = bmtx; }
  public javax.ejb.EJBContext __WL_getEJBContext() { return __WL_EJBContext; }
  public void __WL_setEJBContext(javax.ejb.EJBContext ejbctx) { __WL_EJBContext = ejbctx; }

  public int __WL_getMethodState() { return __WL_method_state; }
  public void __WL_setMethodState(int ms) { __WL_method_state = ms; }
  public boolean __WL_needsRemove() { return __WL_needsRemove; }
  public void __WL_setNeedsRemove(boolean nr) { __WL_needsRemove = nr; }
  public void __WL_setLoadUser(Object lu) { __WL_loadUser = lu; }
  public Object __WL_getLoadUser() { return __WL_loadUser; }
  public void __WL_setCreatorOfTx(boolean cot) { __WL_creatorOfTx = cot; }
  public boolean __WL_isCreatorOfTx() { return __WL_creatorOfTx; }

  public void ejbActivate()
  {
    // Saving the prior value lets calls nest: if ejbLoad runs while ejbActivate has set 32, the
    // state is 16384 during the load and returns to 32 afterwards, instead of staying at 16384.
    int old_method_state = __WL_method_state;
    try
    { 
      __WL_method_state = 32;
      super.ejbActivate(); 
    }
    finally
    {
      // Runs even when the superclass throws, so a failed callback never leaves its own value
      // behind in the method state.
      __WL_method_state = old_method_state;
    }
  }

  public void ejbPassivate()
  {
    int old_method_state = __WL_method_state;
    try
    { 
      __WL_method_state = 64;
      super.ejbPassivate(); 
    }
    finally
    {
      __WL_method_state = old_method_state;
    }
  }

  public void ejbRemove()
  {
    int old_method_state = __WL_method_state;
    try
    { 
      __WL_method_state = 16;
      super.ejbRemove(); 
    }
    finally
    {
      __WL_method_state = old_method_state;
    }
  }

  public void setEntityContext(javax.ejb.EntityContext ejbContext)
  {
    int old_method_state = __WL_method_state;
    try
    { 
      __WL_method_state = 1;
      super.setEntityContext(ejbContext); 
    }
    finally
    {
      __WL_method_state = old_method_state;
    }
  }

  public void unsetEntityContext()
  {
    int old_method_state = __WL_method_state;
    try
    { 
      __WL_method_state = 2;
      super.unsetEntityContext(); 
    }
    finally
    {
      __WL_method_state = old_method_state;
    }
  }

  public void ejbLoad()
  {
    int old_method_state = __WL_method_state;
    try
    { 
      __WL_method_state = 16384;
      super.ejbLoad(); 
    }
    finally
    {
      __WL_method_state = old_method_state;
    }
  }

  public void ejbStore()
    throws 
      com.bea.wlw.runtime.core.bean.BMPContainerBean.DuplicateKeyRemoteException
    
  {
    // A DuplicateKeyRemoteException from super.ejbStore reaches the caller only after the finally
    // block has restored the state.
    int old_method_state = __WL_method_state;
    try
    { 
      __WL_method_state = 32768;
      super.ejbStore(); 
    }
    finally
    {
      __WL_method_state = old_method_state;
    }
  }

  public void ejbPostCreate(com.bea.wlw.runtime.core.request.Request request)
  {
    int old_method_state = __WL_method_state;
    try
    { 
      __WL_method_state = 8;
      super.ejbPostCreate(request); 
    }
    finally
    {
      __WL_method_state = old_method_state;
    }
  }

  public com.bea.wlw.runtime.core.bean.ContainerAdaptor ejbHomeGetAdaptor()
  {
    int old_method_state = __WL_method_state;
    try
    { 
      __WL_method_state = 8192;
      // The return inside try does not skip the finally block, so the state is already restored
      // when the caller receives the adaptor.
      com.bea.wlw.runtime.core.bean.ContainerAdaptor __WL_return_value = null;
      __WL_return_value = super.ejbHomeGetAdaptor(); 
      return __WL_return_value;
    }
    finally
    {
      __WL_method_state = old_method_state;
    }
  }
  
  public java.lang.String ejbCreate(com.bea.wlw.runtime.core.request.Request request)
    throws 
      javax.ejb.CreateException
    
  {
    int old_method_state = __WL_method_state;
    try
    { 
      __WL_method_state = 4;
      java.lang.String __WL_return_value = null;
      // The superclass result is the String primary key returned to the container; a
      // CreateException from it propagates after the state is restored.
      __WL_return_value = super.ejbCreate(request); 
      return __WL_return_value;
    }
    finally
    {
      __WL_method_state = old_method_state;
    }
  }
  
  public java.lang.String ejbFindByPrimaryKey(java.lang.String pk)
    throws 
      javax.ejb.ObjectNotFoundException
    
  {
    int old_method_state = __WL_method_state;
    try
    { 
      __WL_method_state = 2048;
      java.lang.String __WL_return_value = null;
      __WL_return_value = super.ejbFindByPrimaryKey(pk); 
      return __WL_return_value;
    }
    finally
    {
      __WL_method_state = old_method_state;
    }
  }
  
}
