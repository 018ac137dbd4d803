// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): a serializable reference to an event method (event set, name and parameter types).
package org.apache.beehive.controls.api.events;

import java.io.Serializable;
import java.lang.reflect.Method;

public class EventRef implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final String _eventSet;
    private final String _name;
    private final Class[] _parameterTypes;
    private transient Method _method;

    public EventRef(Method eventMethod)
    {
        _method = eventMethod;
        _eventSet = eventMethod.getDeclaringClass().getName();
        _name = eventMethod.getName();
        _parameterTypes = eventMethod.getParameterTypes();
    }

    /**
     * Resolves the event method, with the event set loaded by the loader of the given class.
     */
    public Method getEventMethod(Class controlIntf) throws NoSuchMethodException, ClassNotFoundException
    {
        if (_method == null)
            _method = Class.forName(_eventSet, false, controlIntf.getClassLoader()).getMethod(_name, _parameterTypes);
        return _method;
    }

    public String toString()
    {
        return _eventSet + "." + _name;
    }
}
