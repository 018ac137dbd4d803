/*
 * Local EJB home whose no-argument create yields the stateless bean used by the adapter.
 */
package com.bea.wlwgen;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface LargeFileSLSBContHome extends EJBLocalHome {

		LargeFileSLSBContIntf create() throws CreateException;
}
