/*
 * Reply listing threads as three arrays stored as passed in: ids, names, and an array of
 * StackFrameInfo arrays holding call stacks; it keeps the default medium priority.
 */
package weblogic.debugging.packet;

import weblogic.debugging.comm.StackFrameInfo;

public class GetThreadsResponsePacket extends DebugPacket {
    private long[] _ids;
    private String[] _names;
    private StackFrameInfo[][] _callStacks;

    public GetThreadsResponsePacket(long[] ids, String[] names, StackFrameInfo[][] callStacks) {
        _ids = ids;
        _names = names;
        _callStacks = callStacks;
    }

    public long[] getIds() {
        return _ids;
    }

    public String[] getNames() {
        return _names;
    }

    public StackFrameInfo[][] getCallStacks() {
        return _callStacks;
    }
}
