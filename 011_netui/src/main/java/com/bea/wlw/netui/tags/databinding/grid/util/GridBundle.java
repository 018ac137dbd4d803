package com.bea.wlw.netui.tags.databinding.grid.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The grid's bundle: its support URIs and images, the anchor patterns of sorting and filtering, the
 * pager's texts and the filter window's labels. A key it lacks is returned as it is.
 */
public class GridBundle
{
    private static final String BUNDLE_NAME = "com.bea.wlw.netui.tags.databinding.grid.util.grid";

    public static String getBundleName()
    {
        return BUNDLE_NAME;
    }

    public static String getString(String key, Locale locale)
    {
        return getString(key, null, locale);
    }

    public static String getString(String key, Object[] args, Locale locale)
    {
        String pattern;
        try
        {
            // A null locale means the JVM default, here and for the MessageFormat below.
            pattern = ResourceBundle.getBundle(BUNDLE_NAME, locale != null ? locale : Locale.getDefault()).getString(key);
        }
        catch(MissingResourceException e)
        {
            // A missing key or a missing bundle gives back the key itself, so a page shows the key
            // instead of failing.
            return key;
        }
        // Without args the pattern comes back untouched, so its quotes and braces are not
        // processed.
        return args == null ? pattern : new MessageFormat(pattern, locale != null ? locale : Locale.getDefault()).format(args);
    }
}
