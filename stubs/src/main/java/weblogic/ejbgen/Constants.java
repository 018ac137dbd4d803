// Stand-in for the host server's EJB generator annotations (signatures only): shared values.
package weblogic.ejbgen;

public interface Constants
{
    enum TransactionAttribute { NOT_SUPPORTED, SUPPORTS, REQUIRED, REQUIRES_NEW, MANDATORY, NEVER }
}
