// Stand-in for the host server's compile state of one JSP page: its source, once looked up.
package weblogic.servlet.jsp;

import weblogic.utils.classloaders.Source;

public class JspContext {
    private final String uri;
    private Source source;

    public JspContext(String uri) {
        this.uri = uri;
    }

    public String getURI() {
        return uri;
    }

    public Source getSource() {
        return source;
    }

    public void setSource(Source source) {
        this.source = source;
    }
}
