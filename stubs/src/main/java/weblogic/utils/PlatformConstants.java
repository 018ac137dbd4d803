// Stand-in for the host server's platform constants: the line separator the generated EJB classes put in messages.
package weblogic.utils;

public interface PlatformConstants {
    String EOL = System.getProperty("line.separator");
}
