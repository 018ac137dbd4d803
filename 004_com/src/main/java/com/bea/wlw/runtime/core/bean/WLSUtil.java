/*
 * Provides static access to the running WebLogic server: a static initializer caches the server
 * name, domain name, root directory, local host address and the kernel identity before any method
 * runs. The JNDI InitialContext and local MBeanHome are looked up lazily, once, under the kernel
 * identity, and are shared by the MBean search helpers. getWeblogicServerAttributes reads the
 * server, SSL, cluster and web server configuration MBeans into a ServerAttributes value used for
 * callback addresses. The JMS helpers create queues, poll JNDI until a queue appears, and attach
 * an error queue on the internal JMS server.
 */
package com.bea.wlw.runtime.core.bean;

import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jws.compiler.NewCodeSwitch;
import com.bea.wlw.util.Logger;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.AccessController;
import java.security.Principal;
import java.security.PrivilegedAction;
import java.security.PrivilegedExceptionAction;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import javax.jms.JMSException;
import javax.jms.Queue;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import weblogic.j2ee.J2EEApplicationService;
import weblogic.jms.extensions.JMSHelper;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.ManagementError;
import weblogic.management.ManagementException;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.JMSDestinationMBean;
import weblogic.management.configuration.JMSServerMBean;
import weblogic.management.configuration.SSLMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.configuration.WebServerMBean;
import weblogic.management.runtime.WebAppComponentRuntimeMBean;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.utils.classloaders.ExtractionHelper;

/**
 * Utility methods to access WLS infrastructure.
 */

public class WLSUtil {

    /**
     * Holds the protocol, ports and hosts of this server and its callback front end; the
     * constructor fills defaults (http, 7001, 7002, local host name) that
     * getWeblogicServerAttributes overwrites where WLS gives values, while _callbackJmsHost,
     * _clusterName and _serverName start as null.
     */
    public static class ServerAttributes {
 
        public String _protocol;
        public String _hostname;
        public int _httpPort;
        public int _httpsPort;
        /**
         * Host for callbacks: the cluster front-end host, an external web server front-end host,
         * or this server's own hostname, depending on which branch of getWeblogicServerAttributes
         * ran.
         */
        public String _callbackHttpHost;
        /**
         * Only set when the server is not in a cluster and has a WebServerMBean; otherwise it
         * stays null.
         */
        public String _callbackJmsHost;
        public int _callbackHttpPort;
        public int _callbackHttpsPort;
        public String _clusterAddress;
        public boolean _clusterMember;
        public String _clusterName;
        public String _serverName;

        public ServerAttributes() {
            _protocol = "http";
            // Can be null when InetAddress.getLocalHost failed in the static initializer, because
            // the three local host fields are then never assigned.
            _hostname = WLSUtil.getLocalHostName();
            _httpPort = 7001;
            _httpsPort = 7002;
            _callbackHttpHost = WLSUtil.getLocalHostName();
            _clusterAddress = null;
            _clusterMember = false;
            _callbackHttpPort = 7001;
            _callbackHttpsPort = 7002;
        }

        /**
         * Lists every field on one line; used in the debug message of getWeblogicServerAttributes.
         */
        public String toString() {
            StringBuffer buf = new StringBuffer("ServerAttributes:");
            buf.append("protocol = " + _protocol);
            buf.append(", hostname = " + _hostname);
            buf.append(", httpPort = " + _httpPort);
            buf.append(", httpsPort = " + _httpsPort);
            buf.append(", callbackHttpHost = " + _callbackHttpHost);
            buf.append(", serverName = " + _serverName);
            buf.append(", callbackJmsHost = " + _callbackJmsHost);
            buf.append(", clusterAddress = " + _clusterAddress);
            buf.append(", clusterName = " + _clusterName);
            buf.append(", clusteredDeployment = " + _clusterMember);
            buf.append(", callbackHttpPort = " + _callbackHttpPort);
            buf.append(", callbackHttpsPort = " + _callbackHttpsPort);
            return buf.toString();
        }

    }

    private final static Logger _log =
        new InternalLogger("com.bea.wlw.runtime.core.bean.WLSUtil");

    /**
     * Polling budget in milliseconds for waitForQueue; at 250 ms per step, 30000 ms allows 120
     * lookups.
     */
    public final static int MAX_QUEUE_WAIT = 30 * 1000;
    
    private static String localHostName;
    private static InetAddress localHostInetAddr;
    private static String localHostIP;
    /**
     * Set by lookupAdminHome before the MBeanHome lookup, so it can be non-null while _mbeanHome
     * is still null.
     */
    private static InitialContext _deployIC;
    /**
     * Null until the first ensureAdminHome or ensureInitialContext call, and stays null if the
     * JNDI lookup fails, so each later ensureAdminHome call retries the lookup.
     */
    private static MBeanHome _mbeanHome;

    /**
     * These three fields are filled only by the static initializer and stay null if the Admin
     * calls throw.
     */
    private static String _runningServer;
    private static String _runningDomain;
    private static String _serverRootDir;
    
    /**
     * Shared helper that builds the per-module temp path in getApplicationModuleTempDir.
     */
    private static ExtractionHelper extractor = new ExtractionHelper();

    /**
     * Identity passed as the authorizing subject to every SecurityServiceManager call in this
     * class; assigned exactly once, at the end of the static initializer.
     */
    private static final AuthenticatedSubject kernelID;
    
    static {
        // Any Throwable from the Admin calls is logged and swallowed, so the class still loads
        // when no server is running; the name and directory getters then return null.
        try {
            Admin.getInstance();
            _runningServer = Admin.getServerName();
            _runningDomain = Admin.getInstance().getDomainName();
            _serverRootDir = Admin.getInstance().getServer()
                    .getRootDirectory();
        } catch (Throwable t) {
            if (_log.isWarnEnabled()) {
                String __msg = 
                    Wiki.wikiToPlainText(
                        MessageFormat.format("Exception getting Server and Domain info, {0}", 
                        new Object[] {t}));
                _log.warn(__msg);
            }
        }
        // Grab localhost info
        try {
            // An UnknownHostException leaves the address, IP and name all null; the error is
            // logged, not rethrown.
            localHostInetAddr = InetAddress.getLocalHost();
            localHostIP = localHostInetAddr.getHostAddress();
            localHostName = localHostInetAddr.getHostName();
        } catch (UnknownHostException uhe) {
            if (_log.isErrorEnabled()) {
                String __msg = 
                    Wiki.wikiToPlainText(
                        MessageFormat.format("UnknownHostException getting localhost info, e={0}",
                        new Object[] {uhe}));
                _log.error(__msg);
            }
        }
        
        // Not inside a try block, so an unchecked exception from getKernelID fails the class
        // initialization as a whole.
        kernelID = getKernelID();
    }

    /**
     * Returns the local host's InetAddress
     */
    public static InetAddress getLocalHostInetAddr() {
        return localHostInetAddr;
    }

    /**
     * Returns the local host's IP Address
     */
    public static String getLocalHostIP() {
        return localHostIP;
    }

    /**
     * Returns the local host's name
     */
    public static String getLocalHostName() {
        return localHostName;
    }

    /**
     * Synchronized on the class, as is ensureInitialContext, so only one thread at a time can run
     * lookupAdminHome; returns null when the lookup failed.
     */
    public static synchronized MBeanHome ensureAdminHome() {
        if (_mbeanHome == null) {
            lookupAdminHome();
        }
        return _mbeanHome;
    }

    /**
     * Runs the same lookup as ensureAdminHome, but once _deployIC exists it no longer retries even
     * if _mbeanHome is still null.
     */
    public static synchronized InitialContext ensureInitialContext() {
        if (_deployIC == null) {
            lookupAdminHome();
        }
        return _deployIC;
    }

    public static String getDomainName() {
        return _runningDomain;
    }

    public static String getServerRootDir() {
        return _serverRootDir;
    }

    public static String getServerName() {
        return _runningServer;
    }

    /**
     * Returns null, after a warning, both when the J2EEApplicationService is absent and when
     * getTempDir throws IOException.
     */
    public static File getServerTempDir() {
       J2EEApplicationService as = J2EEApplicationService.getJ2EEApplicationService();
       if (as != null) {
           try {
               return as.getTempDir();
           } catch (IOException ie) {
               if (_log.isWarnEnabled()) {
                   String __msg = 
                       Wiki.wikiToPlainText(
                           MessageFormat.format("Unable to obtain server tempdir",
                           new Object[] {}));
                   _log.warn(__msg, ie);
               }
           }
       } else {
           if (_log.isWarnEnabled()) {
               String __msg = 
                   Wiki.wikiToPlainText(
                       MessageFormat.format("Unable to obtain server tempdir, "
                               + "J2EEApplicationService not available!",
                       new Object[] {}));
               _log.warn(__msg);
           }
       }
       return null;
    }

    /**
     * Resolves the path that ExtractionHelper derives from this server's name, the application and
     * the web app under the server temp dir; null when the temp dir is unavailable.
     */
    public static File getApplicationModuleTempDir(String appName,
            String webapp) {
        File tempAppMod = null;
        File tempRoot = getServerTempDir();
        if (tempRoot != null) {
            tempAppMod =
                    new File(tempRoot, extractor.generateTempPath(
                            getServerName(), appName, webapp));
        }
        return tempAppMod;
    }

    /**
     * Retrieve the WLS Application MBean object for the passed in Application
     * name.
     */
    public static ApplicationMBean getAppMBean(String name) {
        // Linear scan of all ApplicationConfig MBeans; returns the first with an exactly equal
        // name, or null when none matches.
        MBeanHome mbh = ensureAdminHome();
        Set mbeanSet = mbh.getMBeansByType("ApplicationConfig");
        Iterator mbeanIterator = mbeanSet.iterator();
        while (mbeanIterator.hasNext()) {
            ApplicationMBean cur = (ApplicationMBean) mbeanIterator.next();
            if (cur.getName().equals(name)) {
                return cur;
            }
        }
        return null;
    }

    /**
     * Retrieve the WLS Web App ComponentRuntimeMBean object for the passed in 
     * WebAppComponentMBean.
     */
    public static WebAppComponentRuntimeMBean getWACRt(WebAppComponentMBean wac) {
        // Prefers the runtime MBean attached to the config MBean; only when that is null does it
        // scan all WebAppComponentRuntime MBeans for a matching component name, returning null if
        // none matches.
        WebAppComponentRuntimeMBean rt = wac.getWebAppComponentRuntime();
        if (rt == null) {
            String componentName = wac.getName();
            MBeanHome mbh = ensureAdminHome();
            Set mbeanSet = mbh.getMBeansByType("WebAppComponentRuntime");
            Iterator mbeanIterator = mbeanSet.iterator();
            while (mbeanIterator.hasNext()) {
                WebAppComponentRuntimeMBean cur = 
                    (WebAppComponentRuntimeMBean) mbeanIterator.next();
                if (cur.getComponentName().equals(componentName)) {
                    return cur;
                }
            }
        }
        return rt;

    }
    /**
     * Retrieve the WLS Web App Component MBean object for the passed in 
     * Component name.
     */
    public static WebAppComponentMBean getWAC(String name) {
        // Same scan as getAppMBean, over WebAppComponentConfig MBeans.
        MBeanHome mbh = ensureAdminHome();
        Set mbeanSet = mbh.getMBeansByType("WebAppComponentConfig");
        Iterator mbeanIterator = mbeanSet.iterator();
        while (mbeanIterator.hasNext()) {
            WebAppComponentMBean cur = (WebAppComponentMBean) mbeanIterator.next();
            if (cur.getName().equals(name)) {
                return cur;
            }
        }
        return null;
    }

    /**
     * Retrieve the weblogic server attributes from WLS, including protocols and ports.
     * Use an anonymous inner class to ensure that all JMX calls are made with the
     * kernel identity.
     */
    public static ServerAttributes getWeblogicServerAttributes() {

        // Stays null only if the privileged action returns null; the check after the try replaces
        // that case with defaults.
        ServerAttributes attributes = null;
        
        // Outside a running server no MBeans can be read, so the constructor defaults are returned
        // without any WLS call.
        if ( NewCodeSwitch.isCommandLine() ) {
          return new ServerAttributes();
        }
        
        // runAs receives kernelID as both the authorizing identity and the subject, so every JMX
        // read inside run executes as the kernel.
        try {
            // Use privileged action to run weblogic runtime call.
            attributes = (ServerAttributes) SecurityServiceManager.runAs(
                    kernelID, kernelID, new PrivilegedExceptionAction() {
                        public Object run() throws Exception {
            ServerAttributes attr = new ServerAttributes();

            MBeanHome home = WLSUtil.ensureAdminHome();
            // Reads the ServerConfig MBean named by the server name cached in the static
            // initializer.
            ServerMBean serverMBean = (ServerMBean) home.getConfigurationMBean(WLSUtil.getServerName(), "ServerConfig");
            attr._serverName = serverMBean.getName();

            // Defaults for a server without an SSL MBean: SSL counts as disabled and _httpsPort
            // becomes 0.
            boolean sslEnabled = false;
            int sslListenPort = 0;

            SSLMBean sslMBean = serverMBean.getSSL();
            if (sslMBean != null)
            {
                sslEnabled = sslMBean.isListenPortEnabled();
                sslListenPort = sslMBean.getListenPort();
            }

            // set the callback hostname
            String listenAddress = serverMBean.getListenAddress();
            // Host precedence is listen address, then local host name, then "localhost"; for
            // example, an empty listen address on host "node1" yields "node1".
            if (listenAddress != null && listenAddress.length() > 0)
            {
                attr._hostname = listenAddress;
            } else
            {
                String localHostName = WLSUtil.getLocalHostName();
                if (localHostName != null && localHostName.length() > 0)
                {
                    attr._hostname = localHostName;
                } else
                {
                    attr._hostname = "localhost";
                }
            }

            // set the local ports
            attr._httpPort = serverMBean.getListenPort();
            // Taken from the SSL listen port even when the SSL port is disabled.
            attr._httpsPort = sslListenPort;

            // set the callback protocol
            if (serverMBean.isListenPortEnabled())
            {
                // A plain listen port wins over SSL when both are enabled; with neither enabled
                // the protocol becomes an empty string after a warning.
                attr._protocol = "http";
            } else if (sslEnabled)
            {
                attr._protocol = "https";
            } else
            {
                if (_log.isWarnEnabled()) {
                    String __msg = 
                        Wiki.wikiToPlainText(
                            MessageFormat.format("HTTP & HTTPS disabled, " 
                                    + "no web access on this server!",
                            new Object[] {}));
                    _log.warn(__msg);
                }
                attr._protocol = "";
            }

            // get any cluster or web server information
            ClusterMBean clusterMBean = serverMBean.getCluster();
            // Cluster membership takes precedence: callback host and ports come from the cluster
            // front end, and the web server MBean is not consulted.
            if (clusterMBean != null)
            {
                attr._clusterMember = true;
                attr._clusterName = clusterMBean.getName();

                attr._clusterAddress = clusterMBean.getClusterAddress();

                attr._callbackHttpHost = clusterMBean.getFrontendHost();
                attr._callbackHttpPort = clusterMBean.getFrontendHTTPPort();
                attr._callbackHttpsPort = clusterMBean.getFrontendHTTPSPort();
            } else
            {
                // Without a cluster, callback values come from the web server MBean; if it is
                // null, the callback fields keep the constructor defaults of local host name, 7001
                // and 7002.
                WebServerMBean webserverMBean = serverMBean.getWebServer();
                if (webserverMBean != null)
                {
                    // embedded or external web server.
                    String wsFrontendHost = webserverMBean.getFrontendHost();
                    int wsFrontendHTTPPort = webserverMBean.getFrontendHTTPPort();
                    int wsFrontendHTTPSPort = webserverMBean.getFrontendHTTPSPort();

                    // A non-null front-end host marks an external web server; otherwise the
                    // server's own host and ports from above are reused.
                    if (wsFrontendHost != null)
                    {
                        // external web server
                        attr._callbackHttpHost = wsFrontendHost;
                        attr._callbackHttpPort = wsFrontendHTTPPort;
                        attr._callbackHttpsPort = wsFrontendHTTPSPort;
                    }  else
                    {
                        // embedded web server
                        attr._callbackHttpHost = attr._hostname;
                        attr._callbackHttpPort = attr._httpPort;
                        attr._callbackHttpsPort = attr._httpsPort;
                    }
                    // The JMS callback host is always this server's resolved hostname in this
                    // branch, whether the web server is external or embedded.
                    attr._callbackJmsHost = attr._hostname;
                }
            }
            return attr;
                        }
            });
        } catch (Exception e) { 
            // Exceptions thrown inside run, checked or not, are logged and rethrown wrapped in a
            // RuntimeException, so callers never receive a partial result.
            if (_log.isErrorEnabled()) {
                String __msg = 
                    Wiki.wikiToPlainText(
                        MessageFormat.format("Exception getting server info from WLS, e={0}",
                        new Object[] {e}));
                _log.error(__msg);
            }
            throw new RuntimeException(e);
        } catch (ManagementError me) {
            // ManagementError is an Error, not an Exception, so it needs its own catch; it is also
            // wrapped in a RuntimeException.
            if (_log.isWarnEnabled()) {
                String __msg = 
                    Wiki.wikiToPlainText(
                        MessageFormat.format("Error accessing WLS Management subsystem",
                        new Object[] {}));
                _log.warn(__msg);
            }
            throw new RuntimeException(me);
        }
        if (_log.isDebugEnabled()) {
            String __msg = 
                Wiki.wikiToPlainText(
                    MessageFormat.format("Server attributes = {0}",
                    new Object[] {attributes}));
            _log.debug(__msg);
        }

       if (attributes == null) {
           attributes = new ServerAttributes();
       }

        return attributes;
        
    }

    /**
     * Called only from the synchronized ensure methods, which guard the writes to the shared
     * static fields; runs under the kernel identity and returns nothing useful.
     */
    private static void lookupAdminHome() {
        // Use privileged action to run weblogic runtime call.
        SecurityServiceManager.runAs(kernelID, kernelID, new PrivilegedAction() {
            public Object run() {

        try {
            Properties h = new Properties();
            // Forces the WebLogic JNDI factory rather than relying on environment defaults.
            h.put(Context.INITIAL_CONTEXT_FACTORY,
                "weblogic.jndi.WLInitialContextFactory");
            _deployIC = new InitialContext(h);
            _mbeanHome =
                (MBeanHome) _deployIC
                    .lookup("weblogic.management.home.localhome");
        } catch (NamingException ne) {
            // A NamingException is logged and swallowed; the fields keep whatever was assigned
            // before the failure.
            if (_log.isErrorEnabled()) {
                String __msg = Wiki.wikiToPlainText(MessageFormat.format(
                        "Unable to obtain deployment MBeanHome", new Object[] {}));
                _log.error(__msg);
            }
        }
        return null;
            }
        });
    }

    /**
     * Returns the current weblogic.security.acl.internal.AuthenticatedSubject.
     */
    public static AuthenticatedSubject getCurrentSubject() {
        // kernelID authorizes the query for the subject bound to the calling thread.
        return SecurityServiceManager.getCurrentSubject(kernelID);
    }

    /**
     * Joins principal names with commas and no spaces, in the set's iteration order; for example
     * principals "weblogic" and "Administrators" give "weblogic,Administrators", and no principals
     * gives an empty string.
     */
    public static String getPrincipalNames(AuthenticatedSubject subject) {
        StringBuffer sb = new StringBuffer();

        Iterator iter = subject.getPrincipals().iterator();
        boolean isFirst = true;
        
        while (iter.hasNext()) {
            if (! isFirst) {
                sb.append(",");
            } else {
                isFirst = false;
            }
            
            sb.append(((Principal)iter.next()).getName());
        }
        return sb.toString();
    }
    
    /*
     * runAs() variants that pass the kernel identity to
     * SecurityServiceManager.runAs().
     */
    public static Object runAs(AuthenticatedSubject subject,
            PrivilegedAction action) {
        // Runs the action as the given subject, with kernelID as the identity allowed to perform
        // the switch.
        return SecurityServiceManager.runAs(kernelID, subject, action);
    }
    
    public static Object runAs(AuthenticatedSubject subject,
            PrivilegedExceptionAction action) throws Exception {
        // Same as above for actions that throw checked exceptions, which propagate to the caller.
        return SecurityServiceManager.runAs(kernelID, subject, action);
    }

    /**
     * create a JMS queue on the specified server
     * @return boolean true if the JMS queue already exists
     */
    public static boolean createQueueAsync(Context context, String jmsServer, String queueName)
            throws Exception {
        if (_log.isDebugEnabled()) {
            String __msg = 
                Wiki.wikiToPlainText(
                    MessageFormat.format("creating JMS queue={0}",
                    new Object[] {queueName}));
            _log.debug(__msg);
        }

        // Returns false when the creation request succeeds and true when the queue already exists;
        // any other failure rethrows the original JMSException.
        try {
            // The same queueName is passed for both name arguments of the helper.
            JMSHelper.createPermanentQueueAsync(context, jmsServer, queueName, queueName);
            return false;
        } catch (JMSException e) {
            // The linked exception may be wrapped in an InvocationTargetException, so that layer
            // is peeled first; a null link fails both instanceof tests and ends in the final
            // rethrow.
            Throwable t = e.getLinkedException();
            if (t instanceof InvocationTargetException) {
                t = ((InvocationTargetException)t).getTargetException();
            }
            if (t instanceof ManagementException) {
                ManagementException me = (ManagementException)t;
                // ManagementException may nest further causes; only the fully unwrapped cause is
                // tested for InstanceAlreadyExistsException.
                Throwable unwrapped = ManagementException.unWrapExceptions(me);
                if (unwrapped instanceof InstanceAlreadyExistsException) {
                    if (_log.isDebugEnabled()) {
                        String __msg = 
                            Wiki.wikiToPlainText(
                                MessageFormat.format("ignoring InstanceAlreadyExistsException",
                                new Object[] {}));
                        _log.debug(__msg);
                    }
                    return true;
                } else {
                    if (_log.isDebugEnabled()) {
                        String __msg = 
                            Wiki.wikiToPlainText(
                                MessageFormat.format("throwing queue creation exception",
                                new Object[] {}));
                        _log.debug(__msg, e);
                    }
                    throw e;
                }
            } else {
                if (_log.isDebugEnabled()) {
                    String __msg = 
                        Wiki.wikiToPlainText(
                            MessageFormat.format("throwing queue creation exception",
                            new Object[] {}));
                    _log.debug(__msg, t);
                }
                throw e;
            }
        }
    }

    /**
     * retrieve a JMS queue
     */
    public static Queue waitForQueue(Context context, String queueName)
            throws Exception {
        // Polls JNDI every 250 ms until the lookup returns a queue; a NamingException counts as
        // not yet bound, and null is returned after the budget runs out.
        int waitTime = MAX_QUEUE_WAIT;
        while (waitTime > 0) {
            try {
                Queue q = (Queue) context.lookup(queueName);
                if (q != null) {
                    return q;
                }
            } catch (NamingException ne) {
                // expected
            }
            // The budget drops by the sleep time only, so time spent in lookups adds to the real
            // wait beyond 30 seconds.
            waitTime = waitTime - 250;
            try {
                Thread.sleep(250, 0);
            } catch (InterruptedException ie) {
                // Ignore it
            }
        }
        return null;
    }

    /**
     * retrieve a JMSDestinationMBean from a JMSServerMBean
     */
    public static JMSDestinationMBean getQueue(JMSServerMBean jmsServer,
            String queueName) {
        // Linear scan of the server's destinations by exact name; null when none matches.
        JMSDestinationMBean[] destinations = jmsServer.getDestinations();
        for (int i = 0; i < destinations.length; i++) {
            JMSDestinationMBean destination = destinations[i];
            if (queueName.equals(destination.getName())) {
                return destination;
            }
        }
        return null;
    }

    /**
     * retrieve the JMSServerMBean for the WorkShop Internal JMS Server
     */
    public static JMSServerMBean getWorkshopJMSServer(MBeanHome mbh)
            throws InstanceNotFoundException {
        // The active domain name scopes the admin MBean lookup for the JMS server whose name comes
        // from the weblogic.jws.InternalJMSServer configuration property.
        String domainName = mbh.getActiveDomain().getName();

        JMSServerMBean jmsServerMBean = (JMSServerMBean) mbh.getAdminMBean(
                Config.getProperty("weblogic.jws.InternalJMSServer"),
                "JMSServer",
                domainName);

        return jmsServerMBean;
    }

    /**
     * add an error queue to a queue on 'this' server
     */
    public static void addErrorQueue(MBeanHome mbh, String queueName,
            String errorQueueName) throws Exception {
        // Both queues are looked up on the internal JMS server; the first is given the second as
        // its error destination, and the error queue's redelivery limit is set to zero.
        JMSServerMBean jmsServer = getWorkshopJMSServer(mbh);
        JMSDestinationMBean destmb = getQueue(jmsServer, queueName);
        JMSDestinationMBean eqmb = getQueue(jmsServer, errorQueueName);

        destmb.setErrorDestination(eqmb);
        eqmb.setRedeliveryLimit(0);
    }
    
    /*
     * Return the kernel identity, suitable for passing to
     * SecurityServiceManager.runAs() or checkPermission().
     */
    private static AuthenticatedSubject getKernelID() {
        // Runs the platform's kernel identity action inside doPrivileged; called once, from the
        // static initializer.
        return ((AuthenticatedSubject)AccessController.doPrivileged(
            PrivilegedActions.getKernelIdentityAction()));
    }
}
