// Stand-in for the host server's EJB generator annotations (signatures only): a session bean.
package weblogic.ejbgen;

public @interface Session
{
    enum SessionType { STATELESS, STATEFUL }

    enum SessionTransactionType { CONTAINER, BEAN }

    String ejbName();

    SessionType type() default SessionType.STATELESS;

    SessionTransactionType transactionType() default SessionTransactionType.CONTAINER;

    String transTimeoutSeconds() default "";
}
