package com.bea.ide.control;

import java.io.File;
import java.io.PrintStream;
import java.net.URL;

/**
 * Services a designer can use: starting a server, MBean access, the log stream, the browser and
 * project directories. getMBeanHome returns Object, so callers must cast it. It is null when no
 * server is running.
 */
public interface EditorContext
{
    /** if possible a backing server instance will be started if it
     * is not running. Should NOT return until the server is running,
     * and can use the MBeanHome.
     *
     * @return true if the server is running(started), or if a server is not
     * required to do the operations requested
     */
    boolean ensureServerRunning();

    /**
     * Returns the MBean home.
     *
     * @return The MBean home, or null if a server is not
     * running.
     */
    Object getMBeanHome();

    /**
     * Returns a PrintStream to which a designer can send messages that will
     * be added to the Log Perspective.
     * If there is no Log file, this method should return <code>null</code>
     */
    PrintStream getLogPrintStream();

    /** Opens the given URL in a browser.
     * 
     * @param applicationURL the URL to display
     */
    void invokeBrowser(URL applicationURL);


    /** Returns the current project directory */
    File getProjectDir();

    /** Returns the directory where the Extension should go.
     *
     * @return the directory, or <code>null</code> if one is not established.
     */
    File getComponentsDir();
}
