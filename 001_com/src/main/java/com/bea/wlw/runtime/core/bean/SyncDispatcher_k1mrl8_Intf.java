/*
 * Contract that the implementation class fulfils: the session lifecycle callbacks it wraps with
 * method-state tracking, plus the bean's own operations, including running, reading environment
 * entries, confirming deployment, invoking a request, and three getDispFile overloads that take a
 * Request, a String, or a String with a boolean. The interface extends WLEnterpriseBean, so its
 * bookkeeping accessors are part of the contract.
 */
package com.bea.wlw.runtime.core.bean;

import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.ServiceException;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.request.Response;

import javax.ejb.CreateException;
import javax.ejb.SessionContext;
import javax.naming.NamingException;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public  interface SyncDispatcher_k1mrl8_Intf extends WLEnterpriseBean
{

  public abstract void setSessionContext(SessionContext paramSessionContext);

  public abstract void ejbActivate();

  public abstract void ejbRemove();

  public abstract void ejbPassivate();

  public abstract void ejbCreate()
    throws CreateException;
       
  /**
   * The bean operations declared below are not overridden in the implementation class shown, so
   * they must be supplied by its superclass.
   */
  public abstract Object run() throws Exception;
  public abstract Object getEnvEntry(String paramString) throws NamingException;
  public abstract DispFile getDispFile(Request paramRequest);
  public abstract void confirmDeployment(String paramString) throws NamingException;
  public abstract DispFile getDispFile(String paramString, boolean paramBoolean);
  public abstract Response invoke(Request paramRequest) throws ServiceException ;
  public abstract DispFile getDispFile(String paramString);
  public abstract Object getRequiredEnvEntry(String paramString);
}
