/*
 * Chooses which of three output roots a compiled file goes to, based only on its file name. The
 * constructor resolves the target, WEB-INF classes and JSP working directory URIs into roots of
 * the "file" file store, in that fixed order. getRoot then returns index 1 for web app sources,
 * index 2 for JSPs and index 0 for everything else.
 */
package com.bea.wlw.runtime.core.compiler;

import com.bea.compiler.IFile;
import com.bea.compiler.IFileStore;
import com.bea.compiler.IProject;
import com.bea.compiler.fileinfo.IFileInfo;
import com.bea.wlw.runtime.core.util.Extension;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.text.MessageFormat;

public class ProjectOutputDirector
implements IProject.IOutputDirector
{
	private static final Logger _log;

	static {
		_log = new InternalLogger("com.bea.wlw.runtime.core.compiler.ProjectOutputDirector");
	}

	/**
	 * The index constants below match the literal indexes the code uses. getRoots returns this
	 * array itself, so callers share it.
	 */
	IFileStore.IRoot[] _roots;
	private static final int TARGETDIR_IDX = 0;
	private static final int WEBINFCLASSES_IDX = 1;
	private static final int JSPWORKINGDIR_IDX = 2;
	private static final int ROOTS_SIZE = 3;

	public ProjectOutputDirector(URI targetDirURI, URI webinfClassesURI,
			URI jspWorkingDirURI)
	{
		if (_log.isDebugEnabled()) {
			String msg = Wiki.wikiToPlainText(MessageFormat.format(
					"OutputDirector targetDir={0} wic={1} jspDir={2}",
					new Object[] { targetDirURI, webinfClassesURI,
							jspWorkingDirURI }));

			_log.debug(msg);
		}

		// All three directories are required, and they are checked only when assertions are
		// enabled.
		assert (targetDirURI != null);
		assert (webinfClassesURI != null);
		assert (jspWorkingDirURI != null);

		this._roots = new IFileStore.IRoot[3];

		IFileStore fileStore = com.bea.compiler.Compiler.get()
				.getFileStore("file");
		try {
			this._roots[0] = fileStore.getRoot(targetDirURI);
			this._roots[1] = fileStore.getRoot(webinfClassesURI);
			this._roots[2] = fileStore.getRoot(jspWorkingDirURI);
		} catch (IOException e) {
			if (_log.isErrorEnabled()) {
				String msg = Wiki.wikiToPlainText(MessageFormat.format(
						"Failure to get roots", new Object[0]));

				_log.error(msg, e);
			}
			throw new RuntimeException(
					"Failed to get roots for Javelin output dirs");
		}
	}

	public IFileStore.IRoot[] getRoots()
	{
		return this._roots;
	}

	public IFileStore.IRoot getRoot(IFile file) {
		IFileInfo info = file.getFileInfo();
		String fileName = info.getName();
		return getRoot(fileName);
	}

	public IFileStore.IRoot getRoot(URI uri) {
		// new File(uri) needs an absolute file URI. Only the last path segment reaches the name
		// check.
		File f = new File(uri);
		return getRoot(f.getName());
	}

	public IFileStore.IRoot getRoot(String fileName) {
		// Web app sources are tested before JSPs, so a name matching both goes to WEB-INF classes.
		// A name like "Foo.jsp" that matches only isJSP goes to the JSP root.
		if (Extension.isWebAppSource(fileName))
			return this._roots[1];
		if (Extension.isJSP(fileName)) {
			return this._roots[2];
		}
		return this._roots[0];
	}
}
