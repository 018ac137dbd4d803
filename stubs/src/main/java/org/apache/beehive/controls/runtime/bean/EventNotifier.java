// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): the base of the notifiers through which a bean delivers events to its listeners.
package org.apache.beehive.controls.runtime.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TooManyListenersException;

public class EventNotifier implements Serializable
{
    private static final long serialVersionUID = 1L;

    protected final List<Object> _listeners = new ArrayList<Object>();

    public void addListener(Object listener) throws TooManyListenersException
    {
        _listeners.add(listener);
    }

    public void removeListener(Object listener)
    {
        _listeners.remove(listener);
    }

    public int getListenerCount()
    {
        return _listeners.size();
    }

    public void getListeners(Object[] listeners)
    {
        _listeners.toArray(listeners);
    }
}
