// Stand-in for the host server's VersionInfo (weblogic.common.internal).
package weblogic.common.internal;

public class VersionInfo {
}
