// Stand-in for the shell's ContextHelper: makes a Context the current one of this thread for a while.
package knex.scripting.javascript.tools.shell;

import knex.scripting.javascript.Context;

public class ContextHelper {
    private Context old;
    private boolean attached;

    public void attach(Context cx) {
        old = Context.getCurrentContext();
        attached = true;
        Context.setCurrent(cx);
    }

    public void reset() {
        if (attached) {
            Context.setCurrent(old);
            attached = false;
        }
    }
}
