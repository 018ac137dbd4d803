// Stand-in for the host server's scripting context behind the admin shell (017's wlst module, which calls every
// public method here). The real context is a management client of a running admin server. This one talks to an
// in-memory admin server instead: one tree of configuration objects per tree the shell can move to (config, runtime,
// custom), each starting with the domain alone and holding what create and set put in it. It answers at the URL of
// the setting wlst.adminUrl (default t3://localhost:7001). Commands that need a real server say so.
package weblogic.management.scripting;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.python.core.Py;
import org.python.util.PythonInterpreter;

public class WLScriptContext {
   static final String DOMAIN_NAME = "mydomain";
   static final String SERVER_NAME = "myserver";

   /** The in-memory admin server: its trees outlive a session, as a server outlives its clients. */
   static final Map TREES = new LinkedHashMap();
   static {
      TREES.put("Domain", new ConfigObject(DOMAIN_NAME, "Domain", null));
      TREES.put("DomainRuntime", new ConfigObject(DOMAIN_NAME, "DomainRuntime", null));
      TREES.put("Custom_Domain", new ConfigObject(DOMAIN_NAME, "Custom", null));
   }

   /** One usage line per command of the wlst module, with the defaults its code objects give. */
   private static final String[] COMMANDS = {
      "adminConfig()", "cd(mbeanName)", "config()",
      "config2Py(configPath, pyPath, overWrite='true', convertTheseResourcesOnly='', createDeleteFile='false')",
      "configToScript(configPath, pyPath, overWrite='true', convertTheseResourcesOnly='', createDeleteFile='false', "
         + "propertiesFile=None)",
      "connect(username='', password='', url='t3://localhost:7001')",
      "create(name, childMBeanType, displayName=None)", "custom()", "debug()", "delete(name, childMBeanType)",
      "deploy(appName, path, targets='', stageMode=None)", "disconnect()", "dumpStack()", "dumpVariables()",
      "easeSyntax()", "exit()", "forceshutdown()", "get(attrName)", "getMBean(mbeanPath=None)", "getTarget(path)",
      "getTargetArray(type, values)", "help(type='default', name='default1')",
      "invoke(methodName, parameters, signatures)", "listCustomMBeans()", "loadProperties(fileName)",
      "ls(attrName=None)", "makeArrayObject(value)", "makePropertiesObject(value)", "man(attrName=None)",
      "migrate(targetName, destination, down='destinationDown', isJTA='false')",
      "monitorAttribute(attrName, interval, runInBackGround='false', path=None, name=None, printTime=None, "
         + "printCount=None, description='')",
      "prompt(myPrompt='xx')", "promptX(myPromptX='on')", "pwd()", "redeploy(appName)", "reset()",
      "resume(serverName)", "runtime()", "saveDomain()", "set(attrName, value)", "showExcluded()", "showMBI(type='')",
      "showMonitors()", "showPrompt()",
      "shutdown(name='NONAME', entityType='Server', ignoreSessions='true', timeOut=0, force='false')",
      "start(name, type='Server', listenAddress='localhost', port=7001, block='true')",
      "startNewServer(adminServerName='myserver', domainName='mydomain', url='t3://localhost:7001', username, "
         + "password, domainDir='.', generateDefaultConfig='true', overWriteRootDir='false', block='false')",
      "startRecording(filePath)",
      "startServer(adminServerName='myserver', domainName='mydomain', url='t3://localhost:7001', username, "
         + "password, domainDir='.', block='false', timeout=60000)",
      "state(name, type='Server')", "stopAllMonitors()", "stopExecution(reason)", "stopMonitor(monName)",
      "stopRecording()", "storeUserConfig(userConfigFile, userKeyFile)", "suspend(serverName)",
      "undeploy(applicationName, myTargets='')", "writeIniFile(filePath)"
   };

   private boolean connected;
   private String username = "";
   private String url = "";
   private String domainType = "";
   private ConfigObject cmo;
   private boolean debug;
   private Throwable lastError;

   /** A configuration object of the in-memory admin server: a name, a type, attributes and named children. */
   public static class ConfigObject {
      final String name;
      final String type;
      final ConfigObject parent;
      final Map attributes = new LinkedHashMap();
      final Map children = new LinkedHashMap();

      ConfigObject(String name, String type, ConfigObject parent) {
         this.name = name;
         this.type = type;
         this.parent = parent;
         attributes.put("Name", name);
      }

      String getPath() {
         return parent == null ? "" : parent.getPath() + "/" + name;
      }

      public String toString() {
         return DOMAIN_NAME + ":Name=" + name + ",Type=" + type;
      }
   }

   public void connect(String username, String password, String url, Object bootProperties) throws ScriptException {
      String[] wanted = parseUrl(System.getProperty("wlst.adminUrl", "t3://localhost:7001"));
      String[] given = parseUrl(url);
      if (given == null) {
         throw fail("Invalid URL " + url + ": expected protocol://host:port");
      }
      if (!given[0].equals(wanted[0]) || !isLocal(given[1]) || !given[2].equals(wanted[2])) {
         throw fail("Could not connect to " + url + ": no admin server listens there");
      }
      this.connected = true;
      this.username = username == null ? "" : username;
      this.url = url;
      switchTree("Domain");
      println("Connected to admin server '" + SERVER_NAME + "' of domain '" + DOMAIN_NAME + "' at " + url + ".");
   }

   public void dc() {
      println("Disconnected from admin server '" + SERVER_NAME + "'.");
      connected = false;
      cmo = null;
      domainType = "";
      url = "";
   }

   public void cd(String path) throws ScriptException {
      cmo = resolve(path);
   }

   public void cdToConfig() {
      switchTree("Domain");
   }

   public void adminConfig() {
      switchTree("Domain");
   }

   public void cdToRuntime() {
      switchTree("DomainRuntime");
   }

   public void cdToCustom() {
      switchTree("Custom_Domain");
   }

   public void listCustomMBeans() throws ScriptException {
      switchTree("Custom_Domain");
      ls(null);
   }

   public String ls(String path) throws ScriptException {
      ConfigObject target = path == null ? cmo : resolve(path);
      StringBuffer text = new StringBuffer();
      for (Iterator i = target.children.values().iterator(); i.hasNext();) {
         ConfigObject child = (ConfigObject) i.next();
         text.append("\ndr--   ").append(child.name).append("   (").append(child.type).append(')');
      }
      for (Iterator i = target.attributes.entrySet().iterator(); i.hasNext();) {
         Map.Entry attribute = (Map.Entry) i.next();
         String key = (String) attribute.getKey();
         text.append("\n-rw-   ").append(key).append(calculateTabSpace(key, 30)).append(attribute.getValue());
      }
      String listing = text.substring(1);
      println(listing);
      return listing;
   }

   public Object get(String attrName) throws ScriptException {
      int slash = attrName.lastIndexOf('/');
      ConfigObject target = slash < 0 ? cmo : resolve(attrName.substring(0, slash));
      String key = attrName.substring(slash + 1);
      if (!target.attributes.containsKey(key)) {
         throw fail("No attribute " + key + " on " + target);
      }
      return target.attributes.get(key);
   }

   public Object set(String attrName, Object value) {
      cmo.attributes.put(attrName, value);
      return null;
   }

   public Object create(String name, String childMBeanType, String displayName) throws ScriptException {
      if (name == null || childMBeanType == null) {
         throw fail("create needs a name and a type");
      }
      if (cmo.children.containsKey(name)) {
         throw fail(name + " already exists in " + cmo);
      }
      ConfigObject child = new ConfigObject(name, childMBeanType, cmo);
      cmo.children.put(name, child);
      println("Created " + childMBeanType + " " + name + ".");
      return child;
   }

   public Object delete(String name, String childMBeanType) throws ScriptException {
      ConfigObject child = (ConfigObject) cmo.children.get(name);
      if (child == null || !child.type.equals(childMBeanType)) {
         throw fail("No " + childMBeanType + " named " + name + " in " + cmo);
      }
      cmo.children.remove(name);
      println("Deleted " + childMBeanType + " " + name + ".");
      return null;
   }

   public Object getMBean(String path) throws ScriptException {
      return path == null ? cmo : resolve(path);
   }

   public Object getTarget(String path) throws ScriptException {
      return resolve(path);
   }

   /**
    * Every operation fails in this stub, whereas WLST's invoke calls the named operation on the
    * current MBean.
    */
   public Object invoke(String methodName, Object parameters, Object signatures) throws ScriptException {
      throw fail("No operation " + methodName + " on " + cmo);
   }

   public void help(String topic) throws ScriptException {
      boolean all = "default1".equals(topic);
      boolean found = false;
      for (int i = 0; i < COMMANDS.length; i++) {
         if (all || COMMANDS[i].startsWith(topic + "(")) {
            println(COMMANDS[i]);
            found = true;
         }
      }
      if (!found) {
         throw fail("No help for " + topic);
      }
   }

   public void helpMe(String type, String name) throws ScriptException {
      help(name);
   }

   public void debug() {
      debug = !debug;
      println("Debugging is " + (debug ? "on" : "off") + ".");
   }

   public Object showStack() {
      if (lastError == null) {
         println("No stack trace available.");
      } else {
         java.io.StringWriter trace = new java.io.StringWriter();
         lastError.printStackTrace(new java.io.PrintWriter(trace));
         println(trace.toString());
      }
      return null;
   }

   public void dumpVariables() {
      String[][] variables = {
         {"connected", getConnected()}, {"domainName", getDomainName()}, {"domainType", domainType},
         {"serverName", getServerName()}, {"username", username}, {"url", url}, {"pwd", getPrompt()}};
      for (int i = 0; i < variables.length; i++) {
         println(variables[i][0] + calculateTabSpace(variables[i][0], 30) + variables[i][1]);
      }
   }

   public String calculateTabSpace(String key, int width) {
      StringBuffer space = new StringBuffer(" ");
      for (int i = key.length() + 1; i < width; i++) {
         space.append(' ');
      }
      return space.toString();
   }

   public Object makePropertiesObject(String value) {
      Properties properties = new Properties();
      String[] pairs = value.split(";");
      for (int i = 0; i < pairs.length; i++) {
         int equals = pairs[i].indexOf('=');
         if (equals > 0) {
            properties.setProperty(pairs[i].substring(0, equals).trim(), pairs[i].substring(equals + 1).trim());
         }
      }
      return properties;
   }

   public Object makeArrayObject(String value) {
      return value.split(",");
   }

   public void loadProperties(String fileName, PythonInterpreter interpreter) throws ScriptException {
      Properties properties = new Properties();
      try {
         InputStream in = new FileInputStream(fileName);
         try {
            properties.load(in);
         } finally {
            in.close();
         }
      } catch (IOException e) {
         throw fail("Cannot load properties from " + fileName + ": " + e.getMessage());
      }
      for (Iterator i = properties.keySet().iterator(); i.hasNext();) {
         String key = (String) i.next();
         interpreter.set(key, properties.getProperty(key));
      }
   }

   public void showMonitors() {
      println("No monitors are running.");
   }

   public void stopMonitor(String name) throws ScriptException {
      throw fail("No monitor named " + name);
   }

   public void stopAllMonitors() {
   }

   public Object monitor(Object mbean, String attrName, int interval, String runInBackground, String path,
                         String name, String printTime, String printCount, String description) throws ScriptException {
      throw needsServer("monitorAttribute");
   }

   public void showExcluded() throws ScriptException {
      throw needsServer("showExcluded");
   }

   public void easeSyntax() throws ScriptException {
      throw needsServer("easeSyntax");
   }

   public void reset() throws ScriptException {
      throw needsServer("reset");
   }

   public void man(String attrName) throws ScriptException {
      throw needsServer("man");
   }

   public Object getTargetArray(String type, String values) throws ScriptException {
      throw needsServer("getTargetArray");
   }

   /**
    * Shutdown, start, suspend and resume always throw in this stub, unlike WLST, where these
    * commands change the named server's state.
    */
   public int shutdown(String name, String entityType, String ignoreSessions, int timeOut, String force)
         throws ScriptException {
      throw needsServer("shutdown");
   }

   public Object startSvr(String domainName, String adminServerName, String username, String password, String url,
                          String domainDir, String generateDefaultConfig, String overWriteRootDir, String block,
                          int timeout) throws ScriptException {
      throw needsServer("startServer");
   }

   public void start(String name, String type, String listenAddress, int port, String block,
                     PythonInterpreter interpreter) throws ScriptException {
      throw needsServer("start");
   }

   public void suspend(String serverName) throws ScriptException {
      throw needsServer("suspend");
   }

   public void resume(String serverName) throws ScriptException {
      throw needsServer("resume");
   }

   public void migrate(String targetName, String destination, String down, String isJTA) throws ScriptException {
      throw needsServer("migrate");
   }

   public void state(String name, String type) throws ScriptException {
      throw needsServer("state");
   }

   /**
    * Deploy, redeploy and undeploy always throw in this stub, whereas WLST's commands of those
    * names deploy applications to, or remove them from, the connected domain.
    */
   public void deploy(String appName, String path, String targets, String stageMode) throws ScriptException {
      throw needsServer("deploy");
   }

   public void redeploy(String appName) throws ScriptException {
      throw needsServer("redeploy");
   }

   public void undeploy(String applicationName, String targets) throws ScriptException {
      throw needsServer("undeploy");
   }

   public void saveDomain() throws ScriptException {
      throw needsServer("saveDomain");
   }

   public void config2Py(String configPath, String pyPath, String overWrite, String convertTheseResourcesOnly,
                         String createDeleteFile) throws ScriptException {
      throw needsServer("config2Py");
   }

   public void config2Py(String configPath, String pyPath, String overWrite, String convertTheseResourcesOnly,
                         String createDeleteFile, String propertiesFile) throws ScriptException {
      throw needsServer("configToScript");
   }

   public void storeUserConfig(String userConfigFile, String userKeyFile) throws ScriptException {
      throw needsServer("storeUserConfig");
   }

   public void startRecording(String filePath) throws ScriptException {
      throw needsServer("startRecording");
   }

   public void stopRecording() throws ScriptException {
      throw needsServer("stopRecording");
   }

   public void writeIniFile(String filePath) throws ScriptException {
      throw needsServer("writeIniFile");
   }

   public boolean isShutdownSuccessful() {
      return false;
   }

   public Object getCmo() {
      return cmo;
   }

   public String getPrompt() {
      return cmo == null ? "" : cmo.getPath();
   }

   public String getDomainName() {
      return connected ? DOMAIN_NAME : "";
   }

   public String getConnected() {
      return connected ? "true" : "false";
   }

   public String getDomainType() {
      return domainType;
   }

   public Object getMBeanServer() {
      return null;
   }

   public Object getHome() {
      return null;
   }

   public Object getAdminHome() {
      return null;
   }

   public String getServerName() {
      return connected ? SERVER_NAME : "";
   }

   public String getVersion() {
      return connected ? "in-memory admin server" : "";
   }

   public String getUsername() {
      return username;
   }

   public String isAdminServer() {
      return connected ? "true" : "false";
   }

   private void switchTree(String type) {
      domainType = type;
      cmo = (ConfigObject) TREES.get(type);
   }

   private ConfigObject resolve(String path) throws ScriptException {
      ConfigObject at = path.startsWith("/") ? (ConfigObject) TREES.get(domainType) : cmo;
      String[] names = path.split("/");
      for (int i = 0; i < names.length; i++) {
         if (names[i].length() == 0 || names[i].equals(".")) {
            continue;
         }
         ConfigObject next = names[i].equals("..") ? at.parent : (ConfigObject) at.children.get(names[i]);
         if (next == null) {
            throw fail("No object " + path + " under " + (at.getPath().length() == 0 ? "/" : at.getPath()));
         }
         at = next;
      }
      return at;
   }

   private static String[] parseUrl(String url) {
      Matcher m = Pattern.compile("(\\w+)://([^:/]+):(\\d+)/?").matcher(url == null ? "" : url);
      return m.matches() ? new String[]{m.group(1), m.group(2), m.group(3)} : null;
   }

   private static boolean isLocal(String host) {
      return host.equals("localhost") || host.equals("127.0.0.1");
   }

   private ScriptException needsServer(String command) {
      return fail(command + ": This command needs a running server; the in-memory admin server cannot do it.");
   }

   private ScriptException fail(String message) {
      ScriptException e = new ScriptException(message);
      lastError = e;
      return e;
   }

   private static void println(String text) {
      Py.println(Py.newString(text));
   }
}
