// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): thrown by an interceptor that takes over an operation or event.
package org.apache.beehive.controls.spi.svc;

public class InterceptorPivotException extends Exception
{
    private static final long serialVersionUID = 1L;

    private String _interceptorName;

    public InterceptorPivotException()
    {
    }

    public String getInterceptorName()
    {
        return _interceptorName;
    }

    public void setInterceptorName(String name)
    {
        _interceptorName = name;
    }
}
