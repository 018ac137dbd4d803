package com.bea.wlw.runtime.core.dispatcher;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;

import com.bea.wlw.runtime.core.request.ExecRequest;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.request.Response;

import com.bea.wlw.runtime.core.util.Util;

import weblogic.jws.ServiceHandle;

/**
 * The address of one instance of a service, control or callback: the service's URL (and with it
 * its URI, the path under the server), the transport scheme it is reached over, the conversation
 * and the control inside it. Control IDs of nested controls are joined with ':'.
 */
public class ServiceHandleImpl implements ServiceHandle, Serializable
{
    private static final long serialVersionUID = 1L;

    public static final int SCHEME_UNKNOWN = 0;
    public static final int SCHEME_HTTP = 1;
    public static final int SCHEME_JMS = 2;

    private URL _url;
    private String _uri;
    private int _scheme;
    private boolean _callback;
    private String _conversationID;
    private String _controlID;
    private Credentials _credentials;

    public ServiceHandleImpl(URL url) throws ServiceHandleException
    {
        this(url, false);
    }

    public ServiceHandleImpl(URL url, Credentials credentials) throws ServiceHandleException
    {
        // Credentials taken from the URL's user info are replaced, even when the given credentials
        // are null.
        this(url, false);
        _credentials = credentials;
    }

    /**
     * @param callback whether the handle addresses a callback of the service rather than the
     *                 service itself
     */
    public ServiceHandleImpl(URL url, boolean callback) throws ServiceHandleException
    {
        if (url == null)
            throw new ServiceHandleException("no URL");
        _url = url;
        _callback = callback;
        // Matched case-insensitively; https counts as HTTP.
        _scheme = schemeOf(url.getProtocol());
        if (_scheme == SCHEME_UNKNOWN)
            throw new ServiceHandleException("unsupported protocol in service URL " + url);
        _uri = url.getPath();
        // An empty path becomes "/", so getJNDIBaseName and DispCache always get a path.
        if (_uri == null || _uri.length() == 0)
            _uri = "/";
        // the user name and password of a URL like http://user:pw@host/... are the credentials
        if (url.getUserInfo() != null && url.getUserInfo().length() > 0)
            _credentials = new Credentials(url.getUserInfo());
    }

    public ServiceHandleImpl(ServiceHandleImpl other)
    {
        // The copy shares the URL and Credentials objects with the original.
        _url = other._url;
        _uri = other._uri;
        _scheme = other._scheme;
        _callback = other._callback;
        _conversationID = other._conversationID;
        _controlID = other._controlID;
        _credentials = other._credentials;
    }

    /** A handle of the dispatch file's service, reached over the given scheme. */
    public ServiceHandleImpl(DispFile dispFile, int scheme)
    {
        // Conversation and control are cleared, so the handle addresses the service itself, not
        // one instance.
        this(dispFile.getService());
        _scheme = scheme;
        _conversationID = null;
        _controlID = null;
    }

    /**
     * A handle of the dispatch file's service under the path the client used for it (which may
     * differ from the class's own URI, e.g. by case or a mapping).
     */
    public ServiceHandleImpl(DispFile dispFile, int scheme, String virtualPath)
    {
        this(dispFile, scheme);
        if (virtualPath != null && virtualPath.length() > 0)
        {
            _uri = virtualPath;
            try
            {
                // Protocol, host and port are kept. The rebuilt URL has no user info, but
                // credentials already taken stay in _credentials.
                _url = new URL(_url.getProtocol(), _url.getHost(), _url.getPort(), virtualPath);
            }
            catch (MalformedURLException e)
            {
                // Unchecked, because this constructor declares no exceptions.
                throw new RuntimeException("bad service path " + virtualPath, e);
            }
        }
    }

    private static int schemeOf(String protocol)
    {
        if (protocol == null)
            return SCHEME_UNKNOWN;
        protocol = protocol.toLowerCase();
        if (protocol.equals("http") || protocol.equals("https"))
            return SCHEME_HTTP;
        if (protocol.equals("jms"))
            return SCHEME_JMS;
        return SCHEME_UNKNOWN;
    }

    /**
     * The JNDI name prefix of the beans generated for a web application or a component under it:
     * the path with its extension dropped and '/' turned into '.', e.g. "/app/pkg/Svc.jws" gives
     * "app.pkg.Svc" and "/app" gives "app".
     */
    public static String getJNDIBaseName(String uri)
    {
        if (uri == null)
            return null;
        String s = uri;
        int slash = s.lastIndexOf('/');
        // The extension is cut only when the last dot follows the last slash, so dots in folder
        // names stay: "/a.b/c" gives "a.b.c".
        int dot = s.lastIndexOf('.');
        if (dot > slash)
            s = s.substring(0, dot);
        // All leading and trailing slashes are stripped, so "/" gives "".
        while (s.startsWith("/"))
            s = s.substring(1);
        while (s.endsWith("/"))
            s = s.substring(0, s.length() - 1);
        return s.replace('/', '.');
    }

    public String getJNDIBaseName()
    {
        return getJNDIBaseName(_uri);
    }

    public String getURI()
    {
        return _uri;
    }

    public void setURI(String uri)
    {
        _uri = uri;
        try
        {
            // Only the path changes; protocol, host and port are kept.
            _url = new URL(_url.getProtocol(), _url.getHost(), _url.getPort(), uri);
        }
        catch (MalformedURLException e)
        {
            throw new IllegalArgumentException("bad service path " + uri);
        }
    }

    /** The URL of the service over this handle's scheme. */
    public URL getURL()
    {
        // Falls back to the stored URL when the scheme is unknown or its URL cannot be built.
        URL url = getURL(_scheme);
        return url != null ? url : _url;
    }

    /**
     * The URL of the service over the given scheme: the http(s) URL it was made from for HTTP, a
     * jms:// URL on the same host and port for JMS; null for another scheme.
     */
    public URL getURL(int scheme)
    {
        try
        {
            switch (scheme)
            {
                case SCHEME_HTTP:
                    // An https handle stays https. A handle made from a jms URL gets an http URL
                    // on the same host and port; port -1 means the protocol default.
                    if (schemeOf(_url.getProtocol()) == SCHEME_HTTP)
                        return new URL(_url.getProtocol(), _url.getHost(), _url.getPort(), _uri);
                    return new URL("http", _url.getHost(), _url.getPort(), _uri);
                case SCHEME_JMS:
                    // Port -1 means the URL has none, so the host alone is used.
                    String hostPort = _url.getPort() == -1 ? _url.getHost() : _url.getHost() + ":" + _url.getPort();
                    // The JDK has no jms handler, so without this one the URL constructor would
                    // throw MalformedURLException.
                    return new URL(null, "jms://" + hostPort + _uri, new weblogic.net.jms.Handler());
                default:
                    return null;
            }
        }
        catch (MalformedURLException e)
        {
            // Callers treat null as no URL for the scheme; getURL then uses the stored one.
            return null;
        }
    }

    /** The URL callbacks to this handle go to: the handle's own URL. */
    public URL getCallbackURL()
    {
        return getURL();
    }

    /**
     * The URL at which callers of the service reach it over the given scheme, as the web
     * application's configuration names this server for callbacks (host and ports).
     */
    public URL getCallbackURL(LoadContext context, int scheme) throws MalformedURLException
    {
        DispWlwConfig config = context.getConfig();
        switch (scheme)
        {
            case SCHEME_HTTP:
                return Util.getCallbackHttpUrl(config, "", context.getUrlProtocol(), _uri);
            case SCHEME_JMS:
                return Util.getCallbackJmsUrl(config, "", _uri);
            default:
                return null;
        }
    }

    public int getScheme()
    {
        return _scheme;
    }

    public boolean isCallback()
    {
        return _callback;
    }

    public String getConversationID()
    {
        return _conversationID;
    }

    public void setConversationID(String conversationID)
    {
        _conversationID = conversationID;
    }

    public String getControlID()
    {
        return _controlID;
    }

    public void setControlID(String controlID)
    {
        _controlID = controlID;
    }

    public Credentials getCredentials()
    {
        return _credentials;
    }

    public void setCredentials(Credentials credentials)
    {
        _credentials = credentials;
    }

    /**
     * The dispatch file of the service this handle addresses (compiled and loaded if need be), or
     * null if no web application serves its URI.
     */
    public DispFile getDispFile() throws ServiceHandleException
    {
        DispUnit dispUnit = DispCache.ensureDispUnitForURI(_uri);
        return dispUnit == null ? null : dispUnit.getDispFile();
    }

    /**
     * Runs the request on the service this handle addresses: finds the service's dispatch unit by
     * its URI (compiling and deploying it if need be) and dispatches the request to it.
     */
    public Response invoke(Request request) throws Exception
    {
        DispFile dispFile = getDispFile();
        if (dispFile == null)
            throw new ServiceHandleException("no service at " + _uri);
        return Dispatcher.remoteDispatch(dispFile, request);
    }

    /** Calls a method (a callback if isCallback) of the service instance with the arguments. */
    public Response invoke(String methodName, Object[] args, boolean isCallback) throws Exception
    {
        return invoke(new ExecRequest(null, this, methodName, args, isCallback));
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof ServiceHandleImpl))
            return false;
        ServiceHandleImpl h = (ServiceHandleImpl) o;
        // Host, callback flag and credentials are ignored: handles to the same path, conversation,
        // control and scheme on different hosts are equal.
        return same(_uri, h._uri) && same(_conversationID, h._conversationID)
            && same(_controlID, h._controlID) && _scheme == h._scheme;
    }

    private static boolean same(Object a, Object b)
    {
        return a == null ? b == null : a.equals(b);
    }

    public int hashCode()
    {
        // Built only from fields that equals compares, so equal handles hash alike.
        return (_uri == null ? 0 : _uri.hashCode()) ^ (_conversationID == null ? 0 : _conversationID.hashCode());
    }

    public String toString()
    {
        return "ServiceHandle[" + Util.cleanURL(_url) + ", conversation="
            + _conversationID + ", control=" + _controlID + "]";
    }
}
