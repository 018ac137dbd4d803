// Stand-in for the host server's Transaction (weblogic.transaction).
package weblogic.transaction;

public interface Transaction {
}
