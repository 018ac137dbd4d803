package com.bea.wlw.runtime.core.compiler;

import org.apache.tools.ant.taskdefs.optional.depend.Depend;

/**
 * The dependency pass of an incremental web-app build. It removes the class files that are older
 * than their sources, and those of the classes that depend on them, so that the compile that
 * follows rebuilds them. The dependency graph is kept in the cache file between builds.
 *
 * Ant's depend task does the work: set the project, the source path (setSrcdir), the class
 * output path (setDestDir) and the cache file (setCache), then call execute().
 */
public class DependsTask extends Depend
{
}
