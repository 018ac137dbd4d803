// Stand-in for the script engine's Number object (backed by the served engine's Number).
package knex.scripting.javascript;

public class NativeNumber extends NativeObject {

    public NativeNumber() {
    }

    public String getClassName() {
        return "Number";
    }
}
