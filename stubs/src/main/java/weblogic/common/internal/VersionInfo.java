// Stand-in for the host server's version: major.minor.servicePack.rollingPatch, the running server
// being 8.1.5.0 (the version the tree's compiled pages were built with).
package weblogic.common.internal;

import java.util.StringTokenizer;

public class VersionInfo {
    private static final VersionInfo THE_ONE = new VersionInfo("8.1.5.0");

    private final int[] parts = new int[4];
    private final String version;

    public VersionInfo(String version) {
        this.version = version;
        StringTokenizer st = new StringTokenizer(version, ". ");
        for (int i = 0; i < parts.length && st.hasMoreTokens(); i++) {
            try {
                parts[i] = Integer.parseInt(st.nextToken());
            } catch (NumberFormatException e) {
                break;
            }
        }
    }

    public static VersionInfo theOne() {
        return THE_ONE;
    }

    public int getMajor() {
        return parts[0];
    }

    public int getMinor() {
        return parts[1];
    }

    public int getServicePack() {
        return parts[2];
    }

    public int getRollingPatch() {
        return parts[3];
    }

    public String getImplementationVersion() {
        return version;
    }

    public String toString() {
        return version;
    }
}
