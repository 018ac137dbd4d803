// Stand-in for the vendor's fork of JDOM: its SAX builder: the served org.jdom builder, building the fork's
// node types (so parsed elements carry the user-data slot).
package weblogic.knex.jdom.input;

import java.io.IOException;
import java.io.Reader;
import org.jdom.DefaultJDOMFactory;
import org.xml.sax.InputSource;
import weblogic.knex.jdom.Attribute;
import weblogic.knex.jdom.CDATA;
import weblogic.knex.jdom.Comment;
import weblogic.knex.jdom.Document;
import weblogic.knex.jdom.Element;
import weblogic.knex.jdom.JDOMException;

public class SAXBuilder {
    private final org.jdom.input.SAXBuilder _builder = new org.jdom.input.SAXBuilder();

    public SAXBuilder() {
        _builder.setFactory(new DefaultJDOMFactory() {
            public org.jdom.Element element(String name, org.jdom.Namespace ns) { return new Element(name, ns); }
            public org.jdom.Element element(String name) { return new Element(name); }
            public org.jdom.Element element(String name, String uri) { return new Element(name, uri); }
            public org.jdom.Element element(String name, String prefix, String uri) { return new Element(name, prefix, uri); }
            public org.jdom.Attribute attribute(String name, String value, int type, org.jdom.Namespace ns) { return new Attribute(name, value, type, ns); }
            public org.jdom.Attribute attribute(String name, String value, org.jdom.Namespace ns) { return new Attribute(name, value, org.jdom.Attribute.UNDECLARED_TYPE, ns); }
            public org.jdom.Attribute attribute(String name, String value) { return new Attribute(name, value); }
            public org.jdom.Attribute attribute(String name, String value, int type) { return new Attribute(name, value, type, org.jdom.Namespace.NO_NAMESPACE); }
            public org.jdom.CDATA cdata(String text) { return new CDATA(text); }
            public org.jdom.Comment comment(String text) { return new Comment(text); }
            public org.jdom.Document document(org.jdom.Element root) { return new Document((Element) root); }
            public org.jdom.Document document(org.jdom.Element root, org.jdom.DocType docType) { return document(root, docType, null); }
            public org.jdom.Document document(org.jdom.Element root, org.jdom.DocType docType, String baseURI) {
                Document doc = new Document((Element) root);
                if (docType != null) doc.setDocType(docType);
                if (baseURI != null) doc.setBaseURI(baseURI);
                return doc;
            }
        });
    }

    public Document build(InputSource in) throws JDOMException, IOException {
        try { return (Document) _builder.build(in); } catch (org.jdom.JDOMException e) { throw new JDOMException(e.getMessage(), e); }
    }

    public Document build(Reader in) throws JDOMException, IOException {
        try { return (Document) _builder.build(in); } catch (org.jdom.JDOMException e) { throw new JDOMException(e.getMessage(), e); }
    }
}
