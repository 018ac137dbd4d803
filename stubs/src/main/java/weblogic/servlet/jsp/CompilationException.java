// Stand-in for the host server's error of its JSP compiler: a page failed to compile, with the report in
// plain and HTML form.
package weblogic.servlet.jsp;

import javax.servlet.ServletException;

public class CompilationException extends ServletException {
    private final String uri;
    private final String simpleMessage;
    private final String htmlMessage;

    public CompilationException(String message, String uri, String simpleMessage, String htmlMessage,
            Throwable cause) {
        super(message, cause);
        this.uri = uri;
        this.simpleMessage = simpleMessage;
        this.htmlMessage = htmlMessage;
    }

    public String getURI() {
        return uri;
    }

    public String getSimpleMessage() {
        return simpleMessage;
    }

    public String getHtmlMessage() {
        return htmlMessage;
    }
}
