// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): a bean's resource context: onAcquire on the first operation in a container context, onRelease at its end.
package org.apache.beehive.controls.runtime.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.beehive.controls.api.context.ResourceContext;

public class ResourceContextImpl implements ResourceContext, Serializable
{
    private static final long serialVersionUID = 1L;

    private final List<ResourceEvents> _listeners = new ArrayList<ResourceEvents>();
    private boolean _hasResources;

    public void addResourceEventsListener(ResourceEvents listener)
    {
        _listeners.add(listener);
    }

    public void removeResourceEventsListener(ResourceEvents listener)
    {
        _listeners.remove(listener);
    }

    public boolean hasResources()
    {
        return _hasResources;
    }

    /**
     * Fires onAcquire unless the resources are held already.
     */
    public void acquire()
    {
        if (_hasResources)
            return;
        _hasResources = true;
        for (ResourceEvents l : new ArrayList<ResourceEvents>(_listeners))
            l.onAcquire();
    }

    public void release()
    {
        if (!_hasResources)
            return;
        _hasResources = false;
        for (ResourceEvents l : new ArrayList<ResourceEvents>(_listeners))
            l.onRelease();
    }
}
