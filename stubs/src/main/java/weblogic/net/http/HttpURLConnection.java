// Stand-in for the host server's HTTP client connection: an HttpURLConnection that passes every
// call on to the JDK's own connection for the URL, and adds the host's setTimeout and its
// HttpUnauthorizedException for a 401 answer.
package weblogic.net.http;

import java.io.IOException;
import java.net.URL;

/**
 * Passes each overridden call on to a JDK connection that d() opens on first use for the same URL
 * through Handler.jdkURL, so the superclass's own connection state stays unused. Every overridden
 * method except disconnect makes that connection; disconnect does nothing before it exists. A
 * failure to open it becomes an IllegalStateException. getInputStream reads the status first,
 * which sends the request: 401 becomes HttpUnauthorizedException with the server's message, and
 * any other status of 400 or more becomes FileNotFoundException naming the URL. setTimeout gives
 * the connect and read timeouts the same milliseconds.
 */
public class HttpURLConnection extends java.net.HttpURLConnection {
    private java.net.HttpURLConnection delegate;

    public HttpURLConnection(URL url) {
        super(url);
    }

    protected java.net.HttpURLConnection d() {
        if (delegate == null) {
            try {
                delegate = (java.net.HttpURLConnection) Handler.jdkURL(url).openConnection();
            } catch (IOException e) {
                throw new IllegalStateException("cannot open " + url + ": " + e.getMessage());
            }
        }
        return delegate;
    }

    /** The connect and read timeout, in milliseconds. */
    public void setTimeout(int millis) {
        d().setConnectTimeout(millis);
        d().setReadTimeout(millis);
    }

    public void connect() throws IOException {
        d().connect();
    }

    public void disconnect() {
        if (delegate != null) {
            delegate.disconnect();
        }
    }

    public boolean usingProxy() {
        return d().usingProxy();
    }

    public boolean getAllowUserInteraction() {
        return d().getAllowUserInteraction();
    }

    public boolean getDefaultUseCaches() {
        return d().getDefaultUseCaches();
    }

    public boolean getDoInput() {
        return d().getDoInput();
    }

    public boolean getDoOutput() {
        return d().getDoOutput();
    }

    public boolean getInstanceFollowRedirects() {
        return d().getInstanceFollowRedirects();
    }

    public boolean getUseCaches() {
        return d().getUseCaches();
    }

    public int getConnectTimeout() {
        return d().getConnectTimeout();
    }

    public int getContentLength() {
        return d().getContentLength();
    }

    public int getHeaderFieldInt(java.lang.String name, int defaultValue) {
        return d().getHeaderFieldInt(name, defaultValue);
    }

    public int getReadTimeout() {
        return d().getReadTimeout();
    }

    public int getResponseCode() throws java.io.IOException {
        return d().getResponseCode();
    }

    public java.io.InputStream getErrorStream() {
        return d().getErrorStream();
    }

    /**
     * The answer; a 401 answer is an HttpUnauthorizedException, any other error status a
     * FileNotFoundException (its callers then read getErrorStream).
     */
    public java.io.InputStream getInputStream() throws java.io.IOException {
        int code = d().getResponseCode();
        if (code == HTTP_UNAUTHORIZED) {
            throw new HttpUnauthorizedException(d().getResponseMessage());
        }
        if (code >= HTTP_BAD_REQUEST) {
            throw new java.io.FileNotFoundException(url.toString());
        }
        return d().getInputStream();
    }

    public java.io.OutputStream getOutputStream() throws java.io.IOException {
        return d().getOutputStream();
    }

    public java.lang.Object getContent() throws java.io.IOException {
        return d().getContent();
    }

    public java.lang.Object getContent(java.lang.Class<?>[] classes) throws java.io.IOException {
        return d().getContent(classes);
    }

    public java.lang.String getContentEncoding() {
        return d().getContentEncoding();
    }

    public java.lang.String getContentType() {
        return d().getContentType();
    }

    public java.lang.String getHeaderField(int index) {
        return d().getHeaderField(index);
    }

    public java.lang.String getHeaderField(java.lang.String name) {
        return d().getHeaderField(name);
    }

    public java.lang.String getHeaderFieldKey(int index) {
        return d().getHeaderFieldKey(index);
    }

    public java.lang.String getRequestMethod() {
        return d().getRequestMethod();
    }

    public java.lang.String getRequestProperty(java.lang.String key) {
        return d().getRequestProperty(key);
    }

    public java.lang.String getResponseMessage() throws java.io.IOException {
        return d().getResponseMessage();
    }

    public java.security.Permission getPermission() throws java.io.IOException {
        return d().getPermission();
    }

    public java.util.Map<java.lang.String, java.util.List<java.lang.String>> getHeaderFields() {
        return d().getHeaderFields();
    }

    public java.util.Map<java.lang.String, java.util.List<java.lang.String>> getRequestProperties() {
        return d().getRequestProperties();
    }

    public long getContentLengthLong() {
        return d().getContentLengthLong();
    }

    public long getDate() {
        return d().getDate();
    }

    public long getExpiration() {
        return d().getExpiration();
    }

    public long getHeaderFieldDate(java.lang.String name, long defaultValue) {
        return d().getHeaderFieldDate(name, defaultValue);
    }

    public long getHeaderFieldLong(java.lang.String name, long defaultValue) {
        return d().getHeaderFieldLong(name, defaultValue);
    }

    public long getIfModifiedSince() {
        return d().getIfModifiedSince();
    }

    public long getLastModified() {
        return d().getLastModified();
    }

    public void addRequestProperty(java.lang.String key, java.lang.String value) {
        d().addRequestProperty(key, value);
    }

    public void setAllowUserInteraction(boolean allowUserInteraction) {
        d().setAllowUserInteraction(allowUserInteraction);
    }

    public void setAuthenticator(java.net.Authenticator authenticator) {
        d().setAuthenticator(authenticator);
    }

    public void setChunkedStreamingMode(int chunkLength) {
        d().setChunkedStreamingMode(chunkLength);
    }

    public void setConnectTimeout(int timeout) {
        d().setConnectTimeout(timeout);
    }

    public void setDefaultUseCaches(boolean defaultUseCaches) {
        d().setDefaultUseCaches(defaultUseCaches);
    }

    public void setDoInput(boolean doInput) {
        d().setDoInput(doInput);
    }

    public void setDoOutput(boolean doOutput) {
        d().setDoOutput(doOutput);
    }

    public void setFixedLengthStreamingMode(int contentLength) {
        d().setFixedLengthStreamingMode(contentLength);
    }

    public void setFixedLengthStreamingMode(long contentLength) {
        d().setFixedLengthStreamingMode(contentLength);
    }

    public void setIfModifiedSince(long ifModifiedSince) {
        d().setIfModifiedSince(ifModifiedSince);
    }

    public void setInstanceFollowRedirects(boolean followRedirects) {
        d().setInstanceFollowRedirects(followRedirects);
    }

    public void setReadTimeout(int timeout) {
        d().setReadTimeout(timeout);
    }

    public void setRequestMethod(java.lang.String method) throws java.net.ProtocolException {
        d().setRequestMethod(method);
    }

    public void setRequestProperty(java.lang.String key, java.lang.String value) {
        d().setRequestProperty(key, value);
    }

    public void setUseCaches(boolean useCaches) {
        d().setUseCaches(useCaches);
    }

}
