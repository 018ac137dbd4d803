/*
 * Pooled bean class that extends LargeFileSLSBContImpl and adds per-instance bookkeeping, which
 * the container reads and writes through the __WL_ accessors. Each lifecycle callback saves the
 * current method state, sets its own value, delegates to the superclass and restores the saved
 * value in finally. ELOImpl applies the same pattern around business calls, using the value 128.
 */
package com.bea.wlwgen;

public final class StatelessContainer_chqbk6_Impl
    extends com.bea.wlwgen.LargeFileSLSBContImpl
    implements weblogic.ejb20.interfaces.WLEnterpriseBean, com.bea.wlwgen.StatelessContainer_chqbk6_Intf
{

    /**
     * Read and written by ELOImpl and by the callback wrappers below. It starts at the int default
     * 0 until first set.
     */
    private int __WL_method_state;
    /**
     * These flags are plain fields whose setters do no checks, so any coordination between them is
     * left to callers.
     */
    private boolean __WL_busy=false;
    private boolean __WL_isLocal=false;
    private boolean __WL_needsRemove;
    private boolean __WL_creatorOfTx;
    private javax.ejb.EJBContext __WL_EJBContext;
    /**
     * Set only through __WL_setBeanManagedTransaction. This class stores it but never inspects it.
     */
    private javax.transaction.Transaction __WL_bmtx;

    private java.lang.Object __WL_loadUser;

    public boolean __WL_isBusy() {
        return __WL_busy;
    }

    public void __WL_setBusy(boolean flag) {
        __WL_busy = flag;
    }

    public boolean __WL_getIsLocal() {
        return __WL_isLocal;
    }

    public void __WL_setIsLocal(boolean flag) {
        __WL_isLocal = flag;
    }


    // methods that manage bean managed transactions

    public javax.transaction.Transaction __WL_getBeanManagedTransaction() {
        return __WL_bmtx;
    }

    public void __WL_setBeanManagedTransaction(javax.transaction.Transaction tx) {
        __WL_bmtx = tx;
    }

    public javax.ejb.EJBContext __WL_getEJBContext() {
        return __WL_EJBContext;
    }

    public void __WL_setEJBContext(javax.ejb.EJBContext ctx) {
        __WL_EJBContext = ctx;
    }

    // methods that manage call states

    public int __WL_getMethodState() {
        return __WL_method_state;
    }

    public void __WL_setMethodState(int state) {
        __WL_method_state = state;
    }

    public boolean __WL_needsRemove() {
        return __WL_needsRemove;
    }

    public void __WL_setNeedsRemove(boolean nr) {
        __WL_needsRemove = nr;
    }

    public void __WL_setLoadUser(java.lang.Object loadedUser) {
        __WL_loadUser = loadedUser;
    }

    public java.lang.Object __WL_getLoadUser() {
        return __WL_loadUser;
    }

    public void __WL_setCreatorOfTx(boolean flag) {
        __WL_creatorOfTx=flag;
    }

    public boolean __WL_isCreatorOfTx() {
        return __WL_creatorOfTx;
    }


    public void ejbActivate()
    {
        // The old state is captured first so that finally can put it back even if
        // super.ejbActivate throws. The exception still propagates after the restore.
        int __WL_oldState = __WL_method_state;
        try {
           __WL_method_state = 32;
           super.ejbActivate();
        } finally {
           __WL_method_state = __WL_oldState;
        }
    }



    public void ejbPassivate()
    {
        int __WL_oldState = __WL_method_state;
        try {
           __WL_method_state = 64;
           super.ejbPassivate();
        } finally {
           __WL_method_state = __WL_oldState;
        }
    }



    public void ejbRemove()
    {
        int __WL_oldState = __WL_method_state;
        try {
           // The value 16 is visible only while super.ejbRemove runs.
           __WL_method_state = 16;
           super.ejbRemove();
        } finally {
           __WL_method_state = __WL_oldState;
        }
    }


    public void setSessionContext(javax.ejb.SessionContext a0)
    {
        int __WL_oldState = __WL_method_state;
        try {
           // The context goes straight to the superclass. The __WL_EJBContext field is not set
           // here, only by __WL_setEJBContext.
           __WL_method_state = 1;
           super.setSessionContext(a0);
        } finally {
           __WL_method_state = __WL_oldState;
        }
    }


    public void ejbCreate()
        throws javax.ejb.CreateException
    {
        int __WL_oldState = __WL_method_state;
        try {
           // A CreateException from the superclass propagates after the state is restored.
           __WL_method_state = 4;
           super.ejbCreate();
        } finally {
           __WL_method_state = __WL_oldState;
        }

    }






}
