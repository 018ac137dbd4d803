/*
 * Subclass of the bean that stores container bookkeeping: plain getter and setter pairs for busy,
 * local, bean-managed transaction, context, method state, needs-remove, load user and
 * creator-of-transaction flags. Each lifecycle callback sets __WL_method_state to a fixed code (1,
 * 4, 16, 32 or 64) for the duration of the superclass call, then restores the previous value.
 */
package com.bea.wlw.runtime.core.bean;

import javax.ejb.CreateException;
import javax.ejb.EJBContext;
import javax.ejb.SessionContext;
import javax.transaction.Transaction;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public final class SyncDispatcher_k1mrl8_Impl extends SyncDispatcherBean
  implements WLEnterpriseBean, SyncDispatcher_k1mrl8_Intf
{
  private boolean __WL_isLocal = false;

  private boolean __WL_needsRemove = false;
  private boolean __WL_creatorOfTx;
  private EJBContext __WL_EJBContext;
  private Transaction __WL_bmtx;
  private Object __WL_loadUser;

  private boolean __WL_busy = false;

  /**
   * Changed only temporarily by the lifecycle wrappers below, or directly through
   * __WL_setMethodState.
   */
  private int __WL_method_state;

  public boolean __WL_isBusy()
  {
    return this.__WL_busy;
  }

  public void __WL_setBusy(boolean paramBoolean) {
    this.__WL_busy = paramBoolean;
  }

  public boolean __WL_getIsLocal()
  {
    return this.__WL_isLocal;
  }

  public void __WL_setIsLocal(boolean paramBoolean) {
    this.__WL_isLocal = paramBoolean;
  }

  public Transaction __WL_getBeanManagedTransaction()
  {
    return this.__WL_bmtx;
  }

  public void __WL_setBeanManagedTransaction(Transaction paramTransaction) {
    this.__WL_bmtx = paramTransaction;
  }

  public EJBContext __WL_getEJBContext()
  {
    return this.__WL_EJBContext;
  }

  public void __WL_setEJBContext(EJBContext paramEJBContext) {
    this.__WL_EJBContext = paramEJBContext;
  }

  public int __WL_getMethodState()
  {
    return this.__WL_method_state;
  }

  public void __WL_setMethodState(int paramInt) {
    this.__WL_method_state = paramInt;
  }

  public boolean __WL_needsRemove()
  {
    return this.__WL_needsRemove;
  }

  public void __WL_setNeedsRemove(boolean paramBoolean) {
    this.__WL_needsRemove = paramBoolean;
  }

  public void __WL_setLoadUser(Object paramObject) {
    this.__WL_loadUser = paramObject;
  }

  public Object __WL_getLoadUser() { return this.__WL_loadUser; }

  public void __WL_setCreatorOfTx(boolean paramBoolean)
  {
    this.__WL_creatorOfTx = paramBoolean;
  }

  public boolean __WL_isCreatorOfTx() {
    return this.__WL_creatorOfTx;
  }

  public void ejbCreate()
    throws CreateException
  {
    // The saved value is restored in the finally block, so a CreateException from super still
    // leaves the state as it was before the call.
    int i = this.__WL_method_state;
    try {
      this.__WL_method_state = 4;
      super.ejbCreate();
    }
    finally {
      this.__WL_method_state = i;
    }
  }

  public void ejbActivate() {
    int i = this.__WL_method_state;
    try {
      this.__WL_method_state = 32;
      super.ejbActivate();
    }
    finally {
      this.__WL_method_state = i;
    }
  }

  public void ejbPassivate() {
    int i = this.__WL_method_state;
    try {
      this.__WL_method_state = 64;
      super.ejbPassivate();
    }
    finally {
      this.__WL_method_state = i;
    }
  }

  public void ejbRemove() {
    int i = this.__WL_method_state;
    try {
      this.__WL_method_state = 16;
      super.ejbRemove();
    }
    finally {
      this.__WL_method_state = i;
    }
  }

  /**
   * Code 1 is held only while the superclass stores the context, then the prior state returns.
   */
  public void setSessionContext(SessionContext paramSessionContext) {
    int i = this.__WL_method_state;
    try {
      this.__WL_method_state = 1;
      super.setSessionContext(paramSessionContext);
    }
    finally {
      this.__WL_method_state = i;
    }
  }
}
