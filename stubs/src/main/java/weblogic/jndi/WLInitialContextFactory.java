// Stand-in for the host server's JNDI: an in-memory naming context shared by everything in this
// JVM, holding from the start the management home the host binds (weblogic.management.internal.LocalMBeanHome).
// Names are kept whole ("java:comp/env/jdbc/x" is one name); looking up a name that only
// starts other names ("java:comp/env") gives the context below it. The java:comp/env entries of the
// component running on a thread (an EJB container sets its bean's) come before the shared bindings.
package weblogic.jndi;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import weblogic.management.MBeanHome;
import weblogic.management.internal.LocalMBeanHome;

public class WLInitialContextFactory implements InitialContextFactory {

    private static final Map BINDINGS = new ConcurrentHashMap();

    private static final ThreadLocal COMPONENT_ENV = new ThreadLocal();

    static {
        // What the host binds itself: its management home (the one server here is the administration server).
        MBeanHome home = new LocalMBeanHome();
        BINDINGS.put("weblogic.management.home.localhome", home);
        BINDINGS.put(MBeanHome.ADMIN_JNDI_NAME, home);
    }

    /** Sets the environment entries of the component running on this thread (null: none); returns the ones before. */
    public static Map setComponentEnvironment(Map entries) {
        Map before = (Map) COMPONENT_ENV.get();
        COMPONENT_ENV.set(entries);
        return before;
    }

    /**
     * The provider URL and credentials are only kept in the environment, and every context uses
     * the one JVM-wide map; the host's factory instead connects to the server the URL names.
     */
    public Context getInitialContext(Hashtable environment) {
        return new MemoryContext("", environment == null ? new Hashtable() : (Hashtable) environment.clone());
    }

    static class MemoryContext implements Context {
        private final String prefix;
        private final Hashtable env;

        MemoryContext(String prefix, Hashtable env) {
            this.prefix = prefix;
            this.env = env;
        }

        private String full(String name) {
            if (prefix.length() == 0) {
                return name;
            }
            if (name.length() == 0) {
                return prefix;
            }
            return prefix + (prefix.endsWith(":") ? "" : "/") + name;
        }

        private static boolean isParent(String parent, String key) {
            return key.startsWith(parent + "/") || (parent.endsWith(":") && key.startsWith(parent));
        }

        public Object lookup(String name) throws NamingException {
            String n = full(name);
            if (n.length() == 0) {
                return new MemoryContext("", env);
            }
            // Thread entries are read only here, for names below java:comp/env. With no shared
            // binding below it, looking up "java:comp/env" itself throws NameNotFoundException
            // even when entries are set, and list never shows them; a server gives a component its
            // whole java:comp/env context.
            Map entries = (Map) COMPONENT_ENV.get();
            String entry = n.startsWith("java:/comp/env/") ? n.substring(15)
                : n.startsWith("java:comp/env/") ? n.substring(14) : null;
            if (entries != null && entry != null && entries.containsKey(entry)) {
                return entries.get(entry);
            }
            Object o = BINDINGS.get(n);
            if (o != null) {
                return o;
            }
            for (Iterator it = BINDINGS.keySet().iterator(); it.hasNext();) {
                if (isParent(n, (String) it.next())) {
                    return new MemoryContext(n, env);
                }
            }
            throw new NameNotFoundException(n);
        }

        public Object lookup(Name name) throws NamingException {
            return lookup(name.toString());
        }

        public void bind(String name, Object obj) throws NamingException {
            if (BINDINGS.containsKey(full(name))) {
                throw new NameAlreadyBoundException(full(name));
            }
            BINDINGS.put(full(name), obj);
        }

        public void bind(Name name, Object obj) throws NamingException {
            bind(name.toString(), obj);
        }

        public void rebind(String name, Object obj) {
            BINDINGS.put(full(name), obj);
        }

        public void rebind(Name name, Object obj) {
            rebind(name.toString(), obj);
        }

        public void unbind(String name) {
            BINDINGS.remove(full(name));
        }

        public void unbind(Name name) {
            unbind(name.toString());
        }

        public void rename(String oldName, String newName) throws NamingException {
            Object o = lookup(oldName);
            bind(newName, o);
            unbind(oldName);
        }

        public void rename(Name oldName, Name newName) throws NamingException {
            rename(oldName.toString(), newName.toString());
        }

        /**
         * Takes every binding below the name at any depth, keeping the rest of its path, and for
         * the root every binding by its full name; Context.list and listBindings give only direct
         * children.
         */
        private List children(String name, boolean bindings) {
            String n = full(name);
            List out = new ArrayList();
            for (Iterator it = BINDINGS.entrySet().iterator(); it.hasNext();) {
                Map.Entry e = (Map.Entry) it.next();
                String k = (String) e.getKey();
                if (n.length() == 0 || isParent(n, k)) {
                    String rest = n.length() == 0 ? k : k.substring(n.length() + (n.endsWith(":") ? 0 : 1));
                    Object v = e.getValue();
                    out.add(bindings ? new Binding(rest, v) : new NameClassPair(rest, v.getClass().getName()));
                }
            }
            return out;
        }

        public NamingEnumeration list(String name) {
            return new ListEnumeration(children(name, false));
        }

        public NamingEnumeration list(Name name) {
            return list(name.toString());
        }

        public NamingEnumeration listBindings(String name) {
            return new ListEnumeration(children(name, true));
        }

        public NamingEnumeration listBindings(Name name) {
            return listBindings(name.toString());
        }

        /**
         * Removes every binding below the name, where Context throws ContextNotEmptyException for
         * a context that is not empty.
         */
        public void destroySubcontext(String name) {
            String n = full(name);
            for (Iterator it = BINDINGS.keySet().iterator(); it.hasNext();) {
                if (isParent(n, (String) it.next())) {
                    it.remove();
                }
            }
        }

        public void destroySubcontext(Name name) {
            destroySubcontext(name.toString());
        }

        /**
         * Binds nothing and never throws NameAlreadyBoundException, unlike
         * Context.createSubcontext, which creates and binds a new context.
         */
        public Context createSubcontext(String name) {
            return new MemoryContext(full(name), env);
        }

        public Context createSubcontext(Name name) {
            return createSubcontext(name.toString());
        }

        public Object lookupLink(String name) throws NamingException {
            return lookup(name);
        }

        public Object lookupLink(Name name) throws NamingException {
            return lookup(name);
        }

        public NameParser getNameParser(String name) {
            return new NameParser() {
                public Name parse(String n) throws NamingException {
                    return new CompositeName(n);
                }
            };
        }

        public NameParser getNameParser(Name name) {
            return getNameParser(name.toString());
        }

        public Name composeName(Name name, Name prefixName) throws NamingException {
            return ((Name) prefixName.clone()).addAll(name);
        }

        public String composeName(String name, String prefixName) {
            return prefixName.length() == 0 ? name : prefixName + "/" + name;
        }

        public Object addToEnvironment(String propName, Object propVal) {
            return env.put(propName, propVal);
        }

        public Object removeFromEnvironment(String propName) {
            return env.remove(propName);
        }

        public Hashtable getEnvironment() {
            return (Hashtable) env.clone();
        }

        public void close() {
        }

        public String getNameInNamespace() {
            return prefix;
        }
    }

    static class ListEnumeration implements NamingEnumeration {
        private final Iterator it;

        ListEnumeration(List list) {
            it = list.iterator();
        }

        public Object next() {
            return it.next();
        }

        public boolean hasMore() {
            return it.hasNext();
        }

        public void close() {
        }

        public boolean hasMoreElements() {
            return it.hasNext();
        }

        public Object nextElement() {
            if (!it.hasNext()) {
                throw new NoSuchElementException();
            }
            return it.next();
        }
    }
}
