// Stand-in for the host server's ForceCallByReference (weblogic.jndi.internal).
package weblogic.jndi.internal;

public interface ForceCallByReference {
}
