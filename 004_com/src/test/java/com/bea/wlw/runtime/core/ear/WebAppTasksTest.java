package com.bea.wlw.runtime.core.ear;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The web-app Ant tasks run through Ant's API on a small application folder.
 */
public class WebAppTasksTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static Project project()
    {
        Project p = new Project();
        p.init();
        return p;
    }

    @Test
    public void cleanDeletesTheWebAppsBuildOutputAndBuildCookie() throws Exception
    {
        File app = tmp.getRoot();
        File[] outputs = { new File(app, ".workshop/output/web/x"), new File(app, ".workshop/web/classes/a"),
                           new File(app, ".workshop/web/EJB/b") };
        for (int i = 0; i < outputs.length; i++) {
            assertTrue(outputs[i].mkdirs());
            assertTrue(new File(outputs[i], "f").createNewFile());
        }
        File cookie = com.bea.wlw.runtime.core.dispatcher.AppManager.getExternalBuildCookie(app, "web");
        cookie.getParentFile().mkdirs();
        assertTrue(cookie.createNewFile());
        File source = new File(app, "web/Hello.jws");
        source.getParentFile().mkdirs();
        source.createNewFile();

        WebAppCleanTask task = new WebAppCleanTask();
        task.setProject(project());
        task.setAppdir(app);
        task.setAppname("app");
        task.setWebappname("web");
        task.setWebappcontextroot("web");
        task.setWebappuri("web");
        task.execute();
        assertFalse(new File(app, ".workshop/output/web").exists());
        assertFalse(new File(app, ".workshop/web/classes").exists());
        assertFalse(new File(app, ".workshop/web/EJB").exists());
        assertFalse(cookie.exists());
        assertTrue(source.exists());
    }

    @Test
    public void buildRefusesAnAppFolderHoldingServerOutput() throws Exception
    {
        File app = tmp.getRoot();
        new File(app, ".workshop").mkdir();
        WebAppBuildTask task = new WebAppBuildTask();
        task.setProject(project());
        task.setAppdir(app);
        try {
            task.execute();
            fail("built in a folder the server writes to");
        }
        catch (BuildException expected) {
        }
    }
}
