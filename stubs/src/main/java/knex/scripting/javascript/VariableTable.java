// Stand-in for the script engine's table of a function's parameters and local variables.
package knex.scripting.javascript;

import java.util.ArrayList;
import java.util.List;

public class VariableTable {
    private final List params = new ArrayList();
    private final List locals = new ArrayList();

    public void addParameter(String name) {
        params.add(name);
    }

    public void addLocal(String name) {
        locals.add(name);
    }
}
