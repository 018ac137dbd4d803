// Stand-in for the host server's EJB container: marker of the container's remote objects and their stubs.
package weblogic.ejb20.interfaces;

public interface BaseEJBObjectIntf {
}
