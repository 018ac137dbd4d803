// Stand-in for the host server's class-loading API: a class loader over class finders, asking its
// parent first.
package weblogic.utils.classloaders;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.security.CodeSource;
import java.security.ProtectionDomain;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class GenericClassLoader extends ClassLoader {
    private final List finders = new ArrayList();
    private Annotation annotation;

    public GenericClassLoader(ClassFinder finder, ClassLoader parent) {
        super(parent);
        if (finder != null) {
            finders.add(finder);
        }
    }

    public synchronized void addClassFinder(ClassFinder finder) {
        finders.add(finder);
    }

    public synchronized String getClassPath() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < finders.size(); i++) {
            if (sb.length() > 0) {
                sb.append(File.pathSeparatorChar);
            }
            sb.append(((ClassFinder) finders.get(i)).getClassPath());
        }
        return sb.toString();
    }

    public Annotation getAnnotation() {
        return annotation;
    }

    public void setAnnotation(Annotation annotation) {
        this.annotation = annotation;
    }

    private synchronized Source find(String name, boolean isClass) {
        for (int i = 0; i < finders.size(); i++) {
            ClassFinder f = (ClassFinder) finders.get(i);
            Source s = isClass ? f.getClassSource(name) : f.getSource(name);
            if (s != null) {
                return s;
            }
        }
        return null;
    }

    protected Class findClass(String name) throws ClassNotFoundException {
        Source s = find(name, true);
        if (s == null) {
            throw new ClassNotFoundException(name);
        }
        try {
            byte[] b = s.getBytes();
            ProtectionDomain pd = new ProtectionDomain(new CodeSource(s.getCodeSourceURL(), (Certificate[]) null), null,
                    this, null);
            return defineClass(name, b, 0, b.length, pd);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    protected URL findResource(String name) {
        Source s = find(name, false);
        return s == null ? null : s.getURL();
    }

    protected Enumeration findResources(String name) {
        List urls = new ArrayList();
        synchronized (this) {
            for (int i = 0; i < finders.size(); i++) {
                Source s = ((ClassFinder) finders.get(i)).getSource(name);
                if (s != null) {
                    urls.add(s.getURL());
                }
            }
        }
        return Collections.enumeration(urls);
    }

    public String toString() {
        return "GenericClassLoader[" + annotation + ", " + getClassPath() + "]";
    }
}
