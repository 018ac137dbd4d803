// Stand-in for the host server's EJB container: the extra methods of an entity bean's remote object.
package weblogic.ejb20.interfaces;

import java.rmi.RemoteException;

public interface EntityEJBObjectIntf {
  String getJNDINameAsString() throws RemoteException;
  void setPrimaryKey(Object primaryKey) throws RemoteException;
}
