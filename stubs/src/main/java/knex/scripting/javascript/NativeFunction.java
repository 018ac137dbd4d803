// Stand-in for the script engine's NativeFunction: a script function, with its name.
package knex.scripting.javascript;

public class NativeFunction extends ScriptableObject implements Function {

    String name;

    public NativeFunction() {
    }

    public String getClassName() {
        return "Function";
    }

    public String getFunctionName() {
        if (name == null && peer instanceof org.mozilla.javascript.BaseFunction) {
            return ((org.mozilla.javascript.BaseFunction) peer).getFunctionName();
        }
        return name == null ? "" : name;
    }

    public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
        throws JavaScriptException {
        if (!(peer instanceof org.mozilla.javascript.Function)) {
            throw new JavaScriptException(getFunctionName() + " is not callable", null);
        }
        Object[] served = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            served[i] = ServedEngine.toServed(args[i]);
        }
        try {
            return ServedEngine.fromServed(((org.mozilla.javascript.Function) peer).call(
                cx.served, ServedEngine.toServedScope(scope), ServedEngine.toServedScope(thisObj), served));
        } catch (RuntimeException e) {
            Exception x = ServedEngine.fromServedError(e);
            if (x instanceof JavaScriptException) {
                throw (JavaScriptException) x;
            }
            throw (RuntimeException) x;
        }
    }

    public Scriptable construct(Context cx, Scriptable scope, Object[] args) throws JavaScriptException {
        Object[] served = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            served[i] = ServedEngine.toServed(args[i]);
        }
        return ServedEngine.fromServedScriptable(((org.mozilla.javascript.Function) peer).construct(
            cx.served, ServedEngine.toServedScope(scope), served));
    }
}
