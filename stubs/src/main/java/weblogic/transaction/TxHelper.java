// Stand-in for the host server's transaction helper. No transaction manager runs here: there is
// no current transaction and no manager.
package weblogic.transaction;

public class TxHelper {
    public static Transaction getTransaction() {
        return null;
    }

    public static javax.transaction.TransactionManager getTransactionManager() {
        return null;
    }
}
