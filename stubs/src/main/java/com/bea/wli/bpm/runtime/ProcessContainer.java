// Stand-in for the process server's management API: the remote view of one running process (signatures only).
package com.bea.wli.bpm.runtime;

import com.bea.wli.management.runtime.ProcessVariableValue;
import com.bea.wli.store.DocumentStoreException;

import java.rmi.RemoteException;
import java.util.Map;

import javax.ejb.EJBObject;

public interface ProcessContainer extends EJBObject {
    void suspend() throws IllegalStateException, RemoteException;

    void resume() throws IllegalStateException, RemoteException;

    void terminate() throws RemoteException;

    void unfreeze() throws IllegalStateException, RemoteException;

    Exception getPendingException() throws RemoteException;

    String[] getPendingActivityMethods() throws RemoteException;

    int[] getPendingActivityIds() throws RemoteException;

    ProcessVariableValue getVariable(String name) throws NoSuchFieldException, DocumentStoreException, RemoteException;

    ProcessVariableValue getInitialMessage() throws DocumentStoreException, RemoteException;

    Map getVariableSummary() throws DocumentStoreException, RemoteException;
}
