// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): a notifier that holds at most one listener.
package org.apache.beehive.controls.runtime.bean;

import java.util.TooManyListenersException;

public class UnicastEventNotifier extends EventNotifier
{
    private static final long serialVersionUID = 1L;

    public void addListener(Object listener) throws TooManyListenersException
    {
        if (!_listeners.isEmpty())
            throw new TooManyListenersException();
        super.addListener(listener);
    }

    public Object getListener()
    {
        return _listeners.isEmpty() ? null : _listeners.get(0);
    }
}
