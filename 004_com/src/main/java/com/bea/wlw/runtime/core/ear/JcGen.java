/*
 * Ant task that loads the control fileset's compiled classes into a compiler project and writes
 * the control definitions and references it finds to one output file. execute() checks the output
 * location, builds the binary path from the classpath entries that exist plus the fileset base
 * directory, and waits for the project to load. It then classifies each top-level class and writes
 * both lists. ChangeListener shares this task's monitor to wake the waiting thread, and close()
 * releases the read lock and the project at most once, guarded by _readLocked and _projectClosed.
 * While it runs, the Ant user property wlw.dont.stop is true.
 */
package com.bea.wlw.runtime.core.ear;

import com.bea.compiler.ICompiler;
import com.bea.compiler.IProject;
import com.bea.compiler.IProjectChangeEvent;
import com.bea.compiler.IProjectChangeListener;
import com.bea.compiler.info.IName;
import com.bea.compiler.info.IReferenceType;
import com.bea.language.info.LangInfoFactory;
import com.bea.wlw.runtime.core.compiler.CompilerUtil;
import com.bea.wlw.runtime.core.compiler.JbcXmlFiles;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DirectoryScanner;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.types.FileSet;
import org.apache.tools.ant.types.Path;

/**
 * JcGen
 * This ant build task writes the control definitions and references found in a fileset to a file.
 */
public class JcGen extends Task {
 

    static {
 
        // Runs once when the class is loaded; if the forName lookup fails, the stack trace is
        // printed and configure() below still runs.
        try {
            // Load the javelin compiler explicitly.
            Class.forName("javelin.Compiler");
        }
        catch (Exception e) {
            // no compiler
            e.printStackTrace();
        }
        com.bea.compiler.Compiler.get().configure();
    }

    public void setVerbose(boolean v) { _verbose = v; }

    public void setNoerr(boolean noErr) { _noErr = noErr; }

    public void setDir(String v) { _dir = v; }

    public void setFile(String v) { _file = v; }

    public void setDefaultgroup(String v) { _defaultGroup = v; }

    public void addControlset(FileSet fs) { _controlSet = fs; }

    /**
     * Each call replaces the previous Path, so only the last nested classpath element counts; with
     * none given, _classPath.list() throws and the RuntimeException handler reports it.
     */
    public Path createClasspath() {
        // there may not be more than one classpath
        _classPath = new Path(getProject());
        return _classPath;
    }

    public void execute() throws BuildException {
        IProject javelinProject = null;

        try {
            // Checking for a stop and marking the build unstoppable happen as one step under the
            // Ant project's monitor; with a null project, a stop request only resets wlw.dont.stop
            // before the InterruptedException reaches the catch below.
            synchronized(project) {
                checkStopped(null);

                // mark the build as not stoppable while it is running
                project.setUserProperty("wlw.dont.stop", "true");
            }

            if (_verbose) {
                log("dir: " + _dir);
                log("file: " + _file);
                log(
                        "fileset basedir: " +
                        _controlSet.getDirectoryScanner(getProject()).getBasedir());
            }

            if (null == _dir) throw new Exception("dir not supplied");
            if (null == _file) throw new Exception("file not supplied");

            File outDir = new File(_dir);

            if (!outDir.isDirectory())
                throw new Exception("dir is not an existing directory");

            if (!outDir.canWrite()) throw new Exception("dir is not writable");

            File outFile = new File(outDir, _file);

            // A missing output file is created here, so a bad location fails before any compiler
            // work; an existing file must be writable.
            if (!outFile.exists()) {
                outFile.createNewFile();
            }
            else {
                if (!outFile.canWrite()) throw new Exception("file is not writable");
            }

            ICompiler compiler = com.bea.compiler.Compiler.get();
            String[] paths = _classPath.list();
            List list = new ArrayList();

            // Classpath entries not on disk are dropped and the fileset base directory is always
            // appended last, e.g. [a.jar, missing.jar] gives URIs [a.jar, basedir].
            for (int i = 0; i < paths.length; i++) {
                String s = paths[i];
                File f = new File(s);

                if (f.exists()) {
                    URI uri = compiler.toURI(f);

                    if (_verbose) log("path: " + uri);

                    list.add(uri);
                }
            }

            URI uri = _controlSet.getDirectoryScanner(getProject()).getBasedir().toURI();

            if (_verbose) log("path: " + uri);

            list.add(uri);

            URI[] basedirURIs = (URI[]) list.toArray(new URI[list.size()]);

            // Set up the environment
            javelinProject = compiler.createProject();
            // Reset on each run, because a previous close() leaves _projectClosed true and would
            // make this run skip cleanup.
            _readLocked = false;
            _projectClosed = false;

            IProjectChangeListener l = new ChangeListener(this);
            javelinProject.addChangeListener(l);

            // set the properties
            javelinProject.setBinaryPaths(basedirURIs);

            // The project loads asynchronously, so force a reload and
            // wait here until the change listener reports it has finished.
            synchronized(this) {
                // applyChanges is called while holding this monitor, so a notify from the listener
                // on another thread cannot happen before wait() releases it. wait() has no
                // timeout; an InterruptedException is swallowed and its flag cleared, and the read
                // lock is taken anyway.
                javelinProject.applyChanges(new ArrayList(), false);

                try {
                    this.wait();
                }
                catch (InterruptedException ie) {
                }

                // The read lock stays held through the scan and the write and is released in
                // close().
                javelinProject.acquireReadLock();
                _readLocked = true;
            }

            DirectoryScanner ds = _controlSet.getDirectoryScanner(getProject());
            String[] fileSet = ds.getIncludedFiles();

            List defList = new ArrayList();
            List refList = new ArrayList();

            for (int index = 0; index < fileSet.length; ++index) {
                checkStopped(javelinProject);

                String fileName = fileSet[index];

                // Only examine top-level .class files
                if (fileName.indexOf('$') == -1 && fileName.endsWith(".class")) {
                    // strip trailing '.class'
                    fileName = fileName.substring(0, fileName.lastIndexOf("."));

                    // convert path names to full name
                    String className = fileName.replace(File.separatorChar, '.');

                    // The class name comes from the relative path: com/foo/Bar.class becomes
                    // com.foo.Bar.
                    IName iName = LangInfoFactory.get().createName(className);
                    IReferenceType refType = javelinProject.getUserType(iName);

                    // The definition test comes first, so a type implementing both interfaces is
                    // listed only as a definition; types implementing neither are only logged.
                    if (refType.isImplementorOf(CompilerUtil.CONTROL_DEF)) {
                        defList.add(refType);

                        if (_verbose) log("jcs: " + refType.getName('.', '$'));
                    }
                    else if (refType.isImplementorOf(CompilerUtil.CONTROL_REF)) {
                        refList.add(refType);
                        if (_verbose) log("jcx: " + refType.getName('.', '$'));
                    }
                     else {
                        if (_verbose) log("neither: " + refType.getName('.', '$'));
                    }
                }
            }

            checkStopped(javelinProject);

            // If writing throws, the stream is not closed.
            OutputStream stream = new FileOutputStream(outFile);
            JbcXmlFiles.writeJcJar(stream, _defaultGroup, defList, refList);
            stream.close();
            // The finally block calls close() again; _projectClosed makes that call skip the
            // project, but wlw.dont.stop is reset both times.
            close(javelinProject);
        }
        catch (RuntimeException e) {
            // Both handlers act alike; an InterruptedException from checkStopped() lands in the
            // second one, and with noerr set the failure is only logged and the build goes on.
            log("Unable to build \'" + _file + "\'file. \'" + e.getMessage() + "\'");
            if (!_noErr) throw new BuildException("Unable to build file.");
        }
        catch (Exception e2) {
            log("Unable to build \'" + _file + "\'file. \'" + e2.getMessage() + "\'");
            if (!_noErr) throw new BuildException("Unable to build file.");
        }
        finally {
            close(javelinProject);
        }
    }

    /**
     * The read lock is released before the project is closed; wlw.dont.stop is cleared on every
     * call, even with a null or already closed project.
     */
    private void close(IProject javelinProject) {
        if (javelinProject != null && !_projectClosed) {
            _projectClosed = true;
            // cleanup
            if (_readLocked) {
                javelinProject.releaseReadLock();
                _readLocked = false;
            }
            javelinProject.close();
        }

        project.setUserProperty("wlw.dont.stop", "");
    }

    /**
     * Thread.interrupted() also clears the interrupt flag. Only the system-property path closes
     * the project before throwing; on the interrupt path execute() closes it afterwards.
     */
    private void checkStopped(IProject javelinProject) throws InterruptedException {
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        else if ("true".equals(System.getProperty("wlw.stop.building"))) {
            close(javelinProject);
            throw new InterruptedException();
        }
    }

    /**
     * The lock is the task itself (see execute()); notify() wakes the single thread waiting there,
     * and any change event is taken as the load finishing.
     */
    private static class ChangeListener implements IProjectChangeListener {
        private Object _lock;

        public ChangeListener(Object lock) {
            _lock = lock;
        }

        public void changesFound(IProjectChangeEvent event) {

            // just awaken the worker
            synchronized(_lock) {
                _lock.notify();
            }
        }
    }

    private boolean _verbose;
    private boolean _noErr;

    private String _dir;
    private String _file;

    private String _defaultGroup;

    private FileSet _controlSet;
    private Path _classPath;

    private boolean _readLocked;
    private boolean _projectClosed;
}
