/*
 * Tests the WLST admin shell end to end: each test starts it in a separate JVM with the test's
 * class path, writes a whole session to its standard input and checks the merged output and the
 * exit code. assertInOrder requires the expected fragments to appear in sequence, so each prompt
 * is checked together with the command output that follows it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** Drives the admin shell from its launcher, as its user would: commands on standard input, output read back. */
public class WLSTTest {
   /**
    * Set by each shell() call from the finished process.
    */
   private int exitCode;

   private String shell(String input) throws Exception {
      // Same java and class path as the test, so WLST and its module are found; stderr is merged
      // so errors such as WLSTException appear in the returned text.
      Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
            "-cp", System.getProperty("java.class.path"), "WLST").redirectErrorStream(true).start();
      OutputStream in = p.getOutputStream();
      in.write(input.getBytes("UTF-8"));
      // Closing stdin gives end of input, so the shell ends after the last line even without
      // exit().
      in.close();
      InputStream out = p.getInputStream();
      ByteArrayOutputStream text = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      // Reads all output before waitFor, so the child cannot block on a full pipe; read returns -1
      // at end of stream.
      for (int n; (n = out.read(buffer)) > 0;) {
         text.write(buffer, 0, n);
      }
      assertTrue(p.waitFor(60, TimeUnit.SECONDS));
      exitCode = p.exitValue();
      return text.toString("UTF-8");
   }

   private static void assertInOrder(String output, String... parts) {
      int at = 0;
      for (String part : parts) {
         int found = output.indexOf(part, at);
         assertTrue("missing, in order: " + part + "\n" + output, found >= 0);
         // The next search starts after the end of this match, so a part listed twice must appear
         // twice.
         at = found + part.length();
      }
   }

   @Test
   public void sessionConnectsCreatesNavigatesSetsGetsDisconnectsAndExits() throws Exception {
      String output = shell("connect('admin', 'secret', 't3://localhost:7001')\npwd()\ncreate('s1', 'Server')\nls()\n"
            + "cd('s1')\npwd()\nset('ListenPort', 7002)\nget('ListenPort')\ncd('..')\ndisconnect()\nexit()\nls()\n");
      assertInOrder(output, "wls:/(offline)> ", "Connected to admin server", "wls:/mydomain/config> ''",
            "Created Server s1.", "dr--   s1   (Server)", "-rw-   Name", "mydomain",
            "wls:/mydomain/config/s1> '/s1'", "wls:/mydomain/config/s1> 7002",
            "wls:/mydomain/config> Disconnected", "wls:/(offline)> \nExiting WLS scripting shell");
      assertFalse(output, output.contains("ls: Not connected"));
      assertEquals(0, exitCode);
   }

   @Test
   public void commandsNeedingAConnectionSaySoOffline() throws Exception {
      String output = shell("ls()\nget('Name')\n");
      assertInOrder(output, "ls: Not connected. You will need to connect to a running server to call this function.",
            "get: Not connected.");
      assertEquals(0, exitCode);
   }

   @Test
   public void connectRefusesASecondSession() throws Exception {
      String output = shell("connect('u', 'p')\nconnect('u', 'p')\n");
      assertInOrder(output, "wls:/(offline)> Connected", "wls:/mydomain/config> Already Connected!");
   }

   @Test
   public void scriptErrorsRaiseWLSTExceptionUnlessExitonerrorIsFalse() throws Exception {
      // cd('nothere') raises a WLSTException; after exitonerror is set to 'false', get('Nope')
      // only prints a message.
      String output = shell("connect()\ncd('nothere')\nexitonerror = 'false'\nget('Nope')\n");
      assertInOrder(output, "WLSTException: 'No object nothere under /'");
      assertInOrder(output, "wls:/mydomain/config> No attribute Nope on mydomain:Name=mydomain,Type=Domain");
      assertFalse(output, output.contains("WLSTException: 'No attribute"));
   }
}
