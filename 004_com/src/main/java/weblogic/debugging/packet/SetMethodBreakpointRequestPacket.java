/*
 * Request to set a breakpoint on a method, named by class, method name and a parameter array, with
 * an id and language extension; it uses immediate priority.
 */
package weblogic.debugging.packet;

public class SetMethodBreakpointRequestPacket extends DebugPacket {

    private String _clazz;
    private String _method;
    /**
     * Kept as the array passed in; getParams returns that same array.
     */
    private String[] _params;
    private int _id;
    private String _langExt;

    public SetMethodBreakpointRequestPacket(String clazz, String method, String[] params, int id, String langExt) {
        _clazz = clazz;
        _method = method;
        _params = params;
        _id = id;
        _langExt = langExt;
    }

    public String getClazz() {
        return _clazz;
    }

    public String getMethod() {
        return _method;
    }

    public String[] getParams() {
        return _params;
    }

    public int getId() {
        return _id;
    }

    public String getLangExt() {
        return _langExt;
    }

    /**
     * The setMethodBreakpoint request has IMMEDIATE priority.
     *
     * @return IMMEDIATE_PRIORITY
     */
    public int getPriority() {
        return IMMEDIATE_PRIORITY;
    }
}
