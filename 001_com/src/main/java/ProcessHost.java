import com.bea.control.ControlContext;
import com.bea.control.Extensible;
import com.bea.wli.bpm.runtime.ProcessState;
import com.bea.wli.file.FileEventSource;
import com.bea.wli.transform.runtime.DtfHandler;
import com.bea.xml.XmlObject;

import java.io.InputStream;
import java.lang.reflect.Field;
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
        return ProcessHost::start;
    }

    static void start(XmlObject metaData) throws Exception
    {
        Object process = Class.forName("processes.LargeFile_wf").getDeclaredConstructor().newInstance();
        LargeFileTransformationImpl transformations = new LargeFileTransformationImpl();
        transformations.___handler = new DtfHandler(LargeFileTransformation.class);
        set(process, "transformations", transformations);
        List<Object> impls = new ArrayList<Object>();
        set(process, "ReadFile", control(Class.forName("processes.ReadFile"), "com.bea.control.FileControlImpl", impls));
        set(process, "DB", control(Class.forName("processes.DB"),
            "com.bea.wlw.runtime.core.control.DatabaseControlImpl", impls));
        ProcessState.enter(process);
        try
        {
            process.getClass().getMethod("subscription", XmlObject.class).invoke(process, metaData);
        }
        finally
        {
            ProcessState.enter(null);
            for (Object impl : impls)
                call(impl, "context_onRelease");
        }
    }

    private static void set(Object process, String name, Object value) throws Exception
    {
        Field f = Class.forName("processes.LargeFile").getDeclaredField(name);
        f.setAccessible(true);
        f.set(process, value);
    }

    /** The control of interface type, run by an instance of implName. */
    static Object control(final Class type, String implName, List<Object> impls) throws Exception
    {
        final Object impl = Class.forName(implName).getDeclaredConstructor().newInstance();
        final Map<String, String> tags = tags(type);
        final Object[][] call = new Object[2][];
        ControlContext context = (ControlContext)Proxy.newProxyInstance(ControlContext.class.getClassLoader(),
            new Class[] { ControlContext.class }, (proxy, m, a) -> {
                Method current = call[0] == null ? null : (Method)call[0][0];
                switch (m.getName())
                {
                    case "getControlInterface": return type;
                    case "getControlAttribute": return tags.get(a[0] + " " + a[1]);
                    case "getMethodAttribute": return tags.get(current.getName() + " " + a[0] + " " + a[1]);
                    case "getMethodArgumentNames":
                        String[] names = new String[current.getParameterCount()];
                        for (int i = 0; i < names.length; i++)
                            names[i] = current.getParameters()[i].getName();
                        return names;
                    case "toString": return "context of " + type.getName();
                    default: throw new UnsupportedOperationException(m.getName());
                }
            });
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
        call(impl, "context_onCreate");
        impls.add(impl);
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (proxy, m, a) -> {
            call[0] = new Object[] { m };
            try
            {
                Method direct;
                try
                {
                    direct = impl.getClass().getMethod(m.getName(), m.getParameterTypes());
                }
                catch (NoSuchMethodException e)
                {
                    return ((Extensible)impl).invoke(m, a);
                }
                return direct.invoke(impl, a);
            }
            catch (InvocationTargetException e)
            {
                throw e.getCause();
            }
        });
    }

    private static void call(Object impl, String name) throws Exception
    {
        try
        {
            impl.getClass().getMethod(name).invoke(impl);
        }
        catch (NoSuchMethodException e)
        {
        }
    }

    private static final Pattern COMMENT = Pattern.compile("/\\*\\*(.*?)\\*/\\s*([^;{]*)", Pattern.DOTALL);
    private static final Pattern TAG = Pattern.compile("@(\\w+:[\\w-]+)((?:\\s+[\\w-]+\\s*=\\s*\"[^\"]*\")*)");
    private static final Pattern ATTR = Pattern.compile("([\\w-]+)\\s*=\\s*\"([^\"]*)\"");
    private static final Pattern METHOD = Pattern.compile("(\\w+)\\s*\\(");

    /**
     * The jc: tags of a control interface's source: "tag attribute" for the interface's own tags, "method tag
     * attribute" for a method's.
     */
    static Map<String, String> tags(Class type) throws Exception
    {
        Map<String, String> tags = new HashMap<String, String>();
        InputStream in = type.getClassLoader().getResourceAsStream(type.getName().replace('.', '/') + ".java");
        if (in == null)
            return tags;
        String source;
        try (InputStream i = in)
        {
            source = new String(i.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher c = COMMENT.matcher(source);
        while (c.find())
        {
            Matcher method = METHOD.matcher(c.group(2));
            String owner = c.group(2).contains("interface ") || !method.find() ? "" : method.group(1) + " ";
            Matcher t = TAG.matcher(c.group(1).replaceAll("\\n\\s*\\*", "\n"));
            while (t.find())
            {
                Matcher a = ATTR.matcher(t.group(2));
                while (a.find())
                    tags.put(owner + t.group(1) + " " + a.group(1), a.group(2));
            }
        }
        return tags;
    }
}
