// Stand-in for the host server's interface of compiled JSP pages that can tell if they are stale.
package weblogic.servlet.jsp;

public interface StaleIndicator {
    boolean _isStale();
}
