// Stand-in for the host server's EJB container: a local object that gives a handle to itself (an object whose getEJBLocalObject() returns it).
package weblogic.ejb.container.interfaces;

public interface BaseEJBLocalObjectIntf {
  Object getLocalHandle();
}
