package com.bea.wlw.runtime.core.compiler;

import com.bea.compiler.IFile;
import com.bea.compiler.IProject;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.File;
import java.net.URI;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * ClassFileChangeStrategy implements a default strategy for determining
 * which files have changed in a project with the ProjectCompiler and
 * which files should be compiled by comparing the source file time with
 * the time of its destination file.
 */
public class ClassFileChangeStrategy implements ChangeStrategy {


    // DATA MEMBERS ---------------------------------------------------

    /**
     * Logger for class' operations.
     */
    private static final Logger  _log =
        new InternalLogger("com.bea.wlw.runtime.core.compiler.ClassFileChangeStrategy");

    /**
     * The project compiler that performs operations.
     */
    private ProjectCompiler _projectCompiler;


    // INTERFACE: CHANGESTRATEGY --------------------------------------

    public List getWebInfClassesBinaryChanges(Map files) {
        // Binary changes are not tracked by this strategy, so WEB-INF classes never trigger
        // changes here.
        return Collections.EMPTY_LIST;
    }

    public List getWebInfLibBinaryChanges(Map files) {
        return Collections.EMPTY_LIST;
    }

    public List getWebAppResourceChanges(Map resources) {
        // An empty map short-circuits to the shared immutable empty list; callers must not add to
        // the returned list.
        if (resources.size() == 0) {
            return Collections.EMPTY_LIST;
        }

        List changes = new ArrayList(resources.size());
        for (Iterator it=resources.keySet().iterator(); it.hasNext();) {
            URI uriSrc = (URI)it.next();
            // The destination is derived by the project compiler; _projectCompiler must be set
            // before this call, or this throws NullPointerException.
            URI uriDest =  _projectCompiler.getWebAppResourceOutputFile(uriSrc);
            File f = new File(uriDest);
            Long t = (Long)resources.get(uriSrc);

            // if destination file does not exist, an okay time must not
            // have been set, so add create change
            if (f == null || t == null || !f.exists()) {
                FileChange fc = new FileChange(uriSrc, 1);
                changes.add(fc);
            }
            // if the resource is more recent than the destination file
            // then update the destination file
            else if (t > f.lastModified()){
                FileChange fc = new FileChange(uriSrc, 3);
                changes.add(fc);
            }
        }
        return changes;
    }


    /**
     * Finds the changes in the current list of web application source files
     * based on the timestamp of a compiled class file.
     * @param sources list of source files to check for changes based on
     * @param useAllFiles boolean that determines that all source files should be used
     * @return the list of found changes
     */
    public List getWebAppChanges(Map sources, boolean useAllFiles) {
        // Same empty-list shortcut as above; the returned list is immutable in that case.
        if (sources.size() == 0) {
            return Collections.EMPTY_LIST;
        }


        // find all the non-compiled files
        List changes = new ArrayList(sources.size());

        for (Iterator it=sources.keySet().iterator(); it.hasNext();) {
            URI srcUri = (URI)it.next();
            // A non-null result means the class file is missing or older than the source.
            FileChange fc = isFileUpToDate(srcUri);
            if (fc != null) {
                changes.add(fc);
                // Dependencies are appended after their source, so the same dependency can appear
                // more than once when several changed sources share it.
                addDependencies(srcUri, changes);
            }
        }

        return changes;
    }


    /**
     * Adds the dependencies of a source file to the list of changes.
     * @param srcUri the sourceURI to look for the dependencies
     * @param changes the current changes to add the dependencies to
     */
    private void addDependencies(URI srcUri, List changes) {
        // if the src file is modified, then its depencencies must be added
        IFile f = _projectCompiler.getIProject().getSourceFile(srcUri);
        // A source not known to the project has no dependency information, so only the file itself
        // is reported.
        if (f != null) {

            Iterator deps = f.getDependencies();
            if (deps !=null) {
                while (deps.hasNext()) {
                    IFile dep = (IFile)deps.next();
                    changes.add(new FileChange(dep.getPath(), 3));
                }
            }
        }
    }


    /**
     * Gets the time a file was last modified in milliseconds.
     * @param sourceFile the URI of the file to check
     * @param useAllFiles boolean that determines that all source files should be used
     * @return long time that the file was last modified
     */
    public long getTime(URI sourceFile, boolean useAllFiles) {
        // File.lastModified returns 0 when the file does not exist, so a missing file reads as
        // oldest.
        File f = new File(sourceFile);
        return f.lastModified();
    }


    /**
     * Returns the first source file of the project; the given dependencies
     * are not examined.
     * @param dependencies an iterator for the dependency source files
     * @param useAllFiles boolean that determines that all source files should be used
     * @return the first source file of the project, or null if there is none
     */
    public URI findMostRecentDependency(Iterator dependencies, boolean useAllFiles) {
        try {
            // Any failure, including an unset compiler or project, is swallowed and yields null.
            Iterator it = _projectCompiler.getIProject().getSourceFiles().iterator();
            if (it.hasNext()) {
                return (URI)it.next();
            }
        }
        catch (Exception e) {
        }
        return null;
    }


    /**
     * Updates the file times in the specific project for all web application files.
     * No implementation is necessary since this implementation relies on
     * fields project compiler for the base destination folder.
     * @param project the current project of a ProjectCompiler
     * @param useAllFiles boolean that determines that all source files should be used
     */
    public void updateLastWebAppSourceFiles(IProject project, boolean useAllFiles) {
    }


    /**
     * Updates the file times in the specific project for the project's source files.
     * No implementation is necessary since this implementation relies on
     * fields project compiler for the base destination folder.
     * @param project the current project of a ProjectCompiler
     * @param hadSourceChanges boolean flag if the source url changed
     * @param useAllFiles boolean that determines that all source files should be used
     */
    public void updateLastSourceFiles(IProject project, boolean hadSourceChanges,
                                      boolean useAllFiles) {
    }


    /**
     * Get a list of source file changes for a given source URI.
     * @param requestedURI a URI of a source file to check
     * @param useAllFiles boolean that determines that all source files should be used
     * @param project the current project of a ProjectCompiler
     * @return list of file changes to the project
     */
    public List findSourceFileChanges(URI requestedURI, boolean useAllFiles,
                                      IProject project) {

        // Every project source is rechecked against its class file regardless of requestedURI or
        // useAllFiles.
        Collection c = project.getSourceFiles();
        List changes = new ArrayList(c.size());

        // find all the modified files
        for (Iterator it=c.iterator(); it.hasNext();) {
            URI srcUri = (URI)it.next();
            FileChange fc =isFileUpToDate(srcUri); 
            if (fc != null) {
                changes.add(fc);
                addDependencies(srcUri, changes);
            }
        }

        // if requestedURI isn't in the project, add it as a change
        if (project.getSourceFile(requestedURI) == null) {
            if (_log.isDebugEnabled()) {
                String msg = Wiki.wikiToPlainText(
                    MessageFormat.format("findSourceFileChanges() - adding requestedURI {0} " +
                              "because it isn't part of the project",
                            new Object[] {requestedURI}));
                _log.debug(msg);
            }
            FileChange fc = new FileChange(requestedURI, 1);
            changes.add(fc);
        }

        return changes;
    }

    /**
     * isFileUpToDate - returns a change for the source file if it is not
     * up to date, otherwise null
     */
    FileChange isFileUpToDate(URI srcUri)
    {
        File src = new File(srcUri);
        // The destination is the compiled output computed by the project compiler for this source.
        URI destUri = _projectCompiler.getDestinationUri(srcUri);
        File dest = new File(destUri);

        FileChange fc = null;
        boolean add = false;
        if ( !dest.exists()) {
            if (_log.isDebugEnabled()) {
                String msg = Wiki.wikiToPlainText(
                    MessageFormat.format("isFileUpToDate - {0} is  not up to date because" +
                                         " destination file {1} does not exist",
                            new Object[] {srcUri, destUri}));
                _log.debug(msg);
            }
            add = true;
        }
        else if (dest.lastModified() < src.lastModified()) {
            if (_log.isDebugEnabled()) {
                String msg = Wiki.wikiToPlainText(
                    MessageFormat.format("isFileUpToDate - {0} is  not up to date because" +
                                         " destination file {1} is older",
                            new Object[] {srcUri, destUri}));
                _log.debug(msg);
            }
            add = true;
        }
        if (add) {
            // Files already known to the project are reported as modified (3), unknown ones as
            // created (1).
            if (_projectCompiler.getIProject().getSourceFile(srcUri) != null) {
                fc = new FileChange(srcUri, 3);
            } else {
                fc = new FileChange(srcUri, 1);
            }
        }
        return fc;
    }



    /**
     * Dummy implementation that is not needed by this implementation.
     * Initializes the list of WEB-INF binary files to be compiled.
     * @param webappDir the root webapp directory
     * @param webappTmpDir the temporary webapp directory
     * @param useAllFiles boolean that determines that all source files should be used
     */
    public void initWebInfBinaries(File webappDir, File webappTmpDir, boolean useAllFiles) {
    }

    /**
     * Dummy implementation that is not needed by this implementation.
     * Initializes the list of source files to be compiled.
     */
    public void initSourceFiles() {
    }

    /**
     * Dummy implementation that is not needed by this implementation.
     * Closes and cleans up any relevant resources.
     */
    public void close() {
    }

    /**
     * Sets the  ProjectCompiler for this implementation.
     * @param compiler the compiler
     */
    public void setProjectCompiler(ProjectCompiler compiler) {
        _projectCompiler = compiler;
    }

    /**
     * Returns the ProjectCompiler to this implementation.
     */
    public ProjectCompiler getProjectCompiler() {
        return _projectCompiler;
    }

}
