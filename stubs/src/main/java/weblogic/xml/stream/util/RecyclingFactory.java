// Stand-in for the host server's RecyclingFactory (weblogic.xml.stream.util).
package weblogic.xml.stream.util;

public class RecyclingFactory {
}
