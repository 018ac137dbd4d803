// Stand-in for the host server's JWS control API: base of the control interfaces.
package weblogic.jws.control;

public interface Control extends com.bea.control.Control {
}
