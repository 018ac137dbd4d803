// Stand-in for the host server's EJB generator annotations (signatures only): a method of the local view.
package weblogic.ejbgen;

public @interface LocalMethod
{
    Constants.TransactionAttribute transactionAttribute() default Constants.TransactionAttribute.SUPPORTS;
}
