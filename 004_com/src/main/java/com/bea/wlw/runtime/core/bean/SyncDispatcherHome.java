/*
 * EJB home interface whose one create method returns a SyncDispatcher; it also extends
 * ForceCallByReference.
 */
package com.bea.wlw.runtime.core.bean;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

import weblogic.jndi.internal.ForceCallByReference;

public interface SyncDispatcherHome extends EJBHome, ForceCallByReference
{
    SyncDispatcher create() throws RemoteException, CreateException;
}
