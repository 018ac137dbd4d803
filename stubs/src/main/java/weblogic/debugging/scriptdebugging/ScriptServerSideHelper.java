// Stand-in for the server side of script debugging (weblogic.debugging.scriptdebugging, not in the tree):
// init readies script debugging on the server; the server's script debugger service it registers with is
// not here, so there is nothing to ready.
package weblogic.debugging.scriptdebugging;

public class ScriptServerSideHelper {

    public static void init() {
    }
}
