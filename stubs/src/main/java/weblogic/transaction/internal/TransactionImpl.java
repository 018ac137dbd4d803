// Stand-in for the host server's TransactionImpl (weblogic.transaction.internal).
package weblogic.transaction.internal;

public class TransactionImpl {
}
