// Stand-in for the host server's JWS logging interface: the same methods as the project's own Logger,
// which it extends, so that an InternalLogger serves callers of either interface.
package weblogic.jws.util;

public interface Logger extends com.bea.wlw.util.Logger {
}
