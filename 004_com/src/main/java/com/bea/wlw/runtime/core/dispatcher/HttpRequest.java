/*
 * Turns one servlet request into the URLs, paths and parameters that the dispatcher uses to find
 * and call a service. The constructor does all the work once. It unescapes the request's URL parts
 * and, for a servlet include, swaps in the include attributes. It then gathers parameters into a
 * QueryMap and derives the virtual, source and real paths and the service URL. Paths whose ".."
 * segments climb above their starting directory are rejected before a File is built under the web
 * app directory, and afterwards the getters only return the stored fields.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Util;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import weblogic.servlet.internal.ServletRequestImpl;
import weblogic.utils.http.HttpParsing;

public class HttpRequest {
	private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.core.dispatcher.HttpRequest");
    /**
     * Unescaped full request URL, or null when the request yields none; the service URL is then
     * null too.
     */
    private URL _requestURL;
    private URL _serviceURL;
    /**
     * Request URI with repeated slashes collapsed and path info cut off: "/app//svc/Foo.jws/bar"
     * with path info "/bar" becomes "/app/svc/Foo.jws".
     */
    private String _virtualPath;
    /**
     * Source path resolved against the web app directory; getRealPath canonicalizes it on each
     * call.
     */
    private File _realPathFile;
    /**
     * Virtual path relative to the context path: "/app/svc/Foo.jws" with context "/app" gives
     * "svc/Foo.jws" (substring from index 4+1).
     */
    private String _sourcePath;
    /**
     * Path info without its leading slash, set only when the path info is longer than one
     * character, so "/bar" gives "bar" and "/" leaves it null.
     */
    private String _pathEncodedMethodName;
    private String _soapAction;
    private String _ua;
    private String _servletPath;
    private String _contextPath;
    private LoadContext.LoadParams _lp;
    private QueryMap _httpParams;

    /**
     * Reads request parameters by default.
     */
    public HttpRequest(ServletContext context, HttpServletRequest request) throws Exception {
        this(context, request, true);
    }

    /**
     * With fReadRequest false no parameters are read, so only the tool header and the bare-query
     * fallback can fill the map.
     */
    public HttpRequest(ServletContext context, HttpServletRequest request, boolean fReadRequest) throws Exception {
        // Falls back to UTF-8 when the container has no URI decode encoding configured.
        String URLDecodeEncoding = weblogic.servlet.internal.HttpServer.getURIDecodeEncoding();
        if (URLDecodeEncoding == null)
            URLDecodeEncoding = "UTF-8";
        
        String origURL = null;
        // Each URL part is null-checked and unescaped on its own; the servlet path and path info
        // are used as the container returns them.
        StringBuffer usb = request.getRequestURL();
        if (usb != null)
        {
            origURL = usb.toString();
        }
        if (origURL != null)
        {
            // unescape the URL using the configured URI decode encoding
            origURL = HttpParsing.unescape(origURL,URLDecodeEncoding);
        }
        String origURI = request.getRequestURI();
        if (origURI != null)
        {
            origURI = HttpParsing.unescape(origURI, URLDecodeEncoding);
        }
        String origContextPath = request.getContextPath();
        if (origContextPath != null)
        {
            origContextPath = HttpParsing.unescape(origContextPath, URLDecodeEncoding);
        }
        String origServletPath = request.getServletPath();
        String origPathInfo = request.getPathInfo();
        String origQueryString = request.getQueryString();
        if (origQueryString != null)
        {
            origQueryString = HttpParsing.unescape(origQueryString, URLDecodeEncoding);
        }
        if (_log.isDebugEnabled())
        	_log.debug(Wiki.wikiToPlainText(MessageFormat.format("original URL= {0}", new Object[]{origURL})));
        if (_log.isDebugEnabled())
        	_log.debug(Wiki.wikiToPlainText(MessageFormat.format("request URI= {0}", new Object[]{origURI})));
        if (_log.isDebugEnabled())
        	_log.debug(Wiki.wikiToPlainText(MessageFormat.format("context path= {0}", new Object[]{origContextPath})));
        if (_log.isDebugEnabled())
        	_log.debug(Wiki.wikiToPlainText(MessageFormat.format("servlet path= {0}", new Object[]{origServletPath})));
        if (_log.isDebugEnabled())
        	_log.debug(Wiki.wikiToPlainText(MessageFormat.format("path info= {0}", new Object[]{origPathInfo})));
        if (_log.isDebugEnabled())
        	_log.debug(Wiki.wikiToPlainText(MessageFormat.format("query string= {0}", new Object[]{origQueryString})));
        if (_log.isDebugEnabled())
        	_log.debug(Wiki.wikiToPlainText(MessageFormat.format("fReadRequest = {0}", new Object[]{Boolean.toString(fReadRequest)})));

        // check to see if we're being servlet included
        String reqUriInc = (String) request.getAttribute("javax.servlet.include.request_uri");
        // An include carries the included target's parts in these attributes, and they replace the
        // outer request's values; the request URL is not replaced and still names the outer
        // request. The included query string is unescaped as UTF-8.
        if(reqUriInc != null) {
            origURI = reqUriInc;
            origURI = HttpParsing.unescape(origURI, URLDecodeEncoding);
            origContextPath = (String) request.getAttribute("javax.servlet.include.context_path");
            if (origContextPath != null)
            {
                origContextPath = HttpParsing.unescape(origContextPath, URLDecodeEncoding);
            }
            origServletPath = (String) request.getAttribute("javax.servlet.include.servlet_path");
            if (origServletPath != null)
            {
                origServletPath = HttpParsing.unescape(origServletPath, URLDecodeEncoding);
            }
            origPathInfo = (String) request.getAttribute("javax.servlet.include.path_info");
            if (origPathInfo != null)
            {
                origPathInfo = HttpParsing.unescape(origPathInfo, URLDecodeEncoding);
            }
            origQueryString = (String) request.getAttribute("javax.servlet.include.query_string");
            if (origQueryString != null)
            {
                origQueryString = HttpParsing.unescape(origQueryString, "UTF-8");
            }

            if (_log.isDebugEnabled())
            	_log.debug(Wiki.wikiToPlainText(MessageFormat.format("inc request URI={0}", new Object[]{origURI})));
            if (_log.isDebugEnabled())
            	_log.debug(Wiki.wikiToPlainText(MessageFormat.format("inc context path={0}", new Object[]{origContextPath})));
            if (_log.isDebugEnabled())
            	_log.debug(Wiki.wikiToPlainText(MessageFormat.format("inc servlet path={0}", new Object[]{origServletPath})));
            if (_log.isDebugEnabled())
            	_log.debug(Wiki.wikiToPlainText(MessageFormat.format("inc path info={0}", new Object[]{origPathInfo})));
            if (_log.isDebugEnabled())
            	_log.debug(Wiki.wikiToPlainText(MessageFormat.format("inc query string={0}", new Object[]{origQueryString})));
        }

        // A malformed URL throws out of the constructor.
        _requestURL = origURL != null ? new URL(origURL) : null;
        _contextPath = origContextPath;
        _servletPath = origServletPath;

        // parse and collect parameters
        _httpParams = new QueryMap();
        boolean parseRequest = fReadRequest;

        if (parseRequest) {
            // The WebLogic request object is told to decode query parameters as UTF-8.
            if (request instanceof ServletRequestImpl)
                ((ServletRequestImpl)request).setQueryCharacterEncoding("UTF-8");
            
            // POST requests with content type application/x-www-form-urlencoded
            // and with a non-UTF8 encoding attribute in the content type request header
            // would get the query string interpreted as UTF-8, the body interpreted
            // as the specified non-UTF8 encoding.
            // allow using non-UTF8 by deferring to what is specified in the charset="..." attribute
            // in the content type request header
            String ct = request.getContentType();
            if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) {
                int idx = ct.toLowerCase().indexOf("charset");
                
                // No charset in the content type, so the body is decoded as UTF-8.
                if (idx == -1) {
                    request.setCharacterEncoding("UTF-8");
                }
                else {
                    // A charset other than UTF-8 is left alone, so the container decodes the body
                    // with it.
                    String enc = request.getCharacterEncoding();
                    if (enc != null) {
                        String lowerEnc = enc.toLowerCase();
                        // the specified encoding is UTF-8, so set it explicitly
                        if (lowerEnc.equals("utf-8") || lowerEnc.equals("utf8"))
                            request.setCharacterEncoding(enc);
                    }
                }
            }
            // This loop must come after the encoding setup, because the servlet API ignores
            // setCharacterEncoding once parameters have been read.
            for (Enumeration e = request.getParameterNames(); e.hasMoreElements(); ) {
                String name = (String) e.nextElement();
                String[] values = request.getParameterValues(name);
                _httpParams.put(name, values);
            }
        }
        // pass the tool header through as the .TOOL parameter
        String values[] = new String[1];
        // Adding this before the emptiness check means a request with the header never takes the
        // bare-query fallback below.
        values[0] = request.getHeader(".KNEX_TOOL");
        if (values[0] != null) {
            _httpParams.put(".TOOL", values);
        }

        // if httpParams is empty after parsing parameters, a query naming a supported
        // extension or tool is passed through as a parameter
        if (_httpParams.isEmpty()) {
            // With parameters read, "?wsdl" already appears as parameter "wsdl", so this branch
            // matters mostly when reading is off; there the query "wsdl" is stored as key "WSDL"
            // with the single value "".
            String query = origQueryString;
            if (query != null)
            if (DispUnit.isSupportedExtension(query) ||
                query.equalsIgnoreCase("wsdl") ||
                query.equalsIgnoreCase("ctrl") ||
                query.equalsIgnoreCase("config") ||
                query.equalsIgnoreCase("proxy")) {
                String dummy[] = new String [1];
                dummy[0] = "";
                _httpParams.put(query.toUpperCase(), dummy);
            }
        }

        // collapse repeated slashes in the request URI
        StringBuffer vbBuf = new StringBuffer(origURI);
        // The index stays put after a deletion, so a run of any length shrinks to one slash:
        // "a////b" becomes "a/b".
        int i = 0;
        while (i < vbBuf.length()-1) {
            if (vbBuf.charAt(i) == '/' && vbBuf.charAt(i+1) == '/') {
                vbBuf.deleteCharAt(i);
                continue;
            }
            i++;
        }
        _virtualPath = vbBuf.toString();

        //REVIEW: check trailing slashes in real paths
        if (origPathInfo != null) {
            // Path info is collapsed like the URI so that it still matches the URI's tail; cutting
            // at the last occurrence keeps an earlier identical segment.
            origPathInfo = origPathInfo.replaceAll("/{2,}", "/");
            _virtualPath = _virtualPath.substring(0, _virtualPath.lastIndexOf(origPathInfo));
            if (origPathInfo.length() > 1)
            {
                _pathEncodedMethodName = origPathInfo.substring(1); // method name, skip first /
            }
        }

        // A context path of length 0 or 1 counts as the root context, and the whole virtual path,
        // with its leading slash, becomes the source path. A virtual path no longer than the
        // context path gives "/".
        if (_contextPath != null && _contextPath.length() > 1)
            if (_contextPath.length() < _virtualPath.length())
                _sourcePath = _virtualPath.substring(_contextPath.length()+1);
            else
                _sourcePath = "/"; //REVIEW: maybe this is not a good thing...
        else
            _sourcePath = _virtualPath;

        _lp = new LoadContext.LoadParams(DispCache.ensureWebAppComponentMBean(context));
        // Only changes anything on platforms whose separator is not '/'.
        String tempPath = _sourcePath;
        if ((_sourcePath != null) && (_sourcePath.length() > 0)) {
           if (File.separatorChar != '/') {
              tempPath = _sourcePath.replace('/', File.separatorChar);
           }
        }
        //REVIEW: encodings
        if (tempPath != null && escapesRoot(tempPath))
            throw new Exception("invalid request path");
        // The web app directory comes from the load parameters built just above from the context's
        // component MBean.
        _realPathFile = new File(_lp.getWebAppDir(), tempPath);
        // The service URL keeps the request's protocol, host and port but drops the path info and
        // query. getPort() is -1 when the URL has no explicit port, and then no port is written.
        _serviceURL = _requestURL == null ? null :
            new URL(_requestURL.getProtocol() + "://" + _requestURL.getHost() + (_requestURL.getPort() == -1 ? "" : ":" + _requestURL.getPort()) + _virtualPath);

        // Removes one pair of surrounding double quotes: "\"urn:Foo\"" becomes "urn:Foo".
        _soapAction = request.getHeader("SOAPAction");
        if (_soapAction != null && _soapAction.startsWith("\"") && _soapAction.endsWith("\""))
            _soapAction = _soapAction.substring(1, _soapAction.length()-1);
        _ua = request.getHeader("User-Agent");
        if (_log.isInfoEnabled())
        	_log.info(Wiki.wikiToPlainText(MessageFormat.format("fixed request URL= {0}", new Object[]{Util.cleanURL(_requestURL)})));
        if (_log.isDebugEnabled())
        	_log.debug(Wiki.wikiToPlainText(MessageFormat.format("service URL= {0} , virtual path= {1} , context path= {2} , source path= {3} , real path= {4} , path encoded method name= {5} , SOAPAction= {6} , User-Agent= {7}",
            new Object[]{getServiceURL().toString(), _virtualPath, _contextPath, _sourcePath, getRealPath(), _pathEncodedMethodName, _soapAction, _ua}
        )));
    }

    /**
     * Tracks directory depth over segments split on both '/' and the platform separator. Empty
     * segments are skipped by the tokenizer, "." leaves the depth unchanged, ".." lowers it and
     * any other segment raises it. It returns true as soon as the depth drops below zero:
     * "a/../../b" goes 1, 0, -1 and returns true, while "a/b/../c" never drops below zero.
     */
    private static boolean escapesRoot(String path) {
        int depth = 0;
        StringTokenizer st = new StringTokenizer(path, "/" + File.separatorChar);
        while (st.hasMoreTokens()) {
            String seg = st.nextToken();
            if (seg.equals("..")) {
                if (--depth < 0)
                    return true;
            } else if (!seg.equals(".")) {
                depth++;
            }
        }
        return false;
    }

    public URL getRequestURL() {
        return _requestURL;
    }

    public URL getServiceURL() {
        return _serviceURL;
    }

    public String getVirtualPath() {
        return _virtualPath;
    }

    /**
     * Canonicalizing resolves "." and ".." segments and links against the file system on every
     * call; an IOException yields null rather than an error.
     */
    public String getRealPath() {
        try {
            return _realPathFile.getCanonicalPath();
        } catch (IOException ie) {
            return null;
        }
    }

    public String getSourcePath() {
        return _sourcePath;
    }

    /**
     * Null when there was no path info or the path info was just "/".
     */
    public String getPathEncodedMethodName() {
        return _pathEncodedMethodName;
    }

    /**
     * Quotes around the header value are already removed; null when the header is absent.
     */
    public String getSOAPAction() {
        return _soapAction;
    }

    public String getUserAgent() {
        return _ua;
    }

    public String getContextPath() {
        return _contextPath;
    }

	public String getServletPath() {
		return _servletPath;
	}

	/**
	 * Returns the map itself, so a caller's changes show up in later calls.
	 */
	public QueryMap getQueryMap() {
    	return _httpParams;
    }

    /**
     * @return Returns the _lp.
     */
    LoadContext.LoadParams getLoadParams() {
        // Also supplies the web app directory used to resolve the real path.
        return _lp;
    }
}
