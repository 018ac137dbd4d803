// Stand-in for the host server's JWS control API: the older name of com.bea.control.ControlFactory.
package weblogic.jws.control;

public interface ControlFactory extends com.bea.control.ControlFactory {
}
