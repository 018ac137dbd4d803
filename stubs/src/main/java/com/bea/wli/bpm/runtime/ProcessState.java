// Stand-in for the process server's engine (a host program): the state of one running process: its instance (the object
// the host made current with {@link #enter} when it handed the process a message), the node it waits at, the
// messages not yet taken. Walks the graph (see Activity).
package com.bea.wli.bpm.runtime;

import com.bea.xml.XmlObject;

import java.io.Serializable;

import weblogic.jws.RetryException;

public abstract class ProcessState implements Serializable {
    private static final ThreadLocal<Object> CURRENT = new ThreadLocal<Object>();

    private final int _id;
    private final int _type;
    private final Object _wf;
    private Activity _waiting;
    private int _messageId = -1;
    private Object[] _message;
    private boolean _finished;
    private XmlObject _initialMessage;

    protected ProcessState(int id, int type, Object[] params) {
        _id = id;
        _type = type;
        _wf = CURRENT.get();
    }

    /** Makes wf the instance of the processes started on this thread (null to clear). */
    public static void enter(Object wf) {
        CURRENT.set(wf);
    }

    protected Object wf() {
        return _wf;
    }

    /** Hands message id to the node waiting for it and runs on from there. */
    protected Object processMessage(int id, Object[] params, boolean synch) {
        _messageId = id;
        _message = params;
        if (_waiting != null) {
            Activity at = _waiting;
            _waiting = null;
            walk(at, false);
        }
        return null;
    }

    /** Runs an internal callback of the process (timers and the like; none here). */
    protected void executeInternalCallback(int id, int serial, int type, int mode) throws RetryException {
    }

    protected void setInitialMessage(XmlObject message) {
        _initialMessage = message;
    }

    public boolean isFinished() {
        return _finished;
    }

    Object[] takeMessage(int id) {
        if (_message == null || _messageId != id) {
            return null;
        }
        Object[] params = _message;
        _message = null;
        return params;
    }

    void finished() {
        _finished = true;
    }

    Activity run(Process process) {
        walk(process, false);
        return _waiting;
    }

    /** Enters node (or, with back, returns into it from a child) and goes on until the end or a wait. */
    private void walk(Activity node, boolean back) {
        while (node != null) {
            Activity result;
            try {
                result = back ? node.childReturned(this) : node.enter(this);
            } catch (Exception e) {
                e.printStackTrace();
                OnException handler = null;
                for (Activity a = node; a != null && handler == null; a = a.parent()) {
                    a.abandon(this);
                    handler = a.onException();
                }
                if (handler == null) {
                    System.err.println(node + ": process ended by " + e);
                    return;
                }
                node = handler;
                back = false;
                continue;
            }
            if (result == Activity.WAIT) {
                _waiting = node;
                return;
            }
            if (result != Activity.DONE) {
                node = result;
                back = false;
                continue;
            }
            // The node is finished: an exception path finishes its block; otherwise on to next or back to parent.
            Activity finished = node instanceof OnException ? node.parent() : node;
            Activity next = finished.next();
            back = next != null && next == finished.parent();
            node = next;
        }
    }
}
