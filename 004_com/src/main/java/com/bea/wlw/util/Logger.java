package com.bea.wlw.util;

/**
 * A simple logging interface that can be extended to integrate
 * with system logging facilities.
 */
public interface Logger {

	/**
	 * Logs a message at the debug level.
	 *
	 * @param msg the message
	 */
	void debug(String msg);
	
	/**
	 * Logs a message at the debug level.
	 *
	 * @param msg the message
	 * @param t a Throwable
	 */
	void debug(String msg, Throwable t);

	/**
	 * Logs a message at the info level.
	 *
	 * @param msg the message
	 */	
	void info(String msg);
	
	/**
	 * Logs a message at the info level.
	 *
	 * @param msg the message
	 * @param t a Throwable
	 */	
	void info(String msg, Throwable t);

	/**
	 * Logs a message at the warn level.
	 *
	 * @param msg the message
	 */	
	void warn(String msg);

	/**
	 * Logs a message at the warn level.
	 *
	 * @param msg the message
	 * @param t a Throwable
	 */	
	void warn(String msg, Throwable t);
	
	/**
	 * Logs a message at the error level.
	 *
	 * @param msg the message
	 */	
	void error(String msg);
	
	/**
	 * Logs a message at the error level.
	 *
	 * @param msg the message
	 * @param t a Throwable
	 */	
	void error(String msg, Throwable t);

	/**
	 * Answers whether the debug level is enabled.
	 *
	 * @return true if debug is enabled
	 */
	boolean isDebugEnabled();
	
	/**
	 * Answers whether the info level is enabled.
	 *
	 * @return true if info is enabled
	 */	
	boolean isInfoEnabled();
	
	/**
	 * Answers whether the warn level is enabled.
	 *
	 * @return true if warn is enabled
	 */
	boolean isWarnEnabled();
	
	/**
	 * Answers whether the error level is enabled.
	 *
	 * @return true if error is enabled
	 */
	boolean isErrorEnabled();

}
