// Stand-in for the host server's HexBin (weblogic.xml.util).
package weblogic.xml.util;

public class HexBin {
}
