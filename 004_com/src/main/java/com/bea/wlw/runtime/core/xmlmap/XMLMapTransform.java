/*
 * Converts between a Java operation's parameters and XML, following a map tree rooted at _root.
 * fromXML runs a TreeMatch over the input stream, which fills a map of parameter name to object;
 * the values are then ordered by _params, and absent numeric or boolean parameters get zero
 * defaults. toXML does the reverse: it keys the positional arguments by the same _params names and
 * hands them, with the root, to Serialize. _direction gates the two paths: 1 rejects fromXML, 0
 * rejects toXML, and any other value allows both. getSamplePayload walks the same tree to render
 * example XML text.
 */
package com.bea.wlw.runtime.core.xmlmap;

import com.bea.wlw.runtime.core.binding.XMLTransform;
import com.bea.wlw.runtime.core.deserialize.DeserializerException;
import com.bea.wlw.runtime.core.xmlmap.util.ClassUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import weblogic.knex.jdom.Attribute;
import weblogic.knex.jdom.Element;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

public class XMLMapTransform implements XMLTransform, Serializable {
    private Element _root;
    private int _direction;
    private Map _clsmap;
    private String[] _params;
    private Map _defaultMaps;
    private Map _longTypeNames;
    /**
     * Transient, so it is null after Java deserialization of this object, and loadClassShort then
     * receives a null loader.
     */
    private transient ClassLoader _cl;

    public Object[] fromXML(String operationName, XMLInputStream xis,
                            Class param[]) throws XMLStreamException, DeserializerException {
        if (_direction == 1) {
            throw new DeserializerException("This XMLMap don't handle deserialization.");
        }

        // Filled by TreeMatch during match, keyed by parameter name; a fresh map per call keeps
        // calls independent.
        Map objmap = new HashMap();

        TreeMatch hnd = new TreeMatch(_root, _clsmap, objmap, _defaultMaps, _longTypeNames);

        hnd.match(xis);

        // Slots follow the order of _params, so a name TreeMatch never stored reads back as null
        // here.
        Object[] result = new Object[_params.length];

        for (int i = 0; i < result.length; i++) {
            result[i] = objmap.get(_params[i]);

            // Parameters missing from the payload get zero defaults for numeric and boolean types
            if (result[i] == null) {
                // The checks below are separate ifs, but each parameter has one class, so at most
                // one applies. For example, a missing parameter mapped to int.class or Integer
                // becomes Integer 0, and a missing boolean becomes false.
                if (_clsmap.get(_params[i]) == int.class ||
                    _clsmap.get(_params[i]) == classForName("java.lang.Integer"))
                    result[i] = new Integer(0);

                if (_clsmap.get(_params[i]) == boolean.class ||
                    _clsmap.get(_params[i]) == classForName("java.lang.Boolean"))
                    result[i] = new Boolean(false);

                if (_clsmap.get(_params[i]) == byte.class ||
                    _clsmap.get(_params[i]) == classForName("java.lang.Byte"))
                    result[i] = new Byte((byte) 0);

                if (_clsmap.get(_params[i]) == double.class ||
                    _clsmap.get(_params[i]) == classForName("java.lang.Double"))
                    result[i] = new Double(0.0);

                if (_clsmap.get(_params[i]) == float.class ||
                    _clsmap.get(_params[i]) == classForName("java.lang.Float"))
                    result[i] = new Float(0.0F);

                if (_clsmap.get(_params[i]) == long.class ||
                    _clsmap.get(_params[i]) == classForName("java.lang.Long"))
                    result[i] = new Long(0l);

                if (_clsmap.get(_params[i]) == short.class ||
                    _clsmap.get(_params[i]) == classForName("java.lang.Short"))
                    result[i] = new Short((short) 0);

                // Only a missing char, Character or void parameter is rejected; a value that is
                // present passes through the loop unchecked.
                if (_clsmap.get(_params[i]) == char.class ||
                    _clsmap.get(_params[i]) ==
                    classForName("java.lang.Character") ||
                    _clsmap.get(_params[i]) == void.class)
                    throw new DeserializerException(
                        "Types char and void are illegal.");
            }
        }

        return result;
    }

    public XMLInputStream toXML(String operationName, Object[] params) {
        if (_direction == 0) {
            throw new RuntimeException(
                "This XMLMap don't handle serialization.");
        }

        Map objmap = new HashMap();

        // A null params array yields an empty map. Arguments beyond _params.length are dropped,
        // and names with no argument are left unset.
        if (params != null) {
            for (int i = 0; i < params.length && i < _params.length; i++) {
                objmap.put(_params[i], params[i]);
            }
        }

        return new Serialize(_root, objmap, _defaultMaps);
    }


    public Map getDefaultMaps() {
        return _defaultMaps;
    }


    public XMLMapTransform(Element root, int direction, Map clsmap,
        String[] params, Map defaultMaps, Map longTypeNames, ClassLoader cl) {
        _root = root;
        _direction = direction;
        _clsmap = clsmap;
        _params = params;
        _defaultMaps = defaultMaps;
        _longTypeNames = longTypeNames;
        _cl = cl;
    }

    public Element getMapRoot() {
        return _root;
    }

    public Map getParamClasses() {
        return _clsmap;
    }

    /**
     * Delegates to Verify, passing this map's direction so the lookup can depend on it.
     */
    public Class getParamClass(String dottedExp, Class base)
        throws VerifyException {
        return Verify.getParamClass(dottedExp, base, _direction);
    }

    /**
     * Resolves a short type name through the stored class loader and the long-name table.
     */
    public Class loadClassShort(String name) throws ClassNotFoundException {
        return ClassUtils.loadClassShort(name, _cl, _longTypeNames);
    }

    public String getSamplePayload() {
        String res = "";
        List list = _root.getChildren();

        for (int i = 0; i < list.size(); i++) {
            Element child = (Element) list.get(i);
            // Top-level children start with no indentation and an empty parent namespace, so each
            // one with a non-empty namespace gets an xmlns attribute.
            String childReturn = samplePayload(child, "", "");

            if (childReturn != null) {
                res += childReturn;
            }
        }

        return res;
    }

    private String samplePayload(Element elm, String space, String xmlns) {
        String returnString = "";
        String elname = elm.getName();
        String attributes = "";
        java.util.List list = null;

        // A value directive renders as a placeholder named after its obj attribute; obj="price"
        // gives "Value_price".
        if (elname.equals("value") &&
                elm.getNamespaceURI().equals("http://www.bea.com/2002/04/xmlmap/")) {
            String prop = elm.getAttribute("obj").getValue();

            return space + "Value_" + prop + "\n";
        } else if (elname.equals("use") && elm.getNamespaceURI().equals("http://www.bea.com/2002/04/xmlmap/")) {
            return space + "This text will be the input for the script.\n";
        } else if (elname.equals("attribute") && elm.getNamespaceURI().equals("http://www.bea.com/2002/04/xmlmap/")) {
            return "";
        }

        list = elm.getChildren();

        for (int i = 0; i < list.size(); i++) {
            Element child = (Element) list.get(i);

            // An attribute directive becomes name="Value_obj" on this element's tag. The recursive
            // call below returns "" for it, so it adds nothing to the body.
            if (child.getName().equals("attribute") && child.getNamespaceURI().equals("http://www.bea.com/2002/04/xmlmap/")) {
                attributes += " " + child.getAttribute("name").getValue() +
                    "=\"" + "Value_" + child.getAttribute("obj").getValue() + "\"";
            }

            String childReturn = samplePayload(child, space + "  ", elm.getNamespaceURI());

            if (childReturn != null) {
                returnString += childReturn;
            }
        }

        // A leaf element uses its own text as the body, and an empty text leads to a self-closing
        // tag below.
        if (list.size() == 0) {
            returnString = elm.getText();
        }

        // A namespace is declared only where it differs from the parent's, as in real XML
        // inheritance.
        if (!elm.getNamespaceURI().equals(xmlns)) {
            attributes += " xmlns=\"" + elm.getNamespaceURI() + "\"";
        }

        List attrs = elm.getAttributes();

        for (int i = 0; i < attrs.size(); i++) {
            Attribute att = (Attribute) attrs.get(i);

            // Attributes in the map namespace are mapping directives, not payload, so they are not
            // copied into the sample.
            if (!"http://www.bea.com/2002/04/xmlmap/".equals(
                        att.getNamespace().getURI())) {
                attributes += " " + att.getName() + "=\"" + att.getValue() +
                    "\"";
            }
        }

        String res = "";
        // An element marked multiple is emitted twice, to show that it repeats.
        boolean multiple = elm.getAttribute("multiple", XMLMap._xmapuri) != null;

        for (int j = 0; j < (multiple ? 2 : 1); j++) {
            if (returnString.equals("")) {
                res += space + "<" + elname + attributes + " />\n";
            } else {
                res += space + "<" + elname + attributes + ">\n" +
                    returnString + space + "</" + elname + ">\n";
            }
        }

        return res;
    }


    /**
     * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError, keeping
     * the original as its cause. fromXML calls this only for java.lang wrapper classes.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }

    }
}
