// Stand-in for the host server's EJB container: describes one method of a bean's home or object.
package weblogic.ejb20.internal;

public class MethodDescriptor {
  private final String name;

  public MethodDescriptor(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public String toString() {
    return name;
  }
}
