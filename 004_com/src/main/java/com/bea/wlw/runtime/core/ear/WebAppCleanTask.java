package com.bea.wlw.runtime.core.ear;

import com.bea.wlw.runtime.core.bean.EarDescriptors;
import com.bea.wlw.runtime.core.compiler.ProjectCompiler;
import com.bea.wlw.runtime.core.dispatcher.AppManager;
import com.bea.wlw.runtime.core.util.Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class WebAppCleanTask
    extends Task
{
    private File    _domainroot;   // Domain root directory
    private String  _servername;   // Server name
    private File    _appdir;       // Application source directory
    private String  _appname;      // Application name
    private String  _webappname;   // Webapp name
    private String  _webappcontextroot;
    private String  _webappuri;

    /**
     *  Sets the domainroot attribute -- the directory where the server
     *  has been installed.
     *
     *  @param  domainroot   The domainroot directory
     */
    public void setDomainroot(File domainroot)
    {
        _domainroot = domainroot;
    }

    /**
     * Sets the servername attribute -- the name of the server that the
     * webapp should be built for.
     *
     * @param servername  The servername.
     */
    public void setServername(String servername)
    {
        _servername = servername;
    }

    /**
     * Sets the appdir attribute -- the application directory.  Webapps are
     * collected together into "applications". If deploying from the source
     * directory, the application directory, where the project webapps
     * reside, is the parent directory of the .workshop directory.
     *
     * @param appdir The new appdir value
     */
    public void setAppdir(File appdir)
    {
        _appdir = appdir;
    }

    /**
     * Sets the appname attribute -- the application name.  Webapps are
     * collected together into "applications".
     *
     * @param appname The new application name.
     */
    public void setAppname(String appname)
    {
        _appname = appname;
    }

    /**
     * Sets the webappname attribute
     */
    public void setWebappname(String webappname)
    {
        _webappname = webappname;
    }

    public void setWebappcontextroot(String webappcontextroot)
    {
        _webappcontextroot = webappcontextroot;
    }

    public void setWebappuri(String webappuri)
    {
        _webappuri = webappuri;
    }

    public File getDomainroot()
    {
        return _domainroot;
    }

    public String getServername()
    {
        return _servername;
    }

    public File getAppdir()
    {
        return _appdir;
    }

    public String getAppname()
    {
        return _appname;
    }

    public String getWebappname()
    {
        return _webappname;
    }

    public String getWebappcontextroot()
    {
        return _webappcontextroot;
    }

    public String getWebappuri()
    {
        return _webappuri;
    }

    /**
     * Descriptors are edited before any files are deleted, so the EJB modules this webapp depends
     * on are dropped from the application even if a later delete fails.
     */
    public void execute() throws BuildException
    {
        //
        // remove EJB dependencies from descriptors
        //
        EarDescriptors desc = null;
        
        try {
            // A FileNotFoundException from here or from the save means the application is not
            // present; it is ignored and cleaning still goes on.
            desc = new EarDescriptors(_appdir);
            String[] modules = desc.getDependentEjbModules(_webappname);
            
            for (int i = 0; i < modules.length; i++) {
                desc.removeEjbModule(modules[i]);
            }
            
            desc.save();
        }
        catch (FileNotFoundException fnfe) {
            // Ignore exception. All we want is to not try & rebuild deployment
            // descriptors if app itself is not present.
        }
        catch (Exception e) {
            throw new BuildException("Could not modify deployment descriptors", e);
        }
        finally {
            if (desc != null) {
                // A failure on close is swallowed so that it cannot replace the exception already
                // being thrown from the try block.
                try { desc.close(); } catch (Exception ee) { }
            }
        }


        //
        // clean other stuff
        //
        
        String srcWeb;             // output dir for webapp
        String srcEJBPathClasses, srcEJBPathEJB; // ejb classes or EJB source

        // All paths are relative to _appdir. For example, webapp "web" with context root "ctx"
        // gives .workshop/output/web, .workshop/ctx/classes and .workshop/ctx/EJB.
        srcWeb = ".workshop/output/" + _webappname;
        srcEJBPathClasses = ".workshop/" + _webappcontextroot + "/classes";
        srcEJBPathEJB = ".workshop/" + _webappcontextroot + "/EJB";
        
        File buildCookie =
            AppManager
            .getExternalBuildCookie(_appdir, _webappname);
        
        try {
            Util.recursiveDelete(new File(_appdir, srcWeb));
            Util.recursiveDelete(new File(_appdir, srcEJBPathClasses));
            Util.recursiveDelete(new File(_appdir, srcEJBPathEJB));

            // A null result means the JSP output location could not be worked out; the JSP step is
            // then skipped and the rest of the clean still runs.
            File jspDir = getJspRootDir();
            if (jspDir != null) {
                Util.recursiveDelete(jspDir);
            }
            
            // The result of delete() is not checked, so a cookie that is missing or cannot be
            // deleted does not fail the task.
            buildCookie.delete();
        }
        catch (IOException ioe) {
            throw new BuildException("Could not delete classes", ioe);
        }

        
        //
        // Re-create the pseudo erased directory if split dir options present
        //
        
        String splitDirFilename = ".beabuild.txt";
        File cookieFile = new File(_appdir, splitDirFilename);
        // In split directory mode the webapp output directory is expected to exist, so an empty
        // WEB-INF/classes is recreated under the output directory just deleted.
        if (cookieFile.exists()) {
            String srcWebClasses = srcWeb + "/WEB-INF/classes";
            File srcWebClassesFile = new File(_appdir, srcWebClasses);
            srcWebClassesFile.mkdirs();
        }
    }


    /**
     * Returns the package directory for compiled JSPs, or null when web.xml has no JSP settings,
     * no default output directory exists, or the path cannot be made canonical. The asserts only
     * take effect when assertions are enabled.
     */
    private File getJspRootDir()
    {
        try {
            assert(_appdir != null);
            assert(_webappuri != null);
            File webappDir = new File(_appdir, _webappuri).getCanonicalFile();
            assert(webappDir.exists()) :
                "Expect webappDir=" + webappDir + " to exist!";
            
            //
            // Find JSP configuration parameters from web.xml and create
            // destination directory path based on package.
            //
            Properties jspConfig =
                ProjectCompiler.getJspConfigProperties(webappDir);
            if (jspConfig == null) {
                return null;
            }
            
            File jspDir = WebAppBuildTask.getDefaultJspOutputDir(_appdir,
                                                                 webappDir,
                                                                 _webappname,
                                                                 _domainroot,
                                                                 _servername,
                                                                 _appname);
            if (jspDir == null) {
                return null;
            }
            
            // With no "package" property the directory is jspDir/jsp_servlet.
            return new File(jspDir, jspConfig.getProperty("package",
                                                          "jsp_servlet"));
        }
        catch (IOException e) {
            return null;
        }
    }

}
