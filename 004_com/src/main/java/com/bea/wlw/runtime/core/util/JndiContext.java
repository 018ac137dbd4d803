package com.bea.wlw.runtime.core.util;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Creates a WebLogic JNDI InitialContext, pointed at the cluster
 * when a cluster name is configured.
 */
public class JndiContext {
  public static InitialContext getInitialContext() throws NamingException {
    Properties props = new Properties();
    props.put(Context.INITIAL_CONTEXT_FACTORY,
              "weblogic.jndi.WLInitialContextFactory");
    String clusterName = Config.getClusterName();
    if (clusterName != null)
    	props.put(Context.PROVIDER_URL, "t3://" + clusterName);
    return new InitialContext(props);
  }
}
