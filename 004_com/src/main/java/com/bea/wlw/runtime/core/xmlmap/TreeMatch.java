/*
 * Walks an XML event stream against a tree of map elements and turns each matched piece into calls
 * on a JavaMatch, which builds the Java values. match keeps a stack with one StackEntry per open
 * map level. Each entry lists that level's child map elements as ListEntry objects, each with a
 * marker (clean, entered or done), plus a cursor. Because of this, sibling tags may arrive in any
 * order, and a tag marked multiple may repeat until another sibling or the end of the level closes
 * it. Unmatched tags are logged and skipped, while value and use leaves hand their whole XML
 * subtree to JavaMatch, together with any xsi:type parsed by XsiType.
 */
package com.bea.wlw.runtime.core.xmlmap;

import com.bea.wlw.runtime.core.context.WlwThreadContext;
import com.bea.wlw.runtime.core.deserialize.DeserializerException;
import com.bea.wlw.runtime.core.dispatcher.LogInfo;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.core.xmlmap.util.Util;
import com.bea.wlw.util.Logger;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import weblogic.knex.jdom.Element;
import weblogic.xml.stream.Attribute;
import weblogic.xml.stream.CharacterData;
import weblogic.xml.stream.EndElement;
import weblogic.xml.stream.StartElement;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLName;
import weblogic.xml.stream.XMLStreamException;
import weblogic.xml.stream.events.Name;

/**
 *  This uses the xmap tree structure to get a list of all the matching java
 * calls. The java calls are made by making use of the JavaMatch class.
 */
class TreeMatch {
    private static final Logger   _log             = new InternalLogger(TreeMatch.class.getName());

    /**
     * Map tree root; only its children are tried against the first-level tags, and popping their
     * level ends match.
     */
    private Element               _root;
    private Map                   _clsmap;
    private Map                   _objmap;
    /**
     * One entry per map level currently open in the input; the inner classes reach it and
     * _javaMatch through the enclosing instance.
     */
    private MatchStack            _mStack;
    /**
     * Receives every define, multiple, attribute, value and use callback produced while matching.
     */
    private JavaMatch             _javaMatch;
    private Map _defaultMaps;

  /**
   * Stores the map tree and creates the JavaMatch that all matches feed; the match stack stays
   * empty until match pushes the root level.
   */
  TreeMatch(Element root, Map clsmap, Map objmap, Map defaultMaps, Map longTypeNames) {
        _root = root;
        _clsmap = clsmap;
        _objmap = objmap;
    _defaultMaps = defaultMaps;
        _mStack = new MatchStack();
        _javaMatch = new JavaMatch(_clsmap, _objmap, _defaultMaps, longTypeNames);
    }

    /**
     * Consumes events until the stream ends or the root level is popped. noNext is set when
     * skipElement has already moved past an element, so the usual stream.next() must not run.
     * wasValueUse makes the start of a value or use element also run the end-of-element path,
     * because its end tag is never seen by this loop.
     */
    void match(XMLInputStream stream) throws XMLStreamException,
                                             DeserializerException {
        boolean noNext = false;
        boolean wasValueUse = false;

        String text = "";
        // The base level: the map's top-level elements are the candidates for the first tag.
        _mStack.push(_root.getChildren());
        while (stream.hasNext()) {
            XMLEvent e = stream.peek();
            if (e.getType() == XMLEvent.START_ELEMENT) {
                StartElement see = ((StartElement) e);
                // Searches only the innermost open level; a missing namespace is treated as the
                // empty string so it compares equal to an unqualified map element.
                Element mElm = _mStack.isTagMatching(see.getName().getLocalName(),
                                                 ((see.getName().getNamespaceUri () == null) ? "": see.getName().getNamespaceUri ()) );

                if (mElm == null) {
                    String ns = see.getName().getNamespaceUri();
                    if ( ns == null)
                        ns = "";
                    // A non-blank namespace becomes a prefix such as "urn:a:" in the warning text;
                    // a blank one adds nothing.
                    ns = (ns.trim().equals("") ? "" : ns + ":");

                    if (_log.isInfoEnabled()) {
                      Object[] __args = new Object[1];
                      __args[0] = ns + see.getName();
                      String __msg = Wiki.wikiToPlainText(MessageFormat.format("Warning Tag {0} does not match", __args));
                        _log.info(__msg);
                    }
                    // When running inside a thread context whose request is being logged, the
                    // warning also goes into that request's log, which is created on first use.
                    WlwThreadContext context = WlwThreadContext.getContext();
                    if (context != null)
                    {
                        Request request = context.getRequest();
                        if (request.isLoggedRequest())
                        {
                            LogInfo logInfo = request.getLogInfo();
                            if (logInfo == null)
                            {
                                logInfo = request.logRequest();
                            }
                            logInfo.addEntry("Warning", "Tag '" + ns + see.getName() + "' does not match.", false);
                        }
                    }

                    // Skip the unmatched element entirely.
                    stream.skipElement();
                    // skipElement has already moved past the element, so stream.next() is bypassed
                    // here.
                    continue;
                }
                // isTagMatching moved the level's cursor onto mElm, so this is mElm's own key,
                // read before its children are pushed.
                Util.XMKey userData = (Util.XMKey)_mStack.getCurrent().getUserData();
                // type 4: multiple
                if (userData != null  &&  userData.getType() == 4) {
                    // Passes the temp arrays owned by this multiple's list entry, so every repeat
                    // of the tag collects into the same arrays.
                    _javaMatch.startMultiple((Util.XMMultiple)userData, _mStack.getTempArrays(mElm));
                }
                // type 3: define
                if (userData != null  &&  userData.getType() == 3) {
                    _javaMatch.startDefine((Util.XMDefine)userData);
                }
                // Opens a new level for mElm's children; its cursor starts at the first child,
                // which is what current reads next.
                _mStack.push(mElm.getChildren());
                // Push either on use or on value.
                //
                Element current = _mStack.getCurrent();
                // The parent of current is mElm, so mElm's xmlmap attribute children are paired
                // with the attributes on the input tag. When mElm has no children, current is null
                // and this step is skipped.
                if (current != null && current.getParent() != null) {
                    _javaMatch.setAttributes(current.getParent().
                                             getChildren("attribute",
                                                         XMLMap._xmapuri),
                                             see.getAttributes());
                }
                // A value child means the whole input element is one leaf: JavaMatch gets a
                // substream over it plus any xsi:type.
                if (current != null
                    &&
                    current.getName().equals("value")
                    &&
                    current.getNamespaceURI().equals("http://www.bea.com/2002/04/xmlmap/")) {
                    // we push the value, no need to invoke it
                    if (!isXsiNil(see)) {
                        // An element with xsi:nil="true" sets no value, but is still skipped
                        // below.
                        _javaMatch.setValue((Util.XMValue)current.getUserData(),
                                            stream.getSubStream(),
                                            XsiType.getXsiType(see));
                    }
                    // skipElement consumes through the matching end tag, so the end path below is
                    // driven by wasValueUse rather than by an END_ELEMENT event.
                    stream.skipElement();
                    wasValueUse = true;
                    noNext = true;
                }
                if (current != null
                    &&
                    current.getName().equals("use")
                    &&
                    current.getNamespaceURI().equals("http://www.bea.com/2002/04/xmlmap/")) {
                    // Like value, but the substream goes to setUse, with no nil or xsi:type check.
                    _javaMatch.setUse((Util.XMUse)current.getUserData(),
                                      stream.getSubStream());
                    stream.skipElement();
                    wasValueUse = true;
                    noNext = true;
                }
            }
            // Leaves one level: pop closes an open multiple at that level's cursor, then the
            // parent level's cursor entry is closed.
            if (e.getType() == XMLEvent.END_ELEMENT || wasValueUse) {
                _mStack.pop();
                if (_mStack.empty()) {
                    // Popping the level pushed for the root's children means the mapped content is
                    // over, so the rest of the stream is left unread.
                    return;
                }
                Element current = _mStack.getCurrent();
                // Marks the parent level's entry done and advances its cursor, unless the entry is
                // multiple, which stays entered so it can repeat.
                _mStack.setDone();
                if (wasValueUse) {
                    wasValueUse = false;
                } else {
                    EndElement eee = ((EndElement) e);
                    XMLName elemName = eee.getName();
                    // Outside the value and use case, the end tag must name the map element it
                    // closes; otherwise asert throws a RuntimeException.
                    XMLMap.asert(current == null ||
                                 elemName.getLocalName().equals(current.getName()) &&
                                 current.getNamespaceURI().equals(elemName.getNamespaceUri()==null ? "":elemName.getNamespaceUri ()),
                                 elemName.getLocalName() + "=" + (current != null ? current.getName():null));
                }
                Util.XMKey userData = (Util.XMKey)current.getUserData();
                // type 3: define
                if (userData != null  &&  userData.getType() == 3) {
                    // A define is ended only after its element's contents were processed, pairing
                    // with startDefine at the start tag.
                    _javaMatch.endDefine((Util.XMDefine)userData);
                }
            }
            // Advances past the peeked event unless skipElement already did.
            if (!noNext) {
                e = stream.next();
            } else {
                noNext = false;
            }
        }
    }


    /**
     * Thin wrapper over a Stack of StackEntry that sends every query to the top entry, the
     * innermost open map level.
     */
    class MatchStack {
        private Stack                   _stack;

        MatchStack() {
            _stack = new Stack();
        }

        void push(List elems) {
            _stack.push(new StackEntry(elems));
        }
        /**
         * Closes an open multiple at the top level's cursor before removing the level, so
         * endMultiple fires even when the level ends right after a repeat. Returns null on an
         * empty stack.
         */
        StackEntry pop() throws DeserializerException, XMLStreamException {
            if (!_stack.empty()) {
                ((StackEntry)_stack.peek()).forceSetDone();
                return (StackEntry)_stack.pop();
            } else {
                return null;
            }
        }
        Element isTagMatching(String name, String uri) throws DeserializerException, XMLStreamException {
            return ((StackEntry)_stack.peek()).isTagMatching(name, uri);
        }
        ArrayList[] getTempArrays(Element mElm) {
            return ((StackEntry)_stack.peek()).getTempArrays(mElm);
        }
        void setDone() {
            ((StackEntry)_stack.peek()).setDone();
        }
        Element getCurrent() {
            return ((StackEntry)_stack.peek()).getCurrent();
        }

        public String toString() {
            String res = "{MatchStack\n";
            for (int i = 0; i < _stack.size(); i++)
                res += (_stack.get(i) + "\n");
            res += "\n}";
            return res;
        }

        public boolean empty () {
            return _stack.empty ();
        }
    }



    /**
     * One map level: the candidate children in map order, and _start, the index of the entry
     * currently entered or next expected.
     */
    class StackEntry {
        List _list;
        int _start;
        StackEntry(List elems) {
            _start = 0;
            _list = new ArrayList();
            for (int i = 0; i < elems.size(); i++)
                _list.add(new ListEntry((Element)(elems.get(i))));
        }
        Element isTagMatching(String name, String uri)
          throws DeserializerException, XMLStreamException
        {
            // Scans all entries once, circularly, starting at the cursor and wrapping with modulo.
            // Example with entries a, b, c and _start 2: indices 2, 3, 4 check c, a, b. Done
            // entries are passed over, so a non-multiple tag matches at most once per level.
            for (int i = _start; i < _start + _list.size(); i++) {
                ListEntry lEntry = (ListEntry)_list.get(i % _list.size());
                if (lEntry._marker != ListEntry.DONE
                        && name.equals(lEntry._element.getName())
                        && uri.equals(lEntry._element.getNamespaceURI ())) {
                    ListEntry oldEntry = (ListEntry)_list.get(_start);
                    // Jumping to another entry while a multiple at the cursor is still entered
                    // ends that multiple. Example: a (multiple) is entered at 0, then tag b
                    // matches at 1, so a becomes done and endMultiple gets a's temp arrays. A
                    // second a would instead match at i == _start and keep a open.
                    if (oldEntry._type == ListEntry.MULTIPLE
                        && oldEntry._marker == ListEntry.ENTER
                        && i != _start) {
                        oldEntry._marker = ListEntry.DONE;
                        _javaMatch.endMultiple((Util.XMMultiple)oldEntry._element.getUserData(),
                                               oldEntry._tempArrays);
                    }
                    lEntry._marker = ListEntry.ENTER;
                    // The cursor follows the matched tag, so later searches begin there.
                    _start = i % _list.size();
                    return lEntry._element;
                }
            }
            return null;
        }
        /**
         * Asserts that the cursor entry was entered; a non-multiple entry becomes done and the
         * cursor moves to the next entry, wrapping to 0 after the last.
         */
        void setDone() {
            ListEntry lEntry = (ListEntry)_list.get(_start);
            XMLMap.asert(lEntry._marker ==  ListEntry.ENTER,
                "Verify if this tag was entered." + lEntry._element.getName());
            if (lEntry._type != ListEntry.MULTIPLE) {
                lEntry._marker = ListEntry.DONE;
                _start  = ++_start % _list.size();
            }
        }
        // If end element is out of sequence close off current multiple..
        void forceSetDone() throws DeserializerException, XMLStreamException {
            // An empty level has nothing to close.
            if (_list.size() < 1)
                return;
            ListEntry lEntry = (ListEntry)_list.get(_start);
            if (lEntry._type == ListEntry.MULTIPLE
                    && lEntry._marker == ListEntry.ENTER) {
                _javaMatch.endMultiple((Util.XMMultiple)lEntry._element.getUserData(),
                                       lEntry._tempArrays);
                lEntry._marker = ListEntry.DONE;
                _start  = ++_start % _list.size();
            }
        }

        Element getCurrent() {
            // _start is kept below the size by modulo, so this branch is hit only for a level with
            // no entries.
            if (_start >= _list.size())
                return null;
            ListEntry lEntry = (ListEntry)_list.get(_start);
            return lEntry._element;
        }

        /**
         * Finds the entry by identity rather than by name; throws through asert when mElm is not
         * on this level.
         */
        ArrayList[] getTempArrays(Element mElm) {
            for (int i = 0; i < _list.size(); ++i) {
                ListEntry lEntry = (ListEntry)_list.get(i);
                if (lEntry._element == mElm)
                    return lEntry._tempArrays;
            }
            XMLMap.asert(false,
                "StackEntry.getTempArrays: Element " + mElm +
                " cannot be fount on top of the stack.");
            return null;
        }

        public String toString() {
            String res = "  (StackEntry: " + _start;
            for (int i = 0; i < _list.size(); i++)
                res += ("    " + _list.get(i) + "\n");
            res += "  )";
            return res;
        }
    }



    /**
     * Match state for one map element. _marker goes from CLEAN to ENTER when its tag is matched,
     * and to DONE when it is closed. _type is MULTIPLE when the element carries an xmlmap multiple
     * attribute, otherwise it stays COMMON (0).
     */
    class ListEntry {
        final static int CLEAN = 0;
        final static int ENTER = 1;
        final static int DONE = 3;

        final static int COMMON = 0;
        final static int MULTIPLE = 1;

        Element     _element;
        int         _marker;
        int         _type;
        ArrayList[] _tempArrays;

        ListEntry(Element elm) {
            _element = elm;
            _marker = CLEAN;
            List atts = elm.getAttributes();
            for (int i = 0; i < atts.size(); i++) {
                weblogic.knex.jdom.Attribute att = (weblogic.knex.jdom.Attribute)(atts.get(i));
                if (att.getName ().equals("multiple")
                        &&
                    att.getNamespaceURI ().equals ("http://www.bea.com/2002/04/xmlmap/")) {
                    _type = MULTIPLE;
                    Util.XMMultiple mult = (Util.XMMultiple)elm.getUserData();
                    // The temp arrays get one slot per multiple entry; when there are no entries
                    // they stay null.
                    if (mult != null && mult._entries != null && mult._entries.length > 0)
                        _tempArrays = new ArrayList[mult._entries.length];
                    break;
                }
            }
        }

        public String toString() {
            return "(ListEntry: _m" + _marker + " _t" + _type + "  " + _element + "  )";
        }
    }


    /**
     * Debug helper that writes the start tags, end tags and character content of the remaining
     * stream to standard output, consuming the stream as it goes.
     */
    public static void printStream(XMLInputStream stream)
        throws XMLStreamException, DeserializerException {
        System.out.println("{");
        while (stream.hasNext()) {
            XMLEvent e = stream.peek();

            if (e.getType() == XMLEvent.START_ELEMENT) {
                StartElement see = ((StartElement) e);
                System.out.print("<" + see.getName().getQualifiedName() + ">");
            }
            if (e.getType() == XMLEvent.END_ELEMENT) {
                EndElement eee = ((EndElement) e);
                System.out.print("</" + eee.getName().getQualifiedName() + ">");
            }
            if (e.getType() == XMLEvent.CHARACTER_DATA ||
                e.getType() == 64) {
                CharacterData cd = ((CharacterData) e);

                System.out.print(cd.getContent());
            }
            e = stream.next();
        }
        System.out.println("}");

    }

    private boolean isXsiNil( StartElement see )
    {
        Attribute attr = see.getAttributeByName(new Name("http://www.w3.org/2001/XMLSchema-instance", "nil"));
        // Only the exact text "true" counts as nil; any other value, such as "1", does not.
        return (attr != null && "true".equals(attr.getValue()));
    }


    /**
     * Parsed xsi:type attribute: the local type name in value, the text before the first colon in
     * prefix, and the namespace that prefix maps to on the element in uri.
     */
    static class XsiType {
        String value;
        String uri;
        String prefix;

        private XsiType() {
        }

        static XsiType getXsiType(StartElement see)
        {
            Attribute attr = see.getAttributeByName (new Name("http://www.w3.org/2001/XMLSchema-instance", "type"));

            if (attr == null) {
                return null;
            }

            String typeName = attr.getValue();
            XsiType xt = new XsiType();

            // Example: "xsd:int" gives prefix "xsd", value "int", and a uri looked up in the
            // element's namespace map; with no colon, prefix and uri stay null.
            int i = typeName.indexOf(':');
            if (i >= 0) {
                xt.prefix = typeName.substring(0, i);
                xt.value = typeName.substring(i + 1, typeName.length());

                xt.uri = (String) see.getNamespaceMap().get(xt.prefix);
            }
            else {
                xt.value = typeName;
            }

            return xt;
        }

        public Class getXsdClassMapping()
        {
            // Only types in the XML Schema namespace map to a class; a type without a prefix has a
            // null uri and gives null, as does a name missing from the table.
            if (!"http://www.w3.org/2001/XMLSchema".equals(uri)) {
                return null;
            }
            return (Class) _schemaClsMap.get(value);
        }

        public String toString()
        {
            return uri + "(" + prefix + "):" + value;
        }

        /**
         * Map from xsd type name to java class
         */
        private static Map _schemaClsMap = new HashMap();

        static {
            // Each ternary loads the class once into the outer static field and reuses it if that
            // field is already set.
            _schemaClsMap.put("int", integerClass==null?(integerClass=loadClass("java.lang.Integer")):integerClass);
            _schemaClsMap.put("string", stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass);
            _schemaClsMap.put("long", longClass==null?(longClass=loadClass("java.lang.Long")):longClass);
            _schemaClsMap.put("float", floatClass==null?(floatClass=loadClass("java.lang.Float")):floatClass);
            _schemaClsMap.put("double", doubleClass==null?(doubleClass=loadClass("java.lang.Double")):doubleClass);
            _schemaClsMap.put("short", shortClass==null?(shortClass=loadClass("java.lang.Short")):shortClass);
            _schemaClsMap.put("byte", byteClass==null?(byteClass=loadClass("java.lang.Byte")):byteClass);
            _schemaClsMap.put("boolean", booleanClass==null?(booleanClass=loadClass("java.lang.Boolean")):booleanClass);

            _schemaClsMap.put("integer", bigIntegerClass==null?(bigIntegerClass=loadClass("java.math.BigInteger")):bigIntegerClass);
            _schemaClsMap.put("decimal", bigDecimalClass==null?(bigDecimalClass=loadClass("java.math.BigDecimal")):bigDecimalClass);

            _schemaClsMap.put("dateTime", gregorianCalendarClass==null?(gregorianCalendarClass=loadClass("java.util.GregorianCalendar")):gregorianCalendarClass);


            // For those custom types, just use java.lang.Object.
            _schemaClsMap.put("anyType", objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass);

            // Map the base64Binary type to java byte array.
            _schemaClsMap.put("base64Binary", new byte[0].getClass());
        }
    }
    /**
     * Loads by name with Class.forName; a missing class is rethrown as NoClassDefFoundError with
     * the original exception as its cause, which fails the static initializer that calls it.
     */
    static Class loadClass (String className)
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    /**
     * Class cache fields filled by XsiType's static initializer.
     */
    static Class integerClass;
    static Class stringClass;
    static Class longClass;
    static Class floatClass;
    static Class doubleClass;
    static Class shortClass;
    static Class byteClass;
    static Class booleanClass;
    static Class bigIntegerClass;
    static Class bigDecimalClass;
    static Class gregorianCalendarClass;
    static Class objectClass;
}
