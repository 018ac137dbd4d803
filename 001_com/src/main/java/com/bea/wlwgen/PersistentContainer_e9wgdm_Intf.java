/*
 * Declares the methods the container may call on one bean instance, and extends WLEnterpriseBean
 * so the __WL_ bookkeeping accessors come with it. The local home casts the bean from its
 * invocation wrapper to this type. It also looks up ejbCreate and ejbPostCreate on this type
 * reflectively, each by name and a single Request parameter, so changing either signature makes
 * that home's static initializer fail. The methods that take a Request return an InvokeResult; the
 * rest cover lifecycle callbacks, process control, variable access and DispFile lookups.
 */
package com.bea.wlwgen;

public interface PersistentContainer_e9wgdm_Intf extends weblogic.ejb20.interfaces.WLEnterpriseBean
{

  /**
   * Each dispatch method of this shape takes one Request and returns an InvokeResult.
   */
  public com.bea.wlw.runtime.core.dispatcher.InvokeResult subscription(com.bea.wlw.runtime.core.request.Request request);

  public void beforeCompletion();

  public com.bea.wlw.runtime.core.dispatcher.InvokeResult readFileReadLine11(com.bea.wlw.runtime.core.request.Request request);

  public com.bea.wli.bpm.runtime.ProcessTypeMetaData getTypeMetaData();

  public java.lang.String getBeanName();

  /**
   * Two ejbStore overloads are declared. The final implementation class overrides only the
   * no-argument one, so this boolean form must be inherited from its superclass.
   */
  public void ejbStore(boolean delayedWrite)
    throws 
      com.bea.wlw.runtime.core.bean.BMPContainerBean.DuplicateKeyRemoteException
      ;

  public com.bea.wlw.runtime.core.dispatcher.InvokeResult dBInsert(com.bea.wlw.runtime.core.request.Request request);

  public com.bea.wlw.runtime.core.dispatcher.InvokeResult invoke(com.bea.wlw.runtime.core.request.Request request);

  public void afterCompletion(int status);

  public void initLockOnLoad();

  public com.bea.wlw.runtime.core.bean.ContainerAdaptor getAdaptor();

  public void ejbStore()
    throws 
      com.bea.wlw.runtime.core.bean.BMPContainerBean.DuplicateKeyRemoteException
      ;

  public java.lang.Object getRequiredEnvEntry(java.lang.String refName);

  public java.util.Map getVariableSummary()
    throws 
      com.bea.wli.store.DocumentStoreException
      ;

  public void ejbActivate();

  /**
   * Resolved by reflection in the local home together with ejbCreate, and passed to the base
   * create call.
   */
  public void ejbPostCreate(com.bea.wlw.runtime.core.request.Request request);

  public com.bea.wli.management.runtime.ProcessVariableValue getInitialMessage()
    throws 
      com.bea.wli.store.DocumentStoreException
      ;

  /**
   * One of four getDispFile overloads, keyed by a disk name, a service reference with a flag, an
   * Invocable, or a Request.
   */
  public com.bea.wlw.runtime.core.dispatcher.DispFile getDispFile(java.lang.String diskName);

  public com.bea.wlw.runtime.core.dispatcher.InvokeResult readFileSetProperties(com.bea.wlw.runtime.core.request.Request request);

  public void setVariable(java.lang.String fieldName, java.lang.Object value)
    throws 
      com.bea.wli.store.DocumentStoreException
      , 
      java.lang.NoSuchFieldException
      , 
      java.lang.IllegalArgumentException
      ;

  public void ejbLoad();

  public java.lang.String ejbFindByPrimaryKey(java.lang.String pk)
    throws 
      javax.ejb.ObjectNotFoundException
      ;

  public java.lang.Object getEnvEntry(java.lang.String refName)
    throws 
      javax.naming.NamingException
      ;

  public com.bea.wlw.runtime.core.dispatcher.DispFile getDispFile(java.lang.String svcRefID, boolean req);

  public long getStartTime();

  public java.lang.Exception getPendingException();

  public java.lang.String ejbCreate(com.bea.wlw.runtime.core.request.Request request)
    throws 
      javax.ejb.CreateException
      ;

  public com.bea.wlw.runtime.core.dispatcher.InvokeResult invokeBase(com.bea.wlw.runtime.core.request.Request request);

  public com.bea.wli.bpm.runtime.ProcessStatus getStatus();

  public java.lang.String getProcessLabel();

  public com.bea.wli.management.runtime.ProcessVariableValue getVariable(java.lang.String fieldName)
    throws 
      java.lang.NoSuchFieldException
      , 
      com.bea.wli.store.DocumentStoreException
      ;

  public java.lang.String[] getPendingActivityMethods();

  public void terminate();

  public void resume()
    throws 
      java.lang.IllegalStateException
      ;

  public void setEntityContext(javax.ejb.EntityContext ejbContext);

  public int[] getPendingActivityIds();

  /**
   * suspend, resume and unfreeze each list the unchecked IllegalStateException in their throws
   * clause, which documents it without forcing callers to catch it.
   */
  public void suspend()
    throws 
      java.lang.IllegalStateException
      ;

  public void ejbRemove();

  /**
   * The local home's getAdaptor calls this on a bean obtained from preEntityHomeInvoke, after
   * setting the method state to 8192.
   */
  public com.bea.wlw.runtime.core.bean.ContainerAdaptor ejbHomeGetAdaptor();

  public java.lang.String toString();

  public void unsetEntityContext();

  public void ejbPassivate();

  public void unfreeze()
    throws 
      java.lang.IllegalStateException
      ;

  public java.lang.String getComponentURI();

  public com.bea.wlw.runtime.core.dispatcher.InvokeResult readFileReadLine1(com.bea.wlw.runtime.core.request.Request request);

  public com.bea.wlw.runtime.core.dispatcher.DispFile getDispFile(com.bea.wlw.runtime.core.container.Invocable invocable);

  public com.bea.wlw.runtime.core.dispatcher.DispFile getDispFile(com.bea.wlw.runtime.core.request.Request request);

}
