// Stand-in for the process server's engine (a host program): the whole process: execute starts it at its start node and
// runs until a node waits for a message or the process is done.
package com.bea.wli.bpm.runtime;

public class Process extends Activity {
    private final Activity _start;

    public Process(String wf, int type, int id, String name, Activity start, boolean freezeOnFailure) {
        super(wf, type, id, name);
        _start = start;
    }

    protected Activity execute(ProcessState state) {
        return state.run(this);
    }

    Activity enter(ProcessState state) {
        return _start;
    }
}
