// Stand-in for the script engine's ScriptRuntime: conversions, name lookup, construction and the engine's
// messages (bundle knex/scripting/javascript/resources/Messages).
package knex.scripting.javascript;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ScriptRuntime {

    public static final Class BooleanClass = Boolean.class;
    public static final Class StringClass = String.class;
    public static final Class FunctionClass = Function.class;
    public static final Class ScriptableClass = Scriptable.class;

    public static String toString(Object value) {
        if (value instanceof ScriptableObject && ((ScriptableObject) value).peer == null
            && !(value instanceof Undefined)) {
            Object d = ((Scriptable) value).getDefaultValue(StringClass);
            return d instanceof String ? (String) d : String.valueOf(d);
        }
        return org.mozilla.javascript.Context.toString(ServedEngine.toServed(value));
    }

    /** Looks the name up along the scope chain; an unknown name is a ReferenceError. */
    public static Object name(Scriptable scope, String id) {
        for (Scriptable s = scope; s != null; s = s.getParentScope()) {
            Object v = ScriptableObject.getProperty(s, id);
            if (v != Scriptable.NOT_FOUND) {
                return v;
            }
        }
        throw new EcmaError("ReferenceError", getMessage1("msg.is.not.defined", id), null, 0, null, 0);
    }

    /** Constructs an object with the constructor function fun. */
    public static Scriptable newObject(Context cx, Object fun, Object[] args, Scriptable scope)
        throws JavaScriptException {
        if (!(fun instanceof Function)) {
            throw new EcmaError("TypeError", getMessage1("msg.isnt.function", toString(fun)), null, 0, null, 0);
        }
        return ((Function) fun).construct(cx, scope, args);
    }

    public static String getMessage(String messageId, Object[] arguments) {
        String format;
        try {
            format = ResourceBundle.getBundle("knex.scripting.javascript.resources.Messages").getString(messageId);
        } catch (MissingResourceException e) {
            // An unknown message id becomes the message text itself here, while the engine throws
            // a RuntimeException naming the missing message.
            format = messageId;
        }
        return arguments == null ? format : MessageFormat.format(format, arguments);
    }

    public static String getMessage1(String messageId, Object argument) {
        return getMessage(messageId, new Object[] { argument });
    }
}
