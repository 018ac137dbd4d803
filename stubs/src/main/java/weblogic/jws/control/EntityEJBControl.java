// Stand-in for the host server's JWS control API: the older name of com.bea.control.EntityEJBControl, the entity EJB control.
package weblogic.jws.control;

public interface EntityEJBControl extends com.bea.control.EntityEJBControl {
}
