// Stand-in for the vendor's compiler framework: the framework without its compiler (a host program that is not
// rebuilt here). A project takes its settings and compiles nothing: changes given to it are reported back as
// applied, and a build is reported with no classes generated, from a thread of its own as the framework reports
// (its callers wait for the report). It knows the source files it was given, each depending on itself only, with no
// diagnostics, and finds plain files in its binary roots; type information (getUserType) needs the vendor's
// compiler and is refused. So only applications built beforehand run.
package com.bea.compiler;

import com.bea.compiler.fileinfo.IFileInfo;
import com.bea.compiler.fileinfo.IFileNamespace;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class Compiler {
    private static final ICompiler COMPILER = new ICompiler() {
        private final Map _properties = Collections.synchronizedMap(new HashMap());

        public IProject createProject() {
            return new Project();
        }

        /** The store of plain files: a root is the folder at its URI. */
        public IFileStore getFileStore(String scheme) {
            return new IFileStore() {
                public IFileStore.IRoot getRoot(final java.net.URI path) {
                    return root(path);
                }
            };
        }

        public Object getProperty(String name, Object defValue) {
            Object value = _properties.get(name);
            return value != null ? value : defValue;
        }

        public void setProperty(String name, Object value) {
            _properties.put(name, value);
        }

        /** A class path entry's URI: a jar or zip as a "jar:" URI of its path, a folder as its file URI. */
        public URI toURI(File f) {
            String name = f.getName().toLowerCase();
            if (!name.endsWith(".jar") && !name.endsWith(".zip"))
                return f.toURI();
            try {
                return new URI("jar", null, f.toURI().getPath(), null);
            }
            catch (URISyntaxException e) {
                throw new IllegalArgumentException(e.getMessage());
            }
        }
    };

    /** The diagnostics of a build that compiled nothing: none. */
    private static final IDiagnosticSet NO_DIAGNOSTICS = new IDiagnosticSet() {
        public Iterator iterator() {
            return Collections.EMPTY_LIST.iterator();
        }
    };

    public Compiler() {
    }
    public static com.bea.compiler.ICompiler get() { return COMPILER; }
    public static void load() { }

    private static IFileStore.IRoot root(final URI path) {
        return new IFileStore.IRoot() {
            public URI getPath() {
                return path;
            }
        };
    }

    /** The local file behind a "file:" or "jar:" URI of a path. */
    private static File localFile(URI uri) {
        return "jar".equals(uri.getScheme()) ? new File(uri.getPath()) : new File(uri);
    }

    private static final class SourceFile implements IFile {
        private final URI _path;

        SourceFile(URI path) {
            _path = path;
        }

        public URI getPath() {
            return _path;
        }

        /** A file depends on itself; the files it uses are found by compiling, so no others are known. */
        public Iterator getDependencies() {
            return Collections.singletonList(this).iterator();
        }

        public Object getProperty(String name, Object defValue) {
            return defValue;
        }
    }

    /** A file found in a binary root: a folder's file, or an entry of a jar. */
    private static final class FoundFile implements IFileInfo, IFile, IFileStore.IEntry {
        private final IFileStore.IRoot _root;
        private final String _name;

        FoundFile(IFileStore.IRoot root, String name) {
            _root = root;
            _name = name;
        }

        public IFile getFile() { return this; }
        public String getName() { return _name; }
        public boolean isFile() { return true; }
        public IFileStore.IEntry getEntry() { return this; }
        public IFileStore.IRoot getRoot() { return _root; }
        public String getRelativePath() { return _name; }

        public URI getPath() {
            return URI.create(_root.getPath().toString() + ("jar".equals(_root.getPath().getScheme()) ? "!/" : "") + _name);
        }

        public InputStream getInputStream(long version) throws IOException {
            File base = localFile(_root.getPath());
            if (base.isDirectory())
                return new FileInputStream(new File(base, _name));
            final ZipFile zip = new ZipFile(base);
            ZipEntry entry = zip.getEntry(_name);
            if (entry == null) {
                zip.close();
                throw new IOException(_name + " not in " + base);
            }
            return new java.io.FilterInputStream(zip.getInputStream(entry)) {
                public void close() throws IOException {
                    super.close();
                    zip.close();
                }
            };
        }

        static FoundFile find(String name, IFileStore.IRoot root) {
            File base = localFile(root.getPath());
            if (base.isDirectory())
                return new File(base, name).isFile() ? new FoundFile(root, name) : null;
            if (!base.isFile())
                return null;
            try (ZipFile zip = new ZipFile(base)) {
                return zip.getEntry(name) != null ? new FoundFile(root, name) : null;
            }
            catch (IOException e) {
                return null;
            }
        }
    }

    private static final class Project implements IProject {
        private final List _listeners = new ArrayList();
        private final Map _properties = Collections.synchronizedMap(new HashMap());
        private final Set _sourceFiles = Collections.synchronizedSet(new LinkedHashSet());
        private URI[] _binaryPaths = new URI[0];
        private URI[] _sourcePaths = new URI[0];
        private URI _outputDir;
        private Object _outputDirector;

        public void addChangeListener(IProjectChangeListener listener) {
            _listeners.add(listener);
        }

        public void removeChangeListener(IProjectChangeListener listener) {
            _listeners.remove(listener);
        }

        /** Takes the changed files in (type 2 removes a file) and reports the changes as applied. */
        public void applyChanges(Object sourceChanges, boolean generateClasses) {
            final Collection changes = new ArrayList((Collection) sourceChanges);
            for (Iterator it = changes.iterator(); it.hasNext();) {
                IFileChange change = (IFileChange) it.next();
                if (change.getType() == 2)
                    _sourceFiles.remove(change.getPath());
                else
                    _sourceFiles.add(change.getPath());
            }
            report(new IProjectChangeEvent() {
                public Collection getChanges() {
                    return changes;
                }
            });
        }

        public void build(Object builtContexts, boolean save) {
            reportBuild();
        }

        public void build(List roots, Set ignoreDependencies, boolean save) {
            reportBuild();
        }

        /** A build without the compiler generates no classes. */
        private void reportBuild() {
            report(new BuildEvent());
        }

        private void report(final IProjectChangeEvent event) {
            final List listeners = new ArrayList(_listeners);
            Thread report = new Thread("compiler project") {
                public void run() {
                    for (Iterator it = listeners.iterator(); it.hasNext();)
                        ((IProjectChangeListener) it.next()).changesFound(event);
                }
            };
            report.setDaemon(true);
            report.start();
        }

        public Collection getSourceFiles() {
            synchronized (_sourceFiles) {
                return new ArrayList(_sourceFiles);
            }
        }

        public IFile getSourceFile(URI uri) {
            return _sourceFiles.contains(uri) ? new SourceFile(uri) : null;
        }

        public IDiagnosticSet getDiagnostics(Object sourceFiles) {
            return NO_DIAGNOSTICS;
        }

        public IDiagnosticSet getDiagnostics(URI sourceFile, boolean includeDependencies) {
            return NO_DIAGNOSTICS;
        }

        /** A class's type information is read by the vendor's compiler, which is not here. */
        public com.bea.compiler.info.IReferenceType getUserType(com.bea.compiler.info.IName name) {
            throw new UnsupportedOperationException("type information of " + name + " needs the vendor's compiler");
        }

        public IFileStore.IRoot[] getBinaryRoots() {
            IFileStore.IRoot[] roots = new IFileStore.IRoot[_binaryPaths.length];
            for (int i = 0; i < roots.length; i++)
                roots[i] = root(_binaryPaths[i]);
            return roots;
        }

        /** The file namespace finds plain files in the binary roots; no other namespace is kept. */
        public Object getNamespace(String namespaceName) {
            if (!IFileNamespace.class.getName().equals(namespaceName))
                return null;
            return new IFileNamespace() {
                public IFileInfo findFile(Object name, Object root) {
                    return FoundFile.find((String) name, (IFileStore.IRoot) root);
                }
            };
        }

        public void setBinaryPaths(URI[] binaryPaths) {
            _binaryPaths = binaryPaths.clone();
        }

        public void setSourcePaths(URI[] sourcePaths) {
            _sourcePaths = sourcePaths.clone();
        }

        public void setOutputDir(URI outputDir) {
            _outputDir = outputDir;
        }

        public URI getOutputDir() {
            return _outputDir;
        }

        public void setOutputDirector(Object outputDirector) {
            _outputDirector = outputDirector;
        }

        public IProject.IOutputDirector getOutputDirector() {
            return (IProject.IOutputDirector) _outputDirector;
        }

        public void setProperty(String name, Object value) {
            _properties.put(name, value);
        }

        public Object getProperty(String name, Object defValue) {
            Object value = _properties.get(name);
            return value != null ? value : defValue;
        }
    }

    private static final class BuildEvent implements IProjectChangeEvent, IProjectBuildEvent {
        public Collection getChanges() {
            return Collections.EMPTY_LIST;
        }

        public Collection getGeneratedClasses() {
            return Collections.EMPTY_LIST;
        }
    }
}
