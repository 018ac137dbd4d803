// Stand-in for the host server's Environment (weblogic.jndi).
package weblogic.jndi;

public class Environment {
}
