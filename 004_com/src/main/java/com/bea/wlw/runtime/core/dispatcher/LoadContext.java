package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.bean.WLSUtil;
import com.bea.wlw.runtime.core.metadata.AnnotatedClassV2;
import com.bea.wlw.runtime.core.util.Extension;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

import weblogic.j2ee.ApplicationManager;
import weblogic.management.Admin;
import weblogic.management.ApplicationContainer;
import weblogic.management.ManagementError;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.runtime.WebAppComponentRuntimeMBean;
import weblogic.servlet.internal.WebAppServletContext;
import weblogic.servlet.internal.WebService;
import weblogic.utils.classloaders.Annotation;

/**
 * LoadContext encapsulates the inputs to, and state gathered by code generation.
 */
public class LoadContext implements Cloneable 
{
	private static final Logger _log = 
		new InternalLogger(LoadContext.class.getName());
	
    /** Name of the application */
    private String _applicationName;

    /** Top-level directory for the application. */
    private File _applicationDir;

    /** True if the application is an archive */
    private boolean _isArchivedApp;

    /** True if the webapp is a war file */
    private boolean _isWAR;

    /** Web app context path */
    private String _webappContextPath;

    /** Name of web app */
    private String _webappName;

    /** Project directory. */
    private File _webappDir;

    /** URI of web app, relative to appdir */
    private String _webappURI;

    /** File extension for this context's component */
    private String _extension;

    /** Name of the current component class (null if none) */
    private String _componentClassName;

    /** Name of the current component group (null if none) */
    private String _componentGroupName;

    /** True if this component is the default context for its group */
    private boolean _isGroupDefault;

    /** Temporary or in-memory location where genned jars are placed */
    private File _targetFile;

    /** Temporary or in-memory location where genned classes will be written */
    private File _targetDir;

    /** Temporary or in-memory location where genned beans will be written */
    private File _ejbDir;

    /** Location where genned deployment descriptors are written */
    private File _descDir;


    // Ejb build-phase modes

    /** True if ejb metadata collection is suppressed */
    private boolean _suppressEjbMetadata;

    /** True if ejb generation is suppressed */
    private boolean _suppressEjbGen;

    /** True if ejb deployment is suppressed */
    private boolean _suppressEjbDeploy;

    /** Special override for maximizing the ear.xml contents for the incremental ejb case */
    private boolean _alwaysAddEjbToEarDesc;

    /**
     * True if this context was put into external build mode
     */
    private boolean _isExternalBuild;

    /**
     * True if the external build cookie exists for this webapp.
     */
    private boolean _isValidExternalBuild;

    /**
     * True if the component is in a configured group.
     */
    private boolean _isConfiguredGroup;

    /** True if context is one of the special bean groups */
    private boolean _isBeanContext;

    /** Cached service handle for remote calls */
    private ServiceHandleImpl _service;

    /** Webapp classloader (caller is owner; dispatcher is consumer) */
    private ClassLoader _cl;

    /** Do not auto-null out classloader (used for init-load) */
    private boolean _keepCL;

    /** File that appears top-level for component (null if none) */
    private DispFile _containingDispFile;

    /** Component's DispGroup */
    private DispGroup _dispGroup;

    /** Map of Class/DispClass associations (new for each classloader) */
    private HashMap _dispClasses = new HashMap();

    /** Cache of annotated classes by LoadContext */
    private ArrayList _annotatedClasses;
    
    /** Error container */
    private LoadErrors _errors = new LoadErrors();

    /** True if errors should be ignored */
    private boolean _suppressErrors = false;

    /** Configuration info */
    private DispWlwConfig _wlwConfig;

    /** True if context is a child of another context */
    private boolean _isChildContext = false;

    /** True if initing loadContext should resolve a logical group name into default component */
    private boolean _resolveLogical = true;




    public static class LoadParams {

        /** Display name of the application */
        private String _appName;

        /** Top-level (or module-relative) dir for app, either exploded or archive */
        private File _appDir;

        /** Name of the web app */
        private String _webappName;

        /** Context path of the web app */
        private String _webappContextPath;

        /** Directory location of web app */
        private File _webappDir;

        /** True if the app is an ear or jar */
        private boolean _isArchivedApp;

        /** True if webapp is a war file */
        private boolean _isWAR;



        public LoadParams(WebAppComponentMBean wac)
        {
            WebAppComponentRuntimeMBean wacrt = WLSUtil.getWACRt(wac);
            ApplicationMBean app = wac.getApplication();
            // Any staging mode other than "nostage" is treated as staged
            try {
                // Any staging mode other than the exact string "nostage" counts as staged. This
                // includes a null mode.
                boolean stagedApp = !"nostage".equals(app.getStagingMode());
                _appName = app.getName();
                if(stagedApp) {
                    _appDir = new File(app.getPath());
                }else {
                    _appDir = DispCache.getCanonicalFile(app.getFullPath());
                    assert _appDir.exists() :
                        "App path="+_appDir+" doesn't exist";
                }
                _webappName = wac.getName();
                _webappContextPath = wacrt.getContextRoot();
                _isArchivedApp = Extension.isJar(_appDir.toString());
                // For archives and staged apps, the configured path is not the exploded location.
                // The container's path is preferred; otherwise the app root is found by removing
                // the webapp URI from the end of the docroot.
                if (_isArchivedApp || stagedApp) {
                    // Ask the application container for the app location; fall back to
                    // deriving it from the webapp's docroot
                    Annotation ann = new Annotation(_appName);
                    ApplicationContainer appCtr = ApplicationManager.getApplicationContainer(ann);
                    if(appCtr != null) {
                        _appDir = DispCache.getCanonicalFile(appCtr.getPath());
                    }else {
                        String host = WLSUtil.getLocalHostName();
                        weblogic.servlet.internal.HttpServer wlsHttpServer = WebService.findHttpServer(host);
                        WebAppServletContext wasc = wlsHttpServer.findContext(_webappContextPath);
                        if (wasc == null || !wasc.getContextPath().equals(_webappContextPath)) {
                            throw new RuntimeException("Failed to find WebAppServletContext for context path="
                                                    + _webappContextPath);
                        }
                        String docroot = wasc.getDocroot();
                        // Webapp uri's are currently OS-independent, so fix here
                        String webappUri = wac.getURI().replace('/', File.separatorChar);
                        if (!docroot.endsWith(webappUri)) {
                            throw new RuntimeException("Docroot "+docroot+" doesn't contain"+
                                                " webapp URI "+webappUri);
                        }
                        // For example, docroot "/d/app/web" with URI "web" gives "/d/app/". The
                        // endsWith check above guarantees that this substring is valid.
                        File approot = new File(docroot.substring(0, docroot.length() - webappUri.length()));
                        if (!approot.exists()) {
                            throw new RuntimeException("Discovered non-existent appdir="+approot); 
                        }
                        _appDir = approot.getCanonicalFile();
                    } 
                }
                String webappURI = wac.getURI();
                assert !new File(webappURI).isAbsolute() :
                    "Webapp "+_webappName+" has illegal absolute URI="+webappURI;
                // The webapp is resolved under the app directory, which may have been replaced
                // above. That is why _webappDir has to be computed after _appDir is final.
                _webappDir = DispCache.getCanonicalFile(_appDir, wac.getURI());
                // Make sure webapp is either a directory or a war
                _isWAR = Extension.isJar(_webappDir.toString());
                if (_isWAR) {
                    assert _webappDir.exists() : "Webapp dir="+_webappDir+"doesn't exist";
                }
                else {
                    assert _webappDir.isDirectory() : "Webapp dir="+_webappDir+
                        " not a directory or doesn't exist";
                }
            }
            catch (IOException ie) {
                throw new RuntimeException("Unable to canonicalize dir", ie);
            }
        }
        
        
        public LoadParams(String appName, File appDir,
                          String webappName, String webappContextPath,
                          File webappDir)
            throws IOException
        {
            _appName = appName;
            _appDir = appDir.getCanonicalFile();
            _webappName = webappName;
            _webappContextPath = webappContextPath;
            _webappDir = webappDir.getCanonicalFile();
            _isArchivedApp = false;
            _isWAR = false;
            assert !Extension.isJar(_appDir.toString())  :
                "Ctor doesn't support archives";
            assert !Extension.isJar(_webappDir.toString()) :
                "Ctor doesn't support archives";
            if (!_appDir.isDirectory())
            {
                throw new IOException("App dir "+_appDir+" not a directory or doesn't exist");
            }
            if (!_webappDir.isDirectory())
            {
                throw new IOException("Webapp dir "+_webappDir+" not a directory or doesn't exist");
            }
            // The containment check is a plain string prefix test. A sibling such as "/a/appX"
            // would also pass against "/a/app".
            if (!_webappDir.getCanonicalPath().startsWith(_appDir.getCanonicalPath()))
            {
                throw new IOException("Webapp dir="+_webappDir+" must be child of app dir="+_appDir);
            }
        }


        public String getAppName() { return _appName; }
        public File getAppDir() { return _appDir; }
        public String getWebAppName() { return _webappName; }
        public String getWebAppContextPath() { return _webappContextPath; }
        public File getWebAppDir() { return _webappDir; }
        public boolean isArchivedApp() { return _isArchivedApp; }
        public boolean isWAR() { return _isWAR; }


    }





    public static class DeployParams {

        String _webappURI;

        public DeployParams(WebAppComponentMBean wac)
        {
            // URI of the webapp module, relative to the application dir
            _webappURI = wac.getURI();
        }

        public DeployParams(String webappURI)
        {
            _webappURI = webappURI;
        }


    }




    /**
     * Create a LoadContext representing a class context. The class file may or may not
     * actually exist.
     *
     * <p>
     *
     * This <code>uriPath</code> passed in is a string form of an absolute URI that
     * starts with the webapp context path.
     */
    public LoadContext(String uriPath, LoadParams lp, DeployParams dp)
    {
        assert uriPath != null && uriPath.length() > 0;
        assert uriPath.charAt(0) == '/' : "URIs must be absolute : "+uriPath;
        assert lp != null;

        _applicationName = lp.getAppName();
        _applicationDir = lp.getAppDir();
        if (_log.isDebugEnabled()) {
            _log.debug(Wiki.wikiToPlainText( MessageFormat.format(
																	"application appDir={0}", new Object[] {
																		_applicationDir.toString()}))
						);
        }
        _webappName = lp.getWebAppName();
        _webappContextPath = lp.getWebAppContextPath();
        _webappDir = lp.getWebAppDir();
        _isArchivedApp = lp.isArchivedApp();
        _isWAR = lp.isWAR();

        assert _applicationName != null;
        assert _webappName != null;
        assert _webappContextPath != null;

        if (dp != null) {
            _webappURI = dp._webappURI;
            assert(_webappURI != null);
        }


        // Set mode bits
        if (_isArchivedApp) {
            // Archived apps are never code-generated into, so bean generation (and with it
            // deployment) is always suppressed.
            setSuppressEjbGen();
        }
        else {
            // Suppress bean gen automatically for a valid external build
            File cookie = AppManager.getExternalBuildCookie(
                _applicationDir, _webappURI);
            if (cookie.exists()) {
                _isValidExternalBuild = true;
                setSuppressEjbGen();
                if (_log.isDebugEnabled()) {
                    _log.debug(Wiki.wikiToPlainText( MessageFormat.
																		format("Valid external build, suppressing bean gen",new Object[0])));
                }
            }
            // auto select suppress gen mode in cluster case and on managed servers
            try {
                Admin adm = Admin.getInstance();
                ServerMBean smb = adm.getLocalServer();
                if (smb != null) {
                    ClusterMBean cmb = smb.getCluster();
                    // Once set, suppression is never cleared by this class. Being in a cluster or
                    // on a managed server is therefore enough on its own.
                    if (cmb != null) {
                        setSuppressEjbGen();
                    }
                    if (!Admin.isAdminServer()) {
                        setSuppressEjbGen();
                    }

                }
            }
            catch (ManagementError me) {
                // problem looking up clustering, assume not
            }
            
        }

        setComponentClassName(uriPath);

        // Separate beangen dir for each load context
        StringBuffer buf = new StringBuffer(this._applicationDir.getPath());
        buf.append(File.separator);
        buf.append(".workshop");
        buf.append(File.separator);
        buf.append(_webappContextPath);
        String codeGenBaseName = buf.toString();

        buf = new StringBuffer(codeGenBaseName);
        buf.append(File.separator);
        buf.append("classes");
        _targetDir = new File(buf.toString());
        buf = new StringBuffer(codeGenBaseName);
        buf.append(File.separator);
        buf.append("EJB");
        _ejbDir = new File(buf.toString());
    }


    public LoadContext getChildContext(String className, String extension)
    {

        LoadContext childContext = null;
        try {
            // Object.clone gives a shallow copy, so the child shares _dispClasses, _errors,
            // _annotatedClasses, the config and the classloader with its parent. Anything mutated
            // in place through the child is visible to the parent, while fields reassigned below
            // affect only the child.
            childContext = (LoadContext) clone();
        }
        catch (CloneNotSupportedException cnse) {
            // Shouldn't happen
        }

        childContext._componentGroupName  = className;
        if (className.equals("BufferedGenericStateless")) {
            childContext._componentClassName = "com.bea.wlw.runtime.core.control.BufferedEventControl";
            childContext._extension = "jcx";
        }
        else if (className.equals("GenericStateless")) {
            childContext._componentClassName = "com.bea.wlw.runtime.core.control.EventControl";
            childContext._extension = "jcx";
        }
        else {
            childContext._componentClassName = className;
            childContext._extension = extension;
        }

        childContext._resolveLogical =true;
        // The child must first carry its own class name and extension, because loadFromConfig
        // derives the group and default component from them. _resolveLogical is forced back on so
        // that a logical group name always resolves to its default component, whatever the parent
        // had set.
        childContext.loadFromConfig();

        childContext._isChildContext = true;
        // Assume it doesn't share the same service
        childContext._service = null;
        return childContext;
    }


    /**
     * Method that sets an LoadContext into external build mode.
     * In this mode the following are true:
     *   - ejb deployment is suppressed
     *   - ejbs are always added to the ear descriptor
     */
    public void setExternalBuildMode()
    {
        _isExternalBuild = true;
        // External build mode only turns deployment off. Generation stays as it was, unlike
        // setSuppressEjbGen.
        setSuppressEjbDeploy(true);
        _alwaysAddEjbToEarDesc = true;
    }




    public ServiceHandleImpl getServiceHandle()
    {
        if (_service == null) {
            // The service handle is created lazily once and then reused. Its URL comes from the
            // component class and extension as they stand at the first call.
            URL url = getResolvedURL(getURIFromClass(_componentClassName));
            try {
                _service = new ServiceHandleImpl(url);
            }
            catch (ServiceHandleException e) {
                throw new RuntimeException("can't create service handle");
            }
        }
        return _service;
    }


    public String getApplicationName()
    {
        return _applicationName;
    }


    public String getWebAppName()
    {
        return _webappName;
    }

    public String getWebAppContextPath()
    {
        return _webappContextPath;
    }

    public String getWebAppURI()
    {
        return _webappURI;
    }

    public File getApplicationDir()
    {
        return _applicationDir;
    }

    public File getProjectDir()
    {
        return _webappDir;
    }


    public String getPackageName()
    {
        // A dot at index 0, or no dot at all, means there is no package: this returns "" here, and
        // the full name from getSimpleClassName.
        int indexOfLastDot = _componentClassName.lastIndexOf('.');
        return indexOfLastDot > 0 ? _componentClassName.substring(0, indexOfLastDot) : "";
    }

    public String getSimpleClassName()
    {
        int indexOfLastDot = _componentClassName.lastIndexOf('.');
        return indexOfLastDot > 0 ? _componentClassName.substring(indexOfLastDot + 1) : _componentClassName;
    }

    public String getComponentClassName()
    {
        return _componentClassName;
    }

    void setGroupName(String groupName)
    {
        _componentGroupName = groupName;
        // The result is a default only when the group name equals the current class name. This
        // must be called after the class name is set.
        _isGroupDefault = groupName.equals(_componentClassName);
    }


    public String getGroupName()
    {
        return _componentGroupName;
    }

    public boolean isGroupDefault()
    {
        return _isGroupDefault;
    }

    /**
     * Mark this context/dispclass as one of the special group context, page, etc.
     */
    public void setBeanContext()
    {
        _isBeanContext = true;
        setSuppressEjbGen();
    }

    public boolean isBeanContext()
    {
        return _isBeanContext;
    }


    public void setExtension(String extension)
    {
        _extension = extension;
    }


    public String getExtension()
    {
        return _extension;
    }



    /**
     * Set the descriptor directory for the context.
     */
    public void setDescriptorDir(File descDir)
    {
        _descDir = descDir;
    }

    public File getDescriptorDir()
    {
        return _descDir;
    }

    /**
     * Suppress ejb metadata collection, and ejb generation.
     */
    public void setSuppressEjbMetadata()
    {
        _suppressEjbMetadata = true;
        // Suppressing metadata always implies suppressing generation, and generation in turn
        // always implies suppressing deployment.
        setSuppressEjbGen();
    }

    public boolean suppressEjbMetadata()
    {
        return _suppressEjbMetadata;
    }


    public void setSuppressEjbGen()
    {
        _suppressEjbGen = true;
        // always suppress ejb deploy if gen is off
        setSuppressEjbDeploy(true);
    }

    public boolean suppressEjbGen()
    {
        return _suppressEjbGen;
    }

    public void setSuppressEjbDeploy(boolean suppressEjbDeploy)
    {
        _suppressEjbDeploy = suppressEjbDeploy;
    }

    public boolean suppressEjbDeploy()
    {
        return _suppressEjbDeploy;
    }

    public boolean alwaysAddEjbToEarDesc()
    {
        return _alwaysAddEjbToEarDesc;
    }


    /**
     * Return true mode is set to external build.
     */
    public boolean isBuildingExternally()
    {
        return _isExternalBuild;
    }


    public boolean isValidExternalBuild()
    {
        return _isValidExternalBuild;
    }


    public void setDispGroup(DispGroup dispGroup)
    {
        _dispGroup = dispGroup;
        // A null group clears the group reference but keeps the previous group name.
        if (dispGroup != null) {
            _componentGroupName = dispGroup.getName();
        }
    }

    public DispGroup getDispGroup()
    {
        return _dispGroup;
    }

    public boolean isArchivedApp()
    {
        return _isArchivedApp;
    }

    public boolean isWAR()
    {
        return _isWAR;
    }


    public String getUrlProtocol()
    {
        return _wlwConfig.getURLProtocol(_componentClassName);
    }

    public String getUrlHost()
    {
        return _wlwConfig.getURLHost(_componentClassName);
    }

    public int getUrlPort()
    {
        return _wlwConfig.getURLPort(_componentClassName);
    }

    public String getEjbConcurrencyStrategy()
    {
        return _wlwConfig.getEJBConcurrencyStrategy(_componentClassName);
    }

    public String getTransactionIsolation() {
        return _wlwConfig.getTransactionIsolation(_componentClassName);
    }

    public int getTransactionTimeout() {
        return _wlwConfig.getTransactionTimeout(_componentClassName);
    }

    public int getMessageTransactionTimeout() {
        return _wlwConfig.getMessageTransactionTimeout(_componentClassName);
    }

    /**
     * Sets the context to be for a class that lives in the file <code>dispFile</code>.
     */
    public void setContainingDispFile(DispFile dispFile)
    {
        _containingDispFile = dispFile;
    }

    public DispFile getContainingDispFile()
    {
        return _containingDispFile;
    }





    /**
     * Get the URI for a class, including the context path unless
     * <code>relative</code> is set.
     *
     * @param  className The java class name, with .'s, on which the URI is based.
     * @param  extension The file extension to append, or null for none.
     * @param  relative  True to omit the context path.
     * @return The URI of the file that parallels the class.
     */
    public String getURIFromClass(String className, String extension, boolean relative)
    {
        StringBuffer uri = new StringBuffer();

        if (!relative) {
	// When the context path is the root "/", no extra slash is added, which avoids a leading "//".
	// Any other context path gets one separator, for example "/app" plus "a.B" gives "/app/a/B".
	if (! _webappContextPath.trim().equals("/")) {
                uri.append(_webappContextPath + "/");
            }
            else {
                uri.append(_webappContextPath);
            }
        }
        if (className != null && className.length() > 0) {
            // Workflow classes for .jpd files drop their _wf suffix
            String uriName = className.replace('.', '/');
            // A workflow class "pkg.Flow_wf" with extension "jpd" maps to "pkg/Flow.jpd", the
            // reverse of the class naming used for .jpd files.
            if ("jpd".equals(extension) && uriName.endsWith("_wf")) {
                uri.append(uriName.substring(0, uriName.length() - 3));
            } else {
                uri.append(uriName);
            }
        }
        if (extension != null) {
            uri.append('.');
            uri.append(extension);
        }

        return uri.toString();
    }


    /**
     * @return the absolute URI for the class, using this context's extension.
     */
    public String getURIFromClass(String className)
    {
        return getURIFromClass(className, getExtension(), false);
    }
    /**
     * Get the URI for any file in a package.  If
     * the package name is <code>null</code>, then the uriPath is that of the root.
     *
     * @param  packageName The package name, with .'s, on which the URI is based.
     * @return The URI of the directory that parallels the package.
     */
    public String getURIFromPackage(String packageName)
    {
        // Unlike getURIFromClass, this method has no special case for the root, so a context path
        // of "/" yields a leading "//". The result always ends in '/'.
        StringBuffer uri = new StringBuffer(_webappContextPath + "/");

        if (packageName != null && packageName.length() > 0) {
            uri.append(packageName.replace('.', '/'));
        }
        uri.append('/');

        return uri.toString();
    }


    /**
     * Resolve a URI into a URL, based on the configured protocol, host and port.
     *
     * @param  uri The URI to append to the host part.
     * @return The full URL to a class or file.
     */
    public URL getResolvedURL(String uri)
    {
        String url = getUrlProtocol() + "://" + getUrlHost() + ":" + getUrlPort() + uri;
        try {
            return new URL(url);
        }
        catch (MalformedURLException mue) {
            throw new RuntimeException("Unable to create context URL: "+url);
        }
    }


    /**
     * Get a class (or file) name from a uriPath.
     *
     * <p>
     *
     * If uriPath starts with '/', it's an absolute path that must start with the
     * context path, otherwise a path relative to the context path of this.
     *
     * @return The fully-qualified class name, or null if the uri doesn't share
     *         the context path.
     */
    public String getClassFromURI(String uri)
    {
        String contextURI = _webappContextPath.trim().equals("/") ? _webappContextPath : _webappContextPath + "/";

        StringBuffer className = new StringBuffer();
        if (uri.charAt(0) == '/') {
            if (!uri.startsWith(contextURI)) {

                return null;
            }
            className.append(uri.substring(contextURI.length()));
        }
        else {
            className.append(uri);
        }

        int extIndex = uri.lastIndexOf(".");
        // The dot must come after the last '/', so a dot in a directory name is not taken as an
        // extension. Only dispatcher-supported extensions and "java" are stripped. For example,
        // "/app/a/B.jws" in context "/app" gives "a.B", while "a/B.txt" gives "a.B.txt".
        if (extIndex > 0 && extIndex > uri.lastIndexOf('/')) {
            // Check if it's a dispatcher extension (we support java
            // files so mangle them also)
            String extension = uri.substring(extIndex +1);
            if (DispUnit.isSupportedExtension(extension) ||
                extension.equals("java"))
            {
                // Deleting from the end of className is correct for both absolute and relative
                // input. The extension is measured on uri, but it is always a suffix of className
                // as well.
                className.delete(className.length() - extension.length() - 1,
                                 className.length());
            }
        }

        for(int i=0; i<className.length(); i++) {
            if (className.charAt(i) == '/') {
                className.setCharAt(i, '.');
            }
        }

        return className.toString();

    }

    /**
     * Web.xml accessor.
     */
    public File getWebXmlFile()
    {
        // The leading separator does not make this path absolute: File(parent, child) still
        // resolves it under the project directory.
        return new File (getProjectDir(),  File.separator + "WEB-INF"
                                           + File.separator + "web.xml");
    }

    /**
     * Weblogic.xml accessor.
     */
    public File getWeblogicXmlFile()
    {
        return new File (getProjectDir(),  File.separator + "WEB-INF"
                                           + File.separator + "weblogic.xml");
    }


    /**
     * Disallow context from clearing classloader.
     */
    public void setKeepClassLoader(boolean keepCL)
    {
        _keepCL = keepCL;
    }


    /**
     * Get the classloader, taking it from the DispGroup or the cache if not set.
     */
    public ClassLoader getClassLoader()
    {
        // This is a non-short-circuit '&', so both sides are evaluated. That is harmless here
        // because neither side has side effects, and the group is only asked for its loader when
        // _dispGroup is non-null.
        if (_cl == null & _dispGroup != null) {
            _cl = _dispGroup.getClassLoader();
        }

        // If we still don't have a ClassLoader, make one in the cache
        if (_cl == null) {
            _cl = DispCache.getClassLoader(this);
        }

        return _cl;
    }


    /**
     * Set the classloader.  This is called indirectely by the make and
     * build routines.
     */
    public void setClassLoader(ClassLoader cl)
    {
        // When _keepCL is set, the loader and the class map are frozen, even for a different
        // loader. Otherwise any real change discards every cached DispClass, because Class keys
        // from the old loader would never match classes from the new one.
        if (_cl != cl && !_keepCL) {
            // cl can be null for in-memory builds
            _cl = cl;
            _dispClasses.clear();
        }
    }


    /**
     * Suppress errors being written to output buffers.
     */
    public void suppressErrors(boolean suppress)
    {
        _suppressErrors = suppress;
    }


    /**
     * Get error container.
     */
    public LoadErrors getErrors()
    {
        // When errors are suppressed, each call returns a fresh, unshared container, so anything
        // recorded into it is dropped. _errors itself is left as it was.
        if (_suppressErrors) {
            return new LoadErrors();
        }
        return _errors;
    }


    /**
     * Add a class/dispclass mapping to this context.
     */
    public void addDispClass(Class clazz, DispClass dispClass)
    {
        _dispClasses.put(clazz, dispClass);
    }


    /**
     * Get the DispClass corresponding to the given java class.
     */
    public DispClass getDispClass(Class clazz)
    {
        return (DispClass) _dispClasses.get(clazz);
    }

    /**
     * Add an AnnotatedClass to this context. Note this method
     * allows duplicates -- the client is responsible for deciding
     * if this is exactly what they want to do.
     * 
     */
    public void addAnnotatedClass(
    		AnnotatedClassV2 ac) {
        if(_annotatedClasses == null) {
            _annotatedClasses = new ArrayList();
        }
        _annotatedClasses.add(ac);        
    }

    /**
     * Get the AnnotatedClass corresponding to a Java class
     * name in this context. This also searches the inner classes
     * of each AnnotatedClass.
     * @param name the classname to search for.
     * @return the matching AnnotatedClass, or null if none.
     */
    public AnnotatedClassV2 getAnnotatedClass(String name) {
        return getAnnotatedClass(name,false);
    }
    
    public AnnotatedClassV2 getAnnotatedClass(String name, boolean debugDump) {
        if(name == null) {
            throw new NullPointerException("Must specify a classname");
        }
        AnnotatedClassV2 ret = null;
        if(this._annotatedClasses != null) {
            // The first match wins, checking each top-level class before its inner classes.
            // Duplicate entries added earlier shadow later ones.
            for(int i=0;i<this._annotatedClasses.size();i++) {
                ret = (AnnotatedClassV2)this._annotatedClasses.get(i);
                if(ret != null) {
                    if(ret.getClassName().equals(name)) {
                        break;
                    }else {
                        // search inner classes
                        ret = ret.getInnerClass(name);
                        if(ret != null){
                            break;
                        }
                    }
                }
            }
        }
        if(debugDump && ret == null) {
            
                     
            if(_log.isWarnEnabled()) {
                _log.warn(Wiki.wikiToPlainText( MessageFormat.
							       format("getAnnotatedClass failed={0}", new Object[] {name})));
            }

            
            if(_log.isDebugEnabled()) {
                _log.debug(Wiki.wikiToPlainText( MessageFormat.
                                                             format("begin dump of AC cache on context:", new Object[0])));
            }
            if(this._annotatedClasses == null) {
                if(_log.isDebugEnabled()) {
                    _log.debug(Wiki.wikiToPlainText( MessageFormat.
                                                                 format("no annotated classes!:", new Object[0])));
                    
                }
            }else {
                for(int i=0;i<this._annotatedClasses.size();i++) {
                    ret = (AnnotatedClassV2)this._annotatedClasses.get(i);
                    ret.debugDump();
                }
            }
            // The dump loop reuses ret, so it is reset so that a failed lookup still returns null.
            ret = null;
            
            if(_log.isDebugEnabled()) {
                _log.debug(Wiki.wikiToPlainText( MessageFormat.
                                                             format("end dump of AC cache on context", new Object[0])));                
            }
        }
        return ret;
    }
    
    
    /**
     * Set the component class name for this context.  We assume the path is one
     * component.
     */
    void setComponentClassName(String path)
    {
        // The path has the webapp context path on it, so remove it
        assert _webappContextPath != null;
        assert path.startsWith(_webappContextPath);
        assert path.length() > _webappContextPath.length();
        // The +1 also drops the separator after the context path. For example, with context "/app"
        // and path "/app/pkg/Foo.jws", the result is "pkg/Foo.jws", which then becomes class
        // "pkg.Foo" with extension "jws". This relies on the asserts above, because a path equal
        // to the context path would make substring throw.
        path = path.substring(_webappContextPath.length()+1);

        String extension;
        int dotIndex = path.lastIndexOf('.');
        if (dotIndex >= 0) {
            _componentClassName = path.substring(0, dotIndex);
            extension = path.substring(dotIndex+1);
        }
        else {
            _componentClassName = path;
            extension = "";
        }
        _componentClassName = _componentClassName.replace('/', '.');

        // The group name is captured before the generic-stateless mapping below. A
        // "GenericStateless" path therefore keeps "GenericStateless" as its group, while the class
        // becomes the EventControl class.
        _componentGroupName = _componentClassName;
        _isGroupDefault = true;

        // Map the generic stateless names to the event controls
        if (_componentClassName.equals("BufferedGenericStateless")) {
            _componentClassName = "com.bea.wlw.runtime.core.control.BufferedEventControl";
        }
        else if (_componentClassName.equals("GenericStateless")) {
            _componentClassName = "com.bea.wlw.runtime.core.control.EventControl";
        }

        setExtension(extension);
    }


    public void setConfig(DispWlwConfig wlwConfig)
    {
        _wlwConfig = wlwConfig;
        loadFromConfig();
    }


    public DispWlwConfig getConfig()
    {
        return _wlwConfig;
    }


    /**
     * Loads config info from Wlw into the LoadContext.  This method determines
     * what group the component applies to, and what the default component for
     * that group is.
     *
     * <p>
     *
     * It's possible that a configuration won't specify a group for a component.
     * In this case, it is treated as it's own default group, but it is not
     * considered to be "configured".
     */
    public void loadFromConfig()
    {
        // This reads _wlwConfig without a null check. It must run only after setConfig, or after
        // cloning from a context that has a config, otherwise it throws NullPointerException.
        String componentURI = getURIFromClass(_componentClassName, getExtension(), /*relative*/ true);
        if (_wlwConfig.isInGroup(_componentClassName)) {
            _isConfiguredGroup = true;
            // A logical group name is replaced by the group's configured default class. When
            // _resolveLogical is false, the name is kept as a member and is looked up as an
            // ordinary component.
            if (_resolveLogical && _wlwConfig.isGroupName(_componentClassName)) 
            {
                _componentGroupName = _componentClassName;
                _componentClassName = _wlwConfig.getGroupDefault(_componentGroupName);
                if (_componentClassName == null) {
                    throw new RuntimeException("No default defined for group: "+componentURI);
                }
                _isGroupDefault = true;
            }
            else {
                _componentGroupName = _wlwConfig.getGroupName(_componentClassName);
                _isGroupDefault = _wlwConfig.isGroupDefault(_componentClassName);
            }
        }
        else {
            // Not a group
            _isConfiguredGroup = false;
            _isGroupDefault = true;
        }

        if (_log.isDebugEnabled()) {
            _log.debug(Wiki.wikiToPlainText( MessageFormat.
																	format("ComponentURI = {0}, Group = {1}, Component = {2}, isGroupDefault = {3}",
																		new Object[] {componentURI, _componentGroupName, _componentClassName, (""+_isGroupDefault)})));
        }
    }


    public InputStream getProjectFileAsInputStream(String fname)
    {
        InputStream is = null;

        // try source path first
        if (getProjectDir() != null) {
            // A file under the project directory takes precedence over a classpath resource of the
            // same name. The caller must close the returned stream, which may be null when neither
            // source has the file.
            File file = new File(getProjectDir(), fname);
            try {
                is = new FileInputStream(file);
            }
            catch (FileNotFoundException fnfe) {
                // eat it and fallthru
            }
            if (_log.isDebugEnabled()) {
                String f = null;
                try {
                    f = file.getCanonicalPath();
                }
                catch (IOException ioe) {
                    f = fname;
                }
                if (_log.isDebugEnabled()) {
                    _log.debug(Wiki.wikiToPlainText( MessageFormat.
																			format("{0} project file={1} as file on source path",
																				new Object[] {is==null?"failed to find":"found", f})));
                }
            }
        }

        // try classpath next
        if (is == null) {
            is = getClassLoader().getResourceAsStream(fname);
            if (_log.isDebugEnabled()) {
                _log.debug(Wiki.wikiToPlainText( MessageFormat.
																		format("{0} project file={1} as resource on classpath",
																			new Object[] {is==null?"failed to find":"found", fname})));
            }
        }

        return is;
    }


    /**
     * Return the dir contains generated java classes.
     */
    public File getTargetDir()
    {
        return _targetDir;
    }


    /**
     * Return the dir at which to place all beans/modules that result from ejb gen.
     */
    public File getEJBBaseDir()
    {
        return _ejbDir;
    }


    public void setTargetFile(File targetFile)
    {
        _targetFile = targetFile;
    }


    /**
     * Return the file containing the output of an in-memory build, if any.
     */
    public File getTargetFile()
    {
        return _targetFile;
    }
    

    /**
     * Returns true if this context's component is in a configured group.
     */
    public boolean isConfiguredGroup()
    {
        return _isConfiguredGroup;
    }


    /**
     * Returns true if this context was created as a sub context.
     */
    public boolean isChildContext()
    {
        return _isChildContext;
    }


    public void setResolveLogicalName(boolean resolveLogical)
    {
        _resolveLogical = resolveLogical;
    }

}
