package com.bea.wlw.util.internal;

import com.bea.wlw.runtime.core.util.InternalLogger;

/**
 * The runtime's logger for controls and other components outside the core: a log4j logger named
 * after the class that asks for it.
 */
public class WlwLogger extends InternalLogger {

    protected WlwLogger(String category) {
        super(category);
    }

    /**
     * Each call creates a new logger whose category is the fully qualified class name.
     */
    public static WlwLogger getInstance(Class c) {
        return new WlwLogger(c.getName());
    }

    public static WlwLogger getInstance(String category) {
        return new WlwLogger(category);
    }
}
