// Stand-in for the host server's TxHelper (weblogic.transaction).
package weblogic.transaction;

public class TxHelper {
}
