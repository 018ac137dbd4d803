// Stand-in for the vendor's fork of JDOM: an element with a user-data slot and an Element-typed getParent(), over
// the served org.jdom.
package weblogic.knex.jdom;

import java.util.List;

public class Element extends org.jdom.Element {
    private Object _userData;

    public Element(String name) { super(name); }

    public Element(String name, org.jdom.Namespace namespace) { super(name, namespace); }

    public Element(String name, Namespace namespace) { super(name, namespace.jdom()); }

    public Element(String name, String uri) { super(name, uri); }

    public Element(String name, String prefix, String uri) { super(name, prefix, uri); }

    /**
     * The children in order, text as String (as the fork gives it; CDATA stays a node). A copy:
     * changes go through addContent/removeContent.
     */
    public List getContent() {
        List list = new java.util.ArrayList(super.getContent());
        for (int i = 0; i < list.size(); i++) {
            Object o = list.get(i);
            if (o != null && o.getClass() == org.jdom.Text.class) list.set(i, ((org.jdom.Text) o).getText());
        }
        return list;
    }

    /** The children as the served JDOM holds them. */
    public List jdomContent() { return super.getContent(); }

    public Object getUserData() { return _userData; }

    public void setUserData(Object userData) { _userData = userData; }

    /** The enclosing element, or null at the root. */
    public Element getParent() { return parent instanceof Element ? (Element) parent : null; }

    public List getChildren(String name, Namespace ns) { return super.getChildren(name, ns.jdom()); }

    public Element getChild(String name, Namespace ns) { return (Element) super.getChild(name, ns.jdom()); }

    public Attribute getAttribute(String name, Namespace ns) { return (Attribute) super.getAttribute(name, ns.jdom()); }

    public String getAttributeValue(String name, Namespace ns) { return super.getAttributeValue(name, ns.jdom()); }
}
