/*
 * Checks an XML map, an element tree, against a scope that maps parameter names to Java classes,
 * and prepares the tree for compilation while doing so. verifyXMap walks the tree recursively.
 * Shorthand curly expressions in text and attributes are rewritten into xm:value, xm:use and
 * xm:attribute elements. Each xm construct is decoded by Util and stored as the element's user
 * data, and xm:bind or xm:multiple attributes open a new class scope for the element's children.
 * Property paths are resolved through JavaBeans introspection, casts are checked with
 * isAssignable, and complex value types get a generated default map compiled into the shared
 * _defaultMaps cache. Problems are added to the LoadErrors object and clear the _ok flag instead
 * of stopping the walk, while the static searchForTypeNames pass collects the short type names a
 * map mentions.
 */
package com.bea.wlw.runtime.core.xmlmap;

import com.bea.wlw.runtime.core.binding.XMLTransform;
import com.bea.wlw.runtime.core.dispatcher.DispTransform;
import com.bea.wlw.runtime.core.util.ClassUtil;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.xmlmap.util.ClassUtils;
import com.bea.wlw.runtime.core.xmlmap.util.Util;
import com.bea.wlw.runtime.jws.compiler.TypeVlatorImpl;
import com.bea.wlw.runtime.jws.wsdl.XMapBuilder;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import weblogic.knex.jdom.Attribute;
import weblogic.knex.jdom.Element;
import weblogic.knex.jdom.Namespace;

/**
 * _ok is never set back to true, so after any recorded error every later verifyXMap call on the
 * same instance returns false.
 */
class Verify {

    /**
     * Namespace of the xm control elements (value, use, attribute) and of the bind and multiple
     * attributes; used when creating rewritten elements and when counting children.
     */
    private static final Namespace _xmapuri = Namespace.getNamespace("http://www.bea.com/2002/04/xmlmap/");

    private com.bea.wlw.runtime.core.dispatcher.LoadErrors _errors;

    /**
     * Top-level scope from parameter name to Class; nested scopes built by bind and multiple are
     * copies and leave this map unchanged.
     */
    private Map _clsmap;
    /**
     * Names from _clsmap recorded by addUsedArg, each at most once, in first-seen order.
     */
    private List _usedArgs;
    /**
     * Short type name to fully qualified name, consulted when loading cast classes and the classes
     * named by use calls.
     */
    private Map _longTypeNames;
    /**
     * Passed to getParamClass, where the value 1 selects getter checks on bean properties, and on
     * to XMLMap.compile for generated default maps.
     */
    private int _direction;
    /**
     * Cache from Class to compiled XMLTransform for complex types, shared with XMLMap.compile; a
     * key mapped to null marks a map that is being built or whose compilation failed.
     */
    private Map _defaultMaps;
    /**
     * When true, verifyXMap also checks the shape of the root's single top element before the
     * recursive walk.
     */
    private boolean _oneTopElem;

    private transient ClassLoader _cl;

    /**
     * Cleared by every recorded error, so it reports whether any error occurred during the walk.
     */
    private boolean _ok = true;

    Verify(ClassLoader cl, com.bea.wlw.runtime.core.dispatcher.LoadErrors errors, Map clsmap, Map longTypeNames, int direction, Map defaultMaps, boolean oneTopElem) {
        _cl = cl;
        _errors = errors;
        _clsmap = clsmap;
        _usedArgs = new ArrayList();
        _longTypeNames = longTypeNames;
        _direction = direction;
        _defaultMaps = defaultMaps;
        _oneTopElem = oneTopElem;
    }

    //Returns true if succesful
    public boolean verifyXMap(Element mapRoot) {

        // Root checks run only in single-top-element mode, and each failure is reported
        // separately: two top elements with an xm:multiple on the first give two errors.
        if (_oneTopElem) {
            // check for exactly one top element
            if (mapRoot.getChildren().size() != 1) {
                com.bea.wlw.runtime.core.dispatcher.LoadErrors.__addError(_errors, Resources.getString("knex_1253813398"), Resources.getString("knex_647536111"),
                        XMLMap.getLoc(_errors,0));
                _ok = false;
            }

            // make sure that top elem does not have a multiple attribute
            Element firstChild = (Element) (mapRoot.getChildren().size() > 0 ? mapRoot.getChildren().get(0) : null);
            // Only the first child is examined; with zero children this check and the next are
            // skipped because firstChild is null.
            if (firstChild != null && firstChild.getAttribute("multiple", Namespace.getNamespace("http://www.bea.com/2002/04/xmlmap/")) != null) {
                com.bea.wlw.runtime.core.dispatcher.LoadErrors.__addError(_errors, Resources.getString("knex_1120696740"), Resources.getString("knex_935868443"),
                        XMLMap.getLoc(_errors,0));
                _ok = false;
            }

            // make sure that top elem is not xmap namespaced
            if (firstChild != null && "http://www.bea.com/2002/04/xmlmap/".equals(firstChild.getNamespaceURI())) {
                com.bea.wlw.runtime.core.dispatcher.LoadErrors.__addError(_errors, Resources.getString("knex_1995862543"), Resources.getString("knex_1318889202"),
                        XMLMap.getLoc(_errors,0));
                _ok = false;
            }
        }

        // The root element itself also goes through the recursive check with the top-level scope;
        // the returned flag is instance-wide, so it also reflects the root checks above.
        return verifyXMap2(mapRoot, _clsmap);

    }

    /**
     * Checks one element and then, recursively, its content, in the scope clsmap. Elements in the
     * xm namespace are decoded and checked against the scope. Other elements get shorthand
     * rewriting, attribute namespace checks and bind or multiple handling, which may produce a new
     * scope for their children.
     */
    private boolean verifyXMap2(Element elm, Map clsmap) {
        boolean isXM = elm.getNamespaceURI().equals("http://www.bea.com/2002/04/xmlmap/");
        Map newclsmap = null;

        if (isXM) {
            if (elm.getName().equals("value")) {
                // An xm:value without obj is reported, and its content is still walked below.
                if (elm.getAttribute("obj") == null) {
                    com.bea.wlw.runtime.core.dispatcher.LoadErrors.__addError(_errors,
                            Resources.getString("knex_850359245"),
                            Resources.getString("knex_1096068429"), XMLMap.getLoc(_errors,0));
                    _ok = false;
                } else {
                    Util.XMValue xmvalue = Util.decodeValues(elm.getAttribute("obj").getValue());
                    if (xmvalue == null) {
                        com.bea.wlw.runtime.core.dispatcher.LoadErrors.__addError(_errors,
                            Resources.getString("knex_1125192973"),
                            Resources.getString("knex_1364098709"), XMLMap.getLoc(_errors,0));
                        _ok = false;
                    } else {
                        // The decoded object is kept as user data so later stages can use it
                        // without decoding again; the parent's namespace URI is handed on for any
                        // default map generated for the value's type.
                        elm.setUserData(xmvalue);
                        verifyXMValue(xmvalue, clsmap, elm.getParent().getNamespaceURI());
                    }
                }
            } else if (elm.getName().equals("attribute")) {
                // Both name and obj are required; either one missing gives a single error.
                if (elm.getAttributeValue("obj") == null || elm.getAttributeValue("name") == null) {
                    com.bea.wlw.runtime.core.dispatcher.LoadErrors.__addError(_errors,
                            Resources.getString("knex_1932887236"),
                            Resources.getString("knex_661240581"), XMLMap.getLoc(_errors,0));
                    _ok = false;
                } else {
                    Util.XMAttribute xmatt = Util.decodeAttribute(elm.getAttribute("name").getValue(),
                            elm.getAttribute("obj").getValue());
                    if (xmatt == null) {
                        com.bea.wlw.runtime.core.dispatcher.LoadErrors.__addError(_errors,
                                Resources.getString("knex_328192784"),
                                Resources.getString("knex_1364098709"), XMLMap.getLoc(_errors,0));
                        _ok = false;
                    } else {
                        elm.setUserData(xmatt);
                        verifyXMAtt(xmatt, clsmap, elm.getParent().getNamespaceURI());
                    }
                }
            } else if (elm.getName().equals("use")) {
                String callValue = elm.getAttributeValue("call");
                Util.XMUse xmuse = Util.decodeUse(callValue, false);
                // The error message substitutes an empty string when the call attribute is absent.
                if (xmuse == null) {
                    com.bea.wlw.runtime.core.dispatcher.LoadErrors.__addError(_errors,
                            Resources.getString("knex_371112025", (callValue == null ? "" : callValue)),
                            Resources.getString("knex_1177217527"), XMLMap.getLoc(_errors,0));
                    _ok = false;
                } else {
                    elm.setUserData(xmuse);
                    verifyXMUse(xmuse, clsmap);
                }

            } else {
                // Any other element name in the xm namespace is rejected, though its children are
                // still checked.
                com.bea.wlw.runtime.core.dispatcher.LoadErrors.__addError(_errors,
                        Resources.getString("knex_5406274", elm.getName()),
                        Resources.getString("knex_1170285577"), XMLMap.getLoc(_errors,0));
                _ok = false;
            }
        } else {
            //use shorthand?
            /*
            Patterns will be mapped to <value> elements:
            "Hello, world {% here"        = false
            "Hello, { %world}"            = false
            "Hello, {% world}"            = false
            "{ %world}, Hello"            = false
            "{ %world } sdgkjo jlkjg sdg" = false
            "{ %world }"                  = true
            "{ %word }"                   = true
            "{{ $word }}"                 = false
            */

            int childno = elm.getChildren() != null ? elm.getChildren().size() : 0;
            // Counts taken before rewriting: text shorthand is only rewritten when every child is
            // an xm:attribute. Mixed content, such as text plus a plain child element, keeps its
            // text, and the content loop below reports it if it still looks like shorthand.
            int xattno = elm.getChildren("attribute", _xmapuri) != null ? elm.getChildren("attribute", _xmapuri).size() : 0;
            int xvalno = elm.getChildren("value", _xmapuri) != null ? elm.getChildren("value", _xmapuri).size() : 0;

            String insideCurl;
            // Example: text "{ person.name }" gives the inner text " person.name ", which has no
            // ')' and becomes an xm:value with that obj; inner text containing ')' becomes an
            // xm:use with call set to it. The text is cleared so the expression is not emitted
            // literally.
            if ((insideCurl = hasCurlys(elm.getText())) != null && childno == xattno) {
                //replace a text curly thing with a value element
                Element xval;
                if (insideCurl.indexOf(')') < 0) {
                    //value
                    xval = new Element("value", _xmapuri);
                    xval.setAttribute(new Attribute("obj", insideCurl));
                } else {
                    //use
                    xval = new Element("use", _xmapuri);
                    xval.setAttribute(new Attribute("call", insideCurl));
                }

                elm.setText("");
                elm.addContent(xval);
            }

            // Attributes whose whole value is shorthand become xm:attribute children carrying the
            // attribute's name. The attribute is removed from the list and i is decremented so the
            // next attribute, shifted into slot i, is not skipped.
            List attlist = elm.getAttributes();
            for (int i = 0; i < attlist.size(); i++) {
                Attribute att = (Attribute)attlist.get(i);
                if ((insideCurl = hasCurlys(att.getValue())) != null) {
                    //replace an att curly thing with an attribute element
                    Element xatt = new Element("attribute", _xmapuri);
                    xatt.setAttribute(new Attribute("obj", insideCurl));
                    xatt.setAttribute(new Attribute("name", att.getName()));

                    elm.addContent(xatt);
                    attlist.remove(i);
                    i--;
                }

                // Runs for every attribute, including one just rewritten, since att still refers
                // to it; an attribute must have no namespace or the xm namespace.
                if (!(att.getNamespaceURI().equals("") || att.getNamespaceURI().equals("http://www.bea.com/2002/04/xmlmap/"))) {
                    com.bea.wlw.runtime.core.dispatcher.LoadErrors.__addError(_errors,
                            Resources.getString("knex_1680967417", att.getName(), elm.getName()),
                            Resources.getString("knex_322593505"), XMLMap.getLoc(_errors,0));
                    _ok = false;
                }
            }

            // Recounted because the rewriting above may have added xm:value and xm:attribute
            // children.
            childno = elm.getChildren() != null ? elm.getChildren().size() : 0;
            xattno = elm.getChildren("attribute", _xmapuri) != null ? elm.getChildren("attribute", _xmapuri).size() : 0;
            xvalno = elm.getChildren("value", _xmapuri) != null ? elm.getChildren("value", _xmapuri).size() : 0;

            // At most one xm:value is allowed per element.
            if (xvalno > 1) {
                com.bea.wlw.runtime.core.dispatcher.LoadErrors.__addError(_errors,
                        Resources.getString("knex_1628478056", elm.getName()),
                        Resources.getString("knex_322711379"), XMLMap.getLoc(_errors,0));
                _ok = false;
            }

            // With one xm:value, every other child must be an xm:attribute: one value, one
            // attribute and one plain child give childno 3 against 2, and an error.
            if (xvalno == 1 && childno != xattno + xvalno) {
                com.bea.wlw.runtime.core.dispatcher.LoadErrors.__addError(_errors,
                        Resources.getString("knex_484776083", elm.getName()),
                        Resources.getString("knex_786613994"), XMLMap.getLoc(_errors,0));
                _ok = false;
            }

            Attribute bindAtt;
            // xm:bind adds new names to the child scope through verifyXMBind.
            if ((bindAtt = elm.getAttribute("bind", _xmapuri)) != null) {
                Util.XMDefine xmbind = Util.decodeDefine(bindAtt.getValue());
                if (xmbind == null) {
                    com.bea.wlw.runtime.core.dispatcher.LoadErrors.__addError(_errors,
                            Resources.getString("knex_371112025", "" + xmbind),
                            Resources.getString("knex_1407994172"), XMLMap.getLoc(_errors,0));
                    _ok = false;
                } else {
                    elm.setUserData(xmbind);
                    newclsmap = verifyXMBind(xmbind, clsmap);
                }
            }

            Attribute multAtt;
            // Handled after bind. If both are present, this decoded object replaces bind's as user
            // data, and its scope, built from clsmap rather than from bind's scope, is the one the
            // children receive.
            if ((multAtt = elm.getAttribute("multiple", _xmapuri)) != null) {
                Util.XMMultiple xmmultiple = Util.decodeMultiple(multAtt.getValue());
                if (xmmultiple == null) {
                    com.bea.wlw.runtime.core.dispatcher.LoadErrors.__addError(_errors,
                            Resources.getString("knex_371112025", "" + xmmultiple),
                            Resources.getString("knex_1295650910"), XMLMap.getLoc(_errors,0));
                    _ok = false;
                } else {
                    elm.setUserData(xmmultiple);
                    newclsmap = verifyXMMultiple(xmmultiple, clsmap);
                }
            }
        }

        // Walks the full content after rewriting, so generated xm elements are verified too, each
        // with the scope chosen above.
        List list = elm.getContent();

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof Element) {
                Element child = (Element)list.get(i);
                verifyXMap2(child, newclsmap == null ? clsmap : newclsmap);
            } else if (list.get(i) instanceof String) {
                String text = (String) list.get(i);
                // Text still in curly form here could not be rewritten because the element has
                // other children, so it is an error; otherwise doubled braces are unescaped and
                // the result is stored back into the content list.
                if (hasCurlys(text) != null) {
                    com.bea.wlw.runtime.core.dispatcher.LoadErrors.__addError(_errors,
                            Resources.getString("knex_484776083", elm.getName()),
                            Resources.getString("knex_786613994"), XMLMap.getLoc(_errors,0));
                    _ok = false;
                } else {
                    list.set(i, fixDoubleCurlyes(text));
                }
            }
        }

        return _ok;
    }

    //returns null if fail, or the trimmed, unCurlified exp
    private static String hasCurlys(String str) {
        // Only a value that, once trimmed, starts with a single '{' and ends with '}' qualifies.
        // "{ %world }" yields " %world " with its inner spaces kept, "{{ $word }}" is escaped
        // text, and "Hello, {% world}" does not start with a brace. A bare "{}" is too short.
        str = str.trim();

        if (str.length() > 2 && str.charAt(0) == '{' && str.charAt(1) != '{'&&
            str.charAt(str.length()-1) == '}') {
            return str.substring(1, str.length() - 1);
        }

        return null;
    }

    /**
     * Unescapes literal text: each "{{" becomes "{", while a lone '{' followed by another
     * character, or ending the text, is reported once. Trace: "a{{b" appends 'a' and the first
     * '{', skips the second and appends 'b', giving "a{b". "a{b" reports an error and returns "a{"
     * because the loop stops. Closing braces pass through unchanged.
     */
    private String fixDoubleCurlyes(String str) {
        // Null and empty text are returned as they are, without any error.
        if (str == null || "".equals(str)) {
            return str;
        }
        char[] chars = str.toCharArray();
        StringBuffer res = new StringBuffer();

        boolean curly = false;
        boolean error = false;

        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '{' && curly) {
                curly = false;
            } else {
                if (chars[i] != '{' && curly && ! error) {
                    com.bea.wlw.runtime.core.dispatcher.LoadErrors.__addError(_errors,
                            Resources.getString("knex_186549364", str),
                            Resources.getString("knex_2002047109"), XMLMap.getLoc(_errors,0));
                    _ok       = false;
                    error     = true;
                    break;
                }
                if (chars[i] == '{' && ! curly) {
                    curly = true;
                }

                res.append(chars[i]);
            }
        }

        if (curly && ! error) {
            com.bea.wlw.runtime.core.dispatcher.LoadErrors.__addError(_errors,
                    Resources.getString("knex_186549364", str),
                    Resources.getString("knex_2002047109"), XMLMap.getLoc(_errors,0));
            _ok = false;
        }

        return res.toString();
    }

    /**
     * Records a top-level parameter name once, ignoring names that exist only in nested scopes.
     */
    private void addUsedArg(String arg) {
        if (_clsmap.containsKey(arg) && ! _usedArgs.contains(arg)) {
            _usedArgs.add(arg);
        }
    }

    /**
     * For each entry of an xm:value or xm:attribute expression, looks up the name before the dot
     * in the scope, resolves any property path with getType, and checks the optional cast type. A
     * failing entry is reported and skipped, and the loop goes on with the next one. As side
     * effects it may rewrite entry._type and compile a default map for a complex result type.
     */
    private void verifyXMValue(Util.XMValue xmvalue, Map clsmap, String uri) {

        for (int i = 0; i < xmvalue._entries.length; i++) {
            Util.ValueEntry entry = xmvalue._entries[i];
            String baseParam = Util.hasOneDot(entry._param) ? Util.beforeDot(entry._param) : entry._param;
            Class baseCls = (Class)clsmap.get(baseParam);
            // Unknown names are reported here, including names that a failed bind put into the
            // scope with a null class.
            if (baseCls == null) {
                com.bea.wlw.runtime.core.dispatcher.LoadErrors.__addError(_errors,
                        Resources.getString("knex_217605006", baseParam),
                        Resources.getString("knex_1416455904"), XMLMap.getLoc(_errors,0));
                _ok = false;
            } else {
                try {
                    if (Util.hasOneDot(entry._param)) {
                        baseCls = getType(baseCls, Util.afterDot(entry._param));
                    }
                } catch (VerifyException e) {
                    continue;
                }
                Class origBaseCls = baseCls;

                // A primitive cast that matches a wrapper, such as "int" on an Integer, becomes
                // null, so isAssignable accepts it without loading a class.
                entry._type = fixSimpleTypes(entry._type, baseCls);
                // On success baseCls becomes the cast class, so any default map below is built for
                // the narrowed type; isAssignable may already have logged an error of its own
                // before this one.
                if ((baseCls = isAssignable(entry._type, baseCls)) == null) {
                    com.bea.wlw.runtime.core.dispatcher.LoadErrors.__addError(_errors,
                            Resources.getString("knex_892698766", (origBaseCls != null ? origBaseCls.getName() : "not available"), entry._type),
                            Resources.getString("knex_1179573701"), XMLMap.getLoc(_errors,0));
                    _ok = false;
                } else if (TypeVlatorImpl.isSimpleType(baseCls) < 0 &&
                           ! (nodeClass != null ? nodeClass : (nodeClass = classForName("org.w3c.dom.Node"))).isAssignableFrom(baseCls) &&
                           baseCls != (objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"))) &&
                           ! _defaultMaps.containsKey(baseCls)) {

                    // Reached for types that isSimpleType rates negative, that are not a DOM Node
                    // or Object, and that have no _defaultMaps entry yet. XMapBuilder writes the
                    // map text for baseCls into memory, and it is compiled with one parameter
                    // named "complex" of that type.
                    ByteArrayOutputStream bstream = new ByteArrayOutputStream();
                    XMapBuilder xmapBuilder = new XMapBuilder(bstream);

                    String[] params = new String[] {
                        "complex"
                    };

                    Class[] types = new Class[] {
                       baseCls
                    };

                    xmapBuilder.buildXmlMap(baseCls, params[0], new HashMap(), uri);
                    xmapBuilder.done();

                    DispTransform.MapSource mapSource = new DispTransform.MapSource();

                    mapSource._mapString = bstream.toString();
                    // The null entry is registered before compiling, so that while XMLMap.compile
                    // works with the same _defaultMaps the type already counts as present and a
                    // type that refers to itself is not built again.
                    _defaultMaps.put(baseCls, null);

                    List namespaces = new ArrayList();
                    namespaces.add(new com.bea.wlw.runtime.core.util.Namespace("xm", "http://www.bea.com/2002/04/xmlmap/"));

                    // Compilation errors go to the same LoadErrors; a null result only clears _ok
                    // and leaves the null marker in place.
                    XMLTransform transf = XMLMap.compile( _cl, mapSource, namespaces, null, params, types, _direction, _defaultMaps, false, _errors);

                    if (transf == null) {
                        _ok = false;
                    } else {
                        _defaultMaps.put(baseCls, transf);
                    }

                }
                // An Object-typed entry with no cast gets an explicit "java.lang.Object" type
                // name.
                if (entry._type == null &&
                    (objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"))).equals(baseCls)) {

                    entry._type = baseCls.getName();
                }
            }
        }

        return;
    }

    /**
     * XMAttribute entries are checked exactly like XMValue entries, including default map
     * generation.
     */
    private void verifyXMAtt(Util.XMAttribute xmatt, Map clsmap, String uri) { //the same as for xm:value
        verifyXMValue(xmatt, clsmap, uri);
    }

    /**
     * Builds the child scope for xm:multiple as a copy of clsmap in which each iterated base name
     * is removed and entry._newname is bound to the element class. For example, items of type
     * Order[] with new name o yields o mapped to Order and no items. A List with no declared type
     * yields o mapped to Object and sets entry._type to "java.lang.Object".
     */
    private Map verifyXMMultiple(Util.XMMultiple xmmultiple, Map clsmap) {
        Map newclsmap = new HashMap();
        newclsmap.putAll(clsmap);

        for (int i = 0; i < xmmultiple._entries.length; i++) {
            Util.MultipleEntry entry = xmmultiple._entries[i];
            String baseParam = Util.hasOneDot(entry._param) ? Util.beforeDot(entry._param) : entry._param;
            Class baseCls = (Class)clsmap.get(baseParam);
            if (baseCls == null) {
                com.bea.wlw.runtime.core.dispatcher.LoadErrors.__addError(_errors,
                        Resources.getString("knex_217605006", baseParam),
                        Resources.getString("knex_1416455904"), XMLMap.getLoc(_errors,0));
                _ok = false;
            } else {
                // The whole base name is hidden from children even when only a property path below
                // it is iterated.
                newclsmap.remove(baseParam);
                try {
                    if (Util.hasOneDot(entry._param)) {
                        baseCls = getType(baseCls, Util.afterDot(entry._param));
                    }
                } catch (VerifyException e) {
                    continue;
                }

                // Only arrays and Collection subtypes can be iterated; a failure is reported, but
                // the new name is still added below.
                if (! (baseCls.isArray() ||
                       (collectionClass != null ? collectionClass : (collectionClass = classForName("java.util.Collection"))).isAssignableFrom(baseCls))) {
                    com.bea.wlw.runtime.core.dispatcher.LoadErrors.__addError(_errors,
                            Resources.getString("knex_1143823257", baseCls.getName()),
                            Resources.getString("knex_611971370"), XMLMap.getLoc(_errors,0));
                    System.err.println("ERROR: is not array");
                    _ok = false;
                }

                Class newclass = null;

                // Arrays give their component type. Collections use the declared type, loaded by
                // short name, or Object when none is declared; if loading fails, the new name maps
                // to null.
                if (baseCls.isArray()) {
                    newclass = baseCls.getComponentType();
                } else {
                    if (entry._type == null) {
                        entry._type = "java.lang.Object";
                        newclass = objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"));
                    } else {
                        try {
                            newclass = ClassUtils.loadClassShort(entry._type, _cl, _longTypeNames);
                        } catch (ClassNotFoundException e) {
                            com.bea.wlw.runtime.core.dispatcher.LoadErrors.__addError(_errors,
                                    Resources.getString("knex_217605006", baseParam),
                                    Resources.getString("knex_1416455904"), XMLMap.getLoc(_errors,0));
                            _ok = false;
                        }
                    }
                }
                newclsmap.put(entry._newname, newclass);

            }
        }

        return newclsmap;
    }

    /**
     * Builds the child scope for xm:bind: a copy of clsmap plus each entry._newname bound to the
     * resolved, optionally cast, class of its parameter path. A failed cast still binds the name,
     * to null, so children that use it are reported as unknown names.
     */
    private Map verifyXMBind(Util.XMDefine xmbind, Map clsmap) {
        Map newclsmap = new HashMap();
        newclsmap.putAll(clsmap);

        for (int i = 0; i < xmbind._entries.length; i++) {
            Util.DefineEntry entry = xmbind._entries[i];
            String baseParam = Util.hasOneDot(entry._param) ? Util.beforeDot(entry._param) : entry._param;

            Class baseCls = (Class)clsmap.get(baseParam);
            if (baseCls == null) {
                com.bea.wlw.runtime.core.dispatcher.LoadErrors.__addError(_errors,
                        Resources.getString("knex_217605006", baseParam),
                        Resources.getString("knex_1416455904"), XMLMap.getLoc(_errors,0));
                _ok = false;
            } else {
                try {
                    if (Util.hasOneDot(entry._param)) {
                        baseCls = getType(baseCls, Util.afterDot(entry._param));
                    }
                } catch (VerifyException e) {
                    continue;
                }
                Class origBaseCls = baseCls;

                entry._type = fixSimpleTypes(entry._type, baseCls);
                if ((baseCls = isAssignable(entry._type, baseCls)) == null) {
                    com.bea.wlw.runtime.core.dispatcher.LoadErrors.__addError(_errors,
                            Resources.getString("knex_892698766", (origBaseCls != null ? origBaseCls.getName() : "not available"), entry._type),
                            Resources.getString("knex_1179573701"), XMLMap.getLoc(_errors,0));
                    _ok = false;
                }
                newclsmap.put(entry._newname, baseCls);
            }
        }

        return newclsmap;
    }

    /**
     * Checks an xm:use call. The class named by the call must load through _cl, and each argument
     * is resolved and cast-checked like a value entry, without default map generation.
     */
    private void verifyXMUse(Util.XMUse xmuse, Map clsmap) {
        // A short name registered in _longTypeNames is expanded; any other name is used as
        // written.
        String className = (String)_longTypeNames.get(xmuse._className);
        if (className == null) {
            className = xmuse._className;
        }

        //make sure the called class can be loaded
        try {
            // The class is initialized as well as loaded, so its static initializers run during
            // verification; only ClassNotFoundException is caught here.
            Class.forName(className, true, _cl);
        } catch (ClassNotFoundException e) {
            com.bea.wlw.runtime.core.dispatcher.LoadErrors.__addError(_errors,
                    Resources.getString("knex_1299155026", className),
                    Resources.getString("knex_1516586928"), XMLMap.getLoc(_errors,0));
            _ok = false;
        }
        // Arguments are checked even when the class failed to load.
        for (int i = 0; i < xmuse._params.length; i++) {
            Util.Param entry = xmuse._params[i];
            String baseParam = Util.hasOneDot(entry._param) ? Util.beforeDot(entry._param) : entry._param;
            Class baseCls = (Class)clsmap.get(baseParam);
            if (baseCls == null) {
                com.bea.wlw.runtime.core.dispatcher.LoadErrors.__addError(_errors,
                        Resources.getString("knex_217605006", baseParam),
                        Resources.getString("knex_1416455904"), XMLMap.getLoc(_errors,0));
                _ok = false;
            } else {
                try {
                    if (Util.hasOneDot(entry._param)) {
                        baseCls = getType(baseCls, Util.afterDot(entry._param));
                    }
                } catch (VerifyException e) {
                    continue;
                }
                Class origBaseCls = baseCls;

                entry._type = fixSimpleTypes(entry._type, baseCls);
                if ((baseCls = isAssignable(entry._type, baseCls)) == null) {
                    com.bea.wlw.runtime.core.dispatcher.LoadErrors.__addError(_errors,
                            Resources.getString("knex_892698766", (origBaseCls != null ? origBaseCls.getName() : "not available"), entry._type),
                            Resources.getString("knex_1179573701"), XMLMap.getLoc(_errors,0));
                    _ok = false;
                }
            }
        }
    }


    /**
     * Resolves a property path relative to baseCls. The dummy "a." prefix makes the whole param
     * count as the part after the first dot, so getParamClass starts at the path's first segment.
     * A failure is reported here once and rethrown so callers can skip the entry.
     */
    private Class getType(Class baseCls, String param) throws VerifyException {
        try {
            Class ret = getParamClass("a." + param, baseCls, _direction);
            return ret;
        } catch (VerifyException e) {
            com.bea.wlw.runtime.core.dispatcher.LoadErrors.__addError(_errors,
                    Resources.getString("knex_596791799", e.s2, e.s1),
                    Resources.getString("knex_1700224091"), XMLMap.getLoc(_errors,0));
            _ok = false;
            throw new VerifyException(e);
        }
    }

    //Throws a VerifyException if unvalid field is found
    static Class getParamClass(String dottedExp, Class cls, int direction) throws VerifyException {
        // Each call resolves the segment right after the first dot and recurses on the remainder
        // with that segment's type, stopping when no dot is left. For "a.address.zip", address is
        // resolved on cls, then "address.zip" resolves zip on the address type, then "zip" returns
        // that type.
        if (! Util.hasOneDot(dottedExp)) {
            return cls;
        } else {
            String afterDot = Util.afterDot(dottedExp);
            String field = afterDot;
            if (Util.hasOneDot(field)) {
                field = Util.beforeDot(field);
            }
            Class fieldCls = null;

            BeanInfo binfo = null;
            try {
                // An introspection failure is reported as an invalid field.
                binfo = Introspector.getBeanInfo(cls);
            } catch (IntrospectionException e) {
                throw new VerifyException(field, "" + cls);
            }

            PropertyDescriptor pdescs[] = binfo.getPropertyDescriptors();
            // When direction is 1, only a public getter is needed. Otherwise an intermediate
            // segment needs both a public getter and setter, and the last segment needs a public
            // setter. A property with the right name but without the required accessors throws at
            // once, with no fallback to a field.
            for (int i = 0; i < pdescs.length; i++) {
                if (pdescs[i].getName().equals(field)) {
                    if (direction == 1 && pdescs[i].getReadMethod() != null &&
                        Modifier.isPublic(pdescs[i].getReadMethod().getModifiers())) {
                        fieldCls = pdescs[i].getPropertyType();
                        break;
                    } else if (Util.hasOneDot(afterDot) && pdescs[i].getWriteMethod() != null &&
                        Modifier.isPublic(pdescs[i].getWriteMethod().getModifiers()) &&
                        pdescs[i].getReadMethod() != null &&
                        Modifier.isPublic(pdescs[i].getReadMethod().getModifiers())) {
                        fieldCls = pdescs[i].getPropertyType();
                        break;
                    } else if (! Util.hasOneDot(afterDot) && pdescs[i].getWriteMethod() != null &&
                        Modifier.isPublic(pdescs[i].getWriteMethod().getModifiers())) {
                        fieldCls = pdescs[i].getPropertyType();
                        break;
                    } else {
                        throw new VerifyException(field, "" + cls);
                    }
                }
            }

            // Without a bean property of that name, a field found by
            // ClassUtil.getPackagePublicField is used, with no accessor check.
            if (fieldCls == null) {
                //maybe it's a public field ?
                Field f = ClassUtil.getPackagePublicField(cls, field);
                if (f == null) {
                    throw new VerifyException(field, "" + cls);
                }
                fieldCls = f.getType();
            }
            return getParamClass(Util.afterDot(dottedExp), fieldCls, direction);
        }
    }

    /**
     * Returns the class to use for a value given an optional cast: baseCls when no cast is given,
     * otherwise the loaded cast class, which must be baseCls or a subtype of it. Null means
     * failure, and both an unloadable name and an incompatible class are reported here.
     */
    private Class isAssignable(String castClassStr, Class baseCls) {
        Class castClass = null;
        if (castClassStr == null || "".equals(castClassStr)) {
            return baseCls;
        }

        try {
            castClass = ClassUtils.loadClassShort(castClassStr, _cl, _longTypeNames);
        } catch (ClassNotFoundException e) {
            com.bea.wlw.runtime.core.dispatcher.LoadErrors.__addError(_errors,
                    Resources.getString("knex_2035132488", castClassStr),
                    Resources.getString("knex_1416455904"), XMLMap.getLoc(_errors,0));
            _ok = false;
        }

        // A cast to a subtype passes and anything else fails: casting an Object-typed value to
        // String passes, while casting a String-typed value to Object does not.
        if (castClass != null && ! baseCls.isAssignableFrom(castClass)) {
            com.bea.wlw.runtime.core.dispatcher.LoadErrors.__addError(_errors,
                    Resources.getString("knex_892698766", baseCls.getName(), castClassStr),
                    Resources.getString("knex_1179573701"), XMLMap.getLoc(_errors,0));
            _ok = false;
            castClass = null;
        }

        return castClass;
    }

    //------------------------------------STATICS--------------------------------------

    public static Map searchForTypeNames(Element root) {
        // Collects every short type name the map mentions, mapping use-call class names to "use"
        // and other type names to null. Entries without a type put a null key, which is removed,
        // and an empty result becomes null rather than an empty map.
        Map typeNamesMap = new HashMap();
        searchForTypeNames(root, typeNamesMap);
        typeNamesMap.remove(null);

        return typeNamesMap.size() == 0 ? null : typeNamesMap;
    }

    /**
     * Does the same shorthand rewriting as verifyXMap2, but unconditionally: text becomes an xm
     * element even when the element has other children, and the tree is changed in place. Decoding
     * failures are skipped silently.
     */
    private static void searchForTypeNames(Element elm, Map map) {
        boolean isXM = elm.getNamespaceURI().equals("http://www.bea.com/2002/04/xmlmap/");
        if (isXM) {
            if (elm.getName().equals("value") ||
                elm.getName().equals("attribute")) {
                if (elm.getAttribute("obj") != null) {
                    Util.XMValue xmval = Util.decodeValues(elm.getAttribute("obj").getValue());
                    if (xmval != null) {
                        for (int i = 0; i < xmval._entries.length; i++) {
                            put(xmval._entries[i]._type, null, map);
                        }
                    }
                }
            } else if (elm.getName().equals("use")) {
                if (elm.getAttribute("call") != null) {
                    Util.XMUse xmuse = Util.decodeUse(elm.getAttribute("call").getValue(), false);
                    if (xmuse != null ) {
                        // A class that appears both as a use target and as a plain type keeps
                        // whichever value was put last.
                        put(xmuse._className, "use", map);
                        for (int i = 0; i < xmuse._params.length; i++) {
                            put(xmuse._params[i]._type, null, map);
                        }
                    }
                }
            }
        } else {
            String insideCurl;
            if ((insideCurl = hasCurlys(elm.getText())) != null) {
                //replace a text curly thing with a value element
                Element xval;
                if (insideCurl.indexOf(')') < 0) {
                    //value
                    xval = new Element("value", _xmapuri);
                    xval.setAttribute(new Attribute("obj", insideCurl));
                } else {
                    //use
                    xval = new Element("use", _xmapuri);
                    xval.setAttribute(new Attribute("call", insideCurl));
                }

                elm.setText("");
                elm.addContent(xval);
            }
            List attlist = elm.getAttributes();
            for (int i = 0; i < attlist.size(); i++) {
                Attribute att = (Attribute)attlist.get(i);
                if ((insideCurl = hasCurlys(att.getValue())) != null) {
                    //replace an att curly thing with an attribute element
                    Element xatt = new Element("attribute", _xmapuri);
                    xatt.setAttribute(new Attribute("obj", insideCurl));
                    xatt.setAttribute(new Attribute("name", att.getName()));

                    elm.addContent(xatt);
                    attlist.remove(i);
                    i--;
                }
            }

            // Types from multiple and bind entries are collected too; a null decode result just
            // ends the loop.
            String att = elm.getAttributeValue("multiple", XMLMap._xmapuri);
            if (att != null) {
                Util.XMMultiple xmmult = Util.decodeMultiple(att);
                for (int i = 0; xmmult != null && i < xmmult._entries.length; i++) {
                    put(xmmult._entries[i]._type, null, map);
                }
            }

            att = elm.getAttributeValue("bind", XMLMap._xmapuri);
            if (att != null) {
                Util.XMDefine xmbind = Util.decodeDefine(att);
                for (int i = 0; xmbind != null && i < xmbind._entries.length; i++) {
                    put(xmbind._entries[i]._type, null, map);
                }
            }
        }

        // The children are read after the rewriting, so the generated value, use and attribute
        // elements are searched as well.
        List list = elm.getChildren();
        for (int i = 0; i < list.size(); i++) {
            Element child = (Element)list.get(i);
            searchForTypeNames(child, map);
        }
    }
    /**
     * Array suffixes are stripped, so "Order[][]" is recorded as "Order"; a null name is stored as
     * a null key.
     */
    private static void put(String shortName, String longName, Map map) {
        //remove [] thing
        while (shortName != null && shortName.endsWith("[]")) {
            shortName = shortName.substring(0, shortName.length() - 2);
        }

        map.put(shortName, longName);
    }

    //returns null if type is the primitive name of the wrapper class base, otherwise type
    private static String fixSimpleTypes(String type, Class base) {
        // Returns null when type is the primitive name for exactly the wrapper class base, such as
        // "int" with java.lang.Integer. "char" is not in the list, and any other pair, such as
        // "int" with int.class, keeps type unchanged.
        if ((("int".equals(type) && (integerClass        != null ? integerClass        : (integerClass = classForName("java.lang.Integer"))).equals(base)) ||
             ("byte".equals(type) && (byteClass          != null ? byteClass           : (byteClass    = classForName("java.lang.Byte"))).equals(base)) ||
             ("float".equals(type) && (floatClass        != null ? floatClass          : (floatClass   = classForName("java.lang.Float"))).equals(base)) ||
             ("long".equals(type) && (longClass          != null ? longClass           : (longClass    = classForName("java.lang.Long"))).equals(base)) ||
             ("double".equals(type) && (doubleClass      != null ? doubleClass         : (doubleClass  = classForName("java.lang.Double"))).equals(base)) ||
             ("short".equals(type)  && (shortClass       != null ? shortClass          : (shortClass   = classForName("java.lang.Short"))).equals(base)) ||
             ("boolean".equals(type)&& (booleanClass     != null ? booleanClass        : (booleanClass = classForName("java.lang.Boolean"))).equals(base)))) {
            return null;
        }
        return type;
    }

    /**
     * Lazily filled caches for classForName lookups, shared by all instances.
     */
    private static Class collectionClass;
    private static Class nodeClass;
    private static Class objectClass;
    private static Class integerClass;
    private static Class byteClass;
    private static Class floatClass;
    private static Class longClass;
    private static Class doubleClass;
    private static Class shortClass;
    private static Class booleanClass;

    /**
     * Loads a class through the single-argument Class.forName and turns ClassNotFoundException
     * into NoClassDefFoundError with the original as its cause, so callers need no checked
     * handling.
     */
    static Class classForName(String className)
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }
}
