/*
 * Drives incremental compilation of a single web application through the compiler library's
 * IProject, and also serves as that project's enterprise and web-app description. The constructor
 * works out the WEB-INF class, lib and source locations. For a WAR these are a generated jar and
 * lib dir under the temp dir; otherwise they are the real WEB-INF dirs, with class output
 * optionally moved to a split-source tree. It then calls createProject, which builds the IProject
 * with its classpath, source paths and output director. compile handles one requested file and
 * compileWebAppResources scans the whole webapp. Both ask the ChangeStrategy what changed, hand
 * the changes to the project, block on the shared ChangeListener until the project's events report
 * them applied or built, and return a CompResult.
 */
package com.bea.wlw.runtime.core.compiler;

import com.bea.compiler.Compiler;
import com.bea.compiler.IDiagnostic;
import com.bea.compiler.IDiagnosticSet;
import com.bea.compiler.IFile;
import com.bea.compiler.IFileChange;
import com.bea.compiler.IFileStore;
import com.bea.compiler.IProject;
import com.bea.compiler.IProjectBuildEvent;
import com.bea.compiler.IProjectChangeEvent;
import com.bea.compiler.IProjectChangeListener;
import com.bea.compiler.enterprise.IEntProject;
import com.bea.wlw.config.j2ee.WeblogicWebAppDocument;
import com.bea.wlw.runtime.core.dispatcher.AppManager;
import com.bea.wlw.runtime.core.util.Extension;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Util;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;
import com.bea.xml.XmlException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

import weblogic.common.internal.VersionInfo;

/**
 * Acts as its own single web-app project, so getWebAppProject and getWebAppProjects both return
 * this. The IProject reaches it through the property that createProject sets.
 */
public class ProjectCompiler
    implements IEntProject, IEntProject.IWebAppProject
{

    private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.core.compiler.ProjectCompiler");

    /**
     * Context path as passed in; getWebContextPath adds a leading slash when it is missing.
     */
    private String              _contextPath;
    private AppManager          _appMan;
    /**
     * True when the webapp location has a jar-type extension. Web-app class and lib files are then
     * taken from the temp dir, and compileWebAppResources does nothing.
     */
    private boolean             _isWAR;
    private File                _webappDir;
    private File                _outDir;
    /**
     * Output root for compiled JSP classes, the third root given to ProjectOutputDirector.
     */
    private File                _jspDir;
    private File                _webappTempDir;
    private File                _wiClassesDir;
    /**
     * For a WAR this points under the temp dir, not inside the archive; setClassPath only scans it
     * when it exists.
     */
    private File                _wiLibDir;
    private File                _wiSrcDir;
    /**
     * Set only for an exploded webapp when the app manager reports a split-source root and the
     * matching WEB-INF/classes dir exists. When non-null it replaces _wiClassesDir as the web-inf
     * class output and as the target for copied resources.
     */
    private File                _wiClassesSplitSrc;

    /**
     * Replaced on every createProject. Its monitor guards project access and is the object that
     * compile, compileWebAppResources and close wait on for project events.
     */
    private ChangeListener      _changeListener;
    private IProject            _project;
    private Properties          _propertiesJsp;
    /**
     * Separate lock so the cached JSP properties can be read without taking this object's monitor,
     * which compile may hold for a long time.
     */
    private Object              _propertiesJspLock                 = new Object();

    private ChangeStrategy      _changeStrategy;
    /**
     * Source roots sorted longest URI first, so getDestinationUri matches the most specific root
     * (WEB-INF/src) before the webapp root that contains it.
     */
    private ArrayList           _sourcePaths;

    /**
     * Picks .properties files; with the lower-cased names that findWebAppFiles passes, the match
     * ignores case.
     */
    private static WebAppResourceFilter _webAppResourceFilter      = new WebAppResourceFilter();
    private static WebAppSourceFilter   _webAppSourceFilter        = new WebAppSourceFilter();

    /**
     * System property name; when that property parses as true, createChangeStrategy uses
     * class-file timestamps instead of project state to detect changes.
     */
    public static String                USE_CLASS_FILE_CHANGE_STRATEGY = "com.bea.wlw.runtime.core.compiler.USE_CLASS_FILE_CHANGE_STRATEGY";
    /**
     * First directory in every JSP class path that getJspRelativeClassName builds.
     */
    static String                       JSP_SERVLET_DIR_SUFFIX         = "jsp_servlet";
    /**
     * Name of the file in the output dir that holds the server implementation version used for the
     * last build.
     */
    public static String                APP_BUILD_VERSION_FILE_NAME    = ".projectBuildVersionInfo";

    static {
        // Runs once per class load. The compiler classes are loaded first, and a failure is only
        // printed so configure still runs, then the compiler returned by Compiler.get() is
        // configured before any instance exists.
        try {
            // first ensure we have all of the compiler classes available to us
            Class.forName("javelin.Compiler");
        } catch(Exception t) {
            t.printStackTrace();
        };
        // next configure the compiler
        Compiler.get().configure();
    };

    private ChangeStrategy getChangeStrategy() {
        return _changeStrategy;
    }

    IProject getIProject() {
        return _project;
    }

    /**
     * The order matters. The change strategy must exist before the non-WAR branch calls
     * initWebInfBinaries. All directory fields must be set before createProject, which reads them
     * for the classpath, source paths and output roots. Asserts reject a null context path or app
     * manager only when assertions are enabled.
     */
    public ProjectCompiler(String contextPath, AppManager appMan, File webappDir, File outDir, File jspDir, File webappTempDir) {
        if(_log.isDebugEnabled()) {
            _log.debug(Wiki.wikiToPlainText(MessageFormat.format("+ProjectCompiler ctor() c={0} w={1} o={2} j={3} tmp={4}", new Object[] {contextPath, webappDir, outDir, jspDir, webappTempDir})));
        }
        
        assert (contextPath != null);
        assert(appMan != null);
        _contextPath = contextPath;
        _appMan = appMan;
        _webappDir = webappDir;
        _outDir = outDir;
        _jspDir = jspDir;
        _webappTempDir = webappTempDir;
        
        _changeStrategy = createChangeStrategy();
        _changeStrategy.setProjectCompiler(this);
        
        // Decides the layout from the webapp path alone. For example, a path ending in a jar-type
        // extension puts WEB-INF/classes at temp/jarfiles/_wl_cls_gen.jar.
        _isWAR = Extension.isJar(_webappDir.toString());
        if(_isWAR) {
            File tempJarDir = new File(_webappTempDir,"jarfiles");
            _wiClassesDir = new File(tempJarDir,"_wl_cls_gen.jar");
            _wiLibDir = new File(tempJarDir,"WEB-INF"+File.separator+"lib");
            _wiSrcDir = new File(_webappDir,"WEB-INF"+File.separator+"src");
        } else {
            File webinf = new File(webappDir,"WEB-INF");
            _wiClassesDir = new File(webinf,"classes");
            _wiLibDir = new File(webinf,"lib");
            _wiSrcDir = new File(webinf,"src");
            File appSplitSrc = _appMan.getSplitSrc();
            if(appSplitSrc!=null) {
                try {
                    String appPath = _appMan.getRootDir().getCanonicalPath();
                    String webappPath = _webappDir.getCanonicalPath();
                    
                    // The relative path is the webapp's canonical path with the app root's
                    // canonical prefix removed. For example, app /apps/a with webapp /apps/a/web
                    // gives /web, so class output goes to <splitSrc>/web/WEB-INF/classes.
                    assert webappPath.startsWith(appPath) : "Webapp path="+webappPath+" is not a child of app="+appPath;
                    String relativeWebappPath = webappPath.substring(appPath.length());
                    _wiClassesSplitSrc = new File(appSplitSrc,relativeWebappPath+File.separator+"WEB-INF"+File.separator+"classes");
                    // With assertions off, a missing split-source dir is dropped and output falls
                    // back to WEB-INF/classes. A canonicalization IOException is only logged and
                    // leaves the field null in the same way.
                    if(!_wiClassesSplitSrc.exists()) {
                        assert false : "SplitSrc dir="+_wiClassesSplitSrc+" must exist!";
                        _wiClassesSplitSrc=null;
                    }
                } catch(IOException ie) {
                    if(_log.isErrorEnabled()) { _log.error(Wiki.wikiToPlainText(MessageFormat.format("Error canonicalizing paths!", new Object[] {})));};
                }
            }
            // Gives the strategy its starting snapshot of WEB-INF binaries for an exploded webapp.
            // The last argument is true here and false on the later refresh in
            // compileWebAppResources.
            getChangeStrategy().initWebInfBinaries(_webappDir, _webappTempDir, true);
        };

        
        createProject();
        
        // These settings go to the object returned by Compiler.get(), not to this project. Each
        // construction therefore sets the delay again and adds another exception listener and
        // logger.
        Compiler.get().setProperty("delay", new Integer(0));

        // Turns any uncaught compiler-thread exception into one text block with the thread name,
        // message and full stack trace. It prints the block to stderr and also sends it to this
        // class's error log.
        com.bea.compiler.ICompiler.IExceptionListener exceptionListener = new com.bea.compiler.ICompiler.IExceptionListener() {
            public void uncaughtException(Thread t, Throwable e) {
                StringWriter sw = new StringWriter();
                PrintWriter  pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                try {
                    pw.close();
                    sw.close();
                }
                catch(IOException k) {
                    k.printStackTrace();
                }
                StringBuffer sb = new StringBuffer();
                sb.append("UNCAUGHT EXCEPTION IN JAVELIN COMPILER!" + '\n');
                sb.append("---------------------------------------" + '\n');
                sb.append("File a pri-1 bug on knex-compiler");
                sb.append("thread:  " + t.getName() + '\n');
                sb.append("error:   " + e.getMessage() + '\n');
                sb.append("stack:  \n" + sw.toString());
                String s = sb.toString();
                System.err.println(s);

                
                if(_log.isErrorEnabled()) {_log.error(Wiki.wikiToPlainText(MessageFormat.format("{0}", new Object[] {s})));};
            }
        };
        Compiler.get().addExceptionListener(exceptionListener);

        // Forwards each compiler log level to the matching level of this class's logger, with and
        // without a cause. Each message is checked against the level first, so nothing is
        // formatted when that level is off.
        com.bea.compiler.ICompiler.Logger logger = new com.bea.compiler.ICompiler.Logger() {
            public void logdebug(String msg) { if(_log.isDebugEnabled()) {_log.debug(Wiki.wikiToPlainText(MessageFormat.format("{0}", new Object[] {msg})));}; };
            public void loginfo(String msg) {  if(_log.isInfoEnabled()) {_log.info(Wiki.wikiToPlainText(MessageFormat.format("{0}", new Object[] {msg})));}; };
            public void logwarn(String msg) {  if(_log.isWarnEnabled()) {_log.warn(Wiki.wikiToPlainText(MessageFormat.format("{0}", new Object[] {msg})));}; };
            public void logerror(String msg) { if(_log.isErrorEnabled()) {_log.error(Wiki.wikiToPlainText(MessageFormat.format("{0}", new Object[] {msg})));}; };
            public void logdebug(String msg, Throwable reason) { if(_log.isDebugEnabled()) {_log.debug(Wiki.wikiToPlainText(MessageFormat.format("{0}", new Object[] {msg})), reason);}; };
            public void loginfo(String msg, Throwable reason) {  if(_log.isInfoEnabled()) {_log.info(Wiki.wikiToPlainText(MessageFormat.format("{0}", new Object[] {msg})), reason);}; };
            public void logwarn(String msg, Throwable reason) {  if(_log.isWarnEnabled()) {_log.warn(Wiki.wikiToPlainText(MessageFormat.format("{0}", new Object[] {msg})), reason);}; };
            public void logerror(String msg, Throwable reason) { if(_log.isErrorEnabled()) {_log.error(Wiki.wikiToPlainText(MessageFormat.format("{0}", new Object[] {msg})), reason);}; };
        };
        Compiler.get().setLogger(logger);
        
        if(_log.isDebugEnabled()) {
            _log.debug(Wiki.wikiToPlainText(MessageFormat.format("-ProjectCompiler ctor()", new Object[] {})));
        }
    }

    /**
     * Read once per instance in the constructor, so changing the system property later has no
     * effect on existing compilers.
     */
    private ChangeStrategy createChangeStrategy() {
        if(Boolean.getBoolean(USE_CLASS_FILE_CHANGE_STRATEGY)) {
            return new ClassFileChangeStrategy();
        } else {
            return new ProjectStateChangeStrategy();
        }
    }

    /**
     * Implementation of IEntProject
     */
    public IFile getFile(URI path) {
        // Returns whatever the current IProject reports for the path. After createProject swaps
        // projects, callers see the new project's files.
        return _project.getSourceFile(path);
    }

    /**
     * The null check lets read locks be requested safely after close has cleared the project; the
     * same holds for releaseReadLock.
     */
    public void acquireReadLock() {
        if (_project!=null) {
            _project.acquireReadLock();
        }
    }

    public void releaseReadLock() {
        if (_project!=null) {
            _project.releaseReadLock();
        }
    }

	/**
	 * Calling close again is a no-op because the first call nulls _project. Before the listener is
	 * detached, close waits under its monitor until every change handed to applyChanges has been
	 * reported back, so no event arrives for a project that is already closed. It then closes the
	 * project and the strategy and drops the app manager. An interrupt just ends the wait early.
	 */
	public synchronized void close() {
		if(_log.isDebugEnabled()) {_log.debug(Wiki.wikiToPlainText(MessageFormat.format("closing ProjectCompiler for c={0}", new Object[] {_contextPath})));};
		
		if (_project == null) {
			//close was already called
			return;
		}
        if(_changeListener != null) {
        	//Wait until the project sends the event with all changes applied.
			synchronized(_changeListener) {
				try {
					while(_changeListener.hasMoreChanges()) {
						_changeListener.wait();
					}
					
				} catch(InterruptedException ignore) {}
	        	_project.removeChangeListener(_changeListener);
	        	_changeListener = null;
			}
        }
		_project.close();
		_project = null;
		_appMan = null;
        getChangeStrategy().close();
	}
	
	/**
	 * The compile method. This returns a {@link CompResult} with information about the 
	 * compilation process.
     */
	public synchronized CompResult compile(File file, boolean generateClasses, boolean writeVersion) {
		long beginJavelinTime = 0;
		if(_log.isDebugEnabled()) {beginJavelinTime = System.currentTimeMillis();}
		if(_log.isDebugEnabled()) {_log.debug(Wiki.wikiToPlainText(MessageFormat.format("+compile() c={0} file={1}", new Object[] {_contextPath, file})));};

		try {
			file = file.getCanonicalFile();
		} catch(IOException ie) {
            // do nothing here..
		}
		CompResult cr = compile(file.toURI(), generateClasses, writeVersion);
		if(_log.isDebugEnabled()) {_log.debug(Wiki.wikiToPlainText(MessageFormat.format("-compile() c={0} file={1} time={2}", new Object[] {_contextPath, file, Long.toString((System.currentTimeMillis() - beginJavelinTime))})));};
		return cr;
	}
	
	/**
	 * The compile method. This returns a {@link CompResult} with information about the 
	 * compilation process.
     */
	public synchronized CompResult compile(URI requestedURI, boolean generateClasses, boolean writeVersion) {

        CompResult result = null;

		if(_log.isDebugEnabled()) {_log.debug(Wiki.wikiToPlainText(MessageFormat.format("+compile() c={0} uri={1}", new Object[] {_contextPath, requestedURI})));};

		synchronized(_changeListener) {

			// The strategy decides which sources changed relative to its last snapshot; an empty
			// list skips applyChanges entirely.
			List sourceChanges = getChangeStrategy().findSourceFileChanges(requestedURI, generateClasses, _project);
			if (sourceChanges.size() != 0) {
				FileWatch.debugDumpChangeList("leaf source", sourceChanges);
				
				long beginJavelinTime = 0;
				if(_log.isDebugEnabled()) {beginJavelinTime = System.currentTimeMillis();}
				if(_log.isDebugEnabled()) {_log.debug(Wiki.wikiToPlainText(MessageFormat.format("IProject.applyChanges() starting", new Object[] {})));};
				// Changes are registered as pending before they are applied. This way the event
				// that removes them cannot arrive first, which would leave the wait loop below
				// waiting on changes that were already cleared.
				_changeListener.addChanges(sourceChanges);
				_project.applyChanges(sourceChanges, generateClasses);
				
				try {
					// Loops because the monitor can be notified by events that clear only part of
					// the pending set. An interrupt abandons the wait and carries on with the
					// build.
					while(_changeListener.hasMoreChanges()) {
						_changeListener.wait();
					}
					
				} catch(InterruptedException ignore) {}
				if(_log.isDebugEnabled()) {_log.debug(Wiki.wikiToPlainText(MessageFormat.format("IProject.applyChanges() finished c={0} uri={1} time={2}", new Object[] {_contextPath, requestedURI, Long.toString((System.currentTimeMillis() - beginJavelinTime))})));};
			}

			//requestedURI may or may not be one of the changes
			//make sure it's added here
			List root = new ArrayList(1);
			root.add(requestedURI);
	
			IFile requestedIFile = _project.getSourceFile(requestedURI);
	
			List diagnosticFiles = null;
			Set ignoreDeps = null;
			// For a JSP only, each dependency is sorted into two groups. The JSP itself and
			// non-JSP dependencies get their diagnostics reported. Other .jsp and .jspf
			// dependencies are handed to build as dependencies to ignore. For example, a.jsp that
			// includes header.jspf and uses Foo.java reports a.jsp and Foo.java, and ignores
			// header.jspf.
			if(requestedURI.getPath().toLowerCase().endsWith(".jsp")) {
				diagnosticFiles = new ArrayList();
				ignoreDeps = new HashSet();
				Iterator it = getDependencies(requestedIFile);
				while(it.hasNext()) {
					IFile currentIFile = (IFile)it.next();
					URI currURI = currentIFile.getPath();
					if(isValidJspDependency(requestedURI,currURI)) {
						diagnosticFiles.add(currURI);
					} else {
						ignoreDeps.add(currURI);
					}
				}
			}
	
			boolean wroteClasses = false;
			if(generateClasses) {
				if(_log.isDebugEnabled()) {_log.debug(Wiki.wikiToPlainText(MessageFormat.format("IProject.build() starting", new Object[] {})));};
				long beginJavelinTime = 0;
				if(_log.isDebugEnabled()) {beginJavelinTime = System.currentTimeMillis();}
				// Builds only the requested root, not the whole project. A single wait, rather
				// than a loop, is used here, and it returns on the next notify from the listener,
				// which records whether the build event listed generated classes.
				_project.build(root, ignoreDeps, false);
				try {
					_changeListener.wait();
				} catch(InterruptedException ignore) {}
				wroteClasses = _changeListener.generatedClasses();
				if(_log.isDebugEnabled()) {_log.debug(Wiki.wikiToPlainText(MessageFormat.format("IProject.build() finished c={0} uri={1} time={2} wroteClasses={3}", new Object[] {_contextPath, requestedURI, Long.toString((System.currentTimeMillis() - beginJavelinTime)), Boolean.toString(wroteClasses)})));};
			}

			// Tells the strategy whether this call saw source changes and whether classes were
			// generated, so its snapshot matches what was just applied.
			getChangeStrategy().updateLastSourceFiles(_project, (sourceChanges.size() != 0), generateClasses);

			// Each call to getDependencies returns a fresh iterator. One is used up finding the
			// newest dependency and another is stored in the result, so they cannot be shared.
			Iterator deps = getDependencies(requestedIFile);
			URI mostRecentURI = getChangeStrategy().findMostRecentDependency(deps, generateClasses);
			long mostRecentTime = getChangeStrategy().getTime(mostRecentURI, generateClasses);
			IDiagnosticSet diags;
			// Non-JSP files get diagnostics for themselves and all their dependencies. JSPs get
			// diagnostics only for the filtered list built above.
			if(diagnosticFiles == null) {
				diags = _project.getDiagnostics(requestedURI, true);
			} else {
				diags = _project.getDiagnostics(diagnosticFiles);
			}
			result = new CompResult(sourceChanges, Collections.EMPTY_LIST, Collections.EMPTY_LIST,
                    wroteClasses, diags,
					getDependencies(requestedIFile), mostRecentURI, mostRecentTime);
		}
		
		// Runs after the listener monitor is released. It only logs every diagnostic and writes
		// the version file, and only when the result reports changes.
		boolean sourcesChanged = result.hadSourceChanges();
		boolean binariesChanged = result.hadBinaryChanges();
		if (sourcesChanged || binariesChanged) {
		    if(_log.isDebugEnabled()) {_log.debug(Wiki.wikiToPlainText(MessageFormat.format("sources changed={0} binaries changed={1}", new Object[] {Boolean.toString(sourcesChanged), Boolean.toString(binariesChanged)})));};
		    if(result.hadErrors()) {
		        if(_log.isDebugEnabled()) {_log.debug(Wiki.wikiToPlainText(MessageFormat.format("Errors found!", new Object[] {})));}
		    } else if(_log.isDebugEnabled()) {
		        _log.debug(Wiki.wikiToPlainText(MessageFormat.format("No errors found.", new Object[] {})));
		    }
	        Iterator iter = result.getDiagnostics();
	        while(iter.hasNext()) {
	            IDiagnostic diag = (IDiagnostic)iter.next();
	            IFile f = diag.getFile();
	            if(_log.isDebugEnabled()) {_log.debug(Wiki.wikiToPlainText(MessageFormat.format("D={0} P={1} F={2} C={3} [{4}, {5}- {6}, {7}]", new Object[] {diag.getDescription(),diag.getPrescription(),f != null ? f.getPath().toString() : "<none>",diag.getCode(),new Integer(diag.getFirstLine()),new Integer(diag.getFirstColumn()),new Integer(diag.getLastLine()),new Integer(diag.getLastColumn())})));}
	        }
	        if(writeVersion) {
	            writeVersionInfoUsedToBuildApp();
	        }
	    } else if(_log.isDebugEnabled()) {
	        _log.debug(Wiki.wikiToPlainText(MessageFormat.format("No changes found.", new Object[] {})));
	    }
		if(_log.isDebugEnabled()) {_log.debug(Wiki.wikiToPlainText(MessageFormat.format("-compile() c={0} uri={1}", new Object[] {_contextPath, requestedURI})));}
		return result;
	}
	
	/**
	 * Returns true if the second parameter is a valid dependency for the jsp specified by the first parameter.
	 */
	private boolean isValidJspDependency(URI file, URI depend) {
		if(file.equals(depend)) {
			return true;
		}
		String path = depend.getPath().toLowerCase();
		if(path.endsWith(".jsp") || path.endsWith(".jspf")) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * A file unknown to the project yields an empty iterator instead of null, so callers can
	 * always iterate.
	 */
	private static Iterator getDependencies(IFile requestedIFile) {
        if(requestedIFile == null) {
            return Collections.EMPTY_LIST.iterator();
        }
        return requestedIFile.getDependencies();
    }
    
	/**
	 * Return null if web application resource file should not be copied to the 
	 * build or no output file URI can be derived.
	 * 
	 */
	protected URI getWebAppResourceOutputFile(URI uriSrc) {
        URI uri = null;
        try {
	        String webAppRoot = _webappDir.toURI().toString();
	        String webInfSrcRoot = _wiSrcDir.toURI().toString();
	        int webAppRootLen = webAppRoot.length();
	        int webInfSrcRootLen = webInfSrcRoot.length();
	        String sOutRoot = null;

	        if(_wiClassesSplitSrc != null) {
                sOutRoot = _wiClassesSplitSrc.toURI().toString();
            } else {
	            sOutRoot = _wiClassesDir.toURI().toString();
	        }
	        String src = uriSrc.toString();
	        String frag = null;
	        if(src.startsWith(webInfSrcRoot)) {
	            frag = src.substring(webInfSrcRootLen, src.length());
	        } else if(src.startsWith(webAppRoot)) {
	            frag = src.substring(webAppRootLen, src.length());
	        } else {
	            if(_log.isErrorEnabled()) {_log.error(Wiki.wikiToPlainText(MessageFormat.format("Unable to move resource file into build. file = {0}. Expected file to start with {1} or {2}", new Object[] {src,webAppRoot,webInfSrcRoot})));};
	            assert (false) : "Unexpected path in file "+src;
	            return null;
	        }
	        uri = new URI(sOutRoot + frag);
        } catch(URISyntaxException urise) {
            if(_log.isErrorEnabled()) {_log.error(Wiki.wikiToPlainText(MessageFormat.format("Unexpected uri format exception.  Unable to copy file {0} to build output directory", new Object[] {uriSrc})), urise);};
        }
        return uri;
    }
	
	/**
	 * Copies changed web application resource files into the build output directories.
	 * Does nothing unless generateClasses is set.
	 * @throws InterruptedException 
	 */
	private void copyWebAppResourcesToBuild(boolean generateClasses) throws InterruptedException {

	    if(!generateClasses) return;
	    
	    Map currentWebAppResources = new HashMap();
        findWebAppFiles(_webappDir, currentWebAppResources, _webAppResourceFilter);
	    List webAppResourceChanges = getChangeStrategy().getWebAppResourceChanges(currentWebAppResources);
	    if(webAppResourceChanges.size() <= 0) return;
	    
	    Iterator it = webAppResourceChanges.iterator();
	    while(it.hasNext()) {
            IFileChange ifc = (IFileChange)it.next();
            URI uriSrc = ifc.getPath();
            InputStream is = null;
            try {
                URI uriDest = getWebAppResourceOutputFile(uriSrc);
                if(uriDest == null) continue;
                File f = new File(uriDest);
                File dir = f.getParentFile();
                if(dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                is = new FileInputStream(new File(uriSrc));
                Util.copyStream(is, f);
            } catch(IOException ioe) {
                if(_log.isErrorEnabled()) {_log.error(Wiki.wikiToPlainText(MessageFormat.format("Unexpected io exception.  Unable to copy file {0} to build output directory", new Object[] {uriSrc})), ioe);}
            } finally {
                try {if(is != null) is.close();} catch(IOException ioe) {};
            }
        }
	    
	}
	
    /**
     * Compiles the webapp-level sources. This returns a {@link CompResult} with information about the compilation process.
     * @throws InterruptedException 
     */
    public synchronized CompResult compileWebAppResources(boolean generateClasses) throws InterruptedException {

        CompResult result = null;

        if (_log.isDebugEnabled()) {
            _log.debug(Wiki.wikiToPlainText(MessageFormat
                    .format("+compileWebAppResources() c={0}",
                            new Object[] { _contextPath })));
        }

        checkStopped();
        
        if (_isWAR) {
            // no op
            if (_log.isDebugEnabled()) {
                _log.debug(Wiki.wikiToPlainText(MessageFormat
                        .format("-compileWebAppResources() c={0} no-op for WAR",
                                new Object[] { _contextPath })));
            }
            // A WAR gets an empty result; project diagnostics are requested for an empty file list
            // so the result still has a non-null set.
            return new CompResult(Collections.EMPTY_LIST,
                    Collections.EMPTY_LIST, Collections.EMPTY_LIST, false,
                    _project.getDiagnostics(Collections.EMPTY_LIST),
                    null, null, 0);
        }

        // Each scan maps the current binary files into a fresh map. The strategy compares the map
        // with its previous snapshot to produce the change lists reported in the result.
        Map nextWebInfClassesBinaryFiles = new HashMap();
        FileWatch.findClassesBinaryFiles(_webappDir, "WEB-INF",
                nextWebInfClassesBinaryFiles);
        List webInfClassesBinaryChanges = getChangeStrategy()
                .getWebInfClassesBinaryChanges(nextWebInfClassesBinaryFiles);

        Map nextWebInfLibBinaryFiles = new HashMap();
        FileWatch
                .findLibBinaryFiles(_webappDir, "WEB-INF", nextWebInfLibBinaryFiles);
        List webInfLibBinaryChanges = getChangeStrategy()
                .getWebInfLibBinaryChanges(nextWebInfLibBinaryFiles);

        if ((webInfClassesBinaryChanges.size() != 0)
                || (webInfLibBinaryChanges.size() != 0)) {
            if (_log.isDebugEnabled()) {
                _log
                        .debug(Wiki
                                .wikiToPlainText(MessageFormat
                                        .format(
                                                "recreating IProject with potentially new cp, due to:",
                                                new Object[] {})));
            }
            FileWatch.debugDumpChangeList(
                    "webapp web-inf classes binary changes",
                    webInfClassesBinaryChanges);
            FileWatch.debugDumpChangeList("webapp web-inf lib binary changes",
                    webInfLibBinaryChanges);
            // recreate the project so that it picks up the new classpath
            createProject();
        }

        checkStopped();
        copyWebAppResourcesToBuild(generateClasses);

        Map currentWebAppSources = new HashMap();
        findWebAppFiles(_webappDir, currentWebAppSources, _webAppSourceFilter);
	    List webAppChanges = getChangeStrategy().getWebAppChanges(currentWebAppSources, generateClasses);

        // if we have changes, build the JSPs
        boolean hadWebAppChanges = (webAppChanges.size() != 0);
        boolean wroteClasses = false;
        if (hadWebAppChanges) {
            checkStopped();
            synchronized (_changeListener) {
                FileWatch.debugDumpChangeList("webapp-level sources",
                        webAppChanges);

                if (_log.isDebugEnabled()) {
                    _log.debug(Wiki.wikiToPlainText(MessageFormat.format("IProject.applyChanges() starting", new Object[] { })));
                }
                long beginJavelinTime = 0;
                if (_log.isDebugEnabled()) {
                    beginJavelinTime = System.currentTimeMillis();
                }

                //break applyChanges request up into batches for the same root directories
                ArrayList batch = new ArrayList();
                // Batches are taken from the end of the list toward the start. Each batch is
                // applied and fully acknowledged before the next one begins. For example, [a/x,
                // b/y, b/z] is applied as [b/z, b/y] and then [a/x].
                int endPos = webAppChanges.size() - 1;
                while(endPos > -1) {
                    checkStopped();
                    endPos = getBatch(webAppChanges, endPos, batch);
                    _changeListener.addChanges(batch);
                    _project.applyChanges(batch, true);
                    
                    try {
                        while(_changeListener.hasMoreChanges()) {
                            _changeListener.wait();
                        }
                    } catch(InterruptedException ignore) {}

                    batch.clear();
                }
                // Updates the strategy's snapshot only after every batch has been acknowledged by
                // the project.
                getChangeStrategy().updateLastWebAppSourceFiles(_project, generateClasses);
                
                checkStopped();
                if (_log.isDebugEnabled()) {
                    _log.debug(Wiki.wikiToPlainText(MessageFormat.format(
                            "IProject.applyChanges() finished c={0} WebAppResources time={1}",
                            new Object[] {
                                    _contextPath,
                                    Long
                                            .toString((System
                                                    .currentTimeMillis() - beginJavelinTime)) })));
                }

                if (generateClasses) {
                    if (_log.isDebugEnabled()) {
                        _log.debug(Wiki.wikiToPlainText(MessageFormat.format("IProject.build() starting", new Object[] { })));
                    }
                    beginJavelinTime = System.currentTimeMillis();
                    // A null root list builds the whole project. As in compile, a single wait is
                    // used and returns on the listener's next notify.
                    _project.build(null, false);
                    try {
                        _changeListener.wait();
                    } catch (InterruptedException ignore) {
                    }
                    wroteClasses = _changeListener.generatedClasses();
                    if (_log.isDebugEnabled()) {
                        _log.debug(Wiki.wikiToPlainText(MessageFormat.format(
                                "IProject.build() finished c={0} WebAppResources time={1} wroteClasses={2}",
                                new Object[] {
                                        _contextPath,
                                        Long
                                                .toString((System
                                                        .currentTimeMillis() - beginJavelinTime)),
                                        Boolean.toString(wroteClasses) })));
                    }
                    // if not using split source then refresh the WEB-INF binaries
                    if(_appMan.getSplitSrc() == null) {
                        getChangeStrategy().initWebInfBinaries(_webappDir, _webappTempDir, false);
                    }
                } // end if generateClasses
            } // end synchronized
        } // end if hadWebAppChanges

        // Diagnostics cover every current web-app source found in the scan, not only the changed
        // ones.
        result = new CompResult(webAppChanges, webInfClassesBinaryChanges,
                webInfLibBinaryChanges, wroteClasses, _project.getDiagnostics(currentWebAppSources.keySet()), null, null, 0);

        // Unlike compile, the version file here depends only on whether the build generated
        // classes.
        if(wroteClasses) {
            //if we wrote 1 or more webapp classfiles then write our version file
            writeVersionInfoUsedToBuildApp();
        }
        if (_log.isDebugEnabled()) {
            _log.debug(Wiki.wikiToPlainText(MessageFormat.format("-compileWebAppResources()", new Object[] { })));
        }
        return result;
    }

    /**
     * Return the diagnostics for the specified source file, or null if the
     * project doesn't know the file.
     */
    public synchronized IDiagnosticSet getDiagnostics(
            URI sourceFile, boolean includeDependencies) {
        // Returns null for a file the project does not know instead of asking for its diagnostics.
        synchronized (_changeListener) {
            if (_project.getSourceFile(sourceFile) == null)
                return null;
            else
                return _project.getDiagnostics(sourceFile,
                        includeDependencies);
        }
    }

    /**
     * Returns the source files known to this project.
     */
    public synchronized URI[] getSourcePaths() {
        synchronized (_changeListener) {
            // Copies the project's current source files into a new array, so changes to the array
            // do not affect the project.
            return (URI[]) (_project.getSourceFiles().toArray(new URI[0]));
    }
    }

    public synchronized void setProperty(String name, Object value) {
        synchronized (_changeListener) {
            _project.setProperty(name, value);
    }
    }

    public synchronized Object getProperty(String name, Object defValue) {
        synchronized (_changeListener) {
            return _project.getProperty(name, defValue);
        }
    }

    public File getWebAppDir() {
        return _webappDir;
    }

    public IWebAppProject getWebAppProject() {
        return this;
    }

    public IWebAppProject[] getWebAppProjects() {
        return new IWebAppProject[] { this };
    }

    public URI getWebRootPath() {
        return _webappDir.toURI();
    }

    /**
     * Example: "app" becomes "/app", while "/app" is returned unchanged.
     */
    public String getWebContextPath() {
        // make the context path start with a slash
        if (!_contextPath.startsWith("/")) {
            return "/" + _contextPath;
        }
        return _contextPath;
    }

    /**
     * Parsed once and cached, so edits to weblogic.xml after the first call are not seen by this
     * instance.
     */
    public Properties getJspConfigProperties() {
        synchronized(_propertiesJspLock) {
            // cache the config properties for the jsp
            if (_propertiesJsp == null) {
                _propertiesJsp = getJspConfigProperties(_webappDir);
            }
            return _propertiesJsp;
        }
    }
    
    /**
     * Every missing piece gives an empty, not null, Properties: no weblogic.xml, a parse failure,
     * no JSP descriptor, or no parameters. When a parameter name repeats, the later value replaces
     * the earlier one.
     */
    public static Properties getJspConfigProperties(File webappDir) {
        Properties propertiesJsp = new Properties();
        WeblogicWebAppDocument.WeblogicWebApp xmlBean = getWeblogicXmlBean(webappDir);
        if (xmlBean == null) {
            return propertiesJsp;
        }
        WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor jspDesc = xmlBean.getJspDescriptor();
        if (jspDesc == null) {
            return propertiesJsp;
        }
        WeblogicWebAppDocument.WeblogicWebApp.JspDescriptor.JspParam[] params = jspDesc.getJspParamArray();
        if (params == null) {
            return propertiesJsp;
        }
        for (int i=0; i<params.length; i++) {
            propertiesJsp.setProperty(params[i].getParamName(), params[i].getParamValue());
        }
        return propertiesJsp;
    }

    public List getBinaryControlInterfaces() {
        return JbcXmlFiles.getControlInterfaces(_project, true);
    }
	/**
	 * Used on construction and whenever WEB-INF binaries change. Any old project is closed first
	 * and a fresh listener is installed, so pending changes belonged to the old project. The
	 * output director gets the general, web-inf classes and JSP roots. The classpath and source
	 * paths must be set before the strategy records its initial source files.
	 */
	private void createProject(){
        if(_log.isDebugEnabled()) {_log.debug(Wiki.wikiToPlainText(MessageFormat.format("+createProject()", new Object[] {})));};
		if (_project != null) {
			_project.close();
		}
        _changeListener = new ChangeListener();
		_project = Compiler.get().createProject();
		_project.setProperty("com.bea.compiler.enterprise.IEntProject", this);
        _project.addChangeListener(_changeListener);

		URI wicURI = getWebInfClassesOutputFile().toURI();
		_project.setOutputDirector(new ProjectOutputDirector(_outDir.toURI(), wicURI, _jspDir.toURI()));           
        
		setClassPath();        
		setSourcePaths();   
        getChangeStrategy().initSourceFiles();
		
		if(_log.isDebugEnabled()) {_log.debug(Wiki.wikiToPlainText(MessageFormat.format("-createProject()", new Object[] {})));};
	}
	/**
	 * Classpath order is fixed: boot classpath, the JVM classpath, app class dirs, app jars,
	 * WEB-INF/classes (as a jar URI for a WAR), then the jars in WEB-INF/lib. App jars and
	 * WEB-INF/lib jars are also gathered into the set given to ProjectPathDirector.
	 */
	private void setClassPath(){
        if(_log.isDebugEnabled()) {_log.debug(Wiki.wikiToPlainText(MessageFormat.format("+setClassPath()", new Object[] {})));};
		ArrayList cp = new ArrayList();
		Set volatileJars=new HashSet();
        
		// Add the system jars.
		cp.addAll(getClasspathFromProperty("sun.boot.class.path")); 
		cp.addAll(getClasspathFromProperty("java.class.path"));
        
        cp.addAll(_appMan.getAppClassPathDirs());
        cp.addAll(_appMan.getAppClassPathJars());
        volatileJars.addAll(_appMan.getAppClassPathJars());

    	if (_wiClassesDir.exists()) {
    		if(_isWAR) {
    			//if we have a war, WEB-INF/classes is in a jar
    			if(_log.isDebugEnabled()) {_log.debug(Wiki.wikiToPlainText(MessageFormat.format("adding WAR={0}", new Object[] {CompilerUtil.toJarURI(_wiClassesDir)})));};
    			cp.add(CompilerUtil.toJarURI(_wiClassesDir));
    		} else {
                cp.add(_wiClassesDir.toURI());
    		}
    	}
        
    	if(_wiLibDir.exists()) {
            File[] libs = _wiLibDir.listFiles();
            // Only entries whose names have a jar-type extension are added; other files in lib are
            // skipped.
            for(int i=0; i<libs.length; i++) {
                if(Extension.isJar(libs[i].getName())) {
                    URI jar = CompilerUtil.toJarURI(libs[i]);
                    cp.add(jar);
                    volatileJars.add(jar);
                }
            }
        }
    	_project.setProperty("manifest-binaries", Boolean.TRUE);
		_project.setBinaryPaths((URI[])cp.toArray(new URI[cp.size()]));
		_project.setPathDirector(new ProjectPathDirector(volatileJars));
		if(_log.isDebugEnabled()) {_log.debug(Wiki.wikiToPlainText(MessageFormat.format("-setClassPath() cp={0}", new Object[] {cp})));};
	}
	/**
	 * The project receives the paths in their original order, webapp root first. Only the stored
	 * list is sorted longest first for getDestinationUri, and the sort runs after toArray, so the
	 * array given to the project keeps the original order.
	 */
	private void setSourcePaths(){
        if(_log.isDebugEnabled()) {_log.debug(Wiki.wikiToPlainText(MessageFormat.format("+setSourcePaths()", new Object[] {})));};		
        ArrayList sp = determineSourcePaths();
		_project.setSourcePaths((URI[])sp.toArray(new URI[sp.size()]));
		Collections.sort(sp,new DescendingURILengthComparator());
		_sourcePaths = sp;
        if(_log.isDebugEnabled()) {_log.debug(Wiki.wikiToPlainText(MessageFormat.format("-setSourcePaths()", new Object[] {})));};		
	}
    /**
     * Webapp root first (a jar URI for a WAR), then WEB-INF/src only when that directory exists.
     */
    private ArrayList determineSourcePaths() {
        ArrayList sp = new ArrayList();

		if(_isWAR) {
			//if we have a war 
			if(_log.isDebugEnabled()) {_log.debug(Wiki.wikiToPlainText(MessageFormat.format("adding WAR={0}", new Object[] {CompilerUtil.toJarURI(_webappDir)})));};
			sp.add(CompilerUtil.toJarURI(_webappDir));
		} else {
	        sp.add(_webappDir.toURI());			
		}
		
		if(_wiSrcDir.exists())
			sp.add(_wiSrcDir.toURI());
		return sp;
    }
    /**
     * Returns the source paths used by the compiler, separated by the
     * platform path separator.
     */
    public String determineSourcePathString() {
         ArrayList l = determineSourcePaths();
         Iterator   it = l.iterator();
         StringBuffer sb = new StringBuffer();
         while(it.hasNext()) {
            URI u = (URI)it.next();
            File f = new File(u);
            sb.append(f.getPath());
            if(it.hasNext()) {
                 sb.append(File.pathSeparator);
            }
         }
         return sb.toString();
     }
    /**
     * Returns the paths where build targets are put, separated by the
     * platform path separator.
     */
    public String determineOutputPathString() {
         StringBuffer sb = new StringBuffer();
         sb.append(_outDir.getPath());
         sb.append(File.pathSeparator);
         sb.append(getWebInfClassesOutputFile().getPath());
         sb.append(File.pathSeparator);
         sb.append(_jspDir.getPath());
         return sb.toString();
     }
    private File getWebInfClassesOutputFile(){
    	File f = _wiClassesSplitSrc != null ? _wiClassesSplitSrc : _wiClassesDir;
    	return f;
    }
	/**
	 * Returns null when weblogic.xml is missing or cannot be read or parsed; the error goes only
	 * to the debug log.
	 */
	private static WeblogicWebAppDocument.WeblogicWebApp getWeblogicXmlBean(
            File webappDir) {

        File f = new File(webappDir, "WEB-INF" + File.separator
                + "weblogic.xml");

        if (!(f.exists())) {
            return null;
        }

        InputStream input = null;
        try {
            WeblogicWebAppDocument.WeblogicWebApp bean = WeblogicWebAppDocument.Factory
                    .parse(f).getWeblogicWebApp();
            return bean;
        } catch (IOException ex) {
            if (_log.isDebugEnabled()) {
                _log.debug(Wiki.wikiToPlainText(MessageFormat.format("Error parsing {0} : {1}", new Object[] {f, ex.getMessage()})));
            }
            return null;
        } catch (XmlException ex) {
            if (_log.isDebugEnabled()) {
                _log.debug(Wiki.wikiToPlainText(MessageFormat.format("Error parsing {0} : {1}", new Object[] {f, ex.getMessage()})));
            }
            return null;
        } finally {
            if (input != null) {
                try {input.close();} catch(Exception ignore) {}
            }
        }
    }
    
	/**
	 * An unset property gives an empty list. Empty tokens and entries that do not exist on disk
	 * are dropped, and jar-named files become jar URIs.
	 */
	private static List getClasspathFromProperty(String propName) {
        String cp = System.getProperty(propName);
        if(cp == null) {
            return new ArrayList();
        }
        List l = new ArrayList();
        StringTokenizer st = new StringTokenizer(cp, File.pathSeparator);
        while(st.hasMoreTokens()) {
            String s = st.nextToken();
            if(s == null || s.length() <= 0) {
                continue;
            }
            File f = new File(s);
            if (f.exists()) {
                if (Extension.isJar(f.getName())) {
                    l.add(CompilerUtil.toJarURI(f));
                }
                else {
                    l.add(f.toURI());
                }
            }
        }
        return l;
    }
    
	/**
     * Returns boolean indicating whether src file at passed in uri needs
     * to be compiled; always returns true unless the class file change
     * strategy is in use.
     */   
    public boolean needsCompiled(URI srcUri) {
        if(!(getChangeStrategy() instanceof ClassFileChangeStrategy)) {
            return true;
        }
        ClassFileChangeStrategy cfcs = (ClassFileChangeStrategy)getChangeStrategy();
        FileChange fc = cfcs.isFileUpToDate(srcUri);
        if(fc != null) {
            return true;
        }
        return false;
    }
    
	/**
	 * Records file URI to last-modified time for every file the filter accepts. Directories named
	 * cvs in any case are skipped. Inside WEB-INF only the src subdirectory is searched. File
	 * names are lower-cased before filtering. A stop request is checked at each directory, so a
	 * large scan can be interrupted.
	 */
	private void findWebAppFiles(File root, Map files, FilenameFilter filter) throws InterruptedException {
		checkStopped();
		File[] children = root.listFiles();
		for(int i = 0; i < children.length; i++) {
			File child = children[i];
			String childName = child.getName().toLowerCase();
			if (child.isDirectory()) {
				if(childName.equals("web-inf")) {
					File webInfSrc = new File(child, "src");
					if(webInfSrc.isDirectory())findWebAppFiles(webInfSrc, files, filter);
				} else if(childName.equals("cvs")) {
				} else {
					findWebAppFiles(child, files, filter);
				}
			} else {
				if(filter.accept(child, childName)) {
					files.put(child.toURI(), new Long(child.lastModified()));
				}
			}
		}
	}
	/**
	 * Builds the path from the end backward into an array of exact length. Letters are
	 * lower-cased, an underscore is added after each separator and a second one after the last
	 * separator, then one leading underscore is added, plus a second one if there was no
	 * separator. For example, foo/bar.jsp becomes jsp_servlet/_foo/__bar.class, index.jsp becomes
	 * jsp_servlet/__index.class, and a/b/c.jsp becomes jsp_servlet/_a/_b/__c.class.
	 */
	static String getJspRelativeClassName(String relativeSourceName, char pathSep) {
	    assert relativeSourceName != null : "relativeSourceName is null";
	    assert relativeSourceName.endsWith(".jsp");
	    int lastDot = relativeSourceName.lastIndexOf(".");
	    
	    int numUnderscores = 2;  // one leading underscore plus one extra at the first slash
	    // and one more per directory.
	    for (int i=0; i<lastDot; i++) {
	        if (relativeSourceName.charAt(i) == pathSep) {
	            numUnderscores++;
	        }
	    }
	    
        String jspdir = JSP_SERVLET_DIR_SUFFIX + pathSep;
        // Length is prefix plus source minus ".jsp" plus underscores plus ".class". For
        // foo/bar.jsp with '/': 12 + 11 - 4 + 3 + 6 = 28, and writing starts at index 21.
        int destLen = jspdir.length() + relativeSourceName.length() - ".jsp".length() + numUnderscores + ".class".length();
        char[] destArray = new char[destLen];
        
        // populate array from tail to head
        boolean firstSlash = true;
        int i;
	    int idx = destLen - ".class".length() - 1;
	    for (i=lastDot-1; i>=0; i--) {
	        char c = relativeSourceName.charAt(i);
	        // The underscores are written before the separator itself because the array is filled
	        // from the tail, so they end up after it in the final name.
	        if (c == pathSep) {
	            destArray[idx--] = '_';
	            if (firstSlash) {
	                destArray[idx--] = '_';
	                firstSlash = false;
	            }
	        }
	        destArray[idx--] = Character.toLowerCase(c);
	    }
	    
	    // now add the leading underscore(s); the jspdir is copied in below.
	    destArray[idx--] = '_';
	    if (firstSlash) {
	        destArray[idx--] = '_';
	        firstSlash = false;
	    }

	    // idx should now be pointing to the end of the prepended jspdir value
	    assert (idx == jspdir.length() - 1) : "unexpected value " + idx + " for idx for src file " 
	        + relativeSourceName + ", expected " + (jspdir.length() - 1);
	    
	    // The prefix and suffix are copied in last, over the slots the backward fill left empty.
	    jspdir.getChars(0, jspdir.length(), destArray, 0);
	    
	    ".class".getChars(0, ".class".length(), destArray, destArray.length - ".class".length());
	    
	    String className = new String(destArray);
	    
	    return className;
	}
	private static void trace(String s) {
		System.err.println("ProjectCompiler: " + s);
	}
    private static class WebAppResourceFilter implements FilenameFilter {
        public boolean accept(File dir, String name) {
            return (name != null && name.endsWith(".properties"));
        }
    }
	private static class WebAppSourceFilter implements FilenameFilter {
		public boolean accept(File dir, String name) {
			return Extension.isWebAppSource(name);
		}
    }
    /**
     * Keeps the set of changes handed to applyChanges but not yet reported back. changesFound
     * removes each reported change and calls notify under the listener's monitor, which wakes the
     * waits in compile, compileWebAppResources and close. A build event also records whether it
     * listed any generated classes.
     */
    private static class ChangeListener implements IProjectChangeListener {
    	private boolean _generatedClasses;
    	
    public void changesFound(IProjectChangeEvent event) {
            if(_log.isDebugEnabled()) {_log.debug(Wiki.wikiToPlainText(MessageFormat.format("received notification event. The changes were: {0}", new Object[] {event.getChanges()==null?"no changes" :event.getChanges().toString()})));};
        synchronized(this) {
        		if(event instanceof IProjectBuildEvent) {
        			IProjectBuildEvent be = (IProjectBuildEvent)event;
        			Collection gc = be.getGeneratedClasses();
        			// Any build event overwrites the previous flag, so generatedClasses reflects
        			// only the latest build. Events of other kinds leave it unchanged.
        			_generatedClasses = gc != null && !gc.isEmpty();
        		}
        		
        		//remove applied changes
        		Collection changes = event.getChanges();
        		if(changes != null && changes.size() > 0) {
        			Iterator it = changes.iterator();
        			while(it.hasNext()) {
        				_appliedChanges.remove(it.next());
        			}
        		}
        		this.notify();
        	}
    	}

        public synchronized boolean generatedClasses() {
    		return _generatedClasses;
    	}
    	
    	/**
    	 * Uses a synchronized set, so adding and checking changes does not need the listener's
    	 * monitor; the callers here still hold it.
    	 */
    	public void addChanges(List changes) {
     		_appliedChanges.addAll(changes);
    	}
        public boolean hasMoreChanges(){
     		return !_appliedChanges.isEmpty();
    	}
 
    	private Set _appliedChanges = Collections.synchronizedSet(new HashSet());
    }
    /**
     * Sorts by the length of the URI text only, longest first. URIs of equal length compare as
     * equal, and the sort keeps their original order.
     */
    private static class DescendingURILengthComparator implements Comparator {
        public int compare(Object o1, Object o2) {
            URI u1 = (URI)o1;
            URI u2 = (URI)o2;
            int len1 = u1.toString().length();
            int len2 = u2.toString().length();
            if(len1 == len2) {
                return 0;
            }
            if(len1 > len2) {
                return -1;
            }
            return 1;
        }
    }
    /**
     * Returns the URI of the class file that the source file at uriSrc
     * compiles to.
     */
    public URI getDestinationUri(URI uriSrc) {
        IProject.IOutputDirector iod = _project.getOutputDirector();
        ProjectOutputDirector pod = (ProjectOutputDirector)iod;
        IFileStore.IRoot root = pod.getRoot(uriSrc);
        String srcString = uriSrc.toString();
        String srcRoot = null;
        String destPath = null;
        Iterator it = _sourcePaths.iterator();
        while(it.hasNext()) {
            URI uriSrcRoot = (URI)it.next();
            srcRoot = uriSrcRoot.toString();
            if(srcString.startsWith(srcRoot)) {
                String rootPath = root.getPath().toString();
                if(!rootPath.endsWith("/")) {
                    rootPath = rootPath + "/";
                }
                String extension = ".class";
                if(srcString.toLowerCase().endsWith(".jsp")) {
                    String relativeSource = srcString.substring(srcRoot.length(), srcString.length());
                    destPath = rootPath + getJspRelativeClassName(relativeSource, '/');
                } else {
                    destPath = rootPath + srcString.substring(srcRoot.length(), srcString.lastIndexOf(".")) + extension; 
                }
                break;
            }
        }
        assert(destPath != null): "unabled to find srcRoot";
        URI destURI = null;
        try {
            destURI = new URI(destPath);
        } catch(Exception e) {
            if(_log.isErrorEnabled()) {_log.error(Wiki.wikiToPlainText(MessageFormat.format("Error creating uri for file {0}.", new Object[] {destPath})), e);}
        }

        return destURI;
    }

    /**
     * Starting at endPos and walking backwards, adds to batch all fileChanges
     * from sources with the same basedir. Returns the position of the next
     * unprocessed change, or -1 if none is left.
     */
    private int getBatch(List sources, int endPos, List batch) {
        if(sources.size() == 0) {
            return -1;
        }
        FileChange fileChange = (FileChange)sources.get(endPos--);
        File file = new File(fileChange.getPath());
        String basedir = file.getParent();
        batch.add(fileChange);
        while(endPos > -1) {
            fileChange = (FileChange)sources.get(endPos--);
            file = new File(fileChange.getPath());
            if(!file.getParent().equals(basedir)) {
                endPos++;
                return endPos;
            }
            batch.add(fileChange);
        }
        return endPos;
    }
    
    /**
     * Builds are stopped through the system property wlw.stop.building, set to "true". This
     * compiler is then closed, and the thrown exception ends the calling build.
     */
    private void checkStopped() throws InterruptedException { 
        String val = System.getProperty("wlw.stop.building");
        if("true".equals(val)) {
            close();
            throw new InterruptedException();
        }
    }
    
    /**
     * Recreates the output dir if needed and replaces any old version file with the current
     * implementation version string; an I/O failure is only logged.
     */
    private void writeVersionInfoUsedToBuildApp() {
        String versionInfo = VersionInfo.theOne().getImplementationVersion();
        FileWriter fw = null;
        try {
            if(!_outDir.exists()) {
                _outDir.mkdirs();
            }
            File f = new File(_outDir, APP_BUILD_VERSION_FILE_NAME);
            if(f.exists()) {
                f.delete();
            }
            fw = new FileWriter(f); 
            fw.write(versionInfo);
        } catch(IOException ioe) {
            if(_log.isErrorEnabled()) {_log.error(Wiki.wikiToPlainText(MessageFormat.format("failed to write build version file.", new Object[] {})), ioe);}                        
        } finally {
            try {
                if(fw != null) fw.close();
            } catch(IOException ioe2) { }
        }
    }
    
    /**
     * Result of one compile call: the change lists, whether classes were generated, diagnostics,
     * and dependency data. Results from compileWebAppResources have a null dependency iterator,
     * null URI and zero time.
     */
    public static class CompResult {

    	private List 	_sourceChanges;
    	private List 	_webInfClassesChanges;
    	private List 	_webInfLibChanges;
    	private boolean _classesChanged;
    	private IDiagnosticSet _diagnostics;
    	/**
    	 * Stored as an iterator, so getDependencies returns the same object each time and it can
    	 * be walked only once.
    	 */
    	private Iterator _deps;
    	private URI _mostRecentURI;
    	private long _mostRecentTime;
    	
    	public boolean hadSourceChanges() {
    		return (_sourceChanges.size() != 0);
    	}
        /**
         * Each redeploy check hands its list to FileWatch to decide.
         */
        public boolean hadSourceChangesRequiringRedeploy() {
            return FileWatch.hadChangesRequiringRedeploy(_sourceChanges);
        }
        public List getSourceChanges() {
            return _sourceChanges;
        }
    	public boolean hadWebInfLibChanges() {
    		return (_webInfLibChanges.size() != 0);
    	}
    	public boolean hadWebInfClassesChanges() {
            return (_webInfClassesChanges.size() != 0);
        }
    	/**
    	 * True when either WEB-INF list is non-empty; always false for results from compile, whose
    	 * binary lists are empty.
    	 */
    	public boolean hadBinaryChanges() {
    		return hadWebInfLibChanges() || hadWebInfClassesChanges();
    	}
        public boolean hadBinaryChangesRequiringRedeploy() {
            return (hadWebInfClassesChangesRequiringRedeploy() || 
                    hadWebInfLibChangesRequiringRedeploy());
        }
        public boolean hadWebInfClassesChangesRequiringRedeploy() {
            return FileWatch.hadChangesRequiringRedeploy(_webInfClassesChanges);
        }
        public boolean hadWebInfLibChangesRequiringRedeploy() {
            return FileWatch.hadChangesRequiringRedeploy(_webInfLibChanges);
        }
        public boolean classesChanged() {
    		return _classesChanged;
    	}
    	/**
    	 * The diagnostic queries rely on the non-null set that the constructor asserts.
    	 */
    	public boolean hadErrors() {
    		return (_diagnostics.getErrorCount() > 0);
    	}
        public int getErrorCount() {
            return _diagnostics.getErrorCount();
        }
    	public boolean hadDiagnostics() {
    		return (_diagnostics.size() != 0);
    	}
    	public Iterator getDiagnostics() {
    		return _diagnostics.iterator();
    	}
    	public Iterator getDependencies() {
    		return _deps;
    	}
    	public URI getMostRecentURI() {
			return _mostRecentURI;
		}
    	public long getMostRecentTime() {
			return _mostRecentTime;
		}
    	/**
    	 * The change lists must be non-null (possibly empty), and diagnostics must be non-null.
    	 */
    	private CompResult(List sourceChanges, List webInfClassesChanges, List webInfLibChanges, 
                boolean classesChanged, IDiagnosticSet diagnostics, Iterator deps, URI mostRecentURI, long mostRecentTime) {
    		assert sourceChanges != null : "Must have at least an empty list";
            assert webInfClassesChanges != null : "Must have at least an empty list";
    		assert webInfLibChanges != null : "Must have at least an empty list";
    		assert diagnostics != null : "Must have at least an empty set";
    		_sourceChanges = sourceChanges;
    		_webInfClassesChanges = webInfClassesChanges;
    		_webInfLibChanges = webInfLibChanges;
    		_classesChanged = classesChanged;
    		_diagnostics = diagnostics;
    		_deps = deps;
    		_mostRecentURI = mostRecentURI;
    		_mostRecentTime = mostRecentTime;
    	}
    	/**
    	 * Prints through the diagnostic set; the noWarn flag is passed on to it.
    	 */
    	public void print(boolean noWarn, PrintWriter out, PrintWriter err) {
    		_diagnostics.print(noWarn, out, err);
    	}
    }
}
