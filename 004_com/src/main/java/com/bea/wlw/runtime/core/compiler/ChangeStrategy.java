package com.bea.wlw.runtime.core.compiler;

import com.bea.compiler.IProject;

import java.io.File;
import java.net.URI;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * ChangeStrategy defines the methods which define a plugable strategy for
 * determining which files have changed in a project with the ProjectCompiler
 * and which files should be compiled.
 */
public interface ChangeStrategy {


    /**
     * Method used to set the ProjectCompiler so that the
     * ChangeStrategy has the instance to query and work on.
     * @param project the current ProjectCompiler used to compile a project
     */
    public void setProjectCompiler(ProjectCompiler project);


    // PROVIDER METHODS -------------------------------------------------

    public List getWebInfClassesBinaryChanges(Map files);
    /**
     * Each provider returns a list of FileChange entries; the ClassFileChangeStrategy
     * implementation returns an empty list for both binary providers, so callers must accept an
     * empty result.
     */
    public List getWebInfLibBinaryChanges(Map files);
    /**
     * The map is keyed by source URI with a Long timestamp value; a null value is treated as a
     * created resource.
     */
    public List getWebAppResourceChanges(Map resources);
    /**
     * Implementations decide which entries of the sources map have changed; the
     * ClassFileChangeStrategy implementation reads only the map's keys and ignores useAllFiles.
     */
    public List getWebAppChanges(Map sources, boolean useAllFiles);


    /**
     * Gets the time that a file was last modified in milliseconds.
     * @param sourceFile the URI of the file to check
     * @param useAllFiles boolean that determines that all source files should be used
     * @return long time that the file was last modified
     */
    long getTime(URI sourceFile, boolean useAllFiles);


    /**
     * Finds the most recent file in the list of dependencies.
     * @param dependencies an iterator for the dependency source files
     * @param useAllFiles boolean that determines that all source files should be used
     * @return the URI of the found file, or null if none was found
     */
    URI findMostRecentDependency(Iterator dependencies, boolean useAllFiles);


    /**
     * Updates the file times in the specific project for all web application files.
     * @param project the current project of a ProjectCompiler
     * @param useAllFiles boolean that determines that all source files should be used
     */
    void updateLastWebAppSourceFiles(IProject project, boolean useAllFiles);


    /**
     * Updates the file times in the specific project for the project's source files.
     * @param project the current project of a ProjectCompiler
     * @param hadSourceChanges boolean flag if the source url changed
     * @param useAllFiles boolean that determines that all source files should be used
     */
    void updateLastSourceFiles(IProject project, boolean hadSourceChanges,
                               boolean useAllFiles);


    /**
     * Get a list of source file changes for a given source URI.
     * @param sourceURI a URI of a source file to check
     * @param useAllFiles boolean that determines that all source files should be used
     * @param project the current project of a ProjectCompiler
     * @return list of file changes to the project
     */
    List findSourceFileChanges(URI sourceURI, boolean useAllFiles,
                               IProject project);


    /**
     * Initializes the list of WEB-INF binary files to be compiled.
     * @param webappDir the root webapp directory
     * @param webappTmpDir the temporary webapp directory
     * @param useAllFiles boolean that determines that all source files should be used
     */
    void initWebInfBinaries(File webappDir, File webappTmpDir, boolean useAllFiles);


    /**
     * Initializes the list of source files to be compiled.
     */
    void initSourceFiles();


    /**
     * Closes and cleans up any relevant resources.
     */
    void close();
}
