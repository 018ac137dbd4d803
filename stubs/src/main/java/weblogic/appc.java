// Stand-in for the host server's EJB compiler (appc), which generates and compiles the container
// classes of an EJB module. The in-process EJB container here needs no generated classes, so it
// only checks its arguments.
package weblogic;

public class appc {
  public static void main(String[] args) {
    String module = null;
    for (int i = 0; i < args.length; i++) {
      if (args[i].equals("-classpath")) i++;
      else if (!args[i].startsWith("-")) module = args[i];
    }
    if (module == null) {
      System.err.println("Usage: java weblogic.appc [options] <ear, jar, war or directory>");
      return;
    }
    if (!new java.io.File(module).exists()) {
      System.err.println("appc: " + module + " does not exist");
    }
  }
}
