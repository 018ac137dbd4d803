package com.bea.wlw.runtime.core.ear;

import com.bea.compiler.IDiagnostic;
import com.bea.compiler.IFile;
import com.bea.compiler.info.IField;
import com.bea.compiler.info.IReferenceType;
import com.bea.compiler.info.IType;
import com.bea.wlw.runtime.core.bean.EarDescriptors;
import com.bea.wlw.runtime.core.compiler.CompilerUtil;
import com.bea.wlw.runtime.core.compiler.DependsTask;
import com.bea.wlw.runtime.core.compiler.ProjectCompiler;
import com.bea.wlw.runtime.core.config.ComponentGroupType;
import com.bea.wlw.runtime.core.config.WlwConfigDocument;
import com.bea.wlw.runtime.core.dispatcher.AppManager;
import com.bea.wlw.runtime.core.dispatcher.CookContext;
import com.bea.wlw.runtime.core.dispatcher.DispCache;
import com.bea.wlw.runtime.core.dispatcher.DispUnit;
import com.bea.wlw.runtime.core.dispatcher.LoadContext;
import com.bea.wlw.runtime.core.dispatcher.LoadErrors;
import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Util;
import com.bea.wlw.runtime.core.util.Wiki;

import java.beans.Introspector;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DemuxOutputStream;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.types.Path;
import org.apache.tools.ant.types.Reference;

import weblogic.utils.classloaders.ExtractionHelper;

public class WebAppBuildTask extends Task {

	private AppManager _appMan;
	private ClassLoader _appCL;

	private boolean _verbose = false;
	private boolean _debug;
	private boolean _noWarn;
	private boolean _noErr;
	private boolean _serverBuild;
	private boolean _precompileJSP = true;
	private boolean _useIncrementalBuild = false;
  // if a working dir is set, we'll copy the entire appdir there
  // and do our thing from that location.
	private File _workingDir;
	private File _domainRoot;
	private String _serverName;
	private File _appDir;
  private File _appSplitSrc;
	private String _appName;

	private String _javaclasspath;
	private List _webapps = new ArrayList();     // entries are WebAppInfo objects

  //
  // listeners
  //
  private static ArrayList _listeners = new ArrayList();

  //
  // used to cache inter-file dependencies that are controls
  //
  private static String DEPENDENCY_CACHE_FILE_NAME = ".__dependency_cache";
        

	/**
	 * Creates a new <code>WebAppBuildTask</code> instance.
	 *
	 */
	public WebAppBuildTask() {}

	public void setDomainroot(File domainRoot)
	{
	  _domainRoot = domainRoot;
	}

	public void setServername(String serverName)
	{
		_serverName = serverName;
	}

	public void setAppdir(File appRoot)
	{
	  _appDir = appRoot;
	}

	public void setAppname(String appName)
	{
		_appName = appName;
	}

	public void setWorkingdir(File workingDir)
	{
    _workingDir = workingDir;
	}

	public void setVerbose(boolean verbose)
	{
	    _verbose = verbose;
	}

	public void setDebug(boolean debug)
	{
	  _debug = debug;
	}

	public void setNowarn(boolean noWarn)
	{
	  _noWarn = noWarn;
	}

	public void setNoerr(boolean noErr)
	{
	  _noErr = noErr;
	}

	public void setServerbuild(boolean sb)
	{
		_serverBuild = sb;
	}
        
    public void setPrecompilejsp(boolean pc)
    {
        _precompileJSP = pc;
    }

    /**
     * Use the incremental build in "Class File Change" mode instead of
     * the static (non-incremental) build in "File Change" mode.
     * @param b true to use the incremental build, false to use the 
     * static build.
     */
    
    public void setUseincrementalbuild(boolean b) {
        _useIncrementalBuild = b;
    }

	/**
	 * add a webapp to the list of webapps to process.
	 *
	 * @param webapp  input webapp
	 */
	public void addConfiguredWebapp( WebAppInfo webapp ) {
		_webapps.add(webapp);
	}

	public void setJavaclasspathref(Reference javaclasspath)
	{
	  Path jcp = (Path)javaclasspath.getReferencedObject(getProject());
	  _javaclasspath = jcp.toString();
	}

  public static synchronized void addListener(WebAppBuildListener l)
  {
    _listeners.add(l);
  }

  static
  {
    // Every task instance shares this static listener list, and it always starts with this default
    // listener.
    addListener(new WlwWebAppBuildListener());
  }
  
	public void execute()  throws BuildException
	{
    // The system property stays set after execute, so later builds in the same JVM also use the
    // class-file strategy.
    if (_useIncrementalBuild) {
        // let the ProjectCompiler get constructed with the CLASS_CHANGE strategy
        System.getProperties().put(ProjectCompiler.USE_CLASS_FILE_CHANGE_STRATEGY, "true");
    }
		long startTime = System.currentTimeMillis();
		if(_domainRoot != null)
	    Config.setPropertiesFromConfigFile(_domainRoot);
		log("loaded configuration in " + (System.currentTimeMillis()-startTime) +	" milliseconds", Project.MSG_DEBUG);
		// The java.class.path value is saved here because compileWebApp may overwrite it per
		// webapp; the finally block restores it.
		String origJcp = System.getProperty("java.class.path");
		try {
		  int nCompileErrors = doCompile();
		  if (nCompileErrors != 0)
			  throw new BuildException("Build failed with " + nCompileErrors + " error(s).");
		}
		catch (BuildException be)
		{
			throw be;
		}
		catch ( InterruptedException ie)
      {
          throw new BuildException(ie);
      }
		catch (Exception e) {
		  StringWriter sw = new StringWriter();
		  e.printStackTrace( new PrintWriter(sw) );
		  String unexpectedExceptionErrorMsg = Resources.getString("knex_926088435");
		  String stackTraceErrorMsg = Resources.getString("knex_1184796231");
		  log(unexpectedExceptionErrorMsg, Project.MSG_ERR);
		  log(e.getMessage(), Project.MSG_ERR);
		  log(stackTraceErrorMsg, Project.MSG_ERR);
		  log(sw.toString(), Project.MSG_ERR);
          throw new BuildException( "Exception compiling webapp", e );
		}
		finally {
			// cleanup
			Introspector.flushCaches();
			// The app manager is dropped by name in finally so that a later build in the same JVM
			// starts fresh.
			if (_appName != null)
        AppManager.removeAppManagerByName(_appName);
			DispCache.resetCache();
			System.setProperty("java.class.path", origJcp);
		}
		String webAppBuildTaskCompletedTime = Resources.getString("knex_1782402593", ""+(System.currentTimeMillis()-startTime));
		log(webAppBuildTaskCompletedTime, Project.MSG_INFO);
    }

	private int doCompile() throws Exception
	{
		// register the weblogic protocol handlers
		Properties props = System.getProperties();
		String protocolHandlerPkgs = props.getProperty("java.protocol.handler.pkgs");
		// Appends to any existing handler packages rather than replacing them, using the '|'
		// separator the property expects.
		if(protocolHandlerPkgs == null)  protocolHandlerPkgs = "weblogic.net";
		else protocolHandlerPkgs += "|weblogic.net";
		props.put("java.protocol.handler.pkgs", protocolHandlerPkgs);
		System.setProperties(props);

		// make sure at least that we've actually got the inputs we need
    if (!_appDir.exists()) {
      String appDirDoesNotExist = Resources.getString("knex_224464065", _appDir.getAbsolutePath());
      log(appDirDoesNotExist, Project.MSG_ERR);
      return 1;
    }

		if (!_appDir.isDirectory()) {
      String appDirNotADirectory = Resources.getString("knex_1321421359", _appDir.getAbsolutePath());
      log(appDirNotADirectory, Project.MSG_ERR);
      return 1;
    }

		// don't build if they have a .workshop directory under their appdir!

		if (!_serverBuild && new File(_appDir, ".workshop").exists()) {
      String appDirNotClean = Resources.getString("knex_806783789", _appDir.getAbsolutePath(), ".workshop");
      log(appDirNotClean, Project.MSG_ERR);
			return 1;
		}

    // what's the app's name?

		if (_appName == null) {
			_appName = _appDir.getName();
            log("Application name determined automatically: "+_appName, Project.MSG_DEBUG);
        }
        log("Application name: "+_appName, Project.MSG_DEBUG);

    // are we doing a working directory?

		if (_workingDir != null && _workingDir.toString().length() > 1) {
      long copyStartTime = System.currentTimeMillis();

      File workingDir = _workingDir;
			workingDir.mkdirs();
			Util.recursiveCopy(_appDir, workingDir);
			// recursiveCopy is expected to place the app under workingDir by name; later steps use
			// that copy.
			_appDir = new File( workingDir, _appDir.getName() );
			
			log( "Util.recursiveCopy() time:" + (System.currentTimeMillis()-copyStartTime) +	" milliseconds", Project.MSG_DEBUG);
	  }
        log("Working directory: "+_appDir, Project.MSG_DEBUG);

        _appSplitSrc = getAppSplitSrcDir(_appDir);
        log("Split source app dir: "+_appSplitSrc, Project.MSG_DEBUG);
        
		// process each web application in this app
		int nCompileErrors = 0;
    
    // flag the project as "don't stop" while the webapps are being built
    project.setUserProperty( "wlw.dont.stop", "true" );
    try {
      
      for (int i=0; i<_webapps.size(); i++) {
        long compileStartTime = System.currentTimeMillis();
        WebAppInfo wai = (WebAppInfo)_webapps.get( i );
        try {
          nCompileErrors += compileWebApp( wai );
      } finally {
        // The dispatch cache is reset after each webapp so units from one webapp do not carry over
        // to the next.
        DispCache.resetCache();
      }
      String compileWebAppTime = Resources.getString("knex_1268689432", wai.getName(), ""+(System.currentTimeMillis()-compileStartTime));
      log(compileWebAppTime, Project.MSG_VERBOSE);
      }
    }
    catch (Exception e)
    {
        throw e;
    }
    finally {
    project.setUserProperty( "wlw.dont.stop", "" );
    }

		String webAppBuildComplete = Resources.getString("knex_1099610311");
		log(webAppBuildComplete, Project.MSG_VERBOSE);
		return nCompileErrors;
	}

	private void logWebAppBuildMsg(WebAppInfo wai,String msg,int msgLevel){
		String webAppBuildMsgPrefix = Resources.getString("knex_1042494076",wai.getName());
		log(webAppBuildMsgPrefix + "  " +msg,msgLevel);
	}
		
	private int compileWebApp(WebAppInfo webInfo) throws Exception
	{
    // our logic for calculating the classpath of the webapp is as follows:
    //
    //   1) if an explicit classpath is given for the webapp use that if given
		//   2) if an explicit global classpath is specified for all webapps, use it if given
		//   3) use the ear's classpath if neither of the above is set
    //
		if (webInfo.getClasspath() != null) {
			System.setProperty("java.class.path", webInfo.getClasspath());
		}
		else if (_javaclasspath != null) {
			System.setProperty("java.class.path", _javaclasspath);
		}

		String compilingWebApp = Resources.getString("knex_1832046480", webInfo.getName());
		log(compilingWebApp, Project.MSG_INFO);
        logWebAppBuildMsg(webInfo,"webapp context-root:"+webInfo.getContextroot()+" webapp uri: "+webInfo.getUri(),Project.MSG_DEBUG);

        fireStartWebAppBuild(_appDir, webInfo);
		int nCompileErrors = 0;
		// setup the webapp for compilation
		File webappDir = new File( _appDir, webInfo.getUri() ).getCanonicalFile();
		assert( webappDir.exists() ): "Expect webappDir="+webappDir+" to exist!";

    if(webInfo.getClasspath() == null) {
      // Returns 1 so that a failure to read the EAR descriptors counts as one build error.
      if(!setClassLoaderNoClasspath(webInfo)) return 1;
    } else {

 			// create and set the classloader from the given classpath
			ClassLoader webappCL = null;
      
      // The path separator is used as a regular expression; ":" and ";" have no special meaning
      // there.
      String[] cp_array = Pattern.compile(System.getProperty("path.separator")).split(webInfo.getClasspath());
      List splitSrcResources = new ArrayList ();
			// if split src dir for the app is given get it's classes and lib
			if( _appSplitSrc != null ) {
          	// find the split src dir for this webapp.
          	File splitSrcRoot = new File( _appSplitSrc, webInfo.getUri() ).getCanonicalFile();
	            File webInfDir = new File (splitSrcRoot, "WEB-INF");
	            // WEB-INF/classes
	            File classesDir = new File (webInfDir, "classes");
				if(classesDir.exists() &&  classesDir.isDirectory()){
					splitSrcResources.add(classesDir);
				} 
				// WEB-INF/lib
				File libDir = new File (webInfDir, "lib");
				if(libDir.exists() && libDir.isDirectory()){
					File[] files = libDir.listFiles();
					for(int f = 0; files != null && f < files.length ; f++){
						String fileName = files[f].getName();
						if(fileName.toLowerCase().endsWith(".jar")){
							splitSrcResources.add(new File(libDir, fileName));
						}		
					}
				}
			}
      
      
			// Explicit classpath entries come first, so they win over the split-source classes and
			// jars during lookup.
			URL[] resources = new URL[cp_array.length + splitSrcResources.size()];
			int i;
			for(i = 0; i < cp_array.length; i++)
          	resources[i] = new File(cp_array[i]).toURL();
			for(i = 0; i < splitSrcResources.size(); i++) {
				resources[ cp_array.length + i ] = ((File)splitSrcResources.get(i)).toURL();  
			}
            logWebAppBuildMsg(webInfo,"Classpath: ", Project.MSG_DEBUG);
            for(i = 0; i < resources.length; i++)
                logWebAppBuildMsg(webInfo,"  "+resources[i].getPath(), Project.MSG_DEBUG);
  	      // Parent is this task's own loader, not the app-level loader, so APP-INF classes are not
  	      // visible on this branch.
  	      webappCL = URLClassLoader.newInstance( resources, this.getClass().getClassLoader() );
  	      Thread.currentThread().setContextClassLoader( webappCL );

  	      // create and set the app manager
  	      _appMan = AppManager.ensureAppManager(_appName, _appDir);
		}

		LoadContext.LoadParams lp = new LoadContext.LoadParams(_appName, _appDir, webInfo.getName(), webInfo.getContextroot(), webappDir);
		LoadContext.DeployParams dp = new LoadContext.DeployParams(webInfo.getUri());

    // this cook context is just used to figure out the location for our 
    // project compiler and our jsp's

		String dummyUri = new StringBuffer().append(lp.getWebAppContextPath()).append("/").toString();
		CookContext cookContext = new CookContext( dummyUri, lp, dp );

    // where do we put all our stuff?

		String contextPath = cookContext.getWebAppContextPath();
		File targetDir = cookContext.getTargetDir().getCanonicalFile();
		File jspDir = null;

		// use the command-line switch that was set, if it was set.

		String sJspOutputDir = webInfo.getJspoutputdir();
		if (sJspOutputDir != null && sJspOutputDir.length() > 0) {
			try {
				jspDir = new File(sJspOutputDir);
				if (!jspDir.isAbsolute()) {
					jspDir = new File(webappDir, sJspOutputDir);
        }
				// The dir is canonicalised only if it exists or could be created; otherwise the
				// relative-resolved path is kept.
				if (jspDir.exists() || jspDir.mkdirs())
					jspDir = jspDir.getCanonicalFile();
			}
			catch (IOException ioe) {
				// carry on!
			}

      // This warning is logged whenever an output dir was given, even if it was set up
      // successfully.
      String couldNotUseJspOutputDir = Resources.getString("knex_612065056",sJspOutputDir);
      logWebAppBuildMsg(webInfo,couldNotUseJspOutputDir, Project.MSG_WARN);
	  }

		// otherwise fall back to the default jsp output directory
		if (jspDir == null) {
      jspDir = getDefaultJspOutputDir(_appDir, webappDir, webInfo.getName(), _domainRoot, _serverName, _appName);
			// A default dir that cannot be created is dropped, so jspDir falls back to the webapp
			// temp dir below.
			if (jspDir != null && !jspDir.exists()) {
			  if (!jspDir.mkdirs())
					jspDir = null;
        }
        //Note: jspDir can be null (then it is defaulted to the webappTempDir below)
		}

		// use a temp dir if there's no server temp dir for this webapp

		boolean removeTemp = false;
		// Null when domain root, server name, app name or webapp name is missing, in which case a
		// temp dir is created and deleted after the jsps.
		File webappTempDir = getServerWebAppTempDir(_domainRoot, _serverName, _appName, webInfo.getName() );
		if (webappTempDir == null) {
			removeTemp = true;
			webappTempDir = Util.createTempDir("webappBld-", "-jsp");
		}

		if (jspDir == null) {
	    jspDir = webappTempDir;
    }

        logWebAppBuildMsg(webInfo,"Webapp temp dir: "+webappTempDir.getPath(), Project.MSG_DEBUG);
        logWebAppBuildMsg(webInfo,"Jsp output dir: "+jspDir.getPath(), Project.MSG_DEBUG);

		PrintWriter err = new PrintWriter(new DemuxOutputStream(getProject(), true));
		PrintWriter out = new PrintWriter(new DemuxOutputStream(getProject(), false));

		String compilingWebAppSourceFiles = Resources.getString("knex_2042720858");
		logWebAppBuildMsg(webInfo,compilingWebAppSourceFiles,Project.MSG_INFO);

		ProjectCompiler projCompiler = _appMan.ensureProjectCompiler(
			contextPath,
			webappDir,
			targetDir,
			jspDir,
			webappTempDir
		);

		// The returned context replaces the dummy one, so later code uses whatever the
		// external-build check yields.
		cookContext = AppManager.validateExternalBuildCookie(dummyUri, cookContext, lp, dp, projCompiler);

    projCompiler.setProperty("debug", _debug);

   	checkStopped(projCompiler);

        //
        // if we are using incremental build, run the dependency task now
        //
        if (_useIncrementalBuild) {
            DependsTask dt = new DependsTask();
            dt.setProject(getProject());
            // the source path is your source files (includes java files)
            String sourcePath = projCompiler.determineSourcePathString();
            // the destination path is your .class files
            String destPaths = projCompiler.determineOutputPathString();
            dt.setSrcdir(new Path(getProject(), sourcePath));
            dt.setDestDir(new Path(getProject(), destPaths));
            // put the cache in the targetDir
            dt.setCache(new File(targetDir,DEPENDENCY_CACHE_FILE_NAME));
            dt.execute();

        }

    // OK, let's walk the app's structure.  pull out the paths for wlw files,
    // and for jsp's.  To get all the resources precompiled correctly, we'll
    // follow this approach:
    //
    //  1) get all the wlw files to be compiled, but don't actually
    //     compile them until after 2) and 3)
    //  2) get all the jsp files, but don't precompile them until after 3).
    //  3) precompile any java sources and other weblogic resources
    //  4) precompile any jsps
    //  5) precompile any wlw files

    // walk our webapp, compile all the stuff we need to

		List wlwFiles = new ArrayList();
		List jspFiles = new ArrayList();
		List jpfFiles = new ArrayList();
		List controlSrcRefs = new ArrayList();

    long startTime = System.currentTimeMillis();
		grovelForWlwFiles(webappDir, wlwFiles, jspFiles, jpfFiles, controlSrcRefs, projCompiler);
		logWebAppBuildMsg(webInfo,"grovelTime:" + (System.currentTimeMillis()-startTime), Project.MSG_DEBUG);

		startTime = System.currentTimeMillis();

    // Java sources and other resources are compiled before jsps and wlw files so those can resolve
    // the compiled classes.
    ProjectCompiler.CompResult result = projCompiler.compileWebAppResources( true );
		if (result.hadDiagnostics()) {
      result.print(_noWarn, out, err);
    }
    nCompileErrors += result.getErrorCount();
		if (result.hadErrors()) {
      String errorsWhileCompilingWebAppResources = Resources.getString("knex_332361035");
      logWebAppBuildMsg(webInfo,errorsWhileCompilingWebAppResources, Project.MSG_ERR);
			// With _noErr set, errors here are counted but the jsp and wlw steps still run.
			if (!_noErr) {
	    	return nCompileErrors;
			}
		}
		result = null;

    String compileWebAppResourcesTime = Resources.getString("knex_2135269396", ""+(System.currentTimeMillis()-startTime));
    logWebAppBuildMsg(webInfo,compileWebAppResourcesTime, Project.MSG_INFO);

		if (jspFiles.size() <= 0) {
      String noJspFilesFound = Resources.getString("knex_236283747");
      logWebAppBuildMsg(webInfo,noJspFilesFound, Project.MSG_INFO);
    }
    else {
      if (_precompileJSP) {
        String startingJspCompilation = Resources.getString("knex_936811342", ""+jspFiles.size());
        logWebAppBuildMsg(webInfo,startingJspCompilation, Project.MSG_INFO);

        long jspStartTime = System.currentTimeMillis();
        String webappDirPath = webappDir.getPath();
		for (int i = 0; i < jspFiles.size(); i++) {

			checkStopped(projCompiler);
			File jspFile = (File) jspFiles.get(i);
	        long subStartTime = System.currentTimeMillis();
	                	                    
			ProjectCompiler.CompResult compResult = projCompiler.compile(jspFile, _precompileJSP, true);

			// Assumes every jsp lies under webappDir; the extra 1 drops the separator, so
			// "/w/a.jsp" under "/w" yields "a.jsp".
			String jspFileCompileTime = Resources.getString("knex_647817327", jspFile.getPath().substring(webappDirPath.length()+1), ""+(System.currentTimeMillis()-subStartTime));
            logWebAppBuildMsg(webInfo,jspFileCompileTime, Project.MSG_VERBOSE);
			if (compResult.hadDiagnostics()) {
              // When a diagnostic set has no errors the loop falls through and prints the warnings
              // below.
              if (compResult.hadErrors()) {
                boolean ignore = false;
                Iterator it = compResult.getDiagnostics();
                while (it.hasNext()) {
                  IDiagnostic d = (IDiagnostic) it.next();

                  // skip the results of a jsp that reports the
                  // "unsupported format" diagnostic
                  if (d.getType() == 1 && "jsp.format.unsupported".equals(d.getCode())) {
                    ignore = true;
                    break;
                  }
                }
                if (ignore)
                  continue;
			}

			compResult.print(_noWarn, out, err);
            nCompileErrors += compResult.getErrorCount();
	   }
        }
        String compiledJspFilesTime = Resources.getString("knex_284044130",
            ""+jspFiles.size(), ""+(System.currentTimeMillis()-jspStartTime));
        logWebAppBuildMsg(webInfo,compiledJspFilesTime, Project.MSG_INFO);
      }
    }

    // The temp dir is removed right after jsp compilation, so any jsp output written there with no
    // other jspDir is discarded.
    if (removeTemp) {
    try {
				Util.recursiveDelete(webappTempDir);
    }
    catch (IOException ioe) {
			// big deal!
		}
    }

		if (wlwFiles.size() <= 0) {
      String noWlwFilesFound = Resources.getString("knex_688515663");
      logWebAppBuildMsg(webInfo,noWlwFilesFound, Project.MSG_INFO);
    }
    else {
      String wlwFilesComilationStart = Resources.getString("knex_342925072", ""+wlwFiles.size());
      logWebAppBuildMsg(webInfo,wlwFilesComilationStart, Project.MSG_INFO);
		}

    Collection dispUnits = new ArrayList();

    startTime = System.currentTimeMillis();
		for (int i = 0; i < wlwFiles.size(); i++) {
			checkStopped(projCompiler);
			File wlwFile = (File)wlwFiles.get(i);
      long subStart = System.currentTimeMillis();
			LoadErrors errors = compileWlw(lp, dp, wlwFile, webInfo, dispUnits);
            String wlwFileCompileTime = Resources.getString("knex_1150707909", wlwFile.getAbsolutePath(), ""+(System.currentTimeMillis()-subStart));
            log(wlwFileCompileTime, Project.MSG_VERBOSE);
			printErrors(errors);
			if (errors != null) nCompileErrors += errors.getNumErrors();
		}
		String wlwFilesCompileTime = Resources.getString("knex_1567549282", ""+wlwFiles.size(), ""+(System.currentTimeMillis()-startTime));
		logWebAppBuildMsg(webInfo,wlwFilesCompileTime, Project.MSG_INFO);

    // now let's turn controls into control beans.  If the jsps were
    // precompiled (or there are none), collect the controls they reference;
    // otherwise, or if a jsp carries no control references, fall back to
    // all top-level controls.  Controls referenced by page flow fields
    // are collected afterwards.

    Set referencedControls = new HashSet();
    boolean addedAllControls = false;
		Iterator jsps = jspFiles.iterator();
        WlwConfigDocument.WlwConfig webappConfig = getWebAppConfig(webappDir,webInfo);

        // Jsp control references are only available when the jsps were compiled in this run;
        // otherwise every top-level control is used.
        if(_precompileJSP || jspFiles.size() <= 0) {
      while (jsps.hasNext()) {
				File jsp = (File)jsps.next();
				IFile iFile = projCompiler.getFile( jsp.toURI() );
				Set controlRefs = (Set) iFile.getProperty(
					"jsp.control.references", null
				);
        // One jsp with no reference property makes the whole webapp fall back to all top-level
        // controls, so the loop stops there.
        if (controlRefs == null) {
          String webAppLibNotUpdated = Resources.getString("knex_844539866");
          logWebAppBuildMsg(webInfo,webAppLibNotUpdated, Project.MSG_WARN);
          addTopLevelControls(webappDir, referencedControls, controlSrcRefs,
                              projCompiler.getBinaryControlInterfaces(), webInfo, webappConfig);
          addedAllControls = true;
          break;
        }
        Iterator controlClassNames = controlRefs.iterator();
        while (controlClassNames.hasNext()) {
			    String controlClassName = (String) controlClassNames.next();
          logWebAppBuildMsg(webInfo,"JSP ControlRef:[jspName:"+jsp.getName()+"][control:"+controlClassName+"]", Project.MSG_DEBUG);
					File controlSourceFile = controlClassName2File(controlClassName, webappDir);
				// controlClassName2File returns null for a null name, so the set can hold a null
				// entry.
				referencedControls.add(controlSourceFile);
      }
    }
		}
		else {
			addTopLevelControls(webappDir, referencedControls, controlSrcRefs,
													projCompiler.getBinaryControlInterfaces(), webInfo, webappConfig);
			addedAllControls = true;
    }
        // WebTierControls only filter the all-controls path, so a warning is logged when that
        // filter will not apply.
        if (!addedAllControls && webappConfig != null) {
            WlwConfigDocument.WlwConfig.WebTierControls wtc = webappConfig.getWebTierControls();
            if (wtc != null) {
                String wlwConfigWarn = Resources.getString("knex_1304676191");
                logWebAppBuildMsg(webInfo,wlwConfigWarn, Project.MSG_WARN);
            }
        }
        if (!addedAllControls) {
			// collect the controls referenced by page flow fields
			Iterator jpfs = jpfFiles.iterator();
			try
			{
			  // The read lock is held while walking the compiled types of every page flow and
			  // released in finally even on exceptions.
			  projCompiler.acquireReadLock();
		  while (jpfs.hasNext()) {
					File jpfFile = (File)jpfs.next();
					URI uri = jpfFile.toURI();
					IFile iFile = projCompiler.getFile( uri );
			    
		    //iterate over the types in the jpf file
		    Iterator types = iFile.getTypes();
		    while ( types != null && types.hasNext() ) {
		      IReferenceType theType = (IReferenceType)types.next();
		      //look for fields that are controls or control factories
		      Iterator fields = theType.getFields();
		      while ( fields != null && fields.hasNext() ) {
		        IField field = (IField)fields.next();
		        IType fieldType = field.getType();
						if (fieldType != null && fieldType.isReferenceType())
						{
							IReferenceType refType = (IReferenceType)fieldType;
							if (isControl(refType))
							{
								String referencedClassName = refType.getName('.','.');
                logWebAppBuildMsg(webInfo,"JPF ControlRef:[jpf:"+jpfFile.getName()+"][field:"+field.getID()+"][className:"+referencedClassName+"]", Project.MSG_DEBUG);
								File controlSourceFile = controlClassName2File(referencedClassName, webappDir);
							  referencedControls.add(controlSourceFile);
		        }
							else if (isControlFactory(refType))
							{
								String referencedClassName = CompilerUtil.getControlNameForControlFactory(refType);
                logWebAppBuildMsg(webInfo,"JPF ControlFactory:[jpf:"+jpfFile.getName()+"][field:"+field.getID()+"][className:"+referencedClassName+"]", Project.MSG_DEBUG);
								// The factory's control name may be null, in which case the field
								// is skipped.
								if (referencedClassName != null)
              {
									File controlSourceFile = controlClassName2File(referencedClassName, webappDir);
								  referencedControls.add(controlSourceFile);
		        }
							}
		      }
		    }
		  }
		}
			}
			finally
			{
				projCompiler.releaseReadLock();
			}
    }
		
    if (referencedControls.size() > 0) {
      String creatingControlBeans = Resources.getString("knex_2114705181", ""+referencedControls.size());
      logWebAppBuildMsg(webInfo,creatingControlBeans, Project.MSG_INFO);
		}
		else {
      String creatingControlBeans = Resources.getString("knex_468751327");
      logWebAppBuildMsg(webInfo,creatingControlBeans, Project.MSG_INFO);
    }
		
		Iterator controlsToCook = referencedControls.iterator();
    startTime = System.currentTimeMillis();
		while (controlsToCook.hasNext()) {
			checkStopped(projCompiler);
			File controlAsFile = (File)controlsToCook.next();
            long subStartTime = System.currentTimeMillis();
			LoadErrors errors = compileWlw(lp, dp, controlAsFile, webInfo, dispUnits);
            String cookedControlTime = Resources.getString("knex_66913718", controlAsFile.getName(), ""+(System.currentTimeMillis()-subStartTime));
            logWebAppBuildMsg(webInfo,cookedControlTime, Project.MSG_VERBOSE);
			printErrors(errors);
			if (errors != null) nCompileErrors += errors.getNumErrors();
		}
		String cookedControlsTime = Resources.getString("knex_1697166531", ""+referencedControls.size(), ""+(System.currentTimeMillis()-startTime));
    logWebAppBuildMsg(webInfo,cookedControlsTime, Project.MSG_INFO);

    // we're done with this web app!  call any post-build listeners

    fireFinishWebAppBuild(_appDir, webInfo, dispUnits);

		// finally, write the build cookie

		if (nCompileErrors == 0 && _serverBuild) {
		  writeBuildCookie(webInfo.getUri());
		}

		return nCompileErrors;
	}

    private void checkStopped(ProjectCompiler projCompiler) throws InterruptedException {

        // A stop request closes the compiler and aborts with InterruptedException, which execute
        // wraps as a BuildException.
        if ("true".equals( System.getProperty( "wlw.stop.building"))){
            projCompiler.close();
            throw new InterruptedException();
        }
    }

	private boolean isControlFactory(IReferenceType rt)
	{
		String[] types = {"com.bea.control.ControlFactory",
											"weblogic.jws.control.ControlFactory"};
		return isImplementorOf(rt,types);
  }

	private boolean isControl(IReferenceType rt)
	{
		String[] types = {"com.bea.control.ControlExtension",
											"com.bea.control.Control",
											"weblogic.jws.control.Control"};
		return isImplementorOf(rt,types);
  }

	private static boolean isImplementorOf(IReferenceType type, String[] types)
	{
		boolean found = false;

		ArrayList interfaces = new ArrayList();
		HashSet inspected = new HashSet();
		interfaces.add(type);
		// Breadth-first walk over both interfaces and superclasses; the inspected set keeps a type
		// reached by two paths from being visited twice.
		while (interfaces.size() > 0) {
			IReferenceType rt = (IReferenceType)interfaces.remove(0);
			if (inspected.contains(rt))
				continue;
			inspected.add(rt);

			// Names use '$' for nested types here, unlike the '.' form used when turning a control
			// into a file name.
			String n = rt.getName('.','$');
			for (int i = 0; i < types.length; i++) {
				if (types[i].equals(n)) {
					found = true;
					return found;
		    }
			}
			Iterator it = rt.getInterfaces();
			while (it.hasNext()) {
	      IReferenceType rt2 = (IReferenceType)it.next();
	      if (rt2 != null && !inspected.contains(rt2))
	        interfaces.add(rt2);
      }
			rt = rt.getSuperclass();
			if (rt != null && !inspected.contains(rt))
				interfaces.add(rt);
		}
		return found;
  }

	private void grovelForWlwFiles(
		File dir,
		List wlwFiles,
		List jspFiles,
		List jpfFiles,
		List controlSrcRefs,
		ProjectCompiler projCompiler
	) throws Exception
  {
		// listFiles returns null for an unreadable directory, in which case the loop below throws
		// a NullPointerException.
		File[] entries = dir.listFiles((FileFilter)null);
		for (int i = 0; i < entries.length; i++) {
      File entry = entries[i];
      // Suffix matching is on the lowercased name, so ".JSP" and ".jsp" are both picked up.
      String name = entry.getName().toLowerCase();
			if (entry.isDirectory()) {
        // The "cvs" check runs on the lowercased name, so any casing of a CVS directory is
        // skipped.
        if (!name.equals("cvs"))
          grovelForWlwFiles(entry, wlwFiles, jspFiles, jpfFiles, controlSrcRefs, projCompiler);
      }
			else if (name.endsWith(".jws") || name.endsWith(".jpd") || name.endsWith(".dtf")) {
			  if(projCompiler.needsCompiled(entry.toURI()))
        	wlwFiles.add(entry);
      }
			else if (name.endsWith(".jcx")) {
				if(projCompiler.needsCompiled(entry.toURI()))
					controlSrcRefs.add(entry);
      }
			else if (name.endsWith("impl.jcs")) {
			  //if we encounter a .jcs, then find the corresponding .java and .jcx 
			  //files, if needed we add the corresponding .jcx file to the controlSrcRefs
	      File jcsFile = entry.getCanonicalFile();
  	    String jcsPath = jcsFile.getCanonicalPath();
	      // Strips the ".jcs" suffix plus the four characters of "impl", so ".../FooImpl.jcs"
	      // becomes ".../Foo"; the matching ".java" and ".jcx" are resolved from that base.
	      jcsPath = jcsPath.substring(0, jcsPath.length() - ".jcs".length() - 4);
  	    jcsFile = new File(jcsPath + ".java");
	      // Adds the .jcx only when the paired .java exists and either the .jcs or the .java needs
	      // compiling; the .jcx itself is not checked for existence here.
	      if (jcsFile.exists() && ((projCompiler.needsCompiled(entry.toURI())) || (projCompiler.needsCompiled(jcsFile.toURI())))) {
  	      jcsFile = new File(jcsPath + ".jcx");
	        controlSrcRefs.add(jcsFile);
  	    }
      }
			else if (name.endsWith(".jsp")) {
				if(projCompiler.needsCompiled(entry.toURI()))
        	jspFiles.add(entry);
      }
			else if (name.endsWith(".jpf")) {
				if(projCompiler.needsCompiled(entry.toURI()))
	        	jpfFiles.add(entry);
	    }
    }
  }

	private void addTopLevelControls(File dir, Collection controls, Collection controlSrcRefs,
                                   List controlBinRefs, WebAppInfo webInfo, WlwConfigDocument.WlwConfig webappConfig)
    throws Exception
	{
		// Add controls that we know about through source
		// as well as binary references. But if there is a
		// wlw-config file with a WebTierControls entry in it,
		// we will only add controls that we find referenced
		// in that WebTierControls section

		HashSet controlFiles = new HashSet();
		controlFiles.addAll(controlSrcRefs);

    //
		// add any binary control references
    //

		Iterator ci = controlBinRefs.iterator();
		while (ci.hasNext()) {
			String ctrlName = (String)ci.next();
			// Nested types ('$') and controls in "weblogic.jws.control." are never turned into
			// files.
			if (ctrlName.indexOf('$') != -1)
				continue;
			if (ctrlName.startsWith("weblogic.jws.control."))
				continue;
			ctrlName = ctrlName.replace('.', File.separatorChar);
			ctrlName = ctrlName + ".jcx";
			File c = new File(dir, ctrlName);
			controlFiles.add(c);
		}

        if (webappConfig != null) {
    ComponentGroupType[] groups = webappConfig.getComponentGroupArray();
    for (int i = 0; i < groups.length; i++) {
      String componentUri = groups[i].getURI();
      if (componentUri.toLowerCase().endsWith(".jcx")) {
        File controlFile = new File(dir, componentUri);
        controlFiles.add(controlFile);
      }
    }
        }


		String[] inclusionList = null;

    if (webappConfig != null) {
		WlwConfigDocument.WlwConfig.WebTierControls wtc = webappConfig.getWebTierControls();
		if (wtc != null) {
			inclusionList = wtc.getClassNameArray();
			if (inclusionList != null) {
				for (int i = 0; i < inclusionList.length; i++) {
					// The inclusion list is rewritten in place into relative file paths, e.g.
					// "a.B" becomes "a/B.jcx".
					inclusionList[i] = inclusionList[i].replace('.', File.separatorChar);
					inclusionList[i] += ".jcx";
				}
			}
    }
		}
		if (inclusionList != null) {
      String usingControlList = Resources.getString("knex_621410927");
      log(usingControlList, Project.MSG_INFO);

			ci = controlFiles.iterator();
			while (ci.hasNext()) {
				File controlFile = (File)ci.next();
				if (isIncludedControl(controlFile,inclusionList)) {
					controls.add(controlFile);
				}
			}
		}
		else {
			controls.addAll(controlFiles);
		}
	}

	private boolean isIncludedControl(File controlFile, String[] inclusionList)
	{
		String cpath = controlFile.getAbsolutePath();
		for (int i = 0; i < inclusionList.length; i++) {
			// Matching is by path suffix, so an entry can also match a longer file name that ends
			// with it.
			if (cpath.endsWith(inclusionList[i]))
				return true;
		}
		return false;
    }
	
    
	private LoadErrors compileWlw(
		LoadContext.LoadParams lp, LoadContext.DeployParams dp, File wlwFile, WebAppInfo webInfo, Collection dispUnits
	) throws Exception
  {
  
		String webappPath = lp.getWebAppDir().getCanonicalPath();
		String sourcePath = wlwFile.getCanonicalPath();
		assert(sourcePath.startsWith(webappPath)): "sourcePath=" + sourcePath + " not in webappPath=" + webappPath;

		// The extra 1 drops the separator after the webapp dir, and backslashes become '/', giving
		// a URI-style relative path such as "pkg/Foo.jws".
		String packageQualifiedSourcePath = sourcePath.substring(webappPath.length() + 1).replace('\\','/');
		
		// The URI is the context path followed by the relative file path, e.g. "/ctx/pkg/Foo.jws".
		String uriPath = new StringBuffer().append(lp.getWebAppContextPath()).append("/").append(packageQualifiedSourcePath).toString();
			
		CookContext cookContext = new CookContext( uriPath, lp, dp );
		
		cookContext.setExternalBuildMode();
		cookContext.setTargetFile( wlwFile );

    // cook up a file instance for this guy, and let the
    // external interface do the dispatching for us!
		DispUnit dispUnit = DispCache.ensureDispUnit(cookContext);
    dispUnits.add(dispUnit);
		return dispUnit.getErrors();
	}

    private void printErrors(LoadErrors errors) {
        // errors must not be null here, though callers only test for null after this call.
        if(errors.numEntries() <= 0) return;
        // Runs until getEntry returns null; a warning suppressed by _noWarn uses continue, so the
        // index still advances.
        for (int i = 0; true; i++) {
            LoadErrors.Entry entry = errors.getEntry(i);
            if (entry == null) break;
            int diagType = Project.MSG_ERR;
            String type = null;
            if (entry.isWarning()) {
                if (_noWarn) continue;
                diagType = Project.MSG_WARN;
                type = "WARNING";
            }
            else {
                diagType = Project.MSG_ERR;
                type = "ERROR";
            }
            //strip out the mark up.
            String description = Wiki.wikiToPlainText(entry.getDescription());
            String prescription = Wiki.wikiToPlainText(entry.getPrescription());
            
            //NB: widely differing output format between package-localized errors and "global" errors
            LoadErrors.Location location = entry.getLocation();
            if (location != null) {
                //get the file name or use simpleName if there is no file
                String errorSrc = null;
                LoadErrors.Source source = location.getSource();
                if (source != null) {
                    File file = source.getFile();
                    if(file != null)
                        errorSrc = file.getPath();
                    else if (source.getSimpleName() != null)
                        errorSrc =  source.getSimpleName();
                }
                StringBuffer buf = new StringBuffer();
                buf.append(errorSrc);
                buf.append(':');
                buf.append(location.getStartLine());
                buf.append(':');
                buf.append(type);
                buf.append(':');
                buf.append(description);
                log(buf.toString(), diagType);
            } else {
                log(type, diagType);
                String descriptionHeader = Resources.getString("knex_1209731204");
                log(descriptionHeader + description, diagType);
            }
            String prescriptionHeader = Resources.getString("knex_254557627");
            if(prescription != null && prescription.trim().length() > 0) {
                log("\t" + prescriptionHeader + prescription, diagType);
            }
        }
    }

	private void writeBuildCookie(String webappUri) throws IOException {
    File workshopDir = new File(_appDir, ".workshop");
		File  cookieDir = new File(workshopDir, webappUri);

		// The cookie lives under .workshop in the app dir, the same directory whose presence makes
		// non-server builds refuse to run.
		if(!cookieDir.exists()) cookieDir.mkdirs();

		File cookie = AppManager.getExternalBuildCookie(_appDir, webappUri);
    // createNewFile returns false when the cookie already exists; touching its time stamp then
    // marks the build as fresh instead.
    if (!cookie.createNewFile()) {
			cookie.setLastModified(System.currentTimeMillis());
    }
		log("Set build cookie for webapp: " + webappUri, Project.MSG_DEBUG);
	}

	
	private boolean setClassLoaderNoClasspath(WebAppInfo webInfo) throws Exception
	{
	   long startTime = System.currentTimeMillis();	
    // no classpath was given, so we have to trawl through the app to
    // set up the correct classpaths.  we'll want to resolve classes
    // inter-webapp as well as intra-webapp, so we'll also build an app-
    // level classpath.

    String[] standardEJBMods = null;
    EarDescriptors earDesc = null;
    try {
      earDesc = new EarDescriptors(_appDir);
      standardEJBMods = earDesc.getStandardEjbModules();
    }
    catch (Exception e) {
      String errorAccessingDescriptorsForApp = Resources.getString("knex_1196726627",e.getMessage());
      logWebAppBuildMsg(webInfo,errorAccessingDescriptorsForApp, Project.MSG_ERR);
      return false;
    }
    finally {
      if (earDesc != null) {
        earDesc.close();
        earDesc = null;
      }
    }

    // first, spider the app for classes and libs and construct an app-level
    // classpath

    List appResources = new ArrayList();

    // copy APP-INF to a temp working dir and collect its classes and libs

    File appInfDir = new File( _appDir, "APP-INF");
    // APP-INF and the standard EJB modules are copied to a fresh temp dir, and the class loader
    // reads the copies rather than the app dir.
    File tempDirRoot = Util.createTempDir("webappBld-", "-tmp");
    File workingAppDir = new File(tempDirRoot, _appDir.getName());
    workingAppDir.mkdirs();
    Util.recursiveCopy(appInfDir, workingAppDir);
    appInfDir = new File(workingAppDir, "APP-INF");

    if (appInfDir.exists() && appInfDir.isDirectory()) {
      File classesDir = new File(appInfDir, "classes");
      if (classesDir.exists() && classesDir.isDirectory()) {
        appResources.add(classesDir);
      }

      File libDir = new File(appInfDir,"lib");
      if (libDir.exists() && libDir.isDirectory()) {
        File[] files = libDir.listFiles();
        for (int f=0; files != null && f<files.length; f++) {
          String fileName = files[f].getName();
          if (fileName.toLowerCase().endsWith(".jar"))
            appResources.add(new File(libDir, fileName));
        }
      }
    }

    //
    // copy all the standard ejb's to the working directory
    //

    for (int i=0; i<standardEJBMods.length; i++) {
      File stdEjb = new File(_appDir, standardEJBMods[i]);
      File workingStdEjb = new File(workingAppDir, standardEJBMods[i]);
      Util.copyBinaryFile(stdEjb, workingStdEjb);
      appResources.add(workingStdEjb);
    }

    // we should have a list of app-level resources.  we can add all these
    // to the incremental classpath
    String appLevelClassPath = "";
    URL[] resources = new URL[appResources.size()];
    for (int r=0; r<appResources.size(); r++) {
      File resourceFile = (File)appResources.get(r);
      String canonPath = resourceFile.getCanonicalPath();
        resources[r] = new File(canonPath).toURL();
      appLevelClassPath += canonPath;
      if (r+1 < appResources.size())
        appLevelClassPath += File.pathSeparator;
    }

    // create and set the app-level classloader
    _appCL = URLClassLoader.newInstance( resources, this.getClass().getClassLoader() );
    Thread.currentThread().setContextClassLoader( _appCL );

		String appLevelClasspath = Resources.getString("knex_876298131",appLevelClassPath);
		logWebAppBuildMsg(webInfo,appLevelClasspath,Project.MSG_VERBOSE);

  	// create and set the app manager
    _appMan = AppManager.ensureAppManager(_appName, _appDir);

    ClassLoader webappCL = null;
    List webResources = new ArrayList();

    File webappDir = new File( _appDir, webInfo.getUri() ).getCanonicalFile();
    //
    // let's get all the resources for this webapp...
    //

    File [] webAppRoots =
    ( _appSplitSrc == null ? new File[] { webappDir }
      : new File[] { webappDir, 
                 new File( _appSplitSrc, webInfo.getUri() ).getCanonicalFile() } );

    for(int i = 0; i < webAppRoots.length; i++) {  
        File webAppDir = webAppRoots[ i ]; 
        File webInfDir = new File (webAppDir, "WEB-INF");
        // WEB-INF/classes
        File classesDir = new File (webInfDir, "classes");
        if (classesDir.exists() && classesDir.isDirectory()) {
          webResources.add(classesDir);
        }


        // WEB-INF/lib
        File libDir = new File (webInfDir, "lib");
        if (libDir.exists() && libDir.isDirectory()) {
          // copy WEB-INF/lib to a temp dir, then add those jars to the classpath.
          File webappTempDir = Util.createTempDir("webappBld-", "-tmp");
          Util.recursiveCopy(libDir, webappTempDir );
          libDir = new File( webappTempDir, libDir.getName() );
          File[] files = libDir.listFiles();
          for (int f=0; files != null && f<files.length; f++) {
            String fileName = files[f].getName();
            if (fileName.toLowerCase().endsWith(".jar")) {
              webResources.add(new File(libDir, fileName));
            }
          }
        }
    }

    String webClassPath = "";
    resources = new URL[webResources.size()];

    for (int r=0; r<webResources.size(); r++) {
      File resourceFile = (File)webResources.get(r);
      String canonPath = resourceFile.getCanonicalPath();
        resources[r] = new File(canonPath).toURL();
      webClassPath += canonPath;
      if (r+1 < webResources.size())
        webClassPath += File.pathSeparator;
    }

    String webAppLevelClasspath = Resources.getString("knex_1878315826",webClassPath);
	logWebAppBuildMsg(webInfo,webAppLevelClasspath,Project.MSG_VERBOSE);
	// the webapp classloader delegates to the app-level classloader
	webappCL = URLClassLoader.newInstance(resources, _appCL);
	Thread.currentThread().setContextClassLoader( webappCL );

	logWebAppBuildMsg(webInfo, "setClassloaderNoClassPath:time:" + (System.currentTimeMillis()-startTime), Project.MSG_DEBUG);	

	return true;
	}   
    
    /**
     * Return the "split source dir" for an application. The source is split
     * when the ".beabuild.txt" file contains a "bea.srcdir" entry pointing
     * to a separate source directory; a relative entry is resolved
     * against the app dir.
     *
     */
    public static File getAppSplitSrcDir(File appDir)
    {
	    File appSplitSrc = null;
	    File splitSrcPropFile = new File(appDir, ".beabuild.txt");
        if(splitSrcPropFile.exists()) {
			// find the "split src" dir
			Properties ssp = new Properties();
			try{
				ssp.load(new FileInputStream(splitSrcPropFile));
			}
			catch(IOException ex){
				// An unreadable .beabuild.txt is treated as no split source.
				return null;
			}
			String srcdir = ssp.getProperty("bea.srcdir");
    	    if(srcdir != null && srcdir.length() > 0) {					
                appSplitSrc = new File(srcdir);
                
                if (!appSplitSrc.isAbsolute()) {
                	appSplitSrc = new File(appDir, srcdir);
                }
                
                // Checked only when assertions are on; otherwise a missing split dir is returned
                // as is.
                assert( appSplitSrc.exists() ) : "Split srcdir=" + appSplitSrc + "must exist!";
			}
		}             
        return appSplitSrc;        
    }
    
    /**
     * @return The in-place split-source dir for the webapp or null if
     *  there is none
     */
    public static File getWebAppSplitSrcDir(File appDir, String webappName)
    {
		File appSplitSrc = getAppSplitSrcDir(appDir);
		return appSplitSrc != null ? new File(appSplitSrc, webappName) : null;
	}

    /**
     * Returns a directory in which to place jsp compilation results.
     * Uses several different algoritms to find the directory.<OL>
     * <LI>Use the "workingDir" entry of the webapp's jsp config properties</LI>
     * <LI>Use WEB-INF/classes under the webapp's split source dir</LI>
     * <LI>Use the server's temp dir for the webapp under the domain root</LI>
     * </OL>
     *
     * @param appDir    Directory for the Enterprise application source
     * @param webappDir Directory for the web app source files
     */
    public static File getDefaultJspOutputDir(File appDir,
                                              File webappDir,
                                              String webappName,
                                              File domainRoot,
                                              String serverName, 
                                              String appName)
    {
	// check if we have a separately configured jsp output directory in the jsp config properties
    Properties jspConfig = ProjectCompiler.getJspConfigProperties(webappDir);
    if (jspConfig != null) {
			String workingDir = jspConfig.getProperty("workingDir");
	        if (workingDir != null) {
				try {
					File jspDir = new File(workingDir);
					if (!jspDir.isAbsolute()) {
						// A relative "workingDir" resolves against the domain root, not the webapp
						// dir.
						jspDir = new File(domainRoot, workingDir);
          }
          return jspDir.getCanonicalFile();

      // ignore if we can't get it
				}
        catch (IOException ioe) {
        }
			}
    }

	// find the "split src" dir
	File webappSplitSrc = getWebAppSplitSrcDir(appDir,webappName);
	if(webappSplitSrc != null)
	    return new File(webappSplitSrc,"WEB-INF/classes");
	
    // fall back to the server's temp dir
    return getServerWebAppTempDir(domainRoot, serverName, appName, webappName);
    }

    public static File getServerWebAppTempDir(File domainRoot, String serverName, String appName, String webappName) {
	    try {
            if ( domainRoot == null || domainRoot.getPath().length() == 0 ||
                 serverName == null || serverName.length() == 0 ||
                 appName == null || appName.length() == 0 ||
                 webappName == null || webappName.length() == 0 )
                return null;
            ExtractionHelper eh = new ExtractionHelper();
            String tmpPath = eh.generateTempPath( serverName, appName, webappName );
            // The temp dir sits under "<domainRoot>/<serverName>/.wlnotdelete", followed by the
            // path ExtractionHelper generates.
            File tmpBase = new File( domainRoot, serverName + File.separator + ".wlnotdelete" );
            return new File(tmpBase, tmpPath);
		} catch (Exception e) {
			return null;
		}
    }

    /**
     * Fires a startWebAppBuild event for any WebAppBuildListeners
     * for the application on which the event initially occurred.
     *
     * @param appDir the app we are currently running
     */

    private static synchronized void fireStartWebAppBuild(File appDir, WebAppInfo w) throws Exception
    {
        // Listeners run in order of registration while the class lock is held; a listener
        // exception aborts the webapp build.
        for(int i = 0; i < _listeners.size(); i++) {
            WebAppBuildListener l = (WebAppBuildListener) _listeners.get(i);
            l.startWebAppBuild(appDir,w);
        }
    }

    /**
     * Fires a finishWebAppBuild event for any WebAppBuildListeners
     * for the application on which the event initially occurred.
     *
     * @param appDir the app we are currently running
     */

    private static synchronized void fireFinishWebAppBuild(File appDir, WebAppInfo w, Collection dispUnits) throws Exception
    {
        for(int i = 0; i < _listeners.size(); i++) {
            WebAppBuildListener l = (WebAppBuildListener) _listeners.get(i);
            l.finishWebAppBuild(appDir,w,dispUnits);
        }
    }

	private static File controlClassName2File(String controlClassName, File webappDir)
  {
		if (controlClassName == null)
			return null;
		controlClassName = controlClassName.replace('.', File.separatorChar);
		controlClassName = controlClassName + ".jcx";
		File controlAsFile = new File(webappDir, controlClassName);
		return controlAsFile;
	}

	private WlwConfigDocument.WlwConfig getWebAppConfig(File dir,WebAppInfo webInfo)
  {
		File configFile = new File(dir, "WEB-INF" + File.separator + "wlw-config.xml");
			WlwConfigDocument.WlwConfig webappConfig = null;
			try {
				if (configFile.exists()) {
					webappConfig = WlwConfigDocument.Factory.parse(configFile).getWlwConfig();
					// A config that fails schema validation is ignored, as if no config file were
					// present.
					if (!webappConfig.validate()) {
						String invalidConfigFile = Resources.getString("knex_564521457", configFile.getAbsolutePath());
          logWebAppBuildMsg(webInfo,invalidConfigFile, Project.MSG_ERR);
						webappConfig = null;
        }
      }
    }
			catch (Exception e) {
			String errorLoadingConfigFile = Resources.getString("knex_1654416908",configFile.getAbsolutePath(),e.getMessage());										   
			log(errorLoadingConfigFile, Project.MSG_ERR);
			webappConfig = null;
    }
		return webappConfig;
	}


	/**
	 * <code>WebAppInfo</code> corresponds to the &lt;webapp&gt; entry for
	 * webapp-build
	 */
	public static class WebAppInfo {

		private String _name;
		private String _contextRoot;
		private String _uri;
		private String _classpath;
		private String _jspoutputdir;

		/**
		 * default constructor.
		 */
		public WebAppInfo() {}

		/**
		 * constructor
		 *
		 * @param name         human friendly name of webapp
		 * @param contextRoot  corresponds to &lt;context-root&gt; in application.xml
		 * @param uri          corresponds to &lt;web-uri&gt; in application.xml
		 * @param classpath    classpath to be used as extension for this webapp.
		 * @param jspoutputdir where to put jsp output for this webapp
		 */
		public WebAppInfo(
		  String name,
			String contextRoot,
			String uri,
			String classpath,
			String jspoutputdir)
		{
			_name = name;
			_contextRoot = contextRoot;
			_uri = uri;
			_classpath = classpath;
			_jspoutputdir = jspoutputdir;
    }

		public void setName( String name               ) { _name          = name;         }
		public void setContextroot(String contextroot  ) { _contextRoot   = contextroot;  }
		public void setUri(String uri                  ) { _uri           = uri;          }
		public void setClasspath(String classpath      ) { _classpath     = classpath;    }
		public void setJspoutputdir(String jspoutputdir) { _jspoutputdir  = jspoutputdir; }

		public String getName()       { return _name;           }
		public String getContextroot(){ return _contextRoot;    }
		public String getUri()        { return _uri;            }
		public String getClasspath()  { return _classpath;      }
		public String getJspoutputdir(){ return _jspoutputdir;  }
  }

  /**
   * Interface for receivers of appbuilder events. WebAppBuildListeners
   * are passed to WebAppBuildTask, which calls the following methods as
   * processing continues.
   */
  public static interface WebAppBuildListener {

      /**
       * Invoked right before selecting and compiling the files for
       * each webapp.
       */
      public void startWebAppBuild(File appDir, WebAppInfo w) throws Exception;

      /**
       * Invoked right after compiling any files for each webapp.
       */
      public void finishWebAppBuild(File appDir, WebAppInfo w, Collection dispUnits) throws Exception;
  }

}
