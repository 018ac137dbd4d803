// Stand-in for the host server's UnsyncStringBuffer (weblogic.utils).
package weblogic.utils;

public class UnsyncStringBuffer {
}
