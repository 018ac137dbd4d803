package com.bea.wlw.runtime.core.debug;

import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.text.MessageFormat;

import weblogic.debugging.comm.CommTransport;
import weblogic.debugging.comm.ConnectInfo;
import weblogic.debugging.comm.IScriptController;
import weblogic.debugging.comm.ServerController;
import weblogic.debugging.comm.ServerEvents;
import weblogic.debugging.comm.TransportException;
import weblogic.debugging.packet.server.LanguageUpdatePacket;
import weblogic.debugging.packet.server.LanguageUpdateResponsePacket;
import weblogic.debugging.packet.server.PausePacket;
import weblogic.debugging.packet.server.RequestLanguagesResponsePacket;
import weblogic.debugging.scriptdebugging.ScriptServerSideHelper;
import weblogic.services.ScriptDebuggerSvc;
import weblogic.transaction.Transaction;
import weblogic.transaction.TxHelper;
import weblogic.transaction.internal.TransactionImpl;

/**
 * contains debugging utilities. LangListener: a listener that forwards
 * script language additions, removals and pauses to the debug proxy.
 * DebugContext: static methods and utility methods to control the
 * connection to the debug proxy.
 * 
 */

public class DebugContext
{
    /**
     * Logger for this class.
     */
    private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.core.debug.DebugContext");

    /** Connect information for debugging */
    private static final ConnectInfo        _connInfo;

    /** The controller for the JWS section of the system */
    private static ServerController         _controller         = null;

    /** The language listener for hearing about languages as they load */
    private static LangListener             _langListener       = null; 

    /** Indicates if a debug invocation is currently in progress */
    private static boolean                  _isDebugInvoke           = false;

    private static boolean					_isDebugging 		= false;

    /**
     * Every accessor and mutator on these flags is static synchronized, so they all share the
     * class lock with startContext and setupJWSDebugging and see each other's writes.
     */
    public static synchronized boolean isDebugInvoke() { return _isDebugInvoke ; }
    public static synchronized void setDebugInvoke(boolean isDebug) { _isDebugInvoke = isDebug; }    

    public static synchronized boolean isDebugging() { return _isDebugging ; }
    public static synchronized void setDebugging(boolean isDebug) { _isDebugging = isDebug; }    

    /** Indicates if debugging has been initialized */
    private static boolean                  _hasDebuggingBeenInited  = false;

    public static synchronized boolean hasDebuggingBeenInited() { return _hasDebuggingBeenInited; }    

    public static synchronized void setDebuggingInited(boolean isDebugInit) { _hasDebuggingBeenInited = isDebugInit; }

    /** Debugging Client */
    private static String                   _debuggingClient    = null;
    public static synchronized void setDebuggingClient(String host) { _debuggingClient = host; }
    /**
     * Falls back to "localhost" until a client host has been set.
     */
    public static synchronized String getDebuggingClient() { return  (_debuggingClient != null) ? _debuggingClient
	        : "localhost"; }

    private static final int DEFAULT_PROXY_PORT = 7845;         // default port to use when one isn't set.

    static
    {
        // A negative or unparsable workshop.debugProxyPort falls back to 7845. Zero and values
        // above 65535 are passed on unchanged.
        int port = DEFAULT_PROXY_PORT;
        String portProperty = System.getProperty("workshop.debugProxyPort");

        if (portProperty != null)
        {
            try
            {
                port = Integer.parseInt(portProperty);
                if (port < 0)
                {
                    port = DEFAULT_PROXY_PORT;
                }
            }
            catch (NumberFormatException e)
            {
                // keep the default port
            }
        }
        // The proxy address is fixed at class load, so a later change to the system property has
        // no effect.
        _connInfo = new ConnectInfo("LocalHost", port, 0);
        // True only when knex.BrowserDebugOnly is "true" in any case. A missing or other value
        // gives false.
        _fBrowserDebugOnly = new Boolean(System.getProperty("knex.BrowserDebugOnly"));
    }

    /** when set to true every invocation is handled as if the debugger is turned on */

    private static boolean  _fBrowserDebugOnly;

    /**
     * Set to true if also need to clear debugging state when this class goes
     * away
     */
    boolean                                         _doClear;

    /**
     * Instances come only from startContext, which decides whether this context must clear state
     * on end.
     */
    private DebugContext()
    {
    }

    /**
     * a listener for script language additions and removals and for script
     * pauses. each event is forwarded to the debug proxy.
     */
    public static class LangListener implements ScriptDebuggerSvc.ILanguageListener
    {
        // ILanguageListener
        public void LanguageAdded(IScriptController.LanguageInfo lang)
        {
            doStuff(true, lang);
        }

        public void LanguageRemoved(IScriptController.LanguageInfo lang)
        {
            doStuff(false, lang);
        }

        public void ScriptPaused(int pauseLevel)
        {
            // Each pause opens its own transport and closes it in finally, even when sending
            // fails.
            CommTransport transport = null;
            try
            {
                transport = _connInfo.createTransport();
                transport.sendPacket(new PausePacket(pauseLevel));
            }
            catch (Exception e)
            {
                if (_log.isErrorEnabled())
                {
                    String __msg = Wiki.wikiToPlainText(MessageFormat.format("{0}",
						                                             new Object[] { "Failed to send pause update to proxy. Script debugging might have problems - " + e.getLocalizedMessage() }));
                    _log.error(__msg, e);
                }
            } finally {
            	
                if (transport != null)
                {
                    transport.close();
                }
            }
        }

        // sends a language update to the proxy and waits for its
        // acknowledgement
        private void doStuff(boolean fAdd, IScriptController.LanguageInfo lang)
        {
            CommTransport transport = null;
            try
            {
                // Each language event opens its own short-lived transport to the proxy.
                transport = _connInfo.createTransport();
                transport.sendPacket(new LanguageUpdatePacket(fAdd, lang));
                // Wait for the response to make sure it gets through
                while (!(transport.getPacket() instanceof LanguageUpdateResponsePacket));
            }
            catch (Exception e)
            {
                if (_log.isErrorEnabled())
                {
                    String __msg = Wiki.wikiToPlainText(MessageFormat.format("{0}",
						                                             new Object[] { "Failed to send language update to proxy.  Script debugging might have problems:  " + e.getLocalizedMessage() }));
                    _log.error(__msg, e);
                }
            }
            finally
            {
                if (transport != null)
                {
                    transport.close();
                }
            }
        }
    }

    /**
     * start debugging for an invocation. when debugging is on and no debug
     * invocation is active, the connection to the debug proxy is set up and
     * the transaction timeout is extended.
     * 
     * @return the new debug context.
     */
    public static synchronized DebugContext startContext(DispFile dispFileT)
    {
        DebugContext debugContext = new DebugContext();
		
        // In browser-only mode every invocation turns debugging on and marks it not yet
        // initialized.
        if(_fBrowserDebugOnly){	// turn on debugging explicitly
            System.out.println("****WARNING**** KNEX has '_fBrowserDebugOnly = true'");
        	setDebugging(true);	        	
        	setDebuggingInited(false);
        }

        // Only the first of nested or concurrent invocations sets up the proxy connection. Later
        // ones get a context with _doClear false, so their endContext does not reset the shared
        // flag.
        if(isDebugging() && !isDebugInvoke()){
	        setupJWSDebugging(_fBrowserDebugOnly);
	        setDebugInvoke(true);
	        debugContext._doClear = true;
	
	        // Set the transaction timeout to the configured value so it won't
			// time out while we are paused.
	        Transaction transaction = TxHelper.getTransaction();
	        // Only a TransactionImpl accepts the timeout property, so other transaction types keep
	        // their normal timeout while paused.
	        if (transaction instanceof TransactionImpl) {
               
	            ((TransactionImpl) transaction).setProperty(
			            "weblogic.transaction.timeoutSeconds",
				        new Integer(Config.getProperty("weblogic.jws.DebugTransactionTimeout")));
	        }
        }

        return debugContext;
    }

    public synchronized void endContext()
    {
        // Passing false lets setupJWSDebugging see debugging is off and drop the controller.
        if (_fBrowserDebugOnly)
        {	// turn off debugging again
            setDebugging(false);	                   	
            setupJWSDebugging(false);
        }

        // Only the context that set the debug-invoke flag clears it and tells the proxy the
        // operation is done.
        if (_doClear)
        {
            setDebugInvoke(false);
            signalJWSOperationDone(null);
        }
    }

    /**
     * handles the synchronous server events needed during initialization of
     * the connection to the debug proxy.
     */
    static class StartupServerEvents implements ServerEvents
    {
        /**
         * Set to false by initDone, which ends the event loop in setupJWSDebugging.
         */
        boolean         _fStillGoing = true;
        CommTransport   _transport;

        public StartupServerEvents(CommTransport transport)
        {
            _transport = transport;
        }
        public void initDone()
        {
            _fStillGoing = false;
        }
        public void pushRequestDone()
        {
        }

        public void requestLanguagePacket()
        {
            try
            {
                IScriptController sc = ScriptDebuggerSvc.get().getScriptController();
                _transport.sendPacket(new RequestLanguagesResponsePacket(sc.getLanguages()));
            }
            catch (Exception e)
            {
                // A failure here is only printed, so the handshake goes on without a language
                // list.
                e.printStackTrace();
            }
        }
    }

    /**
     * create debugging environment when debugging is on, otherwise close
     * the existing controller.
     */
    public static synchronized void setupJWSDebugging(boolean fBrowserDebugOnly)
    {
        try
        {
        	// When debugging is off, any existing controller is closed and released instead.
        	if(isDebugging()){	// create debugging connection only when debugging is on.	
	            boolean fRetry = false;
	            try
	            {
	                // Enable script debugging
	                if (_langListener == null)
	                {
	                    // The listener is registered only once per class lifetime and is never
	                    // removed later.
	                    ScriptServerSideHelper.init();
	                    _langListener = new LangListener();
	                    ScriptDebuggerSvc.get().addLanguageListener(_langListener);
	                }
	            }
	            catch (Exception e)
	            {
	                if (_log.isErrorEnabled())
	                {
	                    String __msg = Wiki.wikiToPlainText(MessageFormat.format("{0}", new Object[] { "Script debugging not enabled.  Make sure debugging.jar is on your path" }));
	                    _log.error(__msg);
	                }
	            }
	
	            // Create a controller
	            if (_controller == null)
	            {
	                _controller = new ServerController(null);
	            }
	
	            // Connect to the proxy and run the startup handshake,
	            // retrying once on a transport failure
	            do
	            {
	                // Closes any earlier connection before a fresh transport is attached.
	                _controller.close();
	
	                CommTransport transport = _connInfo.createTransport();
	                _controller.setTransport(transport);
	                try
	                {
	                    _controller.init(DebugContext.getDebuggingClient(), true);
	
	                    StartupServerEvents sEvents = new StartupServerEvents(transport);
	                    // Processes proxy events until initDone arrives. If it never arrives, this
	                    // loop keeps running while holding the class lock.
	                    while (sEvents._fStillGoing)
	                    {
	                        _controller.processNextEvent(sEvents);
	                    }
	                    // handshake finished, no further retry
	                    break;
	                }
	                catch (TransportException te)
	                {
	                    // The first TransportException causes one more attempt. A second failure
	                    // is rethrown and logged by the outer handler.
	                    if (!fRetry)
	                    {
	                        try
	                        {
	                            _controller.close();
	                            fRetry = true;
	                        }
	                        catch (Exception e)
	                        {
	                            fRetry = true;
	                        }
	                    }
	                    else
	                    {
	                        throw te;
	                    }
	                }
	                finally
	                {
	                    // The controller is closed after every attempt, even a successful one, so
	                    // each later message to the proxy opens a new transport.
	                    _controller.close();
	                }
	            }
	            while (fRetry);
        	} else {
	            if (_controller != null){
	                _controller.close(); 
	                _controller = null;
	            }
        	}
        }
        catch (Exception e)
        {
        	// debugging is optional
        	//TODO: an overly greedy exception handler
			if (_log.isInfoEnabled())
			{
				String __msg = Wiki.wikiToPlainText(MessageFormat.format("{0}", new Object[] { "JWS debugging not available" }));
				_log.info(__msg, e);
			}
        }
    }

    /**
     * tells the debug proxy that the current operation is done.
     */
    public static synchronized void signalJWSOperationDone(DispFile dispFileT)
    {
        // Does nothing if no controller was ever created or it was dropped when debugging went
        // off.
        if (_controller == null) return;
        try
        {
            // A new transport is needed because setupJWSDebugging closes the controller after the
            // handshake.
            _controller.setTransport(_connInfo.createTransport());
           
            if (isDebugging()){            
                _controller.operationDone();
            }
        }
        catch (Exception e)
        {
            // ignored, the proxy may not be available
        }
        finally
        {
            _controller.close();
        }
    }
}
