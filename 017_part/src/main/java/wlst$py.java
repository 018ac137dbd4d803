/*
 * Builds a WebLogic scripting shell as a Jython module. The module body creates one shared
 * WLScriptContext instance bound to the global WLS, seeds session flags as the strings "true" and
 * "false", and binds each shell command as a PyFunction in the module namespace. Many commands
 * first check the connected flag, then delegate to a WLS method. After that they call
 * updateGlobals, which copies state back from WLS and rebuilds sys.ps1 through evaluatePrompt.
 * They turn a ScriptException into a WLSTException or a printed message, depending on exitonerror.
 * Each PyCode built in the static block carries an index that call_function maps back to the
 * matching method.
 */
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyException;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyInteger;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.imp;

/**
 * Holds every function body of the module as a numbered method. The code objects created in the
 * static block point back at the single instance self and call call_function with their index.
 * Each method receives a PyFrame whose numbered local slots follow the order of that code object's
 * variable-name array.
 */
public class wlst$py extends PyFunctionTable implements PyRunnable {
   /**
    * The single function table passed to every Py.newCode call. Its initializer comes before the
    * static block in textual order, so it is already set when the code objects are built there;
    * moving the static block above it would hand those calls a null table.
    */
   static final wlst$py self = new wlst$py();
   /**
    * The *_PREFIX strings are joined with NOT_CONNECTED to form the message a guarded command
    * prints when connected equals "false". For example, get() while offline prints "get: "
    * followed by the not-connected text and returns None.
    */
   static final PyString GET_PREFIX;
   static final PyString WLST_VERSION;
   /**
    * Text passed to raw_input by monitorAttribute while it blocks in the foreground.
    */
   static final PyString MONITOR_PROMPT;
   /**
    * Start of every full prompt that evaluatePrompt assembles, as root + domainName + "/" + tree
    * segment + promptt + PROMPT_END.
    */
   static final PyString WLS_PROMPT_ROOT;
   static final PyString ALREADY_CONNECTED;
   static final PyString RESET_PREFIX;
   static final PyString GET_TARGET_PREFIX;
   static final PyString LIST_CUSTOM_MBEANS_PREFIX;
   /**
    * CUSTOM, CONFIG and RUNTIME are the tree segments evaluatePrompt places after the domain name,
    * chosen by the value of domainType.
    */
   static final PyString CUSTOM;
   static final PyString SERVER_TYPE;
   static final PyString MANUAL_PREFIX;
   static final PyString MY_DOMAIN;
   static final PyString SHUTDOWN_PREFIX;
   static final PyString RESUME_PREFIX;
   static final PyString WLST_VERSION_KEY;
   /**
    * One of the three domainType values evaluatePrompt tests, together with DOMAIN and
    * DOMAIN_RUNTIME; any other value gets the config segment.
    */
   static final PyString CUSTOM_DOMAIN;
   static final PyString CUSTOM_PREFIX;
   static final PyString DEPLOY_PREFIX;
   static final PyString PWD_PREFIX;
   static final PyString CONFIG_PREFIX;
   /**
    * Docstring text of man and manual, evaluated inside those functions with no other effect.
    */
   static final PyString MAN_HELP_TEXT;
   /**
    * Default port argument of start(); it is the same port number that appears in DEFAULT_URL.
    */
   static final PyInteger DEFAULT_PORT;
   static final PyString FORCE_SHUTDOWN_PREFIX;
   /**
    * Becomes the module __doc__, and the module body also evaluates it once as a bare expression.
    */
   static final PyString DOC;
   /**
    * Sentinel default for shutdown's name parameter; when name still equals it, shutdown uses the
    * global serverName instead.
    */
   static final PyString NO_NAME;
   static final PyString EXIT_MESSAGE;
   /**
    * getTargetArray tests whether the type name ends with this string to choose between
    * RUNTIME_PACKAGE and CONFIGURATION_PACKAGE.
    */
   static final PyString RUNTIME_SUFFIX;
   /**
    * ON and OFF are the arguments prompt() recognises; any other argument toggles hideProm
    * instead.
    */
   static final PyString ON;
   static final PyString MY_SERVER;
   static final PyString OFF;
   static final PyString ADMIN_CONFIG_PREFIX;
   /**
    * DEFAULT_TYPE and DEFAULT_NAME are the default arguments of help(), and help compares its
    * arguments against them to decide which WLS help method to call.
    */
   static final PyString DEFAULT_TYPE;
   static final PyString SHOW_PROMPT_PREFIX;
   /**
    * Shared not-connected text appended to each command's prefix.
    */
   static final PyString NOT_CONNECTED;
   static final PyString SHOW_MBI_PREFIX;
   /**
    * Package prefix for configuration types in getTargetArray; for example, "Server" becomes the
    * class name weblogic.management.configuration.ServerMBean.
    */
   static final PyString CONFIGURATION_PACKAGE;
   static final PyString LOCALHOST;
   static final PyString MIGRATE_PREFIX;
   static final PyString STATE_PREFIX;
   static final PyString SUSPEND_PREFIX;
   static final PyString WEBLOGIC;
   static final PyString CONFIG;
   static final PyString LS_PREFIX;
   static final PyString GET_TARGET_ARRAY_PREFIX;
   static final PyString FORCE_SHUTDOWN_NOT_IMPLEMENTED;
   static final PyString CREATE_PREFIX;
   static final PyString DELETE_PREFIX;
   /**
    * Plain prompt that prompt("off") installs directly into sys.ps1.
    */
   static final PyString OFF_PROMPT;
   /**
    * Initial value of both myps1 and ncPrompt, and the prompt restored whenever the session is
    * reset or not connected.
    */
   static final PyString OFFLINE_PROMPT;
   /**
    * Prefix of the string exception that stopExecution raises.
    */
   static final PyString ERROR_PREFIX;
   static final PyString UNDEPLOY_PREFIX;
   static final PyString SHOW_MBI_NOT_IMPLEMENTED;
   static final PyString PROMPT_ON_MSG;
   /**
    * Runtime tree segment, used by evaluatePrompt when domainType equals DOMAIN_RUNTIME.
    */
   static final PyString RUNTIME;
   /**
    * Suffix appended after the package prefix and type name in getTargetArray, turning
    * "ServerRuntime" into a class name ending in ServerRuntimeMBean.
    */
   static final PyString MBEAN_SUFFIX;
   /**
    * Value of the module's __file__, built from the same file name as the code objects.
    */
   static final PyString SCRIPT_PATH;
   /**
    * Flags in this module are these strings, not Python booleans, and every flag test compares
    * against them with _eq. A flag holding any other value, such as the integer 1, therefore
    * matches neither the "true" branch nor the "false" branch.
    */
   static final PyString FALSE;
   static final PyString SET_PREFIX;
   static final PyString SLASH;
   static final PyString RUNTIME_PREFIX;
   static final PyString DOT;
   /**
    * monitorAttribute multiplies its interval by this before passing it to WLS.monitor; an
    * interval of 5 is sent as 5000.
    */
   static final PyInteger THOUSAND;
   /**
    * Short prompt evaluatePrompt installs when hideProm equals "true", in place of the full path.
    */
   static final PyString WLS_PROMPT;
   /**
    * Closing text of every full prompt evaluatePrompt builds.
    */
   static final PyString PROMPT_END;
   /**
    * Package prefix for runtime types in getTargetArray, chosen when the type name ends with
    * RUNTIME_SUFFIX.
    */
   static final PyString RUNTIME_PACKAGE;
   /**
    * Key printed by dumpVariables before the exitonerror value; its padding comes from
    * WLS.calculateTabSpace.
    */
   static final PyString EXIT_ON_ERROR_KEY;
   /**
    * Width handed to WLS.calculateTabSpace when dumpVariables pads its two extra key names.
    */
   static final PyInteger TAB_WIDTH;
   static final PyString DEFAULT_NAME;
   static final PyString PROMPT_OFF_MSG;
   /**
    * Default url for connect's trailing parameter and for startServer and startNewServer.
    */
   static final PyString DEFAULT_URL;
   /**
    * Default timeout of startServer, and the fixed timeout startNewServer always passes to
    * WLS.startSvr.
    */
   static final PyInteger DEFAULT_TIMEOUT;
   static final PyString CD_PREFIX;
   static final PyString INVOKE_PREFIX;
   /**
    * Default argument of prompt(); as neither "on" nor "off" it makes a bare prompt() call toggle
    * hideProm.
    */
   static final PyString DEFAULT_PROMPT;
   static final PyString SAVE_DOMAIN_PREFIX;
   /**
    * Counterpart of FALSE; exitonerror and wlstPrompt start as this string.
    */
   static final PyString TRUE;
   static final PyString DESTINATION_DOWN;
   /**
    * domainType value for which evaluatePrompt shows the config segment.
    */
   static final PyString DOMAIN;
   static final PyString MAKE_PROPERTIES_PREFIX;
   static final PyString MAN_PREFIX;
   static final PyString REDEPLOY_PREFIX;
   /**
    * domainType value for which evaluatePrompt shows the runtime segment.
    */
   static final PyString DOMAIN_RUNTIME;
   static final PyString GET_MBEAN_PREFIX;
   /**
    * shutdown clears the session only when WLS.shutdown returns a value equal to ONE;
    * monitorAttribute writes ONE and ZERO into WLSTUtil.isMonitoring.
    */
   static final PyInteger ONE;
   static final PyInteger ZERO;
   /**
    * Empty string used as the initial value of the name globals and of promptt, and as the text
    * printed for a blank line after several commands.
    */
   static final PyString EMPTY;
   static final PyString START_PREFIX;
   /**
    * Code object of the module body, returned by getMain and dispatched as index 0.
    */
   static final PyCode moduleCode;
   /**
    * Function code objects are indexed 1 to 69 in the same order as the cases in call_function.
    */
   static final PyCode initCode;
   static final PyCode connectCode;
   static final PyCode cdCode;
   static final PyCode promptCode;
   static final PyCode promptXCode;
   static final PyCode showPromptCode;
   static final PyCode dumpStackCode;
   static final PyCode setCode;
   static final PyCode invokeCode;
   static final PyCode lsCode;
   static final PyCode showExcludedCode;
   static final PyCode getCode;
   static final PyCode runtimeCode;
   static final PyCode configCode;
   static final PyCode customCode;
   static final PyCode listCustomMBeansCode;
   static final PyCode adminConfigCode;
   static final PyCode resetCode;
   static final PyCode pwdCode;
   static final PyCode forceshutdownCode;
   static final PyCode exitCode;
   static final PyCode createCode;
   static final PyCode deleteCode;
   static final PyCode helpCode;
   static final PyCode debugCode;
   static final PyCode shutdownCode;
   static final PyCode getTargetCode;
   static final PyCode getTargetArrayCode;
   static final PyCode config2PyCode;
   static final PyCode config2pyCode;
   static final PyCode configToScriptCode;
   static final PyCode startServerCode;
   static final PyCode startNewServerCode;
   static final PyCode makePropertiesObjectCode;
   static final PyCode makeArrayObjectCode;
   static final PyCode stopExecutionCode;
   static final PyCode startCode;
   static final PyCode suspendCode;
   static final PyCode resumeCode;
   static final PyCode migrateCode;
   static final PyCode deployCode;
   static final PyCode redeployCode;
   static final PyCode undeployCode;
   static final PyCode stateCode;
   static final PyCode showMBICode;
   static final PyCode loadPropertiesCode;
   static final PyCode saveDomainCode;
   static final PyCode startRecordingCode;
   static final PyCode stopRecordingCode;
   static final PyCode easeSyntaxCode;
   static final PyCode writeIniFileCode;
   static final PyCode dumpVariablesCode;
   static final PyCode WLSTExceptionCode;
   static final PyCode __init__Code;
   static final PyCode __str__Code;
   static final PyCode eatdisplayCode;
   static final PyCode restoreDisplayCode;
   static final PyCode hideDisplayCode;
   static final PyCode disconnectCode;
   static final PyCode storeUserConfigCode;
   static final PyCode evaluatePromptCode;
   static final PyCode updateGlobalsCode;
   static final PyCode manCode;
   static final PyCode manualCode;
   static final PyCode monitorAttributeCode;
   static final PyCode stopAllMonitorsCode;
   static final PyCode stopMonitorCode;
   static final PyCode showMonitorsCode;
   static final PyCode getMBeanCode;

   /**
    * Module body, reached through getMain and call_function index 0. At module level setlocal
    * writes into the module namespace. That is the same dictionary the command functions read with
    * getglobal, so every name bound here becomes state they all share.
    */
   public PyObject f$0(PyFrame frame) {
      // __doc__ and __file__ are written straight into the globals from the static strings before
      // any import runs.
      frame.setglobal("__doc__", DOC);
      frame.setglobal("__file__", SCRIPT_PATH);
      frame.setline(1);
      // module docstring expression, evaluated and discarded
      PyString docString = DOC;
      frame.setline(10);
      // sys is needed for ps1 and displayhook; jarray supplies the typed Java arrays built by
      // getTargetArray.
      frame.setlocal("sys", imp.importOne("sys", frame));
      frame.setline(11);
      frame.setlocal("jarray", imp.importOne("jarray", frame));
      frame.setline(12);
      frame.setlocal("java", imp.importOne("java", frame));
      frame.setline(13);
      frame.setlocal("weblogic", imp.importOne("weblogic", frame));
      frame.setline(14);
      // Importing java.lang binds the top-level java package to the name java again, which exit
      // uses to reach java.lang.System.
      frame.setlocal("java", imp.importOne("java.lang", frame));
      frame.setline(15);
      // Class is bound here so getTargetArray can call Class.forName on a built class name.
      frame.setlocal("Class", imp.importFrom("java.lang", new String[]{"Class"}, frame)[0]);
      frame.setline(16);
      // Star import: every public name of javax.management becomes a module global.
      imp.importAll("javax.management", frame);
      frame.setline(17);
      // importOneAs binds the WLScriptContext class under wlctx; the next statements instantiate
      // it once and read initial values from that instance.
      frame.setlocal("wlctx", imp.importOneAs("weblogic.management.scripting.WLScriptContext", frame));
      frame.setline(18);
      // Every error handler in the module matches against this global. Only this exception type is
      // converted or printed; anything else, including Java runtime errors, propagates unchanged.
      frame.setlocal("ScriptException", imp.importFrom("weblogic.management.scripting", new String[]{"ScriptException"}, frame)[0]);
      frame.setline(19);
      imp.importAll("org.python.core", frame);
      frame.setline(20);
      // myps1 and sys.ps1 both start at the offline prompt. ncPrompt keeps the same text so init,
      // shutdown, disconnect and evaluatePrompt can fall back to it.
      frame.setlocal("myps1", OFFLINE_PROMPT);
      frame.setline(21);
      PyObject ps1 = frame.getname("myps1");
      frame.getname("sys").__setattr__("ps1", ps1);
      frame.setline(22);
      frame.setlocal("ncPrompt", OFFLINE_PROMPT);
      frame.setline(23);
      // WLS is the one scripting context every command delegates to; updateGlobals later copies
      // all session values back from it.
      frame.setlocal("WLS", frame.getname("wlctx").__call__());
      frame.setline(24);
      // home and adminHome both start from getHome; updateGlobals later reads adminHome from
      // getAdminHome instead.
      frame.setlocal("home", frame.getname("WLS").invoke("getHome"));
      frame.setline(25);
      frame.setlocal("adminHome", frame.getname("WLS").invoke("getHome"));
      frame.setline(26);
      frame.setlocal("cmo", frame.getname("WLS").invoke("getCmo"));
      frame.setline(27);
      frame.setlocal("mbs", frame.getname("WLS").invoke("getMBeanServer"));
      frame.setline(28);
      // Names stay empty until the first updateGlobals copies real values from WLS.
      frame.setlocal("serverName", EMPTY);
      frame.setline(29);
      frame.setlocal("domainName", EMPTY);
      frame.setline(30);
      // While connected equals "false", every guarded command prints its not-connected message and
      // returns None without calling WLS.
      frame.setlocal("connected", FALSE);
      frame.setline(31);
      frame.setlocal("lastPrompt", EMPTY);
      frame.setline(32);
      frame.setlocal("domainType", EMPTY);
      frame.setline(33);
      // With hideProm "false", evaluatePrompt builds the full path prompt; prompt() and showPrompt
      // change it.
      frame.setlocal("hideProm", FALSE);
      frame.setline(34);
      frame.setlocal("username", EMPTY);
      frame.setline(35);
      frame.setlocal("wlsversion", EMPTY);
      frame.setline(36);
      frame.setlocal("version", EMPTY);
      frame.setline(37);
      frame.setlocal("isAdminServer", EMPTY);
      frame.setline(38);
      // Flipped to "true" by startRecording and back to "false" by stopRecording, each time before
      // the WLS call.
      frame.setlocal("recording", FALSE);
      frame.setline(39);
      frame.setlocal("dcCalled", FALSE);
      frame.setline(40);
      // When exitonerror equals "true", handled ScriptExceptions are raised again as
      // WLSTException. Any other value makes the handlers print the message and carry on.
      frame.setlocal("exitonerror", TRUE);
      frame.setline(41);
      // wlstPrompt "false" makes evaluatePrompt leave sys.ps1 untouched; prompt("off") sets that,
      // and prompt("on") or any other argument sets it back to "true".
      frame.setlocal("wlstPrompt", TRUE);
      frame.setline(42);
      frame.setlocal("wlstVersion", WLST_VERSION);
      frame.setline(43);
      // oldhook is captured here, before any command installs eatdisplay, so restoreDisplay can
      // put the interpreter's original hook back.
      frame.setlocal("oldhook", frame.getname("sys").__getattr__("displayhook"));
      frame.setline(45);
      // Each PyFunction shares the module globals, so functions read the state above at call time.
      // The array holds default values that bind to the trailing parameters of the code object in
      // order.
      frame.setlocal("init", new PyFunction(frame.f_globals, Py.EmptyObjects, initCode, (PyObject) null));
      frame.setline(62);
      // The three defaults bind to the last three of connect's four parameters.
      frame.setlocal("connect", new PyFunction(frame.f_globals, new PyObject[]{EMPTY, EMPTY, DEFAULT_URL}, connectCode, (PyObject) null));
      frame.setline(78);
      frame.setlocal("cd", new PyFunction(frame.f_globals, Py.EmptyObjects, cdCode, (PyObject) null));
      frame.setline(96);
      // A bare prompt() call passes DEFAULT_PROMPT and so toggles hideProm.
      frame.setlocal("prompt", new PyFunction(frame.f_globals, new PyObject[]{DEFAULT_PROMPT}, promptCode, (PyObject) null));
      frame.setline(121);
      frame.setlocal("promptX", new PyFunction(frame.f_globals, new PyObject[]{ON}, promptXCode, (PyObject) null));
      frame.setline(128);
      frame.setlocal("showPrompt", new PyFunction(frame.f_globals, Py.EmptyObjects, showPromptCode, (PyObject) null));
      frame.setline(136);
      frame.setlocal("dumpStack", new PyFunction(frame.f_globals, Py.EmptyObjects, dumpStackCode, (PyObject) null));
      frame.setline(145);
      frame.setlocal("set", new PyFunction(frame.f_globals, Py.EmptyObjects, setCode, (PyObject) null));
      frame.setline(159);
      frame.setlocal("invoke", new PyFunction(frame.f_globals, Py.EmptyObjects, invokeCode, (PyObject) null));
      frame.setline(175);
      // ls(None) is passed through to WLS.ls unchanged.
      frame.setlocal("ls", new PyFunction(frame.f_globals, new PyObject[]{frame.getname("None")}, lsCode, (PyObject) null));
      frame.setline(190);
      frame.setlocal("showExcluded", new PyFunction(frame.f_globals, Py.EmptyObjects, showExcludedCode, (PyObject) null));
      frame.setline(193);
      frame.setlocal("get", new PyFunction(frame.f_globals, Py.EmptyObjects, getCode, (PyObject) null));
      frame.setline(208);
      frame.setlocal("runtime", new PyFunction(frame.f_globals, Py.EmptyObjects, runtimeCode, (PyObject) null));
      frame.setline(225);
      frame.setlocal("config", new PyFunction(frame.f_globals, Py.EmptyObjects, configCode, (PyObject) null));
      frame.setline(242);
      frame.setlocal("custom", new PyFunction(frame.f_globals, Py.EmptyObjects, customCode, (PyObject) null));
      frame.setline(259);
      frame.setlocal("listCustomMBeans", new PyFunction(frame.f_globals, Py.EmptyObjects, listCustomMBeansCode, (PyObject) null));
      frame.setline(276);
      frame.setlocal("adminConfig", new PyFunction(frame.f_globals, Py.EmptyObjects, adminConfigCode, (PyObject) null));
      frame.setline(293);
      frame.setlocal("reset", new PyFunction(frame.f_globals, Py.EmptyObjects, resetCode, (PyObject) null));
      frame.setline(308);
      frame.setlocal("pwd", new PyFunction(frame.f_globals, Py.EmptyObjects, pwdCode, (PyObject) null));
      frame.setline(314);
      frame.setlocal("forceshutdown", new PyFunction(frame.f_globals, Py.EmptyObjects, forceshutdownCode, (PyObject) null));
      frame.setline(320);
      frame.setlocal("exit", new PyFunction(frame.f_globals, Py.EmptyObjects, exitCode, (PyObject) null));
      frame.setline(324);
      // create's displayName defaults to None; name and childMBeanType are required.
      frame.setlocal("create", new PyFunction(frame.f_globals, new PyObject[]{frame.getname("None")}, createCode, (PyObject) null));
      frame.setline(337);
      frame.setlocal("delete", new PyFunction(frame.f_globals, Py.EmptyObjects, deleteCode, (PyObject) null));
      frame.setline(350);
      // help() with no arguments passes type "default" and name "default1", which selects the
      // WLS.help(name) branch.
      frame.setlocal("help", new PyFunction(frame.f_globals, new PyObject[]{DEFAULT_TYPE, DEFAULT_NAME}, helpCode, (PyObject) null));
      frame.setline(364);
      frame.setlocal("debug", new PyFunction(frame.f_globals, Py.EmptyObjects, debugCode, (PyObject) null));
      frame.setline(373);
      // shutdown's defaults: name NO_NAME, entityType "Server", ignoreSessions "true", timeOut 0
      // and force "false".
      frame.setlocal("shutdown", new PyFunction(frame.f_globals, new PyObject[]{NO_NAME, SERVER_TYPE, TRUE, ZERO, FALSE}, shutdownCode, (PyObject) null));
      frame.setline(399);
      frame.setlocal("getTarget", new PyFunction(frame.f_globals, Py.EmptyObjects, getTargetCode, (PyObject) null));
      frame.setline(412);
      frame.setlocal("getTargetArray", new PyFunction(frame.f_globals, Py.EmptyObjects, getTargetArrayCode, (PyObject) null));
      frame.setline(431);
      // config2Py's first two parameters are required; overWrite defaults to "true",
      // convertTheseResourcesOnly to "" and createDeleteFile to "false".
      frame.setlocal("config2Py", new PyFunction(frame.f_globals, new PyObject[]{TRUE, EMPTY, FALSE}, config2PyCode, (PyObject) null));
      frame.setline(434);
      frame.setlocal("config2py", new PyFunction(frame.f_globals, new PyObject[]{TRUE, EMPTY, FALSE}, config2pyCode, (PyObject) null));
      frame.setline(437);
      // configToScript takes the same defaults as config2Py plus propertiesFile None.
      frame.setlocal("configToScript", new PyFunction(frame.f_globals, new PyObject[]{TRUE, EMPTY, FALSE, frame.getname("None")}, configToScriptCode, (PyObject) null));
      frame.setline(448);
      // All eight startServer parameters have defaults: server and domain names, DEFAULT_URL, the
      // same constant for username and password, domainDir ".", block "false" and DEFAULT_TIMEOUT.
      frame.setlocal("startServer", new PyFunction(frame.f_globals, new PyObject[]{MY_SERVER, MY_DOMAIN, DEFAULT_URL, WEBLOGIC, WEBLOGIC, DOT, FALSE, DEFAULT_TIMEOUT}, startServerCode, (PyObject) null));
      frame.setline(460);
      // startNewServer's nine defaults put generateDefaultConfig at "true" and both
      // overWriteRootDir and block at "false".
      frame.setlocal("startNewServer", new PyFunction(frame.f_globals, new PyObject[]{MY_SERVER, MY_DOMAIN, DEFAULT_URL, WEBLOGIC, WEBLOGIC, DOT, TRUE, FALSE, FALSE}, startNewServerCode, (PyObject) null));
      frame.setline(471);
      frame.setlocal("makePropertiesObject", new PyFunction(frame.f_globals, Py.EmptyObjects, makePropertiesObjectCode, (PyObject) null));
      frame.setline(484);
      frame.setlocal("makeArrayObject", new PyFunction(frame.f_globals, Py.EmptyObjects, makeArrayObjectCode, (PyObject) null));
      frame.setline(494);
      frame.setlocal("stopExecution", new PyFunction(frame.f_globals, Py.EmptyObjects, stopExecutionCode, (PyObject) null));
      frame.setline(497);
      // start's defaults: type "Server", listenAddress "localhost", port DEFAULT_PORT and block
      // "true"; only name is required.
      frame.setlocal("start", new PyFunction(frame.f_globals, new PyObject[]{SERVER_TYPE, LOCALHOST, DEFAULT_PORT, TRUE}, startCode, (PyObject) null));
      frame.setline(509);
      frame.setlocal("suspend", new PyFunction(frame.f_globals, Py.EmptyObjects, suspendCode, (PyObject) null));
      frame.setline(521);
      frame.setlocal("resume", new PyFunction(frame.f_globals, Py.EmptyObjects, resumeCode, (PyObject) null));
      frame.setline(533);
      // migrate's two defaults bind to down ("destinationDown") and isJTA ("false").
      frame.setlocal("migrate", new PyFunction(frame.f_globals, new PyObject[]{DESTINATION_DOWN, FALSE}, migrateCode, (PyObject) null));
      frame.setline(539);
      // deploy's targets defaults to "" and stageMode to None.
      frame.setlocal("deploy", new PyFunction(frame.f_globals, new PyObject[]{EMPTY, frame.getname("None")}, deployCode, (PyObject) null));
      frame.setline(551);
      frame.setlocal("redeploy", new PyFunction(frame.f_globals, Py.EmptyObjects, redeployCode, (PyObject) null));
      frame.setline(563);
      frame.setlocal("undeploy", new PyFunction(frame.f_globals, new PyObject[]{EMPTY}, undeployCode, (PyObject) null));
      frame.setline(575);
      // state's type defaults to "Server".
      frame.setlocal("state", new PyFunction(frame.f_globals, new PyObject[]{SERVER_TYPE}, stateCode, (PyObject) null));
      frame.setline(581);
      frame.setlocal("showMBI", new PyFunction(frame.f_globals, new PyObject[]{EMPTY}, showMBICode, (PyObject) null));
      frame.setline(587);
      frame.setlocal("loadProperties", new PyFunction(frame.f_globals, Py.EmptyObjects, loadPropertiesCode, (PyObject) null));
      frame.setline(590);
      frame.setlocal("saveDomain", new PyFunction(frame.f_globals, Py.EmptyObjects, saveDomainCode, (PyObject) null));
      frame.setline(602);
      frame.setlocal("startRecording", new PyFunction(frame.f_globals, Py.EmptyObjects, startRecordingCode, (PyObject) null));
      frame.setline(613);
      frame.setlocal("stopRecording", new PyFunction(frame.f_globals, Py.EmptyObjects, stopRecordingCode, (PyObject) null));
      frame.setline(624);
      frame.setlocal("easeSyntax", new PyFunction(frame.f_globals, Py.EmptyObjects, easeSyntaxCode, (PyObject) null));
      frame.setline(627);
      frame.setlocal("writeIniFile", new PyFunction(frame.f_globals, Py.EmptyObjects, writeIniFileCode, (PyObject) null));
      frame.setline(636);
      frame.setlocal("dumpVariables", new PyFunction(frame.f_globals, Py.EmptyObjects, dumpVariablesCode, (PyObject) null));
      frame.setline(647);
      // WLSTException becomes a Python class whose base is the builtin Exception; its class body
      // is WLSTException$53.
      frame.setlocal("WLSTException", Py.makeClass("WLSTException", new PyObject[]{frame.getname("Exception")}, WLSTExceptionCode, null));
      frame.setline(653);
      frame.setlocal("eatdisplay", new PyFunction(frame.f_globals, Py.EmptyObjects, eatdisplayCode, (PyObject) null));
      frame.setline(656);
      frame.setlocal("restoreDisplay", new PyFunction(frame.f_globals, Py.EmptyObjects, restoreDisplayCode, (PyObject) null));
      frame.setline(661);
      frame.setlocal("hideDisplay", new PyFunction(frame.f_globals, Py.EmptyObjects, hideDisplayCode, (PyObject) null));
      frame.setline(664);
      frame.setlocal("disconnect", new PyFunction(frame.f_globals, Py.EmptyObjects, disconnectCode, (PyObject) null));
      frame.setline(680);
      frame.setlocal("storeUserConfig", new PyFunction(frame.f_globals, Py.EmptyObjects, storeUserConfigCode, (PyObject) null));
      frame.setline(689);
      frame.setlocal("evaluatePrompt", new PyFunction(frame.f_globals, Py.EmptyObjects, evaluatePromptCode, (PyObject) null));
      frame.setline(722);
      frame.setlocal("updateGlobals", new PyFunction(frame.f_globals, Py.EmptyObjects, updateGlobalsCode, (PyObject) null));
      frame.setline(743);
      frame.setlocal("man", new PyFunction(frame.f_globals, new PyObject[]{frame.getname("None")}, manCode, (PyObject) null));
      frame.setline(752);
      frame.setlocal("manual", new PyFunction(frame.f_globals, new PyObject[]{frame.getname("None")}, manualCode, (PyObject) null));
      frame.setline(761);
      // WLSTUtil is imported before monitorAttribute is defined; monitorAttribute looks it up as a
      // global and writes its isMonitoring field.
      frame.setlocal("WLSTUtil", imp.importFrom("weblogic.management.scripting.utils", new String[]{"WLSTUtil"}, frame)[0]);
      frame.setline(762);
      // monitorAttribute needs attrName and interval; the six defaults bind runInBackGround
      // "false", path, name, printTime and printCount to None, and description to "".
      frame.setlocal("monitorAttribute", new PyFunction(frame.f_globals, new PyObject[]{FALSE, frame.getname("None"), frame.getname("None"), frame.getname("None"), frame.getname("None"), EMPTY}, monitorAttributeCode, (PyObject) null));
      frame.setline(777);
      frame.setlocal("stopAllMonitors", new PyFunction(frame.f_globals, Py.EmptyObjects, stopAllMonitorsCode, (PyObject) null));
      frame.setline(786);
      frame.setlocal("stopMonitor", new PyFunction(frame.f_globals, Py.EmptyObjects, stopMonitorCode, (PyObject) null));
      frame.setline(795);
      frame.setlocal("showMonitors", new PyFunction(frame.f_globals, Py.EmptyObjects, showMonitorsCode, (PyObject) null));
      frame.setline(804);
      // getMBean's mbeanPath defaults to None and is forwarded unchanged.
      frame.setlocal("getMBean", new PyFunction(frame.f_globals, new PyObject[]{frame.getname("None")}, getMBeanCode, (PyObject) null));
      return Py.None;
   }

   /**
    * Resets the session globals: most become None, connected becomes "false", promptt empty, and
    * myps1 the offline prompt. It only rebinds globals. It neither calls WLS nor writes sys.ps1,
    * so the visible prompt changes only when evaluatePrompt next runs.
    */
   public PyObject init$1(PyFrame frame) {
      frame.setline(48);
      frame.setglobal("cmo", frame.getglobal("None"));
      frame.setline(49);
      frame.setglobal("home", frame.getglobal("None"));
      frame.setline(50);
      frame.setglobal("adminHome", frame.getglobal("None"));
      frame.setline(51);
      frame.setglobal("dcCalled", frame.getglobal("None"));
      frame.setline(52);
      frame.setglobal("domainName", frame.getglobal("None"));
      frame.setline(53);
      frame.setglobal("domainType", frame.getglobal("None"));
      frame.setline(54);
      frame.setglobal("showStack", frame.getglobal("None"));
      frame.setline(55);
      frame.setglobal("wlsversion", frame.getglobal("None"));
      frame.setline(56);
      frame.setglobal("mbs", frame.getglobal("None"));
      frame.setline(57);
      frame.setglobal("connected", FALSE);
      frame.setline(58);
      frame.setglobal("serverName", frame.getglobal("None"));
      frame.setline(59);
      frame.setglobal("promptt", EMPTY);
      frame.setline(60);
      frame.setglobal("myps1", frame.getglobal("ncPrompt"));
      return Py.None;
   }

   /**
    * Connects through WLS.connect and then refreshes globals. If connected already equals "true",
    * it prints a notice and returns without calling WLS. Errors follow the pattern used across the
    * module. Py.setException turns any Throwable into a PyException, and anything not matching
    * ScriptException is rethrown. A ScriptException refreshes globals, then raises WLSTException
    * with its getMessage text when exitonerror is "true", or prints that text otherwise.
    */
   public PyObject connect$2(PyFrame frame) {
      try {
         frame.setline(65);
         if (frame.getglobal("connected")._eq(TRUE).__nonzero__()) {
            frame.setline(66);
            Py.println(ALREADY_CONNECTED);
            frame.setline(67);
            return Py.None;
         }

         frame.setline(68);
         // The four parameters pass straight through; updateGlobals then copies the new connection
         // state from WLS and rebuilds the prompt.
         frame.getglobal("WLS").invoke("connect", new PyObject[]{frame.getlocal(0), frame.getlocal(1), frame.getlocal(2), frame.getlocal(3)});
         frame.setline(69);
         frame.getglobal("updateGlobals").__call__();
         frame.setline(70);
         Py.println(EMPTY);
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         // Exceptions other than ScriptException leave the method with no globals refresh and no
         // message.
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(4, exc.value);
         frame.setline(72);
         // Refreshing after a failure keeps connected, cmo and the prompt in line with whatever
         // state WLS was left in.
         frame.getglobal("updateGlobals").__call__();
         frame.setline(73);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(74);
            // Py.makeException with the class and the message builds a WLSTException whose
            // __init__ stores the message in value.
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(4).invoke("getMessage"));
         }

         frame.setline(76);
         Py.println(frame.getlocal(4).invoke("getMessage"));
      }

      return Py.None;
   }

   /**
    * Navigates with WLS.cd and returns the refreshed cmo. updateGlobals must run before the return
    * so cmo reflects the new location. hideDisplay swaps in eatdisplay so the interactive shell
    * does not echo the returned object.
    */
   public PyObject cd$3(PyFrame frame) {
      try {
         frame.setline(81);
         if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
            frame.setline(82);
            Py.println(CD_PREFIX._add(NOT_CONNECTED));
            frame.setline(83);
            return Py.None;
         }

         frame.setline(84);
         frame.getglobal("WLS").invoke("cd", frame.getlocal(0));
         frame.setline(85);
         // Prints an empty line after navigation; runtime, config, custom, listCustomMBeans,
         // adminConfig and reset do the same.
         Py.println(EMPTY);
         frame.setline(86);
         frame.getglobal("updateGlobals").__call__();
         frame.setline(87);
         frame.getglobal("hideDisplay").__call__();
         frame.setline(88);
         return frame.getglobal("cmo");
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         // Slot 1 is e in cdCode's variable list; the error path returns None instead of cmo.
         frame.setlocal(1, exc.value);
         frame.setline(90);
         frame.getglobal("updateGlobals").__call__();
         frame.setline(91);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(92);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(1).invoke("getMessage"));
         }

         frame.setline(94);
         Py.println(frame.getlocal(1).invoke("getMessage"));
         return Py.None;
      }
   }

   /**
    * Switches prompt modes. "off" sets wlstPrompt to "false", installs the plain ">>>" prompt and
    * returns. "on" sets wlstPrompt to "true" and rebuilds the prompt. Any other argument,
    * including the default "xx", also sets wlstPrompt to "true", toggles hideProm and rebuilds.
    */
   public PyObject prompt$4(PyFrame frame) {
      try {
         frame.setline(99);
         if (frame.getlocal(0)._eq(OFF).__nonzero__()) {
            frame.setline(100);
            frame.setglobal("wlstPrompt", FALSE);
            frame.setline(101);
            // The function returns right after this without calling updateGlobals, so
            // evaluatePrompt does not overwrite the plain prompt; later commands leave it in place
            // because wlstPrompt is "false".
            frame.getglobal("sys").__setattr__("ps1", OFF_PROMPT);
            frame.setline(102);
            frame.setglobal("myps1", OFF_PROMPT);
            frame.setline(103);
            return Py.None;
         }

         frame.setline(104);
         if (frame.getlocal(0)._eq(ON).__nonzero__()) {
            frame.setline(105);
            frame.setglobal("wlstPrompt", TRUE);
            frame.setline(106);
            frame.getglobal("updateGlobals").__call__();
         } else {
            // Toggle trace: with hideProm "false", prompt() sets it to "true" and evaluatePrompt
            // shows the short prompt. A second prompt() sets it back to "false", and the full path
            // prompt returns.
            frame.setline(108);
            frame.setglobal("wlstPrompt", TRUE);
            frame.setline(109);
            if (frame.getglobal("hideProm")._eq(FALSE).__nonzero__()) {
               frame.setline(110);
               frame.setglobal("hideProm", TRUE);
            } else {
               frame.setline(111);
               // A hideProm value that is neither string is left unchanged here.
               if (frame.getglobal("hideProm")._eq(TRUE).__nonzero__()) {
                  frame.setline(112);
                  frame.setglobal("hideProm", FALSE);
               }
            }

            frame.setline(113);
            frame.getglobal("updateGlobals").__call__();
         }
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(1, exc.value);
         frame.setline(115);
         frame.getglobal("updateGlobals").__call__();
         frame.setline(116);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(117);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(1).invoke("getMessage"));
         }

         frame.setline(119);
         Py.println(frame.getlocal(1).invoke("getMessage"));
      }

      return Py.None;
   }

   /**
    * Prints whether the argument equals "on" and refreshes globals; it changes neither wlstPrompt
    * nor hideProm, so the prompt itself is only rebuilt from the current flags.
    */
   public PyObject promptX$5(PyFrame frame) {
      frame.setline(122);
      if (frame.getlocal(0)._eq(ON).__nonzero__()) {
         frame.setline(123);
         Py.println(PROMPT_ON_MSG);
      } else {
         frame.setline(125);
         Py.println(PROMPT_OFF_MSG);
      }

      frame.setline(126);
      frame.getglobal("updateGlobals").__call__();
      return Py.None;
   }

   /**
    * Forces hideProm to "false" so the evaluatePrompt run inside updateGlobals shows the full
    * domain path prompt; it requires connected to be other than "false".
    */
   public PyObject showPrompt$6(PyFrame frame) {
      frame.setline(129);
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(130);
         Py.println(SHOW_PROMPT_PREFIX._add(NOT_CONNECTED));
         frame.setline(131);
         return Py.None;
      }

      frame.setline(133);
      frame.setglobal("hideProm", FALSE);
      frame.setline(134);
      frame.getglobal("updateGlobals").__call__();
      return Py.None;
   }

   /**
    * Returns WLS.showStack() directly. It needs no connection, and its error handler skips
    * updateGlobals; slot 0 holds e because the function has no parameters.
    */
   public PyObject dumpStack$7(PyFrame frame) {
      try {
         frame.setline(138);
         return frame.getglobal("WLS").invoke("showStack");
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(0, exc.value);
         frame.setline(140);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(141);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(0).invoke("getMessage"));
         }

         frame.setline(143);
         Py.println(frame.getlocal(0).invoke("getMessage"));
         return Py.None;
      }
   }

   /**
    * Sets attrName to value through WLS.set, then refreshes globals so cmo and the prompt reflect
    * the change. It returns None on success and on a handled error alike.
    */
   public PyObject set$8(PyFrame frame) {
      frame.setline(146);
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(147);
         Py.println(SET_PREFIX._add(NOT_CONNECTED));
         frame.setline(148);
         return Py.None;
      }

      try {
         frame.setline(150);
         frame.setlocal(3, frame.getglobal("WLS").invoke("set", frame.getlocal(0), frame.getlocal(1)));
         frame.setline(151);
         frame.getglobal("updateGlobals").__call__();
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(2, exc.value);
         frame.setline(153);
         frame.getglobal("updateGlobals").__call__();
         frame.setline(154);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(155);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(2).invoke("getMessage"));
         }

         frame.setline(157);
         Py.println(frame.getlocal(2).invoke("getMessage"));
      }

      return Py.None;
   }

   /**
    * Invokes an operation on the current object. methodName, parameters and signatures pass to
    * WLS.invoke unchanged. It then refreshes globals, hides the display and returns that result; a
    * handled error returns None.
    */
   public PyObject invoke$9(PyFrame frame) {
      frame.setline(160);
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(161);
         Py.println(INVOKE_PREFIX._add(NOT_CONNECTED));
         frame.setline(162);
         return Py.None;
      }

      try {
         frame.setline(164);
         frame.setlocal(4, frame.getglobal("WLS").invoke("invoke", new PyObject[]{frame.getlocal(0), frame.getlocal(1), frame.getlocal(2)}));
         frame.setline(165);
         frame.getglobal("updateGlobals").__call__();
         frame.setline(166);
         frame.getglobal("hideDisplay").__call__();
         frame.setline(167);
         return frame.getlocal(4);
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(3, exc.value);
         frame.setline(169);
         frame.getglobal("updateGlobals").__call__();
         frame.setline(170);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(171);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(3).invoke("getMessage"));
         }

         frame.setline(173);
         Py.println(frame.getlocal(3).invoke("getMessage"));
         return Py.None;
      }
   }

   /**
    * Lists through WLS.ls and returns its result with display hidden. It calls updateGlobals on
    * neither path, so cmo and the prompt stay as they were.
    */
   public PyObject ls$10(PyFrame frame) {
      frame.setline(176);
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(177);
         Py.println(LS_PREFIX._add(NOT_CONNECTED));
         frame.setline(178);
         return Py.None;
      }

      try {
         frame.setline(180);
         frame.setlocal(1, frame.getglobal("WLS").invoke("ls", frame.getlocal(0)));
         frame.setline(181);
         Py.println(EMPTY);
         frame.setline(182);
         frame.getglobal("hideDisplay").__call__();
         frame.setline(183);
         return frame.getlocal(1);
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(2, exc.value);
         frame.setline(185);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(186);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(2).invoke("getMessage"));
         }

         frame.setline(188);
         Py.println(frame.getlocal(2).invoke("getMessage"));
         return Py.None;
      }
   }

   /**
    * Delegates to WLS.showExcluded with no connection check and no error handling, so any
    * exception reaches the caller.
    */
   public PyObject showExcluded$11(PyFrame frame) {
      frame.setline(191);
      frame.getglobal("WLS").invoke("showExcluded");
      return Py.None;
   }

   /**
    * Reads an attribute through WLS.get and returns it after refreshing globals. It does not call
    * hideDisplay, so whether the shell echoes the value depends on which display hook is installed
    * at that moment.
    */
   public PyObject get$12(PyFrame frame) {
      frame.setline(194);
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(195);
         Py.println(GET_PREFIX._add(NOT_CONNECTED));
         frame.setline(196);
         return Py.None;
      }

      try {
         frame.setline(198);
         frame.setlocal(1, frame.getglobal("WLS").invoke("get", frame.getlocal(0)));
         frame.setline(199);
         frame.getglobal("updateGlobals").__call__();
         frame.setline(200);
         return frame.getlocal(1);
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(2, exc.value);
         frame.setline(202);
         frame.getglobal("updateGlobals").__call__();
         frame.setline(203);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(204);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(2).invoke("getMessage"));
         }

         frame.setline(206);
         Py.println(frame.getlocal(2).invoke("getMessage"));
         return Py.None;
      }
   }

   /**
    * Moves into the runtime tree with WLS.cdToRuntime, then refreshes globals, hides the display
    * and returns the new cmo. evaluatePrompt shows the runtime segment only when WLS reports
    * domainType as DomainRuntime.
    */
   public PyObject runtime$13(PyFrame frame) {
      frame.setline(209);
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(210);
         Py.println(RUNTIME_PREFIX._add(NOT_CONNECTED));
         frame.setline(211);
         return Py.None;
      }

      try {
         frame.setline(213);
         frame.getglobal("WLS").invoke("cdToRuntime");
         frame.setline(214);
         Py.println(EMPTY);
         frame.setline(215);
         frame.getglobal("updateGlobals").__call__();
         frame.setline(216);
         frame.getglobal("hideDisplay").__call__();
         frame.setline(217);
         return frame.getglobal("cmo");
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(0, exc.value);
         frame.setline(219);
         frame.getglobal("updateGlobals").__call__();
         frame.setline(220);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(221);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(0).invoke("getMessage"));
         }

         frame.setline(223);
         Py.println(frame.getlocal(0).invoke("getMessage"));
         return Py.None;
      }
   }

   /**
    * Same sequence as runtime, but through WLS.cdToConfig; the prompt shows the config segment
    * when domainType is Domain or any value other than the two special ones.
    */
   public PyObject config$14(PyFrame frame) {
      frame.setline(226);
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(227);
         Py.println(CONFIG_PREFIX._add(NOT_CONNECTED));
         frame.setline(228);
         return Py.None;
      }

      try {
         frame.setline(230);
         frame.getglobal("WLS").invoke("cdToConfig");
         frame.setline(231);
         Py.println(EMPTY);
         frame.setline(232);
         frame.getglobal("updateGlobals").__call__();
         frame.setline(233);
         frame.getglobal("hideDisplay").__call__();
         frame.setline(234);
         return frame.getglobal("cmo");
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(0, exc.value);
         frame.setline(236);
         frame.getglobal("updateGlobals").__call__();
         frame.setline(237);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(238);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(0).invoke("getMessage"));
         }

         frame.setline(240);
         Py.println(frame.getlocal(0).invoke("getMessage"));
         return Py.None;
      }
   }

   /**
    * Same sequence through WLS.cdToCustom; the custom segment appears when domainType equals
    * Custom_Domain.
    */
   public PyObject custom$15(PyFrame frame) {
      frame.setline(243);
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(244);
         Py.println(CUSTOM_PREFIX._add(NOT_CONNECTED));
         frame.setline(245);
         return Py.None;
      }

      try {
         frame.setline(247);
         frame.getglobal("WLS").invoke("cdToCustom");
         frame.setline(248);
         Py.println(EMPTY);
         frame.setline(249);
         frame.getglobal("updateGlobals").__call__();
         frame.setline(250);
         frame.getglobal("hideDisplay").__call__();
         frame.setline(251);
         return frame.getglobal("cmo");
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(0, exc.value);
         frame.setline(253);
         frame.getglobal("updateGlobals").__call__();
         frame.setline(254);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(255);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(0).invoke("getMessage"));
         }

         frame.setline(257);
         Py.println(frame.getlocal(0).invoke("getMessage"));
         return Py.None;
      }
   }

   /**
    * Calls WLS.listCustomMBeans, then follows the same refresh, hide and return-cmo steps as the
    * navigation commands. The caller therefore gets the current cmo, not the value returned by
    * WLS.listCustomMBeans.
    */
   public PyObject listCustomMBeans$16(PyFrame frame) {
      frame.setline(260);
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(261);
         Py.println(LIST_CUSTOM_MBEANS_PREFIX._add(NOT_CONNECTED));
         frame.setline(262);
         return Py.None;
      }

      try {
         frame.setline(264);
         frame.getglobal("WLS").invoke("listCustomMBeans");
         frame.setline(265);
         Py.println(EMPTY);
         frame.setline(266);
         frame.getglobal("updateGlobals").__call__();
         frame.setline(267);
         frame.getglobal("hideDisplay").__call__();
         frame.setline(268);
         return frame.getglobal("cmo");
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(0, exc.value);
         frame.setline(270);
         frame.getglobal("updateGlobals").__call__();
         frame.setline(271);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(272);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(0).invoke("getMessage"));
         }

         frame.setline(274);
         Py.println(frame.getlocal(0).invoke("getMessage"));
         return Py.None;
      }
   }

   /**
    * Same navigation sequence through WLS.adminConfig, returning the refreshed cmo.
    */
   public PyObject adminConfig$17(PyFrame frame) {
      frame.setline(277);
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(278);
         Py.println(ADMIN_CONFIG_PREFIX._add(NOT_CONNECTED));
         frame.setline(279);
         return Py.None;
      }

      try {
         frame.setline(281);
         frame.getglobal("WLS").invoke("adminConfig");
         frame.setline(282);
         Py.println(EMPTY);
         frame.setline(283);
         frame.getglobal("updateGlobals").__call__();
         frame.setline(284);
         frame.getglobal("hideDisplay").__call__();
         frame.setline(285);
         return frame.getglobal("cmo");
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(0, exc.value);
         frame.setline(287);
         frame.getglobal("updateGlobals").__call__();
         frame.setline(288);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(289);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(0).invoke("getMessage"));
         }

         frame.setline(291);
         Py.println(frame.getlocal(0).invoke("getMessage"));
         return Py.None;
      }
   }

   /**
    * Calls WLS.reset and refreshes globals; returns None on both paths.
    */
   public PyObject reset$18(PyFrame frame) {
      frame.setline(294);
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(295);
         Py.println(RESET_PREFIX._add(NOT_CONNECTED));
         frame.setline(296);
         return Py.None;
      }

      try {
         frame.setline(298);
         frame.getglobal("WLS").invoke("reset");
         frame.setline(299);
         Py.println(EMPTY);
         frame.setline(300);
         frame.getglobal("updateGlobals").__call__();
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(0, exc.value);
         frame.setline(302);
         frame.getglobal("updateGlobals").__call__();
         frame.setline(303);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(304);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(0).invoke("getMessage"));
         }

         frame.setline(306);
         Py.println(frame.getlocal(0).invoke("getMessage"));
      }

      return Py.None;
   }

   /**
    * Returns WLS.getPrompt() directly. It does not update the promptt global, which only
    * updateGlobals sets.
    */
   public PyObject pwd$19(PyFrame frame) {
      frame.setline(309);
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(310);
         Py.println(PWD_PREFIX._add(NOT_CONNECTED));
         frame.setline(311);
         return Py.None;
      }

      frame.setline(312);
      return frame.getglobal("WLS").invoke("getPrompt");
   }

   public PyObject forceshutdown$20(PyFrame frame) {
      frame.setline(315);
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(316);
         Py.println(FORCE_SHUTDOWN_PREFIX._add(NOT_CONNECTED));
         frame.setline(317);
         return Py.None;
      }

      frame.setline(318);
      Py.println(FORCE_SHUTDOWN_NOT_IMPLEMENTED);
      return Py.None;
   }

   /**
    * Prints the exit message and ends the JVM through java.lang.System.exit(0). No disconnect or
    * cleanup runs first, and nothing after the call executes.
    */
   public PyObject exit$21(PyFrame frame) {
      frame.setline(321);
      Py.println(EXIT_MESSAGE);
      frame.setline(322);
      frame.getglobal("java").__getattr__("lang").__getattr__("System").invoke("exit", ZERO);
      return Py.None;
   }

   /**
    * hideDisplay runs before WLS.create, so the display is already hidden even if create fails.
    * The result is returned without refreshing globals, so cmo and the prompt keep their previous
    * values.
    */
   public PyObject create$22(PyFrame frame) {
      frame.setline(325);
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(326);
         Py.println(CREATE_PREFIX._add(NOT_CONNECTED));
         frame.setline(327);
         return Py.None;
      }

      try {
         frame.setline(329);
         frame.getglobal("hideDisplay").__call__();
         frame.setline(330);
         return frame.getglobal("WLS").invoke("create", new PyObject[]{frame.getlocal(0), frame.getlocal(1), frame.getlocal(2)});
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(3, exc.value);
         frame.setline(332);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(333);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(3).invoke("getMessage"));
         }

         frame.setline(335);
         Py.println(frame.getlocal(3).invoke("getMessage"));
         return Py.None;
      }
   }

   /**
    * Deletes the named child through WLS.delete(name, childMBeanType). Like create, it hides the
    * display first and skips updateGlobals.
    */
   public PyObject delete$23(PyFrame frame) {
      frame.setline(338);
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(339);
         Py.println(DELETE_PREFIX._add(NOT_CONNECTED));
         frame.setline(340);
         return Py.None;
      }

      try {
         frame.setline(342);
         frame.getglobal("hideDisplay").__call__();
         frame.setline(343);
         return frame.getglobal("WLS").invoke("delete", frame.getlocal(0), frame.getlocal(1));
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(2, exc.value);
         frame.setline(345);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(346);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(2).invoke("getMessage"));
         }

         frame.setline(348);
         Py.println(frame.getlocal(2).invoke("getMessage"));
         return Py.None;
      }
   }

   /**
    * Chooses a WLS help call from which arguments differ from their defaults. help() and
    * help("default","default1") call WLS.help("default1"). help("ls") calls WLS.help("ls").
    * help("a","b") calls WLS.helpMe("a","b"). help("default","b") matches no branch and makes no
    * call.
    */
   public PyObject help$24(PyFrame frame) {
      try {
         frame.setline(352);
         // The two-step condition reproduces Python's short-circuit "and": the name test is
         // evaluated only when the type test is true.
         PyObject condition = frame.getlocal(0)._eq(DEFAULT_TYPE);
         if (condition.__nonzero__()) {
            condition = frame.getlocal(1)._eq(DEFAULT_NAME);
         }

         if (condition.__nonzero__()) {
            frame.setline(353);
            frame.getglobal("WLS").invoke("help", frame.getlocal(1));
         } else {
            frame.setline(354);
            condition = frame.getlocal(0)._ne(DEFAULT_TYPE);
            if (condition.__nonzero__()) {
               condition = frame.getlocal(1)._eq(DEFAULT_NAME);
            }

            if (condition.__nonzero__()) {
               frame.setline(355);
               frame.getglobal("WLS").invoke("help", frame.getlocal(0));
            } else {
               frame.setline(356);
               condition = frame.getlocal(0)._ne(DEFAULT_TYPE);
               if (condition.__nonzero__()) {
                  condition = frame.getlocal(1)._ne(DEFAULT_NAME);
               }

               if (condition.__nonzero__()) {
                  frame.setline(357);
                  frame.getglobal("WLS").invoke("helpMe", frame.getlocal(0), frame.getlocal(1));
               }
            }
         }
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(2, exc.value);
         frame.setline(359);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(360);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(2).invoke("getMessage"));
         }

         frame.setline(362);
         Py.println(frame.getlocal(2).invoke("getMessage"));
      }

      return Py.None;
   }

   /**
    * Calls WLS.debug with the usual ScriptException handling and no connection check.
    */
   public PyObject debug$25(PyFrame frame) {
      try {
         frame.setline(366);
         frame.getglobal("WLS").invoke("debug");
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(0, exc.value);
         frame.setline(368);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(369);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(0).invoke("getMessage"));
         }

         frame.setline(371);
         Py.println(frame.getlocal(0).invoke("getMessage"));
      }

      return Py.None;
   }

   /**
    * Shuts down a server or other entity through WLS.shutdown, passing entityType, ignoreSessions,
    * timeOut and force through unchanged. When the result equals 1, it clears the session globals
    * much like disconnect. It does not call updateGlobals and does not write sys.ps1 itself.
    */
   public PyObject shutdown$26(PyFrame frame) {
      try {
         frame.setline(376);
         // This WLS call is made before the connected check, so it happens even when not
         // connected; slot 5 is shutdownSuccess.
         frame.setlocal(5, frame.getglobal("WLS").invoke("isShutdownSuccessful"));
         frame.setline(377);
         if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
            frame.setline(378);
            Py.println(SHUTDOWN_PREFIX._add(NOT_CONNECTED));
            frame.setline(379);
            return Py.None;
         }

         frame.setline(380);
         // With the NONAME default, the global serverName set by updateGlobals names the target;
         // otherwise the given name is used.
         if (frame.getlocal(0)._eq(NO_NAME).__nonzero__()) {
            frame.setline(381);
            frame.setlocal(7, frame.getglobal("WLS").invoke("shutdown", new PyObject[]{frame.getglobal("serverName"), frame.getlocal(1), frame.getlocal(2), frame.getlocal(3), frame.getlocal(4)}));
         } else {
            frame.setline(383);
            frame.setlocal(7, frame.getglobal("WLS").invoke("shutdown", new PyObject[]{frame.getlocal(0), frame.getlocal(1), frame.getlocal(2), frame.getlocal(3), frame.getlocal(4)}));
         }

         frame.setline(384);
         // Only a result equal to the integer 1 clears the session; any other result leaves
         // connected, cmo and the prompt globals unchanged.
         if (frame.getlocal(7)._eq(ONE).__nonzero__()) {
            frame.setline(385);
            frame.setglobal("connected", FALSE);
            frame.setline(386);
            frame.setglobal("mbs", frame.getglobal("None"));
            frame.setline(387);
            frame.setglobal("cmo", frame.getglobal("None"));
            frame.setline(388);
            frame.setglobal("domainName", frame.getglobal("None"));
            frame.setline(389);
            frame.setglobal("domainType", frame.getglobal("None"));
            frame.setline(390);
            frame.setglobal("showStack", frame.getglobal("None"));
            frame.setline(391);
            frame.setglobal("version", frame.getglobal("None"));
            frame.setline(392);
            // myps1 is reset to the offline prompt here, but sys.ps1 is updated only when
            // evaluatePrompt next runs.
            frame.setglobal("myps1", frame.getglobal("ncPrompt"));
         }
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(6, exc.value);
         frame.setline(394);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(395);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(6).invoke("getMessage"));
         }

         frame.setline(397);
         Py.println(frame.getlocal(6).invoke("getMessage"));
      }

      return Py.None;
   }

   /**
    * Hides the display and returns WLS.getTarget(path) without refreshing globals.
    */
   public PyObject getTarget$27(PyFrame frame) {
      frame.setline(400);
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(401);
         Py.println(GET_TARGET_PREFIX._add(NOT_CONNECTED));
         frame.setline(402);
         return Py.None;
      }

      try {
         frame.setline(404);
         frame.getglobal("hideDisplay").__call__();
         frame.setline(405);
         return frame.getglobal("WLS").invoke("getTarget", frame.getlocal(0));
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(1, exc.value);
         frame.setline(407);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(408);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(1).invoke("getMessage"));
         }

         frame.setline(410);
         Py.println(frame.getlocal(1).invoke("getMessage"));
         return Py.None;
      }
   }

   /**
    * Builds a typed Java array of targets. WLS.getTargetArray(type, values) supplies the elements.
    * The type name is then expanded to a full class name, and jarray.array converts the elements
    * into a Java array of that class. The display is hidden before the array is returned.
    */
   public PyObject getTargetArray$28(PyFrame frame) {
      frame.setline(413);
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(414);
         Py.println(GET_TARGET_ARRAY_PREFIX._add(NOT_CONNECTED));
         frame.setline(415);
         return Py.None;
      }

      try {
         frame.setline(417);
         frame.setlocal(2, frame.getglobal("WLS").invoke("getTargetArray", frame.getlocal(0), frame.getlocal(1)));
         frame.setline(418);
         // Example: "ServerRuntime" ends with "Runtime" and becomes
         // weblogic.management.runtime.ServerRuntimeMBean, while "Server" becomes
         // weblogic.management.configuration.ServerMBean.
         if (frame.getlocal(0).invoke("endswith", RUNTIME_SUFFIX).__nonzero__()) {
            frame.setline(419);
            frame.setlocal(0, RUNTIME_PACKAGE._add(frame.getlocal(0))._add(MBEAN_SUFFIX));
         } else {
            frame.setline(421);
            frame.setlocal(0, CONFIGURATION_PACKAGE._add(frame.getlocal(0))._add(MBEAN_SUFFIX));
         }

         frame.setline(422);
         // Class.forName throws ClassNotFoundException for an unknown name; that is not a
         // ScriptException, so it propagates out of this handler.
         frame.setlocal(4, frame.getglobal("jarray").invoke("array", frame.getlocal(2), frame.getglobal("Class").invoke("forName", frame.getlocal(0))));
         frame.setline(423);
         frame.getglobal("hideDisplay").__call__();
         frame.setline(424);
         return frame.getlocal(4);
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(3, exc.value);
         frame.setline(426);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(427);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(3).invoke("getMessage"));
         }

         frame.setline(429);
         Py.println(frame.getlocal(3).invoke("getMessage"));
         return Py.None;
      }
   }

   /**
    * Passes its five arguments to WLS.config2Py with no connection check and no error handling.
    */
   public PyObject config2Py$29(PyFrame frame) {
      frame.setline(432);
      frame.getglobal("WLS").invoke("config2Py", new PyObject[]{frame.getlocal(0), frame.getlocal(1), frame.getlocal(2), frame.getlocal(3), frame.getlocal(4)});
      return Py.None;
   }

   /**
    * Looks up config2Py in the globals at call time and forwards all five arguments, so rebinding
    * config2Py also changes what this name does.
    */
   public PyObject config2py$30(PyFrame frame) {
      frame.setline(435);
      frame.getglobal("config2Py").__call__(new PyObject[]{frame.getlocal(0), frame.getlocal(1), frame.getlocal(2), frame.getlocal(3), frame.getlocal(4)});
      return Py.None;
   }

   /**
    * Makes the same WLS.config2Py call with propertiesFile as a sixth argument, wrapped in the
    * usual ScriptException handling with a globals refresh.
    */
   public PyObject configToScript$31(PyFrame frame) {
      try {
         frame.setline(439);
         frame.getglobal("WLS").invoke("config2Py", new PyObject[]{frame.getlocal(0), frame.getlocal(1), frame.getlocal(2), frame.getlocal(3), frame.getlocal(4), frame.getlocal(5)});
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(6, exc.value);
         frame.setline(441);
         frame.getglobal("updateGlobals").__call__();
         frame.setline(442);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(443);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(6).invoke("getMessage"));
         }

         frame.setline(445);
         Py.println(frame.getlocal(6).invoke("getMessage"));
      }

      return Py.None;
   }

   /**
    * Starts an admin server through WLS.startSvr; no connection is required. The call order
    * differs from this function's parameters. startSvr receives domainName, adminServerName,
    * username, password, url and domainDir, then two literal "false" strings, then block and
    * timeout. It returns startSvr's result, or None after a handled error.
    */
   public PyObject startServer$32(PyFrame frame) {
      try {
         frame.setline(450);
         return frame.getglobal("WLS").invoke("startSvr", new PyObject[]{frame.getlocal(1), frame.getlocal(0), frame.getlocal(3), frame.getlocal(4), frame.getlocal(2), frame.getlocal(5), FALSE, FALSE, frame.getlocal(6), frame.getlocal(7)});
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(8, exc.value);
         frame.setline(453);
         frame.getglobal("updateGlobals").__call__();
         frame.setline(454);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(455);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(8).invoke("getMessage"));
         }

         frame.setline(457);
         Py.println(frame.getlocal(8).invoke("getMessage"));
         return Py.None;
      }
   }

   /**
    * Uses the same startSvr argument layout as startServer, but generateDefaultConfig,
    * overWriteRootDir and block fill the three flag positions, and the timeout is always
    * DEFAULT_TIMEOUT. It refreshes globals on success and returns None.
    */
   public PyObject startNewServer$33(PyFrame frame) {
      try {
         frame.setline(462);
         frame.getglobal("WLS").invoke("startSvr", new PyObject[]{frame.getlocal(1), frame.getlocal(0), frame.getlocal(3), frame.getlocal(4), frame.getlocal(2), frame.getlocal(5), frame.getlocal(6), frame.getlocal(7), frame.getlocal(8), DEFAULT_TIMEOUT});
         frame.setline(463);
         frame.getglobal("updateGlobals").__call__();
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(9, exc.value);
         frame.setline(465);
         frame.getglobal("updateGlobals").__call__();
         frame.setline(466);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(467);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(9).invoke("getMessage"));
         }

         frame.setline(469);
         Py.println(frame.getlocal(9).invoke("getMessage"));
      }

      return Py.None;
   }

   /**
    * Returns WLS.makePropertiesObject(value) with the display hidden. The connected check sits
    * inside the try block, which does not change its effect.
    */
   public PyObject makePropertiesObject$34(PyFrame frame) {
      try {
         frame.setline(473);
         if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
            frame.setline(474);
            Py.println(MAKE_PROPERTIES_PREFIX._add(NOT_CONNECTED));
            frame.setline(475);
            return Py.None;
         }

         frame.setline(476);
         frame.getglobal("hideDisplay").__call__();
         frame.setline(477);
         return frame.getglobal("WLS").invoke("makePropertiesObject", frame.getlocal(0));
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(1, exc.value);
         frame.setline(479);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(480);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(1).invoke("getMessage"));
         }

         frame.setline(482);
         Py.println(frame.getlocal(1).invoke("getMessage"));
         return Py.None;
      }
   }

   /**
    * Returns WLS.makeArrayObject(value) with the display hidden; unlike makePropertiesObject it
    * needs no connection.
    */
   public PyObject makeArrayObject$35(PyFrame frame) {
      try {
         frame.setline(486);
         frame.getglobal("hideDisplay").__call__();
         frame.setline(487);
         return frame.getglobal("WLS").invoke("makeArrayObject", frame.getlocal(0));
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(1, exc.value);
         frame.setline(489);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(490);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(1).invoke("getMessage"));
         }

         frame.setline(492);
         Py.println(frame.getlocal(1).invoke("getMessage"));
         return Py.None;
      }
   }

   /**
    * Raises a string exception built from ERROR_PREFIX and the reason; stopExecution("bad value")
    * raises "Error: bad value". Nothing here catches it.
    */
   public PyObject stopExecution$36(PyFrame frame) {
      frame.setline(495);
      throw Py.makeException(ERROR_PREFIX._add(frame.getlocal(0)));
   }

   /**
    * Starts a named entity through WLS.start. It passes name, type, listenAddress, port and block,
    * plus the global theInterpreter, which must be bound in the module namespace when this runs or
    * the lookup fails with a NameError.
    */
   public PyObject start$37(PyFrame frame) {
      frame.setline(498);
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(499);
         Py.println(START_PREFIX._add(NOT_CONNECTED));
         frame.setline(500);
         return Py.None;
      }

      try {
         frame.setline(502);
         frame.getglobal("WLS").invoke("start", new PyObject[]{frame.getlocal(0), frame.getlocal(1), frame.getlocal(2), frame.getlocal(3), frame.getlocal(4), frame.getglobal("theInterpreter")});
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(5, exc.value);
         frame.setline(504);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(505);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(5).invoke("getMessage"));
         }

         frame.setline(507);
         Py.println(frame.getlocal(5).invoke("getMessage"));
      }

      return Py.None;
   }

   /**
    * Calls WLS.suspend(serverName) once connected; the error handler does not refresh globals.
    */
   public PyObject suspend$38(PyFrame frame) {
      frame.setline(510);
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(511);
         Py.println(SUSPEND_PREFIX._add(NOT_CONNECTED));
         frame.setline(512);
         return Py.None;
      }

      try {
         frame.setline(514);
         frame.getglobal("WLS").invoke("suspend", frame.getlocal(0));
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(1, exc.value);
         frame.setline(516);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(517);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(1).invoke("getMessage"));
         }

         frame.setline(519);
         Py.println(frame.getlocal(1).invoke("getMessage"));
      }

      return Py.None;
   }

   /**
    * Mirror of suspend through WLS.resume(serverName).
    */
   public PyObject resume$39(PyFrame frame) {
      frame.setline(522);
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(523);
         Py.println(RESUME_PREFIX._add(NOT_CONNECTED));
         frame.setline(524);
         return Py.None;
      }

      try {
         frame.setline(526);
         frame.getglobal("WLS").invoke("resume", frame.getlocal(0));
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(1, exc.value);
         frame.setline(528);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(529);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(1).invoke("getMessage"));
         }

         frame.setline(531);
         Py.println(frame.getlocal(1).invoke("getMessage"));
      }

      return Py.None;
   }

   /**
    * Calls WLS.migrate with its four arguments. There is no try block, so a ScriptException
    * reaches the caller unconverted and exitonerror has no effect.
    */
   public PyObject migrate$40(PyFrame frame) {
      frame.setline(534);
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(535);
         Py.println(MIGRATE_PREFIX._add(NOT_CONNECTED));
         frame.setline(536);
         return Py.None;
      }

      frame.setline(537);
      frame.getglobal("WLS").invoke("migrate", new PyObject[]{frame.getlocal(0), frame.getlocal(1), frame.getlocal(2), frame.getlocal(3)});
      return Py.None;
   }

   /**
    * Deploys through WLS.deploy(appName, path, targets, stageMode); targets defaults to "" and
    * stageMode to None.
    */
   public PyObject deploy$41(PyFrame frame) {
      frame.setline(540);
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(541);
         Py.println(DEPLOY_PREFIX._add(NOT_CONNECTED));
         frame.setline(542);
         return Py.None;
      }

      try {
         frame.setline(544);
         frame.getglobal("WLS").invoke("deploy", new PyObject[]{frame.getlocal(0), frame.getlocal(1), frame.getlocal(2), frame.getlocal(3)});
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(4, exc.value);
         frame.setline(546);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(547);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(4).invoke("getMessage"));
         }

         frame.setline(549);
         Py.println(frame.getlocal(4).invoke("getMessage"));
      }

      return Py.None;
   }

   /**
    * Calls WLS.redeploy(appName) with the usual handling and no globals refresh.
    */
   public PyObject redeploy$42(PyFrame frame) {
      frame.setline(552);
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(553);
         Py.println(REDEPLOY_PREFIX._add(NOT_CONNECTED));
         frame.setline(554);
         return Py.None;
      }

      try {
         frame.setline(556);
         frame.getglobal("WLS").invoke("redeploy", frame.getlocal(0));
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(1, exc.value);
         frame.setline(558);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(559);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(1).invoke("getMessage"));
         }

         frame.setline(561);
         Py.println(frame.getlocal(1).invoke("getMessage"));
      }

      return Py.None;
   }

   /**
    * Calls WLS.undeploy(applicationName, myTargets); myTargets defaults to "".
    */
   public PyObject undeploy$43(PyFrame frame) {
      frame.setline(564);
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(565);
         Py.println(UNDEPLOY_PREFIX._add(NOT_CONNECTED));
         frame.setline(566);
         return Py.None;
      }

      try {
         frame.setline(568);
         frame.getglobal("WLS").invoke("undeploy", frame.getlocal(0), frame.getlocal(1));
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(2, exc.value);
         frame.setline(570);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(571);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(2).invoke("getMessage"));
         }

         frame.setline(573);
         Py.println(frame.getlocal(2).invoke("getMessage"));
      }

      return Py.None;
   }

   /**
    * Calls WLS.state(name, type) with no error handling, so a ScriptException propagates
    * unconverted.
    */
   public PyObject state$44(PyFrame frame) {
      frame.setline(576);
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(577);
         Py.println(STATE_PREFIX._add(NOT_CONNECTED));
         frame.setline(578);
         return Py.None;
      }

      frame.setline(579);
      frame.getglobal("WLS").invoke("state", frame.getlocal(0), frame.getlocal(1));
      return Py.None;
   }

   public PyObject showMBI$45(PyFrame frame) {
      frame.setline(582);
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(583);
         Py.println(SHOW_MBI_PREFIX._add(NOT_CONNECTED));
         frame.setline(584);
         return Py.None;
      }

      frame.setline(585);
      Py.println(SHOW_MBI_NOT_IMPLEMENTED);
      return Py.None;
   }

   /**
    * Calls WLS.loadProperties(fileName, theInterpreter) without a connection check. The global
    * theInterpreter must be bound beforehand, and any exception propagates.
    */
   public PyObject loadProperties$46(PyFrame frame) {
      frame.setline(588);
      frame.getglobal("WLS").invoke("loadProperties", frame.getlocal(0), frame.getglobal("theInterpreter"));
      return Py.None;
   }

   /**
    * Calls WLS.saveDomain with the usual ScriptException handling once connected.
    */
   public PyObject saveDomain$47(PyFrame frame) {
      frame.setline(591);
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(592);
         Py.println(SAVE_DOMAIN_PREFIX._add(NOT_CONNECTED));
         frame.setline(593);
         return Py.None;
      }

      try {
         frame.setline(595);
         frame.getglobal("WLS").invoke("saveDomain");
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(0, exc.value);
         frame.setline(597);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(598);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(0).invoke("getMessage"));
         }

         frame.setline(600);
         Py.println(frame.getlocal(0).invoke("getMessage"));
      }

      return Py.None;
   }

   /**
    * Marks recording as "true", then calls WLS.startRecording(filePath).
    */
   public PyObject startRecording$48(PyFrame frame) {
      frame.setline(604);
      // The flag is set before the WLS call, so it stays "true" even when startRecording fails.
      frame.setglobal("recording", TRUE);

      try {
         frame.setline(606);
         frame.getglobal("WLS").invoke("startRecording", frame.getlocal(0));
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(1, exc.value);
         frame.setline(608);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(609);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(1).invoke("getMessage"));
         }

         frame.setline(611);
         Py.println(frame.getlocal(1).invoke("getMessage"));
      }

      return Py.None;
   }

   /**
    * Sets recording to "false" before calling WLS.stopRecording, so the flag reads "false" even if
    * stopping fails.
    */
   public PyObject stopRecording$49(PyFrame frame) {
      frame.setline(615);
      frame.setglobal("recording", FALSE);

      try {
         frame.setline(617);
         frame.getglobal("WLS").invoke("stopRecording");
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(0, exc.value);
         frame.setline(619);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(620);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(0).invoke("getMessage"));
         }

         frame.setline(622);
         Py.println(frame.getlocal(0).invoke("getMessage"));
      }

      return Py.None;
   }

   /**
    * Delegates to WLS.easeSyntax with no error handling.
    */
   public PyObject easeSyntax$50(PyFrame frame) {
      frame.setline(625);
      frame.getglobal("WLS").invoke("easeSyntax");
      return Py.None;
   }

   /**
    * Calls WLS.writeIniFile(filePath) with the usual ScriptException handling and no connection
    * check.
    */
   public PyObject writeIniFile$51(PyFrame frame) {
      try {
         frame.setline(629);
         frame.getglobal("WLS").invoke("writeIniFile", frame.getlocal(0));
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(1, exc.value);
         frame.setline(631);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(632);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(1).invoke("getMessage"));
         }

         frame.setline(634);
         Py.println(frame.getlocal(1).invoke("getMessage"));
      }

      return Py.None;
   }

   /**
    * Prints WLS's variables, then adds two lines of its own for exitonerror and wlstVersion. Each
    * line is the key, then padding from WLS.calculateTabSpace(key, 30), then the global's value;
    * for exitonerror that gives "exitonerror", the padding and "true" by default.
    */
   public PyObject dumpVariables$52(PyFrame frame) {
      try {
         frame.setline(638);
         frame.getglobal("WLS").invoke("dumpVariables");
         frame.setline(639);
         Py.println(EXIT_ON_ERROR_KEY._add(frame.getglobal("WLS").invoke("calculateTabSpace", EXIT_ON_ERROR_KEY, TAB_WIDTH))._add(frame.getglobal("exitonerror")));
         frame.setline(640);
         Py.println(WLST_VERSION_KEY._add(frame.getglobal("WLS").invoke("calculateTabSpace", WLST_VERSION_KEY, TAB_WIDTH))._add(frame.getglobal("wlstVersion")));
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(0, exc.value);
         frame.setline(642);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(643);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(0).invoke("getMessage"));
         }

         frame.setline(645);
         Py.println(frame.getlocal(0).invoke("getMessage"));
      }

      return Py.None;
   }

   /**
    * Class body of WLSTException; it binds __init__ and __str__ in the class namespace and returns
    * that namespace for Py.makeClass to build the class from.
    */
   public PyObject WLSTException$53(PyFrame frame) {
      frame.setline(648);
      frame.setlocal("__init__", new PyFunction(frame.f_globals, Py.EmptyObjects, __init__Code, (PyObject) null));
      frame.setline(650);
      frame.setlocal("__str__", new PyFunction(frame.f_globals, Py.EmptyObjects, __str__Code, (PyObject) null));
      return frame.getf_locals();
   }

   /**
    * Stores the single constructor argument in the value attribute; the handlers pass the
    * ScriptException's getMessage text here.
    */
   public PyObject __init__$54(PyFrame frame) {
      frame.setline(649);
      PyObject value = frame.getlocal(1);
      frame.getlocal(0).__setattr__("value", value);
      return Py.None;
   }

   /**
    * Returns repr of value, so a string value prints with quotes: a message abc shows as 'abc'.
    */
   public PyObject __str__$55(PyFrame frame) {
      frame.setline(651);
      return frame.getglobal("repr").__call__(frame.getlocal(0).__getattr__("value"));
   }

   /**
    * Installed as sys.displayhook by hideDisplay; it takes the value the shell would print and
    * returns None without printing it.
    */
   public PyObject eatdisplay$56(PyFrame frame) {
      frame.setline(654);
      return Py.None;
   }

   /**
    * Puts oldhook back as sys.displayhook and copies the current sys.ps1 into myps1.
    */
   public PyObject restoreDisplay$57(PyFrame frame) {
      frame.setline(658);
      PyObject hook = frame.getglobal("oldhook");
      frame.getglobal("sys").__setattr__("displayhook", hook);
      frame.setline(659);
      frame.setglobal("myps1", frame.getglobal("sys").__getattr__("ps1"));
      return Py.None;
   }

   /**
    * Replaces sys.displayhook with eatdisplay. The replacement stays installed across later
    * commands until restoreDisplay puts oldhook back.
    */
   public PyObject hideDisplay$58(PyFrame frame) {
      frame.setline(662);
      PyObject hook = frame.getglobal("eatdisplay");
      frame.getglobal("sys").__setattr__("displayhook", hook);
      return Py.None;
   }

   /**
    * Ends the session. cmo and mbs are cleared every time. Only when connected equals "true" are
    * the flag, promptt and myps1 reset and WLS.dc called. It does not call updateGlobals, so
    * sys.ps1 keeps its text until evaluatePrompt runs.
    */
   public PyObject disconnect$59(PyFrame frame) {
      try {
         frame.setline(667);
         frame.setglobal("cmo", frame.getglobal("None"));
         frame.setline(668);
         frame.setglobal("mbs", frame.getglobal("None"));
         frame.setline(669);
         if (frame.getglobal("connected")._eq(TRUE).__nonzero__()) {
            frame.setline(670);
            // connected becomes "false" before WLS.dc runs, so a failing dc still leaves the
            // module marked as disconnected.
            frame.setglobal("connected", FALSE);
            frame.setline(671);
            frame.setglobal("promptt", EMPTY);
            frame.setline(672);
            frame.setglobal("myps1", frame.getglobal("ncPrompt"));
            frame.setline(673);
            frame.getglobal("WLS").invoke("dc");
         }
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(1, exc.value);
         frame.setline(675);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(676);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(1).invoke("getMessage"));
         }

         frame.setline(678);
         Py.println(frame.getlocal(1).invoke("getMessage"));
      }

      return Py.None;
   }

   /**
    * Calls WLS.storeUserConfig(userConfigFile, userKeyFile) with the usual handling and no
    * connection check.
    */
   public PyObject storeUserConfig$60(PyFrame frame) {
      try {
         frame.setline(682);
         frame.getglobal("WLS").invoke("storeUserConfig", frame.getlocal(0), frame.getlocal(1));
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(2, exc.value);
         frame.setline(684);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(685);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(2).invoke("getMessage"));
         }

         frame.setline(687);
         Py.println(frame.getlocal(2).invoke("getMessage"));
      }

      return Py.None;
   }

   /**
    * Rebuilds sys.ps1 from the globals that updateGlobals has just set. With wlstPrompt "false",
    * it keeps the current sys.ps1 and returns. Otherwise hideProm chooses between the full path
    * prompt and WLS_PROMPT. Finally, a connected value of "false" replaces either one with the
    * offline prompt.
    */
   public PyObject evaluatePrompt$61(PyFrame frame) {
      frame.setline(692);
      // Locals 0, 1 and 2 are custom, runtime and config, each holding the tree segment of the
      // same name.
      frame.setlocal(0, CUSTOM);
      frame.setline(693);
      if (frame.getglobal("wlstPrompt")._eq(FALSE).__nonzero__()) {
         frame.setline(694);
         // Copying sys.ps1 into myps1 and back keeps the two in step while leaving the text that
         // prompt("off") installed.
         frame.setglobal("myps1", frame.getglobal("sys").__getattr__("ps1"));
         frame.setline(695);
         PyObject ps1 = frame.getglobal("myps1");
         frame.getglobal("sys").__setattr__("ps1", ps1);
         frame.setline(696);
         return Py.None;
      }

      frame.setline(697);
      frame.setlocal(2, CONFIG);
      frame.setline(698);
      frame.setlocal(1, RUNTIME);
      PyObject ps1;
      frame.setline(699);
      if (frame.getglobal("hideProm")._eq(FALSE).__nonzero__()) {
         frame.setline(700);
         // Trace: domainType "Domain", domainName "mydomain" and promptt "/Servers" give
         // "wls:/mydomain/config/Servers> ".
         if (frame.getglobal("domainType")._eq(DOMAIN).__nonzero__()) {
            frame.setline(701);
            frame.setglobal("myps1", WLS_PROMPT_ROOT._add(frame.getglobal("domainName"))._add(SLASH)._add(frame.getlocal(2))._add(frame.getglobal("promptt"))._add(PROMPT_END));
            frame.setline(702);
            ps1 = frame.getglobal("myps1");
            frame.getglobal("sys").__setattr__("ps1", ps1);
         } else {
            frame.setline(703);
            if (frame.getglobal("domainType")._eq(DOMAIN_RUNTIME).__nonzero__()) {
               frame.setline(704);
               frame.setglobal("myps1", WLS_PROMPT_ROOT._add(frame.getglobal("domainName"))._add(SLASH)._add(frame.getlocal(1))._add(frame.getglobal("promptt"))._add(PROMPT_END));
               frame.setline(705);
               ps1 = frame.getglobal("myps1");
               frame.getglobal("sys").__setattr__("ps1", ps1);
            } else {
               frame.setline(706);
               if (frame.getglobal("domainType")._eq(CUSTOM_DOMAIN).__nonzero__()) {
                  frame.setline(707);
                  frame.setglobal("myps1", WLS_PROMPT_ROOT._add(frame.getglobal("domainName"))._add(SLASH)._add(frame.getlocal(0))._add(frame.getglobal("promptt"))._add(PROMPT_END));
                  frame.setline(708);
                  ps1 = frame.getglobal("myps1");
                  frame.getglobal("sys").__setattr__("ps1", ps1);
               } else {
                  // Any domainType other than the three tested values falls back to the config
                  // segment.
                  frame.setline(710);
                  frame.setglobal("myps1", WLS_PROMPT_ROOT._add(frame.getglobal("domainName"))._add(SLASH)._add(frame.getlocal(2))._add(frame.getglobal("promptt"))._add(PROMPT_END));
                  frame.setline(711);
                  ps1 = frame.getglobal("myps1");
                  frame.getglobal("sys").__setattr__("ps1", ps1);
               }
            }
         }
      } else {
         frame.setline(712);
         // The short WLS_PROMPT is used only when hideProm equals "true"; any other value leaves
         // sys.ps1 as it was.
         if (frame.getglobal("hideProm")._eq(TRUE).__nonzero__()) {
            frame.setline(713);
            frame.setglobal("myps1", WLS_PROMPT);
            frame.setline(714);
            ps1 = frame.getglobal("myps1");
            frame.getglobal("sys").__setattr__("ps1", ps1);
         }
      }

      frame.setline(715);
      // When not connected, this runs last and overrides whatever prompt was chosen above with
      // ncPrompt.
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(716);
         frame.setglobal("myps1", frame.getglobal("ncPrompt"));
         frame.setline(717);
         ps1 = frame.getglobal("myps1");
         frame.getglobal("sys").__setattr__("ps1", ps1);
      }

      frame.setline(718);
      if (frame.getglobal("wlstPrompt")._eq(FALSE).__nonzero__()) {
         frame.setline(719);
         frame.setglobal("myps1", frame.getglobal("sys").__getattr__("ps1"));
         frame.setline(720);
         ps1 = frame.getglobal("myps1");
         frame.getglobal("sys").__setattr__("ps1", ps1);
      }

      return Py.None;
   }

   /**
    * Copies session state from WLS into module globals, then rebuilds the prompt. Commands call it
    * after each WLS operation that may change location or connection. This lets the rest of the
    * module read plain globals such as connected and cmo instead of querying WLS.
    */
   public PyObject updateGlobals$62(PyFrame frame) {
      frame.setline(727);
      frame.setglobal("cmo", frame.getglobal("WLS").invoke("getCmo"));
      frame.setline(728);
      frame.setglobal("promptt", frame.getglobal("WLS").invoke("getPrompt"));
      frame.setline(729);
      frame.setglobal("domainName", frame.getglobal("WLS").invoke("getDomainName"));
      frame.setline(730);
      // connected takes whatever WLS.getConnected returns. The guards elsewhere compare it with
      // the strings "true" and "false", so they take a branch only when it equals one of them.
      frame.setglobal("connected", frame.getglobal("WLS").invoke("getConnected"));
      frame.setline(731);
      frame.setglobal("domainType", frame.getglobal("WLS").invoke("getDomainType"));
      frame.setline(732);
      frame.setglobal("mbs", frame.getglobal("WLS").invoke("getMBeanServer"));
      frame.setline(733);
      frame.setglobal("home", frame.getglobal("WLS").invoke("getHome"));
      frame.setline(734);
      frame.setglobal("adminHome", frame.getglobal("WLS").invoke("getAdminHome"));
      frame.setline(735);
      frame.setglobal("serverName", frame.getglobal("WLS").invoke("getServerName"));
      frame.setline(736);
      frame.setglobal("wlsversion", frame.getglobal("WLS").invoke("getVersion"));
      frame.setline(737);
      frame.setglobal("username", frame.getglobal("WLS").invoke("getUsername"));
      frame.setline(738);
      // version mirrors wlsversion after every refresh.
      frame.setglobal("version", frame.getglobal("wlsversion"));
      frame.setline(739);
      frame.setglobal("isAdminServer", frame.getglobal("WLS").invoke("isAdminServer"));
      frame.setline(740);
      // evaluatePrompt has to run after the assignments above because it reads domainType,
      // domainName, promptt and connected.
      frame.getglobal("evaluatePrompt").__call__();
      return Py.None;
   }

   /**
    * Returns WLS.man(attrName) with the display hidden, once connected; attrName defaults to None.
    */
   public PyObject man$63(PyFrame frame) {
      frame.setline(744);
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(745);
         Py.println(MAN_PREFIX._add(NOT_CONNECTED));
         frame.setline(746);
         return Py.None;
      }

      frame.setline(747);
      // function docstring expression, evaluated and discarded
      PyString helpText = MAN_HELP_TEXT;
      frame.setline(748);
      frame.getglobal("hideDisplay").__call__();
      frame.setline(749);
      return frame.getglobal("WLS").invoke("man", frame.getlocal(0));
   }

   /**
    * Delegates to the global man after its own connected check; man then repeats that check before
    * calling WLS.man.
    */
   public PyObject manual$64(PyFrame frame) {
      frame.setline(753);
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(754);
         Py.println(MANUAL_PREFIX._add(NOT_CONNECTED));
         frame.setline(755);
         return Py.None;
      }

      frame.setline(756);
      // function docstring expression, evaluated and discarded
      PyString helpText = MAN_HELP_TEXT;
      frame.setline(757);
      return frame.getglobal("man").__call__(frame.getlocal(0));
   }

   /**
    * Monitors an attribute of the current cmo. WLSTUtil.isMonitoring is set to 1 and a monitor is
    * started through WLS.monitor. When runInBackGround equals "false", the method blocks on
    * raw_input until Return is pressed, then resets isMonitoring to 0 and stops the returned
    * monitor. In background mode isMonitoring stays 1 and the monitor keeps running.
    */
   public PyObject monitorAttribute$65(PyFrame frame) {
      try {
         frame.setline(764);
         PyInteger monitoring = ONE;
         frame.getglobal("WLSTUtil").__setattr__("isMonitoring", monitoring);
         frame.setline(765);
         // Arguments go to WLS.monitor as cmo, attrName, interval*1000, then the remaining six
         // parameters in order; an interval of 5 becomes 5000.
         frame.setlocal(8, frame.getglobal("WLS").invoke("monitor", new PyObject[]{frame.getglobal("cmo"), frame.getlocal(0), frame.getlocal(1)._mul(THOUSAND), frame.getlocal(2), frame.getlocal(3), frame.getlocal(4), frame.getlocal(5), frame.getlocal(6), frame.getlocal(7)}));
         frame.setline(766);
         // Only the exact string "false" takes the foreground path; any other value of
         // runInBackGround skips the wait and returns at once.
         if (frame.getlocal(2)._eq(FALSE).__nonzero__()) {
            frame.setline(767);
            frame.setlocal(10, frame.getglobal("raw_input").__call__(MONITOR_PROMPT));
            frame.setline(769);
            PyInteger notMonitoring = ZERO;
            frame.getglobal("WLSTUtil").__setattr__("isMonitoring", notMonitoring);
            frame.setline(770);
            // Slot 8 holds the object WLS.monitor returned, and its stopMonitoring ends this one
            // monitor.
            frame.getlocal(8).invoke("stopMonitoring");
         }
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(9, exc.value);
         frame.setline(772);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(773);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(9).invoke("getMessage"));
         }

         frame.setline(775);
         Py.println(frame.getlocal(9).invoke("getMessage"));
      }

      return Py.None;
   }

   /**
    * Calls WLS.stopAllMonitors with the usual ScriptException handling and no connection check.
    */
   public PyObject stopAllMonitors$66(PyFrame frame) {
      try {
         frame.setline(779);
         frame.getglobal("WLS").invoke("stopAllMonitors");
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(0, exc.value);
         frame.setline(781);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(782);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(0).invoke("getMessage"));
         }

         frame.setline(784);
         Py.println(frame.getlocal(0).invoke("getMessage"));
      }

      return Py.None;
   }

   /**
    * Stops one monitor by name through WLS.stopMonitor(monName).
    */
   public PyObject stopMonitor$67(PyFrame frame) {
      try {
         frame.setline(788);
         frame.getglobal("WLS").invoke("stopMonitor", frame.getlocal(0));
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(1, exc.value);
         frame.setline(790);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(791);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(1).invoke("getMessage"));
         }

         frame.setline(793);
         Py.println(frame.getlocal(1).invoke("getMessage"));
      }

      return Py.None;
   }

   /**
    * Calls WLS.showMonitors with the usual ScriptException handling.
    */
   public PyObject showMonitors$68(PyFrame frame) {
      try {
         frame.setline(797);
         frame.getglobal("WLS").invoke("showMonitors");
      } catch (Throwable t) {
         PyException exc = Py.setException(t, frame);
         if (!Py.matchException(exc, frame.getglobal("ScriptException"))) {
            throw exc;
         }

         frame.setlocal(0, exc.value);
         frame.setline(799);
         if (frame.getglobal("exitonerror")._eq(TRUE).__nonzero__()) {
            frame.setline(800);
            throw Py.makeException(frame.getglobal("WLSTException"), frame.getlocal(0).invoke("getMessage"));
         }

         frame.setline(802);
         Py.println(frame.getlocal(0).invoke("getMessage"));
      }

      return Py.None;
   }

   /**
    * Returns WLS.getMBean(mbeanPath) with the display hidden, once connected. It has no try block,
    * so a ScriptException from WLS propagates unconverted.
    */
   public PyObject getMBean$69(PyFrame frame) {
      frame.setline(805);
      if (frame.getglobal("connected")._eq(FALSE).__nonzero__()) {
         frame.setline(806);
         Py.println(GET_MBEAN_PREFIX._add(NOT_CONNECTED));
         frame.setline(807);
         return Py.None;
      }

      frame.setline(808);
      frame.getglobal("hideDisplay").__call__();
      frame.setline(809);
      return frame.getglobal("WLS").invoke("getMBean", frame.getlocal(0));
   }

   /**
    * PyRunnable entry point: running the module executes this code object, which call_function
    * dispatches to f$0.
    */
   public PyCode getMain() {
      return moduleCode;
   }

   /**
    * Maps a code object's index to its method. The indices must match the last integer given to
    * each Py.newCode call in the static block. Adding a function means adding a code object with a
    * new index, a method, and a case here.
    */
   public PyObject call_function(int index, PyFrame frame) {
      switch (index) {
         case 0:
            return this.f$0(frame);
         case 1:
            return this.init$1(frame);
         case 2:
            return this.connect$2(frame);
         case 3:
            return this.cd$3(frame);
         case 4:
            return this.prompt$4(frame);
         case 5:
            return this.promptX$5(frame);
         case 6:
            return this.showPrompt$6(frame);
         case 7:
            return this.dumpStack$7(frame);
         case 8:
            return this.set$8(frame);
         case 9:
            return this.invoke$9(frame);
         case 10:
            return this.ls$10(frame);
         case 11:
            return this.showExcluded$11(frame);
         case 12:
            return this.get$12(frame);
         case 13:
            return this.runtime$13(frame);
         case 14:
            return this.config$14(frame);
         case 15:
            return this.custom$15(frame);
         case 16:
            return this.listCustomMBeans$16(frame);
         case 17:
            return this.adminConfig$17(frame);
         case 18:
            return this.reset$18(frame);
         case 19:
            return this.pwd$19(frame);
         case 20:
            return this.forceshutdown$20(frame);
         case 21:
            return this.exit$21(frame);
         case 22:
            return this.create$22(frame);
         case 23:
            return this.delete$23(frame);
         case 24:
            return this.help$24(frame);
         case 25:
            return this.debug$25(frame);
         case 26:
            return this.shutdown$26(frame);
         case 27:
            return this.getTarget$27(frame);
         case 28:
            return this.getTargetArray$28(frame);
         case 29:
            return this.config2Py$29(frame);
         case 30:
            return this.config2py$30(frame);
         case 31:
            return this.configToScript$31(frame);
         case 32:
            return this.startServer$32(frame);
         case 33:
            return this.startNewServer$33(frame);
         case 34:
            return this.makePropertiesObject$34(frame);
         case 35:
            return this.makeArrayObject$35(frame);
         case 36:
            return this.stopExecution$36(frame);
         case 37:
            return this.start$37(frame);
         case 38:
            return this.suspend$38(frame);
         case 39:
            return this.resume$39(frame);
         case 40:
            return this.migrate$40(frame);
         case 41:
            return this.deploy$41(frame);
         case 42:
            return this.redeploy$42(frame);
         case 43:
            return this.undeploy$43(frame);
         case 44:
            return this.state$44(frame);
         case 45:
            return this.showMBI$45(frame);
         case 46:
            return this.loadProperties$46(frame);
         case 47:
            return this.saveDomain$47(frame);
         case 48:
            return this.startRecording$48(frame);
         case 49:
            return this.stopRecording$49(frame);
         case 50:
            return this.easeSyntax$50(frame);
         case 51:
            return this.writeIniFile$51(frame);
         case 52:
            return this.dumpVariables$52(frame);
         case 53:
            return this.WLSTException$53(frame);
         case 54:
            return this.__init__$54(frame);
         case 55:
            return this.__str__$55(frame);
         case 56:
            return this.eatdisplay$56(frame);
         case 57:
            return this.restoreDisplay$57(frame);
         case 58:
            return this.hideDisplay$58(frame);
         case 59:
            return this.disconnect$59(frame);
         case 60:
            return this.storeUserConfig$60(frame);
         case 61:
            return this.evaluatePrompt$61(frame);
         case 62:
            return this.updateGlobals$62(frame);
         case 63:
            return this.man$63(frame);
         case 64:
            return this.manual$64(frame);
         case 65:
            return this.monitorAttribute$65(frame);
         case 66:
            return this.stopAllMonitors$66(frame);
         case 67:
            return this.stopMonitor$67(frame);
         case 68:
            return this.showMonitors$68(frame);
         case 69:
            return this.getMBean$69(frame);
         // An index with no case returns null; every index used in the static block has a case
         // above.
         default:
            return null;
      }
   }

   static {
      // Shared file name for every code object and the module's __file__.
      String fileName = "D:\\spyhunter\\samples\\LargeFileNonXML\\scripts\\wlst.py";
      GET_PREFIX = Py.newString("get: ");
      WLST_VERSION = Py.newString("WLST-Beta v4, August 2004");
      MONITOR_PROMPT = Py.newString("Press Return to quit monitoring");
      WLS_PROMPT_ROOT = Py.newString("wls:/");
      ALREADY_CONNECTED = Py.newString("Already Connected!");
      RESET_PREFIX = Py.newString("reset: ");
      GET_TARGET_PREFIX = Py.newString("getTarget: ");
      LIST_CUSTOM_MBEANS_PREFIX = Py.newString("listCustomMBeans: ");
      CUSTOM = Py.newString("custom");
      SERVER_TYPE = Py.newString("Server");
      MANUAL_PREFIX = Py.newString("manual: ");
      MY_DOMAIN = Py.newString("mydomain");
      SHUTDOWN_PREFIX = Py.newString("shutdown: ");
      RESUME_PREFIX = Py.newString("resume: ");
      WLST_VERSION_KEY = Py.newString("wlstVersion");
      CUSTOM_DOMAIN = Py.newString("Custom_Domain");
      CUSTOM_PREFIX = Py.newString("custom: ");
      DEPLOY_PREFIX = Py.newString("deploy: ");
      PWD_PREFIX = Py.newString("pwd: ");
      CONFIG_PREFIX = Py.newString("config: ");
      MAN_HELP_TEXT = Py.newString("This will show all the help for commands ");
      DEFAULT_PORT = Py.newInteger(7001);
      FORCE_SHUTDOWN_PREFIX = Py.newString("forceshutdown: ");
      DOC = Py.newString("\nThis is an internal WLST Module that WLST application uses internally.\nUsers should not extract this and import in their modules since\nthere are undocumented commands that may be removed in the next version\nof WLST, they should use writeIniFile command and use that module.\n@author Jordan Sample\nCopyright (c) 2004 by Example Software Co. All Rights Reserved.\n");
      NO_NAME = Py.newString("NONAME");
      EXIT_MESSAGE = Py.newString("\nExiting WLS scripting shell");
      RUNTIME_SUFFIX = Py.newString("Runtime");
      ON = Py.newString("on");
      MY_SERVER = Py.newString("myserver");
      OFF = Py.newString("off");
      ADMIN_CONFIG_PREFIX = Py.newString("adminConfig: ");
      DEFAULT_TYPE = Py.newString("default");
      SHOW_PROMPT_PREFIX = Py.newString("showPrompt: ");
      NOT_CONNECTED = Py.newString("Not connected. You will need to connect to a running server to call this function.");
      SHOW_MBI_PREFIX = Py.newString("showMBI: ");
      CONFIGURATION_PACKAGE = Py.newString("weblogic.management.configuration.");
      LOCALHOST = Py.newString("localhost");
      MIGRATE_PREFIX = Py.newString("migrate: ");
      STATE_PREFIX = Py.newString("state: ");
      SUSPEND_PREFIX = Py.newString("suspend: ");
      WEBLOGIC = Py.newString("weblogic");
      CONFIG = Py.newString("config");
      LS_PREFIX = Py.newString("ls: ");
      GET_TARGET_ARRAY_PREFIX = Py.newString("getTargetArray: ");
      FORCE_SHUTDOWN_NOT_IMPLEMENTED = Py.newString("ForceShutdown: Not yet implemented");
      CREATE_PREFIX = Py.newString("create: ");
      DELETE_PREFIX = Py.newString("delete: ");
      OFF_PROMPT = Py.newString(">>>");
      OFFLINE_PROMPT = Py.newString("wls:/(offline)> ");
      ERROR_PREFIX = Py.newString("Error: ");
      UNDEPLOY_PREFIX = Py.newString("undeploy: ");
      SHOW_MBI_NOT_IMPLEMENTED = Py.newString("showMBI: This method is not implemented yet.");
      PROMPT_ON_MSG = Py.newString("The prompt is ON");
      RUNTIME = Py.newString("runtime");
      MBEAN_SUFFIX = Py.newString("MBean");
      SCRIPT_PATH = Py.newString(fileName);
      FALSE = Py.newString("false");
      SET_PREFIX = Py.newString("set: ");
      SLASH = Py.newString("/");
      RUNTIME_PREFIX = Py.newString("runtime: ");
      DOT = Py.newString(".");
      THOUSAND = Py.newInteger(1000);
      WLS_PROMPT = Py.newString("wls:/> ");
      PROMPT_END = Py.newString("> ");
      RUNTIME_PACKAGE = Py.newString("weblogic.management.runtime.");
      EXIT_ON_ERROR_KEY = Py.newString("exitonerror");
      TAB_WIDTH = Py.newInteger(30);
      DEFAULT_NAME = Py.newString("default1");
      PROMPT_OFF_MSG = Py.newString("The prompt is OFF");
      DEFAULT_URL = Py.newString("t3://localhost:7001");
      DEFAULT_TIMEOUT = Py.newInteger(60000);
      CD_PREFIX = Py.newString("cd: ");
      INVOKE_PREFIX = Py.newString("invoke: ");
      DEFAULT_PROMPT = Py.newString("xx");
      SAVE_DOMAIN_PREFIX = Py.newString("saveDomain: ");
      TRUE = Py.newString("true");
      DESTINATION_DOWN = Py.newString("destinationDown");
      DOMAIN = Py.newString("Domain");
      MAKE_PROPERTIES_PREFIX = Py.newString("makePropertiesObject: ");
      MAN_PREFIX = Py.newString("man: ");
      REDEPLOY_PREFIX = Py.newString("redeploy: ");
      DOMAIN_RUNTIME = Py.newString("DomainRuntime");
      GET_MBEAN_PREFIX = Py.newString("getMBean: ");
      ONE = Py.newInteger(1);
      ZERO = Py.newInteger(0);
      EMPTY = Py.newString("");
      START_PREFIX = Py.newString("start: ");

      // Index 0 with no arguments and no variable names, matching a module body.
      moduleCode = Py.newCode(0, new String[0], fileName, "?", 0, false, false, self, 0, null, null, 0, 0);
      // Function code objects follow the same layout: argument count, then variable names whose
      // order fixes the getlocal slots. After those come the file name, the function name, self
      // and the index call_function dispatches on.
      initCode = Py.newCode(0, new String[0], fileName, "init", 45, false, false, self, 1, null, null, 0, 1);
      connectCode = Py.newCode(4, new String[]{"username", "password", "url", "useBootProperties", "e"}, fileName, "connect", 62, false, true, self, 2, null, null, 0, 1);
      cdCode = Py.newCode(1, new String[]{"mbeanName", "e"}, fileName, "cd", 78, false, false, self, 3, null, null, 0, 1);
      promptCode = Py.newCode(1, new String[]{"myPrompt", "e"}, fileName, "prompt", 96, false, false, self, 4, null, null, 0, 1);
      promptXCode = Py.newCode(1, new String[]{"myPromptX"}, fileName, "promptX", 121, false, false, self, 5, null, null, 0, 1);
      showPromptCode = Py.newCode(0, new String[0], fileName, "showPrompt", 128, false, false, self, 6, null, null, 0, 1);
      dumpStackCode = Py.newCode(0, new String[]{"e"}, fileName, "dumpStack", 136, false, false, self, 7, null, null, 0, 1);
      setCode = Py.newCode(2, new String[]{"attrName", "value", "e", "setObj"}, fileName, "set", 145, false, false, self, 8, null, null, 0, 1);
      invokeCode = Py.newCode(3, new String[]{"methodName", "parameters", "signatures", "e", "invokeObj"}, fileName, "invoke", 159, false, false, self, 9, null, null, 0, 1);
      lsCode = Py.newCode(1, new String[]{"attrName", "obj", "e"}, fileName, "ls", 175, false, false, self, 10, null, null, 0, 1);
      showExcludedCode = Py.newCode(0, new String[0], fileName, "showExcluded", 190, false, false, self, 11, null, null, 0, 1);
      getCode = Py.newCode(1, new String[]{"attrName", "getObj", "e"}, fileName, "get", 193, false, false, self, 12, null, null, 0, 1);
      runtimeCode = Py.newCode(0, new String[]{"e"}, fileName, "runtime", 208, false, false, self, 13, null, null, 0, 1);
      configCode = Py.newCode(0, new String[]{"e"}, fileName, "config", 225, false, false, self, 14, null, null, 0, 1);
      customCode = Py.newCode(0, new String[]{"e"}, fileName, "custom", 242, false, false, self, 15, null, null, 0, 1);
      listCustomMBeansCode = Py.newCode(0, new String[]{"e"}, fileName, "listCustomMBeans", 259, false, false, self, 16, null, null, 0, 1);
      adminConfigCode = Py.newCode(0, new String[]{"e"}, fileName, "adminConfig", 276, false, false, self, 17, null, null, 0, 1);
      resetCode = Py.newCode(0, new String[]{"e"}, fileName, "reset", 293, false, false, self, 18, null, null, 0, 1);
      pwdCode = Py.newCode(0, new String[0], fileName, "pwd", 308, false, false, self, 19, null, null, 0, 1);
      forceshutdownCode = Py.newCode(0, new String[0], fileName, "forceshutdown", 314, false, false, self, 20, null, null, 0, 1);
      exitCode = Py.newCode(0, new String[0], fileName, "exit", 320, false, false, self, 21, null, null, 0, 1);
      createCode = Py.newCode(3, new String[]{"name", "childMBeanType", "displayName", "e"}, fileName, "create", 324, false, false, self, 22, null, null, 0, 1);
      deleteCode = Py.newCode(2, new String[]{"name", "childMBeanType", "e"}, fileName, "delete", 337, false, false, self, 23, null, null, 0, 1);
      helpCode = Py.newCode(2, new String[]{"type", "name", "e"}, fileName, "help", 350, false, false, self, 24, null, null, 0, 1);
      debugCode = Py.newCode(0, new String[]{"e"}, fileName, "debug", 364, false, false, self, 25, null, null, 0, 1);
      // Slots 0 to 4 are the parameters, 5 is shutdownSuccess, 6 is e and 7 is sdCurrentServer,
      // matching shutdown$26's getlocal calls.
      shutdownCode = Py.newCode(5, new String[]{"name", "entityType", "ignoreSessions", "timeOut", "force", "shutdownSuccess", "e", "sdCurrentServer"}, fileName, "shutdown", 373, false, false, self, 26, null, null, 0, 1);
      getTargetCode = Py.newCode(1, new String[]{"path", "e"}, fileName, "getTarget", 399, false, false, self, 27, null, null, 0, 1);
      getTargetArrayCode = Py.newCode(2, new String[]{"type", "values", "myArr", "e", "myArr1"}, fileName, "getTargetArray", 412, false, false, self, 28, null, null, 0, 1);
      config2PyCode = Py.newCode(5, new String[]{"configPath", "pyPath", "overWrite", "convertTheseResourcesOnly", "createDeleteFile"}, fileName, "config2Py", 431, false, false, self, 29, null, null, 0, 1);
      config2pyCode = Py.newCode(5, new String[]{"configPath", "pyPath", "overWrite", "convertTheseResourcesOnly", "createDeleteFile"}, fileName, "config2py", 434, false, false, self, 30, null, null, 0, 1);
      configToScriptCode = Py.newCode(6, new String[]{"configPath", "pyPath", "overWrite", "convertTheseResourcesOnly", "createDeleteFile", "propertiesFile", "e"}, fileName, "configToScript", 437, false, false, self, 31, null, null, 0, 1);
      startServerCode = Py.newCode(8, new String[]{"adminServerName", "domainName", "url", "username", "password", "domainDir", "block", "timeout", "e"}, fileName, "startServer", 448, false, false, self, 32, null, null, 0, 1);
      startNewServerCode = Py.newCode(9, new String[]{"adminServerName", "domainName", "url", "username", "password", "domainDir", "generateDefaultConfig", "overWriteRootDir", "block", "e"}, fileName, "startNewServer", 460, false, false, self, 33, null, null, 0, 1);
      makePropertiesObjectCode = Py.newCode(1, new String[]{"value", "e"}, fileName, "makePropertiesObject", 471, false, false, self, 34, null, null, 0, 1);
      makeArrayObjectCode = Py.newCode(1, new String[]{"value", "e"}, fileName, "makeArrayObject", 484, false, false, self, 35, null, null, 0, 1);
      stopExecutionCode = Py.newCode(1, new String[]{"reason"}, fileName, "stopExecution", 494, false, false, self, 36, null, null, 0, 1);
      startCode = Py.newCode(5, new String[]{"name", "type", "listenAddress", "port", "block", "e"}, fileName, "start", 497, false, false, self, 37, null, null, 0, 1);
      suspendCode = Py.newCode(1, new String[]{"serverName", "e"}, fileName, "suspend", 509, false, false, self, 38, null, null, 0, 1);
      resumeCode = Py.newCode(1, new String[]{"serverName", "e"}, fileName, "resume", 521, false, false, self, 39, null, null, 0, 1);
      migrateCode = Py.newCode(4, new String[]{"targetName", "destination", "down", "isJTA"}, fileName, "migrate", 533, false, false, self, 40, null, null, 0, 1);
      deployCode = Py.newCode(4, new String[]{"appName", "path", "targets", "stageMode", "e"}, fileName, "deploy", 539, false, false, self, 41, null, null, 0, 1);
      redeployCode = Py.newCode(1, new String[]{"appName", "e"}, fileName, "redeploy", 551, false, false, self, 42, null, null, 0, 1);
      undeployCode = Py.newCode(2, new String[]{"applicationName", "myTargets", "e"}, fileName, "undeploy", 563, false, false, self, 43, null, null, 0, 1);
      stateCode = Py.newCode(2, new String[]{"name", "type"}, fileName, "state", 575, false, false, self, 44, null, null, 0, 1);
      showMBICode = Py.newCode(1, new String[]{"type"}, fileName, "showMBI", 581, false, false, self, 45, null, null, 0, 1);
      loadPropertiesCode = Py.newCode(1, new String[]{"fileName"}, fileName, "loadProperties", 587, false, false, self, 46, null, null, 0, 1);
      saveDomainCode = Py.newCode(0, new String[]{"e"}, fileName, "saveDomain", 590, false, false, self, 47, null, null, 0, 1);
      startRecordingCode = Py.newCode(1, new String[]{"filePath", "e"}, fileName, "startRecording", 602, false, false, self, 48, null, null, 0, 1);
      stopRecordingCode = Py.newCode(0, new String[]{"e"}, fileName, "stopRecording", 613, false, false, self, 49, null, null, 0, 1);
      easeSyntaxCode = Py.newCode(0, new String[0], fileName, "easeSyntax", 624, false, false, self, 50, null, null, 0, 1);
      writeIniFileCode = Py.newCode(1, new String[]{"filePath", "e"}, fileName, "writeIniFile", 627, false, false, self, 51, null, null, 0, 1);
      dumpVariablesCode = Py.newCode(0, new String[]{"e"}, fileName, "dumpVariables", 636, false, false, self, 52, null, null, 0, 1);
      // Class-body code; Py.makeClass runs it once when the module body defines WLSTException.
      WLSTExceptionCode = Py.newCode(0, new String[0], fileName, "WLSTException", 647, false, false, self, 53, null, null, 0, 0);
      __init__Code = Py.newCode(2, new String[]{"self", "value"}, fileName, "__init__", 648, false, false, self, 54, null, null, 0, 1);
      __str__Code = Py.newCode(1, new String[]{"self"}, fileName, "__str__", 650, false, false, self, 55, null, null, 0, 1);
      // eatdisplay declares one argument because sys.displayhook is called with the value to
      // display.
      eatdisplayCode = Py.newCode(1, new String[]{"dummy"}, fileName, "eatdisplay", 653, false, false, self, 56, null, null, 0, 1);
      restoreDisplayCode = Py.newCode(0, new String[0], fileName, "restoreDisplay", 656, false, false, self, 57, null, null, 0, 1);
      hideDisplayCode = Py.newCode(0, new String[0], fileName, "hideDisplay", 661, false, false, self, 58, null, null, 0, 1);
      disconnectCode = Py.newCode(0, new String[]{"myps1", "e"}, fileName, "disconnect", 664, false, false, self, 59, null, null, 0, 1);
      storeUserConfigCode = Py.newCode(2, new String[]{"userConfigFile", "userKeyFile", "e"}, fileName, "storeUserConfig", 680, false, false, self, 60, null, null, 0, 1);
      // evaluatePrompt's three locals hold the tree segments assigned at the top of
      // evaluatePrompt$61.
      evaluatePromptCode = Py.newCode(0, new String[]{"custom", "runtime", "config"}, fileName, "evaluatePrompt", 689, false, false, self, 61, null, null, 0, 1);
      updateGlobalsCode = Py.newCode(0, new String[0], fileName, "updateGlobals", 722, false, false, self, 62, null, null, 0, 1);
      manCode = Py.newCode(1, new String[]{"attrName"}, fileName, "man", 743, false, false, self, 63, null, null, 0, 1);
      manualCode = Py.newCode(1, new String[]{"attrName"}, fileName, "manual", 752, false, false, self, 64, null, null, 0, 1);
      // Eight parameters; slot 8 is the monitor handle th, slot 9 the caught exception e and slot
      // 10 the raw_input reply a.
      monitorAttributeCode = Py.newCode(8, new String[]{"attrName", "interval", "runInBackGround", "path", "name", "printTime", "printCount", "description", "th", "e", "a"}, fileName, "monitorAttribute", 762, false, false, self, 65, null, null, 0, 1);
      stopAllMonitorsCode = Py.newCode(0, new String[]{"e"}, fileName, "stopAllMonitors", 777, false, false, self, 66, null, null, 0, 1);
      stopMonitorCode = Py.newCode(1, new String[]{"monName", "e"}, fileName, "stopMonitor", 786, false, false, self, 67, null, null, 0, 1);
      showMonitorsCode = Py.newCode(0, new String[]{"e"}, fileName, "showMonitors", 795, false, false, self, 68, null, null, 0, 1);
      getMBeanCode = Py.newCode(1, new String[]{"mbeanPath"}, fileName, "getMBean", 804, false, false, self, 69, null, null, 0, 1);
   }
}
