// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): interceptor ordering (no priority configuration here, so the given order stands).
package org.apache.beehive.controls.runtime.bean;

public class InterceptorUtils
{
    public static String[] prioritizeInterceptors(String[] interceptors)
    {
        return interceptors;
    }
}
