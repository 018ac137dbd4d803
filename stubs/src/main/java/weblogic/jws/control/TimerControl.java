// Stand-in for the host server's JWS control API: the older name of com.bea.control.TimerControl, the timer control.
package weblogic.jws.control;

public interface TimerControl extends com.bea.control.TimerControl {
}
