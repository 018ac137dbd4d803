// Stand-in for the process server's engine (a host program): the exception path of a block; when the path ends, its block
// is finished.
package com.bea.wli.bpm.runtime;

public class OnException extends Activity {
    public OnException(String wf, int type, int id, String name, Activity first, int afterExecute, int retryCount,
                       boolean retry) {
        super(wf, type, id, name);
        _first = first;
    }

    private final Activity _first;

    Activity enter(ProcessState state) {
        return _first != null ? _first : DONE;
    }
}
