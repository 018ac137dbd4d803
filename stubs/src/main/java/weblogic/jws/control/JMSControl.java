// Stand-in for the host server's JWS control API: the older name of com.bea.control.JMSControl, the JMS control.
package weblogic.jws.control;

public interface JMSControl extends com.bea.control.JMSControl {
}
