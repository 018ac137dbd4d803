/*
 * Exercises the static Config over a temporary domain folder and system properties. It expects the
 * runtime config entry to be chosen by application name and context path and the properties file
 * to be read by the same call. A broken XML file must be reported invalid. The test console must
 * be off in production mode unless wlw.testConsole asks for it. cleanUp clears both properties and
 * deletes the folder after each test, so state does not leak from one test to the next.
 */
package com.bea.wlw.runtime.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

import com.bea.wlw.runtime.core.config.WlwRuntimeConfigDocument;

public class ConfigTest {

    /**
     * Left null by the console test, so cleanUp deletes nothing then.
     */
    private File domain;

    @After
    public void cleanUp() throws IOException {
        // Cleared so the console test starts with both properties unset, whatever order the tests
        // run in.
        System.clearProperty("wlw.testConsole");
        System.clearProperty("weblogic.ProductionModeEnabled");
        if (domain != null) {
            Util.recursiveDelete(domain);
        }
    }

    private void write(String name, String text) throws IOException {
        FileWriter w = new FileWriter(new File(domain, name));
        w.write(text);
        w.close();
    }

    @Test
    public void domainConfigEntryIsChosenByApplicationAndContextPath() throws Exception {
        domain = Files.createTempDirectory("domain").toFile();
        // Both entries share the application name and differ by context path, so only "/web"
        // yields h2 and 8080.
        write("wlw-runtime-config.xml", "<wlw-runtime-config xmlns='http://www.bea.com/2003/03/wlw/config/'>"
            + "<wlw-config application-name='app' context-path='/other'><hostname>h1</hostname></wlw-config>"
            + "<wlw-config application-name='app' context-path='/web'><hostname>h2</hostname>"
            + "<http-port>8080</http-port></wlw-config></wlw-runtime-config>");
        write("wlw-config.properties", "weblogic.jws.ConversationDataSource=myDataSource\n");
        Config.setPropertiesFromConfigFile(domain);

        assertTrue(Config.isExternalConfigValid());
        WlwRuntimeConfigDocument.WlwRuntimeConfig.WlwConfig c = Config.getExternalConfig("app", "/web");
        assertEquals("h2", c.getHostname());
        assertEquals(8080, c.getHttpPort().intValue());
        // No entry for the path gives null rather than another entry of the same application.
        assertNull(Config.getExternalConfig("app", "/none"));
        assertEquals("myDataSource", Config.getProperty("weblogic.jws.ConversationDataSource"));
    }

    @Test
    public void brokenDomainConfigIsReportedInvalid() throws Exception {
        domain = Files.createTempDirectory("domain").toFile();
        // Truncated XML: the config is invalid and every lookup gives null.
        write("wlw-runtime-config.xml", "<wlw-runtime-config");
        Config.setPropertiesFromConfigFile(domain);
        assertFalse(Config.isExternalConfigValid());
        assertNull(Config.getExternalConfig("app", "/web"));
    }

    @Test
    public void testConsoleIsOffInProductionModeUnlessAsked() {
        // With neither property set the console is on; production mode turns it off, and
        // wlw.testConsole=true turns it back on.
        assertFalse(Config.testConsoleDisabled());
        System.setProperty("weblogic.ProductionModeEnabled", "true");
        assertTrue(Config.testConsoleDisabled());
        System.setProperty("wlw.testConsole", "true");
        assertFalse(Config.testConsoleDisabled());
    }
}
