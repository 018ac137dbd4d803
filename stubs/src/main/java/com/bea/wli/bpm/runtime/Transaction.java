// Stand-in for the process server's engine (a host program): a block run in one transaction: the host's
// javax.transaction.UserTransaction from the naming context, when one is bound; committed when the block ends,
// rolled back when an exception leaves it.
package com.bea.wli.bpm.runtime;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.transaction.UserTransaction;

public class Transaction extends Activity {
    private final Activity _body;

    public Transaction(String wf, int type, int id, String name, Activity body, int timeout, int retryCount,
                       int retryDelay) {
        super(wf, type, id, name);
        _body = body;
    }

    Activity enter(ProcessState state) throws Exception {
        UserTransaction tx = userTransaction();
        if (tx != null) {
            tx.begin();
        }
        return _body;
    }

    Activity childReturned(ProcessState state) throws Exception {
        UserTransaction tx = userTransaction();
        if (tx != null) {
            tx.commit();
        }
        return DONE;
    }

    void abandon(ProcessState state) {
        try {
            UserTransaction tx = userTransaction();
            if (tx != null) {
                tx.rollback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static UserTransaction userTransaction() {
        try {
            return (UserTransaction) new InitialContext().lookup("javax.transaction.UserTransaction");
        } catch (NamingException e) {
            return null;
        }
    }
}
