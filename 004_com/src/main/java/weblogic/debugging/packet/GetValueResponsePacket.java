/*
 * Reply carrying one variable's value inside a ValueResponse, whose fields every accessor reads
 * directly, so _val must not be null when they are called.
 */
package weblogic.debugging.packet;

public class GetValueResponsePacket extends DebugPacket {
    private ValueResponse _val;

    public GetValueResponsePacket(ValueResponse val) {
        _val = val;
    }

    /**
     * Delegates with an array length of -1, the marker isArray reads as not an array.
     */
    public GetValueResponsePacket(String variable, String value, String valueType, boolean complex, boolean editable) {
        this(variable, value, valueType, complex, editable, -1);
    }

    public GetValueResponsePacket(String variable, String value, String valueType, boolean complex, boolean editable,
            int arrayLength) {
        _val = new ValueResponse(variable, value, valueType, valueType, complex, editable, arrayLength);
    }

    // _val accessors
    public String getVariable() {
        return _val._variable;
    }

    public String getValue() {
        return _val._value;
    }

    public String getValueType() {
        return _val._valueType;
    }

    public boolean isComplex() {
        return _val._complex;
    }

    public boolean isEditable() {
        return _val._editable;
    }

    /**
     * Only -1 means not an array, so a length of 0 still reports an empty array.
     */
    public boolean isArray() {
        return (_val._arrayLength != -1);
    }

    public int getArrayLength() {
        return _val._arrayLength;
    }

    /**
     * Leaves out the editable flag and the array length.
     */
    public String toString() {
        return new StringBuffer().append("GetValueResponsePacket(").append(_val._variable).append(", ").append(
                _val._value).append(", ").append(_val._valueType).append(", isComplex=").append(_val._complex).append(
                ")").toString();
    }

    /**
     * Returns the same ValueResponse instance held here, not a copy.
     */
    public ValueResponse getValueResponse() {
        return _val;
    }
}
