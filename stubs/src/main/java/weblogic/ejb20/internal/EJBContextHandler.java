// Stand-in for the host server's EJB container: a context handler carrying the arguments of one call.
package weblogic.ejb20.internal;

public class EJBContextHandler {
  private final MethodDescriptor md;
  private final Object[] args;

  public EJBContextHandler(MethodDescriptor md, Object[] args) {
    this.md = md;
    this.args = args;
  }

  public MethodDescriptor getMethodDescriptor() {
    return md;
  }

  public Object[] getArguments() {
    return args;
  }
}
