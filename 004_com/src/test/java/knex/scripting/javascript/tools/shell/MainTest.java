/*
 * Runs the JavaScript shell's Main.exec in process with the standard streams redirected into byte
 * buffers, covering the interactive prompt, script files with arguments, exit codes for a missing
 * file and a syntax error, and the debugger. Main keeps exitCode and processStdin as static
 * fields, so every test resets them first and restores the real streams afterwards. In the
 * debugger tests the test opens a listening socket on the shell's fixed debug port, the shell
 * connects to it, and a client thread plays the debugger: it sends request packets and records
 * every packet it receives, or the exception that stopped it, in a list the test thread checks
 * after exec returns and the thread is joined.
 */
package knex.scripting.javascript.tools.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.debugging.comm.SocketComm;
import weblogic.debugging.comm.StackFrameInfo;
import weblogic.debugging.packet.BreakpointHitPacket;
import weblogic.debugging.packet.DoneStartSetupPacket;
import weblogic.debugging.packet.GetStackFramesRequestPacket;
import weblogic.debugging.packet.GetStackFramesResponsePacket;
import weblogic.debugging.packet.GetValueRequestPacket;
import weblogic.debugging.packet.GetValueResponsePacket;
import weblogic.debugging.packet.GoRequestPacket;
import weblogic.debugging.packet.GoResponsePacket;
import weblogic.debugging.packet.ProcessDonePacket;
import weblogic.debugging.packet.SetBreakpointRequestPacket;
import weblogic.debugging.packet.SetBreakpointResponsePacket;
import weblogic.debugging.packet.SetValueRequestPacket;
import weblogic.debugging.packet.SetValueResponsePacket;
import weblogic.debugging.packet.SetupPacket;

public class MainTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Receives the script's print output.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Receives the prompt, echoed results and error reports.
     */
    private final ByteArrayOutputStream err = new ByteArrayOutputStream();
    private InputStream oldIn;
    private PrintStream oldOut;
    private PrintStream oldErr;

    @Before
    public void redirect() {
        oldIn = System.in;
        oldOut = System.out;
        oldErr = System.err;
        System.setOut(new PrintStream(out, true));
        System.setErr(new PrintStream(err, true));
        // Both static fields are reset so each test starts from the same shell state, whatever a
        // previous test left behind.
        Main.exitCode = 0;
        Main.processStdin = true;
    }

    @After
    public void restore() {
        System.setIn(oldIn);
        System.setOut(oldOut);
        System.setErr(oldErr);
    }

    /**
     * Writes the text to a new file in the temporary folder and returns it for use as the script
     * argument.
     */
    private File script(String name, String text) throws Exception {
        File f = tmp.newFile(name);
        FileWriter w = new FileWriter(f);
        w.write(text);
        w.close();
        return f;
    }

    @Test
    public void promptEvaluatesExpressionsAndReportsErrors() {
        System.setIn(new ByteArrayInputStream("var x = 6 * 7;\nx\nfunction f(a) {\n return a + 1;\n}\nf(x)\nnope + 1\n".getBytes()));
        int code = Main.exec(new String[0]);
        String shown = err.toString();
        assertTrue(shown, shown.contains("js> 42"));
        assertTrue(shown, shown.contains("js> 43"));
        // The runtime error is reported with its input line number and its error type.
        assertTrue(shown, shown.contains("line 7") && shown.contains("ReferenceError"));
        // An evaluation error at the prompt leaves exit code 3.
        assertEquals(3, code);
    }

    @Test
    public void scriptFileGetsItsArguments() throws Exception {
        // The first line starting with #! is accepted; with arguments 1, 2 and 3 the loop adds 1 +
        // 4 + 9 = 14, and print joins its arguments with a space.
        File f = script("sq.js", "#!/bin/js\nvar t = 0;\nfor (var i = 0; i < arguments.length; i++) t += arguments[i] * arguments[i];\nprint('squares', t);\n");
        int code = Main.exec(new String[] { f.getPath(), "1", "2", "3" });
        assertEquals("squares 14", out.toString().trim());
        assertEquals(0, code);
    }

    @Test
    public void missingFileGivesCode4AndSyntaxErrorCode3() throws Exception {
        // A file that does not exist gives exit code 4 and its name on the error stream.
        assertEquals(4, Main.exec(new String[] { new File(tmp.getRoot(), "none.js").getPath() }));
        assertTrue(err.toString().contains("none.js"));
        // Cleared so the second run is not judged against the 4 kept from the first.
        Main.exitCode = 0;
        File bad = script("bad.js", "var a = ;\n");
        assertEquals(3, Main.exec(new String[] { bad.getPath() }));
        assertTrue(err.toString(), err.toString().contains("line 1: syntax error"));
    }

    /** The shell's debug port is fixed; another run of this test on the machine may hold it for a moment. */
    private static ServerSocket listen() throws Exception {
        // Tries up to 121 times, sleeping 500 ms between failures, so it waits about 60 seconds
        // before rethrowing the last BindException.
        for (int i = 0;; i++) {
            try {
                // Bound to the loopback address with a backlog of one, enough for the single
                // connection from the shell.
                return new ServerSocket(Main.DEBUG_PORT, 1, InetAddress.getByName("127.0.0.1"));
            } catch (BindException e) {
                if (i == 120) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }

    /**
     * The timeout covers up to a minute spent in listen plus the debugged run.
     */
    @Test(timeout = 120000)
    public void debuggerStopsAtBreakpointAndAnswersTheClient() throws Exception {
        File f = script("dbg.jsx", "function sq(n) {\n  var r = n * n;\n  return r;\n}\nvar total = sq(4);\nprint(total);\n");
        final ServerSocket server = listen();
        // Filled by the client thread in receive order; the test thread reads it only after exec
        // returns and the thread is joined.
        final List seen = new ArrayList();
        Thread client = new Thread() {
            public void run() {
                SocketComm c = null;
                try {
                    // Blocks until the shell connects; the shell's first packet is a SetupPacket.
                    c = new SocketComm(server.accept());
                    seen.add(c.getPacket());
                    c.sendPacket(new SetBreakpointRequestPacket("dbg.jsx", 3, null, 1, "jsx"));
                    seen.add(c.getPacket());
                    // Ends setup so the script runs; the next packet is the breakpoint hit.
                    c.sendPacket(new DoneStartSetupPacket());
                    seen.add(c.getPacket());
                    c.sendPacket(new GetStackFramesRequestPacket());
                    seen.add(c.getPacket());
                    // Asks for r in frame 0, the innermost frame.
                    c.sendPacket(new GetValueRequestPacket(0, -55555L, "r"));
                    seen.add(c.getPacket());
                    // Resuming gives a GoResponsePacket and then, once the script ends, a
                    // ProcessDonePacket, so two packets are read.
                    c.sendPacket(new GoRequestPacket(-55555L));
                    seen.add(c.getPacket());
                    seen.add(c.getPacket());
                } catch (Exception e) {
                    // A failure is recorded as an entry, so the size check below fails and prints
                    // it.
                    seen.add(e);
                } finally {
                    if (c != null) {
                        c.close();
                    }
                }
            }
        };
        client.start();
        try {
            // The shell connects to the test's server at this host, runs the script to completion
            // and returns 0.
            assertEquals(0, Main.exec(new String[] { "-host", "127.0.0.1", f.getPath() }));
            // The wait is bounded; closing the server in finally releases an accept that never got
            // a connection.
            client.join(10000);
        } finally {
            server.close();
        }
        // Seven entries, one per packet read, with no exception among them.
        assertEquals(seen.toString(), 7, seen.size());
        assertTrue(seen.get(0) instanceof SetupPacket);
        assertTrue(seen.get(1) instanceof SetBreakpointResponsePacket);
        assertEquals(3, ((BreakpointHitPacket) seen.get(2)).getLineNumber());
        StackFrameInfo[] frames = ((GetStackFramesResponsePacket) seen.get(3)).getStackFrames();
        assertEquals("sq", frames[0].getFunctionName());
        assertEquals("<global>", frames[1].getFunctionName());
        assertEquals(5, frames[1].getLineNumber());
        // The value may be formatted as a double, so 16.0 and 16 both pass.
        assertEquals("16", ((GetValueResponsePacket) seen.get(4)).getValue().replace(".0", ""));
        assertTrue(seen.get(5) instanceof GoResponsePacket);
        assertTrue(seen.get(6) instanceof ProcessDonePacket);
        // Debugging did not change the script's printed result.
        assertEquals("16", out.toString().trim());
    }

    @Test(timeout = 120000)
    public void debuggerKeepsBreakingAfterASetValueThatDoesNotCompile() throws Exception {
        File f = script("set.jsx", "function sq(n) {\n  var r = n * n;\n  return r;\n}\nvar total = sq(4);\nprint(total);\n");
        final ServerSocket server = listen();
        final List seen = new ArrayList();
        Thread client = new Thread() {
            public void run() {
                SocketComm c = null;
                try {
                    c = new SocketComm(server.accept());
                    seen.add(c.getPacket());
                    c.sendPacket(new SetBreakpointRequestPacket("set.jsx", 2, null, 1, "jsx"));
                    seen.add(c.getPacket());
                    c.sendPacket(new SetBreakpointRequestPacket("set.jsx", 3, null, 2, "jsx"));
                    seen.add(c.getPacket());
                    c.sendPacket(new DoneStartSetupPacket());
                    seen.add(c.getPacket());
                    // 1 + is not a complete expression, so assigning it to n cannot compile; the
                    // shell still answers with a SetValueResponsePacket.
                    c.sendPacket(new SetValueRequestPacket(0, -55555L, "n", "1 +"));
                    seen.add(c.getPacket());
                    c.sendPacket(new GoRequestPacket(-55555L));
                    seen.add(c.getPacket());
                    seen.add(c.getPacket());
                    c.sendPacket(new GoRequestPacket(-55555L));
                    // The second resume gives a GoResponsePacket and then the ProcessDonePacket.
                    seen.add(c.getPacket());
                    seen.add(c.getPacket());
                } catch (Exception e) {
                    seen.add(e);
                } finally {
                    if (c != null) {
                        c.close();
                    }
                }
            }
        };
        client.start();
        try {
            assertEquals(0, Main.exec(new String[] { "-host", "127.0.0.1", f.getPath() }));
            client.join(10000);
        } finally {
            server.close();
        }
        assertEquals(seen.toString(), 9, seen.size());
        assertEquals(2, ((BreakpointHitPacket) seen.get(3)).getLineNumber());
        assertTrue(seen.get(4) instanceof SetValueResponsePacket);
        assertTrue(seen.get(5) instanceof GoResponsePacket);
        // Execution still stopped at the second breakpoint after the failed set-value.
        assertEquals(seen.toString(), 3, ((BreakpointHitPacket) seen.get(6)).getLineNumber());
        assertTrue(seen.get(8) instanceof ProcessDonePacket);
        // n kept its value 4, so the script still prints 16.
        assertEquals("16", out.toString().trim());
    }
}
