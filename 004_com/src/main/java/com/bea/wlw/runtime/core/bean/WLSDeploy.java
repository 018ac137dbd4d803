/*
 * Static helpers that drive the server's deployer runtime to redeploy, activate or remove
 * application modules. Each operation builds a DeploymentData that maps every target server to the
 * same module names and starts a deployer task. It then blocks in waitForTask, which polls until
 * the task stops running and throws ManagementException on timeout or on a non-completed end
 * state. getTargets caches the current server name in a static field; there is no instance state.
 */
package com.bea.wlw.runtime.core.bean;

import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Util;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.Properties;

import weblogic.management.ManagementException;
import weblogic.management.deploy.DeployerRuntime;
import weblogic.management.deploy.DeploymentData;
import weblogic.management.runtime.DeployerRuntimeMBean;
import weblogic.management.runtime.DeploymentTaskRuntimeMBean;

/**
 * Utility methods for deploying Workshop web applications.
 */
public class WLSDeploy {
    /**
     * Static logger; info messages report the modules involved and the elapsed milliseconds of
     * each operation.
     */
    private static final Logger _log =
        new InternalLogger("com.bea.wlw.runtime.core.bean.WLSDeploy");

    /** polling interval for checking deployment status */
    public static final int DEPLOY_POLL_INTERVAL = 250;

    /** cached version of the server names to target application */
    private static String[] _targets = null;

    /**
     * Redeploy the specified modules of the specified app.
     */
    public static void redeployModules(
        String appName,
        String webUri,
        String[] moduleNames,
        String[] targets)
        throws ManagementException {
        if (_log.isInfoEnabled()) {
            _log.info(
                Wiki.wikiToPlainText(
                    MessageFormat.format(
                        "Redeploying mods={0} in app={1}, webUri={2}",
                        new Object[]{Util.arrayToString(moduleNames), appName, webUri})));
        }
        // The elapsed time logged at the end includes the whole wait in waitForTask.
        long beginTime = System.currentTimeMillis();
        DeploymentData info = new DeploymentData();
        // Every target gets the full module list; an empty targets array adds no targets, and a
        // null one throws NullPointerException before the deployer is called.
        for (int i = 0; i < targets.length; i++) {
            info.addTarget(targets[i], moduleNames);
        }

        // call the deployer, and wait for the redeploy to return.
        DeployerRuntimeMBean deployer = DeployerRuntime.getDeployerRuntime();
        boolean addedProp = false;
        // System.getProperties returns the JVM-wide property set, so the value added here is
        // visible to the whole process while the redeploy runs.
        Properties props = System.getProperties();
        // The validation property is set to false only when absent, and addedProp records this so
        // the finally removes only a value this method added.
        if (!props.containsKey("weblogic.deploymentDescriptor.doValidation"))
        {
            props.put("weblogic.deploymentDescriptor.doValidation", "false");
            System.setProperties(props);
            addedProp = true;
        }
        try {
            DeploymentTaskRuntimeMBean task = deployer.redeploy(appName, info, null);
            // The added property is removed even if the redeploy or waitForTask throws.
            waitForTask(task);
        } finally {
            if (addedProp)
            {
                props.remove("weblogic.deploymentDescriptor.doValidation");
                System.setProperties(props);
            }
        }
        // Reached only when the task completed; timeouts and failures leave through the exception
        // thrown by waitForTask.
        if (_log.isInfoEnabled()) {
            _log.info(
                Wiki.wikiToPlainText(
                    MessageFormat.format(
                        "redeploy complete time={0}",
                        new Object[]{Long.toString(System.currentTimeMillis() - beginTime)})));
        }
    }

    /**
     * Redeploy the specified modules of the specified app without a webUri.
     */
    public static void redeployModules(String appName, String[] moduleNames, String[] targets)
        throws ManagementException {
        // The webUri is used only in the log message, so passing null changes nothing but that
        // text.
        redeployModules(appName, null, moduleNames, targets);
    }

    /**
     * Activate the specified modules of the specified app.
     */
    public static void activateModule(
        String appName,
        String[] moduleNames,
        String[] targets,
        String ejbJarDirOrFile,
        String adminUrl,
        String username,
        String password)
        throws ManagementException {
        if (_log.isInfoEnabled()) {
            _log.info(
                Wiki.wikiToPlainText(
                    MessageFormat.format(
                        "Activating mods={0} in app={1} from src={2}",
                        new Object[]{Util.arrayToString(moduleNames), appName, ejbJarDirOrFile})));
        }
        long beginTime = System.currentTimeMillis();
        DeploymentData info = new DeploymentData();
        for (int i = 0; i < targets.length; i++) {
            info.addTarget(targets[i], moduleNames);
        }

        DeployerRuntimeMBean deployer = null;
        try {
            // Without a username the local deployer runtime is used and password and adminUrl are
            // ignored; with one, all three are used to reach the runtime.
            if (username == null) {
                deployer = DeployerRuntime.getDeployerRuntime();
            } else {
                deployer =
                    DeployerRuntime.getDeployerRuntime(username, password, adminUrl);
            }
        } catch (Exception e) {
            // A lookup failure is reported to the caller with its cause.
            throw new ManagementException("Failed to look up deployer runtime", e);
        }

        // Activates from ejbJarDirOrFile under appName onto the targets built above.
        DeploymentTaskRuntimeMBean task =
            deployer.activate(ejbJarDirOrFile, appName, null, info, null);

        // Blocks until the activation finishes, times out or fails.
        waitForTask(task);

        if (_log.isInfoEnabled()) {
            _log.info(
                Wiki.wikiToPlainText(
                    MessageFormat.format(
                        "activation complete time={0}",
                        new Object[]{Long.toString(System.currentTimeMillis() - beginTime)})));
        }
    }

    /**
     * Remove the specified module of the specified app.
     */
    public static void removeModules(String appName, String[] moduleNames, String[] targets)
        throws ManagementException {
        if (_log.isInfoEnabled()) {
            _log.info(
                Wiki.wikiToPlainText(
                    MessageFormat.format(
                        "Removing mods={0} in app={1}",
                        new Object[]{Util.arrayToString(moduleNames), appName})));
        }
        long beginTime = System.currentTimeMillis();
        DeploymentData info = new DeploymentData();

        for (int i = 0; i < targets.length; i++) {
            info.addTarget(targets[i], moduleNames);
        }

        // call the deployer, and wait for the remove to return.
        DeployerRuntimeMBean deployer = DeployerRuntime.getDeployerRuntime();
        // Removal uses the same target-to-module mapping as the other operations.
        DeploymentTaskRuntimeMBean task = deployer.remove(appName, info, null);
        waitForTask(task);
        if (_log.isInfoEnabled()) {
            _log.info(
                Wiki.wikiToPlainText(
                    MessageFormat.format(
                        "remove complete time={0}",
                        new Object[]{Long.toString(System.currentTimeMillis() - beginTime)})));
        }
    }
    /**
     * Wait for the specified task to complete.
     * @param task the task to wait for.
     */
    public static void waitForTask(DeploymentTaskRuntimeMBean task)
        throws ManagementException {
        // Counts polls; 2400 polls at 250 ms each is 600,000 ms, ten minutes, plus the time spent
        // in isRunning calls.
        int iterCount = 0;
        int maxIter = 2400; // support up to 10 minute activation wait time

        // The counter only advances while the task is running, because && stops at isRunning; a
        // task already finished leaves iterCount at 0.
        while (task.isRunning() && iterCount++ < maxIter) {
            try {
                // An interrupt only cuts the current sleep short; the loop goes on polling.
                Thread.sleep(DEPLOY_POLL_INTERVAL, 0);
            } catch (InterruptedException ie) {
                // ignore
            }
        }
        // Reaching the limit counts as a timeout and throws before the task state is checked.
        if (iterCount >= maxIter) {
            if (_log.isErrorEnabled()) {
                _log.error(
                    Wiki.wikiToPlainText(
                        MessageFormat.format(
                            "Deployment Task timeout.  Task={0}",
                            new Object[]{task})));
            }
            throw new ManagementException(
                "Timeout waiting for Workshop application activation via task: "
                    + task);
        }
        // state 2 is the completed state
        if (task.getState() != 2) {
            if (_log.isErrorEnabled()) {
                _log.error(
                    Wiki.wikiToPlainText(
                        MessageFormat.format(
                            "Deployment task failed.  Task={0}",
                            new Object[]{task})));
            }
            // The task log is captured into a string so it goes into both the error log and the
            // exception message.
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            task.printLog(pw);
            if (_log.isErrorEnabled()) {
                _log.error(
                    Wiki.wikiToPlainText(
                        MessageFormat.format(
                            "Deployment task log={0}",
                            new Object[]{sw.toString()})));
            }
            throw new ManagementException(
                "Failure during deployment.  Task="
                    + task
                    + " Log="
                    + sw.toString());
        }
    }

    /**
     * Get the server name targets for this Workshop application; the
     * current server name is looked up once and cached.
     */
    public static String[] getTargets() {
        // The first call looks up the server name and wraps it in a one-element array; later calls
        // return that same array.
        if (_targets == null) {
            String server = WLSUtil.getServerName();
            _targets = new String[] { server };
        }
        return _targets;
    }

}
