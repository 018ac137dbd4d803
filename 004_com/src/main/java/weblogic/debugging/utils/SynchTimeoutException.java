package weblogic.debugging.utils;

/**
 *
 * Exception thrown to indicate that a synchronized method timed out.
 * 
  */
public class SynchTimeoutException extends InterruptedException{
	/**
	 * Creates a new synch exception which indicates a failed client/server method
	 */
	public SynchTimeoutException() {
		// Carries no message; the exception type alone signals the timeout.
		super();
	}

}
