// Stand-in for the host server's JWS control API: the older name of com.bea.control.SessionEJBControl, the session EJB control.
package weblogic.jws.control;

public interface SessionEJBControl extends com.bea.control.SessionEJBControl {
}
