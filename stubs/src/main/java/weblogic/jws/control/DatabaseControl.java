// Stand-in for the host server's JWS control API: the older name of the database control
// interface (com.bea.control.DatabaseControl, which needs the row-set package, is not its parent
// here).
package weblogic.jws.control;

public interface DatabaseControl extends Control {
}
