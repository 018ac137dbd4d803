// Stand-in for the host server's RMI runtime: the remote methods of a set of interfaces, in the order stubs and skeletons number them.
package weblogic.rmi.utils;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Utilities {
  /** The methods of the remote interfaces (each signature once), sorted by name, then by parameter types. */
  public static Method[] getRemoteRMIMethods(Class[] interfaces) {
    List l = new ArrayList();
    Set seen = new HashSet();
    for (int i = 0; i < interfaces.length; i++) {
      if (!Remote.class.isAssignableFrom(interfaces[i]) && !interfaces[i].getName().startsWith("weblogic.")) continue;
      Method[] ms = interfaces[i].getMethods();
      for (int j = 0; j < ms.length; j++) {
        if (seen.add(signature(ms[j]))) l.add(ms[j]);
      }
    }
    Method[] res = (Method[]) l.toArray(new Method[l.size()]);
    Arrays.sort(res, new Comparator() {
      public int compare(Object a, Object b) {
        return signature((Method) a).compareTo(signature((Method) b));
      }
    });
    return res;
  }

  private static String signature(Method m) {
    StringBuffer sb = new StringBuffer(m.getName()).append('(');
    Class[] p = m.getParameterTypes();
    for (int i = 0; i < p.length; i++) sb.append(i > 0 ? "," : "").append(p[i].getName());
    return sb.append(')').toString();
  }
}
