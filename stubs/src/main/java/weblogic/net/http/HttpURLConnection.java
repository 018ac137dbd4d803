// Stand-in for the host server's HTTP client connection: an HttpURLConnection that passes every
// call on to the JDK's own connection for the URL, and adds the host's setTimeout and its
// HttpUnauthorizedException for a 401 answer.
package weblogic.net.http;

import java.io.IOException;
import java.net.URL;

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

    public int getHeaderFieldInt(java.lang.String a0, int a1) {
        return d().getHeaderFieldInt(a0, a1);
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

    public java.lang.Object getContent(java.lang.Class<?>[] a0) throws java.io.IOException {
        return d().getContent(a0);
    }

    public java.lang.String getContentEncoding() {
        return d().getContentEncoding();
    }

    public java.lang.String getContentType() {
        return d().getContentType();
    }

    public java.lang.String getHeaderField(int a0) {
        return d().getHeaderField(a0);
    }

    public java.lang.String getHeaderField(java.lang.String a0) {
        return d().getHeaderField(a0);
    }

    public java.lang.String getHeaderFieldKey(int a0) {
        return d().getHeaderFieldKey(a0);
    }

    public java.lang.String getRequestMethod() {
        return d().getRequestMethod();
    }

    public java.lang.String getRequestProperty(java.lang.String a0) {
        return d().getRequestProperty(a0);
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

    public long getHeaderFieldDate(java.lang.String a0, long a1) {
        return d().getHeaderFieldDate(a0, a1);
    }

    public long getHeaderFieldLong(java.lang.String a0, long a1) {
        return d().getHeaderFieldLong(a0, a1);
    }

    public long getIfModifiedSince() {
        return d().getIfModifiedSince();
    }

    public long getLastModified() {
        return d().getLastModified();
    }

    public void addRequestProperty(java.lang.String a0, java.lang.String a1) {
        d().addRequestProperty(a0, a1);
    }

    public void setAllowUserInteraction(boolean a0) {
        d().setAllowUserInteraction(a0);
    }

    public void setAuthenticator(java.net.Authenticator a0) {
        d().setAuthenticator(a0);
    }

    public void setChunkedStreamingMode(int a0) {
        d().setChunkedStreamingMode(a0);
    }

    public void setConnectTimeout(int a0) {
        d().setConnectTimeout(a0);
    }

    public void setDefaultUseCaches(boolean a0) {
        d().setDefaultUseCaches(a0);
    }

    public void setDoInput(boolean a0) {
        d().setDoInput(a0);
    }

    public void setDoOutput(boolean a0) {
        d().setDoOutput(a0);
    }

    public void setFixedLengthStreamingMode(int a0) {
        d().setFixedLengthStreamingMode(a0);
    }

    public void setFixedLengthStreamingMode(long a0) {
        d().setFixedLengthStreamingMode(a0);
    }

    public void setIfModifiedSince(long a0) {
        d().setIfModifiedSince(a0);
    }

    public void setInstanceFollowRedirects(boolean a0) {
        d().setInstanceFollowRedirects(a0);
    }

    public void setReadTimeout(int a0) {
        d().setReadTimeout(a0);
    }

    public void setRequestMethod(java.lang.String a0) throws java.net.ProtocolException {
        d().setRequestMethod(a0);
    }

    public void setRequestProperty(java.lang.String a0, java.lang.String a1) {
        d().setRequestProperty(a0, a1);
    }

    public void setUseCaches(boolean a0) {
        d().setUseCaches(a0);
    }

}
