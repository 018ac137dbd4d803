// Stand-in for the vendor's fork of JDOM: its namespace type, over the served (final) org.jdom.Namespace.
package weblogic.knex.jdom;

public final class Namespace {
    private final org.jdom.Namespace _ns;

    private Namespace(org.jdom.Namespace ns) { _ns = ns; }

    public static Namespace getNamespace(String uri) { return new Namespace(org.jdom.Namespace.getNamespace(uri)); }

    public String getURI() { return _ns.getURI(); }

    org.jdom.Namespace jdom() { return _ns; }

    /** Equal to a namespace of either type with the same URI (as org.jdom.Namespace compares). */
    public boolean equals(Object o) {
        if (o instanceof Namespace) o = ((Namespace) o)._ns;
        return _ns.equals(o);
    }

    public int hashCode() { return _ns.hashCode(); }

    public String toString() { return _ns.toString(); }
}
