// Stand-in for the host server's EJB container: dynamic queries on an entity home (signatures only).
package weblogic.ejb20.interfaces;

import java.rmi.RemoteException;

import javax.ejb.FinderException;

import weblogic.ejb.WLQueryProperties;

public interface QueryHandler {
  Object executeQuery(String query, WLQueryProperties props, boolean isLocal) throws RemoteException, FinderException;
}
