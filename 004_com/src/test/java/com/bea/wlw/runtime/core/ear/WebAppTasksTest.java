/*
 * Runs the web-app Ant tasks through Ant's API on small application folders in a temporary
 * directory. The clean test expects the web app's build output and build cookie to be deleted and
 * its source to stay. It also expects the generated EJB module to be dropped from both application
 * descriptors. The build tests expect a refusal when the folder holds .workshop and a build of a
 * copy under the working directory when no class path is given. With a class path they expect a
 * manifest beside the pages and a counted error for a service whose class is absent. JcGen must
 * write a control list for a folder without controls.
 */
package com.bea.wlw.runtime.core.ear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.types.FileSet;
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
        // init loads Ant's core definitions and properties before a task uses the project.
        Project p = new Project();
        p.init();
        return p;
    }

    /** The descriptors of an application of the web app "web" and its generated EJB module. */
    private static void writeDescriptors(File app) throws Exception
    {
        File meta = new File(app, "META-INF");
        meta.mkdirs();
        // Lists the web module "web" and its generated EJB module; only the EJB entry should be
        // removed by clean.
        Files.write(new File(meta, "application.xml").toPath(), ("<application><module><web><web-uri>web</web-uri>"
            + "</web></module><module><ejb>.workshop/web/EJB/g</ejb></module></application>").getBytes(StandardCharsets.UTF_8));
        // The EJB module's class-loader entry is nested inside the web module's, so clean has to
        // remove an inner element.
        Files.write(new File(meta, "weblogic-application.xml").toPath(), ("<weblogic-application><classloader-structure>"
            + "<classloader-structure><module-ref><module-uri>web</module-uri></module-ref><classloader-structure><module-ref>"
            + "<module-uri>.workshop/web/EJB/g</module-uri></module-ref></classloader-structure></classloader-structure>"
            + "</classloader-structure></weblogic-application>").getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File file) throws Exception
    {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void cleanDeletesTheWebAppsBuildOutputAndBuildCookie() throws Exception
    {
        File app = tmp.getRoot();
        writeDescriptors(app);
        // Each folder gets a file f, so clean has to delete folders that are not empty.
        File[] outputs = { new File(app, ".workshop/output/web/x"), new File(app, ".workshop/web/classes/a"),
                           new File(app, ".workshop/web/EJB/b") };
        for (int i = 0; i < outputs.length; i++) {
            assertTrue(outputs[i].mkdirs());
            assertTrue(new File(outputs[i], "f").createNewFile());
        }
        // The cookie path comes from AppManager, the same path the clean task is expected to
        // remove.
        File cookie = com.bea.wlw.runtime.core.dispatcher.AppManager.getExternalBuildCookie(app, "web");
        cookie.getParentFile().mkdirs();
        assertTrue(cookie.createNewFile());
        // A source of the web app, which must outlive the clean.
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
        // The whole output/web folder must go, not just its x subfolder.
        assertFalse(new File(app, ".workshop/output/web").exists());
        assertFalse(new File(app, ".workshop/web/classes").exists());
        assertFalse(new File(app, ".workshop/web/EJB").exists());
        assertFalse(cookie.exists());
        assertTrue(source.exists());
        // the web app's generated EJB module is dropped from both descriptors
        String appXml = read(new File(app, "META-INF/application.xml"));
        String wlAppXml = read(new File(app, "META-INF/weblogic-application.xml"));
        // The text is passed as the message, so a failure shows the descriptor as written.
        assertTrue(appXml, appXml.contains("<web-uri>web</web-uri>") && !appXml.contains("EJB/g"));
        assertTrue(wlAppXml, wlAppXml.contains("<module-uri>web</module-uri>") && !wlAppXml.contains("EJB/g"));
    }

    @Test
    public void buildRefusesAnAppFolderHoldingServerOutput() throws Exception
    {
        File app = tmp.getRoot();
        // An empty .workshop folder is enough to refuse; no app name or web app is set.
        new File(app, ".workshop").mkdir();
        WebAppBuildTask task = new WebAppBuildTask();
        task.setProject(project());
        task.setAppdir(app);
        try {
            task.execute();
            // fail throws an AssertionError, which the BuildException catch does not swallow.
            fail("built in a folder the server writes to");
        }
        catch (BuildException expected) {
        }
    }

    /** Builds the web app "web" of the app folder with its WEB-INF/classes as class path. */
    private static void build(File app) throws Exception
    {
        WebAppBuildTask task = new WebAppBuildTask();
        task.setProject(project());
        task.setAppdir(app);
        task.setAppname(app.getName());
        // The class path given is the web app's WEB-INF/classes, which build never fills.
        task.addConfiguredWebapp(new WebAppBuildTask.WebAppInfo(
            "web", "/web", "web", new File(app, "web/WEB-INF/classes").getPath(), null));
        task.execute();
    }

    @Test
    public void buildWithoutAClassPathInAWorkingDirBuildsTheCopyByTheApplicationsDescriptors() throws Exception
    {
        // Named shop because the copy is expected under work/shop.
        File app = tmp.newFolder("shop");
        writeDescriptors(app);
        assertTrue(new File(app, "web").mkdir());
        Files.write(new File(app, "web/index.jsp").toPath(), "<html/>".getBytes(StandardCharsets.UTF_8));
        File work = tmp.newFolder("work");
        WebAppBuildTask task = new WebAppBuildTask();
        task.setProject(project());
        task.setAppdir(app);
        // With a working directory and no class path, output goes to the copy, and the app folder
        // never gets a .workshop folder.
        task.setWorkingdir(work);
        task.addConfiguredWebapp(new WebAppBuildTask.WebAppInfo("web", "/web", "web", null, null));
        task.execute();
        assertTrue(new File(work, "shop/META-INF/wlw-manifest.xml").exists());
        assertFalse(new File(app, ".workshop").exists());
    }

    @Test
    public void buildWithAClassPathBuildsPagesAndCountsAServiceWhoseClassWasNotCompiled() throws Exception
    {
        File pages = tmp.newFolder("pages");
        // With && the META-INF folder is made only if mkdirs succeeded.
        assertTrue(new File(pages, "web/WEB-INF/classes").mkdirs() && new File(pages, "META-INF").mkdir());
        Files.write(new File(pages, "web/index.jsp").toPath(), "<html/>".getBytes(StandardCharsets.UTF_8));
        build(pages);
        // With a class path the manifest is written into the app folder itself.
        assertTrue(new File(pages, "META-INF/wlw-manifest.xml").exists());

        // no compiler here: the service's class is never written, so its load is a build error
        File service = tmp.newFolder("service");
        assertTrue(new File(service, "web/WEB-INF/classes").mkdirs() && new File(service, "META-INF").mkdir());
        // The source names a class Hello, but nothing writes Hello's class file under
        // WEB-INF/classes.
        Files.write(new File(service, "web/Hello.jws").toPath(),
                    "public class Hello { }".getBytes(StandardCharsets.UTF_8));
        try {
            build(service);
            fail("built a service without its class");
        }
        catch (BuildException expected) {
            // The message carries the error count, here exactly one for the one service.
            assertEquals("Build failed with 1 error(s).", expected.getMessage());
        }
    }

    @Test
    public void jcGenWritesTheControlListOfAFolderWithoutControls() throws Exception
    {
        // The empty folder is both the control file set and the class path.
        File controls = tmp.newFolder("controls");
        JcGen task = new JcGen();
        task.setProject(project());
        // The list is written at dir/file, here jc.xml in the temporary root.
        task.setDir(tmp.getRoot().getPath());
        task.setFile("jc.xml");
        task.setDefaultgroup("g");
        FileSet set = new FileSet();
        set.setDir(controls);
        task.addControlset(set);
        task.createClasspath().setLocation(controls);
        task.execute();
        String jc = new String(Files.readAllBytes(new File(tmp.getRoot(), "jc.xml").toPath()), StandardCharsets.UTF_8);
        // The default group is written even though no control is listed.
        assertTrue(jc, jc.contains("jc-jar default-group-name=\"g\""));
    }
}
