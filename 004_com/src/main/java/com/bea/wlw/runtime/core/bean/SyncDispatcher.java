/*
 * Remote EJB interface: invoke dispatches a Request synchronously and returns its Response, and
 * confirmDeployment takes a manifest URL; both can throw RemoteException.
 */
package com.bea.wlw.runtime.core.bean;

import com.bea.wlw.runtime.core.dispatcher.ServiceException;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.request.Response;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.naming.NamingException;

public interface SyncDispatcher extends EJBObject {
  public Response invoke(Request message) throws ServiceException,
      RemoteException;

  public void confirmDeployment(String manifestURL) throws NamingException,
      RemoteException;
}
