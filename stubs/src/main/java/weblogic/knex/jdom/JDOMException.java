// Stand-in for the vendor's fork of JDOM: its exception, over the served org.jdom (which would repeat the cause's
// message after the given one).
package weblogic.knex.jdom;

public class JDOMException extends org.jdom.JDOMException {
    private final String _message;

    public JDOMException(String message, Throwable cause) {
        super(message, cause);
        _message = message;
    }

    public String getMessage() { return _message; }
}
