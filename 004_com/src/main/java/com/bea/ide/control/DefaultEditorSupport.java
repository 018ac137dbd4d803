/*
 * Answers editor behavior lookups from a map keyed by behavior name; the context argument is
 * ignored.
 */
package com.bea.ide.control;

import java.util.HashMap;
import java.util.Map;

public class DefaultEditorSupport implements EditorSupport
{
    private Map _map;

    public DefaultEditorSupport (Map map)
    {
        // Keeps the given map itself, so later changes to it show up in lookups.
        _map = map;
    }

    public DefaultEditorSupport ()
    {
        _map = new HashMap ();
    }

    public void setBehavior(String behavior, Object value)
    {
        // A null value removes the entry, and getBehavior then returns null for it.
        if (value == null)
            _map.remove(behavior);
        else
            _map.put(behavior, value);
    }

    public Object getBehavior(String behavior, ControlBehaviorContext context)
    {
        return _map.get(behavior);
    }
}
