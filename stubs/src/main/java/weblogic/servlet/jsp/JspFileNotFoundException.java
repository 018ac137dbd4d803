// Stand-in for the host server's error of its JSP compiler: the page's source is not in the web application.
package weblogic.servlet.jsp;

import javax.servlet.ServletException;

public class JspFileNotFoundException extends ServletException {
    public JspFileNotFoundException(String message) {
        super(message);
    }
}
