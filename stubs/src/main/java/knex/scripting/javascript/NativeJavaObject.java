// Stand-in for the script engine's NativeJavaObject: a Java object seen by scripts.
package knex.scripting.javascript;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;

public class NativeJavaObject extends ScriptableObject {
    protected Object javaObject;

    public NativeJavaObject(Scriptable scope, Object javaObject, Class staticType) {
        setParentScope(scope);
        this.javaObject = javaObject;
    }

    public static Object wrap(Scriptable scope, Object obj, Class staticType) {
        if (obj == null || obj instanceof String || obj instanceof Number || obj instanceof Boolean
            || obj instanceof Scriptable) {
            return obj;
        }
        if (obj.getClass().isArray()) {
            return new NativeJavaArray(obj);
        }
        return new NativeJavaObject(scope, obj, staticType);
    }

    public Object unwrap() {
        return javaObject;
    }

    public String getClassName() {
        return "JavaObject";
    }

    public Object get(String name, Scriptable start) {
        if (peer == null) {
            peer = (org.mozilla.javascript.Scriptable) ServedEngine.toServed(this);
        }
        return super.get(name, start);
    }

    /** The names of the public fields and methods. */
    public Object[] getPropIds() {
        Set names = new LinkedHashSet();
        Field[] fields = javaObject.getClass().getFields();
        for (int i = 0; i < fields.length; i++) {
            names.add(fields[i].getName());
        }
        Method[] methods = javaObject.getClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            names.add(methods[i].getName());
        }
        return names.toArray();
    }

    public Object getDefaultValue(Class hint) {
        // The hint is ignored and toString is always used here, while the engine's class asks for
        // a number or boolean value when the hint names one of those types.
        return javaObject.toString();
    }

    public String toString() {
        return String.valueOf(javaObject);
    }
}
