// Stand-in for the host server's EJB container: the shared context handler passed to preInvoke when no call arguments are needed.
package weblogic.ejb20.internal;

public final class DummyContextHandler {
  public static final DummyContextHandler THE_ONE = new DummyContextHandler();

  private DummyContextHandler() {
  }
}
