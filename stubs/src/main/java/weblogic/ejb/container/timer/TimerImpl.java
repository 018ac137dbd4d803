// Stand-in for the host server's EJB container: a timer of the container's timer service (TimerServiceImpl): when it
// expires next, its interval (0: it fires once) and the info it was created with; the timer is its own data.
package weblogic.ejb.container.timer;

import java.io.Serializable;
import java.util.Date;
import java.util.TimerTask;

import javax.ejb.EJBException;
import javax.ejb.Timer;
import javax.ejb.TimerHandle;

public class TimerImpl implements Timer, TimerData {
  private final TimerServiceImpl service;
  private final long interval;
  private final Serializable info;
  Date next;
  TimerTask task;

  TimerImpl(TimerServiceImpl service, Date next, long interval, Serializable info) {
    this.service = service;
    this.next = next;
    this.interval = interval;
    this.info = info;
  }

  public TimerData getTimerData() {
    return this;
  }

  public void cancel() {
    service.cancel(this);
  }

  /**
   * Answers even once cancelled or expired, where an EJB Timer throws NoSuchObjectLocalException.
   */
  public long getTimeRemaining() {
    return next.getTime() - System.currentTimeMillis();
  }

  public Date getNextTimeout() {
    return next;
  }

  public Serializable getInfo() {
    return info;
  }

  long getInterval() {
    return interval;
  }

  public TimerHandle getHandle() {
    throw new EJBException("The timers of this container keep no handles");
  }
}
