// Stand-in for the script engine's Date object (backed by the served engine's Date).
package knex.scripting.javascript;

public class NativeDate extends NativeObject {

    public NativeDate() {
    }

    public String getClassName() {
        return "Date";
    }
}
