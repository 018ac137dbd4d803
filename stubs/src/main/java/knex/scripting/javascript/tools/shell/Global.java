// Stand-in for the shell's Global: the top-level scope of the shell (the served engine's standard objects and
// importPackage/importClass) with the shell functions print, load, quit and version, its streams and history.
package knex.scripting.javascript.tools.shell;

import java.io.InputStream;
import java.io.PrintStream;

import knex.scripting.javascript.Context;
import knex.scripting.javascript.NativeArray;
import knex.scripting.javascript.Scriptable;
import knex.scripting.javascript.ScriptableObject;

public class Global extends ScriptableObject {
    private InputStream in = System.in;
    private PrintStream out = System.out;
    private PrintStream err = System.err;

    public NativeArray history;

    public Global(Context cx) {
        Context.enter();
        try {
            org.mozilla.javascript.Context rcx = org.mozilla.javascript.Context.getCurrentContext();
            org.mozilla.javascript.ImporterTopLevel top = new org.mozilla.javascript.ImporterTopLevel(rcx);
            useServedObject(top);
            String[] names = { "print", "load", "quit", "version" };
            for (int i = 0; i < names.length; i++) {
                top.defineProperty(names[i], new ShellFunction(names[i]), DONTENUM);
            }
            history = (NativeArray) cx.newArray(this, new Object[0]);
            defineProperty("history", history, DONTENUM);
        } finally {
            Context.exit();
        }
    }

    public String getClassName() {
        return "global";
    }

    /** The Global of the scope's top level. */
    public static Global getInstance(Scriptable scope) {
        return (Global) getTopLevelScope(scope);
    }

    public InputStream getIn() {
        return in;
    }

    public void setIn(InputStream in) {
        this.in = in;
    }

    public PrintStream getOut() {
        return out;
    }

    public void setOut(PrintStream out) {
        this.out = out;
    }

    public PrintStream getErr() {
        return err;
    }

    public void setErr(PrintStream err) {
        this.err = err;
    }

    private class ShellFunction extends org.mozilla.javascript.BaseFunction {
        private final String name;

        ShellFunction(String name) {
            this.name = name;
        }

        public String getFunctionName() {
            return name;
        }

        public Object call(org.mozilla.javascript.Context rcx, org.mozilla.javascript.Scriptable scope,
                           org.mozilla.javascript.Scriptable thisObj, Object[] args) {
            if (name.equals("print")) {
                StringBuffer line = new StringBuffer();
                for (int i = 0; i < args.length; i++) {
                    line.append(i > 0 ? " " : "").append(org.mozilla.javascript.Context.toString(args[i]));
                }
                out.println(line);
            } else if (name.equals("load")) {
                for (int i = 0; i < args.length; i++) {
                    Main.processFile(Context.getCurrentContext(), Global.this,
                                     org.mozilla.javascript.Context.toString(args[i]), false);
                }
            } else if (name.equals("quit")) {
                System.exit(args.length > 0 ? (int) org.mozilla.javascript.Context.toNumber(args[0]) : 0);
            } else if (args.length > 0) {
                rcx.setLanguageVersion((int) org.mozilla.javascript.Context.toNumber(args[0]));
            } else {
                return new Double(rcx.getLanguageVersion());
            }
            return org.mozilla.javascript.Context.getUndefinedValue();
        }
    }
}
