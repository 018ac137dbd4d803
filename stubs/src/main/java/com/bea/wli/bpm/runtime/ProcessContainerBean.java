// Stand-in for the process server's engine: the entity bean base a process's generated container extends; the
// conversation state and invocation come from the program's BMPContainerBean, the process management calls are
// signatures only.
package com.bea.wli.bpm.runtime;

import com.bea.wli.management.runtime.ProcessVariableValue;
import com.bea.wli.store.DocumentStoreException;
import com.bea.wlw.runtime.core.bean.BMPContainerBean;

import java.util.Map;

public class ProcessContainerBean extends BMPContainerBean {
    /**
     * Every process-management method of this bean only throws UnsupportedOperationException here,
     * whereas the process server's bean answers these calls from the running process instance.
     */
    public ProcessTypeMetaData getTypeMetaData() {
        throw new UnsupportedOperationException("getTypeMetaData");
    }

    public ProcessStatus getStatus() {
        throw new UnsupportedOperationException("getStatus");
    }

    public String getProcessLabel() {
        throw new UnsupportedOperationException("getProcessLabel");
    }

    public long getStartTime() {
        throw new UnsupportedOperationException("getStartTime");
    }

    public Exception getPendingException() {
        throw new UnsupportedOperationException("getPendingException");
    }

    public String[] getPendingActivityMethods() {
        throw new UnsupportedOperationException("getPendingActivityMethods");
    }

    public int[] getPendingActivityIds() {
        throw new UnsupportedOperationException("getPendingActivityIds");
    }

    public ProcessVariableValue getVariable(String fieldName) throws NoSuchFieldException, DocumentStoreException {
        throw new UnsupportedOperationException("getVariable");
    }

    public void setVariable(String fieldName, Object value) throws DocumentStoreException, NoSuchFieldException {
        throw new UnsupportedOperationException("setVariable");
    }

    public ProcessVariableValue getInitialMessage() throws DocumentStoreException {
        throw new UnsupportedOperationException("getInitialMessage");
    }

    public Map getVariableSummary() throws DocumentStoreException {
        throw new UnsupportedOperationException("getVariableSummary");
    }

    public void suspend() throws IllegalStateException {
        throw new UnsupportedOperationException("suspend");
    }

    public void resume() throws IllegalStateException {
        throw new UnsupportedOperationException("resume");
    }

    public void unfreeze() throws IllegalStateException {
        throw new UnsupportedOperationException("unfreeze");
    }

    public void terminate() {
        throw new UnsupportedOperationException("terminate");
    }

    public void ejbStore(boolean delayedWrite) throws DuplicateKeyRemoteException {
        throw new UnsupportedOperationException("ejbStore");
    }

    public void beforeCompletion() {
    }

    public void afterCompletion(int status) {
    }
}
