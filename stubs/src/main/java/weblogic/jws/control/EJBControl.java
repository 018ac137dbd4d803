// Stand-in for the host server's JWS control API: base of the EJB controls (session and entity).
package weblogic.jws.control;

public interface EJBControl extends Control {
}
