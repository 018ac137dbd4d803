/*
 * Loads the DispFile for one component class and keeps it reachable for later dispatch. The full
 * constructor checks that the class loads, resolves the unit's DispGroup, builds the DispFile
 * through a constructor chosen by source extension, and then links it to any containing DispFile.
 * Each step runs only when the steps before it left no errors. The file is held through a
 * DispReference and rebuilt from the stored load context when that reference yields null, while
 * any recorded error makes getDispFile return null. Units that are not their group's default first
 * obtain the default unit through DispCache and share its group.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.metadata.AnnotatedClassV2;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.lang.reflect.Constructor;
import java.text.MessageFormat;
import java.util.HashMap;

public class DispUnit {
	private static final Logger _log = new InternalLogger(
			"com.bea.wlw.runtime.core.dispatcher.DispUnit");
	/**
	 * Maps a lowercase source extension to a DispFile subclass name; some extensions share one
	 * class, such as "jcx" and "ctrl".
	 */
	private static HashMap extToDisp;
	private LoadContext _loadContext;
	private long _cookTime;
	private LoadErrors _errors;
	private boolean _mustRebuild;

	private boolean _isGroupDefault;
	private String _sourceExt;
	private DispReference _dispFileRef;
	private DispGroup _dispGroup;

	static {
		extToDisp = new HashMap();
		extToDisp.put("jws", "com.bea.wlw.runtime.jws.dispatcher.JwsDispFile");
		extToDisp.put("xws", "com.bea.wlw.runtime.jws.dispatcher.JwsDispFile");
		extToDisp.put("ctrl", "com.bea.wlw.runtime.jcx.dispatcher.JcxDispFile");
		extToDisp.put("jcx", "com.bea.wlw.runtime.jcx.dispatcher.JcxDispFile");
		extToDisp.put("jcs", "com.bea.wlw.runtime.jcs.dispatcher.JcsDispFile");
		extToDisp.put("jpd", "com.bea.wli.bpm.runtime.JpdDispFile");
		extToDisp.put("dtf", "com.bea.wli.transform.runtime.DtfDispFile");
	}

	/**
	 * Lowercases the extension first, so "JWS" counts as supported.
	 */
	public static boolean isSupportedExtension(String ext) {
		return extToDisp.containsKey(ext.toLowerCase());
	}

	private DispUnit(LoadContext context, long cookTime) {
		_loadContext = context;
		_errors = context.getErrors();
		_cookTime = cookTime;
		_dispGroup = context.getDispGroup();
	}

	/**
	 * Loads nothing and keeps a cook time of 0.
	 */
	public DispUnit(LoadContext context) {
		this(context, 0);
	}

	public DispUnit(LoadContext context, ClassLoader cl, String className,
			long cookTime) throws Exception {
		this(context, cookTime);
		LoadErrors errors = context.getErrors();
		try {
			// Only checks that the class resolves. On failure one error entry is added, with
			// different texts for archived and other apps, and the unit is left with errors so
			// getDispFile returns null.
			cl.loadClass(className);
		} catch (ClassNotFoundException cnf) {
			if (context.isArchivedApp()) {
				LoadErrors.Entry error = LoadErrors.__addError(errors);
				error
						.setDesc(Resources.getString("knex_241864569",
								className));
				error.setPresc(Resources.getString("knex_1938450106"));
			} else {
				if (_log.isErrorEnabled()) {
					String msg = Wiki
							.wikiToPlainText(MessageFormat.format(
									"class={0} not found",
									new Object[] { className }));
					_log.error(msg);
				}
				LoadErrors.Entry error = LoadErrors.__addError(errors);
				error.setDesc(Resources.getString("knex_1679359706",
						className));
				error.setPresc(Resources.getString("knex_1074956840"));
			}
			return;
		}
		// The context's loader is set to the one that found the class before the group and the
		// file are loaded from that context.
		context.setClassLoader(cl);
		this.findDispGroup(context);
		// findDispGroup may have replaced _errors with the default unit's error list, so this
		// check also stops on errors from the group's default unit.
		if (_errors.hasErrors())
			return;
		DispFile localDispFile = this.loadDispFile(context);
		// A null reference means loading failed or produced errors.
		if (_dispFileRef == null)
			return;
		DispFile parentDispFile = context.getContainingDispFile();
		if (parentDispFile != null)
			this.setContainingDispFile(parentDispFile);
		localDispFile = null;
	}

	/**
	 * The chosen DispFile subclass receives the context and this unit. Any entry in the error
	 * list, including entries recorded before this call, drops the reference, so a file built with
	 * errors is not kept.
	 */
	private DispFile loadDispFile(LoadContext context) throws Exception {
		String className = context.getComponentClassName();
		LoadErrors errors = context.getErrors();
		AnnotatedClassV2 ac = AnnotatedClassV2
				.ensureAnnotatedClass(context, className);
		if (ac == null) {
			if (_log.isErrorEnabled()) {
				String msg = Wiki.wikiToPlainText(MessageFormat.format(
						"Class={0} has no metadata for disp load",
						new Object[] { className }));
				_log.error(msg);
			}
			LoadErrors.Entry error = LoadErrors.__addError(errors);
			error.setDesc(Resources.getString("knex_522451327", className));
			error.setPresc(Resources.getString("knex_857985343",
					className, className));
			return null;
		}
		_sourceExt = context.getExtension();
		// Throws for an extension with no mapping.
		Constructor dispConstructor = getContainerDispConstructor(_sourceExt);
		DispFile dispFile = ((DispFile) dispConstructor.newInstance(
				new Object[] { context, this }));
		if (dispFile != null) {
			_dispFileRef = new DispReference(dispFile);
		}
		if (errors.hasErrors()) {
			if (_log.isErrorEnabled()) {
				String msg = Wiki.wikiToPlainText(MessageFormat.format(
						"Errors in Disp build for {0}",
						new Object[] { context.getComponentClassName() }));
				_log.error(msg);
			}
			// Logs each entry's description, prescription, location and warning flag on separate
			// lines.
			for (int i = 0, nEntries = errors.numEntries(); i < nEntries; i++) {
				LoadErrors.Entry e = errors.getEntry(i);
				if (_log.isErrorEnabled()) {
					String msg = Wiki.wikiToPlainText(MessageFormat.format(
							"Desc={0}",
							new Object[] { e.getDescription() }));
					_log.error(msg);
				}
				if (_log.isErrorEnabled()) {
					String msg = Wiki.wikiToPlainText(MessageFormat.format(
							"Pres={0}",
							new Object[] { e.getPrescription() }));
					_log.error(msg);
				}
				if (_log.isErrorEnabled()) {
					String msg = Wiki
							.wikiToPlainText(MessageFormat.format("Loc={0}",
									new Object[] { e.getLocation() }));
					_log.error(msg);
				}
				if (_log.isErrorEnabled()) {
					String msg = Wiki
							.wikiToPlainText(MessageFormat.format("Warn={0}",
									new Object[] { new Boolean(e.isWarning()) }));
					_log.error(msg);
				}
			}
			_dispFileRef = null;
			return null;
		}
		return dispFile;
	}

	/**
	 * Non-default units take their group from the default unit with the same group name. A default
	 * unit uses the context's group, or creates one when the context has none.
	 */
	DispGroup findDispGroup(LoadContext context) {
		if (context.isGroupDefault() == false) {
			_isGroupDefault = false;
			LoadContext defaultContext = context.getChildContext(context
					.getGroupName(), context.getExtension());
			boolean originalSuppressEjbDeployStatus = context
					.suppressEjbDeploy();
			// The default unit's child context is built with EJB deploy suppressed; the caller's
			// own flag is written back with the value it had before setSuppressEjbMetadata.
			defaultContext.setSuppressEjbDeploy(true);

			context.setSuppressEjbMetadata();

			context.setSuppressEjbDeploy(originalSuppressEjbDeployStatus);

			// now build the default context
			if (_log.isDebugEnabled()) {
				String msg = Wiki
						.wikiToPlainText(MessageFormat.format(
								"Obtaining default DispUnit for {0}",
								new Object[] { context.getGroupName() }));
				_log.debug(msg);
			}

			DispUnit defaultUnit = DispCache.ensureDispUnit(defaultContext);
			LoadErrors defaultErrors = defaultContext.getErrors();
			// On failure the default unit's error list becomes this unit's, so later getDispFile
			// calls return null.
			if (defaultErrors.hasErrors()) {
				_errors = defaultErrors;
				return null;
			}
			_dispGroup = defaultUnit.getDispFile().getDispGroup();
		} else {
			_isGroupDefault = true;
			_dispGroup = context.getDispGroup();
		}
		// Only a default unit can get here without a group, because the other branch takes the
		// group from an existing DispFile.
		if (_dispGroup == null) {
			assert _isGroupDefault;
			if (_log.isDebugEnabled()) {
				String msg = Wiki.wikiToPlainText(MessageFormat.format(
						"Creating new DispGroup for {0}",
						new Object[] { context.getGroupName() }));
				_log.debug(msg);
			}
			_dispGroup = new DispGroup(context);
		}
		return _dispGroup;
	}

	/**
	 * For bean contexts, rebuilds the DispFile when its class loader no longer matches the group's
	 * loader; the lock keeps two validations of this unit from reloading at the same time. Other
	 * contexts do nothing.
	 */
	public void validate(LoadContext context) throws Exception {
		if (context.isBeanContext())
			synchronized (this) {
				ClassLoader groupCL = _dispGroup.getClassLoader();
				DispFile dispFile = this.getDispFile();
				if (groupCL != dispFile.getClassLoader()) {
					if (_log.isDebugEnabled()) {
						String msg = Wiki.wikiToPlainText(MessageFormat
								.format("Reloading DispFile for {0}",
										new Object[] { context
												.getComponentClassName() }));
						_log.debug(msg);
					}
					context.setClassLoader(groupCL);
					this.loadDispFile(context);
				}
			}
	}

	/**
	 * Returns null once errors exist. When the reference is missing or yields null, the file is
	 * rebuilt from the context stored at construction.
	 */
	public DispFile getDispFile() {
		if (_errors.hasErrors())
			return null;
		DispFile dispFile = null;
		if (_dispFileRef != null)
			dispFile = (DispFile) _dispFileRef.get();
		if (dispFile == null)
			try {
				this.loadDispFile(_loadContext);
				dispFile = (DispFile) _dispFileRef.get();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		return dispFile;
	}

	public DispGroup getDispGroup() {
		return _dispGroup;
	}

	public long getCookTime() {
		return _cookTime;
	}

	public void setErrors(LoadErrors errors) {
		_errors = errors;
	}

	public LoadErrors getErrors() {
		return _errors;
	}

	public void setDispFile(DispFile dispFile) {
		_dispFileRef = new DispReference(dispFile);
	}

	/**
	 * Only sets the flag; nothing here clears it.
	 */
	public void setMustRebuild() {
		_mustRebuild = true;
	}

	public boolean mustRebuild() {
		return _mustRebuild;
	}

	/**
	 * Resolves the mapped class by name and requires a public constructor taking (LoadContext,
	 * DispUnit); both parameter classes are cached in static fields after the first lookup. Lookup
	 * failures become a plain Exception that names the class.
	 */
	private static Constructor getContainerDispConstructor(String extension)
			throws Exception {
		String dispHandlerName = (String) extToDisp.get(extension);
		if (dispHandlerName == null)
			throw new Exception("Unsupported extension: " + extension);
		Constructor dispConstructor = null;
		try {
			Class dispHandlerClass = Class.forName(dispHandlerName);
			dispConstructor = dispHandlerClass.getConstructor(new Class[] {
					loadContextClass == null ? (loadContextClass = classForName("com.bea.wlw.runtime.core.dispatcher.LoadContext"))
							: loadContextClass,
					dispUnitClass == null ? (dispUnitClass = classForName("com.bea.wlw.runtime.core.dispatcher.DispUnit"))
							: dispUnitClass });
			return dispConstructor;
		} catch (ClassNotFoundException cnfe) {
			throw new Exception("Unable to locate DispHandler: "
					+ dispHandlerName);
		} catch (NoSuchMethodException nsme) {
			throw new Exception(
					"Unable to locate DispHandler constructor:"
							+ dispHandlerName);
		}
	}

	/**
	 * Links the primary DispClass to the enclosing file; a file without a primary class is left as
	 * it is.
	 */
	private void setContainingDispFile(DispFile parentDispFile) {
		DispFile dispFile = this.getDispFile();
		DispClass primaryDispClass = dispFile.getPrimaryDispClass();
		if (primaryDispClass != null)
			primaryDispClass.setContainingDispFile(parentDispFile);
	}

	public boolean isGroupDefault() {
		return _isGroupDefault;
	}

	public String getSourceExtension() {
		return _sourceExt;
	}

	/**
	 * Filled lazily by getContainerDispConstructor.
	 */
	static Class dispUnitClass;
	static Class loadContextClass;

	/**
	 * A missing class becomes a NoClassDefFoundError carrying the original cause, and any
	 * throwable is then rethrown unchecked.
	 */
	static Class classForName(String className) {
		try {
			try {
				return Class.forName(className);
			} catch (ClassNotFoundException cnfe) {
				throw ((NoClassDefFoundError) new NoClassDefFoundError()
						.initCause(cnfe));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	/**
	 * The unchecked cast to T lets a checked throwable leave without being declared; the method
	 * never returns normally.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable t) throws T {
		throw (T) t;
	}

}
