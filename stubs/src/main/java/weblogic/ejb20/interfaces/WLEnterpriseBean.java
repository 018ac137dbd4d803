// Stand-in for the host server's EJB container: the bookkeeping every generated bean class keeps for the container.
package weblogic.ejb20.interfaces;

import javax.ejb.EJBContext;
import javax.transaction.Transaction;

public interface WLEnterpriseBean {
  boolean __WL_isBusy();
  void __WL_setBusy(boolean b);
  boolean __WL_getIsLocal();
  void __WL_setIsLocal(boolean b);
  Transaction __WL_getBeanManagedTransaction();
  void __WL_setBeanManagedTransaction(Transaction tx);
  EJBContext __WL_getEJBContext();
  void __WL_setEJBContext(EJBContext ctx);
  int __WL_getMethodState();
  void __WL_setMethodState(int state);
  boolean __WL_needsRemove();
  void __WL_setNeedsRemove(boolean b);
  void __WL_setLoadUser(Object user);
  Object __WL_getLoadUser();
  void __WL_setCreatorOfTx(boolean b);
  boolean __WL_isCreatorOfTx();
}
