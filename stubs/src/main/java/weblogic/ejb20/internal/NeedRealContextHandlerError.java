// Stand-in for the host server's EJB container: preInvoke's request for a context handler with the call arguments (this container never asks).
package weblogic.ejb20.internal;

public class NeedRealContextHandlerError extends Error {
  public NeedRealContextHandlerError() {
  }
}
