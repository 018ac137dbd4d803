// Stand-in for the host server's JWS control API: the older name of com.bea.control.ServiceControl, the service control.
package weblogic.jws.control;

public interface ServiceControl extends com.bea.control.ServiceControl {
}
