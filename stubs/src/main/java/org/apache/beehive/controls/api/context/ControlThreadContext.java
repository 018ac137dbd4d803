// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): the container context active on the current thread.
package org.apache.beehive.controls.api.context;

public class ControlThreadContext
{
    private static final ThreadLocal<ControlContainerContext> _current = new ThreadLocal<ControlContainerContext>();

    public static ControlContainerContext getContext()
    {
        return _current.get();
    }

    public static void beginContext(ControlContainerContext context)
    {
        // Overwrites any outer context on the thread; Beehive keeps a stack per thread instead.
        _current.set(context);
    }

    public static void endContext(ControlContainerContext context)
    {
        if (_current.get() == context)
            _current.remove();
    }
}
