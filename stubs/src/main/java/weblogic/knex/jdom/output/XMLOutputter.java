// Stand-in for the vendor's fork of JDOM: its XML outputter, the served org.jdom one. A fork
// element gives its text as String (see Element.getContent), so its content is written from a
// copy in served JDOM nodes.
package weblogic.knex.jdom.output;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class XMLOutputter extends org.jdom.output.XMLOutputter {
    public void outputElementContent(org.jdom.Element element, java.io.OutputStream out) throws java.io.IOException {
        if (element instanceof weblogic.knex.jdom.Element) {
            output(plain(((weblogic.knex.jdom.Element) element).jdomContent()), out);
        } else {
            super.outputElementContent(element, out);
        }
    }

    private static List plain(List content) {
        List list = new ArrayList();
        for (Iterator i = content.iterator(); i.hasNext(); ) {
            Object o = i.next();
            if (o instanceof weblogic.knex.jdom.Element) {
                weblogic.knex.jdom.Element e = (weblogic.knex.jdom.Element) o;
                org.jdom.Element n = new org.jdom.Element(e.getName(), e.getNamespace());
                for (Iterator a = e.getAdditionalNamespaces().iterator(); a.hasNext(); ) n.addNamespaceDeclaration((org.jdom.Namespace) a.next());
                for (Iterator a = e.getAttributes().iterator(); a.hasNext(); ) n.setAttribute((org.jdom.Attribute) ((org.jdom.Attribute) a.next()).clone());
                n.addContent(plain(e.jdomContent()));
                list.add(n);
            } else {
                list.add(((org.jdom.Content) o).clone());
            }
        }
        return list;
    }
}
