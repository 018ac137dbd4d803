package knex.scripting.javascript;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.Vector;

/**
 * DebugController handles the socket i/o between a debugger client and
 * the debug target.
 *
 * @see DebugHandler
 */
public class DebugController
{
    public static final int ANY_COMMAND = -1 ;
    public static final int INIT = 1;
    public static final int STEP_IN = 2;
    public static final int STEP_OUT = 3;
    public static final int STEP_OVER = 4;
    public static final int BREAK_HIT = 5;
    public static final int PC_CONTROL_DATA = 17;
    public static final int EVAL = 17;
    public static final int EVAL_DONE = 18;
    public static final int INSPECT = 19;
    public static final int INSPECT_DONE = 20;
    public static final int BP_LIST = 21;
    public static final int BP_LIST_DONE = 22;
    public static final int STACKFRAME_LIST = 23;
    public static final int STACKFRAME_LIST_DONE = 24;
    public static final int STACKFRAME_VARIABLES = 25;
    public static final int STACKFRAME_VARIABLES_DONE = 26;
    public static final int DECOMPILE_CLASS = 27;
    public static final int DECOMPILE_CLASS_DONE = 28;
    public static final int FIELDS = 29;
    public static final int FIELDS_DONE = 30;
    public static final int PC_CONTROL_CMDS = 37;
    public static final int GO = 37;
    public static final int GO_DONE = 38;
    public static final int SET_VALUE = 39;
    public static final int SET_VALUE_DONE = 40;
    public static final int BP_WEBSERVICE_ENTRY = 41;
    public static final int BP_WEBSERVICE_ENTRY_DONE = 42;
    public static final int BREAK = 43;
    public static final int BREAK_DONE = 44;
    public static final int BREAK_EXPRESSION = 45;
    public static final int BREAK_EXPRESSION_DONE = 46;
    public static final int BP_CLEAR = 47;
    public static final int BP_CLEAR_DONE = 48;
    public static final int SMARTDEBUGGING = 49;
    public static final int SMARTDEBUGGING_DONE = 50;
    public static final int RESET = 51;
    public static final int RESET_DONE = 52;
    public static final int BP_CLEAR_ALL = 53;
    public static final int BP_CLEAR_ALL_DONE = 54;
    public static final int BREAK_RESOLVED = 55;
    public static final int BREAK_RESOLVED_DONE = 56;

    public static final int ERROR = 99;
    public static final int PROCESS_DONE = 100;

    public static final int DEBUG_ABOUT_TO_START = 101;
    public static final int DEBUG_START_SETUP_DONE = 102;
    public static final int DEBUG_ABOUT_TO_STOP = 103;
    public static final int DEBUG_STOP_SETUP_DONE = 104;

    public static final int STATUS = 200;

    public static final int DISCONNECT = 250;
    public static final int DISCONNECT_DONE = 251;
    public static final int DISCONNECT_RECONNECT = 252;

    /* Separators of the wire protocol; they must not appear in field data. */
    public static final char Field_Separator = '\u0002';
    public static final char Request_Separator = '\u0001';

    // Default debug ports
    public static int DebugSocket = 7120;
    public static int DebugInteruptSocket = 7121;

    public static final String BREAKPOINT_RESOLVED = "0";
    public static final String BREAKPOINT_UNRESOLVED = "1";
    public static final String BREAKPOINT_ERROR = "2";

    public DebugController(String serverName)
    {
        _serverName = serverName;

        _putQueue = new Vector(); 
    }

    public DebugController()
    {
        _putQueue = new Vector(); 
    }

    /**
     * A command received from the remote side together with its data.
     */
    public class RemotePacket
    {
        private int _command;
        private String _data;

        public RemotePacket(int command, String data)
        {
            _command = command;
            _data = data;
        }
        public int getCommand() { return _command; }
        public String getRawData() { return _data; }
        public String [] getFieldData() {
            Vector v = new Vector();
            int dSz = _data.length();
            char ch;
            StringBuffer buff = new StringBuffer();
            for ( int i = 0 ; i < dSz; i++ )
                if ( (ch = _data.charAt(i)) == Field_Separator ) {
                    v.add(buff.toString());
                    buff.setLength(0);
                } else {
                    buff.append(ch);
                }
            if ( buff.length( ) > 0 ) {
                v.add(buff.toString());
            }
            String[] result = new String [v.size ()];
            v.copyInto(result);
            return result;
        }
    }

    /* Listens on the debug port and waits for the target to connect. */
    public void remoteDebugClientSetup() {
        try {
            _ss = new ServerSocket(DebugSocket);
            System.out.println("Waiting for connection...");
            _socket = _ss.accept();
            System.out.println("Connected.");
            _fGet = true;
        } catch (Exception e) {
            try { if ( _ss != null ) _ss.close(); }
            catch (Exception e2) {
                e2.printStackTrace();
                System.out.println(e2.toString());
            }
            e.printStackTrace();
            System.out.println(e.toString());
        }
    }

    /* Connects to the debug port of the named server. */
    public void remoteDebugServerSetup() throws Exception {
        System.out.println("Waiting for a connection...");
        _socket = new Socket(_serverName,DebugSocket);
        System.out.println("Connected.");
        _fGet = false;
    }

    /**
     * remoteDebugGet( ) reads the next packet from the remote side.
     *
     * The read blocks for at most 'timeout' milliseconds; 0 means no limit.
     * Returns null on timeout or i/o error.
     */
    public RemotePacket remoteDebugGet( ) {
        return remoteDebugGet(0);
    }
    public RemotePacket remoteDebugGet(int timeout) {
        try {
            char ch;
            int value;
            String data;
            if ( _remoteIn == null && _socket != null )
                _remoteIn = new BufferedReader(
                    new InputStreamReader(_socket.getInputStream()));
            if ( _fGet )
                _fGet = false;
            Log("DebugController.remoteDebugGet pending");
            // Timeout determines how long we're allowed to block.
            _socket.setSoTimeout(timeout);
            int command = (char)_remoteIn.read();
            StringBuffer buff = new StringBuffer( );
            while ( (value = _remoteIn.read( )) != Request_Separator ) {
                if ( value == -1 )
                    return null;
                buff.append((char)value);
            }
            data = buff.toString( );
            Log("DebugController.remoteDebugGet: command=" + command
                + " , data: " + data);
            return new RemotePacket(command,data);
        } catch (InterruptedIOException iioe) {
            return null;
        } catch (SocketException se) {
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(e.toString());
            return null;
        }
    }
    /**
     * putNext( ) sends the next queued request and returns its command,
     * or -1 if the queue was empty.
     */
    public int putNext() {
        String putData = null;
        int command=-1;
        synchronized(_putQueue) {
            if ( _putQueue.size( ) > 0 ) {
                try {
                    putData = (String)_putQueue.get(0);
                    _putQueue.removeElementAt(0);
                    command = putData.charAt(0);
                    if ( _remoteOut == null && _socket != null )
                        _remoteOut = new PrintWriter(
                            new OutputStreamWriter(_socket.getOutputStream( )));
                    if ( !_fGet ) {
                        _fGet = true;
                    }
                    _remoteOut.print(putData);
                    _remoteOut.flush( );
                } catch (IOException e) {
                    e.printStackTrace();
                    System.out.println(e.toString());
                }
            }
        }
        return command;
    }

    /**
     * remoteDebugPut( ) queues a command with its data for the remote side
     * and sends the next pending request.
     * Nothing is queued while there is no socket.
     */
    public void remoteDebugPut(int command, String data)
    {
        synchronized(_putQueue) {
            if (_socket != null)
                _putQueue.add(String.valueOf((char)command) + data + Request_Separator);
        }
        putNext();
    }

    /**
     * Same as remoteDebugPut but takes an array whose values are separated
     * by Field_Separator.
     */
    public void remoteDebugPutArray(int command, String[] data)
    {
        StringBuffer serialData = new StringBuffer();
        int dSz = data.length;
        for ( int i = 0 ; i < dSz ; i++ ) {
            serialData .append(data[i]);
            if ( i != dSz - 1 )
                serialData.append(Field_Separator);
        }
        remoteDebugPut(command,serialData.toString());
    }
    public void remoteDebugClose() {
        try {
            if ( _remoteOut != null ) {
                _remoteOut.close();
                _remoteOut = null;
            }
            if ( _remoteIn != null ) {
                _remoteIn.close();
                _remoteIn = null;
            }
            if ( _socket != null ) {
                _socket.close();
                _socket = null;
            }
            if ( _ss != null ) {
                _ss.close();
                _ss = null;
            }
            // Empty put commands so old commands aren't run when hooking up
            // to a new client later
            synchronized(_putQueue) {
                _putQueue.removeAllElements();
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(e.toString());
        }
    }
    void Log(String msg) {
    }
    private ServerSocket _ss = null;
    private Socket _socket = null;
    private BufferedReader _remoteIn = null;
    private PrintWriter _remoteOut = null;

    private boolean _fGet;

    private String _serverName = null;
    private Vector _putQueue = null;
}
