// Stand-in for the host server's transaction class (signatures only: no transaction manager runs
// here, so no instance is ever made).
package weblogic.transaction.internal;

public abstract class TransactionImpl implements weblogic.transaction.Transaction {
}
