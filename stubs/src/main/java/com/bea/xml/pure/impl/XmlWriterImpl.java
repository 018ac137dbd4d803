// Stand-in for the vendor's streaming XML writer (com.bea.xml.pure.impl): the XMLWriter over a
// java.io.Writer.
package com.bea.xml.pure.impl;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.bea.xml.pure.XMLStreamException;
import com.bea.xml.pure.XMLWriter;

public class XmlWriterImpl implements XMLWriter {
    private Writer out;
    private final Map suggested = new LinkedHashMap();    // uri -> prefix
    private final Map predeclared = new HashMap();        // uri -> prefix, in scope everywhere
    private final List scopes = new ArrayList();          // per open element: Map uri -> prefix
    private final List names = new ArrayList();           // per open element: qualified name
    private boolean tagOpen;
    private int generated;

    public XmlWriterImpl(Writer out) {
        this.out = out;
    }

    public void reset(Writer out) {
        this.out = out;
        scopes.clear();
        names.clear();
        suggested.clear();
        predeclared.clear();
        tagOpen = false;
        generated = 0;
    }

    private String prefixInScope(String uri) {
        for (int i = scopes.size() - 1; i >= 0; i--) {
            String p = (String) ((Map) scopes.get(i)).get(uri);
            if (p != null) {
                return p;
            }
        }
        return (String) predeclared.get(uri);
    }

    private void declare(String uri, String prefix) throws IOException {
        ((Map) scopes.get(scopes.size() - 1)).put(uri, prefix);
        out.write(prefix.length() == 0 ? " xmlns=\"" : " xmlns:" + prefix + "=\"");
        out.write(escape(uri, true));
        out.write('"');
    }

    private void closeTag() throws IOException {
        if (tagOpen) {
            out.write('>');
            tagOpen = false;
        }
    }

    public void writeStartElement(String prefix, String localName, String namespaceUri) throws XMLStreamException {
        try {
            closeTag();
            String uri = namespaceUri == null ? "" : namespaceUri;
            String p = prefix;
            if (p == null || (p.length() == 0 && uri.length() > 0 && suggested.containsKey(uri))) {
                p = suggested.containsKey(uri) ? (String) suggested.get(uri) : "";
            }
            String q = p.length() == 0 ? localName : p + ":" + localName;
            out.write('<');
            out.write(q);
            scopes.add(new HashMap());
            names.add(q);
            tagOpen = true;
            String inScope = prefixInScope(uri);
            if (!p.equals(inScope) && !(uri.length() == 0 && p.length() == 0 && inScope == null)) {
                declare(uri, p);
            }
        } catch (IOException e) {
            throw e instanceof XMLStreamException ? (XMLStreamException) e : new XMLStreamException(e.getMessage(), e);
        }
    }

    public void sugestNamespacePrefix(String namespaceUri, String prefix) {
        suggested.put(namespaceUri, prefix);
        if (tagOpen && !prefix.equals(prefixInScope(namespaceUri))) {
            try {
                declare(namespaceUri, prefix);
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
    }

    public void doNotRedeclarePreviouslySugestedNamespaces() {
        predeclared.putAll(suggested);
    }

    public void writeAttribute(String namespaceUri, String localName, String value) throws XMLStreamException {
        try {
            String q = localName;
            if (namespaceUri != null && namespaceUri.length() > 0) {
                String p = prefixInScope(namespaceUri);
                if (p == null || p.length() == 0) {
                    p = suggested.containsKey(namespaceUri) && ((String) suggested.get(namespaceUri)).length() > 0
                            ? (String) suggested.get(namespaceUri) : "ns" + (++generated);
                    declare(namespaceUri, p);
                }
                q = p + ":" + localName;
            }
            out.write(' ');
            out.write(q);
            out.write("=\"");
            out.write(escape(value, true));
            out.write('"');
        } catch (IOException e) {
            throw e instanceof XMLStreamException ? (XMLStreamException) e : new XMLStreamException(e.getMessage(), e);
        }
    }

    public void writeCharacterData(String text) throws XMLStreamException {
        try {
            closeTag();
            out.write(escape(text, false));
        } catch (IOException e) {
            throw e instanceof XMLStreamException ? (XMLStreamException) e : new XMLStreamException(e.getMessage(), e);
        }
    }

    public void writeComment(String text) throws XMLStreamException {
        try {
            closeTag();
            out.write("<!--" + text + "-->");
        } catch (IOException e) {
            throw e instanceof XMLStreamException ? (XMLStreamException) e : new XMLStreamException(e.getMessage(), e);
        }
    }

    public void writeProcessingInstruction(String target, String data) throws XMLStreamException {
        try {
            closeTag();
            out.write("<?" + target + (data == null || data.length() == 0 ? "" : " " + data) + "?>");
        } catch (IOException e) {
            throw e instanceof XMLStreamException ? (XMLStreamException) e : new XMLStreamException(e.getMessage(), e);
        }
    }

    public void writeEndElement(String namespaceUri, String localName) throws XMLStreamException {
        try {
            String q = (String) names.remove(names.size() - 1);
            scopes.remove(scopes.size() - 1);
            if (tagOpen) {
                out.write("/>");
                tagOpen = false;
            } else {
                out.write("</" + q + ">");
            }
        } catch (IOException e) {
            throw e instanceof XMLStreamException ? (XMLStreamException) e : new XMLStreamException(e.getMessage(), e);
        }
    }

    public void flush() throws XMLStreamException {
        try {
            closeTag();
            out.flush();
        } catch (IOException e) {
            throw e instanceof XMLStreamException ? (XMLStreamException) e : new XMLStreamException(e.getMessage(), e);
        }
    }

    public void close() throws XMLStreamException {
        try {
            flush();
        } catch (IOException e) {
            throw e instanceof XMLStreamException ? (XMLStreamException) e : new XMLStreamException(e.getMessage(), e);
        }
    }

    private static String escape(String s, boolean attr) {
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append(attr ? "&quot;" : "\""); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
