// Stand-in for the debugger's transport layer: the server's script debugging languages.
package weblogic.debugging.comm;

import java.io.Serializable;

public interface IScriptController {

    public LanguageInfo[] getLanguages();

    /** A script language the server can debug. */
    public static class LanguageInfo implements Serializable {
        private final String name;

        public LanguageInfo(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public String toString() {
            return name;
        }
    }
}
