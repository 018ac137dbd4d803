package com.bea.wlw.runtime.core.dispatcher;

import com.bea.compiler.classfile.ClassFileAnnotation;
import com.bea.wlw.runtime.core.metadata.AnnotatedClassV2;
import com.bea.wlw.runtime.core.metadata.AnnotationMap;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads compiled controls of a test web application the way DispClass.findComponentClass loads a
 * compiled control (a DispUnit on a context with the webapp's configuration), without the bean
 * generation and deployment that DispCache adds. The annotations the vendor's compiler writes into
 * class files are given by the test (that compiler is a host program and is not rebuilt here).
 */
public class CompiledControls
{
    private final LoadContext _context;
    private final ClassLoader _loader;

    public CompiledControls(File appDir, String uri, ClassLoader loader) throws Exception
    {
        // The web folder is created because the context is built on it.
        File webDir = new File(appDir, "web");
        webDir.mkdirs();
        // The URI is taken relative to the web app; "/x/Shop.jcx" is loaded as "/web/x/Shop.jcx".
        _context = new LoadContext("/web" + uri, new LoadContext.LoadParams("app", appDir, "web", "/web", webDir),
                                   new LoadContext.DeployParams("web"));
        _loader = loader;
    }

    /**
     * The compiled annotations of a class: class-level ones, and per field and per method. A member
     * class is given after its outer class, which then holds it as the compiler's reader would.
     */
    public Annotated annotate(String className, AnnotationMap classAnnotations) throws Exception
    {
        Annotated a = new Annotated(className, _loader, classAnnotations);
        // A name beginning with '$' counts as a top-level class.
        int dollar = className.lastIndexOf('$');
        if (dollar > 0)
            ((Annotated)_context.getAnnotatedClass(className.substring(0, dollar))).inner.put(className, a);
        else
            _context.addAnnotatedClass(a);
        return a;
    }

    public DispFile load() throws Exception
    {
        // Build mode and configuration are set on the context before the unit is built on it.
        _context.setExternalBuildMode();
        _context.setConfig(new DispWlwConfig(_context));
        DispUnit unit = new DispUnit(_context, _loader, _context.getComponentClassName(), 0);
        // Only the first error's description is reported.
        if (_context.getErrors().hasErrors())
            throw new IllegalStateException(_context.getErrors().getEntry(0).getDescription());
        return unit.getDispFile();
    }

    /** One annotation as the compiler writes it: a tag with attribute names and values. */
    public static ClassFileAnnotation tag(final String name, final String[] attributes, final Object[] values)
    {
        // The arrays are held as given. The names and values are parallel: the name at index i
        // belongs to the value at index i.
        return new ClassFileAnnotation() {
            public Object getName() { return name; }
            public String[] getAttributeNames() { return attributes; }
            public Object[] getAttributeValues() { return values; }
        };
    }

    public static ClassFileAnnotation tag(String name)
    {
        // Empty arrays rather than null for a tag without attributes.
        return tag(name, new String[0], new Object[0]);
    }

    /** The annotations of a class, field or method. */
    public static AnnotationMap map(ClassFileAnnotation... tags)
    {
        return new AnnotationMap(tags);
    }

    public static class Annotated extends AnnotatedClassV2
    {
        private final AnnotationMap _class;
        public final Map fields = new HashMap();
        public final Map methods = new HashMap();
        private final Map inner = new HashMap();

        Annotated(String className, ClassLoader loader, AnnotationMap classAnnotations) throws Exception
        {
            super(className, loader);
            _class = classAnnotations;
        }

        public AnnotationMap getClassAnnotationsV2() { return _class; }
        /**
         * Null for a field or method the test did not put in the map.
         */
        public AnnotationMap getFieldAnnotationsV2(String name) { return (AnnotationMap)fields.get(name); }
        public AnnotationMap getMethodAnnotationsV2(String name) { return (AnnotationMap)methods.get(name); }

        public AnnotatedClassV2 getInnerClass(String className)
        {
            // Member classes given through annotate take precedence; others fall back to the
            // superclass.
            return inner.containsKey(className) ? (AnnotatedClassV2)inner.get(className) : super.getInnerClass(className);
        }
    }
}
