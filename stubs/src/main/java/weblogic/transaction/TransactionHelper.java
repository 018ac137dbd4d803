// Stand-in for the host server's transaction helper: its manager gives the current transaction
// as TxHelper knows it (none runs here).
package weblogic.transaction;

public class TransactionHelper {
    private static final TransactionHelper HELPER = new TransactionHelper();

    public static TransactionHelper getTransactionHelper() {
        return HELPER;
    }

    public ClientTransactionManager getTransactionManager() {
        return new ClientTransactionManager() {
            public javax.transaction.Transaction getTransaction() {
                return TxHelper.getTransaction();
            }
        };
    }
}
