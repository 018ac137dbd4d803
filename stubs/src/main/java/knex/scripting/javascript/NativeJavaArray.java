// Stand-in for the script engine's NativeJavaArray: a Java array seen by scripts.
package knex.scripting.javascript;

import java.lang.reflect.Array;

public class NativeJavaArray extends NativeJavaObject {

    public NativeJavaArray(Object array) {
        super(null, array, null);
    }

    public String getClassName() {
        return "JavaArray";
    }

    public Object get(String name, Scriptable start) {
        if ("length".equals(name)) {
            return new Integer(Array.getLength(javaObject));
        }
        // Only length resolves here; the engine also finds Java members by name.
        return NOT_FOUND;
    }

    public Object get(int index, Scriptable start) {
        if (index >= 0 && index < Array.getLength(javaObject)) {
            return NativeJavaObject.wrap(getParentScope(), Array.get(javaObject, index), null);
        }
        return Undefined.instanceObject();
    }
}
