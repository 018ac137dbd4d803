package com.bea.control;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Messages come from the "httpResource" bundle. It is loaded in the static initializer, so a
 * missing bundle makes this class fail to initialize.
 */
public class HttpBundleUtil
{
    // the resource bundle...
    public static final ResourceBundle _bundle = ResourceBundle.getBundle("httpResource");

    // all functions are static

    public static String getString(String key)
    {
        return getString(key, null);
    }

    /**
     * A missing key does not throw: it prints to stderr and returns "#" plus the key, e.g.
     * "#err_msg_keystore_null". With null args the raw text is returned unformatted.
     */
    public static String getString(String key, Object[] args)
    {
        // Retrieving the message string from the resource bundle...
        String value = null;

        try {
            value = _bundle.getString(key);
            if (null != args) {
                MessageFormat formatter = new MessageFormat(value);
                // The bundle's own locale is used, so numbers and dates in args are formatted to
                // match the message language.
                formatter.setLocale(_bundle.getLocale());
                value = formatter.format(args).toString();
            }
        }
        catch(MissingResourceException missing) {
            // ignore missing resource exceptions, we'll be printing out
            // an error message below, and must not throw an exception
        }

        if (null == value) {
            System.err.println("Missing resource in " + _bundle +
                                 ", key = " + key);
            value = "#" + key;
        }
        return value;
    }
}
