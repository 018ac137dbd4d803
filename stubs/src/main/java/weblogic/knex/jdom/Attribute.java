// Stand-in for the vendor's fork of JDOM: its attribute, over the served org.jdom.
package weblogic.knex.jdom;

public class Attribute extends org.jdom.Attribute {
    public Attribute(String name, String value) { super(name, value); }

    public Attribute(String name, String value, int type, org.jdom.Namespace namespace) { super(name, value, type, namespace); }
}
