// Stand-in for the script engine's global functions: eval in a given scope, and the type error it raises.
package knex.scripting.javascript;

public class NativeGlobal {

    /** eval(args[0]) in scope: a string is evaluated there, any other value is returned as it is. */
    public static Object evalSpecial(Context cx, Scriptable scope, Object thisArg, Object[] args,
                                     String filename, int lineNumber) throws JavaScriptException {
        if (args.length < 1) {
            return Undefined.instanceObject();
        }
        if (!(args[0] instanceof String)) {
            return args[0];
        }
        return cx.evaluateString(scope, (String) args[0], filename, lineNumber, null);
    }

    public static EcmaError typeError1(String messageId, Object argument, Scriptable scope) {
        return new EcmaError("TypeError", ScriptRuntime.getMessage1(messageId, argument), null, 0, null, 0);
    }
}
