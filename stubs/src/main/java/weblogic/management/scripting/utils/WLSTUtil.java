// Stand-in for the host server's scripting utilities: the flag the admin shell (017's wlst module) raises while an
// attribute monitor runs.
package weblogic.management.scripting.utils;

public class WLSTUtil {
   public static int isMonitoring;
}
