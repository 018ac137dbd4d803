package weblogic.debugging.packet;

/**
 * Debug packet sent from a debug server providing info about a variable's fields.
 */
public class GetFieldsResponsePacket extends DebugPacket {

    private String _variable;
    private String[] _fields;
    private ValueResponse[] _fieldValues;

    /**
     * Constructor allowing initialization of fields.
     *
     * @param variable The name of the variable that this packet contains information
     * about.
     * @param fields The names of the variable's fields.
     * @param fieldValues The values of the fields listed above.
     */
    public GetFieldsResponsePacket(String variable, String[] fields, ValueResponse[] fieldValues) {
        // Per the docs, fieldValues[i] is the value of fields[i]. The lengths are not compared
        // here, so callers that pair by index rely on the sender.
        _variable = variable;
        _fields = fields;
        _fieldValues = fieldValues;
    }

    /**
     *
     * @return The name of the variable that this packet contains information about.
     */
    public String getVariable() {
        return _variable;
    }

    /**
     *
     * @return The fields of the variable named by getVariable().
     */
    public String[] getFields() {
        return _fields;
    }

    /**
     *
     * @return The current values of the fields listed by getFields().
     */
    public ValueResponse[] getValues() {
        // Returns the same array that was passed to the constructor.
        return _fieldValues;
    }
}
