// Stand-in for the process server's engine (a host program): the end of a process.
package com.bea.wli.bpm.runtime;

public class Done extends Activity {
    private Process _process;

    public Done(String wf, int type, int id, String name) {
        super(wf, type, id, name);
    }

    public void setProcess(Process process) {
        _process = process;
    }

    Activity enter(ProcessState state) {
        state.finished();
        return DONE;
    }
}
