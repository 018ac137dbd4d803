// Stand-in for the host server's EJB container: the environment entries (env-entry of ejb-jar.xml) of the beans
// behind each home, as deployment reads them from the beans' descriptor; a bean sees its own under java:comp/env
// while the container runs it.
package weblogic.ejb20.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import weblogic.jndi.WLInitialContextFactory;

public final class BeanEnvironment {
  private static final Map ENTRIES = Collections.synchronizedMap(new IdentityHashMap());

  private BeanEnvironment() {
  }

  /** Deploys the environment entries (name to value) of the beans behind a home. */
  public static void set(Object home, Map entries) {
    ENTRIES.put(home, Collections.unmodifiableMap(new HashMap(entries)));
  }

  /** Makes the home's entries the environment of this thread's component; returns the one before. */
  static Map enter(Object home) {
    return WLInitialContextFactory.setComponentEnvironment((Map) ENTRIES.get(home));
  }

  static void leave(Map before) {
    WLInitialContextFactory.setComponentEnvironment(before);
  }
}
