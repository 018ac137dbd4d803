// Stand-in for the host server's transaction interface (JTA with the host's extras).
package weblogic.transaction;

public interface Transaction extends javax.transaction.Transaction {
    void setProperty(String name, java.io.Serializable value);

    java.io.Serializable getProperty(String name);
}
