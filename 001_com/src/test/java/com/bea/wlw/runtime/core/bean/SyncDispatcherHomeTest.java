package com.bea.wlw.runtime.core.bean;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.rmi.RemoteException;

import org.junit.Test;

/**
 * The generated dispatcher home creates its EJB object in the in-process container; a call takes a
 * bean (context set, ejbCreate) and a failure of the bean comes back as a RemoteException.
 */
public class SyncDispatcherHomeTest {

    @Test
    public void confirmDeploymentOfUnknownServiceFailsRemotely() throws Exception {
        SyncDispatcher dispatcher = new SyncDispatcher_k1mrl8_HomeImpl().create();
        assertTrue(dispatcher instanceof SyncDispatcher_k1mrl8_EOImpl);
        try {
            dispatcher.confirmDeployment("/NoSuchService.jws");
            fail("an unknown service was confirmed");
        } catch (RemoteException expected) {
        }
    }
}
