import java.util.Properties;

import org.python.core.PySystemState;
import org.python.util.InteractiveConsole;
import org.python.util.PythonInterpreter;

/**
 * Starts the admin scripting shell: creates the Jython interpreter, binds theInterpreter, runs the compiled wlst
 * module in the interpreter's namespace, then reads commands at the module's prompt until exit() or end of input.
 */
public class WLST extends InteractiveConsole {
   public static void main(String[] args) {
      // Jython 2.2 cannot list the packages of this Java's modules, and a scanned package cache makes the module's
      // "from org.python.core import *" fail: the cache is skipped and the packages the module imports are named.
      Properties settings = new Properties();
      settings.setProperty("python.cachedir.skip", "true");
      // Must run before add_package and before the first interpreter; settings take precedence
      // over the system properties.
      PythonInterpreter.initialize(System.getProperties(), settings, args);
      PySystemState.add_package("javax.management");
      PySystemState.add_package("weblogic.management.scripting.utils");
      WLST shell = new WLST();
      shell.set("theInterpreter", shell);
      shell.exec(new wlst$py().getMain());
      shell.interact(null);
   }

   /** After each statement the module's prompt (myps1) is shown and the echo that commands hide comes back. */
   public boolean push(String line) {
      boolean more = super.push(line);
      if (!more) {
         // Runs only once a statement is complete; while a block is still open, the continuation
         // prompt stays.
         exec("sys.ps1 = myps1\nrestoreDisplay()");
      }
      return more;
   }
}
