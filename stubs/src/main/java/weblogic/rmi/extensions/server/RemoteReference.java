// Stand-in for the host server's RMI runtime: the reference a stub sends its calls through.
package weblogic.rmi.extensions.server;

import java.lang.reflect.Method;

public interface RemoteReference {
  Object invoke(Object stub, RuntimeMethodDescriptor md, Object[] params, Method m) throws Throwable;
}
