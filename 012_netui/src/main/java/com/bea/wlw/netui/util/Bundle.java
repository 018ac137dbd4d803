/*
 * Looks up NetUI message text by key and fills in any arguments with MessageFormat; when the key
 * or the bundle is absent, the key itself comes back.
 */
package com.bea.wlw.netui.util;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The NetUI message bundle, <code>com/bea/wlw/netui/util/netui.properties</code>; a key it lacks is
 * returned as it is.
 */
public class Bundle
{
    private static final String BUNDLE_NAME = "com.bea.wlw.netui.util.netui";

    public static String getString(String key)
    {
        return getString(key, null);
    }

    /**
     * A missing bundle and a missing key both raise MissingResourceException, so either returns
     * the key unformatted, whatever the args. With args null the pattern is returned raw, braces
     * and quotes included; with args {"x"}, "Bad {0}" gives "Bad x".
     */
    public static String getString(String key, Object[] args)
    {
        String pattern;
        try
        {
            pattern = ResourceBundle.getBundle(BUNDLE_NAME).getString(key);
        }
        catch(MissingResourceException e)
        {
            return key;
        }
        return args == null ? pattern : MessageFormat.format(pattern, args);
    }

    public static String getErrorString(String key)
    {
        return getErrorString(key, null);
    }

    /**
     * Error strings follow the same bundle and rules as getString.
     */
    public static String getErrorString(String key, Object[] args)
    {
        return getString(key, args);
    }
}
