// Stand-in for the host server's RMI runtime: describes a remote method for the remote reference.
package weblogic.rmi.extensions.server;

import java.lang.reflect.Method;

public interface RuntimeMethodDescriptor {
  Method getMethod();
}
