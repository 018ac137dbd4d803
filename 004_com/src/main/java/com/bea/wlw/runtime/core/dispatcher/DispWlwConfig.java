/*
 * Builds the dispatch settings for one web application when it is constructed, then serves them
 * through read-only getters. Server attributes give the defaults, or a default-constructed
 * attributes object when building externally. The project's WEB-INF/wlw-config.xml is applied over
 * them, then the domain runtime config is applied over the callback host, protocol and ports, so
 * domain values win where both set them. Per-class URL protocols go into a ClassConfig map, and
 * component-group membership and defaults go into two string maps read by the group methods.
 * Schema and load failures are added as warnings to the load context's errors instead of being
 * thrown.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.bean.WLSUtil;
import com.bea.wlw.runtime.core.config.CompileTimeServiceType;
import com.bea.wlw.runtime.core.config.ComponentGroupType;
import com.bea.wlw.runtime.core.config.ComponentType;
import com.bea.wlw.runtime.core.config.RunTimeServiceType;
import com.bea.wlw.runtime.core.config.WlwConfigDocument;
import com.bea.wlw.runtime.core.config.WlwRuntimeConfigDocument;
import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.core.util.Util;
import com.bea.wlw.util.Logger;
import com.bea.xml.XmlError;
import com.bea.xml.XmlOptions;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * This class is the accessor for user configurable options set in the
 * <b>wlw-runtime-config.xml</b> and <B>wlw-config.xml</b> files.
 */
public class DispWlwConfig implements Util.CallbackConfig
{
    
    private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.core.dispatcher.DispWlwConfig");
    
    /**
     * These public, non-final statics are read only inside the constructor, so changing them
     * affects only instances built afterwards; the webapp config can replace either value per
     * instance.
     */
    public static String DEFAULT_NON_PROD_EJB_CONCURRENCY = "Exclusive";
    public static int DEFAULT_NON_PROD_TXN_TIMEOUT = 300;
   
    /**
     * Of the URL settings, only the protocol can be replaced by config files; the URL host and the
     * http and https ports stay as the server attributes gave them.
     */
    private String _defaultURLProtocol;
    private String _defaultURLHost;
    private int _defaultHttpPort;
    private int _defaultHttpsPort;
    private String _serverName;
    /**
     * Callback host and ports start from the server attributes and can be overwritten first by the
     * webapp config and then by the domain config.
     */
    private String _defaultCallbackHttpHost;
    private String _callbackJmsHost;
    private String _clusterAddress;
    private boolean _clusterMember;
    private String _clusterName;
    private int _defaultCallbackHttpPort;
    private int _defaultCallbackHttpsPort;
    private String _defaultEJBConcurrency;
    /**
     * Stays null unless the webapp config sets an isolation level, so getTransactionIsolation can
     * return null.
     */
    private String _defaultTxIsolation;        
    private int _defaultTxTimeout;            
    /**
     * Follows _defaultTxTimeout unless the webapp config sets a separate message timeout.
     */
    private int _defaultMsgTxTimeout;            
    
    /**
     * Per-service settings keyed by class name in _classConfigs; it holds only the URL protocol
     * taken from the service entry.
     */
    private class ClassConfig
    {
        ClassConfig(RunTimeServiceType service)
        {
            loadConfig(service);
        }

        ClassConfig(CompileTimeServiceType service)
        {
            loadConfig(service);
        }

        public void loadConfig(RunTimeServiceType service)
        {
            _urlProtocol = service.getProtocol().toString();
        }

        public void loadConfig(CompileTimeServiceType service)
        {
            // The cast means the compile-time service object must also be a RunTimeServiceType,
            // otherwise a ClassCastException is thrown.
            loadConfig((RunTimeServiceType)service);
        }

        private String _urlProtocol;
    }  
   
    DispWlwConfig(LoadContext context)
    {
		WLSUtil.ServerAttributes serverAttr = null;
		// An external build skips the live server lookup, so every server-derived field takes
		// whatever the default-constructed attributes hold.
		if (context.isBuildingExternally())
		{
			serverAttr = new WLSUtil.ServerAttributes();
		}
		else
		{
			serverAttr = WLSUtil.getWeblogicServerAttributes();
		}
        // Initialize default URL protocol and host
        _defaultURLProtocol = serverAttr._protocol;
        _defaultURLHost = serverAttr._hostname;
        _defaultHttpPort = serverAttr._httpPort;
        _defaultHttpsPort = serverAttr._httpsPort;  
        _serverName = serverAttr._serverName;
        _defaultCallbackHttpHost = serverAttr._callbackHttpHost;
        _callbackJmsHost = serverAttr._callbackJmsHost;
        _clusterAddress = serverAttr._clusterAddress;
        _clusterMember = serverAttr._clusterMember;
        _clusterName = serverAttr._clusterName;
        _defaultCallbackHttpPort = serverAttr._callbackHttpPort;
        _defaultCallbackHttpsPort = serverAttr._callbackHttpsPort;
        _defaultEJBConcurrency = DEFAULT_NON_PROD_EJB_CONCURRENCY;
        _defaultTxIsolation = null;
        _defaultTxTimeout = DEFAULT_NON_PROD_TXN_TIMEOUT;      
        // Copying here means a config that sets only the transaction timeout still moves the
        // message timeout with it.
        _defaultMsgTxTimeout = _defaultTxTimeout;
                        
        
        WlwConfigDocument.WlwConfig webappConfig = null; 
        // The path is resolved against the project directory; if no file exists, webappConfig
        // stays null and no warning is added.
        File configFile = new File(context.getProjectDir(),"WEB-INF"+File.separator+"wlw-config.xml");        
        try {          
          if (configFile.exists()) {          
            webappConfig = 
              WlwConfigDocument.Factory.parse(configFile).getWlwConfig();
            // The error listener collects schema errors into this list, so each can be reported
            // below with its message, line and column.
            ArrayList xmlDiags = new ArrayList();  
            XmlOptions xo = new XmlOptions();
            xo.setErrorListener(xmlDiags);  
            if (webappConfig.validate(xo)) {
              if (_log.isDebugEnabled()) {          
                String msg = 
                  Wiki.wikiToPlainText(MessageFormat.format("Applying webapp-level configuration from {0}", 
                                                             new Object [] {configFile}));
                _log.debug(msg);
              }     
            } else {
              // An invalid document is dropped entirely: none of its settings, services or groups
              // are applied and the defaults remain.
              webappConfig = null;
              LoadErrors.__addWarning(context.getErrors(), 
                                      Resources.getString
                                      ("knex_641259819", configFile.getPath()), 
                                      Resources.getString
                                      ("knex_772524658"), null);
              for (int i=0; i < xmlDiags.size(); i++) {
                XmlError xe = (XmlError)xmlDiags.get(i);
                LoadErrors.__addWarning(context.getErrors(), 
                                        Resources.getString
                                        ("knex_165280642",configFile.getPath(), 
                                         xe.getMessage(), 
                                         Integer.toString(xe.getLine()), 
                                         Integer.toString(xe.getColumn())), 
                                        Resources.getString
                                        ("knex_772524658"), null);
              } 
              if (_log.isWarnEnabled()) {          
                String msg = 
                  Wiki.wikiToPlainText(MessageFormat.format("Webapp-level config file {0} failed to validate against schema", 
                                                             new Object [] {configFile}));
                _log.warn(msg);
              }
            }  
          }
        } catch (Exception e) {
          // A parse or other failure becomes a warning naming the file and the exception message,
          // and construction continues.
          LoadErrors.__addWarning(context.getErrors(), 
                                  Resources.getString
                                  ("knex_719675440",configFile.getPath(), 
                                   e.getMessage()), 
                                  Resources.getString
                                  ("knex_772524658"), null);
          if (_log.isErrorEnabled()) {          
            String msg = 
              Wiki.wikiToPlainText(MessageFormat.format("Error loading project configuration file: {0}", 
                                                         new Object [] {configFile}));
            _log.error(msg, e);
          }
        }  
        
        // This warning is added on its own terms, whether or not the domain config lookup below
        // succeeds.
        if (!Config.isExternalConfigValid()) {
          LoadErrors.__addWarning(context.getErrors(), 
                                  Resources.getString
                                  ("knex_927589682","wlw-runtime-config.xml"), 
                                  Resources.getString
                                  ("knex_1157582080"), null);                                                    
        }        
        
        
        WlwRuntimeConfigDocument.WlwRuntimeConfig.WlwConfig domainConfig = null; 
        try {        
          // The domain config is selected by application name and web app context path; a failure
          // is only logged, nothing is added to the load errors, and domainConfig stays null.
          domainConfig = 
            Config.getExternalConfig(context.getApplicationName(), context.getWebAppContextPath());  
        } catch (Exception e) {
          if (_log.isErrorEnabled()) {          
            String msg = 
              Wiki.wikiToPlainText(MessageFormat.format("Error loading domain configuration file: {0}", 
                                                         new Object [] {configFile}));
            _log.error(msg, e);
          }            
        } 
        
        // Each webapp setting replaces its default only when present in the file; absent elements
        // leave the server or non-production defaults in place.
        if (webappConfig != null) {
          if (webappConfig.isSetEjbConcurrencyStrategy()) {
            _defaultEJBConcurrency = webappConfig.getEjbConcurrencyStrategy().toString(); 
          } 
          if (webappConfig.isSetTransactionIsolationLevel()) {
            _defaultTxIsolation = webappConfig.getTransactionIsolationLevel().toString();
          }  
          // Order matters: the transaction timeout is copied into the message timeout before the
          // message override is checked, so transaction 60 with message 120 gives 60 and 120,
          // while transaction 60 alone gives 60 and 60.
          if (webappConfig.isSetTransactionTimeout()) {
            _defaultTxTimeout = webappConfig.getTransactionTimeout().intValue(); 
            _defaultMsgTxTimeout = _defaultTxTimeout;
          }  
          if (webappConfig.isSetMessageTransactionTimeout()) {
            _defaultMsgTxTimeout = webappConfig.getMessageTransactionTimeout().intValue();
          } 
          // The hostname and ports here go to the callback fields, not to the URL host and ports.
          if (webappConfig.isSetHostname()) {
            _defaultCallbackHttpHost = webappConfig.getHostname();
          }         
          if (webappConfig.isSetProtocol()) {
            _defaultURLProtocol = webappConfig.getProtocol().toString();
          }   
          if (webappConfig.isSetHttpPort()) {
            _defaultCallbackHttpPort = webappConfig.getHttpPort().intValue();
          }   
          if (webappConfig.isSetHttpsPort()) {
            _defaultCallbackHttpsPort = webappConfig.getHttpsPort().intValue();
          }        
          if (webappConfig.isSetAsyncDispatchPolicy()) {
            _asyncDispatchPolicy  = webappConfig.getAsyncDispatchPolicy();  
          }           
        } 
        
        // Applied after the webapp values, so a webapp http port of 7001 and a domain http port of
        // 8001 leave the callback port at 8001; timeouts, isolation and concurrency are not
        // touched here.
        if (domainConfig != null) {
          if (_log.isDebugEnabled()) {          
            String msg = 
              Wiki.wikiToPlainText(MessageFormat.format("Applying domain level configuration", 
                                                         new Object [] {}));
            _log.debug(msg);
          }            
          if (domainConfig.isSetHostname()) {
            _defaultCallbackHttpHost = domainConfig.getHostname();
          }         
          if (domainConfig.isSetProtocol()) {
            _defaultURLProtocol = domainConfig.getProtocol().toString();
          }   
          if (domainConfig.isSetHttpPort()) {
            _defaultCallbackHttpPort = domainConfig.getHttpPort().intValue();
          }   
          if (domainConfig.isSetHttpsPort()) {
            _defaultCallbackHttpsPort = domainConfig.getHttpsPort().intValue();
          }                      
        }  
                                  
        if (webappConfig != null) {
          // Services are keyed by class name, so a later entry with the same class name replaces
          // an earlier one.
          CompileTimeServiceType[] services = webappConfig.getServiceArray();
          for (int i = 0; i < services.length; i++) {
              ClassConfig classConfig = new ClassConfig(services[i]);
              _classConfigs.put(services[i].getClassName(), classConfig);
          }
          ComponentGroupType[] groups = webappConfig.getComponentGroupArray();
          for (int i = 0; i < groups.length; i++) {
              // Group and component URIs are turned into class names by the context; a component
              // listed in two groups maps to the last group, and if a group marks several defaults
              // the last one wins.
              String groupName = context.getClassFromURI(groups[i].getURI());
              ComponentType[] components = groups[i].getComponentArray();
              for (int j = 0; j < components.length; j++) {
                  String componentName = context.getClassFromURI(components[j].getURI());
                  _classGroup.put(componentName, groupName);
                  if (components[j].getDefault()) {
                      _groupDefaults.put(groupName, componentName);
                  }
              }
          }
        }

        // Update services if in <wlw-runtime-config>
        if (domainConfig != null) {
            RunTimeServiceType[] services = domainConfig.getServiceArray();
            for (int i = 0; i < services.length; i++) {
                RunTimeServiceType service = services[i];
                // An existing webapp entry is updated in place, so the domain protocol overrides
                // the webapp protocol for that class.
                ClassConfig classConfig = (ClassConfig)_classConfigs.get(service.getClassName());
                if (classConfig == null)
                    classConfig = new ClassConfig(service);
                else
                    classConfig.loadConfig(service);    
                _classConfigs.put(service.getClassName(), classConfig);
            }
        }

    }

    /**
     * Gives the class-level protocol when a service entry exists for the name, otherwise the
     * application default.
     */
    public String getURLProtocol(String className)
    {
        ClassConfig classConfig = (ClassConfig)_classConfigs.get(className);
        if (classConfig != null)
        {
            return classConfig._urlProtocol;
        } else
        {
            return _defaultURLProtocol;
        }
    }       
    
    /**
     * The className argument is not consulted here, nor by the isolation, timeout and URL host
     * getters below; every class gets the application-wide value.
     */
    public String getEJBConcurrencyStrategy(String className)
    {
        return _defaultEJBConcurrency;
    }    
    
    public String getTransactionIsolation(String className)
    {
        return _defaultTxIsolation;
    }      
    
    public int getTransactionTimeout(String className) {
        return _defaultTxTimeout;
    }    
    public int getMessageTransactionTimeout(String className) {
        return _defaultMsgTxTimeout;
    }      
    
    public String getURLHost(String className)
    {
        return _defaultURLHost;
    }
            
    public String getServerName() {
        return _serverName;
    }    

    public int getURLPort(String className)
    {
        // Only the exact, case-sensitive string "http" selects the http port; any other value,
        // including "https", selects the https port, and a null protocol makes equals throw
        // NullPointerException.
        String protocol = getURLProtocol(className);
        if (protocol.equals("http"))
            return _defaultHttpPort;
        else
            return _defaultHttpsPort;
    }
    
    public String getCallbackHttpHost() {
        return _defaultCallbackHttpHost;
    }    
    
    public String getCallbackJmsHost() {
        return _callbackJmsHost;
    }
    
    public boolean isClusterMember() {
        return _clusterMember;
    }
    
    public String getClusterAddress() {
        return _clusterAddress;
    }
    
    public String getClusterName() {
        return _clusterName;
    }    

    public int getCallbackHttpPort() {
      return _defaultCallbackHttpPort;
    }  
    
    public int getCallbackHttpsPort() {
      return _defaultCallbackHttpsPort;
    }    
    
    public String getAsyncDispatchPolicy() {
      return _asyncDispatchPolicy;
    }     
    
    public boolean isInGroup(String className)
    {
        // True for a component listed in a group, or for a group name that has a default
        // component; a group without a default is not in _groupDefaults, so its name alone is not
        // recognised.
        return _classGroup.containsKey(className) || _groupDefaults.containsKey(className);
    }   
    
    public boolean isGroupName(String className) {
        return _groupDefaults.containsKey(className); 
    }
   
    public String getGroupName(String className)
    {
        // A component resolves to its group; a group name with a default resolves to itself;
        // anything else gives null.
        String groupName = (String)_classGroup.get(className);
        if (groupName != null)
            return groupName;
        if (_groupDefaults.containsKey(className))
            return className;
        return null;
    }      
    
    public String getGroupDefault(String groupName)
    {
        return (String)_groupDefaults.get(groupName);
    }     
    
    public boolean isGroupDefault(String className)
    {
        // With group G whose default is C, isGroupDefault("C") finds G and returns true, while
        // isGroupDefault("G") resolves G to itself and compares "G" with "C", returning false. For
        // a class in no group the lookup key is null, which HashMap answers with null, giving
        // false.
        String groupName = getGroupName(className);
        if ( className.equals(_groupDefaults.get(groupName)))
            return true;
        return false;
    }      

    /**
     * These initializers run before the constructor body even though they are declared after it,
     * so the maps exist when the constructor fills them. The maps hold: class name to ClassConfig,
     * component class to group class, and group class to its default component.
     */
    private HashMap _classConfigs = new HashMap();
    private HashMap _classGroup = new HashMap();
    private HashMap _groupDefaults = new HashMap();
    
    /**
     * Null unless the webapp config sets it; the domain config never changes it.
     */
    private String _asyncDispatchPolicy;
    
}
