package weblogic.debugging.packet;

/**
 * Debug packet sent from a debug server to a client providing the current values of
 * all variables visible to some current stack frame.
 */
public class GetVisibleVariablesResponsePacket extends DebugPacket {
    // Names of variables currently in scope.
    private String[] _variables;
    // Current values of the variables.
    private ValueResponse[] _values;

    /**
     * Constructor with fields.
     */
    public GetVisibleVariablesResponsePacket(String[] variables, ValueResponse[] values) {
        // values[i] holds the value of variables[i]. Both arrays are stored as passed, and their
        // lengths are not compared here.
        _variables = variables;
        _values = values;
    }

    /**
     *
     * @return The list of variables currently in scope.
     */
    public String[] getVariables() {
        return _variables;
    }

    /**
     *
     * @return The list of current values of variables.
     */
    public ValueResponse[] getValues() {
        return _values;
    }
}
