// Stand-in for the process server's engine (a host program): a loop that tests before each pass.
package com.bea.wli.bpm.runtime;

public abstract class WhileDo extends Activity {
    private final Activity _body;

    protected WhileDo(String wf, int type, int id, String name, Activity body) {
        super(wf, type, id, name);
        _body = body;
    }

    public abstract boolean evaluate(ProcessState state) throws Exception;

    Activity enter(ProcessState state) throws Exception {
        return evaluate(state) ? _body : DONE;
    }

    Activity childReturned(ProcessState state) throws Exception {
        return enter(state);
    }
}
