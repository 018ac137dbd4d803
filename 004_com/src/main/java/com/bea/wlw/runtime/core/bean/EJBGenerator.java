/*
 * Builds, deploys, redeploys and removes the generated EJB modules of a web application on
 * WebLogic, and creates the JMS queues those modules use. Many operations run their body through
 * SecurityServiceManager.runAs with a kernel identity fetched once when the class loads, and
 * return results out of the privileged block as boxed Booleans. deploy first requests every queue,
 * then tries redeploy; only when the EAR descriptor lacks the module does it wait for the queues,
 * add the module to the descriptor, activate it and save the domain repository. The EAR descriptor
 * helpers each open an EarDescriptors on the application directory and close it in a finally
 * block. lookupMBeans and lookupEJBMBeans fill a caller's Vector with JNDI names or per-bean
 * Properties read from the admin MBean home.
 */
package com.bea.wlw.runtime.core.bean;

import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispJar;
import com.bea.wlw.runtime.core.dispatcher.DispQueue;
import com.bea.wlw.runtime.core.dispatcher.DispResources;
import com.bea.wlw.runtime.core.dispatcher.LoadContext;
import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.JndiContext;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.IOException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.PrivilegedExceptionAction;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import javax.management.InstanceNotFoundException;
import javax.naming.InitialContext;

import weblogic.appc;
import weblogic.management.DeploymentException;
import weblogic.management.MBeanHome;
import weblogic.management.ManagementException;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.EJBComponentMBean;
import weblogic.management.configuration.JDBCDataSourceMBean;
import weblogic.management.configuration.JDBCTxDataSourceMBean;
import weblogic.management.configuration.JMSConnectionFactoryMBean;
import weblogic.management.configuration.JMSDestinationMBean;
import weblogic.management.configuration.JMSQueueMBean;
import weblogic.management.configuration.JMSServerMBean;
import weblogic.management.configuration.JMSTopicMBean;
import weblogic.management.configuration.RepositoryMBean;
import weblogic.management.deploy.DeployerRuntime;
import weblogic.management.descriptors.ejb11.EJBJarMBean;
import weblogic.management.descriptors.ejb11.EnterpriseBeansMBean;
import weblogic.management.descriptors.ejb11.EntityMBean;
import weblogic.management.descriptors.ejb11.SessionMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.management.descriptors.weblogic.WeblogicEJBJarMBean;
import weblogic.management.descriptors.weblogic.WeblogicEnterpriseBeanMBean;
import weblogic.management.runtime.DeployerRuntimeMBean;
import weblogic.management.runtime.DeploymentTaskRuntimeMBean;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;

/**
 * Holds only static members, so every method shares the logger and the kernel identity below and
 * keeps no per-call state in fields.
 */
public class EJBGenerator
{
    /**
     * Every debug message is guarded by isDebugEnabled, so the MessageFormat and wikiToPlainText
     * work is skipped when debug logging is off.
     */
    private static final Logger _log = new InternalLogger(EJBGenerator.class.getName());

    private static final String EJB_GEN_VERSION = "WebLogic Workshop 2005.0921.080021";
    
    // This is the KERNEL identity. Use with great caution to decrease
    // security risk.
    private static final AuthenticatedSubject kernelID = getKernelID();

    /**
     * Removes each application in the domain whose name starts with the web app path plus a dot
     * and ends in "_EJB", saving the repository after each removal so every deletion is persisted
     * on its own. For path "shop", "shop.orders_EJB" matches, while "shopping.orders_EJB" and
     * "shop.orders" do not.
     */
    public static void removeApp(final String webappContextPathToRemove)
        throws Exception
    {
        // Remove the EJB apps associated with our web app. Iterate over all the
        // managed applications in this domain and find those whose names begin
        // with the path of our web app.
        SecurityServiceManager.runAs(kernelID, kernelID, new PrivilegedExceptionAction() {
            public Object run() throws Exception {
                if (_log.isDebugEnabled()) _log.debug(Wiki.wikiToPlainText(MessageFormat.format("+removeApp webapp name={0}", new Object[] { webappContextPathToRemove })));

                MBeanHome mbh = WLSUtil.ensureAdminHome();
        
                // The domain name restricts the search to Application MBeans of the current
                // domain.
                Set mbeans = mbh.getMBeansByType("Application", WLSUtil.getDomainName());
                Iterator iter = mbeans.iterator();
                
                ApplicationMBean app = null;
                String deployedAppName = null;
                while (iter.hasNext()) {
                    app = (ApplicationMBean) iter.next();
                    deployedAppName = app.getName();
                    // Appending the dot makes the prefix end on a name boundary, so a different
                    // web app whose path merely begins with the same characters is not removed.
                    if (deployedAppName.startsWith(webappContextPathToRemove + ".") && 
                        deployedAppName.endsWith("_EJB")) 
                    {    
                        if (_log.isDebugEnabled()) _log.debug(Wiki.wikiToPlainText(MessageFormat.format("Deleting EJB app name={0}", new Object[] { deployedAppName })));
                        // removeApplication waits on the deployment task before returning, so the
                        // repository is saved only after the removal has finished.
                        removeApplication(deployedAppName);
                        saveRepository(mbh);
        
                    } 
                }
                if (_log.isDebugEnabled()) _log.debug(Wiki.wikiToPlainText(MessageFormat.format("-removeApp webapp name={0}", new Object[] { webappContextPathToRemove })));
                return null;
            }
        });
    }

    /**
     * Redeploys a DispJar's EJB module if the EAR descriptor already contains it.
     * @return true if the module was redeployed, false otherwise
     */
    public static boolean redeploy(final DispJar dispJar, final DispFile dispFile)
        throws Exception
    {
        // The privileged action returns a Boolean that is unboxed at the end; a null DispFile
        // yields false without opening any descriptor.
        Boolean ret = (Boolean)
            SecurityServiceManager.runAs(kernelID, kernelID, new PrivilegedExceptionAction() {
            public Object run() throws Exception {
                if (_log.isDebugEnabled()) _log.debug(Wiki.wikiToPlainText(MessageFormat.format("+redeploy: {0}", new Object[] { dispJar })));
        
                if (dispFile == null) {
                    if (_log.isDebugEnabled()) _log.debug(Wiki.wikiToPlainText(MessageFormat.format("cannot redeploy a null DispFile", new Object[0])));
                    return new Boolean(false);
                }
        
                // The application name and directory both come from the DispFile's LoadContext, so
                // the EAR descriptor read is the one for that application.
                LoadContext context = dispFile.getContext();
        
                String applicationName = context.getApplicationName();
                String relativeEjbPath = dispJar.getRelativeEJBPath();
                EarDescriptors earDesc = null;
                try {
                    // The descriptor is closed in the finally block on every path, including the
                    // early return of true from inside the try.
                    earDesc = new EarDescriptors(context.getApplicationDir());
                    if (earDesc.hasEjbModule(relativeEjbPath)) {
                        // redeploy
                        if (!Config.iterativeDevDisabled() && 
                                dispJar == dispJar.getDispResources().getComponentJar()) 
                        {
                            dispFile.resetState();
                        }
                        // Only this jar's module path is redeployed, not the whole application.
                        String[] redeployModules = { relativeEjbPath };
                        WLSDeploy.redeployModules(applicationName,
                                                  redeployModules,
                                                  WLSDeploy.getTargets());
                        return new Boolean(true);
                    }
                } finally {
                    if (earDesc != null) {
                        earDesc.close();
                    }
                }
        
                return new Boolean(false);
            }
        });
        // This exit log runs outside the privileged block and is written whichever way redeploy
        // decided.
        if (_log.isDebugEnabled()) _log.debug(Wiki.wikiToPlainText(MessageFormat.format("-redeploy: {0}", new Object[] { dispJar })));
        return ret.booleanValue();
    }

    /**
     * Order matters here: queues are requested first, then redeploy is tried; if the module was
     * already in the EAR descriptor the method returns without waiting on queues, otherwise it
     * waits for every queue, deploys resources, adds the module to the descriptor, activates it
     * and saves the repository.
     */
    public static void deploy(final DispJar dispJar, final DispFile dispFile)
        throws Exception
    {
        SecurityServiceManager.runAs(kernelID, kernelID, new PrivilegedExceptionAction() {
            public Object run() throws Exception {
                if (_log.isDebugEnabled()) _log.debug(Wiki.wikiToPlainText(MessageFormat.format("+deploy() : {0}", new Object[] { dispJar })));
        
                // Unlike redeploy, this path calls getContext on dispFile directly, so dispFile
                // must be non-null here or a NullPointerException is thrown.
                LoadContext loadContext = dispFile.getContext();
        		
                // First pass at creating all the JMS queues in the app.
                Iterator qIter = dispJar.getDispQueues();
                while (qIter.hasNext()) {
                    DispQueue dq = (DispQueue) qIter.next();
                    String queueJNDIName = dq.getJNDIName();
                    // ensureWorkshopQueues may only issue an asynchronous create, so the queue
                    // need not exist yet when this loop finishes; it also saves the repository
                    // once per queue.
                    ensureWorkshopQueues(queueJNDIName, dq);
                }
                
                String applicationName = loadContext.getApplicationName();
                String relativeEjbPath = dispJar.getRelativeEJBPath();
                if (_log.isDebugEnabled()) _log.debug(Wiki.wikiToPlainText(MessageFormat.format("relativeEjbPath={0}", new Object[] { relativeEjbPath })));
        
                // If we have to take the redeploy route, there is no reason
                // to wait for the queues.
                if (EJBGenerator.redeploy(dispJar, dispFile)) {
                    if (dispJar == dispJar.getDispResources().getComponentJar()) {
                        // The component jar deploys its resources with false on this redeploy path
                        // and with true on the first-deploy path below.
                        dispFile.deployResources(false);
                    }
                    if (_log.isDebugEnabled()) _log.debug(Wiki.wikiToPlainText(MessageFormat.format("-deploy() : {0}", new Object[] { dispJar })));
                    return null;
                }
           
                // Synchronously wait for our JMS queues to become available. 
                long beginQueueTime = System.currentTimeMillis();
                // A fresh iterator is needed because the first loop exhausted the previous one.
                qIter = dispJar.getDispQueues();
                while (qIter.hasNext()) {
                    DispQueue dispQueue = (DispQueue) qIter.next(); 
                    // A null result from waitForQueue means the queue never appeared, and the
                    // deploy is aborted before anything is added to the EAR descriptor.
                    if (WLSUtil.waitForQueue(WLSUtil.ensureInitialContext(), dispQueue.getJNDIName()) == null) {
                        throw new Exception("Queue creation failed:" + dispQueue);
                    }
                }
                if (_log.isDebugEnabled()) _log.debug(Wiki.wikiToPlainText(MessageFormat.format("queue creation complete, time={0}", new Object[] { Long.toString(System.currentTimeMillis() - beginQueueTime) })));
        
                if (dispJar == dispJar.getDispResources().getComponentJar()) {
                	dispFile.deployResources(true);
                }
        
                // The module is written into the EAR descriptor before activateModule is asked to
                // deploy the same relative path.
                addGenEjbToEarDesc(loadContext, dispJar);
        
                String[] deployModules = { relativeEjbPath };
                WLSDeploy.activateModule(applicationName,
                                        deployModules,
                                        WLSDeploy.getTargets(),
                                        loadContext.getApplicationDir().getPath(),
                                        null,
                                        null, 
                                        null);
                // Persists the domain configuration after activation, as removeApp does after each
                // removal.
                saveRepository(WLSUtil.ensureAdminHome());
                if (_log.isDebugEnabled()) _log.debug(Wiki.wikiToPlainText(MessageFormat.format("-deploy() : {0}", new Object[] { dispJar })));
                return null;
            }
        });
    }

    /**
     * Synchronized on the class, so only one jar is generated at a time; unlike the deploy methods
     * it does not run under the kernel identity. Only the component jar has its EJB files
     * generated through the DispFile, and appc runs only when the LoadContext reports an external
     * build.
     */
    public synchronized static void generateJar(DispJar dispJar) throws Exception
    {
        long beginTime = System.currentTimeMillis();
        if (_log.isDebugEnabled()) _log.debug(Wiki.wikiToPlainText(MessageFormat.format("+generateJar: {0}", new Object[] { dispJar })));

        DispFile dispFile = dispJar.getDispResources().getDispFile();
        LoadContext context = dispFile.getContext(); 
        DispResources dispResources = dispJar.getDispResources();
        if (dispJar == dispResources.getComponentJar()) {
            // generate the EJB files for the component jar
            dispFile.generateJar(context);
        }
        
        if (context.isBuildingExternally()) {
            String ejbDirName = dispJar.getEJBDir().getAbsolutePath();
            boolean addedProp = false;
            Properties props = System.getProperties();
            // The validation property is set to "false" only when absent, and addedProp records
            // that so only a value set here is removed afterwards; a value the caller already set
            // is left untouched.
            if (!props.containsKey("weblogic.deploymentDescriptor.doValidation")) {
                props.put("weblogic.deploymentDescriptor.doValidation", "false");
                System.setProperties(props);
                addedProp = true;
            }
            // appc compiles the jar's EJB directory using the current JVM class path; "-noexit" is
            // passed to appc along with the directory.
            String[] appcArgs = { "-classpath", System.getProperty("java.class.path"),
                                  "-noexit", ejbDirName };
            
            // The start time is taken only under debug logging, matching the guarded elapsed-time
            // message after appc returns.
            long beginAppcTime = 0;
            if (_log.isDebugEnabled()) {
                beginAppcTime = System.currentTimeMillis();
            }
            appc.main(appcArgs);
            
            if (addedProp) {
                props.remove("weblogic.deploymentDescriptor.doValidation");
                System.setProperties(props);
            }
            
            if (_log.isDebugEnabled()) _log.debug(Wiki.wikiToPlainText(MessageFormat.format("appc complete, time={0}", new Object[] { Long.toString(System.currentTimeMillis() - beginAppcTime) })));
        }

        if (_log.isDebugEnabled()) _log.debug(Wiki.wikiToPlainText(MessageFormat.format("-generateJar() total elapsed time={0}", new Object[] { Long.toString(System.currentTimeMillis() - beginTime) })));
    }

    /**
     * Looks the queue up by name on the Workshop JMS server from WLSUtil; returns false when that
     * server is missing or holds no such queue, and the finally block logs the result even when an
     * exception escapes.
     */
    public static boolean doesQueueExist(final String queueName) throws Exception
    {
        Boolean ret = (Boolean)
        SecurityServiceManager.runAs(kernelID, kernelID, new PrivilegedExceptionAction() {
            public Object run() throws Exception {
                // Starts as false so the exit log in finally reports false if a lookup throws.
                Boolean bInstanceExists = new Boolean(false);
                try {
                    if (_log.isDebugEnabled()) _log.debug(Wiki.wikiToPlainText(MessageFormat.format("+doesQueueExist name={0}", new Object[] { queueName })));
                    MBeanHome mbh = WLSUtil.ensureAdminHome();
                    JMSServerMBean jmsServer = WLSUtil.getWorkshopJMSServer(mbh);
                    JMSDestinationMBean destination = null;
                    if (jmsServer != null) {
                        destination = WLSUtil.getQueue(jmsServer, queueName);
                    }
                    if (destination != null) bInstanceExists = new Boolean(true);
                }
                finally {
                    if (_log.isDebugEnabled()) _log.debug(Wiki.wikiToPlainText(MessageFormat.format("-doesQueueExist={0}", new Object[] { bInstanceExists })));
                }
                return bInstanceExists;
            }
        });
        return ret.booleanValue();
    }

    /** 
     * Ensures the queue, and its error queue if the DispQueue requires one,
     * exists, then saves the domain repository.
     * 
     * @return 
     * 		    true if an existing queue was found and used,
     * 			otherwise the result of the request to create it
     */
    public static boolean ensureWorkshopQueues(String queueJNDIName, DispQueue dq) throws Exception
    {
        String errorQ = null;
        if (dq.requiresErrorQueue()) {
            // For a queue named "jws.q" the error queue is "jws.q_error".
            errorQ = queueJNDIName + "_error";
            // The result of creating the error queue is not used; only the wait that follows
            // governs when the primary is requested.
            ensureQueue(errorQ);
            WLSUtil.waitForQueue(WLSUtil.ensureInitialContext(), errorQ);
        }
        boolean primaryQExisted = ensureQueue(queueJNDIName);

        if (errorQ != null) {
            WLSUtil.waitForQueue(WLSUtil.ensureInitialContext(), queueJNDIName);
            WLSUtil.addErrorQueue(WLSUtil.ensureAdminHome(), queueJNDIName, errorQ);
        }
        // The repository is saved on every call, even when both queues already existed.
        saveRepository(WLSUtil.ensureAdminHome());
        return primaryQExisted;
    }
    
    /**
     * @param queueName
     * @return true if the queue exists, otherwise the result of the asynchronous create request.
     * @throws Exception
     */    
    private static boolean ensureQueue(final String queueName) throws Exception
    {
        Boolean ret = (Boolean)
        SecurityServiceManager.runAs(kernelID, kernelID, new PrivilegedExceptionAction() {
            public Object run() throws Exception {
                Boolean bInstanceExists = new Boolean(false);
                if (doesQueueExist(queueName)) {
                    bInstanceExists = new Boolean(true);
                    if (_log.isDebugEnabled()) _log.debug(Wiki.wikiToPlainText(MessageFormat.format("found existing JMS queue={0}", new Object[] { queueName })));
                }                
                else {
                    bInstanceExists = new Boolean(WLSUtil.createQueueAsync(WLSUtil.ensureInitialContext(), Config.getProperty("weblogic.jws.InternalJMSServer"), queueName));                        
                }
                return bInstanceExists;
            }
        });
        return ret.booleanValue();
    }

    /**
     * @return true if the queue was found, false otherwise
     */
    public static boolean waitForWorkshopQueues(String queueName) throws Exception
    {
        return WLSUtil.waitForQueue(WLSUtil.ensureInitialContext(), queueName) != null;
    }

    /**
     * Does not switch identity itself; removeApp calls it from inside its privileged block. The
     * remove task is waited on through WLSDeploy.waitForTask before returning.
     */
    private static void removeApplication(String applicationName)
        throws ManagementException
    {
        if (_log.isInfoEnabled()) _log.info(Wiki.wikiToPlainText(MessageFormat.format("removing app={0}", new Object[] { applicationName })));
                
        DeployerRuntimeMBean deployer = DeployerRuntime.getDeployerRuntime();
        DeploymentTaskRuntimeMBean task = deployer.remove(applicationName, null, null);
        WLSDeploy.waitForTask(task);                   
    }

    /**
     * Looks up the repository MBean by the fixed name, type and domain arguments shown and saves
     * the active domain's configuration; the lookup's InstanceNotFoundException is passed to the
     * caller.
     */
    private static void saveRepository(MBeanHome mbh)
        throws InstanceNotFoundException, ConfigurationException
    {
        RepositoryMBean repBean = (RepositoryMBean) mbh.getMBean("Default", "Repository", "weblogic");
        repBean.saveDomain(mbh.getActiveDomain().getName());
    }
    

    // EAR descriptor methods

    /**
     * 
     * Add a module to the EAR description corresponding to this DispJar
     */    
    public static void addGenEjbToEarDesc(LoadContext loadContext, DispJar dispJar) throws IOException, InterruptedException, DeploymentException
    {
        EarDescriptors earDesc = null;
        try {
            earDesc = new EarDescriptors(loadContext.getApplicationDir());

            // Jars with a scope below 1 are put at the front of the module list.
            assert(dispJar.getScope() <= 1);
            boolean prepend = (dispJar.getScope() < 1);
            earDesc.addGeneratedEjbModule(dispJar.getRelativeEJBPath(), loadContext.getWebAppURI(), prepend);
            // The descriptor is saved before the finally block closes it; if save throws, close
            // still runs.
            earDesc.save();
        }
        finally {
            if (earDesc != null) {
                earDesc.close();
            }
        }
    }

    /**
     * Returns true only when every jar with scope 2 or less already has its module in the EAR
     * descriptor; jars above scope 2 are ignored, and with no qualifying jars the result is true.
     * The loop keeps going after the first miss, which does not change the result.
     */
    public static boolean ejbsInEarDesc(LoadContext loadContext, DispResources dispResources) throws IOException, InterruptedException, DeploymentException
    {
        boolean allIn = true;
        EarDescriptors earDesc = null;
        try {
            earDesc = new EarDescriptors(loadContext.getApplicationDir());

            Iterator jarIter = dispResources.getDispJars();
            while (jarIter.hasNext()) {
                DispJar dispJar = (DispJar)jarIter.next();
                if (dispJar.getScope() <= 2) {
                    String relativeEJBPath = dispJar.getRelativeEJBPath();
                    if (!earDesc.hasEjbModule(relativeEJBPath)) {
                        allIn = false;
                    }
                }
            }
        }
        finally {
            if (earDesc != null) {
                earDesc.close();
            }
        }
        return allIn;
    }

    /** 
     * Add the EJB modules corresponding to each of the DispJars with a scope up to 2
     * to the EAR descriptor in the application directory, skipping those already present.
     */
    public static void addAllGenEjbToEarDesc(LoadContext loadContext, DispResources dispResources) throws IOException, InterruptedException, DeploymentException
    {
        EarDescriptors earDesc = null;
        try {
            earDesc = new EarDescriptors(loadContext.getApplicationDir());

            Iterator jarIter = dispResources.getDispJars();
            while (jarIter.hasNext()) {
                DispJar dispJar = (DispJar)jarIter.next();
                // Scopes of 2 or less qualify; for scopes 0, 1, 2 and 3, the scope 0 jar is
                // prepended, the scope 1 and 2 jars are appended and the scope 3 jar is skipped.
                if (dispJar.getScope() <= 2) {
                
                    // Jars with a scope below 1 are put at the front of the module list.
                    boolean prepend = (dispJar.getScope() < 1);
                    String relativeEJBPath = dispJar.getRelativeEJBPath();
                    // Modules already present are skipped so repeated calls do not add duplicates.
                    if (!earDesc.hasEjbModule(relativeEJBPath)) {
                        earDesc.addGeneratedEjbModule(relativeEJBPath, loadContext.getWebAppURI(), prepend);
                    }
                }
            }
            // Saved once after the loop, even when nothing was added.
            earDesc.save();
        }
        finally {
            if (earDesc != null) {
                earDesc.close();
            }
        }
    }

    /**
     * Appends to v the JNDI name of each MBean of the given type that is a JDBC data source, JDBC
     * transactional data source, JMS connection factory, JMS queue or JMS topic; other MBean kinds
     * add nothing. The search is not limited to one domain, unlike removeApp.
     */
    public static void lookupMBeans(final String mbeanType,
                                    final Vector v) {

        SecurityServiceManager.runAs(kernelID, kernelID, new PrivilegedAction() {
            public Object run() {

                InitialContext ctx = null;

                try {
                    ctx = JndiContext.getInitialContext();

                    TreeSet types = new TreeSet();

                    MBeanHome home=
                        (MBeanHome) ctx.lookup(MBeanHome.ADMIN_JNDI_NAME);

                    Set mBeanList=home.getMBeansByType(mbeanType);

                    WebLogicMBean mbean = null;
                    WebLogicObjectName objectName = null;
                    Iterator i = mBeanList.iterator();
                    while (i.hasNext()) {
                        mbean = (WebLogicMBean) i.next();
                        // Null entries in the returned set are skipped rather than dereferenced.
                        if (mbean==null) {
                            continue;
                        }

                        objectName = mbean.getObjectName();

                        String aType = objectName.getType();

                        if (!types.contains(aType)) {
                            if (mbean instanceof JDBCDataSourceMBean) {
                                v.add(((JDBCDataSourceMBean)mbean).getJNDIName());
                            }
                            if (mbean instanceof JDBCTxDataSourceMBean) {
                                v.add(((JDBCTxDataSourceMBean)mbean).getJNDIName());
                            }
                            if (mbean instanceof JMSConnectionFactoryMBean) {
                                v.add(((JMSConnectionFactoryMBean)mbean).getJNDIName());
                            }
                            if (mbean instanceof JMSQueueMBean) {
                                v.add(((JMSQueueMBean)mbean).getJNDIName());
                            }
                            if (mbean instanceof JMSTopicMBean) {
                                v.add(((JMSTopicMBean)mbean).getJNDIName());
                            }
                        }
                    }
                }
                catch (Exception e) {
                    // The original exception is printed to standard error and only its text, not
                    // the exception itself, is carried in the RuntimeException thrown out of
                    // runAs.
                    e.printStackTrace();
                    throw new RuntimeException("Caught: "+e);
                }

                return null;
            }
        });
    }

    /**
     * For each EJBComponent MBean, builds one Properties per session and entity bean from its
     * descriptors, adds the JNDI name from the WebLogic descriptor, then appends the Properties to
     * v. A failure in one component is logged and the loop moves on; a failure reaching the admin
     * home is logged and rethrown.
     */
    public static void lookupEJBMBeans(final Vector v) {

        SecurityServiceManager.runAs(kernelID, kernelID, new PrivilegedAction() {
            public Object run() {

                InitialContext ctx = null;

                try {
                    ctx = JndiContext.getInitialContext();

                    MBeanHome home=
                        (MBeanHome) ctx.lookup(MBeanHome.ADMIN_JNDI_NAME);

                    Set mBeanList=home.getMBeansByType("EJBComponent");

                    Iterator i = mBeanList.iterator();

                    while (i.hasNext()) {
                        try {
                            EJBComponentMBean ejbMBean =
                                (EJBComponentMBean) i.next();
                            
                            // Components for which no descriptor is returned are skipped.
                            EJBDescriptorMBean descMBean = ejbMBean.findOrCreateEJBDescriptor();
                            
                            if (descMBean==null) {
                                continue;
                            }
                            
                            // Keyed by EJB name and built fresh per component; entity beans are
                            // put after session beans, so an entity with a session's name replaces
                            // its entry.
                            HashMap beans = new HashMap();

                            EJBJarMBean ejbDescMBean =
                                descMBean.getEJBJarMBean();
                            
                            EnterpriseBeansMBean ejbBeans =
                                ejbDescMBean.getEnterpriseBeans();

                            // gets the session beans
                            SessionMBean[] sessionBean = ejbBeans.getSessions();
                            for (int j=0; j < sessionBean.length; j++) {

                                // Beans whose implementation class starts with
                                // "com.bea.wlw.runtime" are left out, so only beans outside that
                                // package are reported.
                                if (sessionBean[j].getEJBClass().startsWith("com.bea.wlw.runtime")) {
                                    continue;
                                }
                                Properties p = new Properties();
                                p.setProperty("name", sessionBean[j].getEJBName());
                                // The session type from the descriptor is prefixed to "Session",
                                // so a "Stateless" bean becomes "StatelessSession".
                                p.setProperty("bean-type", sessionBean[j].getSessionType()+"Session");
                                if (sessionBean[j].getDisplayName()!=null) {
                                    p.setProperty("display-name", sessionBean[j].getDisplayName());
                                }
                                if (sessionBean[j].getHome()!=null) {
                                    p.setProperty("home-interface", sessionBean[j].getHome());
                                }
                                if (sessionBean[j].getRemote()!=null) {
                                    p.setProperty("remote-interface", sessionBean[j].getRemote());
                                }
                                // Only the EJB 2.0 descriptor type exposes local home and local
                                // interfaces, so these properties appear only for such beans.
                                if (sessionBean[j] instanceof weblogic.management.descriptors.ejb20.SessionMBean) {
                                    weblogic.management.descriptors.ejb20.SessionMBean session20MBean =
                                        (weblogic.management.descriptors.ejb20.SessionMBean) sessionBean[j];
                                    if (session20MBean.getLocalHome()!=null) {
                                        p.setProperty("local-home-interface", session20MBean.getLocalHome());
                                    }
                                    if (session20MBean.getLocal()!=null) {
                                        p.setProperty("local-interface", session20MBean.getLocal());
                                    }
                                }

                                beans.put(sessionBean[j].getEJBName(), p);
                            }

                            // gets the entity beans
                            EntityMBean[] entityBean = ejbBeans.getEntities();
                            for (int j=0; j < entityBean.length; j++) {

                                // Same package filter as for session beans.
                                if (entityBean[j].getEJBClass().startsWith("com.bea.wlw.runtime")) {
                                    continue;
                                }
                                Properties p = new Properties();
                                p.setProperty("name", entityBean[j].getEJBName());
                                // Entity beans always get the fixed bean type "Entity".
                                p.setProperty("bean-type", "Entity");
                                if (entityBean[j].getDisplayName()!=null) {
                                    p.setProperty("display-name", entityBean[j].getDisplayName());
                                }
                                if (entityBean[j].getHome()!=null) {
                                    p.setProperty("home-interface", entityBean[j].getHome());
                                }
                                if (entityBean[j].getRemote()!=null) {
                                    p.setProperty("remote-interface", entityBean[j].getRemote());
                                }
                                if (entityBean[j] instanceof weblogic.management.descriptors.ejb20.EntityMBean) {
                                    weblogic.management.descriptors.ejb20.EntityMBean entity20MBean =
                                        (weblogic.management.descriptors.ejb20.EntityMBean) entityBean[j];
                                    if (entity20MBean.getLocalHome()!=null) {
                                        p.setProperty("local-home-interface", entity20MBean.getLocalHome());
                                    }
                                    if (entity20MBean.getLocal()!=null) {
                                        p.setProperty("local-interface", entity20MBean.getLocal());
                                    }
                                }

                                beans.put(entityBean[j].getEJBName(), p);
                            }

                            // gets all of the beans' JNDI info
                            WeblogicEJBJarMBean wlDescMBean =
                                descMBean.getWeblogicEJBJarMBean();

                            WeblogicEnterpriseBeanMBean[] wlBeans =
                                wlDescMBean.getWeblogicEnterpriseBeans();

                            // Only beans already in the map get a JNDI name, so WebLogic entries
                            // for skipped or unknown beans are ignored.
                            for (int j=0; j < wlBeans.length; j++) {
                                Properties p = (Properties) beans.get(wlBeans[j].getEJBName());

                                if (p!=null) {
                                    p.setProperty("jndi-name", wlBeans[j].getJNDIName());
                                }
                            }

                            // Values come out in HashMap order, so the order of added Properties
                            // is not defined.
                            Iterator iter = beans.values().iterator();
                            while (iter.hasNext()) {
                                v.add(iter.next());
                            }
                        }
                        catch (Exception e) {
                            // Catching per component lets one bad descriptor be logged without
                            // dropping the other components' beans.
                            if (_log.isErrorEnabled()) _log.error(Wiki.wikiToPlainText(MessageFormat.format("Unable to obtain MBean JNDI information", new Object[0])), e);
                        }
                    }
                }
                catch (Exception e) {
                    if (_log.isErrorEnabled()) _log.error(Wiki.wikiToPlainText(MessageFormat.format("Unable to obtain MBean JNDI information", new Object[0])), e);
                    // RuntimeExceptions pass through unchanged; checked exceptions are wrapped
                    // with the original kept as the cause.
                    if (e instanceof RuntimeException) throw (RuntimeException)e;
                    throw new RuntimeException("Unable to obtain EJB JNDI info:", e);
                }

                return null;
            }
        });
    }

    /**
     * Fetches the kernel identity inside AccessController.doPrivileged using the action from
     * PrivilegedActions; only the static field initializer calls it.
     */
    private static AuthenticatedSubject getKernelID() {
        return (AuthenticatedSubject)
                   AccessController.doPrivileged(
                       PrivilegedActions.getKernelIdentityAction());
    }

}
