package com.bea.wlwgen;

import com.bea.wlw.runtime.core.bean.ContainerAdaptor;
import com.bea.wlw.runtime.core.request.Request;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local home for the conversation entity: create starts one from a request and findByPrimaryKey
 * loads one by conversation ID; the adapter's getBean calls both.
 */
public interface LargeFileBMPContHome extends EJBLocalHome, ContainerAdaptor.Factory {

		LargeFileBMPContIntf create(Request request) throws CreateException;
		
	LargeFileBMPContIntf findByPrimaryKey(String id) throws FinderException;
}
