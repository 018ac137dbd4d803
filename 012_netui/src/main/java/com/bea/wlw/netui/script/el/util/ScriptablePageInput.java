package com.bea.wlw.netui.script.el.util;

import java.util.Map;

import javax.servlet.jsp.PageContext;

/**
 * The page inputs that the action forwarding to the page passed on: the map stored in the request
 * under {@link #PAGE_INPUTS_ATTR}.
 */
public class ScriptablePageInput extends ScriptableObject
{
    public static final String PAGE_INPUTS_ATTR = "com.bea.wlw.netui.pageflow.pageInputs";

    private final PageContext _pc;

    public ScriptablePageInput(PageContext pc) { _pc = pc; }

    public Object get(String name)
    {
        // Looked up on each read, so inputs set later in the request are seen; without the map
        // every input is null.
        Map inputs = (Map)_pc.getRequest().getAttribute(PAGE_INPUTS_ATTR);
        return inputs == null ? null : inputs.get(name);
    }
}
