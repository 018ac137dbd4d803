import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.bea.wlw.runtime.jws.compiler.ExternalBuild;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Services of one's own, as the README says: built by the example build, their folder (no web.xml) first on the
 * launcher's class path: a conversational one with a buffered operation, a timer control, a retried operation.
 */
public class ServedServiceTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private int port;
    private File log;
    private String service;
    private Process launcher;

    @After
    public void stop() throws Exception
    {
        launcher.destroy();
        launcher.waitFor();
    }

    @Test
    public void conversationAndBufferedOperationRunFromTheLauncher() throws Exception
    {
        launch("Counter");
        String wsdl = call("GET", "/Counter.jws?WSDL", null, null);
        assertTrue(wsdl, wsdl.startsWith("200 ") && wsdl.contains("<portType name=\"CounterSoap\">"));
        assertTrue(soap("begin", "from", "10", "StartHeader").contains("<beginResult>10</beginResult>"));
        assertTrue(soap("step", "by", "5", "ContinueHeader").contains("<stepResult>15</stepResult>"));
        assertTrue(soap("end", "by", "1", "ContinueHeader").contains("<endResult>16</endResult>"));
        String gone = soap("step", "by", "5", "ContinueHeader");
        assertTrue(gone, gone.startsWith("500 ") && gone.contains("conversation id c-1.  This is not a valid conversation id."));
        // answered at once, then run by the launcher's dispatcher bean from the queue
        assertTrue(call("GET", "/Counter.jws/note?by=7", null, null).startsWith("200 "));
        for (int i = 0; i < 150 && !log().contains("noted 7"); i++)
            Thread.sleep(200);
        assertTrue(log(), log().contains("noted 7"));
    }

    /**
     * A service's timer control (the older generation's, @jc:timer timeout="2 seconds"), started by an operation:
     * its onTimeout comes through the scheduler's delayed message after the timeout, not at once.
     */
    @Test
    public void timerFiresAfterItsTimeout() throws Exception
    {
        launch("Ticker");
        long armed = System.currentTimeMillis();
        String answer = soap("arm", "from", "7", "StartHeader");
        assertTrue(answer, answer.contains("<armResult>7</armResult>"));
        while (!log().contains("onTimeout") && System.currentTimeMillis() - armed < 15000)
            Thread.sleep(100);
        long fired = System.currentTimeMillis() - armed;
        assertTrue(log(), log().contains("onTimeout") && fired >= 2000);
    }

    /**
     * A buffered operation that fails, with retry-count="2" retry-delay="2 seconds": its message comes again twice,
     * each time after the delay, and then goes to the error queue.
     */
    @Test
    public void failingBufferedOperationIsRetriedAsOftenAsItsRetryCount() throws Exception
    {
        launch("Failer");
        long sent = System.currentTimeMillis();
        assertTrue(soap("fail", "from", "1", "StartHeader").startsWith("200 "));
        while (log().split("failing", -1).length < 4 && System.currentTimeMillis() - sent < 15000)
            Thread.sleep(100);
        long retried = System.currentTimeMillis() - sent;
        Thread.sleep(3000);
        assertTrue(log(), log().split("failing", -1).length == 4 && retried >= 4000);
    }

    /** The console shows a control source (the service's own, saved as Counter.ctrl) and a WSDL file as text. */
    @Test
    public void consoleShowsControlAndWsdlFiles() throws Exception
    {
        launch("Counter");
        String ctrl = call("GET", "/Counter.jws?CTRL", null, null).substring(4);
        Files.write(new File(tmp.getRoot(), "app/webapp/Counter.ctrl").toPath(), ctrl.getBytes(StandardCharsets.UTF_8));
        for (String path : new String[] {"/wlwdir?.CTRLFILE=Counter.ctrl", "/Counter.ctrl"})
            assertTrue(path, call("GET", path, null, null).equals("200 " + ctrl));
        for (String path : new String[] {"/wlwdir?.WSDLFILE=Counter.wsdl", "/Counter.wsdl"})
        {
            String wsdl = call("GET", path, null, null);
            assertTrue(wsdl, wsdl.startsWith("200 ") && wsdl.contains("<portType name=\"CounterSoap\">"));
        }
    }

    /** Another file of the web app (here the service's source) is neither a control nor a WSDL file: not found. */
    @Test
    public void consoleShowsNoOtherFileAsControlOrWsdl() throws Exception
    {
        launch("Counter");
        for (String path : new String[] {"/wlwdir?.CTRLFILE=Counter.jws", "/wlwdir?.WSDLFILE=Counter.jws"})
        {
            String answer = call("GET", path, null, null);
            assertTrue(path + ": " + answer, answer.startsWith("404 "));
        }
    }

    /** Builds a service of the test resources (with its WSDL) by the example build and serves it from the launcher. */
    private void launch(String name) throws Exception
    {
        service = name;
        File src = tmp.newFolder("src");
        for (String file : new String[] {service + ".jws", service + ".wsdl"})
            Files.write(new File(src, file).toPath(), getClass().getResourceAsStream("/served/" + file).readAllBytes());
        File app = new File(tmp.getRoot(), "app");
        ExternalBuild.build(src, app);
        try (ServerSocket s = new ServerSocket(0))
        {
            port = s.getLocalPort();
        }
        log = new File(tmp.getRoot(), "launcher.log");
        launcher = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dwlw.port=" + port,
            "-Dwlw.db.url=jdbc:h2:mem:served;DB_CLOSE_DELAY=-1", "-Dwlw.fileIn=" + tmp.newFolder("in"),
            "-cp", app + File.pathSeparator + System.getProperty("java.class.path"), "Launcher")
            .redirectErrorStream(true).redirectOutput(log).start();
        // serving once it says where
        for (int i = 0; i < 150 && !log().contains("Serving"); i++)
            Thread.sleep(200);
    }

    private String log() throws Exception
    {
        return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
    }

    private String soap(String op, String param, String value, String header) throws Exception
    {
        return call("POST", "/" + service + ".jws", op, "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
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
