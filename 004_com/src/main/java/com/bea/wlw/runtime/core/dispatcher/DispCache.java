/*
 * Keeps, for each webapp context path, a map from class names to DispUnits, a map of compile
 * results and a loaded config, all held in one static map with its own lock. ensureDispUnit
 * compiles source for cook contexts when needed. It then reuses a cached unit that is not flagged
 * for rebuild and is no older than the latest compile, or else builds a new unit on a fresh
 * classloader, generates and deploys its EJBs, and caches it. ensureDispUnitForURI maps a request
 * URI to a webapp and class before calling ensureDispUnit. Invalidation removes a webapp's entry
 * and flags its units for rebuild, but it is skipped while a per-app counter shows a unit of that
 * app is being built. Side caches of component MBeans and canonical files are cleared on
 * invalidation and reset.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.compiler.IDiagnostic;
import com.bea.wlw.runtime.core.bean.EJBGenerator;
import com.bea.wlw.runtime.core.bean.WLSUtil;
import com.bea.wlw.runtime.core.compiler.ProjectCompiler;
import com.bea.wlw.runtime.core.util.Extension;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Util;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jcx.dispatcher.JcxDispFile;
import com.bea.wlw.runtime.jws.compiler.NewCodeSwitch;
import com.bea.wlw.util.Logger;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletContext;

import sun.tools.java.ClassFile;
import sun.tools.java.ClassPath;

import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.runtime.WebAppComponentRuntimeMBean;
import weblogic.servlet.internal.WebAppServletContext;
import weblogic.servlet.internal.WebService;
import weblogic.utils.classloaders.ClasspathClassFinder;
import weblogic.utils.classloaders.GenericClassLoader;

/**
 * A per-webapp cache of DispUnits.
 *
 */
public class DispCache
{
    /**
     * All state is static, so an instance holds nothing and callers use the static methods
     * directly.
     */
    public DispCache()
    {
    }

    /**
     * Deletes generated EJBs and the shared jws output, then drops the webapp's cache entry; the
     * global lock is held throughout, so concurrent entry lookups and creations wait until the
     * cleanup is finished.
     */
    public static void cleanAllForApp(LoadContext loadContext)
        throws Exception
    {
        synchronized (_webappCache)
        {
            //
            // Clean up all output for the app in its entirety:
            // the generated EJBs, the jws output directory and the cached dispUnits.
            //

            File targetDir = loadContext.getTargetDir().getAbsoluteFile();

            // Generated EJBs are removed by webapp context path, the same key used for
            // _webappCache.
            EJBGenerator.removeApp(loadContext.getWebAppContextPath());

            // The jws directory sits two levels above the target directory, e.g. target /w/a/t
            // gives /w/a/t/../../jws, which canonicalizes to /w/jws.
            File tempDir = new File(targetDir, "..");
            tempDir = new File(tempDir, "..");
            tempDir = new File(tempDir, "jws");
            // Canonicalizing resolves the ".." steps before deletion; an IOException from it
            // propagates out of this method before the cache entry is removed.
            Util.recursiveDelete( tempDir.getCanonicalFile() );

            //
            // Clear out the cache entry for the webapp.
            //

            _webappCache.remove( loadContext.getWebAppContextPath() );

            if (_log.isDebugEnabled()) {
                _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "CleanAll called for app={0}",
                                                                new Object[] { loadContext.getWebAppName() } ) ) );
            }
        }
    }

    /**
     * Return the map of classNames to DispUnits
     * @param loadContext the loadContext of the main webapplication
     */
    static Map  getWebAppClassCache( LoadContext loadContext )
    {
        // The lock is needed because getWebAppCacheEntry may create and insert an entry; the
        // returned map is used outside this lock, and callers synchronize on the map itself.
        synchronized (_webappCache)
        {
            WebAppCacheEntry  webappCacheEntry = getWebAppCacheEntry(loadContext);
            return webappCacheEntry._classCache;
        }
    }

    /**
     * Marks every webapp of the named application for rebuild, unless a DispUnit of that
     * application is under construction, in which case the call does nothing.
     */
    static void invalidateAppClassCaches( String appName )
    {
        synchronized( _appsUnderDispUnitConstruction )
        {
            //
            // App class caches are not invalidated while a DispUnit
            // of the app is being constructed.
            //
            Integer c = (Integer)_appsUnderDispUnitConstruction.get(appName);
            // A non-null count is always at least 1, because the decrement removes the key instead
            // of storing 0.
            if( c != null ) return;
        }
        // The global lock is not held here: invalidateWebAppCacheEntry takes it per webapp and
        // releases it before a class map is invalidated.
        {
            if (_log.isDebugEnabled()) {
                _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "invalidating caches for app={0}",
                                                                new Object[] { appName } ) ) );
            }

            ApplicationMBean appMBean = WLSUtil.getAppMBean(appName);
            ComponentMBean[] appComponents = appMBean.getComponents();
            for (int i=0; i<appComponents.length; ++i)
            {
                ComponentMBean comp = appComponents[i];
                // Only web application components have a class cache keyed by context root; other
                // component kinds are skipped.
                if (comp instanceof WebAppComponentMBean)
                {
                    WebAppComponentMBean webappMBean = (WebAppComponentMBean)comp;
                    WebAppComponentRuntimeMBean wacrt = WLSUtil.getWACRt(webappMBean);
                    // Components without a runtime MBean have no context root to look up and are
                    // skipped.
                    if (wacrt != null)
                    {
                        String contextPath = wacrt.getContextRoot();
                        invalidateWebAppCacheEntry( contextPath );
                    }
                }
            }
        }
    }

    /**
     * @param  wasc  the WLS-provided webappServletContext - really a WebAppServletContext
     */
    public static void validateWebAppCacheEntry( WebAppServletContext wasc )
    {
        // The runtime MBean is read from a servlet context attribute; its context root is the key
        // of _webappCache.
        WebAppComponentRuntimeMBean wacrt = (WebAppComponentRuntimeMBean)wasc.getAttribute("weblogic.servlet.WebAppComponentRuntimeMBean");

        // The assertion only fires with assertions enabled; the null check below still handles a
        // missing MBean by logging an error.
        assert wacrt != null : "WACRt null for webapp=" + wasc.getServletContextName();
        if (wacrt != null) {
            String contextPath = wacrt.getContextRoot();
            boolean invalid;
            // An entry counts as invalid only if it exists and its recorded servlet classloader
            // differs from the context's current one; a missing entry is left alone.
            synchronized (_webappCache)
            {
                WebAppCacheEntry  waCacheEntry = (WebAppCacheEntry) _webappCache.get( contextPath );
                invalid = waCacheEntry != null  &&  !waCacheEntry.isValid(wasc);
            }
            // The invalidation runs after the global lock is released; invalidateWebAppCacheEntry
            // takes that lock itself and then locks the class map.
            if( invalid ) {
                invalidateWebAppCacheEntry(contextPath);
            }
        }
        else if (_log.isErrorEnabled()) {
            _log.error( Wiki.wikiToPlainText( MessageFormat.format( "Failed to get " + 
                        "WebAppComponentRuntimeMBean for wasc={0}, " +
                        "see CR105604", new Object[] { wasc } ) ) );
        }
    }

    /**
     * Removes the entry under the global lock and flags its units for rebuild after the lock is
     * released, so the next lookup creates a fresh entry with newly loaded config.
     */
    public static void invalidateWebAppCacheEntry( final String contextPath )
    {
        WebAppCacheEntry  webappCacheEntry = null;
        synchronized(_webappCache) {
            if( _log.isDebugEnabled() ) {
                _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "invalidating cache for " + 
                                     "webapp context-path={0}", new Object[] {contextPath} ) ) );
            }
            // Removal happens before invalidate() so no new lookup can obtain the old entry once
            // its units are being flagged.
            webappCacheEntry = (WebAppCacheEntry)_webappCache.remove( contextPath );
        } // !! end synchronized(_webappCache)

        // invalidate() locks the class map outside the global lock; ensureDispUnit holds a class
        // map lock while taking the global lock (through getCompileResultCache), so taking them in
        // the opposite order here could deadlock.
        if( webappCacheEntry != null ) {
            webappCacheEntry.invalidate();
        } else if( _log.isDebugEnabled() ) {
            _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "no cache entry found " + 
                                     "for webapp context-path={0}", new Object[] {contextPath} ) ) );
        }

        // The MBean and canonical file caches are cleared completely, for every webapp, not just
        // for this context path.
        synchronized(_WACMBeanCache) {
            // throw away any cached mbeans
            _WACMBeanCache.clear();
        } // !! end synchronized(_WACMBeanCache)

        synchronized(_canonicalFileCache) {
            _canonicalFileCache.clear();
        } // !! end synchronized(_canonicalFileCache)
    }

    /**
     * Ensure a {@link DispUnit} exists and is up-to-date
     */
    public static DispUnit ensureDispUnit( LoadContext loadContext )
    {
        // startTime is only set when debug logging is on and is used solely in the timing messages
        // logged on each exit path.
        long startTime = 0;
        if (_log.isDebugEnabled())
            startTime = System.currentTimeMillis();

        DispUnit dispUnit = null;
        Map webappClassCache = null;

        // Fetching the config also creates the webapp's cache entry if absent; the config can be
        // null when loading it failed with a checked exception.
        loadContext.setConfig(getConfig(loadContext));
        String className = loadContext.getComponentClassName();

        if( _log.isDebugEnabled() ) {
            _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "Looking up webapp = {0}, class = {1}",
                                                            new Object[] {loadContext.getWebAppName(), className} ) ) );
        }

        // this compiles the raw source file if it is out of date.
        if (loadContext instanceof CookContext &&
            !loadContext.isArchivedApp() &&
            !loadContext.isWAR() &&
            !loadContext.isValidExternalBuild() &&
            !Extension.isWebAppSource("." + loadContext.getExtension())) {

            // The compile step runs only for cook contexts that are not archived, not WARs, not
            // valid external builds, and whose extension is not a web app source extension; every
            // other context goes straight to the cache lookup.
            CookContext cookContext = (CookContext) loadContext;
            File inputDir = null;
            File outputDir = null;
            ClassFile classFile = null;

            try {
                // Both directories are canonicalized so that the ClassPath search and the compiler
                // see resolved paths; an IOException here leads to the error unit in the catch
                // below.
                inputDir = cookContext.getProjectDir().getCanonicalFile();
                outputDir = cookContext.getTargetDir().getCanonicalFile();

                // A missing project directory yields an error-only DispUnit that is returned
                // without being cached and without touching the construction counter.
                if (!inputDir.exists()) {
                    dispUnit = new DispUnit( cookContext );
                    LoadErrors errors = cookContext.getErrors();

                    if( _log.isErrorEnabled() ) {
                        _log.error( Wiki.wikiToPlainText( MessageFormat.format( "Input Directory {0} does not exist",
                                                                        new Object[] {inputDir.getCanonicalPath()} ) ) );
                    }

                    LoadErrors.__addError( errors, Resources.getString("knex_1661641436", inputDir.getPath()), Resources.getString("knex_488449243"), null);

                    if (_log.isDebugEnabled()) {
                        _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "ensureDispUnit time = {0}",
                                                                        new Object[] { "" + (System.currentTimeMillis() - startTime) } ) ) );
                    }

                    return dispUnit;
                }

                // The output directory is created before compiling; the boolean result of mkdirs
                // is not checked.
                outputDir.mkdirs();
                // For example, class foo.bar.Baz with extension jws is searched as foo/bar/Baz.jws
                // (on Unix) under the project directory.
                String baseName = className.replace( '.', File.separatorChar );
                ClassPath searchPath = new ClassPath(inputDir.getCanonicalPath());
                classFile = searchPath.getFile(baseName + "." + cookContext.getExtension());

                // A null result means no source file exists for the class, so an error unit is
                // returned and nothing is cached.
                if (classFile == null) {
                    dispUnit = new DispUnit( cookContext );
                    LoadErrors errors = cookContext.getErrors();

                    if( _log.isErrorEnabled() ) {
                        _log.error( Wiki.wikiToPlainText( MessageFormat.format( "Unable to find source file {0}.{1}",
                            new Object[] {baseName, cookContext.getExtension()} ) ) );
                    }

                    LoadErrors.__addError( errors, Resources.getString("knex_1654395891", baseName, cookContext.getExtension()), Resources.getString("knex_335286038"), null);

                    if (_log.isDebugEnabled()) {
                        _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "ensureDispUnit time = {0}",
                            new Object[] { "" + (System.currentTimeMillis() - startTime) } ) ) );
                    }

                    return dispUnit;
                }
            }
            catch (IOException ioe) {
                // IOExceptions from canonicalization or the source search end here, producing an
                // uncached error unit whose load error includes the exception message.
                dispUnit = new DispUnit( cookContext );
                LoadErrors errors = cookContext.getErrors();

                if( _log.isErrorEnabled() ) {
                    _log.error( Wiki.wikiToPlainText( MessageFormat.format( "Unexpected exception trying to " +
                                             "locate class={0} for app= {1}", new Object[] {className, loadContext.getWebAppName()} ) ), ioe );
                }

                LoadErrors.__addError( errors, Resources.getString("knex_1930985073", className, loadContext.getWebAppName(), ioe.getMessage()), Resources.getString("knex_238234534"), null);

                if (_log.isDebugEnabled()) {
                    _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "ensureDispUnit time = {0}",
                        new Object[] {"" + (System.currentTimeMillis() - startTime)} ) ) );
                }

                return dispUnit;
            }

            // Recording the source file on the context lets the jcx descriptor check further down
            // compare timestamps against it.
            File file = new File(classFile.getPath());
            loadContext.setTargetFile(file);

            AppManager appMan = AppManager.ensureAppManager(loadContext.getApplicationName(),
                                                            loadContext.getApplicationDir());

            // create/get the cached ProjectCompiler for this app's codebase.
            ProjectCompiler projCompiler;
            // Outside the command line the compiler is looked up by context path;
            // ensureDispUnitForURI calls ensureProjectCompiler before ensureDispUnit so one is
            // registered there. On the command line one is created from the input and output
            // directories.
            if ( !NewCodeSwitch.isCommandLine() ) {
                projCompiler = appMan.getProjectCompiler( loadContext.getWebAppContextPath() );
            }
            else
                projCompiler = appMan.ensureProjectCompiler( "", inputDir, outputDir, outputDir, outputDir );

            // ask the ProjectCompiler to compile this class.

            ProjectCompiler.CompResult result = projCompiler.compile(file, true, true);
            // The result is stored even when compilation failed; the lookup below reads it back to
            // decide whether the cached unit is stale.
            Map compileResultCache = getCompileResultCache(loadContext);
            synchronized(compileResultCache) {
                compileResultCache.put(className, result);
            }

            // Diagnostics are copied into the context's load errors before the error check, so
            // warnings are reported on successful compiles too.
            if (result.hadDiagnostics())
                getDiagnostics(loadContext, result);

            // On compile errors an uncached error unit is returned, and any previously cached unit
            // stays in the class map.
            if (result.hadErrors()) {
                DispUnit du = new DispUnit( cookContext );
                if (_log.isDebugEnabled()) {
                    _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "ensureDispUnit time = {0}",
                                                        new Object[] {"" + (System.currentTimeMillis() - startTime)} ) ) );
                }
                return du;
            }
        }

        // The outer try ensures the construction counter incremented next is decremented on every
        // exit, including the early returns inside the synchronized block.
        try {

        // The counter is raised before any DispUnit is built so that invalidateAppClassCaches
        // calls made during construction return without clearing this application's caches.
        incrementAppsUnderDispUnitConstruction(loadContext.getApplicationName());

        try {

            // The map is never null because each cache entry creates its class map in its
            // constructor.
            webappClassCache = getWebAppClassCache(loadContext);
            assert webappClassCache != null;

            // Lookup, build, EJB generation, deployment and caching all run under this webapp's
            // class map lock, so concurrent requests for the same webapp wait here and can then
            // find the unit just cached.
            synchronized( webappClassCache )
            {
                // if we made it to here, then the cook compile went w/out errors.
                // look for the cached dispUnit

                ProjectCompiler.CompResult result = null;
                // The compile result is null when the compile step was skipped for this context,
                // or when invalidation replaced the compile result map.
                Map compileResultCache = getCompileResultCache(loadContext);
                synchronized(compileResultCache) {
                    result = (ProjectCompiler.CompResult)compileResultCache.get(className);
                }

                dispUnit = (DispUnit)webappClassCache.get( className );
                if( dispUnit != null )
                {
                    // The context takes the cached unit's DispGroup whether that unit is then
                    // reused or rebuilt.
                    loadContext.setDispGroup(dispUnit.getDispGroup());
                    // The cached unit is reused only if it is not flagged and either no compile
                    // result exists or its latest time is not after the unit's cook time; e.g.
                    // cook time 1000 with latest 900 is reused, but latest 1200 forces a rebuild.
                    if( !dispUnit.mustRebuild() && (result == null || result.getMostRecentTime() <= dispUnit.getCookTime()))
                    {
                        if( _log.isDebugEnabled() ) {
                            _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "Found up-to-date dispUnit for class={0}",
                                                              new Object[] {className} ) ) );
                        }

                        if (_log.isDebugEnabled()) {
                            _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "ensureDispUnit time = {0}",
                                                                new Object[] {"" + (System.currentTimeMillis() - startTime)} ) ) );
                        }

                        return dispUnit;
                    }

                    if( _log.isDebugEnabled() ) {
                        _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "DispUnit {0} out-of-date. " +
                                                     "mustRebuild={1} dep={2}", new Object[] {
                                                                                                className,
                                                                                                Boolean.toString(dispUnit.mustRebuild()),
                                                                                                (result != null ? result.getMostRecentURI().toString() : "<none>")} ) ) );
                    }

                    // mark the DispFile of the out-of-date dispUnit as being cooked.
                    DispFile dispFile = dispUnit.getDispFile();
                    if( dispFile != null ) {
                        // The out-of-date unit's DispFile is marked as cooking before the
                        // replacement is built.
                        dispFile.setCooking();
                    }
                }

                if( _log.isDebugEnabled() ) {
                    _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "Creating new DispUnit for class={0}",
                                                      new Object[] {className} ) ) );
                }

                // Each rebuild gets a new classloader over the target and project directories
                // rather than reusing the old unit's loader.
                ClassLoader cl = getClassLoader( loadContext );
                // The cook time is the compile result's latest time, or 0 without a result, so any
                // later result with a positive time will mark this unit stale.
                dispUnit = new DispUnit( loadContext, cl, className, (result == null ? 0 : result.getMostRecentTime()) );

                // If construction reported errors, the unit just built is dropped and a fresh
                // uncached error unit is returned; the previously cached unit, if any, stays in
                // the map.
                if (loadContext.getErrors().hasErrors())
                {
                    // on errors, return a fresh DispUnit that does not get cached.

                    DispUnit du = new DispUnit(loadContext);

                    if (_log.isDebugEnabled()) {
                        _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "ensureDispUnit time = {0}",
                                                            new Object[] {"" + (System.currentTimeMillis() - startTime)} ) ) );
                    }

                    return du;
                }

                // Units without a DispFile skip metadata, EJB generation, deployment and the
                // caching below; they are still cached by the block after the catch.
                DispFile dispFile = dispUnit.getDispFile();
                if( dispFile != null )
                {
                    DispResources dispResources = dispUnit.getDispGroup().getDispResources();

                    // generateMetadata returns the resources to use from here on, which is why
                    // dispResources is reassigned.
                    if (!loadContext.suppressEjbMetadata()) {
                        if (_log.isDebugEnabled()) {
                            _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "Generating EJB metdata ...",new Object[] {} ) ) );
                        }

                        dispResources = dispResources.generateMetadata( loadContext, dispFile );
                    }

                    if (loadContext.getTargetFile() != null) {
                        // for .jcx files, skip gen/deploy if the existing EJB descriptors
                        // are newer than the source (or its binary).
                        File targetFile = loadContext.getTargetFile();
                        if (targetFile.getAbsolutePath().endsWith(".jcx")) {
                            // The primary class's own loader is used to find its binary when the
                            // source file is gone.
                            ClassLoader classLoader = dispFile.getPrimaryDispClass().getTheClass().getClassLoader();
                            File comparisonFile = targetFile;
                            // When the source file does not exist, the comparison uses the .class
                            // file found through the classloader instead.
                            if (!comparisonFile.exists()) {
                                comparisonFile = getBinaryFileForClass(loadContext.getComponentClassName(), classLoader);
                            }
                            boolean suppress = true;
                            // Without any comparison file, suppression is turned off so that
                            // generation and deployment run.
                            if ((comparisonFile == null) || !comparisonFile.exists()) {
                                if (_log.isErrorEnabled()) {
                                    _log.error( Wiki.wikiToPlainText(
                                        MessageFormat.format(
                                                "unable to find binary file for source file {0}",
                                                new Object[] { targetFile.getPath() })));
                                }
                                suppress = false;
                            }

                            // The loop stops once suppression is off; a project jar keeps
                            // suppression only if its EJBs are already in the EAR descriptor, and
                            // every other jar needs an up-to-date weblogic-ejb-jar.xml.
                            for (Iterator dispjars = dispResources.getDispJars(); suppress && dispjars.hasNext();) {
                                DispJar dj = (DispJar) dispjars.next();
                                if (dj instanceof DispProjectJar) {
                                    if (!EJBGenerator.ejbsInEarDesc(loadContext, dispResources)) {
                                        suppress = false;
                                    }
                                    continue;
                                }

                                File f = new File(new File(dj.getEJBDir(), "META-INF"), "weblogic-ejb-jar.xml");
                                // comparisonFile is non-null here, since a null one set suppress
                                // to false and ended the loop; e.g. source modified at 2000 and
                                // descriptor at 2500 keeps suppression, a descriptor at 1500 turns
                                // it off.
                                if (f.exists() && (comparisonFile.lastModified() <= f.lastModified())) {
                                    continue;
                                }
                                else {
                                    suppress = false;
                                }
                            }
                            if (suppress) {
                                if (_log.isDebugEnabled()) {
                                    _log.debug( Wiki.wikiToPlainText(
                                        MessageFormat.format(
                                                "Suppressing gen/deploy for {0} since existing EJB descriptors are up-to-date",
                                                new Object[] { targetFile.getPath()})));
                                }
                                loadContext.setSuppressEjbGen();
                            }
                        }
                    }

                    //
                    // Suppress gen/deploy if the classes haven't changed
                    // and the EJBs are already in the ear desc.
                    //

                    if (   result != null
                        && !result.classesChanged()
                        && !result.hadBinaryChangesRequiringRedeploy() )
                    {
                        // A second way to suppress: the compile reported no class changes and no
                        // binary changes needing redeploy, and the EJBs are already in the EAR
                        // descriptor; it cannot apply when there is no compile result.
                        if (EJBGenerator.ejbsInEarDesc(loadContext, dispResources))
                        {
                            if (_log.isDebugEnabled())
                            {
                                _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "Suppressing gen/deploy for {0} " +
                                                                    "since existing EJBs are up-to-date", new Object[] {className} ) ) );
                            }
                            loadContext.setSuppressEjbGen();
                        }
                    }

                    // Bean contexts skip EJB generation, deployment and the EAR descriptor update
                    // entirely.
                    if( !loadContext.isBeanContext() )
                    {
                        if( !loadContext.suppressEjbGen() )
                        {
                            if (_log.isDebugEnabled()) {
                                _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "Generating EJB implementation...",new Object[] {} ) ) );
                            }

                            try
                            {
                                // Failures are wrapped with the EJBGEN phase so the catch below
                                // reports a generation-specific message.
                                dispResources.generateJars( dispFile );
                            } 
                            catch (Exception e) {
                                throw new CacheException(CacheException.EJBGEN, e);
                            }
                        }

                        if( loadContext.suppressEjbDeploy() )
                        {
                            // With deployment suppressed, the generated EJBs are optionally only
                            // added to the EAR descriptor.
                            if (loadContext.alwaysAddEjbToEarDesc())
                            {
                                if (_log.isDebugEnabled()) {
                                    _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "adding EJB entries to EAR desc",new Object[] {} ) ) );
                                }

                                EJBGenerator.addAllGenEjbToEarDesc(loadContext, dispResources);
                            }
                        }
                        else
                        {
                            try {
                                // Deployment failures are wrapped with the DEPLOY phase for the
                                // same reason as generation failures.
                                dispResources.deployJars( dispFile );
                            } catch (Exception e) {
                                throw new CacheException(CacheException.DEPLOY, e);
                            }
                        }
                    }

                    // only cache the dispUnit when neither building externally
                    // nor loading for a child context.

                    if( !loadContext.isBuildingExternally() && !loadContext.isChildContext() )
                    {
                        if( _log.isDebugEnabled() ) {
                            _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "Updating dispUnit for {0} to {1}",
                                                              new Object[] {className, dispUnit} ) ) );
                        }
                        // The unit is cached only after generation and deployment have finished
                        // without throwing; a failure earlier leaves the old entry in place until
                        // the failure path below replaces it.
                        webappClassCache.put( className, dispUnit );

                        // after deployment succeeds, confirm the deployment of the dispFile
                        dispResources.confirmDeployment( dispFile );

                        // use whatever dispUnit the cache now holds
                        dispUnit = (DispUnit)webappClassCache.get( className );
                    }

                } // if( dispFile != null )

            } // synchronized
        }
        catch (Throwable  e)
        {
            // Every Throwable is caught, including Errors and assertion failures, and turned into
            // a load error plus a unit flagged for rebuild.
            if( _log.isErrorEnabled() ) {
                _log.error( Wiki.wikiToPlainText( MessageFormat.format( "Exception processing {0}", new Object[] {className} ) ), e );
            }

            // Exceptions that are not a CacheException keep phase -1 and get the generic message;
            // a CacheException built with UNKNOWN, as getClassLoader throws, also reaches the
            // default branch.
            int phase = -1;
            if (e instanceof CacheException)
                phase = ((CacheException)e).getPhase();

            // dispUnit may be the old cached unit, the newly built one, or null if the failure
            // came before any assignment, in which case a bare unit is created.
            if (dispUnit == null)
                dispUnit = new DispUnit(loadContext);

            // Flagging the unit makes both this method and the URI fast path rebuild it on the
            // next request, even though it is cached below.
            dispUnit.setMustRebuild();

            String err = e.getClass().getName() + ":" + e.getMessage();
            String desc;
            switch (phase)
            {
                case CacheException.COOK:
                    desc = Resources.getString("knex_1589578756", err);
                    break;

                case CacheException.EJBGEN:
                    desc = Resources.getString("knex_169462732", err);
                    break;

                case CacheException.DEPLOY:
                    desc = Resources.getString("knex_1078968522", err);
                    break;
                default:
                    desc = Resources.getString("knex_1094812537", err);
                    break;
            }

            // The entry wraps the phase description in another resource message and is added to
            // the context's errors, so callers see the failure on the context as well as on the
            // returned unit.
            LoadErrors.Entry __e = LoadErrors.__addError( loadContext.getErrors() );
            __e.setDesc(Resources.getString("knex_1245323075", desc));
            __e.setPresc(Resources.getString("knex_979858732"));
        }

        // On success or failure the current unit is put into the cache, except for
        // external-build and child contexts. This runs under the class-map lock.
        if( !loadContext.isBuildingExternally() && !loadContext.isChildContext() ) {
        // This block runs after both success and failure; after a successful cached build the map
        // already holds this exact unit and nothing changes, while after a failure the flagged
        // unit replaces whatever was cached.
        synchronized( webappClassCache ) {
        DispUnit cachedDispUnit = (DispUnit)webappClassCache.get( className );
        // The comparison is by identity, so the unit is put whenever the map holds nothing or a
        // different object for the class.
        if( cachedDispUnit == null || cachedDispUnit != dispUnit ) {
            if( _log.isDebugEnabled() ) {
                _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "Updating dispUnit for {0} to {1}",
                                                  new Object[] {className, dispUnit} ) ) );
            }
            webappClassCache.put( className, dispUnit );
        }
        }
        }

        }
        finally
        {
            // Runs on every exit from the outer try, including early returns and thrown
            // exceptions; a missed decrement would leave the count above zero and block
            // invalidation of this application.
            decrementAppsUnderDispUnitConstruction(loadContext.getApplicationName());
        }

        if (_log.isDebugEnabled()) {
            _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "ensureDispUnit time = {0}",
                                                        new Object[] {"" + (System.currentTimeMillis() - startTime)} ) ) );
        }

        return dispUnit;
    }


    /**
     * Ensure the DispUnit for the given URI, resolving logical names.
     */
    public static DispUnit ensureDispUnitForURI( String uri )
    {
        // Logical names are resolved by default.
        return ensureDispUnitForURI(uri, true);
    }

    /**
     * Maps a request URI to its webapp and class. A cached non-jcx unit not flagged for rebuild is
     * returned directly, without a timestamp check; other units and cache misses go through ensureDispUnit. Returns
     * null when no webapp serves the URI.
     */
    public static DispUnit ensureDispUnitForURI( String uri, boolean resolveLogical )
    {
        DispUnit du = null;
        // Determine the webapp for the uri.
        Thread  curThread = Thread.currentThread();
        // The thread's current context classloader is saved so the finally block can restore it,
        // whatever the outcome.
        ClassLoader origCL = curThread.getContextClassLoader();

        try
        {
            String host = WLSUtil.getLocalHostName();

            // The HTTP server is looked up by the local host name; findContext then maps the URI
            // to its servlet context.
            weblogic.servlet.internal.HttpServer wlsHttpServer = WebService.findHttpServer(host);

            WebAppServletContext wasc = wlsHttpServer.findContext( uri );
            if( wasc == null )
            {
                if( _log.isDebugEnabled() ) {
                    _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "No servlet mapping for URI={0}",
                                                                new Object[] {uri} ) ) );
                }
                return null;
            }

            // Validation happens before the lookup, so a webapp whose servlet classloader changed
            // has its units flagged and its entry replaced before one can be returned.
            validateWebAppCacheEntry(wasc);

            ClassLoader webappCL = wasc.getServletClassLoader();
            assert webappCL != null : "WebappServletContext for " + uri +
                                      " has null classloader!";

            // set the webapp's classloader onto the thread while
            // the DispUnit is looked up; it is reset in the finally block.
            curThread.setContextClassLoader( webappCL );

            WebAppComponentMBean wac = null;
            // The component MBean is fetched once per servlet context and cached in
            // _WACMBeanCache.
            wac = ensureWebAppComponentMBean(wasc);

            LoadContext.LoadParams  lp = new LoadContext.LoadParams(wac);
            LoadContext.DeployParams dp = new LoadContext.DeployParams(wac);

            CookContext  cookContext = new CookContext ( uri, lp, dp );
            cookContext.setResolveLogicalName ( resolveLogical );

            // As in ensureDispUnit, fetching the config creates the webapp's cache entry if
            // needed.
            cookContext.setConfig(getConfig(cookContext));

            String className = cookContext.getComponentClassName();

            if( _log.isDebugEnabled() ) {
                _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "Looking up {0}, webapp={1}, class={2}",
                                                            new Object[] {uri, cookContext.getWebAppName(), className} ) ) );
            }

            // return an already cached DispUnit, unless it belongs to a jcx file,
            // which always goes through ensureDispUnit.

            Map webappClassCache = getWebAppClassCache(cookContext);

            synchronized( webappClassCache )
            {
                // Fast path: a cached unit that is not flagged and whose DispFile is not a
                // JcxDispFile is returned with no compile or timestamp check; flagged and jcx
                // units fall through to ensureDispUnit.
                if( webappClassCache.containsKey(className) ) {
                    DispUnit  dispUnit = (DispUnit) webappClassCache.get(className);
                    if (!dispUnit.mustRebuild() && !(dispUnit.getDispFile() instanceof JcxDispFile))
                        return (DispUnit) webappClassCache.get(className);
                    else
                        if( _log.isDebugEnabled() )
                            _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "Checking jcx file",
                                                                        new Object[] {} ) ) );
                }
            } // synchronized

            // make sure the app has a ProjectCompiler and then call ensureDispUnit.
            AppManager appMan = AppManager.ensureAppManager(cookContext);
            // A ProjectCompiler is registered for the webapp before ensureDispUnit, whose compile
            // step looks it up by context path.
            appMan.ensureProjectCompiler(cookContext, wasc);

            // now construct (if necessary) and return the DispUnit
            du = ensureDispUnit( cookContext );
            return du;

        }
        catch( RuntimeException re )
        {
            // Runtime exceptions, including CacheException, pass through unchanged; only checked
            // exceptions are wrapped below.
            throw re;
        }
        catch( Exception e )
        {
            String msg = Resources.getString("knex_1629531328");
            // The wrapper's message is the resource text followed by the cause's message in
            // brackets.
            throw new CacheException(msg, e);
        }
        finally
        {
            // reset the context CL so we don't hold a reference to the webapp's classloader.
            curThread.setContextClassLoader( origCL );
        }
    }

    /**
     * Remove the DispUnit from the cache of the webapp
     */
    public static DispUnit  removeDispUnit( CookContext cookContext )
    {
        // Removal does not flag the unit for rebuild; the caller receives the removed unit, or
        // null if the class had none.
        String  className = cookContext.getComponentClassName();

        if( _log.isDebugEnabled() ) {
            _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "Removing DispUnit for webapp={0}, class={1}",
                                                            new Object[] {cookContext.getWebAppName(), className} ) ) );
        }

        Map webappClassCache = getWebAppClassCache(cookContext);
        synchronized( webappClassCache )
        {
            if( webappClassCache.containsKey(className) )
                return (DispUnit) webappClassCache.remove(className);
            else
                return null;
        }
    }

    /**
     *  Construct a ClassLoader for the dispatcher. This creates a
     * class finder consisting of:
     *   <target>:<project>
     *
     * and the parent classloader is the classloader of the current thread, unless
     * this is a bean context, in which case the parent of the current thread's
     * classloader is used.
     */
    protected static ClassLoader getClassLoader( LoadContext context )
    {
        // The extended classloader will have an ordered list of classpath elements:
        // first the target directory and then the project directory.
        ArrayList  pathList = new ArrayList();

        // Canonicalization failures become a CacheException with phase UNKNOWN, which
        // ensureDispUnit's catch reports with the generic message.
        try
        {
            File targetDir = context.getTargetDir().getCanonicalFile();
            pathList.add( targetDir );

            File sourceDir = context.getProjectDir().getCanonicalFile();
            pathList.add( sourceDir );
        }
        catch( Exception e )
        {
            throw new CacheException(CacheException.UNKNOWN, e);
        }

        // The path list is joined with the platform separator, e.g. target /t and project /p give
        // "/t:/p" on Unix, so the target directory is searched before the project directory.
        StringBuffer cpBuf = new StringBuffer();
        for( int i=0; i < pathList.size(); i++ )
        {
            if( _log.isDebugEnabled() ) {
                _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "Extending class loader w/ {0}",
                                                            new Object[] {pathList.get(i)} ) ) );
            }

            if( i != 0 ) cpBuf.append( File.pathSeparatorChar );
            cpBuf.append( pathList.get( i ) );
        }

        ClasspathClassFinder ccf = new ClasspathClassFinder( cpBuf.toString() );

        // parent is the current context classloader
        ClassLoader pcl = Thread.currentThread().getContextClassLoader();

        // bean contexts use the parent of the context classloader
        if (context.isBeanContext()) {
            // For bean contexts the context loader's parent becomes the parent of the new loader
            // instead of the context loader itself.
            pcl = pcl.getParent();
        }

        GenericClassLoader gcl = new GenericClassLoader( ccf, pcl );

        // When the parent is a GenericClassLoader, its annotation is copied onto the new loader.
        if( pcl instanceof GenericClassLoader )
        {
            GenericClassLoader gpcl = (GenericClassLoader) pcl;
            gcl.setAnnotation( gpcl.getAnnotation() );
        }

        if( _log.isDebugEnabled() ) {
            _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "creating new class loader={0}, parent={1}",
                                                            new Object[] {gcl, pcl} ) ) );
        }

        return gcl;
    }


    // Copies the compiler diagnostics into the load errors of the context.

    private static void getDiagnostics(LoadContext context, ProjectCompiler.CompResult result) {
        // Every diagnostic becomes one load error entry with description, prescription and
        // location.
        Iterator it = result.getDiagnostics();
        LoadErrors errors = context.getErrors();
        while (it.hasNext()) {
            IDiagnostic d = (IDiagnostic) it.next();
            // The entry's boolean argument is true for every diagnostic type except 1.
            LoadErrors.Entry e = new LoadErrors.Entry(d.getType() != 1);
            e.setDesc(d.getDescription());
            e.setPresc(d.getPrescription());
            LoadErrors.Source source = null;
            // A diagnostic whose file has no entry gets a null source, but its first line and
            // column are still recorded.
            if (d.getFile().getEntry() != null) {
                String filePath = d.getFile().getEntry().getSystemPath(); 

                source = new LoadErrors.Source(new File(filePath));
            }
            e.setLocation(new LoadErrors.Location(source, d.getFirstLine(), d.getFirstColumn()));
            errors.addEntry(e);
        }
    }

    /**
     * Returns the cache entry for the webapp of the loadContext, creating it if needed.
     * Callers hold the lock on _webappCache.
     */
    private static WebAppCacheEntry  getWebAppCacheEntry( LoadContext loadContext )
    {
        // The entry is keyed by context path; creating one also loads the webapp's config, which
        // may log an error and leave the config null.
        WebAppCacheEntry  appCacheEntry = (WebAppCacheEntry) _webappCache.get( loadContext.getWebAppContextPath() );
        if( appCacheEntry == null )
        {
            appCacheEntry = new WebAppCacheEntry( loadContext );
            // The key is the path the entry copied from the same context, so it matches the lookup
            // key above.
            _webappCache.put( appCacheEntry.getWebAppContextPath(), appCacheEntry );
        }
        return appCacheEntry;
    }

    /**
     * A cache entry for each webapp (retrieved by webappContextPath).
     * It contains its own maps of DispUnits and compile results
     * for the webapp.
     */
    private static final class WebAppCacheEntry
    {


        /**
         * With a null context the path, config and loader stay null; both maps are always created.
         */
        WebAppCacheEntry(LoadContext loadContext)
        {
            if (loadContext != null) {
                _webappContextPath = loadContext.getWebAppContextPath();
                _config = loadConfig(loadContext);
            }
            _classCache = new HashMap();
            _compileResultCache = new HashMap();
        }

        /**
         * Checked exceptions are logged and give a null config; runtime exceptions propagate, so
         * the entry is never created or stored.
         */
        private DispWlwConfig loadConfig(LoadContext loadContext) {
            try {
                if( _log.isDebugEnabled() ) {
                    _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "Loading config data {0}",
                                                                    new Object[] {_webappContextPath} ) ) );
                }

                return new DispWlwConfig(loadContext);
            }
            catch(RuntimeException re) {
                throw re;
            }
            catch(Exception e) {
                if( _log.isErrorEnabled() ) {
                    _log.error( Wiki.wikiToPlainText( MessageFormat.format( "Unable to load config file: {0}",
                                                                    new Object[] {_webappContextPath} ) ), e );
                }

                return null;
            }
        }

        private boolean isValid(WebAppServletContext wasc) {
            // The first validation records the servlet classloader; later calls compare by
            // identity, so a redeployed webapp with a new loader makes the entry invalid.
            if( _webappLoader == null ) _webappLoader = wasc.getServletClassLoader();
            return( _webappLoader == wasc.getServletClassLoader() );
        }

        public String getWebAppContextPath()
        {
            return _webappContextPath;
        }

        public Map getClassCache() { return _classCache; }
        public Map getCompileResultCache() { return _compileResultCache; }

        /**
         * Flags every cached unit for rebuild while holding the class map lock, so ensureDispUnit
         * sees the flag on its next lookup.
         */
        public void invalidate()
        {
            synchronized( _classCache )
            {
                Collection values = _classCache.values();
                for ( Iterator it = values.iterator(); it.hasNext(); )
                {
                    DispUnit du = (DispUnit)it.next();
                    du.setMustRebuild();
                }
            }
            // drop the cached compile results
            _compileResultCache = new HashMap();
        }

        private String      _webappContextPath;
        private DispWlwConfig  _config;
        private Map         _classCache;
        private Map         _compileResultCache;
        private ClassLoader _webappLoader;
    } // cache entry class

    /**
     * An unchecked exception that carries a nested cause and the phase in which it occurred;
     * ensureDispUnit chooses its error message by that phase.
     */
    public static class CacheException extends RuntimeException
    {
        CacheException(String msg)
        {
            super(msg);
        }

        CacheException(String msg, Throwable t)
        {
            // The cause's message is appended in brackets, e.g. msg "Lookup failed" with cause
            // message "boom" gives "Lookup failed[boom]".
            super(msg + "[" + t.getMessage() + "]");
            _t = t;
        }

        /**
         * The message is the cause's own message; the phase is kept for ensureDispUnit's switch.
         */
        CacheException(int phase, Throwable t)
        {
            super(t.getMessage());
            _phase = phase;
            _t = t;
        }

        public void printStackTrace()
        {
            // Routing through the PrintStream overload makes the no-argument form print the nested
            // trace too.
            printStackTrace(System.err);
        }

        public void printStackTrace(PrintWriter pw)
        {
            // The nested trace follows this exception's trace after a separator line.
            super.printStackTrace(pw);
            if (_t != null)
            {
                pw.println("---------- Nested Exception ----------");
                _t.printStackTrace(pw);
            }
        }

        public void printStackTrace(PrintStream ps)
        {
            // Same output as the PrintWriter version, written to a stream.
            super.printStackTrace(ps);
            if (_t != null)
            {
                ps.println("---------- Nested Exception ----------");
                _t.printStackTrace(ps);
            }
        }

        public int getPhase()
        {
            return _phase;
        }

        /**
         * Constructors that take no phase leave it at -1, the same value as UNKNOWN.
         */
        int _phase = -1;
        Throwable _t;

        /**
         * UNKNOWN and any unlisted value select the generic message in ensureDispUnit.
         */
        final static int UNKNOWN = -1;
        final static int COOK = 0;
        final static int EJBGEN = 1;
        final static int DEPLOY = 2;
    }


    /**
     * Returns the map of classNames to compile results for this webapp
     */
    private static Map  getCompileResultCache( LoadContext loadContext )
    {
        // The global lock is needed because the entry may be created here; callers lock the
        // returned map itself while using it.
        synchronized (_webappCache) {
            WebAppCacheEntry  webappCacheEntry = getWebAppCacheEntry( loadContext );
            return webappCacheEntry._compileResultCache;
        }
    }

    /**
     * Returns the configuration object instance for this webapp
     * @return the configuration object instance for this webapp
     */
    private static DispWlwConfig  getConfig( LoadContext loadContext )
    {
        // Returns the config loaded when the entry was created, which can be null.
        synchronized (_webappCache) {
            WebAppCacheEntry  webappCacheEntry = getWebAppCacheEntry( loadContext );
            return webappCacheEntry._config;
        }
    }

    private static void decrementAppsUnderDispUnitConstruction(String appName)
    {
        synchronized( _appsUnderDispUnitConstruction )
        {
            // Must follow a matching increment for the same application name, otherwise the count
            // is null; at 1 the key is removed, so absence means no construction is in progress.
            Integer c = (Integer)_appsUnderDispUnitConstruction.get(appName);
            if( c.intValue() == 1 )
                _appsUnderDispUnitConstruction.remove(appName);
            else
            {
                // Integer is immutable, so the lowered count is stored as a new object.
                Integer c2 = new Integer( c.intValue() - 1 );
                _appsUnderDispUnitConstruction.put(appName, c2 );
            }
        }
    }

    private static void incrementAppsUnderDispUnitConstruction(String appName)
    {
        synchronized( _appsUnderDispUnitConstruction )
        {
            // A missing key means zero, so the first builder stores 1.
            Integer c = (Integer)_appsUnderDispUnitConstruction.get(appName);
            if( c == null )
            {
                _appsUnderDispUnitConstruction.put(appName, new Integer(1) );
            }
            else
            {
                Integer c2 = new Integer( c.intValue() + 1 );
                _appsUnderDispUnitConstruction.put(appName, c2 );
            }
        }
    }

    /**
     * Drops every webapp entry and both side caches; units already handed out are not flagged for
     * rebuild, and each lock is taken and released in turn.
     */
    public static void resetCache()
    {
        if( _log.isDebugEnabled() ) {
                _log.debug( Wiki.wikiToPlainText( MessageFormat.format( "resetting DispCache",new Object[] {} ) ) );
        }

        synchronized( _webappCache )
        {
            _webappCache.clear();
        }

        synchronized(_WACMBeanCache) {
            _WACMBeanCache.clear();
        }

        synchronized(_canonicalFileCache) {
            _canonicalFileCache.clear();
        }
    }

    public static WebAppComponentMBean ensureWebAppComponentMBean(ServletContext context)
    {
        // The MBean is read from the servlet context attribute once and then served from the
        // cache; a null attribute is stored as null, so the next call reads the attribute again.
        WebAppComponentMBean wac = null;

        synchronized(_WACMBeanCache)
        {
            wac = (WebAppComponentMBean)_WACMBeanCache.get(context);
            if( wac == null )
            {
                wac = (WebAppComponentMBean)context.getAttribute("weblogic.servlet.WebAppComponentMBean");
                _WACMBeanCache.put(context, wac);
            }
        }
        return wac;
    }

    public static File getCanonicalFile(String appPath) throws IOException
    {
        File canonicalFile = null;
        // The lookup runs without the lock; on a miss the file is canonicalized and stored under
        // the lock, so two callers may both compute the same value.
        canonicalFile = (File)_canonicalFileCache.get(appPath);
        if( canonicalFile == null )
        {
            synchronized(_canonicalFileCache)
            {
                canonicalFile = (new File(appPath)).getCanonicalFile();
                _canonicalFileCache.put(appPath, canonicalFile);
            }
        }
        return canonicalFile;
    }

    public static File getCanonicalFile(File parent, String child) throws IOException
    {
        File canonicalFile = null;
        // The key joins the parent's absolute path and the child directly, e.g. parent /app and
        // child "WEB-INF" give "/appWEB-INF".
        String key = parent.getAbsolutePath() + child;
        canonicalFile = (File)_canonicalFileCache.get(key);
        if( canonicalFile == null )
        {
            synchronized(_canonicalFileCache)
            {
                canonicalFile = new File(parent, child).getCanonicalFile();
                _canonicalFileCache.put(key, canonicalFile);
            }
        }

        return canonicalFile;
    }

    public static File getBinaryFileForClass(String className, ClassLoader cl)
    {
        // A null class name or loader gives null instead of an exception.
        if ((className == null) || (cl == null)) {
            return null;
        }

        // For example, com.x.Foo becomes the resource com/x/Foo.class.
        String resourceName = className.replace('.', '/') + ".class";
        URL url = cl.getResource(resourceName);

        // A class that the loader cannot find as a resource has no binary file, so null is
        // returned.
        if (url == null) {
            return null;
        }

        String suri = null;
        String surl = url.toString();

        // For "jar:file:/lib/a.jar!/com/x/Foo.class", the resource name starts right after "!/",
        // so stepping back 2 from its index lands on the '!'.
        if (surl.startsWith("jar:file:") || surl.startsWith("zip:")) {
            // the expected form of url is jar:file:foo!/path/xyz.class
            // or jar:file:/foo!/path/xyz.class for a windows path
            int idx = surl.lastIndexOf(resourceName);
            idx -= 2;
            assert surl.lastIndexOf('!') == idx: "! character not in expected spot in filename";

            // extract the zip filename
            if (surl.charAt(0) == 'j')
            {
                // Dropping the four-character "jar:" prefix leaves a file URI, e.g.
                // "file:/lib/a.jar".
                suri = surl.substring(4, idx);
            }
            else
            {
                // "zip:" also has four characters; what remains is a bare path, e.g. "C:/x.jar"
                // becomes "file:/C:/x.jar" and "/lib/a.jar" becomes "file:/lib/a.jar".
                suri = surl.substring(4, idx);
                if (suri.charAt(0) == '/')
                {
                    suri = "file:" + suri ;
                }
                else
                {
                    suri = "file:/" + suri ;
                }
            }
        }
        else if (surl.startsWith("file:")) {
            // the form of the url is file:/u2/path/xyz.class
            // or file:/foo/bar\aaa\xyz.class for windows

            if (surl.charAt(5) != '/') {
                // make the uri start with file:/
                suri = "file:/" + surl.substring(5, surl.length());
            }
            else {
                suri = surl.toString();
            }
        }
        else {
            // Other URL schemes leave suri null, so null is returned when assertions are disabled.
            assert false : "Unexpected URL format when looking for binary file for class "
                           + className + ", url is " + surl;
        }

        if (suri != null) {
            URI  uri = null;
            try {
                // Strings that are not legal URIs, e.g. ones with an unescaped space, are logged
                // and give null.
                uri = new URI(suri);
            } catch (URISyntaxException urise) {
                if( _log.isErrorEnabled() )
                    _log.error( Wiki.wikiToPlainText( MessageFormat.format( "Unexecpted exception creating uri. uri is {0}",
                                                           new Object[] {suri} ) ), urise );
                return null;
            }

            // If the URI could not be parsed, null has already been returned above.
            return new File(uri);
        }
        else {
            // Reached only when the URL scheme was not handled above.
            return null;
        }
    }

    /**
     * The appsUnderDispUnitConstruction is a map of String appName to Integers.
     * The integers represent how many "instances" of a dispUnit are currently
     * being constructed.  We need to know this so we can prevent
     * recursive invalidateAppClassCaches(appName) calls which can occur
     * during dispUnit construction.
     */
    private static HashMap  _appsUnderDispUnitConstruction = new HashMap();

    /** Map of weblogic.management.configuration.WebAppComponentMBean objects, keyed by ServletContext **/
    private static Map      _WACMBeanCache = new HashMap();

    /** Singleton map of canonical file objects, keyed by string **/
    private static Map      _canonicalFileCache = new HashMap();
    /** Map from webapp context paths to the cache entries for that webapp. */
    private static Map _webappCache = new HashMap();

    /**
     * Every message is built only after an isDebugEnabled or isErrorEnabled check, so no
     * formatting work is done when that level is off.
     */
    private final static Logger _log = new InternalLogger("com.bea.wlw.runtime.core.dispatcher.DispCache");
}
