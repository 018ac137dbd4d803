import com.bea.compiler.classfile.ClassFileAnnotation;
import com.bea.control.ControlContext;
import com.bea.control.Extensible;
import com.bea.wli.bpm.runtime.ProcessState;
import com.bea.wli.file.FileEventSource;
import com.bea.wli.transform.runtime.DtfHandler;
import com.bea.wlw.runtime.jws.compiler.ExternalBuild;
import com.bea.xml.XmlObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import processes.LargeFileTransformation;
import processes.LargeFileTransformationImpl;

/**
 * Starts the LargeFile process for each file the file source hands on, as the process container would: a new
 * process instance gets its transformation (run by the transformation runtime) and its controls, then the
 * subscription message. A control is its implementation behind the control's interface, with a context that
 * answers the control's tags (the jc: tags of the interface's source, which the application ships) and the
 * current call's arguments.
 */
class ProcessHost
{
    static FileEventSource.Subscriber subscriber()
    {
        return new FileEventSource.Subscriber()
        {
            public void subscription(XmlObject metaData) throws Exception
            {
                start(metaData);
            }
        };
    }

    static void start(XmlObject metaData) throws Exception
    {
        Object process = Class.forName("processes.LargeFile_wf").getDeclaredConstructor().newInstance();
        LargeFileTransformationImpl transformations = new LargeFileTransformationImpl();
        // The handler must be set before the process can call a transformation.
        transformations.___handler = new DtfHandler(LargeFileTransformation.class);
        set(process, "transformations", transformations);
        // Collects each control implementation created, so every one is released after the call.
        List<Object> impls = new ArrayList<Object>();
        set(process, "ReadFile", control(Class.forName("processes.ReadFile"), "com.bea.control.FileControlImpl", impls));
        set(process, "DB", control(Class.forName("processes.DB"),
            "com.bea.wlw.runtime.core.control.DatabaseControlImpl", impls));
        // Marks this instance as the current process for the call's duration.
        ProcessState.enter(process);
        try
        {
            // Exceptions from subscription reach the caller wrapped in InvocationTargetException.
            process.getClass().getMethod("subscription", XmlObject.class).invoke(process, metaData);
        }
        finally
        {
            // Cleared and released in finally, so a failed file leaves no current process and no
            // unreleased control behind.
            ProcessState.enter(null);
            for (int i = 0; i < impls.size(); i++)
                call(impls.get(i), "context_onRelease");
        }
    }

    private static void set(Object process, String name, Object value) throws Exception
    {
        // getDeclaredField searches only processes.LargeFile itself. The fields must be declared
        // there, not on LargeFile_wf or a superclass.
        Field f = Class.forName("processes.LargeFile").getDeclaredField(name);
        f.setAccessible(true);
        f.set(process, value);
    }

    /**
     * The control of interface type, run by an instance of implName. A method of an interface the implementation
     * implements is called on it; any other (a method only the control's extension declares) goes to the
     * implementation's invoke, as the container calls it.
     */
    static Object control(final Class type, String implName, List<Object> impls) throws Exception
    {
        final Object impl = Class.forName(implName).getDeclaredConstructor().newInstance();
        final Map<String, String> tags = tags(type);
        // The current call: its method and its arguments.
        final Object[] call = new Object[2];
        ControlContext context = (ControlContext)Proxy.newProxyInstance(ControlContext.class.getClassLoader(),
            new Class[] { ControlContext.class }, new InvocationHandler()
            {
                public Object invoke(Object proxy, Method m, Object[] args)
                {
                    Method current = (Method)call[0];
                    String name = m.getName();
                    if (name.equals("getControlInterface"))
                        return type;
                    if (name.equals("getControlAttribute"))
                        return tags.get(args[0] + " " + args[1]);
                    if (name.equals("getMethodAttribute"))
                        return tags.get(current.getName() + " " + args[0] + " " + args[1]);
                    if (name.equals("getMethodArgumentNames"))
                        return argumentNames(current);
                    if (name.equals("getMethodArgument"))
                    {
                        String[] names = argumentNames(current);
                        for (int i = 0; i < names.length; i++)
                            if (names[i].equals(args[0]))
                                return ((Object[])call[1])[i];
                        throw new IllegalArgumentException(current.getName() + " has no argument " + args[0]);
                    }
                    if (name.equals("toString"))
                        return "context of " + type.getName();
                    throw new UnsupportedOperationException(name);
                }
            });
        // Walks up from the implementation's class. The first field named context found gets the
        // proxy, and with none the implementation gets no context.
        for (Class c = impl.getClass(); c != null; c = c.getSuperclass())
        {
            try
            {
                Field f = c.getDeclaredField("context");
                f.setAccessible(true);
                f.set(impl, context);
                break;
            }
            catch (NoSuchFieldException e)
            {
            }
        }
        // Called after the context is set, so onCreate can already read tags. Only a control
        // created without error is added for release.
        call(impl, "context_onCreate");
        impls.add(impl);
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, new InvocationHandler()
        {
            public Object invoke(Object proxy, Method m, Object[] args) throws Throwable
            {
                call[0] = m;
                call[1] = args;
                if (!implemented(impl, m))
                    return ((Extensible)impl).invoke(m, args);
                try
                {
                    return impl.getClass().getMethod(m.getName(), m.getParameterTypes()).invoke(impl, args);
                }
                catch (InvocationTargetException e)
                {
                    // The control's own exception is unwrapped, so the process sees it and not the
                    // reflection wrapper.
                    throw e.getCause();
                }
            }
        });
    }

    /** Whether an interface the implementation implements (its control's base interface) has the method. */
    private static boolean implemented(Object impl, Method m)
    {
        Class[] interfaces = impl.getClass().getInterfaces();
        for (int i = 0; i < interfaces.length; i++)
        {
            try
            {
                interfaces[i].getMethod(m.getName(), m.getParameterTypes());
                return true;
            }
            catch (NoSuchMethodException e)
            {
            }
        }
        // Object's methods (toString, equals, hashCode) are called on the implementation directly.
        return m.getDeclaringClass() == Object.class;
    }

    /** The names of a method's parameters (the classes are compiled with their parameter names). */
    private static String[] argumentNames(Method method)
    {
        Class[] types = method.getParameterTypes();
        String[] names = new String[types.length];
        for (int i = 0; i < names.length; i++)
            names[i] = method.getParameters()[i].getName();
        return names;
    }

    private static void call(Object impl, String name) throws Exception
    {
        try
        {
            // A missing callback is skipped. An exception thrown by the callback still propagates.
            impl.getClass().getMethod(name).invoke(impl);
        }
        catch (NoSuchMethodException e)
        {
        }
    }

    /**
     * The first word before '('. For "FileControlPropertiesDocument note(String content)" it gives
     * "note".
     */
    private static final Pattern METHOD = Pattern.compile("(\\w+)\\s*\\(");

    /**
     * The jc: tags of a control interface's source (read by the example build's parser): "tag attribute" for the
     * interface's own tags, "method tag attribute" for a method's.
     */
    static Map<String, String> tags(Class type) throws Exception
    {
        Map<String, String> tags = new HashMap<String, String>();
        InputStream in = type.getClassLoader().getResourceAsStream(type.getName().replace('.', '/') + ".java");
        // With no source beside the class, every tag lookup answers null.
        if (in == null)
            return tags;
        String source;
        try (InputStream i = in)
        {
            source = new String(i.readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, List<ClassFileAnnotation>> declarations = ExternalBuild.javadocTags(source);
        for (String declaration : declarations.keySet())
        {
            Matcher method = METHOD.matcher(declaration);
            // Declarations containing "interface " or lacking '(' are the interface's own and get
            // no prefix. A method's tags get "note " in front.
            String owner = declaration.contains("interface ") || !method.find() ? "" : method.group(1) + " ";
            for (ClassFileAnnotation t : declarations.get(declaration))
            {
                for (int a = 0; a < t.getAttributeNames().length; a++)
                    tags.put(owner + t.getName() + " " + t.getAttributeNames()[a], (String)t.getAttributeValues()[a]);
            }
        }
        return tags;
    }
}
