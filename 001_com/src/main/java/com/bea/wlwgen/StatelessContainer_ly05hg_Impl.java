/*
 * Bean class that adds to GenericStatelessSLSBContImpl the per-instance fields the container reads
 * and writes through WLEnterpriseBean: busy and local flags, bean-managed transaction, EJB
 * context, load user, creator-of-transaction flag, remove flag and method state. Each lifecycle
 * callback sets its own method-state value and calls the superclass. It then restores the prior
 * value in a finally block, the same pattern the local object uses with 128 around business calls.
 */
package com.bea.wlwgen;

import javax.ejb.EJBContext;
import javax.transaction.Transaction;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public final class StatelessContainer_ly05hg_Impl
	extends GenericStatelessSLSBContImpl
	implements WLEnterpriseBean, StatelessContainer_ly05hg_Intf
{

	public boolean __WL_isBusy() {
		return this.__WL_busy;
	}

	public void __WL_setBusy(boolean value) {
		this.__WL_busy = value;
	}

	private boolean __WL_busy = false;
	
	public boolean __WL_getIsLocal() {
		return __WL_isLocal;
	}

	public void __WL_setIsLocal(boolean value) {
		__WL_isLocal = value;
	}

	private boolean __WL_isLocal = false;
	
	public Transaction __WL_getBeanManagedTransaction() {
		return __WL_bmtx;
	}

	public void __WL_setBeanManagedTransaction(Transaction bmtx) {
		__WL_bmtx = bmtx;
	}
	
	public EJBContext __WL_getEJBContext() {
		return __WL_EJBContext;
	}

	public void __WL_setEJBContext(EJBContext ctx) {
		__WL_EJBContext = ctx;
	}

	public int __WL_getMethodState() {
		return __WL_method_state;
	}

	public void __WL_setMethodState(int state) {
		__WL_method_state = state;
	}

	public boolean __WL_needsRemove() {
		return __WL_needsRemove;
	}
	
	public void __WL_setNeedsRemove(boolean b) {
		__WL_needsRemove = b;
	}
	
	public void __WL_setLoadUser(Object user) {
		__WL_loadUser = user;
		
	}

	public Object __WL_getLoadUser() {
		return __WL_loadUser;
	}

	public void __WL_setCreatorOfTx(boolean b) {
		__WL_creatorOfTx = b;
	}

	public boolean __WL_isCreatorOfTx() {
		return __WL_creatorOfTx;
	}

	private boolean __WL_creatorOfTx;
	private boolean __WL_needsRemove;
	private EJBContext __WL_EJBContext;
	private Transaction __WL_bmtx;
	/**
	 * The value is 0 until a callback or business call sets it: 1 in setSessionContext, 4 in
	 * ejbCreate, 16 in ejbRemove, 32 in ejbActivate, 64 in ejbPassivate, and 128 set from the
	 * local object.
	 */
	private int __WL_method_state;
	private Object __WL_loadUser;
	

	public void ejbActivate() {
		int oldMethodState = __WL_method_state;
		try {
			// Restoring in finally keeps the earlier state even when super.ejbActivate throws.
			__WL_method_state = 32;
			super.ejbActivate();
		} finally {
			__WL_method_state = oldMethodState;
		}
	}

	public void ejbPassivate() {
		int oldMethodState = __WL_method_state;
		try {
			__WL_method_state = 64;
			super.ejbPassivate();
		} finally {
			__WL_method_state = oldMethodState;
		}
	}

	public void ejbRemove() {
		int oldMethodState = __WL_method_state;
		try {
			__WL_method_state = 16;
			super.ejbRemove();
		} finally {
			__WL_method_state = oldMethodState;
		}
	}

	public void setSessionContext(javax.ejb.SessionContext ctx) {
		int oldMethodState = __WL_method_state;
		try {
			__WL_method_state = 1;
			super.setSessionContext(ctx);
		} finally {
			__WL_method_state = oldMethodState;
		}
	}

	
	public void ejbCreate() throws javax.ejb.CreateException {
		int oldMethodState = __WL_method_state;
		try {
			// The state is 4 only while super.ejbCreate runs; if that throws CreateException, the
			// old value is still restored.
			__WL_method_state = 4;
			super.ejbCreate();
		} finally {
			__WL_method_state = oldMethodState;
		}
	}


}
