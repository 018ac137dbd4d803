/*
 * Decides whether a project path is volatile by checking it against a set of URIs given at
 * construction.
 */
package com.bea.wlw.runtime.core.compiler;

import com.bea.compiler.IProject;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.util.Logger;

import java.net.URI;
import java.util.Set;

public class ProjectPathDirector implements IProject.IPathDirector
{
	private static final Logger _log;

	static {
		_log = new InternalLogger("com.bea.wlw.runtime.core.compiler.ProjectPathDirector");
	}

	public ProjectPathDirector(Set volatilePaths)
	{
		// The caller's set is kept, not copied, so later changes to it affect isVolatile. Lookups
		// use URI equality, so paths must match exactly.
		this._volatilePaths = volatilePaths;
	}

	public boolean isVolatile(URI path)
	{
		return this._volatilePaths.contains(path);
	}

	private Set _volatilePaths;
}
