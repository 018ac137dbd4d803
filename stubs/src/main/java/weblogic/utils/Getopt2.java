// Stand-in for the host server's Getopt2 (weblogic.utils).
package weblogic.utils;

public class Getopt2 {
}
