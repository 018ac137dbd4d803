import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.bea.wlw.runtime.jws.compiler.ExternalBuild;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A conversational service of one's own with a buffered operation, as the README says: built by the example build,
 * its folder (no web.xml) first on the launcher's class path.
 */
public class ServedServiceTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private int port;

    @Test
    public void conversationAndBufferedOperationRunFromTheLauncher() throws Exception
    {
        File src = tmp.newFolder("src");
        for (String name : new String[] {"Counter.jws", "Counter.wsdl"})
            Files.write(new File(src, name).toPath(), getClass().getResourceAsStream("/served/" + name).readAllBytes());
        File app = new File(tmp.getRoot(), "app");
        ExternalBuild.build(src, app);
        try (ServerSocket s = new ServerSocket(0))
        {
            port = s.getLocalPort();
        }
        File log = new File(tmp.getRoot(), "launcher.log");
        Process launcher = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dwlw.port=" + port,
            "-Dwlw.db.url=jdbc:h2:mem:served;DB_CLOSE_DELAY=-1", "-Dwlw.fileIn=" + tmp.newFolder("in"),
            "-cp", app + File.pathSeparator + System.getProperty("java.class.path"), "Launcher")
            .redirectErrorStream(true).redirectOutput(log).start();
        try
        {
            waitFor(log, "Serving");
            String wsdl = call("GET", "/Counter.jws?WSDL", null, null);
            assertTrue(wsdl, wsdl.startsWith("200 ") && wsdl.contains("<portType name=\"CounterSoap\">"));
            assertTrue(soap("begin", "from", "10", "StartHeader").contains("<beginResult>10</beginResult>"));
            assertTrue(soap("step", "by", "5", "ContinueHeader").contains("<stepResult>15</stepResult>"));
            assertTrue(soap("end", "by", "1", "ContinueHeader").contains("<endResult>16</endResult>"));
            String gone = soap("step", "by", "5", "ContinueHeader");
            assertTrue(gone, gone.startsWith("500 ") && gone.contains("conversation id c-1.  This is not a valid conversation id."));
            // answered at once, then run by the launcher's dispatcher bean from the queue
            assertTrue(call("GET", "/Counter.jws/note?by=7", null, null).startsWith("200 "));
            assertTrue(waitFor(log, "noted 7").contains("noted 7"));
        }
        finally
        {
            launcher.destroy();
            launcher.waitFor();
        }
    }

    /** The launcher's output once it holds the text (or after 30 s). */
    private static String waitFor(File log, String text) throws Exception
    {
        String out = "";
        for (int i = 0; i < 150 && !out.contains(text); i++)
        {
            Thread.sleep(200);
            out = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        }
        return out;
    }

    private String soap(String op, String param, String value, String header) throws Exception
    {
        return call("POST", "/Counter.jws", op, "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
            + "<soap:Header><conv:" + header + " xmlns:conv=\"http://www.openuri.org/2002/04/soap/conversation/\">"
            + "<conv:conversationID>c-1</conv:conversationID></conv:" + header + "></soap:Header><soap:Body><" + op
            + " xmlns=\"http://www.openuri.org/\"><" + param + ">" + value + "</" + param + "></" + op
            + "></soap:Body></soap:Envelope>");
    }

    private String call(String method, String path, String op, String body) throws Exception
    {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        c.setRequestMethod(method);
        if (body != null)
        {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "text/xml");
            c.setRequestProperty("SOAPAction", "\"http://www.openuri.org/" + op + "\"");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        int code = c.getResponseCode();
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream())
        {
            return code + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
