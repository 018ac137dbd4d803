// Stand-in for the process server's engine (a host program): a node that waits for the message of its index and hands it to the user method.
package com.bea.wli.bpm.runtime;

public abstract class Receive extends Activity {
    private final int _message;

    protected Receive(String wf, int type, int id, String name, int message) {
        super(wf, type, id, name);
        _message = message;
    }

    protected abstract void callUserMethod(ProcessState state, Object[] params) throws Exception;

    Activity enter(ProcessState state) throws Exception {
        Object[] params = state.takeMessage(_message);
        if (params == null) {
            return WAIT;
        }
        callUserMethod(state, params);
        return DONE;
    }
}
