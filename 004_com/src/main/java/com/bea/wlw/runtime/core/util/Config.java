package com.bea.wlw.runtime.core.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.Properties;

import com.bea.wlw.runtime.core.config.WlwRuntimeConfigDocument;
import com.bea.wlw.util.Logger;

/**
 * Runtime settings. A property is looked up in the system properties first, then in the
 * properties read by setPropertiesFromConfigFile, then in the defaults below. The domain-wide
 * configuration of web applications is the file wlw-runtime-config.xml in the domain root (the
 * folder given to setPropertiesFromConfigFile, else the working folder).
 */
public class Config {

    public static final String EXTERNAL_CONFIG_FILE = "wlw-runtime-config.xml";
    public static final String CONFIG_PROPERTIES_FILE = "wlw-config.properties";

    /**
     * Consulted last, after the system properties and the file properties.
     */
    private static final Properties _defaults = new Properties();
    static {
        _defaults.setProperty("weblogic.jws.ConversationDataSource", "cgDataSource");
        _defaults.setProperty("weblogic.jws.JMSControlDataSource", "cgDataSource");
        _defaults.setProperty("weblogic.jws.InternalJMSServer", "cgJMSServer");
        _defaults.setProperty("weblogic.jws.InternalJMSConnFactory", "weblogic.jws.jms.QueueConnectionFactory");
        _defaults.setProperty("weblogic.jws.ConversationMaxKeyLength", "768");
        _defaults.setProperty("weblogic.jws.cgdata.size", "1M");
        _defaults.setProperty("weblogic.jws.DebugTransactionTimeout", "3600");
    }

    /**
     * Guarded by its own monitor. A later load merges into it, so keys from an earlier load
     * remain.
     */
    private static final Properties _fileProperties = new Properties();
    private static File _domainRoot = null;

    // the parsed external config, its file's time stamp, and whether the last parse succeeded
    private static WlwRuntimeConfigDocument _externalConfig = null;
    /**
     * -1 means nothing is loaded, which forces a parse when a file exists.
     */
    private static long _externalConfigStamp = -1;
    /**
     * Starts true, so a domain without the file counts as valid.
     */
    private static boolean _externalConfigValid = true;

    private static Logger _log = new InternalLogger("com.bea.wlw.runtime.core.util.Config");

    public static String getProperty(String key) {
        String value = System.getProperty(key);
        if (value == null) {
            synchronized (_fileProperties) {
                value = _fileProperties.getProperty(key);
            }
        }
        if (value == null) {
            value = _defaults.getProperty(key);
        }
        return value;
    }

    /**
     * Takes the domain root as the place of the external config and reads the runtime properties
     * from its wlw-config.properties, if there is one.
     */
    public static void setPropertiesFromConfigFile(File domainRoot) {
        // Clearing the stamp makes the next lookup parse the file under the new root. This takes
        // the same lock as loadExternalConfig.
        synchronized (Config.class) {
            _domainRoot = domainRoot;
            _externalConfig = null;
            _externalConfigStamp = -1;
        }
        File f = new File(domainRoot, CONFIG_PROPERTIES_FILE);
        // A missing properties file leaves earlier file properties in place.
        if (!f.isFile()) {
            return;
        }
        try {
            InputStream in = new FileInputStream(f);
            try {
                Properties p = new Properties();
                // The whole file is loaded before merging, so a file that fails to load adds no
                // keys.
                p.load(in);
                synchronized (_fileProperties) {
                    _fileProperties.putAll(p);
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            if (_log.isErrorEnabled()) {
                _log.error(Wiki.wikiToPlainText(MessageFormat.format("Error loading configuration file: {0}",
                        new Object[] {f})), e);
            }
        }
    }

    private static boolean isSet(String key, boolean defaultValue) {
        String value = getProperty(key);
        // Boolean.valueOf ignores case, and anything but "true" is false; "yes" counts as false.
        return value == null ? defaultValue : Boolean.valueOf(value.trim()).booleanValue();
    }

    private static boolean productionMode() {
        return isSet("weblogic.ProductionModeEnabled", false);
    }

    /** The test console is off in production mode, or when wlw.testConsole is "false". */
    public static boolean testConsoleDisabled() {
        // The default follows production mode, but an explicit wlw.testConsole value, even "true",
        // wins over it.
        return !isSet("wlw.testConsole", !productionMode());
    }

    /** Compiling and redeploying on request is off in production mode, or when wlw.iterativeDev is "false". */
    public static boolean iterativeDevDisabled() {
        return !isSet("wlw.iterativeDev", !productionMode());
    }

    /** Whether a conversation's row is written when it is created instead of at its first store. */
    public static boolean getInsertOnCreate() {
        return isSet("weblogic.jws.InsertOnCreate", false);
    }

    /** The cluster this server belongs to; a server outside a cluster has none. */
    public static String getClusterName() {
        return getProperty("weblogic.jws.ClusterName");
    }

    public static String getStackTraceForMessages(Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    private static File getExternalConfigFile() {
        // Without a domain root, the working folder is used.
        File root = _domainRoot != null ? _domainRoot : new File(System.getProperty("user.dir"));
        return new File(root, EXTERNAL_CONFIG_FILE);
    }

    /**
     * Reads wlw-runtime-config.xml again when it changed. A missing file is valid (there is no
     * external config); a file that does not parse is not.
     */
    private static synchronized WlwRuntimeConfigDocument loadExternalConfig() {
        File f = getExternalConfigFile();
        if (!f.isFile()) {
            _externalConfig = null;
            _externalConfigStamp = -1;
            _externalConfigValid = true;
            return null;
        }
        // The same time stamp reuses the last result, including the null left by a failed parse.
        if (_externalConfigStamp == f.lastModified()) {
            return _externalConfig;
        }
        // The stamp is recorded before parsing, so a broken file is not parsed or logged again
        // until it changes.
        _externalConfigStamp = f.lastModified();
        try {
            _externalConfig = WlwRuntimeConfigDocument.Factory.parse(f);
            _externalConfigValid = true;
        } catch (Exception e) {
            _externalConfig = null;
            _externalConfigValid = false;
            if (_log.isErrorEnabled()) {
                _log.error(Wiki.wikiToPlainText(MessageFormat.format("Error loading domain configuration file: {0}",
                        new Object[] {f})), e);
            }
        }
        return _externalConfig;
    }

    public static boolean isExternalConfigValid() {
        // The call rereads the file if it changed, so the flag is current.
        loadExternalConfig();
        return _externalConfigValid;
    }

    /**
     * The wlw-config entry of the external config for the web application with this application
     * name and context path, or null.
     */
    public static WlwRuntimeConfigDocument.WlwRuntimeConfig.WlwConfig getExternalConfig(String appName,
            String contextPath) {
        WlwRuntimeConfigDocument doc = loadExternalConfig();
        if (doc == null || doc.getWlwRuntimeConfig() == null) {
            return null;
        }
        WlwRuntimeConfigDocument.WlwRuntimeConfig.WlwConfig[] configs = doc.getWlwRuntimeConfig().getWlwConfigArray();
        for (int i = 0; i < configs.length; i++) {
            // The first matching entry in file order wins.
            if (same(configs[i].getApplicationName(), appName) && same(configs[i].getContextPath(), contextPath)) {
                return configs[i];
            }
        }
        return null;
    }

    private static boolean same(String configured, String actual) {
        // An unset attribute matches any application or path.
        if (configured == null) {
            return true;
        }
        if (actual == null) {
            return false;
        }
        // A leading slash is optional on either side; "shop" matches "/shop".
        return configured.equals(actual) || ("/" + configured).equals(actual) || configured.equals("/" + actual);
    }
}
