package com.bea.wlw.runtime.core.compiler;

import com.bea.compiler.IFile;
import com.bea.compiler.IProject;
import com.bea.wlw.runtime.core.util.Extension;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.File;
import java.net.URI;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Maintains state about the codebase to use when compiling the project.
 */
public class ProjectStateChangeStrategy implements ChangeStrategy {

  private static final Logger _log =
    new InternalLogger(ProjectStateChangeStrategy.class.getName());

  private ProjectCompiler _projectCompiler;

  /**
   * Time stamps of the known source, resource and WEB-INF binary files,
   * keyed by URI.
   */
  private Map _lastSourceFiles;
  private Map _lastResourceFiles;
  private Map _lastWebInfClassesFiles;
  private Map _lastWebInfLibFiles;

  /**
   * Return the WEB-INF classes that have changed
   * since the last call, and create an internal
   * list of classes we will test by in a later method call.
   */
  public List getWebInfClassesBinaryChanges(final Map nextWebInfClassesBinaryFiles) {
    final List webInfClassesBinaryChanges =
        FileWatch.findChanges(_lastWebInfClassesFiles,
                                  nextWebInfClassesBinaryFiles);
    // The caller's map becomes the next baseline and is not copied. Changing it later changes what
    // the next call compares against.
    _lastWebInfClassesFiles = nextWebInfClassesBinaryFiles;
    return webInfClassesBinaryChanges;
  }

  /**
   * Return the WEB-INF lib jars that have changed
   * since the last call, and create an internal
   * list of jars we will test by in a later method call.
   */
  public List getWebInfLibBinaryChanges(final Map nextWebInfLibBinaryFiles) {
    final List webInfLibBinaryChanges =
        FileWatch.findChanges(_lastWebInfLibFiles,
                                  nextWebInfLibBinaryFiles);
    // The caller's map becomes the next baseline and is not copied, the same as for the classes
    // map.
    _lastWebInfLibFiles = nextWebInfLibBinaryFiles;
    return webInfLibBinaryChanges;
  }

  /**
   * Return all the webapp resources that have
   * changed (or are new) since the last time this
   * method was called.
   * @param currentWebAppResources - a map of known resources in a webapp directory.
   */
  public List getWebAppResourceChanges(final Map currentWebAppResources) {
    final List webAppResourceChanges =
        findWebAppChanges(_lastResourceFiles,
            currentWebAppResources, true);
    // update the lastresourcefiles with the new times...
    _lastResourceFiles.clear();
    for (final Iterator it = currentWebAppResources.keySet().iterator(); it.hasNext();) {
      final URI uri = (URI)it.next();
      final CompileTime ct = new CompileTime();
      final Long time = (Long)currentWebAppResources.get(uri);
      // Resource records always set both times. This is why getWebAppResourceChanges compares with
      // generateClasses true, and a later getTime(false) would match as well.
      ct.setTime(time.longValue(), true);
      _lastResourceFiles.put(uri, ct);
    }
    return webAppResourceChanges;
  }

  /**
   * Return all the webapp files that have
   * changed (or are new) but do not update the last source
   * files.
   * @param currentWebAppSources - a map of known files in a webapp directory.
   * @param generateClasses - if true, compare against the last generation times.
   */
  public List getWebAppChanges(final Map currentWebAppSources, final boolean generateClasses) {
    // This does not update _lastSourceFiles, so calling it again reports the same changes until
    // updateLastWebAppSourceFiles or updateLastSourceFiles runs.
    return findWebAppChanges(_lastSourceFiles,
                                  currentWebAppSources, generateClasses);
  }

  /**
  * Return all the webapp files that are new or changed in newFiles,
  * and the webapp source files that are missing from it.
  * @param oldFiles - the last known compile times, keyed by URI.
  * @param newFiles - the current time stamps, keyed by URI.
  * @param generateClasses - if true, compare against the last generation times.
  */
  private static List findWebAppChanges(final Map oldFiles,
                                        final Map newFiles,
                                        final boolean generateClasses) {

    final List changes = new ArrayList();

    Iterator iter = newFiles.keySet().iterator();
    while (iter.hasNext()) {
      final URI file = (URI)iter.next();

      final Long newTime = (Long)newFiles.get(file);
      // A URI with no record counts as new (1). A URI whose recorded time differs from its current
      // one counts as modified (3). The comparison is inequality, not "newer than", so a clock
      // moved back still registers.
      final CompileTime t = (CompileTime)oldFiles.get(file);
      if (t == null) { // wasn't there last time...
        changes.add(new FileChange(file, 1));
        continue;
      }
      final long oldTime = t.getTime(generateClasses);

      if (oldTime != newTime.longValue()) {
        changes.add(new FileChange(file, 3));
      }
    }

    iter = oldFiles.keySet().iterator();
    while (iter.hasNext()) {
      final URI file = (URI)iter.next();
      // Removals (2) are reported only for names Extension.isWebAppSource accepts. Other vanished
      // entries in oldFiles are ignored.
      if (Extension.isWebAppSource(new File(file).getName().toLowerCase())) {
        final Long newTime = (Long)newFiles.get(file);
        if (newTime == null) {  // it wasn't there this time
          changes.add(new FileChange(file, 2));
        }
      }
    }

    return changes;
  }

  public long getTime(final URI file, final boolean generateClasses) {
    final CompileTime t = (CompileTime)_lastSourceFiles.get(file);
    // Throws NullPointerException for a URI that has no record. Callers must pass only known
    // source files.
    return t.getTime(generateClasses);
  }

  public URI findMostRecentDependency(final Iterator deps, final boolean generateClasses) {
    return findMostRecentDependency(_lastSourceFiles, deps, generateClasses);
  }

  private static URI findMostRecentDependency(final Map files,
                                              final Iterator deps,
                                              final boolean generateClasses) {
    // the most recent dependency is the one with the latest recorded time.
    long mostRecentTime = 0;
    URI mostRecentURI = null;


    while (deps.hasNext()) {
      final IFile dep = (IFile)deps.next();
      final URI fileURI = dep.getPath();
      final CompileTime t = (CompileTime)files.get(fileURI);
      // With assertions off, a dependency missing from the map causes a NullPointerException on
      // the next line.
      assert t != null : "File " + fileURI + " not in list of files registered with project!";
      final long depTime = t.getTime(generateClasses);
      if (depTime > mostRecentTime) {
        mostRecentTime = depTime;
        mostRecentURI = fileURI;
      }
    }
    return mostRecentURI;
  }

  public void updateLastWebAppSourceFiles(final IProject project, final boolean generateClasses) {
    // FIRST, remove files that are there last time but not found now.
    final ArrayList urisToRemove = new ArrayList();
    for (final Iterator lastKnownFileURIs = _lastSourceFiles.keySet().iterator();
         lastKnownFileURIs.hasNext(); ) {
      final URI uri = (URI)lastKnownFileURIs.next();
      // Entries are collected first and removed afterwards. Removing them through the map inside
      // this loop would break the key-set iteration.
      if (project.getSourceFile(uri) == null) {
        urisToRemove.add(uri);
      }
    }
    for (int i = 0; i < urisToRemove.size(); i++) {
        final URI uri = (URI)urisToRemove.get(i);
        _lastSourceFiles.remove(uri);
    }


    // Record timestamps of the known web app files for the next check.
    for (final Iterator knownFileURIs =
        project.getSourceFiles().iterator(); knownFileURIs.hasNext(); ) {
      final URI uri = (URI)knownFileURIs.next();
      final File file = new File(uri);
      // skip files that are not webapp sources
      if (!Extension.isWebAppSource(file.toString())) {
        continue;
      }
      CompileTime t = (CompileTime)_lastSourceFiles.get(uri);
      if (t == null) {
        t = new CompileTime();
        // Webapp source files seen for the first time get a fresh record. Files seen before keep
        // their record, so a check-only pass (generateClasses false) keeps the older generate
        // time.
        _lastSourceFiles.put(uri, t);
      }
      // The check time is always set. The generate time is set only when generateClasses is true,
      // so getTime(true) still reports when classes were last generated.
      t.setTime(file.lastModified(), generateClasses);
    }
  }

  public void updateLastSourceFiles(final IProject project,
                                    final boolean hadSourceChanges,
                                    final boolean generateClasses) {
    // FIRST, remove files that are there last time but are no longer
    // source files of the project.
    final Collection c  = project.getSourceFiles();
    final HashSet sourceFiles = new HashSet(c.size());
    sourceFiles.addAll(c);

    final ArrayList urisToRemove = new ArrayList(c.size());
    Iterator it = _lastSourceFiles.keySet().iterator();
    while (it.hasNext()) {
      final URI uri = (URI)it.next();
      if (!sourceFiles.contains(uri)) {
        // we know about a deleted file... remove it
        urisToRemove.add(uri);
      }
    }
    it = urisToRemove.iterator();
    while (it.hasNext()) {
      final URI uri = (URI)it.next();
      _lastSourceFiles.remove(uri);
    }

    for (final Iterator knownFileURIs =
        sourceFiles.iterator(); knownFileURIs.hasNext(); ) {
      final URI uri = (URI)knownFileURIs.next();
      // update last known timestamp of the source file
      File file = null;
      if (uri.getScheme().equals("file")) {
        file = new File(uri);
      } else if (uri.getScheme().equals("jar")) {
        // For a jar URI, the time stamp is taken from the scheme-specific part treated as a file
        // path. For example, "jar:/a/b.jar" becomes the file /a/b.jar.
        file = new File(uri.getSchemeSpecificPart());
      } else {
        // With assertions off, file stays null and file.lastModified() below throws
        // NullPointerException.
        assert false : "Source file has unsupported scheme=" + uri.getScheme();
      }

      CompileTime t = (CompileTime)_lastSourceFiles.get(uri);
      if (t == null) {
        t = new CompileTime();
        _lastSourceFiles.put(uri, t);
      }
      // File.lastModified() returns 0 for a missing file. A source that vanished between the two
      // steps is therefore recorded with time 0.
      t.setTime(file.lastModified(), generateClasses);
    }

    // debug out our new state
    if (_log.isDebugEnabled()) {
      if (hadSourceChanges) {

        if (_log.isDebugEnabled()) {
          final Object[] args = new Object[]{};
          final String msg = Wiki.wikiToPlainText(MessageFormat.format("LastSourceFiles state:", args));
          _log.debug(msg);
        }

        for (it = _lastSourceFiles.keySet().iterator(); it.hasNext(); ) {
          final URI uri = (URI)it.next();
          final CompileTime t = (CompileTime)_lastSourceFiles.get(uri);
          final long t1 = t.getLastCheckTime();
          final long t2 = t.getLastGenerateTime();
          if (_log.isDebugEnabled()) {
            final Object[] args = new Object[]{uri, t1 + "", t2 + ""};
            final String msg = Wiki.wikiToPlainText(MessageFormat.format("URI={0} last-checked={1} last-generated={2}", args));
            _log.debug(msg);
          }

        }
      }
    }
  }

  public List findSourceFileChanges(final URI requestedURI,
                                     final boolean generateClasses,
                                     final IProject project) {
    final ArrayList sourceChanges = new ArrayList();

    // *FIRST* find out about known source files that were modified or deleted.
    for (final Iterator knownFileURIs =
        _lastSourceFiles.keySet().iterator(); knownFileURIs.hasNext(); ) {
      final URI uri = (URI)knownFileURIs.next();

      final CompileTime t = (CompileTime)_lastSourceFiles.get(uri);
      final long oldTime = t.getTime(generateClasses);

      File file = null;
      if (uri.getScheme().equals("file")) {
        file = new File(uri);
      } else if (uri.getScheme().equals("jar")) {
        file = new File(uri.getSchemeSpecificPart());
      } else {
        assert false : "Source file has unsupported scheme=" + uri.getScheme();
      }

      // This check does not depend on any recorded time, so a deleted file is reported as removed
      // on every call until the update methods drop its record.
      if (file.exists()) {
        if (file.lastModified() != oldTime) {
          // changes to the file generate a change
          sourceChanges.add(new FileChange(uri, 3));
        }
      } else {
        // deleted files are reported as removed
        sourceChanges.add(new FileChange(uri, 2));
      }
    }

    // *NOW* check the requested file itself.
    final IFile requestedIFile = project.getSourceFile(requestedURI);
    // The assert assumes that files unknown to the project have already been pruned from
    // _lastSourceFiles by an update call.
    if (requestedIFile == null) {
      // the project does not know the requested file: report it as new
      assert !_lastSourceFiles.containsKey(requestedURI);
      sourceChanges.add(new FileChange(requestedURI, 1));
    } else {
      // A requested file that still has errors forces recompilation. Each of its dependencies is
      // added as modified (3), even if that dependency was already reported in the first loop.
      if (project.getDiagnostics(requestedURI, true).getErrorCount() > 0) {
        // the requested file has errors: mark all its dependencies as modified
        final Iterator requestedDeps = requestedIFile.getDependencies();
        while (requestedDeps.hasNext()) {
          final IFile dep = (IFile)requestedDeps.next();
          sourceChanges.add(new FileChange(dep.getPath(), 3));
        }
      }
    }

    return sourceChanges;
  }

  public void initWebInfBinaries(final File webappDir, final File webappTempDir, final boolean isInitial) {
    // remember the initial state of any binary files in the
    // WEB-INF/lib and WEB-INF/classes directories.
    _lastWebInfClassesFiles = new HashMap();
    _lastWebInfLibFiles = new HashMap();

    // The "last" maps are replaced here, not merged, so the next get*BinaryChanges call compares
    // against this snapshot.
    FileWatch.findLibBinaryFiles(webappDir, "WEB-INF", _lastWebInfLibFiles);
    FileWatch.findClassesBinaryFiles(webappDir, "WEB-INF", _lastWebInfClassesFiles);

    // if this is the initial run, remove the things that aren't in the deployment dir.
    if (isInitial) {
      // On the first run, the WEB-INF/lib directory under webappTempDir/jarfiles limits the
      // snapshots of both lib and classes, through FileWatch.removeNonDeployedJars.
      final File tempJarDir = new File(webappTempDir, "jarfiles" + File.separator + "WEB-INF" + File.separator + "lib");
      FileWatch.removeNonDeployedJars(_lastWebInfLibFiles, tempJarDir);
      FileWatch.removeNonDeployedJars(_lastWebInfClassesFiles, tempJarDir);
    }
  }

  /**
   * This must run before any source or resource method, because those methods use the maps without
   * null checks.
   */
  public void initSourceFiles() {
    // Keep track of the state of source files between
    // runs to detect changes
      _lastSourceFiles = new HashMap();
      _lastResourceFiles = new HashMap();
  }

  /**
   * After close, every method that reads these maps throws NullPointerException until the init
   * methods run again.
   */
  public void close() {
    _lastSourceFiles = null;
    _lastResourceFiles = null;
    _lastWebInfClassesFiles = null;
    _lastWebInfLibFiles = null;
  }

  public void setProjectCompiler(final ProjectCompiler projectCompiler) {
    _projectCompiler = projectCompiler;
  }

  public ProjectCompiler getProjectCompiler() {
    return _projectCompiler;
  }

  /**
   *
   * This class manages the compile time for source files.
   *
   */
  public static class CompileTime {
    private long _lastCheckTime;
    private long _lastGenerateTime;

    /**
     * @return - the last check time.
     */
    long getLastCheckTime() {
      return _lastCheckTime;
    }

    /**
     *
     * @return - the last generate time of the source file.
     */
    long getLastGenerateTime() {
      return _lastGenerateTime;
    }

    /**
     *
     * @param generateClasses - the generate classes flag
     * @return - depending on the flag, returns the last check time or the
     *           last generate time.
     */
    long getTime(final boolean generateClasses) {
      return generateClasses? _lastGenerateTime : _lastCheckTime;
    }

    void setTime(final long time, final boolean generateClasses) {
      // The check time is always updated. The generate time is updated only when classes were
      // generated.
      _lastCheckTime = time;
      if (generateClasses) {
        _lastGenerateTime = time;
      }
    }
  }
}
