// Stand-in for the vendor's fork of JDOM: its exception, over the served org.jdom.
package weblogic.knex.jdom;

public class JDOMException extends org.jdom.JDOMException {
    public JDOMException(String message, Throwable cause) { super(message, cause); }
}
