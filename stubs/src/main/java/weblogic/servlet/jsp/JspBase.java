// Stand-in for the host server's base class of compiled JSP pages: an HttpServlet that is a
// JSP page and sends each request to the page's _jspService. The host's page writer takes text
// already encoded as bytes (ByteWriter); here the pages run on the JSP engine's JspFactory, so when
// a page class loads, the default JspFactory is wrapped once: its page contexts hand out a writer
// that is a ByteWriter and writes such text as characters to the engine's writer. The pages leave
// their page context to the container, which releases (and so flushes) it after the request; a page
// that the program calls directly (its _jspService, outside the container) writes unbuffered to the response.
package weblogic.servlet.jsp;

import java.io.IOException;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.HttpJspPage;
import javax.servlet.jsp.JspApplicationContext;
import javax.servlet.jsp.JspEngineInfo;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

public abstract class JspBase extends HttpServlet implements HttpJspPage {

    static {
        JspFactory f = JspFactory.getDefaultFactory();
        if (f != null && !(f instanceof PageFactory)) {
            JspFactory.setDefaultFactory(new PageFactory(f));
        }
    }

    public void jspInit() {
    }

    public void jspDestroy() {
    }

    public void init() throws ServletException {
        jspInit();
    }

    public void destroy() {
        jspDestroy();
    }

    protected void service(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        PageContext including = PageFactory.current.get();
        PageFactory.current.remove();
        Boolean served = PageFactory.served.get();
        PageFactory.served.set(Boolean.TRUE);
        try {
            _jspService(request, response);
        } finally {
            PageContext pc = PageFactory.current.get();
            PageFactory.current.set(including);
            PageFactory.served.set(served);
            if (pc != null) {
                JspFactory.getDefaultFactory().releasePageContext(pc);
            }
        }
    }

    public abstract void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException;

    /** The engine's JspFactory, whose page contexts give out ByteWriters. */
    static class PageFactory extends JspFactory {
        static final ThreadLocal<PageContext> current = new ThreadLocal<PageContext>();
        /** Set while the container runs a page (service); unset when the program calls a page directly. */
        static final ThreadLocal<Boolean> served = new ThreadLocal<Boolean>();
        private final JspFactory d;

        PageFactory(JspFactory d) {
            this.d = d;
        }

        public PageContext getPageContext(Servlet servlet, ServletRequest request, ServletResponse response,
                String errorPageURL, boolean needsSession, int buffer, boolean autoflush) {
            if (served.get() == null) {
                buffer = JspWriter.NO_BUFFER;
            }
            PageContext pc = d.getPageContext(servlet, request, response, errorPageURL, needsSession, buffer, autoflush);
            if (pc == null) {
                return null;
            }
            Page page = new Page(pc);
            if (current.get() == null) {
                current.set(page);
            }
            return page;
        }

        public void releasePageContext(PageContext pc) {
            d.releasePageContext(pc instanceof Page ? ((Page) pc).d : pc);
        }

        public JspEngineInfo getEngineInfo() {
            return d.getEngineInfo();
        }

        public JspApplicationContext getJspApplicationContext(javax.servlet.ServletContext context) {
            return d.getJspApplicationContext(context);
        }
    }

    /** A page context of the engine whose writer is a ByteWriter. */
    static class Page extends PageContext {
        final PageContext d;
        private Out out;

        Page(PageContext d) {
            this.d = d;
        }

        public JspWriter getOut() {
            JspWriter w = d.getOut();
            if (out == null || out.d != w) {
                out = new Out(w);
            }
            return out;
        }

        public int getAttributesScope(java.lang.String name) {
            return d.getAttributesScope(name);
        }

        public java.lang.Exception getException() {
            return d.getException();
        }

        public java.lang.Object findAttribute(java.lang.String name) {
            return d.findAttribute(name);
        }

        public java.lang.Object getAttribute(java.lang.String name) {
            return d.getAttribute(name);
        }

        public java.lang.Object getAttribute(java.lang.String name, int scope) {
            return d.getAttribute(name, scope);
        }

        public java.lang.Object getPage() {
            return d.getPage();
        }

        public java.util.Enumeration<java.lang.String> getAttributeNamesInScope(int scope) {
            return d.getAttributeNamesInScope(scope);
        }

        public javax.el.ELContext getELContext() {
            return d.getELContext();
        }

        public javax.servlet.ServletConfig getServletConfig() {
            return d.getServletConfig();
        }

        public javax.servlet.ServletContext getServletContext() {
            return d.getServletContext();
        }

        public javax.servlet.ServletRequest getRequest() {
            return d.getRequest();
        }

        public javax.servlet.ServletResponse getResponse() {
            return d.getResponse();
        }

        public javax.servlet.http.HttpSession getSession() {
            return d.getSession();
        }

        public javax.servlet.jsp.el.ExpressionEvaluator getExpressionEvaluator() {
            return d.getExpressionEvaluator();
        }

        public javax.servlet.jsp.el.VariableResolver getVariableResolver() {
            return d.getVariableResolver();
        }

        public void forward(java.lang.String relativeUrlPath) throws javax.servlet.ServletException, java.io.IOException {
            d.forward(relativeUrlPath);
        }

        public void handlePageException(java.lang.Exception exception) throws javax.servlet.ServletException, java.io.IOException {
            d.handlePageException(exception);
        }

        public void handlePageException(java.lang.Throwable throwable) throws javax.servlet.ServletException, java.io.IOException {
            d.handlePageException(throwable);
        }

        public void include(java.lang.String relativeUrlPath) throws javax.servlet.ServletException, java.io.IOException {
            d.include(relativeUrlPath);
        }

        public void include(java.lang.String relativeUrlPath, boolean flush) throws javax.servlet.ServletException, java.io.IOException {
            d.include(relativeUrlPath, flush);
        }

        public void initialize(javax.servlet.Servlet servlet, javax.servlet.ServletRequest request, javax.servlet.ServletResponse response, java.lang.String errorPageURL, boolean needsSession, int bufferSize, boolean autoFlush) throws java.io.IOException, java.lang.IllegalStateException, java.lang.IllegalArgumentException {
            d.initialize(servlet, request, response, errorPageURL, needsSession, bufferSize, autoFlush);
        }

        public void release() {
            d.release();
        }

        public void removeAttribute(java.lang.String name) {
            d.removeAttribute(name);
        }

        public void removeAttribute(java.lang.String name, int scope) {
            d.removeAttribute(name, scope);
        }

        public void setAttribute(java.lang.String name, java.lang.Object value) {
            d.setAttribute(name, value);
        }

        public void setAttribute(java.lang.String name, java.lang.Object value, int scope) {
            d.setAttribute(name, value, scope);
        }
    }

    /** The engine's writer, taking encoded text too (written as its characters). */
    static class Out extends JspWriter implements ByteWriter {
        final JspWriter d;

        Out(JspWriter d) {
            super(d.getBufferSize(), d.isAutoFlush());
            this.d = d;
        }

        /**
         * The bytes argument is ignored in this stub, and the text is printed as characters
         * through the engine's writer, while the host's writer sends the given bytes as they are.
         */
        public void write(byte[] bytes, String text) throws IOException {
            d.print(text);
        }

        public int getRemaining() {
            return d.getRemaining();
        }

        public void clear() throws java.io.IOException {
            d.clear();
        }

        public void clearBuffer() throws java.io.IOException {
            d.clearBuffer();
        }

        public void close() throws java.io.IOException {
            d.close();
        }

        public void flush() throws java.io.IOException {
            d.flush();
        }

        public void newLine() throws java.io.IOException {
            d.newLine();
        }

        public void print(boolean value) throws java.io.IOException {
            d.print(value);
        }

        public void print(char value) throws java.io.IOException {
            d.print(value);
        }

        public void print(char[] chars) throws java.io.IOException {
            d.print(chars);
        }

        public void print(double value) throws java.io.IOException {
            d.print(value);
        }

        public void print(float value) throws java.io.IOException {
            d.print(value);
        }

        public void print(int value) throws java.io.IOException {
            d.print(value);
        }

        public void print(java.lang.Object object) throws java.io.IOException {
            d.print(object);
        }

        public void print(java.lang.String text) throws java.io.IOException {
            d.print(text);
        }

        public void print(long value) throws java.io.IOException {
            d.print(value);
        }

        public void println() throws java.io.IOException {
            d.println();
        }

        public void println(boolean value) throws java.io.IOException {
            d.println(value);
        }

        public void println(char value) throws java.io.IOException {
            d.println(value);
        }

        public void println(char[] chars) throws java.io.IOException {
            d.println(chars);
        }

        public void println(double value) throws java.io.IOException {
            d.println(value);
        }

        public void println(float value) throws java.io.IOException {
            d.println(value);
        }

        public void println(int value) throws java.io.IOException {
            d.println(value);
        }

        public void println(java.lang.Object object) throws java.io.IOException {
            d.println(object);
        }

        public void println(java.lang.String text) throws java.io.IOException {
            d.println(text);
        }

        public void println(long value) throws java.io.IOException {
            d.println(value);
        }

        public void write(char[] buffer, int offset, int length) throws java.io.IOException {
            d.write(buffer, offset, length);
        }
    }
}
