// Stand-in for the host server's check whether a compiled JSP page is older than its source.
package weblogic.servlet.jsp;

public interface StaleChecker {
    boolean isResourceStale(String resource, long lastModifiedWhenBuilt, String builtWithVersion, String timeZone);
}
