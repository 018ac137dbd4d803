/*
 * Empty interface that re-exposes com.bea.jws.ServiceHandle in this package.
 */
package weblogic.jws;

public interface ServiceHandle extends com.bea.jws.ServiceHandle {
}
