// Stand-in for the process server's engine (a host program): a node of a process graph. The engine walks the nodes in
// order: a node that finishes goes on to its next node, or back into its parent when next is the parent (a loop
// then tests again, a block or transaction ends); an exception goes to the nearest enclosing exception path.
package com.bea.wli.bpm.runtime;

import java.io.Serializable;

public abstract class Activity implements Serializable {
    private final String _wf;
    private final int _type;
    private final int _id;
    private final String _name;
    private Activity _next;
    private Activity _parent;
    private OnException _onException;
    private boolean _compilerGenerated;

    protected Activity(String wf, int type, int id, String name) {
        _wf = wf;
        _type = type;
        _id = id;
        _name = name;
    }

    public void setNext(Activity next) {
        _next = next;
    }

    public void setParent(Activity parent) {
        _parent = parent;
    }

    public void setOnException(OnException onException) {
        _onException = onException;
    }

    public void setCompilerGenerated(boolean compilerGenerated) {
        _compilerGenerated = compilerGenerated;
    }

    Activity next() {
        return _next;
    }

    Activity parent() {
        return _parent;
    }

    OnException onException() {
        return _onException;
    }

    /** Runs this node on entry: returns a child to enter, {@link #DONE} when the node is finished, or WAIT. */
    abstract Activity enter(ProcessState state) throws Exception;

    /** A child's path came back into this node: same answers as enter. */
    Activity childReturned(ProcessState state) throws Exception {
        return DONE;
    }

    /** An exception left this node on its way to an exception path (a transaction rolls back). */
    void abandon(ProcessState state) {
    }

    public String toString() {
        return _wf + ":" + _name + "(" + _id + ")";
    }

    static final Activity DONE = new Marker("done");
    static final Activity WAIT = new Marker("wait");

    private static final class Marker extends Activity {
        Marker(String name) {
            super(null, 0, -1, name);
        }

        Activity enter(ProcessState state) {
            return this;
        }
    }
}
