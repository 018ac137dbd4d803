package weblogic.debugging.packet;

import java.util.Map;

/**
 * Debug packet sent from a client to a debug server asking that a new breakpoint
 * be set at the specified line.
 */
public class SetBreakpointRequestPacket extends DebugPacket {

    private String _name;
    private int _lineNumber;
    private int _id;
    private NetworkMap _props;
    private String _langExt;

    /**
     * Constructor for initializing the fields.
     *
     * @param name The name of the class to set the breakpoint in.
     * @param lineNumber Where to set the breakpoint.
     * @param id The breakpoint ID, usually different across debugging sessions but unique
     * across all active breakpoints.
     * @param langExt The language extension.
     */
    public SetBreakpointRequestPacket(String name, int lineNumber, Map props, int id, String langExt) {
        // Argument order is name, lineNumber, props, id, langExt. The parameter docs above skip
        // props.
        _name = name;
        _lineNumber = lineNumber;
        _id = id;
        // Properties travel inside a NetworkMap, which rebuilds them as a TreeMap, so keys must be
        // mutually comparable. A null map stays null.
        _props = (props == null ? null : new NetworkMap(props));
        _langExt = langExt;
    }

    /**
     *
     * @return The name of the class for setting the breakpoint.
     */
    public String getName() {
        return _name;
    }

    /**
     *
     * @return The line where the breakpoint will be set.
     */
    public int getLineNumber() {
        return _lineNumber;
    }

    /**
     *
     * @return The ID assigned to the new breakpoint.
     */
    public int getId() {
        return _id;
    }

    /**
     *
     * @return The langExt.
     */
    public String getLangExt() {
        return _langExt;
    }

    /**
     *
     * @return The properties associated with the breakpoint.
     */
    public Map getProperties() {
        // Returns null when no properties were given, and also after transfer when the map sent
        // was empty.
        return _props == null ? null : _props.getMap();
    }

    /**
     * The setBreakpoint request has IMMEDIATE priority.
     *
     * @return IMMEDIATE_PRIORITY
     */
    public int getPriority() {
        return IMMEDIATE_PRIORITY;
    }

    public String toString() {
        // Log text starts with server.SetBreakpointRequestPacket and leaves out id and properties.
        return new StringBuffer().append("server.SetBreakpointRequestPacket(").append(_name).append(":").append(
                _lineNumber).append(", langExt=").append(_langExt).append(")").toString();
    }
}
