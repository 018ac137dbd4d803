/*
 * Turns a jndi URL into a JNDI InitialContext and, when the URL has a path, into the object bound
 * under that path. The static initializer maps every constant name declared in
 * javax.naming.Context to its value, so query keys such as PROVIDER_URL can be turned into
 * environment entries. connect builds the environment in order: query or caller-supplied
 * properties first, then the provider URL from host and port or from the cluster name, then
 * credentials from the user info, then a default factory. It then creates _ic, looks up the path
 * into _object, and marks the connection connected. getContent and getInitialContext call connect
 * first, and disconnect clears the state so that a later connect rebuilds it from the table filled
 * before.
 */
package weblogic.net.jndi;

import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Util;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.UnknownServiceException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Concrete URLConnection implementation for the "jndi" URL protocol.
 * <p> Given a URL such as "<code>jndi://myserver.example:7001</code>", this
 * class will produce an <code>InitialContext</code> connected to server
 * myserver.example on port 7001 via the T3 protocol. If no port is given,
 * 7001 is used; if no factory is given, weblogic.jndi.WLInitialContextFactory
 * is used.
 * <p> Properties for the <code>InitialContext</code> can be included in the URL
 * via the query portion, using the names of the constants declared in
 * <code>javax.naming.Context</code> as keys, for example:
 * <code>jndi://myserver.example:7001?INITIAL_CONTEXT_FACTORY=weblogic.jndi.WLInitialContextFactory</code>
 * <p> If a path component is present, the URLConnection's getContent method will
 * return the result of the operation:
 * <code>initialContext.lookup(path)</code>
 * Otherwise, getContent throws an IOException; the
 * <code>InitialContext</code> is available through getInitialContext.
 */

public class JndiURLConnection extends URLConnection {
    private static final Logger _log = new InternalLogger("weblogic.net.jndi.JndiURLConnection");
    /**
     * Environment handed to InitialContext. connect fills it from the query only when it is null
     * or empty, so a non-empty table set through setContextProperties takes precedence, and
     * connect adds entries to whichever table is present.
     */
    Hashtable _contextProps = new Hashtable();
    /**
     * Maps a Context constant's field name, such as "PROVIDER_URL", to the constant's value; it is
     * filled once by the static initializer and read by getContextProperties.
     */
    private static HashMap _contextFields = new HashMap();
    /**
     * Set by connect and cleared by disconnect; _object stays null when the URL path is empty.
     */
    InitialContext _ic;
    Object _object;

    static Class contextClass;

    static {
        // Interface constants are static fields, so get(null) works. contextClass is loaded only
        // while it is still null.
        Field[] fields = (contextClass == null ?
                (contextClass = loadClass("javax.naming.Context")) :
                contextClass).getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            try {
                Field f = fields[i];
                String fieldName = f.getName();
                // static fields, so no instance is needed
                Object fieldValue = f.get(null);
                _contextFields.put(fieldName, fieldValue);
            } catch (IllegalAccessException iae) {
                if (_log.isErrorEnabled()) {

                                                    Object __args[] = new Object[] {
                                            iae
                                    };
                              String __msg = Wiki.wikiToPlainText ( MessageFormat . format ( "{0}" , __args ) );
                                    _log.error(__msg);
                                   }
            }
        }
    }

    public JndiURLConnection(URL url) {
        super(url);
    }

    public static Hashtable getContextProperties(String query, Hashtable otherProps) {

        Hashtable contextProps = new Hashtable();

        if (query != null && query.length() > 0) {
            // Parse the query string into key-value pairs
            Map queryMap = Util.parseQueryString(query);
            Iterator keys = queryMap.keySet().iterator();

            // Matched keys are removed only after the loop, because the loop is still iterating
            // over queryMap's key set.
            Vector keysToRemove = new Vector();

            String key;
            Object value;
            while (keys.hasNext()) {
                key = (String) keys.next();

                if (_contextFields.containsKey(key)) {
                    value = queryMap.get(key);
                    keysToRemove.add(key);
                    contextProps.put(_contextFields.get(key), value);
                }
            }

            // do deferred removal

            int numKeysToRemove = keysToRemove.size();
            for (int i = 0; i < numKeysToRemove; i++) {
                queryMap.remove(keysToRemove.get(i));
            }

            // Only parameters that did not match a Context constant remain here; with a null
            // otherProps they are dropped.
            if (otherProps != null) {
                otherProps.putAll(queryMap);
            }
        }
        return contextProps;
    }

    public void setContextProperties(Hashtable contextProps) {
        _contextProps = contextProps;
    }

    public void connect()
                    throws IOException {
        // Repeated calls reuse the context and the lookup result from the first successful
        // connect.
        if (connected) {
            return;
        }

        if (_contextProps == null || _contextProps.size() == 0) {
            _contextProps = getContextProperties(url.getQuery(), null);
        }

        String host = url.getHost();

        if (!_contextProps.containsKey(Context.PROVIDER_URL)) {
            if (host.length() != 0) {
                StringBuffer urlBuf = new StringBuffer("t3://");
                urlBuf.append(host);
                int port = url.getPort();
                urlBuf.append(":");
                if (port != -1) {
                    urlBuf.append(Integer.toString(port));
                } else {
                    // default port
                    urlBuf.append("7001");
                }
                _contextProps.put(Context.PROVIDER_URL, urlBuf.toString());
            } else {
                // No host given: use the cluster name for the provider url
                String clustername = Config.getClusterName();
                // If there is no host and no cluster name, PROVIDER_URL is left unset.
                if (clustername != null) {
                    _contextProps.put(Context.PROVIDER_URL, "t3://" + clustername);
                }
            }
        }
      String userInfo = url.getUserInfo();

        if (userInfo != null) {
              String user;
              String password;
              // Examples: "bob:pw" gives bob and pw; "bob:" gives bob and an empty password; "bob"
              // sets only the principal. These entries are put after the query was parsed, so they
              // override query-supplied credentials.
              int endUser = userInfo.indexOf(':');

              if (endUser<0){
                    user=userInfo;
                    password=null;
              } else {
                    user=userInfo.substring(0,endUser);
                    if (userInfo.length()>endUser+1) {
                          password=userInfo.substring(endUser+1);
                    } else {
                          password= "";
                    }
              }
              _contextProps.put(Context.SECURITY_PRINCIPAL, user);
              if (password!=null){
                    _contextProps.put(Context.SECURITY_CREDENTIALS, password);
              }
        }

        // The factory is only a fallback, so an INITIAL_CONTEXT_FACTORY given in the query is
        // kept.
        if (!_contextProps.containsKey(Context.INITIAL_CONTEXT_FACTORY)) {
            // now, add factory with default value
            _contextProps.put(Context.INITIAL_CONTEXT_FACTORY,
                    "weblogic.jndi.WLInitialContextFactory");
        }

        if (_log.isDebugEnabled()) {
            // keep the password out of the log
            Hashtable loggedProps = new Hashtable(_contextProps);
            if (loggedProps.containsKey(Context.SECURITY_CREDENTIALS)) {
                loggedProps.put(Context.SECURITY_CREDENTIALS, "****");
            }
                            String __msg = Wiki.wikiToPlainText ( MessageFormat . format ( "Context properties = {0}" , 
                        new Object[] { loggedProps } ) );
   _log.debug(__msg);
        }

        try {
            // A NamingException is reported as an IOException, the only checked exception connect
            // declares.
            _ic = new InitialContext(_contextProps);
        } catch (NamingException ne) {
            ne.printStackTrace();
            throw new IOException("Unable to create InitialContext:" + ne.getMessage());
        }

        String nameString = url.getPath();
        if (nameString.length() != 0) {
            if (host.length() != 0 && nameString.charAt(0) == '/') {
                nameString = nameString.substring(1);
            }
            // Percent escapes in the path are decoded before lookup, so "my%20bean" becomes "my
            // bean".
            nameString = URLDecoder.decode(nameString);
            try {
                _object = _ic.lookup(nameString);
            } catch (NamingException ne) {
                throw new IOException("Lookup failed for name:" + nameString);
            }
        }
        // This is set only after the context and the lookup succeed, so a failed connect is
        // attempted again in full on the next call.
        connected = true;
    }

    public Object getContent()
            throws IOException {
        connect();
        if (_object == null) {
            throw new IOException("No object selected by URL path");
        }
        return _object;
    }

    /**
     * Returns the object only if one of the classes is its class or a supertype of it; an empty
     * array always ends in UnknownServiceException.
     */
    public Object getContent(Class[] classes)
            throws IOException {
        connect();
        if (_object == null) {
            throw new IOException("No object selected by URL path");
        }
        for (int i = 0; i < classes.length; i++) {
            if (classes[i].isAssignableFrom(_object.getClass())) {
                return _object;
            }
        }
        throw new UnknownServiceException(
                "Actual content type:" + _object.getClass());
    }

    public InputStream getInputStream()
            throws IOException {
        throw new IOException("getInputStream() not supported for JNDI URLs");
    }

    public InitialContext getInitialContext()
            throws IOException {
        connect();
        return _ic;
    }

    /**
     * A failure to close is logged, and the references are still cleared. connected is reset even
     * when no context exists.
     */
    public void disconnect()
            throws IOException {
        if (_ic != null) {
            try {
                _ic.close();
            } catch (Exception e) {
                if (_log.isErrorEnabled()) {
                                                                        String __msg = Wiki.wikiToPlainText ( MessageFormat . format ( "Failure closing initial context" , 
                        new Object[] {  } ) );
     _log.error(__msg, e);
                    		                         }
            }
            _ic = null;
            _object = null;
        }
        connected = false;
    }

    /**
     * A ClassNotFoundException is wrapped in a NoClassDefFoundError, which the outer catch passes
     * on unchanged.
     */
    static Class loadClass(String className) {
        try {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
            }
            
        } catch (Throwable t) {
                      throw JndiURLConnection.<RuntimeException>rethrowUnchecked(t);
          }
    }
    /**
     * Because of generic erasure, the cast is unchecked, so any Throwable leaves here without
     * being declared; the RuntimeException return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T)thrown;
        }
}
