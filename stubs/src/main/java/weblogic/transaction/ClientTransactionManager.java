// Stand-in for the host server's client-side transaction manager: it tells the transaction of
// the current thread.
package weblogic.transaction;

public interface ClientTransactionManager {
    javax.transaction.Transaction getTransaction() throws javax.transaction.SystemException;
}
