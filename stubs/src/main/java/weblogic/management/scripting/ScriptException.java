// Stand-in for the host server's scripting error: the failure a scripting-context command reports to the admin
// shell (017's wlst module catches it by class and shows its message).
package weblogic.management.scripting;

public class ScriptException extends Exception {
   public ScriptException(String message) {
      super(message);
   }
}
