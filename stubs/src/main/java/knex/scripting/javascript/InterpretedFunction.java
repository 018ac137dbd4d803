// Stand-in for the script engine's function made from interpreter code (ICode); see InterpretedScript.
package knex.scripting.javascript;

public class InterpretedFunction extends InterpretedScript {

    public InterpretedFunction(InterpreterData data, Context cx) {
        super(data, cx);
    }

    public boolean isFunction() {
        return true;
    }
}
