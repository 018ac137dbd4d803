// Stand-in for the host server's naming service: marks a remote interface whose calls in the same
// server pass their arguments by reference (all calls here are in-process, by reference).
package weblogic.jndi.internal;

public interface ForceCallByReference {
}
