// Stand-in for the process server's engine (a host program): a group of nodes with its own exception path.
package com.bea.wli.bpm.runtime;

public class ExplicitBlock extends Activity {
    private final Activity _first;

    public ExplicitBlock(String wf, int type, int id, String name, Activity first) {
        super(wf, type, id, name);
        _first = first;
    }

    Activity enter(ProcessState state) {
        return _first;
    }
}
