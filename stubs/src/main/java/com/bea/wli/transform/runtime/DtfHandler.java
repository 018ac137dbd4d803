// Stand-in for the process server's transformation runtime: runs a transformation method by its mapping, the
// resource <Transformation>_<method>.properties beside the transformation class (searched up its superclasses),
// whose lines "field=Element/Child" fill each public field of the method's return type from the text of that
// element of the argument's XML (an MFL object is converted to XML first).
package com.bea.wli.transform.runtime;

import com.bea.xml.XmlObject;

import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Properties;

import org.w3c.dom.Node;

public class DtfHandler implements Serializable {
    private final Class _transformation;

    public DtfHandler(Class transformation) {
        _transformation = transformation;
    }

    public Object invoke(String name, Object[] args) {
        try {
            Method method = null;
            for (Method m : _transformation.getMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                    method = m;
                }
            }
            Properties mapping = null;
            for (Class c = _transformation; c != null && mapping == null; c = c.getSuperclass()) {
                InputStream in = c.getResourceAsStream(c.getSimpleName() + "_" + name + ".properties");
                if (in != null) {
                    mapping = new Properties();
                    try (InputStream i = in) {
                        mapping.load(i);
                    }
                }
            }
            if (method == null || mapping == null) {
                throw new IllegalStateException("No transformation " + name + " in " + _transformation.getName());
            }
            // Only the first argument is mapped and any further arguments are ignored, whereas the
            // server's transformations can read every parameter of the method.
            Object source = args[0];
            if (!(source instanceof XmlObject)) {
                source = source.getClass().getMethod("convertToXml").invoke(source);
            }
            Node doc = ((XmlObject) source).getDomNode();
            Object result = method.getReturnType().getDeclaredConstructor().newInstance();
            for (Map.Entry<Object, Object> e : mapping.entrySet()) {
                Node n = doc;
                for (String step : ((String) e.getValue()).trim().split("/")) {
                    Node child = n.getFirstChild();
                    while (child != null && !(child.getNodeType() == Node.ELEMENT_NODE
                        && step.equals(child.getLocalName() != null ? child.getLocalName() : child.getNodeName()))) {
                        child = child.getNextSibling();
                    }
                    if (child == null) {
                        throw new IllegalArgumentException(name + ": no " + e.getValue() + " in " + source);
                    }
                    n = child;
                }
                Field f = result.getClass().getField(((String) e.getKey()).trim());
                String text = text(n);
                // Only int and String fields can be filled here, from this field-to-path
                // properties mapping, whereas the server's transformations run their own XQuery
                // maps.
                f.set(result, f.getType() == int.class ? (Object) Integer.valueOf(text.trim()) : text);
            }
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            Throwable cause = e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e;
            throw new IllegalStateException(name + ": " + cause, cause);
        }
    }

    private static String text(Node n) {
        StringBuilder text = new StringBuilder();
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c.getNodeType() == Node.TEXT_NODE || c.getNodeType() == Node.CDATA_SECTION_NODE) {
                text.append(c.getNodeValue());
            }
        }
        return text.toString();
    }
}
