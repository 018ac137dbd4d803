// Stand-in for the host server's EJB container: deploys the EJB modules of an application from their descriptors, as the
// host does for beans whose container classes it generates at deployment: every META-INF/ejb-jar.xml the application's
// class loader sees, with the META-INF/weblogic-ejb-jar.xml beside it (local-jndi-name of each bean; "${APPNAME}" in it
// stands for the application's name). A stateless session bean's local home is bound under its local JNDI name in the
// host's naming context; its local objects call pooled instances of the bean class, hand the events of the bean's
// controls to the bean's dispatchEvent, and the beans get their home's timer service. A bean may also be deployed
// behind a home interface given (local or remote; a remote object's system exceptions reach its client as RemoteException).
package weblogic.ejb20.internal;

import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import weblogic.ejb.container.interfaces.BaseEJBLocalObjectIntf;

public final class EJBDeployment {
  private EJBDeployment() {
  }

  /** Deploys the application's EJB modules; returns the JNDI names of the homes bound. */
  public static List deploy(String applicationName, ClassLoader loader) throws Exception {
    Hashtable env = new Hashtable();
    env.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
    Context names = new InitialContext(env);
    List bound = new ArrayList();
    Enumeration descriptors = loader.getResources("META-INF/ejb-jar.xml");
    while (descriptors.hasMoreElements()) {
      URL ejbJar = (URL) descriptors.nextElement();
      Map jndiNames = localJndiNames(new URL(ejbJar, "weblogic-ejb-jar.xml"));
      NodeList sessions = parse(ejbJar).getElementsByTagName("session");
      for (int i = 0; i < sessions.getLength(); i++) {
        Element session = (Element) sessions.item(i);
        String ejbName = text(session, "ejb-name");
        String jndiName = (String) jndiNames.get(ejbName);
        if (text(session, "local-home") == null || jndiName == null) continue;
        if (!"Stateless".equals(text(session, "session-type"))) {
          System.err.println("Not deployed: " + ejbName + " (only stateless beans deploy from descriptors here)");
          continue;
        }
        jndiName = jndiName.replace("${APPNAME}", applicationName);
        names.rebind(jndiName, deploy(Class.forName(text(session, "local-home"), true, loader),
            Class.forName(text(session, "local"), true, loader), Class.forName(text(session, "ejb-class"), true, loader)));
        bound.add(jndiName);
      }
    }
    return bound;
  }

  /**
   * Deploys a stateless session bean of the given class behind a new home of the given home interface, local or
   * remote (create gives an object of the given interface); returns the home, to bind.
   */
  public static Object deploy(Class homeInterface, Class objectInterface, Class beanClass) {
    return new Home(homeInterface, objectInterface, beanClass).proxy;
  }

  private static Map localJndiNames(URL weblogicEjbJar) throws Exception {
    Map names = new HashMap();
    Element root;
    try {
      root = parse(weblogicEjbJar);
    } catch (java.io.FileNotFoundException e) {
      return names;
    }
    NodeList beans = root.getElementsByTagName("weblogic-enterprise-bean");
    for (int i = 0; i < beans.getLength(); i++) {
      Element bean = (Element) beans.item(i);
      names.put(text(bean, "ejb-name"), text(bean, "local-jndi-name"));
    }
    return names;
  }

  private static Element parse(URL url) throws Exception {
    InputStream in = url.openStream();
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newDefaultInstance();
      factory.setNamespaceAware(true);
      return factory.newDocumentBuilder().parse(in).getDocumentElement();
    } finally {
      in.close();
    }
  }

  private static String text(Element parent, String name) {
    NodeList nodes = parent.getElementsByTagNameNS("*", name);
    return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
  }

  /** The home of a stateless session bean: create gives a new object. */
  static class Home implements InvocationHandler {
    final Object proxy;
    final Class localInterface;
    final BeanManager beans;
    final boolean remote;

    Home(Class homeInterface, Class localInterface, Class beanClass) {
      this.localInterface = localInterface;
      remote = !EJBLocalHome.class.isAssignableFrom(homeInterface);
      proxy = Proxy.newProxyInstance(homeInterface.getClassLoader(), new Class[] {homeInterface}, this);
      beans = new BeanManager(proxy, null, beanClass, false);
    }

    public Object invoke(Object self, Method method, Object[] args) throws Throwable {
      if (method.getDeclaringClass() == Object.class) return identity(self, method, args);
      if (method.getName().startsWith("create")) {
        return Proxy.newProxyInstance(localInterface.getClassLoader(),
            new Class[] {localInterface, BaseEJBLocalObjectIntf.class}, new LocalObject(this));
      }
      // Every home method but create ends here, so a remote home's getEJBMetaData and
      // getHomeHandle throw too, where the container answers them.
      throw new RemoveException("A session bean has no primary key");
    }
  }

  /** A local object: each business call (and each event of the bean's controls) runs on a pooled instance. */
  static class LocalObject implements InvocationHandler {
    final Home home;

    LocalObject(Home home) {
      this.home = home;
    }

    public Object invoke(Object self, Method method, Object[] args) throws Throwable {
      String name = method.getName();
      if (method.getDeclaringClass() == Object.class) return identity(self, method, args);
      if (name.equals("getEJBLocalHome")) return home.proxy;
      if (name.equals("getLocalHandle")) return self;
      if (name.equals("remove")) return null;
      if (name.equals("getPrimaryKey")) throw new EJBException("A session bean has no primary key");
      if (name.equals("isIdentical")) {
        return Boolean.valueOf(Proxy.isProxyClass(args[0].getClass())
            && Proxy.getInvocationHandler(args[0]) instanceof LocalObject
            && ((LocalObject) Proxy.getInvocationHandler(args[0])).home == home);
      }
      // A remote object's getEJBHome and getHandle also reach the bean here and fail as
      // RemoteException, where the container answers them itself.
      return home.beans.callBean(new MethodDescriptor(name), self, method.getParameterTypes(), args, home.remote);
    }
  }

  static Object identity(Object self, Method method, Object[] args) {
    if (method.getName().equals("equals")) return Boolean.valueOf(self == args[0]);
    if (method.getName().equals("hashCode")) return Integer.valueOf(System.identityHashCode(self));
    return self.getClass().getInterfaces()[0].getName() + "@" + Integer.toHexString(System.identityHashCode(self));
  }
}
