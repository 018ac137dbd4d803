// Stand-in for the host server's settings of its JSP servlet: the page package, the page for a folder,
// whether path info is kept whole and whether compile failures are reported to the browser. Read from the
// servlet's init parameters packagePrefix (jsp_servlet), defaultFilename (index.jsp), exactMapping and
// verbose (true).
package weblogic.servlet.jsp;

import java.util.Properties;

public class JspConfig {
    private final Properties params;

    public JspConfig(Properties params) {
        this.params = params;
    }

    public String getPackagePrefix() {
        return params.getProperty("packagePrefix", "jsp_servlet");
    }

    public String getDefaultFilename() {
        return params.getProperty("defaultFilename", "index.jsp");
    }

    public boolean isExactMapping() {
        return Boolean.valueOf(params.getProperty("exactMapping", "false")).booleanValue();
    }

    public boolean isVerbose() {
        return Boolean.valueOf(params.getProperty("verbose", "true")).booleanValue();
    }

    public String toString() {
        return params.toString();
    }
}
