/*
 * Request for one variable's value, located by stack frame index and thread id; it keeps the
 * default medium priority.
 */
package weblogic.debugging.packet;

public class GetValueRequestPacket extends DebugPacket {

    private int _frame;
    private long _threadId;
    private String _variable;

    public GetValueRequestPacket(int frame, long threadId, String variable) {
        _frame = frame;
        _threadId = threadId;
        _variable = variable;
    }

    public int getFrame() {
        return _frame;
    }

    public long getThreadId() {
        return (_threadId);
    }

    public String getVariable() {
        return _variable;
    }

    /**
     * Formats frame, thread and variable in that order, so frame 0, thread 7 and variable x give
     * GetValueRequestPacket(0, 7, x).
     */
    public String toString() {
        return new StringBuffer().append("GetValueRequestPacket(").append(_frame).append(", ").append(_threadId)
                .append(", ").append(_variable).append(")").toString();
    }
}
