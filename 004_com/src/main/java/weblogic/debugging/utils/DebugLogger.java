/*
 * Static switchboard that routes messages from nine numbered channels (ids 0 to 8) to one
 * InternalLogger per channel. Three parallel arrays indexed by channel id hold the on/off flag,
 * the short name and the logger, and only channel 0, "general", starts enabled. turnOnLogging sets
 * a flag by id or by case-insensitive name, and log writes only when that channel's flag is on.
 * Ids that are too large are reported on channel 0. All state is static and shared by every
 * caller.
 */
package weblogic.debugging.utils;

public class DebugLogger {
	// STATIC FIELDS

	public static final int LOG_NORMAL = 0;	
	public static final int LOG_DBGMAIN = 1;
	public static final int LOG_DEBUGCONTROLLER = 2;
	public static final int LOG_EVENTREQUESTSPEC = 3;
	public static final int LOG_EVTQUEUE = 4;
	public static final int LOG_TRANSPORT = 5;
	public static final int LOG_NOTIFY = 6;
	public static final int LOG_PROXYTHREAD = 7;
	public static final int LOG_THREADCOLLECTION = 8;
	
	public static final String LOG_NORMAL_NAME = "general";
	public static final String LOG_DBGMAIN_NAME = "dbgmain";
	public static final String LOG_DEBUGCONTROLLER_NAME = "debugcontroller";
	public static final String LOG_EVENTREQUESTSPEC_NAME = "eventrequestspec";
	public static final String LOG_EVTQUEUE_NAME = "evtqueue";
	public static final String LOG_TRANSPORT_NAME = "transport";
	public static final String LOG_NOTIFY_NAME = "notify";
	public static final String LOG_PROXYTHREAD_NAME = "proxythread";
	public static final String LOG_THREADCOLLECTION_NAME = "threadcollection";
	
	/**
	 * Order must match the LOG_ constants and the other two arrays, since one id indexes all
	 * three; a new channel needs an entry in each.
	 */
	private static boolean[] _loggingArray = 
		{ true,  // general
		  false, // dbgmain
		  false, // debugController
		  false, // eventrequestspec
		  false, // evtqueue
		  false, // transport
		  false, // notify
		  false,  // proxythread
		  false};  // threadcollection
	private static String[] _loggingNames =			
	    { LOG_NORMAL_NAME,
	      LOG_DBGMAIN_NAME,
		  LOG_DEBUGCONTROLLER_NAME,
		  LOG_EVENTREQUESTSPEC_NAME,
		  LOG_EVTQUEUE_NAME,
		  LOG_TRANSPORT_NAME,
		  LOG_NOTIFY_NAME,
		  LOG_PROXYTHREAD_NAME,
		  LOG_THREADCOLLECTION_NAME };
	/**
	 * Each log4j name is "weblogic.debugging." plus the channel name, e.g. channel 5 logs under
	 * weblogic.debugging.transport.
	 */
	private static InternalLogger[] _loggers =
		{ new InternalLogger("weblogic.debugging."+LOG_NORMAL_NAME),
		  new InternalLogger("weblogic.debugging."+LOG_DBGMAIN_NAME),
		  new InternalLogger("weblogic.debugging."+LOG_DEBUGCONTROLLER_NAME),
		  new InternalLogger("weblogic.debugging."+LOG_EVENTREQUESTSPEC_NAME),
		  new InternalLogger("weblogic.debugging."+LOG_EVTQUEUE_NAME),
		  new InternalLogger("weblogic.debugging."+LOG_TRANSPORT_NAME),
		  new InternalLogger("weblogic.debugging."+LOG_NOTIFY_NAME),
		  new InternalLogger("weblogic.debugging."+LOG_PROXYTHREAD_NAME),
		  new InternalLogger("weblogic.debugging."+LOG_THREADCOLLECTION_NAME) };
		  
	// ACCESSOR METHODS

	public static final void turnOnLogging(String strProp, boolean fLog) {
		try {
			// getLoggingId throws for an unknown name, so no flag changes and the exception goes
			// to channel 0, where it is printed only if general logging is on.
			_loggingArray[getLoggingId(strProp)] = fLog;
		}
		catch (Exception e) {
			log(e, LOG_NORMAL);
		}
	}
	public static final void turnOnLogging(int propId, boolean fLog) {
		// Ids 0 through 8 are stored; 9 or more leaves the flags alone and is reported on channel
		// 0.
		if (propId < _loggingArray.length) {
			_loggingArray[propId] = fLog;
		}
		else {
			log("Invalid logging id "+propId, LOG_NORMAL);
		}
	}
	public static final void log(Exception e, int loggingId) {
		// Checked against _loggers here but _loggingArray elsewhere; both hold nine entries, so
		// the result is the same.
		if (loggingId < _loggers.length) {
			if (_loggingArray[loggingId]) {
				// Logged at error level, with InternalLogger appending the exception text and
				// stack trace to the localized message.
				_loggers[loggingId].error(e.getLocalizedMessage(), e);
			}
		}
		else {
			log("Invalid logging id "+loggingId, LOG_NORMAL);
		}
	}
	public static final void log(String str, int loggingId) {
		if (loggingId < _loggingArray.length) {
			if (_loggingArray[loggingId]) {
				_loggers[loggingId].info(str);
			}
		}
		else {
			// The invalid-id notice goes through channel 0 and is dropped if general logging is
			// off; the call cannot recurse again because 0 is in range.
			log("Invalid logging id "+loggingId, LOG_NORMAL);
		}
	}
	public static final boolean isLogging(int loggingId) {
		boolean fRet = false;
		// An out-of-range id returns false after the problem is logged.
		if (loggingId < _loggingArray.length) {
			fRet = _loggingArray[loggingId];
		}
		else {
			log("Invalid logging id "+loggingId, LOG_NORMAL);
		}
		return fRet;
	}
	public static final int getLoggingId(String strProp) throws Exception {
		for (int i = 0; i < _loggingNames.length; i++) {
			// Case-insensitive linear match, e.g. "Transport" returns 5.
			if (_loggingNames[i].equalsIgnoreCase(strProp)) return i;
		}
		throw new Exception("Invalid property name "+strProp);
	}
	/**
	 * Returns the internal array itself, so writing into it changes the names getLoggingId
	 * matches.
	 */
	public static final String[] getLoggingNames() { return _loggingNames; }
}
