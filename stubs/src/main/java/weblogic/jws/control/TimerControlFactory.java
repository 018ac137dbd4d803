// Stand-in for the host server's JWS control API: the older name of com.bea.control.TimerControlFactory.
package weblogic.jws.control;

public interface TimerControlFactory extends com.bea.control.TimerControlFactory {
}
