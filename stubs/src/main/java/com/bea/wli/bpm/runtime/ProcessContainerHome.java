// Stand-in for the process server's management API: the remote home that finds a running process by its id (signatures only).
package com.bea.wli.bpm.runtime;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.FinderException;

public interface ProcessContainerHome extends EJBHome {
    ProcessContainer findByPrimaryKey(String id) throws FinderException, RemoteException;
}
