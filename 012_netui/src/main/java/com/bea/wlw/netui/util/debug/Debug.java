package com.bea.wlw.netui.util.debug;

/**
 * Trace output of one class, switched on by the system property <code>netui.debug</code> (true for
 * all classes) or <code>netui.debug.&lt;class name&gt;</code>.
 */
public class Debug
{
    public final boolean ON;
    private final String _name;

    private Debug(Class clazz)
    {
        _name = clazz.getName();
        // Read once when the instance is made. Setting either property later does not change ON
        // for an existing instance.
        ON = Boolean.getBoolean("netui.debug") || Boolean.getBoolean("netui.debug." + _name);
    }

    public static Debug getInstance(Class clazz)
    {
        return new Debug(clazz);
    }

    public void out(String message)
    {
        System.out.println("[" + _name + "] " + message);
    }

    /** Prints the method and line this is called from. */
    public void here()
    {
        StackTraceElement[] st = new Throwable().getStackTrace();
        // Element 0 is this method, so element 1 is its caller.
        out(st.length > 1 ? st[1].toString() : "here");
    }
}
