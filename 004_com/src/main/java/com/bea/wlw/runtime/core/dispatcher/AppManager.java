package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.bean.EarDescriptors;
import com.bea.wlw.runtime.core.bean.WLSDeploy;
import com.bea.wlw.runtime.core.bean.WLSUtil;
import com.bea.wlw.runtime.core.compiler.CompilerUtil;
import com.bea.wlw.runtime.core.compiler.FileWatch;
import com.bea.wlw.runtime.core.compiler.ProjectCompiler;
import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.Extension;
import com.bea.wlw.runtime.core.util.HttpRedirector;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URI;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.management.DeploymentException;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.servlet.internal.WebAppServletContext;
import weblogic.servlet.internal.WebService;

/**
 * The application manager owns common resources of Applications (EARs).
 * In WLW, a dispatcher application can be comprised of mulitple web applications 
 * which share common Java code resources. The AppManager ensures that there is one
 * common ClassLoader, one common set of classes in APP-INF, etc.
 * <br>
 */

public class AppManager {
  
  static
  {
    try 
    {
      // Loading the class runs its static initializer. Any failure, including the class being
      // absent, is ignored so AppManager still loads.
      Class.forName("com.bea.wlw.runtime.core.dispatcher.WlwAppListener");
    }
    catch(Exception ex) 
    {
      // ignore
    }
  }

  //--------------------------------------------------------------------------
  // Logging
  //--------------------------------------------------------------------------

  private static final Logger _log = new InternalLogger( 
      "com.bea.wlw.runtime.core.dispatcher.AppManager" );

  //--------------------------------------------------------------------------
  // Static Kernel Identity
  //--------------------------------------------------------------------------

  private static final AuthenticatedSubject kernelID = getKernelID();

  private static
    AuthenticatedSubject getKernelID()
    {
      // The kernel identity is fetched once at class initialization. The redeploy and remove
      // methods use it with runAs.
      return (AuthenticatedSubject) AccessController.doPrivileged(
        PrivilegedActions.getKernelIdentityAction() );
    }

  //--------------------------------------------------------------------------
  // Defines
  //--------------------------------------------------------------------------

    //
    // request attribute indicating redeploy has been ensured
    // see ensureDeployment for more info
    //

  public static final String REQUEST_ENSURED = "com.bea.wlw.runtime.core.dispatcher.AppManager.ensured";

    //
    // servlet context attribute indicating archived app
    //

  private static final String ARCHIVED_APP = "com.bea.wlw.runtime.core.dispatcher.AppManager.archived";

    //
    // cookie file used for storing status of external build
    //

  public final static String BUILD_COOKIE_FILE = ".wlwExtBuild.txt";

    //
    // base dir of generated sources, compilation configs, etc.
    //

  public static final String GENERATED_BASEDIR = ".workshop";

  //--------------------------------------------------------------------------
  // Members
  //--------------------------------------------------------------------------

  //
  // static map of app managers
  //

  private static Map _appManagers;

    //
    // name of this application
    //

  private String _appName;

    //
    // root dir of the ear
    //

  private File _appRootDir;

    //
    // app-specific split source directory
    //

  private File _appSplitSrc;

    //
    // APP-INF dir paths
    //

  private File _aiClassesDir, _aiLibDir;

    //
    // map of webapp context path to project compilers
    //

  private Map _projCompilers;

    //
    // last known files in APP-INF/classes, APP-INF/lib with timestamp
    //

  private Map _lastAppInfFiles;

  //--------------------------------------------------------------------------
  // Static
  //--------------------------------------------------------------------------

  // 
  // Initialize the static app managers.
  // 
  
  static {
    // Guarded by synchronizing on the map itself in every static accessor.
    _appManagers = new HashMap();
  }
  
  public static AppManager
    ensureAppManager( String appName, File appRootDir )
  {
    assert appName != null:
      "Must specify an app name";
    assert appRootDir != null:
      "Must specify an app root";

    AppManager appMan = null;

    // Get-or-create under the map lock, so concurrent callers for one name share one instance.
    // appRootDir is ignored when a manager already exists for the name.
    synchronized( _appManagers )
    {
      appMan = (AppManager) _appManagers.get( appName );
      if( appMan == null ) 
      {
        if (_log.isDebugEnabled()) 
        {
            Object[] __args = new Object[1];
            __args[0] = appName;
            String __msg = Wiki.wikiToPlainText(MessageFormat.format(
                "creating new AppManager name={0}", __args));
            _log.debug(__msg);
        }
        
        // create and store new app manager
        appMan = new AppManager( appName, appRootDir );
        _appManagers.put( appName, appMan );
      }
    }
    
    return appMan;
  }

  public static AppManager
    ensureAppManager( LoadContext loadContext )
  {
    return ensureAppManager( loadContext.getApplicationName(), 
                             loadContext.getApplicationDir() );
  }

  public static AppManager
    getAppManagerByName( String name )
  {
    assert name != null:
      "Must specify an app name";

    AppManager manager;

    synchronized( _appManagers ) {
      // Returns null when no manager exists for the name.
      manager = (AppManager) _appManagers.get( name );
    }

    return manager;
  }

  public static void
    removeAppManagerByName( String name )
  {
    if (_log.isDebugEnabled()) {
      Object[] __args = new Object[1];
      __args[0] = name;
      String __msg = Wiki.wikiToPlainText(MessageFormat.format(
          "removing AppManager={0}", __args));
      _log.debug(__msg);
    }

    assert name != null:
      "Must specify an app name";

    // The manager is closed inside the lock, which closes each of its project compilers.
    synchronized( _appManagers ) {
      AppManager am = (AppManager) _appManagers.remove( name );
      if( am != null ) am.close();
    }
  }

  //--------------------------------------------------------------------------
  // App Manager Lifecycle
  //--------------------------------------------------------------------------

  private
    AppManager( String appName, File appRootDir ) 
  {
    assert appRootDir.exists(): "Application root must exist!";
    _appName = appName;

    try {
      // Canonicalized so the root-dir comparison in ensureAppDeployment matches. Failure surfaces
      // as a RuntimeException.
      _appRootDir = appRootDir.getCanonicalFile();
    }
    catch( IOException ie ) {
      throw new RuntimeException( "Unable to canonicalize dir", ie );
    }

    // gather basic info
    File splitSrcPropFile = new File( _appRootDir, ".beabuild.txt" );
    // The split-source file is optional. An empty or missing bea.srcdir, or a read error, leaves
    // the split source null; a relative value is resolved against the root.
    if( splitSrcPropFile.exists() ) {
      Properties p = new Properties();
      FileInputStream fis = null;

      try {
        fis = new FileInputStream( splitSrcPropFile );
        p.load( fis );

        String srcdir = p.getProperty( "bea.srcdir" );
        if( srcdir != null && srcdir.length() > 0 ) 
        {
          _appSplitSrc = new File( srcdir );
          if( !_appSplitSrc.isAbsolute() ) 
          {
            _appSplitSrc = new File( _appRootDir, srcdir );
          }
          assert _appSplitSrc.exists():
            "Split srcdir=" + _appSplitSrc + "must exist!";
        }
        
        if (_log.isDebugEnabled()) 
        {
          Object[] __args = new Object[1];
          __args[0] = _appSplitSrc;
          String __msg = Wiki.wikiToPlainText(MessageFormat
              .format("SplitSrc dir={0}", __args));
          _log.debug(__msg);
        }
      }
      catch( IOException ie ) 
      {
        // Read errors are logged, not thrown, so construction still succeeds.
        if (_log.isErrorEnabled()) {
          Object[] __args = new Object[1];
          __args[0] = splitSrcPropFile;
          String __msg = Wiki.wikiToPlainText(MessageFormat.format(
              "Error reading splitsrc propfile={0}", __args));
          _log.error(__msg);
        }
      }
      finally {
        if( fis != null ) {
          try {
            fis.close(); 
          }
          catch( IOException ie ) {
            // ignore
          }
        }
      }
    }

    // init APP-INF info
    File appinf = new File( appRootDir, "APP-INF" );
    _aiClassesDir = new File( appinf, "classes" );
    _aiLibDir = new File( appinf, "lib" );

    _lastAppInfFiles = new HashMap();

    // findLibBinaryFiles adds the lib binaries in
    // the specified dir into the map
    FileWatch.findLibBinaryFiles( appRootDir, "APP-INF", _lastAppInfFiles );

    // findClassesBinaryFiles adds all classes in
    // the specified dir into the map
    FileWatch.findClassesBinaryFiles( appRootDir, 
        "APP-INF", _lastAppInfFiles );

    // remove the jars that are not deployed in the application's
    // temp APP-INF/lib dir from the map
    File appTempDir = WLSUtil.getApplicationModuleTempDir( _appName, null);
    File tempJarDir = new File(appTempDir, 
        ("APP-INF" + File.separator + "lib"));

    // Jars on disk that are not in the deployed temp APP-INF/lib are dropped from the baseline.
    // The first checkAppBinaries then sees them as differences from the snapshot.
    FileWatch.removeNonDeployedJars(_lastAppInfFiles, tempJarDir);
 
    // initialize project compiler list
    _projCompilers = new HashMap();
  }

  /**
   * Closes every project compiler, then empties the map. Called only from removeAppManagerByName,
   * under the map lock.
   */
  private synchronized void
    close() 
  {
    if (_log.isDebugEnabled()) {
      Object[] __args = new Object[1];
      __args[0] = _appName;
      String __msg = Wiki.wikiToPlainText(MessageFormat.format(
          "closing AppManager for app={0}", __args));
      _log.debug(__msg);
    }
    
    Iterator pcs = _projCompilers.keySet().iterator();
    while( pcs.hasNext() ) {
      String cp = (String) pcs.next();
      ProjectCompiler pc = (ProjectCompiler) _projCompilers.get( cp );
      pc.close();
    }
    _projCompilers.clear();
  }

  //--------------------------------------------------------------------------
  // Public
  //--------------------------------------------------------------------------

  public String
    getName() {
    return _appName;
  }

    /**
     * Returns the application root directory.
     */

  public File
    getRootDir() {
    return _appRootDir;
  }

    /**
     * Returns the application split source directory.
     */

  public File
    getSplitSrc() {
    return _appSplitSrc;
  }

    /**
     * Returns the list of dirs decribing the classpath for this application.
     */

  public synchronized List
    getAppClassPathDirs() {
    // Holds URIs, not Files. The list is empty when APP-INF/classes does not exist.
    ArrayList cp = new ArrayList();
    if( _aiClassesDir.exists() ) cp.add( _aiClassesDir.toURI() );
    return cp;
  }

    /**
     * Returns the list of jars decribing the classpath for this application.
     */

  public synchronized List
    getAppClassPathJars() {
    ArrayList cp = new ArrayList();

    if( _aiLibDir.exists() ) {
      File[] libs = _aiLibDir.listFiles();
      for( int i=0; i<libs.length; i++ ) {
        // Only jar-extension files are added, in listFiles order.
        if( Extension.isJar( libs[i].getName() ) ) {
          URI uri = CompilerUtil.toJarURI( libs[i] );
          cp.add( uri );
          if (_log.isDebugEnabled()) {
              Object[] __args = new Object[1];
              __args[0] = uri;
              String __msg = Wiki.wikiToPlainText(MessageFormat
                      .format("adding {0} to app classpath", __args));
              _log.debug(__msg);
          }
        }
      }
    }

    EarDescriptors earDesc = null;
    String[] relativeEjbJars = new String[0];
    try {
      earDesc = new EarDescriptors( _appRootDir );
      // EJB modules from the descriptors follow the APP-INF/lib jars. If reading fails, the error
      // is logged and only the lib jars are returned.
      relativeEjbJars = earDesc.getStandardEjbModules();
    }
    catch( Exception e ) {
        if (_log.isErrorEnabled()) {
            Object[] __args = new Object[0];
            String __msg = Wiki.wikiToPlainText(MessageFormat.format(
                "Error while using app descriptor files", __args));
            _log.error(__msg, e);
        }
    }
    finally {
      try {
        if( earDesc != null ) earDesc.close();
      }
      catch( IOException ie ) {
   
        if (_log.isErrorEnabled()) {
            Object[] __args = new Object[0];
            String __msg = Wiki.wikiToPlainText(MessageFormat.format(
                "Error while closing app descriptor files", __args));
            _log.error(__msg, ie);
        }
      }
    }

    for( int i=0; i<relativeEjbJars.length; i++ ) {
      // EJB module paths are resolved relative to the app root.
      File ejbJarFile = new File( _appRootDir, relativeEjbJars[i] );
      URI uri = CompilerUtil.toJarURI( ejbJarFile );
      cp.add( uri );
      if (_log.isDebugEnabled()) {
          Object[] __args = new Object[1];
          __args[0] = uri;
          String __msg = Wiki.wikiToPlainText(MessageFormat
                  .format("adding EJB {0} to app classpath", __args));
          _log.debug(__msg);
      }
    }

    return cp;
  }

    /**
     * Returns a project compiler for this context path. If this project 
     * compiler has not been created, it will be.
     * 
     * @param loadContext the context that is guaranteed to point to the 
     * right place
     * @param wasc the webapp context
     * @throws IOException if a project directory cannot be canonicalized
     */

  public synchronized ProjectCompiler
    ensureProjectCompiler(LoadContext loadContext, WebAppServletContext wasc)
        throws IOException
  {
    String contextPath = loadContext.getWebAppContextPath();
    // Both directories are canonicalized. An IOException propagates to the caller.
    File webappDir = loadContext.getProjectDir().getCanonicalFile();
    File targetDir = loadContext.getTargetDir().getCanonicalFile();
    File jspDir = new File(wasc.getJSPWorkingDir());
    File webappTempDir = wasc.getRootTempDir();
    
    return ensureProjectCompiler(contextPath, webappDir, targetDir,
            jspDir, webappTempDir);
  }
  
  /**
   * Retrieves a project compiler for this context path.
   * If this project compiler has not been created, it will be.
   * 
   * @param contextPath the webapp context path
   * @param webappDir the webapp directory
   * @param outputDir the compilation output directory
   * @param jspDir the JSP working directory
   * @param webappTempDir the webapp temp directory
   * @return the project compiler for the context path
   */

  public synchronized ProjectCompiler
    ensureProjectCompiler(String contextPath, File webappDir, File outputDir,
        File jspDir, File webappTempDir)
  {
    // Keyed by context path. The directories from the first call win, and later calls with other
    // directories get the existing compiler. A miss also logs an info line.
    ProjectCompiler pc = getProjectCompiler(contextPath);

    if( pc == null ) {
      if (_log.isDebugEnabled()) {
          Object[] __args = new Object[1];
          __args[0] = contextPath;
          String __msg = Wiki.wikiToPlainText(MessageFormat.format(
              "creating new ProjectCompiler, contextPath={0}", __args));
          _log.debug(__msg);
      }
      pc = new ProjectCompiler(contextPath, this, webappDir, outputDir, 
          jspDir, webappTempDir);
      _projCompilers.put( contextPath, pc );
    }
    return pc;
  }

    /**
     * Return the ProjectCompiler for the specified context path or null if
     * one is not present.
     */

  public synchronized ProjectCompiler
    getProjectCompiler( String key ) {
    ProjectCompiler pc = (ProjectCompiler) _projCompilers.get( key );
    if( pc == null && _log.isInfoEnabled() ) {
        Object[] __args = new Object[2];
        __args[0] = key;
        __args[1] = _appName;
        String __msg = Wiki.wikiToPlainText(MessageFormat.format(
                "failed to find project compiler key={0} in app={1}", __args));
        _log.info(__msg);
    }
    return pc;
  }

    /**
     * Invalidates all ProjectCompilers managed by this AppManager. Subsequent
     * requests for the dependent ProjectCompilers will be created from scratch.
     */

  public synchronized void
    invalidateProjects() {
    // The map is replaced rather than cleared; compilers already handed out stay usable by their
    // holders.
    _projCompilers = new HashMap();
  }

    /**
     * Checks any app binaries for changes.
     */

  public synchronized boolean
    checkAppBinaries() 
  {
    Map nextAppInfFiles = new HashMap();
    FileWatch.findLibBinaryFiles( getRootDir(), "APP-INF", 
                                  nextAppInfFiles );
    FileWatch.findClassesBinaryFiles( getRootDir(), "APP-INF", 
                                nextAppInfFiles );

    List appInfChanges = FileWatch.findChanges( _lastAppInfFiles, 
                                                nextAppInfFiles );
    // The snapshot is replaced even when no change requires redeploy, so each change is reported
    // by at most one check.
    _lastAppInfFiles = nextAppInfFiles;
    
    if( FileWatch.hadChangesRequiringRedeploy( appInfChanges ) ) 
    {
      FileWatch.debugDumpChangeList( "app-inf binary", appInfChanges );
      return true;
    }
    return false;
  }

  public static boolean
    ensureAppDeployment( HttpServletRequest request, 
                         HttpServletResponse response,
                         WebAppServletContext servletContext ) 
      throws Exception 
  {
    return( ensureAppDeployment( request, response, servletContext,
                                 null, null ));
  }

    /**
     * Refresh the WebLogic context for the specified application if we find
     * any modified. Checks will only be done once for a single request.
     */

  public static boolean
    ensureAppDeployment( HttpServletRequest request, 
                         HttpServletResponse response, 
                         WebAppServletContext servletContext,
                         RedeployCallback appRedeployCallback,
                         RedeployCallback webappRedeployCallback ) 
      throws Exception 
  {
    if (_log.isDebugEnabled())
    {
      Object[] __args = new Object[0];
      String __msg = Wiki.wikiToPlainText(MessageFormat
              .format("+ensureAppDeployment()", __args));
      _log.debug(__msg);
    }
    
    // Only Boolean.TRUE is ever stored under ARCHIVED_APP (see below), so identity comparison
    // works. Once set, every later request on this servlet context returns before any context or
    // compiler is built.
    if( servletContext.getAttribute( ARCHIVED_APP ) == Boolean.TRUE )
    {
      if (_log.isDebugEnabled()) {
        Object[] __args = new Object[0];
        String __msg = Wiki.wikiToPlainText(MessageFormat
                .format("-ensureAppDeployment() archived app, no deployment", __args));
        _log.debug(__msg);
      }
      return( false );
    }

    //
    // if check has already been performed or we've been redeployed for this
    // request then get out now, since after the redeploy servicing the 
    // request will proceed in a bounced context
    //

    Object ensureResult = request.getAttribute( REQUEST_ENSURED );
    // Guards against a second check within one request. This method stores only Boolean.TRUE
    // (redeployed and looped back) or Boolean.FALSE (checked, nothing to do), so the identity
    // comparison is enough and the stored answer is returned unchanged.
    if( ensureResult != null ) 
    {
      boolean r = ensureResult == Boolean.TRUE;
      if (_log.isDebugEnabled()) {
          Object[] __args = new Object[1];
          __args[0] = Boolean.toString(r);
          String __msg = Wiki.wikiToPlainText(MessageFormat
                  .format("-ensureAppDeployment() request ensured, return={0}",
                          __args));
          _log.debug(__msg);
      }
      return r;
    }
            
    //
    // no check done for this request yet
    //

    boolean ret = false;
    boolean mustRedeployEAR = false, mustRedeployWebApp = false;

    //
    // check external build status
    //

    HttpRequest httpRequest = new HttpRequest( servletContext, request, false );
    CookContext cookContext = 
      CookContext.makeCookContext( servletContext, httpRequest );

    // The manager and compiler are created before the archived check below, so they exist even for
    // archived apps.
    AppManager appMan = ensureAppManager( cookContext );
    ProjectCompiler projCompiler = appMan.ensureProjectCompiler(cookContext,
            servletContext);
    
    boolean buildCookieInvalidated = false;
    final CookContext originalCookContext = cookContext;
    cookContext = validateExternalBuildCookie( cookContext, 
                                               servletContext, httpRequest, 
                                               projCompiler );
    // validateExternalBuildCookie returns the same instance while the cookie holds and a freshly
    // built context once it fails, so identity inequality here is how cookie invalidation is
    // detected. The project compiler obtained above still comes from the original context.
    if( originalCookContext != cookContext ) buildCookieInvalidated = true;

    if( cookContext.isArchivedApp() || Config.iterativeDevDisabled() )
    {
      if (_log.isDebugEnabled()) {
        Object[] __args = new Object[0];
        String __msg = Wiki.wikiToPlainText(MessageFormat
                .format("-ensureAppDeployment() archived app, no deployment", __args));
        _log.debug(__msg);
      }
      // Iterative-dev-disabled apps are also marked archived, so the short-circuit above applies
      // to them for the life of the servlet context.
      servletContext.setAttribute( ARCHIVED_APP, Boolean.TRUE );
      return( false );
    }

    if( cookContext.isValidExternalBuild() ) 
    {
      if (_log.isDebugEnabled()) {
        Object[] __args = new Object[0];
        String __msg = Wiki.wikiToPlainText(MessageFormat
                .format("-ensureAppDeployment() valid external build, no deployment", __args));
        _log.debug(__msg);
      }
      return( false );
    }

    // Managers are keyed by app name only. This checks that the context's app dir matches the root
    // the manager was created with, with both sides canonicalized.
    assert cookContext.getApplicationDir().getCanonicalFile().equals( 
           appMan.getRootDir().getCanonicalFile() ):
      "CookContext appDir=" + cookContext.getApplicationDir().getCanonicalFile()
      + " appMan appDir=" + appMan.getRootDir().getCanonicalFile();

    long checkAppBinariesStartTime = 0;
    if (_log.isDebugEnabled()) {
      checkAppBinariesStartTime = System.currentTimeMillis();
    }

    //
    // check binary changes in APP-INF and redeploy if
    // any substantial changes are detected
    //

    mustRedeployEAR = appMan.checkAppBinaries();

    if (_log.isDebugEnabled()) {
      final long checkAppBinariesTime = System.currentTimeMillis()
          - checkAppBinariesStartTime;
      if (_log.isDebugEnabled()) {
          Object[] __args = new Object[1];
        __args[0] = checkAppBinariesTime + "";
          String __msg = Wiki.wikiToPlainText(MessageFormat
                  .format("checkAppBinariesTime = {0}", __args));
          _log.debug(__msg);
      }
    }

    //
    // if any binaries (jars and classes) have changed, redeploy the EAR 
    //

    if( mustRedeployEAR ) 
    {
      if (_log.isInfoEnabled()) {
          Object[] __args = new Object[0];
          String __msg = Wiki.wikiToPlainText(
                           MessageFormat.format("performing EAR redeployment", __args ));
          _log.info(__msg);
      }

      // Callbacks bracket the redeploy. afterRedeploy is skipped if the redeploy throws.
      if( appRedeployCallback != null )
      {
        appRedeployCallback.beforeRedeploy( request, response, servletContext );
      }

      long redeployAppStartTime = 0;
      if( _log.isDebugEnabled() ) 
      {
        redeployAppStartTime = System.currentTimeMillis();
      }

      redeployApp( cookContext );
      // Runs after the EAR redeploy, so the next ensureProjectCompiler builds a new compiler per
      // context path. The compiler already held by this call is still used for the compile below.
      appMan.invalidateProjects();
      
      if ( _log.isDebugEnabled() ) 
      {
        final long redeployAppTime = System.currentTimeMillis()
            - redeployAppStartTime;
        if (_log.isDebugEnabled()) 
        {
            Object[] __args = new Object[1];
            __args[0] = redeployAppTime + "";
            String __msg = Wiki.wikiToPlainText(
                             MessageFormat.format("redeployAppTime = {0}", __args));
            _log.debug( __msg );
        }
      }

      if( appRedeployCallback != null )
      {
        appRedeployCallback.afterRedeploy( request, response, servletContext );
      }

    }

    //
    // compile webapp and detect state of work
    //
  

    long compileStartTime = 0;
    if( _log.isDebugEnabled() ) 
    {
      compileStartTime = System.currentTimeMillis();
    }

    ProjectCompiler.CompResult result = 
      projCompiler.compileWebAppResources( true );

    if (_log.isDebugEnabled()) 
    {
      final long compileTime = System.currentTimeMillis() - compileStartTime;
      if (_log.isDebugEnabled()) {
          Object[] __args = new Object[1];
        __args[0] = compileTime + "";
          String __msg = Wiki.wikiToPlainText(MessageFormat
                  .format("compileTime = {0}", __args));
          _log.debug(__msg);
      }
    }

    // Webapp redeploy rule: redeploy-worthy source changes count only if classes actually changed;
    // any source change counts once the build cookie was invalidated; redeploy-worthy binary
    // changes always count. For example, a source edit with classesChanged false and a valid
    // cookie triggers no redeploy.
    mustRedeployWebApp = 
      ( result.hadSourceChangesRequiringRedeploy() && 
        result.classesChanged() ) ||
      ( result.hadSourceChanges() && buildCookieInvalidated ) ||
      ( result.hadBinaryChangesRequiringRedeploy() );

    if( _log.isDebugEnabled() ) 
    {
      Object[] __args = new Object[5];
      __args[0] = result
              .hadSourceChangesRequiringRedeploy()
              + "";
      __args[1] = result.classesChanged() + "";
      __args[2] = result.hadSourceChanges() + "";
      __args[3] = buildCookieInvalidated + "";
      __args[4] = result.hadBinaryChangesRequiringRedeploy() + "";
      String __msg = Wiki.wikiToPlainText(MessageFormat.format(
          "result.hadSourceChangesRequiringRedeploy() = {0}, " +
          "result.classesChanged()  = {1} " +
          "result.hadSourceChanges() = {2} " +
          "buildCookieInvalidated = {3} " +
          "result.hadBinaryChangesRequiringRedeploy() = {4}", __args));
      _log.debug(__msg);
    }

    //
    // if any changes occur that necessitate redploying the webapp work,
    // redeploy it (and the specific deps if no changes in WEB-INF/lib)
    //

    if( mustRedeployWebApp ) 
    {
      if (_log.isInfoEnabled()) {
          Object[] __args = new Object[0];
          String __msg = Wiki.wikiToPlainText(
                           MessageFormat.format("performing webapp redeployment", __args ));
          _log.info(__msg);
      }

      if( webappRedeployCallback != null )
      {
        webappRedeployCallback.beforeRedeploy( request, response, 
                                               servletContext );
      }

      long redeployWebAppStartTime = 0;
      if( _log.isDebugEnabled() ) 
      {
        redeployWebAppStartTime = System.currentTimeMillis();
      }

      redeployWebApp( cookContext, result );

      if ( _log.isDebugEnabled() ) 
      {
        final long redeployWebAppTime = System.currentTimeMillis()
            - redeployWebAppStartTime;

        if (_log.isDebugEnabled()) {
            Object[] __args = new Object[1];
            __args[0] = redeployWebAppTime + "";
            String __msg = Wiki.wikiToPlainText(
                    MessageFormat.format("redeployWebAppTime = {0}", __args));
            _log.debug( __msg );
        }
      }

      if( webappRedeployCallback != null )
      {
        webappRedeployCallback.afterRedeploy( request, response, 
                                              servletContext );
      }
    }

    //
    // if we've redeployed the app or webapp, then execute the request in a
    // bounced context
    //

    if( mustRedeployEAR || mustRedeployWebApp ) 
    {
      if (_log.isInfoEnabled()) {
          Object[] __args = new Object[0];
          String __msg = Wiki.wikiToPlainText(
                  MessageFormat.format("begining HTTP loopback to exec in bounced ctx", __args));
          _log.info( __msg );
      }

      // The loopback re-issues the request so it runs in the redeployed context. It must follow
      // both redeploys, and ret = true tells the caller this request has already been handled.
      HttpRedirector.loopback( request, response );
      ret = true;
    }

    //
    // record this request as deployment-checked and executed if we found
    // no out-of-date binaries after compilation, or in a bounced config
    // after redeploy
    //

    request.setAttribute
      ( REQUEST_ENSURED, ret ? Boolean.TRUE : Boolean.FALSE);

    if (_log.isDebugEnabled()) {
        Object[] __args = new Object[1];
        __args[0] = Boolean.toString(ret);
        String __msg = Wiki.wikiToPlainText(MessageFormat
                .format("-ensureAppDeployment() redeployed={0}", __args));
        _log.debug(__msg);
    }
    return( ret );
  }

    /**
     * Redeploy the webapp module that is represented by the specified context.
     */

    public static void
    redeployWebApp( final CookContext cookContext, 
                    final ProjectCompiler.CompResult compResult ) 
      throws IOException, InterruptedException, DeploymentException,
             PrivilegedActionException {

      EarDescriptors earDesc = null;

          try 
          {
            earDesc = new EarDescriptors( cookContext.getApplicationDir() );
            final String webMod = cookContext.getWebAppURI();
            assert earDesc.hasWebModule( webMod ):
              "webapp " + webMod + " not in application.xml!";

            // gather the EJB modules the webapp depends on
            final String[] depEJBMods = earDesc.getDependentEjbModules( webMod );
            final ArrayList redeployMods = new ArrayList();
            redeployMods.add( webMod );
            redeployMods.addAll( Arrays.asList( depEJBMods ) );

            final String applicationName = cookContext.getApplicationName();
            // Deployment runs as the kernel identity captured at class load, not as the request's
            // caller.
            SecurityServiceManager.runAs( kernelID, kernelID,
                new PrivilegedExceptionAction() {
                public Object run() throws Exception 
                {
                  String modName = null;
                  // Only when WEB-INF/lib is unchanged is the webapp named as the module argument;
                  // otherwise null is passed. The module list always holds the webapp followed by
                  // its dependent EJB modules.
                  if( !compResult.hadWebInfLibChanges() )
                  {
                    modName = webMod;
                  }
                  WLSDeploy.redeployModules(
                    applicationName,
                    modName,
                    (String[]) redeployMods.toArray( new String[redeployMods.size()] ),
                    WLSDeploy.getTargets() );
                    return( null );
                }
              }
            );
          }
          finally 
          {
            // release resources
            if( earDesc != null ) earDesc.close();
          }
    }

    /**
     * Redeploy the application.
     */

  public static void
    redeployApp( final CookContext cookContext )
      throws PrivilegedActionException 
  {
    final String applicationName = cookContext.getApplicationName();  
    SecurityServiceManager.runAs( kernelID, kernelID, 
        new PrivilegedExceptionAction() {
        public Object run() throws Exception {
          // Passes null where redeployWebApp passes a module name, and gives no module list.
          WLSDeploy.redeployModules(
            applicationName,
            null,
            WLSDeploy.getTargets() );
            return( null );
        }
      }
    );
  }

    /**
     * Remove the application.
     */

  public static void
    removeApp( final CookContext cookContext )
      throws PrivilegedActionException 
  {
    final String applicationName = cookContext.getApplicationName();

    SecurityServiceManager.runAs( kernelID, kernelID, 
        new PrivilegedExceptionAction() {
        public Object run() throws Exception {
          WLSDeploy.removeModules(
            applicationName,
            null,
            WLSDeploy.getTargets() );
            return( null );
        }
      }
    );
  }

    /**
     * Removes the EJB modules of the dispatch unit for the given uri from
     * the corresponding ear descriptor files.
     */

  public static DispUnit
   removeModule( String uri )
    throws IOException
  {
    EarDescriptors earDesc = null;
    CookContext cookContext = null;
    DispUnit du = null;

    try {
      String host = WLSUtil.getLocalHostName();
           weblogic.servlet.internal.HttpServer wlsHttpServer =
          WebService.findHttpServer( host );
                    WebAppServletContext wasc = wlsHttpServer.findContext(uri);

      // A missing context is only warned about, and processing continues with a null wasc.
      if( wasc == null && _log.isWarnEnabled() ) 
      {
        Object[] __args = new Object[1];
        __args[0] = uri;
        String __msg = Wiki.wikiToPlainText(MessageFormat.format(
                "No servlet mapping for URI={0}", __args));
        _log.warn(__msg);
      }

      WebAppComponentMBean wac = null;
      wac = DispCache.ensureWebAppComponentMBean( wasc );

      LoadContext.LoadParams lp = new LoadContext.LoadParams( wac );
      LoadContext.DeployParams dp = new LoadContext.DeployParams( wac );
      cookContext = new CookContext(uri, lp, dp);

      earDesc = new EarDescriptors( cookContext.getApplicationDir() );  

      du = DispCache.removeDispUnit( cookContext );
      // No cached dispatch unit means nothing is removed, and the descriptor is closed without
      // being saved.
      if( du == null ) return null;

          DispResources dispResources = du.getDispGroup().getDispResources();
          Iterator jarIter = dispResources.getDispJars();

          while (jarIter.hasNext()) 
          {
            DispJar dispJar = (DispJar) jarIter.next();

            if (!(dispJar instanceof DispComponentJar))
            {
              continue;
            }

            String module = dispJar.getRelativeEJBPath();

            // Stops at the first GenericStateless-style module rather than skipping it. Component
            // jars after it are left in the descriptor.
            if ( module.indexOf("GenericStateless") != -1 ||
                 module.indexOf("BufferedGenericStateless") != -1 ) 
            {
              // stop at the GenericStateless or
              // BufferedGenericStateless module
              break; 
            }

            if (_log.isDebugEnabled()) {
                Object[] __args = new Object[1];
                __args[0] = module;
                String __msg = Wiki.wikiToPlainText(MessageFormat
                        .format("removing module={0}", __args));
                _log.debug(__msg);
            }

            earDesc.removeEjbModule(module);
          }
          
          // Saved once, after all removals, so a failure inside the loop leaves the descriptor
          // file unchanged on disk.
          earDesc.save();
          return du;
    }
        // Preserve any RuntimeExceptions
        catch (RuntimeException re)
        {
            // RuntimeExceptions pass through unchanged. Only checked exceptions are wrapped in
            // CacheException with a localized message.
            throw re;
        }
    catch( Exception e ) 
    {
      String msg = Resources.getString("knex_923199001");
      throw new DispCache.CacheException( msg, e );
    }
    finally 
    {
      if( earDesc != null ) earDesc.close();
      earDesc = null;
    }
  }

  //--------------------------------------------------------------------------
  // External Build Management
  //--------------------------------------------------------------------------

    /**
     * Returns the external build cookie file for an app dir and web app uri.
     */

  public static File
    getExternalBuildCookie( File appDir, String webappUri )
  {
    // Example: webappUri "web" gives appDir/.workshop/web/.wlwExtBuild.txt.
    File workshopDir = new File( appDir, GENERATED_BASEDIR );
    File cookieDir = new File( workshopDir, webappUri );
    return( new File( cookieDir, BUILD_COOKIE_FILE ) );
  }

    /**
     * Tests the external build cookie file to see if any changes have occurred
     * in the webapp dir after the cookie's last-modified time. If changes have
     * occurred since the cookie's timestamp, then this method also deletes the
     * cookie and causes the method to return false. If no cookie file has been
     * planted by the build system, this method always returns true.<br>
     */

  private static boolean
    isExternalBuildCookieValid( CookContext cookContext, 
                                ProjectCompiler projCompiler,
                                File requestedFile )
      throws Exception
  {
    File appDir = cookContext.getApplicationDir();
    String webappUri = cookContext.getWebAppURI();

    // For the app, get a reference to the external build cookie file.  If the
    // external build cookie file doesn't exist, then return true since the app
    // does not have an external build cookie.
    File cookie = getExternalBuildCookie( appDir, webappUri );
    // No cookie means the app has no external build to invalidate, so it counts as valid.
    if( !cookie.exists() ) return( true );

    // Record the time that the external build cookie file was last modified.
    long cookieTime = cookie.lastModified();

    // Using a depth-first search, traverse the webapp's directory looking for
    // files that have dates newer than the external build cookie file.  The
    // stack variable is used to initialize the search with the root of the
    // webapp directory.
    LinkedList stack = new LinkedList();
    // The webapp root is appDir joined with the webapp URI. A root that does not exist yet counts
    // as valid.
    File webappRoot = new File( appDir, webappUri );
    if( !webappRoot.exists() ) 
    {
      // If the webapp has been created, but not webapp resources yet,
      // then just return as valid
      return true;
    }
    stack.add( webappRoot );
    // Depth-first walk using removeLast as a stack pop. It stops at the first file strictly newer
    // than the cookie; a file with the same timestamp is not newer. Cost grows with the number of
    // files in the webapp and is paid on each checked request.
    while( stack.size() != 0 ) 
    {
      // Pop a dirctory or file off the stack.  If the file is actually a
      // directory, then iterate over its contents and push them onto the
      // stack.  Otherwise, a file has been found and check that its date is
      // newer than the external build cookie file.
      File f = (File) stack.removeLast();
      if( f.isDirectory() ) 
      {
        File[] children = f.listFiles();
        for( int i=0; i<children.length; i++ ) 
        {
          stack.add( children[i] );
        }
      }
      else 
      {
        // If the timestamp on the file is newer than the external build
        // cookie file, then the external build cookie file will be deleted
        // and false will be reported since the external build cookie file is
        // no longer valid.
        if (f.lastModified() > cookieTime) 
        {
          if( _log.isDebugEnabled() )
          {
            Object[] __args = new Object[1];
            __args[0] = f;
            String __msg = Wiki.wikiToPlainText(MessageFormat.format(
              "deleting external build cookie, file={0} is newer", __args));
            _log.debug(__msg);
          }

          // If the external build cookie file cannot be deleted, then print
          // an error message.
          if (!cookie.delete() && _log.isErrorEnabled()) 
          {
            Object[] __args = new Object[1];
            __args[0] = cookie;
            String __msg = Wiki.wikiToPlainText(MessageFormat.format(
              "Failed to delete external build cookie={0}", __args));
            _log.error(__msg);
          }

          return( false );
        }
      }
    }

    // Runs only after no newer file was found. A requested JSP whose compiled destination is
    // missing makes the cookie invalid without deleting it. The public overload passes null and
    // skips this test.
    if( requestedFile != null && Extension.isJSP( requestedFile.getName() ) )
    {
      URI destURI = projCompiler.getDestinationUri( requestedFile.toURI() );
      File destFile = new File( destURI );
      if( !destFile.exists() ) 
      {
        if( _log.isDebugEnabled() )
         {
           Object[] __args = new Object[2];
           __args[0] = destURI;
           __args[1] = destFile;
           String __msg = Wiki.wikiToPlainText(MessageFormat.format(
             "isExternalBuildCookieValid returning false, could not find class file {0} for source file {1}", __args));
           _log.debug(__msg);
         }
         
        return false;
      }
    }

    // If this point is reached, then no newer files have been found in the
    // webapp.
    return( true );
  }

    /**
     * Checks the external build cookie for the requested file. Returns the
     * given context if the cookie is still valid, otherwise a new context.
     */

  private static CookContext 
    validateExternalBuildCookie( 
      CookContext context, WebAppServletContext wasc, 
      HttpRequest httpRequest, ProjectCompiler pc )
        throws Exception
  {
    // The request's real path is checked so a requested JSP can be matched to its compiled class.
    File requestedFile = new File( httpRequest.getRealPath() );
    if( isExternalBuildCookieValid( context, pc, requestedFile ) ) 
    {
      return( context );
    }
    else 
    {
      // we'll have to reload this context with new context info
      return( CookContext.makeCookContext( wasc, httpRequest ) );     
    }
  }

    /**
     * Checks the external build cookie without a requested file. Returns the
     * given context if the cookie is still valid, otherwise a new context.
     */

  public static CookContext 
    validateExternalBuildCookie( 
      String uri, CookContext context, LoadContext.LoadParams lp, 
      LoadContext.DeployParams dp, ProjectCompiler pc )
        throws Exception
  {
    // For callers with no request; the JSP class check is skipped.
    if( isExternalBuildCookieValid( context, pc, null ) ) 
    {
      return( context );
    }
    else 
    {
      // we'll have to reload this context with new context info
      return( new CookContext( uri, lp, dp ) );     
    }
  }

  //--------------------------------------------------------------------------
  // RedeployCallback
  //--------------------------------------------------------------------------

  public static interface RedeployCallback 
  {
    /**
     * Called just before a redeploy. ensureAppDeployment takes separate callbacks for EAR and
     * webapp redeploys.
     */
    public void
      beforeRedeploy( 
        HttpServletRequest request, 
        HttpServletResponse response,
        ServletContext servletContext );

    /**
     * Called only after the redeploy returned normally.
     */
    public void
      afterRedeploy( 
        HttpServletRequest request, 
        HttpServletResponse response,
        ServletContext servletContext );
  };
}
