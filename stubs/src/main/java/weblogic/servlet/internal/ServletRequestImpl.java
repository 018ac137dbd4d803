// Stand-in for the host server's own request object. A web application puts it around each
// request with its Filter (registered for /* in web.xml); it passes every call on to the
// container's request and adds the host's members the runtime calls (the servlet context, the
// query-string encoding, whether the request was forwarded or included).
package weblogic.servlet.internal;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

public class ServletRequestImpl implements HttpServletRequest {

    private final HttpServletRequest req;
    private final ServletContext context;

    public ServletRequestImpl(HttpServletRequest req, ServletContext context) {
        this.req = req;
        this.context = context;
    }

    public ServletContext getContext() {
        return context;
    }

    /** Whether the request reached its target through a forward or an include. */
    public boolean isDispatched() {
        return req.getAttribute("javax.servlet.forward.request_uri") != null
            || req.getAttribute("javax.servlet.include.request_uri") != null;
    }

    /** Sets the encoding the query string's parameters are decoded with. */
    public void setQueryCharacterEncoding(String encoding) {
        try {
            if (req.getCharacterEncoding() == null) {
                req.setCharacterEncoding(encoding);
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(encoding);
        }
    }

    /** Puts a ServletRequestImpl around each HTTP request of the web application. */
    public static class Filter implements javax.servlet.Filter {
        private ServletContext context;

        public void init(FilterConfig config) {
            context = config.getServletContext();
        }

        public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
                throws IOException, ServletException {
            if (request instanceof HttpServletRequest && !(request instanceof ServletRequestImpl)) {
                request = new ServletRequestImpl((HttpServletRequest) request, context);
            }
            chain.doFilter(request, response);
        }

        public void destroy() {
        }
    }

    public java.lang.Object getAttribute(java.lang.String name) {
        return req.getAttribute(name);
    }

    public java.util.Enumeration<java.lang.String> getAttributeNames() {
        return req.getAttributeNames();
    }

    public java.lang.String getCharacterEncoding() {
        return req.getCharacterEncoding();
    }

    public void setCharacterEncoding(java.lang.String encoding) throws java.io.UnsupportedEncodingException {
        req.setCharacterEncoding(encoding);
    }

    public int getContentLength() {
        return req.getContentLength();
    }

    public long getContentLengthLong() {
        return req.getContentLengthLong();
    }

    public java.lang.String getContentType() {
        return req.getContentType();
    }

    public javax.servlet.ServletInputStream getInputStream() throws java.io.IOException {
        return req.getInputStream();
    }

    public java.lang.String getParameter(java.lang.String name) {
        return req.getParameter(name);
    }

    public java.util.Enumeration<java.lang.String> getParameterNames() {
        return req.getParameterNames();
    }

    public java.lang.String[] getParameterValues(java.lang.String name) {
        return req.getParameterValues(name);
    }

    public java.util.Map<java.lang.String, java.lang.String[]> getParameterMap() {
        return req.getParameterMap();
    }

    public java.lang.String getProtocol() {
        return req.getProtocol();
    }

    public java.lang.String getScheme() {
        return req.getScheme();
    }

    public java.lang.String getServerName() {
        return req.getServerName();
    }

    public int getServerPort() {
        return req.getServerPort();
    }

    public java.io.BufferedReader getReader() throws java.io.IOException {
        return req.getReader();
    }

    public java.lang.String getRemoteAddr() {
        return req.getRemoteAddr();
    }

    public java.lang.String getRemoteHost() {
        return req.getRemoteHost();
    }

    public void setAttribute(java.lang.String name, java.lang.Object value) {
        req.setAttribute(name, value);
    }

    public void removeAttribute(java.lang.String name) {
        req.removeAttribute(name);
    }

    public java.util.Locale getLocale() {
        return req.getLocale();
    }

    public java.util.Enumeration<java.util.Locale> getLocales() {
        return req.getLocales();
    }

    public boolean isSecure() {
        return req.isSecure();
    }

    public javax.servlet.RequestDispatcher getRequestDispatcher(java.lang.String path) {
        return req.getRequestDispatcher(path);
    }

    public java.lang.String getRealPath(java.lang.String path) {
        return req.getRealPath(path);
    }

    public int getRemotePort() {
        return req.getRemotePort();
    }

    public java.lang.String getLocalName() {
        return req.getLocalName();
    }

    public java.lang.String getLocalAddr() {
        return req.getLocalAddr();
    }

    public int getLocalPort() {
        return req.getLocalPort();
    }

    public javax.servlet.ServletContext getServletContext() {
        return req.getServletContext();
    }

    public javax.servlet.AsyncContext startAsync() throws java.lang.IllegalStateException {
        return req.startAsync();
    }

    public javax.servlet.AsyncContext startAsync(javax.servlet.ServletRequest request, javax.servlet.ServletResponse response) throws java.lang.IllegalStateException {
        return req.startAsync(request, response);
    }

    public boolean isAsyncStarted() {
        return req.isAsyncStarted();
    }

    public boolean isAsyncSupported() {
        return req.isAsyncSupported();
    }

    public javax.servlet.AsyncContext getAsyncContext() {
        return req.getAsyncContext();
    }

    public javax.servlet.DispatcherType getDispatcherType() {
        return req.getDispatcherType();
    }

    public java.lang.String getAuthType() {
        return req.getAuthType();
    }

    public javax.servlet.http.Cookie[] getCookies() {
        return req.getCookies();
    }

    public long getDateHeader(java.lang.String name) {
        return req.getDateHeader(name);
    }

    public java.lang.String getHeader(java.lang.String name) {
        return req.getHeader(name);
    }

    public java.util.Enumeration<java.lang.String> getHeaders(java.lang.String name) {
        return req.getHeaders(name);
    }

    public java.util.Enumeration<java.lang.String> getHeaderNames() {
        return req.getHeaderNames();
    }

    public int getIntHeader(java.lang.String name) {
        return req.getIntHeader(name);
    }

    public java.lang.String getMethod() {
        return req.getMethod();
    }

    public java.lang.String getPathInfo() {
        return req.getPathInfo();
    }

    public java.lang.String getPathTranslated() {
        return req.getPathTranslated();
    }

    public java.lang.String getContextPath() {
        return req.getContextPath();
    }

    public java.lang.String getQueryString() {
        return req.getQueryString();
    }

    public java.lang.String getRemoteUser() {
        return req.getRemoteUser();
    }

    public boolean isUserInRole(java.lang.String role) {
        return req.isUserInRole(role);
    }

    public java.security.Principal getUserPrincipal() {
        return req.getUserPrincipal();
    }

    public java.lang.String getRequestedSessionId() {
        return req.getRequestedSessionId();
    }

    public java.lang.String getRequestURI() {
        return req.getRequestURI();
    }

    public java.lang.StringBuffer getRequestURL() {
        return req.getRequestURL();
    }

    public java.lang.String getServletPath() {
        return req.getServletPath();
    }

    public javax.servlet.http.HttpSession getSession(boolean create) {
        return req.getSession(create);
    }

    public javax.servlet.http.HttpSession getSession() {
        return req.getSession();
    }

    public java.lang.String changeSessionId() {
        return req.changeSessionId();
    }

    public boolean isRequestedSessionIdValid() {
        return req.isRequestedSessionIdValid();
    }

    public boolean isRequestedSessionIdFromCookie() {
        return req.isRequestedSessionIdFromCookie();
    }

    public boolean isRequestedSessionIdFromURL() {
        return req.isRequestedSessionIdFromURL();
    }

    public boolean isRequestedSessionIdFromUrl() {
        return req.isRequestedSessionIdFromUrl();
    }

    public boolean authenticate(javax.servlet.http.HttpServletResponse response) throws java.io.IOException, javax.servlet.ServletException {
        return req.authenticate(response);
    }

    public void login(java.lang.String username, java.lang.String password) throws javax.servlet.ServletException {
        req.login(username, password);
    }

    public void logout() throws javax.servlet.ServletException {
        req.logout();
    }

    public java.util.Collection<javax.servlet.http.Part> getParts() throws java.io.IOException, javax.servlet.ServletException {
        return req.getParts();
    }

    public javax.servlet.http.Part getPart(java.lang.String name) throws java.io.IOException, javax.servlet.ServletException {
        return req.getPart(name);
    }

    public <T extends javax.servlet.http.HttpUpgradeHandler> T upgrade(java.lang.Class<T> handlerClass) throws java.io.IOException, javax.servlet.ServletException {
        return req.upgrade(handlerClass);
    }
}
