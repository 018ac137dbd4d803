package weblogic.jws;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.net.URL;

import javax.servlet.http.HttpServletRequest;

/**
 * The <CODE>WlwProxy</CODE> provides utility methods for getting dynamic
 * proxies for a Web service. The proxy is built reflectively by the
 * runtime implementation class.
 * 
 * <P>
 * The following methods can be used to get a proxy.<BR>
 * <CODE><B>public static final Object create(Class, URL)</B></CODE><BR>
 * <CODE><B>public static final Object create(Class, HttpServletRequest)</B></CODE>
 *
 */
public abstract class WlwProxy implements Serializable {
    /**
     * Named as a string and loaded at call time, so this class compiles and loads without the
     * runtime implementation present.
     */
    private static final String implClassName = "com.bea.wlw.runtime.core.dispatcher.WlwProxyImpl";

    /**
     * Lazily filled caches for the factory's parameter types. They are unsynchronized, but every
     * thread stores the same Class, so a race only repeats the lookup.
     */
    static Class httpServletRequestClass;
    static Class classClass;
    static Class urlClass;

    /**
     * Gets a proxy for the given Web service interface.
     *
     * @param clazz the Web service interface
     * @param request the servlet request
     * @return the dynamic proxy
     * @throws WlwProxyException if a dynamic proxy cannot be obtained
     */
    public final static Object create(Class clazz,
        HttpServletRequest request) throws WlwProxyException {
        try
        {
            // The context class loader is used so the implementation is found among the calling
            // application's classes.
            ClassLoader classloader = Thread.currentThread().getContextClassLoader();
            Class impl = Class.forName(implClassName, true, classloader);
            Method factory = impl.getMethod("createProxy",
                new Class[]{ classClass != null ? classClass : (classClass = loadClass("java.lang.Class")),
                    httpServletRequestClass != null ? httpServletRequestClass : (httpServletRequestClass = loadClass("javax.servlet.http.HttpServletRequest")) });
            // createProxy is static, so the target object is null.
            return factory.invoke(null, new Object[]{ clazz, request });
        }
        catch (Throwable t)
        {
            // Reflection wraps failures thrown inside createProxy in InvocationTargetException, so
            // the cause is unwrapped. Runtime exceptions and WlwProxyExceptions pass through
            // unchanged, and any other cause is wrapped.
            Throwable cause = t.getCause();
            if (cause != null)
            {
                if (cause instanceof RuntimeException)
                    throw (RuntimeException)cause;
                if (cause instanceof WlwProxyException)
                    throw (WlwProxyException)cause;
                throw new WlwProxyException("Failed to construct proxy", cause);
            }
            // With no cause, the throwable itself is wrapped, including Errors such as the
            // NoClassDefFoundError from loadClass.
            if (t instanceof WlwProxyException)
                throw (WlwProxyException)t;
            throw new WlwProxyException("Failed to construct proxy", t);
        }
    }

    /**
     * Gets a proxy for the given Web service interface.
     *
     * @param clazz the Web service interface
     * @param location the URL for the Web service instance
     * @return the dynamic proxy
     * @throws WlwProxyException if a dynamic proxy cannot be obtained
     */
    public final static Object create(Class clazz,
        URL location) throws WlwProxyException {
        try
        {
            ClassLoader classloader = Thread.currentThread().getContextClassLoader();
            Class impl = Class.forName(implClassName, true, classloader);
            // Same lookup as the request overload, differing only in the second parameter type.
            Method factory = impl.getMethod("createProxy",
                new Class[]{ classClass != null ? classClass : (classClass = loadClass("java.lang.Class")),
                    urlClass != null ? urlClass : (urlClass = loadClass("java.net.URL")) });
            return factory.invoke(null, new Object[]{ clazz, location });
        }
        catch (Throwable t)
        {
            Throwable cause = t.getCause();
            if (cause != null)
            {
                if (cause instanceof RuntimeException)
                    throw (RuntimeException)cause;
                if (cause instanceof WlwProxyException)
                    throw (WlwProxyException)cause;
                throw new WlwProxyException("Failed to construct proxy", cause);
            }
            if (t instanceof WlwProxyException)
                throw (WlwProxyException)t;
            throw new WlwProxyException("Failed to construct proxy", t);
        }
    }

    /**
     * Uses this class's own loader, not the context loader; a missing class becomes
     * NoClassDefFoundError.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
 
}
