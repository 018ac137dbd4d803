// Stand-in for the script engine's IdFunction: a built-in function (backed by the served engine's).
package knex.scripting.javascript;

public class IdFunction extends NativeFunction {
    public IdFunction() {
    }
}
