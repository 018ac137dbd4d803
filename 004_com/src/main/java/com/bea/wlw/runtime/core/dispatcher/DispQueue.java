package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.util.JndiContext;

import java.util.HashSet;

import javax.jms.Queue;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 *  This class represents a JMS queue within a DispJar.  Its function is
 * to manage JNDI resource and queue naming.
 */
public class DispQueue extends DispBase
{
  /**
   * The name of the timer ID property
   */
  public static final String TimerIDProperty = "CGJWS_TIMER_ID";
  /**
   * The name of the subject property
   */
  public static final String SubjectProperty = "CGJWS_SUBJECT";

  /**
   * Construct a DispQueue within the given DispJar.
   * @param dispJar  The DispJar.
   * @param name  The queue's name.
   */
  DispQueue (DispJar dispJar, String name)
  {
    _dispJar = dispJar;
    _name = name;
    _queue = null;
  }

  /**
   * Returns the queue's name.
   * @return  The name.
   */
  public String getName ()
  {
    return _name;
  }

  /**
   * Returns the JNDI name of the referent of this queue object.
   * @return The JNDI name.
   */
  public final String getJNDIName ()
  {
    return _dispJar.getJNDIName (this);
  }
  
  /**
   * Returns the DispJar containing this queue.
   * @return The DispJar.
   */
  public final DispJar getDispJar ()
  {
    return _dispJar;
  }
  
  /**
   * Returns the queue referent of this object.
   * @return The Queue.
   */
  public Queue getQueue ()
    throws NamingException
  {
    // The lookup result is cached, so JNDI is consulted only until it first succeeds; a failed
    // lookup leaves _queue null and the next call tries again.
    if (_queue == null)
    {
      InitialContext ic = null;
      try
      {
        ic = JndiContext.getInitialContext();
        _queue = (Queue) ic.lookup (getJNDIName());
      }
      finally
      {
        // The context is closed even when the lookup throws, and a failure to close is swallowed
        // so it cannot hide the lookup's own NamingException.
        if (ic != null)
          try { ic.close(); } catch (Exception e) {}
      }
    }
    return _queue;
  }

  /**
   * Returns whether or not this queue requires an error queue, as
   * decided by the primary DispClass of the file.
   * @return true if an error queue is needed by this queue.
   */
  public boolean requiresErrorQueue ()
  {
    // The decision belongs to the file's primary DispClass, not to this queue, so every queue of
    // the same file gets the same answer.
    DispClass dc = _dispJar.getDispResources().
      getDispFile().getPrimaryDispClass();
    // A fresh set on each call, so nothing gathered by one check carries over into the next.
    HashSet s = new HashSet();
    boolean b = dc.requiresErrorQueue (s);
    return b;
  }

  public String toString ()
  {
    return "DispQueue: " + _name + "(" + getJNDIName() + ")";
  }

  private String _name;

  private DispJar _dispJar;
  private Queue   _queue;
}
