// Stand-in for the host server's RMI runtime: describes one remote method of a stub.
package weblogic.rmi.internal;

import java.lang.reflect.Method;

import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;

public class MethodDescriptor implements RuntimeMethodDescriptor {
  private final Method method;
  private final Class remoteInterface;

  public MethodDescriptor(Method method, Class remoteInterface, boolean oneway, boolean transactional,
                          boolean idempotent, boolean dispatchPolicy, int timeout) {
    this.method = method;
    this.remoteInterface = remoteInterface;
  }

  public Method getMethod() {
    return method;
  }

  public Class getRemoteInterface() {
    return remoteInterface;
  }
}
