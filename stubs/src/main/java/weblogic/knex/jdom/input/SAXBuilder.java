// Stand-in for the vendor's fork of JDOM: its SAX builder. The served org.jdom builder parses; the tree is then
// copied into the fork's node types (so elements carry the user-data slot). The copy is made afterwards because
// the served builder walks up with getParent(), which the fork's Element answers with null at the root.
package weblogic.knex.jdom.input;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.xml.sax.InputSource;
import weblogic.knex.jdom.Attribute;
import weblogic.knex.jdom.CDATA;
import weblogic.knex.jdom.Comment;
import weblogic.knex.jdom.Document;
import weblogic.knex.jdom.Element;
import weblogic.knex.jdom.JDOMException;

public class SAXBuilder {
    // The served builder's default driver is org.apache.xerces, which the build holds as weblogic.apache.xerces.
    private final org.jdom.input.SAXBuilder _builder = new org.jdom.input.SAXBuilder("weblogic.apache.xerces.parsers.SAXParser");

    public Document build(InputSource in) throws JDOMException {
        try { return copy(_builder.build(in)); } catch (org.jdom.JDOMException | IOException e) { throw new JDOMException(e.getMessage(), e); }
    }

    public Document build(Reader in) throws JDOMException {
        try { return copy(_builder.build(in)); } catch (org.jdom.JDOMException | IOException e) { throw new JDOMException(e.getMessage(), e); }
    }

    private static Document copy(org.jdom.Document src) {
        List content = new ArrayList();
        Element root = null;
        for (Iterator i = src.getContent().iterator(); i.hasNext(); ) {
            org.jdom.Content c = copy((org.jdom.Content) i.next());
            if (c instanceof Element) root = (Element) c;
            content.add(c);
        }
        Document doc = new Document(root);
        doc.setContent(content);
        doc.setBaseURI(src.getBaseURI());
        return doc;
    }

    private static org.jdom.Content copy(org.jdom.Content c) {
        if (c instanceof org.jdom.Element) {
            org.jdom.Element e = (org.jdom.Element) c;
            Element n = new Element(e.getName(), e.getNamespace());
            for (Iterator i = e.getAdditionalNamespaces().iterator(); i.hasNext(); ) n.addNamespaceDeclaration((org.jdom.Namespace) i.next());
            for (Iterator i = e.getAttributes().iterator(); i.hasNext(); ) {
                org.jdom.Attribute a = (org.jdom.Attribute) i.next();
                n.setAttribute(new Attribute(a.getName(), a.getValue(), a.getAttributeType(), a.getNamespace()));
            }
            for (Iterator i = e.getContent().iterator(); i.hasNext(); ) n.addContent(copy((org.jdom.Content) i.next()));
            return n;
        }
        if (c instanceof org.jdom.CDATA) return new CDATA(((org.jdom.CDATA) c).getText());
        if (c instanceof org.jdom.Comment) return new Comment(((org.jdom.Comment) c).getText());
        return (org.jdom.Content) c.clone();
    }
}
