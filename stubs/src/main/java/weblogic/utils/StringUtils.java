// Stand-in for the host server's StringUtils (weblogic.utils).
package weblogic.utils;

public class StringUtils {
}
