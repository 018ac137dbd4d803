// Stand-in for the vendor's compiler framework: the framework without its compiler (a host program that is not
// rebuilt here). A project takes its settings and compiles nothing: changes given to it are reported back as
// applied, with no classes generated, from a thread of its own as the framework reports (its callers wait for the
// report). So only applications built beforehand run.
package com.bea.compiler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class Compiler {
    private static final ICompiler COMPILER = new ICompiler() {
        public IProject createProject() {
            return new Project();
        }

        /** The store of plain files: a root is the folder at its URI. */
        public IFileStore getFileStore(String a0) {
            return new IFileStore() {
                public IFileStore.IRoot getRoot(final java.net.URI path) {
                    return new IFileStore.IRoot() {
                        public java.net.URI getPath() {
                            return path;
                        }
                    };
                }
            };
        }
    };

    public Compiler() {
    }
    public static com.bea.compiler.ICompiler get() { return COMPILER; }
    public static void load() { }

    private static final class Project implements IProject {
        private final List _listeners = new ArrayList();

        public void addChangeListener(IProjectChangeListener a0) {
            _listeners.add(a0);
        }

        public void removeChangeListener(IProjectChangeListener a0) {
            _listeners.remove(a0);
        }

        public void applyChanges(Object a0, boolean a1) {
            final Collection changes = new ArrayList((Collection) a0);
            final IProjectChangeEvent event = new IProjectChangeEvent() {
                public Collection getChanges() {
                    return changes;
                }
            };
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
    }
}
