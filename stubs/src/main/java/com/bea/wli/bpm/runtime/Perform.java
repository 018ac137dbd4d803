// Stand-in for the process server's engine (a host program): a node that calls user code.
package com.bea.wli.bpm.runtime;

public abstract class Perform extends Activity {
    protected Perform(String wf, int type, int id, String name) {
        super(wf, type, id, name);
    }

    protected abstract void invoke(ProcessState state) throws Exception;

    Activity enter(ProcessState state) throws Exception {
        invoke(state);
        return DONE;
    }
}
