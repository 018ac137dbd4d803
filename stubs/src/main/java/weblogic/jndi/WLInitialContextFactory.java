// Stand-in for the host server's WLInitialContextFactory (weblogic.jndi).
package weblogic.jndi;

public class WLInitialContextFactory {
}
