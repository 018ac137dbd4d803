/*
 * Builds an HttpServletRequest and an HttpServletResponse for tests as dynamic proxies. Each
 * handler matches the called method by name and returns null for any method it does not list. The
 * request keeps its query parameters in insertion order and its attributes in a map of its own, so
 * attributes set by the code under test can be read back.
 */
package com.bea.wlw.netui.test;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * A request with the given query parameters and attributes, for the services that read them.
 */
public class FakeRequest
{
    /** A response in UTF-8. */
    public static javax.servlet.http.HttpServletResponse response()
    {
        return (javax.servlet.http.HttpServletResponse)Proxy.newProxyInstance(FakeRequest.class.getClassLoader(),
                new Class[]{ javax.servlet.http.HttpServletResponse.class }, new InvocationHandler()
        {
            public Object invoke(Object proxy, Method m, Object[] a)
            {
                if(m.getName().equals("getCharacterEncoding")) return "UTF-8";
                if(m.getName().equals("getLocale")) return java.util.Locale.ENGLISH;
                // encodeURL returns the URL unchanged.
                if(m.getName().equals("encodeURL")) return a[0];
                return null;
            }
        });
    }

    /**
     * Arguments alternate name and value and must come in pairs; an odd count throws at
     * nameValues[i + 1].
     */
    public static HttpServletRequest of(String... nameValues)
    {
        final Map<String, String[]> params = new LinkedHashMap<String, String[]>();
        for(int i = 0; i < nameValues.length; i += 2)
        {
            String[] old = params.get(nameValues[i]);
            // A repeated name grows its array by one: of("a","1","a","2") maps "a" to {"1","2"}.
            String[] now = old == null ? new String[1] : java.util.Arrays.copyOf(old, old.length + 1);
            now[now.length - 1] = nameValues[i + 1];
            params.put(nameValues[i], now);
        }
        final Map<String, Object> attrs = new HashMap<String, Object>();
        return (HttpServletRequest)Proxy.newProxyInstance(FakeRequest.class.getClassLoader(),
                new Class[]{ HttpServletRequest.class }, new InvocationHandler()
        {
            public Object invoke(Object proxy, Method m, Object[] a)
            {
                String n = m.getName();
                if(n.equals("getParameterValues")) return params.get(a[0]);
                // Only the first of several values is returned.
                if(n.equals("getParameter")) return params.containsKey(a[0]) ? params.get(a[0])[0] : null;
                if(n.equals("getParameterNames")) return Collections.enumeration(params.keySet());
                // The map is returned itself, not a copy.
                if(n.equals("getParameterMap")) return params;
                if(n.equals("getAttribute")) return attrs.get(a[0]);
                if(n.equals("setAttribute")) { attrs.put((String)a[0], a[1]); return null; }
                if(n.equals("removeAttribute")) { attrs.remove(a[0]); return null; }
                if(n.equals("getCharacterEncoding")) return "UTF-8";
                // No query string is given, so code under test must take the search from
                // parameters.
                if(n.equals("getQueryString")) return null;
                // Proxies also route hashCode, equals and toString to the handler, so these three
                // are answered here with identity-based results.
                if(n.equals("hashCode")) return System.identityHashCode(proxy);
                if(n.equals("equals")) return proxy == a[0];
                if(n.equals("toString")) return "FakeRequest" + params.keySet();
                return null;
            }
        });
    }
}
