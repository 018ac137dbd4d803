/*
 * Reply carrying stack frames for one thread, kept as the array passed in, together with the id of
 * the thread they belong to; it keeps the default medium priority.
 */
package weblogic.debugging.packet;

import weblogic.debugging.comm.StackFrameInfo;

public class GetStackFramesResponsePacket extends DebugPacket {
    private StackFrameInfo[] _stackFrames;
    private long _threadId;

    public GetStackFramesResponsePacket(StackFrameInfo[] stackFrames, long threadId) {
        _stackFrames = stackFrames;
        _threadId = threadId;
    }

    public StackFrameInfo[] getStackFrames() {
        return _stackFrames;
    }

    public long getThreadId() {
        return _threadId;
    }
}
