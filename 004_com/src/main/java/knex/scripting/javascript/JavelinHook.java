package knex.scripting.javascript;

import com.bea.compiler.Compiler;
import com.bea.compiler.IBuffer;
import com.bea.compiler.IBufferCache;
import com.bea.compiler.IDiagnostic;
import com.bea.compiler.IDiagnosticSet;
import com.bea.compiler.IFile;
import com.bea.compiler.IFileChange;
import com.bea.compiler.IProject;
import com.bea.compiler.IProjectChangeEvent;
import com.bea.compiler.IProjectChangeListener;
import com.bea.compiler.ITextChange;
import com.bea.compiler.feature.IXScriptICodeFeature;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class JavelinHook 
{
	// Buffer version shared by all buffers, bumped for each new buffer
	static int GBL_VERSION = 0;
	private IXScriptICodeFeature _iCodeFeature;;
	
		private URI _srcFileURI = null;
	private List _srcFiles = null;
	private IProject _evalProject = null;

	private MyBufferCache _bufferCache = null;

	private List _changes = new ArrayList();

	private SourceFile _srcFile = null;

	private String _className = null;

	private ProjectChangeListener _listener = null;

	private IDiagnosticSet _diags = null;
	
	private int _lineOffset = 1;
	private int _columnOffset = 0;

	private static class MyBuffer implements IBuffer 
	{
		private String _buffer;

		private List _lines;

		public MyBuffer(String buffer) 
		{
			// New buffer version per instance
			GBL_VERSION++;

			_buffer = buffer;
			_lines = new ArrayList();

			// Each entry in _lines is the index of a line terminator; a "\r\n" pair is recorded
			// once, at the '\r'. For "a\r\nb", _lines is [1].
			boolean cr = false;
			int len = _buffer.length();
			for (int i = 0; i < len; i++) 
			{
				switch (_buffer.charAt(i)) 
				{
					case '\r':
						_lines.add(new Integer(i));
						cr = true;
						break;
					case '\n':
						if (!cr)
							_lines.add(new Integer(i));
						cr = false;
						break;
					default:
						cr = false;
						break;
				}
			}
		}

		/**
		 * Every buffer reports the current global counter, so a buffer made earlier reports the
		 * version of the newest buffer.
		 */
		public long getVersion() 
		{
			return GBL_VERSION;
		}

		public int getLength() 
		{
			return _buffer.length();
		}

		public Reader getReader(int start, int end) 
		{
			int length;
			// An end of -1 means "up to the end of the buffer".
			if (end == -1) 
			{
				length = _buffer.length() - start;
			} 
			else 
			{
				length = end - start;
			}
			return new StringReader(_buffer.substring(start, start + length));
		}

		public String getText(int start, int end) 
		{
			return _buffer.substring(start, end);
		}

		public String getLine(int index) 
		{
			assert false : "should never be called";
			return null;
		}

		public void replaceText(String text, int start, int end) 
		{
			StringBuffer sb = new StringBuffer();
			sb.append(_buffer.substring(0, start));
			sb.append(text);
			sb.append(_buffer.substring(end));
			_buffer = sb.toString();
		}

		private int getLineStart(int lineIndex) 
		{
			if (lineIndex == 0)
				return 0;
			// Skips both characters of a "\r\n" pair. For "a\r\nb", line 1 starts at 1 + 2 = 3;
			// for "a\nb" it starts at 2.
			int index = ((Integer) _lines.get(lineIndex - 1)).intValue();
			if ((index + 1) < _buffer.length() && _buffer.charAt(index) == '\r'
					&& _buffer.charAt(index + 1) == '\n')
				return index + 2;
			else
				return index + 1;
		}

		private int getLineEnd(int lineIndex) 
		{
			if (lineIndex >= _lines.size())
				return _buffer.length();
			else
				return getLineStart(lineIndex + 1);
		}

		public int[] getLineOffsets() 
		{
			// A buffer with no terminators still yields one offset, 0.
			int lineCount = _lines.size() + 1;  //empty file has one line
			int[] lines = new int[lineCount];

			for (int i = 0; i < lineCount; i++) 
			{
				lines[i] = getLineStart(i);
			}

			return lines;
		}
		
		public void clearBuffer()
		{
			_buffer = "";
			_lines = new ArrayList(0);
		}
	}

	private static class MyBufferCache implements IBufferCache 
	{
		MyBuffer _evalBuffer = null;

		URI _pathName;

		public MyBufferCache(URI pathName, String code) 
		{
			_evalBuffer = new MyBuffer(code);
			_pathName = pathName;
		}

		/**
		 * Only the path part of the URI is compared, and changeID is not used; every other path
		 * gets null.
		 */
		public IBuffer getBuffer(URI path, long changeID) 
		{
			if (_pathName.getPath().compareTo(path.getPath()) == 0)
				return _evalBuffer;
			else
				return null;
		}
		
		public void changeBufferCache(String code)
		{
			// The outgoing buffer is emptied before it is replaced, so anything still holding it
			// sees an empty text.
			_evalBuffer.clearBuffer();
			_evalBuffer = new MyBuffer(code);
		}
		
		public void changePathName(URI pathName)
		{
			_pathName = pathName;
		}
	}

	private static class Edits implements ITextChange 
	{
		private int _type;

		private int _length;

		public Edits(int type, int size) 
		{
			_type = type;
			_length = size;
		}

		public int getType() 
		{
			return _type;
		}

		public int getOffset() 
		{
			return 0;
		}

		public int getLength() 
		{
			return _length;
		}
	}

	private static class SourceFile implements IFileChange 
	{
		private URI _path;

		private int _type = 1;

		private Vector _editCollection;

		private SourceFile(URI path) 
		{
			_path = path;
		}

		public int getType() 
		{
			return _type;
		}
		
		public void setType(int type)
		{
			_type = type;
		}

		public URI getPath() 
		{
			return _path;
		}

		public boolean isFile() 
		{
			return true;
		}

		public Collection getTextChanges() 
		{
			return _editCollection;
		}

		public long getBufferVersion() 
		{
			return 1;
		}

		public boolean isInMemory() 
		{
			return true;
		}
		
		/**
		 * Replaces any earlier edit list with a single change, of type 3, covering the whole old
		 * text from offset 0.
		 */
		public void doEdit(int oldSize)
		{
			_editCollection = new Vector();
			_editCollection.add(new Edits(3, oldSize));
		}
	}

	private class ProjectChangeListener implements IProjectChangeListener 
	{
		public void changesFound(IProjectChangeEvent event) 
		{
			boolean fFoundCompiledFile = false;
			
			// The event tells us that compilation is finished,
			// but we want to know whether it was our eval file that
			// was compiled.
			Iterator compIter = event.getCompiledFiles().iterator();
			while(compIter.hasNext())
			{
				URI fName = ((IFile)compIter.next()).getPath();
				if (JavelinHook.this._srcFile != null)
				{
					// Matching is by exact URI string, so a differently written URI for the same
					// file does not match.
					if(JavelinHook.this._srcFile._path.toString().compareTo(fName.toString())==0)
					{
						fFoundCompiledFile = true;
						break;
					}
				}
			}
			
			// Compile events for other files are ignored, so waiters are released only when this
			// instance's current source file was compiled.
			if (fFoundCompiledFile==false)
				// The file that was just compiled was not the eval file.
				return;

			// If we get here, Javelin compiled the eval buffer, and thus
			// we are free to release those waiting for Javelin to
			// process the eval block.
			synchronized (_changeLock) 
			{
				// Wakes only one waiter; _changeLock belongs to this JavelinHook instance.
				_changeLock.notify();
			}
		}
	}

	private URI[] getClassPathAsURIs() 
	{
		String[] sysPath = split(System.getProperty("sun.boot.class.path", ""));
		String[] extPath = split(System.getProperty("java.ext.dirs", ""));		
		int szPreDefStuff = sysPath.length+extPath.length;
		
		URI[] retVal = null;

		ClassLoader classLoader = getClass().getClassLoader();		

		int idx = 0;
		
		if (classLoader instanceof URLClassLoader) 
		{
			URLClassLoader ucl = (URLClassLoader) classLoader;
			URL[] urls = ucl.getURLs();			
			
			// Sized for every candidate entry; entries that do not exist on disk are skipped, so
			// the array is trimmed below. Order is boot path, then extension dirs, then this
			// loader's URLs.
			retVal = new URI[urls.length+szPreDefStuff];
			
			for(int i=0;i<sysPath.length;++i)
			{
				File f = new File(sysPath[i]);
				if (f.exists())				
				{
					retVal[idx++] = Compiler.get().toURI(f);
				}
			}
			
			for(int i=0;i<extPath.length;++i)
			{
				File f = new File(extPath[i]);
				if (f.exists())				
				{
					retVal[idx++] = Compiler.get().toURI(f);
				}
			}
			
			for (int i = 0; i < urls.length; i++) 
			{
				File f = new File(urls[i].getFile());
				if (f.exists())				
				{
					retVal[idx++] = Compiler.get().toURI(f);
				}
			}
		}
		else
		{
			retVal = new URI[szPreDefStuff];
			
			for(int i=0;i<sysPath.length;++i)
			{
				File f = new File(sysPath[i]);
				if (f.exists())				
				{
					retVal[idx++] = Compiler.get().toURI(f);
				}
			}
			
			for(int i=0;i<extPath.length;++i)
			{
				File f = new File(extPath[i]);
				if (f.exists())				
				{
					retVal[idx++] = Compiler.get().toURI(f);
				}
			}
		}
		
		// Drops the unused trailing slots left by skipped paths.
		if (idx != retVal.length)
		{
			URI[] tempRetVal = new URI[idx];
			for(int i=0;i<idx;++i)
			{
				tempRetVal[i] = retVal[i];
			}			
			retVal = tempRetVal;
		}
		
		return retVal;
	}

	private static String[] split(String str) {
		return split(str, File.pathSeparator);
	}
	
	private static String[] split(String str, String sep)
	{
		List parts = new ArrayList();
		StringTokenizer tokens = new StringTokenizer(str, sep);
		while (tokens.hasMoreTokens()) {
			parts.add(tokens.nextToken());
		}
		return (String[]) parts.toArray(new String[parts.size()]);
	}

	/**
	 * Compiler.load() runs once when the class is loaded, before any Compiler.get() call below.
	 */
	static 
	{
		// A basic requirement for Javelin usage!
		Compiler.load();
	}

	private Object _changeLock = new Object();
	
	public boolean createEvalProject(String code) 
	{		
		return createProject(1, 0, code, null, null, false, true, false);
	}
	
	public boolean createEvalProject(String code, int startLineOffset, int startColumnOffset) 
	{		
		return createProject(startLineOffset, startColumnOffset, code, null, null, false, true, false);
	}
	
	public boolean createProject(String code) 
	{		
		return createProject(1, 0, code, null, null, true, false, false);
	}
	
	public boolean createProject(String code, int startLineOffset, int startColumnOffset) 
	{		
		return createProject(startLineOffset, startColumnOffset, code, null, null, true, false, false);
	}
	
	public boolean createProject(int startLineOffset, int startColumnOffset, String code, String className, String outputDir, boolean fGenerateClass, boolean fICode, boolean fTin) 
	{
		_lineOffset = startLineOffset;
		_columnOffset = startColumnOffset;
			
		URI outputDirURI = null; 
		
		try 
		{
			File f = null;
			
			File outDirF = null;
			String tempNamePrefix = null;
			String tempNameSuffix = ".jsx";
			
			// The source file is named after the class name only when
			// an output directory is supplied too; otherwise a temp
			// file is used.
			if (outputDir != null && outputDir.length()>0)
			{
				outDirF = new File(outputDir);
				outDirF.mkdirs();
			}			
			
			if (className != null && className.length()>0)
				tempNamePrefix = className;
			
			if (outDirF == null)
			{
				 if(tempNamePrefix==null)
				 {		
					// outdir == null && classname == null
			        f = File.createTempFile("eval", tempNameSuffix);
				 }
				 else
				 {
				 	// outdir == null && classname != null
				 	f = File.createTempFile("eval", tempNameSuffix);
				 }
			}
			else
			{
				if (tempNamePrefix==null)
				{
					// outdir != null && classname == null
					 f = File.createTempFile("eval", tempNameSuffix, outDirF);
				}
				else
				{
					// outdir != null && classname != null
					 f = new File(outDirF, tempNamePrefix + tempNameSuffix);
					 // An existing file of that name is left in place and overwritten by the
					 // writer below.
					 f.createNewFile();
				}
			}
			
			assert f != null;
				
			String fileName = f.getName();
			// Strips the ".jsx" suffix, e.g. "eval1234.jsx" gives "eval1234".
			this._className = fileName.substring(0, fileName.indexOf(tempNameSuffix));
	
			// Be sure to write something into the file
			FileWriter fw = new FileWriter(f);
			fw.write("// All evals done here\n\r");
			fw.close();
			this._srcFileURI = f.toURI();
			outputDirURI = f.getParentFile().toURI();
		} 
		catch (IOException ioe) 
		{
			return false;
		}
	
		// Set the diagnostics cache to null
		_diags = null;
		
		// The compiler properties are global; they are saved here and restored at the end so this
		// call's settings do not stay in force afterwards.
		Compiler.get().configure();
		
		// Save previous global properties...
		Object oldTin = Compiler.get().getProperty("tin",
				new Boolean(false));
		Object oldGenClass = Compiler.get().getProperty("generateClass",
				new Boolean(true));
		Object oldICode = Compiler.get().getProperty("icode",
				new Boolean(false));		
		Object oldLineStart = Compiler.get().getProperty("startLineOffset",
				new Integer(1));	
		
		// ...set our own...
		Compiler.get().setProperty("tin", new Boolean(fTin));
		Compiler.get().setProperty("generateClass", new Boolean(fGenerateClass));
		Compiler.get().setProperty("icode", new Boolean(fICode));		
		Compiler.get().setProperty("startLineOffset", new Integer(_lineOffset));
		
		// Link the buffer and eval (project) source files
		if (_bufferCache == null) 
		{
			_bufferCache = new MyBufferCache(this._srcFileURI, code);
			Compiler.get().addBufferCache(_bufferCache);
		} 
		else 
		{
			_bufferCache.changeBufferCache(code);
			_bufferCache.changePathName(this._srcFileURI);
		}

		// The evaluation project output directory is the directory
		// of the source file created above
		if (_evalProject == null) 
		{
			_evalProject = Compiler.get().createProject();
	
			URI[] classpath = getClassPathAsURIs();
			_evalProject.setBinaryPaths(classpath);
		}
		_evalProject.setOutputDir(outputDirURI);
		_evalProject.setProperty("keep-buffers", Boolean.FALSE);
		
		List srcFiles = new ArrayList();
		srcFiles.add(this._srcFileURI);
		this._srcFiles = Collections.unmodifiableList(srcFiles);
		
		// If we already went through the flow the first time, we can simply
		// remove the changes and mark the file as "deleted."
		// Otherwise (first compile), we just add the file creation ...
		// the buffer cache is already set to contain the current "scratchpad" text
		// if there is any...
		if (_srcFile != null)
		{
			_srcFile.setType(2);
			_changes.remove(0);
		}
		
		_srcFile = new SourceFile(this._srcFileURI);
		
		// ... and add the fresh change!
		_changes.add(_srcFile);

		// Create the (new) project change listener
		// needed since Javelin is asynchronous
		_listener = new ProjectChangeListener();

		// ...compile!
		_evalProject.addChangeListener(_listener);
		synchronized (_changeLock) 
		{
			_evalProject.applyChanges(_changes, true);
			waitForFinish();
		}
		
		_diags = _evalProject.getDiagnostics(_srcFiles);
		boolean noErrors = _diags.getErrorCount()==0;

		// The build step runs only when the apply step reported no errors.
		if (noErrors)
		{
			synchronized (_changeLock)
			{
				_evalProject.build(null, true); // (list of IBuiltContext, fSave)
				waitForFinish();
			}
		}

		// ...attempt to create the i-code feature
		_iCodeFeature = (IXScriptICodeFeature) _evalProject.createFeature(iCodeFeatureClass==null?iCodeFeatureClass=loadClass("com.bea.compiler.feature.IXScriptICodeFeature"):iCodeFeatureClass);

		// The eval() compile is done. Keep only the latest entry in the changes
		int sz = _changes.size();
		for(int i = 1; i<sz;++i)
			_changes.remove(0);
		
		// Restore global properties...
		Compiler.get().setProperty("tin", oldTin);
		Compiler.get().setProperty("generateClass", oldGenClass);
		Compiler.get().setProperty("icode", oldICode);
		Compiler.get().setProperty("startLineOffset", oldLineStart);	
		
		return noErrors;
	}
	
	/****************************************************************
	 * Blocks until compilation is complete
	 *
	 * This method returns false if the timeout was exceeded.
	 * 
	 * The timeout is set in seconds using the system property
	 * "javelin.maxWaitTime". Without it, this waits until notified.
	 * 
	 ******************************************************************/
	private boolean waitForFinish() {
		
		String prop = System.getProperty("javelin.maxWaitTime");
		int SECS = 0;
		boolean result = true;

		if (prop != null) {
			try {
				SECS = Integer.valueOf(prop).intValue();
			} catch (NumberFormatException e) {
				//ignore
			}
		} //end if
		
		// SECS of 0 (no property, or a non-numeric value) makes wait(0) block until notified, with
		// no timeout.
		try {
			long startTime = System.currentTimeMillis();
			_changeLock.wait(SECS*1000);
			long endTime = System.currentTimeMillis();
			// Returns false only when a positive timeout was set and the elapsed time went past
			// it; with SECS 0 the result is always true.
			if (SECS>0 && (endTime-startTime) > (SECS*1000)) {
				result = false;
			} //end if
		} //end try
		catch (InterruptedException e) {
			e.printStackTrace();
		} //end catch
		return result;
		
	}

		
	public IXScriptICodeFeature getXScriptICodeFeature()
	{
		return this._iCodeFeature;
	}
	
	public boolean changeBufferCache(String code, boolean fEval)
	{
		return changeBufferCache(code, 1, 0, fEval);	
	}
	
	public boolean changeBufferCache(String code, int startLineOffset, int startColumnOffset, boolean fEval)
	{
		// Returns false without doing anything when no project was created yet.
		if(_bufferCache!=null)
		{
			// Keep the provided linestart and columnstart
			_lineOffset = startLineOffset;
			_columnOffset = startColumnOffset;
			
			// Clear newly (after last change) known diagnostics
			_diags = null;
			
			// When the buffer cache is changing, we have to tell
			// Javelin that the contents are changing.  To do this, we
			// need to call on the SourceFile object that we
			// create and need to reference, and tell it to
			// delete the old text (in Javelin's view).
			int oldSize = (int)_bufferCache._evalBuffer.getLength();
			_bufferCache.changeBufferCache(code);
			_srcFile.setType(3);
			_srcFile.doEdit(oldSize);
			
			// Save previous global properties...
			Object oldGenClass = Compiler.get().getProperty("generateClass", new Boolean(true));
			Object oldICode = Compiler.get().getProperty("icode", new Boolean(false));		
			Object oldLineStart = Compiler.get().getProperty("startLineOffset", new Integer(1));			
			
			// ..set our own...
			Compiler.get().setProperty("generateClass", new Boolean(!fEval));
			Compiler.get().setProperty("icode", new Boolean(fEval));		
			Compiler.get().setProperty("startLineOffset", new Integer(startLineOffset));		
			
			// ... keep only the latest entry in the changes
			int sz = _changes.size();
			for(int i = 1; i<sz;++i)
			{
				_changes.remove(0);
			}
			
			// ...compile!
			synchronized(_changeLock)
			{
				_evalProject.applyChanges(_changes, true);
				try
				{
					_changeLock.wait();
				}
				catch(InterruptedException ie)
				{
					ie.printStackTrace();
				}
			}
			
			_iCodeFeature = (IXScriptICodeFeature) _evalProject.createFeature(iCodeFeatureClass==null?iCodeFeatureClass=loadClass("com.bea.compiler.feature.IXScriptICodeFeature"):iCodeFeatureClass);			
			
			// Restore global properties...
			Compiler.get().setProperty("generateClass", oldGenClass);
			Compiler.get().setProperty("icode", oldICode);	
			Compiler.get().setProperty("startLineOffset", oldLineStart);		
			
			// Diagnostics are read after the properties are restored, from the list of source
			// files set up in createProject.
			_diags = _evalProject.getDiagnostics(_srcFiles);			
			
			boolean noErrors = _diags.getErrorCount()==0;	
			
			return noErrors;
		}
		else
			return false;		
	}
	
	public URI getGeneratedClassURI()
	{
		File f = new File(_srcFileURI);
		String name = f.getName();
		File parentDir = f.getParentFile();
		 
		// Swaps the extension for ".class" in the source file's directory, e.g. "eval1.jsx" gives
		// "eval1.class".
		int dotIdx = name.lastIndexOf('.');
		String namePrefix = name.substring(0, dotIdx);
		
		name = namePrefix + ".class";
		return new File(parentDir, name).toURI();
	}

	public Class getGeneratedClass(ClassLoader loader) 
	{
		// With a parent loader given, also look in the output directory
		// and its "jsx" subdirectory.
		if (loader != null) 
		{
			File f = new File(_srcFileURI);
			String dirname = f.getParentFile().toString();
			String filename = f.getName();

			URL[] urlsToLoadFrom = null;
			try 
			{
				// The directory and its "jsx" subdirectory are tried; class loading below also
				// falls back to the "jsx." package name.
				urlsToLoadFrom = new URL[]{
					f.getParentFile().toURI().toURL(), 
					new URL(f.getParentFile().toURI().toURL(), "jsx/")					
				};
			} 
			catch (java.net.MalformedURLException murle) 
			{
				return null;
			}
	
			// Create a temporary class loader with the specified delegating parent loader.	    		
			loader = new URLClassLoader(urlsToLoadFrom, loader); 
		}

		Class cls = null;
		
		// With a null loader, Class.forName uses the bootstrap class loader. The plain name is
		// tried first, then "jsx." plus the name; when both fail, the result is null.
		try
		{
			cls = Class.forName(_className, true, loader);
		}
		catch(NoClassDefFoundError ncdfe)
		{
			try
			{
				cls = Class.forName("jsx."+_className, true, loader);
			}
			catch(ClassNotFoundException cnfe1)
			{
				return null;
			}
		}
		catch(ClassNotFoundException cnfe)
		{
			try
			{
				cls = Class.forName("jsx."+_className, true, loader);
			}
			catch(ClassNotFoundException cnfe1)
			{
				return null;
			}
		}		
		return cls;
	}

	public void closeProject()
	{
		// The listener is removed before close; after this the project is recreated on the next
		// createProject call.
		if (_evalProject!=null)
		{
			if (_listener != null) 
			{
				_evalProject.removeChangeListener(_listener);
				_listener = null;
			}
			_evalProject.close();
			_evalProject = null;
		}
	}
	
	public Context.CompileErrors[] getErrors()
	{
		// Get the compiler diagnostics
		Context.CompileErrors[] result = null;
		if (_diags != null) 
		{
			Vector v = new Vector();
			Iterator iter = _diags.iterator();
			while (iter.hasNext()) 
			{
				IDiagnostic diag = (IDiagnostic) iter.next();
				v.add(diag);
			}
			int szV = v.size();
			result = new Context.CompileErrors[szV];
			for (int i=0;i<szV;i++) 
			{
				IDiagnostic diag = (IDiagnostic) v.get(i);
				// Shifts positions back into the caller's text. With _lineOffset 10, a diagnostic
				// on line 1 is reported as line 10; columns have _columnOffset added.
				result[i] = new Context.CompileErrors(diag.getFirstLine()+(_lineOffset-1), diag.getFirstColumn()+_columnOffset, diag.getDescription());
			}
		} 
		else 
		{
			// With no diagnostics known, for example after a failed file setup, an empty array is
			// returned, never null.
			result = new Context.CompileErrors[0];
		}
		return result;
	}
	
	private static Class iCodeFeatureClass;
		
	static Class loadClass(String className) 
	{
        try 
        {
            return Class.forName(className);
        } 
        catch (ClassNotFoundException e) 
        {
            // A missing feature class is turned into an unchecked error, so createProject and
            // changeBufferCache do not catch it.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
