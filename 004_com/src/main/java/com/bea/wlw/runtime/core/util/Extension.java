package com.bea.wlw.runtime.core.util;

/**
 * Tells the kinds of files by their extension (the case of the name does not matter). A name may
 * be a whole path, a file name or just ".ext".
 */
public class Extension {

    /** Sources of a web application that the project compiler turns into classes. */
    private static final String[] WEBAPP_SOURCES = {
        ".jws", ".xws", ".jcs", ".jcx", ".ctrl", ".jpd", ".dtf", ".jpf", ".java"
    };

    /**
     * Archive kinds.
     */
    private static final String[] JARS = { ".jar", ".war", ".ear", ".zip", ".rar" };

    private static final String[] JSPS = { ".jsp", ".jspf", ".jsf" };

    private Extension() {
    }

    private static boolean endsWithOneOf(String name, String[] exts) {
        if (name == null) {
            return false;
        }
        // Lower-cased first, so "A.JWS" matches.
        String lower = name.toLowerCase();
        for (int i = 0; i < exts.length; i++) {
            // A bare extension such as ".jar" matches too. ".jspf" files do not end in ".jsp",
            // which is why both are listed.
            if (lower.endsWith(exts[i])) {
                return true;
            }
        }
        return false;
    }

    public static boolean isJar(String name) {
        return endsWithOneOf(name, JARS);
    }

    public static boolean isWebAppSource(String name) {
        return endsWithOneOf(name, WEBAPP_SOURCES);
    }

    public static boolean isJSP(String name) {
        return endsWithOneOf(name, JSPS);
    }

    public static boolean isClass(String name) {
        return endsWithOneOf(name, new String[] { ".class" });
    }
}
