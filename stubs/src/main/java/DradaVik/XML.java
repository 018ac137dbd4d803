// Stand-in for the script engine's E4X XML object (DradaVik.XML, not in the tree): one node of an XML
// document, held by an XmlCursor of the relocated XMLBeans (com.bea.xml). Plain node reading and writing
// over the cursor; no script engine runs XML scripts here (see knex Context).
package DradaVik;

import javax.xml.namespace.QName;

import com.bea.xml.XmlCursor;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;

import knex.scripting.javascript.Scriptable;
import knex.scripting.javascript.ScriptableObject;
import knex.scripting.javascript.Undefined;

public class XML extends ScriptableObject {
    private XmlCursor _cursor;
    private final XScriptAnnotation _anno = new XScriptAnnotation(this);

    public XML(String text) {
        try {
            _cursor = XmlObject.Factory.parse(text).newCursor();
            _cursor.toFirstChild();
        } catch (XmlException e) {
            throw new XMLException(e.getMessage());
        }
    }

    XML(XmlCursor cursor) {
        _cursor = cursor;
    }

    /** The XML of a cursor's node; null gives an empty element. */
    public static XML createXML(Object source) {
        if (source instanceof XmlCursor) {
            return new XML(((XmlCursor) source).newCursor());
        }
        if (source instanceof XmlObject) {
            return new XML(((XmlObject) source).newCursor());
        }
        return new XML(source == null ? "<x/>" : String.valueOf(source));
    }

    /** "prefix:name" or "{uri}name" as a QName; a plain name has no namespace. */
    public static QName computeQName(String name) {
        if (name.startsWith("{") && name.indexOf('}') > 0) {
            return new QName(name.substring(1, name.indexOf('}')), name.substring(name.indexOf('}') + 1));
        }
        int colon = name.indexOf(':');
        return colon < 0 ? new QName(name) : new QName("", name.substring(colon + 1), name.substring(0, colon));
    }

    public static String scriptableToString(Scriptable value) {
        return (value instanceof XML) ? ((XML) value).toXMLString() : String.valueOf(value.getDefaultValue(String.class));
    }

    public static Object declareNamespaces(Object namespaces) {
        return Undefined.instance();
    }

    public static Object createAttributeObject(boolean fWildCard, String prefix, String name, Object value,
                                               Object parent) {
        return new XMLAttribute(fWildCard, prefix, name, value);
    }

    public String getClassName() {
        return "XML";
    }

    public XScriptAnnotation getAnnotation() {
        return _anno;
    }

    public XmlObject getXmlObject() {
        return _cursor.getObject();
    }

    public Object cursor() {
        return _cursor.newCursor();
    }

    public boolean isText() {
        return _cursor.isText();
    }

    public boolean isElement() {
        return _cursor.isStart();
    }

    public Boolean isDocument() {
        return Boolean.valueOf(_cursor.isStartdoc());
    }

    public Boolean isComment() {
        return Boolean.valueOf(_cursor.isComment());
    }

    public Boolean isProcessingInstruction() {
        return Boolean.valueOf(_cursor.isProcinst());
    }

    public String getName() {
        QName name = _cursor.getName();
        return name == null ? null : name.getLocalPart();
    }

    public void setName(Object name) {
        _cursor.setName(computeQName(String.valueOf(name)));
    }

    public Object namespaceURI() {
        QName name = _cursor.getName();
        return name == null ? (Object) Undefined.instance() : name.getNamespaceURI();
    }

    public Object tag() {
        return getName();
    }

    public Object self() {
        return this;
    }

    public Object getValue() {
        return text();
    }

    public String text() {
        return _cursor.getTextValue();
    }

    /** The child elements. */
    public Object children() {
        XMLList list = new XMLList();
        XmlCursor c = _cursor.newCursor();
        if (c.toFirstChild()) {
            do {
                list.addToList(new XML(c.newCursor()));
            } while (c.toNextSibling());
        }
        c.dispose();
        return list;
    }

    /** The document's top-level nodes. */
    public Object topLevelchildren() {
        XmlCursor c = _cursor.newCursor();
        c.toStartDoc();
        return new XML(c).children();
    }

    public Object child(int index) {
        XmlCursor c = _cursor.newCursor();
        if (!c.toChild(index)) {
            return Undefined.instance();
        }
        return new XML(c);
    }

    public int childElementCount() {
        XmlCursor c = _cursor.newCursor();
        int count = 0;
        if (c.toFirstChild()) {
            do {
                count++;
            } while (c.toNextSibling());
        }
        c.dispose();
        return count;
    }

    public int childIndex() {
        XmlCursor c = _cursor.newCursor();
        int index = 0;
        while (c.toPrevSibling()) {
            index++;
        }
        return c.toParent() ? index : -1;
    }

    public Object parent() {
        XmlCursor c = _cursor.newCursor();
        return (c.toParent() && c.isStart()) ? (Object) new XML(c) : Undefined.instance();
    }

    public Object document() {
        XmlCursor c = _cursor.newCursor();
        c.toStartDoc();
        return new XML(c);
    }

    public Object attributes() {
        return new XMLList();
    }

    public Object attribute(Object name) {
        String value = _cursor.getAttributeText(computeQName(String.valueOf(name)));
        return value == null ? (Object) Undefined.instance() : new XMLAttribute(String.valueOf(name), value);
    }

    public void setAttribute(String name, Object value) {
        QName qName = computeQName(name);
        if (!_cursor.setAttributeText(qName, String.valueOf(value))) {
            XmlCursor c = _cursor.newCursor();
            c.toNextToken();
            c.insertAttributeWithValue(qName, String.valueOf(value));
            c.dispose();
        }
    }

    public void put(Object value, boolean fAppend) {
        if (fAppend) {
            appendChild(value);
        } else {
            _cursor.setTextValue(String.valueOf(value));
        }
    }

    public Object xml_slice(String name, Scriptable scope) {
        XMLList list = new XMLList();
        XmlCursor c = _cursor.newCursor();
        if (c.toFirstChild()) {
            do {
                if (name.equals("*") || name.equals(c.getName().getLocalPart())) {
                    list.addToList(new XML(c.newCursor()));
                }
            } while (c.toNextSibling());
        }
        return list;
    }

    public Object innerXML(Object xml) {
        _cursor.setTextValue("");
        return appendChild(xml);
    }

    public Object appendChild(Object xml) {
        XmlCursor end = _cursor.newCursor();
        end.toEndToken();
        insert(end, xml);
        return this;
    }

    public Object prependChild(Object xml) {
        XmlCursor start = _cursor.newCursor();
        start.toNextToken();
        insert(start, xml);
        return this;
    }

    private static void insert(XmlCursor at, Object xml) {
        if (xml instanceof XML) {
            ((XML) xml)._cursor.copyXml(at);
        } else {
            at.insertChars(String.valueOf(xml));
        }
        at.dispose();
    }

    public void remove() {
        _cursor.removeXml();
    }

    public void delete() {
        remove();
    }

    public Object copy() {
        return new XML(toXMLString());
    }

    public Object xpath(String xpath) {
        XMLList list = new XMLList();
        XmlCursor c = _cursor.newCursor();
        c.selectPath(xpath);
        while (c.toNextSelection()) {
            list.addToList(new XML(c.newCursor()));
        }
        return list;
    }

    public Object namespaces() {
        return new XMLList();
    }

    public XMLList comments(Object deep) {
        return new XMLList();
    }

    public Object processingInstructions(Object deep) {
        return new XMLList();
    }

    /** Moves the element names of namespace oldURI into newURI. */
    public void changeNS(String oldURI, String newURI) {
        XmlCursor c = _cursor.newCursor();
        c.toStartDoc();
        while (c.hasNextToken()) {
            if (c.isStart() && oldURI.equals(c.getName().getNamespaceURI())) {
                c.setName(new QName(newURI, c.getName().getLocalPart()));
            }
            c.toNextToken();
        }
    }

    public String toXMLString() {
        return _cursor.xmlText(new XmlOptions().setSaveOuter());
    }

    public String toString() {
        return (isText() || !hasElementChild()) ? text() : toXMLString();
    }

    private boolean hasElementChild() {
        XmlCursor c = _cursor.newCursor();
        boolean has = c.toFirstChild();
        c.dispose();
        return has;
    }

    public Object getDefaultValue(Class hint) {
        return toString();
    }

    /** Links a node to its XML object. */
    public static class XScriptAnnotation {
        private final XML _xml;

        XScriptAnnotation(XML xml) {
            _xml = xml;
        }

        public static XML getXML(Object anno) {
            return ((XScriptAnnotation) anno)._xml;
        }
    }
}
