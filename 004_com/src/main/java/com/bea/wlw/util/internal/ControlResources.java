/*
 * Formats keyed messages: the pattern comes from a resource bundle loaded on first use and then
 * cached, and MessageFormat fills its {0}-style placeholders from the arguments.
 */
package com.bea.wlw.util.internal;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Messages of the controls, read from the bundle com.bea.wlw.util.internal.ControlResources and
 * formatted with MessageFormat.
 */
public class ControlResources {

    private static final String BUNDLE = "com.bea.wlw.util.internal.ControlResources";

    private static ResourceBundle _bundle;

    /**
     * Synchronized, so concurrent first calls load the bundle only once.
     */
    private static synchronized ResourceBundle getBundle() {
        if (_bundle == null) {
            _bundle = ResourceBundle.getBundle(BUNDLE);
        }
        return _bundle;
    }

    public static String getString(String key, Object... args) {
        String resource = getBundle().getString(key);
        return MessageFormat.format(resource, args);
    }
}
