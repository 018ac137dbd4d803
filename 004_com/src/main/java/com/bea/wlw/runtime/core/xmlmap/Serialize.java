/*
 * Streams XML events for a Java object graph by walking a template element tree whose
 * map-namespace markup says where values go, pulling values by dotted names from a layered
 * variable scope. Each parseSome call emits, through put, the events for one template element plus
 * the text around it, using a stack of Entry cursors over element content lists and a ValueStack
 * that gets one layer per visited element, popped when that element is finished. Repeating
 * elements advance an index in their layer instead of popping, so the same template element is
 * revisited once per array item. Leaf values go through XMLTransform instances, and a per-thread
 * set catches a value that is reached again while it is still being serialized.
 */
package com.bea.wlw.runtime.core.xmlmap;

import com.bea.wlw.runtime.core.binding.XMLTransform;
import com.bea.wlw.runtime.core.context.WlwThreadContext;
import com.bea.wlw.runtime.core.deserialize.SimpleLiteral;
import com.bea.wlw.runtime.core.serialize.SerializeException;
import com.bea.wlw.runtime.core.util.AbstractXMLInputStream;
import com.bea.wlw.runtime.core.util.ClassUtil;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.xmlmap.util.Util;
import com.bea.wlw.runtime.jws.compiler.TypeVlatorImpl;
import com.bea.wlw.util.Logger;

import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Stack;
import java.util.StringTokenizer;

import weblogic.knex.jdom.Attribute;
import weblogic.knex.jdom.CDATA;
import weblogic.knex.jdom.Element;
import weblogic.xml.stream.AttributeIterator;
import weblogic.xml.stream.ElementFactory;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLName;
import weblogic.xml.stream.XMLStreamException;

class Serialize extends AbstractXMLInputStream {
    private static final Logger _log = new InternalLogger(
            "com.bea.wlw.runtime.core.xmlmap.Serialize");

    /**
     * Template root; only its content list is walked, and the root element itself is never
     * emitted.
     */
    private Element _root;

    /**
     * Per-thread set of values whose transform is running. It is static, so serializers on the
     * same thread share it. It is non-null only while at least one value is in progress, and
     * serializeStartNullElement reads that as a sign of being inside a transform.
     */
    private final static ThreadLocal _threadLocal = new ThreadLocal();
    /**
     * The top entry holds the content list being walked; the entry beneath it has the enclosing
     * element as its current item.
     */
    private Stack _stack; // A stack of Entry objects

    /**
     * Default namespace currently declared in the output; a new xmlns declaration is written only
     * when an element's namespace differs from it.
     */
    private String _namespace = "";

    /**
     * Receives one layer per element entered, and each layer must be popped exactly once when that
     * element is finished, or lookups see stale definitions.
     */
    private ValueStack _values; // values of variables

    /**
     * Maps a value class to the XMLTransform used for non-simple values in serializeXmValue.
     */
    private Map _defaultMaps;

    /**
     * Set when the start tag of a null, non-repeating element was suppressed, so the next
     * serializeEndElement emits nothing and clears the flag.
     */
    private boolean _emptyElement;
	private boolean first = true;

    /**
     * If the root has no content, the stack stays empty and the first parseSome reports completion
     * without emitting anything.
     */
    Serialize(Element root, Map objmap, Map defaultMaps) {
        _root = root;
        _stack = new Stack();
        _values = new ValueStack(objmap);
        _defaultMaps = defaultMaps;

        if (_root.getContent() != null && _root.getContent().size() > 0) {
            _stack.push(new Entry(_root.getContent()));
        }
    }

    /**
     * Returns true only once the stack is empty; otherwise it emits the events for the next
     * template element, leaves the cursor on the following element and returns false.
     */
    protected boolean parseSome() throws XMLStreamException {
        if (_stack.empty()) {
            return true;
        }

        Entry entry = (Entry) _stack.peek();
        Object node = entry.get();
        // Leading text and CDATA are copied as character data, and other non-element nodes are
        // skipped by advancing the cursor.
        while (!(node instanceof Element)) {
            if (node instanceof String) {
                put(ElementFactory.createCharacterData(node.toString()));
            } else if (node instanceof CDATA) {
                put(ElementFactory.createCharacterData(((CDATA) node).getText()));
            }
            ((Entry) _stack.peek()).current++;
            node = getNextNode();
        }

        Element elem = (Element) node;
        boolean nullValue = false;
        // push on _values the definitions provided by xm:multiple or xm:define
        if (hasXmMultiple(elem)) {
            Util.XMMultiple xmm = (Util.XMMultiple) elem.getUserData();
            // Entry.length starts at 1, so the multiple layer is pushed on the first visit; later
            // repetitions reuse that layer through advance instead of pushing again.
            if (entry.length == 1) {  //first time we visit it
                entry.length = _values.push(xmm);
            }

            // Only the first multiple entry decides nullness: if its current item is null, the
            // element is written through the nil path.
            Util.MultipleEntry ume = xmm._entries[0];
            Object o = getDottedValue(ume._newname);
            if (o == null) {
                nullValue = true;
            }
        } else if (hasXmDefine(elem)) {
            Util.XMDefine xmd = (Util.XMDefine) elem.getUserData();
            _values.push(xmd);

            Util.DefineEntry ude = (Util.DefineEntry) xmd._entries[0];
            Object o = getDottedValue(ude._param);
            if (o == null) {
                nullValue = true;
            }
        } else {
            // A null layer keeps pushes and pops balanced for elements without definitions.
            _values.push((Util.XMDefine) null);
        }

        // A length below 1 comes from a multiple whose lists or arrays are all empty or null, so
        // the element is skipped entirely; for example, an empty array yields no output.
        if (entry.length < 1) {
            entry.nextElement();
            _values.pop();
        } else if (hasXmValue(elem)) {
            serializeXmValue(elem);

            // With length 3, i goes 1, 2, 3; the first two times the index advances and the same
            // element is revisited, and the third time the cursor moves on and the layer is
            // dropped.
            entry.next();
            if (entry.done()) {
                entry.nextElement();
                _values.pop();
            } else {
                _values.advance();
            }
        } else if (hasXmUse(elem)) {
            Util.XMUse xmuse = (Util.XMUse) elem.getChild("use", XMLMap._xmapuri).getUserData();

            Class transfClass = null;
            try {
                // The transform is built once per xm:use and cached, through its boolean
                // constructor. It is loaded by the thread context class loader when a context
                // exists, or else by the bootstrap loader.
                if (xmuse._cachedEntry == null) {
                    ClassLoader cl = WlwThreadContext.getContext() != null ? WlwThreadContext.getContext().getClassLoader() : null;
                    transfClass = Class.forName(xmuse._className, true, cl);
                    //invoke constructor with true
                    Class[] params = new Class[]{java.lang.Boolean.TYPE};
                    Constructor cons = transfClass.getDeclaredConstructor(params);
                    Object[] args = new Object[]{new Boolean(true)};
                    xmuse._cachedEntry = (XMLTransform) cons.newInstance(args);
                }

                XMLTransform transf = xmuse._cachedEntry;

                //assemble parameters
                Object varvalues[] = new Object[xmuse._params.length];
                for (int i = 0; i < xmuse._params.length; i++) {
                    varvalues[i] = getDottedValue(xmuse._params[i]._param);
                }

                XMLInputStream s = transf.toXML(xmuse._method, varvalues);
                //start element
                serializeStartElement(elem, null);
                // now push content
                while (s.hasNext()) {
                    XMLEvent e = s.next();
                    int eType = e.getType();
                    // Document start and end events from the nested stream are dropped so that its
                    // content nests inside this element.
                    if (eType != XMLEvent.START_DOCUMENT && eType != XMLEvent.END_DOCUMENT) {
                        this.put(e);
                    }
                }
                //close element
                serializeEndElement(elem);

            } catch (NoSuchMethodException e) {
                throw new RuntimeException("No public/package protected constructor for '" + transfClass + "'.");
            } catch (InvocationTargetException e) {
                throw new RuntimeException("InvocationTargetException on '" + transfClass + "':" + e.getMessage(), e);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("Class not found: " + e.getMessage());
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Illegal acces: " + e.getMessage());
            } catch (InstantiationException e) {
                throw new RuntimeException("Instantiation ex:" + e.getMessage());
            } catch (SerializeException se) {
                // Serialization failures surface as stream exceptions, while reflection failures
                // become runtime exceptions.
                throw (XMLStreamException) new XMLStreamException(se).initCause(se);
            }

            entry.next();
            if (entry.done()) {
                entry.nextElement();
                _values.pop();
            } else {
                _values.advance();
            }
        } else if (nullValue) {
            // For a single element, _emptyElement lets serializeStartNullElement suppress the
            // element when it is nested. Repeated items leave the flag unset, so each null item is
            // written as a nil element.
            if (!hasXmMultiple(elem)) {
                _emptyElement = true;
            }
            serializeStartNullElement(elem);

            serializeEndElement(elem);

            entry.next();
            if (entry.done()) {
                entry.nextElement();
                _values.pop();
            } else {
                _values.advance();
            }
        } else {
            //elem is a complex type
            serializeStartElement(elem, null);

            entry.next();
            // The copy is counted before the children are entered, so that getNextNode, after the
            // children, can tell from done whether to revisit this element.
            _stack.push(new Entry(elem.getContent()));
        }

        // Trailing text is flushed so the next call starts at an element or at the done sentinel.
        node = getNextNode();
        while (!(node instanceof Element)) {
            if (node instanceof String) {
                put(ElementFactory.createCharacterData(node.toString()));
            } else if (node instanceof CDATA) {
                put(ElementFactory.createCharacterData(((CDATA) node).getText()));
            }
            ((Entry) _stack.peek()).current++;
            node = getNextNode();
        }

        return false;
    }

    /**
     * Returns the node under the top cursor, unwinding finished content lists first. Each
     * exhausted list closes its parent element. That element then either moves on and pops its
     * layer or, for a repeating element not yet done, is revisited with the multiple index
     * advanced and a newline written between copies.
     */
    private Object getNextNode() {
        Entry entry = (Entry) _stack.peek();
        while (entry.current >= entry.content.size()) {
            _stack.pop();
            if (_stack.empty()) {
                // A sentinel Element, so that callers' element-seeking loops stop when the whole
                // tree is exhausted.
                return new Element("done");
            } else {
                entry = (Entry) _stack.peek();
                Element elem = (Element) entry.get();

                if (entry.done()) {
                    serializeEndElement(elem);
                    entry.nextElement();
                    _values.pop();
                } else {
                    serializeEndElement(elem);
                    put(ElementFactory.createSpace("\n"));
                    _values.advance();
                }
            }
        }
        return entry.get();
    }

    private boolean hasXmValue(Element e) {
        return e.getChild("value", XMLMap._xmapuri) != null;
    }

    private boolean hasXmUse(Element e) {
        return e.getChild("use", XMLMap._xmapuri) != null;
    }

    private boolean hasXmDefine(Element e) {
        return (e.getAttribute("bind", XMLMap._xmapuri) != null);
    }

    private boolean hasXmMultiple(Element e) {
        return (e.getAttribute("multiple", XMLMap._xmapuri) != null);
    }

    /**
     * Resolves names such as a.b.c: the first part comes from the scope, and each later part is
     * read as a bean property, or else as a package or public field. A missing member or any
     * reflection failure yields null, which ends the walk, so null also covers absent paths.
     */
    private Object getDottedValue(String dotName) {
        StringTokenizer vars = new StringTokenizer(dotName, ".");
        String var = vars.nextToken();
        Object value = _values.get(var);
        while (value != null && vars.hasMoreTokens()) {
            String fieldName = vars.nextToken();
            Class cls = value.getClass();
            PropertyDescriptor pd = ClassUtil.getPropertyDescriptor(cls, fieldName);
            try {
                if (pd != null) {
                    value = ClassUtil.getValue(pd, value);
                    continue;
                }
                Field f = ClassUtil.getPackagePublicField(cls, fieldName);
                if (f != null) {
                    value = ClassUtil.getValue(f, value);
                    continue;
                }
                value = null;
            } catch (IllegalAccessException illegalAccess) {
                value = null;
            } catch (IllegalArgumentException illegalArgument) {
                value = null;
            } catch (InvocationTargetException invocationTarget) {
                value = null;
            } catch (SecurityException security) {
                value = null;
            }
        }

        return value;
    }

    /**
     * Writes one xm:value element: a null value goes through the nil path; otherwise a transform
     * is chosen and its event stream is copied between the start and end tags.
     */
    private void serializeXmValue(Element e) throws XMLStreamException {
        Element xmValue = e.getChild("value", XMLMap._xmapuri);
        Util.XMValue xmval = (Util.XMValue) xmValue.getUserData();

        String fullName = xmval._entries[0]._param;
        String className = xmval._entries[0]._type;

        Object varvalues[] = new Object[1];

        varvalues[0] = getDottedValue(fullName);
        if (varvalues[0] == null) {
            _emptyElement = !hasXmMultiple(e);
            serializeStartNullElement(e);
        } else {
            String xsitype = null;
            XMLTransform transf = null;

            Class cls = varvalues[0].getClass();
            //SimpleLiteral is generic serialize method
            if (TypeVlatorImpl.isSimpleType(cls) >= 0 ||
                    (Serialize.nodeClass != null ? Serialize.nodeClass : (Serialize.nodeClass = Serialize.classForName("org.w3c.dom.Node"))).isAssignableFrom(cls)) {
                transf = new SimpleLiteral();
                if ("java.lang.Object".equals(className))
                    xsitype = Util.javaTNameToSchemaTName(varvalues[0].getClass());
            } else {
                // An exact class match is tried first. Otherwise the most specific registered
                // supertype wins, because a key replaces the current choice only if it is a
                // subtype of it. For an ArrayList with List and Collection registered, List is
                // chosen in either iteration order.
                transf = (XMLTransform) _defaultMaps.get(cls);

                Class mapClass = null;
                if (transf == null) {
                    Iterator it = _defaultMaps.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        Class newClass = (Class) entry.getKey();
                        if (newClass.isAssignableFrom(cls) && (mapClass == null || mapClass.isAssignableFrom(newClass))) {
                            transf = (XMLTransform) entry.getValue();
                            mapClass = newClass;
                        }
                    }
                } else mapClass = cls;

                // xsi:type is written when the mapped class differs from the declared type, so a
                // reader can tell the runtime type.
                if (mapClass != null && !mapClass.getName().equals(className)) {
                    xsitype = Util.javaTNameToSchemaTName(mapClass);
                }
            }

            serializeStartElement(e, xsitype);
            if (transf != null) {
                //detect circular references and rise an exception
                HashSet cTypes = (HashSet) _threadLocal.get();
                try {
                    if (cTypes == null) {
                        cTypes = new HashSet();
                        _threadLocal.set(cTypes);
                    }
                    // Membership uses equals, so a value equal to one still being serialized on
                    // this thread is treated as a cycle.
                    if (cTypes.contains(varvalues[0]))
                        throw new XMLStreamException("Circular data structures are not supported in the current version of WebLogic Workshop.");
                    cTypes.add(varvalues[0]);

                    XMLInputStream s = null;
                    try {
                        s = transf.toXML(null, varvalues);
                    } catch (SerializeException se) {
                        throw new XMLStreamException(
                                se);
                    }
                    if (s != null) {
                        // The whole transform output is drained while the value is in the set, so
                        // any serialization it triggers on this thread sees the value as in
                        // progress.
                        while (s.hasNext()) {
                            this.put(s.next());
                        }
                    }
                } finally {
                    // The thread local is reset to null once the set is empty, since a non-null
                    // value marks nested context for nil handling.
                    cTypes.remove(varvalues[0]);
                    if (cTypes.isEmpty())
                        _threadLocal.set(null);
                }
            }
        }
        serializeEndElement(e);
    }

    /**
     * Elements in the map namespace are control markup and are never emitted.
     */
    private void serializeStartElement(Element e, String typeName) {
        if (XMLMap._xmapuri.equals(e.getNamespace()))
            return;

        List ats = e.getAttributes();
        ArrayList atsimpl = new ArrayList(1);

        ArrayList nsList = null;
        if (typeName != null) {
            XMLName name = ElementFactory.createXMLName(
                    "http://www.w3.org/2001/XMLSchema-instance", "type",
                    "xsi");
            atsimpl.add(ElementFactory.createAttribute(name, typeName));

            // A type name with the xsd prefix needs that prefix declared on this same element.
            if (typeName.startsWith("xsd:")) {
                nsList = new ArrayList(1);
                atsimpl.add(ElementFactory.createNamespaceAttribute(
                        "xsd", "http://www.w3.org/2001/XMLSchema"));
            }
        }

        Iterator i = ats.iterator();
        while (i.hasNext()) {
            Attribute att = (Attribute) i.next();

            String uri = att.getNamespaceURI();
            String localName = att.getName();
            String prefix = att.getNamespacePrefix();
            String value = att.getValue();
            // Map-namespace attributes such as multiple and bind are dropped, and every other
            // attribute is copied.
            if (! ("http://www.bea.com/2002/04/xmlmap/".equals(uri))) {
                XMLName name = ElementFactory.createXMLName(uri,
                        localName, prefix);
                atsimpl.add(ElementFactory.createAttribute(name, value));
            }
        }
        List attElements = e.getChildren("attribute", XMLMap._xmapuri);
        Iterator attElementIterator = attElements.iterator();
        // Each xm:attribute child becomes an attribute whose text is the referenced value as
        // rendered by SimpleLiteral; if rendering fails, the attribute still gets whatever was
        // written to the writer.
        while (attElementIterator.hasNext()) {
            Element attElement = (Element) attElementIterator.next();
            Util.XMAttribute xma = (Util.XMAttribute) attElement.getUserData();
            String param = xma._entries[0]._param;
            Object values[] = new Object[1];
            values[0] = getDottedValue(param);
            StringWriter sw = new StringWriter();
            try {
				SimpleLiteral fromJava = new SimpleLiteral();
				fromJava.fromJava(sw, values);
			} catch (SerializeException ex) {
			} catch (IOException ioex) {
			}
            atsimpl.add(ElementFactory.createAttribute(xma._attName, sw.toString()));
        }

        String ns = e.getNamespaceURI();
        // Only a change of namespace writes a default namespace declaration; serializeEndElement
        // restores _namespace afterwards.
        if (!_namespace.equals(ns)) {
            _namespace = ns;
            if (nsList == null) {
                nsList = new ArrayList(1);
            }
            atsimpl.add(ElementFactory.createNamespaceAttribute(null, ns));
        }
        //get XMLName for the current element
        XMLName name = ElementFactory.createXMLName(e.getNamespaceURI(),
                e.getName());
        AttributeIterator attributeIterator = ElementFactory
                .createAttributeIterator(atsimpl.iterator());
        put(ElementFactory.createStartElement(name, attributeIterator));
    }

    /**
     * Writes a start tag with xsi:nil set to true. A null single element is omitted entirely when
     * it is below the top level or inside a transform, so only top-level nulls and repeated null
     * items appear as nil.
     */
    private void serializeStartNullElement(Element e) {
        if (XMLMap._xmapuri.equals(e.getNamespace()))
            return;
        /* no nil element while an empty element is pending in a nested or value context */
        if (_stack.size() > 1 && _emptyElement)
            return;
        // Inside a running transform, a null single value is likewise left out rather than written
        // as nil.
        if (_threadLocal.get() != null && _emptyElement)
            return;
        //end element must be called for this
        _emptyElement = false;

        List ats = e.getAttributes();
        ArrayList atsimpl = new ArrayList(1);

        ArrayList nsList = null;
        Iterator i = ats.iterator();
        while (i.hasNext()) {
            Attribute att = (Attribute) i.next();

            String uri = att.getNamespaceURI();
            String localName = att.getName();
            String prefix = att.getNamespacePrefix();
            String value = att.getValue();
            if ("http://www.bea.com/2002/04/xmlmap/".equals(uri))
                continue;
            XMLName name = ElementFactory.createXMLName(uri, localName, prefix);
            atsimpl.add(ElementFactory.createAttribute(name, value));
        }
        String ns = e.getNamespaceURI();
        if (!_namespace.equals(ns)) {
            _namespace = ns;
            nsList = new ArrayList(1);
            atsimpl.add(ElementFactory.createNamespaceAttribute(null, ns));
        }
        XMLName name = ElementFactory.createXMLName(
                "http://www.w3.org/2001/XMLSchema-instance", "nil", "xsi");
        atsimpl.add(ElementFactory.createAttribute(name, "true"));
        name = ElementFactory.createXMLName(e.getNamespaceURI(), e.getName());
        AttributeIterator attributeIterator = ElementFactory.createAttributeIterator(atsimpl.iterator());

        put(ElementFactory.createStartElement(name, attributeIterator));
    }

    /**
     * Closes e unless its start tag was suppressed, then sets _namespace back to the namespace of
     * the enclosing template element. The entry second from the top has that element as its
     * current item, and at the top level the default namespace is empty.
     */
    private void serializeEndElement(Element e) {

        if (XMLMap._xmapuri.equals(e.getNamespace()))
            return;

        if (_emptyElement) {
            //serializeStartNullElement has been already called
            _emptyElement = false;
            //_namespace is already correct
            //_values.pop() will be called outside serializeEndElement
            return;
        }

        XMLName name = ElementFactory.createXMLName(e.getNamespaceURI(),
                e.getName());
        put(ElementFactory.createEndElement(name));

        int p = _stack.size();
        if (p > 1) {
            Entry entry = (Entry) _stack.get(p - 2);
            Object parent = entry.get();
            if (parent instanceof Element) {
                _namespace = ((Element) parent).getNamespaceURI();
            }
        } else {
            _namespace = "";
        }
    }

    /**
     * Cursor over one content list. current indexes the node being processed, i counts the copies
     * of that node already emitted, and length is how many copies it needs: 1 normally, the
     * longest list for xm:multiple, or 0 to skip it.
     */
    private static class Entry {
        int current = 0; //current Entry item

        int i = 0; //helper for multiple

        List content;

        int length = 1;

        Entry(List c) {
            content = c;
        }

        Object get() {
            return content.get(current);
        }

        boolean done() {
            return i >= length;
        }

        void next() {
            i++;
        }

        /**
         * Moving to the next node resets the repetition counters, so the next element starts out
         * needing one copy.
         */
        void nextElement() {
            current++;
            length = 1;
            i = 0;
        }
    }

    /**
     * Scope for dotted-name lookups: a base object map plus a stack of definition layers, one per
     * open template element, where null layers define nothing.
     */
    private class ValueStack {
        Map objs;

        Stack defines; // stack of xm:define

        private class MultipleMap extends HashMap {
            private int maxLength = 0;
            private int index = 0;

            //put requires values allways be an array
            public Object put(Object key, Object value) {
                // Non-list collections are copied into an ArrayList so they can be read by index.
                if (value != null && (Serialize.collectionClass != null ? Serialize.collectionClass : (Serialize.collectionClass = Serialize.classForName("java.util.Collection"))).isAssignableFrom(value.getClass()) &&
                        !(Serialize.listClass != null ? Serialize.listClass : (Serialize.listClass = Serialize.classForName("java.util.List"))).isAssignableFrom(value.getClass())) {
                    ArrayList newValue = new ArrayList();
                    newValue.addAll((Collection)value);
                    value = newValue;
                }
                // A null value is stored but adds nothing to maxLength, and anything that is not a
                // list or an array is rejected.
                if (value == null) {
                    super.put(key, value);
                } else if ((Serialize.listClass != null ? Serialize.listClass : (Serialize.listClass = Serialize.classForName("java.util.List"))).isAssignableFrom(value.getClass())
                        || value.getClass().isArray()) {
                    super.put(key, value);
                    int currentLength = 0;
                    if ((Serialize.listClass != null ? Serialize.listClass : (Serialize.listClass = Serialize.classForName("java.util.List"))).isAssignableFrom(value.getClass()))
                        currentLength = ((List) value).size();
                    else
                        currentLength = Array.getLength(value);
                    // The repetition count is the longest value. For example, lengths 3 and 2 give
                    // 3 copies, and the third copy reads null for the shorter value.
                    maxLength = maxLength > currentLength ? maxLength : currentLength;
                } else {
                    throw new IllegalArgumentException("Parameter not array");
                }
                return null;
            }

            //provide restricted access to the map
            public Object get(Object key) {
                // Returns the item at the current index, or null past the end of that value.
                Object value = super.get(key);
                if (value != null) {
                    if ((Serialize.listClass != null ? Serialize.listClass : (Serialize.listClass = Serialize.classForName("java.util.List"))).isAssignableFrom(value.getClass())) {
                        if (((List) value).size() > index) {
                            return ((List) value).get(index);
                        }
                        return null;
                    }
                    if (Array.getLength(value) > index) {
                        return Array.get(value, index);
                    }
                    return null;
                }
                return null;
            }

            public boolean containsKey(Object key) {
                return super.containsKey(key);
            }

            public void advance() {
                index++;
            }

            public int getMaxLength() {
                return maxLength;
            }
        }

        ValueStack(Map defaultObjMap) {
            objs = defaultObjMap;
            defines = new Stack();
        }

        /**
         * Searches from the newest layer down, so an inner definition shadows outer ones and the
         * base map is consulted last.
         */
        Object get(String var) {
            //get latest
            ListIterator i = defines.listIterator(defines.size());
            while (i.hasPrevious()) {
                Map m = (Map) i.previous();
                if (m != null && m.containsKey(var))
                    return m.get(var);
            }
            return objs.get(var);
        }

        int push(Util.XMMultiple defines) {
            if (defines == null) {
                this.defines.push(null);
                return 0;
            }

            MultipleMap mm = new MultipleMap();
            for (int i = 0; i < defines._entries.length; i++) {
                String variable = defines._entries[i]._newname;
                // Values are resolved before the new layer is pushed, so parameters refer to outer
                // definitions.
                Object value = getDottedValue(defines._entries[i]._param);
                mm.put(variable, value);
            }
            this.defines.push(mm);
            return mm.getMaxLength();
        }

        void push(Util.XMDefine defines) {
            if (defines == null) {
                this.defines.push(null);
                return;
            }
            HashMap hm = new HashMap();
            for (int i = 0; i < defines._entries.length; i++) {
                String variable = ((Util.DefineEntry) defines._entries[i])._newname;
                Object value = getDottedValue(((Util.DefineEntry) defines._entries[i])._param);
                hm.put(variable, value);
            }
            this.defines.push(hm);
        }

        void advance() {
            //get latest, non-multiple definitions are not modified
            Map top = (Map) defines.peek();
            if (top instanceof MultipleMap) {
                ((MultipleMap)top).advance();
            }
        }

        void pop() {
            defines.pop();
        }
    }
    /**
     * Turns a missing class into an error, since the names passed here are core library types.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException notFound) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(notFound);
        }
    }
    /**
     * Lazily filled caches of Class objects, set on first use by the expressions that read them.
     */
    static Class collectionClass;
    static Class listClass;
    static Class nodeClass;
}
