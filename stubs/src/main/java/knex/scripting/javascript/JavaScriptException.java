// Stand-in for the script engine's JavaScriptException: a value thrown by a script, or a failure with a cause.
package knex.scripting.javascript;

public class JavaScriptException extends Exception {
    private final Object value;

    public JavaScriptException(Object value) {
        super(ScriptRuntime.toString(value));
        this.value = value;
    }

    public JavaScriptException(String message, Throwable cause) {
        super(message, cause);
        this.value = message;
    }

    public Object getValue() {
        return value;
    }
}
