// Stand-in for the script engine's FunctionObject: a Java method exposed to scripts, called by reflection on
// the this-object with the arguments converted to the parameter types.
package knex.scripting.javascript;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class FunctionObject extends NativeFunction {
    private final Member member;

    public FunctionObject(String name, Member methodOrConstructor, Scriptable scope, boolean exposed) {
        this.name = name;
        this.member = methodOrConstructor;
        setParentScope(scope);
    }

    /** The public methods of the class with this name, or null when there is none. */
    public static Method[] findMethods(Class clazz, String name) {
        List found = new ArrayList();
        Method[] methods = clazz.getMethods();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().equals(name)) {
                found.add(methods[i]);
            }
        }
        return found.isEmpty() ? null : (Method[]) found.toArray(new Method[found.size()]);
    }

    public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
        throws JavaScriptException {
        // Only a Method member runs here: a Constructor fails this cast with ClassCastException,
        // though the engine's FunctionObject calls constructors too.
        Method m = (Method) member;
        Class[] types = m.getParameterTypes();
        Object[] actual = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            actual[i] = convert(i < args.length ? args[i] : Undefined.instanceObject(), types[i]);
        }
        try {
            Object result = m.invoke(thisObj, actual);
            return m.getReturnType() == Void.TYPE ? Undefined.instanceObject() : result;
        } catch (InvocationTargetException e) {
            throw new JavaScriptException(e.getTargetException().toString(), e.getTargetException());
        } catch (IllegalAccessException e) {
            throw new WrappedException(e);
        }
    }

    private static Object convert(Object arg, Class type) {
        if (arg instanceof NativeJavaObject) {
            arg = ((NativeJavaObject) arg).unwrap();
        }
        if (type == String.class) {
            return ScriptRuntime.toString(arg);
        }
        if (type == Integer.TYPE || type == Integer.class) {
            // The int cast saturates, so 4294967297 gives 2147483647 here, while the engine's int
            // conversion wraps modulo 2^32 and gives 1.
            return new Integer((int) Context.toNumber(arg));
        }
        if (type == Long.TYPE || type == Long.class) {
            return new Long((long) Context.toNumber(arg));
        }
        if (type == Double.TYPE || type == Double.class) {
            return new Double(Context.toNumber(arg));
        }
        if (type == Boolean.TYPE || type == Boolean.class) {
            return Boolean.valueOf(org.mozilla.javascript.Context.toBoolean(ServedEngine.toServed(arg)));
        }
        return arg;
    }
}
