// Stand-in for the vendor's fork of JDOM: its document, over the served org.jdom.
package weblogic.knex.jdom;

public class Document extends org.jdom.Document {
    public Document(Element root) { super(root); }

    public Element getRootElement() { return (Element) super.getRootElement(); }
}
