/*
 * Reply to a method breakpoint request echoing class, method and parameter array with a status
 * string; unlike the request it carries no id and keeps the default medium priority.
 */
package weblogic.debugging.packet;

public class SetMethodBreakpointResponsePacket extends DebugPacket {

    private String _className;
    private String _method;
    private String[] _params;
    private String _status;

    public SetMethodBreakpointResponsePacket(String className, String method, String[] params, String status) {
        _className = className;
        _method = method;
        _params = params;
        _status = status;
    }

    public String getClassName() {
        return _className;
    }

    public String getMethod() {
        return _method;
    }

    public String[] getParams() {
        return _params;
    }

    public String getStatus() {
        return _status;
    }
}
