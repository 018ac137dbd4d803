/*
 * Static helpers used across the runtime: stream and file copying, URL text, query strings, and
 * callback URLs built from a CallbackConfig. It also covers JDBC connections looked up through
 * JNDI, the database kind behind them, and a parser that splits a Java type name into a Type. The
 * stream form of copyStream underlies the file, resource and folder copies here and the copying in
 * HttpRedirector. The only shared state is the date format, which is locked on each use.
 */
package com.bea.wlw.runtime.core.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * File, stream, URL, database and type-name helpers of the runtime.
 */
public class Util {

    /** Database kinds told by getDBType. */
    public static final int DB_UNKNOWN = 0;
    public static final int DB_ORACLE = 1;
    public static final int DB_CLOUDSCAPE = 2;
    public static final int DB_POINTBASE = 3;
    public static final int DB_MSSQL = 4;
    public static final int DB_SYBASE = 5;
    public static final int DB_DB2 = 6;
    public static final int DB_MYSQL = 7;

    private Util() {
    }

    // ---------------------------------------------------------------- streams and files

    /** Copies in to out until the end of in; neither stream is closed. */
    public static boolean copyStream(InputStream in, OutputStream out) throws IOException {
        // Reads in 8 KB chunks until read returns -1, then flushes out; it either returns true or
        // throws, never returns false.
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        out.flush();
        return true;
    }

    /** Writes in to the file (in is not closed); false if the file could not be written. */
    public static boolean copyStream(InputStream in, File file) {
        try {
            // Parent folders are made first so a file in a new folder can be written. An
            // IOException from opening or copying gives false, and the output file is closed
            // either way.
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            OutputStream out = new FileOutputStream(file);
            try {
                return copyStream(in, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return false;
        }
    }

    public static void copyBinaryFile(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        try {
            if (!copyStream(in, to)) {
                throw new IOException("cannot write " + to);
            }
        } finally {
            in.close();
        }
        // The copy gets the source's modification time only after its output stream was closed
        // inside copyStream, so no later write changes it.
        to.setLastModified(from.lastModified());
    }

    /** Copies a file, or a folder with everything below it, into the folder {@code to} under its own name. */
    public static void recursiveCopy(File from, File to) throws IOException {
        // Copying a/b into c makes c/b, and a folder's children go into c/b, keeping the tree's
        // shape; a path that is neither a folder nor an existing file is skipped.
        File copy = new File(to, from.getName());
        if (from.isDirectory()) {
            copy.mkdirs();
            String[] names = from.list();
            for (int i = 0; names != null && i < names.length; i++) {
                recursiveCopy(new File(from, names[i]), copy);
            }
        } else if (from.exists()) {
            copyBinaryFile(from, copy);
        }
    }

    /** Deletes a file, or a folder with everything below it; true if it is gone. */
    public static boolean recursiveDelete(File f) throws IOException {
        if (f == null) {
            return true;
        }
        // Children are deleted before the folder, since a folder is only deleted when empty. Their
        // results are not checked, and the final test passes whenever f is gone, including when it
        // never existed. For a plain file, listFiles returns null and the loop does nothing.
        File[] children = f.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            recursiveDelete(children[i]);
        }
        return f.delete() || !f.exists();
    }

    /** Makes a new empty folder in the temporary folder. */
    public static File createTempDir(String prefix, String suffix) throws IOException {
        // createTempFile reserves a unique name; deleting that file and making a folder with the
        // same name gives a unique folder.
        File f = File.createTempFile(prefix, suffix);
        f.delete();
        if (!f.mkdirs()) {
            throw new IOException("cannot create " + f);
        }
        return f;
    }

    /** The bytes of a class-path resource, or null if there is none. */
    public static byte[] loadResourceBinary(String name) {
        // The thread's context class loader is tried first, then the loader of this class; a
        // resource missing from both, or a read error, gives null.
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        InputStream in = cl == null ? null : cl.getResourceAsStream(name);
        if (in == null) {
            in = Util.class.getClassLoader().getResourceAsStream(name);
        }
        if (in == null) {
            return null;
        }
        try {
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                copyStream(in, bos);
                return bos.toByteArray();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- text

    public static String arrayToString(Object[] a) {
        if (a == null) {
            return "null";
        }
        StringBuffer sb = new StringBuffer("[");
        for (int i = 0; i < a.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(a[i]);
        }
        return sb.append("]").toString();
    }

    /** The URL as text for logs, without the user name and password it may carry. */
    public static String cleanURL(URL url) {
        if (url == null) {
            return null;
        }
        return cleanURL(url.toString());
    }

    public static String cleanURL(String url) {
        if (url == null) {
            return null;
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        int hostStart = scheme + 3;
        int at = url.indexOf('@', hostStart);
        int slash = url.indexOf('/', hostStart);
        if (at < 0 || (slash >= 0 && at > slash)) {
            return url;
        }
        return url.substring(0, hostStart) + url.substring(at + 1);
    }

    /**
     * SimpleDateFormat is not thread-safe, so each use locks the shared instance; times are shown
     * in the default time zone.
     */
    private static final SimpleDateFormat STD_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static String stdDateFormat(long time) {
        synchronized (STD_DATE_FORMAT) {
            return STD_DATE_FORMAT.format(new Date(time));
        }
    }

    /** Splits "a=1&b=2" into a map of decoded names to decoded values (the last value of a name wins). */
    public static Map parseQueryString(String query) {
        Map map = new HashMap();
        if (query == null) {
            return map;
        }
        // The tokenizer skips empty pairs such as those from "&&". A name without "=" gets the
        // value "", and a repeated name keeps its last value: "a=1&a=2" maps a to "2".
        StringTokenizer st = new StringTokenizer(query, "&");
        while (st.hasMoreTokens()) {
            String pair = st.nextToken();
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }
        return map;
    }

    // ---------------------------------------------------------------- callback URLs

    /** The host and ports callers reach this server at for callbacks (a web application's configuration). */
    public interface CallbackConfig {
        String getCallbackHttpHost();

        int getCallbackHttpPort();

        int getCallbackHttpsPort();

        String getCallbackJmsHost();
    }

    /** The URL of uri on this server as callers reach it over HTTP (protocol "http" or "https"). */
    public static URL getCallbackHttpUrl(CallbackConfig config, String contextPath, String protocol, String uri) {
        // Any protocol other than "https" uses the plain HTTP port. The path is contextPath
        // followed directly by uri, so "/app" and "/x" give "/app/x" and no slash is added between
        // them.
        int port = "https".equals(protocol) ? config.getCallbackHttpsPort() : config.getCallbackHttpPort();
        try {
            return new URL(protocol, config.getCallbackHttpHost(), port, contextPath + uri);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    /** The jms: URL of uri on this server's callback JMS host. */
    public static URL getCallbackJmsUrl(CallbackConfig config, String contextPath, String uri) {
        String path = contextPath + uri;
        // Unlike the HTTP form, a missing leading slash is added here.
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        try {
            // The handler is passed in because the JDK has no handler for the jms scheme, and new
            // URL would otherwise throw MalformedURLException.
            return new URL(null, "jms://" + config.getCallbackJmsHost() + path, new weblogic.net.jms.Handler());
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    // ---------------------------------------------------------------- database

    /** A connection from the DataSource bound under jndiName. */
    public static Connection getConnection(String jndiName) throws NamingException, SQLException {
        // The naming context is closed after the lookup; the returned connection stays open and
        // belongs to the caller, who must close it.
        Context ctx = JndiContext.getInitialContext();
        try {
            DataSource ds = (DataSource) ctx.lookup(jndiName);
            return ds.getConnection();
        } finally {
            ctx.close();
        }
    }

    /** The kind of database behind the connection: one of the DB_ constants. */
    public static int getDBType(Connection con) throws SQLException {
        // Matches substrings of the lower-cased product name in this order, so Derby counts as
        // Cloudscape and MariaDB as MySQL; a null name is treated as empty and gives DB_UNKNOWN.
        String name = con.getMetaData().getDatabaseProductName();
        name = name == null ? "" : name.toLowerCase();
        if (name.indexOf("oracle") >= 0) {
            return DB_ORACLE;
        } else if (name.indexOf("cloudscape") >= 0 || name.indexOf("derby") >= 0) {
            return DB_CLOUDSCAPE;
        } else if (name.indexOf("pointbase") >= 0) {
            return DB_POINTBASE;
        } else if (name.indexOf("microsoft") >= 0 || name.indexOf("sql server") >= 0) {
            return DB_MSSQL;
        } else if (name.indexOf("sybase") >= 0 || name.indexOf("adaptive server") >= 0) {
            return DB_SYBASE;
        } else if (name.indexOf("db2") >= 0) {
            return DB_DB2;
        } else if (name.indexOf("mysql") >= 0 || name.indexOf("mariadb") >= 0) {
            return DB_MYSQL;
        }
        return DB_UNKNOWN;
    }

    // ---------------------------------------------------------------- types

    public static Class getObjectTypeFromPrimitiveType(Class c) {
        // Maps each primitive class, void included, to its wrapper; any other class, null
        // included, is returned unchanged.
        if (c == Integer.TYPE) return Integer.class;
        if (c == Long.TYPE) return Long.class;
        if (c == Short.TYPE) return Short.class;
        if (c == Byte.TYPE) return Byte.class;
        if (c == Character.TYPE) return Character.class;
        if (c == Boolean.TYPE) return Boolean.class;
        if (c == Float.TYPE) return Float.class;
        if (c == Double.TYPE) return Double.class;
        if (c == Void.TYPE) return Void.class;
        return c;
    }

    /** A type name taken apart: "a.b.C[][]" gives package "a.b", class "C", array depth 2. */
    public static class Type {
        /**
         * packageName is "" for a name without dots; isBuiltin is set only for the primitive names
         * and void.
         */
        public String packageName;
        public String className;
        public int arrayDepth;
        public boolean isBuiltin;

        public String getQualifiedName() {
            return packageName.length() == 0 ? className : packageName + "." + className;
        }

        public String toString() {
            StringBuffer sb = new StringBuffer(getQualifiedName());
            for (int i = 0; i < arrayDepth; i++) {
                sb.append("[]");
            }
            return sb.toString();
        }
    }

    public static class TypeError extends Exception {
        public TypeError(String message) {
            super(message);
        }
    }

    private static final String[] BUILTINS = {
        "boolean", "byte", "char", "short", "int", "long", "float", "double", "void"
    };

    /**
     * Array brackets are stripped from the end first, one pair per step and allowing spaces, so
     * "int [ ]" has depth 1. What is left must be Java identifiers joined by dots with no empty
     * part, and it is split at the last dot. "java.util.Map[][]" gives package "java.util", class
     * "Map" and depth 2.
     */
    public static Type parseTypeString(String s) throws TypeError {
        if (s == null) {
            throw new TypeError("no type");
        }
        String t = s.trim();
        Type type = new Type();
        while (t.endsWith("]")) {
            String inner = t.substring(0, t.length() - 1).trim();
            if (!inner.endsWith("[")) {
                throw new TypeError("bad array brackets in type " + s);
            }
            t = inner.substring(0, inner.length() - 1).trim();
            type.arrayDepth++;
        }
        if (t.length() == 0) {
            throw new TypeError("empty type name in " + s);
        }
        StringTokenizer st = new StringTokenizer(t, ".", true);
        boolean expectPart = true;
        while (st.hasMoreTokens()) {
            String part = st.nextToken();
            if (part.equals(".")) {
                if (expectPart) {
                    throw new TypeError("bad type name " + s);
                }
                expectPart = true;
                continue;
            }
            // With delimiters returned as tokens, a part is never empty, so charAt(0) exists; a
            // leading, trailing or doubled dot is caught through expectPart instead.
            if (!Character.isJavaIdentifierStart(part.charAt(0))) {
                throw new TypeError("bad type name " + s);
            }
            for (int i = 1; i < part.length(); i++) {
                if (!Character.isJavaIdentifierPart(part.charAt(i))) {
                    throw new TypeError("bad type name " + s);
                }
            }
            expectPart = false;
        }
        if (expectPart) {
            throw new TypeError("bad type name " + s);
        }
        int dot = t.lastIndexOf('.');
        type.packageName = dot < 0 ? "" : t.substring(0, dot);
        type.className = dot < 0 ? t : t.substring(dot + 1);
        for (int i = 0; i < BUILTINS.length; i++) {
            // The whole name is compared, so only an unqualified name such as "int" is builtin.
            if (BUILTINS[i].equals(t)) {
                type.isBuiltin = true;
            }
        }
        return type;
    }
}
