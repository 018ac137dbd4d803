// Stand-in for the host server's RMI runtime: what a stub is made from: its remote reference, interfaces and class loader. The reference
// calls the server object of this process directly.
package weblogic.rmi.internal;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;

public class StubInfo implements Serializable {
  private final transient Object target;
  private final Class[] interfaces;

  public StubInfo(Object target, Class[] interfaces) {
    this.target = target;
    this.interfaces = interfaces;
  }

  public RemoteReference getRemoteRef() {
    return new RemoteReference() {
      public Object invoke(Object stub, RuntimeMethodDescriptor md, Object[] params, Method m) throws Throwable {
        try {
          return m.invoke(target, params);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    };
  }

  public Class[] getInterfaces(ClassLoader cl) {
    return interfaces;
  }

  public ClassLoader getClassLoader() {
    return target != null ? target.getClass().getClassLoader() : Thread.currentThread().getContextClassLoader();
  }

  public String toString() {
    return "StubInfo[" + target + "]";
  }
}
