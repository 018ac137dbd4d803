// Stand-in for the host server's logger for messages that are not in a message catalog: writes
// "<subsystem> <level> message" lines (and the stack trace of a throwable) to System.err.
package weblogic.logging;

public class NonCatalogLogger {
    private final String subsystem;

    public NonCatalogLogger(String subsystem) {
        this.subsystem = subsystem;
    }

    public void debug(String msg) { log("Debug", msg, null); }
    public void debug(String msg, Throwable t) { log("Debug", msg, t); }
    public void info(String msg) { log("Info", msg, null); }
    public void info(String msg, Throwable t) { log("Info", msg, t); }
    public void warning(String msg) { log("Warning", msg, null); }
    public void warning(String msg, Throwable t) { log("Warning", msg, t); }
    public void error(String msg) { log("Error", msg, null); }
    public void error(String msg, Throwable t) { log("Error", msg, t); }

    private void log(String level, String msg, Throwable t) {
        System.err.println("<" + subsystem + "> <" + level + "> " + msg);
        if (t != null) {
            t.printStackTrace();
        }
    }
}
