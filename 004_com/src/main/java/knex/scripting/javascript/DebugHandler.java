/*
 * Runs the client end of a debug session on its own thread, which takes turns reading one packet
 * from the target and sending one queued client command. The DebugController holds the socket and
 * the outgoing queue that DebugCommands fills. Each packet is decoded in handleEvent, which passes
 * most of them to the DebugListener. The volatile _suspended flag drives the turns: run sets it
 * after every read, and resumeThread clears it once a command has gone out or a reply says the
 * target is running again. A PROCESS_DONE packet drops the connection, and the loop then waits for
 * a new one.
 */
package knex.scripting.javascript;

/**
 * DebugHandler runs the client side of a debug session on its own thread:
 * it receives packets through a DebugController and reports them to a
 * DebugListener.
 */
public class DebugHandler implements Runnable {
    private Thread _thread;
    private DebugListener _notifier;
    private DebugCommands _dbgCommands;
    /**
     * Command most recently sent, against which each _DONE reply is checked; it is ANY_COMMAND
     * when no command is being tracked.
     */
    private volatile int _currentPutCommand;
    volatile boolean _connected=true;
    /**
     * Set only at the very end of run, and it is what shutdown waits for.
     */
    private boolean _completed=false;
    private DebugController _dc;
    /**
     * True while the handler waits for a client command instead of reading from the target;
     * DebugCommands.isSuspended reads it from other threads, hence volatile.
     */
    private volatile boolean _suspended = false;
    /**
     * False until a connection is accepted, and again after PROCESS_DONE, so that run goes back to
     * accepting.
     */
    private volatile boolean _setup = false;

    public DebugHandler(DebugController dc, DebugListener notifier,
        DebugCommands dbgCmds) {
        _dc = dc;
        _notifier = notifier;
        _dbgCommands = dbgCmds;
        // The thread starts inside the constructor, so run may already be blocking in accept
        // before DebugCommands.startDebug sets its priority.
        _thread = new Thread(this,"client-debug-handler");
        _thread.start();
    }

    public Thread getThread() { return _thread; }
    /**
     * Records the command just sent and lets run go back to reading; run calls it after putNext,
     * and handleEvent calls it when the target reports it is running.
     */
    private synchronized void resumeThread(int putCommand) {
        _currentPutCommand = putCommand;
        _suspended = false;
    }
    boolean isSuspended() {
        return _suspended;
    }
    /**
     * Must be called from a thread other than the handler's, since it waits until run has left its
     * loop; wait releases this monitor so that run's final synchronized block can enter and
     * notify.
     */
    synchronized void shutdown() { _connected = false;
        _thread.interrupt();
        // Loops so that a wakeup before _completed is set, or an interrupt, just waits again.
        while ( ! _completed ) {
            try {
                wait();
            } catch (InterruptedException ie ) { /* All is well */
            }
        }
    }
    public void run() {
        while ( _connected ) {
            if ( !_setup ) {
                // Blocks until the target connects to the debug port.
                _dc.remoteDebugClientSetup();
                // Here we have no outstanding commands
                _dc.remoteDebugPut(DebugController.DEBUG_ABOUT_TO_START,"");
                // remoteDebugPut has already sent the announcement, so this putNext sends whatever
                // else is queued and returns -1 if nothing is.
                _dc.putNext();
                _setup = true;
            } else if ( !_suspended ) {
                // Blocks with no timeout until the target sends a packet.
                DebugController.RemotePacket rp =
                    _dc.remoteDebugGet();
                // Set before handling, so that replies which resume the target can clear it again
                // inside handleEvent.
                _suspended = true;
                if ( !handleEvent(rp) ) {
                    System.out.println(
                    "ERROR : Unexpected protocol in DebugHandler -- " +
                    rp.getCommand());
                }
            } else if (_suspended) {
                // Send the next queued command and resume receiving.
                int command = _dc.putNext();
                // Nothing is queued yet, so the loop polls the queue again until DebugCommands
                // adds a command.
                if ( command < 0 ) {
                    continue;
                }
                // A step command gets no _DONE reply check, so ANY_COMMAND is stored in its place.
                if ( command == DebugController.STEP_IN
                || command == DebugController.STEP_OUT
                || command == DebugController.STEP_OVER
                   ) {
                    // Step commands are not tracked as the pending command.
                    command = DebugController.ANY_COMMAND;
                }
                resumeThread(command);
            }
        }
        // Wakes shutdown, which waits on this object for _completed.
        synchronized(this) {
            _completed = true;
            this.notifyAll();
        }
    }
    /**
     * Returns false only for a command it does not recognise. A _DONE reply that does not match
     * _currentPutCommand only prints an error and is still handled.
     */
    private boolean handleEvent(DebugController.RemotePacket rp) {
        String [] params=null;
        switch (rp.getCommand())
        {
        case DebugController.INIT:
            // The target starts up; report it and treat it as a break
            params = rp.getFieldData();
            _notifier.onCommand(DebugListener.VM,rp.getCommand(),params,_dbgCommands);
            _notifier.onBreak(DebugListener.VM,DebugController.BREAK_HIT,
            Integer.parseInt(params[0]),params[1],params[2],_dbgCommands);
            break;
        case DebugController.BREAK_HIT:
            params = rp.getFieldData();
            _notifier.onBreak(DebugListener.VM,rp.getCommand(),
                Integer.parseInt(params[0]),params[1],params[2],_dbgCommands);
            break;
        case DebugController.EVAL_DONE:
        {
            if ( _currentPutCommand != DebugController.EVAL ) {
                System.out.println(
                    "\nERROR: DebugController command out of sync expected: EVAL_DONE\n");
            }
            // The raw data becomes a single element, so an evaluation result is never split at
            // field separators.
            String [] list = new String [1];
            list[0] = rp.getRawData();
            _notifier.onCommand(DebugListener.VM,rp.getCommand(),list,_dbgCommands);
            break;
        }
        case DebugController.INSPECT_DONE:
            if ( _currentPutCommand != DebugController.INSPECT ) {
                System.out.println(
                    "\nERROR: DebugController command out of sync expected: INSPECT_DONE\n");
            }
            _notifier.onCommand(DebugListener.VM,rp.getCommand(),
                rp.getFieldData(),_dbgCommands);
            break;
        case DebugController.BP_LIST_DONE:
            if ( _currentPutCommand != DebugController.BP_LIST ) {
                System.out.println(
                    "\nERROR: DebugController command out of sync expected: BP_LIST_DONE\n");
            }
            _notifier.onCommand(DebugListener.VM,rp.getCommand(),
                rp.getFieldData(),_dbgCommands);
            break;
        case DebugController.STACKFRAME_LIST_DONE:
            if ( _currentPutCommand != DebugController.STACKFRAME_LIST ) {
                System.out.println(
                    "\nERROR: DebugController command out of sync expected: " +
                    "STACKFRAME_LIST_DONE\n");
            }
            _notifier.onCommand(DebugListener.VM,rp.getCommand(),
                rp.getFieldData(),_dbgCommands);
            break;
        case DebugController.STACKFRAME_VARIABLES_DONE:
            if ( _currentPutCommand != DebugController.STACKFRAME_VARIABLES ) {
                System.out.println(
                    "\nERROR: DebugController command out of sync expected: " +
                    "STACKFRAME_VARIABLES_DONE\n");
            }
            _notifier.onCommand(DebugListener.VM,rp.getCommand(),
                rp.getFieldData(),_dbgCommands);
            break;
        case DebugController.DECOMPILE_CLASS_DONE:
            if ( _currentPutCommand != DebugController.DECOMPILE_CLASS ) {
                System.out.println(
                    "\nERROR: DebugController command out of sync expected: " +
                    "DECOMPILE_CLASS_DONE\n");
            }
            _notifier.onCommand(DebugListener.VM,rp.getCommand(),
                rp.getFieldData(),_dbgCommands);
            break;
        case DebugController.GO_DONE:
            if ( _currentPutCommand != DebugController.GO ) {
                System.out.println(
                    "\nERROR: DebugController command out of sync expected: GO_DONE\n");
            }
            // The target is running again, so the loop goes straight back to reading instead of
            // waiting for a client command.
            resumeThread(DebugController.ANY_COMMAND);
            break;
        // Like the other plain acknowledgements, this one calls no listener and leaves _suspended
        // set, so run next sends the following queued client command.
        case DebugController.SET_VALUE_DONE:
            if ( _currentPutCommand != DebugController.SET_VALUE ) {
                System.out.println(
                    "\nERROR: DebugController command out of sync expected: SET_VALUE_DONE\n");
            }
            break;
        case DebugController.BP_WEBSERVICE_ENTRY_DONE:
            if ( _currentPutCommand != DebugController.BP_WEBSERVICE_ENTRY ) {
                System.out.println(
                    "\nERROR: DebugController command out of sync expected:" +
                    " BP_WEBSERVICE_ENTRY_DONE\n");
            }
            // As with GO_DONE, the target runs on, so the handler resumes reading at once.
            resumeThread(DebugController.ANY_COMMAND);
            break;
        case DebugController.BREAK_DONE:
            if ( _currentPutCommand != DebugController.BREAK ) {
                System.out.println(
                    "\nERROR: DebugController command out of sync expected: BREAK_DONE\n");
            }
            break;
        case DebugController.BREAK_EXPRESSION_DONE:
            if ( _currentPutCommand != DebugController.BREAK_EXPRESSION ) {
                System.out.println(
                    "\nERROR: DebugController command out of sync expected: BREAK_EXPRESSION_DONE\n");
            }
            break;
        case DebugController.BP_CLEAR_DONE:
            if ( _currentPutCommand != DebugController.BP_CLEAR ) {
                System.out.println(
                    "\nERROR: DebugController command out of sync expected: BP_CLEAR_DONE\n");
            }
            break;
        case DebugController.SMARTDEBUGGING_DONE:
            if ( _currentPutCommand != DebugController.SMARTDEBUGGING ) {
                System.out.println(
                    "\nERROR: DebugController command out of sync expected: " +
                    "SMARTDEBUGGING_DONE\n");
            }
            break;
        case DebugController.RESET_DONE:
            if ( _currentPutCommand != DebugController.RESET ) {
                System.out.println(
                    "\nERROR: DebugController command out of sync expected: RESET_DONE\n");
            }
            break;
        case DebugController.PROCESS_DONE:
            _notifier.onProcessDone(DebugListener.VM,_dbgCommands);
            // Closing also empties the outgoing queue. Clearing _setup makes run accept a new
            // connection, and clearing _suspended makes it read from that connection first.
            _dc.remoteDebugClose();
            _setup = false; // Go back to looking for new connections
            _suspended = false;
            break;
        default:
            // The caller prints an error for this unknown command and then waits for a client
            // command, since _suspended stays set.
            return false;
        }
        return true;
    }
}
