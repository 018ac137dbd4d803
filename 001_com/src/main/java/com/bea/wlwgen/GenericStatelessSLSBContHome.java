/*
 * Local EJB home whose no-argument create yields the stateless bean the adapter invokes.
 */
package com.bea.wlwgen;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface GenericStatelessSLSBContHome extends EJBLocalHome {

		GenericStatelessSLSBContIntf create() throws CreateException;
}
